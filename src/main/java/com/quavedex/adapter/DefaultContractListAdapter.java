/*
 * Shows the keys of a map of texts to integers as plain list labels and uses each key's mapped
 * integer as that row's item id. Each call copies the map's keys or values into a new list and
 * indexes it by position. Position i therefore pairs key i with value i only while both views
 * iterate the unchanged map in the same order.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.MLTextDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultContractListAdapter extends BaseAdapter {
	private Context context;
	 private Map<MLTextDTO, Integer> values;
public DefaultContractListAdapter(Context context, Map<MLTextDTO, Integer> values) {
		 // A null map is replaced by an empty one, so the adapter then shows no rows instead of
		 // failing.
		 if(values == null)
			 values = new HashMap<MLTextDTO, Integer>();
		 this.context = context;
		 this.values = values;
	}
	 
	@Override
	public int getCount() {
		return values.size();  
		
	}

	@Override
	public MLTextDTO getItem(int position) {
		 // The keys are copied on every call, so a lookup costs time in proportion to the map
		 // size.
		 List<MLTextDTO> l = new ArrayList<MLTextDTO>(values.keySet());
		
		return l.get(position);
	}

	@Override
	public long getItemId(int position) {
		 List<Integer> l = new ArrayList<Integer>(values.values());
		// The Integer is unboxed to long, so a null value in the map would throw here.
		return l.get(position);
	}
	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {  
		List<MLTextDTO> list = new ArrayList<MLTextDTO>();  
		 list.addAll(values.keySet());
		
		 // A new 25sp label is made on every call and convertView is ignored.
		 TextView label = new TextView(context);
		 label.setTextColor(Color.BLACK); 
		 label.setText((list.get(position)).getText());
		
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		 label.setPadding(20, 5, 0, 0);
		 return label;  	
		 }	
}
