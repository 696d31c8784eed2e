package com.quavedex.coordinator;
import android.database.Cursor;
import android.os.Environment;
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
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CustomUIDesign;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddMember extends BaseActionBarActivity {
    ListView listView;
    Spinner bloodGroup, skill, proficiency, firstWorkStatusSpinner, slum,
            workType, familyRelationshipSpinner, educationFamilySpinner, educationSpinner;
    Spinner vasti;
    Spinner workingWardSpinner, productivityWorkTypeSpinner, identification;
    Spinner prabhagSpinner, pocketSpinner, ward;
    Spinner city, state, country, lifeStatusSpinner;
    ImageButton cam;
    RadioGroup rgOpinion, rgDisabiltiy, rgMarital;
    RadioButton male, female, transgender, disabilityYes, disabiliyNo, single, married, widowed;
    RelativeLayout rel0, rel1, rel2, rel3, assetRel,
            rel4, rel5, familyRel;
    LinearLayout lay0, lay1, lay2, lay3, lay4,
            lay5, lay6, lay7, rel6;
    TextView commentsTextCount;
    EditText caste;
    EditText comments;
    EditText addressLine1Input, addressLine2Input, memberName, mobile, orgId, ieID, age, firstIdentificationInput,
            pinCode, bankName, branchName, accountName, accountNumber, branchCode, experienceYears,
            experienceMonths, productivityVolume, productivityHours, familyMemName, familyMemAge, familyMemContact;
    ScrollView scrollView;
    ImageView imageViewFrom, imageViewTo, statusTopImage, personalTopImage, locationTopImage,
            identificationTopImage, financialTopImage, professionalTopImage, familyTopImage, assetTopImage, commentsTopImage;
    TextView statusPercentage, personalPercentage, locationPercentage, identificationPercentage,
            financialPercentage, professionalPercentage, familyPercentage, assetPercentage, commentsPercentage;
    ImageButton personImgEditBtn, passbookImgEditBtn, identifierImgEditBtn;
    ImageButton personImage, passbook, addStatus, addButton, addSkillsButton, clearDOB;
    LinearLayout dynamicIdentificationLayout, dynamicStatusLayout, dynamicSkill, dynamicWorktype, dynamicProductivity,
            dynamicAssets, familyLinear, dynamicFamily;
    TextView address;

    TextView dob, firstDoj, workFrom, workTo, ageAsDate, star2, memberIdText, ieIDText,
            personImageLabel, dobLabel, pocketLabel, prabhagLabel, wardLabel;
    ImageView imageDob, imageAad, joinDate;
    ImageButton addWorkButton, addAssestButton, addFamilyButton, addProductivityButton;
    TextView allPocketsSelected;
    ImageView assetCalImage;
    EditText assetSerialNumber;
    TextView assetIssueDateInput;
    Spinner equipmentSpinner, conditionSpinner;

    TextView residingWardLabel, slumNameLabel, vastiLabel;

    /**
     * Removes image files kept on the external storage root: one fixed-name file, then a numbered
     * series "1imageButton.jpg", "2imageButton.jpg", and so on. If the storage root is missing,
     * nothing is deleted.
     */
    private void deleteIdentifierImageFile() {

        File getExternLocation = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

        if (getExternLocation.exists()) {
            File fileNew = new File(getExternLocation, "2131296740.jpg");

            if (fileNew.exists()) {
                fileNew.delete();
            }

            // Deletion stops at the first missing number. If 1, 2 and 4 exist but 3 does not, only
            // 1 and 2 are removed and 4 stays.
            int i = 1;
            String Cnt = i + "imageButton.jpg";
            fileNew = new File(getExternLocation, Cnt);
            // The loop advances on existence, not on the result of delete(). A file that exists
            // but cannot be deleted is skipped, and the next number is tried.
            while (fileNew.exists()) {
                fileNew.delete();
                i++;
                Cnt = i + "imageButton.jpg";
                fileNew = new File(getExternLocation, Cnt);
            }
        }

    }

    /**
     * Binds every field of this screen to its layout view. It must run after the content view is
     * set, or every findViewById returns null and the later calls on these views throw.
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
        this.dobLabel = (TextView) findViewById(R.id.dob);

        this.passbook = (ImageButton) findViewById(R.id.passbookImg);
        this.addProductivityButton = (ImageButton) findViewById(R.id.addProductivityButton);
        this.assetCalImage = (ImageView) findViewById(R.id.assetIssueDateCal);
        this.assetSerialNumber = (EditText) findViewById(R.id.assetSerialNumberInput);
        this.assetIssueDateInput = (TextView) findViewById(R.id.assetIssueDateInput);
        this.assetPercentage = (TextView) findViewById(R.id.assetTopTextView2);
        // The pocket summary is shown but not editable. The field is typed as TextView, but the
        // view it refers to is cast to EditText, so the layout view must be an EditText.
        this.allPocketsSelected = (EditText) findViewById(R.id.pocketSelectedTextView);
        this.allPocketsSelected.setEnabled(false);
        this.allPocketsSelected.setTextColor(getResources().getColor(R.color.EditText));
        this.wardLabel = (TextView) findViewById(R.id.ward);
        this.prabhagLabel = (TextView) findViewById(R.id.prabhag);
        this.pocketLabel = (TextView) findViewById(R.id.pocket);
        this.residingWardLabel = (TextView) findViewById(R.id.residingWard);
        this.slumNameLabel = (TextView) findViewById(R.id.slumName);
        this.vastiLabel = (TextView) findViewById(R.id.residingVasti);

        // The tenant check is case-insensitive. currentTenantLogin must be non-null before this
        // layout is built.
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
        // This is bound after the location fields are hidden. It is not one of those fields, so
        // the order does not affect them.
        this.clearDOB = (ImageButton) findViewById(R.id.clearDateOfBirth);

        // Text size is applied only to the views listed here. The spinners and the family and
        // asset spinners keep their layout sizes.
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

        // These IDs are looked up again instead of reusing the male, female and other fields. Any
        // RadioButton added to the layout must also be added here to get the same sizing.
        Integer[] viewId = new Integer[]{
                R.id.radioButtonMale,
                R.id.radioButtonFemale,
                R.id.radioButtonYes,
                R.id.radioButtonNo,

                R.id.radioButtonTransgender,
                R.id.radioButtonSingle,
                R.id.radioButtonMarried,
                R.id.radioButtonWidowed};
        List<RadioButton> views = new ArrayList<RadioButton>();
        // findViewById returns null for an ID missing from the current layout. The null would then
        // go into the list passed to setRadioButtonSize.
        for (int i = 0; i < viewId.length; i++) {
            views.add((RadioButton) findViewById(viewId[i]));
        }
        CustomUIDesign.setRadioButtonSize(getBaseContext(), views);

        // lay0 to lay7 hold the status, personal, location, identification, financial,
        // professional, asset and comments sections, in that order. rel0 to rel6, assetRel and
        // familyRel hold the matching section headers.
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
        // rel6 is a LinearLayout even though its ID reads like the RelativeLayout entries, so the
        // view in the layout must stay a LinearLayout for this cast to work.
        this.rel6 = (LinearLayout) findViewById(R.id.relLayout6);
        this.assetRel = (RelativeLayout) findViewById(R.id.assetRelative);
        this.familyLinear = (LinearLayout) findViewById(R.id.familyLinear);
        this.familyRel = (RelativeLayout) findViewById(R.id.familyRelative);
    }
    /**
     * Parallel arrays: table[i] is checked and, if it has no rows, textViews[i] and dropDown[i]
     * are hidden, so all three arrays must have the same order and length. A shorter textViews or
     * dropDown array throws ArrayIndexOutOfBoundsException. A field is only ever hidden here,
     * never shown again, so a table that gets rows later leaves its field hidden until the layout
     * is rebuilt.
     */
    private void hideEmptyListLocationField(String[] table, TextView[] textViews, Spinner[] dropDown) {
        for (int i = 0; i < table.length; i++) {
            // Table names are joined into the SQL text directly, so each entry must be a plain
            // table name that exists in the set-up database, or rawQuery throws.
            String query = "Select count(*) from " + table[i];
            Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
            // count(*) always returns exactly one row, so this loop body runs once per table. The
            // cursor is not closed here.
            while (cursor.moveToNext()) {
                // Only a count of exactly zero hides the pair. Any positive count leaves the label
                // and spinner as the layout defined them.
                if (cursor.getInt(0) == 0) {
                    textViews[i].setVisibility(TextView.GONE);
                    dropDown[i].setVisibility(Spinner.GONE);
                }
            }

        }
    }

}
