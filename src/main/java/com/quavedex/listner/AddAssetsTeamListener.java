/*
 * Handles a click that appends one more asset section to the dynamicAsset container. Each section
 * is built in code from a header row with an "Equipment" label and a trash button, an equipment
 * spinner, a serial number field and a condition spinner. Every view in the section is tagged with
 * the running section number followed by a role name, and that number is saved to the
 * "addAssetClicks" preferences under "addAssets". The trash button removes its own section, retags
 * the remaining sections by position, then lowers and saves the count, so the counter and tags
 * stay in step with the sections on screen.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.TenantRefDataUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A listener for add asset button click. 
 *
 */
public class AddAssetsTeamListener implements View.OnClickListener
{

	/**
	 * Context used to build every view and to open the shared preferences.
	 */
	Context context;
	/**
	 * Container that receives each new asset section; the delete handler treats each child's index
	 * plus one as that section's number.
	 */
	LinearLayout dynamicAsset;
	TenantRefDataUtil trdUtil;
	Gson gson = new Gson();
	final Type trdType = new TypeToken<List<TenantRefDataDTO>>() {}.getType();
	/**
	 * Running count of asset sections, raised by each add and lowered by each delete, and used as
	 * the id and tag prefix of the new section's views. It starts from the constructor argument,
	 * so a start value of 2 makes the next section number 3.
	 */
	int addAssetClick;
	FragmentManager fragManager;
	public AddAssetsTeamListener(Context context, LinearLayout dynamicAsset, int addAssetClick, FragmentManager fragManager)
	{
		super();
		this.context = context;
		this.trdUtil = new TenantRefDataUtil(context);
		this.dynamicAsset = dynamicAsset;
		this.addAssetClick = addAssetClick;
		this.fragManager = fragManager;
	}

	@Override
	public void onClick(View view)
	{

		// Incremented before anything is built, so a start value of 0 numbers the first section 1
		// and the saved value equals the sections added so far. commit writes synchronously, so
		// the count is stored before the views are created.
		addAssetClick += 1;
		SharedPreferences prefs = context.getSharedPreferences("addAssetClicks", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("addAssets",String.valueOf(addAssetClick));
		editor.commit();
		
		// Parent LinearLayout

		LinearLayout linearLayoutParent = new LinearLayout(context);

		LinearLayout.LayoutParams linearLayoutParentParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins here and below are raw pixels; the top 40 separates this section from the one
		// above.
		linearLayoutParentParam.setMargins(0, 40, 0, 0);

		linearLayoutParent.setLayoutParams(linearLayoutParentParam);
		linearLayoutParent.setOrientation(LinearLayout.VERTICAL);
		// Tags join the section number and a role name, e.g. section 3 gives
		// "3linearLayoutParent"; only the tags tell the views of one section apart.
		linearLayoutParent.setTag(addAssetClick + "linearLayoutParent");
		
		//Child LinearLayout
		
		LinearLayout linearLayoutChild = new LinearLayout(context);

		LinearLayout.LayoutParams linearLayoutChildParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		linearLayoutChild.setLayoutParams(linearLayoutChildParam);
		linearLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
		// This horizontal layout stays empty, but it must remain at child index 2 of the section
		// because the delete handler reads children by fixed index.
		linearLayoutChild.setTag(addAssetClick + "linearLayoutChild");

		// Equipment label
		TextView labelEquipment = new TextView(context);
		LinearLayout.LayoutParams labelTextEquipmentParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelEquipment.setLayoutParams(labelTextEquipmentParam);
		// Every view of a section gets the same numeric id, so the tag is what distinguishes them.
		labelEquipment.setId(addAssetClick);
		labelEquipment.setTag(addAssetClick + "equipment");

		// Setting margins after setLayoutParams still takes effect, because the label holds this
		// same params object.
		labelTextEquipmentParam.setMargins(0, 30, 0, 0);
		labelEquipment.setText("Equipment");
		labelEquipment.setTextColor(Color.parseColor("#323232"));
		labelEquipment.setTextColor(context.getResources().getColor(R.color.TextView));
		labelEquipment.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// Equipment dropdown
		Spinner spinnerEquipment = new Spinner(context, Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams spinnerEquipmentParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		spinnerEquipmentParams.setMargins(0, 0, 0, 0);
		spinnerEquipment.setLayoutParams(spinnerEquipmentParams);
		spinnerEquipment.setId(addAssetClick);
		spinnerEquipment.setTag(addAssetClick + "assetEquipmentSpinner");

		// Equipment choices come from the database by asset type key; the adapter renders the
		// closed spinner with spinner_item and the dropdown rows with custom_spinner.
		List<TenantAssetMasterDTO> tenantAssetMasterDTOEquipment = DatabaseOperations.getEquipments("TENANT_ASSET_TYPE.EQUIPMENT");

		TenantAssetAdapter customAdapterEquipment = new TenantAssetAdapter(context, R.layout.spinner_item,
				tenantAssetMasterDTOEquipment);
		customAdapterEquipment.setDropDownViewResource(R.layout.custom_spinner);
		spinnerEquipment.setAdapter(customAdapterEquipment);
		spinnerEquipment.setFocusable(true);
		spinnerEquipment.setBackgroundResource(R.drawable.custom_spinner);
		spinnerEquipment.setFocusableInTouchMode(true);
		// Focus moves into the new section here; the condition spinner requests focus later in
		// this method and ends up holding it.
		spinnerEquipment.requestFocus();

		// Serial number label
		TextView labelAssetSerial = new TextView(context);
		LinearLayout.LayoutParams labelTextAssetSerialParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelAssetSerial.setLayoutParams(labelTextAssetSerialParam);
		labelAssetSerial.setId(addAssetClick);
		labelAssetSerial.setTag(addAssetClick + "assetSerial");

		labelTextAssetSerialParam.setMargins(0, 30, 0, 0);
		labelAssetSerial.setText("Serial Number");
		labelAssetSerial.setTextColor(Color.parseColor("#323232"));
		labelAssetSerial.setTextColor(context.getResources().getColor(R.color.TextView));
		labelAssetSerial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// Serial number EditText

		EditText inputAssetSerial = new EditText(context);

		LinearLayout.LayoutParams inputAssetSerialParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		inputAssetSerialParams.setMargins(0, 0, 0, 0);
		inputAssetSerial.setLayoutParams(inputAssetSerialParams);
		// Text size is in scaled pixels so it follows the user's font setting, while padding is in
		// raw pixels.
		inputAssetSerial.setPadding(10, 0, 0, 0);
		inputAssetSerial.setId(addAssetClick);
		inputAssetSerial.setTag(addAssetClick + "serialNumberEditText");
		inputAssetSerial.setEms(10);
		inputAssetSerial.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		inputAssetSerial.setBackgroundResource(R.drawable.cust_edittext);
		inputAssetSerial.setTextColor(Color.parseColor("#333333"));
		inputAssetSerial.setSingleLine(true);

		// Condition label
		TextView labelCondition = new TextView(context);
		LinearLayout.LayoutParams labelTextConditionParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		labelCondition.setLayoutParams(labelTextEquipmentParam);
		labelCondition.setId(addAssetClick);

		labelCondition.setTag(addAssetClick + "assetCondition");
		labelTextConditionParam.setMargins(0, 30, 0, 0);
		labelCondition.setText("Equipment Condition");
		labelCondition.setTextColor(Color.parseColor("#323232"));
		labelCondition.setTextColor(context.getResources().getColor(R.color.TextView));
		labelCondition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// Condition Dropdown
		Spinner spinnerCondition = new Spinner(context, Spinner.MODE_DIALOG);

		LinearLayout.LayoutParams spinnerConditionParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		spinnerConditionParams.setMargins(0, 0, 0, 0);
		spinnerCondition.setLayoutParams(spinnerEquipmentParams);
		spinnerCondition.setId(addAssetClick);
		spinnerCondition.setTag(addAssetClick + "assetEquipmentConditionSpinner");

		
		// Condition choices come from the reference data helper created in the constructor and are
		// shown through the reference data adapter.
		List<TenantRefDataDTO> tenantAssetRefCondition = trdUtil.getAssetCondition();
		
		TRDListAdapter customAdapterCondition = new TRDListAdapter(context, R.layout.spinner_item,
				tenantAssetRefCondition);
		customAdapterCondition.setDropDownViewResource(R.layout.custom_spinner);
		spinnerCondition.setAdapter(customAdapterCondition);
		spinnerCondition.setFocusable(true);
		spinnerCondition.setBackgroundResource(R.drawable.custom_spinner);
		spinnerCondition.setFocusableInTouchMode(true);
		spinnerCondition.requestFocus();

		// Header row with the equipment label and the delete button

		LinearLayout relativeLayoutChild = new LinearLayout(context);

		LinearLayout.LayoutParams relativeLayoutChildParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		relativeLayoutChild.setLayoutParams(relativeLayoutChildParam);
		relativeLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
		relativeLayoutChild.setTag(addAssetClick + "relativeLayoutChild");
		
		
		ImageButton imageButton = new ImageButton(context);

		imageButton.setId(addAssetClick);
		imageButton.setBackgroundResource(R.drawable.trash);

		LinearLayout.LayoutParams imageButtonParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		imageButtonParam.setMargins(10, 0, 0, 5);
		// BOTTOM gravity places the trash icon at the bottom edge of the header row.
		imageButtonParam.gravity = Gravity.BOTTOM;

		imageButton.setLayoutParams(imageButtonParam);

		imageButton.setTag(addAssetClick + "delImgBtn");
		
		// The header row holds the label at index 0 and the button at index 1; the delete handler
		// depends on this order.
		relativeLayoutChild.addView(labelEquipment);
		relativeLayoutChild.addView(imageButton);
		
		// This add order fixes the child indices the delete handler reads: 0 header, 1 equipment
		// spinner, 2 empty row, 3 serial label, 4 serial field, 5 condition label, 6 condition
		// spinner. Any reordering needs matching changes there.
		linearLayoutParent.addView(relativeLayoutChild);
		linearLayoutParent.addView(spinnerEquipment);
		linearLayoutParent.addView(linearLayoutChild);
		linearLayoutParent.addView(labelAssetSerial);
		linearLayoutParent.addView(inputAssetSerial);
		linearLayoutParent.addView(labelCondition);
		linearLayoutParent.addView(spinnerCondition);

		// The section is appended at the end, so sections appear in the order they were added.
		dynamicAsset.addView(linearLayoutParent);
		
		imageButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The button's parent is the header row, and that row's parent is the whole
				// section, which is what gets removed.
				View parentDelImage = (View)v.getParent().getParent();
				// 1 - Delete the Asset section when clicking on trash
	            dynamicAsset.removeView(parentDelImage);
	            
	            // 2 - Asset tags need to be renumbered
				System.out.println(((View)v.getParent().getParent()).getTag());
				
				int countAssetLayout = dynamicAsset.getChildCount();
				System.out.println(countAssetLayout);
								
				// Tags are rewritten from the remaining sections' positions so numbering has no
				// gaps. Example: with sections 1, 2 and 3, deleting 2 leaves two children retagged
				// 1 and 2, so the old section 3 becomes "2linearLayoutParent". Ids set at creation
				// keep their values. Every child of dynamicAsset must have exactly this section
				// layout, or the casts fail.
				for (int i = 1 ; i <= countAssetLayout;i++) 
				{
					
					LinearLayout linearLayoutParent = (LinearLayout) dynamicAsset.getChildAt(i-1);
					LinearLayout relativeLayoutChild = (LinearLayout) linearLayoutParent.getChildAt(0);
					
					TextView labelEquipment = (TextView)relativeLayoutChild.getChildAt(0);
					ImageButton delImgBtn = (ImageButton)relativeLayoutChild.getChildAt(1);
					Spinner spinnerEquipment = (Spinner)linearLayoutParent.getChildAt(1);
					TextView labelAssetSerial = (TextView)linearLayoutParent.getChildAt(3);
					EditText inputAssetSerial = (EditText)linearLayoutParent.getChildAt(4);
					TextView labelCondition = (TextView)linearLayoutParent.getChildAt(5);
					Spinner spinnerCondition = (Spinner)linearLayoutParent.getChildAt(6);
					
					linearLayoutParent.setTag((i)+"linearLayoutParent");
					relativeLayoutChild.setTag((i)+"relativeLayoutChild");
					delImgBtn.setTag((i)+"delImgBtn");
					labelEquipment.setTag((i)+"equipment");
					spinnerEquipment.setTag((i)+"assetEquipmentSpinner");
					labelAssetSerial.setTag((i)+"assetSerial");
					inputAssetSerial.setTag((i)+"serialNumberEditText");
					labelCondition.setTag((i)+"assetCondition");
					spinnerCondition.setTag((i)+"assetEquipmentConditionSpinner");
				}
				
				// The shared counter drops by one so the next add continues after the last
				// remaining section. After the deletion above it returns to 2, making the next
				// section 3, and the new value is saved under the same key.
				addAssetClick-=1;
				
				SharedPreferences prefs = context.getSharedPreferences("addAssetClicks", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("addAssets",String.valueOf(addAssetClick));
				editor.commit();
				
			}
		});

	}

}
