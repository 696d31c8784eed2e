/*
 * Completes a contract list before it is sent on, once the preceding contract operation has
 * returned HTTP 200. A first contract with id 0 gets its real id from the local contract database,
 * keyed by the record id stored in shared preferences. The stored stage JSON decides whether the
 * stored sign-off list is attached to the last contract version. The message is then set back on
 * the operation.
 */
package com.quavedex.contract.integrators;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.coordinator.ContextClass;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdateContractIntegrator extends Integrator<List<CustomContractDTO>, List<CustomContractDTO>> {

  

    
	@Override
	public void integrate(Operation<List<CustomContractDTO>> customContractDTOOperation,
			Operation<List<CustomContractDTO>> contractVersionDTOOperation) throws PreconditionFailedException {

		// check source op
		if (contractVersionDTOOperation.getStatus() != HttpURLConnection.HTTP_OK) {
			// not good
			throw new PreconditionFailedException("Source op failed");
		}

		List<CustomContractDTO> customContractDTOList = customContractDTOOperation.getMessage();
		
		 ContextClass cc=new ContextClass();
			Context ct=cc.getAppContext();
		Log.d("-->@@customContractId", ""+customContractDTOList.get(0).getId());
		// A non-zero id means the contract is already identified, so the block is skipped and the
		// message is forwarded unchanged.
		if(customContractDTOList.get(0).getId()==0){
			
		
		SharedPreferences prefer = ct.getSharedPreferences("preferName", Context.MODE_PRIVATE);
	    // The stored record id defaults to 0 when absent, and that 0 is then used for the contract
	    // id, sign-off and stage lookups.
	    int savedRecordId= prefer.getInt("RecordId", 0);
	    Log.d("-->@@recordId", ""+savedRecordId);
	    int contractId=ContractDBOperations.getContractIdByRecordId(savedRecordId);
	    Log.d("-->@@contractId","contractId- "+ contractId);
	    customContractDTOList.get(0).setId(contractId);
		Gson gson = new Gson();
		String json = ContractDBOperations.getContractVersionSignoffListByRecordId(savedRecordId);
		// Gson turns the stored JSON array into an array, which is then copied into an ArrayList.
		ContractVersionSignOffDTO[] conArray = gson.fromJson(json,ContractVersionSignOffDTO[].class);
		java.util.List<ContractVersionSignOffDTO> conList = new ArrayList<ContractVersionSignOffDTO>();
		for(int i=0;i<conArray.length;i++){
			conList.add(conArray[i]);
		}
		String sta=ContractDBOperations.getStageByRecordId(savedRecordId);
		Log.d("-->@@stage1",sta.toString());
		// size-1 addresses the newest version, so an empty version list throws when it is read
		// below.
		int size=customContractDTOList.get(0).getContractVersionList().size();
		Log.d("-->@@size",""+size);
		GlobalRefDataDTO st=gson.fromJson(sta, GlobalRefDataDTO.class);
		Log.d("-->@@stage2",st.getDataCode());
		List<CustomContractVersionDTO> pre=customContractDTOList.get(0).getContractVersionList();
		Log.d("-->@@previousCV",pre.get(size-1).toString());
		Log.d("-->@@contractVersion",json.toString());
		// Only a stage whose data code differs from the draft code causes the stored sign-offs to
		// replace the last version's list.
		if(!st.getDataCode().equals("CONTRACT_VERSION_STAGE.DRAFT")){
		customContractDTOList.get(0).getContractVersionList().get(size-1).setContractVersionSignOffList(conList);
		}
		
		
	
		Log.d("-->@@presentCV",customContractDTOList.get(0).getContractVersionList().get(size-1).toString());
		}
		customContractDTOOperation.setMessage(customContractDTOList);
	}
}
