/*
 * Collects an activity, a map of AboutEntity content and an icon id, then show() hands the map and
 * icon to a new CustomDialog shown through the activity's fragment manager under the tag
 * "custom_dialog". The icon defaults to 0, and contentMap stays null unless setContentMap runs
 * first.
 */
package com.minovan.baseapplibrary;

import android.app.Activity;

import com.minovan.baseapplibrary.utils.AboutEntity;
import com.minovan.baseapplibrary.utils.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class DialogClass {
    private Activity activity;
    private Map<Integer, AboutEntity> contentMap;
    private int iconId;

    public DialogClass(Activity activity) {
        this.activity = activity;
        iconId = 0;
    }

    public void setContentMap(HashMap<Integer, AboutEntity> contentMap) {
        this.contentMap = contentMap;
    }

    public void setIcon(int iconId) {
        this.iconId = iconId;
    }

    public void show() {
        CustomDialog cdd = new CustomDialog();
        cdd.setParameters(contentMap, iconId);
        cdd.show(activity.getFragmentManager(), "custom_dialog");
    }
}
