/*
 * Adds one work-type entry to a container each time its button is pressed, and lets each entry be
 * deleted again. A click raises a row counter and saves it to shared preferences. It then appends
 * a vertical row made of a header (label and trash button), a spinner filled from reference data,
 * a From line and a To line; each line holds a label, a calendar image and a date field. Tapping a
 * calendar image or date field opens a date picker fragment aimed at that line's field. The trash
 * handler removes its row, resets and saves the counter to the number of rows left, and renumbers
 * the tags of the remaining rows.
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
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.CustomCalendar;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.GlobalRefDataUtil;

import java.lang.reflect.Type;
import java.util.List;

public class AddWorkTypeButtonClickListner implements OnClickListener {

	/**
	 * addWorkTypeClick seeds the counter, and the first click adds 1 to it, so passing 0 makes the
	 * first row number 1.
	 */
	public AddWorkTypeButtonClickListner(Context context,
			LinearLayout dynamicWorktype, int addWorkTypeClick,
			FragmentManager fragManager) {

		this.context = context;
		this.grdUtil = new GlobalRefDataUtil(context);
		this.dynamicWorktype = dynamicWorktype;
		this.addWorkType = addWorkTypeClick;
		this.fragManager = fragManager;
	}

	/**
	 * Row counter: raised per add, set to the child count per removal, and mirrored as a string
	 * under key addWork.
	 */
	int addWorkType;
	/**
	 * Container of rows; the trash handler walks its children by position.
	 */
	LinearLayout dynamicWorktype;
	Context context;
	FragmentManager fragManager;
	/**
	 * GlobalRefDataUtil is built in the constructor, once context has been set.
	 */
	GlobalRefDataUtil grdUtil;
	Gson gson = new Gson();
	/**
	 * Gson TypeToken that captures the generic type List<GlobalRefDataDTO>.
	 */
	final Type type = new TypeToken<List<GlobalRefDataDTO>>() {
	}.getType();

	@Override
	public void onClick(View v) {
		// Removing a row lowers the counter to the remaining row count and renumbers the tags.
		addWorkType++;

		// The private addWorkTypeClicks file holds the counter; commit writes synchronously, so
		// the saved value is current before any view of the row exists.
		final SharedPreferences clickPreferences = context.getSharedPreferences(
				"addWorkTypeClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor clickEditor = clickPreferences.edit();
		clickEditor.putString("addWork", String.valueOf(addWorkType));
		clickEditor.commit();

		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		mainLayoutParams.setMargins(0, 40, 0, 0);

		linearLayout.setLayoutParams(mainLayoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// Tags join the counter with a fixed suffix, e.g. 2workType for the label of row 2; the
		// trash handler rewrites them with the same suffixes.
		linearLayout.setTag(addWorkType + "linearLayoutParent");

		LinearLayout linearLayout1 = new LinearLayout(context);

		linearLayout1.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout1.setTag(addWorkType + "linearLayoutChild1");

		TextView workTypeLabel = new TextView(context);

		LinearLayout.LayoutParams WTLabelParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		WTLabelParams.setMargins(0, 30, 0, 0);

		workTypeLabel.setLayoutParams(WTLabelParams);
		workTypeLabel.setId(addWorkType);
		workTypeLabel.setTag(addWorkType + "workType");
		workTypeLabel.setText("Work type");
		workTypeLabel.setTextColor(context.getResources().getColor(
				R.color.TextView));
		workTypeLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		Spinner workTypeSpinner = new Spinner(context, Spinner.MODE_DIALOG);

		final LinearLayout.LayoutParams lprams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		List<GlobalRefDataDTO> ieWorkType = null;
		GRDListAdapter GRDadaptor;

		lprams.setMargins(0, 0, 0, 0);

		workTypeSpinner.setLayoutParams(lprams);
		workTypeSpinner.setId(addWorkType);
		workTypeSpinner.setTag(addWorkType + "workTypeSpinner");

		LanguageDTO language = new LanguageDTO();
		language.setLanguage("English");
		language.setLanguageCode("ENG");

		// The English/ENG language object goes to getIEWorkType as a JSON string, and the returned
		// list is handed straight to the adapter.
		String Jsonstring = gson.toJson(language);

		ieWorkType = grdUtil.getIEWorkType(Jsonstring);
		GRDadaptor = new GRDListAdapter(context, R.layout.spinner_item,
				ieWorkType);

		GRDadaptor.setDropDownViewResource(R.layout.custom_spinner);
		workTypeSpinner.setAdapter(GRDadaptor);
		
		
		workTypeSpinner.setFocusable(true);
		workTypeSpinner.setBackgroundResource(R.drawable.custom_spinner);
		workTypeSpinner.setFocusableInTouchMode(true);
		// Focus moves to the spinner of the newest row.
		workTypeSpinner.requestFocus();

		LinearLayout fromDate = new LinearLayout(context);

		LinearLayout.LayoutParams fromDateParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The From and To lines each sit 20 px below the view above them.
		fromDateParams.setMargins(0, 20, 0, 0);

		fromDate.setLayoutParams(fromDateParams);

		fromDate.setTag(addWorkType + "linearLayoutChild2");

		fromDate.setOrientation(LinearLayout.HORIZONTAL);

		// Second horizontal line, holding the To label, image and field, built the same way as the
		// From line.
		LinearLayout toObject = new LinearLayout(context);

		LinearLayout.LayoutParams toObjectParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		toObjectParams.setMargins(0, 20, 0, 0);

		toObject.setLayoutParams(toObjectParams);

		toObject.setTag(addWorkType + "linearLayoutChild3");

		toObject.setOrientation(LinearLayout.HORIZONTAL);

		TextView myTextView = new TextView(context);
		LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		myTextView.setLayoutParams(params3);
		myTextView.setId(addWorkType);
		myTextView.setTag(addWorkType + "fromWorkType");
		params3.setMargins(0, 30, 0, 0);

		myTextView.setText("From");
		myTextView.setTextColor(Color.parseColor("#323232"));
		myTextView
				.setTextColor(context.getResources().getColor(R.color.TextView));
		myTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		int fromDateImageId = 0;
		int fromDateImageWidth = 0;
		// Tablets get the extra-small calendar drawable and a 20 px left margin, and other devices
		// get the regular drawable and no margin; the To image reuses this drawable.
		boolean isTablet = AppConstants.isTablet(context);
		if (isTablet) {
			fromDateImageId = R.drawable.calender_xsmall;
			fromDateImageWidth = 20;
		} else {
			fromDateImageId = R.drawable.calender;
			fromDateImageWidth = 0;

		}

		ImageView calendarImage = new ImageView(context);
		calendarImage.setImageResource(fromDateImageId);

		LinearLayout.LayoutParams calendarImageParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 50);

		calendarImageParams.setMargins(fromDateImageWidth, 30, 10, 0);

		calendarImage.setLayoutParams(calendarImageParams);
		calendarImage.setId(addWorkType);
		calendarImage.setTag(addWorkType + "workFromCal");

		calendarImage.setClickable(true);

		// Both date fields use this size in sp, whereas the labels use a fixed 20 sp.
		int textviewSize = CustomUIDesign.getDynamicTextViewSize();

		final TextView workFordateET = new TextView(context);

		LinearLayout.LayoutParams editTextParams12 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The negative left margin tucks the field 10 px toward its image, and the 10 px padding
		// moves the text back in.
		editTextParams12.setMargins(-10, 30, 0, 0);
		workFordateET.setLayoutParams(editTextParams12);
		workFordateET.setId(addWorkType);
		workFordateET.setPadding(10, 0, 0, 0);
		workFordateET.setBackgroundColor(Color.parseColor("#FFFFFF"));
		workFordateET.setTextColor(Color.parseColor("#323232"));
		workFordateET.setTag(addWorkType + "fromCalendarWorkType");

		workFordateET.setBackgroundResource(R.drawable.cust_edittext);
		workFordateET.setTextSize(TypedValue.COMPLEX_UNIT_SP, textviewSize);
		workFordateET.setClickable(true);

		// To

		TextView toText = new TextView(context);

		LinearLayout.LayoutParams toTextParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		toText.setLayoutParams(toTextParams);
		toText.setId(addWorkType);
		toTextParams.setMargins(0, 30, 0, 0);

		toText.setTag(addWorkType + "workTypeTo");

		toText.setText("To");
		toText.setGravity(Gravity.CENTER);
		toText.setTextColor(context.getResources().getColor(R.color.TextView));
		toText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// Left margin for the To image: 45 px on tablets and 30 px otherwise.
		int img = 0;
		if (AppConstants.isTablet(context))

			img = 45;
		else
			img = 30;
		ImageView toCalendarImage = new ImageView(context);
		toCalendarImage.setImageResource(fromDateImageId);
		String imageTag = "workToCal";

		LinearLayout.LayoutParams toCalendarImageParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, 50);

		toCalendarImageParams.setMargins(img, 30, 10, 0);

		toCalendarImage.setLayoutParams(toCalendarImageParams);

		toCalendarImage.setId(addWorkType);
		toCalendarImage.setTag(addWorkType + imageTag);
		toCalendarImage.setClickable(true);

		final TextView toCalendar = new TextView(context);

		LinearLayout.LayoutParams editTextParamsTo = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The -15 px left margin pulls the To field toward its image; unlike the From field it has
		// no padding.
		editTextParamsTo.setMargins(-15, 30, 0, 0);
		toCalendar.setLayoutParams(editTextParamsTo);
		toCalendar.setId(addWorkType);

		toCalendar.setPadding(0, 0, 0, 0);
		toCalendar.setBackgroundColor(Color.parseColor("#FFFFFF"));
		toCalendar.setTextColor(Color.parseColor("#323232"));
		toCalendar.setTag(addWorkType + "workTypeCalendarTo");

		toCalendar.setTextSize(TypedValue.COMPLEX_UNIT_SP, textviewSize);
		toCalendar.setBackgroundResource(R.drawable.cust_edittext);

		toCalendar.setClickable(true);

		// Header line: the label, then the trash button, which sits at the bottom of the line
		// because of its gravity.
		LinearLayout layout2 = new LinearLayout(context);

		layout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		layout2.setOrientation(LinearLayout.HORIZONTAL);
		layout2.setTag(addWorkType + "relativeLayoutChild");

		final ImageButton buttonRemove = new ImageButton(context);
		buttonRemove.setId(addWorkType);
		buttonRemove.setBackgroundResource(R.drawable.trash);
		LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnParams.setMargins(10, 0, 0, 5);
		btnParams.gravity=Gravity.BOTTOM;
		buttonRemove.setLayoutParams(btnParams);
		buttonRemove.setTag(addWorkType + "delImgBtn");

		layout2.addView(workTypeLabel);
		layout2.addView(buttonRemove);

		// The From image and field open the picker for the From field; the To image and field use
		// showDatePickerDialogWT for the To field.
		calendarImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialogWF(v, workFordateET);
			}
		});
		toCalendarImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showDatePickerDialogWT(v, toCalendar);
			}
		});
		// Tapping the To field opens the picker, then makes the field focusable and gives it
		// focus.
		toCalendar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("to >>> clicked");
				showDatePickerDialogWT(v, toCalendar);
				toCalendar.setFocusable(true);
				toCalendar.setFocusableInTouchMode(true);
				toCalendar.requestFocus();
			}
		});
		// Tapping the From field does the same for the From field.
		workFordateET.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("form >>> clicked");
				showDatePickerDialogWF(v, workFordateET);
				workFordateET.setFocusable(true);
				workFordateET.setFocusableInTouchMode(true);
				workFordateET.requestFocus();
			}
		});

		fromDate.addView(myTextView);
		fromDate.addView(calendarImage);
		fromDate.addView(workFordateET);

		toObject.addView(toText);
		toObject.addView(toCalendarImage);
		toObject.addView(toCalendar);

		// The trash handler casts by the positions fixed here: 0 header (label, button), 1
		// spinner, 2 From line, 3 To line, each line ordered label, image, field. Reordering makes
		// those casts fail.
		linearLayout.addView(layout2);
		linearLayout.addView(workTypeSpinner);
		linearLayout.addView(fromDate);
		linearLayout.addView(toObject);
		dynamicWorktype.addView(linearLayout);

		buttonRemove.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Two getParent calls climb from the button through the header to the whole row.
				dynamicWorktype.removeView((View) v.getParent().getParent());

				System.out.println(((View) v.getParent().getParent()).getTag());
				// Counted after the removal, so it equals the rows left; because it is saved
				// before the loop, the next add numbers its row count + 1.
				int dynamiCount = dynamicWorktype.getChildCount();
				System.out.println(dynamiCount);
				addWorkType = dynamiCount;
				clickPreferences.edit().putString("addWork", String.valueOf(addWorkType)).commit();
				// Renumber the tags of the remaining rows
				for (int i = 1; i <= dynamiCount; i++) {
					// Index i-1 gets number i, so deleting row 1 of 3 turns the rows tagged 2 and
					// 3 into 1 and 2.
					LinearLayout layout = (LinearLayout) dynamicWorktype
							.getChildAt(i - 1);
					LinearLayout linearLayout = (LinearLayout) layout.getChildAt(0);
					TextView textView2 = (TextView) linearLayout.getChildAt(0);
					ImageButton deleteImageButton = (ImageButton) linearLayout
							.getChildAt(1);
					Spinner workTypeSpinner = (Spinner) layout.getChildAt(1);

					LinearLayout linearLayout3 = (LinearLayout) layout.getChildAt(2);
					LinearLayout linearLayout4 = (LinearLayout) layout.getChildAt(3);

					TextView fromWorkType = (TextView) linearLayout3.getChildAt(0);
					ImageView calendarImage = (ImageView) linearLayout3.getChildAt(1);
					TextView workFordateET = (TextView) linearLayout3
							.getChildAt(2);

					TextView toWorkType = (TextView) linearLayout4.getChildAt(0);
					ImageView toCalendarImage = (ImageView) linearLayout4.getChildAt(1);
					TextView toCalendar = (TextView) linearLayout4
							.getChildAt(2);

					// The renumbered row keeps the same tag forms that new rows are created with.
					layout.setTag(i + "linearLayoutParent");
					linearLayout.setTag(i + "relativeLayoutChild");
					deleteImageButton.setTag(i + "delImgBtn");
					linearLayout3.setTag(i + "linearLayoutChild2");
					linearLayout4.setTag(i + "linearLayoutChild3");

					textView2.setTag(i + "workType");
					workTypeSpinner.setTag(i + "workTypeSpinner");
					fromWorkType.setTag(i + "fromWorkType");
					calendarImage.setTag(i + "workFromCal");
					workFordateET
							.setTag(i + "fromCalendarWorkType");

					toWorkType.setTag(i + "workTypeTo");
					toCalendarImage.setTag(i + "workToCal");
					toCalendar.setTag(i + "workTypeCalendarTo");

				}

			}
		});

	}
	
	/**
	 * Each call builds a new CustomCalendar given the target field and shows it under tag
	 * datePicker through the stored manager.
	 */
	public void showDatePickerDialogWF(View v, TextView workFormDate) {
		CustomCalendar newFragment = new CustomCalendar(context, workFormDate);
		newFragment.show(fragManager, "datePicker");
	}

	/**
	 * Works like showDatePickerDialogWF and is called for the To field.
	 */
	public void showDatePickerDialogWT(View v, TextView workToDate) {
		CustomCalendar newFragment = new CustomCalendar(context, workToDate);
		newFragment.show(fragManager, "datePicker");
	}

}
