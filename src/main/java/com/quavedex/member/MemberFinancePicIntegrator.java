/*
 * Fills the personBankDetailId URI parameter of a pending bank-document attachment operation from
 * the member operation it depends on. A 200 with a member result takes the ID of the first bank
 * detail on the result's person. A 200 without a result reads BankDetailID from the local Member
 * row whose Identifier contains the attachment's meta JSON. Any other status throws
 * PreconditionFailedException.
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
import java.util.Map;

public class MemberFinancePicIntegrator extends
		Integrator<AttachmentDTO, MemberDTO> {

	@Override
	public void integrate(Operation<AttachmentDTO> respFromMEM,
			Operation<MemberDTO> inputOperation) throws PreconditionFailedException {
		if(inputOperation.getStatus()==HttpURLConnection.HTTP_OK && inputOperation.getResult()!=null)
		{
			MemberDTO result=inputOperation.getResult();
			// Only the first bank detail (index 0) is used; the ID is stored as a string because
			// the URI params are a String map.
			respFromMEM.getUriParams().put("personBankDetailId", result.getiE().getPerson().getPersonBankDetailList().get(0).getId().toString());
		}
		else if (inputOperation.getStatus()==HttpURLConnection.HTTP_OK && inputOperation.getResult()==null)
			{
				/* No member result in the response - fall back to the bank detail ID stored locally */
				
				String strSelQry="Select BankDetailID from Member where Identifier like ?";
				Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(strSelQry, new String[]{"%"+respFromMEM.getMetaJson()+"%"});
						
				// If no row matches, the method returns normally and personBankDetailId is never
				// set.
				if(cursor.moveToFirst())
				{
				cursor.moveToFirst();
				
				// A stored "0" counts as having no bank detail ID and fails the precondition.
				if(cursor.getString(cursor.getColumnIndex("BankDetailID")).equals("0"))
				{
				throw new PreconditionFailedException("Failed to update the bank detail attachment!!!");
				}else{
						Map<String, String> updateFinanceIDMap= respFromMEM.getUriParams();
						updateFinanceIDMap.put("personBankDetailId", cursor.getString(cursor.getColumnIndex("BankDetailID")));
				    	}
					}
			}
			
		else{
				throw new PreconditionFailedException("Failed to update the bank detail attachment!!!");
			}
		
	}

}
