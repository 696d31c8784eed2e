/*
 * Fills in missing data on an outgoing contract list from local storage once the contract version
 * operation has succeeded. If the first contract's id is 0, the record id saved in shared
 * preferences is used to look up the contract id, the stored sign-off list and the stage in the
 * contract database. The sign-offs are attached to the contract's last version only when the stage
 * is not draft. In every case the message list is written back to the operation.
 */
package com.quavedex.contract.integrators;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.ContextClass;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdateContractByVersionIntegrator extends Integrator<List<CustomContractDTO>, List<ContractVersionDTO>> {

  

    
	@Override
	public void integrate(Operation<List<CustomContractDTO>> customContractDTOOperation,
			Operation<List<ContractVersionDTO>> contractVersionDTOOperation) throws PreconditionFailedException {

		// check source op
		if (contractVersionDTOOperation.getStatus() != HttpURLConnection.HTTP_OK) {
			// not good
			throw new PreconditionFailedException("Source op failed");
		}

		List<CustomContractDTO> customContractDTOList = customContractDTOOperation.getMessage();
		
		 ContextClass cc=new ContextClass();
			Context ct=cc.getAppContext();
		Log.d("-->@@customContractId", ""+customContractDTOList.get(0).getId());
		// An id of 0 marks a contract not yet known locally; any other id skips all local lookups
		// and the list passes through unchanged.
		if(customContractDTOList.get(0).getId()==0){
			
		
		SharedPreferences prefer = ct.getSharedPreferences("preferName", Context.MODE_PRIVATE);
	    // When no record id was saved, the default of 0 is passed on to every database lookup.
	    int savedRecordId= prefer.getInt("RecordId", 0);
	    Log.d("-->@@recordId", ""+savedRecordId);
	    int contractId=ContractDBOperations.getContractIdByRecordId(savedRecordId);
	    Log.d("-->@@contractId","contractId- "+ contractId);
	    customContractDTOList.get(0).setId(contractId);
		Gson gson = new Gson();
		String json = ContractDBOperations.getContractVersionSignoffListByRecordId(savedRecordId);
		// The stored JSON must parse to an array; its elements are copied one by one into a
		// mutable list.
		ContractVersionSignOffDTO[] conArray = gson.fromJson(json,ContractVersionSignOffDTO[].class);
		java.util.List<ContractVersionSignOffDTO> conList = new ArrayList<ContractVersionSignOffDTO>();
		for(int i=0;i<conArray.length;i++){
			conList.add(conArray[i]);
		}
		String sta=ContractDBOperations.getStageByRecordId(savedRecordId);
		Log.d("-->@@stage1",sta.toString());
		// The contract must have at least one version, since size-1 indexes the last one; with 3
		// versions, index 2 is read and updated.
		int size=customContractDTOList.get(0).getContractVersionList().size();
		Log.d("-->@@size",""+size);
		GlobalRefDataDTO st=gson.fromJson(sta, GlobalRefDataDTO.class);
		Log.d("-->@@stage2",st.getDataCode());
		List<CustomContractVersionDTO> pre=customContractDTOList.get(0).getContractVersionList();
		Log.d("-->@@previousCV",pre.get(size-1).toString());
		Log.d("-->@@contractVersion",json.toString());
		// Sign-offs are copied only for non-draft stages; a draft version keeps whatever sign-off
		// list it already had.
		if(!st.getDataCode().equals("CONTRACT_VERSION_STAGE.DRAFT")){
		customContractDTOList.get(0).getContractVersionList().get(size-1).setContractVersionSignOffList(conList);
		}
		
		
	
		Log.d("-->@@presentCV",customContractDTOList.get(0).getContractVersionList().get(size-1).toString());
		}
		// The same list object is set back whether or not it was changed above.
		customContractDTOOperation.setMessage(customContractDTOList);
	}
}
