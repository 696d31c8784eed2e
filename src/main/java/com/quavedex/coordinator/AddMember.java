/*
 * Collects a member's details in a collapsible form, fills it from an existing MemberDTO when one
 * is passed in, and saves the result to the local database before asking SyncCalls to send it.
 * onCreate binds the views, loads reference lists into spinner adapters, and wires the cascading
 * location spinners, image buttons and date pickers. For an edit it then calls updateMemberRecord,
 * which also scores how complete each section is. The save menu item validates the inputs, builds
 * the DTO tree in formMemberDto, writes it, stores image paths through savePicsInDB and starts a
 * sync. Extra rows live in dynamic containers and are found through view tags built from their
 * index.
 */
package com.quavedex.coordinator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.View;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.CommonAdapter;
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.adapter.MemberGRDAdapter;
import com.quavedex.adapter.MemberGridAdapter;
import com.quavedex.adapter.PocketsAdapter;
import com.quavedex.adapter.SkillListAdapter;
import com.quavedex.adapter.TRDListAdapter;
import com.quavedex.adapter.TenantAssetAdapter;
import com.quavedex.asynctask.CustomerViewAsyncTask;
import com.quavedex.asynctask.GetIdentifierAsyncTask;
import com.quavedex.asynctask.GetMemberAsyncTask;
import com.quavedex.asynctask.GetPassbookImageAsynTask;
import com.quavedex.asynctask.GetPersonImageAsyncTask;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.ContactDTO;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.IEProfessionalHistoryDTO;
import com.quavedex.bridge.platform.dto.IESkillDTO;
import com.quavedex.bridge.platform.dto.IETaggingDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.MemberWorkProductivityDTO;
import com.quavedex.bridge.platform.dto.MemberWorkStatusHistoryDTO;
import com.quavedex.bridge.platform.dto.PersonAddressDTO;
import com.quavedex.bridge.platform.dto.PersonBankDetailDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonEducationDTO;
import com.quavedex.bridge.platform.dto.PersonFamilyDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.labels.AddMemberLabels;
import com.quavedex.listner.AddAssetButtonClickListener;
import com.quavedex.listner.AddFamilyMemberClickLisetner;
import com.quavedex.listner.AddIdentificationButtonClickListner;
import com.quavedex.listner.AddProductivityButtonClickListener;
import com.quavedex.listner.AddSkillButtonClickListner;
import com.quavedex.listner.AddStatusButtonClickListener;
import com.quavedex.listner.AddWorkTypeButtonClickListner;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CalculatePercentage;
import com.quavedex.utils.CoordinatorOps;
import com.quavedex.utils.CustomCalendar;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.CustomValidator;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.MenuOption;
import com.quavedex.utils.TenantRefDataUtil;
import com.quavedex.utils.UploadFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Member-entry screen: view fields, data lists and state flags, plus a helper that compares two dates.
/**
 * Screen for adding a member, or editing one when a MemberDTO arrives in the intent extra
 * "members". The form is an accordion of sections (status, personal, location, identification,
 * financial, professional, asset, comments, family), and the location fields cascade: country,
 * state, city, ward, slum, vasti. A separate chain runs working ward, prabhag, pocket.
 *
 * Activity for adding a member or updating an existing one. Holds the form's view
 * fields and the state used when the form is filled from an existing member record,
 * together with the completion percentage of each section of the form.
 *
 * Screen that collects a member's details and builds the MemberDTO sent for a new member or for an
 * update of an existing one.
 */
public class AddMember extends BaseActionBarActivity {

	/**
	 * Display-only views. The date views (dob, ageAsDate, workFrom, workTo) are written by
	 * CustomCalendar pickers in dd/MM/yyyy form and parsed back with dateFormat when the member is
	 * saved. The seven percentage views show each section's completeness: they are hidden for a
	 * new member and shown and filled by updateMemberRecord when editing.
	 */
	TextView address, ageAsDate,commentsTextCount,workFrom,workTo,
	dob,ieIDText,statusPercentage,personalPercentage,locationPercentage,identificationPercentage,
	financialPercentage,professionalPercentage,commentsPercentage;
	/**
	 * Free-text inputs for the first identifier number, the name, the address lines, the comments
	 * and the alias id. orgId is hidden for a new member. When editing it is shown but disabled,
	 * and its text becomes the alias id of the saved MemberDTO.
	 */
	EditText firstIdentificationInput,memberName,addressLine1Input,addressLine2Input,comments,orgId;
	/**
	 * EXIF reader and the orientation tag read from it in onActivityResult. Both are reassigned
	 * for each returned image and are used only to decide whether to rotate the bitmap by 90 or
	 * 180 degrees before it is resized.
	 */
	ExifInterface ei = null;
	int orientation = 0;
	static TextView  noCustomers;
	/**
	 * Image and add-row buttons. For personImage, cam and passbook the tag records state: the
	 * click handlers, the save validation and savePicsInDB compare it with "selected" or with a
	 * resource string to decide whether a new picture exists. The add buttons get their listeners
	 * in onCreate, and updateMemberRecord clicks them to create rows for extra entries.
	 */
	ImageButton personImage,addButton,identificationButtonIdDynamic,
	 camIdentifierButton,cam,identifierImgEditBtn, personImgEditBtn,
	 addStatus,addFamilyButton,addAssestButton,passbook,passbookImgEditBtn, addPocketChip,
	addWorkButton, removePocketChip,addSkillsButton,addProductivityButton;
	/**
	 * Inputs that are parsed on save. experienceYears and experienceMonths are combined into
	 * totalExperienceInMonths, and the productivity inputs are parsed as doubles. The family
	 * inputs become the first PersonFamilyDTO, but only when the family name is not empty.
	 */
	EditText ieID,pinCode,experienceYears,experienceMonths,productivityVolume,productivityHours,
	age,mobile,branchCode,bankName,accountName,accountNumber,branchName,familyMemName,
	familyMemContact,familyMemAge,caste,assetSerialNumber;
	ImageView joinDate, imageViewFrom, assetCalImage, imageViewTo, imageDob, assetTopImage,
	imageAad;
	/**
	 * Reference-data helpers built with this activity as their context. onCreate and the state
	 * listener call them with a JSON language descriptor to fill the spinner lists.
	 */
	GlobalRefDataUtil grdUtil = new GlobalRefDataUtil(this);
	TenantRefDataUtil trdUtil = new TenantRefDataUtil(this);
	/**
	 * Shared dd/MM/yyyy formatter. The fill-in code formats record dates with it, and
	 * formMemberDto, UpdateOrFormDN and getDNAssets parse the form's date text with it.
	 * SimpleDateFormat keeps internal state between calls, so it should be used only from the UI
	 * thread.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Distribution node of the edited member, read from the intent extra distributionNode in
	 * updateMemberRecord. Its asset list fills the asset section. On save, its id and manager are
	 * copied into the rebuilt node when the member's database row says the node is no longer new.
	 */
	DistributionNodeDTO dnDTO = null;
	List<CustomerDTO> customerDTOs = new ArrayList<CustomerDTO>();
	// To set the Member Default Aliasid
	String aliasId = null;
	/**
	 * Notes of the edited member, shown in the comments field. The comments section scores 100%
	 * when the notes are non-empty and 0% otherwise.
	 */
	String notes = null;
	String result = "";
	/**
	 * Tag of the dynamic identifier button whose picture is being attached. setIdentificationTag
	 * stores it, and onActivityResult uses it when the button id saved in preferences cannot be
	 * resolved.
	 */
	String imageTag = "";
	/**
	 * Scratch dates written while the form is turned into DTOs. Because they are fields rather
	 * than locals, each parse overwrites whatever the previous parse left behind, across the save
	 * methods.
	 */
	Date dateOfBirth = null, ageAsOnDate = null, joiningDate = null, assetIssuedDate = null
			,dynamicIssueDate = null;
	/**
	 * Both flags become true only when a member arrives in the intent. updateFlag makes the state,
	 * city, ward, slum and vasti listeners reselect the saved address and sends the save down the
	 * update path. updateRecord makes formMemberDto reuse the record's ids instead of 0.
	 */
	boolean updateFlag = false, updateRecord = false;
	/**
	 * Section bodies. rel0 to rel5 are status, personal, location, identification, financial and
	 * professional, and rel6 holds the comments; assetRel and familyRel are the asset and family
	 * bodies. Each header click shows one of them and hides all the others.
	 */
	RelativeLayout rel0, rel1, rel2, rel3, rel4, rel5, location_RL;
	LinearLayout rel6;
	/**
	 * Section headers, in the same order as the bodies: lay0 status, lay1 personal, lay2 location,
	 * lay3 identification, lay4 financial, lay5 professional, lay6 asset and lay7 comments, with
	 * familyLinear for family. Their background switches between the Accordian_open and
	 * Accordian_closed colours.
	 */
	LinearLayout lay0, lay1, lay2, lay3, lay4, lay5, lay6, lay7;
	RelativeLayout familyRel,assetRel;
	/**
	 * All form spinners. The validation and DTO-building code treat position 0, or item id 0, as
	 * nothing chosen, whatever entry actually sits there.
	 */
	Spinner bloodGroup, identification, state, city
			, workType, prabhagSpinner,
			ward, workingWardSpinner, pocketSpinner, slum, firstWorkStatusSpinner, vasti,
			equipmentSpinner, conditionSpinner, productivityWorkTypeSpinner,  proficiency,
			country, skill,educationSpinner,educationFamilySpinner,familyRelationshipSpinner,
			lifeStatusSpinner
	;
	
	/**
	 * Adds extra status rows to dynamicStatusLayout. updateMemberRecord fires it through
	 * addStatus.performClick() once for each older status, then reads the new row through its
	 * index-based tags.
	 */
	AddStatusButtonClickListener addStatusButtonClickListener;

	// Asset Spinners
	TenantAssetMasterDTO assetEquipment;
	/**
	 * Adapters are kept as fields so the location listeners can replace them. stateAdapter and
	 * cityAdapter are rebuilt each time the parent selection changes.
	 */
	ArrayAdapter<GlobalRefDataDTO> identificationAdapter, workStatusAdapter,
	 lifeStatusAdapter, bloodGroupAdapter, workTypeAdapter, stateAdapter, cityAdapter, familyRelationAdapter,
			countryAdapter, proficiencyAdapter;
	ArrayAdapter<TenantAssetMasterDTO> tenantAssetAdapter;
	ArrayAdapter<TenantRefDataDTO> tenantEquipmentAdapter;
	ArrayAdapter<SkillDTO> skillAdapter;
	/**
	 * Grid adapters for the two location chains. Whenever the parent spinner changes, each one is
	 * recreated over its CompleteList rather than notified of the change.
	 */
	ArrayAdapter<GridDTO> prabhagAdapter,slumAdapter, vastiAdapter,
			wardAdapter, pocketAdapter,workingWardAdapter;

	/**
	 * Names of the chosen pockets. They are rebuilt from updatedGrids or pocketsList on every
	 * change and joined with commas into allPocketsSelected; for example, pockets named A and B
	 * show as A,B.
	 */
	String[] pockets;

	TextView assetIssueDateInput;
	/**
	 * Id of the edited member, copied from the intent extra and set as the MemberDTO id on save. A
	 * new member never reads it.
	 */
	int updateId;
	/**
	 * Member being edited, from the intent extra members. Null means a new member. Many handlers
	 * test it before reading the record, and onCreateOptionsMenu uses its caretaker tenant to
	 * decide whether saving is offered.
	 */
	MemberDTO extras;
	AddAssetButtonClickListener assetButtonClickListener;
	/**
	 * One adapter over the fixed education strings, shared by the member and family education
	 * spinners. Saved education text is matched against its items by exact string equality.
	 */
	ArrayAdapter<String> educationAdapter;
	AddFamilyMemberClickLisetner familyMemberClickLisetner;
	TextView familyPercentage,residingWardLabel,prabhagLabel,slumNameLabel,vastiLabel,wardLabel,star2,firstDoj;
	ImageView familyTopImage,personalTopImage,statusTopImage,
	locationTopImage,identificationTopImage,financialTopImage,professionalTopImage,commentsTopImage;
	 ScrollView mainScrollView,scrollView;
	LinearLayout familyLinear;
	TextView dobLabel,personImageLabel;
	/**
	 * allPocketsSelected is bound to an EditText and disabled in design_add_member_layout, so it
	 * only displays the joined pocket names.
	 */
	TextView assetPercentage,allPocketsSelected,pocketLabel;
	TenantRefDataDTO assetCondition;
	/**
	 * Adapter of the remove-pockets dialog. It is created only when that dialog opens, and
	 * finalList calls notifyDataSetChanged on it.
	 */
	PocketsAdapter pocketsAdapter;

	TextView memberIdText;
	ImageButton clearDOB;
	/**
	 * Gender, disability and marital groups. formMemberDto reads the visible text of the checked
	 * button, while updateMemberRecord checks buttons from the saved data codes.
	 */
	RadioGroup rgOpinion,rgDisabiltiy,rgMarital;
	RadioButton radioSexButton,radioDisability, disabilityYes, disabiliyNo;
	RadioButton male, female,transgender,
	radioMarital,single,married,widowed;
	TextView offlineMessage;

	/**
	 * Serving country, state and city, found in onCreate by matching BridgeCoreAPI's serving
	 * codes. formMemberDto uses the country and state when their spinner sits on the placeholder,
	 * and uses the city whenever the chosen state equals residentialState.
	 */
	GlobalRefDataDTO residentialCountry, residentialState, residentialCity;

	/**
	 * Containers of extra rows. The row for entry i, counting from 1, is child i-1, and its views
	 * carry tags made of i plus a fixed suffix such as skillSpinner or profSpinner. Every reader
	 * in this class looks rows up that way, so the numbering must stay intact.
	 */
	LinearLayout dynamicFamily,dynamicAssets,dynamicIdentificationLayout,dynamicProductivity,
			dynamicStatusLayout,dynamicWorktype, dynamicSkill;
	/**
	 * Per-row scratch values for getDNAssets, overwritten for each filled dynamic asset row.
	 */
	TenantAssetMasterDTO dynamicEquipment;
	TenantRefDataDTO dynamicCondition;
	/**
	 * Add-row listeners. Each is given this activity, its container and a counter; the
	 * identification listener also receives the edited member.
	 */
	AddIdentificationButtonClickListner identificationButtonClickListner;
	AddWorkTypeButtonClickListner workTypeButtonClickListner;
	AddSkillButtonClickListner skillButtonClickListner;
	AddProductivityButtonClickListener productivityButtonClickListener;
	/**
	 * Open flags of the nine sections, 1 when that section is open. Every header listener that
	 * opens a section sets all the other flags to 0, so at most one flag is ever 1. A second tap
	 * on the same header sets its flag back to 0 and collapses everything.
	 */
	int staId = 0, perId = 0, lId = 0, iId = 0, fId = 0, proId = 0, cId = 0, assetId = 0, familyId = 0;
	/**
	 * Counters handed to the add-row listeners in onCreate. Each listener is built before its
	 * *Clicked helper increments the counter, and an int is passed by value, so every listener
	 * receives 0.
	 */
	int addClick = 0, addStatusClick = 0,addAssetClick = 0,addFamilyClick=0, addSkill = 0, addWork = 0
			,addProductivity=0;
	/**
	 * Request codes that onActivityResult switches on. Code 1 is handled as a camera capture read
	 * back from temp.jpg, and code 2 as a gallery pick read from the returned Uri. Any other code
	 * with RESULT_OK changes nothing.
	 */
	private static final int CAMERA_REQUEST = 1;
	private static final int GALLERY_IMAGE_REQUEST = 2;

	/**
	 * Experience of the first skill row in months. It is set during save validation and read by
	 * formMemberDto; for example, 2 years and 5 months give 12 × 2 + 5 = 29.
	 */
	int totalExperienceInMonths =0;

	/**
	 * Sizes of the edited record's identifier, work history and skill lists, stored by
	 * updateMemberRecord while it fills the status section.
	 */
	int identifierListSize = 0;
	int workListSize = 0;
	int skillListSize = 0;
	/**
	 * Running count of filled fields, and the percentage computed from it, for the section being
	 * scored. updateMemberRecord resets both before moving on to the next section.
	 */
	int percentageCounter = 0;
	int percentage = 0;
	/**
	 * IE part of the edited member. updateMemberRecord and formMemberDto read ids, addresses and
	 * lists from it, and the location listeners read its saved state, city and locality grid.
	 */
	IEDTO updateIEDTO=null;

	/**
	 * Locality grids of the edited member's first address. The ward, slum and vasti listeners
	 * compare their list entries by name with the grids whose grid system code is WARD_GS, SLUM_GS
	 * or VASTI_GS, to restore the saved selection.
	 */
	List<GridDTO> localityGrids = new ArrayList<GridDTO>();
	List<GlobalRefDataDTO> bloodGroupList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> workStatusList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> lifeStatusList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> identificationList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> proficiencyList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> workTypeList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> relationshiplist = new ArrayList<GlobalRefDataDTO>();
	/**
	 * Backing lists of the country, state and city spinners. Each starts with defaultSelect, and
	 * the listeners clear and refill them in place when the parent selection changes.
	 */
	List<GlobalRefDataDTO> countryCompleteList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> stateCompleteList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> cityCompleteList = new ArrayList<GlobalRefDataDTO>();

	List<TenantAssetMasterDTO> equipment = new ArrayList<TenantAssetMasterDTO>();
	List<TenantRefDataDTO> equipmentCondition = new ArrayList<TenantRefDataDTO>();
	List<SkillDTO> skillList = new ArrayList<SkillDTO>();

	/**
	 * Backing lists of the grid spinners. When their parent changes, the residing chain (ward,
	 * slum, vasti) and the working chain (prabhag, pocket) are cleared and refilled, with
	 * defaultDtoSelect first.
	 */
	List<GridDTO> wardCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> slumCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> vastiCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> prabhagCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> pocketCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> workingWardCompleteList = new ArrayList<GridDTO>();
	/**
	 * Pockets chosen by the user. The add-pocket handler appends the selected pocket unless its id
	 * is already present, finalList replaces the whole list, and an edit starts from the JSON in
	 * the servingGrids extra. On save it is passed as the grids of the distribution node.
	 */
	List<GridDTO> updatedGrids = new ArrayList<GridDTO>();

	/**
	 * Map form of updatedGrids for the remove-pockets dialog. Each map holds the GridDTO under the
	 * key name and the remove icon's resource id, as a string, under the key image.
	 */
	ArrayList<Map<String, Object>> pocketsList = new ArrayList<Map<String, Object>>();
	GridDTO pocketDTO = new GridDTO();
	/**
	 * Shared placeholders labelled -Select-. The same two instances are placed at index 0 of many
	 * lists. defaultDtoSelect gets only a name here, and the ward and slum listeners test the grid
	 * code for null, so they see it as nothing chosen.
	 */
	GlobalRefDataDTO defaultSelect = new GlobalRefDataDTO();
	GridDTO defaultDtoSelect = new GridDTO();
	Gson gson = new Gson();
	/**
	 * Starts the camera or gallery flow for a given button id; the result comes back through
	 * onActivityResult.
	 */
	AttachPicture picture = new AttachPicture();
	/**
	 * Fragment manager passed to the status, work type, asset, family and productivity add-row
	 * listeners.
	 */
	FragmentManager manager = getSupportFragmentManager();
	ListView listView;

	// Returns true only when the first dd/MM/yyyy date is strictly before the second.
public static boolean CheckDates(String d1, String d2) {
		
		// Stays false for equal dates, for a later first date, and when either text fails to
		// parse, in which case the exception is only printed. For example, two identical date
		// strings return false, so callers reject a from date that equals its to date.
		boolean b = false;
		// A new formatter for each call, so this static helper shares no state with the dateFormat
		// field.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		
		try {
			
			if (format.parse(d1).before(format.parse(d2))) {
				b = true;
			} else {
				format.parse(d1).equals(format.parse(d2));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return b;
	}


    /***
     * @Description: builds the action bar, wires the accordion sections, the image
     * and date pickers to their handlers, fills the spinners, sets up the cascading
     * location selections and loads the member passed in the intent, if any.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup runs in one try block. An exception at any step is printed, and every
        // step after it is skipped, so later listeners stay unattached.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_add_member);
            // Applies the screen's labels before any view is read or changed.
            AddMemberLabels.setLabelsForActivity(this);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The header colour is read as a resource string and parsed into a colour for the
            // action bar background.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
            ActionBar actionBar = getSupportActionBar();
            LayoutInflater li = getLayoutInflater();
            @SuppressLint("InflateParams") View v = li.inflate(R.layout.custom_action_bar, null);
            TextView title = (TextView) v.findViewById(R.id.ActivityTitle);
            title.setText("Member");
            ImageView icon = (ImageView) v.findViewById(R.id.iggheaderIV);
            // Tablets get title size 22 with the large header icon, and phones get size 15 with
            // the small icon. The left padding of 105 or 130 places the title beside the icon.
            if (AppConstants.isTablet(getBaseContext())) {
                title.setTextSize(22);
                icon.setBackground(getResources().getDrawable(R.drawable.iggheader));
                icon.setMaxWidth(75);
                title.setPadding(105, 15, 0, 0);
            } else {
                title.setTextSize(15);
                icon.setBackground(getResources().getDrawable(R.drawable.iggheader_small));
                icon.setMaxWidth(100);
                title.setPadding(130, 15, 0, 0);
            }


            actionBar.setCustomView(v);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // English language descriptor serialized to JSON. The string is the language argument
            // of every reference lookup in onCreate and in the country listener.
            LanguageDTO languageDTO = new LanguageDTO();
            languageDTO.setLanguage("English");
            languageDTO.setLanguageCode("ENG");
            String language = gson.toJson(languageDTO);

            // A non-null member here switches the screen into edit mode near the end of this
            // method.
            extras = (MemberDTO) getIntent().getSerializableExtra("members");
            addPocketChip = (ImageButton) findViewById(R.id.addPocketChip);
            // Binds every view field, so nothing below may touch a view field before this call.
            // addPocketChip is bound first because this helper does not bind it.
            design_add_member_layout();
            addPocketChip.setBackgroundColor(getResources().getColor(R.color.Background));
            removePocketChip = (ImageButton) findViewById(R.id.delete);
            removePocketChip.setBackgroundColor(getResources().getColor(R.color.Background));
            location_RL = (RelativeLayout) findViewById(R.id.location_RL);
            mainScrollView = (ScrollView) findViewById(R.id.memberScrollView);
            // On tablets the scroll view gets padding read from string resources and parsed as
            // integers.
            if (AppConstants.isTablet(getBaseContext())) {
                int vertical_margin = Integer.parseInt(getResources().getString(R.string.vertical_margin));
                int horizantal_margin = Integer.parseInt(getResources().getString(R.string.horizantal_margin));
                mainScrollView.setPadding(horizantal_margin, vertical_margin, horizantal_margin, vertical_margin);
            }
            // Fixed education choices, with -Select- first. The strings are saved as the education
            // text and matched exactly when editing, so renaming an item changes what is stored
            // and what can be reselected.
            ArrayList<String> educationArray = new ArrayList<String>();
            educationArray.add("-Select-");
            educationArray.add("Primary");
            educationArray.add("Secondary");
            educationArray.add("Graduate");
            educationArray.add("Post Graduate");
            educationArray.add("None");

            ArrayList<String> tableNames = new ArrayList<String>();
            tableNames.add("Pocket");
            // When the Pocket table is empty, the count of empty tables among the one given is 1,
            // and the whole location_RL block is hidden.
            int emptyTables = DataBaseOperations.getEmptyTableCount(tableNames);
            if (emptyTables == 1) {
                location_RL.setVisibility(View.GONE);
            }

            offlineMessage = (TextView) findViewById(R.id.memberMessage);

            listView = (ListView) findViewById(R.id.customersListView);

            // Keeps the parent from intercepting touches while the list is pressed
            listView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A down event stops the parents from intercepting the touch and an up event
                    // releases them; move and other events keep the last setting.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;

                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;

                        default:
                            break;
                    }

                    // Returning true consumes the event, so it is forwarded to the list here by
                    // hand to keep the list's own scrolling and clicks.
                    v.onTouchEvent(event);
                    return true;
                }
            });


            // Removes identifier pictures left in external storage by an earlier use of the
            // screen, so a fresh form does not find and show them.
            deleteIdentifierImageFile();
            // For an edited member, loads the member's customers in the background with
            // CustomerViewAsyncTask; the list shows the emptyCustomers view until it has items.
            if (extras != null) {
                //init empty view customers
                listView.setEmptyView(findViewById(R.id.emptyCustomers));
                CustomerViewAsyncTask customerViewAsyncTask = new CustomerViewAsyncTask(this);
                try {
                    customerViewAsyncTask.execute(extras);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The form opens with every section collapsed and every open flag at 0.
            closeAllLayouts();

            // The member id and IE id fields are hidden for a new member; updateMemberRecord shows
            // them, read-only, when editing.
            memberIdText.setVisibility(View.GONE);
            ieIDText.setVisibility(View.GONE);
            orgId.setVisibility(View.GONE);
            ieID.setVisibility(View.GONE);
            personImageLabel.setVisibility(View.VISIBLE);
            clearDOB.setVisibility(View.GONE);


            /***
             * @Description: Assigning onClickListeners
             * 1.open close status section
             * 2.open close Personal Section
             * 3.open close Location Section
             * 4.open close Identification Section
             * 5.open close Financial Section
             * 6.open close Professional Section
             * 7.open close Asset Section
             * 8.open close Comments Section
             * 9.open close Family Section
             */
            /**
             * status listener
             */
            lay0.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // First tap: sets this flag, zeroes every other one so that a later tap on
                    // another header opens that section at once, shows the status body and marks
                    // only this header open with a down arrow. Second tap: clears the flag and
                    // collapses everything.
                    if (staId == 0) {
                        staId = 1;
                        familyId = assetId = perId = cId = proId = fId = iId = lId = 0;
                        rel0.setVisibility(View.VISIBLE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        rel6.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        familyRel.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_open);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_down);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        familyTopImage.setImageResource(R.drawable.arrow_right);

                    } else {
                        staId = 0;
                        closeAllLayouts();
                    }

                }

            });

            /**
             * Personal Header Listener
             */
            lay1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Same toggle for the personal section. Besides showing rel1 and hiding the
                    // rest, it moves focus to a starting field.
                    if (perId == 0) {
                        perId = 1;
                        familyId = 0;
                        assetId = 0;
                        staId = 0;
                        cId = 0;
                        proId = 0;
                        fId = 0;
                        iId = 0;
                        lId = 0;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.VISIBLE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        rel6.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_open);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_down);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                        // A new member starts at the name field; when editing, the name is already
                        // filled, so focus goes to the mobile number instead.
                        if (!updateFlag) {
                            memberName.requestFocus();
                        } else {
                            mobile.requestFocus();
                        }
                    } else {
                        perId = 0;
                        closeAllLayouts();
                    }

                }

            });

            /**
             * location listener
             */
            lay2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same toggle for the location section.
                    if (lId == 0) {
                        familyId = assetId = staId = cId = fId = iId = perId = proId = 0;
                        lId = 1;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.VISIBLE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        rel6.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_open);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_down);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                        // Scrolls the form to the top when location opens; scrollView and
                        // mainScrollView are bound to the same memberScrollView.
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    } else {
                        lId = 0;
                        closeAllLayouts();
                    }

                }

            });

            /**
             * identification listener
             */
            lay3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Same toggle for the identification section.
                    if (iId == 0) {
                        familyId = 0;
                        assetId = 0;
                        staId = 0;
                        cId = 0;
                        fId = 0;
                        lId = 0;
                        perId = 0;
                        proId = 0;
                        iId = 1;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.VISIBLE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        rel6.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_open);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_down);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                    } else {
                        iId = 0;
                        closeAllLayouts();
                    }

                }

            });

            /**
             * financial listener
             */
            lay4.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle for the financial section.
                    if (fId == 0) {
                        familyId = 0;
                        assetId = 0;
                        staId = 0;
                        cId = 0;
                        iId = 0;
                        lId = 0;
                        perId = 0;
                        proId = 0;
                        fId = 1;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.VISIBLE);
                        rel5.setVisibility(View.GONE);
                        rel6.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_open);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_down);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                    } else {
                        fId = 0;
                        closeAllLayouts();
                    }
                }

            });

            /**
             * professional listener
             */
            lay5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Same toggle for the professional section.
                    if (proId == 0) {
                        proId = 1;
                        familyId = 0;
                        assetId = 0;
                        staId = 0;
                        cId = 0;
                        fId = 0;
                        iId = 0;
                        lId = 0;
                        perId = 0;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.VISIBLE);
                        rel6.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_open);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_down);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                    } else {
                        proId = 0;
                        closeAllLayouts();
                    }

                }

            });
            /**
             * asset listener
             */
            lay6.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Same toggle for the asset section, which uses assetRel rather than a
                    // numbered body.
                    if (assetId == 0) {
                        assetId = 1;
                        familyId = 0;
                        cId = 0;
                        staId = 0;
                        proId = 0;
                        fId = 0;
                        iId = 0;
                        lId = 0;
                        perId = 0;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        assetRel.setVisibility(View.VISIBLE);
                        rel6.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_open);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_down);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                        // Drops focus from the serial number input as the asset section opens.
                        assetSerialNumber.clearFocus();
                    } else {
                        assetId = 0;
                        closeAllLayouts();
                    }

                }

            });

            /**
             * comments listener
             */
            lay7.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle for the comments section, whose body is rel6.
                    if (cId == 0) {
                        cId = 1;
                        familyId = 0;
                        assetId = 0;
                        staId = 0;
                        proId = 0;
                        fId = 0;
                        iId = 0;
                        lId = 0;
                        perId = 0;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        rel6.setVisibility(View.VISIBLE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_open);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_down);
                        familyRel.setVisibility(View.GONE);
                        familyLinear.setBackgroundResource(R.color.Accordian_closed);
                        familyTopImage.setImageResource(R.drawable.arrow_right);
                    } else {
                        cId = 0;
                        closeAllLayouts();
                    }

                }

            });

            /**
             * family listener
             */
            familyLinear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle for the family section, whose header is familyLinear and whose
                    // body is familyRel.
                    if (familyId == 0) {
                        familyId = 1;
                        cId = 0;
                        assetId = 0;
                        staId = 0;
                        proId = 0;
                        fId = 0;
                        iId = 0;
                        lId = 0;
                        perId = 0;
                        rel0.setVisibility(View.GONE);
                        rel1.setVisibility(View.GONE);
                        rel2.setVisibility(View.GONE);
                        rel3.setVisibility(View.GONE);
                        rel4.setVisibility(View.GONE);
                        rel5.setVisibility(View.GONE);
                        assetRel.setVisibility(View.GONE);
                        rel6.setVisibility(View.GONE);
                        lay0.setBackgroundResource(R.color.Accordian_closed);
                        lay1.setBackgroundResource(R.color.Accordian_closed);
                        lay2.setBackgroundResource(R.color.Accordian_closed);
                        lay3.setBackgroundResource(R.color.Accordian_closed);
                        lay4.setBackgroundResource(R.color.Accordian_closed);
                        lay5.setBackgroundResource(R.color.Accordian_closed);
                        lay6.setBackgroundResource(R.color.Accordian_closed);
                        lay7.setBackgroundResource(R.color.Accordian_closed);
                        statusTopImage.setImageResource(R.drawable.arrow_right);
                        personalTopImage.setImageResource(R.drawable.arrow_right);
                        locationTopImage.setImageResource(R.drawable.arrow_right);
                        identificationTopImage.setImageResource(R.drawable.arrow_right);
                        financialTopImage.setImageResource(R.drawable.arrow_right);
                        professionalTopImage.setImageResource(R.drawable.arrow_right);
                        assetTopImage.setImageResource(R.drawable.arrow_right);
                        commentsTopImage.setImageResource(R.drawable.arrow_right);
                        familyRel.setVisibility(View.VISIBLE);
                        familyLinear.setBackgroundResource(R.color.Accordian_open);
                        familyTopImage.setImageResource(R.drawable.arrow_down);
                    } else {
                        familyId = 0;
                        closeAllLayouts();
                    }
                }

            });

            /**
             * show image personImage
             */
            personImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Reads two tags: one stored under the personImg id, and the plain tag. Either
                    // being set, the plain one to "selected", means a picture was attached during
                    // this session.
                    String tagObj = (String) personImage.getTag(R.id.personImg);
                    String tagStr = (String) personImage.getTag();


                    if (tagObj != null || tagStr.equals("selected")) {

                        Intent intent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
                        // Looks in the external storage root for the fixed file name of the person
                        // picture. If no file matches, sdPicCard stays the directory itself, and
                        // that path is what the zoom screen receives.
                        File sdPicCard = new File(Environment.getExternalStorageDirectory().toString());
                        File[] sdPicCardFiles = sdPicCard.listFiles();
                        for (File picCardFile : sdPicCardFiles) {

                            if (picCardFile.getName().equals("2131296955.jpg")) {
                                sdPicCard = picCardFile;
                                break;
                            }
                        }
                        intent.putExtra("image", sdPicCard.getAbsolutePath());

                        startActivity(intent);
                    } else {
                        // For an edited member with a profile picture on record,
                        // GetPersonImageAsyncTask fetches the picture when a network is up;
                        // offline, only a toast is shown.
                        if (extras != null && extras.getIconpic() != null) {
                            if (isNetworkAvailable()) {
                                GetPersonImageAsyncTask personImageAsyncTask = new GetPersonImageAsyncTask(AddMember.this);
                                personImageAsyncTask.execute(extras);


                            } else if (!isNetworkAvailable()) {
                                Toast.makeText(getApplicationContext(), "You are offline, Image cannot be loaded", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(AddMember.this, ZoomInZoomOut.class);
                                intent.putExtra("image", extras.getIconpic());
                                startActivity(intent);
                            }
                        } else {
                            // With no picture from this session and none on record, a tap starts
                            // the attach flow for personImg with the same arguments as the edit
                            // button.
                            picture.selectImage(AddMember.this, R.id.personImg, 0, null, false);
                        }
                    }

                }

            });

            /**
             * edit personImage
             */
            personImgEditBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always starts the attach flow, replacing any picture already attached or on
                    // record.
                    picture.selectImage(AddMember.this, R.id.personImg, 0, null, false);
                }
            });

            /**
             * edit firstCameraButton
             */
            identifierImgEditBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-attaches the first identifier's picture; onActivityResult saves it and
                    // updates cam.
                    picture.selectImage(AddMember.this, R.id.firstCameraButton, 0, null, false);
                }
            });

            identification.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            });

            /**
             * show image firstCameraButton
             */
            cam.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tag is the button's state: the string of the open_camera drawable
                    // resource means no picture has been attached.
                    String filePath = (String) cam.getTag();
                    boolean isImage = false;
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

                    Log.d("-->@@path", "2131296740--" + filePath);
                    // This block only logs the record's identifier picture paths; nothing in the
                    // form changes.
                    if (extras != null) {
                        Log.d("-->@@@@IPCheck", "" + extras.getiE().getPerson().getPersonIdentifierList().size());

                        PersonIdentifierDTO tempPerIdnDTO;
                        for (int i = 0, k = extras.getiE().getPerson().getPersonIdentifierList().size(); i < k; ++i) {
                            tempPerIdnDTO = extras.getiE().getPerson().getPersonIdentifierList().get(i);
                            if (tempPerIdnDTO.getIconpic() != null) {
                                String internalImage = tempPerIdnDTO.getIconpic();
                                Log.d("-->@@iconpicPath", internalImage);
                            }
                        }
                    }


                    // Searches external storage for a file named after the member identifier with
                    // the suffix _0.jpg. For a new member extras is null, so isImage stays false.
                    if (filePath != null && !filePath.equals(getResources().getString(R.drawable.open_camera))) {

                        for (File file : dir.listFiles()) {
                            if (extras != null && extras.getIdentifier() != null && file.getName().equals(extras.getIdentifier() + "_0.jpg")) {
                                isImage = true;
                                break;
                            }
                        }
                    }
                    Log.d("-->@@isImageAvailable", isImage + "");
                    // The zoom screen opens on that file only when the tag has changed and the
                    // file was found.
                    if (filePath != null && !filePath.equals(getResources().getString(R.drawable.open_camera)) && isImage) {
                        Intent intent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
                        File sdPicCard = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                        for (File picCardFile : sdPicCard.listFiles()) {
                            if (picCardFile.getName().equals(extras.getIdentifier() + "_0.jpg")) {
                                sdPicCard = picCardFile;
                                break;
                            }
                        }
                        intent.putExtra("image", sdPicCard.getAbsolutePath());

                        startActivity(intent);
                    } else {

                        // Otherwise, for an edited member whose first identifier has a picture on
                        // record, a Yes/No dialog asks before the picture is downloaded.
                        if (extras != null && extras.getiE().getPerson().getPersonIdentifierList() != null && !extras.getiE().getPerson().getPersonIdentifierList().isEmpty() && extras.getiE().getPerson().getPersonIdentifierList().get(0).getIconpic() != null) {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddMember.this);
                            alertDialog.setMessage(getResources().getString(R.string.displayingPhotoMessage));
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("Yes", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (isNetworkAvailable()) {

                                        // GetIdentifierAsyncTask receives the member and the cam
                                        // button as a two-element Object array.
                                        Object obj[] = new Object[2];
                                        obj[0] = extras;
                                        obj[1] = cam;

                                        GetIdentifierAsyncTask personImageAsyncTask =
                                                new GetIdentifierAsyncTask(AddMember.this);

                                        personImageAsyncTask.execute(obj);

                                    } else if (!isNetworkAvailable()) {
                                        Toast.makeText(getApplicationContext(), "You are offline, Image cannot be loaded", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(AddMember.this, ZoomInZoomOut.class);
                                        intent.putExtra("image", extras.getiE().getPerson().getPersonIdentifierList().get(0).getIconpic());
                                        startActivity(intent);
                                    }
                                }
                            });
                            alertDialog.setNegativeButton("No", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        } else {

                            // For a new member, or a record without an identifier picture, a
                            // capture saved earlier under the fixed identifier file name is zoomed
                            // if it exists; if not, the attach flow starts.
                            File sdPicCard1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                            Log.d("-->@@cameraImageId", "2131296740.jpg");
                            boolean isCameraFile = false;
                            if (sdPicCard1.exists()) {
                                for (File picCardFile : sdPicCard1.listFiles()) {
                                    if (picCardFile.getName().equalsIgnoreCase("2131296740.jpg")) {
                                        isCameraFile = true;
                                        Intent intent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
                                        intent.putExtra("image", picCardFile.getAbsolutePath());

                                        startActivity(intent);
                                        break;
                                    }
                                }
                            }
                            if (!isCameraFile) {
                                picture.selectImage(AddMember.this, R.id.firstCameraButton, 0, null, false);
                            }
                        }
                    }

                }

            });

            /**
             * Show passbook image
             */
            passbook.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Same three-way choice as the person image. A picture attached in this
                    // session is zoomed from its fixed file name, a picture on record is
                    // downloaded when online, and otherwise the attach flow starts for
                    // passbookImg.
                    String tagObj = (String) passbook.getTag(R.id.passbookImg);
                    String tagStr = (String) passbook.getTag();
                    if (tagObj != null || tagStr.equals("selected")) {

                        Intent intent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
                        File sdPicCard = new File(Environment.getExternalStorageDirectory().toString());
                        File[] sdPicCardFiles = sdPicCard.listFiles();
                        for (File picCardFile : sdPicCardFiles) {

                            if (picCardFile.getName().equals("2131296949.jpg")) {
                                sdPicCard = picCardFile;
                                break;
                            }
                        }
                        intent.putExtra("image", sdPicCard.getAbsolutePath());

                        startActivity(intent);
                    } else {
                        if (extras != null && extras.getiE().getPerson().getPersonBankDetailList() != null && !extras.getiE().getPerson().getPersonBankDetailList().isEmpty() && extras.getiE().getPerson().getPersonBankDetailList().get(0).getIconpic() != null) {
                            if (isNetworkAvailable()) {
                                GetPassbookImageAsynTask passbookImageAsynTask = new GetPassbookImageAsynTask(AddMember.this);
                                passbookImageAsynTask.execute(extras);


                            } else if (!isNetworkAvailable()) {
                                Toast.makeText(getApplicationContext(), "You are offline, Image cannot be loaded", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(AddMember.this, ZoomInZoomOut.class);
                                intent.putExtra("image", extras.getiE().getPerson().getPersonBankDetailList().get(0).getIconpic());
                                startActivity(intent);
                            }
                        } else {
                            picture.selectImage(AddMember.this, R.id.passbookImg, 0, null, false);
                        }
                    }

                }

            });

            /**
             * passbook image edit button
             */
            passbookImgEditBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Always starts the attach flow for the passbook picture.
                    picture.selectImage(AddMember.this, R.id.passbookImg, 0, null, false);
                }
            });

            /**
             * JoinDate Image button
             */
            joinDate.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The calendar icon and the date text both open the same picker for firstDoj,
                    // the date of the first work status.
                    showDatePickerDialogDOJ(v);
                }
            });

            /**
             * DOB Image button
             */
            imageDob.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Date of birth picker. Writing a date fires the dob watcher, which disables
                    // the age fields.
                    showDatePickerDialogDOB(v);
                }
            });
            /**
             * age as on DateImage button
             */
            imageAad.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Age-as-on-date picker. onCreate disables this icon until an age is typed.
                    showDatePickerDialogAAOD(v);
                }
            });


            /**
             firstJoin label
             */
            firstDoj.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogDOJ(v);
                }
            });
            /**
             DOB label
             */
            dob.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogDOB(v);

                }

            });

            /**
             age as on DateImage label
             */
            ageAsDate.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogAAOD(v);

                }
            });

            /**
             asset issue date image
             */
            assetCalImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogAssetIssue(v);
                }
            });

            /**
             asset issue date label
             */
            assetIssueDateInput.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogAssetIssue(v);

                }
            });

            workFrom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picker for workFrom, then makes the view focusable and gives it
                    // focus; the three handlers below follow the same pattern.
                    showDatePickerDialogWF(v, workFrom);
                    workFrom.setFocusable(true);
                    workFrom.setFocusableInTouchMode(true);
                    workFrom.requestFocus();
                }
            });
            workTo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePickerDialogWT(v, workTo);
                    workTo.setFocusable(true);
                    workTo.setFocusableInTouchMode(true);
                    workTo.requestFocus();
                }
            });
            imageViewFrom.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePickerDialogWF(v, workFrom);
                    workFrom.setFocusable(true);
                    workFrom.setFocusableInTouchMode(true);
                    workFrom.requestFocus();
                }
            });
            imageViewTo.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogWT(v, workTo);
                    workTo.setFocusable(true);
                    workTo.setFocusableInTouchMode(true);
                    workTo.requestFocus();
                }

            });

            // Shows how many of the 500 comment characters are left
            comments.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts down from 500 on every change; for example, 120 typed characters show
                    // "380 characters left". Nothing here stops input, so beyond 500 characters
                    // the number goes negative.
                    int remainingTextCount = 500 - s.length();
                    commentsTextCount.setText(String.valueOf(remainingTextCount) + " characters left");

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Reference lists for the spinners. Skills come from the local database. Blood groups,
            // life statuses, identifier types, proficiency levels, work types, work statuses and
            // relationships come from global reference data in English. Equipment comes by type
            // TENANT_ASSET_TYPE.EQUIPMENT, and asset conditions from tenant reference data.
            skillList = DataBaseOperations.getSkills();
            bloodGroupList = grdUtil.getBloodGroups(language);
            lifeStatusList = grdUtil.getLifeStatus(language);
            identificationList = grdUtil.getIdentifierTypes(language);
            proficiencyList = grdUtil.getIEProficiencyLevel(language);
            workTypeList = grdUtil.getIEWorkType(language);
            workStatusList = grdUtil.getMemberWorkStatusType(language);
            relationshiplist = grdUtil.getPersonRelationshipTypes(language);
            equipment = DatabaseOperations.getEquipments("TENANT_ASSET_TYPE.EQUIPMENT");
            equipmentCondition = trdUtil.getAssetCondition();

            new TypeToken<List<GridDTO>>() {
            }.getType();
            // Serving codes used to preselect country, state and city, and to limit ward loading
            // to the serving city.
            String servingCountry = BridgeCoreAPI.servingCountryCode;
            String servingCity = BridgeCoreAPI.servingCityCode;
            String servingState = BridgeCoreAPI.servingStateCode;
            countryCompleteList = new ArrayList<GlobalRefDataDTO>();
            // The placeholder labels and codes are set before either placeholder is added to any
            // list.
            defaultSelect.setLabel("-Select-");
            defaultDtoSelect.setName("-Select-");
            defaultSelect.setDataCode("-Select-");
            countryCompleteList.add(defaultSelect);
            List<GlobalRefDataDTO> temp = grdUtil.getCountries(language);
            for (GlobalRefDataDTO dto : temp) {
                countryCompleteList.add(dto);
            }

            // These lists get no placeholder added here, so whatever entry comes first sits at
            // position 0, which most of the save code treats as not chosen.
            bloodGroupAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, bloodGroupList);
            bloodGroupAdapter.setDropDownViewResource(R.layout.custom_spinner);
            bloodGroup.setAdapter(bloodGroupAdapter);

            workStatusAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, workStatusList);
            workStatusAdapter.setDropDownViewResource(R.layout.custom_spinner);
            firstWorkStatusSpinner.setAdapter(workStatusAdapter);

            lifeStatusAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, lifeStatusList);
            lifeStatusAdapter.setDropDownViewResource(R.layout.custom_spinner);
            lifeStatusSpinner.setAdapter(lifeStatusAdapter);

            // The country list does start with defaultSelect, so its position 0 is -Select-.
            countryAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, countryCompleteList);
            countryAdapter.setDropDownViewResource(R.layout.custom_spinner);
            country.setAdapter(countryAdapter);

            // Placeholder adapter over a list that is still empty; it is replaced below once the
            // working wards are loaded.
            workingWardAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, workingWardCompleteList);
            workingWardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            workingWardSpinner.setAdapter(workingWardAdapter);

            // Both education spinners share one adapter, so they always show the same items.
            educationAdapter = new CommonAdapter(AddMember.this, R.layout.spinner_item, educationArray);
            educationAdapter.setDropDownViewResource(R.layout.custom_spinner);
            educationSpinner.setAdapter(educationAdapter);
            educationFamilySpinner.setAdapter(educationAdapter);

            identificationAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, identificationList);
            identificationAdapter.setDropDownViewResource(R.layout.custom_spinner);
            identification.setAdapter(identificationAdapter);

            skillAdapter = new SkillListAdapter(AddMember.this, R.layout.spinner_item, skillList);
            skillAdapter.setDropDownViewResource(R.layout.custom_spinner);
            skill.setAdapter(skillAdapter);

            proficiencyAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, proficiencyList);
            proficiencyAdapter.setDropDownViewResource(R.layout.custom_spinner);
            proficiency.setAdapter(proficiencyAdapter);

            workTypeAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, workTypeList);
            workTypeAdapter.setDropDownViewResource(R.layout.custom_spinner);
            workType.setAdapter(workTypeAdapter);
            // The productivity work type spinner shares the work type adapter, so both lists are
            // the same.
            productivityWorkTypeSpinner.setAdapter(workTypeAdapter);
            familyRelationAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, relationshiplist);
            familyRelationAdapter.setDropDownViewResource(R.layout.custom_spinner);
            familyRelationshipSpinner.setAdapter(familyRelationAdapter);

            tenantAssetAdapter = new TenantAssetAdapter(AddMember.this, R.layout.spinner_item, equipment);
            tenantAssetAdapter.setDropDownViewResource(R.layout.custom_spinner);
            equipmentSpinner.setAdapter(tenantAssetAdapter);

            tenantEquipmentAdapter = new TRDListAdapter(AddMember.this, R.layout.spinner_item, equipmentCondition);
            tenantEquipmentAdapter.setDropDownViewResource(R.layout.custom_spinner);
            conditionSpinner.setAdapter(tenantEquipmentAdapter);
            // Select the serving country by default
            for (int i = 0; i < countryCompleteList.size(); i++) {

                // There is no break, so if several entries carry the serving code, the last one is
                // selected and kept in residentialCountry.
                if (countryCompleteList.get(i).getDataCode().equals(servingCountry)) {
                    residentialCountry = countryCompleteList.get(i);
                    country.setSelection(i);
                }
            }

            stateCompleteList.add(defaultSelect);
            // Reads the selection straight back. It is the serving country if one was found;
            // otherwise it is the placeholder, whose code -Select- is then passed to getStates.
            GlobalRefDataDTO gRDto = (GlobalRefDataDTO) country.getSelectedItem();
            List<GlobalRefDataDTO> tempStates = grdUtil.getStates(gRDto.getDataCode(), language);
            for (GlobalRefDataDTO tempDto : tempStates) {
                stateCompleteList.add(tempDto);
            }
            stateAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, stateCompleteList);
            stateAdapter.setDropDownViewResource(R.layout.custom_spinner);
            state.setAdapter(stateAdapter);
            // Preselects the serving state. residentialState stays null if no state has that code.
            for (int i = 0; i < stateCompleteList.size(); i++) {
                if (stateCompleteList.get(i).getDataCode().equals(servingState)) {
                    residentialState = stateCompleteList.get(i);
                    state.setSelection(i);
                }
            }

            cityCompleteList.add(defaultSelect);
            // The first city list comes from the serving state code, not from the state just
            // selected.
            List<GlobalRefDataDTO> cityListTemp = grdUtil.getCities(servingState, language);
            for (GlobalRefDataDTO tempDTO : cityListTemp) {
                cityCompleteList.add(tempDTO);
            }
            cityAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, cityCompleteList);
            cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
            city.setAdapter(cityAdapter);
            for (int i = 0; i < cityCompleteList.size(); i++) {
                if (cityCompleteList.get(i).getDataCode().equals(servingCity)) {
                    residentialCity = cityCompleteList.get(i);
                    city.setSelection(i);
                }
            }

            List<GridDTO> cityWards;
            List<GridDTO> workingWards = new ArrayList<GridDTO>();
            // Working wards always come from the serving city, whatever residing address is
            // chosen.
            cityWards = CoordinatorOps.getWardsOfACity(BridgeCoreAPI.servingCityCode);
            workingWards.add(defaultDtoSelect);
            for (GridDTO dto : cityWards) {
                workingWards.add(dto);
            }
            // The placeholder is sorted along with the wards by case-sensitive name comparison. A
            // leading '-' sorts before digits and letters, so -Select- usually stays first.
            Collections.sort(workingWards, new Comparator<GridDTO>() {
                @Override
                public int compare(GridDTO arg0, GridDTO arg1) {
                    return arg0.getName().compareTo(arg1.getName());
                }
            });
            workingWardAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, workingWards);
            workingWardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            workingWardSpinner.setAdapter(workingWardAdapter);

            country.setOnItemSelectedListener(new OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Spinners report a selection after setAdapter and setSelection as well as
                    // after a user choice, so this also runs during setup and during
                    // updateMemberRecord.
                    GlobalRefDataDTO countryDTO = (GlobalRefDataDTO) country.getSelectedItem();
                    //to check whether the selected country is the default value
                    if (countryDTO.getDataCode() != null && countryDTO.getDataCode() != "-Select-") {
                        // The state list is rebuilt in place, with the placeholder first and then
                        // the states of the chosen country, under a new adapter.
                        stateCompleteList.clear();
                        stateCompleteList.add(defaultSelect);
                        List<GlobalRefDataDTO> stateListTemp = new ArrayList<GlobalRefDataDTO>();
                        stateListTemp = grdUtil.getStates(countryDTO.getDataCode(), language);
                        Log.e("-->@@state", stateListTemp.size() + "--" + stateListTemp);
                        for (GlobalRefDataDTO tempDTO : stateListTemp) {
                            stateCompleteList.add(tempDTO);
                        }
                        stateAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, stateCompleteList);
                        stateAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        state.setAdapter(stateAdapter);
                        // The serving state is preselected again for any country that lists it.
                        for (int i = 0; i < stateCompleteList.size(); i++) {
                            if (stateCompleteList.get(i).getDataCode().equals(servingState)) {
                                state.setSelection(i);
                            }
                        }
                        // When editing, the saved state is matched by label and selected with
                        // animation, and the first match ends the search. If the saved address has
                        // no state, position 0 is selected.
                        if (updateFlag) {

                            for (int i = 0; i < stateCompleteList.size(); i++) {
                                if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getState() != null) {
                                    if (stateCompleteList.get(i).getLabel().equals(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getState().getLabel())) {
                                        state.setSelection(i, true);
                                        break;
                                    }
                                } else {
                                    state.setSelection(0, true);
                                }
                            }
                        }
                    }
                    //If DefaultSelect is entered, clearing all the dependant spinners and adding their default value
                    else {
                        // Choosing -Select- empties the state and city lists;
                        // defaultSelectForAllLinkCountry then puts placeholders back and resets
                        // every dependent spinner.
                        stateCompleteList.clear();
                        cityCompleteList.clear();
                        defaultSelectForAllLinkCountry();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });


            state.setOnItemSelectedListener(new OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    // Builds its own English language JSON for the city lookup, with the same
                    // content as onCreate's.
                    LanguageDTO language = new LanguageDTO();
                    language.setLanguage("English");
                    language.setLanguageCode("ENG");
                    String lang = gson.toJson(language);


                    GlobalRefDataDTO stateDto = (GlobalRefDataDTO) state.getSelectedItem();

                    GlobalRefDataDTO countryDTO = (GlobalRefDataDTO) country.getSelectedItem();

                    if (stateDto.getDataCode() != null && stateDto.getDataCode() != "-Select-") {


                        // Rebuilds the city list for the chosen state and preselects the serving
                        // city if it is listed.
                        cityCompleteList.clear();
                        cityCompleteList.add(defaultSelect);
                        List<GlobalRefDataDTO> cityListTemp = new ArrayList<GlobalRefDataDTO>();
                        cityListTemp = grdUtil.getCities(stateDto.getDataCode(), lang);
                        for (GlobalRefDataDTO tempDTO : cityListTemp) {
                            cityCompleteList.add(tempDTO);
                        }

                        cityAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, cityCompleteList);
                        cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        city.setAdapter(cityAdapter);
                        for (int i = 0; i < cityCompleteList.size(); i++) {
                            if (cityCompleteList.get(i).getDataCode().equals(servingCity)) {
                                city.setSelection(i);
                            }
                        }
                        // When editing, and the saved address has a city, the first city with the
                        // same label is selected.
                        if (updateFlag) {
                            if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getCity() != null) {

                                for (int i = 0; i < cityCompleteList.size(); i++) {
                                    if (cityCompleteList.get(i).getLabel().equals(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getCity().getLabel())) {
                                        city.setSelection(i, true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    //if DefaultSelect is entered , clearing all spinners downline and updating the Defaultvalue directly
                    else {
                        // Choosing -Select- for the state empties the city and ward lists and
                        // resets everything from city down.
                        cityCompleteList.clear();
                        wardCompleteList.clear();
                        defaultSelectForAllLinkState();
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });


            city.setOnItemSelectedListener(new OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    GlobalRefDataDTO cityDto = (GlobalRefDataDTO) city.getSelectedItem();

                    if (cityDto.getDataCode() != null && cityDto.getDataCode() != "-Select-") {


                        wardCompleteList.clear();
                        wardCompleteList.add(defaultDtoSelect);
                        List<GridDTO> temp = new ArrayList<GridDTO>();
                        GlobalRefDataDTO tempCountry = (GlobalRefDataDTO) country.getSelectedItem();
                        GlobalRefDataDTO tempState = (GlobalRefDataDTO) state.getSelectedItem();
                        // Wards are loaded only when country, state and city all equal the serving
                        // codes, and they are sorted by name. Any other city leaves the ward list
                        // holding just the placeholder.
                        if (tempCountry.getDataCode().equals(servingCountry) && tempState.getDataCode().equals(servingState) && cityDto.getDataCode().equals(servingCity)) {
                            temp = CoordinatorOps.getWardsOfACity(cityDto.getDataCode());
                            Collections.sort(temp, new Comparator<GridDTO>() {
                                @Override
                                public int compare(GridDTO arg0, GridDTO arg1) {
                                    return arg0.getName().compareTo(arg1.getName());
                                }
                            });
                        }

                        for (GridDTO tempDTO : temp) {
                            wardCompleteList.add(tempDTO);
                        }

                        wardAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, wardCompleteList);
                        wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        ward.setAdapter(wardAdapter);
                        // When editing, every list entry is checked by name against the saved
                        // WARD_GS grids; the first match is selected, and return ends the listener
                        // at once.
                        if (updateFlag) {
                            if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid() != null) {

                                for (int i = 0; i < wardCompleteList.size(); i++) {
                                    for (GridDTO grid : localityGrids) {
                                        if (grid.getGridSystem().getCode().equalsIgnoreCase("WARD_GS")) {
                                            if (wardCompleteList.get(i).getName().equals(grid.getName())) {
                                                ward.setSelection(i, true);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // If DefaultSelect is entered, clearing all spinners from downline and updating their defaultvalue
                    else {
                        // Choosing -Select- for the city empties the ward list and resets ward,
                        // slum and vasti.
                        wardCompleteList.clear();
                        defaultSelectForAllLinkCity();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });


            /**
             ward on item selected
             */
            ward.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    GridDTO wardDto = (GridDTO) ward.getSelectedItem();

                    // The placeholder has no grid code, so choosing it resets slum and vasti
                    // instead of loading anything.
                    if (wardDto.getGridCode() != null) {

                        slumCompleteList.clear();
                        slumCompleteList.add(defaultDtoSelect);
                        List<GridDTO> temp = new ArrayList<GridDTO>();
                        // Slums come from local data by the ward's grid code and are added after
                        // the placeholder.
                        temp = CoordinatorOps.getSlumOfAWard(wardDto.getGridCode());
                        for (GridDTO tempDTO : temp) {

                            slumCompleteList.add(tempDTO);
                        }
                        slumAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, slumCompleteList);
                        slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        slum.setAdapter(slumAdapter);
                        // When editing, the first slum whose name equals a saved SLUM_GS grid is
                        // selected.
                        if (updateFlag) {
                            for (int i = 0; i < slumCompleteList.size(); i++) {
                                for (GridDTO grid : localityGrids) {
                                    if (grid.getGridSystem().getCode().equalsIgnoreCase("SLUM_GS")) {
                                        if (slumCompleteList.get(i).getName().equals(grid.getName())) {
                                            slum.setSelection(i, true);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // If DefaultSelect is entered, clearing all spinners from downline and updating their defaultvalue
                    else {
                        slumCompleteList.clear();
                        defaultSelectForAllLinkWard();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });


            /**
             slum on item selected
             */
            slum.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    GridDTO slumDTO = (GridDTO) slum.getSelectedItem();

                    // Same pattern one level down: a slum with a grid code loads its vastis, and
                    // the placeholder resets vasti.
                    if (slumDTO.getGridCode() != null) {

                        vastiCompleteList.clear();
                        vastiCompleteList.add(defaultDtoSelect);
                        List<GridDTO> temp = new ArrayList<GridDTO>();
                        temp = CoordinatorOps.getVastiOfASlum(slumDTO.getGridCode());
                        for (GridDTO tempDTO : temp) {

                            vastiCompleteList.add(tempDTO);
                        }
                        vastiAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, vastiCompleteList);
                        vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        vasti.setAdapter(vastiAdapter);
                        // When editing, the first vasti that matches a saved VASTI_GS grid is
                        // selected, here without animation.
                        if (updateFlag) {
                            for (int i = 0; i < vastiCompleteList.size(); i++) {

                                for (GridDTO grid : localityGrids) {
                                    if (grid.getGridSystem().getCode().equalsIgnoreCase("VASTI_GS")) {
                                        if (vastiCompleteList.get(i).getName().equals(grid.getName())) {
                                            vasti.setSelection(i);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // If DefaultSelect is entered, clearing all spinners from downline and updating their defaultvalue
                    else {
                        vastiCompleteList.clear();
                        defaultSelectForAllLinkSlum();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }

            });


            /**
             workingWard on item selected
             */
            workingWardSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    GridDTO wardDTO = (GridDTO) workingWardSpinner.getSelectedItem();

                    // Choosing a working ward first resets the pocket spinner to the placeholder
                    // alone, so no pocket of the previous ward stays selectable, then loads that
                    // ward's prabhags.
                    if (wardDTO.getGridCode() != null && wardDTO.getName() != "-Select-") {
                        pocketCompleteList.clear();
                        pocketCompleteList.add(defaultDtoSelect);
                        pocketAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, pocketCompleteList);
                        pocketAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        pocketSpinner.setAdapter(pocketAdapter);


                        prabhagCompleteList.clear();
                        prabhagCompleteList.add(defaultDtoSelect);
                        List<GridDTO> prabhag_list = new ArrayList<GridDTO>();
                        prabhag_list = CoordinatorOps.getPrabhagOfAWard(wardDTO.getGridCode());
                        for (GridDTO preDTO : prabhag_list) {

                            prabhagCompleteList.add(preDTO);
                        }

                        prabhagAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, prabhagCompleteList);
                        prabhagAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        prabhagSpinner.setAdapter(prabhagAdapter);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            });

            /**
             prabhag on item selected
             */
            prabhagSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {
                    GridDTO prabhagDTO = (GridDTO) prabhagSpinner.getSelectedItem();

                    // A prabhag with a grid code replaces the pocket list with its own pockets,
                    // after the placeholder.
                    if (prabhagDTO.getGridCode() != null && prabhagDTO.getName() != "-Select-") {

                        pocketCompleteList.clear();
                        pocketCompleteList.add(defaultDtoSelect);
                        List<GridDTO> pocketTemp = new ArrayList<GridDTO>();
                        pocketTemp = CoordinatorOps.getPocketOfAPrabhag(prabhagDTO.getGridCode());
                        for (GridDTO tempDTO : pocketTemp) {

                            pocketCompleteList.add(tempDTO);
                        }

                        pocketAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, pocketCompleteList);
                        pocketAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        pocketSpinner.setAdapter(pocketAdapter);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            });
            /**
             pocket on item selected
             */
            pocketSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {


                }
            });

            /**
             add pocket button on click
             */
            addPocketChip.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Adds the selected pocket unless one with the same id is already in
                    // updatedGrids; the placeholder has no id and is skipped. The joined text is
                    // rebuilt from the whole list each time.
                    pocketDTO = (GridDTO) pocketSpinner.getSelectedItem();
                    int flag = 0;
                    if (pocketDTO != null) {
                        if (pocketDTO.getId() != null) {
                            if (updatedGrids != null) {
                                for (GridDTO gridDTO : updatedGrids) {
                                    if (gridDTO.getId().equals(pocketDTO.getId())) {
                                        flag = 1;
                                        break;
                                    }
                                }
                            } else {
                                // Creates the list when it is null, before the add below uses it.
                                updatedGrids = new ArrayList<GridDTO>();
                            }
                            if (flag == 0) {
                                updatedGrids.add(pocketDTO);
                            }
                        }
                    }
                    // For example, with pockets A and B already chosen, adding C gives A,B,C,
                    // while adding A again leaves A,B.
                    pockets = new String[updatedGrids.size()];
                    for (int i = 0; i < updatedGrids.size(); i++) {
                        pockets[i] = updatedGrids.get(i).getName();
                    }
                    allPocketsSelected.setText(TextUtils.join(",", pockets));

                }

            });

            /**
             remove pocket button on click
             */
            removePocketChip.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Builds the dialog rows from updatedGrids and shows them with a
                    // PocketsAdapter. finalList accepts rows of the same shape and makes them the
                    // new pocket list.
                    pocketsList = buildData();
                    View layout = getLayoutInflater().inflate(
                            R.layout.map_list_view, null);
                    ListView mapListView = (ListView) layout.findViewById(R.id.mapListView);
                    Dialog dialog = new Dialog(AddMember.this);
                    ArrayList<Map<String, Object>> pocketsConsider = pocketsList;
                    pocketsAdapter = new PocketsAdapter(AddMember.this, AddMember.this, pocketsConsider);
                    mapListView.setAdapter(pocketsAdapter);
                    // The joined text is refreshed from the rows before the dialog opens.
                    pockets = new String[pocketsList.size()];
                    int i = 0;
                    for (i = 0; i < pocketsList.size(); i++) {
                        pockets[i] = ((GridDTO) pocketsList.get(i).get("name")).getName();
                    }
                    allPocketsSelected.setText(TextUtils.join(",", pockets));

                    dialog.setTitle("Pockets");
                    dialog.setContentView(layout);
                    dialog.show();

                }

                // Wraps each chosen grid in a map with the keys name and image; a null list gives
                // an empty result.
                private ArrayList<Map<String, Object>> buildData() {
                    ArrayList<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                    if (updatedGrids != null) {

                        for (GridDTO g : updatedGrids) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("name", g);
                            map.put("image", String.valueOf(R.drawable.remove));
                            list.add(map);
                        }
                    }
                    return list;
                }

            });

            // The add-row listeners are built once over their containers. The edit fill-in below
            // depends on them because it clicks the add buttons.
            addStatusButtonClickListener = new AddStatusButtonClickListener(AddMember.this, dynamicStatusLayout, addStatusClick, manager);
            identificationButtonClickListner = new AddIdentificationButtonClickListner(AddMember.this, dynamicIdentificationLayout, addClick, extras);
            skillButtonClickListner = new AddSkillButtonClickListner(AddMember.this, dynamicSkill, addSkill);
            workTypeButtonClickListner = new AddWorkTypeButtonClickListner(AddMember.this, dynamicWorktype, addWork, manager);
            assetButtonClickListener = new AddAssetButtonClickListener(AddMember.this, dynamicAssets, addAssetClick, manager);
            familyMemberClickLisetner = new AddFamilyMemberClickLisetner(AddMember.this, dynamicFamily, addFamilyClick, manager);
            productivityButtonClickListener = new AddProductivityButtonClickListener(AddMember.this, dynamicProductivity, addProductivity, manager);
            // Attaches the listeners to their add buttons. This must happen before
            // updateMemberRecord, whose performClick calls need the listeners.
            addStatusButtonClicked();
            addIdentificationButtonClicked();
            addSkillsButtonClicked();
            addWorkTypeButtonClicked();
            assestButtonClicked();
            familyButtonClicked();
            addProductivityButtonClicked();

            // Extra status rows are offered only when editing; updateMemberRecord makes this
            // button visible.
            addStatus.setVisibility(View.GONE);

            // Preselect the working status
            for (int i = 0; i < workStatusList.size(); i++) {
                // Preselects the WORKING status. formMemberDto also falls back to it when the
                // spinner is at item id 0.
                if (workStatusList.get(i).getDataCode().equals("MEMBER_WORK_STATUS.WORKING")) {
                    firstWorkStatusSpinner.setSelection(i);
                }
            }

            Calendar c1 = Calendar.getInstance();
            SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate1 = df1.format(c1.getTime());
            // The first status date defaults to today in dd/MM/yyyy. formMemberDto parses it and
            // throws ParseException if the text is emptied or malformed.
            firstDoj.setText(formattedDate1);

            // Hide the section percentages
            statusPercentage.setVisibility(View.GONE);
            // Percentages mean nothing for a new member, so they stay hidden until
            // updateMemberRecord fills them.
            personalPercentage.setVisibility(View.GONE);
            locationPercentage.setVisibility(View.GONE);
            identificationPercentage.setVisibility(View.GONE);
            financialPercentage.setVisibility(View.GONE);
            professionalPercentage.setVisibility(View.GONE);
            commentsPercentage.setVisibility(View.GONE);
            familyPercentage.setVisibility(View.GONE);

            personalPercentage.setVisibility(View.GONE);

            // The age-as-on date starts disabled; the age watcher enables it once an age is typed.
            imageAad.setEnabled(false);
            imageAad.setClickable(false);
            ageAsDate.setEnabled(false);

            {
                // Editing: copies the record's alias, IE, id and notes, raises both update flags
                // and fills the form. This must come after the adapters, the location listeners
                // and the add-row listeners above, because the fill-in selects spinner items and
                // clicks add buttons.
                if (extras != null) {
                    aliasId = extras.getAliasId();
                    updateIEDTO = extras.getiE();
                    updateId = extras.getId();
                    notes = extras.getNotes();
                    updateFlag = true;
                    updateRecord = true;
                    updateMemberRecord(extras);

                } else {
                    // New member: every dependent location spinner gets a list holding only the
                    // placeholder.
                    defaultSelectForAllLinkCountry();
                }
            }

            // Entering a date of birth disables the age fields
            dob.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A date of birth makes the age and age-as-on-date fields unusable, strikes
                    // through their labels and shows the clear button. Emptying it enables them
                    // again but leaves the strike-through, which clearDOB removes.
                    if (dob.getText().toString().isEmpty()) {
                        ageAsDate.setEnabled(true);
                        ageAsDate.setClickable(true);
                        age.setEnabled(true);
                    } else {
                        ageAsDate.setEnabled(false);
                        ageAsDate.setClickable(false);
                        imageAad.setEnabled(false);
                        imageAad.setClickable(false);
                        age.setEnabled(false);
                        clearDOB.setVisibility(View.VISIBLE);
                        TextView tv = (TextView) AddMember.this.findViewById(R.id.age);
                        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        tv = (TextView) AddMember.this.findViewById(R.id.ageAsOnDate);
                        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                }
            });

            // Entering an age disables the date of birth fields
            age.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every change. Typing an age disables the date of birth, strikes its
                    // label and re-stamps the age-as-on date with today. Clearing the age restores
                    // the date of birth, removes the strike and empties the age-as-on date.
                    if (age.getText().toString().length() == 0) {
                        dob.setEnabled(true);
                        dob.setClickable(true);
                        imageDob.setEnabled(true);
                        imageDob.setClickable(true);
                        imageAad.setEnabled(false);
                        imageAad.setClickable(false);
                        ageAsDate.setEnabled(false);
                        dob.setBackgroundResource(R.drawable.cust_edittext);
                        dobLabel.setPaintFlags(0);
                        ageAsDate.setText(null);
                    } else {
                        clearDOB.setVisibility(View.GONE);
                        dob.setEnabled(false);
                        dob.setClickable(false);
                        imageDob.setEnabled(false);
                        imageDob.setClickable(false);

                        TextView tv = (TextView) AddMember.this.findViewById(R.id.dob);
                        dob.setBackgroundResource(R.color.Disabled);
                        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        ageAsDate.setEnabled(true);

                        imageAad.setEnabled(true);
                        imageAad.setClickable(true);
                        Calendar c1 = Calendar.getInstance();
                        SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
                        String formattedDate1 = df1.format(c1.getTime());
                        ageAsDate.setText(formattedDate1);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

            clearDOB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the text to null fires the dob watcher's empty branch first. The
                    // lines after it reset the backgrounds, remove the strike-through from both
                    // age labels and hide this button.
                    dob.setText(null);
                    age.setEnabled(true);
                    imageAad.setEnabled(false);
                    imageAad.setClickable(false);
                    ageAsDate.setEnabled(false);
                    ageAsDate.setBackgroundResource(R.drawable.cust_edittext);
                    age.setBackgroundResource(R.drawable.cust_edittext);
                    TextView tv = (TextView) AddMember.this.findViewById(R.id.age);
                    TextView tv1 = (TextView) AddMember.this.findViewById(R.id.ageAsOnDate);
                    tv.setPaintFlags(0);
                    tv1.setPaintFlags(0);
                    clearDOB.setVisibility(View.GONE);

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the fixed-name identifier capture, then 1imageButton.jpg, 2imageButton.jpg and so
     * on, stopping at the first number with no file, so numbered files after a gap are kept.
     */
    private void deleteIdentifierImageFile() {

        File getExternLocation = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        if (getExternLocation.exists()) {
            File fileNew = new File(getExternLocation, "2131296740.jpg");

            if (fileNew.exists()) {
                fileNew.delete();
            }

            int i = 1;
            String Cnt = i + "imageButton.jpg";
            fileNew = new File(getExternLocation, Cnt);
            while (fileNew.exists()) {
                fileNew.delete();
                i++;
                Cnt = i + "imageButton.jpg";
                fileNew = new File(getExternLocation, Cnt);
            }
        }

    }

    /**
     * Binds every view field by id and applies small style changes. onCreate calls it before using
     * any of these fields.
     */
    private void design_add_member_layout() {
        this.scrollView = (ScrollView) findViewById(R.id.memberScrollView);
        this.star2 = (TextView) findViewById(R.id.star2);
        this.personImageLabel = (TextView) findViewById(R.id.pesonImageLabel);
        this.personImgEditBtn = (ImageButton) findViewById(R.id.member_profilepicEditBtn);
        this.personImgEditBtn.setBackgroundColor(getResources().getColor(R.color.Background));
        this.identifierImgEditBtn = (ImageButton) findViewById(R.id.member_IdentifierEditBtn);
        this.identifierImgEditBtn.setBackgroundColor(getResources().getColor(R.color.Background));
        this.passbookImgEditBtn = (ImageButton) findViewById(R.id.member_passbookPicEditBtn);
        this.passbookImgEditBtn.setBackgroundColor(getResources().getColor(R.color.Background));
        this.personImage = (ImageButton) findViewById(R.id.personImg);
        this.cam = (ImageButton) findViewById(R.id.firstCameraButton);
        this.addStatus = (ImageButton) findViewById(R.id.addStatus);
        this.addButton = (ImageButton) findViewById(R.id.addButton);
        this.addSkillsButton = (ImageButton) findViewById(R.id.addSkillButton);
        this.addWorkButton = (ImageButton) findViewById(R.id.addworkTypeButton);
        this.addAssestButton = (ImageButton) findViewById(R.id.addAssets);
        this.addFamilyButton = (ImageButton) findViewById(R.id.addFamilyMember);
        this.dynamicIdentificationLayout = (LinearLayout) findViewById(R.id.dynamicIdentificationType);
        this.dynamicStatusLayout = (LinearLayout) findViewById(R.id.dynamicStatus);
        this.dynamicSkill = (LinearLayout) findViewById(R.id.dynamicSkill);
        this.dynamicWorktype = (LinearLayout) findViewById(R.id.dynamicWorkType);
        this.dynamicProductivity = (LinearLayout) findViewById(R.id.DynamicProductivityLayout);
        this.dynamicAssets = (LinearLayout) findViewById(R.id.dynamicAssets);
        this.dynamicFamily = (LinearLayout) findViewById(R.id.dynamicFamily);
        this.imageViewFrom = (ImageView) findViewById(R.id.imageView3);
        this.imageViewTo = (ImageView) findViewById(R.id.imageView4);
        this.bloodGroup = (Spinner) findViewById(R.id.bloodGroupSpinner);
        this.firstWorkStatusSpinner = (Spinner) findViewById(R.id.workStatusSpinner);

        this.workingWardSpinner = (Spinner) findViewById(R.id.wardSpinner);
        this.prabhagSpinner = (Spinner) findViewById(R.id.prabhagSpinner);
        this.pocketSpinner = (Spinner) findViewById(R.id.pocketSpinner);

        this.lifeStatusSpinner = (Spinner) findViewById(R.id.lifeStatusSpinner);

        this.equipmentSpinner = (Spinner) findViewById(R.id.equipmentSpinner);
        this.conditionSpinner = (Spinner) findViewById(R.id.assetStateSpinner);
        this.country = (Spinner) findViewById(R.id.countrySpinner);
        this.city = (Spinner) findViewById(R.id.citySpinner);
        this.state = (Spinner) findViewById(R.id.stateSpinner);
        this.ward = (Spinner) findViewById(R.id.residingWardSpinner);
        this.slum = (Spinner) findViewById(R.id.slumNameSpinner);
        this.vasti = (Spinner) findViewById(R.id.residingVastiSpinner);
        this.identification = (Spinner) findViewById(R.id.firstIdentificationSpinner);
        this.skill = (Spinner) findViewById(R.id.skillSpinner);
        this.proficiency = (Spinner) findViewById(R.id.ProficiencyLevelSpinner);
        this.workType = (Spinner) findViewById(R.id.workTypeSpinner);
        this.productivityWorkTypeSpinner = (Spinner) findViewById(R.id.productivityWorkTypeSpinner);
        this.educationSpinner = (Spinner) findViewById(R.id.educationSpinner);
        this.educationFamilySpinner = (Spinner) findViewById(R.id.educationFamilySpinner);
        this.familyRelationshipSpinner = (Spinner) findViewById(R.id.familyRelationSpinner);
        this.dob = (TextView) findViewById(R.id.dobInput);
        this.firstDoj = (TextView) findViewById(R.id.joiningDateInput);
        this.ageAsDate = (TextView) findViewById(R.id.ageAsOnDateInput);
        this.workFrom = (TextView) findViewById(R.id.workTypeFromInput);
        this.workTo = (TextView) findViewById(R.id.workTypeToInput);
        this.imageDob = (ImageView) findViewById(R.id.imageView1);
        this.imageAad = (ImageView) findViewById(R.id.imageView2);
        this.statusTopImage = (ImageView) findViewById(R.id.statusTopImageView);
        this.personalTopImage = (ImageView) findViewById(R.id.personalTopImageView);
        this.locationTopImage = (ImageView) findViewById(R.id.locationTopImageView);
        this.identificationTopImage = (ImageView) findViewById(R.id.identificationTopImageView);
        this.financialTopImage = (ImageView) findViewById(R.id.financialTopImageView);
        this.familyTopImage = (ImageView) findViewById(R.id.familyTopImageView);
        this.professionalTopImage = (ImageView) findViewById(R.id.professionalTopImageView);
        this.assetTopImage = (ImageView) findViewById(R.id.assetTopImageView);
        this.joinDate = (ImageView) findViewById(R.id.joinDateCal);
        this.commentsTopImage = (ImageView) findViewById(R.id.commentsTopImageView);
        this.comments = (EditText) findViewById(R.id.commentsInput);
        this.commentsTextCount = (TextView) findViewById(R.id.textViewComments);
        this.rgOpinion = (RadioGroup) findViewById(R.id.radioSex);
        this.rgDisabiltiy = (RadioGroup) findViewById(R.id.radioDisability);
        this.rgMarital = (RadioGroup) findViewById(R.id.radioMarital);
        this.male = (RadioButton) findViewById(R.id.radioButtonMale);
        this.female = (RadioButton) findViewById(R.id.radioButtonFemale);
        this.transgender = (RadioButton) findViewById(R.id.radioButtonTransgender);
        this.disabilityYes = (RadioButton) findViewById(R.id.radioButtonYes);
        this.disabiliyNo = (RadioButton) findViewById(R.id.radioButtonNo);
        this.single = (RadioButton) findViewById(R.id.radioButtonSingle);
        this.married = (RadioButton) findViewById(R.id.radioButtonMarried);
        this.widowed = (RadioButton) findViewById(R.id.radioButtonWidowed);
        this.orgId = (EditText) findViewById(R.id.idInput);

        this.ieID = (EditText) findViewById(R.id.ieIDInput);

        this.memberIdText = (TextView) findViewById(R.id.memberId);
        this.ieIDText = (TextView) findViewById(R.id.ieID);

        this.memberName = (EditText) findViewById(R.id.memberNameInput);
        this.mobile = (EditText) findViewById(R.id.mobileInput);
        this.caste = (EditText) findViewById(R.id.casteInput);
        this.age = (EditText) findViewById(R.id.ageInput);
        this.addressLine1Input = (EditText) findViewById(R.id.addressLine1Input);
        this.addressLine2Input = (EditText) findViewById(R.id.addressLine2Input);
        this.pinCode = (EditText) findViewById(R.id.pinInput);
        this.firstIdentificationInput = (EditText) findViewById(R.id.firstIdentificationEditText);
        this.bankName = (EditText) findViewById(R.id.bankNameInput);
        this.branchName = (EditText) findViewById(R.id.branchNameInput);
        this.accountName = (EditText) findViewById(R.id.accountNameInput);
        this.accountNumber = (EditText) findViewById(R.id.accountNumberInput);
        this.branchCode = (EditText) findViewById(R.id.branchCodeInput);
        this.experienceYears = (EditText) findViewById(R.id.experienceInputYears);
        this.experienceMonths = (EditText) findViewById(R.id.experienceInputMonths);
        this.productivityVolume = (EditText) findViewById(R.id.productivityVolumeInput);
        this.productivityHours = (EditText) findViewById(R.id.productivityHoursInput);
        this.familyMemAge = (EditText) findViewById(R.id.familyAgeInput);
        this.familyMemContact = (EditText) findViewById(R.id.familyMemberContactInput);
        this.familyMemName = (EditText) findViewById(R.id.familyMemberNameInput);

        this.statusPercentage = (TextView) findViewById(R.id.statusTopTextView2);
        this.personalPercentage = (TextView) findViewById(R.id.personalTopTextView2);
        this.locationPercentage = (TextView) findViewById(R.id.locationTopTextView2);
        this.identificationPercentage = (TextView) findViewById(R.id.identificationTopTextView2);
        this.financialPercentage = (TextView) findViewById(R.id.financialTopTextView2);
        this.familyPercentage = (TextView) findViewById(R.id.familyTopTextView2);
        this.professionalPercentage = (TextView) findViewById(R.id.professionalTopTextView2);
        this.listView = (ListView) findViewById(R.id.customersListView);
        this.commentsPercentage = (TextView) findViewById(R.id.commentsTopTextView2);
        this.address = (TextView) findViewById(R.id.address);
        // dobLabel is the label whose id is dob, while the field named dob is bound to the
        // dobInput view.
        this.dobLabel = (TextView) findViewById(R.id.dob);

        this.passbook = (ImageButton) findViewById(R.id.passbookImg);
        this.addProductivityButton = (ImageButton) findViewById(R.id.addProductivityButton);
        this.assetCalImage = (ImageView) findViewById(R.id.assetIssueDateCal);
        this.assetSerialNumber = (EditText) findViewById(R.id.assetSerialNumberInput);
        this.assetIssueDateInput = (TextView) findViewById(R.id.assetIssueDateInput);
        this.assetPercentage = (TextView) findViewById(R.id.assetTopTextView2);
        // The pocket list field is disabled, so it only displays the joined names and cannot be
        // typed into.
        this.allPocketsSelected = (EditText) findViewById(R.id.pocketSelectedTextView);
        this.allPocketsSelected.setEnabled(false);
        this.allPocketsSelected.setTextColor(getResources().getColor(R.color.EditText));
        this.wardLabel = (TextView) findViewById(R.id.ward);
        this.prabhagLabel = (TextView) findViewById(R.id.prabhag);
        this.pocketLabel = (TextView) findViewById(R.id.pocket);
        this.residingWardLabel = (TextView) findViewById(R.id.residingWard);
        this.slumNameLabel = (TextView) findViewById(R.id.slumName);
        this.vastiLabel = (TextView) findViewById(R.id.residingVasti);

        // For one tenant login, the prabhag label reads Area instead.
        if (BridgeCoreAPI.currentTenantLogin.equalsIgnoreCase("smsmum")) {
            prabhagLabel.setText("Area");
        }

        /**
         * Hiding ward, prabhag, pocket, residing ward, slum and vasti if their table is empty, this is done by calling
         * <code>hideEmptyListLocationField</code> method that contains sql query to check the table count and if count is 0 then it will hide
         * the TextView label and the spinner visibility
         */
        this.hideEmptyListLocationField(new String[]{
                "Ward",
                "Prabhag",
                "Pocket",
                "Ward",
                "Slum",
                "Vasti"
        }, new TextView[]{
                wardLabel,
                prabhagLabel,
                pocketLabel,
                residingWardLabel,
                slumNameLabel,
                vastiLabel
        }, new Spinner[]{
                workingWardSpinner,
                prabhagSpinner,
                pocketSpinner,
                ward,
                slum,
                vasti
        });
        // Bound after the location fields; onCreate hides it until a date of birth is entered.
        this.clearDOB = (ImageButton) findViewById(R.id.clearDateOfBirth);

        // Applies the shared text size to every listed text field at once.
        CustomUIDesign.setTextSize(new TextView[]{
                firstDoj,
                orgId,
                ieID,
                memberName,
                mobile,
                caste,
                dob,
                age,
                ageAsDate,
                address,
                addressLine1Input,
                addressLine2Input,
                pinCode,
                firstIdentificationInput,
                accountName,
                accountNumber,
                bankName,
                branchName,
                branchCode,
                workFrom,
                workTo,
                productivityHours,
                productivityVolume,
                assetIssueDateInput,
                assetSerialNumber,
                familyMemName,
                familyMemAge,
                familyMemContact,
                comments,
        });

        Integer[] viewId = new Integer[]{
                R.id.radioButtonMale,
                R.id.radioButtonFemale,
                R.id.radioButtonYes,
                R.id.radioButtonNo,

                R.id.radioButtonTransgender,
                R.id.radioButtonSingle,
                R.id.radioButtonMarried,
                R.id.radioButtonWidowed};
        // Collects the radio buttons by id so their size can be set in one call.
        List<RadioButton> views = new ArrayList<RadioButton>();
        for (int i = 0; i < viewId.length; i++) {
            views.add((RadioButton) findViewById(viewId[i]));
        }
        CustomUIDesign.setRadioButtonSize(getBaseContext(), views);

        // Headers and bodies are bound in matching order; the accordion listeners rely on lay0
        // pairing with rel0, lay1 with rel1, and so on.
        this.lay0 = (LinearLayout) findViewById(R.id.statusLinear);
        this.lay1 = (LinearLayout) findViewById(R.id.personalLinear);
        this.lay2 = (LinearLayout) findViewById(R.id.locationLinear);
        this.lay3 = (LinearLayout) findViewById(R.id.identificationLinear);
        this.lay4 = (LinearLayout) findViewById(R.id.financialLinear);
        this.lay5 = (LinearLayout) findViewById(R.id.professionalLinear);
        this.lay6 = (LinearLayout) findViewById(R.id.assetLinear);
        this.lay7 = (LinearLayout) findViewById(R.id.commentsLinear);
        this.rel0 = (RelativeLayout) findViewById(R.id.statusRelative);
        this.rel1 = (RelativeLayout) findViewById(R.id.relLayout1);
        this.rel2 = (RelativeLayout) findViewById(R.id.relLayout2);
        this.rel3 = (RelativeLayout) findViewById(R.id.relLayout3);
        this.rel4 = (RelativeLayout) findViewById(R.id.relLayout4);
        this.rel5 = (RelativeLayout) findViewById(R.id.relLayout5);
        this.rel6 = (LinearLayout) findViewById(R.id.relLayout6);
        this.assetRel = (RelativeLayout) findViewById(R.id.assetRelative);
        this.familyLinear = (LinearLayout) findViewById(R.id.familyLinear);
        this.familyRel = (RelativeLayout) findViewById(R.id.familyRelative);
    }
    /**
     * The three arrays are parallel by index, so the entry at position i of each describes one
     * field; for example, an empty Slum table hides slumNameLabel and slum. Ward appears twice
     * because both ward spinners depend on the same table.
     */
    private void hideEmptyListLocationField(String[] table, TextView[] textViews, Spinner[] dropDown) {
        for (int i = 0; i < table.length; i++) {
            String query = "Select count(*) from " + table[i];
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) == 0) {
                    textViews[i].setVisibility(TextView.GONE);
                    dropDown[i].setVisibility(Spinner.GONE);
                }
            }

        }
    }


    /**
     * Fills the form from the edited member and scores each section as CalculatePercentage of
     * filled fields over expected fields, resetting percentageCounter, percentage and currentMax
     * between sections. For each extra entry in a list it clicks the matching add button and reads
     * the row at child index count-1 through its tags, so each click must append exactly one row.
     */
    private void updateMemberRecord(MemberDTO dto) {
        Log.i("Member for update", gson.toJson(dto));
        percentageCounter=0;
        percentage=0;
        // Shows all section percentages and the id fields, which stay read-only.
        statusPercentage.setVisibility(View.VISIBLE);
        personalPercentage.setVisibility(View.VISIBLE);
        locationPercentage.setVisibility(View.VISIBLE);
        identificationPercentage.setVisibility(View.VISIBLE);
        financialPercentage.setVisibility(View.VISIBLE);
        professionalPercentage.setVisibility(View.VISIBLE);
        commentsPercentage.setVisibility(View.VISIBLE);
        familyPercentage.setVisibility(View.VISIBLE);

        addStatus.setVisibility(View.VISIBLE);
        memberIdText.setVisibility(View.VISIBLE);
        ieIDText.setVisibility(View.VISIBLE);
        orgId.setVisibility(View.VISIBLE);
        ieID.setVisibility(View.VISIBLE);
        personImageLabel.setVisibility(View.GONE);

        orgId.setEnabled(false);
        ieID.setEnabled(false);

        // All the fill-in code sits inside this check, so a record whose life status has no data
        // code fills nothing. The life status counts 1 when it matches a list entry.
        if(updateIEDTO.getPerson().getPersonProfile().getLifeStatus().getDataCode() != null) {
            for (int cnt = 0; cnt < lifeStatusList.size(); cnt++) {
                if (lifeStatusList.get(cnt).getDataCode().equals(updateIEDTO.getPerson().getPersonProfile().getLifeStatus().getDataCode())) {
                    lifeStatusSpinner.setSelection(cnt);
                    percentageCounter++;
                    break;
                }
            }
            // Expected count for the status section: 2 for each older status row, plus 3 added
            // after the loop.
            int currentMax=0;
            // Setting Work Status for the member and for the add more status.
            if (extras.getMemberWorkStatusHistoryList() != null) {
                // Latest status first
                Collections.sort(extras.getMemberWorkStatusHistoryList(), new Comparator<MemberWorkStatusHistoryDTO>() {
                    @Override
                    public int compare(MemberWorkStatusHistoryDTO lhs, MemberWorkStatusHistoryDTO rhs) {
                        return rhs.getStatusDate().compareTo(lhs.getStatusDate());
                    }
                });
                // After the sort, index 0 is the newest status, and it goes into the first spinner
                // and date. A matching status and a present date each add 1.
                if (extras.getMemberWorkStatusHistoryList().size() != 0) {
                    GlobalRefDataDTO workStatus = extras.getMemberWorkStatusHistoryList().get(0).getStatus();
                    for (int cnt = 0; cnt < workStatusList.size(); cnt++) {
                        if (workStatusList.get(cnt).getDataCode().equals(workStatus.getDataCode())) {
                            firstWorkStatusSpinner.setSelection(cnt);
                            percentageCounter++;
                        }
                    }
                    Date statusDateAfterConversion =extras.getMemberWorkStatusHistoryList().get(0).getStatusDate();
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    if(statusDateAfterConversion != null){
                        String statusDate = formatter.format(statusDateAfterConversion);
                        percentageCounter++;
                        firstDoj.setText(statusDate);
                    }
                }
                // Older statuses fill added rows. Row cnt is child cnt-1, with the tags
                // cnt+workStatusSpinner and cnt+joiningDateInput.
                if (extras.getMemberWorkStatusHistoryList().size() > 1) {
                    for (int cnt = 1; cnt < extras.getMemberWorkStatusHistoryList().size(); cnt++) {
                        addStatus.performClick();
                        Spinner ministerSpinner;
                        TextView join;
                        View row = dynamicStatusLayout.getChildAt(cnt - 1);
                        ministerSpinner = (Spinner) row.findViewWithTag(cnt + "workStatusSpinner");
                        join = (TextView) row.findViewWithTag(cnt + "joiningDateInput");

                        for (int i = 0; i < workStatusList.size(); i++) {
                            if (workStatusList.get(i).getDataCode().equals(extras.getMemberWorkStatusHistoryList().get(cnt).getStatus().getDataCode())) {
                                ministerSpinner.setSelection(i);
                                percentageCounter++;
                            }
                        }
                        if(extras.getMemberWorkStatusHistoryList().get(cnt).getStatusDate() != null) {
                            Date statusDateAfterConversionForMoreStatus=extras.getMemberWorkStatusHistoryList().get(cnt).getStatusDate();
                            SimpleDateFormat formatterForMoreStatus = new SimpleDateFormat("dd/MM/yyyy");
                            String statusDateForMoreStatus = formatterForMoreStatus.format(statusDateAfterConversionForMoreStatus);
                            join.setText(statusDateForMoreStatus);
                            percentageCounter++;
                        }
                        currentMax+=2;
                    }
                }
            }
            // The base 3 covers life status, the first status and its date. For example, two
            // statuses, both matched and dated, with a known life status give a counter of 1 + 2 +
            // 2 = 5 and a max of 2 + 3 = 5.
            currentMax+=3;
            percentage = CalculatePercentage.getPercentage(percentageCounter, currentMax);
            statusPercentage.setText(String.valueOf(percentage)+"%");
            // Sizes are kept from the record before the counters are reset for the personal
            // section.
            identifierListSize=updateIEDTO.getPerson().getPersonIdentifierList().size();
            workListSize=updateIEDTO.getiEProfessionalHistoryList().size();
            skillListSize=updateIEDTO.getiESkillList().size();
            percentageCounter=0;
            percentage=0;

            // "Unspecified" is what formMemberDto stores for empty text, so it is shown as a hint
            // and not counted.
            if(aliasId!=null){
                if(aliasId.equalsIgnoreCase("Unspecified"))
                    orgId.setHint("Unspecified");
                else {
                    orgId.setText(aliasId);
                    percentageCounter ++;
                }
            }
            // The IE id is shown as text and counts 1.
            if(updateIEDTO.getId() != null){
                ieID.setText(updateIEDTO.getId().toString());
                percentageCounter ++;
            }
            // Setting Personal Details of the member.
            if(updateIEDTO.getPerson().getPersonProfile().getFirstName()!=null)
            {
                // Name: "Unspecified" becomes a hint, and anything else fills the field and
                // counts.
                if(updateIEDTO.getPerson().getPersonProfile().getFirstName().equalsIgnoreCase("Unspecified"))
                    memberName.setHint("Unspecified");
                else{
                    memberName.setText(updateIEDTO.getPerson().getPersonProfile().getFirstName());
                    percentageCounter++;
                }
            }
            // Only the first contact is shown, as the mobile number.
            if (updateIEDTO.getPerson().getPersonContacts().size() != 0) {
                PersonContactDTO checkContacts = updateIEDTO.getPerson().getPersonContacts().get(0);
                mobile.setText(checkContacts.getContact().getContactValue());
                percentageCounter ++;
            }
            // Gender counts 1 whenever present, even if its code matches none of the three
            // buttons.
            if(updateIEDTO.getPerson().getPersonProfile().getGender()!=null) {
                if(updateIEDTO.getPerson().getPersonProfile().getGender().getDataCode().equals("GENDER.MALE"))
                    male.setChecked(true);
                else if (updateIEDTO.getPerson().getPersonProfile().getGender().getDataCode().equals("GENDER.FEMALE"))
                    female.setChecked(true);
                else if (updateIEDTO.getPerson().getPersonProfile().getGender().getDataCode().equals("GENDER.TRANSGENDER"))
                    transgender.setChecked(true);
                percentageCounter++;
            }
            // Disability counts whenever present; only the TRUE and FALSE codes check a button.
            if(updateIEDTO.getPerson().getPersonProfile().getDisabilityStatus()!=null) {
                if (updateIEDTO.getPerson().getPersonProfile().getDisabilityStatus().getDataCode().equals("DISABILITY_STATUS.TRUE")) {
                    disabilityYes.setChecked(true);
                } else if (updateIEDTO.getPerson().getPersonProfile().getDisabilityStatus().getDataCode().equals("DISABILITY_STATUS.FALSE")) {
                    disabiliyNo.setChecked(true);
                }
                percentageCounter++;
            }
            // Marital status maps UNMARRIED to single and MARRIED and WIDOWED to their own
            // buttons, and counts whenever present.
            if(updateIEDTO.getPerson().getPersonProfile().getMaritalStatus()!=null) {
                if (updateIEDTO.getPerson().getPersonProfile().getMaritalStatus().getDataCode().equals("MARITAL_STATUS.UNMARRIED")) {
                    single.setChecked(true);
                } else if (updateIEDTO.getPerson().getPersonProfile().getMaritalStatus().getDataCode().equals("MARITAL_STATUS.MARRIED")) {
                    married.setChecked(true);
                } else if (updateIEDTO.getPerson().getPersonProfile().getMaritalStatus().getDataCode().equals("MARITAL_STATUS.WIDOWED")) {
                    widowed.setChecked(true);
                }
                percentageCounter++;
            }
            if(updateIEDTO.getPerson().getPersonProfile().getCaste()!=null){
                // Caste "Unspecified" becomes a hint; any other value fills the field and counts.
                if(updateIEDTO.getPerson().getPersonProfile().getCaste().equalsIgnoreCase("Unspecified"))
                    caste.setHint("Unspecified");
                else {
                    String value = updateIEDTO.getPerson().getPersonProfile().getCaste();
                    caste.setText(value);
                    if (value != null)
                        percentageCounter++;
                }
            }
            // Mirrors the dob and age watchers. A saved date of birth disables and strikes through
            // the age fields, and an age without a date disables the date of birth. Either one
            // counts once.
            if(updateIEDTO.getPerson().getPersonProfile().getDateOfBirth() != null || updateIEDTO.getPerson().getPersonProfile().getAge() != null ){
                if(updateIEDTO.getPerson().getPersonProfile().getDateOfBirth() != null){
                    dob.setEnabled(true);
                    imageDob.setEnabled(true);
                    dob.setText(dateFormat.format(updateIEDTO.getPerson().getPersonProfile().getDateOfBirth()));
                    ageAsDate.setEnabled(false);
                    age.setEnabled(false);
                    imageAad.setEnabled(false);
                    ageAsDate.setBackgroundResource(R.color.Disabled);
                    age.setBackgroundResource(R.color.Disabled);
                    ((TextView) findViewById(R.id.age)).setPaintFlags(((TextView) findViewById(R.id.age)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) findViewById(R.id.ageAsOnDate)).setPaintFlags(((TextView) findViewById(R.id.ageAsOnDate)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                else{
                    dob.setEnabled(false);
                    imageDob.setEnabled(false);
                    dob.setBackgroundResource(R.color.Disabled);
                    ((TextView) findViewById(R.id.dob)).setPaintFlags(((TextView) findViewById(R.id.dob)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    imageAad.setEnabled(true);
                    ageAsDate.setEnabled(true);
                    age.setEnabled(true);
                }
                // Age and age-as-on date are filled whenever present, even alongside a date of
                // birth.
                if (updateIEDTO.getPerson().getPersonProfile().getAge() != null)
                    age.setText(String.valueOf(updateIEDTO.getPerson().getPersonProfile().getAge()));
                if (updateIEDTO.getPerson().getPersonProfile().getAgeAsOnDate() != null)
                    ageAsDate.setText(dateFormat.format(updateIEDTO.getPerson().getPersonProfile().getAgeAsOnDate()));
                percentageCounter++;
            }
            if(updateIEDTO.getPerson().getPersonProfile().getBloodGroup()!=null) {
                // No break, so the last matching blood group is selected. It counts 1 whenever the
                // record has one, matched or not.
                for (int blood = 0; blood < bloodGroupList.size(); blood++) {
                    if (updateIEDTO.getPerson().getPersonProfile().getBloodGroup().getDataCode().equals(bloodGroupList.get(blood).getDataCode()))
                        bloodGroup.setSelection(blood);
                }
                percentageCounter++;
            }
            // Education is matched by exact text against the spinner items, and only the first
            // record entry is used.
            if (!(updateIEDTO.getPerson().getPersonEducationList().isEmpty())) {
                for (int i = 0; i < educationSpinner.getCount(); i++) {
                    if (updateIEDTO.getPerson().getPersonEducationList().get(0).getEducation().equals(educationSpinner.getItemAtPosition(i).toString())) {
                        educationSpinner.setSelection(i);
                        percentageCounter++;
                        break;
                    }
                }
            }
            // A picture on record turns the button background to the image-exists colour and
            // counts.
            if(dto.getIconpic()!=null){
                personImage.setBackgroundColor(getResources().getColor(R.color.imgExists));
                percentageCounter++;
            }
            // The max of 12 is alias, IE id, name, mobile, gender, disability, marital status,
            // caste, date of birth or age, blood group, education and picture. For example, 9
            // filled fields give CalculatePercentage(9, 12).
            percentage=CalculatePercentage.getPercentage(percentageCounter, 12);
            personalPercentage.setText(String.valueOf(percentage) + "%");
            percentageCounter=0;
            percentage=0;

            // Setting Location details of the member.
            if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1()!=null) {
                if(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1().equalsIgnoreCase("Unspecified"))
                    addressLine1Input.setHint("Unspecified");
                else{
                    addressLine1Input.setText(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getAddressLine1());
                    percentageCounter++;
                }
            }
            if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2()!=null) {
                if(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2().equalsIgnoreCase("Unspecified"))
                    addressLine2Input.setHint("Unspecified");
                else
                addressLine2Input.setText(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getAddressLine2());
            }
            if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getPinCode()!=null) {
                // "000000" is the pin formMemberDto stores when none is given, so it is shown as a
                // hint.
                if(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getPinCode().equalsIgnoreCase("000000"))
                    pinCode.setHint("Unspecified");
                else {
                    pinCode.setText(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getPinCode());
                    percentageCounter++;
                }
            }
            // Selecting the saved country sets off the country listener, which, with updateFlag
            // true, continues through the saved state, city, ward, slum and vasti.
            if (updateIEDTO.getPerson().getPersonAddresses()!=null&&updateIEDTO.getPerson().getPersonAddresses().size() != 0) {
                Log.e("-->@@address",""+updateIEDTO.getPerson().getPersonAddresses());

                for (int cnt = 0; cnt < countryCompleteList.size(); cnt++) {
                    if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getCountry()!=null) {

                        // No break, so every entry with the saved country code is selected in turn
                        // and the last one wins. With no saved country, position 0 is selected on
                        // every pass.
                        if (countryCompleteList.get(cnt).getDataCode().equals(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getCountry().getDataCode())) {
                            country.setSelection(cnt, true);
                        }
                    } else {
                        country.setSelection(0, true);
                    }
                }

                // localityGrids is set here for the ward, slum and vasti listeners, and each
                // WARD_GS, SLUM_GS or VASTI_GS grid counts 1.
                if(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid()!=null){
                    localityGrids = updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid();
                    for (GridDTO grid : localityGrids) {
                        if(grid.getGridSystem().getCode().equalsIgnoreCase("WARD_GS")) {
                            percentageCounter++;
                        }
                        if(grid.getGridSystem().getCode().equalsIgnoreCase("SLUM_GS"))
                            percentageCounter++;
                        if(grid.getGridSystem().getCode().equalsIgnoreCase("VASTI_GS"))
                            percentageCounter++;
                    }
                }
            }
            // Adds 3 for country, state and city without checking them.
            percentageCounter+=3;
            List<String> tableNames=new ArrayList<String>();
            tableNames.add("Ward");
            tableNames.add("Slum");
            tableNames.add("Vasti");
            currentMax = 8 - DataBaseOperations.getEmptyTableCount(tableNames);
            Log.e("-->@@uiElements","0--"+currentMax);
            percentage=CalculatePercentage.getPercentage(percentageCounter, currentMax);
            locationPercentage.setText(String.valueOf(percentage)+"%");
            percentageCounter=0;
            percentage=0;

            // setting identification details of the member.
            List<PersonIdentifierDTO> personIdentifierList = updateIEDTO.getPerson().getPersonIdentifierList();
            // First identifier: its type is matched by label with no break, so every matching
            // entry counts, and its number always counts.
            if (personIdentifierList != null && personIdentifierList.size() != 0) {
                for (int cnt = 0; cnt < identificationList.size(); cnt++) {
                    if (identificationList.get(cnt).getLabel().equals(personIdentifierList.get(0).getIdentifierType().getLabel())) {
                        identification.setSelection(cnt);
                        percentageCounter ++;
                    }
                }
                firstIdentificationInput.setText(personIdentifierList.get(0).getIdentifierNumber());
                percentageCounter ++;
                currentMax = 0;
                // Extra identifiers fill added rows tagged i1+identificationDynamicSpinner and
                // i1+identificationDynamicEditText. Each row adds 3 to the max, for type, number
                // and picture.
                if(personIdentifierList.size()>1){
                    for(int i1=1;i1<personIdentifierList.size();i1++){
                        addButton.performClick();
                        Spinner rowSpinner;
                        EditText rowText;
                        View row=dynamicIdentificationLayout.getChildAt(i1 - 1);
                        rowSpinner=(Spinner)(row.findViewWithTag(i1 + "identificationDynamicSpinner"));
                        rowText=(EditText)(row.findViewWithTag(i1 + "identificationDynamicEditText"));
                        for (int x = 0; x < identificationList.size(); x++) {
                            if (identificationList.get(x).getLabel().equals(personIdentifierList.get(i1).getIdentifierType().getLabel())) {
                                rowSpinner.setSelection(x);
                                percentageCounter ++;
                            }
                        }
                        rowText.setText(personIdentifierList.get(i1).getIdentifierNumber());
                        if (personIdentifierList.get(i1).getIdentifierNumber()!=null)
                            percentageCounter++;
                        currentMax+=3;
                    }
                }
                // A picture on the first identifier gives cam the image-exists colour and the tag
                // "selected", so the save check and savePicsInDB treat it as attached.
                if(dto.getiE().getPerson().getPersonIdentifierList().size() != 0){
                    if(dto.getiE().getPerson().getPersonIdentifierList().get(0)!=null&&dto.getiE().getPerson().getPersonIdentifierList().get(0).getIconpic()!=null){
                        cam.setBackgroundColor(getResources().getColor(R.color.imgExists));
                        cam.setTag("selected");
                        percentageCounter++;
                    }
                    // Extra identifiers with pictures colour the row's button tagged
                    // i1+imageButton.
                    for(int i1=1;i1<dto.getiE().getPerson().getPersonIdentifierList().size();i1++){
                        if(dto.getiE().getPerson().getPersonIdentifierList().get(i1).getIconpic()!=null){
                            camIdentifierButton = (ImageButton) (dynamicIdentificationLayout.getChildAt(i1 - 1)).findViewWithTag(i1 + "imageButton");
                            camIdentifierButton.setBackgroundColor(getResources().getColor(R.color.imgExists));
                            percentageCounter++;
                        }
                    }
                }
            }
            // The base 3 is the first type, number and picture. For example, two identifiers, each
            // with type, number and picture, give a counter of 6 and a max of 3 + 3 = 6.
            currentMax+=3;
            percentage=CalculatePercentage.getPercentage(percentageCounter, currentMax);
            identificationPercentage.setText(String.valueOf(percentage)+"%");
            currentMax=percentageCounter=0;
            percentage=0;

            // Setting financial details of the member.
            if(updateIEDTO.getPerson().getPersonBankDetailList().size()!=0){
                // Each bank field counts unless it is empty in the record or "Unspecified", which
                // becomes a hint.
                if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBankName()!=null){
                    if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBankName().equalsIgnoreCase("Unspecified"))
                        bankName.setHint("Unspecified");
                    else{
                        bankName.setText(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBankName());
                        percentageCounter++;
                    }
                }

                if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBranchName()!=null){
                    if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBranchName().equalsIgnoreCase("Unspecified"))
                        branchName.setHint("Unspecified");
                    else {
                        branchName.setText(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBranchName());
                        percentageCounter++;
                    }
                }

                if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAccountName()!=null) {
                    if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAccountName().equalsIgnoreCase("Unspecified"))
                        accountName.setHint("Unspecified");
                    else{
                        accountName.setText(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAccountName());
                        percentageCounter++;
                    }
                }
                if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAccountNumber()!=null){
                    if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAccountNumber().equalsIgnoreCase("Unspecified"))
                        accountNumber.setHint("Unspecified");
                    else{
                        accountNumber.setText(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAccountNumber());
                        percentageCounter++;
                    }
                }
                if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBranchCode()!=null) {
                    if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBranchCode().equalsIgnoreCase("Unspecified"))
                        branchCode.setHint("Unspecified");
                    else {
                        branchCode.setText(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getBranchCode());
                        percentageCounter++;
                    }
                }
                // The passbook picture counts as the sixth financial field.
                if(dto.getiE().getPerson().getPersonBankDetailList().get(0).getIconpic()!=null){
                    passbook.setBackgroundColor(getResources().getColor(R.color.imgExists));
                    percentageCounter++;
                }

            }
            // The max of 6 is fixed, so a member without bank details scores
            // CalculatePercentage(0, 6).
            percentage=CalculatePercentage.getPercentage(percentageCounter,6);
            financialPercentage.setText(String.valueOf(percentage)+"%");
            percentageCounter=0;
            percentage=0;

            //setting family details of the member
            List<PersonFamilyDTO> familyList = new ArrayList<>();
            // Family: the first entry fills the fixed inputs and each later entry fills an added
            // row; every entry expects 5 fields.
            familyList=updateIEDTO.getPerson().getPersonFamilyList();
            if(familyList.size()>0){
                PersonFamilyDTO fdto=familyList.get(0);
                if(fdto.getMemberName()!=null){
                    familyMemName.setText(fdto.getMemberName());
                    percentageCounter++;
                }
                if(fdto.getAge()!=null){
                    familyMemAge.setText(String.valueOf(fdto.getAge()));
                    percentageCounter++;
                }
                if(fdto.getRelationship()!=null){
                    for(int i=0;i<relationshiplist.size();i++){
                        // Relationship is matched by code and education by text, and each counts
                        // once on a match.
                        if(relationshiplist.get(i).getDataCode().equals(fdto.getRelationship().getDataCode())){
                            familyRelationshipSpinner.setSelection(i);
                            percentageCounter++;
                            break;
                        }
                    }
                }
                if(fdto.getEducationLevel()!=null){
                    for(int i=0;i<educationFamilySpinner.getCount();i++){
                        if(fdto.getEducationLevel().equals(educationFamilySpinner.getItemAtPosition(i).toString())){
                            educationFamilySpinner.setSelection(i);
                            percentageCounter++;
                            break;
                        }
                    }
                }
                if(fdto.getContact()!=null){
                    familyMemContact.setText(String.valueOf(fdto.getContact().getContactValue()));
                    percentageCounter++;
                }
                currentMax=0;
                int familyCount=familyList.size();
                // Extra entries fill the row at child i1-1 through the tags i1 plus
                // familyRelationInput, familyMemEduSpinner, FamilyMemNameEditText,
                // FamilyMemAgeEditText and FamilyMemContactEditText.
                if(familyCount>1){
                    for(int i1=1;i1<familyList.size();i1++){
                        addFamilyButton.performClick();
                        Spinner rowRelationSpinner,rowEduSpinner;
                        EditText rowName, rowAge, rowContact;
                        View row=dynamicFamily.getChildAt(i1 - 1);
                        rowRelationSpinner = (Spinner) (row.findViewWithTag(i1 + "familyRelationInput"));
                        rowEduSpinner = (Spinner) (row.findViewWithTag(i1 + "familyMemEduSpinner"));
                        rowName = (EditText) (row.findViewWithTag(i1 + "FamilyMemNameEditText"));
                        rowAge = (EditText) (row.findViewWithTag(i1 + "FamilyMemAgeEditText"));
                        rowContact = (EditText) (row.findViewWithTag(i1 + "FamilyMemContactEditText"));
                        for (int i2=0;i2<relationshiplist.size();i2++){
                            if(relationshiplist.get(i2).getDataCode().equals(familyList.get(i1).getRelationship().getDataCode())){
                                rowRelationSpinner.setSelection(i2);
                                percentageCounter++;
                                break;
                            }
                        }
                        if(familyList.get(i1).getEducationLevel()!=null){
                            for(int i2=0;i2<educationFamilySpinner.getCount();i2++){
                                if(familyList.get(i1).getEducationLevel().equals(educationFamilySpinner.getItemAtPosition(i2).toString())){
                                    rowEduSpinner.setSelection(i2);
                                    percentageCounter++;
                                    break;
                                }
                            }
                        }
                        if(familyList.get(i1).getAge()!=null){
                            rowAge.setText(String.valueOf(familyList.get(i1).getAge()));
                            percentageCounter++;
                        }
                        if(familyList.get(i1).getMemberName()!=null){
                            rowName.setText(familyList.get(i1).getMemberName());
                            percentageCounter++;
                        }
                        if(familyList.get(i1).getContact()!=null){
                            rowContact.setText(String.valueOf(familyList.get(i1).getContact().getContactValue()));
                            percentageCounter++;
                        }
                        currentMax+=5;
                    }
                }
                // For example, two fully filled entries give a counter of 10 and a max of 5 + 5 =
                // 10. A member with no family is shown 0% directly.
                currentMax+=5;
                percentage=CalculatePercentage.getPercentage(percentageCounter,currentMax);
                familyPercentage.setText(String.valueOf(percentage)+"%");
            }
            else familyPercentage.setText("0%");
            percentageCounter=0;
            percentage=0;
            // The professional score starts with a max of 4 for the first skill row (skill,
            // proficiency, years, months) and keeps adding through work history and productivity.
            currentMax=4;

            List<IESkillDTO> iESkills = new ArrayList<>();
            iESkills=updateIEDTO.getiESkillList();
                if(iESkills.size()!=0) {
                    try {
                        for (int j = 0; j < skillList.size(); j++) {
                            // Skills are compared by the text of their first name entry. An
                            // exception during this search is printed and the fill-in continues.
                            if (skillList.get(j).getName().get(0).getText().equals(iESkills.get(0).getSkill().getName().get(0).getText())) {
                                skill.setSelection(j);
                                percentageCounter++;
                                break;
                            }
                        }
                    }catch(Exception ex){
                        ex.printStackTrace();
                        Log.e("skill","inside catch in add member for skill....");
                    }

                    for (int j = 0; j < proficiencyList.size(); j++) {
                        // No break, so each proficiency with the same label is selected and
                        // counted.
                        if (proficiencyList.get(j).getLabel().equals(iESkills.get(0).getProficiencyLevel().getLabel())) {
                            proficiency.setSelection(j);
                            percentageCounter++;
                        }
                    }

                    // Months are split into years and months; for example, 29 gives 2 and 5. Years
                    // count only when non-zero, and the months test holds for any value that is
                    // not negative, so 7 months gives 0 years and adds 1.
                    if (iESkills.get(0).getExperienceInMonths() != null) {
                        int expInMonths = iESkills.get(0).getExperienceInMonths();
                        experienceYears.setText(String.valueOf((expInMonths / 12)));
                        experienceMonths.setText(String.valueOf((expInMonths % 12)));
                        if ((expInMonths / 12) != 0)
                            percentageCounter++;
                        if ((expInMonths % 12) >= 0)
                            percentageCounter++;
                    }
                    if(iESkills.size()>1){
                        for(int i1=1;i1<iESkills.size();i1++){
                            // Extra skills use the add-click-then-read-back pattern. As for the
                            // first skill, experience is read only when it is present.
                            addSkillsButton.performClick();
                            Spinner rowSkillSpinner,rowProfSpinner;
                            EditText rowExperienceYears, rowExperienceMonths;
                            // The row for skill i1 is child i1-1, with the tags i1 plus
                            // skillSpinner, profSpinner, experienceYears and experienceMonth. Each
                            // row adds 4 to the max.
                            View row=dynamicSkill.getChildAt(i1 - 1);
                            rowSkillSpinner = (Spinner) (row.findViewWithTag(i1 + "skillSpinner"));
                            rowProfSpinner = (Spinner) (row.findViewWithTag(i1 + "profSpinner"));
                            rowExperienceYears = (EditText) (row.findViewWithTag(i1 + "experienceYears"));
                            rowExperienceMonths = (EditText) (row.findViewWithTag(i1 + "experienceMonth"));
                            for (int i2=0;i2<skillList.size();i2++){
                                if(skillList.get(i2).getName().get(0).getText().equals(iESkills.get(i1).getSkill().getName().get(0).getText())){
                                    rowSkillSpinner.setSelection(i2);
                                    percentageCounter++;
                                }
                            }
                            for(int i2=0;i2<proficiencyList.size();i2++){
                                if(proficiencyList.get(i2).getLabel().equals(iESkills.get(i1).getProficiencyLevel().getLabel())){
                                    rowProfSpinner.setSelection(i2);
                                    percentageCounter++;
                                }
                            }
                            if (iESkills.get(i1).getExperienceInMonths() != null) {
                            int expInMonths=iESkills.get(i1).getExperienceInMonths();
                            rowExperienceYears.setText(String.valueOf((expInMonths / 12)));
                            rowExperienceMonths.setText(String.valueOf((expInMonths % 12)));
                             if ((expInMonths / 12) != 0)
                                percentageCounter++;
                            if ((expInMonths % 12) >= 0)
                                percentageCounter++;
                            }
                            currentMax+=4;
                        }
                    }
                }
            List<IEProfessionalHistoryDTO> ieProfessionalHistories = new ArrayList<>();
            ieProfessionalHistories = updateIEDTO.getiEProfessionalHistoryList();
            // Work history: the first entry fills workType, workFrom and workTo and adds 3 to the
            // max; with no history, 3 is added anyway.
            if(ieProfessionalHistories.size()!=0){
                for (int i = 0; i < workTypeList.size(); i++) {
                    if (workTypeList.get(i).getLabel().equals(ieProfessionalHistories.get(0).getWorkType().getLabel())) {
                        workType.setSelection(i);
                        percentageCounter++;
                    }
                }

                if (ieProfessionalHistories.get(0).getFromDate() != null){
                    workFrom.setText(dateFormat.format(ieProfessionalHistories.get(0).getFromDate()));
                    percentageCounter ++;
                }
                if (ieProfessionalHistories.get(0).getToDate() != null){
                    workTo.setText(dateFormat.format(ieProfessionalHistories.get(0).getToDate()));
                    percentageCounter ++;
                }
                currentMax+=3;
                // Extra entries fill rows tagged i plus workTypeSpinner, fromCalendarWorkType and
                // workTypeCalendarTo, and each adds 3.
                if(ieProfessionalHistories.size()>1){
                    for(int i=1;i<ieProfessionalHistories.size();i++) {
                        addWorkButton.performClick();
                        Spinner rowSpinner;
                        TextView fromDate;
                        TextView toDate;
                        View row=dynamicWorktype.getChildAt(i - 1);
                        rowSpinner = (Spinner) (row.findViewWithTag(i + "workTypeSpinner"));
                        fromDate = (TextView) (row.findViewWithTag(i + "fromCalendarWorkType"));
                        toDate = (TextView) (row.findViewWithTag(i + "workTypeCalendarTo"));
                        for (int j = 0; j < workTypeList.size(); j++) {
                            if (workTypeList.get(j).getLabel().equals(ieProfessionalHistories.get(i).getWorkType().getLabel())) {
                                rowSpinner.setSelection(j);
                                percentageCounter ++;
                            }
                        }
                        if (ieProfessionalHistories.get(i).getFromDate() != null) {
                            fromDate.setText(dateFormat.format(updateIEDTO.getiEProfessionalHistoryList().get(i).getFromDate()));
                            percentageCounter ++;
                        }
                        if (ieProfessionalHistories.get(i).getToDate() != null) {
                            toDate.setText(dateFormat.format(updateIEDTO.getiEProfessionalHistoryList().get(i).getToDate()));
                            percentageCounter ++;
                        }
                        currentMax+=3;
                    }
                }
            }
            else currentMax+=3;
            // The notes fill the comments field; that section is scored only as all or nothing.
            comments.setText(notes);
            if(notes!=null&&notes.length()!=0)
                commentsPercentage.setText("100%");
            else commentsPercentage.setText("0%");
            // The distribution node and its serving grids come from separate intent extras. The
            // grids arrive as JSON and become updatedGrids and the displayed pocket list.
            dnDTO = (DistributionNodeDTO) (getIntent().getSerializableExtra("distributionNode"));
            Log.d("MemberDN", "DNDTO"+gson.toJson(dnDTO));
            String serializedGrids = (String)getIntent().getSerializableExtra("servingGrids");
            if(serializedGrids!=null) {
                updatedGrids = gson.fromJson(serializedGrids, new TypeToken<List<GridDTO>>() {
                }.getType());
                pockets = new String[updatedGrids.size()];
                for (int i = 0; i < updatedGrids.size(); i++) {
                    pockets[i] = updatedGrids.get(i).getName();
                }
                allPocketsSelected.setText(TextUtils.join(",", pockets));
            }
            List<MemberWorkProductivityDTO> memberWorkProductivityList = dto.getMemberWorkProductivityList();
            if (memberWorkProductivityList != null && memberWorkProductivityList.size() != 0) {
                // Productivity: the first entry fills the fixed inputs, and a missing work type
                // selects position 0. Units served are shown as an int, so 12.7 shows as 12, while
                // the extra rows below show the full value through toString.
                if(memberWorkProductivityList.get(0).getWorkType()!=null ){
                    for (int i = 0; i < workTypeList.size(); i++) {
                        if (workTypeList.get(i).getLabel().equals(memberWorkProductivityList.get(0).getWorkType().getLabel())) {
                            productivityWorkTypeSpinner.setSelection(i);
                            percentageCounter++;
                        }
                    }
                } else
                    productivityWorkTypeSpinner.setSelection(0);
                if (memberWorkProductivityList.get(0).getUnitsServed() != null) {
                    productivityVolume.setText(String.valueOf(memberWorkProductivityList.get(0).getUnitsServed().intValue()));
                    percentageCounter++;
                }
                if (memberWorkProductivityList.get(0).getHoursPerDay() != null) {
                    productivityHours.setText(memberWorkProductivityList.get(0).getHoursPerDay().toString());
                    percentageCounter++;
                }
                currentMax+= 3;
                // Extra entries fill rows tagged i plus productivityWorkTypeSpinner,
                // productivityVolumeInput and productivityHoursInput, and each adds 3.
                if(memberWorkProductivityList.size()> 1){
                    for(int i=1;i<memberWorkProductivityList.size();i++){
                        addProductivityButton.performClick();
                        View row = dynamicProductivity.getChildAt(i-1);
                        Spinner workTypeSpinner = (Spinner) row.findViewWithTag(i + "productivityWorkTypeSpinner");

                        EditText volume = (EditText) row.findViewWithTag(i+"productivityVolumeInput");
                        EditText hours = (EditText) row.findViewWithTag(i+"productivityHoursInput");
                        if(memberWorkProductivityList.get(i).getWorkType()!=null) {
                            for (int j = 0; j < workTypeList.size(); j++) {
                                if (workTypeList.get(j).getLabel().equals(memberWorkProductivityList.get(i).getWorkType().getLabel())) {
                                    workTypeSpinner.setSelection(j);
                                    percentageCounter++;
                                }
                            }
                        } else workTypeSpinner.setSelection(0);
                        if(memberWorkProductivityList.get(i).getUnitsServed() != null) {
                            volume.setText(memberWorkProductivityList.get(i).getUnitsServed().toString());
                            percentageCounter++;
                        }
                        if(memberWorkProductivityList.get(i).getHoursPerDay() != null) {
                            hours.setText(memberWorkProductivityList.get(i).getHoursPerDay().toString());
                            percentageCounter++;
                        }
                        currentMax+= 3;
                    }
                }
            } else currentMax+= 3;

            // For example, one fully filled skill row and one fully filled work entry, with no
            // productivity, give a counter of 4 + 3 = 7 and a max of 4 + 3 + 3 = 10.
            percentage=CalculatePercentage.getPercentage(percentageCounter,currentMax);
            professionalPercentage.setText(String.valueOf(percentage)+"%");
            percentage=percentageCounter=0;
            // The asset max starts at 4 for the first asset: equipment, issue date, serial number
            // and condition.
            currentMax=4;
            // Assets come from the distribution node, not from the member, so without a node the
            // section scores 0 of 4.
            if(dnDTO !=null ) {
                List<DNAssetDTO> assets = dnDTO.getdNAssetList();
                if (assets != null && assets.size() != 0) {
                    for (int j = 0; j < equipment.size(); j++) {
                        // Equipment is matched by name and condition by label; an empty serial
                        // number string is not counted.
                        if((assets.get(0).getAsset()!=null) && equipment.get(j).getName().equals(assets.get(0).getAsset().getName())){

                            equipmentSpinner.setSelection(j);
                            percentageCounter++;
                        }
                    }
                    if (assets.get(0).getIssueDate() != null) {
                        assetIssueDateInput.setText(dateFormat.format(assets.get(0).getIssueDate()));
                        percentageCounter++;
                    }
                    if (assets.get(0).getAssetNumber() != null&&(!assets.get(0).getAssetNumber().equals(""))) {
                        assetSerialNumber.setText(assets.get(0).getAssetNumber());
                        percentageCounter++;
                    }
                    for (int j = 0; j < equipmentCondition.size(); j++) {
                        if (assets.get(0).getAssetStatus() != null && equipmentCondition.get(j).getLabel().equals(assets.get(0).getAssetStatus().getLabel())){
                            conditionSpinner.setSelection(j);
                            percentageCounter++;
                        }
                    }
                    // Extra assets fill rows tagged i plus assetEquipmentSpinner, issuedDateInput,
                    // serialNumberEditText and assetEquipmentConditionSpinner, and each adds 4.
                    if(assets.size()>1){
                        for(int i=1;i<assets.size();i++){
                            addAssestButton.performClick();
                            Spinner rowEquipmentSpinner;
                            TextView rowIssueDateText;
                            EditText rowSerialNumber;
                            Spinner assetEquipmentConditionSpinner;
                            View row=dynamicAssets.getChildAt(i-1);
                            rowEquipmentSpinner=(Spinner)(row.findViewWithTag(i+"assetEquipmentSpinner"));
                            rowIssueDateText=(TextView)(row.findViewWithTag(i+"issuedDateInput"));
                            rowSerialNumber=(EditText)(row.findViewWithTag(i+"serialNumberEditText"));
                            assetEquipmentConditionSpinner = (Spinner) row.findViewWithTag(i + "assetEquipmentConditionSpinner");

                            for(int j=0;j<equipment.size();j++){
                                if(equipment.get(j).getName().equals(assets.get(i).getAsset().getName())){
                                    rowEquipmentSpinner.setSelection(j);
                                    percentageCounter++;
                                }
                            }
                            if (assets.get(i).getIssueDate() != null) {
                                rowIssueDateText.setText(dateFormat.format(assets.get(i).getIssueDate()));
                                percentageCounter++;
                            }
                            if (assets.get(i).getAssetNumber() != null&&(!assets.get(i).getAssetNumber().equals(""))) {
                                rowSerialNumber.setText(assets.get(i).getAssetNumber());
                                percentageCounter++;
                            }
                            for (int k=0;k<equipmentCondition.size();k++) {
                                if (assets.get(i).getAssetStatus() != null && equipmentCondition.get(k).getLabel().equals(assets.get(i).getAssetStatus().getLabel())) {
                                    assetEquipmentConditionSpinner.setSelection(k);
                                    percentageCounter++;
                                    break;
                                }
                            }

                            currentMax+=4;
                        }
                    }
                }
            }
            percentage=CalculatePercentage.getPercentage(percentageCounter,currentMax);
            assetPercentage.setText(String.valueOf(percentage)+"%");
        }
    }

	/**
	 * Each of these helpers increments its counter and attaches the prebuilt listener to its add
	 * button. The listener already holds its copy of the counter, so the increment does not reach
	 * it.
	 */
	private void addIdentificationButtonClicked() {
		addClick++;
		addButton.setOnClickListener(identificationButtonClickListner);
	}

	private void addStatusButtonClicked() {
		addStatusClick++;
		addStatus.setOnClickListener(addStatusButtonClickListener);
	}

	private void addSkillsButtonClicked() {
		addSkill++;
		addSkillsButton.setOnClickListener(skillButtonClickListner);

	}

	private void addWorkTypeButtonClicked() {
		addWork++;
		addWorkButton.setOnClickListener(workTypeButtonClickListner);

	}

	private void assestButtonClicked() {
		addAssetClick++;
		addAssestButton.setOnClickListener(assetButtonClickListener);

	}

	private void familyButtonClicked() {
		addFamilyClick++;
		addFamilyButton.setOnClickListener(familyMemberClickLisetner);

	}

	private void addProductivityButtonClicked() {
		addProductivity++;
		addProductivityButton.setOnClickListener(productivityButtonClickListener);

	}

	/**
	 * Each picker helper opens a CustomCalendar under the fragment tag datePicker, bound to its
	 * target view; the View argument is not used.
	 */
	public void showDatePickerDialogDOB(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, dob);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogDOJ(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, firstDoj);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogAAOD(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, ageAsDate);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	/**
	 * The WF and WT helpers behave the same, taking the target view as a parameter.
	 */
	public void showDatePickerDialogWF(View v, TextView text) {
		CustomCalendar newFragment = new CustomCalendar(this, text);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogWT(View v, TextView text) {
		CustomCalendar newFragment = new CustomCalendar(this, text);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogAssetIssue(View v) {
		CustomCalendar newFragment = new CustomCalendar(this, assetIssueDateInput);
		newFragment.show(this.getSupportFragmentManager(), "datePicker");
	}

	/**
	 * Receives camera and gallery results for the button that started the attach flow. It saves
	 * the processed picture to external storage and shows a scaled copy on that button.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// The button id is read from the ImageButtonPreference preferences under imgButton. If
			// it does not resolve to a view, or reading its tag fails, the dynamic identifier
			// button and tag stored by setIdentificationTag are used instead.
			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("ImageButtonPreference",
							AddMember.this.MODE_PRIVATE);
			int buttonId = -1;
			String btnTag = null;
			ImageButton imgbtn;
			try {
				buttonId = prefs.getInt("imgButton", 0);
				imgbtn = (ImageButton) findViewById(buttonId);
				btnTag = (String) imgbtn.getTag();
			} catch (Exception e) {
				Log.d("new identification", "new identification");
				imgbtn = identificationButtonIdDynamic;
				btnTag = this.imageTag;
				buttonId = imgbtn.getId();
			}

			switch (requestCode) {
			case CAMERA_REQUEST:
				// Camera: scans the storage root for temp.jpg; if none is found, fImg stays the
				// directory itself.
				File imgFile = new File(Environment.getExternalStorageDirectory()
						.toString());
				// stays the storage directory when no temp.jpg is found
				File fImg = imgFile;
				for (File temp : imgFile.listFiles()) {
					if (temp.getName().equals("temp.jpg")) {
						Log.e("-->@@path", temp.getName() + "--"
								+ temp.getAbsolutePath() + "--" + temp.getPath());
						// The capture is decoded, rotated according to its EXIF tag, resized to
						// the pic_width resource and written to a new file, which becomes fImg.
						Bitmap bmp = UploadFile.createBitmap(temp
								.getAbsolutePath());

						try {

							ei = new ExifInterface(temp.getAbsolutePath());

							orientation = ei
									.getAttributeInt(ExifInterface.TAG_ORIENTATION,
											ExifInterface.ORIENTATION_NORMAL);

							// Only the 90 and 180 degree tags rotate the image; any other value
							// keeps the bitmap as decoded.
							switch (orientation) {
							case ExifInterface.ORIENTATION_ROTATE_90:
								bmp = UploadFile
										.rotateBitmap(bmp, 90);
								break;
							case ExifInterface.ORIENTATION_ROTATE_180:
								bmp = UploadFile
										.rotateBitmap(bmp, 180);
								break;

							default:
								break;
							}

						} catch (Exception ex) {
							Log.i("Error", ex.getMessage());
						}

						Bitmap resized = UploadFile.resizeBitmapToWidth(
								bmp,
								Integer.parseInt(getResources().getString(
										R.string.pic_width)));
						fImg = UploadFile.convertBitmapToFile(
								getApplicationContext(), resized);

						break;
					}

				}
				File destination;
				// Buttons whose id is the open_camera resource id, or was set to 123 below, are
				// saved under their tag plus .jpg; every other button is saved under its view id
				// plus .jpg.
				if (buttonId == R.drawable.open_camera || buttonId == 123) {

					destination = new File(Environment.getExternalStorageDirectory(),
							btnTag + ".jpg");
				} else {
					destination = new File(Environment.getExternalStorageDirectory(),
							buttonId + ".jpg");
				}

				FileInputStream fis;
				try {
					// Copies the processed file to that name in 1024-byte chunks; a failure is
					// only logged.
					fis = new FileInputStream(fImg);
					FileOutputStream fos = new FileOutputStream(destination);
					byte[] buffer = new byte[1024];
					int len;
					while ((len = fis.read(buffer)) > 0) {
						fos.write(buffer, 0, len);
					}
				} catch (Exception e1) {
					Log.d("Error", e1.getMessage());
				}
				Log.i("abs path:", fImg.getAbsolutePath());
				imgbtn.setImageBitmap(UploadFile.resizeBitmap(UploadFile
						.createBitmap(fImg.getAbsolutePath())));
				// A tag starting with a letter becomes "selected". A tag starting with a digit,
				// like the dynamic rows' 1imageButton, is kept and the id is set to 123, so the
				// next result for this button is again saved under its tag.
				if (!(Character.isDigit(imgbtn.getTag().toString()
						.charAt(0))))
					imgbtn.setTag("selected");
				else
					imgbtn.setId(123);
				break;

			case GALLERY_IMAGE_REQUEST:

				// Gallery: the picked picture is read from the returned Uri.
				Uri uri = data.getData();
				Log.e("-->@@URI", data.getData().toString() + "--"
						+ data.getData().getPath());
				Bitmap bitmap = null;
				String path = "";
				String[] filePath = {MediaStore.Images.Media.DATA};

				// On KitKat and later the bitmap is decoded from the content resolver stream, and
				// the Uri path is kept for EXIF. Earlier versions query the MediaStore DATA column
				// and decode the file at that path.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
					path=uri.getPath();
					try
					{
						InputStream image_stream = this.getContentResolver().openInputStream(uri);
						bitmap = BitmapFactory.decodeStream(image_stream);
						image_stream.close();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				else {

				Cursor cursor = getContentResolver().query(uri, filePath, null,
						null, null);

				while (cursor.moveToNext()) {
					Log.e("-->@@cursorPath",
							cursor.getColumnName(0) + "--"
									+ cursor.getString(0));
					int column_index = 0;
					try {
						column_index = cursor
								.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					} catch (Exception e) {
						e.printStackTrace();
					}
					path = cursor.getString(column_index);
					if (path != null) {

						bitmap = UploadFile.createBitmap(path);
					}
				}

				cursor.close();

			}
				// A null path from the query falls back to decoding the stream.
				if(path == null){
					path=uri.getPath();
					try
					{
						InputStream image_stream = this.getContentResolver().openInputStream(uri);
					    bitmap = BitmapFactory.decodeStream(image_stream);
					    image_stream.close();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
				try {

					// ExifInterface is given a file path. If the path cannot be read, the error is
					// logged and the bitmap keeps its decoded orientation.
					ei = new ExifInterface(path);

					orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL);

					switch (orientation) {
					case ExifInterface.ORIENTATION_ROTATE_90:
						bitmap = UploadFile.rotateBitmap(bitmap, 90);
						break;
					case ExifInterface.ORIENTATION_ROTATE_180:
						bitmap = UploadFile.rotateBitmap(bitmap, 180);
						break;

					default:
						break;
					}

				} catch (Exception e) {
					Log.d("Error", e.getMessage());
				}
				Bitmap resized = UploadFile.resizeBitmapToWidth(
						bitmap,
						Integer.parseInt(getResources().getString(
								R.string.pic_width)));

				// Saved under the same naming rule as in the camera case, then shown scaled on the
				// button.
				if (buttonId == R.drawable.open_camera || buttonId == 123) {

					UploadFile.convertBitmapToGivenFileName(
							getApplicationContext(), resized, btnTag + ".jpg");
				} else {
					UploadFile.convertBitmapToGivenFileName(
							getApplicationContext(), resized, buttonId
									+ ".jpg");
				}
				imgbtn.setImageBitmap(UploadFile.resizeBitmap(resized));
				if (!(Character.isDigit(imgbtn.getTag().toString().charAt(0))))
					imgbtn.setTag("selected");
				else
					imgbtn.setId(123);

				break;
			}
		} else {
			Log.d("Error", "Something gone wrong in Attach pic");
		}

	}

	/**
	 * Picks the external images collection when storage is mounted, and the internal one
	 * otherwise.
	 */
	private Uri getUri() {
		String state = Environment.getExternalStorageState();
		if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED))
			return MediaStore.Images.Media.INTERNAL_CONTENT_URI;

		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	}

	public static Uri handleImageUri(Uri uri) {
		if(uri.getPath().contains("content")) {
			Pattern pattern = Pattern.compile("(content://media/.*\\d)");
			Matcher matcher = pattern.matcher(uri.getPath());
			if(matcher.find())
				return Uri.parse(matcher.group(1));
			else
				throw new IllegalArgumentException("Cannot handle this URI");
		}
		return uri;
	}


	/**
	 * Builds the menu and shows the save item only when this screen may write the member.
	 */
	@Override
		public boolean onCreateOptionsMenu(Menu menu) {

			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.add_member, menu);
			MenuItem item = menu.findItem(R.id.saveButton);

			// Save is hidden when the edited member's caretaker tenant differs from the current
			// tenant. New members, and members without a caretaker tenant, can always be saved.
			if (extras != null
					&& extras.getiE().getCaretakerTenant() != null
					&& !extras.getiE().getCaretakerTenant().getId()
							.equals(BridgeCoreAPI.currTenant)) {
				Log.d("SwachPlus",
						"Menu Inside not same tenant"
								+ extras.getiE().getCaretakerTenant().getId()
								+ "$$" + BridgeCoreAPI.currTenant);
				item.setVisible(false);
			} else {
				Log.d("SwachPlus", "Menu Inside  same tenant");
				item.setVisible(true);
			}

			// On phones the first two menu positions get small icons, so home and save must stay
			// the first two items, in that order. menuResIds only fixes the loop count.
			if (!AppConstants.isTablet(this.getBaseContext())) {
				int[] menuResIds = new int[] {R.id.action_home,
						R.id.saveButton};
				int[] iconResIds = new int[] {R.drawable.home_small,
						R.drawable.save_small};
				int i = 0;
				for (int resId:menuResIds) {
					MenuItem item1 = menu.getItem(i);
					CustomUIDesign.setIcon(item1, iconResIds[i]);
					i++;
				}
			}

			return true;
		}


	/**
	 * Handles about, home and save. Save runs every validation, then builds and writes the member.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case (R.id.action_about): {

			MenuOption.getAppDetails(AddMember.this);
			return true;

		}
		case (android.R.id.home): {
			// The up button reloads members in the background and opens MemberHome.
			new GetMemberAsyncTask(this, MemberHome.class).execute("");
			return true;
		}
		case (R.id.action_home): {
			Intent i = new Intent(getApplicationContext(), HomeActivity.class);
			// Home clears the activities above HomeActivity and finishes this one.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			finish();
			return true;
		}

		case (R.id.saveButton): {
			// Every check below sets iserror and shows its own toast, so several messages can
			// queue up; nothing is saved if any check fails.
			Boolean iserror = false;

			Map<String, String> fieldsToValidate = new LinkedHashMap<String, String>();
			fieldsToValidate.put("name", memberName.getText().toString());
			// The name is validated first; if CustomValidator rejects it, none of the other checks
			// run.
			if (CustomValidator.validationSuccessSave(this, fieldsToValidate)) {
				try {
					// Years and months give 12 × years + months, so 3 and 4 give 40. Months alone
					// give the months, years alone give 12 × years, and both empty give 0. Months
					// of 12 or more are rejected, and non-numeric text shows Invalid Experience.
					if (!experienceYears.getText().toString().isEmpty()
							&& !experienceMonths.getText().toString().isEmpty()) {
						int months = Integer.parseInt(experienceMonths
								.getText().toString());
						if (months < 12) {
							totalExperienceInMonths = (12 * Integer
									.parseInt(experienceYears.getText()
											.toString()))
									+ months;
						} else {
							Toast.makeText(getApplicationContext(),
									"Please enter experience in months between 1 to 11",
									Toast.LENGTH_SHORT)
									.show();
							iserror = true;
						}
					} else if (experienceYears.getText().toString().isEmpty()
							&& !experienceMonths.getText().toString()
									.isEmpty()) {
						int months = Integer.parseInt(experienceMonths
								.getText().toString());
						if (months < 12) {
							totalExperienceInMonths = months;
						} else {
							Toast.makeText(getApplicationContext(),
									"Please enter experience in months between 1 to 11",
									Toast.LENGTH_SHORT)
									.show();
							iserror = true;
						}
					} else if (!experienceYears.getText().toString().isEmpty()
							&& experienceMonths.getText().toString().isEmpty()) {
						totalExperienceInMonths = 12 * Integer
								.parseInt(experienceYears.getText().toString());
					} else {
						totalExperienceInMonths = 0;
					}
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(),
							"Invalid Experience", Toast.LENGTH_SHORT).show();
					iserror = true;
					e.printStackTrace();
				}

				// CheckDates returns false for equal dates, so a from date on the same day as the
				// to date is rejected, as is a from date after the to date.
				if (!workFrom.getText().toString().isEmpty()
						&& !workTo.getText().toString().isEmpty()) {
					if (!CheckDates(workFrom.getText().toString(), workTo
							.getText().toString())) {
						iserror = true;
						Toast.makeText(getApplicationContext(),
								"From date should be less than to date",
								Toast.LENGTH_SHORT).show();
					}
				}

				// Each dynamic work row is checked the same way through its tags
				// i+fromCalendarWorkType and i+workTypeCalendarTo.
				int worktypeViewsCount = dynamicWorktype.getChildCount();
				if (worktypeViewsCount != 0) {
					for (int i = 1; i <= worktypeViewsCount; i++) {
						View view = dynamicWorktype.getChildAt(i - 1);
						TextView wrkfrm = (TextView) view
								.findViewWithTag(i + "fromCalendarWorkType");
						TextView wrkto = (TextView) view
								.findViewWithTag(i + "workTypeCalendarTo");

						if (!wrkfrm.getText().toString().isEmpty()
								&& !wrkto.getText().toString().isEmpty()) {
							if (!CheckDates(wrkfrm.getText().toString(), wrkto
									.getText().toString())) {
								iserror = true;
								Toast.makeText(getApplicationContext(),
										"From date should be less than to date for work type",
										Toast.LENGTH_SHORT).show();
							}
						}

					}
				}

				// Skill and proficiency must be chosen together: either one without the other
				// fails.
				if (skill.getSelectedItemId() == 0
						&& proficiency.getSelectedItemId() != 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter Skills", Toast.LENGTH_SHORT).show();
					iserror = true;
				} else if (skill.getSelectedItemId() != 0
						&& proficiency.getSelectedItemId() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please enter proficiency level",
							Toast.LENGTH_SHORT).show();
					iserror = true;
				}
				int skillViewsCount = dynamicSkill.getChildCount();
				if (skillViewsCount != 0) {
					for (int i = 1; i <= skillViewsCount; i++) {
						View view = dynamicSkill.getChildAt(i - 1);
						// The row spinners are read into locals that shadow the skill and
						// proficiency fields for the rest of the loop.
						Spinner skill = (Spinner) view.findViewWithTag(i
								+ "skillSpinner");
						Spinner proficiency = (Spinner) view.findViewWithTag(i
								+ "profSpinner");

						if (skill.getSelectedItemId() == 0
								&& proficiency.getSelectedItemId() != 0) {
							iserror = true;
							Toast.makeText(getApplicationContext(),
									"Please enter Skills", Toast.LENGTH_SHORT)
									.show();
						} else if (skill.getSelectedItemId() != 0
								&& proficiency.getSelectedItemId() == 0) {
							iserror = true;
							Toast.makeText(getApplicationContext(),
									"Please enter proficiency level",
									Toast.LENGTH_SHORT).show();
						}

					}
				}

				// Hours above 24 fail; exactly 24 passes.
				if (!productivityHours.getText().toString().isEmpty()) {

					if (Double.compare(Double.parseDouble(productivityHours
							.getText().toString()), 24d) > 0) {
						Toast.makeText(
								getApplicationContext(),
								"Please enter productivity hours per day between 0 to 24",
								Toast.LENGTH_SHORT).show();
						iserror = true;

					}
				}

				int productivityViewsCount = dynamicProductivity
						.getChildCount();
				if (productivityViewsCount != 0) {
					for (int i = 1; i <= productivityViewsCount; i++) {
						View view = dynamicProductivity.getChildAt(i - 1);
						EditText productivityHours = (EditText) view
								.findViewWithTag(i + "productivityHoursInput");

						if (!productivityHours.getText().toString().isEmpty()) {
							if (Double.compare(
									Double.parseDouble(productivityHours
											.getText().toString()), 24d) > 0) {
								iserror = true;
								Toast.makeText(
										getApplicationContext(),
										"Please enter productivity hours per day between 0 to 24",
										Toast.LENGTH_SHORT).show();
							}
						}

					}

				}

				// A family name needs a relationship. The dynamic rows are checked only when the
				// first row passes.
				if (!familyMemName.getText().toString().isEmpty()
						&& familyRelationshipSpinner.getSelectedItemPosition() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please select the relationship in family/friend details",
							Toast.LENGTH_SHORT).show();
					iserror = true;
				} else if(dynamicFamily.getChildCount() != 0){

					int familyViewsCount = dynamicFamily.getChildCount();
					for (int i = 1; i <= familyViewsCount; i++) {
						View view = dynamicFamily.getChildAt(i - 1);
						EditText familyMemName = (EditText) view
								.findViewWithTag(i + "FamilyMemNameEditText");
						Spinner familyRelation = (Spinner) view
								.findViewWithTag(i + "familyRelationInput");

						if (familyRelation.getSelectedItemPosition() == 0
								&& !familyMemName.getText().toString()
										.isEmpty()) {
							Toast.makeText(
									getApplicationContext(),
									"Please select the relationship in family/friend details",
									Toast.LENGTH_SHORT).show();
							iserror = true;
						}
					}
				}
				

				// An identifier picture, shown by a cam tag that differs from open_camera,
				// requires an ID type.
				if (!cam.getTag().equals(
						this.getResources().getString(R.drawable.open_camera))
						&& identification.getSelectedItemPosition() == 0) {
					Toast.makeText(getApplicationContext(),
							"Please select the ID Proof", Toast.LENGTH_SHORT)
							.show();
					iserror = true;
				}

				if (!iserror) {
					try {

						// formMemberDto throws ParseException for an unparsable date; that skips
						// the save, and the exception is only printed.
						MemberDTO memberDTO = formMemberDto();
						SyncCalls synch = new SyncCalls(this,
								BridgeCoreAPI.account);
						if (!updateFlag) {

							Log.d("--->", updateFlag + "");

							List<MemberDTO> memberDTOList = new ArrayList<MemberDTO>();
							memberDTOList.add(memberDTO);
							List<GridDTO> updatedGridList = new ArrayList<GridDTO>();
							// New member: writeToDataBase stores it with the assets from
							// getDNAssets and the pockets, and returns the row values. Their
							// Identifier is copied back before savePicsInDB uses it as the key of
							// the picture rows.
							ContentValues memberContentValues = DataBaseOperations
									.writeToDataBase(this, memberDTOList,
											getDNAssets(), updatedGrids,
											false);
							memberDTO.setIdentifier(memberContentValues
									.getAsString("Identifier"));
							savePicsInDB(memberDTO);
							Log.d("--->", memberDTO.toString());
							// Queues the create for the sync layer, then starts a manual sync.
							synch.createOrUpdateMember(memberContentValues,
									updateFlag, dnDTO, extras);
							synch.triggerManualSync(BridgeCoreAPI.account);

							Toast.makeText(
									this,
									"Member created successfully. Sync and Set appropriate filters to view the created member.",
									Toast.LENGTH_SHORT).show();
						}

						else {

							// Keep the existing identifier when updating the member
							memberDTO.setIdentifier(extras.getIdentifier());

							// Update: keeps the existing identifier, then gathers assets from the
							// fixed and dynamic asset rows.
							List<DNAssetDTO> dnAssetDTOList = UpdateOrFormDN(dnDTO);

							PersistDistributionNode persistDN = new PersistDistributionNode();

							ContentValues memberContentValues = new ContentValues();

							boolean isNewDN = true;

							// Read whether the member's distribution node is still flagged as new
							String query = "Select NewDNFlag from Member where Identifier=?";
							// The NewDNFlag of the member's row decides whether its distribution
							// node still has to be created; when no row is found, isNewDN stays
							// true.
							Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(
									query, new String[] { String.valueOf(extras.getIdentifier()) });
							if (cursor.moveToFirst()) {
								cursor.moveToFirst();
								if (cursor
										.getInt(cursor
												.getColumnIndex("NewDNFlag")) == 1) {
									isNewDN = true;
								} else {
									isNewDN = false;
								}
							}

							DistributionNodeDTO distributionNodeDTO = new DistributionNodeDTO();

							if (isNewDN) {
								// New node: built from the pockets and assets without being saved,
								// and passed on as new.
								dnDTO = persistDN.formDistNodeWithoutPersist(
										this, null, updatedGrids, dnAssetDTOList);

								Log.d("MemberDN", "New DN FLAg" + isNewDN
										+ "DN" + gson.toJson(dnDTO));

								memberContentValues = DataBaseOperations
										.updateDataBase(this, memberDTO, dnDTO,
												updatedGrids, isNewDN);

							} else {

								// Existing node: rebuilt the same way, then given the stored
								// node's id and manager so that the update targets that node.
								distributionNodeDTO = persistDN
										.formDistNodeWithoutPersist(this, null,
												updatedGrids, dnAssetDTOList);
								distributionNodeDTO.setId(dnDTO.getId());
								distributionNodeDTO.setManager(dnDTO
										.getManager());
								Log.i("DN DTO IN ADDMEMBER",
										gson.toJson(distributionNodeDTO));

								Log.d("MemberDN", "New DN FLAg" + isNewDN);

								memberContentValues = DataBaseOperations
										.updateDataBase(this, memberDTO,
												distributionNodeDTO,
												updatedGrids, isNewDN);

							}

							// Pictures are recorded after the member row has been updated.
							savePicsInDB(memberDTO);

							if (isNewDN) {
								synch.createOrUpdateMember(memberContentValues,
										updateFlag, dnDTO, extras);
							} else {
								synch.createOrUpdateMember(memberContentValues,
										updateFlag, distributionNodeDTO, extras);
							}

							synch.triggerManualSync(BridgeCoreAPI.account);

							Toast.makeText(
									this,
									"Member updated successfully. Sync and Set appropriate filters to view the updated member.",
									Toast.LENGTH_SHORT).show();
						}

						// After either path, the member list is reloaded and MemberHome opens.
						new GetMemberAsyncTask(this, MemberHome.class)
								.execute("");

					} catch (ParseException e1) {
						e1.printStackTrace();

					}

				}

			}
			return true;
		}

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Collects DNAssetDTOs for an update: the fixed asset row when its equipment is chosen, then
	 * each dynamic row whose equipment is chosen. The condition is null when its spinner is at 0,
	 * and an unparsable date in a dynamic row becomes null.
	 */
	private List<DNAssetDTO> UpdateOrFormDN(DistributionNodeDTO dnDTO) {

		List<DNAssetDTO> dnAssetDTOList = new ArrayList<>();
		int i = 0;

		// Unlike getDNAssets, the fixed row adds nothing when its equipment spinner is at item id
		// 0.
		if (equipmentSpinner.getSelectedItemId() != 0) {

			assetEquipment = (TenantAssetMasterDTO) equipmentSpinner
					.getSelectedItem();

			if (conditionSpinner.getSelectedItemId() != 0) {
				assetCondition = (TenantRefDataDTO) conditionSpinner
						.getSelectedItem();
			} else
				assetCondition = null;

			if (!assetIssueDateInput.getText().toString().isEmpty()) {
				try {
					assetIssuedDate = dateFormat.parse(assetIssueDateInput
							.getText().toString());

				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			dnAssetDTOList
					.addAll(0,
							DistributionNodeMemberAsset.getDNAssetDTOList(
									assetEquipment, assetIssuedDate,
									assetSerialNumber.getText().toString(),
									assetCondition));

		}

		// Dynamic rows are read through the tags k plus assetEquipmentSpinner, issuedDateInput,
		// serialNumberEditText and assetEquipmentConditionSpinner.
		int assetssViewsCount = dynamicAssets.getChildCount();
		if (assetssViewsCount != 0) {
			for (int k = 1; k <= assetssViewsCount; k++) {
				View view = dynamicAssets.getChildAt(k - 1);
				Spinner assetEquipmentSpinner = (Spinner) view
						.findViewWithTag(k + "assetEquipmentSpinner");
				TextView assetIssueDateInput = (TextView) view
						.findViewWithTag(k + "issuedDateInput");
				EditText assetSerialNumber = (EditText) view
						.findViewWithTag(k + "serialNumberEditText");
				Spinner assetEquipmentConditionSpinner = (Spinner) view
						.findViewWithTag(k + "assetEquipmentConditionSpinner");

				if (assetEquipmentSpinner.getSelectedItemId() != 0) {

					assetEquipment = (TenantAssetMasterDTO) assetEquipmentSpinner
							.getSelectedItem();

					if (assetEquipmentConditionSpinner.getSelectedItemId() != 0) {
						assetCondition = (TenantRefDataDTO) assetEquipmentConditionSpinner
								.getSelectedItem();
					} else
						assetCondition = null;

					if (!assetIssueDateInput.getText().toString().isEmpty()) {
						try {
							assetIssuedDate = dateFormat
									.parse(assetIssueDateInput.getText()
											.toString());

						} catch (ParseException e) {
							assetIssuedDate = null;
							e.printStackTrace();
						}
					}

					i++;
					// The index never passes the end of the list, e.g. when the first asset is not selected
					dnAssetDTOList
							.addAll(Math.min(i, dnAssetDTOList.size()),
									DistributionNodeMemberAsset.getDNAssetDTOList(
											assetEquipment,
											assetIssuedDate,
											assetSerialNumber.getText()
													.toString(), assetCondition));
				}

			}

		}

		return dnAssetDTOList;
	}


    /**
     * Records picture paths in the local IconPic, Member and Identifier tables under the member's
     * identifier, which must already be set on mdto before the call.
     */
    private void savePicsInDB(MemberDTO mdto ){

        ContentValues con;


        // The person picture is recorded only when the button's tag differs from the person
        // drawable's resource string.
        if (!personImage.getTag().equals(getResources().getString(R.drawable.person )))
        {
            // saving pic from person image button

            con=new ContentValues();

            // Finds the saved person picture by its fixed file name in the storage root.
            File files = new File(Environment.getExternalStorageDirectory().toString());
            Log.i("to find file:" , "2131296955.jpg" );
            for (File temp : files.listFiles())
            {
                if (temp.getName().equals("2131296955.jpg"))
                {
                    con.put("Identifier",mdto.getIdentifier());
                    con.put("PicType","PersonImage");
                    con.put("Location", temp.toString());
                    // Update first and insert only when no row changed, so repeated saves keep one
                    // PersonImage row per identifier. The identifier is matched exactly.
                    if (DBConfig.sdbInitialSetUp.update("IconPic",con,"identifier = ? and PicType like 'PersonImage'",new String[]{String.valueOf(mdto.getIdentifier())}) ==0) {
                        // The path also goes into Member.ProfilePic for the same identifier.
                        DBConfig.sdbInitialSetUp.insert("IconPic",null,con);

                    }
                    con=new ContentValues();
                    con.put("ProfilePic", temp.toString());
                    DBConfig.sdbInitialSetUp.update("Member",con,"identifier = ?",new String[]{String.valueOf(mdto.getIdentifier())});
                    break;


                }
            }

        }

        if (mdto.getiE().getPerson().getPersonBankDetailList()!= null )
        {

            // Passbook pictures follow the same pattern, with PicType Passbook and
            // Member.BankDocImage.
            if (!passbook.getTag().equals(getResources().getString(R.drawable.passbook )))
            {

                con= new ContentValues();

                File files=new File(Environment.getExternalStorageDirectory().toString());
                Log.i("to find file:" , "2131296949.jpg" );
                for (File temp : files.listFiles())
                {
                    if (temp.getName().equals("2131296949.jpg"))
                    {
                        con.put("Identifier",mdto.getIdentifier());
                        con.put("PicType","Passbook");
                        con.put("Location",temp.toString());
                        if (DBConfig.sdbInitialSetUp.update("IconPic",con,"identifier = ? and PicType like 'Passbook' ",new String[]{String.valueOf(mdto.getIdentifier())})==0) {
                            DBConfig.sdbInitialSetUp.insert("IconPic",null,con);
                        }
                        con=new ContentValues();
                        con.put("BankDocImage",temp.toString());
                        DBConfig.sdbInitialSetUp.update("Member",con,"identifier = ? ",new String[]{String.valueOf(mdto.getIdentifier())});
                        break;
                    }
                }
            }
        }



        if (mdto.getiE().getPerson().getPersonIdentifierList() != null )
        {
            // All Identifier rows of the member are deleted and rebuilt, so the table mirrors the
            // current list: the first identifier with Id 0, and each extra one with Id equal to
            // its position in the list.
            DBConfig.sdbInitialSetUp.delete("Identifier","Identifier = ?", new String[]{String.valueOf(mdto.getIdentifier())});

            if (mdto.getiE().getPerson().getPersonIdentifierList().size() != 0){

                con= new ContentValues();
                String datacode =mdto.getiE().getPerson().getPersonIdentifierList().get(0).getIdentifierType().getDataCode();
                con.put("Identifier", mdto.getIdentifier());
                con.put("IdType", datacode);
                con.put("IdName",gson.toJson(mdto.getiE().getPerson().getPersonIdentifierList().get(0).getIdentifierType()));
                con.put("IdNumber", mdto.getiE().getPerson().getPersonIdentifierList().get(0).getIdentifierNumber());
                con.put("IdentifierID",mdto.getiE().getPerson().getPersonIdentifierList().get(0).getId());
                con.put("Id",0);

                    // Only the first attachment id of an identifier is kept.
                    if (mdto.getiE().getPerson().getPersonIdentifierList().get(0).getAttachmentList() != null )
                    {
                        if (mdto.getiE().getPerson().getPersonIdentifierList().get(0).getAttachmentList().size() != 0) {
                            con.put("IdentifierAttachmentID",mdto.getiE().getPerson().getPersonIdentifierList().get(0).getAttachmentList().get(0).getId());
                        }
                    }
                    Log.i("cam", cam.getTag().toString());
                    Log.i(" cam open", getResources().getString( R.drawable.open_camera));
                    // The first identifier's picture path is added when cam's tag differs from
                    // open_camera and the file with the fixed name exists.
                    if (!cam.getTag().equals(getResources().getString( R.drawable.open_camera )))
                    {
                        File files=new File(Environment.getExternalStorageDirectory().toString());
                        for (File file : files.listFiles())
                        {
                            if (file.getName().equals("2131296740.jpg"))
                            {
                                con.put("IdImage", file.toString() );
                                break;
                            }
                        }
                    }
                    DBConfig.sdbInitialSetUp.insert("Identifier",null,con);

                    for (int i=1;i<mdto.getiE().getPerson().getPersonIdentifierList().size();i++)
                    {
                        // The button for list entry i is taken from child i-1 of the
                        // identification rows by its tag i+imageButton.
                        ImageButton identificationImageButton=(ImageButton)dynamicIdentificationLayout.getChildAt(i-1).findViewWithTag(i+"imageButton");

                        con= new ContentValues();

                        String dataCode =mdto.getiE().getPerson().getPersonIdentifierList().get(i).getIdentifierType().getDataCode();
                        con.put("Identifier", mdto.getIdentifier());
                        con.put("Id", i);
                        con.put("IdNumber", mdto.getiE().getPerson().getPersonIdentifierList().get(i).getIdentifierNumber());
                        con.put("IdType", dataCode);
                        con.put("IdName", gson.toJson(mdto.getiE().getPerson().getPersonIdentifierList().get(i).getIdentifierType()));
                        con.put("IdentifierID",mdto.getiE().getPerson().getPersonIdentifierList().get(i).getId());
                        if (mdto.getiE().getPerson().getPersonIdentifierList().get(i).getAttachmentList() != null )
                        {
                            if (mdto.getiE().getPerson().getPersonIdentifierList().get(i).getAttachmentList().size() != 0) {
                                con.put("IdentifierAttachmentID",mdto.getiE().getPerson().getPersonIdentifierList().get(i).getAttachmentList().get(0).getId());
                            }
                        }


                        // Its picture path is added when the button id, as text, differs from the
                        // open_camera resource string and a file named i+imageButton.jpg exists.
                        if (!String.valueOf(identificationImageButton.getId()).equals(getResources().getString( R.drawable.open_camera )))
                        {
                            File file=new File(Environment.getExternalStorageDirectory().toString());
                            String identificationImage =i+"imageButton.jpg";

                            for (File f :file.listFiles())
                            {
                               if (f.getName().equals(identificationImage))
                               {
                                   con.put("IdImage", f.toString());
                                   break;
                               }
                            }

                        }

                        DBConfig.sdbInitialSetUp.insert("Identifier", null, con);

                    }

                }

        }

    }

    /**
     * Collects DNAssetDTOs for a new member: the fixed asset row first, then each dynamic row
     * whose equipment is chosen.
     */
    private List<DNAssetDTO> getDNAssets(){

        List<DNAssetDTO> dnAssetDTOList;   //for assets

        // Equipment and condition become null at item id 0, and the issue date keeps any earlier
        // value when its field is empty.
        if (equipmentSpinner.getSelectedItemId() != 0) {
            assetEquipment = (TenantAssetMasterDTO) equipmentSpinner.getSelectedItem();
        }else {
            assetEquipment = null;
        }

        if (conditionSpinner.getSelectedItemId()!= 0){
            assetCondition = (TenantRefDataDTO)conditionSpinner.getSelectedItem();
        }else {
            assetCondition = null;
        }

        if (!assetIssueDateInput.getText().toString().isEmpty()){
            try {
                assetIssuedDate=dateFormat.parse(assetIssueDateInput.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();

            }
        }
        dnAssetDTOList = new ArrayList<>();
        // The fixed row's list is added even when no equipment is chosen; what getDNAssetDTOList
        // returns for null equipment decides whether anything is added.
        List<DNAssetDTO> mainAssetList = DistributionNodeMemberAsset.getDNAssetDTOList(assetEquipment, assetIssuedDate, assetSerialNumber.getText().toString() , assetCondition);
        // position at which the next filled dynamic asset is inserted
        int assetIndex = 0;
        dnAssetDTOList.addAll(0,mainAssetList);


        int childCount = dynamicAssets.getChildCount();

        if (childCount != 0){
            for (int l = 1; l<=childCount; l++){

                View dynamicAssetLayout = dynamicAssets.getChildAt(l-1);

                Spinner dynamicEquipmentSpinner = (Spinner)dynamicAssetLayout.findViewWithTag(l + "assetEquipmentSpinner");
                TextView dynamicIssueDateInput = (TextView) dynamicAssetLayout.findViewWithTag(l +"issuedDateInput");
                EditText dynamicSerialNumberInput = (EditText) dynamicAssetLayout.findViewWithTag(l+"serialNumberEditText");
                Spinner dynamicConditionSpinner = (Spinner)dynamicAssetLayout.findViewWithTag(l+"assetEquipmentConditionSpinner");

                // Filled rows are inserted at rising positions, starting right after the fixed
                // row's first entry.
                if (dynamicEquipmentSpinner.getSelectedItemId()!= 0) {         //asset is filled
                    dynamicEquipment = (TenantAssetMasterDTO) dynamicEquipmentSpinner.getSelectedItem();

                    if (dynamicConditionSpinner.getSelectedItemId() != 0){
                        dynamicCondition = (TenantRefDataDTO)dynamicConditionSpinner.getSelectedItem();
                    }else{
                        dynamicCondition = null;
                    }

                    if (!dynamicIssueDateInput.getText().toString().isEmpty()){
                        try {
                            dynamicIssueDate=dateFormat.parse(dynamicIssueDateInput.getText().toString());

                        } catch (ParseException e) {
                            dynamicIssueDate = null;
                            e.printStackTrace();

                        }
                    }
                    assetIndex++;
                    dnAssetDTOList.addAll(assetIndex,DistributionNodeMemberAsset.getDNAssetDTOList(dynamicEquipment, dynamicIssueDate, dynamicSerialNumberInput.getText().toString(), dynamicCondition));
                }
            }
        }




        return dnAssetDTOList;

    }


	/**
	 *  Method to Create a MemberDTO with all the required value set.
	 * @return MemberDTO with updated values
	 * @throws ParseException 
	 */
	private MemberDTO formMemberDto() throws ParseException
	{
		// Shared loop counter of the dynamic-row sections below; each loop resets it to 1.
		int i = 1;
		
		AddressDTO address = new AddressDTO();
		
		// A new member sends id 0 everywhere. An update reuses the ids of the record's first
		// address, bank detail, identifier, skill, work history, contact, profile and person.
		if(!updateRecord)
			address.setId(0);
		else
			address.setId(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getId());
		
		// Empty text becomes "Unspecified", which updateMemberRecord shows back as a hint.
		if(addressLine1Input.getText().toString().isEmpty())
			address.setAddressLine1("Unspecified");
		else
			address.setAddressLine1(addressLine1Input.getText().toString());
		
		address.setAddressLine2(addressLine2Input.getText().toString());
		
		
		// Country and state fall back to the serving ones at position 0.
		if(country.getSelectedItemPosition() == 0){
			address.setCountry(residentialCountry);
		}else{
		address.setCountry((GlobalRefDataDTO)country.getSelectedItem());
		}
		
		if(state.getSelectedItemPosition() == 0){
			address.setState(residentialState);
		}else{
			address.setState((GlobalRefDataDTO)state.getSelectedItem());
		}
		// When the state equals residentialState, the serving city is stored whatever the city
		// spinner shows; otherwise the chosen city is stored, or none at position 0.
		if(address.getState().equals(residentialState)){
			address.setCity(residentialCity);
		}else if(city.getSelectedItemPosition()!= 0 ){
		address.setCity((GlobalRefDataDTO)city.getSelectedItem());
		}
		// An empty or "Unspecified" pin becomes "000000".
		if(!pinCode.getText().toString().isEmpty() && !pinCode.getText().toString().equalsIgnoreCase("Unspecified") ){
			address.setPinCode(pinCode.getText().toString());
		}else{
			address.setPinCode("000000");
		}

		/* fetching locality grid values */
		
		
		GridDTO wardGrid = (GridDTO)ward.getSelectedItem();
		// Grids are compared with the placeholder by name. Slum and vasti are added only inside
		// the ward check, so no ward means no grids at all.
		GridDTO slumGrid = (GridDTO)slum.getSelectedItem();
		GridDTO vastiGrid = (GridDTO)vasti.getSelectedItem();	
		
		
		List<GridDTO> localityGrids= new ArrayList<GridDTO>();
		
		if(!(wardGrid.getName().equals("-Select-"))){
			localityGrids.add(wardGrid);
		
		if(!(slumGrid.getName().equals("-Select-"))){
			localityGrids.add(slumGrid);
		}
		if((vastiGrid != null) && !(vastiGrid.getName().equals("-Select-"))){
			localityGrids.add(vastiGrid);
		}
		
		}
		address.setLocalityGrid(localityGrids);
		
		
		
		/* setting the member bank details */
		PersonBankDetailDTO bankDetail=new PersonBankDetailDTO();

	
 
		// New members and records without bank details get id 0; otherwise the first bank detail's
		// id and attachment list are kept.
		if(!updateRecord || updateIEDTO.getPerson().getPersonBankDetailList().size() == 0)
			bankDetail.setId(0);
		else if (updateIEDTO.getPerson().getPersonBankDetailList().size() != 0) {
			bankDetail.setId(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getId());
			if(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAttachmentList() != null 
					&&  updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAttachmentList().size() != 0){
				bankDetail.setAttachmentList(updateIEDTO.getPerson().getPersonBankDetailList().get(0).getAttachmentList());
			}
			}
		
		// Each empty bank field is stored as "Unspecified".
		if(accountName.getText().toString().isEmpty())
			bankDetail.setAccountName("Unspecified");
		else
			bankDetail.setAccountName(accountName.getText().toString());
		
		if(accountNumber.getText().toString().isEmpty())
			bankDetail.setAccountNumber("Unspecified");
		else
			bankDetail.setAccountNumber(accountNumber.getText().toString());
		
		if(bankName.getText().toString().isEmpty())
			bankDetail.setBankName("Unspecified");
		else
			bankDetail.setBankName(bankName.getText().toString());
		
		if(branchName.getText().toString().isEmpty())
			bankDetail.setBranchName("Unspecified");
		else
			bankDetail.setBranchName(branchName.getText().toString());
		
		if(branchCode.getText().toString().isEmpty())
			bankDetail.setBranchCode("Unspecified");
		else
			bankDetail.setBranchCode(branchCode.getText().toString());
		
		List<PersonBankDetailDTO> bankDetails = new ArrayList<PersonBankDetailDTO>();
		
		bankDetails.add(0, bankDetail);
	

		/* start of setting the identifier details */
		PersonIdentifierDTO identifier = new PersonIdentifierDTO();
		
		// When editing, the identifier id and first attachment id come from the record's first
		// identifier.
		if(!updateRecord || updateIEDTO.getPerson().getPersonIdentifierList().size() == 0)
			identifier.setId(0);
		else if (updateIEDTO.getPerson().getPersonIdentifierList().size() != 0) {
			identifier.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(0).getId());
			if(updateIEDTO.getPerson().getPersonIdentifierList().get(0).getAttachmentList() != null 
					&& updateIEDTO.getPerson().getPersonIdentifierList().get(0).getAttachmentList().size() != 0 ){
				List<AttachmentDTO> attachmentItems = new ArrayList<AttachmentDTO>();
				AttachmentDTO attachmentItem = new AttachmentDTO();
				attachmentItem.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(0).getAttachmentList().get(0).getId());
				attachmentItems.add(attachmentItem);
				identifier.setAttachmentList(attachmentItems);
			}
		}
		List<PersonIdentifierDTO> identifiers = new ArrayList<PersonIdentifierDTO>();
		// The first identifier is sent only when a type is chosen, and its number may be empty.
		if(identification.getSelectedItemPosition() != 0)
		{
			identifier.setIdentifierType((GlobalRefDataDTO)identification.getSelectedItem());
			identifier.setIdentifierNumber(firstIdentificationInput.getText().toString());
			identifiers.add(0, identifier);
		}
		
		/* end of setting the identifier details */
		
		/* starting  of creating IESkillDTO */
		
		List<IESkillDTO> skills = new ArrayList<IESkillDTO>();
		
		IESkillDTO ieSkill = new IESkillDTO();
		
		// The first skill is sent only when one is chosen; its experience is
		// totalExperienceInMonths from validation.
		if(skill.getSelectedItemId() != 0)
		{
			ieSkill.setSkill((SkillDTO)skill.getSelectedItem());
			
			if(!updateRecord)
				ieSkill.setId(0);
			else if(updateIEDTO.getiESkillList().size() != 0)
			{
				ieSkill.setId(updateIEDTO.getiESkillList().get(0).getId());
			}
			else
				ieSkill.setId(0);
			if(proficiency.getSelectedItemId() != 0)
				ieSkill.setProficiencyLevel((GlobalRefDataDTO)proficiency.getSelectedItem());
			
			ieSkill.setExperienceInMonths(totalExperienceInMonths);
			
			skills.add(0, ieSkill);
		}
		
		/* start of creating IEProfessionalHistoryDTO */
		List<IEProfessionalHistoryDTO> histories = new ArrayList<IEProfessionalHistoryDTO>();
		// Work history keeps the record's first id when editing. With a work type chosen, an empty
		// from date becomes now and an empty to date is left unset.
		IEProfessionalHistoryDTO history = new IEProfessionalHistoryDTO();
		
		history.setId(0);
		if(updateRecord && updateIEDTO.getiEProfessionalHistoryList().size() != 0)
			history.setId(updateIEDTO.getiEProfessionalHistoryList().get(0).getId());

		if(workType.getSelectedItemPosition() != 0)
		{
			history.setWorkType((GlobalRefDataDTO)workType.getSelectedItem());
			
			if(!workFrom.getText().toString().isEmpty())
				history.setFromDate(dateFormat.parse(workFrom.getText().toString()));
			else
				history.setFromDate(new Date());
		
			if(!workTo.getText().toString().isEmpty())
				history.setToDate(dateFormat.parse(workTo.getText().toString()));
		
			histories.add(0, history);
			
		}
		/* finally we are setting this within IEDTO being created */
	
		/* start of creating PersonProfileDTO */
		PersonProfileDTO profile = new PersonProfileDTO();
		// Profile: the name as typed, and date of birth, age and age-as-on date only when filled.
		// An age starting with '.' is skipped.
		if(!updateRecord)
			profile.setId(0);
		else{
			profile.setId(updateIEDTO.getPerson().getPersonProfile().getId());
		}
		profile.setFirstName(memberName.getText().toString());
		if(!dob.getText().toString().isEmpty())
		{
			dateOfBirth = dateFormat.parse(dob.getText().toString());
			profile.setDateOfBirth(dateOfBirth);
		}
		if(!age.getText().toString().isEmpty() && !age.getText().toString().startsWith("."))
			profile.setAge(Integer.parseInt(age.getText().toString()));
		profile.setCaste(caste.getText().toString());
		if(!ageAsDate.getText().toString().isEmpty()){
			ageAsOnDate=dateFormat.parse(ageAsDate.getText().toString());
			profile.setAgeAsOnDate(ageAsOnDate);
		}
		// Life status is stored whatever the spinner shows, while blood group is stored only at a
		// non-zero item id.
		profile.setLifeStatus((GlobalRefDataDTO)lifeStatusSpinner.getSelectedItem());
		
		if(bloodGroup.getSelectedItemId() != 0){
			profile.setBloodGroup((GlobalRefDataDTO)bloodGroup.getSelectedItem());
		}
 	
		// Gender is mapped from the checked button's visible text: Male and Female by
		// case-insensitive match, and any other text to GENDER.TRANSGENDER. With no button
		// checked, gender stays unset.
		int radioSexId = rgOpinion.getCheckedRadioButtonId();
		radioSexButton = (RadioButton) findViewById(radioSexId);
		
		GlobalRefDataDTO genderCode = new GlobalRefDataDTO();
		if(radioSexId != -1)
		{
			
			if (radioSexButton.getText().toString().equalsIgnoreCase("Male")) {
				genderCode.setDataCode("GENDER.MALE");
			} else if (radioSexButton.getText().toString().equalsIgnoreCase("Female")) {
				genderCode.setDataCode("GENDER.FEMALE");
			} else {
				genderCode.setDataCode("GENDER.TRANSGENDER");

			}

			profile.setGender(genderCode);
		}
		
		
		// Disability text Yes maps to TRUE and any other text to FALSE; nothing is set when no
		// button is checked.
		int radioDisabilityId = rgDisabiltiy.getCheckedRadioButtonId();
		radioDisability = (RadioButton) findViewById(radioDisabilityId);
		GlobalRefDataDTO disabilityCode = new GlobalRefDataDTO();
		if (radioDisabilityId != -1) {
			if (radioDisability.getText().toString()
					.equalsIgnoreCase("Yes")) {
				disabilityCode.setDataCode("DISABILITY_STATUS.TRUE");
			} else{
				disabilityCode.setDataCode("DISABILITY_STATUS.FALSE");

			}
			
			profile.setDisabilityStatus(disabilityCode);
		}
		
		// Marital text Single maps to UNMARRIED, Married to MARRIED, and anything else to WIDOWED.
		int radioMaritalId = rgMarital.getCheckedRadioButtonId();
		radioMarital = (RadioButton) findViewById(radioMaritalId);
		GlobalRefDataDTO maritalCode = new GlobalRefDataDTO();
		if (radioMaritalId != -1) {

			if (radioMarital.getText().toString()
					.equalsIgnoreCase("Single")) {
				maritalCode.setDataCode("MARITAL_STATUS.UNMARRIED");
			} else if(radioMarital.getText().toString().equalsIgnoreCase("Married")){
				maritalCode.setDataCode("MARITAL_STATUS.MARRIED");
			}else{
				maritalCode.setDataCode("MARITAL_STATUS.WIDOWED");
			}
			
			profile.setMaritalStatus(maritalCode);
		}
	
				

		/* setting the person contact details */
		
		ContactDTO contact = new ContactDTO();
		// When editing, the contact and person-contact ids come from the record's first contact.
		// The contact, typed as CONTACT_TYPE.MOBILE, is sent only when a mobile number is present.
		contact.setId(0);
		
		if(updateRecord && updateIEDTO.getPerson().getPersonContacts().size() != 0)
			contact.setId(updateIEDTO.getPerson().getPersonContacts().get(0).getContact().getId());
		
		GlobalRefDataDTO contactType = new GlobalRefDataDTO();
		contactType.setDataCode("CONTACT_TYPE.MOBILE");
		contact.setContactType(contactType);
		
		contact.setContactValue(mobile.getText().toString());
		
		
		PersonContactDTO personContact = new PersonContactDTO();
		List<PersonContactDTO> personContacts = new ArrayList<PersonContactDTO>();
		
		personContact.setId(0);
		if(updateRecord && updateIEDTO.getPerson().getPersonContacts().size() != 0)
			personContact.setId(updateIEDTO.getPerson().getPersonContacts().get(0).getId());
		
		if(!mobile.getText().toString().isEmpty()){
			personContact.setContact(contact);
			personContacts.add(0, personContact);

		}
		
		
		
		PersonAddressDTO personAddress = new PersonAddressDTO();
		
		// One permanent address, with its id taken from the record when editing.
		if(!updateRecord)
			personAddress.setId(0);
		else
			personAddress.setId(updateIEDTO.getPerson().getPersonAddresses().get(0).getId());
		
		personAddress.setAddress(address);
		
		GlobalRefDataDTO addressType = new GlobalRefDataDTO();
		addressType.setDataCode("PERSON_ADDRESS_TYPE.PERMANENT");
		personAddress.setAddressType(addressType);
		
		
		List<PersonAddressDTO> personAddresses = new ArrayList<PersonAddressDTO>();
		
		personAddresses.add(0, personAddress);
		
		/* code for the dynamic identification layout starts here */
		
		int numOfIdentification = dynamicIdentificationLayout.getChildCount();
		// Dynamic identifier row i reuses the record's identifier at index i, with its first
		// attachment id, when the record has that many; otherwise it gets id 0. Rows at position 0
		// are left out.
		List identifierIds = new ArrayList();
		if (numOfIdentification != 0) {

			for (i = 1; i <= numOfIdentification; i++) {
				View dynamicId = dynamicIdentificationLayout.getChildAt(i - 1);
				Spinner identificationDynamicSpinner = (Spinner) dynamicId.findViewWithTag(i+"identificationDynamicSpinner");
				EditText identificationEditText = (EditText) dynamicId.findViewWithTag(i+"identificationDynamicEditText");
				
				PersonIdentifierDTO identifierItem = new PersonIdentifierDTO();
				
				if(updateRecord && updateIEDTO.getPerson().getPersonIdentifierList().size() >= (i+1) ){
					identifierItem.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getId());
					identifierIds.add(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getId());
					
					if(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getAttachmentList() != null 
							&&  updateIEDTO.getPerson().getPersonIdentifierList().get(i).getAttachmentList().size() != 0){
						List<AttachmentDTO> itemAttachments = new ArrayList<AttachmentDTO>();
						AttachmentDTO itemAttachment = new AttachmentDTO();
						itemAttachment.setId(updateIEDTO.getPerson().getPersonIdentifierList().get(i).getAttachmentList().get(0).getId());
						itemAttachments.add(itemAttachment);
						identifierItem.setAttachmentList(itemAttachments);
					}
					
				}
				else
					identifierItem.setId(0);
					
				if (identificationDynamicSpinner.getSelectedItemPosition() != 0){
					identifierItem.setIdentifierType((GlobalRefDataDTO)identificationDynamicSpinner.getSelectedItem());
					identifierItem.setIdentifierNumber(identificationEditText.getText().toString());
					identifiers.add(identifierItem);
				}
				
				
			}
		}
		
		
		/* code for the dynamic skill layout starts here */
		
		int numOfSkill = dynamicSkill.getChildCount();

		// Dynamic skills are appended after the first skill with id 0 and the row's proficiency as
		// shown. Years and months become 12 × years + months, so 1 and 6 give 18; no month range
		// check happens here.
		if (numOfSkill != 0) // checking whether any dynamic spinner layout is
								// added or not
		{
			int j = skills.size();
			for (i = 1; i <= numOfSkill; i++) {
				View dynamicSkill = this.dynamicSkill.getChildAt(i - 1);
				Spinner dynamicSkillSpinner = (Spinner) dynamicSkill
						.findViewWithTag(i + "skillSpinner");
				Spinner skillProfSpinner = (Spinner) dynamicSkill
						.findViewWithTag(i + "profSpinner");
				EditText dynamicExperienceYears = (EditText) dynamicSkill
						.findViewWithTag(i + "experienceYears");
				EditText dynamicExperienceMonth = (EditText) dynamicSkill
						.findViewWithTag(i + "experienceMonth");

				ieSkill = new IESkillDTO();
				
				if (dynamicSkillSpinner.getSelectedItemPosition() != 0) {
					ieSkill.setSkill((SkillDTO) dynamicSkillSpinner
							.getSelectedItem());
					ieSkill.setId(0);
					ieSkill.setProficiencyLevel((GlobalRefDataDTO)skillProfSpinner
							.getSelectedItem());					
					
					int totalMonths=0;
					
					if(!dynamicExperienceYears.getText().toString().isEmpty() && !dynamicExperienceMonth.getText().toString().isEmpty())
					{
						int yearToMonth = (Integer.parseInt(dynamicExperienceYears.getText().toString())*12);
						
						totalMonths=Integer.parseInt(dynamicExperienceMonth.getText().toString()) + yearToMonth;
					}
					
				else if(!dynamicExperienceYears.getText().toString().isEmpty() && dynamicExperienceMonth.getText().toString().isEmpty())
					totalMonths=(Integer.parseInt(dynamicExperienceYears.getText().toString())*12);
				
				else if(dynamicExperienceYears.getText().toString().isEmpty() && !dynamicExperienceMonth.getText().toString().isEmpty())
				{
					totalMonths=Integer.parseInt(dynamicExperienceMonth.getText().toString());
				}
				ieSkill.setExperienceInMonths(totalMonths);
				// j starts after the primary skill at index 0, so the added rows follow it in row
				// order.
				skills.add(j, ieSkill);
				j++;
			}
		}
		}
		
		/* code for the dynamic  work type layout starts here */
		
		int numOfWorkType = dynamicWorktype.getChildCount();
	
		// Dynamic work rows are appended after the first entry with id 0, and their empty from
		// dates become now.
		if (numOfWorkType != 0) // checking whether any dynamic spinner layout is
								// added or not
		{
			int k = histories.size();
			for (i = 1; i <= numOfWorkType; i++) {
				View dynamicWorkType = dynamicWorktype.getChildAt(i - 1);
				Spinner workTypeSpinner = (Spinner) dynamicWorkType
						.findViewWithTag(i + "workTypeSpinner");
			 
	 
				TextView fromCalendarTextDateWorkType = (TextView) dynamicWorkType
						.findViewWithTag(i + "fromCalendarWorkType");
				TextView calendarTextDateTo = (TextView) dynamicWorkType
						.findViewWithTag(i + "workTypeCalendarTo");

				
				IEProfessionalHistoryDTO historyItem = new IEProfessionalHistoryDTO();
				
				historyItem.setId(0);
				
				if (workTypeSpinner.getSelectedItemPosition() != 0) {
					historyItem.setWorkType((GlobalRefDataDTO)workTypeSpinner.getSelectedItem());
					
					if(!fromCalendarTextDateWorkType.getText().toString().isEmpty())
						historyItem.setFromDate(dateFormat.parse(fromCalendarTextDateWorkType.getText().toString()));
					else
						historyItem.setFromDate(new Date());
						
				
					if(!calendarTextDateTo.getText().toString().isEmpty())
						historyItem.setToDate(dateFormat.parse(calendarTextDateTo.getText().toString()));
					histories.add(k, historyItem);
					k++;
				}
				}
			}
		/* Actual person object starts here */
		PersonDTO person = new PersonDTO();
		
		// The person gathers address, bank detail, profile and the optional lists; a list left
		// empty is not set at all.
		if(!updateRecord)
			person.setId(0);
		else
			person.setId(updateIEDTO.getPerson().getId());
		
		person.setPersonAddresses(personAddresses);
		person.setPersonBankDetailList(bankDetails);
		person.setPersonProfile(profile);
		
		// Education is sent only when something other than -Select- is chosen, and always with id
		// 0.
		if(educationSpinner.getSelectedItem().toString() != null && !educationSpinner.getSelectedItem().toString().equals("-Select-"))
		{
		List<PersonEducationDTO> educations = new ArrayList<PersonEducationDTO>();
		PersonEducationDTO education = new PersonEducationDTO();
		education.setId(0);
		education.setEducation(educationSpinner.getSelectedItem().toString());
		educations.add(education);
		person.setPersonEducationList(educations);
		} 
		
		
		PersonFamilyDTO family = new PersonFamilyDTO();
		List<PersonFamilyDTO> families = new ArrayList<PersonFamilyDTO>();
		
		
		// The first family entry is sent only when it has a name; its contact is typed as mobile.
		if(!familyMemName.getText().toString().isEmpty())
		{
			family.setId(0);
			family.setMemberName(familyMemName.getText().toString());
			
			if(!familyMemAge.getText().toString().isEmpty())
				family.setAge(Integer.parseInt(familyMemAge.getText().toString()));
			if(familyRelationshipSpinner.getSelectedItemPosition() != 0)
				family.setRelationship((GlobalRefDataDTO)familyRelationshipSpinner.getSelectedItem());
			
		
			if(educationFamilySpinner.getSelectedItemPosition() != 0)
				family.setEducationLevel(educationFamilySpinner.getSelectedItem().toString());
			
		
			if(!familyMemContact.getText().toString().isEmpty())
			{
				ContactDTO familyContact = new ContactDTO();
				familyContact.setId(0);
				
				GlobalRefDataDTO familyContactType = new GlobalRefDataDTO();
				familyContactType.setDataCode("CONTACT_TYPE.MOBILE");
				familyContact.setContactType(familyContactType);
				
				familyContact.setContactValue(familyMemContact.getText().toString());
				
				family.setContact(familyContact);
			}
			
			families.add(family);
		}
		
		
 
 		
		if(identifiers.size() != 0)
					person.setPersonIdentifierList(identifiers);
		
		if(personContacts.size() != 0)
		{
			person.setPersonContacts(personContacts);
		}
		
		// Dynamic family rows are appended after the first entry. An item is added for every row,
		// so a row with an empty name adds an entry with no fields set.
		int numOfFamily = dynamicFamily.getChildCount();

		if (numOfFamily != 0) // checking whether any dynamic spinner layout is
								// added or not
		{
			int l = families.size();
			for (i = 1; i <= numOfFamily; i++) {
				View dynamicFamily = this.dynamicFamily.getChildAt(i - 1);
				Spinner familyRelationInput = (Spinner) dynamicFamily
						.findViewWithTag(i + "familyRelationInput");
				
				Spinner familyMemEduSpinner=(Spinner) dynamicFamily
						.findViewWithTag(i + "familyMemEduSpinner");
				
				EditText familyMemAge = (EditText) dynamicFamily
						.findViewWithTag(i + "FamilyMemAgeEditText");
				
				EditText familyMemName = (EditText) dynamicFamily
						.findViewWithTag(i + "FamilyMemNameEditText");
				
				EditText familyMemContact = (EditText) dynamicFamily
						.findViewWithTag(i + "FamilyMemContactEditText");
				
	 
				PersonFamilyDTO familyItem = new PersonFamilyDTO();
				
				if(!familyMemName.getText().toString().isEmpty())
				{
					familyItem.setId(0);
					familyItem.setMemberName(familyMemName.getText().toString());
					
					if(familyMemEduSpinner.getSelectedItemPosition() != 0)
						familyItem.setEducationLevel(familyMemEduSpinner.getSelectedItem().toString());
					
					if(familyRelationInput.getSelectedItemPosition() != 0)
					{
						familyItem.setRelationship((GlobalRefDataDTO)familyRelationInput.getSelectedItem());
					}
					
					if(!familyMemAge.getText().toString().isEmpty())
						familyItem.setAge(Integer.parseInt(familyMemAge.getText().toString()));
						
					if(!familyMemContact.getText().toString().isEmpty())
					{
						ContactDTO familyItemContact = new ContactDTO();
						familyItemContact.setId(0);
						
						GlobalRefDataDTO familyItemContactType = new GlobalRefDataDTO();
						familyItemContactType.setDataCode("CONTACT_TYPE.MOBILE");
						familyItemContact.setContactType(familyItemContactType);
						
						familyItemContact.setContactValue(familyMemContact.getText().toString());
						
						familyItem.setContact(familyItemContact);
					}
				}
				families.add(l , familyItem);
				l++;
		
				
				}
		}
		if(families.size() > 0)
		{
			person.setPersonFamilyList(families);
		}
		
		// The current tenant is both the caretaker and the single tagging target.
		CustomTenantDTO caretakerTenant = new CustomTenantDTO();
		caretakerTenant.setId(BridgeCoreAPI.currTenant);
		
		
		
		IEDTO ieDto = new IEDTO();
		
		// The IE id is zero for a new member and the record's id when editing.
		if(!updateRecord)
			ieDto.setId(BigDecimal.ZERO);
		else
			ieDto.setId(updateIEDTO.getId());
		
		ieDto.setPerson(person);
		ieDto.setCaretakerTenant(caretakerTenant);
		
		
		List<IETaggingDTO> taggings = new ArrayList<IETaggingDTO>();
		IETaggingDTO tagging = new IETaggingDTO();
		tagging.setId(0);
		
		tagging.setTaggedToTenant(caretakerTenant);
		
		taggings.add(tagging);
		
		ieDto.setiETaggingList(taggings);
		
		if(histories.size() != 0)
			ieDto.setiEProfessionalHistoryList(histories);
		
		// With no skill chosen anywhere, the skill with code UNSPECIFIED is sent at level Novice.
		// If no such skill exists, no skill list is set.
		if(skills.size() == 0){
			for(int j =0 ; j< skillList.size() ; j++){
				if(skillList.get(j).getCode().equals("UNSPECIFIED")){
					ieSkill.setSkill(skillList.get(j));
					ieSkill.setId(0);
					GlobalRefDataDTO groupSkilllevel = new GlobalRefDataDTO();
					groupSkilllevel.setDataCode("PROFICIENCY_LEVEL.NOVICE");
					groupSkilllevel.setLabel("Novice");
					ieSkill.setProficiencyLevel(groupSkilllevel);
					skills.add(ieSkill);
					ieDto.setiESkillList(skills);
					break;
				}
			}
		}else
		ieDto.setiESkillList(skills);
		
		 	
		/*
		 * creating the Member DTO and inserting it with the above created IEDTO
		 * object
		 */
		
		MemberDTO member = new MemberDTO();
		
		
		MemberWorkStatusHistoryDTO workStatus = new MemberWorkStatusHistoryDTO();

		// Editing also sends the alias id from orgId and the record's picture.
		if(!updateRecord){
			member.setId(0);
			
		}else{
			member.setId(updateId);
			member.setAliasId(orgId.getText().toString());
			member.setIconpic(extras.getIconpic());
		}
		member.setIsActive(true);
		
		member.setNotes(comments.getText().toString());
		
		List<MemberWorkStatusHistoryDTO> workStatuses = new ArrayList<MemberWorkStatusHistoryDTO>();
		
		workStatus.setId(0);
		// Item id 0 falls back to the WORKING status, with the last match winning.
		if(firstWorkStatusSpinner.getSelectedItemId() == 0L){
			for(int k =0 ; k <  workStatusList.size() ; k++){
				if(workStatusList.get(k).getDataCode().equals("MEMBER_WORK_STATUS.WORKING"))
					workStatus.setStatus(workStatusList.get(k));
			}
		}else{
			workStatus.setStatus((GlobalRefDataDTO)firstWorkStatusSpinner.getSelectedItem());
		}
		
		// The first status date is parsed from firstDoj; an empty or malformed text throws
		// ParseException out of this method.
		joiningDate=dateFormat.parse(firstDoj.getText().toString());
		workStatus.setStatusDate(joiningDate);
		workStatuses.add(workStatus);
		member.setMemberWorkStatusHistoryList(workStatuses);
		
	
		int numOfStatus = dynamicStatusLayout.getChildCount();
		
		if (numOfStatus != 0) // checking whether any dynamic spinner layout is
			// added or not
		{
	  
			// Dynamic status rows with a chosen status are appended to the list already set on the
			// member. An unparsable date keeps the previous joiningDate.
			for (i = 1; i <= numOfStatus; i++) {
				MemberDTO memberDynamic = new MemberDTO();
				View dynamicStatus = dynamicStatusLayout.getChildAt(i - 1);
				Spinner workStatusSpinner = (Spinner) dynamicStatus
						.findViewWithTag(i + "workStatusSpinner");
				TextView joiningDateInput = (TextView) dynamicStatus
						.findViewWithTag(i + "joiningDateInput");

			
			
				MemberWorkStatusHistoryDTO statusItem = new MemberWorkStatusHistoryDTO();
				
				statusItem.setId(0);
				
				if (workStatusSpinner.getSelectedItemPosition() != 0) {
					statusItem.setStatus((GlobalRefDataDTO)workStatusSpinner.getSelectedItem());
					
					try {
						joiningDate=dateFormat.parse(joiningDateInput.getText().toString());
					} catch (ParseException e) {
						e.printStackTrace();
					}
					Date dNow = Calendar.getInstance().getTime();
					SimpleDateFormat jobDate = new SimpleDateFormat("dd/MM/yyyy");
					String strD = jobDate.format(dNow);
					statusItem.setStatusDate(joiningDate);
					workStatuses.add(statusItem);
					
					memberDynamic.setMemberWorkStatusHistoryList(workStatuses);
				}
				}
			}
		
		 
		MemberWorkProductivityDTO productivity= new MemberWorkProductivityDTO();
			
		List<MemberWorkProductivityDTO> productivities = new ArrayList<MemberWorkProductivityDTO>();
		
		// The first productivity entry is always added, even when empty, and its work type is
		// whatever the spinner shows.
		productivity.setId(0);
		productivity.setWorkType((GlobalRefDataDTO)productivityWorkTypeSpinner.getSelectedItem());	
		
		if(!productivityVolume.getText().toString().trim().isEmpty())
		{
			productivity.setUnitsServed(Double.parseDouble(productivityVolume.getText().toString()));
		}
		if(!productivityHours.getText().toString().trim().isEmpty())
		{
			productivity.setHoursPerDay(Double.parseDouble(productivityHours.getText().toString()));
		}
		
		productivities.add(productivity);
		
		member.setMemberWorkProductivityList(productivities);
		
		
		// code to add the dynamic layout for the productivity details
		
		int numOfProductivity = dynamicProductivity.getChildCount();
		
		if (numOfProductivity != 0) // checking whether any dynamic spinner layout is
			// added or not
		{
	  
			// Dynamic productivity rows are inserted at index i, following the first entry in row
			// order.
			for (i = 1; i <= numOfProductivity; i++) {
				
				View dynamicProd= dynamicProductivity.getChildAt(i - 1);
				Spinner productivityWorkTypeSpinnerDynamic = (Spinner) dynamicProd
						.findViewWithTag(i + "productivityWorkTypeSpinner");
				EditText productivityVolumeInput = (EditText) dynamicProd
						.findViewWithTag(i + "productivityVolumeInput");
				EditText productivityHoursInput = (EditText) dynamicProd
						.findViewWithTag(i + "productivityHoursInput");

				MemberWorkProductivityDTO productivityItem = new MemberWorkProductivityDTO();
				productivityItem.setId(0);
				productivityItem.setWorkType((GlobalRefDataDTO)productivityWorkTypeSpinnerDynamic.getSelectedItem());	
				
				if(!productivityVolumeInput.getText().toString().trim().isEmpty())
				{
					productivityItem.setUnitsServed(Double.parseDouble(productivityVolumeInput.getText().toString()));
				}
				if(!productivityHoursInput.getText().toString().trim().isEmpty())
				{
					productivityItem.setHoursPerDay(Double.parseDouble(productivityHoursInput.getText().toString()));
				}
				
				
					productivities.add(i, productivityItem);
					
				member.setMemberWorkProductivityList(productivities);

			}
		}

		 member.setiE(ieDto);

		 return member;
		
	}
	
	


    /**
     * Collapses every section body, clears their focus and marks every header closed. It leaves
     * the open flags alone: callers clear their own flag, and the others are already 0.
     */
    public  void closeAllLayouts() {
        rel0.setVisibility(View.GONE);
        rel1.setVisibility(View.GONE);
        rel2.setVisibility(View.GONE);
        rel3.setVisibility(View.GONE);
        rel4.setVisibility(View.GONE);
        rel5.setVisibility(View.GONE);
        rel6.setVisibility(View.GONE);
        familyRel.setVisibility(View.GONE);
        assetRel.setVisibility(View.GONE);

        rel0.clearFocus();
        rel1.clearFocus();
        rel2.clearFocus();
        rel3.clearFocus();
        rel4.clearFocus();
        rel5.clearFocus();
        rel6.clearFocus();
        familyRel.clearFocus();
        assetRel.clearFocus();


        lay0.setBackgroundResource(R.color.Accordian_closed);
        lay1.setBackgroundResource(R.color.Accordian_closed);
        lay2.setBackgroundResource(R.color.Accordian_closed);
        lay3.setBackgroundResource(R.color.Accordian_closed);
        lay4.setBackgroundResource(R.color.Accordian_closed);
        lay5.setBackgroundResource(R.color.Accordian_closed);
        lay6.setBackgroundResource(R.color.Accordian_closed);
        lay7.setBackgroundResource(R.color.Accordian_closed);
        familyLinear.setBackgroundResource(R.color.Accordian_closed);
        statusTopImage.setImageResource(R.drawable.arrow_right);
        personalTopImage.setImageResource(R.drawable.arrow_right);
        locationTopImage.setImageResource(R.drawable.arrow_right);
        identificationTopImage.setImageResource(R.drawable.arrow_right);
        financialTopImage.setImageResource(R.drawable.arrow_right);
        professionalTopImage.setImageResource(R.drawable.arrow_right);
        assetTopImage.setImageResource(R.drawable.arrow_right);
        commentsTopImage.setImageResource(R.drawable.arrow_right);
        familyTopImage.setImageResource(R.drawable.arrow_right);
    }

    /**
     * Appends the placeholder to each dependent list and gives every dependent spinner a fresh
     * adapter; the working ward spinner gets its existing adapter back. The lists are not cleared
     * here, so callers clear them first when they must hold only the placeholder.
     */
    public  void defaultSelectForAllLinkCountry(){

            stateCompleteList.add(defaultSelect);
            cityCompleteList.add(defaultSelect);
            wardCompleteList.add(defaultDtoSelect);
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            stateAdapter  = new MemberGRDAdapter(this, R.layout.spinner_item, stateCompleteList);
            stateAdapter.setDropDownViewResource(R.layout.custom_spinner);
            state.setAdapter(stateAdapter);
            cityAdapter = new MemberGRDAdapter(this, R.layout.spinner_item, cityCompleteList);
            cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
            city.setAdapter(cityAdapter);
            wardAdapter = new MemberGridAdapter(this,R.layout.spinner_item,wardCompleteList);
            wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            ward.setAdapter(wardAdapter);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);
            workingWardSpinner.setAdapter(workingWardAdapter);

            prabhagAdapter = new MemberGridAdapter(this,R.layout.spinner_item,prabhagCompleteList);
            prabhagAdapter.setDropDownViewResource(R.layout.custom_spinner);
            prabhagSpinner.setAdapter(prabhagAdapter);

            pocketAdapter = new MemberGridAdapter(this,R.layout.spinner_item,pocketCompleteList);
            pocketAdapter.setDropDownViewResource(R.layout.custom_spinner);
            pocketSpinner.setAdapter(pocketAdapter);

    }
    /**
     * Same reset from city down, used when the state is set to -Select-.
     */
    public void defaultSelectForAllLinkState(){

            cityCompleteList.add(defaultSelect);
            wardCompleteList.add(defaultDtoSelect);
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            cityAdapter = new MemberGRDAdapter(this, R.layout.spinner_item, cityCompleteList);
            cityAdapter.setDropDownViewResource(R.layout.custom_spinner);
            city.setAdapter(cityAdapter);
            wardAdapter = new MemberGridAdapter(this,R.layout.spinner_item,wardCompleteList);
            wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            ward.setAdapter(wardAdapter);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);

    }

    /**
     * Same reset for ward, slum and vasti, used when the city is set to -Select-.
     */
    public void  defaultSelectForAllLinkCity(){
            wardCompleteList.add(defaultDtoSelect);
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            wardAdapter = new MemberGridAdapter(this,R.layout.spinner_item,wardCompleteList);
            wardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            ward.setAdapter(wardAdapter);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);
    }
    /**
     * Same reset for slum and vasti, used when the ward is set to the placeholder.
     */
    public void  defaultSelectForAllLinkWard(){
            slumCompleteList.add(defaultDtoSelect);
            vastiCompleteList.add(defaultDtoSelect);
            slumAdapter = new MemberGridAdapter(this,R.layout.spinner_item,slumCompleteList);
            slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
            slum.setAdapter(slumAdapter);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);
    }
    /**
     * Same reset for vasti alone, used when the slum is set to the placeholder.
     */
    public void defaultSelectForAllLinkSlum(){
            vastiCompleteList.add(defaultDtoSelect);
            vastiAdapter = new MemberGridAdapter(this,R.layout.spinner_item,vastiCompleteList);
            vastiAdapter.setDropDownViewResource(R.layout.custom_spinner);
            vasti.setAdapter(vastiAdapter);;
    }

    /**
     * Same reset for the pocket spinner alone.
     */
    public void defaultSelectedForAllLinkPrabhag(){
        pocketCompleteList.add(defaultDtoSelect);
        pocketAdapter = new MemberGridAdapter(this,R.layout.spinner_item,pocketCompleteList);
        pocketAdapter.setDropDownViewResource(R.layout.custom_spinner);
        pocketSpinner.setAdapter(pocketAdapter);
    }


    /**
     * reading information from any file in JSON
     * @param fileName name of the file without the .json extension
     * @return readJson the file content, or null if it could not be read
     */
    private String readFromFile(String fileName) {
        // Reads name.json from app-private storage in a single read sized by available(); on
        // IOException it prints the error and returns null.
        String readJson = null;
        FileInputStream fis;
        Log.d("reading...", "Reading " + fileName +" file");
        int length;
        try {
            fis = openFileInput(fileName +".json");
            length = fis.available();
            byte[] buffer = new byte[length];
            fis.read(buffer);
            fis.close();
            readJson = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return readJson;
    }
    /**
     * Takes the rows left in the remove dialog: their name entries become updatedGrids and the
     * joined text. pocketsAdapter must already exist, which holds once the dialog has been opened.
     */
    public void finalList(ArrayList<Map<String,Object>> list){
        pocketsList = list;
        pockets = new String[pocketsList.size()];
        List<GridDTO> dtoList = new ArrayList<>();
        for(int i = 0 ; i < pocketsList.size() ; i++){
            Map<String,Object> map = pocketsList.get(i);
            GridDTO dto = (GridDTO) map.get("name");
            dtoList.add(dto);
            pockets[i] = dto.getName();

        }
        updatedGrids = dtoList;
        String pocketsCommaSeparated = TextUtils.join(",", pockets);
        allPocketsSelected.setText(pocketsCommaSeparated);
        pocketsAdapter.notifyDataSetChanged();

    }

    /**
     * Remembers the dynamic identifier button and its tag for the fallback in onActivityResult.
     */
    public void setIdentificationTag(String tag,ImageButton button){
        imageTag = tag;
        identificationButtonIdDynamic = button;
    }
    /**
     * True only when an active network exists and reports itself as connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null &&
                activeNetworkInfo.isConnected();
        return isConnected;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the customers' names in listView; null or empty input leaves the list as it was.
     */
    public void autoPopuplateCustomerDTOs(List<CustomerDTO> dtos) {
        ListView mListView;

        ArrayList<String> customers = new ArrayList<String>();
        if (dtos != null) {
            for (CustomerDTO customerDTO : dtos) {
                customers.add(customerDTO.getName());
            }

            String[] users = customers.toArray(new String[customers.size()]);
            if (users.length != 0) {
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.customer_custom_list_view, users);
                mListView = listView;
                mListView.setAdapter(arrayAdapter);
            }
        }
    }
}
