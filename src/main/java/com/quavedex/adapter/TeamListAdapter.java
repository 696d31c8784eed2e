/*
 * Shows each team's name as a one-line row, reading from the caller's list on every call. Unlike
 * the spinner adapters it has no placeholder, so position n is team n.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.workallocation.TeamEntity;

import java.util.List;

/**
 * Lists teams by name, one row per TeamEntity; getItem returns the TeamEntity itself.
 */
public class TeamListAdapter extends BaseAdapter {

	public List<TeamEntity> teamList;
	Activity activity;

	public TeamListAdapter(Activity activity, List<TeamEntity> list) {
		super();
		this.activity = activity;
		this.teamList = list;
	}

	@Override
	public int getCount() {
		return teamList.size();
	}

	@Override
	public Object getItem(int position) {
		return teamList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids shift when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = activity.getLayoutInflater();
		// Reuses a recycled row when one is given; simple_list_item_1 holds the text1 view that is
		// set below.
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		TextView txtTeamName = (TextView) convertView.findViewById(android.R.id.text1);
		txtTeamName.setText(teamList.get(position).getTeamName());
		return convertView;
	}
}
