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
import java.util.List;

/**
 * ---Logic-
 *  1. If MEM returns a non null result and success code, the DN is updated with the corresponding Actor ID
 *  2. If MEM returns success but with null result, it is checked in the local DB for the corresponding Actor ID
 *  			-> if the stored ID is 0, the DN update operation is cancelled
 *  			-> otherwise the DN is updated with the corresponding Actor ID
 *  3. Otherwise the DN update operation is cancelled
 */
public class UpdateMemberDNIntegrator extends Integrator<DistributionNodeDTO, List<MemberDTO>>{

	/**
	 * The update variant of MemberDNIntegrator, taking a list of members as its result.
	 */
	@Override
	public void integrate(
			Operation<DistributionNodeDTO> paramResponseFromMEM, Operation<List<MemberDTO>> paramRMAOperationForMember)
			throws PreconditionFailedException {
		if(paramRMAOperationForMember.getStatus().equals(HttpURLConnection.HTTP_OK) && paramRMAOperationForMember.getResult() != null){
			
			// Only the first member of the list is used; an empty list throws an index exception.
			MemberDTO createdMemberDTO = paramRMAOperationForMember.getResult().get(0);
			// We are putting into a DN the manager		
			DistributionNodeDTO distributionNodeDTO = paramResponseFromMEM.getMessage();
			
			ActorDTO actorDTO = new ActorDTO();

			actorDTO.setId(0);
			actorDTO.setActorId(createdMemberDTO.getiE().getId().toString());
			
			GlobalRefDataDTO grData_actor = new GlobalRefDataDTO();
			grData_actor.setDataCode("ACTOR_TYPE.IE");
			actorDTO.setActorType(grData_actor);
			distributionNodeDTO.setManager(actorDTO);
		}else if(paramRMAOperationForMember.getStatus().equals(HttpURLConnection.HTTP_OK) && paramRMAOperationForMember.getResult() == null){
			
			/* No member result in the response - fall back to the IE ID stored locally */
			
			String strSelQry="Select IEID from Member where Identifier like ?";
			// If the Identifier matches no row, the DN goes ahead with no manager set.
			Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(strSelQry, new String[]{"%"+paramResponseFromMEM.getMetaJson()+"%"});
					
			if(cursor.moveToFirst())
			{
			cursor.moveToFirst();
			
			// A stored IEID of "0" means the member update never reached the platform, so the DN
			// update is cancelled.
			if(cursor.getString(cursor.getColumnIndex("IEID")).equals("0"))
			{
			throw new PreconditionFailedException("Failed to update Member->Cancelling DN Update");
			}else{
						DistributionNodeDTO distributionNodeDTO = paramResponseFromMEM.getMessage();
						ActorDTO actorDTO = new ActorDTO();
						actorDTO.setId(0);
						actorDTO.setActorId(cursor.getString(cursor.getColumnIndex("IEID")));
						GlobalRefDataDTO grData_actor = new GlobalRefDataDTO();
						grData_actor.setDataCode("ACTOR_TYPE.IE");
						actorDTO.setActorType(grData_actor);
						distributionNodeDTO.setManager(actorDTO);
			    	}
				}
			
			
		}else{
			throw new PreconditionFailedException("Failed to update Member->Cancelling DN Update");
		}
	}
}
