/*
 * Feeds a spinner of grids. It puts a "-Select-" placeholder at index 0 of the given list and has
 * getItem return null for that position. Both the closed view and the dropdown draw a new black
 * 20sp TextView with the grid's name.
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

import java.util.ArrayList;
import java.util.List;

public class GridListAdapter extends ArrayAdapter<GridDTO>{

	private Context context;
	private List<GridDTO> values;

	public GridListAdapter(Context context, int textViewResourceId, List<GridDTO> values) {
		 super(context, textViewResourceId, values);
		 if(values == null)
			 values = new ArrayList<GridDTO>();
		 // Name and code are both "-Select-" so the placeholder shows that text and has a non-null
		 // code.
		 GridDTO dItem = new GridDTO();
		 dItem.setName("-Select-");
		 dItem.setGridCode("-Select-");
		 // The caller's list gains this entry, so four grids give a count of five.
		 values.add(0, dItem);
		 this.context = context;
		 this.values = values;
		
	}
	
	 
	@Override
	public int getCount() {
		return values.size();  
	}

	@Override
	public GridDTO getItem(int position) {
		// Callers get null when the placeholder is chosen, never the placeholder itself.
		if(position==0)
			return null;
		else
			return values.get(position);
	}
	
	 @Override public View getView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);  
		 label.setTextColor(Color.BLACK);
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); 
		 // A new label is built on each call and convertView is ignored.
		 label.setText(values.get(position).getName());
		 label.setPadding(10, 0, 0, 0);
		 
		 return label;  	
		 }	
	
	 @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {  
		 TextView label = new TextView(context);  
		 label.setTextColor(Color.BLACK);
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20); 
		label.setText(values.get(position).getName());
		 label.setPadding(10, 0, 0, 0);
		 return label;  
		 }		
}
