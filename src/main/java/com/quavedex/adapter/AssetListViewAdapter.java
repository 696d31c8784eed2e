/*
 * Lists assets in rows showing name, status label and asset number, reusing recycled rows. The
 * three TextView fields are reset on each getView call, either from a new inflate or from the
 * row's tags keyed by view id, so they point at the row being bound.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.coordinator.R;

import java.util.List;

public class AssetListViewAdapter extends BaseAdapter
{
	/**
	 * Hold the views of the row being bound; each getView overwrites them before use.
	 */
	TextView txtAssetName;
	TextView txtCondition;
	TextView txtSerialNum;

	public List<DNAssetDTO> assetList;

	Activity activity;

	public AssetListViewAdapter(Activity con, List<DNAssetDTO> list)
	{
		activity = con;
		assetList = list;
	}

	public Object getItem(int position)
	{
		return assetList.get(position);
	}

	public int getCount()
	{
		return assetList.size();
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = activity.getLayoutInflater();

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.asset_row, null);

			txtAssetName = (TextView) convertView.findViewById(R.id.assetName);
			txtCondition = (TextView) convertView
					.findViewById(R.id.assetCondition);
			txtSerialNum = (TextView) convertView
					.findViewById(R.id.assetSerialNumber);

			// Keyed tags store each view on its row so a recycled row needs no findViewById.
			convertView.setTag(R.id.assetName, txtAssetName);
			convertView.setTag(R.id.assetCondition, txtCondition);
			convertView.setTag(R.id.assetSerialNumber, txtSerialNum);
		}
		else
		{
			txtAssetName = (TextView) convertView.getTag(R.id.assetName);
			txtCondition = (TextView) convertView.getTag(R.id.assetCondition);
			txtSerialNum = (TextView) convertView
					.getTag(R.id.assetSerialNumber);
		}

		// Each entry needs a non-null asset and status, because name and label are read through
		// them.
		DNAssetDTO map = (DNAssetDTO) getItem(position);
		txtAssetName.setText(map.getAsset().getName());
		txtCondition.setText(map.getAssetStatus().getLabel());
		txtSerialNum.setText(map.getAssetNumber());

		return convertView;
	}

	public long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	/**
	 * All rows share one layout and one view type, so a row may be reused for any position. A list
	 * view needs at least one type, also for a team with no assets.
	 */
	public int getViewTypeCount()
	{
		return 1;
	}

	public int getItemViewType(int position)
	{
		// Always 0, the only type that getViewTypeCount allows.
		return 0;
	}
}
