package com.quavedex.member;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;

/**
 *	Integrator-logic -
 *  1.if the member operation succeeded with a result
 *  	the DN's manager is set to the created member's IE
 *  2.if the member operation succeeded without a result
 *  	the IE ID stored locally for the member is used
 *  3.otherwise the operation is failed
 */
public class MemberDNIntegrator extends Integrator<DistributionNodeDTO, MemberDTO>{

	/**
	 * Sets the DN's manager to the member's IE before the DN operation runs, or throws to cancel
	 * it.
	 */
	@Override
	public void integrate(Operation<DistributionNodeDTO> respFromMEM,
			Operation<MemberDTO> paramOp) throws PreconditionFailedException {
		
		// A 200 with a result means the member was created in this run, so the IE ID is read
		// straight from the result.
		if (paramOp.getStatus().equals(HttpURLConnection.HTTP_OK) && paramOp.getResult() != null){
			
			MemberDTO createdMemberDTO = paramOp.getResult();
			DistributionNodeDTO distributionNodeDTO = respFromMEM.getMessage();
			
			ActorDTO actorDTO = new ActorDTO();

			// Id 0 marks a new actor; only ActorId and ActorType tie it to the IE.
			actorDTO.setId(0);
			actorDTO.setActorId(createdMemberDTO.getiE().getId().toString());
			
			GlobalRefDataDTO grData_actor = new GlobalRefDataDTO();
			grData_actor.setDataCode("ACTOR_TYPE.IE");
			actorDTO.setActorType(grData_actor);
			distributionNodeDTO.setManager(actorDTO);
		}
		else if (paramOp.getStatus().equals(HttpURLConnection.HTTP_OK) && paramOp.getResult()==null)
		{
			/* No member result in the response - fall back to the IE ID stored locally */
			
			String strSelQry="Select IEID from Member where Identifier like ?";
			// The meta JSON is matched as a substring of the stored Identifier; if no row matches,
			// the manager is never set and no exception is thrown.
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(strSelQry, new String[]{"%"+respFromMEM.getMetaJson()+"%"});
					
			if(cursor.moveToFirst())
			{
			cursor.moveToFirst();
			
			// A stored IEID of "0" means the member was never created remotely, so the DN cannot
			// go ahead.
			if(cursor.getString(cursor.getColumnIndex("IEID")).equals("0"))
			{
			throw new PreconditionFailedException("Failed to create Member ->Cancelling DN operation");
			}else{
						DistributionNodeDTO distributionNodeDTO = respFromMEM.getMessage();
						ActorDTO actorDTO = new ActorDTO();
						actorDTO.setId(0);
						actorDTO.setActorId(cursor.getString(cursor.getColumnIndex("IEID")));
						GlobalRefDataDTO grData_actor = new GlobalRefDataDTO();
						grData_actor.setDataCode("ACTOR_TYPE.IE");
						actorDTO.setActorType(grData_actor);
						distributionNodeDTO.setManager(actorDTO);
			    	}
				}
		}
		
		else{
			throw new PreconditionFailedException("Failed to create Member -> Cancelling DN operation");
		}
	}

}
