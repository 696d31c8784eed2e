/*
 * Decides how a member-update operation is retried from its HTTP status. On 400 it copies ids
 * stored locally into the first member and its nested records, puts the list back as the message
 * and asks for an immediate retry. On 200 it saves the returned members locally, and other
 * statuses retry later.
 */
package com.quavedex.member;

import android.database.Cursor;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.PersonBankDetailDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.AppConstants;

import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.List;

public class UpdateMemberHandler implements ResponseHandler<List<MemberDTO>>{

	@Override
	public TryAgain handleResponse(
			Operation<List<MemberDTO>> operation,
			OperationExecutionException oException) {

		if(operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST){
			Log.d("Member Update", "" + operation.getStatus());
			String queryString="";
			String[] queryArgs=null;

			List<MemberDTO> members=operation.getMessage();
			// Only the first member is repaired; a null first entry ends retries.
			if(members.get(0) != null){
				queryString="Select * from Member where Identifier like ?";
				queryArgs=new String[]{"%"+members.get(0).getIdentifier()+"%"};
			} else {
				return TryAgain.NEVER;
			}
			
			// LIKE with wildcards matches the identifier as a substring, and only the first row
			// returned is used.
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryString,queryArgs);

			if(cursor.moveToFirst()) {
				cursor.moveToFirst();
				int Id=cursor.getInt(cursor.getColumnIndex("Id"));
				// A stored Id of 0 cannot be copied: with RETRY_COUNT 3, attempt 2 gives LATER and
				// attempt 3 gives NEVER.
				if(Id==0 && AppConstants.RETRY_COUNT > operation.getAttemptCount()){
					return TryAgain.LATER;
				} else if(Id==0 && AppConstants.RETRY_COUNT <= operation.getAttemptCount()){
					return TryAgain.NEVER;
				} else {
					members.get(0).setId(Id);
				}
				// IEID is stored as text and parsed to BigDecimal; only the first bank detail gets
				// BankDetailID.
				BigDecimal IEId=new BigDecimal(cursor.getString(cursor.getColumnIndex("IEID")));
				members.get(0).getiE().setId(IEId);
				members.get(0).setAliasId(cursor.getString(cursor.getColumnIndex("CompanyID")));
				members.get(0).getiE().getPerson().setId(cursor.getInt(cursor.getColumnIndex("PersonId")));
				members.get(0).getiE().getPerson().getPersonProfile().setId(cursor.getInt(cursor.getColumnIndex("PersonProfileID")));
				members.get(0).getiE().getPerson().getPersonBankDetailList().get(0).setId(cursor.getInt(cursor.getColumnIndex("BankDetailID")));
				if((members.get(0).getiE().getPerson().getPersonIdentifierList()==null) ||(members.get(0).getiE().getPerson().getPersonIdentifierList().size()<=0)) {
				} else {
					queryString="Select * from Identifier where Identifier=?";
					// The member identifier is matched exactly against the Identifier column.
					cursor = DBConfig.sdbInitialSetUp.rawQuery(queryString,new String[]{members.get(0).getIdentifier()});
					// i walks the DTO identifier list in step with the cursor, so the nth row's
					// IdentifierID goes to the nth entry.
					int i=0;
					if(cursor.moveToFirst()) {
						cursor.moveToFirst();
						while(!cursor.isAfterLast()){
							members.get(0).getiE().getPerson().getPersonIdentifierList().get(i).setId(cursor.getInt(cursor.getColumnIndex("IdentifierID")));
							cursor.moveToNext();
							i++;
						}
					}
				}
				// Writing the list back means the operation holds the copied ids when it is
				// retried NOW.
				operation.setMessage(members);
			} else return TryAgain.NEVER;
			return TryAgain.NOW;
		}
		else if(operation.getStatus()==HttpURLConnection.HTTP_OK){
			Log.d("Member Update", "Result 200 OK");
			List<MemberDTO> result=operation.getResult();
			if(result != null) {
				DataBaseOperations.updateMemberUPWithPlatformId(result);
			}
			return TryAgain.NEVER;      
		}
		else if(HttpURLConnection.HTTP_UNAVAILABLE == operation.getStatus() || HttpURLConnection.HTTP_NOT_FOUND == operation.getStatus()){
			return TryAgain.LATER;
		}
		else return TryAgain.LATER;
	}
}
