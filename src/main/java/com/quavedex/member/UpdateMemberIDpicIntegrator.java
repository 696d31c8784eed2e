/*
 * Feeds the result of a member update into a pending identifier-attachment operation by setting
 * its personIdentifierId URI parameter. The attachment's metaJson is split on commas: the first
 * field gives the identifier's position and the second gives the identifier text. A 200 with
 * members uses the returned list, and a 200 without a body falls back to the local Identifier
 * table. Any other status throws to cancel the attachment.
 */
package com.quavedex.member;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.AttachmentDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.PersonIdentifierDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class UpdateMemberIDpicIntegrator extends Integrator<AttachmentDTO, List<MemberDTO>>{

	@Override
	public void integrate(Operation<AttachmentDTO> souceOperation,
			Operation<List<MemberDTO>> targetOperation)
			throws PreconditionFailedException {
		
		if(targetOperation.getStatus()==HttpURLConnection.HTTP_OK && targetOperation.getResult() != null){
			List<MemberDTO> memList=targetOperation.getResult();
			Map<String, String> map=souceOperation.getUriParams();
			String[] output=souceOperation.getMetaJson().split(",");
			int position=Integer.parseInt(output[0]);
			// For metaJson "2,ABC" the position is 2, so the third returned identifier's id is
			// sent and also stored with the attachment metadata.
			map.put("personIdentifierId", memList.get(0).getiE().getPerson().getPersonIdentifierList().get(position).getId().toString());
			DataBaseOperations.updateAttachmentID(memList.get(0).getiE().getPerson().getPersonIdentifierList().get(position).getId(), output);
		}
		else if(targetOperation.getStatus() == HttpURLConnection.HTTP_OK && targetOperation.getResult() == null){
			String[] output=souceOperation.getMetaJson().split(",");
			String identifier=output[1];
			int position=Integer.parseInt(output[0]);
			String queryString="Select * from Identifier where Identifier like ?";
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(queryString,new String[]{"%"+identifier+"%"});
			if(cursor.moveToFirst()) {
				cursor.moveToFirst();
				do {
					// A row is used only if its Id column equals the position and its IdentifierID
					// is not "0"; if no row qualifies, the parameter is left unset.
					if((cursor.getInt(cursor.getColumnIndex("Id")))==position && (!((cursor.getString(cursor.getColumnIndex("IdentifierID"))).equals("0")))){
						souceOperation.getUriParams().put("personIdentifierId", (cursor.getString(cursor.getColumnIndex("IdentifierID"))));
						return;
					}
					cursor.moveToNext();
				} while(!cursor.isAfterLast());
			}
		}
		else throw new PreconditionFailedException("Failed to update Member -> Cancelling Identifier Attachment");

	}
}
