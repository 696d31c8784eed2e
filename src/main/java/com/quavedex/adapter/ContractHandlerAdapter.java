/*
 * Feeds a spinner of contract handlers and puts an empty placeholder entry at index 0 of the list
 * it is given, so the caller's list grows by one. Every position, including 0, is drawn as a new
 * black TextView showing either "--SELECT--" or the handler's notes. getItem returns null for
 * position 0, so callers can treat the placeholder as "nothing chosen". Labels are 25sp on tablets
 * and 18sp on other devices.
 */
package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class ContractHandlerAdapter extends ArrayAdapter<ContractHandlerDTO>{

	/**
	 * Font size in sp for both the closed and the dropdown label; the constructor lowers it to 18
	 * on non-tablets.
	 */
	int labelTextSize=25;
	private Context context;
	private List<ContractHandlerDTO> values;
	private List<PersonDTO> persons;
	public ContractHandlerAdapter(Context context, int textViewResourceId, List<ContractHandlerDTO> values,List<PersonDTO> persons) {
		 super(context, textViewResourceId, values);
		 if(values == null)
			 values = new ArrayList<ContractHandlerDTO>();
		 // empty placeholder entry, shown as "--SELECT--"
		 ContractHandlerDTO dItem = new ContractHandlerDTO();
		 // Inserted before the real entries, so three handlers give a count of four and handler i
		 // sits at position i+1.
		 values.add(0, dItem);
		 this.context = context;
		 this.values = values;
		 this.persons= persons; 
		 if(!AppConstants.isTablet(context))
			labelTextSize=18;
		
	}
	
	 
	@Override
	public int getCount() {
		return values.size();  
	}

	@Override
	public ContractHandlerDTO getItem(int position) {
		// Position 0 is the placeholder, so null here means no handler has been chosen.
		if(position==0)
			return null;
		else
			return values.get(position);
	}
	
	
	 @Override public View getView(int position, View convertView, ViewGroup parent) {
		 TextView label = new TextView(context);
		 label.setTextColor(Color.BLACK); 
		
		 // An entry with a null id is labelled "--SELECT--"; any other entry shows its handler's
		 // notes, so getHandler must be non-null there.
		 if(values.get(position).getId()== null)
			 label.setText("--SELECT--"); 
		 else
			label.setText(values.get(position).getHandler().getNotes()); 
		 
		 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize); 
			label.setPadding(10, 0, 0, 0);
		 return label;	 
	 }	
	
	 /**
	  * Builds a fresh label for the open dropdown with the same text and size rules as getView.
	  */
	 @Override public View getDropDownView(int position, View convertView, ViewGroup parent) {
		
			 TextView label = new TextView(context);
			 label.setTextColor(Color.BLACK);
			 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);
			 if(values.get(position).getId()== null)
				 label.setText("--SELECT--"); 
			 else
				 label.setText(values.get(position).getHandler().getNotes());
			 label.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize); 
			 label.setPadding(10, 0, 0, 0);
		 return label;
	 }
	 

}
