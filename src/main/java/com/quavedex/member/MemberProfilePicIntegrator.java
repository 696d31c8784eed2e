/*
 * Puts the member's numeric ID under the key "id" in the params of a profile-picture operation,
 * taken from the member operation it depends on. A 200 with a result uses the result's ID. A 200
 * without one reads Id from the local Member row whose Identifier contains the picture operation's
 * meta JSON. Any other status throws PreconditionFailedException.
 */
package com.quavedex.member;

import android.database.Cursor;
import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.Map;

public class MemberProfilePicIntegrator extends
		Integrator<Object, MemberDTO> {

	@Override
	public void integrate(Operation<Object> respFromMEM,
			Operation<MemberDTO> inputOperation) throws PreconditionFailedException {
		if(inputOperation.getStatus()==HttpURLConnection.HTTP_OK && inputOperation.getResult()!=null)
		{
			MemberDTO r=inputOperation.getResult();
			if(r!=null){
			int nMemberId=r.getId();
			
			Map<String, Object> updateMemberIDMap= respFromMEM.getParams();
			Log.e("-->@@@@$$$$$memberID" ," " + nMemberId);
			// The ID goes into the Object-valued params map as an Integer, not as a string the way
			// the attachment integrators fill URI params.
			updateMemberIDMap.put("id", nMemberId);;
			}
		}
		else if (inputOperation.getStatus()==HttpURLConnection.HTTP_OK && inputOperation.getResult()==null)
			{
				/* No member result in the response - fall back to the member ID stored locally */
				
				String strSelQry="Select Id from Member where Identifier like ?";
				Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(strSelQry, new String[]{"%"+respFromMEM.getMetaJson()+"%"});
						
				if(cursor.moveToFirst())
				{
				cursor.moveToFirst();
				
				// A stored Id of 0 is skipped silently: unlike the bank and DN integrators, no
				// exception is thrown and "id" stays unset.
				if(cursor.getInt(cursor.getColumnIndex("Id"))==0)
				{
				}else{
						Map<String, Object> updateMemberIDMap= respFromMEM.getParams();
						updateMemberIDMap.put("id", cursor.getInt(cursor.getColumnIndex("Id")));
						Log.e("-->@@$$$$$memberIDInner" ," " + cursor.getColumnIndex("Id"));
				    	}
					}
			}
			
		else{
				throw new PreconditionFailedException("Failed to save the Member profile picture!!!");
			}
		
	}

}
