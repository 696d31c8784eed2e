/*
 * Builds the criteria for a production process query from the product list returned by the
 * response operation. A non-200 status or an empty list throws PreconditionFailedException.
 * Otherwise the first product's id and BridgeCoreAPI.currTenant are joined into the criteria uri
 * param, which is also printed to standard output.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.ProductionProcessDTO;
import com.quavedex.utils.BridgeCoreAPI;

import java.net.HttpURLConnection;
import java.util.List;

public class PPNProductIntegrator extends Integrator<List<ProductionProcessDTO>,List<ProductDTO>> {
    @Override
    public void integrate(Operation<List<ProductionProcessDTO>> operation, Operation<List<ProductDTO>> response) throws PreconditionFailedException {

        if(!response.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Member!!!");
        }else{
            // A null result throws NullPointerException at isEmpty instead of failing the
            // precondition.
            List<ProductDTO> prods = response.getResult();
            // For example, product 5 and tenant 2 give "product.id=5 and tenant.id=2". An empty
            // result list fails the precondition here.
            if(prods.isEmpty()){
                throw new PreconditionFailedException("No product found!!!");
            }
            // When several products match, only the first is used. currTenant is a static field
            // read at this moment, so the criteria reflects whichever tenant is current when
            // integrate runs.
            operation.getUriParams().put("criteria", "product.id=" + prods.get(0).getId() + " and tenant.id=" + BridgeCoreAPI.currTenant);
            System.out.println("$$$$$$$$$$$$$$$$$$$ criteria" + "product.id=" + prods.get(0).getId() + " and tenant.id=" + BridgeCoreAPI.currTenant);
        }
    }
}
