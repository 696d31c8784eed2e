/*
 * Fetches master lists from the server: domains, all languages, and boundary conditions that apply
 * to IE tagging. Each method builds an Operation, runs it with BridgeCoreAPI.coreAPI.doo and
 * returns its result directly, with no status or null check.
 */
package com.quavedex.utils;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.ApplicableBoundaryMasterAPI;
import com.quavedex.bridge.framework.rest.client.DomainAPI;
import com.quavedex.bridge.framework.rest.client.LanguageAPI;
import com.quavedex.bridge.platform.dto.BoundaryConditionMasterDTO;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;

import java.util.List;

public class MasterDataUtil {

	public List<DomainDTO> getDomains() {
		Operation<List<DomainDTO>> operation = DomainAPI.getDomain();
		BridgeCoreAPI.coreAPI.doo(operation);
		return operation.getResult();
	}

	public List<LanguageDTO> getLanguages() {
		Operation<List<LanguageDTO>> operation = LanguageAPI.getAllLanguages(false);
		BridgeCoreAPI.coreAPI.doo(operation);
		return operation.getResult();
	}

	public List<BoundaryConditionMasterDTO> getBoundaryMasterForIETagging() {
		// The fixed key "IETagging" selects which applicable boundary conditions are requested.
		Operation<List<BoundaryConditionMasterDTO>> operation = ApplicableBoundaryMasterAPI
				.getApplicableBoundaryConditions("IETagging");
		BridgeCoreAPI.coreAPI.doo(operation);
		return operation.getResult();
	}

}
