/*
 * Dialog fragment that shows an optional icon above one line per map entry, each with a bold
 * title. setParameters must run before the dialog is created. The map and icon id are saved to and
 * restored from the instance state, so the dialog survives recreation.
 */
package com.minovan.baseapplibrary.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minovan.baseapplibrary.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CustomDialog extends DialogFragment {
    Map<Integer, AboutEntity> contentMap;
    Activity activity;
    Context context;
    int iconId;


    public void setParameters(Map<Integer, AboutEntity> contentMap, int iconId) {
        this.contentMap = contentMap;
        this.iconId = iconId;
        this.context = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        if (savedInstanceState != null) {
            // A restored bundle overrides whatever setParameters supplied; the saved map is read
            // back as a HashMap.
            contentMap = (HashMap<Integer, AboutEntity>) savedInstanceState.getSerializable("contentMap");
            iconId = savedInstanceState.getInt("iconId");

        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.quavedex_dialog);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // Icon id 0 means no icon; the layout's image view is then left as inflated.
        if (iconId != 0) {
            ImageView image = (ImageView) dialog.findViewById(R.id.imageView);
            image.setImageResource(iconId);
        }
        LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.contentLayout);
        StyleSpan b = new StyleSpan(Typeface.BOLD);
        int noOfItems = contentMap.size();
        System.out.println("!!!!!!!!!!!!!!!!!!!!!noOfItems = " + noOfItems);

        // Keys are looked up as 1 through the map's size, so entries must be keyed 1 to n in
        // display order.
        for (int i = 0; i < noOfItems; i++) {
            AboutEntity entity = contentMap.get(new Integer(i+1));
            System.out.println(entity.getTitle() + "         " + entity.getValue());
            String plainTxt = entity.getTitle() + " - " + entity.getValue();
            SpannableString contentSpan = new SpannableString(plainTxt);
            // Only the title part is bold: for title "Name" and value "X" the text "Name - X" has
            // its first four characters bold.
            contentSpan.setSpan(b, 0, entity.getTitle().length(), 0);
            TextView contentTextView = new TextView(activity);
            // Views get ids 100, 101 and so on, in display order.
            contentTextView.setId(i + 100);
            contentTextView.setPadding(10, 10, 5, 0);
            contentTextView.setText(contentSpan);
            contentTextView.setTextColor(Color.BLACK);
            contentLayout.addView(contentTextView);

        }

        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map is stored as Serializable, so its entries must be serializable too.
        outState.putSerializable("contentMap", (Serializable) contentMap);
        outState.putInt("iconId", iconId);
    }
}
