/*
 * Decides whether a distribution-node update should be retried, based on the HTTP status held by
 * the operation. On a 400 it looks up the local Member row for the operation's meta string and
 * copies the stored DN id and manager details into the first DTO of the outgoing message. It then
 * asks for an immediate resend. Other statuses map straight to a retry decision without touching
 * the message.
 */
package com.quavedex.member;

import android.database.Cursor;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.ResponseHandler;
import com.quavedex.bridge.coreapi.TryAgain;
import com.quavedex.bridge.coreapi.exception.OperationExecutionException;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.AppConstants;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class DNOfflineHandler implements ResponseHandler<List<DistributionNodeDTO>> {

	@Override
	public TryAgain handleResponse(
			Operation<List<DistributionNodeDTO>> operation,
			OperationExecutionException ex) {
		
		// Only a 400 patches the payload. The lookup uses LIKE with wildcards on both sides, so
		// the first row whose Identifier contains the meta string is the one used.
		if (operation.getStatus() == HttpURLConnection.HTTP_BAD_REQUEST) {

			Log.d("DN update Status",operation.getStatus().toString());
			
			String temtpidentifier = operation.getMetaJson();
			String selectQuery= "Select DNId,DNManagerId,IEID from Member where Identifier" + " like ?";
			Object message=operation.getMessage();
			// Only an ArrayList message is patched. Any other message type, or no matching row,
			// falls through to NEVER below.
			if(message instanceof ArrayList){
			List<DistributionNodeDTO> distributionNodeDTOList = (ArrayList<DistributionNodeDTO>) message;
			Cursor cursor= DBConfig.sdbInitialSetUp.rawQuery(selectQuery, new String[] { "%" + temtpidentifier + "%" });
			try {
			if(cursor.moveToFirst())
			{
				cursor.moveToFirst();
				int id = cursor.getInt(cursor
					.getColumnIndex("DNId"));
				
				// No DN id stored locally yet: retry for a limited number of attempts
				if(0==id && AppConstants.RETRY_COUNT>operation.getAttemptCount()){
					return TryAgain.LATER;
				}else if(0==id && AppConstants.RETRY_COUNT<=operation.getAttemptCount())
				{
					return TryAgain.NEVER;
				}
				// Only the first DTO in the list gets the stored ids. Its manager is rebuilt as an
				// IE-type actor from DNManagerId and IEID.
				distributionNodeDTOList.get(0).setId(id);
				ActorDTO manager = new ActorDTO();
				manager.setId(cursor.getInt(cursor
						.getColumnIndex("DNManagerId")));
				manager.setActorId(cursor.getString(cursor.getColumnIndex("IEID")));
				GlobalRefDataDTO actor_type =new GlobalRefDataDTO();
				actor_type.setDataCode("ACTOR_TYPE.IE");
				manager.setActorType(actor_type);
				distributionNodeDTOList.get(0).setManager(manager);
				
				operation.setMessage(distributionNodeDTOList);

				// NOW resends at once, with the patched list stored back on the operation.
				return TryAgain.NOW;
			}
			} finally {
				cursor.close();
			}
			
			}
			
			return TryAgain.NEVER;
		}
		else if(HttpURLConnection.HTTP_OK==operation.getStatus())
		{
			return TryAgain.NEVER;
			
			
		}
		else if(HttpURLConnection.HTTP_UNAVAILABLE==operation.getStatus())
		{
			return TryAgain.LATER;
		}
		else if(HttpURLConnection.HTTP_NOT_FOUND==operation.getStatus())
		{
			return TryAgain.LATER;
		}
		// Any status not handled above is retried later, the same as 503 and 404.
		return TryAgain.LATER;
	}

}
