/*
 * Builds, on each click, a form block for one more family member and appends it to the
 * dynamicFamily container. The block holds name, age, relationship, education and contact fields,
 * and a trash button that removes the block again. A running counter is kept in addFamilyClick and
 * written to SharedPreferences; it prefixes every tag in the new block so views can be found by
 * tag later. Relationship choices come from GlobalRefDataUtil, queried with an English language
 * DTO serialized by Gson. The delete handler finds views by child index, so the order in which
 * views are added to a block is a contract.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.CommonAdapter;
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.GlobalRefDataUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddFamilyMemberClickLisetner implements View.OnClickListener {

	/**
	 * Container that receives one vertical block per click; the delete handler also reads and
	 * removes its children.
	 */
	LinearLayout dynamicFamily;
	/**
	 * Running count of blocks, seeded by the caller; it is the prefix of each new block's tags and
	 * ids.
	 */
	int addFamilyClick;
	Context context;
	/**
	 * Source of the relationship reference list; it is built once per listener from the same
	 * context.
	 */
	GlobalRefDataUtil grdUtil;
	/**
	 * Serializes the LanguageDTO that is passed to the reference-data lookup.
	 */
	Gson gson = new Gson();
	FragmentManager fragManager;
	/**
	 * The starting count is taken from the caller, so a screen that already shows blocks can pass
	 * their number and new tags continue from it.
	 */
	public AddFamilyMemberClickLisetner(Context context, LinearLayout dynamicFamily, int addFamilyClick, FragmentManager fragManager) {
		this.context = context;
		this.grdUtil=new GlobalRefDataUtil(context);
		this.dynamicFamily = dynamicFamily;
		this.addFamilyClick=addFamilyClick;
		this.fragManager=fragManager;
	}

	@Override
	public void onClick(View v) {
		// Incremented before any view is built, so with a starting count of 0 the first block gets
		// tags such as "1linearLayoutParent" and id 1.
		addFamilyClick=addFamilyClick+1;
		// commit() writes synchronously on the UI thread, so the stored count is up to date before
		// the block is built.
		SharedPreferences sharedPref = context.getSharedPreferences("addFamilyClick",Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPref.edit();
		edit.putString("addFamily", String.valueOf(addFamilyClick));
		edit.commit();

		
		// Shared text size for the input fields; the labels use a fixed 20sp instead.
		int dynamicTextViewSize=CustomUIDesign.getDynamicTextViewSize();
		LinearLayout linearLayoutParent = new LinearLayout(context);
		LinearLayout.LayoutParams mainLinear= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// A 40px top margin separates consecutive member blocks.
		mainLinear.setMargins(0, 40, 0,0);
		linearLayoutParent.setLayoutParams(mainLinear);
		linearLayoutParent.setOrientation(LinearLayout.VERTICAL);
		// Tags carry the block number as a prefix because most views in the block are given the
		// same numeric id (the counter), so ids alone cannot tell them apart.
		linearLayoutParent.setTag(addFamilyClick+"linearLayoutParent");
		
		
		// Configured and tagged, but never added to the hierarchy below; the header row that is
		// shown is built separately as relativeLayout.
		LinearLayout relativeLayoutChild = new LinearLayout(context);
		LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeLayoutChild.setLayoutParams(relativeParams);
		relativeLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
		relativeLayoutChild.setTag(addFamilyClick+"linearLayoutChild");
		
		TextView familyMemberTv = new TextView(context);
		LinearLayout.LayoutParams RelaParams1= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		familyMemberTv.setLayoutParams(RelaParams1);
		// Label, inputs, spinners and the delete button all receive the counter as their id; the
		// layouts get none.
		familyMemberTv.setId(addFamilyClick);
		familyMemberTv.setTag(addFamilyClick+"familyMemberName");
		// The margins are changed on the params object already attached to the view; this happens
		// before the view is laid out, so they still apply.
		RelaParams1.setMargins(0, 30, 0,0);
		familyMemberTv.setText("Name");
		familyMemberTv.setTextColor(Color.parseColor("#323232"));
		familyMemberTv.setTextColor(context.getResources().getColor(R.color.TextView));
		familyMemberTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		
		EditText memberName = new EditText(context);

		LinearLayout.LayoutParams memberNameParams= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		memberNameParams.setMargins(0, 0,0, 0);
		memberName.setLayoutParams(memberNameParams);
		memberName.setPadding(10, 0, 0, 0);
		memberName.setId(addFamilyClick);
		memberName.setTag(addFamilyClick+"FamilyMemNameEditText");
		memberName.setEms(10);
		memberName.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTextViewSize);
		memberName.setBackgroundResource(R.drawable.cust_edittext);

		memberName.setTextColor(Color.parseColor("#333333"));
		memberName.setSingleLine(true);
		
		TextView familyMemberAgeTv = new TextView(context);
		LinearLayout.LayoutParams RelaParams2= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		// A negative left margin together with 10px left padding shifts the label's box 10px left
		// while keeping its text where it would otherwise sit.
		RelaParams2.setMargins(-10, 30, 0,0);
		familyMemberAgeTv.setLayoutParams(RelaParams2);
		familyMemberAgeTv.setId(addFamilyClick);
		familyMemberAgeTv.setPadding(10, 0, 0, 0);
		familyMemberAgeTv.setTag(addFamilyClick+"familyMemAge");
		familyMemberAgeTv.setText("Age");
		familyMemberAgeTv.setTextColor(context.getResources().getColor(R.color.TextView));
		familyMemberAgeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		familyMemberAgeTv.setClickable(true);
		
		
		EditText familyAge = new EditText(context);		
		LinearLayout.LayoutParams RelaParams13= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RelaParams13.setMargins(0, 0,0,0);
		familyAge.setLayoutParams(RelaParams13);
		familyAge.setPadding(10, 0, 0, 0);
		familyAge.setId(addFamilyClick);
		// Numeric keyboard only; combined with the length filter below, the age field accepts 0 to
		// 99.
		familyAge.setInputType(InputType.TYPE_CLASS_NUMBER);
		familyAge.setTag(addFamilyClick+"FamilyMemAgeEditText");
		familyAge.setEms(10);
		InputFilter[] FilterArray6 = new InputFilter[1];
		// At most two characters, so an entry such as "100" stops at "10".
		FilterArray6[0] = new InputFilter.LengthFilter(2);
		familyAge.setFilters(FilterArray6);
		familyAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTextViewSize);
		familyAge.setBackgroundResource(R.drawable.cust_edittext);
		familyAge.setTextColor(Color.parseColor("#333333"));
		familyAge.setSingleLine(true);
		
		TextView familyRelationShipTv = new TextView(context);
		LinearLayout.LayoutParams RelaParams3= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RelaParams3.setMargins(-10, 30, 0,0);
		familyRelationShipTv.setLayoutParams(RelaParams3);
		familyRelationShipTv.setId(addFamilyClick);
		familyRelationShipTv.setPadding(10, 0, 0, 0);
		familyRelationShipTv.setTag(addFamilyClick+"familyRelation");
		familyRelationShipTv.setText("Relationship to Member");
		familyRelationShipTv.setTextColor(context.getResources().getColor(R.color.TextView));
		familyRelationShipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		familyRelationShipTv.setClickable(true);
		
		
		// MODE_DIALOG shows the choices in a dialog rather than a drop-down.
		Spinner familyRelationShip = new Spinner(context, Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams relationSpinnerParams= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		relationSpinnerParams.setMargins(0, 0,0,0);
		familyRelationShip.setLayoutParams(relationSpinnerParams);
		familyRelationShip.setId(addFamilyClick);
		familyRelationShip.setTag(addFamilyClick+"familyRelationInput");
		List<GlobalRefDataDTO> relationTypeList = new ArrayList<GlobalRefDataDTO>();
		Type finalType = new TypeToken<List<GlobalRefDataDTO>>(){}.getType();
		// The lookup takes the language as a JSON string, so this DTO is serialized with Gson
		// before the call.
		LanguageDTO lang = new LanguageDTO();
		lang.setLanguage("English");
		lang.setLanguageCode("ENG");
		String langString = gson.toJson(lang);
		relationTypeList=grdUtil.getPersonRelationshipTypes(langString);
		// GRDListAdapter renders GlobalRefDataDTO items with the spinner_item layout;
		// custom_spinner is used for the opened list.
		ArrayAdapter<GlobalRefDataDTO> familyRelationDataAdapter = new GRDListAdapter(context,R.layout.spinner_item, relationTypeList);
		familyRelationDataAdapter.setDropDownViewResource(R.layout.custom_spinner);
		familyRelationShip.setAdapter(familyRelationDataAdapter);
		familyRelationShip.setFocusable(true);
		familyRelationShip.setBackgroundResource(R.drawable.custom_spinner);
		familyRelationShip.setFocusableInTouchMode(true);
		// Focus is requested here, but the education spinner requests it later in the same build,
		// so that spinner ends up focused.
		familyRelationShip.requestFocus();
		
		TextView familyEducationLevel = new TextView(context);
		LinearLayout.LayoutParams RelaParams4= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RelaParams4.setMargins(-10, 30, 0,0);
		familyEducationLevel.setLayoutParams(RelaParams4);
		familyEducationLevel.setId(addFamilyClick);
		familyEducationLevel.setPadding(10, 0, 0, 0);
		familyEducationLevel.setTag(addFamilyClick+"familyMemEdu");
		familyEducationLevel.setText("Level of Education");
		familyEducationLevel.setTextColor(context.getResources().getColor(R.color.TextView));
		familyEducationLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		familyEducationLevel.setClickable(true);
		
		
		Spinner familyEduLevel = new Spinner(context, Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams RelaParams14= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		RelaParams14.setMargins(0, 0,0,0);
		// This spinner is given the relationship spinner's params object, so the two share one
		// layout-params instance.
		familyEduLevel.setLayoutParams(relationSpinnerParams);
		familyEduLevel.setId(addFamilyClick);
		familyEduLevel.setTag(addFamilyClick+"familyMemEduSpinner");
		
		// Index 0 is the "-Select-" prompt, so the real education choices sit at positions 1 to 5.
		List<String> educationlist = new ArrayList<String>();
		educationlist.add("-Select-");
		educationlist.add("Primary");
		educationlist.add("Secondary");
		educationlist.add("Graduate");
		educationlist.add("Post Graduate");
		educationlist.add("None");
		CommonAdapter educationDataAdapter = new CommonAdapter(context,R.layout.spinner_item, educationlist);
		educationDataAdapter.setDropDownViewResource(R.layout.custom_spinner);
		familyEduLevel.setAdapter(educationDataAdapter);
		familyEduLevel.setFocusable(true);
		familyEduLevel.setBackgroundResource(R.drawable.custom_spinner);
		familyEduLevel.setFocusableInTouchMode(true);
		
		familyEduLevel.requestFocus();

		TextView familyMemContact = new TextView(context);
		LinearLayout.LayoutParams RelaParams6= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		familyMemContact.setLayoutParams(RelaParams6);
		familyMemContact.setId(addFamilyClick);
		familyMemContact.setTag(addFamilyClick+"familyMemberContact");
		RelaParams6.setMargins(0, 30, 0,0);
		familyMemContact.setText("Contact Number");
		familyMemContact.setTextColor(Color.parseColor("#323232"));
		familyMemContact.setTextColor(context.getResources().getColor(R.color.TextView));
		familyMemContact.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		
		EditText memContact = new EditText(context);

		LinearLayout.LayoutParams memContactParams= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		memContactParams.setMargins(0, 0,0, 0);
		memContact.setLayoutParams(memContactParams);
		memContact.setPadding(10, 0, 0, 0);
		memContact.setId(addFamilyClick);
		memContact.setTag(addFamilyClick+"FamilyMemContactEditText");
		memContact.setEms(10);
		memContact.setInputType(InputType.TYPE_CLASS_NUMBER);
		memContact.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTextViewSize);
		memContact.setBackgroundResource(R.drawable.cust_edittext);
		InputFilter[] FilterArray7 = new InputFilter[1];
		// Caps the contact number at 10 digits; longer input is cut off as it is typed.
		FilterArray7[0] = new InputFilter.LengthFilter(10);
		memContact.setFilters(FilterArray7);
		memContact.setTextColor(Color.parseColor("#333333"));
		memContact.setSingleLine(true);
		
		// Header row of the block: the name label on the left, the trash button beside it.
		LinearLayout relativeLayout = new LinearLayout(context);
		LinearLayout.LayoutParams relativeParentParams= new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		relativeLayout.setLayoutParams(relativeParentParams);
		relativeLayout.setOrientation(LinearLayout.HORIZONTAL);
		relativeLayout.setTag(addFamilyClick+"relativeLayoutChild");
		
		
		//Image Button
				final ImageButton delImgBtn1 = new ImageButton(context);
				delImgBtn1.setId(addFamilyClick);
				delImgBtn1.setBackgroundResource(R.drawable.trash);
				LinearLayout.LayoutParams RelaParamsImage= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				
		 		RelaParamsImage.setMargins(10, 0, 0, 5);
		 		// Bottom gravity lines the trash icon up with the bottom of the taller label row.
		 		RelaParamsImage.gravity=Gravity.BOTTOM;
		 		delImgBtn1.setLayoutParams(RelaParamsImage);
				delImgBtn1.setTag(addFamilyClick+"delImgBtn");
				
		//adding views to parent View 
		
		relativeLayout.addView(familyMemberTv);
		// The button must be the second child of the header row; the delete handler casts
		// getChildAt(1) of that row to ImageButton.
		relativeLayout.addView(delImgBtn1);
		
		
		// Child order fixes the indices the delete handler relies on: 0 header row, 1 name, 2 age
		// label, 3 age, 4 relationship label, 5 relationship spinner, 6 education label, 7
		// education spinner, 8 contact label, 9 contact field.
		linearLayoutParent.addView(relativeLayout);
		linearLayoutParent.addView(memberName);
		linearLayoutParent.addView(familyMemberAgeTv);
		linearLayoutParent.addView(familyAge);
		linearLayoutParent.addView(familyRelationShipTv);
		linearLayoutParent.addView(familyRelationShip);
		linearLayoutParent.addView(familyEducationLevel);
		linearLayoutParent.addView(familyEduLevel);
		linearLayoutParent.addView(familyMemContact);
		linearLayoutParent.addView(memContact);
		
		
		// The block shows up only once it is attached here; every view above exists solely as part
		// of this block.
		dynamicFamily.addView(linearLayoutParent);
		
		// Registered after attachment; the handler finds its block through the view tree rather
		// than capturing it.
		delImgBtn1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The button's parent is the header row and that row's parent is the member block,
				// so two getParent() hops reach the block to remove.
				dynamicFamily.removeView((View) v.getParent().getParent());
				System.out.println(((View) v.getParent().getParent()).getTag());
				// Read after removal, so it counts only the blocks that remain; with three blocks
				// and the middle one deleted it is 2.
				int childViews=dynamicFamily.getChildCount();
				System.out.println(childViews);
				// re-tag the remaining family member blocks by their new position
				for(int c=1;c<=childViews;c++){
					// c is 1-based to match the tag prefixes, while getChildAt is 0-based, hence
					// c-1.
					LinearLayout linearLayoutParent=(LinearLayout) dynamicFamily.getChildAt(c-1);
					// Assumes every child of dynamicFamily is a block built by this listener; any
					// other view there would fail these casts.
					LinearLayout relativeLayoutChild=  (LinearLayout) linearLayoutParent.getChildAt(0);
					TextView famNameLabel = (TextView) relativeLayoutChild.getChildAt(0);					
					ImageButton delImgBtn = (ImageButton) relativeLayoutChild.getChildAt(1);
					EditText familyMemNameEditText =  (EditText) linearLayoutParent.getChildAt(1);
					TextView familyMemberAgeText = (TextView) linearLayoutParent.getChildAt(2);
					EditText FamilyMemAgeEditText = (EditText) linearLayoutParent.getChildAt(3);
					TextView familyRelation = (TextView) linearLayoutParent.getChildAt(4);
					Spinner familyRelationSpinner =(Spinner) linearLayoutParent.getChildAt(5);
					TextView familyEdu = (TextView) linearLayoutParent.getChildAt(6);
					Spinner familyEduSpinner =(Spinner) linearLayoutParent.getChildAt(7); 
					TextView familyContact = (TextView) linearLayoutParent.getChildAt(8);
					EditText FamilyMemContactEditText =(EditText) linearLayoutParent.getChildAt(9);
					
					// Blocks are renumbered by position, so after deleting block 2 of 3 the former
					// block 3 is tagged "2linearLayoutParent".
					linearLayoutParent.setTag(c+"linearLayoutParent");
					relativeLayoutChild.setTag(c+"relativeLayoutChild");
					delImgBtn.setTag(c+"delImgBtn");
					// famNameLabel and familyRelationSpinner each get two tags in turn, and only
					// the later setTag call on each view is kept.
					famNameLabel.setTag(c+"equipment");
					familyRelationSpinner.setTag(c+"assetEquipmentSpinner");
				    famNameLabel.setTag(c+"issuedDate");
					familyRelation.setTag(c+"issuedDateInput");
					familyEdu.setTag(c+"assetSerial");
					FamilyMemAgeEditText.setTag(c+"serialNumberEditText");
					familyRelationSpinner.setTag(c+"assetEquipmentConditionSpinner");
					// Lowers the counter once per remaining block and commits it under the
					// "addFamilyClicks" preferences file.
					addFamilyClick=addFamilyClick-1;
					SharedPreferences sharedPref = context.getSharedPreferences("addFamilyClicks",Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = sharedPref.edit();
					edit.putString("addFamily", String.valueOf(addFamilyClick));
					edit.commit();
				}
				
			}
		});
	}

}
