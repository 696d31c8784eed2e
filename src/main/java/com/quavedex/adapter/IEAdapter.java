/*
 * Shows entries as spinner labels holding the first name from each entry's person profile. There
 * is no placeholder, so count and getItem come from ArrayAdapter over the same list. Both the
 * closed and dropdown views are new black 20sp TextViews.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.IEDTO;

import java.util.List;

public class IEAdapter extends ArrayAdapter<IEDTO>{

	private Context context;
	private List<IEDTO> values;

	public IEAdapter(Context context, int textViewResourceId, List<IEDTO> values) {
		 super(context, textViewResourceId, values);
		 this.context = context;
		 this.values = values;
	}
	
	 @Override public View getView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);  
		 label.setTextColor(Color.BLACK);
		 // Reads through person and profile, so both must be non-null for every entry or the bind
		 // throws.
		 label.setText(values.get(position).getPerson().getPersonProfile().getFirstName());
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); 
		 label.setPadding(10, 0, 0, 0);
		 
		 return label;  	
		 }	
	
	 /**
	  * The open dropdown uses the same first-name text and styling as getView.
	  */
	 @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);  
		 label.setTextColor(Color.BLACK);
		 label.setText(values.get(position).getPerson().getPersonProfile().getFirstName());
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); 
		 label.setPadding(10, 0, 0, 0);
		 return label;  
		 }		
}
