package com.quavedex.coordinator;
import android.media.ExifInterface;
import android.support.v4.app.FragmentManager;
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

import com.google.gson.Gson;
import com.quavedex.adapter.PocketsAdapter;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.listner.AddAssetButtonClickListener;
import com.quavedex.listner.AddFamilyMemberClickLisetner;
import com.quavedex.listner.AddIdentificationButtonClickListner;
import com.quavedex.listner.AddProductivityButtonClickListener;
import com.quavedex.listner.AddSkillButtonClickListner;
import com.quavedex.listner.AddStatusButtonClickListener;
import com.quavedex.listner.AddWorkTypeButtonClickListner;
import com.quavedex.utils.AttachPicture;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.TenantRefDataUtil;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

// Member-entry screen: view fields, data lists and state flags, plus a helper that compares two dates.
public class AddMember extends BaseActionBarActivity {

	TextView address, ageAsDate,commentsTextCount,workFrom,workTo,
	dob,ieIDText,statusPercentage,personalPercentage,locationPercentage,identificationPercentage,
	financialPercentage,professionalPercentage,commentsPercentage;
	EditText firstIdentificationInput,memberName,addressLine1Input,addressLine2Input,comments,orgId;
	ExifInterface ei = null;
	int orientation = 0;
	static TextView  noCustomers;
	ImageButton personImage,addButton,identificationButtonIdDynamic,
	 camIdentifierButton,cam,identifierImgEditBtn, personImgEditBtn,
	 addStatus,addFamilyButton,addAssestButton,passbook,passbookImgEditBtn, addPocketChip,
	addWorkButton, removePocketChip,addSkillsButton,addProductivityButton;
	EditText ieID,pinCode,experienceYears,experienceMonths,productivityVolume,productivityHours,
	age,mobile,branchCode,bankName,accountName,accountNumber,branchName,familyMemName,
	familyMemContact,familyMemAge,caste,assetSerialNumber;
	ImageView joinDate, imageViewFrom, assetCalImage, imageViewTo, imageDob, assetTopImage,
	imageAad;
	/**
	 * These utilities are given the activity as context while the fields are initialised, which
	 * happens before onCreate runs. Their constructors must not rely on the activity's views or
	 * window.
	 */
	GlobalRefDataUtil grdUtil = new GlobalRefDataUtil(this);
	TenantRefDataUtil trdUtil = new TenantRefDataUtil(this);
	/**
	 * This is a shared, lenient dd/MM/yyyy formatter for the screen. It must match the pattern
	 * used in CheckDates, or dates written by one cannot be compared by the other.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	DistributionNodeDTO dnDTO = null;
	List<CustomerDTO> customerDTOs = new ArrayList<CustomerDTO>();
	String aliasId = null;
	String notes = null;
	String result = "";
	String imageTag = "";
	/**
	 * These dates stay null until the user picks a value. Code reading them has to treat null as
	 * "not entered".
	 */
	Date dateOfBirth = null, ageAsOnDate = null, joiningDate = null, assetIssuedDate = null
			,dynamicIssueDate = null;
	/**
	 * updateFlag and updateRecord distinguish editing an existing member from creating a new one.
	 * They default to creating a new one.
	 */
	boolean updateFlag = false, updateRecord = false;
	RelativeLayout rel0, rel1, rel2, rel3, rel4, rel5, location_RL;
	LinearLayout rel6;
	LinearLayout lay0, lay1, lay2, lay3, lay4, lay5, lay6, lay7;
	RelativeLayout familyRel,assetRel;
	Spinner bloodGroup, identification, state, city
			, workType, prabhagSpinner,
			ward, workingWardSpinner, pocketSpinner, slum, firstWorkStatusSpinner, vasti,
			equipmentSpinner, conditionSpinner, productivityWorkTypeSpinner,  proficiency,
			country, skill,educationSpinner,educationFamilySpinner,familyRelationshipSpinner,
			lifeStatusSpinner
	;
	
	AddStatusButtonClickListener addStatusButtonClickListener;

	// Asset Spinners
	TenantAssetMasterDTO assetEquipment;
	ArrayAdapter<GlobalRefDataDTO> identificationAdapter, workStatusAdapter,
	 lifeStatusAdapter, bloodGroupAdapter, workTypeAdapter, stateAdapter, cityAdapter, familyRelationAdapter,
			countryAdapter, proficiencyAdapter;
	ArrayAdapter<TenantAssetMasterDTO> tenantAssetAdapter;
	ArrayAdapter<TenantRefDataDTO> tenantEquipmentAdapter;
	ArrayAdapter<SkillDTO> skillAdapter;
	ArrayAdapter<GridDTO> prabhagAdapter,slumAdapter, vastiAdapter,
			wardAdapter, pocketAdapter,workingWardAdapter;

	String[] pockets;

	TextView assetIssueDateInput;
	int updateId;
	MemberDTO extras;
	AddAssetButtonClickListener assetButtonClickListener;
	ArrayAdapter<String> educationAdapter;
	AddFamilyMemberClickLisetner familyMemberClickLisetner;
	TextView familyPercentage,residingWardLabel,prabhagLabel,slumNameLabel,vastiLabel,wardLabel,star2,firstDoj;
	ImageView familyTopImage,personalTopImage,statusTopImage,
	locationTopImage,identificationTopImage,financialTopImage,professionalTopImage,commentsTopImage;
	 ScrollView mainScrollView,scrollView;
	LinearLayout familyLinear;
	TextView dobLabel,personImageLabel;
	TextView assetPercentage,allPocketsSelected,pocketLabel;
	TenantRefDataDTO assetCondition;
	PocketsAdapter pocketsAdapter;

	TextView memberIdText;
	ImageButton clearDOB;
	RadioGroup rgOpinion,rgDisabiltiy,rgMarital;
	RadioButton radioSexButton,radioDisability, disabilityYes, disabiliyNo;
	RadioButton male, female,transgender,
	radioMarital,single,married,widowed;
	TextView offlineMessage;

	GlobalRefDataDTO residentialCountry, residentialState, residentialCity;

	LinearLayout dynamicFamily,dynamicAssets,dynamicIdentificationLayout,dynamicProductivity,
			dynamicStatusLayout,dynamicWorktype, dynamicSkill;
	TenantAssetMasterDTO dynamicEqipmentSpinner;
	TenantRefDataDTO dynamicConditionSpinner;
	AddIdentificationButtonClickListner identificationButtonClickListner;
	AddWorkTypeButtonClickListner workTypeButtonClickListner;
	AddSkillButtonClickListner skillButtonClickListner;
	AddProductivityButtonClickListener productivityButtonClickListener;
	/**
	 * Per-section ids and click counts all start at zero for a new entry. The add-click counters
	 * go up as dynamic rows are added.
	 */
	int staId = 0, perId = 0, lId = 0, iId = 0, fId = 0, proId = 0, cId = 0, assetId = 0, familyId = 0;
	int addClick = 0, addStatusClick = 0,addAssetClick = 0,addFamilyClick=0, addSkill = 0, addWork = 0
			,addProductivity=0;

	int totalExperienceInMonths =0;

	/**
	 * These sizes track how many dynamic identifier, work and skill rows exist. They must stay in
	 * step with the child rows of the matching layouts.
	 */
	int identifierListSize = 0;
	int workListSize = 0;
	int skillListSize = 0;
	int percentageCounter = 0;
	int percentage = 0;
	IEDTO updateIEDTO=null;

	/**
	 * The reference and grid lists start empty rather than null. Adapters can therefore be built
	 * before the data is loaded.
	 */
	List<GridDTO> localityGrids = new ArrayList<GridDTO>();
	List<GlobalRefDataDTO> bloodGroupList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> workStatusList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> lifeStatusList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> identificationList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> proficiencyList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> workTypeList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> relationshiplist = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> countryCompleteList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> stateCompleteList = new ArrayList<GlobalRefDataDTO>();
	List<GlobalRefDataDTO> cityCompleteList = new ArrayList<GlobalRefDataDTO>();

	List<TenantAssetMasterDTO> equipment = new ArrayList<TenantAssetMasterDTO>();
	List<TenantRefDataDTO> equipmentCondition = new ArrayList<TenantRefDataDTO>();
	List<SkillDTO> skillList = new ArrayList<SkillDTO>();

	List<GridDTO> wardCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> slumCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> vastiCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> prabhagCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> pocketCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> workingWardCompleteList = new ArrayList<GridDTO>();
	List<GridDTO> updatedGrids = new ArrayList<GridDTO>();

	ArrayList<Map<String, Object>> pocketsList = new ArrayList<Map<String, Object>>();
	GridDTO pocketDTO = new GridDTO();
	/**
	 * These are empty placeholder entries, separate from the reference lists. They can serve as a
	 * "select" option at the head of the spinners.
	 */
	GlobalRefDataDTO defaultSelect = new GlobalRefDataDTO();
	GridDTO defaultDtoSelect = new GridDTO();
	Gson gson = new Gson();
	AttachPicture picture = new AttachPicture();
	FragmentManager manager = getSupportFragmentManager();
	ListView listView;

	// Returns true only when the first dd/MM/yyyy date is strictly before the second.
public static boolean CheckDates(String d1, String d2) {
		
		boolean b = false;
		// A new formatter is built on every call rather than reusing the dateFormat field.
		// SimpleDateFormat keeps mutable state, and this method is static, so it may be called
		// from anywhere. The formatter is lenient by default, so an out-of-range day such as 31/02
		// rolls over into the next month instead of failing. Trailing text after the year is also
		// ignored, so such input still compares instead of returning false.
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		
		// A ParseException from either string is caught here and leaves the result false.
		// Malformed input and "not before" therefore look the same to the caller. A null argument
		// is not a ParseException, so the NullPointerException from parse escapes this method.
		try {
			
			// Both strings are parsed with the same pattern. Equal dates fall to the else branch,
			// so the method returns false for them; only a strictly earlier first date gives true.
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

}
