/*
 * Captions the member filter screen. It fetches eleven text views from the activity's current
 * layout and sets each one to a label from a LanguageConstants built on the activity, using keys
 * under app.crm.member.filter. The fields are a subset of the member entry captions: id, name,
 * gender, blood group, pincode, ward, bank and branch, skill, experience and work type.
 */
package com.quavedex.labels;

import android.app.Activity;
import android.widget.TextView;

import com.minovan.baseapplibrary.LanguageConstants;
import com.quavedex.coordinator.R;

public class MemberFilterLabels {

    /**
     * The activity's content view must contain all eleven ids before this runs. A missing id makes
     * findViewById return null, and the matching setText below then throws a NullPointerException.
     */
    public static void setLabelsForActivity(final Activity activity){


        TextView idFilterText = (TextView) activity.findViewById(R.id.idFilterText),
                nameFilterText = (TextView) activity.findViewById(R.id.nameFilterText),
                filterGender = (TextView) activity.findViewById(R.id.filterGender),
                filterBloodGroup = (TextView) activity.findViewById(R.id.filterBloodGroup),
                filterPinCode = (TextView) activity.findViewById(R.id.filterPinCode),
                filterResidingWard = (TextView) activity.findViewById(R.id.filterResidingWard),
                filterBankName = (TextView) activity.findViewById(R.id.filterBankName),
                filterBranchName = (TextView) activity.findViewById(R.id.filterBranchName),
                filterSkill = (TextView) activity.findViewById(R.id.filterSkill),
                filterExperience = (TextView) activity.findViewById(R.id.filterExperience),
                filterWorkType = (TextView) activity.findViewById(R.id.filterWorkType);


        LanguageConstants labels = new LanguageConstants(activity);

        // Each view is set independently. To add a filter caption, declare its view above and add
        // one line here with its key.
        idFilterText.setText(labels.getLabel("app.crm.member.filter.id"));
        nameFilterText.setText(labels.getLabel("app.crm.member.filter.name"));
        filterGender.setText(labels.getLabel("app.crm.member.filter.gender"));
        filterBloodGroup.setText(labels.getLabel("app.crm.member.filter.bloodGroup"));
        filterPinCode.setText(labels.getLabel("app.crm.member.filter.pincode"));
        filterResidingWard.setText(labels.getLabel("app.crm.member.filter.ward"));
        filterBankName.setText(labels.getLabel("app.crm.member.filter.bankName"));
        filterBranchName.setText(labels.getLabel("app.crm.member.filter.branchName"));
        filterSkill.setText(labels.getLabel("app.crm.member.filter.skill"));
        filterExperience.setText(labels.getLabel("app.crm.member.filter.experience"));
        filterWorkType.setText(labels.getLabel("app.crm.member.filter.workType"));


    }

}
