/*
 * Adds one editable productivity row to a container layout on each click, and removes and
 * renumbers rows when a row's delete button is clicked. Each row holds a work-type dropdown, a
 * volume field, an hours field and a delete button. onClick builds the row's nested layouts, tags
 * every view with the current row number plus a fixed suffix, and appends the row to the
 * container. The row counter is one field shared by the add handler and every delete handler, and
 * after each change it is also written to shared preferences. The delete handler finds remaining
 * rows' views by child index, so it depends on the order in which onClick adds them.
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
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.GlobalRefDataUtil;

import java.lang.reflect.Type;
import java.util.List;

public class AddProductivityButtonClickListener implements View.OnClickListener{
	Context context;
	LinearLayout dynamicProductivity;
	/**
	 * Shared by onClick and by every delete handler created in it, because the anonymous listeners
	 * write this field directly rather than a copy.
	 */
	int addProductivity;
	FragmentManager fragManager;
	/**
	 * Built in the constructor, once context has been set.
	 */
	GlobalRefDataUtil grdUtil;
	Gson gson = new Gson();
	final Type type = new TypeToken<List<GlobalRefDataDTO>>() {}.getType();
	
	/**
	 * The addProductivity argument is the starting row count; the first click builds row
	 * addProductivity + 1.
	 */
	public AddProductivityButtonClickListener(Context context, LinearLayout dynamicProductivity,
			int addProductivity, FragmentManager fragManager) {
		super();
		this.context = context;
		this.grdUtil = new GlobalRefDataUtil(context);
		this.dynamicProductivity = dynamicProductivity;
		this.addProductivity = addProductivity;
		this.fragManager= fragManager;
	}

	@Override
	public void onClick(View v) {
		// The counter is per listener instance; it rises here and is lowered again when a row is
		// deleted, so a new row's tag number follows the current row count.
		addProductivity++;
		
		//To store the click counts of add productivity button into shared preference
		SharedPreferences.Editor editor=context.getSharedPreferences("addProductivityTypeClicks", Context.MODE_PRIVATE).edit();
		// The count is stored as a string, so readers get text back and must parse it. commit
		// writes synchronously, so the stored value already matches the field before the row is
		// built.
		editor.putString("addProductivity", String.valueOf(addProductivity));
		editor.commit();
		
		//Creating Productivity tab parent linear layout
		LinearLayout ln_hoz_1= new LinearLayout(context);
		LinearLayout.LayoutParams lp_hoz_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp_hoz_1.setMargins(0, 40, 0, 0);
		ln_hoz_1.setLayoutParams(lp_hoz_1);
		ln_hoz_1.setOrientation(LinearLayout.VERTICAL);
		// Tags join the row number and a fixed suffix: with the counter at 2 this row is tagged
		// "2linearLayoutParent".
		ln_hoz_1.setTag(addProductivity+"linearLayoutParent");
		
		LinearLayout ln_hoz= new LinearLayout(context);
		LinearLayout.LayoutParams lp_hoz = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ln_hoz.setLayoutParams(lp_hoz);
		ln_hoz.setOrientation(LinearLayout.HORIZONTAL);
		ln_hoz.setTag(addProductivity+"linearLayoutChild1");
	   
		//Creating WorkType Text View
		TextView workType_txtview= new TextView(context);
		LinearLayout.LayoutParams label_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		label_layoutParams.setMargins(0, 30, 0, 0);
		workType_txtview.setLayoutParams(label_layoutParams);
		// Every view in the row gets the row number as its id, and ids are never renumbered on
		// delete, so within a row only the tags tell the views apart.
		workType_txtview.setId(addProductivity);
		workType_txtview.setTag(addProductivity+"productivityWorkType");
		workType_txtview.setText("Work type");
		workType_txtview.setTextColor(context.getResources().getColor(R.color.TextView));
		workType_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		
		//Work Type Spinner
		Spinner workType_spinner =new Spinner(context,Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams workTypeSpinner_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		workTypeSpinner_layoutParams.setMargins(0, 0, 0, 0);
		workType_spinner.setLayoutParams(workTypeSpinner_layoutParams);
		workType_spinner.setId(addProductivity);
		workType_spinner.setTag(addProductivity+"productivityWorkTypeSpinner");
		// The reference-data request is a JSON-serialised language object fixed to English.
		// getIEWorkType turns it into the list of work types the dropdown shows.
		LanguageDTO languageDto= new LanguageDTO();
		languageDto.setLanguage("English");
		languageDto.setLanguageCode("ENG");
		String languageDtoJson=gson.toJson(languageDto);
		 final List<GlobalRefDataDTO> ieWorkTypeList=grdUtil.getIEWorkType(languageDtoJson);
		// spinner_item renders the closed dropdown, while custom_spinner renders each entry in the
		// open list.
		final 	ArrayAdapter<GlobalRefDataDTO> wt_dataAdapter = new GRDListAdapter(context,R.layout.spinner_item,ieWorkTypeList);
		wt_dataAdapter.setDropDownViewResource(R.layout.custom_spinner);
		workType_spinner.setAdapter(wt_dataAdapter);
		workType_spinner.setFocusable(true);
		workType_spinner.setBackgroundResource(R.drawable.custom_spinner);
		workType_spinner.setFocusableInTouchMode(true);
		// Requesting focus on each add moves focus to the newly built row's dropdown.
		workType_spinner.requestFocus();
		
		// Both input fields take their text size from CustomUIDesign, while the labels use a fixed
		// 20sp.
		int dynamicTxtviewSize=CustomUIDesign.getDynamicTextViewSize();
		//Adding Layout for the hours input
		LinearLayout ln_hoz_2= new LinearLayout(context);
		LinearLayout.LayoutParams lp_hoz_2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp_hoz_2.setMargins(0, 20, 0, 0);
		ln_hoz_2.setLayoutParams(lp_hoz_2);
		ln_hoz_2.setTag(addProductivity+"linearLayoutChild2");
		ln_hoz_2.setOrientation(LinearLayout.HORIZONTAL);
	
		//Creating volume text view
		TextView volume_txtview= new TextView(context);
		LinearLayout.LayoutParams volume_txtview_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		volume_txtview.setLayoutParams(volume_txtview_layoutParams);
		volume_txtview.setId(addProductivity);
		volume_txtview.setTag(addProductivity+"productivityVolume");
		// Margins set after setLayoutParams still take effect, because the view holds this same
		// params object.
		volume_txtview_layoutParams.setMargins(0, 30, 0, 0);
		volume_txtview.setText("No of Doors");
		volume_txtview.setTextColor(context.getResources().getColor(R.color.TextView));
		volume_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		 
		 // Volume Edittext
		 EditText vol_input= new EditText(context);
		 // A width of 0 with weight 4.49 lets the field take the leftover width of its horizontal
		 // row; as the only child, it fills the row.
		 LinearLayout.LayoutParams vol_lp_Et = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,4.49f);
		 vol_input.setLayoutParams(vol_lp_Et);
		 // The keyboard is numeric with a decimal point. With the 5-character length filter below,
		 // 12.50 fits but 123.45 is cut off at the fifth character.
		 vol_input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		 vol_input.setId(addProductivity);
		 vol_input.setTag(addProductivity+"productivityVolumeInput");
		 vol_input.setPadding(10, 0, 0, -3);
		 vol_input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
		 vol_input.setEms(10);
		 vol_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTxtviewSize);
		 vol_input.setBackgroundResource(R.drawable.cust_edittext);
		 vol_input.setTextColor(Color.parseColor("#323232"));
		 vol_input.setSingleLine(true);
		 
		//Creating Hours text view
		TextView hours_txtview= new TextView(context);
		LinearLayout.LayoutParams hours_txtview_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		hours_txtview.setLayoutParams(hours_txtview_layoutParams);
		hours_txtview.setId(addProductivity);
		hours_txtview.setTag(addProductivity+"productivityHours");
		hours_txtview_layoutParams.setMargins(0, 30, 0, 0);
		hours_txtview.setText("Hours per day");
		hours_txtview.setTextColor(context.getResources().getColor(R.color.TextView));
		hours_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		hours_txtview.setClickable(true);
		
		//Hours Edittext
		EditText hours_input= new EditText(context);
		LinearLayout.LayoutParams hours_lp_Et = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,4.49f);
		hours_input.setLayoutParams(hours_lp_Et);
		hours_input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		hours_input.setId(addProductivity);
		hours_input .setTag(addProductivity+"productivityHoursInput");
		hours_input.setPadding(10, 0, 0, -3);
		hours_input.setEms(10);
		hours_input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
		hours_input.setTextSize(TypedValue.COMPLEX_UNIT_SP, dynamicTxtviewSize);
		hours_input.setBackgroundResource(R.drawable.cust_edittext);
		hours_input.setTextColor(Color.parseColor("#323232"));
		hours_input.setSingleLine(true);
		
		 //Creating Parent Liner Layout For delete button to set at right side of the labels
		LinearLayout lnhz_parent= new LinearLayout(context);
		LinearLayout.LayoutParams lnhz_parent_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lnhz_parent.setLayoutParams(lnhz_parent_lp);
		lnhz_parent.setOrientation(LinearLayout.HORIZONTAL);
		lnhz_parent.setTag(addProductivity+"relativeLayoutChild");
		
		//Creating delete button to delete the Productivity type
		ImageButton deleteWorkType_btn= new ImageButton(context);
		deleteWorkType_btn.setId(addProductivity);
		deleteWorkType_btn.setBackgroundResource(R.drawable.trash);
		LinearLayout.LayoutParams deleteWorkType_btn_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		deleteWorkType_btn_lp.setMargins(10, 0, 0, 5);
		// Bottom gravity lines the trash icon up with the bottom edge of the label beside it.
		deleteWorkType_btn_lp.gravity= Gravity.BOTTOM;
		deleteWorkType_btn.setLayoutParams(deleteWorkType_btn_lp);
		deleteWorkType_btn.setTag(addProductivity+"delImgBtn");
		
		//Adding work type label and delete button side by side
		lnhz_parent.addView(workType_txtview);
		lnhz_parent.addView(deleteWorkType_btn);
		 
		//Adding volume and hours inputs to their layouts
		ln_hoz.addView(vol_input);
		ln_hoz_2.addView(hours_input);
	
		// Children are added in a fixed order: label row, dropdown, volume label, volume row,
		// hours label, hours row. The delete handler reads them back at indexes 0 to 5, so
		// changing this order breaks its casts.
		ln_hoz_1.addView(lnhz_parent);
		ln_hoz_1.addView(workType_spinner);
		ln_hoz_1.addView(volume_txtview);
		ln_hoz_1.addView(ln_hoz);
		ln_hoz_1.addView(hours_txtview);
		ln_hoz_1.addView(ln_hoz_2);
	  
		//Adding the child parent layout to dynamic parent linear layout
		  dynamicProductivity.addView(ln_hoz_1);
		  
		//Delete Button action listener
			deleteWorkType_btn.setOnClickListener(new View.OnClickListener() {

				// A new handler is made for each row, and it removes the row that contains the
				// clicked button. The button's parent is the label row, and that row's parent is
				// the whole row layout.
				@Override
				public void onClick(View arg0) {
						System.out.println(((View) arg0.getParent().getParent()).getTag());
						
						//Delete nested views
						dynamicProductivity.removeView((View) arg0.getParent().getParent());
						// Lowering the shared counter keeps the next add's number one above the
						// row count. For example, with rows 1 to 3 shown, deleting row 2 leaves
						// the counter at 2, and the next add builds row 3.
						addProductivity--;
						SharedPreferences.Editor delEditor=context.getSharedPreferences("addProductivityTypeClicks", Context.MODE_PRIVATE).edit();
						delEditor.putString("addProductivity", String.valueOf(addProductivity));
						delEditor.commit();
						// This is counted after the removal, so the loop visits only the rows that
						// remain.
						int rowCount=dynamicProductivity.getChildCount();
						System.out.println(rowCount);
						//Reassigning the tags of the remaining rows
						int linearLayoutParentNestedRowCount=1;
						for(int i=1;i<=rowCount;i++)
							{
							// linearLayoutParentNestedRowCount moves in step with i, so this reads
							// child i - 1. The casts below assume each child of the container was
							// built by onClick with the same child order.
							LinearLayout subParent=(LinearLayout) dynamicProductivity.getChildAt(linearLayoutParentNestedRowCount-1);
							LinearLayout subLayout1=(LinearLayout) subParent.getChildAt(0);
							TextView txtview_workType=(TextView) subLayout1.getChildAt(0);
							ImageButton deleteImgBtn=(ImageButton) subLayout1.getChildAt(1);
							Spinner SpinnerWorkType=(Spinner) subParent.getChildAt(1);
							TextView txtview_volume=(TextView) subParent.getChildAt(2);
							LinearLayout subLayout2=(LinearLayout) subParent.getChildAt(3);
							EditText editTxtVolume=(EditText) subLayout2.getChildAt(0);
							TextView txtview_hours=(TextView) subParent.getChildAt(4);
							LinearLayout subLayout3=(LinearLayout) subParent.getChildAt(5);
							EditText editTxtHours=(EditText) subLayout3.getChildAt(0);
							
							
										// The renamed tags use the same names as at creation
										// (the row "linearLayoutParent", the label row
										// "relativeLayoutChild", the volume row
										// "linearLayoutChild1", the hours row
										// "linearLayoutChild2").
										subParent.setTag(i+"linearLayoutParent");
										subLayout1.setTag(i+"relativeLayoutChild");
										deleteImgBtn.setTag(i+"delImgBtn");
										subLayout2.setTag(i+"linearLayoutChild1");
										subLayout3.setTag(i+"linearLayoutChild2");
										txtview_workType.setTag(i+"productivityWorkType");
										SpinnerWorkType.setTag(i+"productivityWorkTypeSpinner");
										txtview_volume.setTag(i+"productivityVolume");
										editTxtVolume.setTag(i+"productivityVolumeInput");
										txtview_hours.setTag(i+"productivityHours");
										editTxtHours.setTag(i+"productivityHoursInput");
										
										// When the loop ends, tags run from 1 to rowCount in
										// screen order. A row tagged 3 before row 2 was deleted is
										// now tagged 2.
										linearLayoutParentNestedRowCount++;

										
									}

							
						}
				
			
			});
		
		
	}

	
	
}
