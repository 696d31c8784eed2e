/*
 * Spinner adapter that shows each GridDTO name as black 20 sp text, in both the closed spinner and
 * the dropdown. Each call creates a new TextView and ignores convertView. The list kept here is
 * the one handed to ArrayAdapter, so a position indexes the same items the spinner counts.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.GridDTO;

import java.util.List;

public class MemberGridAdapter extends ArrayAdapter<GridDTO>{
	private Context context;
	private List<GridDTO> values;

	public MemberGridAdapter(Context context, int textViewResourceId, List<GridDTO> list) {
		super(context, textViewResourceId, list);
		this.context = context;
		this.values = list;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		label.setText(values.get(position).getName());

		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// Padding is in pixels: 10 on the left, none elsewhere.
		label.setPadding(10, 0, 0, 0);

		return label;
	}

	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		label.setText(values.get(position).getName());
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		label.setPadding(10, 0, 0, 0);

		return label;
	}
}
