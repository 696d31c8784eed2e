/*
 * Supplies the member's platform id as the "id" parameter of a profile-picture operation once the
 * member update has finished. A 200 with members takes the id from the first returned member. A
 * 200 without a body looks up the local Member row whose Identifier contains the metaJson text.
 * Other statuses cancel the picture upload by throwing.
 */
package com.quavedex.member;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class UpdateMemberProfilePicIntegrator extends Integrator<Object, List<MemberDTO>>{
	@Override
	public void integrate(Operation<Object> souceOperation,
			Operation<List<MemberDTO>> targetOperation)
					throws PreconditionFailedException {
		if(targetOperation.getStatus()==HttpURLConnection.HTTP_OK && targetOperation.getResult() != null){
			List<MemberDTO> result=targetOperation.getResult();
			MemberDTO upMember=result.get(0);
			if(upMember != null){
				int id=upMember.getId();
				Map<String, Object> params=souceOperation.getParams();
				params.put("id", id);
			}
		}
		else if(targetOperation.getStatus()==HttpURLConnection.HTTP_OK && targetOperation.getResult() == null){
			String queryString="Select Id from Member where Identifier like ?";
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryString,new String[]{"%"+souceOperation.getMetaJson()+"%"});
			if(cursor.moveToFirst()) {
				cursor.moveToFirst();
				// A stored Id of 0 cannot be sent, so the upload is cancelled; when no row
				// matches, the parameter is simply not set.
				if((cursor.getInt(cursor.getColumnIndex("Id")))==0) throw new PreconditionFailedException("Failed to update the Member->Canceling iconpic update");
				Map<String, Object> params=souceOperation.getParams();
				params.put("id", cursor.getInt(cursor.getColumnIndex("Id")));
			}
			
		}
		else throw new PreconditionFailedException("Failed to update the Member->Canceling iconpic update");
		
	}
}
