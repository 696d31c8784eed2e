package com.quavedex.coordinator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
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
import com.quavedex.asynctask.GetPassbookImageAsynTask;
import com.quavedex.asynctask.GetPersonImageAsyncTask;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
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
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CoordinatorOps;
import com.quavedex.utils.DatabaseOperations;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for adding a member, or editing one when a MemberDTO arrives in the intent extra
 * "members". The form is an accordion of sections (status, personal, location, identification,
 * financial, professional, asset, comments, family), and the location fields cascade: country,
 * state, city, ward, slum, vasti. A separate chain runs working ward, prabhag, pocket.
 */
public class AddMember extends BaseActionBarActivity {
    ImageButton addPocketChip;
    ImageButton addStatus;
    AddStatusButtonClickListener addStatusButtonClickListener;
    EditText age;
    TextView ageAsDate;
    TextView allPocketsSelected;
    AddAssetButtonClickListener assetButtonClickListener;
    ImageView assetCalImage;
    TextView assetIssueDateInput;
    RelativeLayout assetRel;
    EditText assetSerialNumber;
    ImageView assetTopImage;
    Spinner bloodGroup;
    ArrayAdapter<GlobalRefDataDTO> bloodGroupAdapter;
    ImageButton cam;
    Spinner city;
    ArrayAdapter<GlobalRefDataDTO> cityAdapter;
    ImageButton clearDOB;
    EditText comments;
    TextView commentsPercentage;
    TextView commentsTextCount;
    ImageView commentsTopImage;
    Spinner conditionSpinner;
    Spinner country;
    ArrayAdapter<GlobalRefDataDTO> countryAdapter;
    TextView dob;
    TextView dobLabel;
    LinearLayout dynamicAssets;
    LinearLayout dynamicFamily;
    LinearLayout dynamicIdentificationLayout;
    LinearLayout dynamicProductivity;
    LinearLayout dynamicSkill;
    LinearLayout dynamicStatusLayout;
    LinearLayout dynamicWorktype;
    ArrayAdapter<String> educationAdapter;
    Spinner educationFamilySpinner;
    Spinner educationSpinner;
    Spinner equipmentSpinner;
    MemberDTO extras;
    LinearLayout familyLinear;
    AddFamilyMemberClickLisetner familyMemberClickLisetner;
    TextView familyPercentage;
    RelativeLayout familyRel;
    ArrayAdapter<GlobalRefDataDTO> familyRelationAdapter;
    Spinner familyRelationshipSpinner;
    ImageView familyTopImage;
    TextView financialPercentage;
    ImageView financialTopImage;
    TextView firstDoj;
    Spinner firstWorkStatusSpinner;
    Spinner identification;
    ArrayAdapter<GlobalRefDataDTO> identificationAdapter;
    AddIdentificationButtonClickListner identificationButtonClickListner;
    TextView identificationPercentage;
    ImageView identificationTopImage;
    ImageButton identifierImgEditBtn;
    EditText ieID;
    TextView ieIDText;
    ImageView imageAad;
    ImageView imageDob;
    ImageView imageViewFrom;
    ImageView imageViewTo;
    ImageView joinDate;
    LinearLayout lay0;
    LinearLayout lay1;
    LinearLayout lay2;
    LinearLayout lay3;
    LinearLayout lay4;
    LinearLayout lay5;
    LinearLayout lay6;
    LinearLayout lay7;
    ArrayAdapter<GlobalRefDataDTO> lifeStatusAdapter;
    Spinner lifeStatusSpinner;
    ListView listView;
    TextView locationPercentage;
    ImageView locationTopImage;
    RelativeLayout location_RL;
    ScrollView mainScrollView;
    TextView memberIdText;
    EditText memberName;
    EditText mobile;
    TextView offlineMessage;
    EditText orgId;
    ImageButton passbook;
    ImageButton passbookImgEditBtn;
    ImageButton personImage;
    TextView personImageLabel;
    ImageButton personImgEditBtn;
    TextView personalPercentage;
    ImageView personalTopImage;
    ArrayAdapter<GridDTO> pocketAdapter;
    Spinner pocketSpinner;
    String[] pockets;
    PocketsAdapter pocketsAdapter;
    ArrayAdapter<GridDTO> prabhagAdapter;
    Spinner prabhagSpinner;
    AddProductivityButtonClickListener productivityButtonClickListener;
    Spinner productivityWorkTypeSpinner;
    TextView professionalPercentage;
    ImageView professionalTopImage;
    Spinner proficiency;
    ArrayAdapter<GlobalRefDataDTO> proficiencyAdapter;
    RelativeLayout rel0;
    RelativeLayout rel1;
    RelativeLayout rel2;
    RelativeLayout rel3;
    RelativeLayout rel4;
    RelativeLayout rel5;
    LinearLayout rel6;
    ImageButton removePocketChip;
    GlobalRefDataDTO residentialCity;
    GlobalRefDataDTO residentialCountry;
    GlobalRefDataDTO residentialState;
    ScrollView scrollView;
    Spinner skill;
    ArrayAdapter<SkillDTO> skillAdapter;
    AddSkillButtonClickListner skillButtonClickListner;
    Spinner slum;
    ArrayAdapter<GridDTO> slumAdapter;
    Spinner state;
    ArrayAdapter<GlobalRefDataDTO> stateAdapter;
    TextView statusPercentage;
    ImageView statusTopImage;
    ArrayAdapter<TenantAssetMasterDTO> tenantAssetAdapter;
    ArrayAdapter<TenantRefDataDTO> tenantEquipmentAdapter;
    int updateId;
    Spinner vasti;
    Spinner ward;
    TextView workFrom;

    /***
     * @Description: builds the action bar, wires the accordion sections, the image
     * and date pickers to their handlers, fills the spinners, sets up the cascading
     * location selections and loads the member passed in the intent, if any.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All setup runs inside one try block. An exception anywhere stops the rest of the wiring,
        // and the screen stays up with only the steps done so far; the error is only printed.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_add_member);
            AddMemberLabels.setLabelsForActivity(this);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
            ActionBar actionBar = getSupportActionBar();
            LayoutInflater li = getLayoutInflater();
            @SuppressLint("InflateParams") View v = li.inflate(R.layout.custom_action_bar, null);
            TextView title = (TextView) v.findViewById(R.id.ActivityTitle);
            title.setText("Member");
            ImageView icon = (ImageView) v.findViewById(R.id.iggheaderIV);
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
            LanguageDTO languageDTO = new LanguageDTO();
            languageDTO.setLanguage("English");
            languageDTO.setLanguageCode("ENG");
            String language = gson.toJson(languageDTO);

            // A null extra means a new member. A non-null extra switches the screen into edit mode
            // further down, and the async customer load below also depends on it.
            extras = (MemberDTO) getIntent().getSerializableExtra("members");
            addPocketChip = (ImageButton) findViewById(R.id.addPocketChip);
            design_add_member_layout();
            addPocketChip.setBackgroundColor(getResources().getColor(R.color.Background));
            removePocketChip = (ImageButton) findViewById(R.id.delete);
            removePocketChip.setBackgroundColor(getResources().getColor(R.color.Background));
            location_RL = (RelativeLayout) findViewById(R.id.location_RL);
            mainScrollView = (ScrollView) findViewById(R.id.memberScrollView);
            if (AppConstants.isTablet(getBaseContext())) {
                // On tablets the scroll padding comes from string resources parsed as integers. A
                // non-numeric value there throws and ends setup through the outer catch.
                int vertical_margin = Integer.parseInt(getResources().getString(R.string.vertical_margin));
                int horizantal_margin = Integer.parseInt(getResources().getString(R.string.horizantal_margin));
                mainScrollView.setPadding(horizantal_margin, vertical_margin, horizantal_margin, vertical_margin);
            }
            ArrayList<String> educationArray = new ArrayList<String>();
            educationArray.add("-Select-");
            educationArray.add("Primary");
            educationArray.add("Secondary");
            educationArray.add("Graduate");
            educationArray.add("Post Graduate");
            educationArray.add("None");

            ArrayList<String> tableNames = new ArrayList<String>();
            tableNames.add("Pocket");
            // Only "Pocket" is passed in, so a count of 1 means the pocket table is empty. In that
            // case the whole location block is hidden.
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

                    v.onTouchEvent(event);
                    return true;
                }
            });


            deleteIdentifierImageFile();
            // The customer list and its empty view are set up only when editing an existing
            // member.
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
            // Every section starts collapsed, whether the member is new or being edited.
            closeAllLayouts();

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
                    if (staId == 0) {
                        staId = 1;
                        // This is a chained assignment: every other section flag becomes 0.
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
                        // In edit mode, focus goes to the mobile field rather than the name field.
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
                        // Opening the location section scrolls its inner scroll view back to the
                        // top.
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


                    String tagObj = (String) personImage.getTag(R.id.personImg);
                    String tagStr = (String) personImage.getTag();


                    // A tag stored under R.id.personImg, or a plain tag equal to "selected", means
                    // a local picture exists. It is looked up by a fixed file name in the external
                    // storage root. If no file matches, sdPicCard is still the storage root and
                    // that directory path is what gets sent.
                    if (tagObj != null || tagStr.equals("selected")) {

                        Intent intent = new Intent(getApplicationContext(), ZoomInZoomOut.class);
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
                        // An existing member with a stored picture has it fetched over the
                        // network. Offline, only a toast is shown. With no stored picture, the
                        // picker opens instead.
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
                    picture.selectImage(AddMember.this, R.id.personImg, 0, null, false);
                }
            });

            /**
             * edit firstCameraButton
             */
            identifierImgEditBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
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

                    // The plain tag holds either a file path or the string form of the open_camera
                    // drawable id. Matching the drawable id means no identifier picture has been
                    // taken yet.
                    String filePath = (String) cam.getTag();
                    boolean isImage = false;
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

                    Log.d("-->@@path", "2131296740--" + filePath);
                    if (extras != null) {
                        // This block only logs the identifier pictures of the loaded member and
                        // changes no state.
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


                    if (filePath != null && !filePath.equals(getResources().getString(R.drawable.open_camera))) {

                        for (File file : dir.listFiles()) {
                            // The identifier picture is expected in the storage root as identifier
                            // + "_0.jpg". For example, identifier "X7" gives "X7_0.jpg".
                            if (extras != null && extras.getIdentifier() != null && file.getName().equals(extras.getIdentifier() + "_0.jpg")) {
                                isImage = true;
                                break;
                            }
                        }
                    }
                    Log.d("-->@@isImageAvailable", isImage + "");
                    // The picture opens from local storage only when the tag is a real path and
                    // the file was found in the loop above.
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

                        // Otherwise, if the loaded member's first identifier has a stored picture,
                        // the user is asked before it is downloaded.
                        if (extras != null && extras.getiE().getPerson().getPersonIdentifierList() != null && !extras.getiE().getPerson().getPersonIdentifierList().isEmpty() && extras.getiE().getPerson().getPersonIdentifierList().get(0).getIconpic() != null) {

                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(AddMember.this);
                            alertDialog.setMessage(getResources().getString(R.string.displayingPhotoMessage));
                            alertDialog.setCancelable(false);
                            alertDialog.setPositiveButton("Yes", new AlertDialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (isNetworkAvailable()) {

                                        // The task takes the member and the camera button
                                        // together, as two elements of one array.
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

                            // If there is no stored picture either, a previously captured camera
                            // file is opened when present. Only when that is absent does the
                            // picker open.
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


                    String tagObj = (String) passbook.getTag(R.id.passbookImg);
                    String tagStr = (String) passbook.getTag();
                    // This mirrors the person image logic, but keys on R.id.passbookImg and its
                    // own fixed file name.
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
                        // The passbook picture comes from the first bank detail of the loaded
                        // member, and only when that list is non-empty.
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
                    picture.selectImage(AddMember.this, R.id.passbookImg, 0, null, false);
                }
            });

            /**
             * JoinDate Image button
             */
            joinDate.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogDOJ(v);
                }
            });

            /**
             * DOB Image button
             */
            imageDob.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showDatePickerDialogDOB(v);
                }
            });
            /**
             * age as on DateImage button
             */
            imageAad.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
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
                    // The work from and work to fields become focusable only after being tapped,
                    // then take the focus.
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
                    // The limit is 500 characters. For example, 120 typed characters shows "380
                    // characters left". The count is recomputed from the full text on every
                    // change.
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

            // All reference lists are loaded in English, the language built at the start of this
            // method.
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
            String servingCountry = BridgeCoreAPI.servingCountryCode;
            String servingCity = BridgeCoreAPI.servingCityCode;
            String servingState = BridgeCoreAPI.servingStateCode;
            countryCompleteList = new ArrayList<GlobalRefDataDTO>();
            // The "-Select-" placeholders sit at index 0 of each cascading list. Listeners below
            // recognise them by their data code or grid code.
            defaultSelect.setLabel("-Select-");
            defaultDtoSelect.setName("-Select-");
            defaultSelect.setDataCode("-Select-");
            countryCompleteList.add(defaultSelect);
            List<GlobalRefDataDTO> temp = grdUtil.getCountries(language);
            for (GlobalRefDataDTO dto : temp) {
                countryCompleteList.add(dto);
            }

            bloodGroupAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, bloodGroupList);
            bloodGroupAdapter.setDropDownViewResource(R.layout.custom_spinner);
            bloodGroup.setAdapter(bloodGroupAdapter);

            workStatusAdapter = new GRDListAdapter(AddMember.this, R.layout.spinner_item, workStatusList);
            workStatusAdapter.setDropDownViewResource(R.layout.custom_spinner);
            firstWorkStatusSpinner.setAdapter(workStatusAdapter);

            lifeStatusAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, lifeStatusList);
            lifeStatusAdapter.setDropDownViewResource(R.layout.custom_spinner);
            lifeStatusSpinner.setAdapter(lifeStatusAdapter);

            countryAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, countryCompleteList);
            countryAdapter.setDropDownViewResource(R.layout.custom_spinner);
            country.setAdapter(countryAdapter);

            // This first working ward adapter is replaced further down by one holding the sorted
            // wards of the serving city.
            workingWardAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, workingWardCompleteList);
            workingWardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            workingWardSpinner.setAdapter(workingWardAdapter);

            educationAdapter = new CommonAdapter(AddMember.this, R.layout.spinner_item, educationArray);
            educationAdapter.setDropDownViewResource(R.layout.custom_spinner);
            educationSpinner.setAdapter(educationAdapter);
            // Both education spinners share one adapter and its fixed list.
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

                if (countryCompleteList.get(i).getDataCode().equals(servingCountry)) {
                    residentialCountry = countryCompleteList.get(i);
                    country.setSelection(i);
                }
            }

            stateCompleteList.add(defaultSelect);
            // States are loaded for whichever country ended up selected. If no country matched,
            // that is the placeholder.
            GlobalRefDataDTO gRDto = (GlobalRefDataDTO) country.getSelectedItem();
            List<GlobalRefDataDTO> tempStates = grdUtil.getStates(gRDto.getDataCode(), language);
            for (GlobalRefDataDTO tempDto : tempStates) {
                stateCompleteList.add(tempDto);
            }
            stateAdapter = new MemberGRDAdapter(AddMember.this, R.layout.spinner_item, stateCompleteList);
            stateAdapter.setDropDownViewResource(R.layout.custom_spinner);
            state.setAdapter(stateAdapter);
            for (int i = 0; i < stateCompleteList.size(); i++) {
                if (stateCompleteList.get(i).getDataCode().equals(servingState)) {
                    residentialState = stateCompleteList.get(i);
                    state.setSelection(i);
                }
            }

            cityCompleteList.add(defaultSelect);
            // Cities are loaded for the serving state code, not for the state selected just above.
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

            List<GridDTO> temp2;
            List<GridDTO> temp1 = new ArrayList<GridDTO>();
            temp2 = CoordinatorOps.getWardsOfACity(BridgeCoreAPI.servingCityCode);
            temp1.add(defaultDtoSelect);
            for (GridDTO dto : temp2) {
                temp1.add(dto);
            }
            // The placeholder is sorted along with the wards. Its name starts with '-', which
            // orders before letters and digits, so it normally stays first.
            Collections.sort(temp1, new Comparator<GridDTO>() {
                @Override
                public int compare(GridDTO arg0, GridDTO arg1) {
                    return arg0.getName().compareTo(arg1.getName());
                }
            });
            workingWardAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, temp1);
            workingWardAdapter.setDropDownViewResource(R.layout.custom_spinner);
            workingWardSpinner.setAdapter(workingWardAdapter);

            country.setOnItemSelectedListener(new OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    GlobalRefDataDTO countryDTO = (GlobalRefDataDTO) country.getSelectedItem();
                    //to check whether the selected country is the default value
                    if (countryDTO.getDataCode() != null && countryDTO.getDataCode() != "-Select-") {
                        // Choosing a country rebuilds the state list from scratch: placeholder
                        // first, then that country's states. The serving state is then preselected
                        // if present.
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
                        for (int i = 0; i < stateCompleteList.size(); i++) {
                            if (stateCompleteList.get(i).getDataCode().equals(servingState)) {
                                state.setSelection(i);
                            }
                        }
                        // In edit mode, the state of the member's first address is restored by
                        // label and overrides the serving state. If the saved state is null, the
                        // placeholder is selected.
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
                        // Choosing the placeholder country empties the state and city lists, then
                        // resets the dependent spinners.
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
                    // The language JSON is rebuilt locally so the listener does not need the outer
                    // variable.
                    LanguageDTO language = new LanguageDTO();
                    language.setLanguage("English");
                    language.setLanguageCode("ENG");
                    String lang = gson.toJson(language);


                    GlobalRefDataDTO stateDto = (GlobalRefDataDTO) state.getSelectedItem();

                    GlobalRefDataDTO countryDTO = (GlobalRefDataDTO) country.getSelectedItem();

                    if (stateDto.getDataCode() != null && stateDto.getDataCode() != "-Select-") {


                        // Choosing a state reloads its cities. The serving city is preselected,
                        // and in edit mode the member's saved city is then chosen by label.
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
                        // codes. Any other city gets a ward list holding just the placeholder.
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
                        if (updateFlag) {
                            // Saved ward, slum and vasti names are matched against localityGrids
                            // by grid system code: "WARD_GS", "SLUM_GS" and "VASTI_GS".
                            if (updateIEDTO.getPerson().getPersonAddresses().get(0).getAddress().getLocalityGrid() != null) {

                                for (int i = 0; i < wardCompleteList.size(); i++) {
                                    for (GridDTO grid : localityGrids) {
                                        if (grid.getGridSystem().getCode().equalsIgnoreCase("WARD_GS")) {
                                            if (wardCompleteList.get(i).getName().equals(grid.getName())) {
                                                ward.setSelection(i, true);
                                                // The return stops at the first matching ward,
                                                // skipping the rest of the listener.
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

                    // A null grid code is treated as the placeholder. Choosing it clears the slum
                    // list and resets everything below the ward.
                    if (wardDto.getGridCode() != null) {

                        slumCompleteList.clear();
                        slumCompleteList.add(defaultDtoSelect);
                        List<GridDTO> temp = new ArrayList<GridDTO>();
                        temp = CoordinatorOps.getSlumOfAWard(wardDto.getGridCode());
                        for (GridDTO tempDTO : temp) {

                            slumCompleteList.add(tempDTO);
                        }
                        slumAdapter = new MemberGridAdapter(AddMember.this, R.layout.spinner_item, slumCompleteList);
                        slumAdapter.setDropDownViewResource(R.layout.custom_spinner);
                        slum.setAdapter(slumAdapter);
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

                    // The same rule applies here: a real slum loads its vastis, and the
                    // placeholder clears them.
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
                        if (updateFlag) {
                            for (int i = 0; i < vastiCompleteList.size(); i++) {

                                for (GridDTO grid : localityGrids) {
                                    if (grid.getGridSystem().getCode().equalsIgnoreCase("VASTI_GS")) {
                                        if (vastiCompleteList.get(i).getName().equals(grid.getName())) {
                                            // Unlike the ward and slum restores, this selection is
                                            // not animated. The first match ends the listener.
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

                    // Picking a working ward resets pockets to just the placeholder, then reloads
                    // the prabhags of that ward. Selecting the placeholder ward changes nothing
                    // here.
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

                    // A real prabhag replaces the pocket list with its own pockets, after the
                    // placeholder.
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
                    // The selected pocket is added to updatedGrids only when it has an id and no
                    // entry with the same id is already there. The placeholder, with no id, is
                    // skipped. The summary is the names joined by commas, for example
                    // "North,East".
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
                                updatedGrids = new ArrayList<GridDTO>();
                            }
                            if (flag == 0) {
                                updatedGrids.add(pocketDTO);
                            }
                        }
                    }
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
                    // The dialog lists every chosen pocket. Each row is a map whose "name" key
                    // holds the GridDTO and whose "image" key holds the remove drawable id as a
                    // string.
                    pocketsList = buildData();
                    View layout = getLayoutInflater().inflate(
                            R.layout.map_list_view, null);
                    ListView mapListView = (ListView) layout.findViewById(R.id.mapListView);
                    Dialog dialog = new Dialog(AddMember.this);
                    ArrayList<Map<String, Object>> pocketsConsider = pocketsList;
                    pocketsAdapter = new PocketsAdapter(AddMember.this, AddMember.this, pocketsConsider);
                    mapListView.setAdapter(pocketsAdapter);
                    // The summary text is rebuilt from the same list before the dialog opens.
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

            // The listeners for the dynamic rows are created first, because the add-button methods
            // called next use them.
            addStatusButtonClickListener = new AddStatusButtonClickListener(AddMember.this, dynamicStatusLayout, addStatusClick, manager);
            identificationButtonClickListner = new AddIdentificationButtonClickListner(AddMember.this, dynamicIdentificationLayout, addClick, extras);
            skillButtonClickListner = new AddSkillButtonClickListner(AddMember.this, dynamicSkill, addSkill);
            workTypeButtonClickListner = new AddWorkTypeButtonClickListner(AddMember.this, dynamicWorktype, addWork, manager);
            assetButtonClickListener = new AddAssetButtonClickListener(AddMember.this, dynamicAssets, addAssetClick, manager);
            familyMemberClickLisetner = new AddFamilyMemberClickLisetner(AddMember.this, dynamicFamily, addFamilyClick, manager);
            productivityButtonClickListener = new AddProductivityButtonClickListener(AddMember.this, dynamicProductivity, addProductivity, manager);
            addStatusButtonClicked();
            addIdentificationButtonClicked();
            addSkillsButtonClicked();
            addWorkTypeButtonClicked();
            assestButtonClicked();
            familyButtonClicked();
            addProductivityButtonClicked();

            // The status add button stays hidden.
            addStatus.setVisibility(View.GONE);

            // Preselect the working status
            for (int i = 0; i < workStatusList.size(); i++) {
                if (workStatusList.get(i).getDataCode().equals("MEMBER_WORK_STATUS.WORKING")) {
                    firstWorkStatusSpinner.setSelection(i);
                }
            }

            Calendar c1 = Calendar.getInstance();
            // The first join date defaults to today, written as a two-digit day, a two-digit month
            // and a four-digit year, separated by slashes.
            SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate1 = df1.format(c1.getTime());
            firstDoj.setText(formattedDate1);

            // Hide the section percentages
            statusPercentage.setVisibility(View.GONE);
            personalPercentage.setVisibility(View.GONE);
            locationPercentage.setVisibility(View.GONE);
            identificationPercentage.setVisibility(View.GONE);
            financialPercentage.setVisibility(View.GONE);
            professionalPercentage.setVisibility(View.GONE);
            commentsPercentage.setVisibility(View.GONE);
            familyPercentage.setVisibility(View.GONE);

            personalPercentage.setVisibility(View.GONE);

            // The age-as-on date stays disabled until an age is typed.
            imageAad.setEnabled(false);
            imageAad.setClickable(false);
            ageAsDate.setEnabled(false);

            {
                // The edit-mode fields are set before updateMemberRecord, because the cascading
                // location listeners read updateFlag, updateIEDTO and localityGrids when the
                // spinners change.
                if (extras != null) {
                    aliasId = extras.getAliasId();
                    updateIEDTO = extras.getiE();
                    updateId = extras.getId();
                    notes = extras.getNotes();
                    updateFlag = true;
                    updateRecord = true;
                    updateMemberRecord(extras);

                } else {
                    // For a new member, the spinners below country are reset to their
                    // placeholders.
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
                    // A date of birth and an age are exclusive. A non-empty date of birth disables
                    // the age fields, strikes through their labels and shows the clear button.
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
                    // Emptying the age re-enables the date of birth and clears the age-as-on date.
                    // Any age text disables the date of birth and stamps today as the age-as-on
                    // date.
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

            // Clearing the date of birth lets an age be entered again. The age-as-on date stays
            // disabled until an age is typed.
            clearDOB.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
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
}
