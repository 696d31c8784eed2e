/*
 * Handles a click that, once the coupon fragment accepts its inputs, inserts a new denomination
 * row at the top of the given container. Each row holds a denomination spinner and a coupon count
 * field, both disabled, plus a trash button. The new row is filled from values stored in the
 * "prevCountDetails" and "prevDenomDetails" preferences, and the coupon fragment then recomputes
 * its total. The trash button reports the removed value to the coupon fragment, deletes the row
 * and retags the rest by screen position. The row count is saved under "addDenominationsClicks"
 * after every add and delete.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.Fragments.AddCouponFragment;
import com.quavedex.Fragments.ViewPagerAdapter;
import com.quavedex.adapter.TenantCouponDenominationAdapter;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.coordinator.R;
import com.quavedex.utils.DatabaseOperations;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class AddDynamicDenominationClickListener implements View.OnClickListener {

	/**
	 * Running row number; each new row's views take it as id and tag prefix, and each delete
	 * lowers it.
	 */
	int addDenom;
	/**
	 * Points at the most recently built row's field; each add replaces it, and setStatdenom writes
	 * into whichever row it references.
	 */
	EditText countEditText;
	Spinner denomSpinner;
	/**
	 * Denomination selected in the row most recently deleted.
	 */
	TenantCouponDenominationDTO deldenom;
	Gson gson = new Gson();
	final Type type = new TypeToken<List<TenantCouponDenominationDTO>>() {}.getType();
	LinearLayout linearLayout;
	FragmentManager fragManager;
	ViewPagerAdapter pagerAdapter;
	boolean fromAddCouponFragment;
	Fragment fragment;
	SharedPreferences couponPref;
	Map<String,String> mapCouponPref;
	
	TextWatcher tw;
	/**
	 * Editor opened on the add path and reused by every row's delete handler, so each delete
	 * writes to the "addDenominationsClicks" preferences.
	 */
	SharedPreferences.Editor editor ;
	int dynCountOfDen;
	
	public AddDynamicDenominationClickListener(Fragment fragment, LinearLayout linearLayout, int addDenom,
			FragmentManager fragManager, boolean fromAddCouponFragment) {
		super();
		this.fragment = fragment;
		this.linearLayout = linearLayout;
		this.addDenom = addDenom;
		this.fragManager = fragManager;
		this.fromAddCouponFragment = fromAddCouponFragment;
	}
	
	
	
	/**
	 * Fills the newest row from saved state: the count from "prevCountDetails" key "count" and the
	 * spinner position from "prevDenomDetails" key "DenominationDTO", both stored as strings.
	 * Nothing is set when the count is missing or empty, or when the coupon fragment's validation
	 * fails. Example: count "4" with position "2" selects the third denomination and shows 4. A
	 * non-numeric value throws NumberFormatException.
	 */
	private void setStatdenom() {
		couponPref = fragment.getActivity().getSharedPreferences("prevCountDetails", Context.MODE_PRIVATE);
		mapCouponPref = (Map<String,String>) couponPref.getAll();
		
		int countCoupon = 0;
		
		if(mapCouponPref.get("count") != null && !mapCouponPref.get("count").isEmpty()) {
			countCoupon = Integer.parseInt(mapCouponPref.get("count"));
			
			
			SharedPreferences prefs = fragment.getActivity().getSharedPreferences("prevDenomDetails", Context.MODE_PRIVATE);
			Map<String,?> keys = prefs.getAll();

			pagerAdapter = new ViewPagerAdapter(fragManager);

			pagerAdapter.getFragment(0);

			// The coupon fragment is taken from position 0 of a pager adapter built over the same
			// fragment manager.
			AddCouponFragment adfragment = (AddCouponFragment) pagerAdapter.getFragment(0);
			
			if (adfragment.validateInputs(fragment.getActivity())) {
			String dynamicDenominaTag = "DenominationDTO";

			denomSpinner.setSelection(Integer.parseInt((String) keys.get(dynamicDenominaTag)));
		
			countEditText.setText(String.valueOf(countCoupon));
			// The total is recomputed only after both the spinner and the count are set, so it
			// includes this row.
			adfragment.updateTheSum();
		}}
	}



	@Override
	public void onClick(View v) {
		pagerAdapter = new ViewPagerAdapter(fragManager);

		pagerAdapter.getFragment(0);

		AddCouponFragment couponFrag = (AddCouponFragment) pagerAdapter.getFragment(0);
		// Nothing is added unless the coupon fragment accepts its current inputs; in that case the
		// counter and preferences are left unchanged.
		if (couponFrag.validateInputs(fragment.getActivity())) {
			addDenom++;

			System.out.println("in Denominations add click = " + addDenom);
			
			SharedPreferences prefs = fragment.getActivity().getSharedPreferences("addDenominationsClicks", Context.MODE_PRIVATE);
			this.editor = prefs.edit();
			// Saved as a string before the row is built, so the stored count already includes the
			// row about to appear.
			editor.putString("addDenom",String.valueOf(addDenom));
			editor.commit();

			// Vertical container LinearLayout

			LinearLayout linearLayout = new LinearLayout(fragment.getActivity());

			LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayoutParam.setMargins(0, 10, 0, 0);

			linearLayout.setLayoutParams(linearLayoutParam);
			linearLayout.setOrientation(LinearLayout.VERTICAL);

			linearLayout.setTag(addDenom + "linearLayout");

			// Denominations Spinner
			denomSpinner = new Spinner(fragment.getActivity(), Spinner.MODE_DIALOG);

			/*
			 * LayoutParams(int width, int height, float weight) Creates a
			 * LayoutParams with the specified size and weight.
			 * 
			 * The weights share the row between the spinner, the count
			 * EditText and the delete button.
			 */
			LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(0, 70, 1.6f);
			// With widths of 0, the weights split the row: 1.6 + 1.4 + 0.2 = 3.2, so the spinner
			// gets 50%, the count about 44% and the button about 6% of the width left after
			// margins. Height 70 is in pixels.
			spinnerParams.setMargins(0, 0, 30, 0);

			denomSpinner.setLayoutParams(spinnerParams);
			// Disabled so the user cannot change the selection; its value is set by setStatdenom.
			denomSpinner.setEnabled(false);
			denomSpinner.setBackgroundResource(R.drawable.cust_edittext);
			denomSpinner.setId(addDenom);
			denomSpinner.setTag(addDenom + "denominationsSpinner");

			List<TenantCouponDenominationDTO> tenantCouponDenominationDTO = DatabaseOperations.getDenominations();

			TenantCouponDenominationAdapter denominationAdapter = new TenantCouponDenominationAdapter(
					fragment.getActivity(), R.layout.spinner_item, tenantCouponDenominationDTO);
			denominationAdapter.setDropDownViewResource(R.layout.custom_spinner);
			denomSpinner.setAdapter(denominationAdapter);
			denomSpinner.setFocusable(true);
			denomSpinner.setFocusableInTouchMode(true);
			denomSpinner.requestFocus();

			// Coupon count EditText

			countEditText = new EditText(fragment.getActivity());
			LinearLayout.LayoutParams countEditTextParams = new LinearLayout.LayoutParams(0, 70, 1.4f);
			countEditTextParams.setMargins(10, 0, 10, 0);
			countEditTextParams.gravity = Gravity.BOTTOM;

			countEditText.setLayoutParams(countEditTextParams);
			countEditText.setEnabled(false);
			countEditText.setId(addDenom);
			// A numeric input type matches the Integer.parseInt read of this field in the delete
			// handler.
			countEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
			countEditText.setTag(addDenom + "couponsInput");
			countEditText.setPadding(0, 0, 0, -3);
			countEditText.setEms(10);
			countEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
			countEditText.setBackgroundResource(R.drawable.cust_edittext);
			countEditText.setTextColor(Color.parseColor("#333333"));
			countEditText.setSingleLine(true);

			// Row holding the spinner, the count and the delete button

			LinearLayout relativeLayoutChild = new LinearLayout(fragment.getActivity());

			LinearLayout.LayoutParams relativeLayoutChildParam = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			relativeLayoutChild.setLayoutParams(relativeLayoutChildParam);
			relativeLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
			relativeLayoutChild.setTag(addDenom + "relativeLayoutChild");

			// Delete image part
			ImageButton imageButton = new ImageButton(fragment.getActivity());

			imageButton.setId(addDenom);
			imageButton.setBackgroundResource(R.drawable.trash);

			LinearLayout.LayoutParams imageButtonParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
					.2f);
			imageButtonParam.setMargins(0, 0, 0, 5);
			imageButtonParam.gravity = Gravity.BOTTOM;

			imageButton.setLayoutParams(imageButtonParam);

			imageButton.setTag(addDenom + "delImgBtn");

			// Row order is spinner, count, button; the retagging loop reads them at indices 0, 1
			// and 2.
			relativeLayoutChild.addView(denomSpinner);
			relativeLayoutChild.addView(countEditText);
			relativeLayoutChild.addView(imageButton);

			linearLayout.addView(relativeLayoutChild);

			// Adding the new row to the top of the main parent layout

			this.linearLayout.addView(linearLayout, 0);
			
			// Setting count and denomination from previous stored values
			setStatdenom();
			
			imageButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The counter is lowered and saved first, through the editor kept from the add
					// path.
					addDenom -= 1;

				
					editor.putString("addDenom",String.valueOf(addDenom));
					editor.commit();
				
					View parentDelImage = (View) v.getParent().getParent();

					String str = (String) ((View) v.getParent().getParent()).getTag();
					System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ parent tagggg...." + str);

					// The number is everything before the first "l", which works because the tag
					// is the number followed by "linearLayout". For example, "3linearLayout" gives
					// 3.
					String Idstr = str.substring(0, str.indexOf("l"));
					System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ id from string..." + Idstr);
					int idParent = Integer.parseInt(Idstr);
					
					// 1 - Subtract the deleted row's value from the total

					Spinner spinnerDenom = (Spinner) parentDelImage.findViewWithTag(idParent + "denominationsSpinner");

					EditText editTextNumber = (EditText) parentDelImage
							.findViewWithTag(idParent + "couponsInput");

					deldenom = (TenantCouponDenominationDTO) spinnerDenom.getSelectedItem();

					// The coupon fragment is told only when a denomination is selected and a count
					// was entered. The removed value is denomination times count, e.g. 50 × 4 =
					// 200.0, passed with the row number, denomination and count.
					if (deldenom != null) {
						Double spinnerDelValue = Double.parseDouble(deldenom.getDenomination().toString());

						if (!editTextNumber.getText().toString().isEmpty()) {
							int numberDelValue = Integer.parseInt(editTextNumber.getText().toString());

							Double sumDelValue = spinnerDelValue * numberDelValue;

							AddDynamicDenominationClickListener.this.pagerAdapter = new ViewPagerAdapter(fragManager);
							
							pagerAdapter.getFragment(0);
							
							AddCouponFragment adfragment = (AddCouponFragment) pagerAdapter.getFragment(0);
							
							adfragment.onDeleteOfADenom(sumDelValue,idParent,spinnerDelValue,numberDelValue);
							
						}

					}

					
					
					// 2 - View needs to be removed

					AddDynamicDenominationClickListener.this.linearLayout.removeView(parentDelImage);

					// 3 - Tags for each layout need to be updated

					int denominationRowCount = AddDynamicDenominationClickListener.this.linearLayout.getChildCount();
					System.out.println(denominationRowCount);

					// Rows are renumbered from the top starting at 1, so after a delete the tags
					// run 1 to n in screen order. Each child must have the container, row and
					// three-view layout built above, or the casts fail.
					for (int i = 1; i <= denominationRowCount; i++) {

						LinearLayout linearLayoutParent = (LinearLayout) AddDynamicDenominationClickListener.this.linearLayout.getChildAt(i - 1);
						LinearLayout relativeLayoutChild1 = (LinearLayout) linearLayoutParent.getChildAt(0);

						Spinner spinnerDenom1 = (Spinner) relativeLayoutChild1.getChildAt(0);
						EditText editTextNumber1 = (EditText) relativeLayoutChild1.getChildAt(1);

						ImageButton delImgBtn = (ImageButton) relativeLayoutChild1.getChildAt(2);

						linearLayoutParent.setTag((i) + "linearLayout");
						relativeLayoutChild1.setTag((i) + "relativeLayoutChild");
						delImgBtn.setTag((i) + "delImgBtn");
						spinnerDenom1.setTag((i) + "denominationsSpinner");
						editTextNumber1.setTag((i) + "couponsInput");

					}
				}
			});

		}

	}
	
	
	
	/**
	 * Reads the named file plus ".json" from the app's private files, sizing the buffer from
	 * available() and decoding it as UTF-8. Returns null if opening or reading throws IOException.
	 */
	private String readFromFile(String filename) {

        Log.d("reading..." ,"Reading " + filename + " file");

        try {
            FileInputStream inputStream = fragment.getActivity().openFileInput(filename + ".json");

            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            return new String(buffer, "UTF-8");
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

	
	
}
