/*
 * Sets the personIdentifierId URI parameter for an identifier-image attachment from the member
 * operation it depends on. The meta JSON is comma-separated: element 0 is a number and element 1
 * is the text matched against the Identifier table. When there is a member result, the ID comes
 * from the person's identifier list at that index and is also stored locally through
 * DataBaseOperations.updateAttachmentID. When there is none, the Identifier table is scanned for a
 * row whose Id equals element 0.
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

public class MemberIDpicIntegrator extends Integrator<AttachmentDTO, MemberDTO>{

	@Override
	public void integrate(Operation<AttachmentDTO> respFromMEM,
			Operation<MemberDTO> paramOp) throws PreconditionFailedException {
		if(paramOp.getStatus() == HttpURLConnection.HTTP_OK && paramOp.getResult()!=null)
		{
			MemberDTO r=paramOp.getResult();

			Map<String, String> updateIdentifierIDMap= respFromMEM.getUriParams();
			
			final String[] strMetaArray =respFromMEM.getMetaJson().split(",");
			
			// Meta JSON "2,abc" gives index 2, so the third entry of the person's identifier list
			// supplies the ID. A non-numeric first element throws NumberFormatException.
			final int nIdentifierIndex=Integer.parseInt(strMetaArray[0]);
			
			/* Set the identifier ID from the member result */
			updateIdentifierIDMap.put("personIdentifierId", r.getiE().getPerson().getPersonIdentifierList().get(nIdentifierIndex).getId().toString());
			// Stores the same identifier ID locally and passes along the whole split meta array.
			DataBaseOperations.updateAttachmentID(r.getiE().getPerson().getPersonIdentifierList().get(nIdentifierIndex).getId(),strMetaArray);		
		}
		else if(paramOp.getStatus() == HttpURLConnection.HTTP_OK && paramOp.getResult()==null)
		{
			final String[] strMetaArray =respFromMEM.getMetaJson().split(",");
			
			// Element 1 is used only as the LIKE pattern. A meta JSON with no comma throws
			// ArrayIndexOutOfBoundsException here.
			final String strIdentifierMetaJson=strMetaArray[1];
			final int nIdentifierIndex=Integer.parseInt(strMetaArray[0]);
			
			String strSelQry="Select * from Identifier where Identifier like ?";
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(strSelQry, new String[]{"%"+strIdentifierMetaJson+"%"});
						
			if(cursor.moveToFirst())
			{
			cursor.moveToFirst();
			do
			{
				// Here element 0 is compared with the row's Id column, not used as a list index.
				// For meta "5,abc", only the row with Id 5 and an IdentifierID other than "0" is
				// accepted.
				if(((cursor.getInt(cursor.getColumnIndex("Id"))== nIdentifierIndex) && !(cursor.getString(cursor.getColumnIndex("IdentifierID")).equals("0"))))
				{
						Map<String, String> updateIdentifierIDMap= respFromMEM.getUriParams();
						updateIdentifierIDMap.put("personIdentifierId", cursor.getString(cursor.getColumnIndex("IdentifierID")));
						// The scan stops at the first match. If no row matches, the loop ends at
						// isAfterLast, no parameter is set and no exception is thrown.
						break;
				}
				cursor.moveToNext();
			}while(!cursor.isAfterLast());
			
		 }
			
		}
		else
		{
			// Not to be updated in case of error response
			throw new PreconditionFailedException("Failed to save identifier");
		}
		
	}

}
