package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for the tenant's coupon denominations, showing each amount. Index 0 always holds
 * a "-Select-" placeholder.
 */
public class TenantCouponDenominationAdapter extends ArrayAdapter<TenantCouponDenominationDTO> {

	private Context context;
	private List<TenantCouponDenominationDTO> values;

	public TenantCouponDenominationAdapter(Context context, int textViewResourceId, List<TenantCouponDenominationDTO> values) {
		super(context, textViewResourceId, values);
		if (values == null)
			values = new ArrayList<TenantCouponDenominationDTO>();
		// The placeholder goes into the caller's list, so the caller's indexes match the spinner's.
		values.add(0, new TenantCouponDenominationDTO());
		this.context = context;
		this.values = values;
	}

	@Override
	public int getCount() {
		// The count includes the placeholder, so a caller list of 3 denominations gives 4.
		return values.size();
	}

	@Override
	public TenantCouponDenominationDTO getItem(int position) {
		// Position 0 returns null, meaning no denomination has been chosen.
		if (position == 0)
			return null;
		else
			return values.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		// Position 0 is labelled here rather than from the empty placeholder's fields.
		label.setText(position == 0 ? "-Select-" : String.valueOf(values.get(position).getDenomination()));
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		label.setPadding(10, 0, 0, 0);
		return label;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down rows reuse the closed spinner's label, including "-Select-" at position 0.
		return getView(position, convertView, parent);
	}
}
