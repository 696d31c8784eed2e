/*
 * Same bank-detail lookup as MemberFinancePicIntegrator, but for a member update whose result is a
 * list of members. A 200 with a list takes the first bank detail ID of the first member's person
 * and puts it under personBankDetailId. A 200 with no list falls back to BankDetailID from the
 * local Member row matched by the meta JSON and fails if that value is "0".
 */
package com.quavedex.member;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class UpdateMemberFinancePicIntegrator extends
		Integrator<AttachmentDTO, List<MemberDTO>> {

	@Override
	public void integrate(Operation<AttachmentDTO> respFromMEM,
			Operation<List<MemberDTO>> inputOperation) throws PreconditionFailedException {
		if(inputOperation.getStatus()==HttpURLConnection.HTTP_OK && inputOperation.getResult()!=null)
		{
			List<MemberDTO> result=inputOperation.getResult();
			// Both lists are read at index 0, so an empty member list or bank detail list raises
			// IndexOutOfBoundsException rather than PreconditionFailedException.
			respFromMEM.getUriParams().put("personBankDetailId", result.get(0).getiE().getPerson().getPersonBankDetailList().get(0).getId().toString());
		}
		else if (inputOperation.getStatus()==HttpURLConnection.HTTP_OK && inputOperation.getResult()==null)
			{
				/* No member result in the response - fall back to the bank detail ID stored locally */
				
				String strSelQry="Select BankDetailID from Member where Identifier like ?";
				Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(strSelQry, new String[]{"%"+respFromMEM.getMetaJson()+"%"});
						
				// If no row matches, personBankDetailId stays unset and no exception is thrown.
				if(cursor.moveToFirst())
				{
				cursor.moveToFirst();
				
				if(cursor.getString(cursor.getColumnIndex("BankDetailID")).equals("0"))
				{
				throw new PreconditionFailedException("Failed to update Member->Cancelling Bank Attachment update");
				}else{
						Map<String, String> updateFinanceIDMap= respFromMEM.getUriParams();
						updateFinanceIDMap.put("personBankDetailId", cursor.getString(cursor.getColumnIndex("BankDetailID")));
				    	}
					}
			}
			
		else{
				// Any non-200 status of the member update stops the bank attachment here.
				throw new PreconditionFailedException("Failed to update Member->Cancelling Bank Attachment update");
			}
		
	}

}
