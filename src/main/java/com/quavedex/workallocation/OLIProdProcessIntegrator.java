/*
 * Checks that the response operation returned HTTP 200 and throws PreconditionFailedException
 * otherwise. On success it goes through each production process in the outgoing message. For each
 * one it reads the product id and parses the first comma-separated part of the meta JSON as an
 * integer.
 */
package com.quavedex.workallocation;

import com.google.gson.Gson;
import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.bridge.platform.dto.ProductionProcessDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class OLIProdProcessIntegrator extends Integrator<List<ProductionProcessDTO>,List<OrderLineItemDTO>> {
    Gson gson = new Gson();
    @Override
    public void integrate(Operation<List<ProductionProcessDTO>> operation, Operation<List<OrderLineItemDTO>> response) throws PreconditionFailedException {

        if(!response.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to update PPI!!!");
        }else{
            List pproddtos = (List) operation.getMessage();
            // The meta JSON is split on commas as plain text. For example, "7,9" gives val[0] "7"
            // and val[1] "9".
            String[] val = operation.getMetaJson().split(",");

            for(ProductionProcessDTO pp: (List<ProductionProcessDTO>) pproddtos)
            {
                int prodSKUId = pp.getProduct().getId();
                // Integer.parseInt throws NumberFormatException if the first part is not a plain
                // integer, for example " 7" with a leading space.
                int prodId = Integer.parseInt(val[0]);
            }
        }
    }
}
