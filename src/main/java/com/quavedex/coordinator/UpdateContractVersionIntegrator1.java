/*
 * Merges contract versions from a response into the outgoing request. On HTTP 200 with a non-empty
 * result, each version of the first returned contract whose number differs from the stored
 * versionId preference is appended to the first request contract's version list. The request
 * message is then replaced with the updated list. Other statuses leave the request unchanged and
 * throw nothing.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateContractVersionIntegrator1 extends Integrator<List<CustomContractDTO>, List<CustomContractDTO>> {
	@Override
	public void integrate(Operation<List<CustomContractDTO>> req,
			Operation<List<CustomContractDTO>> res)
					throws PreconditionFailedException {


		if (res.getStatus() == HttpURLConnection.HTTP_OK) {
			List<CustomContractDTO> contractList = res.getResult();
			List<CustomContractDTO> contractList1 = req.getMessage();
			if (contractList.size() > 0) {
				ContextClass instance = new ContextClass();
				SharedPreferences appPreferences = instance.getAppContext().getSharedPreferences("preferName", Context.MODE_PRIVATE);
				// Defaults to 1 when no versionId is stored. For example, with 2 stored and
				// response versions 1, 2 and 3, versions 1 and 3 are appended.
				int versionid = appPreferences.getInt("versionId", 1);

				List<CustomContractVersionDTO> contractVersionList = contractList
						.get(0).getContractVersionList();
				List<CustomContractVersionDTO> contractVersionList1 = contractList1
						.get(0).getContractVersionList();

				// Append every version from the response except the one stored in preferences
				for (CustomContractVersionDTO contractV : contractVersionList) {

					Log.d("-->versionId",Integer.valueOf(contractV.getVersion()) + "--"+ versionid);
					// The Integer on the left is unboxed against the int, so this compares
					// numbers, not references.
					if (Integer.valueOf(contractV.getVersion()) != versionid) {
						Log.d("-->versionId",Integer.valueOf(contractV.getVersion()) + "--"+ versionid);
						contractVersionList1.add(contractV);
					}
				}
				// Writes the merged list onto the first request contract, and setMessage stores
				// the list back on the operation.
				contractList1.get(0).setContractVersionList(contractVersionList1);
				req.setMessage(contractList1);

			}
		}
	}



}
