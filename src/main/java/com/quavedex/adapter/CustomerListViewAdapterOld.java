/*
 * Binds customer rows from String maps under the keys "customerName", "wardId", "wardCoord" and
 * "society". A row is inflated only when none is recycled. The four TextViews are looked up again
 * on every bind.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.coordinator.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CustomerListViewAdapterOld extends BaseAdapter {

	Activity activity;
	TextView txtFirst,txtSecond,txtThird,txtFifth;
	public ArrayList<HashMap<String, String>> list;

	public CustomerListViewAdapterOld(Activity activity,ArrayList<HashMap<String, String>> list) {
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
			view=layoutInflater.inflate(R.layout.custom_list_view, null);
		}
		// Looking up on every call means recycled rows need no tag or holder.
		txtFirst=(TextView) view.findViewById(R.id.CustName);
		txtSecond = (TextView) view.findViewById(R.id.WardId);
		// Unlike the other fields, ward coord is found only by id, so the layout must contain
		// R.id.WardCoord.
		txtThird=(TextView) view.findViewById(R.id.WardCoord);
		txtFifth=(TextView) view.findViewById(R.id.SocietyType);

		HashMap<String, String> map=list.get(position);

		txtFirst.setText(map.get("customerName"));
		txtSecond.setText(map.get("wardId"));
		txtThird.setText(map.get("wardCoord"));
		txtFifth.setText(map.get("society"));
		return view;
	}

}
