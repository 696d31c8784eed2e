/*
 * Attaches the work package returned by the response operation to the first order line item in the
 * outgoing message. A non-200 status throws PreconditionFailedException. On success it builds a
 * one-element list holding a new OLI work package entry with id 0 that links to the package id.
 * That list becomes the first item's work package list.
 */
package com.quavedex.workallocation;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.OLIWorkPackageDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class PatchOliWithWrkPackageIntegrator extends Integrator<List<OrderLineItemDTO>,WorkPackageDTO> {


    Gson gson = new Gson();
    @Override
    public void integrate(Operation<List<OrderLineItemDTO>> operation, Operation<WorkPackageDTO> response) throws PreconditionFailedException {

        if(!response.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Member!!!");
        }else{
            WorkPackageDTO wpdto = response.getResult();

            List<OrderLineItemDTO> olilist = operation.getMessage();




            List<OLIWorkPackageDTO> oliWPLst = new ArrayList<>();
            OLIWorkPackageDTO oLIWPDto = new OLIWorkPackageDTO();
            oLIWPDto.setId(0);

            LinkedDTO workPackage = new LinkedDTO();
            // The link carries only the package id; for example, package 15 gives a LinkedDTO with
            // id 15.
            workPackage.setId(wpdto.getId());

            oLIWPDto.setWorkPackage(workPackage);

            oliWPLst.add(oLIWPDto);

            // Only the first item is patched; any later items keep their lists. An empty message
            // throws IndexOutOfBoundsException at get(0) before this check, and a null first
            // element fails the precondition.
            if(olilist.get(0)==null)
            {
                throw new PreconditionFailedException("ERROR");

            }else {
                olilist.get(0).setoLIWorkPackageList(oliWPLst);

            }

        }
    }
}
