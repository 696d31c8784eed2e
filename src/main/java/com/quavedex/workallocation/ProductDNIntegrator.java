/*
 * Gates the product lookup of team creation on the distribution node having been created.
 * integrate only checks the source operation's status: it throws PreconditionFailedException for
 * anything but HTTP 200 and leaves the product operation untouched.
 */
package com.quavedex.workallocation;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class ProductDNIntegrator extends Integrator<List<ProductDTO>, DistributionNodeDTO> {

	@Override
	public void integrate(Operation<List<ProductDTO>> operation,
			Operation<DistributionNodeDTO> source)
			throws PreconditionFailedException {
		if (!source.getStatus().equals(HttpURLConnection.HTTP_OK)) {
			throw new PreconditionFailedException("Failed to create Member!!!");
		}
	}

}
