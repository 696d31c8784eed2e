/*
 * Screen where the user searches local members by member id, by name, or by both. On search, both
 * inputs are trimmed and at least one must be filled. The two values are joined into one criteria
 * string, saved in the current user's preferences, and passed to GetMemberAsyncTask, which is
 * given MemberHome as the screen to open.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.quavedex.asynctask.GetMemberAsyncTask;
import com.quavedex.labels.MemberFilterLabels;
import com.quavedex.utils.BridgeCoreAPI;

/**
 * Finds members in the local database by member id and/or name. The criteria
 * "aliasId=<id|0>&&name=<name|0>" is saved for the current user, so the member list opens with it
 * next time, and the matches are listed in MemberHome.
 */
public class MemberFilterActivity extends BaseActionBarActivity {

	/**
	 * Read only when the search button is clicked, so they always reflect what is typed at that
	 * moment.
	 */
	EditText idInput, nameInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_filter);
		MemberFilterLabels.setLabelsForActivity(this);

		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(getResources().getString(
						R.color.Header))));
		ActionBar bar = getSupportActionBar();
		View title = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView barTitle = (TextView) title.findViewById(R.id.ActivityTitle);
		barTitle.setText("Member Filter");
		bar.setCustomView(title);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		idInput = (EditText) findViewById(R.id.idFilterInput);
		nameInput = (EditText) findViewById(R.id.nameFilterInput);
		findViewById(R.id.searchMembers).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimming makes input of only spaces count as empty.
				String id = idInput.getText().toString().trim();
				String name = nameInput.getText().toString().trim();
				// With both fields empty, only the toast is shown: nothing is saved and no search
				// runs.
				if (id.isEmpty() && name.isEmpty()) {
					Toast.makeText(MemberFilterActivity.this, "Enter a member id or a name", Toast.LENGTH_LONG).show();
					return;
				}
				// An empty field is written as "0". For example, id "M12" with no name gives
				// "aliasId=M12&&name=0". A typed "0" produces the same string as an empty field.
				String criteria = "aliasId=" + (id.isEmpty() ? "0" : id) + "&&name=" + (name.isEmpty() ? "0" : name);
				// Each user has a separate preferences file, named from currUser plus " Member".
				// commit() stores the criteria before the task starts.
				getSharedPreferences(BridgeCoreAPI.currUser + " Member", Context.MODE_PRIVATE).edit()
						.putString("filterCriteria", criteria).commit();
				// The same criteria string that was saved is the task's only execute argument.
				new GetMemberAsyncTask(MemberFilterActivity.this, MemberHome.class, true).execute(criteria);
			}
		});
	}
}
