/*
 * Merges governor stakeholders into a production process instance returned by the response
 * operation. A non-200 status throws PreconditionFailedException. Gson parses the meta JSON as a
 * list of linked decimal ids. For the first returned instance, each id with no matching
 * stakeholder actor id gets a new governor stakeholder whose actor has IE type. The instance id is
 * copied onto the first message entry, and the merged instance is then appended to the message
 * list.
 */
package com.quavedex.workallocation;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.ProductionProcessInstanceDTO;
import com.quavedex.bridge.platform.dto.StakeholderDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.util.List;

public class PatchPPIIntegrator extends Integrator<List<ProductionProcessInstanceDTO>,List<ProductionProcessInstanceDTO>> {

    Gson gson = new Gson();
    @Override
    public void integrate(Operation<List<ProductionProcessInstanceDTO>> operation, Operation<List<ProductionProcessInstanceDTO>> response) throws PreconditionFailedException {

        if(!response.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to update PPI!!!");
        }else{
            List<ProductionProcessInstanceDTO> ppidtos = operation.getMessage();

            String metaJsonList = operation.getMetaJson();

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LinkedBigDecimalDTO elements rather than untyped maps.
            Type linkedBigDecTypeList = new TypeToken<List<LinkedBigDecimalDTO>>() {}.getType();

            List<LinkedBigDecimalDTO> linkedDtos = gson.fromJson(metaJsonList,linkedBigDecTypeList);

            List<StakeholderDTO> newStkhList = null;

            List<ProductionProcessInstanceDTO> updatedppi = response.getResult();

            // A null or empty response skips all merging and leaves the message list unchanged.
            if(updatedppi!=null && updatedppi.size()>0) {
                ProductionProcessInstanceDTO pppiresp = updatedppi.get(0);
                System.out.println("PPI DTO ID" + pppiresp.getId());
                // Copies the returned id onto the first outgoing instance. An empty message list
                // throws IndexOutOfBoundsException here.
                ppidtos.get(0).setId(pppiresp.getId());

                List<StakeholderDTO> respStkhList = pppiresp.getStakeholderList();
                // newStkhList and respStkhList are one list object. Each stakeholder added below
                // is therefore also scanned when later ids are checked, and those added actors
                // have id 0.
                newStkhList = pppiresp.getStakeholderList();



                // For example, with existing actor ids 3 and 5 and meta ids 3 and 8, id 3 matches
                // and is skipped. Id 8 gets a new governor stakeholder with actorId "8", leaving
                // three stakeholders.
                for (int i=0;i<linkedDtos.size();i++)
                {
                    boolean isFound = false;

                    if(respStkhList.size()>0) {
                        for (int j=0; respStkhList!=null &&  j<respStkhList.size(); j++) {
                            BigDecimal ieID = new BigDecimal(respStkhList.get(j).getActor().getId());
                            // compareTo ignores scale, so a meta id written as 8.0 matches actor
                            // id 8. A null meta id never matches.
                            if (linkedDtos.get(i).getId() == null || linkedDtos.get(i).getId().compareTo(ieID) != 0) {
                                continue;
                            } else {
                                isFound = true;
                                break;
                            }
                        }
                        // No existing actor carried this id, so a governor stakeholder is appended
                        // for it.
                        if (!isFound) {
                            StakeholderDTO newStalholder = new StakeholderDTO();
                            GlobalRefDataDTO stakeholderType = new GlobalRefDataDTO();

                            stakeholderType.setDataCode("STAKEHOLDER_TYPE.GOVERNOR");

                            newStalholder.setStakeholderType(stakeholderType);

                            ActorDTO actor = new ActorDTO();
                            actor.setId(0);
                            GlobalRefDataDTO actorType = new GlobalRefDataDTO();
                            actorType.setDataCode("ACTOR_TYPE.IE");
                            actor.setActorType(actorType);
                            actor.setActorId(linkedDtos.get(i).getId().toString());
                            newStalholder.setActor(actor);
                            newStkhList.add(newStalholder);
                        }
                    }else
                    {
                        // This branch runs only while the shared list is still empty. After the
                        // first addition the list is non-empty, so later ids go through the
                        // matching branch.
                        StakeholderDTO newStalholder = new StakeholderDTO();
                        GlobalRefDataDTO stakeholderType = new GlobalRefDataDTO();

                        stakeholderType.setDataCode("STAKEHOLDER_TYPE.GOVERNOR");

                        newStalholder.setStakeholderType(stakeholderType);

                        ActorDTO actor = new ActorDTO();
                        actor.setId(0);
                        GlobalRefDataDTO actorType = new GlobalRefDataDTO();
                        actorType.setDataCode("ACTOR_TYPE.IE");
                        actor.setActorType(actorType);
                        actor.setActorId(linkedDtos.get(i).getId().toString());
                        newStalholder.setActor(actor);
                        newStkhList.add(newStalholder);
                    }
                }

                // Sets back the same list object that was grown in place above.
                pppiresp.setStakeholderList(newStkhList);

                // The message list now ends with the returned instance and its merged
                // stakeholders, after the original entries.
                ppidtos.add(pppiresp);
            }
        }
    }
}
