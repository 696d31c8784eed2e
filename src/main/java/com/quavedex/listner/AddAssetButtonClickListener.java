/*
 * Builds a new equipment entry section each time the add button is tapped, appends it to a
 * vertical container supplied by the caller, and removes a section when its trash icon is tapped.
 * A click counter, seeded by the constructor, numbers every view tag in a section. On each add and
 * delete the counter is also written as a string under "addAssets" in the "addAssetClicks" shared
 * preferences. The two spinners are filled from DatabaseOperations equipment rows and
 * TenantRefDataUtil condition data. The date fields open a CustomCalendar dialog through the
 * supplied FragmentManager, and a private helper reads a named JSON file from app storage.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.TRDListAdapter;
import com.quavedex.adapter.TenantAssetAdapter;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomCalendar;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.TenantRefDataUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

/**
 * State lives in the instance: the counter is read and written both by onClick and by every delete
 * listener it creates, so all of them share one running value.
 */
public class AddAssetButtonClickListener implements View.OnClickListener {

	/**
	 * Each built section becomes a direct child of this container. The delete handler casts
	 * children by position, so it expects every child to be a section laid out as built here.
	 */
	LinearLayout dynamicAsset;
	/**
	 * Counts sections. It is incremented before a section is built, so after constructing with 0
	 * the first section is numbered 1, and it is decremented on delete. Its value prefixes every
	 * tag: 2 gives "2serialNumberEditText".
	 */
	int addAssetClick;
	/**
	 * Used only to show the date picker dialog.
	 */
	FragmentManager fragManager;
	Context context;
	/**
	 * The TypeTokens below capture full List element types for Gson, which type erasure would
	 * otherwise drop when deserializing JSON lists.
	 */
	Gson gson = new Gson();
	final Type trdType = new TypeToken<List<TenantRefDataDTO>>() {
	}.getType();
	final Type assetMasterType = new TypeToken<List<TenantAssetMasterDTO>>() {
	}.getType();
	/**
	 * Built in the constructor, once context has been set.
	 */
	TenantRefDataUtil trdUtil;

	public AddAssetButtonClickListener(Context context,
			LinearLayout dynamicAsset, int addAssetClick,
			FragmentManager fragManager) {
		this.context = context;
		this.trdUtil = new TenantRefDataUtil(context);
		this.dynamicAsset = dynamicAsset;
		this.addAssetClick = addAssetClick;
		this.fragManager = fragManager;
	}

	/**
	 * This is the event handler for the add asset button which should
	 * dynamically add Equipment section.
	 */
	@Override
	public void onClick(View v) {

		// The counter is bumped first so every tag and id below uses the new section's number.
		// commit writes synchronously, so a reader of "addAssets" sees the new count as soon as
		// this returns.
		addAssetClick = addAssetClick + 1;
		SharedPreferences prefrences = context.getSharedPreferences("addAssetClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefrences.edit();
		prefsEditor.putString("addAssets", String.valueOf(addAssetClick));
		prefsEditor.commit();

		// Shared text size for the input fields, taken from CustomUIDesign; the labels use a fixed
		// 20sp instead.
		int dynamicTextViewSize = CustomUIDesign.getDynamicTextViewSize();

		// Outer vertical section; its 40 px top margin separates it from the section above.
		LinearLayout linearLayoutParent = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		linearLayoutParams.setMargins(0, 40, 0, 0);
		linearLayoutParent.setLayoutParams(linearLayoutParams);
		linearLayoutParent.setOrientation(LinearLayout.VERTICAL);
		linearLayoutParent.setTag(addAssetClick + "linearLayoutParent");

		// Horizontal row holding the calendar icon and then the date text, in that order; the
		// delete handler reads them at indices 0 and 1.
		LinearLayout linearLayoutChild = new LinearLayout(context);
		linearLayoutChild.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		linearLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild.setTag(addAssetClick + "linearLayoutChild");

		TextView equipmentLabel = new TextView(context);
		LinearLayout.LayoutParams equipmentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		equipmentLabel.setLayoutParams(equipmentParams);
		// Every view in a section gets the same id, the counter value, so an id does not single
		// out a view; the numbered tag does.
		equipmentLabel.setId(addAssetClick);
		equipmentLabel.setTag((addAssetClick) + "equipment");
		equipmentParams.setMargins(0, 30, 0, 0);
		equipmentLabel.setText("Equipment");
		equipmentLabel.setTextColor(Color.parseColor("#323232"));
		equipmentLabel.setTextColor(context.getResources().getColor(R.color.TextView));
		equipmentLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// MODE_DIALOG shows the choices in a dialog rather than a dropdown.
		Spinner equipmentSpinner = new Spinner(context, Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams paramsEquipmentSpinner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsEquipmentSpinner.setMargins(0, 0, 0, 0);
		equipmentSpinner.setLayoutParams(paramsEquipmentSpinner);
		equipmentSpinner.setId(addAssetClick);
		equipmentSpinner.setTag((addAssetClick) + "assetEquipmentSpinner");
		// Equipment options are fetched by asset type key and rendered by TenantAssetAdapter, with
		// spinner_item for the closed view and custom_spinner for the open list.
		List<TenantAssetMasterDTO> Equipments = DatabaseOperations.getEquipments("TENANT_ASSET_TYPE.EQUIPMENT");
		ArrayAdapter<TenantAssetMasterDTO> adapter = new TenantAssetAdapter(context, R.layout.spinner_item,
				Equipments);
		adapter.setDropDownViewResource(R.layout.custom_spinner);

		equipmentSpinner.setAdapter(adapter);
		equipmentSpinner.setFocusable(true);
		equipmentSpinner.setBackgroundResource(R.drawable.custom_spinner);
		equipmentSpinner.setFocusableInTouchMode(true);
		equipmentSpinner.requestFocus();

		// Issued Date

		TextView issuedDateEditEvent = new TextView(context);
		LinearLayout.LayoutParams issuedDateParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		issuedDateParams.setMargins(-10, 30, 0, 0);
		issuedDateEditEvent.setLayoutParams(issuedDateParams);
		issuedDateEditEvent.setId(addAssetClick);
		issuedDateEditEvent.setPadding(10, 0, 0, 0);
		issuedDateEditEvent.setTag((addAssetClick) + "issuedDate");
		issuedDateEditEvent.setText("Issued Date");
		issuedDateEditEvent.setTextColor(context.getResources().getColor(R.color.TextView));
		issuedDateEditEvent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		issuedDateEditEvent.setClickable(true);

		ImageView issuedDateEditEventCalender = new ImageView(context);

		issuedDateEditEventCalender.setImageResource(R.drawable.calender);

		// Calendar icon sized 60 by 50; int LayoutParams values are raw pixels.
		LinearLayout.LayoutParams paramscalenderwf = new LinearLayout.LayoutParams(60, 50);
		paramscalenderwf.setMargins(0, 0, 0, 0);
		issuedDateEditEventCalender.setLayoutParams(paramscalenderwf);
		issuedDateEditEventCalender.setId(addAssetClick);
		issuedDateEditEventCalender.setTag((addAssetClick) + "issuedDateCal");
		issuedDateEditEventCalender.setClickable(true);

		// Declared final so the click listeners below can capture it; CustomCalendar is handed
		// this view as its target.
		final TextView issuedDateTextView = new TextView(context);
		LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		issuedDateTextView.setLayoutParams(textViewLayoutParams);
		issuedDateTextView.setId(addAssetClick);
		textViewLayoutParams.setMargins(0, 0, -1, 0);
		issuedDateTextView.setPadding(62, 0, 0, 0);
		issuedDateTextView.setTag((addAssetClick) + "issuedDateInput");
		issuedDateTextView.setBackgroundColor(Color.parseColor("#FFFFFF"));
		issuedDateTextView.setTextColor(Color.parseColor("#323232"));
		issuedDateTextView.setBackgroundResource(R.drawable.cust_edittext);

		issuedDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTextViewSize);

		TextView serialNumberLabel = new TextView(context);
		LinearLayout.LayoutParams serialNumberParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		serialNumberLabel.setLayoutParams(serialNumberParams);
		serialNumberLabel.setId(addAssetClick);
		serialNumberLabel.setTag((addAssetClick) + "assetSerial");
		serialNumberParams.setMargins(0, 30, 0, 0);
		serialNumberLabel.setText("Serial Number");
		serialNumberLabel.setTextColor(Color.parseColor("#323232"));
		serialNumberLabel.setTextColor(context.getResources().getColor(R.color.TextView));
		serialNumberLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		EditText serialNumberEditText = new EditText(context);
		LinearLayout.LayoutParams serialNumberEditTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		serialNumberEditTextParams.setMargins(0, 0, 0, 0);
		serialNumberEditText.setLayoutParams(serialNumberEditTextParams);
		serialNumberEditText.setPadding(10, 0, 0, 0);
		serialNumberEditText.setId(addAssetClick);
		serialNumberEditText.setTag((addAssetClick) + "serialNumberEditText");
		serialNumberEditText.setEms(10);
		serialNumberEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTextViewSize);
		serialNumberEditText.setBackgroundResource(R.drawable.cust_edittext);
		serialNumberEditText.setTextColor(Color.parseColor("#333333"));
		serialNumberEditText.setSingleLine(true);

		TextView conditionLabel = new TextView(context);
		LinearLayout.LayoutParams conditionLabelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		conditionLabel.setLayoutParams(equipmentParams);
		conditionLabel.setId(addAssetClick);
		conditionLabel.setTag((addAssetClick) + "assetCondition");
		conditionLabelParams.setMargins(0, 30, 0, 0);
		conditionLabel.setText("Equipment Condition");
		conditionLabel.setTextColor(Color.parseColor("#323232"));
		conditionLabel.setTextColor(context.getResources().getColor(R.color.TextView));
		conditionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		Spinner conditionSpinner = new Spinner(context, Spinner.MODE_DIALOG);

		LinearLayout.LayoutParams paramsConditionSpinner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramsConditionSpinner.setMargins(0, 0, 0, 0);
		conditionSpinner.setLayoutParams(paramsEquipmentSpinner);
		conditionSpinner.setId(addAssetClick);
		conditionSpinner.setTag((addAssetClick) + "assetEquipmentConditionSpinner");

		// Condition options come from TenantRefDataUtil and are shown by TRDListAdapter, styled
		// the same way as the equipment spinner.
		List<TenantRefDataDTO> conditionTypes = trdUtil.getAssetCondition();
		ArrayAdapter<TenantRefDataDTO> conditionAdapter = new TRDListAdapter(context, R.layout.spinner_item,
				conditionTypes);
		conditionAdapter.setDropDownViewResource(R.layout.custom_spinner);
		conditionSpinner.setAdapter(conditionAdapter);
		conditionSpinner.setFocusable(true);
		conditionSpinner.setBackgroundResource(R.drawable.custom_spinner);
		conditionSpinner.setFocusableInTouchMode(true);
		// Both spinners request focus; the condition spinner asks later, so it ends up focused.
		conditionSpinner.requestFocus();

		// Horizontal row with the equipment label followed by the trash button, which must stay at
		// indices 0 and 1 for the delete handler.
		LinearLayout relativeLayoutChild = new LinearLayout(context);
		relativeLayoutChild.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		relativeLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
		relativeLayoutChild.setTag(addAssetClick + "relativeLayoutChild");

		ImageButton delImgBtnAsset = new ImageButton(context);
		delImgBtnAsset.setId(addAssetClick);
		delImgBtnAsset.setBackgroundResource(R.drawable.trash);

		LinearLayout.LayoutParams delbtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		delbtnParams.setMargins(10, 0, 0, 5);
		// Pins the trash button to the bottom of its row.
		delbtnParams.gravity = Gravity.BOTTOM;
		delImgBtnAsset.setLayoutParams(delbtnParams);

		delImgBtnAsset.setTag((addAssetClick) + "delImgBtn");

		relativeLayoutChild.addView(equipmentLabel);
		relativeLayoutChild.addView(delImgBtnAsset);

		// The icon and the date text both open the same picker, aimed at this section's date text
		// view.
		issuedDateEditEventCalender.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialogWF(v, issuedDateTextView);
			}
		});

		issuedDateTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("form >>> clicked");
				showDatePickerDialogWF(v, issuedDateTextView);

				// After the picker opens, the date text takes focus.
				issuedDateTextView.setFocusable(true);
				issuedDateTextView.setFocusableInTouchMode(true);
				issuedDateTextView.requestFocus();
			}
		});

		linearLayoutChild.addView(issuedDateEditEventCalender);
		linearLayoutChild.addView(issuedDateTextView);

		// The delete handler depends on this fixed child order: 0 label row, 1 equipment spinner,
		// 2 date label, 3 date row, 4 serial label, 5 serial field, 6 condition label, 7 condition
		// spinner. Reordering or inserting views breaks its casts.
		linearLayoutParent.addView(relativeLayoutChild);
		linearLayoutParent.addView(equipmentSpinner);
		linearLayoutParent.addView(issuedDateEditEvent);
		linearLayoutParent.addView(linearLayoutChild);
		linearLayoutParent.addView(serialNumberLabel);
		linearLayoutParent.addView(serialNumberEditText);
		linearLayoutParent.addView(conditionLabel);
		linearLayoutParent.addView(conditionSpinner);

		// The section is added at the end, so its number matches its 1-based position while
		// numbering stays contiguous.
		dynamicAsset.addView(linearLayoutParent);

		// Delete button removes its asset section and renumbers the tags of the remaining ones
		delImgBtnAsset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// v is the trash button; its parent is the label row and its grandparent is the
				// section, so this drops the whole section.
				dynamicAsset.removeView((View) v.getParent().getParent());
				// The button still links to its detached section, so the tag can still be read
				// after removal.
				System.out.println(((View) v.getParent().getParent()).getTag());
				int addAssetlen = dynamicAsset.getChildCount();
				System.out.println(addAssetlen);

				// Remaining sections are renumbered by position, starting at 1. Example: with
				// sections 1, 2 and 3, deleting 2 gives the old third section tags like
				// "2delImgBtn", and the counter drops from 3 to 2. Only tags change; view ids keep
				// the number given at creation.
				for (int i = 1; i <= addAssetlen; i++) {
					// Each child is cast by index to the shape built in onClick; any other kind of
					// child in the container would throw here.
					LinearLayout rowLinearParentDel = (LinearLayout) dynamicAsset.getChildAt(i - 1);
					LinearLayout relativeLayoutchild = (LinearLayout) rowLinearParentDel.getChildAt(0);

					TextView equipmentlabel = (TextView) relativeLayoutchild.getChildAt(0);
					ImageButton delBtn = (ImageButton) relativeLayoutchild.getChildAt(1);
					Spinner equipmentSpinner = (Spinner) rowLinearParentDel.getChildAt(1);

					TextView issuedDateTV = (TextView) rowLinearParentDel.getChildAt(2);
					LinearLayout issuedDateLinearParentDel = (LinearLayout) rowLinearParentDel.getChildAt(3);
					ImageView issuedDateImgView = (ImageView) issuedDateLinearParentDel.getChildAt(0);
					TextView issuedDateTextView = (TextView) issuedDateLinearParentDel.getChildAt(1);

					TextView serialNumberText = (TextView) rowLinearParentDel.getChildAt(4);

					EditText serialNumberEdit = (EditText) rowLinearParentDel.getChildAt(5);

					TextView equipmentConditionText = (TextView) rowLinearParentDel.getChildAt(6);

					Spinner equipmentConditionSpinner = (Spinner) rowLinearParentDel.getChildAt(7);

					rowLinearParentDel.setTag(i + "linearLayoutParent");
					relativeLayoutchild.setTag(i + "relativeLayoutChild");
					delBtn.setTag(i + "delImgBtn");
					equipmentlabel.setTag(i + "equipment");
					equipmentSpinner.setTag(i + "assetEquipmentSpinner");

					issuedDateTV.setTag(i + "issuedDate");
					issuedDateImgView.setTag(i + "issuedDateCal");
					issuedDateTextView.setTag(i + "issuedDateInput");

					serialNumberText.setTag(i + "assetSerial");
					serialNumberEdit.setTag(i + "serialNumberEditText");

					equipmentConditionText.setTag(i + "assetCondition");
					equipmentConditionSpinner.setTag(i + "assetEquipmentConditionSpinner");
				}

				// Reverses the add-time increment and persists it, so "addAssets" follows the
				// number of sections.
				addAssetClick = addAssetClick - 1;
				SharedPreferences prefrences = context.getSharedPreferences(
						"addAssetClicks", Context.MODE_PRIVATE);
				SharedPreferences.Editor prefsEditor = prefrences.edit();
				prefsEditor.putString("addAssets", String.valueOf(addAssetClick));
				prefsEditor.commit();
			}

		});

	}

	// Method to show calender.
	public void showDatePickerDialogWF(View calender, TextView view) {
		// The dialog receives the context and the target text view and is shown under the fragment
		// tag "datePicker".
		CustomCalendar newFragment = new CustomCalendar(context, view);
		newFragment.show(fragManager, "datePicker");
	}
	
	/**
	 * Reads the app-private file named fileName plus ".json" and returns its contents as a UTF-8
	 * string.
	 */
	private String readFromFile(String fileName) {
		Log.d("reading...", "Reading " + fileName + " file");
		try {
			fileName = fileName + ".json";
			FileInputStream fin = context.openFileInput(fileName);
			// The buffer is sized from available() and filled by a single read call, so the result
			// holds whatever that one read returned.
			int size = fin.available();
			byte[] buffer = new byte[size];
			fin.read(buffer);
			fin.close();
			return new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
