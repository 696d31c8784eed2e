/*
 * Shows each string as a new black 20sp TextView with 10 pixels of left padding, both in the
 * closed view and in the drop-down, ignoring convertView.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * This adapter class shows its string values as plain black text views,
 * both in the view and in the drop-down list.
 */
public class CommonAdapter extends ArrayAdapter<String>
{
	private Context context;
	/**
	 * The same list given to the ArrayAdapter parent, read directly by position.
	 */
	private List<String> values;

	public CommonAdapter(Context context, int textViewResourceId,
			List<String> objects)
	{
		super(context, textViewResourceId, objects);
		this.context = context;
		this.values = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new view on each call means the layout from textViewResourceId is not used for display
		// here.
		TextView v = new TextView(context);
		v.setTextColor(Color.BLACK);
		v.setText(values.get(position));
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
		v.setPadding(10, 0, 0, 0);

		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent)
	{
		TextView v = new TextView(context);
		v.setTextColor(Color.BLACK);
		v.setText(values.get(position));
		v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
		v.setPadding(10, 0, 0, 0);

		return v;
	}
}
