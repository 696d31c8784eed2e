/*
 * After a contract version response with HTTP 200, copies the first returned version's id into the
 * request's contractVersionId URI parameter. It then reads that version's stored contract products
 * from the local ContractVersion table and only logs them. Any other status throws
 * PreconditionFailedException, which stops the integration.
 */
package com.quavedex.coordinator;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.utils.CoordinatorConstantTypes;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateConProdIntegratorCV extends Integrator<Object, List<ContractVersionDTO>> {

	Gson gson = new Gson();
	@Override
	public void integrate(Operation<Object> req, Operation<List<ContractVersionDTO>> res) throws PreconditionFailedException {
		if(res.getStatus().equals(HttpURLConnection.HTTP_OK)) {
			// Expects at least one version in the result; only index 0 is used.
			List<ContractVersionDTO> contractList = res.getResult();
			Log.e("-->@@ ", "Contract Id = " + contractList.get(0).getId().toString());
			Log.e("-->@@", " Before pararm Pass"+req.getUriParams());
			
			// Adding the id as a URI parameter lets the next use of the request carry the version
			// id.
			req.addUriParam("contractVersionId", contractList.get(0).getId().toString());
			Log.e("-->@@", " After pararm Pass"+req.getUriParams() );
			
			 String query = "Select contractProducts from ContractVersion where contractVersionId ="+ contractList.get(0).getId();
			 Log.e("-->@@","Test 3........... Query ="+query);
			 Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(query, null);
			 Log.e("-->@@","Test 4...........");
			 // rawQuery does not return null for no rows; an empty result makes moveToFirst false
			 // and the row read below is skipped.
			 if(cursor != null && cursor.moveToFirst()) {
				 Log.e("-->@@","Test 5...........");
					 // The contractProducts column holds a JSON list that is parsed with
					 // CoordinatorConstantTypes.contractProductType; the result is logged and not
					 // stored.
					 List<ContractProductDTO> contractTerms = gson.fromJson(cursor.getString(cursor.getColumnIndex("contractProducts")), CoordinatorConstantTypes.contractProductType);
					 if(contractTerms != null && !contractTerms.isEmpty()) {
						 Log.e("-->@@","contractTerms ="+contractTerms.get(0).getId());
					 }
			 }
			 
		} else {
			throw new PreconditionFailedException("Failed to create ContractVersion!!!");
		}
	}

}
