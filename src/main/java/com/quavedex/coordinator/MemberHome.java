/*
 * Shows the member list built from a JSON array that an earlier search stored in preferences. The
 * list view's own adapter displays the rows. Clicks reuse the recycler adapter's row binding, so
 * that a click opens a member the same way a recycler row would. The options menu opens member
 * creation or the filter screen. Back always returns to HomeActivity.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.MemberListViewAdapter;
import com.quavedex.adapter.MemberRecyclerViewAdapter;
import com.quavedex.member.MemberEntity;

import java.util.List;

/**
 * The member list: the members GetMemberAsyncTask found, read from the "preferName" preferences
 * (memberDTOs). A row opens the member in AddMember; its coupon button opens AddCoupon. The menu
 * adds a new member or changes the filter.
 */
public class MemberHome extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_home);

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(getResources().getString(
						R.color.Header))));
		ActionBar bar = getSupportActionBar();
		View title = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView barTitle = (TextView) title.findViewById(R.id.ActivityTitle);
		barTitle.setText("Members");
		bar.setCustomView(title);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		// Returns null when no search has stored the key yet. Gson then yields null and the list
		// stays empty.
		String json = getSharedPreferences("preferName", Context.MODE_PRIVATE).getString("memberDTOs", null);
		// The anonymous TypeToken keeps the generic element type, so Gson builds MemberEntity
		// objects rather than maps.
		List<MemberEntity> members = new Gson().fromJson(json, new TypeToken<List<MemberEntity>>() {}.getType());
		ListView listView = (ListView) findViewById(R.id.memberListView);
		// With no members no adapter is set.
		if (members != null && members.size() != 0) {
			listView.setAdapter(new MemberListViewAdapter(this, members));
			// A row is opened the way the recycler adapter opens its rows.
			final MemberRecyclerViewAdapter rowOpener = new MemberRecyclerViewAdapter(this, members);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// For each click, a throwaway holder is created and bound to the clicked
					// position. Both adapters share the same members list, so positions match.
					// performClick fires whatever click listener the binding put on the row view.
					MemberRecyclerViewAdapter.ViewHolder holder = rowOpener.onCreateViewHolder(parent, 0);
					rowOpener.onBindViewHolder(holder, position);
					holder.itemView.performClick();
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.member_home, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Creating a member or changing the filter starts a new screen on top of this one. Any
		// other item goes to the superclass.
		switch (item.getItemId()) {
		case R.id.createNew:
			startActivity(new Intent(this, AddMember.class));
			return true;
		case R.id.filterMembers:
			startActivity(new Intent(this, MemberFilterActivity.class));
			return true;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// CLEAR_TOP brings the HomeActivity already in the stack to the front and removes the
		// screens above it. finish() also closes this list.
		Intent intent = new Intent(this, HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
