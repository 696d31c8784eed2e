/*
 * Builds member-work distribution-node DTOs for a member's iE and either saves them through
 * DistributionNetworkAPI or returns them unsaved. formDistNode makes a new node whose manager is
 * the iE actor and creates it remotely. updateDistNode first looks up the existing node by major
 * type, actor type and actor id; it then either falls back to formDistNode or replaces the node's
 * grids and assets and sends an update. The WithoutPersist methods assemble the same kind of node
 * with no network call, and getDNOfIE performs only the lookup. Every serving-grid entry gets id 0
 * and wraps one grid.
 */
package com.quavedex.coordinator;

import android.content.Context;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeServingGridDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.utils.BridgeCoreAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PersistDistributionNode {

    /**
     * Overwritten with the caller's context by every build method.
     */
    Context context;



    /**
     * Needs mdt.getiE() with a non-null id and a non-null dnAssetList. grids may be null, which
     * leaves the serving-grid list null.
     */
    public DistributionNodeDTO formDistNode(Context context, MemberDTO mdt,List<GridDTO> grids,List<DNAssetDTO> dnAssetList){


        this.context=context;
        BigDecimal ieid = mdt.getiE().getId();
        String ieidinString= ieid.toString();
        // Example: an iE id of 42 gives the name "DN_42".
        String name = "DN_"+ieidinString;

        DistributionNodeDTO distributionNodeDTO =new DistributionNodeDTO();
        BigDecimal bdId1 =new  BigDecimal(0);

        distributionNodeDTO.setId(bdId1.intValue());
        distributionNodeDTO.setName(name);

        // Set DN manager;
        ActorDTO manager= new ActorDTO();
        BigDecimal bd = new BigDecimal(0);
        manager.setId(bd.intValue());
        // The manager is stored as actor type ACTOR_TYPE.IE with the iE id as text, the same pair
        // that updateDistNode and getDNOfIE query on.
        manager.setActorId(ieidinString);
        GlobalRefDataDTO actortype = new GlobalRefDataDTO();
        actortype.setDataCode("ACTOR_TYPE.IE");
        manager.setActorType(actortype);
        //manager set
        distributionNodeDTO.setManager(manager);


        // majourtype
        GlobalRefDataDTO majortype = new GlobalRefDataDTO();
        majortype.setDataCode("DISTRIBUTION_NODE_MAJOR_TYPE.MEMBER_WORK_DN");
        distributionNodeDTO.setMajorType(majortype);

        List<DistributionNodeServingGridDTO> servingGridList=null;
        if(grids != null) {
            servingGridList = new ArrayList<DistributionNodeServingGridDTO>();
            for (final GridDTO selectedGrid : grids) {
                //select multi grid
                DistributionNodeServingGridDTO distributionNodeServingGridDTO = new DistributionNodeServingGridDTO();
                bd = new BigDecimal(0);
                distributionNodeServingGridDTO.setId(bd.intValue());
                distributionNodeServingGridDTO.setGrid(selectedGrid);
                servingGridList.add(distributionNodeServingGridDTO);
            }
        }

        distributionNodeDTO.setDistributionNodeServingGridList(servingGridList);
        // Assets are attached only when the list is non-empty and its first entry has an asset;
        // only that first entry is checked.
        if(dnAssetList.size()!=0 && dnAssetList.get(0).getAsset()!=null)
            distributionNodeDTO.setdNAssetList(dnAssetList);
        System.out.println("final DN before save*** = " + distributionNodeDTO);


        Operation<DistributionNodeDTO> createDistributionNodeOp = DistributionNetworkAPI.createDistributionNode(distributionNodeDTO);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(createDistributionNodeOp);
        // The server's copy replaces the local DTO, so the caller receives the node as it was
        // created remotely.
        distributionNodeDTO = createDistributionNodeOp.getResult();
        System.out.println("final DN after save*** = " + distributionNodeDTO);
        int status=createDistributionNodeOp.getStatus();
        Log.d("dn response",""+status);
        return distributionNodeDTO;

    }
    /**
     * In the update branch grids must be non-null because the loop iterates it directly, unlike
     * formDistNode.
     */
    public DistributionNodeDTO updateDistNode(Context context, MemberDTO mdt,List<GridDTO> grids,List<DNAssetDTO> dnAsssetlist){
        this.context=context;
        DistributionNodeDTO dnDTO = new DistributionNodeDTO();
        BigDecimal ieid = mdt.getiE().getId();
        String  ieidinString= ieid.toString();
        BigDecimal iDdn= mdt.getiE().getId();

        // The iE id's BigDecimal text is appended unquoted as the actorId value in the filter.
        Operation<List<DistributionNodeDTO>> dnOp = DistributionNetworkAPI.getDistributionNode("majorType.dataCode='DISTRIBUTION_NODE_MAJOR_TYPE.MEMBER_WORK_DN' AND manager.actorType='ACTOR_TYPE.IE' AND manager.actorId="+iDdn, null, null, null, null);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(dnOp);
        // If several nodes match, the first one returned is used.
        if(!(dnOp.getResult().size()==0)){
            dnDTO = dnOp.getResult().get(0);

        }


        // A node counts as missing when its id is null. With no match, dnDTO is still the DTO
        // built above, and a new node is created instead.
        if(dnDTO.getId()==null){
            dnDTO=formDistNode(context,mdt,grids,dnAsssetlist);

        }else{

            dnDTO.setiEList(null);
            List<DistributionNodeServingGridDTO> distGrids =new ArrayList<DistributionNodeServingGridDTO>();

            // The new grid list replaces the stored one entirely rather than merging with it.
            for (final GridDTO selectedGrid : grids) {
                //select multi grid
                DistributionNodeServingGridDTO distributionNodeServingGridDTO = new DistributionNodeServingGridDTO();
                BigDecimal bd = new BigDecimal(0);
                distributionNodeServingGridDTO.setId(bd.intValue());
                distributionNodeServingGridDTO.setGrid(selectedGrid);
                distGrids.add(distributionNodeServingGridDTO);
            }
            dnDTO.setDistributionNodeServingGridList(distGrids);

            // Unlike formDistNode, the asset list is set unconditionally, even when it is empty.
            dnDTO.setdNAssetList(dnAsssetlist);


            /* Persisted new grids and assets*/
            System.out.println("final DN before save*** = " + dnDTO);
            List<DistributionNodeDTO> listdistNodeDTO = new ArrayList<DistributionNodeDTO>();
            listdistNodeDTO.add(dnDTO);
            Operation<List<DistributionNodeDTO>> DNListop = DistributionNetworkAPI.updateDistributionNodes(listdistNodeDTO);
            BridgeCoreAPI.coreAPI.dooNowOrThrow(DNListop);
            // If the update returns an empty list, the locally built dnDTO is returned instead.
            if(!(DNListop.getResult().size()==0))
                dnDTO=	DNListop.getResult().get(0);
            /* Persisting ends*/


            System.out.println("final DN after save*** = " + dnDTO);
        }
        return dnDTO;
    }


    /**
     * Same assembly as formDistNode, except that no manager is set, the name carries no iE id and
     * nothing is sent to the server.
     */
    public DistributionNodeDTO formDistNodeWithoutPersist(Context context, MemberDTO mdt,List<GridDTO> grids,List<DNAssetDTO> dnAssetList){


        this.context=context;

        String name = "DN_";

        DistributionNodeDTO distributionNodeDTO =new DistributionNodeDTO();
        BigDecimal bdId1 =new  BigDecimal(0);

        distributionNodeDTO.setId(bdId1.intValue());
        distributionNodeDTO.setName(name);

        BigDecimal bd = null;

        // majourtype
        GlobalRefDataDTO majortype = new GlobalRefDataDTO();
        majortype.setDataCode("DISTRIBUTION_NODE_MAJOR_TYPE.MEMBER_WORK_DN");
        distributionNodeDTO.setMajorType(majortype);


        List<DistributionNodeServingGridDTO> servingGridList=null;
        if(grids != null) {
            servingGridList = new ArrayList<DistributionNodeServingGridDTO>();
            for (final GridDTO selectedGrid : grids) {
                //select multi grid
                DistributionNodeServingGridDTO distributionNodeServingGridDTO = new DistributionNodeServingGridDTO();
                bd = new BigDecimal(0);
                distributionNodeServingGridDTO.setId(bd.intValue());
                distributionNodeServingGridDTO.setGrid(selectedGrid);
                servingGridList.add(distributionNodeServingGridDTO);
            }
        }

        distributionNodeDTO.setDistributionNodeServingGridList(servingGridList);

        if(dnAssetList.size()!=0 && dnAssetList.get(0).getAsset()!=null)
            distributionNodeDTO.setdNAssetList(dnAssetList);
        System.out.println("final DN before save*** = " + distributionNodeDTO);

        return distributionNodeDTO;

    }

    /**
     * Changes the given dnDTO in place and returns that same object. grids must be non-null.
     */
    public DistributionNodeDTO updateDistNodeWithouPersist(Context context, List<GridDTO> grids,List<DNAssetDTO> dnAsssetlist,DistributionNodeDTO dnDTO){
        this.context=context;

        dnDTO.setiEList(null);
        List<DistributionNodeServingGridDTO> distGrids =new ArrayList<DistributionNodeServingGridDTO>();

        for (final GridDTO selectedGrid : grids) {
            //select multi grid
            DistributionNodeServingGridDTO distributionNodeServingGridDTO = new DistributionNodeServingGridDTO();
            BigDecimal bd = new BigDecimal(0);
            distributionNodeServingGridDTO.setId(bd.intValue());
            distributionNodeServingGridDTO.setGrid(selectedGrid);
            distGrids.add(distributionNodeServingGridDTO);
        }
        dnDTO.setDistributionNodeServingGridList(distGrids);

        dnDTO.setdNAssetList(dnAsssetlist);

        System.out.println("final DN before save*** = " + dnDTO);

        return dnDTO;
    }

    /**
     * Returns null when the lookup yields a null or empty list, otherwise the first match.
     */
    public DistributionNodeDTO getDNOfIE(BigDecimal ieId) {
        DistributionNodeDTO distributionNodeDTO = null;
        Operation<List<DistributionNodeDTO>> dnOp = DistributionNetworkAPI.getDistributionNode("majorType.dataCode='DISTRIBUTION_NODE_MAJOR_TYPE.MEMBER_WORK_DN' AND manager.actorType='ACTOR_TYPE.IE' AND manager.actorId="+ieId, null, null, null, null);
        BridgeCoreAPI.coreAPI.dooNowOrThrow(dnOp);
        List<DistributionNodeDTO> dtoList = dnOp.getResult();
        if(dtoList != null && !dtoList.isEmpty()) {
            distributionNodeDTO = dtoList.get(0);
        }
        return distributionNodeDTO;
    }
}
