/*
 * Builds one more customer-asset entry block inside a given container on each click, and lets the
 * user delete blocks again. The count in addCustomerAssetClick numbers the blocks: every view in a
 * block gets a tag made of that number plus a fixed suffix such as "compostingTypeSpinner". The
 * count is saved to shared preferences on each add. Spinner choices come from DatabaseOperations,
 * and each block's image grid starts with one default picture. Deleting a block removes it and
 * renumbers the tags of the blocks that remain, from 1 upward in container order.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quavedex.adapter.AssetImageAdapter;
import com.quavedex.adapter.TenantAssetAdapter;
import com.quavedex.adapter.UOMListAdapter;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for the add control, and its fields keep state between
 * clicks. The counter grows with each add and shrinks with each delete, and the grid fields are
 * replaced on every add.
 */
public class AddAssetCustomerListener implements OnClickListener{

	
	Context context;
	/**
	 * Container that receives each new block. The delete handler expects every child of it to have
	 * the block layout built in onClick.
	 */
	LinearLayout dynamicCustAsset;
	/**
	 * Number of the most recently added block. It starts at the constructor value, is raised by
	 * one before a block is built, and is lowered by one when a block is deleted.
	 */
	int addCustomerAssetClick;
	/**
	 * Reassigned on every click, so this field and the two after it refer only to the grid and
	 * image list of the last block built.
	 */
	MyGridView gridView;
	List<Bitmap> bitmapList;
	AssetImageAdapter imageAdapter;
	ExifInterface ei = null;
	int orientation = 0;
	/*To bind Java Object with Json Representation*/
	Gson gson = new Gson();
    /*Default Asset Image*/
	Bitmap defaultAssetPic = null;
	
	/**
	 * Takes the starting count so numbering can continue after blocks that already exist; nothing
	 * is built until onClick runs.
	 */
	public AddAssetCustomerListener(Context context, LinearLayout dynamicCustAsset, int addCustomerAssetClick) {
		this.context = context;
		this.dynamicCustAsset = dynamicCustAsset;
		this.addCustomerAssetClick = addCustomerAssetClick;
	}

	/**
	 * Builds one complete block per call: it creates the views, nests them in a fixed order and
	 * appends the block to the container, then wires the character counter and the delete button.
	 * The child order set near the end must match the indices the delete handler reads.
	 */
	@Override
	public void onClick(View v) {
		
		// A fresh list for each block, so the new grid gets its own images instead of sharing the
		// previous block's list.
		bitmapList = new ArrayList<Bitmap>();
		// Decoded again on every click, so each block's first grid item is its own Bitmap of the
		// upload picture.
		defaultAssetPic = BitmapFactory.decodeResource(context.getResources(),R.drawable.uploadasset);
		// Raised before any view is created, so every tag in this block carries the new number;
		// e.g. a count of 2 becomes 3 and the tags read "3compostingType", "3delImgBtn" and so on.
		addCustomerAssetClick += 1;
		SharedPreferences addCustSP = context.getSharedPreferences("addCustomerAssetClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor addcustASPEditor = addCustSP.edit();
		addcustASPEditor.putString("addCustomerAssets", String.valueOf(addCustomerAssetClick));
		// commit writes synchronously, and the count is stored as a string, so readers must parse
		// it back to an int.
		addcustASPEditor.commit();
		
		/*Text size used for the dynamically added inputs*/
		int margeTop = CustomUIDesign.getDynamicTextViewSize();
		
		/*Add Parent LinearLayout*/
		LinearLayout linearLayout = new LinearLayout(context);
		LayoutParams linearLayoutParent = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearLayoutParent.setMargins(0, 40, 0, 0);
		linearLayout.setLayoutParams(linearLayoutParent);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		// The delete handler later reads this tag and keeps the digits before the first 'l' to
		// learn the block number.
		linearLayout.setTag(addCustomerAssetClick+"linearLayoutParent");
		
		
		//Add TextView -Composting Type
		TextView compostingType = new TextView(context);
		LayoutParams compostingTypeParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		compostingType.setLayoutParams(compostingTypeParams);
		// Every view in this block gets the same numeric id, so views within a block are told
		// apart by their tags rather than by id.
		compostingType.setId(addCustomerAssetClick);
		compostingType.setTag(addCustomerAssetClick+"compostingType");
		// Margins set after setLayoutParams still take effect, because the view holds this same
		// params object and no layout pass has run yet.
		compostingTypeParams.setMargins(0, 30, 0, 0);
		compostingType.setText("Composting Type");
		compostingType.setTextColor(context.getResources().getColor(R.color.TextView));
		compostingType.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		//Add Spinner -Composting
		Spinner compostingTypeSpinner = new Spinner(context,Spinner.MODE_DIALOG);
		LayoutParams compostingTypeSpinnerParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		compostingTypeSpinnerParams.setMargins(0, 20, 0, 0);
		compostingTypeSpinner.setLayoutParams(compostingTypeSpinnerParams);
		compostingTypeSpinner.setId(addCustomerAssetClick);
		compostingTypeSpinner.setTag(addCustomerAssetClick+"compostingTypeSpinner");
		
		// Choices are read from the local database for the customer equipment asset type, and
		// TenantAssetAdapter shows each TenantAssetMasterDTO using the spinner_item layout.
		List<TenantAssetMasterDTO> spinnerItems = DatabaseOperations.getEquipments("TENANT_ASSET_TYPE.CUSTOMER_EQUIPMENT");		
		TenantAssetAdapter adapter = new TenantAssetAdapter(context,R.layout.spinner_item, spinnerItems);
		adapter.setDropDownViewResource(R.layout.custom_spinner);
		compostingTypeSpinner.setAdapter(adapter);
		compostingTypeSpinner.setFocusable(true);
		compostingTypeSpinner.setBackgroundResource(R.drawable.custom_spinner);
		compostingTypeSpinner.setFocusableInTouchMode(true);
		compostingTypeSpinner.requestFocus();
		
		//Capacity Layout
		TextView assetCapacity = new TextView(context); 
		LayoutParams assetCapacityParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		assetCapacityParams.setMargins(0, 20, 0, 0);
		assetCapacity.setLayoutParams(assetCapacityParams);
		assetCapacity.setId(addCustomerAssetClick);
		assetCapacity.setPadding(10, 0, 0, 0);
		assetCapacity.setTag(addCustomerAssetClick+"assetCapacity");
		assetCapacity.setText(R.string.capacity);
		assetCapacity.setTextColor(context.getResources().getColor(R.color.TextView));
		assetCapacity.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		assetCapacity.setClickable(true);
		
		/*Add EditText - capacity Measurement type and value*/
		/*--*1*********************
		 * EditText - Value*/
		EditText assetCapacityInput = new EditText(context);
		// Width 0 with weight 1 is given to both the value box and the unit spinner, so they split
		// the horizontal row equally.
		LayoutParams assetUsageHrsInputParams = new LayoutParams(
		        0,
		        LayoutParams.WRAP_CONTENT);
		assetUsageHrsInputParams.weight=1;
		assetUsageHrsInputParams.gravity=Gravity.LEFT | Gravity.BOTTOM;
		assetUsageHrsInputParams.setMargins(0, 20, 0, 0);
		assetCapacityInput.setLayoutParams(assetUsageHrsInputParams);
		assetCapacityInput.setPadding(10, 0, 0, 0);
		assetCapacityInput.setId(addCustomerAssetClick);
		assetCapacityInput.setTag(addCustomerAssetClick+"assetCapacityInput");
		assetCapacityInput.setEms(10);
		assetCapacityInput.setTextSize(TypedValue.COMPLEX_UNIT_SP,margeTop);
		assetCapacityInput.setBackgroundResource(R.drawable.cust_edittext);
		assetCapacityInput.setTextColor(Color.parseColor("#333333"));
		assetCapacityInput.setSingleLine(true);
		// Allows at most 7 characters. TYPE_CLASS_NUMBER without the decimal flag asks for a
		// whole-number keyboard.
		assetCapacityInput.setFilters( new InputFilter[] {new InputFilter.LengthFilter(7)});
		assetCapacityInput.setInputType(InputType.TYPE_CLASS_NUMBER);		
		/*--*2*********************
		 * Spinner - Type*/
		Spinner assetCapacitySpinner = new Spinner(context,Spinner.MODE_DIALOG);
		LayoutParams assetCapacitySpinnerParams = new LayoutParams(
				0,
				LayoutParams.WRAP_CONTENT);
		assetCapacitySpinnerParams.weight = 1;
		assetCapacitySpinnerParams.gravity=Gravity.RIGHT;
		compostingTypeSpinnerParams.setMargins(0, 20, 10, 0);
		assetCapacitySpinner.setLayoutParams(assetCapacitySpinnerParams);
		assetCapacitySpinner.setId(addCustomerAssetClick);
		assetCapacitySpinner.setTag(addCustomerAssetClick+"assetCapacitySpinner");
		
		// The unit spinner offers only the units of the volume measurement type.
		List<UomDTO> ceCapacityItems = DatabaseOperations.getAllUOM("MEASUREMENT_TYPE.VOLUME");				
		
		UOMListAdapter ceCapacityItemsAdapter = new UOMListAdapter(context,R.layout.spinner_item, ceCapacityItems);
		ceCapacityItemsAdapter.setDropDownViewResource(R.layout.custom_spinner);
		assetCapacitySpinner.setAdapter(ceCapacityItemsAdapter);
		assetCapacitySpinner.setFocusable(true);
		assetCapacitySpinner.setBackgroundResource(R.drawable.custom_spinner);
		assetCapacitySpinner.setFocusableInTouchMode(true);
		assetCapacitySpinner.requestFocus();
		
		//Units Customer
		TextView customerNoOfUnits = new TextView(context);
		LayoutParams customerNoOfUnitsParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		customerNoOfUnits.setLayoutParams(customerNoOfUnitsParams);
		customerNoOfUnits.setId(addCustomerAssetClick);
		customerNoOfUnits.setTag(addCustomerAssetClick+"noOfUnits");
		customerNoOfUnitsParams.setMargins(0, 20, 0, 0);
		customerNoOfUnits.setText(R.string.noOfUnits);
		customerNoOfUnits.setTextColor(Color.parseColor("#323232"));
		customerNoOfUnits.setTextColor(context.getResources().getColor(R.color.TextView));
		customerNoOfUnits.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		EditText customerNoOfUnitsInput = new EditText(context);
		LayoutParams customerNoOfUnitsInputParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		customerNoOfUnitsInputParams.setMargins(0, 20, 0, 0);
		customerNoOfUnitsInput.setLayoutParams(customerNoOfUnitsInputParams);
		customerNoOfUnitsInput.setPadding(10, 0, 0, 0);
		customerNoOfUnitsInput.setId(addCustomerAssetClick);
		customerNoOfUnitsInput.setTag(addCustomerAssetClick+"noOfUnitsInput");
		customerNoOfUnitsInput.setEms(10);
		customerNoOfUnitsInput.setTextSize(TypedValue.COMPLEX_UNIT_SP,margeTop);
		customerNoOfUnitsInput.setBackgroundResource(R.drawable.cust_edittext);
		customerNoOfUnitsInput.setTextColor(Color.parseColor("#333333"));
		customerNoOfUnitsInput.setSingleLine(true);
		// Unlike the capacity value, the unit count allows a decimal point, and it is still capped
		// at 7 characters.
		customerNoOfUnitsInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		customerNoOfUnitsInput.setFilters( new InputFilter[] {new InputFilter.LengthFilter(7)});

		//Description Text
		TextView customerAssetDecscription = new TextView(context);
		LayoutParams customerAssetDecscriptionParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		customerAssetDecscription.setLayoutParams(customerAssetDecscriptionParams);
		customerAssetDecscription.setId(addCustomerAssetClick);
		customerAssetDecscription.setTag(addCustomerAssetClick+"assetDescription");
		customerAssetDecscriptionParams.setMargins(0, 20, 0, 0);
		customerAssetDecscription.setText("Description");
		customerAssetDecscription.setTextColor(Color.parseColor("#323232"));
		customerAssetDecscription.setTextColor(context.getResources().getColor(R.color.TextView));
		customerAssetDecscription.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		//<!--Remaining Degits Calculator -->
		final TextView textViewDescription = new TextView(context);
		
		// This label is rewritten by the text watcher below, which is why it is declared final:
		// the anonymous class can then capture it.
		LayoutParams textDescriptionParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		textViewDescription.setLayoutParams(textDescriptionParams);
		textViewDescription.setId(addCustomerAssetClick);
		textViewDescription.setTag(addCustomerAssetClick+"textViewDescription");
		textDescriptionParams.setMargins(0, 20, 0, 0);
		textViewDescription.setGravity(Gravity.RIGHT);
		// Shows the string resource text until the first edit, after which the watcher replaces it
		// with the computed remaining count.
		textViewDescription.setText(R.string.characters);
		textViewDescription.setTextColor(context.getResources().getColor(R.color.TextView));
		textViewDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		//Description Input
		final EditText customerAssetDescriptionInput = new EditText(context);
		LayoutParams customerAssetDescriptionInputParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		customerAssetDescriptionInputParams.setMargins(0, 0, 0, 0);
		customerAssetDescriptionInput.setLayoutParams(customerNoOfUnitsInputParams);
		customerAssetDescriptionInput.setPadding(10, 0, 0, 0);
		customerAssetDescriptionInput.setId(addCustomerAssetClick);
		customerAssetDescriptionInput.setTag(addCustomerAssetClick+"descriptionInput");
		customerAssetDescriptionInput.setEms(10);
		customerAssetDescriptionInput.setTextSize(TypedValue.COMPLEX_UNIT_SP,margeTop);
		customerAssetDescriptionInput.setBackgroundResource(R.drawable.cust_edittext);
		customerAssetDescriptionInput.setTextColor(Color.parseColor("#333333"));
		customerAssetDescriptionInput.setMinLines(5);
		// This 500-character cap must stay equal to the 500 used in onTextChanged, or the
		// remaining count shown will not match the real limit.
		customerAssetDescriptionInput.setFilters( new InputFilter[] {new InputFilter.LengthFilter(500)});

		
		
		//Infrastructure Text
		TextView customerTextInfrastructure = new TextView(context);
		LayoutParams customerTextInfrastructureParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		customerTextInfrastructureParams.weight = (float) 0.32;
		customerTextInfrastructure.setLayoutParams(customerTextInfrastructureParams);
		customerTextInfrastructure.setId(addCustomerAssetClick);
		customerTextInfrastructure.setTag(addCustomerAssetClick+"textInfrastructure");
		customerTextInfrastructureParams.setMargins(0, 20, 0, 0);
		customerTextInfrastructure.setText(R.string.infrastructureImage);
		customerTextInfrastructure.setTextColor(context.getResources().getColor(R.color.TextView));
		customerTextInfrastructure.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
		
		/*Add custom gridview*/
		gridView = new MyGridView(context);
		LayoutParams gridViewParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		gridViewParams.setMargins(0, 20, 0, 0);
		gridView.setLayoutParams(gridViewParams);
		gridView.setId(addCustomerAssetClick);
		gridView.setTag(addCustomerAssetClick+"assetImage");
		gridView.setVerticalSpacing(10);
		gridView.setHorizontalSpacing(2);
		gridView.isClickable();
		gridView.setPadding(5,5,5,5);
		// Five columns; the grid starts with a single image, the default upload picture added
		// below.
		gridView.setNumColumns(5);
		gridView.setColumnWidth(25);
		gridView.setGravity(Gravity.CENTER_HORIZONTAL);
		// The default picture is the first and only item in this block's grid when the block is
		// created.
		bitmapList.add(defaultAssetPic);
		// The adapter is built over this block's own bitmapList, which is separate from the list
		// of any earlier block.
		imageAdapter = new AssetImageAdapter(null, context, bitmapList, false, 0, 0);
		gridView.setAdapter(imageAdapter);
		
		//Delete Button
		ImageButton delTrashCustAsset = new ImageButton(context);
		delTrashCustAsset.setId(addCustomerAssetClick);
		delTrashCustAsset.setBackgroundResource(R.drawable.trash);
		LayoutParams delTrashCustAssetParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
	    delTrashCustAssetParams.setMargins(5, 0, 0, 5);
	    delTrashCustAssetParams.gravity = Gravity.BOTTOM;
	    delTrashCustAsset.setLayoutParams(delTrashCustAssetParams);
		// The delete button sits in the heading row, so its parent's parent is the whole block;
		// the delete handler depends on this nesting to find what to remove.
		delTrashCustAsset.setTag(addCustomerAssetClick+"delImgBtn");
	    
		/*Add Child LinearLayout*/
		LinearLayout linearLayoutChild1 = new LinearLayout(context);
		LayoutParams linearLayoutChild1Params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearLayoutChild1.setLayoutParams(linearLayoutChild1Params);
		linearLayoutChild1.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild1.setTag(addCustomerAssetClick+"linearLayoutChild1");
		
		LinearLayout linearLayoutChild2 = new LinearLayout(context);
		LayoutParams linearLayoutChild2Params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearLayoutChild2.setLayoutParams(linearLayoutChild2Params);
		linearLayoutChild2.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild2.setTag(addCustomerAssetClick+"linearLayoutChild2");

	
		LinearLayout linearLayoutChild3 = new LinearLayout(context);
		LayoutParams linearLayoutChild3Params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearLayoutChild3.setLayoutParams(linearLayoutChild3Params);
		linearLayoutChild3.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild3.setTag(addCustomerAssetClick+"linearLayoutChild3");
		
		LinearLayout linearLayoutChild4 = new LinearLayout(context);
		LayoutParams linearLayoutChild4Params = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		linearLayoutChild4.setLayoutParams(linearLayoutChild4Params);
		linearLayoutChild4.setOrientation(LinearLayout.HORIZONTAL);
		linearLayoutChild4.setTag(addCustomerAssetClick+"linearLayoutChild4");
	
		
		
		
		//Adding Child Views to Child-LinearLayout
		linearLayoutChild1.addView(compostingType);
		// The heading and the delete button share one horizontal row, and the delete handler reads
		// them at indices 0 and 1 of that row.
		linearLayoutChild1.addView(delTrashCustAsset);
		linearLayoutChild2.addView(textViewDescription);
		linearLayoutChild3.addView(assetCapacityInput);
		linearLayoutChild3.addView(assetCapacitySpinner);
		linearLayoutChild4.addView(gridView);
		/*End*/
		
		//Adding Child views to Parent-LinearLayout
		linearLayout.addView(linearLayoutChild1);
		// Order of the block's children: 0 heading row, 1 type spinner, 2 capacity label, 3
		// capacity row, 4 units label, 5 units input, 6 description label, 7 counter row, 8
		// description input, 9 image label, 10 image row. The delete handler casts exactly these
		// indices, so any reorder here must be matched there.
		linearLayout.addView(compostingTypeSpinner);
		linearLayout.addView(assetCapacity);
		linearLayout.addView(linearLayoutChild3);
		linearLayout.addView(customerNoOfUnits);
		linearLayout.addView(customerNoOfUnitsInput);
		linearLayout.addView(customerAssetDecscription);
		linearLayout.addView(linearLayoutChild2);
		linearLayout.addView(customerAssetDescriptionInput);
		linearLayout.addView(customerTextInfrastructure);
		linearLayout.addView(linearLayoutChild4);
		// Appending puts the new block last, which matches its tag number when the earlier blocks
		// are numbered 1 to n-1.
		dynamicCustAsset.addView(linearLayout);
		
		// Only onTextChanged does work; the other two callbacks are left empty.
		customerAssetDescriptionInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The remaining count comes from the current length; e.g. with 120 characters
				// typed the label reads "380 characters left". The 500-character filter keeps the
				// result at zero or above.
				int charCounter = 500 - (s.length());
				textViewDescription.setText(String.valueOf(charCounter)+" characters left");
			}
		});	     
		
		
		// Each block gets its own handler, but all of them change the single counter field shared
		// by this listener.
		delTrashCustAsset.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View imgBtnv) {
				
				/*Decrementing dynamically incremented content while deleting */				
				addCustomerAssetClick = addCustomerAssetClick -1;
				// After the counter is lowered, this line removes the whole block, because the
				// button's parent is the heading row and that row's parent is the block. The
				// counter is lowered so the next add numbers its block one past the remaining
				// count, provided the counter matched the block count before. The stored
				// preference is rewritten only on the next add.
				dynamicCustAsset.removeView((View) (imgBtnv.getParent().getParent()));
					
				
				// Re-setting Tags while deleting dynamically generated view
				String tag = "";
				// The removed block still holds its tag, so it can be read after removal.
				tag = (String) ((View) (imgBtnv.getParent().getParent())).getTag();
				// Keeps the text before the first 'l', which here is the start of the
				// "linearLayoutParent" suffix; e.g. "12linearLayoutParent" yields "12".
				tag = tag.substring(0, tag.indexOf('l'));
				int savedClickCount = Integer.parseInt(tag);							
				
				int index = 0;
			    // The count is taken after removal, so only the remaining blocks are renumbered.
			    int triggeredJcount = dynamicCustAsset.getChildCount();
			    // j counts from 1 while index is j-1, so the block at container position 0 gets
			    // number 1. E.g. with blocks 1, 2 and 3, deleting block 2 leaves tags 1 and 3,
			    // which become 1 and 2.
			    for (int j = 1; j <= triggeredJcount; j++) {
		        	index = j-1;
		        	
		        	// The casts require every container child to be a block built by onClick with
		        	// the child order listed there. Any other child throws a ClassCastException or
		        	// NullPointerException.
		        	LinearLayout linearLayoutObjs = (LinearLayout) dynamicCustAsset.getChildAt(index);
		        	
		        	LinearLayout linearLayoutObjs1 = (LinearLayout) linearLayoutObjs.getChildAt(0);	        	
		        	TextView usageHrsHdrObjDel = (TextView) linearLayoutObjs1.getChildAt(0);
					ImageButton delBtnObj = (ImageButton) linearLayoutObjs1.getChildAt(1);
					Spinner usageHrsSpinnerObjDel = (Spinner) linearLayoutObjs.getChildAt(1);
					TextView assetCapacityObjTxtDel = (TextView) linearLayoutObjs.getChildAt(2);
					LinearLayout linearLayoutObjs2 = (LinearLayout) linearLayoutObjs.getChildAt(3);
					EditText assetCapacityInputDel = (EditText) linearLayoutObjs2.getChildAt(0);
					Spinner assetCapacitySpinnerDel = (Spinner) linearLayoutObjs2.getChildAt(1);
					TextView noOfUnitsTxtDel = (TextView) linearLayoutObjs.getChildAt(4);
					EditText noOfUnitsInputDel = (EditText) linearLayoutObjs.getChildAt(5);
					TextView assetDecscriptionTxtDel = (TextView) linearLayoutObjs.getChildAt(6);
					LinearLayout linearLayoutObjs3 = (LinearLayout) linearLayoutObjs.getChildAt(7);
					TextView textViewDescriptionDel = (TextView) linearLayoutObjs3.getChildAt(0);
					EditText assetDescriptionInputDel = (EditText) linearLayoutObjs.getChildAt(8);
					TextView textInfrastructureDel = (TextView) linearLayoutObjs.getChildAt(9);
					LinearLayout linearLayoutObjs4 = (LinearLayout) linearLayoutObjs.getChildAt(10);
					MyGridView assetImageDel = (MyGridView) linearLayoutObjs4.getChildAt(0);
					
					//Re-set Tags
					linearLayoutObjs.setTag(j+"linearLayoutParent");
					linearLayoutObjs1.setTag(j+"linearLayoutChild1");
					usageHrsHdrObjDel.setTag(j+"compostingType");
					delBtnObj.setTag(j+"delImgBtn");
					usageHrsSpinnerObjDel.setTag(j+"compostingTypeSpinner");				
					assetCapacityObjTxtDel.setTag(j+"assetCapacity");
					linearLayoutObjs2.setTag(j+"linearLayoutChild3");
					assetCapacityInputDel.setTag(j+"assetCapacityInput");
					assetCapacitySpinnerDel.setTag(j+"assetCapacitySpinner");					
					noOfUnitsTxtDel.setTag(j+"noOfUnits");
					noOfUnitsInputDel.setTag(j+"noOfUnitsInput");				
					assetDecscriptionTxtDel.setTag(j+"assetDescription");
					linearLayoutObjs3.setTag(j+"linearLayoutChild2");
					textViewDescriptionDel.setTag(j+"textViewDescription");
					assetDescriptionInputDel.setTag(j+"descriptionInput");
					textInfrastructureDel.setTag(j+"textInfrastructure");
					linearLayoutObjs4.setTag(j+"linearLayoutChild4");
					assetImageDel.setTag(j+"assetImage");					
			    }
			}
		});
	}	
}
