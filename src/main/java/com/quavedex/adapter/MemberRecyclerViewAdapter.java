/*
 * RecyclerView adapter for the member list. It binds each MemberEntity into a member_colum_view
 * row. On a row tap it reloads the member's full record from the local Member table and opens
 * AddMember with it. Binding chooses text sizes by whether the device is a tablet and shows the
 * ward name decoded from GridDTO JSON. The tap handler fills createdMemberDTO, dnDto and
 * servingGrids from one cursor, then passes them to AddMember as extras.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.AddMember;
import com.quavedex.coordinator.ContextClass;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;
import com.quavedex.member.DTOCreator;
import com.quavedex.member.MemberEntity;
import com.quavedex.utils.AppConstants;

import java.util.List;

public class MemberRecyclerViewAdapter extends RecyclerView.Adapter<MemberRecyclerViewAdapter.ViewHolder> {

	public List<MemberEntity> memberDTOs;
	Activity activity;
	/**
	 * A row tap overwrites these three fields, so they hold the data of the member loaded last;
	 * until the first tap they are empty objects.
	 */
	DistributionNodeDTO dnDto = new DistributionNodeDTO();
	MemberDTO createdMemberDTO = new MemberDTO();
	String servingGrids;

	public MemberRecyclerViewAdapter(Activity activity, List<MemberEntity> memberDTOs) {
		this.activity = activity;
		this.memberDTOs = memberDTOs;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_colum_view, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		Log.d("-->@@@@meberDtos", position + "--" + memberDTOs.get(position).toString());
		final MemberEntity memberDTO = memberDTOs.get(position);
		// On phones, id, ward and mobile get 12 sp and the name 17 sp; on tablets they get 25 sp
		// and 35 sp.
		if (!AppConstants.isTablet(new ContextClass().getAppContext())) {
			holder.txtId.setTextSize(12f);
			holder.txtName.setTextSize(17f);
			holder.txtWard.setTextSize(12f);
			holder.txtMobile.setTextSize(12f);

		} else {
			holder.txtId.setTextSize(25f);
			holder.txtName.setTextSize(35f);
			holder.txtWard.setTextSize(25f);
			holder.txtMobile.setTextSize(25f);
		}
		holder.txtId.setText(memberDTO.getId());
		holder.txtName.setText(memberDTO.getMemberName());
		holder.txtMobile.setText(memberDTO.getMemPhone());

		// Extracting json
		Gson gson = null;
		// Ward is GridDTO JSON; if null, the ward text is cleared so a reused holder shows none.
		if (memberDTO.getWard() != null) {
			gson = new Gson();
			GridDTO gridDTO = gson.fromJson(memberDTO.getWard(), new TypeToken<GridDTO>() {}.getType());

			holder.txtWard.setText(gridDTO.getName()); //we are setting only the display name in the screen not other things
		} else {
			holder.txtWard.setText("");
		}

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				// Looks up the member by RecordId, using the list entry at the position captured
				// when this row was bound.
				String selectIdquery = "select * from Member where RecordId=" + memberDTOs.get(position).getRecordId();
				Cursor c = null;
				try {
					c = DBConfig.sdbInitialSetUp.rawQuery(selectIdquery, null);
					// The same cursor goes to both DTO creators and is then read for
					// WorkingPocket, so all three values come from one query result.
					createdMemberDTO = DTOCreator.createMemberDto(c);

					dnDto = DTOCreator.createDNDto(c);

					servingGrids = c.getString(c.getColumnIndex("WorkingPocket"));

					Intent intent = new Intent(activity, AddMember.class);
					intent.putExtra("members", createdMemberDTO);
					intent.putExtra("distributionNode", dnDto);
					intent.putExtra("servingGrids", servingGrids);
					activity.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(activity.getBaseContext(), "Loading failed. Please try again", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				} finally {
					// Closes the cursor on both the success path and the failure path.
					if (c != null) {
						c.close();
					}
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return memberDTOs.size();
	}

	/**
	 * Finds the four text views once for each created view; onBindViewHolder only sets their size
	 * and text.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		TextView txtId;
		TextView txtName;
		TextView txtWard;
		TextView txtMobile;
		ImageButton couponButton;

		public ViewHolder(View view) {
			super(view);
			txtId = (TextView) view.findViewById(R.id.mId);
			txtName = (TextView) view.findViewById(R.id.mName);
			txtWard = (TextView) view.findViewById(R.id.mWard);
			txtMobile = (TextView) view.findViewById(R.id.mMobileNumber);

		}
	}
}
