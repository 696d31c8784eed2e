/*
 * Sets the captions of the member entry screen from labels looked up by key. It resolves
 * thirty-seven text views from the activity's current layout, builds one LanguageConstants from
 * the activity, and gives each view the label for its app.crm.member key. Six views are section
 * headings: personal, location, identification, financial, professional and comments. The rest
 * caption single fields within those sections. No state is kept between calls, so the labels are
 * fetched anew each time the method runs.
 */
package com.quavedex.labels;

import android.app.Activity;
import android.widget.TextView;

import com.minovan.baseapplibrary.LanguageConstants;
import com.quavedex.coordinator.R;

public class AddMemberLabels {

    /**
     * The activity's content view must already hold every id below. findViewById returns null for
     * a missing id, and its setText call would then throw a NullPointerException. A view of
     * another type fails the TextView cast.
     */
    public static void setLabelsForActivity(final Activity activity){

        // When adding a caption, declare its view here and give it a setText call below. A view
        // declared here without a setText keeps whatever text the layout gave it.
        TextView personalTopTextView1 = (TextView) activity.findViewById(R.id.personalTopTextView1),
                locationTopTextView1 = (TextView) activity.findViewById(R.id.locationTopTextView1),
                identificationTopTextView1 = (TextView) activity.findViewById(R.id.identificationTopTextView1),
                financialTopTextView1 = (TextView) activity.findViewById(R.id.financialTopTextView1),
                professionalTopTextView1 = (TextView) activity.findViewById(R.id.professionalTopTextView1),
                commentsTopTextView1 = (TextView) activity.findViewById(R.id.commentsTopTextView1),
                memberId = (TextView) activity.findViewById(R.id.memberId),
                memberName = (TextView) activity.findViewById(R.id.memberName),
                mobile = (TextView) activity.findViewById(R.id.mobile),
                gender = (TextView) activity.findViewById(R.id.gender),
                caste = (TextView) activity.findViewById(R.id.caste),
                dob = (TextView) activity.findViewById(R.id.dob),
                age = (TextView) activity.findViewById(R.id.age),
                ageAsOnDate = (TextView) activity.findViewById(R.id.ageAsOnDate),
                memberLifeStatus = (TextView) activity.findViewById(R.id.memberLifeStatus),
                bloodGroup = (TextView) activity.findViewById(R.id.bloodGroup),
                address = (TextView) activity.findViewById(R.id.address),
                pinCode = (TextView) activity.findViewById(R.id.pinCode),
                countryTextView = (TextView) activity.findViewById(R.id.countryTextView),
                stateTextView = (TextView) activity.findViewById(R.id.stateTextView),
                cityTextView = (TextView) activity.findViewById(R.id.cityTextView),
                residingWard = (TextView) activity.findViewById(R.id.residingWard),
                slumName = (TextView) activity.findViewById(R.id.slumName),
                residingVasti = (TextView) activity.findViewById(R.id.residingVasti),
                accountName = (TextView) activity.findViewById(R.id.accountName),
                accountNumber = (TextView) activity.findViewById(R.id.accountNumber),
                bankName = (TextView) activity.findViewById(R.id.bankName),
                branchName = (TextView) activity.findViewById(R.id.branchName),
                branchCode = (TextView) activity.findViewById(R.id.branchCode),
                skill = (TextView) activity.findViewById(R.id.skill),
                proficiencyLevel = (TextView) activity.findViewById(R.id.proficiencyLevel),
                experienceTextView = (TextView) activity.findViewById(R.id.experienceTextView),
                experienceUOMYears = (TextView) activity.findViewById(R.id.experienceUOMYears),
                experienceUOMMonths = (TextView) activity.findViewById(R.id.experienceUOMMonths),
                workType = (TextView) activity.findViewById(R.id.workType),
                workTypeFrom = (TextView) activity.findViewById(R.id.workTypeFrom),
                workTypeTo = (TextView) activity.findViewById(R.id.workTypeTo);

        // Created fresh on each call from the activity and shared by all thirty-seven lookups
        // below.
        LanguageConstants labels = new LanguageConstants(activity);

        // The section headings come first. Their order relative to the field captions does not
        // matter, since each setText touches only its own view.
        personalTopTextView1.setText(labels.getLabel("app.crm.member.personalDetails"));
        locationTopTextView1.setText(labels.getLabel("app.crm.member.locationDetails"));
        identificationTopTextView1.setText(labels.getLabel("app.crm.member.identificationDetails"));
        financialTopTextView1.setText(labels.getLabel("app.crm.member.financialDetails"));
        professionalTopTextView1.setText(labels.getLabel("app.crm.member.professionalDetails"));
        commentsTopTextView1.setText(labels.getLabel("app.crm.member.comments"));
        // These are the field captions for the personal section. Key and view names differ in
        // places: dob takes dateOfBirth and memberLifeStatus takes lifeStatus. Match captions by
        // the key string, not by the variable name.
        memberId.setText(labels.getLabel("app.crm.member.memberId"));
        memberName.setText(labels.getLabel("app.crm.member.name"));
        mobile.setText(labels.getLabel("app.crm.member.mobile"));
        gender.setText(labels.getLabel("app.crm.member.gender"));
        caste.setText(labels.getLabel("app.crm.member.caste"));
        dob.setText(labels.getLabel("app.crm.member.dateOfBirth"));
        age.setText(labels.getLabel("app.crm.member.age"));
        ageAsOnDate.setText(labels.getLabel("app.crm.member.ageAsOnDate"));
        memberLifeStatus.setText(labels.getLabel("app.crm.member.lifeStatus"));
        bloodGroup.setText(labels.getLabel("app.crm.member.bloodGroup"));
        // These are the location captions. The three residence views map to the shorter keys ward,
        // slum and vasti.
        address.setText(labels.getLabel("app.crm.member.address"));
        pinCode.setText(labels.getLabel("app.crm.member.pincode"));
        countryTextView.setText(labels.getLabel("app.crm.member.country"));
        stateTextView.setText(labels.getLabel("app.crm.member.state"));
        cityTextView.setText(labels.getLabel("app.crm.member.city"));
        residingWard.setText(labels.getLabel("app.crm.member.ward"));
        slumName.setText(labels.getLabel("app.crm.member.slum"));
        residingVasti.setText(labels.getLabel("app.crm.member.vasti"));
        // Bank account captions for the financial section.
        accountName.setText(labels.getLabel("app.crm.member.accountName"));
        accountNumber.setText(labels.getLabel("app.crm.member.accountNumber"));
        bankName.setText(labels.getLabel("app.crm.member.bankName"));
        branchName.setText(labels.getLabel("app.crm.member.branchName"));
        branchCode.setText(labels.getLabel("app.crm.member.branchCode"));
        // Professional captions, starting with skill and proficiency level.
        skill.setText(labels.getLabel("app.crm.member.skill"));
        proficiencyLevel.setText(labels.getLabel("app.crm.member.proficiencyLevel"));
        experienceTextView.setText(labels.getLabel("app.crm.member.experience"));
        // The two unit views caption the years part and the months part of the experience value,
        // using the keys years and months.
        experienceUOMYears.setText(labels.getLabel("app.crm.member.years"));
        experienceUOMMonths.setText(labels.getLabel("app.crm.member.months"));
        // workTypeFrom and workTypeTo take the keys workFrom and workTo.
        workType.setText(labels.getLabel("app.crm.member.workType"));
        workTypeFrom.setText(labels.getLabel("app.crm.member.workFrom"));
        workTypeTo.setText(labels.getLabel("app.crm.member.workTo"));


    }

}
