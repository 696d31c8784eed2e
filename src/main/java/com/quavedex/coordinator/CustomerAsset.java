package com.quavedex.coordinator;

import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.UOMValueDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Builds the customer asset DTO of one asset row of the customer form.
 */
public class CustomerAsset {

    /**
     * Returns a one-element list holding a new, active asset (id 0) with a fresh alias id, by which
     * the platform id is written back after sync. media (the local picture folder, or "EXIST" for
     * a kept picture) travels in inActiveReason.
     */
    public static List<CustomerAssetDTO> getCustomerAssetDTOList(TenantAssetMasterDTO asset, UOMValueDTO capacity, Integer count,
                                                                 String notes, CustomerDTO customer, String assetNumber, String media) {
        CustomerAssetDTO customerAssetDTO = new CustomerAssetDTO();
        customerAssetDTO.setId(0);
        customerAssetDTO.setAsset(asset);
        customerAssetDTO.setCapacity(capacity);
        customerAssetDTO.setCount(count);
        customerAssetDTO.setNotes(notes);
        customerAssetDTO.setCustomer(customer);
        customerAssetDTO.setAssetNumber(assetNumber);
        customerAssetDTO.setIsActive(true);
        customerAssetDTO.setAliasId(UUID.randomUUID().toString());
        customerAssetDTO.setInActiveReason(media);

        List<CustomerAssetDTO> customerAssetDTOList = new ArrayList<CustomerAssetDTO>();
        customerAssetDTOList.add(customerAssetDTO);
        return customerAssetDTOList;
    }
}
