/*
 * Saves the user's current advanced-filter grid-code choices to private shared preferences on a
 * background thread. The constructor keeps the four lists it is given and fetches the application
 * context. doInBackground then writes each list as JSON, together with a status flag set to 1.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.quavedex.coordinator.ContextClass;
import com.quavedex.coordinator.R;

import java.util.ArrayList;
import java.util.List;

public class SaveGridCodeAsyncTask  extends AsyncTask<Void, Void, Void> {
	
	List<String> currentlySelectedWardGridCode = new ArrayList<>();
	List<String> currentlySelectedPrabhagGridCode = new ArrayList<>();
	List<String> currentlySelectedPocketGridCode = new ArrayList<>();
	List<String> finalCriteriaGirdCode = new ArrayList<>();
	Context context;
	
	/**
	 * The lists are kept by reference and serialized only when the task runs. Changes made to them
	 * after execute() but before that point end up in what is saved.
	 */
	public SaveGridCodeAsyncTask(List<String> currentlySelectedWardGridCode,
			List<String> currentlySelectedPrabhagGridCode,
			List<String> currentlySelectedPocketGridCode,
			List<String> finalCriteriaGirdCode) {
		this.currentlySelectedPocketGridCode=currentlySelectedPocketGridCode;
		this.currentlySelectedWardGridCode=currentlySelectedWardGridCode;
		this.currentlySelectedPrabhagGridCode=currentlySelectedPrabhagGridCode;
		this.finalCriteriaGirdCode=finalCriteriaGirdCode;
		
		ContextClass contextClass= new ContextClass();
		context=contextClass.getAppContext();
		
	}

	
	@Override
	protected Void doInBackground(Void... params) {
		
		saveAllGridCodes(currentlySelectedWardGridCode,currentlySelectedPrabhagGridCode,currentlySelectedPocketGridCode,finalCriteriaGirdCode);
		
		return null;
	}
	
	private void saveAllGridCodes(List<String> currentlySelectedWardGridCode, List<String> currentlySelectedPrabhagGridCode,List<String> currentlySelectedPocketGridCode, List<String> finalCriteriaGirdCode){
        
    	Gson gson= new Gson();
        // Every run writes the same keys in the same preference file, so each save replaces the
        // previous selection.
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getString(R.string.advanceFilter_SharedPref), Context.MODE_PRIVATE).edit();
		
        
		editor.putInt("AdvanceFilter_Status", 1);
		editor.putString("selectedWard_GridCode",gson.toJson(currentlySelectedWardGridCode));
		editor.putString("selectedPrabhag_GridCode", gson.toJson(currentlySelectedPrabhagGridCode));
		editor.putString("selectedPocket_GridCode", gson.toJson(currentlySelectedPocketGridCode));
		editor.putString("finalCriteriaGirdCode",gson.toJson(finalCriteriaGirdCode));
		// apply() updates the in-memory preferences at once and writes them to disk
		// asynchronously, without reporting a failure.
		editor.apply();
			
	}

}
