package com.quavedex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for skills, showing each skill's first name text. Index 0 always holds a
 * "-Select-" placeholder.
 */
public class SkillListAdapter extends ArrayAdapter<SkillDTO> {

	private Context context;
	private List<SkillDTO> values;

	public SkillListAdapter(Context context, int textViewResourceId, List<SkillDTO> values) {
		super(context, textViewResourceId, values);
		// This null check comes after super has already been called, so the views and counts below
		// read this.values, not ArrayAdapter's own list.
		if (values == null)
			values = new ArrayList<SkillDTO>();
		SkillDTO dItem = new SkillDTO();
		dItem.setCode("-Select-");
		MLTextDTO name = new MLTextDTO();
		name.setText("-Select-");
		List<MLTextDTO> names = new ArrayList<MLTextDTO>();
		names.add(name);
		dItem.setName(names);
		// The placeholder goes into the caller's list, so the caller's indexes match the spinner's.
		values.add(0, dItem);
		this.context = context;
		this.values = values;
	}

	@Override
	public int getCount() {
		// The count includes the placeholder, so a caller list of 3 skills gives 4.
		return values.size();
	}

	@Override
	public SkillDTO getItem(int position) {
		// Position 0 returns null, meaning no skill has been chosen.
		if (position == 0)
			return null;
		else
			return values.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView label = new TextView(context);
		label.setTextColor(Color.BLACK);
		// Only the first name text is shown. Every skill needs at least one name entry, and the
		// placeholder has exactly one.
		label.setText(values.get(position).getName().get(0).getText());
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		label.setPadding(10, 0, 0, 0);
		return label;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down rows reuse the closed spinner's label.
		return getView(position, convertView, parent);
	}
}
