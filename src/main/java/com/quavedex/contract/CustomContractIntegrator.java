/*
 * Fills in the customer side of a contract before it is sent: given the contract operation and a
 * customer lookup operation, it copies a matching customer's id onto the second contract party and
 * that customer's contact person ids onto the party's handlers, position by position. It throws
 * PreconditionFailedException when the lookup status is not HTTP 200, the lookup returned no
 * customers, or no customer has exactly as many contact persons as the party has handlers.
 */
package com.quavedex.contract;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.ContractActorDTO;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.net.HttpURLConnection;
import java.util.Iterator;
import java.util.List;

public class CustomContractIntegrator extends Integrator<CustomContractDTO, List<CustomerDTO>> {

	@Override
	public void integrate(Operation<CustomContractDTO> operation, Operation<List<CustomerDTO>> customersOperation) throws PreconditionFailedException {
		if(customersOperation.getStatus().intValue() != HttpURLConnection.HTTP_OK || customersOperation.getResult().size()==0) {
			throw new PreconditionFailedException("Failed to create Contract!!!");
	    }
		boolean customerMatched = false;
		Iterator<CustomerDTO> customerDTOItr = customersOperation.getResult().iterator();
		// Every customer is visited, with no early exit; if several match, each overwrites the ids
		// written by the previous one, so the last match wins.
		while(customerDTOItr.hasNext()) {		
			CustomerDTO custDTO = customerDTOItr.next();
			CustomContractDTO customContractDTO = operation.getMessage();
			//The party at index 1 receives the customer's id and contact persons
			ContractActorDTO cDTO = customContractDTO.getContractPartyList().get(1).getParty();
			List<ContractHandlerDTO> chDTOs = customContractDTO.getContractPartyList().get(1).getContractHandlerList();
			//Checking if the contact person size is equal to the sent list of handlers
			List<CustomerContactPersonDTO> customerContactPersonList = custDTO.getCustomerContactPersonList();
			// Example: three handlers and three contact persons pair up by index, while three
			// handlers and two contact persons skip this customer.
			if(chDTOs.size() == customerContactPersonList.size()){	
				for(int i=0; i < chDTOs.size(); i++){
					String contactPersonActorId = customerContactPersonList.get(i).getPerson().getId().toString();
                    chDTOs.get(i).getHandler().setActorId(contactPersonActorId);
				}
				cDTO.setId(custDTO.getId());
				customContractDTO.getContractPartyList().get(1).setParty(cDTO);
				customContractDTO.getContractPartyList().get(1).setContractHandlerList(chDTOs);
				operation.setMessage(customContractDTO);
				customerMatched = true;
			}
		}		
		if(!customerMatched) {
			throw new PreconditionFailedException("Failed to create Contract!!!");
		}
	}
}
