/*
 * Fills in the manager of a pending distribution-node update from the result of the member update
 * it depends on. If the member call returned 200 with a body, the manager's actor id comes from
 * the returned member's IE id. If it returned 200 with no body, both ids are read from the local
 * Member row matched by identifier. Any other status cancels the DN update with
 * PreconditionFailedException.
 */
package com.quavedex.member;

import android.database.Cursor;
import android.util.Log;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.List;

public class DNUpdateIntegrator extends
		Integrator<List<DistributionNodeDTO>, List<MemberDTO>> {
	/**
	 * Used only to log the patched DTO as JSON.
	 */
	Gson gson = new Gson();

	@Override
	public void integrate(Operation<List<DistributionNodeDTO>> operationSlave,
			Operation<List<MemberDTO>> operationMaster)
			throws PreconditionFailedException {
		if (operationMaster.getStatus().equals(HttpURLConnection.HTTP_OK)
				&& operationMaster.getResult() != null) {

			// Only the first member and the first DN of each list are used.
			MemberDTO memberDTO = operationMaster.getResult().get(0);
			DistributionNodeDTO distributionNodeDTO = operationSlave
					.getMessage().get(0);
			ActorDTO manager = new ActorDTO();
			
			// The manager id is carried over from the DN's existing manager, so the slave message
			// must already have a manager set.
			manager.setId(distributionNodeDTO.getManager().getId());
			manager.setActorId(memberDTO.getiE().getId().toString());
			GlobalRefDataDTO actor_type =new GlobalRefDataDTO();
			actor_type.setDataCode("ACTOR_TYPE.IE");
			manager.setActorType(actor_type);
			distributionNodeDTO.setManager(manager);
			
			Log.d("DNDTO Integrator", gson.toJson((distributionNodeDTO)));
			

		}
		else if (operationMaster.getStatus().equals(HttpURLConnection.HTTP_OK)
				&& operationMaster.getResult() == null) {
				String identifier=operationSlave.getMetaJson();
			
			String selectQuery= "Select IEID,DNManagerId from Member where Identifier" + " like ?";
			
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(selectQuery, new String[] { "%" + identifier + "%" });
			try {
			if(cursor.moveToFirst())
			{
				cursor.moveToFirst();
				// A stored "0" in either column cancels the DN update. If no row matches, the
				// message is left unchanged and no exception is thrown.
				if(cursor.getString(cursor.getColumnIndex("IEID")).equals("0") || cursor.getString(cursor.getColumnIndex("DNManagerId")).equals("0"))
				{
					throw new PreconditionFailedException(
							"Failed to update Member->Cancelling DN Update");
				}
				else
				{
					DistributionNodeDTO distributionNodeDTO=operationSlave.getMessage().get(0);
					ActorDTO manager = new ActorDTO();
					manager.setId(cursor.getInt(cursor
							.getColumnIndex("DNManagerId")));
					manager.setActorId(cursor.getString(cursor.getColumnIndex("IEID")));
					GlobalRefDataDTO actor_type =new GlobalRefDataDTO();
					actor_type.setDataCode("ACTOR_TYPE.IE");
					manager.setActorType(actor_type);
					distributionNodeDTO.setManager(manager);
				}
			}
			} finally {
				cursor.close();
			}

		} else {
			// Any non-200 member result, such as 400 or 503, cancels the DN update.
			throw new PreconditionFailedException(
					"Failed to update Member->Cancelling DN Update");
		}
	}
}
