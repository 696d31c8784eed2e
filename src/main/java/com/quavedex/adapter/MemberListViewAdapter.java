/*
 * Lists members with id, name, ward and mobile number, plus a coupon button. getView fills a row
 * from a MemberEntity and decodes the ward from GridDTO JSON to show only its name. The coupon
 * button opens AddCoupon for a member with a positive iEId; otherwise it shows a sync message and
 * opens MemberHome. getItemViewType returns the position and getViewTypeCount covers every
 * position, so ListView hands back a recycled row only for the position it was built for.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.coordinator.AddCoupon;
import com.quavedex.coordinator.MemberHome;
import com.quavedex.coordinator.R;
import com.quavedex.member.MemberEntity;

import java.math.BigDecimal;
import java.util.List;

public class MemberListViewAdapter extends BaseAdapter {

	public List<MemberEntity> memberDTOs;
	Activity activity;
	/**
	 * All rows share these view fields. getView reassigns them from the current row before using
	 * them, so they are valid only within one getView call.
	 */
	TextView txtId;
	TextView txtName;
	TextView txtWard;
	TextView txtMobile;
	ImageButton couponButton;

	public MemberListViewAdapter(Activity activity, List<MemberEntity> memberDTOs) {
		super();
		this.activity = activity;
		this.memberDTOs = memberDTOs;

	}

	@Override
	public int getCount() {
		return memberDTOs.size();
	}

	@Override
	public Object getItem(int position) {
		return memberDTOs.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.member_colum_view, null);

			txtId = (TextView) convertView.findViewById(R.id.mId);
			txtName = (TextView) convertView.findViewById(R.id.mName);
			txtWard = (TextView) convertView.findViewById(R.id.mWard);
			txtMobile = (TextView) convertView.findViewById(R.id.mMobileNumber);
			couponButton = (ImageButton) convertView.findViewById(R.id.mCouponIconButton);

			// Each child view is stored under its own id key, so a recycled row can be rebound
			// without searching its layout again.
			convertView.setTag(R.id.mId, txtId);
			convertView.setTag(R.id.mName, txtName);
			convertView.setTag(R.id.mWard, txtWard);
			convertView.setTag(R.id.mMobileNumber, txtMobile);
			convertView.setTag(R.id.mCouponIconButton, couponButton);
		} else {
			txtId = (TextView) convertView.getTag(R.id.mId);
			txtName = (TextView) convertView.getTag(R.id.mName);
			txtWard = (TextView) convertView.getTag(R.id.mWard);
			txtMobile = (TextView) convertView.getTag(R.id.mMobileNumber);
			couponButton = (ImageButton) convertView.findViewById(R.id.mCouponIconButton);

		}
		// Lets fill the data in columns
		final MemberEntity memberDTO = (MemberEntity) getItem(position);
		txtId.setText(memberDTO.getId());
		txtName.setText(memberDTO.getMemberName());
		txtMobile.setText(memberDTO.getMemPhone());

		// Extracting json
		Gson gson = null;
		if (memberDTO.getWard() != null) {
			gson = new Gson();
			// The ward column holds a serialized GridDTO, and a new Gson parses it for each bound
			// row.
			GridDTO gridDTO = gson.fromJson(memberDTO.getWard(), new TypeToken<GridDTO>() {}.getType());
			txtWard.setText(gridDTO.getName()); //we are setting only the display name in the screen not other things
			
		}

		// A new listener replaces the previous one on every bind, so it always refers to the
		// member the row shows now.
		couponButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null, zero or negative iEId fails this check and sends the user to the sync
				// message instead.
				if (memberDTO.getiEId() != null && memberDTO.getiEId().compareTo(BigDecimal.ZERO) > 0) {

					Intent intent = new Intent(activity.getApplicationContext(), AddCoupon.class);
					// putExtra accepts the whole MemberEntity only because it is Serializable or
					// Parcelable.
					intent.putExtra("MemberDto", memberDTO);
					activity.startActivity(intent);

				} else {

					Toast.makeText(activity.getApplicationContext(), "Member is not updated in the server."
							+ "Please sync first and try again for creating coupon.", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(activity.getApplicationContext(), MemberHome.class);
					activity.startActivity(intent);
				}
			}
		});
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return Math.max(1, getCount());
	}

}
