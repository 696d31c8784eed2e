/*
 * Lists coupon issues with total, five percent of the total, issue date and a paid/unpaid status.
 * Each row is inflated once and disabled. Its four TextViews are stored as tags keyed by their own
 * ids and reloaded into shared fields when the row is recycled. Every bind derives the
 * five-percent figure from the total and decides the status from the stored five-percent value.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavedex.coordinator.R;
import com.quavedex.utils.CouponEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponListViewAdapter extends BaseAdapter {

	Activity activity;
	TextView paymentStatus,total,fivePercent,issueDate;
	public List<CouponEntity> couponIssueDTOs;

	public CouponListViewAdapter(Activity activity,List<CouponEntity> couponIssueDTOs)
	{
		this.activity=activity;
		this.couponIssueDTOs=couponIssueDTOs;
	}

	@Override
	public int getCount() {
		return couponIssueDTOs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position, so callers must read couponIssueDTOs directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		System.out.println("THE LIST IS OF SIZE"+this.getCount());


		LayoutInflater layoutInflater=activity.getLayoutInflater();

		if(view==null){
			view=layoutInflater.inflate(R.layout.coupon_column_view, null);
			// The row is disabled as soon as it is inflated.
			view.setEnabled(false);
			paymentStatus=(TextView) view.findViewById(R.id.cPaymentStatus);
			total=(TextView) view.findViewById(R.id.cTotal);
			fivePercent=(TextView) view.findViewById(R.id.cFivePercent);
			issueDate=(TextView) view.findViewById(R.id.cIssueDate);
			// Each widget is stored under its own view id as key, so the four tags do not
			// overwrite one another.
			view.setTag(R.id.cPaymentStatus,paymentStatus);
			view.setTag(R.id.cTotal,total);
			view.setTag(R.id.cFivePercent, fivePercent);
			view.setTag(R.id.cIssueDate, issueDate);
		}
		else
		{
			paymentStatus=(TextView)view.getTag(R.id.cPaymentStatus);
			total=(TextView)view.getTag(R.id.cTotal);
			fivePercent=(TextView)view.getTag(R.id.cFivePercent);
			issueDate=(TextView)view.getTag(R.id.cIssueDate);
		}

		CouponEntity obj=couponIssueDTOs.get(position);
		// The total is unboxed for the division below, so getTotalAmount must be non-null.
		total.setText(obj.getTotalAmount().toString());

		// Worked example: a total of 250.0 gives (250.0 / 100.0) * 5.0 = 12.5, shown as "12.5".
		Double _5PercentAmount = (obj.getTotalAmount()/100.0)*5.0;

		fivePercent.setText(_5PercentAmount.toString());

		DateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");

		Date issueDateTemp;
		// If reading or formatting the date throws, the trace is printed and the date field keeps
		// whatever text it had.
		try {

			issueDateTemp = obj.getIssueDate();
			issueDate.setText(df1.format(issueDateTemp));

		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null or zero stored five-percent amount counts as unpaid and is shown in red; any
		// other value shows "Paid".
		if(obj.getFivePercentOfTotal()== null || obj.getFivePercentOfTotal().doubleValue()== 0.0) {
			paymentStatus.setText("Not Paid");
			paymentStatus.setTextColor(Color.RED);
		}else{
			paymentStatus.setText("Paid");
		}
		
		

		return view;
	}

}
