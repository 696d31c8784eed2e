/*
 * Fills a caller's GridDTO with fixed tenant defaults. The grid and its grid system both get
 * entity type TENANT, the system gets a distribution strategy set by data code, and it gets a zero
 * edge length in metres.
 */
package com.quavedex.utils;

import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.GridSystemDTO;
import com.quavedex.bridge.platform.dto.UOMValueDTO;
import com.quavedex.bridge.platform.dto.UomDTO;

public class GridDTOCreator {

    /**
     * Changes and returns the same gridDTO. getGridSystem() must not be null, or setEntityType
     * throws NullPointerException.
     */
    public static GridDTO createGridDTO(GridDTO gridDTO){
        gridDTO.setEntityType("TENANT");
        GridSystemDTO gridSystem = gridDTO.getGridSystem();
        gridSystem.setEntityType("TENANT");
        GlobalRefDataDTO distributionStrategy = new GlobalRefDataDTO();
        distributionStrategy.setDataCode("GREF.GRID_SYSTEM_DISTRIBUTION.MAN_ON_BICYCLE");
        gridSystem.setDistributionStrategy(distributionStrategy);
        UomDTO uomDTO = new UomDTO();
        uomDTO.setCode("UOM.LENGTH.M");
        UOMValueDTO edgeLength = new UOMValueDTO();
        edgeLength.setId(0);
        edgeLength.setUom(uomDTO);
        edgeLength.setValue(0.0);
        gridSystem.setEdgeLength(edgeLength);
        return gridDTO;
    }


}
