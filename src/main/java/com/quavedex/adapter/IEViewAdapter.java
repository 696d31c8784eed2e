/*
 * Shows a list of IEEntity rows, each with a name and a delete button, and removes an entity from
 * the shared list when its button is pressed. getView inflates a row once and stores its views in
 * a ViewHolder tag. On every bind it puts the current entity on the delete button, so the click
 * handler removes the entity the row shows now, not the one it showed when inflated.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quavedex.contract.IEEntity;
import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomUIDesign;

import java.util.List;

public class IEViewAdapter extends BaseAdapter {

	/**
	 * Public and shared with the caller, so a deletion in the click handler changes the caller's
	 * list too.
	 */
	public List<IEEntity> list;
	Activity activity;

	public IEViewAdapter(Activity activity, List<IEEntity> list) {
		super();
		this.activity = activity;
		this.list = list;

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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		LayoutInflater inflater = activity.getLayoutInflater();
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ie_edit_row, null);
			holder.ieName = (TextView) convertView.findViewById(R.id.ieName);
			CustomUIDesign.setTextSize(new TextView[] { holder.ieName });
			holder.deleteBtn = (ImageButton) convertView.findViewById(R.id.imageButton);
			convertView.setTag(holder);
			
			holder.deleteBtn.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// The button's tag holds the entity of the row it currently shows
							list.remove(v.getTag());
							notifyDataSetChanged();

						}

					});
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Lets fill the data in columns

		IEEntity obj = list.get(position);

		if (obj.getIeName() != null) {
			holder.ieName.setText(obj.getIeName());
		}
		// This must run on every bind, recycled or not, because the click listener is attached
		// only when the row is first inflated.
		holder.deleteBtn.setTag(obj);
		return convertView;
	}

	private class ViewHolder {
		TextView ieName;
		ImageButton deleteBtn;
	}

}
