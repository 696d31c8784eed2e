/*
 * Shows contract versions, one row per map holding "version", "contractEffFrom", "contractEffTo"
 * and "contractStatus" String values. getView inflates a row only when no recycled one is given
 * and keeps its four widgets in a static holder stored in the row's tag. Each bind draws a round
 * text badge for the version, coloured by the row's position, and sets the date and status texts.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavedex.contract.MyColorGenerator;
import com.quavedex.contract.MyTextDrawable;
import com.quavedex.coordinator.R;

import java.util.HashMap;
import java.util.List;

public class ContractVersionAdapter extends BaseAdapter {
	
	Activity activity;
	/**
	 * Fetched once in the constructor from the activity, so the adapter must be built while the
	 * activity is available.
	 */
	LayoutInflater layoutInflater;
	/**
	 * Every value read from these maps is cast to String, so another type under those keys throws
	 * ClassCastException.
	 */
	List<HashMap<String,Object>> contractVersionList;
	
	public ContractVersionAdapter(Activity activity,List<HashMap<String,Object>> contractVersionList) {
		this.activity = activity;
		this.contractVersionList = contractVersionList;
		layoutInflater= activity.getLayoutInflater();
	}
	
	public int getCount() {
		return contractVersionList.size();
	}

	public Object getItem(int position) {
		return contractVersionList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if(view==null){
			view = layoutInflater.inflate(R.layout.activity_contract_version_item,null);
			holder = new ViewHolder();
			holder.versionIdImageView = (ImageView)view.findViewById(R.id.versionId);
			holder.EffFromTextView = (TextView)view.findViewById(R.id.EffFrom);
			holder.EffToTextView = (TextView)view.findViewById(R.id.EffTo);
			holder.Status = (TextView)view.findViewById(R.id.status);
			// The holder spares later binds the findViewById calls on recycled rows.
			view.setTag(holder);
		}
		else{
			holder = (ViewHolder) view.getTag();
		}
		
		 final HashMap<String, Object> item = contractVersionList.get(position);
		 
		 
		 String versionString = (String)item.get("version");
		 
		 // round badge with the version text, coloured by position
		 int color1 = MyColorGenerator.MATERIAL.getColor(position);	    
		 // A new drawable is built on every bind, even for recycled rows.
		 MyTextDrawable drawable = MyTextDrawable.builder().buildRound(versionString,color1); 
		
		 holder.versionIdImageView.setImageDrawable(drawable);
		 
		 holder.EffFromTextView.setText((String)item.get("contractEffFrom"));
		 holder.EffToTextView.setText((String)item.get("contractEffTo"));
		 holder.Status.setText((String)item.get("contractStatus"));
		
		return view;
	}
	
	/**
	 * Static, so holders keep no reference to the adapter.
	 */
	static class ViewHolder {  
		ImageView versionIdImageView;
		TextView EffFromTextView;
		TextView EffToTextView;
		TextView Status;
  
}

}
