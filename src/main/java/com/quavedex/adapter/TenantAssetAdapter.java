/*
 * Feeds a spinner with tenant asset names. It puts a placeholder row at index 0 of the caller's
 * list, so spinner positions and list indexes match. getItem maps that row to null, so position 0
 * means no asset has been chosen. Both the closed view and the drop-down view draw each row's name
 * as a new black 20sp TextView.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for tenant assets. Index 0 always holds a "-Select-" placeholder.
 */
public class TenantAssetAdapter extends ArrayAdapter<TenantAssetMasterDTO>{

	private Context context;
	private List<TenantAssetMasterDTO> values;

	public TenantAssetAdapter(Context context, int textViewResourceId, List<TenantAssetMasterDTO> values) {
		 super(context, textViewResourceId, values);
		 if(values == null) 
			 values = new ArrayList<TenantAssetMasterDTO>();
		 TenantAssetMasterDTO dItem = new TenantAssetMasterDTO();
		 // The placeholder gets id 0, but getItem still returns null for position 0, so callers
		 // never read that id through it. Example: [A, B] becomes [-Select-, A, B], and getItem(1)
		 // returns A.
		 dItem.setId(0);
		 dItem.setName("-Select-");
		 values.add(0, dItem);
		 this.context = context;
		 this.values = values;
		
	}
	

	@Override
	public int getCount() {
		return values.size();  
	}

	@Override
	public TenantAssetMasterDTO getItem(int position) {
		if(position==0)
			return null;
		else
			return values.get(position);
	}
	
	 @Override public View getView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);  
		 label.setTextColor(Color.BLACK);
		 label.setText(values.get(position).getName());
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);  
		 label.setPadding(10, 0, 0, 0);
		 
		 return label;  	
		 }	

	 @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);
		 label.setTextColor(Color.BLACK);
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		 label.setText(values.get(position).getName());
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); 
		 label.setPadding(10, 0, 0, 0);
		 return label;  
		 }		
}
