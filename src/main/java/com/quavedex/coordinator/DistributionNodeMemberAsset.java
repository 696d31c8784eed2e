package com.quavedex.coordinator;

import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Builds the asset entries of a member's distribution node from one asset row of AddMember.
 */
public class DistributionNodeMemberAsset {

    /**
     * Returns a one-entry list for the row; the entry's asset is null when no equipment is chosen.
     */
    public static List<DNAssetDTO> getDNAssetDTOList(TenantAssetMasterDTO equipment, Date issueDate, String serialNo, TenantRefDataDTO condition) {
        DNAssetDTO dnAssetDTO = new DNAssetDTO();
        dnAssetDTO.setAsset(equipment);
        dnAssetDTO.setIssueDate(issueDate);
        dnAssetDTO.setAssetNumber(serialNo);
        dnAssetDTO.setAssetStatus(condition);
        List<DNAssetDTO> dnAssetDTOList = new ArrayList<DNAssetDTO>();
        dnAssetDTOList.add(dnAssetDTO);
        return dnAssetDTOList;
    }
}
