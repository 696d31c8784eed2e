/*
 * Adds one work-status entry to a container each time its button is pressed, and lets each entry
 * be deleted again. A click raises a row counter, saves it to shared preferences, and builds a
 * vertical row. The row holds a header with a label and a trash button, a spinner filled from
 * reference data, a second label and a calendar-and-date line, and is then appended to the
 * container. The trash handler removes its row, renumbers the tags of the rows left, and resets
 * and saves the counter to the row count. Calendar taps open a date picker fragment aimed at the
 * row's date field.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomCalendar;
import com.quavedex.utils.GlobalRefDataUtil;

import java.lang.reflect.Type;
import java.util.List;

public class AddStatusButtonClickListener implements OnClickListener {

	/**
	 * The count passed in is raised before the first row is built, so passing 0 makes the first
	 * row number 1; each listener creates its own GlobalRefDataUtil.
	 */
	public AddStatusButtonClickListener(Context context, LinearLayout dynamicStatus, int addStatusClick, FragmentManager fragManager) {
		
		this.context = context;
		this.grdUtil = new GlobalRefDataUtil(context);
		this.dynamicStatus = dynamicStatus;
		this.addStatusClick = addStatusClick;
		this.fragManager = fragManager;
	}

	/**
	 * Container that rows are appended to and removed from; the trash handler reads its children
	 * by position.
	 */
	LinearLayout dynamicStatus;
	/**
	 * Row counter: raised on each add, set to the remaining child count on each removal, and
	 * mirrored to shared preferences after both.
	 */
	int addStatusClick;
	Context context;
	/**
	 * Used only to show the date picker fragment.
	 */
	FragmentManager fragManager;
	/**
	 * Built in the constructor, once context has been set.
	 */
	GlobalRefDataUtil grdUtil;
	Gson gson = new Gson();
	/**
	 * Gson TypeToken that captures the generic type List<GlobalRefDataDTO>, which a plain class
	 * literal cannot express.
	 */
	final Type type = new TypeToken<List<GlobalRefDataDTO>>() {
	}.getType();

	@Override
	public void onClick(View v) {
		// The counter grows here. After a removal the remove handler renumbers the tags and sets
		// the counter back to the row count.
		addStatusClick++;

		// The counter is stored as a string under key addStatus in the private addStatusClicks
		// file; commit writes it synchronously before the row is built.
		final SharedPreferences clickPreferences = context.getSharedPreferences(
				"addStatusClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = clickPreferences.edit();
		editor.putString("addStatus", String.valueOf(addStatusClick));
		editor.commit();

		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 40, 0, 0);

		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Every tag joins the current counter to a fixed suffix, so with a counter of 3 this row
		// is tagged 3linearLayoutParent; the renumbering loop rewrites the same suffixes.
		linearLayout.setTag(addStatusClick + "linearLayoutParent");

		LinearLayout linearLayout1 = new LinearLayout(context);

		linearLayout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout1.setTag(addStatusClick + "linearLayoutChild");

		final LinearLayout layout2 = new LinearLayout(context);

		layout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layout2.setTag(addStatusClick + "relativeLayoutChild");

		Spinner spinnerWorkStatus = new Spinner(context, Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams lprams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		lprams.setMargins(0, 0, 0, 0);

		spinnerWorkStatus.setLayoutParams(lprams);
		// Every view in a row gets the counter as its id, so ids repeat within a row and the tag
		// suffixes are what tell the views apart.
		spinnerWorkStatus.setId(addStatusClick);
		spinnerWorkStatus.setTag(addStatusClick + "workStatusSpinner");

		LanguageDTO language = new LanguageDTO();
		language.setLanguage("English");
		language.setLanguageCode("ENG");

		// The English/ENG language object is passed to getMemberWorkStatusType as a JSON string,
		// and the returned list is handed straight to the adapter.
		String Jsonstring = gson.toJson(language);

		List<GlobalRefDataDTO> memberWorkStatusType = grdUtil.getMemberWorkStatusType(Jsonstring);
		GRDListAdapter GRDadaptor = new GRDListAdapter(context, R.layout.spinner_item,
				memberWorkStatusType);

		GRDadaptor.setDropDownViewResource(R.layout.custom_spinner);
		spinnerWorkStatus.setAdapter(GRDadaptor);

		spinnerWorkStatus.setFocusable(true);
		spinnerWorkStatus.setBackgroundResource(R.drawable.custom_spinner);
		spinnerWorkStatus.setFocusableInTouchMode(true);
		// Focus moves to the spinner, so the newest row takes focus.
		spinnerWorkStatus.requestFocus();

		TextView workStatusLabel = new TextView(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		workStatusLabel.setLayoutParams(params);
		workStatusLabel.setId(addStatusClick);
		workStatusLabel.setTag(addStatusClick + "workStatus");
		// Margins set after setLayoutParams still apply because the view holds this same params
		// object and has not been laid out yet.
		params.setMargins(0, 0, 0, 0);
		workStatusLabel.setText("Work status");
		workStatusLabel.setTextColor(context.getResources().getColor(
				R.color.TextView));
		workStatusLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		ImageView calendarImage = new ImageView(context);

		calendarImage.setImageResource(R.drawable.calender);
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
				60, 50);
		imageParam.setMargins(0, 0, 0, 0);
		calendarImage.setLayoutParams(imageParam);
		calendarImage.setId(addStatusClick);
		calendarImage.setTag(addStatusClick + "joiningDateCal");
		calendarImage.setClickable(true);

		TextView joiningDateLabel = new TextView(context);
		LinearLayout.LayoutParams paramsTV = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The negative left margin pulls the label 10 px left, and the 10 px left padding moves
		// its text back in.
		paramsTV.setMargins(-10, 30, 0, 0);

		joiningDateLabel.setLayoutParams(paramsTV);
		joiningDateLabel.setId(addStatusClick);
		joiningDateLabel.setPadding(10, 0, 0, 0);
		joiningDateLabel.setTag(addStatusClick + "joiningDate");
		joiningDateLabel.setText(workStatusLabel.getText());
		joiningDateLabel.setTextColor(context.getResources().getColor(
				R.color.TextView));
		joiningDateLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		joiningDateLabel.setClickable(true);

		final TextView workFordateET = new TextView(context);
		LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		workFordateET.setLayoutParams(editTextParams);
		workFordateET.setId(addStatusClick);
		editTextParams.setMargins(0, 0, -1, 0);
		workFordateET.setPadding(62, 0, 0, 0);
		workFordateET.setTag(addStatusClick + "joiningDateInput");

		workFordateET.setBackgroundColor(Color.parseColor("#FFFFFF"));
		workFordateET.setTextColor(Color.parseColor("#323232"));
		workFordateET.setBackgroundResource(R.drawable.cust_edittext);
		workFordateET.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);

		final ImageButton buttonRemove = new ImageButton(context);
		buttonRemove.setId(addStatusClick);
		buttonRemove.setBackgroundResource(R.drawable.trash);
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		btnParams.setMargins(10, 0, 0, 5);
		btnParams.gravity=Gravity.BOTTOM;
		buttonRemove.setLayoutParams(btnParams);
		buttonRemove.setTag(addStatusClick + "delImgBtn");

		layout2.addView(workStatusLabel);
		layout2.addView(buttonRemove);

		calendarImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialogWF(v, workFordateET);
			}
		});
		
		
		workFordateET.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("form >>> clicked");
				// Opens the picker aimed at this field, then makes the field focusable and gives
				// it focus.
				showDatePickerDialogWF(v, workFordateET);
				workFordateET.setFocusable(true);
				workFordateET.setFocusableInTouchMode(true);
				workFordateET.requestFocus();
			}
		});
		
	
		
		linearLayout1.addView(calendarImage);
		linearLayout1.addView(workFordateET);
		

		// This order fixes the positions the trash handler casts by: 0 header (label, button), 1
		// spinner, 2 label, 3 calendar line (image, date field); reordering makes those casts
		// fail.
		linearLayout.addView(layout2);
		linearLayout.addView(spinnerWorkStatus);
		linearLayout.addView(joiningDateLabel);
		linearLayout.addView(linearLayout1);
		dynamicStatus.addView(linearLayout);

		buttonRemove.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button sits in the header, whose parent is the row, so two getParent calls
				// reach the whole row to remove.
				dynamicStatus.removeView((View) v.getParent().getParent());

				System.out.println(((View) v.getParent().getParent()).getTag());

				// Counted after the removal, so it is the number of rows left.
				int dynamiCount = dynamicStatus.getChildCount();
				System.out.println(dynamiCount);

				// Renumber the tags of the remaining rows
				for (int i = 1; i <= dynamiCount; i++) {
					// Child i-1 is given number i, so after deleting row 2 of 3 the old row 3 at
					// index 1 becomes 2, while rows before the deleted one keep their numbers.
					LinearLayout layout = (LinearLayout) dynamicStatus
							.getChildAt(i - 1);
					LinearLayout linearLayout = (LinearLayout) layout.getChildAt(0);

					TextView textView2 = (TextView) linearLayout.getChildAt(0);
					ImageButton deleteImageButton = (ImageButton) linearLayout
							.getChildAt(1);
					Spinner spinnerWorkStatus = (Spinner) layout.getChildAt(1);
					
					TextView joiningDate=(TextView) layout.getChildAt(2);
					
					LinearLayout linearLayout1=(LinearLayout) layout.getChildAt(3);
					ImageView calendarImage=(ImageView)linearLayout1.getChildAt(0);
					
					TextView workFordateET=(TextView) linearLayout1.getChildAt(1);

					layout.setTag(i + "linearLayoutParent");
					linearLayout.setTag(i + "relativeLayoutChild");
					deleteImageButton.setTag(i + "delImgBtn");
					textView2.setTag(i + "workStatus");
					spinnerWorkStatus.setTag(i + "workStatusSpinner");
					joiningDate.setTag(i + "joiningDate");
					calendarImage.setTag(i +"joiningDateCal");
					workFordateET.setTag(i + "joiningDateInput");

				}

				// Matching the counter to the row count makes the next add use count + 1, e.g. 3
				// when two rows remain.
				addStatusClick = dynamiCount;
				SharedPreferences.Editor removeEditor = clickPreferences.edit();
				removeEditor.putString("addStatus", String.valueOf(addStatusClick));
				removeEditor.commit();

			}
		});

	}
	

	
	/**
	 * Builds a CustomCalendar with the target field and shows it through the stored fragment
	 * manager under tag datePicker.
	 */
	public void showDatePickerDialogWF(View v, TextView workFormDate) {
		CustomCalendar newFragment = new CustomCalendar(context, workFormDate);
		newFragment.show(fragManager, "datePicker");
	}
	
	


}
