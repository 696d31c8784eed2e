/*
 * Binds customer entities to rows showing name, ward and customer type. It uses each customer's id
 * as the item id. A row is inflated once, its text sizes are set from whether the app context is a
 * tablet, and the three TextViews are stored as tags keyed by their own ids. Recycled rows reload
 * those widgets into shared fields before the entity is bound.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.coordinator.ContextClass;
import com.quavedex.coordinator.R;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.CustomerEntity;

import java.util.List;

public class CustomerListViewAdapter extends BaseAdapter {

	Activity activity;
	TextView nameTxt,wardTxt,typeTxt;
	public List<CustomerEntity> customerEntities;

	public CustomerListViewAdapter(Activity activity,List<CustomerEntity> customerEntities)
	{
		this.activity=activity;
		this.customerEntities=customerEntities;
	}

	@Override
	public int getCount() {
		return customerEntities.size();
	}

	@Override
	public Object getItem(int position) {
		return customerEntities.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the entity instead of the position, so it stays with the customer when
		// the list changes order.
		return customerEntities.get(position).getCustomerId();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater layoutInflater=activity.getLayoutInflater();
		Log.i("CustomerAdapter", "Inside On create customer home");
		if(view==null){
			view=layoutInflater.inflate(R.layout.custom_list_view, null);
			nameTxt=(TextView) view.findViewById(R.id.CustName);
			wardTxt = (TextView) view.findViewById(R.id.WardId);
			typeTxt = (TextView) view.findViewById(R.id.SocietyType);
			// The tablet check uses the context from ContextClass, not the activity passed to the
			// constructor.
			ContextClass cx = new ContextClass();
			Context cont = cx.getAppContext();
			// Sizes are set only when a row is inflated, so recycled rows keep them: name 35 and
			// type 20 on tablets, 17 and 10 otherwise, while the ward text keeps its layout size.
			if(AppConstants.isTablet(cont))
			{
				nameTxt.setTextSize(35);
				typeTxt.setTextSize(20);
			}
			else
			{
				nameTxt.setTextSize(17);
				typeTxt.setTextSize(10);
			}
			// Keying each tag by the widget's id keeps all three on the same view without a holder
			// object.
			view.setTag(R.id.CustName, nameTxt);
			view.setTag(R.id.WardId, wardTxt);
			view.setTag(R.id.SocietyType, typeTxt);
		}
		else
		{
			nameTxt=(TextView)view.getTag(R.id.CustName);
			wardTxt = (TextView)view.getTag(R.id.WardId);
			typeTxt = (TextView)view.getTag(R.id.SocietyType);
		}

		// getItem returns the entity at this position, so this cast always matches.
		CustomerEntity entity=(CustomerEntity) getItem(position);

		nameTxt.setText(entity.getCustomerName());
		wardTxt.setText(entity.getWard());
		typeTxt.setText(entity.getCustomerType());

		Log.i("CustomerAdapter", nameTxt.getText().toString());
		return view;
	}

}
