/*
 * Lists the selected pockets for the AddMember screen, each shown by its GridDTO name with a
 * remove button. Each item is a map: its "name" entry is a GridDTO and its "image" entry is a
 * drawable resource id stored as a String. Pressing remove takes the item out of the adapter and
 * passes the remaining list back to AddMember through finalList.
 */
package com.quavedex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.coordinator.AddMember;
import com.quavedex.coordinator.R;

import java.util.ArrayList;
import java.util.Map;

public class PocketsAdapter extends ArrayAdapter<Map<String, Object>> {

	ArrayList<Map<String, Object>> pokts;
	Activity activity;
	String pocketArray[];
	Context context;

	public PocketsAdapter(Context context, Activity activity, ArrayList<Map<String, Object>> pockets) {
		super(context, 0, pockets);
		this.pokts = pockets;
		this.activity = activity;
		this.context = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final Map<String, Object> pocket = getItem(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.hashmaplistview, parent, false);
		}

		TextView pocketName = (TextView)  convertView.findViewById(R.id.pocket);
		ImageButton rmImage = (ImageButton)  convertView.findViewById(R.id.rmImage);
		GridDTO gridDTO = (GridDTO) pocket.get("name");
		pocketName.setText(gridDTO.getName());
		// The image id is stored as text, so it is parsed to an int before use as a resource id.
		rmImage.setImageResource(Integer.parseInt((String) pocket.get("image")));
		rmImage.setBackgroundColor(context.getResources().getColor(R.color.dialog));

		rmImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// ArrayAdapter.remove changes the list given to the constructor, which is pokts,
				// so finalList gets the list without this pocket.
				remove(pocket);
				TextView pocketTxt = (TextView)  activity.findViewById(R.id.pocketSelectedTextView);
				// The adapter's context must be an AddMember instance, or this cast fails when
				// remove is pressed.
				AddMember obj = (AddMember) context;
				obj.finalList(pokts);

			}
		});

		return convertView;

	}

}
