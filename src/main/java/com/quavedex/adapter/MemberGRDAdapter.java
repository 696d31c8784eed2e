/*
 * Spinner adapter that shows each GlobalRefDataDTO label as black 20 sp text, both in the closed
 * spinner and in its dropdown. Each call builds a new TextView and ignores convertView. It reads
 * from the same list that backs the ArrayAdapter, so a position indexes the items the spinner
 * counts.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;

import java.util.List;

public class MemberGRDAdapter extends ArrayAdapter<GlobalRefDataDTO>{
	private Context context;
	private List<GlobalRefDataDTO> values;

	public MemberGRDAdapter(Context context, int text, List<GlobalRefDataDTO> list) {
		super(context, text, list);
		this.context = context;
		this.values = list;

	}

	public View getView(int position, View convertView, ViewGroup parent) {

		TextView view = new TextView(context);
		view.setTextColor(Color.BLACK);
		view.setText(values.get(position).getLabel());

		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

		// setPadding takes pixels, so this is 10 pixels on the left only.
		view.setPadding(10, 0, 0, 0);

		return view;
	}

	@Override
	//Method called to show dropdown list
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		//Set a TextView to display
		  TextView view = new TextView(context);
		view.setTextColor(Color.BLACK);
		view.setText(values.get(position).getLabel());
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		view.setPadding(10, 0, 0, 0);
		return view;
	}
}
