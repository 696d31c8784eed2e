/*
 * Binds contract products to rows showing the trimmed product name and a label reading "View Team"
 * or "Assign Team". A row is inflated only when no recycled view is passed in. The two TextViews
 * are looked up again on every bind and kept in shared fields.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.coordinator.R;
import com.quavedex.workallocation.ContractProductEntity;

import java.util.List;

public class ContractProductListViewAdapter extends BaseAdapter{

	Activity activity;
	TextView productName,btn;
	public List<ContractProductEntity> list;

	public ContractProductListViewAdapter(Activity activity,List<ContractProductEntity> list) {
		this.activity=activity;
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater layoutInflater= activity.getLayoutInflater();

		if(view==null){
			view=layoutInflater.inflate(R.layout.contract_product_row, null);
		}
		// The lookups run on every call, so recycled and new rows both get the right widgets.
		productName=(TextView) view.findViewById(R.id.productName);
		btn=(TextView) view.findViewById(R.id.buttonTeam);

		String productName1  = list.get(position).getProductName();
		// The Boolean is unboxed by the if below, so getTeamAssigned must not return null.
		Boolean  assigned = list.get(position).getTeamAssigned();
		if(productName1!=null){
			productName.setText(productName1.trim());
		}
		// Only the label text changes; the same view serves both states.
		if(assigned)
			btn.setText("View Team");
		else
			btn.setText("Assign Team");
		
		return view;
	}
	
	

}
