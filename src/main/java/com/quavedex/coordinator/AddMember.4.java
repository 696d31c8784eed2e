package com.quavedex.coordinator;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.IEProfessionalHistoryDTO;
import com.quavedex.bridge.platform.dto.IESkillDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.MemberWorkProductivityDTO;
import com.quavedex.bridge.platform.dto.MemberWorkStatusHistoryDTO;
import com.quavedex.bridge.platform.dto.PersonContactDTO;
import com.quavedex.bridge.platform.dto.PersonFamilyDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.member.DataBaseOperations;
import com.quavedex.utils.CalculatePercentage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Activity for adding a member or updating an existing one. Holds the form's view
 * fields and the state used when the form is filled from an existing member record,
 * together with the completion percentage of each section of the form.
 */
public class AddMember extends BaseActionBarActivity {
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    TextView commentsPercentage,locationPercentage,personalPercentage,
    financialPercentage,identificationPercentage,assetPercentage,
    statusPercentage,professionalPercentage,familyPercentage;
    ImageButton addButton,addAssestButton,addWorkButton,addProductivityButton,addSkillsButton,addStatus,
        camIdentifierButton,cam,personImage, addFamilyButton,passbook;
    EditText addressLine1Input,addressLine2Input, memberName, mobile,orgId,ieID,age,pinCode,productivityHours,productivityVolume;
    EditText familyMemName,familyMemAge,familyMemContact,assetSerialNumber, caste,
            experienceMonths,experienceYears,accountName,accountNumber,branchCode,branchName,bankName;
    ImageView imageDob, imageAad;
    TextView ageAsDate;
    RadioButton female, male,transgender,single,married,widowed;
    Spinner country, lifeStatusSpinner, bloodGroup, identification, proficiency, skill,
            workType,educationSpinner,familyRelationshipSpinner, educationFamilySpinner,
            productivityWorkTypeSpinner,equipmentSpinner,conditionSpinner;
    RadioButton disabilityYes,disabiliyNo;
    TextView dob,workTo,workFrom,firstDoj,assetIssueDateInput,allPocketsSelected
            ,ieIDText,memberIdText;
    LinearLayout dynamicStatusLayout, dynamicIdentificationLayout,dynamicWorktype,dynamicSkill,dynamicProductivity,
        dynamicAssets,dynamicFamily;
    EditText firstIdentificationInput;
    Spinner firstWorkStatusSpinner;
    String[] pockets;
    // To set the Member Default Aliasid
    String aliasId=null,notes=null;
    int identifierListSize=0,workListSize=0,skillListSize=0;
    int percentageCounter=0,percentage=0;
    EditText comments;
    MemberDTO extras;
    IEDTO updateIEDTO=null;
    List<GridDTO> localityGrids=new ArrayList<GridDTO>();
    List<GlobalRefDataDTO> bloodGroupList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> workStatusList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> lifeStatusList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> identificationList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> proficiencyList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> workTypeList = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> relationshiplist = new ArrayList<GlobalRefDataDTO>();
    List<GlobalRefDataDTO> countryCompleteList = new ArrayList<GlobalRefDataDTO>();
    List<TenantAssetMasterDTO> equipment = new ArrayList<TenantAssetMasterDTO>();
    List<TenantRefDataDTO> equipmentCondition=new ArrayList<TenantRefDataDTO>();
    List<SkillDTO> skillList = new ArrayList<SkillDTO>();
    List<GridDTO> updatedGrids = new ArrayList<>();
    Gson gson=new Gson();

    TextView personImageLabel;
    DistributionNodeDTO dnDTO = null;
    /**
     * Fills the form from an existing member so it can be edited, and computes a completion
     * percentage for each section. Every section follows one pattern: reset percentageCounter, add
     * one for each field found filled, then divide by that section's maximum through
     * CalculatePercentage. Requires updateIEDTO and extras to be set, and every reference list
     * (life status, work status, blood group and the rest) to be loaded, because selections are
     * made by index into those lists.
     */
    private void updateMemberRecord(MemberDTO dto) {
        Log.i("Member for update", gson.toJson(dto));
        // The counters are shared fields, so they must be reset here and again between sections.
        // Otherwise one section's count would carry into the next section's percentage.
        percentageCounter=0;
        percentage=0;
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

        // On update, the organisation and IE identifiers are shown but cannot be edited.
        orgId.setEnabled(false);
        ieID.setEnabled(false);

        // Everything below runs only when the person's life status has a data code. When it is
        // null the form stays unfilled and no percentage label gets a value.
        if(updateIEDTO.getPerson().getPersonProfile().getLifeStatus().getDataCode() != null) {
            for (int cnt = 0; cnt < lifeStatusList.size(); cnt++) {
                if (lifeStatusList.get(cnt).getDataCode().equals(updateIEDTO.getPerson().getPersonProfile().getLifeStatus().getDataCode())) {
                    lifeStatusSpinner.setSelection(cnt);
                    percentageCounter++;
                    break;
                }
            }
            // Maximum for the status section. It is 3 for the life status, the first work status
            // and its date, plus 2 for each further status row. For example, three history entries
            // give 2 + 2 + 3 = 7.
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
                // Only the most recent status goes into the fixed spinner and date field. Older
                // entries go into the dynamic rows below.
                if (extras.getMemberWorkStatusHistoryList().size() != 0) {
                    GlobalRefDataDTO workStatus = extras.getMemberWorkStatusHistoryList().get(0).getStatus();
                    // This loop has no break, so every reference entry with a matching data code
                    // adds to the counter.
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
                // Each further status is shown by simulating the add button. The rows are then
                // read back from dynamicStatusLayout by position, and their views are found by
                // tags prefixed with the row number. This relies on the click handler adding
                // exactly one child synchronously per click, tagged with the same running index.
                // If the layout already held rows, positions and tags would no longer line up.
                if (extras.getMemberWorkStatusHistoryList().size() > 1) {
                    for (int cnt = 1; cnt < extras.getMemberWorkStatusHistoryList().size(); cnt++) {
                        addStatus.performClick();
                        Spinner ministerSpinner;
                        TextView join;
                        // Row cnt of the history is child cnt - 1, because history entry 0 lives
                        // in the fixed fields rather than in the dynamic layout.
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
            currentMax+=3;
            percentage = CalculatePercentage.getPercentage(percentageCounter, currentMax);
            statusPercentage.setText(String.valueOf(percentage)+"%");
            // These sizes are kept in fields, recording how many identifier, work and skill
            // entries the member already had when the form was filled.
            identifierListSize=updateIEDTO.getPerson().getPersonIdentifierList().size();
            workListSize=updateIEDTO.getiEProfessionalHistoryList().size();
            skillListSize=updateIEDTO.getiESkillList().size();
            percentageCounter=0;
            percentage=0;

            // The value "Unspecified" stands for no data. It is shown as a hint and not counted,
            // and the same rule applies to the name, caste, address and bank fields below.
            if(aliasId!=null){
                if(aliasId.equalsIgnoreCase("Unspecified"))
                    orgId.setHint("Unspecified");
                else {
                    orgId.setText(aliasId);
                    percentageCounter ++;
                }
            }
            if(updateIEDTO.getId() != null){
                ieID.setText(updateIEDTO.getId().toString());
                percentageCounter ++;
            }
            // Setting Personal Details of the member.
            if(updateIEDTO.getPerson().getPersonProfile().getFirstName()!=null)
            {
                if(updateIEDTO.getPerson().getPersonProfile().getFirstName().equalsIgnoreCase("Unspecified"))
                    memberName.setHint("Unspecified");
                else{
                    memberName.setText(updateIEDTO.getPerson().getPersonProfile().getFirstName());
                    percentageCounter++;
                }
            }
            // Only the first contact is shown. It counts whenever at least one contact exists,
            // even if its value is empty.
            if (updateIEDTO.getPerson().getPersonContacts().size() != 0) {
                PersonContactDTO checkContacts = updateIEDTO.getPerson().getPersonContacts().get(0);
                mobile.setText(checkContacts.getContact().getContactValue());
                percentageCounter ++;
            }
            // Gender, disability and marital status each count once when present, even when the
            // code matches none of the radio buttons.
            if(updateIEDTO.getPerson().getPersonProfile().getGender()!=null) {
                if(updateIEDTO.getPerson().getPersonProfile().getGender().getDataCode().equals("GENDER.MALE"))
                    male.setChecked(true);
                else if (updateIEDTO.getPerson().getPersonProfile().getGender().getDataCode().equals("GENDER.FEMALE"))
                    female.setChecked(true);
                else if (updateIEDTO.getPerson().getPersonProfile().getGender().getDataCode().equals("GENDER.TRANSGENDER"))
                    transgender.setChecked(true);
                percentageCounter++;
            }
            if(updateIEDTO.getPerson().getPersonProfile().getDisabilityStatus()!=null) {
                if (updateIEDTO.getPerson().getPersonProfile().getDisabilityStatus().getDataCode().equals("DISABILITY_STATUS.TRUE")) {
                    disabilityYes.setChecked(true);
                } else if (updateIEDTO.getPerson().getPersonProfile().getDisabilityStatus().getDataCode().equals("DISABILITY_STATUS.FALSE")) {
                    disabiliyNo.setChecked(true);
                }
                percentageCounter++;
            }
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
                if(updateIEDTO.getPerson().getPersonProfile().getCaste().equalsIgnoreCase("Unspecified"))
                    caste.setHint("Unspecified");
                else {
                    String value = updateIEDTO.getPerson().getPersonProfile().getCaste();
                    caste.setText(value);
                    if (value != null)
                        percentageCounter++;
                }
            }
            // Date of birth and age are alternatives. When a DOB exists the age fields are
            // disabled and struck through. Otherwise the DOB field is. Either one counts as a
            // single point.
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
                // The age and its as-on date are still shown when a DOB exists, but only in the
                // disabled fields.
                if (updateIEDTO.getPerson().getPersonProfile().getAge() != null)
                    age.setText(String.valueOf(updateIEDTO.getPerson().getPersonProfile().getAge()));
                if (updateIEDTO.getPerson().getPersonProfile().getAgeAsOnDate() != null)
                    ageAsDate.setText(dateFormat.format(updateIEDTO.getPerson().getPersonProfile().getAgeAsOnDate()));
                percentageCounter++;
            }
            if(updateIEDTO.getPerson().getPersonProfile().getBloodGroup()!=null) {
                for (int blood = 0; blood < bloodGroupList.size(); blood++) {
                    if (updateIEDTO.getPerson().getPersonProfile().getBloodGroup().getDataCode().equals(bloodGroupList.get(blood).getDataCode()))
                        bloodGroup.setSelection(blood);
                }
                percentageCounter++;
            }
            // Education is matched against the spinner's display text, not against a data code. A
            // stored value that differs in text from every item leaves the selection unchanged and
            // adds no point.
            if (!(updateIEDTO.getPerson().getPersonEducationList().isEmpty())) {
                for (int i = 0; i < educationSpinner.getCount(); i++) {
                    if (updateIEDTO.getPerson().getPersonEducationList().get(0).getEducation().equals(educationSpinner.getItemAtPosition(i).toString())) {
                        educationSpinner.setSelection(i);
                        percentageCounter++;
                        break;
                    }
                }
            }
            // The photo only changes the button colour. The image itself is not loaded here.
            if(dto.getIconpic()!=null){
                personImage.setBackgroundColor(getResources().getColor(R.color.imgExists));
                percentageCounter++;
            }
            // Example: 9 of 12 fields filled, so the result from getPercentage(9, 12) is shown
            // with a percent sign.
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
                // A pin code of "000000" is treated as unspecified, in the same way as the
                // "Unspecified" text elsewhere.
                if(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getPinCode().equalsIgnoreCase("000000"))
                    pinCode.setHint("Unspecified");
                else {
                    pinCode.setText(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getPinCode());
                    percentageCounter++;
                }
            }
            if (updateIEDTO.getPerson().getPersonAddresses()!=null&&updateIEDTO.getPerson().getPersonAddresses().size() != 0) {
                Log.e("-->@@address",""+updateIEDTO.getPerson().getPersonAddresses());

                // Country selection does not add to the counter. Its share comes from the fixed 3
                // added after this block.
                for (int cnt = 0; cnt < countryCompleteList.size(); cnt++) {
                    if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getCountry()!=null) {

                        if (countryCompleteList.get(cnt).getDataCode().equals(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getCountry().getDataCode())) {
                            country.setSelection(cnt, true);
                        }
                    } else {
                        country.setSelection(0, true);
                    }
                }

                if(updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid()!=null){
                    localityGrids = updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid();
                    // Each locality grid counts once per Ward, Slum or Vasti grid-system code. The
                    // match is case-insensitive, and other grid codes are ignored.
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
            // Three points are always granted, whatever the address holds.
            percentageCounter+=3;
            List<String> tableNames=new ArrayList<String>();
            tableNames.add("Ward");
            tableNames.add("Slum");
            tableNames.add("Vasti");
            // The location maximum is 8, less one for each of the Ward, Slum and Vasti tables
            // reported empty on the device. With all three empty the maximum is 5. With none empty
            // it is 8. A grid level the device cannot offer therefore does not lower the
            // percentage.
            currentMax = 8 - DataBaseOperations.getEmptyTableCount(tableNames);
            Log.e("-->@@uiElements","0--"+currentMax);
            percentage=CalculatePercentage.getPercentage(percentageCounter, currentMax);
            locationPercentage.setText(String.valueOf(percentage)+"%");
            percentageCounter=0;
            percentage=0;

            // setting identification details of the member.
            List<PersonIdentifierDTO> personIdentifierList = updateIEDTO.getPerson().getPersonIdentifierList();
            // Identification section: the first identifier fills the fixed spinner and text field.
            // It is worth 3 points (type, number, photo), and each extra identifier row adds 3
            // more to the maximum.
            if (personIdentifierList != null && personIdentifierList.size() != 0) {
                for (int cnt = 0; cnt < identificationList.size(); cnt++) {
                    // Identifier types are matched by label, not data code, so a label change in
                    // the reference data stops the match.
                    if (identificationList.get(cnt).getLabel().equals(personIdentifierList.get(0).getIdentifierType().getLabel())) {
                        identification.setSelection(cnt);
                        percentageCounter ++;
                    }
                }
                firstIdentificationInput.setText(personIdentifierList.get(0).getIdentifierNumber());
                // The number counts even when it is null, unlike the extra rows below, which count
                // only non-null numbers.
                percentageCounter ++;
                currentMax = 0;
                if(personIdentifierList.size()>1){
                    for(int i1=1;i1<personIdentifierList.size();i1++){
                        // Extra identifiers use the same add-click-then-read-back pattern: row i1
                        // is child i1 - 1, and its views are found by tags prefixed with i1.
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
                // Photos are read from dto.getiE() rather than updateIEDTO. A photo marks its
                // camera button and counts a point. The first button is also tagged "selected".
                if(dto.getiE().getPerson().getPersonIdentifierList().size() != 0){
                    if(dto.getiE().getPerson().getPersonIdentifierList().get(0)!=null&&dto.getiE().getPerson().getPersonIdentifierList().get(0).getIconpic()!=null){
                        cam.setBackgroundColor(getResources().getColor(R.color.imgExists));
                        cam.setTag("selected");
                        percentageCounter++;
                    }
                    for(int i1=1;i1<dto.getiE().getPerson().getPersonIdentifierList().size();i1++){
                        if(dto.getiE().getPerson().getPersonIdentifierList().get(i1).getIconpic()!=null){
                            // The row's camera button is stored in the shared field
                            // camIdentifierButton, so that field ends up pointing at the last row
                            // that had a photo.
                            camIdentifierButton = (ImageButton) (dynamicIdentificationLayout.getChildAt(i1 - 1)).findViewWithTag(i1 + "imageButton");
                            camIdentifierButton.setBackgroundColor(getResources().getColor(R.color.imgExists));
                            percentageCounter++;
                        }
                    }
                }
            }
            // Example: two identifiers give 3 for the extra row plus 3 for the first, so the
            // maximum is 6.
            currentMax+=3;
            percentage=CalculatePercentage.getPercentage(percentageCounter, currentMax);
            identificationPercentage.setText(String.valueOf(percentage)+"%");
            currentMax=percentageCounter=0;
            percentage=0;

            // Setting financial details of the member.
            if(updateIEDTO.getPerson().getPersonBankDetailList().size()!=0){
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
                if(dto.getiE().getPerson().getPersonBankDetailList().get(0).getIconpic()!=null){
                    passbook.setBackgroundColor(getResources().getColor(R.color.imgExists));
                    percentageCounter++;
                }

            }
            percentage=CalculatePercentage.getPercentage(percentageCounter,6);
            financialPercentage.setText(String.valueOf(percentage)+"%");
            percentageCounter=0;
            percentage=0;

            //setting family details of the member
            List<PersonFamilyDTO> familyList = new ArrayList<>();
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
                        if(relationshiplist.get(i).getDataCode().equals(fdto.getRelationship().getDataCode())){
                            familyRelationshipSpinner.setSelection(i);
                            percentageCounter++;
                            break;
                        }
                    }
                }
                if(fdto.getEducationLevel()!=null){
                    for(int i=0;i<educationFamilySpinner.getCount();i++){
                        // Education level is matched by the spinner's display text, as for the
                        // person's own education.
                        if(fdto.getEducationLevel().equals(educationFamilySpinner.getItemAtPosition(i).toString())){
                            educationFamilySpinner.setSelection(i);
                            percentageCounter++;
                            break;
                        }
                    }
                }
                if(fdto.getContact()!=null){
                    // The contact counts whenever a contact object exists, even if its value is
                    // null. In that case the field shows the text "null".
                    familyMemContact.setText(String.valueOf(fdto.getContact().getContactValue()));
                    percentageCounter++;
                }
                currentMax=0;
                int familyCount=familyList.size();
                if(familyCount>1){
                    // Extra family members use the add-click-then-read-back pattern with row i1 at
                    // child i1 - 1. Unlike the first entry, these rows read the relationship
                    // without a null check.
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
                // Example: three family members give 2 × 5 for the extra rows plus 5 for the
                // first, so the maximum is 15.
                currentMax+=5;
                percentage=CalculatePercentage.getPercentage(percentageCounter,currentMax);
                familyPercentage.setText(String.valueOf(percentage)+"%");
            }
            else familyPercentage.setText("0%");
            percentageCounter=0;
            percentage=0;
            // Professional section: starts at 4 for the first skill (skill, proficiency, years,
            // months). It then adds 3 for the first work history, 3 for the first productivity
            // entry, and 4 or 3 for each extra row of those kinds. All three sub-parts share one
            // counter and one maximum.
            currentMax=4;

            List<IESkillDTO> iESkills = new ArrayList<>();
            iESkills=updateIEDTO.getiESkillList();
                if(iESkills.size()!=0) {
                    // The skill match reaches into nested name lists. Any failure there is logged
                    // and skipped, so the rest of the form still fills. Only this lookup is
                    // guarded.
                    try {
                        for (int j = 0; j < skillList.size(); j++) {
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

                    // Proficiency is matched by label with no break, so duplicate labels would
                    // each add a point.
                    for (int j = 0; j < proficiencyList.size(); j++) {
                        if (proficiencyList.get(j).getLabel().equals(iESkills.get(0).getProficiencyLevel().getLabel())) {
                            proficiency.setSelection(j);
                            percentageCounter++;
                        }
                    }

                    // Experience is stored in months and split for display. For example, 30 months
                    // shows as 2 years and 6 months. Years count only when non-zero. Months count
                    // whenever the remainder is non-negative, so 24 months still scores 2.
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
                            // Extra skills use the add-click-then-read-back pattern. Here the
                            // experience is unboxed without a null check, unlike the first skill.
                            addSkillsButton.performClick();
                            Spinner rowSkillSpinner,rowProfSpinner;
                            EditText rowExperienceYears, rowExperienceMonths;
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
                            int expInMonths=iESkills.get(i1).getExperienceInMonths();
                            rowExperienceYears.setText(String.valueOf((expInMonths / 12)));
                            rowExperienceMonths.setText(String.valueOf((expInMonths % 12)));
                             if ((expInMonths / 12) != 0)
                                percentageCounter++;
                            if ((expInMonths % 12) >= 0)
                                percentageCounter++;
                            currentMax+=4;
                        }
                    }
                }
            // When there is no work history, the else branch still adds 3 to the maximum, so an
            // empty history lowers the percentage instead of being left out.
            List<IEProfessionalHistoryDTO> ieProfessionalHistories = new ArrayList<>();
            ieProfessionalHistories = updateIEDTO.getiEProfessionalHistoryList();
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
                            // Dates here are read again from updateIEDTO's list, which is the same
                            // list already held in ieProfessionalHistories.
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
            // The comments section is all or nothing: any non-empty note is 100%, and a null or
            // empty note is 0%.
            comments.setText(notes);
            if(notes!=null&&notes.length()!=0)
                commentsPercentage.setText("100%");
            else commentsPercentage.setText("0%");
            // The distribution node and serving grids come from the launching intent, not from the
            // member. The grids arrive as a JSON string and are turned back into GridDTOs with
            // Gson.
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
                // The pocket names are joined with commas for display only. The parsed grid list
                // is kept in updatedGrids.
                allPocketsSelected.setText(TextUtils.join(",", pockets));
            }
            // Productivity is read from dto, the member, not from the IE. A missing work type
            // selects the first spinner item and adds no point.
            List<MemberWorkProductivityDTO> memberWorkProductivityList = dto.getMemberWorkProductivityList();
            if (memberWorkProductivityList != null && memberWorkProductivityList.size() != 0) {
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
                    // Units served are shown as a whole number for the first entry, but with
                    // toString() in the extra rows below.
                    productivityVolume.setText(String.valueOf(memberWorkProductivityList.get(0).getUnitsServed().intValue()));
                    percentageCounter++;
                }
                if (memberWorkProductivityList.get(0).getHoursPerDay() != null) {
                    productivityHours.setText(memberWorkProductivityList.get(0).getHoursPerDay().toString());
                    percentageCounter++;
                }
                currentMax+= 3;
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

            // Example: one skill, one work entry and one productivity entry give 4 + 3 + 3 = 10 as
            // the maximum.
            percentage=CalculatePercentage.getPercentage(percentageCounter,currentMax);
            professionalPercentage.setText(String.valueOf(percentage)+"%");
            percentage=percentageCounter=0;
            // Asset section: 4 points per asset (equipment, issue date, serial number, condition).
            // Assets come from the distribution node, and with no node or no assets the section is
            // getPercentage(0, 4).
            currentMax=4;
            if(dnDTO !=null ) {
                List<DNAssetDTO> assets = dnDTO.getdNAssetList();
                if (assets != null && assets.size() != 0) {
                    for (int j = 0; j < equipment.size(); j++) {
                        // Equipment is matched by name. The first asset checks for a null asset,
                        // but the extra rows below do not.
                        if((assets.get(0).getAsset()!=null) && equipment.get(j).getName().equals(assets.get(0).getAsset().getName())){

                            equipmentSpinner.setSelection(j);
                            percentageCounter++;
                        }
                    }
                    if (assets.get(0).getIssueDate() != null) {
                        assetIssueDateInput.setText(dateFormat.format(assets.get(0).getIssueDate()));
                        percentageCounter++;
                    }
                    // An empty serial number is treated like a missing one and not counted.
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
                    if(assets.size()>1){
                        for(int i=1;i<assets.size();i++){
                            // Extra assets use the add-click-then-read-back pattern, with row i at
                            // child i - 1 and tags prefixed by i.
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
                            // Condition matching stops at the first label match here. The first
                            // asset's loop has no break, so duplicate labels could count more than
                            // once there.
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
}
