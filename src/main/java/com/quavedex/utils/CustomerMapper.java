/*
 * Builds a one-element list holding a single active extra attribute with id 0, type
 * AppConstants.global and metadata AppConstants.code.
 */
package com.quavedex.utils;

import com.quavedex.bridge.platform.dto.ExtraAttributeDTO;

import java.util.ArrayList;
import java.util.List;

public class CustomerMapper {

    public static List<ExtraAttributeDTO> getExtraAttributeList(String extraAttributeValue) {
        List<ExtraAttributeDTO> extraAttrList = new ArrayList<>();
        ExtraAttributeDTO extraAttributeDTO = new ExtraAttributeDTO();
        extraAttributeDTO.setId(0);
        extraAttributeDTO.setAttributeType(AppConstants.global);
        // A null argument is not set, so the attribute value stays at whatever a new
        // ExtraAttributeDTO starts with.
        if (extraAttributeValue != null) {
            extraAttributeDTO.setAttributeValue(extraAttributeValue);
        }
        extraAttributeDTO.setMetadata(AppConstants.code);
        extraAttributeDTO.setIsActive(true);

        extraAttrList.add(extraAttributeDTO);

        return extraAttrList;
    }

}
