/*
 * Loads the default contract templates from the local template table on a background thread, shows
 * a progress dialog meanwhile, then lists the templates in a dialog with a custom title. Each
 * row's name column holds JSON that Gson decodes into a list of MLTextDTO, and the first entry
 * becomes the map key, paired with the template id. Picking a row starts
 * GetDefaultContractAsyncTask with that id and name, passing on the customer given to the
 * constructor.
 */
package com.quavedex.contract;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.adapter.DefaultContractListAdapter;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.R;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetAllContractTemplatesTask extends AsyncTask<Void , Integer, Map<MLTextDTO, Integer>>{
	Context context;
	ProgressDialog progressDialog;
	CustomerDTO customerDTO;
	Logs logs;
	public GetAllContractTemplatesTask(Context context, CustomerDTO customerDTO) {
		this.context = context;
		this.customerDTO = customerDTO;
		logs = new Logs(context, BridgeCoreAPI.appName);
	}

	@Override
	protected Map<MLTextDTO, Integer> doInBackground(Void... params) {
		// Template names are the keys, so rows whose first MLTextDTO compare equal as HashMap keys
		// keep only the id read last.
		Map<MLTextDTO , Integer> defTemplateSet = new HashMap<MLTextDTO, Integer>();
		String defaultConName;
		Integer defaultContId;
		Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery("select defaultContractId,defaultContractName from contracttemplatedefault", null);
		// A null cursor or one with no rows skips the loop, and the map is returned empty.
		if(cursor != null && cursor.moveToFirst()){
			do{
				defaultConName = cursor.getString(cursor.getColumnIndex("defaultContractName"));
				defaultContId = cursor.getInt(cursor.getColumnIndex("defaultContractId"));
				List<MLTextDTO> defMLTextDTOs = new Gson().fromJson(defaultConName, CoordinatorConstantTypes.mlType);
				// get(0) expects the decoded list to hold at least one entry.
				defTemplateSet.put(defMLTextDTOs.get(0),defaultContId);	
			}while(cursor.moveToNext());
		}		
		return defTemplateSet;
	}

	@Override
	protected void onPreExecute() {
		// Indeterminate and not cancelable, so the user cannot dismiss it; onPostExecute dismisses
		// it in both branches.
		progressDialog = ProgressDialog.show(context, "", "Fetching all templates...", true, false);
	}

	@Override
	protected void onPostExecute(Map<MLTextDTO, Integer> defTemplateSet) {
		if(defTemplateSet == null){
			progressDialog.dismiss();
			Toast.makeText(context, "No template contract present", Toast.LENGTH_SHORT).show();
		}
		else {
			progressDialog.dismiss();			
			final DefaultContractListAdapter defContAdapter = new DefaultContractListAdapter(context, defTemplateSet);
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			// Used by the title text, giving it a left margin of 20 and a top margin of 10 pixels.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(20, 10, 0,0);
	      	
			TextView textView = new TextView(context);
			textView.setText("Templates");
			textView.setTextColor(context.getResources().getColor(R.color.Header));
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
			textView.setLayoutParams(layoutParams);
	      	
	      	LinearLayout linearLayout = new LinearLayout(context);
	      	linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	      	linearLayout.setOrientation(LinearLayout.VERTICAL);
	      		      	
	      	View view = new View(context);
	      	view.setBackgroundResource(R.drawable.blue_gradient);
	      	// A full-width line two pixels high, drawn with the gradient drawable, sits 10 pixels
	      	// under the title text as a divider.
	      	LayoutParams viewLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, 2);
	      	viewLayoutParam.setMargins(0, 10, 0, 0);
	      	view.setLayoutParams(viewLayoutParam);
	      	
	      	linearLayout.addView(textView);
	      	linearLayout.addView(view);
	      	
			builder.setCustomTitle(linearLayout);			
			builder.setAdapter(defContAdapter, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					MLTextDTO contractTemplateName = defContAdapter.getItem(which);
					// The adapter's long item id is narrowed to int and passed on as the template
					// id.
					Integer defaultContId = (int) defContAdapter.getItemId(which);
					new GetDefaultContractAsyncTask(context, defaultContId, contractTemplateName).execute(customerDTO);
				}
			});
			AlertDialog alertDialog = builder.create();
	        alertDialog.show();
		}
	}
}
