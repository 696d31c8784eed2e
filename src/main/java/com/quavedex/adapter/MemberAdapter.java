package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.coordinator.R;

import java.util.List;

/**
 * Shows the first name of each IEDTO's person profile, one row per entry.
 */
public class MemberAdapter extends BaseAdapter {

	public List<IEDTO> memberList;
	Activity activity;
	TextView txtMemberName;

	public MemberAdapter(Activity activity, List<IEDTO> list) {
		super();
		this.activity = activity;
		this.memberList = list;

	}

	@Override
	public int getCount() {
		return memberList.size();
	}

	@Override
	public Object getItem(int position) {
		return memberList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.member_row_list, null);
			txtMemberName = (TextView) convertView.findViewById(R.id.memberName);
			// Stored under the view's id key so a recycled row can find its TextView without
			// another lookup.
			convertView.setTag(R.id.memberName, txtMemberName);

		} else {
			txtMemberName = (TextView) convertView.getTag(R.id.memberName);
		}
		// Lets fill the data in columns

		IEDTO obj = (IEDTO) getItem(position);

		// Assumes person and profile are both non-null; either being null throws here.
		txtMemberName.setText(obj.getPerson().getPersonProfile().getFirstName());

		return convertView;
	}

	/**
	 * Every position is its own view type, so a row view is only ever reused for the same
	 * position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	/**
	 * Must be at least the largest value getItemViewType returns, which here is count minus one,
	 * and at least one, which a list view needs also for a team with no members.
	 */
	@Override
	public int getViewTypeCount() {
		return Math.max(1, getCount());
	}

}
