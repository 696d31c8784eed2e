/*
 * Links each order line item in the outgoing message to the bridge order held by the response
 * operation. A non-200 status throws PreconditionFailedException and leaves the items untouched.
 * Otherwise every item in the list gets the same order object.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class BridgeOrderOLIIntegrator extends Integrator<List<OrderLineItemDTO>,BridgeOrderDTO> {

    @Override
    public void integrate(Operation<List<OrderLineItemDTO>> operation, Operation<BridgeOrderDTO> response) throws PreconditionFailedException {
        if(!response.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Oli!!!");
        }else{

            BridgeOrderDTO bridgeOrder = response.getResult();
            // An empty list leaves nothing to link. A null list throws NullPointerException when
            // the loop starts.
            List<OrderLineItemDTO> OLIList = operation.getMessage();

            for(OrderLineItemDTO order:OLIList)
            {
                order.setBridgeOrder(bridgeOrder);
            }
        }
    }
}
