/*
 * Backs a checklist of entries, each row showing a name and a checkbox tied to the entity's
 * selected flag. Rows are inflated only when none is recycled; the holder goes in the row's tag
 * and CustomUIDesign sizes the name text once at inflation. The checkbox tag is reset to the
 * current entity on every bind, so the single click listener always writes to whichever entity the
 * row now shows.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavedex.contract.IEEntity;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomUIDesign;

import java.util.List;

public class IEForContractAdapter extends BaseAdapter{

	Activity activity;
	public List<IEEntity> list;

	public IEForContractAdapter(Activity activity, List<IEEntity> list) {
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
	public View getView(int position, View view, ViewGroup parent) {
		// For recycled rows this new holder is discarded in favour of the one already in the tag.
		ViewHolder holder=new ViewHolder();
		LayoutInflater layoutInflater= activity.getLayoutInflater();
		if(view==null){
			view=layoutInflater.inflate(R.layout.ie_row_view, null);
			holder.ieName=(TextView) view.findViewById(R.id.ieName);
			// Runs only at inflation, so recycled rows keep the size already set.
			CustomUIDesign.setTextSize(new TextView[]{holder.ieName});
			holder.chkBox=(CheckBox) view.findViewById(R.id.checkBoxIE);
			view.setTag(holder);

			// keep the entity's selection in sync with its checkbox
			holder.chkBox.setOnClickListener( new View.OnClickListener() {  
				public void onClick(View v) {  
					CheckBox c = (CheckBox) v ;  
					IEEntity cust = (IEEntity) c.getTag();  
					cust.setSelected(c.isChecked());  
				}  
			});  

		}
		else {
			holder=(ViewHolder) view.getTag();
		}
		IEEntity entity = list.get(position);

		// A null name leaves the text unchanged.
		if(entity.getIeName()!=null){
			holder.ieName.setText(entity.getIeName());
		}
		// Restoring the checked state here does not fire the click listener, so the entity is not
		// changed by binding.
		holder.chkBox.setChecked(entity.isSelected());
		// Updating the tag on each bind keeps clicks aimed at the entity now shown in the row.
		holder.chkBox.setTag(entity);

		return view;
	}

	
	@Override
	public long getItemId(int position) {
		return 0;
	}

	
	private class ViewHolder {
		TextView ieName;
		CheckBox chkBox;
	}


}
