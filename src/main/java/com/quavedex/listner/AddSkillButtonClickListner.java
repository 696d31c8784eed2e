/*
 * Adds one skill row to a container layout on each click, and removes and renumbers rows when a
 * row's delete button is clicked. Each row holds a skill dropdown, a proficiency dropdown, year
 * and month experience fields and a delete button. onClick raises the row counter, saves it to
 * shared preferences, builds the row's views tagged with that number plus a fixed suffix, and
 * appends the row. Skills come from the local database; proficiency levels come from reference
 * data requested in English. On delete, the counter becomes the number of rows left, and each
 * remaining row is retagged by reading its children at fixed indexes.
 */
package com.quavedex.listner;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.quavedex.adapter.SkillListAdapter;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.coordinator.R;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.GlobalRefDataUtil;

import java.lang.reflect.Type;
import java.util.List;

public class AddSkillButtonClickListner implements View.OnClickListener{
	
	Context context;
	LinearLayout dynamicSkill;
	/**
	 * Row number shared by onClick and every delete handler. onClick raises it by one, while a
	 * delete sets it to the number of rows left rather than lowering it.
	 */
	int addSkill;
	/**
	 * Character cap for both experience fields, so each accepts at most two digits, that is 0 to
	 * 99 years or months.
	 */
	int maxLength = 2;
	Gson gson = new Gson();
	final Type type = new TypeToken<List<GlobalRefDataDTO>>() {}.getType();
	/**
	 * Built in the constructor, once context has been set.
	 */
	GlobalRefDataUtil grdUtil;
	/**
	 * The addSkill argument is the number of skill rows already shown; the first click builds row
	 * addSkill + 1.
	 */
	public AddSkillButtonClickListner(Context context,
			LinearLayout dynamicSkill, int addSkill) {
		super();
		this.context = context;
		this.grdUtil = new GlobalRefDataUtil(context);
		this.dynamicSkill = dynamicSkill;
		this.addSkill = addSkill;
	}

	@Override
	public void onClick(View arg0) {
// To Add the Skill Details to the Screen
			addSkill++;
			
			//To store the click counts of add skill button into shared preference
			SharedPreferences.Editor editor=context.getSharedPreferences("addSkillClicks", Context.MODE_PRIVATE).edit();
			// Stored as a string under "addSkill" with a synchronous commit, before the row is
			// built, so readers must parse it back to a number.
			editor.putString("addSkill", String.valueOf(addSkill));
			editor.commit();
			InputFilter[] FilterArray = new InputFilter[1];
			// This single filter array is given to both the year and the month field.
			FilterArray[0] = new InputFilter.LengthFilter(maxLength);
		//Creating parent linear layout (child views are added to this)	
			LinearLayout ln_hoz_5= new LinearLayout(context);
			LinearLayout.LayoutParams lp_hoz_5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_hoz_5.setMargins(0, 40, 0, 0);
			ln_hoz_5.setLayoutParams(lp_hoz_5);
			ln_hoz_5.setOrientation(LinearLayout.VERTICAL);
			// The row is tagged with its number plus "linearLayoutParent", for example
			// "3linearLayoutParent" for the third row. Every child tag follows the same
			// number-plus-suffix pattern.
			ln_hoz_5.setTag(addSkill+"linearLayoutParent");
			
			
			
			LinearLayout ln_hoz= new LinearLayout(context);
			ActionBar.LayoutParams lp_hoz = new ActionBar.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ln_hoz.setLayoutParams(lp_hoz);
			ln_hoz.setOrientation(LinearLayout.HORIZONTAL);
			ln_hoz.setTag(addSkill+"linearLayoutChild1");
		   
			TextView skill_txtview= new TextView(context);
			LinearLayout.LayoutParams label_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			label_layoutParams.setMargins(0, 30, 0, 0);
			skill_txtview.setLayoutParams(label_layoutParams);
			// All views in a row share the row number as their id; only the tags differ. Ids are
			// not changed when rows are renumbered after a delete.
			skill_txtview.setId(addSkill);
			skill_txtview.setTag(addSkill+"skill");
			skill_txtview.setText("Skill");
			skill_txtview.setTextColor(context.getResources().getColor(R.color.TextView));
			skill_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			
			final Spinner skill_spinner = new Spinner(context,Spinner.MODE_DIALOG);
			// The skill dropdown has a fixed height of 60 pixels, while the proficiency dropdown
			// below uses wrap_content.
			LinearLayout.LayoutParams skillSpinner_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60,(float) 0.4);
			skill_spinner.setLayoutParams(skillSpinner_layoutParams);
			skill_spinner.setId(addSkill);
			skill_spinner.setTag(addSkill+"skillSpinner");
			skill_spinner.setPadding(0, 0, -10, 0);
			skill_spinner.setBackgroundResource(R.drawable.custom_spinner);
			// The skill list is fetched anew from DataBaseOperations on every click, and each row
			// gets its own adapter over that list.
			List<SkillDTO> skillList = DataBaseOperations.getSkills();
			
			final ArrayAdapter<SkillDTO> dataAdapter = new SkillListAdapter(context,R.layout.spinner_item,skillList);
			dataAdapter.setDropDownViewResource(R.layout.custom_spinner);
			skill_spinner.setAdapter(dataAdapter);
			skill_spinner.setFocusable(true);
			skill_spinner.setFocusableInTouchMode(true);
			// Focus moves to the new row's skill dropdown each time a row is added.
			skill_spinner.requestFocus();
			
			LinearLayout ln_hoz_7= new LinearLayout(context);
			ActionBar.LayoutParams lp_hoz_7 = new ActionBar.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_hoz_7.setMargins(0, 20, 0, 0);
			ln_hoz_7.setLayoutParams(lp_hoz_7);
			ln_hoz_7.setTag(addSkill+"linearLayoutChild2");
			ln_hoz_7.setOrientation(LinearLayout.HORIZONTAL);
		
			//Creating proficiency level text view
			TextView proficiencyLevel_txtview= new TextView(context);
			LinearLayout.LayoutParams proficiencyLevel_txtview_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			proficiencyLevel_txtview_lp.setMargins(0, 30, 0, 0);
			proficiencyLevel_txtview.setLayoutParams(proficiencyLevel_txtview_lp);  
			proficiencyLevel_txtview.setId(addSkill);
			proficiencyLevel_txtview.setTag(addSkill+"proficiency");
			proficiencyLevel_txtview.setText("Proficiency level");
			proficiencyLevel_txtview.setTextColor(context.getResources().getColor(R.color.TextView));
			proficiencyLevel_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		  
			//Proeficiency Level Spinner
			final Spinner proeficiency_spinner =new Spinner(context,Spinner.MODE_DIALOG);
			LinearLayout.LayoutParams profSpinner_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			proeficiency_spinner.setLayoutParams(profSpinner_layoutParams);
			proeficiency_spinner.setId(addSkill);
			proeficiency_spinner.setTag(addSkill+"profSpinner");
			proeficiency_spinner.setPadding(0, 0, -10, 0);
			proeficiency_spinner.setBackgroundResource(R.drawable.custom_spinner);
			
			// Proficiency levels are requested with a JSON language object fixed to English. The
			// returned list is shown through a GRDListAdapter, like other reference data.
			LanguageDTO grdreq = new LanguageDTO ();
			grdreq.setLanguage("English");
			grdreq.setLanguageCode("ENG");
			String grdreqJson = gson.toJson(grdreq);
			List<GlobalRefDataDTO> profList = grdUtil.getIEProficiencyLevel(grdreqJson);
			
			final ArrayAdapter<GlobalRefDataDTO> profSpinnerdataAdapter = new GRDListAdapter(context,R.layout.spinner_item,profList);
			profSpinnerdataAdapter.setDropDownViewResource(R.layout.custom_spinner);
			proeficiency_spinner.setAdapter(profSpinnerdataAdapter);
			
			LinearLayout ln_hoz_8= new LinearLayout(context);
			ActionBar.LayoutParams lp_hoz_8 = new ActionBar.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_hoz_8.setMargins(0, 20, 0, 0);
			ln_hoz_8.setLayoutParams(lp_hoz_8);
			ln_hoz_8.setTag(addSkill+"linearLayoutChild3");
			ln_hoz_8.setOrientation(LinearLayout.HORIZONTAL);
		
			//Creating Experience text view
			TextView experience_txtView= new TextView(context);
			// The experience label has a fixed width of 170 pixels plus a 0.2 weight within the
			// vertical row layout.
			LinearLayout.LayoutParams experience_txtView_lp = new LinearLayout.LayoutParams(170, LinearLayout.LayoutParams.WRAP_CONTENT,(float) 0.2);
			experience_txtView_lp.setMargins(0, 30, 0, 0);
			
			
			experience_txtView.setLayoutParams(experience_txtView_lp);
			experience_txtView.setId(addSkill);
			experience_txtView.setTag(addSkill+"experience");
			experience_txtView.setText("Experience");
			experience_txtView.setTextColor(context.getResources().getColor(R.color.TextView));
			experience_txtView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			
			
			//Creating Years text view
			TextView years_txtview= new TextView(context);
			LinearLayout.LayoutParams years_txtview_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			years_txtview.setLayoutParams(years_txtview_lp);  
			// Gravity is set on the params after they are attached; it still applies because the
			// view holds this same object.
			years_txtview_lp.gravity= Gravity.CENTER_VERTICAL;
			years_txtview.setId(addSkill);
			years_txtview.setTag(addSkill+"years");
			years_txtview.setText("Year(s)");
			years_txtview.setTextColor(Color.parseColor("#323232"));
			years_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			
			//Experience Year(s) EditText	
			EditText exp_year_editText= new EditText(context);
			 // In the horizontal experience row, only the two fields carry weight: 0.2 for years
			 // and 0.6 for months. Space left after the labels and the year field's 62-pixel base
			 // width is split one part to years and three parts to months.
			 LinearLayout.LayoutParams exp_year_editText_lp = new LinearLayout.LayoutParams(62, LinearLayout.LayoutParams.MATCH_PARENT,(float) 0.20);
			 exp_year_editText_lp.setMargins(20, 0,0, 0);
			 exp_year_editText.setLayoutParams(exp_year_editText_lp);
			 exp_year_editText.setPadding(20, 0, 0, 0);
			 exp_year_editText.setId(addSkill);
			 exp_year_editText.setTag(addSkill+"experienceYears");
			 exp_year_editText.setEms(10);
			 exp_year_editText.setTextColor(Color.parseColor("#323232"));
			 exp_year_editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
			 exp_year_editText.setSingleLine(true);
			 exp_year_editText.setBackgroundResource(R.drawable.cust_edittext);
			 exp_year_editText.setFilters(FilterArray);
			 // Number input without the decimal flag, so only digits can be entered.
			 exp_year_editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			 
			 
			//Creating Months text view
				TextView months_txtview= new TextView(context);
				LinearLayout.LayoutParams months_txtview_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// The 40-pixel left margin separates the month label from the year field before
				// it.
				months_txtview_lp.setMargins(40, 0, 0, 0);
				months_txtview_lp.gravity= Gravity.CENTER_VERTICAL;
				months_txtview.setLayoutParams(months_txtview_lp);
				months_txtview.setId(addSkill);
				months_txtview.setTag(addSkill+"months");
				months_txtview.setText("Month(s)");
				months_txtview.setTextColor(Color.parseColor("#323232"));
				months_txtview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			  
			//Experience Month(s) EditText
				 EditText exp_month_editText= new EditText(context);
				 LinearLayout.LayoutParams exp_month_editText_lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,(float) 0.6);
				 exp_month_editText_lp.setMargins(20, 0, 0, 0);
				 exp_month_editText.setLayoutParams(exp_month_editText_lp);
				 exp_month_editText.setId(addSkill);
				 exp_month_editText.setTag(addSkill+"experienceMonth");
				 exp_month_editText.setEms(10);
				 exp_month_editText.setPadding(10, 0, 0, 0);
				 exp_month_editText.setTextColor(Color.parseColor("#323232"));
				 exp_month_editText.setSingleLine(true);
				 exp_month_editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
				 exp_month_editText.setBackgroundResource(R.drawable.cust_edittext);
				 exp_month_editText.setFilters(FilterArray);
		
				 exp_month_editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		
			// The experience row holds the years label, years field, months label and months field
			// in this order. The delete handler reads them back at indexes 0 to 3.
			ln_hoz_8.addView(years_txtview);
			ln_hoz_8.addView(exp_year_editText);
			ln_hoz_8.addView(months_txtview);
			ln_hoz_8.addView(exp_month_editText);
			
			//Creating Parent Liner Layout For delete button to set at right side of the labels
			LinearLayout lnhz_parent= new LinearLayout(context);
			LinearLayout.LayoutParams lnhz_parent_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lnhz_parent.setLayoutParams(lnhz_parent_lp);
			lnhz_parent.setOrientation(LinearLayout.HORIZONTAL);
			lnhz_parent.setTag(addSkill+"relativeLayoutChild");
			
			ImageButton delSkill_btn= new ImageButton(context);
			
			delSkill_btn.setId(addSkill);
			delSkill_btn.setBackgroundResource(R.drawable.trash);
			LinearLayout.LayoutParams delSkill_btn_lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			delSkill_btn_lp.setMargins(10, 0, 0, 5);
			delSkill_btn_lp.gravity= Gravity.BOTTOM;
			delSkill_btn.setLayoutParams(delSkill_btn_lp);
			delSkill_btn.setTag(addSkill+"delImgBtn");
			lnhz_parent.addView(skill_txtview);
			lnhz_parent.addView(delSkill_btn);
			
			// Children are added in a fixed order: label row, skill dropdown, proficiency label,
			// proficiency dropdown, experience label, experience row. The delete handler reads
			// them at indexes 0 to 5, so this order must not change.
			ln_hoz_5.addView(lnhz_parent);
			ln_hoz_5.addView(skill_spinner);
			ln_hoz_5.addView(proficiencyLevel_txtview);
			ln_hoz_5.addView(proeficiency_spinner);
			ln_hoz_5.addView(experience_txtView);
			ln_hoz_5.addView(ln_hoz_8);
		  
			//Adding the child parent layout to dynamic parent linear layout
			  dynamicSkill.addView(ln_hoz_5);
			
			// Each row's delete handler removes the row containing the clicked button. The
			// button's parent is the label row, and that row's parent is the whole row layout.
			delSkill_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					System.out.println(((View) arg0.getParent().getParent()).getTag());
					dynamicSkill.removeView((View) arg0.getParent().getParent());
						
						// This is counted after the removal, so it is the number of rows left.
						int rowCount=dynamicSkill.getChildCount();
						System.out.println(rowCount);
						// Setting the counter to the remaining row count, instead of lowering it,
						// brings it back in line with the container after any delete. For example,
						// with rows 1 to 4 shown, deleting row 1 sets it to 3, and the next add
						// builds row 4.
						addSkill=rowCount;
						SharedPreferences.Editor delEditor=context.getSharedPreferences("addSkillClicks", Context.MODE_PRIVATE).edit();
						delEditor.putString("addSkill", String.valueOf(addSkill));
						delEditor.commit();
						//Reassigning the tags of the remaining rows
						int linearLayoutParentNestedRowCount=1;
						for(int i=1;i<=rowCount;i++)
							{
							// The nested counter moves in step with i, so this reads child i - 1.
							// Each child is cast as a row with the layout onClick builds.
							LinearLayout subParent=(LinearLayout) dynamicSkill.getChildAt(linearLayoutParentNestedRowCount-1);
							LinearLayout subParentChild1=(LinearLayout) subParent.getChildAt(0);
							TextView skillTxtView= (TextView) subParentChild1.getChildAt(0);
							ImageButton delImgBtn=(ImageButton) subParentChild1.getChildAt(1);
							Spinner subParentChild3=(Spinner) subParent.getChildAt(1);
							TextView  profTxtView=(TextView) subParent.getChildAt(2);
							Spinner profSpinner= (Spinner) subParent.getChildAt(3);
							TextView experienceTxtView=(TextView) subParent.getChildAt(4);
							LinearLayout subParentChild5=(LinearLayout) subParent.getChildAt(5);
							TextView yearTxtView=(TextView) subParentChild5.getChildAt(0);
							EditText expYearInputEditTxt=(EditText) subParentChild5.getChildAt(1);
							TextView monthTxtView= (TextView) subParentChild5.getChildAt(2);
							EditText expMonthInputEditTxt=(EditText) subParentChild5.getChildAt(3);
							
										// The row layout and its children are retagged with the
										// new row number, using the same tag names as newly
										// added rows.
										subParent.setTag(i+"linearLayoutParent");
										subParentChild1.setTag(i+"relativeLayoutChild");
										delImgBtn.setTag(i+"delImgBtn");
										skillTxtView.setTag(i+"skill");
										subParentChild3.setTag(i+"skillSpinner");
										profTxtView.setTag(i+"proficiency");
										profSpinner.setTag(i+"profSpinner");
										experienceTxtView.setTag(i+"experience");
										subParentChild5.setTag(i+"linearLayoutChild3");
										yearTxtView.setTag(i+"years");
										expYearInputEditTxt.setTag(i+"experienceYears");
										monthTxtView.setTag(i+"months");
										expMonthInputEditTxt.setTag(i+"experienceMonth");
										
										// When the loop ends, tags run from 1 to rowCount in
										// screen order. The experience row keeps the
										// "linearLayoutChild3" suffix it was created with.
										linearLayoutParentNestedRowCount++;

										
									}

										
				}
				
			
			});
			
			
		}
		
	}
