/*
 * Feeds a spinner with tenant reference data labels. It puts a placeholder row at index 0 of the
 * caller's list, so spinner positions and list indexes match. getItem maps that row to null, so
 * position 0 means nothing has been chosen. Both the closed view and the drop-down view draw each
 * row's label as a new black 20sp TextView.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.TenantRefDataDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for tenant reference data. Index 0 always holds a "-Select-" placeholder.
 */
public class TRDListAdapter extends ArrayAdapter<TenantRefDataDTO>{

	private Context context;
	private List<TenantRefDataDTO> values;

	public TRDListAdapter(Context context, int textViewResourceId, List<TenantRefDataDTO> values) {
		 super(context, textViewResourceId, values);
		 if(values == null) 
			 values = new ArrayList<TenantRefDataDTO>();
		 TenantRefDataDTO dItem = new TenantRefDataDTO();
		 dItem.setDataCode("-Select-");
		 dItem.setLabel("-Select-");
		 // The placeholder goes into the caller's list itself: [A, B] becomes [-Select-, A, B],
		 // getCount gives 3 and getItem(2) returns B. A list passed to a second adapter gains a
		 // second placeholder.
		 values.add(0, dItem);
		 this.context = context;
		 this.values = values;
		
	}
	

	@Override
	public int getCount() {
		return values.size();  
	}

	@Override
	public TenantRefDataDTO getItem(int position) {
		if(position==0)
			return null;
		else
			return values.get(position);
	}
	
	 @Override public View getView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);  
		 label.setTextColor(Color.BLACK);
		 label.setText(values.get(position).getLabel());
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);  
		 label.setPadding(10, 0, 0, 0);
		 
		 return label;  	
		 }	

	 @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);
		 label.setTextColor(Color.BLACK);
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		 label.setText(values.get(position).getLabel());
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); 
		 label.setPadding(10, 0, 0, 0);
		 return label;  
		 }		
}
