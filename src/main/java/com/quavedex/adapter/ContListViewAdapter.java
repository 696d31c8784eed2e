/*
 * Lists contracts by name: each entry is a map whose contractName value, a String, goes into the
 * single text view of a contract_column_view row.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.coordinator.R;
import com.quavedex.utils.CustomUIDesign;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This adapter class is used for populating a list of contracts.
 */
public class ContListViewAdapter extends BaseAdapter
{
	/**
	 * Only txtFirst is assigned; it is looked up by id on each getView, whether or not the row was
	 * recycled.
	 */
	TextView txtFirst;
	TextView txtSecond;
	TextView txtThird;
	TextView txtFourth;

	public ArrayList<HashMap<String, Object>> list;

	Activity activity;

	public ContListViewAdapter(Activity con, ArrayList<HashMap<String, Object>> lst)
	{
		activity = con;
		list = lst;
	}

	public int getCount()
	{
		return list.size();
	}

	public Object getItem(int position)
	{
		return list.get(position);
	}

	public long getItemId(int position)
	{
		// Every item has id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = activity.getLayoutInflater();

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.contract_column_view, null);

			txtFirst = (TextView) convertView.findViewById(R.id.ContId);
		}
		else
		{
			txtFirst = (TextView) convertView.findViewById(R.id.ContId);
		}
		
		// Text size goes through CustomUIDesign each time a row is bound.
		CustomUIDesign.setTextSize(new TextView[]{txtFirst});

		HashMap<String, Object> map = (HashMap<String, Object>) getItem(position);

		// A missing key gives null text; a value of another type makes the cast throw.
		txtFirst.setText((String) map.get("contractName"));
		
		return convertView;
	}
}
