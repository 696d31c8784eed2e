/*
 * Appends a member row to dynamicMember on each click: a RelativeLayout holding "Skill" and
 * "Member" labels and a trash button. Every view in the row is tagged or numbered with the raised
 * click counter. The counter is saved as a string under "addMembers" in the "addMemberClicks"
 * preferences before the views are built. The constructor stores the skill, member and fragment
 * manager, but onClick uses only the context, the container and the counter.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.coordinator.R;

import java.util.List;

public class AddMemberClickListener implements View.OnClickListener {

	Context context;
	FragmentManager fragManager;
	LinearLayout dynamicMember;
	int addMemberClick;
	SkillDTO skill;
	IEDTO member;
	Gson gson = new Gson();
	List<IEDTO> memberList;

	public AddMemberClickListener(Context context, LinearLayout dynamicMember,
			int addMemberClick, FragmentManager frgManager, SkillDTO skill,
			IEDTO member) {
		this.context = context;
		this.dynamicMember = dynamicMember;
		this.addMemberClick = addMemberClick;
		this.fragManager = frgManager;
		this.skill = skill;
		this.member = member;
		System.out.println("Skill" + skill);

	}

	@Override
	public void onClick(View v) {
		System.out.println("####Inside Click");
		// For example, a listener built with 2 makes 3 on its first click, giving the tags
		// "3linearLayoutParent", "3skill", "3member" and "3delImgBtn".
		addMemberClick++;
		SharedPreferences addNamePref = context.getSharedPreferences(
				"addMemberClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = addNamePref.edit();
		editor.putString("addMembers", String.valueOf(addMemberClick));
		editor.commit();
		System.out.println("Inside if skill!=null");

		RelativeLayout linearLayoutParent = new RelativeLayout(context);
		RelativeLayout.LayoutParams paramsRelative = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		paramsRelative.setMargins(0, 40, 0, 0);
		linearLayoutParent.setLayoutParams(paramsRelative);
		linearLayoutParent.setTag(addMemberClick + "linearLayoutParent");

		TextView skillTextView = new TextView(context);
		RelativeLayout.LayoutParams paramsTextView = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		skillTextView.setLayoutParams(paramsTextView);
		// Both labels and the trash button share the counter as their id. Both labels also reuse
		// the same paramsTextView object, so the 30 top margin set on it applies to each.
		skillTextView.setId(addMemberClick);
		skillTextView.setTag(addMemberClick + "skill");
		paramsTextView.setMargins(0, 30, 0, 0);
		skillTextView.setText("Skill");
		skillTextView.setTextColor(Color.parseColor("#323232"));
		// The resource color is set after the literal color, so it replaces it.
		skillTextView.setTextColor(context.getResources().getColor(
				R.color.TextView));
		skillTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		TextView memberTextView = new TextView(context);
		memberTextView.setLayoutParams(paramsTextView);
		memberTextView.setId(addMemberClick);
		memberTextView.setTag(addMemberClick + "member");
		memberTextView.setText("Member");
		memberTextView.setTextColor(Color.parseColor("#323232"));
		memberTextView.setTextColor(context.getResources().getColor(
				R.color.TextView));
		memberTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// The views built here, including this button, are added to linearLayoutParent, which is
		// then added to dynamicMember.
		ImageButton delImgBtn = new ImageButton(context);
		delImgBtn.setId(addMemberClick);
		delImgBtn.setBackgroundResource(R.drawable.trash);
		delImgBtn.setTag(addMemberClick + "delImgBtn");

		linearLayoutParent.addView(skillTextView);
		linearLayoutParent.addView(memberTextView);
		linearLayoutParent.addView(delImgBtn);
		dynamicMember.addView(linearLayoutParent);

	}
}
