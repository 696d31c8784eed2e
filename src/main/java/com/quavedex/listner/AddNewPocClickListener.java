/*
 * Handles taps on an add-contact control in a customer form. Each tap adds one editable
 * point-of-contact block (name, designation spinner, mobile, email) to a container layout and
 * wires a trash button that can remove that block. A counter kept in this listener and copied to
 * shared preferences numbers the blocks, and that number starts the tag of every view in a block.
 * The first tap also copies the customer's stored contact JSON into preferences under "POC". A
 * delete is refused if the contact at the block's index has signed off on a contract; otherwise
 * the entry leaves the cached list, the block is removed and the remaining tags are renumbered
 * from 1.
 */
package com.quavedex.listner;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.quavedex.adapter.TRDListAdapter;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.coordinator.Constants;
import com.quavedex.coordinator.R;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.TenantRefDataUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance serves one add button, so its fields persist across every tap and every delete made
 * through the blocks it created.
 */
public class AddNewPocClickListener implements OnClickListener
{
	Context context;
	/**
	 * Container that receives each new block; the delete renumbering casts every child of it to
	 * this block's layout, so it must hold only blocks built here.
	 */
	LinearLayout dynamicCustPoc;
	AttachPicture pic = new AttachPicture();
	/**
	 * Running block count: incremented before building a block, so the first block gets the
	 * starting value plus one, and decremented on each allowed delete.
	 */
	int addPoc;
	/**
	 * Assigned on the first tap; the delete handler reuses it, which works because a trash button
	 * only exists after a tap has set it.
	 */
	Editor editor;
	GlobalRefDataUtil grdUtil;
	TenantRefDataUtil trdUtil;
	CustomerDTO cust;
	/**
	 * Set after the first tap so later taps do not overwrite "POC" with the database value and so
	 * undo deletions already applied to the cached list.
	 */
	private boolean pocCached;
	/**
	 * Takes the counter's starting value from the caller, for example the number of contact blocks
	 * already on screen.
	 */
	public AddNewPocClickListener(Context _context, LinearLayout dynamicCustPoc, int addPoc, CustomerDTO cust)
	{
		this.context = _context;
		this.dynamicCustPoc = dynamicCustPoc;
		this.addPoc = addPoc;
		grdUtil = new GlobalRefDataUtil(context);
		trdUtil = new TenantRefDataUtil(context);
		this.cust = cust;
	}
	
	/**
	 * Builds one block, adds it to the container, caches the contact JSON on the first call and
	 * attaches the delete logic to the block's trash button.
	 */
	public void onClick(View v)
    {
    	// Increment first so every tag and id below uses the new number; a starting value of 2
    	// gives tags such as "3custPocName".
    	addPoc++;
    	
    	// The count is stored as a string and written with commit, which writes synchronously, so
    	// other screens read the updated value at once.
    	SharedPreferences pref =context.getSharedPreferences("addPocClicks",Context.MODE_PRIVATE);
    	editor = pref.edit();
		editor.putString("addPoc", String.valueOf(addPoc));
		editor.commit();
    	
    	// Shared text size for the three input fields; labels use a fixed 20sp.
    	int textDynamicSize = CustomUIDesign.getDynamicTextViewSize();
    	  
    	  // Outer vertical block; its tag, like "3linearLayoutParent", is what the delete handler
    	  // parses to find the contact's index.
    	  LinearLayout linearLayoutParent = new LinearLayout(context);
    	  LinearLayout.LayoutParams parentLLayParams = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.MATCH_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT,4.5f);
    	  	 parentLLayParams.setMargins(0, 40, 0, 0);
    	  	 linearLayoutParent.setLayoutParams(parentLLayParams); 
    	     linearLayoutParent.setOrientation(LinearLayout.VERTICAL);
    	     linearLayoutParent.setTag(addPoc + "linearLayoutParent");
    	     
    	     
    	     
    	     final TextView custPocName = new TextView(context);
    	     LinearLayout.LayoutParams text_layout_params1 = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.WRAP_CONTENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
    	     text_layout_params1.setMargins(0, 30, 0, -5);
    	     custPocName.setLayoutParams(text_layout_params1); 
    	     // Every view in the block gets the same id, so views are told apart by tag or by
    	     // child position, not by id.
    	     custPocName.setId(addPoc);
    	     custPocName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    	     custPocName.setTextColor(context.getResources().getColor(R.color.TextView));
    	     custPocName.setText("Name");
    	     custPocName.setTag(addPoc + "custPocName");
    	     
    	     
    	     // Horizontal header row holding the name label, its mandatory star and the trash
    	     // button; the delete handler depends on this child order (label 0, star 1, button 2).
    	     LinearLayout relativeLayoutChild = new LinearLayout(context);
    	     LinearLayout.LayoutParams relativeLlayoutParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.MATCH_PARENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     relativeLayoutChild.setLayoutParams(relativeLlayoutParams);
    	     relativeLayoutChild.setOrientation(LinearLayout.HORIZONTAL);
    	     relativeLayoutChild.setTag(addPoc + "relativeLayoutChild");
    	     
    	     
    	     final TextView custPocNameStar = new TextView(context);
    	     LinearLayout.LayoutParams text_layout_params1Star = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     text_layout_params1Star.setMargins(5, 30, 0, -5);
    	     custPocNameStar.setLayoutParams(text_layout_params1Star); 
    	     custPocNameStar.setId(addPoc);
    	     custPocNameStar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    	     custPocNameStar.setTextColor(context.getResources().getColor(R.color.Mandatory_star));
    	     custPocNameStar.setText("*");
    	     custPocNameStar.setTag(addPoc + "custPocNameStar");
    	     
    	     
    	     // The trash button is two levels below the block, so v.getParent().getParent() in its
    	     // handler is the outer block.
    	     final ImageButton delImgBtn = new ImageButton(context);
    	     delImgBtn.setId(addPoc);
    	     delImgBtn.setBackgroundResource(R.drawable.trash);
    	     LinearLayout.LayoutParams imagePdf_layout_params = new LinearLayout.LayoutParams(
    					LinearLayout.LayoutParams.WRAP_CONTENT,
    					LinearLayout.LayoutParams.WRAP_CONTENT);
    	     imagePdf_layout_params.setMargins(10, 0, 0, 0);
    	     imagePdf_layout_params.gravity=Gravity.BOTTOM;
    	     delImgBtn.setLayoutParams(imagePdf_layout_params);
    	     delImgBtn.setTag(addPoc + "delImgBtn");
    	     
    	     
    	     final EditText custPocNameInput = new EditText(context);
    	     LinearLayout.LayoutParams custPocNameInputParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.MATCH_PARENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     custPocNameInputParams.setMargins(0, 0, 0, 0);
    	     custPocNameInput.setLayoutParams(custPocNameInputParams);
    	     // Names are capped at 35 characters.
    	     custPocNameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(35)});
    	     custPocNameInput.setId(addPoc);
    	     custPocNameInput.setPadding(10, 0, 0, 0);
    	     custPocNameInput.setEms(10);
    	     custPocNameInput.setBackgroundResource(R.drawable.cust_edittext);
    	     custPocNameInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, textDynamicSize);
    	     custPocNameInput.setTag(addPoc + "custPocNameInput");
    	     
    	     
    	     final TextView pocDesignation = new TextView(context);
    	     LinearLayout.LayoutParams pocDesignationParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     pocDesignationParams.setMargins(0, 30, 0, -5);
    	     pocDesignation.setLayoutParams(pocDesignationParams); 
    	     pocDesignation.setId(addPoc);
    	     pocDesignation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    	     pocDesignation.setTextColor(context.getResources().getColor(R.color.TextView));
    	     pocDesignation.setText("Designation");
    	     pocDesignation.setTag(addPoc + "pocDesignation");
    	     
    	     
    	     // Dialog-mode spinner whose choices are the tenant's contact designations, shown
    	     // through the project's list adapter.
    	     Spinner pocDesignationInput=new Spinner(context,Spinner.MODE_DIALOG);
    	     LinearLayout.LayoutParams pocDesignationSpinnerParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.MATCH_PARENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     pocDesignationSpinnerParams.setMargins(0, 0, 0, 0);
    	     pocDesignationInput.setLayoutParams(pocDesignationSpinnerParams);
    	     pocDesignationInput.setId(addPoc);
    	     pocDesignationInput.setPadding(0, 0, -10, 0);
    	     pocDesignationInput.setBackgroundResource(R.drawable.custom_spinner);
    	     pocDesignationInput.setTag(addPoc + "pocDesignationInput");
    	     
    	     List<TenantRefDataDTO> spinnerArrayDesignationFinal = trdUtil.getPOCDesignations();
			 ArrayAdapter<TenantRefDataDTO> adapterDesignationFinal = new TRDListAdapter(context, R.layout.spinner_item,
			 spinnerArrayDesignationFinal);
			 adapterDesignationFinal.setDropDownViewResource(R.layout.custom_spinner);
			 pocDesignationInput.setAdapter(adapterDesignationFinal);
			 
			 // Row holding the mobile label and a star; the delete renumbering reads the mobile
			 // label as child 0 of this row.
			 LinearLayout randomTag = new LinearLayout(context);
			 LinearLayout.LayoutParams randomTagParams = new LinearLayout.LayoutParams(
					 LinearLayout.LayoutParams.MATCH_PARENT,
					 LinearLayout.LayoutParams.WRAP_CONTENT);
			 randomTag.setLayoutParams(randomTagParams);
			 randomTag.setOrientation(LinearLayout.HORIZONTAL);
			 randomTag.setTag(addPoc + "randomTag");
			 
			 
			 final TextView custPocDesigStar = new TextView(context);
    	     LinearLayout.LayoutParams custPocDesigStarParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     custPocDesigStarParams.setMargins(5, 30, 0, -5);
    	     custPocDesigStar.setLayoutParams(custPocDesigStarParams); 
    	     custPocDesigStar.setId(addPoc);
    	     custPocDesigStar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    	     custPocDesigStar.setTextColor(context.getResources().getColor(R.color.Mandatory_star));
    	     custPocDesigStar.setText("*");
    	     custPocDesigStar.setTag(addPoc + "custPocDesigStar");
			 
			 
			 final TextView custPocMobile = new TextView(context);
    	     LinearLayout.LayoutParams custPocMobileParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     custPocMobileParams.setMargins(0, 30, 0, -5);
    	     custPocMobile.setLayoutParams(custPocMobileParams); 
    	     custPocMobile.setId(addPoc);
    	     custPocMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    	     custPocMobile.setTextColor(context.getResources().getColor(R.color.TextView));
    	     custPocMobile.setText("Mobile");
    	     custPocMobile.setTag(addPoc + "custPocMobile");
			 
			 
			 // Mobile input takes digits only and at most 10 of them.
			 final EditText custPocMobileInput = new EditText(context);
    	     LinearLayout.LayoutParams custPocPhoneInputParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.MATCH_PARENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     custPocPhoneInputParams.setMargins(0, 0, 0, 0);
    	     custPocMobileInput.setLayoutParams(custPocPhoneInputParams);
    	     custPocMobileInput.setId(addPoc);
    	     custPocMobileInput.setPadding(10, 0, 0, 0);
    	     custPocMobileInput.setEms(10);
    	     custPocMobileInput.setBackgroundResource(R.drawable.cust_edittext);
    	     custPocMobileInput.setInputType(InputType.TYPE_CLASS_NUMBER);
    	     custPocMobileInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, textDynamicSize);
    	     custPocMobileInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
    	     custPocMobileInput.setTag(addPoc + "custPocMobileInput");
			 
			 
			 final TextView custPocEmail= new TextView(context);
    	     LinearLayout.LayoutParams custPocEmailParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     custPocEmailParams.setMargins(0, 30, 0, -5);
    	     custPocEmail.setLayoutParams(custPocEmailParams); 
    	     custPocEmail.setId(addPoc);
    	     custPocEmail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
    	     custPocEmail.setTextColor(context.getResources().getColor(R.color.TextView));
    	     custPocEmail.setText("Email");
    	     custPocEmail.setTag(addPoc + "custPocEmail");
			 
			 
			 final EditText custPocEmailInput = new EditText(context);
    	     LinearLayout.LayoutParams custPocEmailInputParams = new LinearLayout.LayoutParams(
    	    		 LinearLayout.LayoutParams.MATCH_PARENT,
    	    		 LinearLayout.LayoutParams.WRAP_CONTENT);
    	     custPocEmailInputParams.setMargins(0, 0, 0, 0);
    	     custPocEmailInput.setLayoutParams(custPocEmailInputParams);
    	     custPocEmailInput.setId(addPoc);
    	     custPocEmailInput.setPadding(10, 0, 0, 0);
    	     custPocEmailInput.setEms(10);
    	     custPocEmailInput.setBackgroundResource(R.drawable.cust_edittext);
    	     custPocEmailInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, textDynamicSize);
    	     // Combined flags give a text field with an email-address keyboard.
    	     custPocEmailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    	     custPocEmailInput.setTag(addPoc + "custPocEmailInput");
    	     
    	     
    	     // Child order here is fixed: the renumbering loop reads these views by index, so
    	     // reordering these calls breaks the casts there.
    	     relativeLayoutChild.addView(custPocName);
    	     relativeLayoutChild.addView(custPocNameStar);
    	     relativeLayoutChild.addView(delImgBtn);
    	     
   			
    	     randomTag.addView(custPocMobile);
   			 randomTag.addView(custPocDesigStar);
    	     
    	     // Block children end up as header row 0, name input 1, designation label 2, spinner
    	     // 3, mobile row 4, mobile input 5, email label 6, email input 7.
    	     linearLayoutParent.addView(relativeLayoutChild);
    	     linearLayoutParent.addView(custPocNameInput);
    	     linearLayoutParent.addView(pocDesignation);
   			 linearLayoutParent.addView(pocDesignationInput);
   			 linearLayoutParent.addView(randomTag);
   			 linearLayoutParent.addView(custPocMobileInput);
   			 linearLayoutParent.addView(custPocEmail);
   			 linearLayoutParent.addView(custPocEmailInput);
   			 
   			dynamicCustPoc.addView(linearLayoutParent);
			 		  
			 // Both this listener and the delete handler read the current customer identifier and
			 // the cached contact list from this preferences file.
			 SharedPreferences MyPref = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
			 String key = Constants.presentCustomerIdentifier;
			 // On the first add, loads the current customer's POC JSON from the database and caches it under "POC".
			 // The delete handler reads this cached value, not the database.
			 String fromDB = (String)DataBaseOperations.getData("Customer", "POC", "Identifier ='"+MyPref.getString(key, null)+"'");
			 Editor prefsEditor = MyPref.edit();
			 // The database lookup runs on each tap, but its result is stored only on the first
			 // one.
			 if(!pocCached)
				 prefsEditor.putString("POC", fromDB).apply();
			 pocCached = true;
		
			
			// Checks contract sign-offs against the cached contacts, then either removes the block
			// and updates the cache or shows a restriction message.
			delImgBtn.setOnClickListener(new View.OnClickListener()
			{
			         
			         public void onClick(View v)
			         {
			        	// Stays true unless the contact at this block's index is found among the
			        	// signed-off actors.
			        	boolean isElibibleDeletion = true;
			        	 
			        	SharedPreferences MyPref = context.getSharedPreferences("preferName", Context.MODE_PRIVATE);
			        	// Defaults to an empty string, so a missing "POC" entry is handled the
			        	// same as an empty one.
			        	String jsonStr = MyPref.getString("POC", "");
						// Tag of the outer block, for example "2linearLayoutParent"; splitting on
						// letter and space runs leaves "2" as the first element, used below as the
						// array index.
						String tagTemp = ((View) v.getParent().getParent()).getTag().toString().trim();
						// Leading number of the parent tag is the POC index
						String[] splitPOCTage = tagTemp.split("[a-zA-Z ]+");
			        	Gson gson;
			        	// Starts empty so the removal loop below copies nothing when no cached
			        	// JSON exists.
			        	CustomerContactPersonDTO[] newContactPersonDTO = new CustomerContactPersonDTO[0];
			        	// With an empty or no stored POC string (a new customer), no sign-off
			        	// check runs and deletion goes ahead.
			        	if(!jsonStr.equalsIgnoreCase(""))
				       { 
			        		 gson = new Gson();
				        	 newContactPersonDTO  = gson.fromJson(jsonStr, CustomerContactPersonDTO[].class);
				        	
				        	 //Getting ActorId's of signed off contacts
				        	 List<String> signofflst = DataBaseOperations.getContractSignoffList(MyPref.getString(Constants.presentCustomerIdentifier, null));
				        	 List<String> signedOffContacts = new ArrayList<String>(); 
				        	 ContractVersionSignOffDTO[] contractVersionSignOff = null;
				        	 if((signofflst!=null)&&(signofflst.size()!=0))
						     {
				        	 for(String s : signofflst)
				        	 {
				        		 // The first record's handler actor id is collected, and records
				        		 // without a handler or handler person are skipped.
				        		 contractVersionSignOff = gson.fromJson(s, ContractVersionSignOffDTO[].class); 
				        		 if((contractVersionSignOff!=null)&&(contractVersionSignOff.length >0))
				        		 {
								     if((contractVersionSignOff[0].getContractHandler()!= null) && (contractVersionSignOff[0].getContractHandler().getHandler() != null))
								     {
								    	 signedOffContacts.add(contractVersionSignOff[0].getContractHandler().getHandler().getActorId());
								     }
				        		 }
				        	  }
				        	 // Index check guards the array access; with three cached contacts and
				        	 // tag index 3 the lookup is skipped and deletion stays allowed.
				        	 if((newContactPersonDTO.length > Integer.parseInt(splitPOCTage[0])))
				        	 {
				        		 // Converts the contact's profile id to a string so it can be
				        		 // matched against the collected actor id strings.
				        		 String actorIDToDel = String.valueOf(newContactPersonDTO[Integer.parseInt(splitPOCTage[0])].getPerson().getPersonProfile().getId());
				        		 if((signedOffContacts.size()>0))
				        		 {
							         if(signedOffContacts.contains(actorIDToDel))
							         {
							        	isElibibleDeletion = false; 
							         }
				        		 
				        		 }
				        	 }					     
								   
			        	   }				  
							           
						  }
						 
				        // An allowed delete updates the counter, the cached list and the screen,
				        // in that order.
				        if(isElibibleDeletion)
				        {
				        	 addPoc--;
				        	 
					         // Reuses the editor from the outer click so the stored count stays in
					         // step with the field.
					         editor.putString("addPoc", String.valueOf(addPoc));
				        	 editor.commit();
					         
					         Log.e("-->@@POC", "****************"+addPoc+"************************");
					        	 // Copies every cached contact except the one at the block's
					        	 // index, keeping the order of the rest; with four contacts and
					        	 // index 1, elements 0, 2 and 3 are kept and count ends at 3.
					        	 CustomerContactPersonDTO[] newContactPersonDTOTemp = new CustomerContactPersonDTO[addPoc + 1];
					        	 int count = 0;
					        	 for(int i=0;i<newContactPersonDTO.length;i++)
					        	 {
					        		 if(i!=Integer.parseInt(splitPOCTage[0]))
					        		 {
					        			 newContactPersonDTOTemp[count]=newContactPersonDTO[i];
					        			 count++;
					        		 }
					        	 }
				        	 Gson g = new Gson();
					         // Trims the array to the copied entries so no trailing null slots are
					         // serialised into the new "POC" value.
					         String str = g.toJson(Arrays.copyOf(newContactPersonDTOTemp, count));
				        	 Editor prefsEditor = MyPref.edit();
				        	 prefsEditor.putString("POC", str).apply();
				        
				        	 // Removes the whole block; the button still holds its parent
				        	 // references, so the logging line below can still read the removed
				        	 // block's tag.
				        	 dynamicCustPoc.removeView((View) v.getParent().getParent());
					        
					         Log.e("-->@@tag", " "+((View) v.getParent().getParent()).getTag());
					         // Counts the remaining blocks; the loop below gives them the numbers
					         // 1 through this count in display order.
					         int childCount = dynamicCustPoc.getChildCount();
					         System.out.println(childCount);
					         // Renumber the tags of the remaining POC blocks
		                    for ( int i=1; i<=childCount; i++ )
		                    {
		                         
		                    	// Each child is read by position using the layout built in the
		                    	// outer click; a different view in the container would make these
		                    	// casts fail.
		                    	LinearLayout layout = (LinearLayout) dynamicCustPoc.getChildAt(i-1);
		                         LinearLayout relativeLayoutInside = (LinearLayout) layout.getChildAt(0);
		                         
		                         TextView childPocName = (TextView) relativeLayoutInside.getChildAt(0);
		        	    	     
		        	    	     ImageButton childDelImgBtn =(ImageButton) relativeLayoutInside.getChildAt(2);
		        	    	     
		        	    	     EditText childPocNameInput = (EditText) layout.getChildAt(1);
		        	    	     
		        	    	     TextView childPocDesignation= (TextView) layout.getChildAt(2);
		        	    	         
		            			 Spinner childPocDesignationInput = (Spinner)layout.getChildAt(3);
		            			 
		            			 LinearLayout childRandomTag = (LinearLayout)layout.getChildAt(4);
		            			 
		            			 // The mobile label sits inside its row, so it is read through
		            			 // that row rather than directly from the block.
		            			 TextView childPocMobile = (TextView)childRandomTag.getChildAt(0);
		            			 
		            			 EditText childPocMobileInput = (EditText)layout.getChildAt(5);
		            			 
		            			 TextView childPocEmail = (TextView)layout.getChildAt(6);
		            			 
		            			 EditText childPocEmailInput = (EditText)layout.getChildAt(7);
		    
		        	    	     
		        	    	     String getTag = delImgBtn.getTag().toString();
				        		 int dInt = getTag.indexOf("d");
				        		 Log.e("-->@@position", " "+dInt);
				        		 Integer.parseInt(getTag.substring(0,dInt).toString()); 
		        	    	         
		                         // Rewrites each view's tag with its new position so the next
		                         // delete parses an index matching the block's place in the
		                         // container.
		                         layout.setTag(i + "linearLayoutParent");
		                         relativeLayoutInside.setTag(i + "relativeLayoutChild0");
		                         childDelImgBtn.setTag(i + "delImgBtn");
		                         childPocName.setTag(i + "custPocName");
		        	    	     childPocNameInput.setTag(i + "custPocNameInput");
		        	    	     childPocDesignation.setTag(i + "pocDesignation");
		                         childPocDesignationInput.setTag(i + "pocDesignationInput");
		                         childPocMobile.setTag(i + "custPocMobile");
		        	    	     childPocMobileInput.setTag(i + "custPocMobileInput");
		        	    	     childPocEmail.setTag(i + "custPocEmail");
		            			 childPocEmailInput.setTag(i + "custPocEmailInput");
		                    	}
				        }
				        else
						{
							Log.e("-->@@message", "********************************************************* Deletion is not permissible ************************************************");
							// Shown when the contact has a contract sign-off; the block, the
							// cached list and the counter are left as they were.
							String message = context.getResources().getString(R.string.PocDeletionRestrictionMessage);
			        	 	Toast.makeText(context, message, Toast.LENGTH_LONG).show();
						}
			
	        }
    });

}
	
	
}
