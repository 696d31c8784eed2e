/*
 * Backs a list of contract rows, each showing the contract and customer names and a checkbox that
 * toggles the entity's selected flag. getView inflates a row only when none is recycled and stores
 * a holder in the row's tag. The checkbox's tag is pointed at the current entity on every bind, so
 * one click listener per inflated row always updates whichever entity the row shows.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavedex.coordinator.R;
import com.quavedex.workallocation.ContractWorkEntity;

import java.util.List;

public class ContractCBListAdapter extends BaseAdapter{

	TextView contractName;
	TextView customerName;
	TextView location;
	TextView teamAllocated;
	TextView members;
	Activity activity;
	CheckBox chkBox;
	public List<ContractWorkEntity> list;

	public ContractCBListAdapter(Activity activity,List<ContractWorkEntity> list) {
		this.activity=activity;
		this.list=list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// This fresh holder is only used for newly inflated rows; a recycled row replaces it with
		// the holder in its tag.
		ViewHolder holder=new ViewHolder();
		LayoutInflater layoutInflater= activity.getLayoutInflater();
		if(view==null){
			view=layoutInflater.inflate(R.layout.work_contract_row, null);
			holder.contractName=(TextView) view.findViewById(R.id.contractName);
			holder.customerName=(TextView) view.findViewById(R.id.customerName);
			holder.chkBox=(CheckBox) view.findViewById(R.id.checkBoxItem);
			view.setTag(holder);

			// keep the entity's selection in sync with its checkbox
			holder.chkBox.setOnClickListener( new View.OnClickListener() {  
				public void onClick(View v) {  
					CheckBox c = (CheckBox) v ;  
					ContractWorkEntity cust = (ContractWorkEntity) c.getTag();  
					cust.setSelected(c.isChecked());  
				}  
			});  

		}
		else {
			holder=(ViewHolder) view.getTag();
		}
		ContractWorkEntity entity = list.get(position);

		if(entity.getContractName()!=null){
			holder.contractName.setText(entity.getContractName());
		}
		if(entity.getCustomerName()!=null){
			holder.customerName.setText(entity.getCustomerName());
		}

		// setChecked does not fire the click listener, so restoring the stored state here does not
		// change the entity.
		holder.chkBox.setChecked(entity.getSelected());
		// The tag must be updated on every bind; otherwise a click would change the entity that
		// last used this row.
		holder.chkBox.setTag(entity);

		return view;
	}

	private class ViewHolder {
		TextView contractName,customerName;
		CheckBox chkBox;
	}

	
}
