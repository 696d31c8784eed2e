/*
 * Narrows a production process instance query using the production process list returned by the
 * response operation. A non-200 status throws PreconditionFailedException. Otherwise the first
 * returned process id is put into the operation's uriParams under the key criteria.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ProductionProcessDTO;
import com.quavedex.bridge.platform.dto.ProductionProcessInstanceDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class PPINProdProcessIntegrator extends Integrator<List<ProductionProcessInstanceDTO>,List<ProductionProcessDTO>> {
    @Override
    public void integrate(Operation<List<ProductionProcessInstanceDTO>> operation, Operation<List<ProductionProcessDTO>> response) throws PreconditionFailedException {

        if(!response.getStatus().equals(HttpURLConnection.HTTP_OK)){
            throw new PreconditionFailedException("Failed to create Member!!!");
        }else{
            List<ProductionProcessDTO> pproddtos = response.getResult();
            // A null or empty result leaves criteria unset without error. With several results
            // only the first counts; for example, id 42 gives "productionProcessId=42".
            if(pproddtos!=null && pproddtos.size()>0) {
                operation.getUriParams().put("criteria", "productionProcessId=" + pproddtos.get(0).getId());
            }
        }
    }
}
