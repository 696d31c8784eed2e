/*
 * Builds request descriptors for the distribution-node REST endpoints without sending anything.
 * Each static method creates a fresh Operation and stamps it with a new random UUID. It then
 * points the Operation at a path under CommonTLDPrefixUtil.getTLDPrefix(), sets the HTTP method
 * and whether the payload is a list, attaches a body or parameters, and returns it for the caller
 * to execute. The methods share no state and may be called in any order. A null argument is
 * skipped, so its parameter is simply absent from the operation.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.DnServingGridParentDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DistributionNetworkAPI {

    /**
     * POSTs one node as the body; the list flag is false because a single DTO, not a collection,
     * is attached as the message.
     */
    public static Operation<DistributionNodeDTO> createDistributionNode(DistributionNodeDTO distributionNodeDTO) {

        Operation<DistributionNodeDTO> operation = new Operation<DistributionNodeDTO>(DistributionNodeDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1");

        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);

        operation.setMessage(distributionNodeDTO);

        return operation;
    }

    /**
     * Same URL as createDistributionNode, but a PUT with the whole list as the body. The list flag
     * is true while the constructor still receives DistributionNodeDTO.class, the element type
     * rather than List.
     */
    public static Operation<List<DistributionNodeDTO>> updateDistributionNodes(List<DistributionNodeDTO> distributionNodeDTOs) {

        Operation<List<DistributionNodeDTO>> operation = new Operation<List<DistributionNodeDTO>>(DistributionNodeDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1");

        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(distributionNodeDTOs);

        return operation;
    }

    /**
     * Paging and filtering, where each non-null argument becomes a URI parameter. Integers are
     * rendered as decimal text, so start 40 and range 20 give "40" and "20". Attribute arrays are
     * comma-joined, so {"name","code"} becomes "name,code". Passing null for all five yields a
     * bare GET on the collection URL.
     */
    public static Operation<List<DistributionNodeDTO>> getDistributionNode(String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {

        Operation<List<DistributionNodeDTO>> operation = new Operation<List<DistributionNodeDTO>>(DistributionNodeDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);

        if (criteria != null) {

            operation.addUriParam("criteria", "" + criteria);

        }

        if (start != null) {

            operation.addUriParam("start", "" + start);

        }

        if (range != null) {

            operation.addUriParam("range", "" + range);

        }

        if (excludeAttributes != null) {

            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

        }

        if (includeAttributes != null) {

            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

        }

        return operation;
    }

    /**
     * Uses DELETE on the collection URL with the id and reason as URI parameters, not as a path
     * segment or body. A null id leaves that parameter out entirely while the request is still
     * built.
     */
    public static Operation<Object> deactivateDistributionNode(Integer distributionNodeId, String reason) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1");

        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);

        if (distributionNodeId != null) {

            operation.addUriParam("distributionNodeId", "" + distributionNodeId);

        }

        if (reason != null) {

            operation.addUriParam("reason", "" + reason);

        }

        return operation;
    }

    /**
     * Identical to updateDistributionNodes apart from the PATCH method, so the same list-body and
     * element-type rules apply.
     */
    public static Operation<List<DistributionNodeDTO>> patchDistributionNodes(List<DistributionNodeDTO> distributionNodeDTOs) {

        Operation<List<DistributionNodeDTO>> operation = new Operation<List<DistributionNodeDTO>>(DistributionNodeDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1");

        operation.setMethod(HttpRequestMethod.PATCH);

        operation.setIsListMessage(Boolean.TRUE);

        operation.setMessage(distributionNodeDTOs);

        return operation;
    }

    /**
     * The declared result is a map from node to its grids, but the constructor is handed
     * Object.class and the list flag is false. This differs from the other lookups here, which
     * pass their DTO class.
     */
    public static Operation<Map<DistributionNodeDTO, List<GridDTO>>> getDistributionNodeParentGrids(String gridSystemCode) {

        Operation<Map<DistributionNodeDTO, List<GridDTO>>> operation = new Operation<Map<DistributionNodeDTO, List<GridDTO>>>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/parentgrids/v1");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (gridSystemCode != null) {

            operation.addUriParam("gridSystemCode", "" + gridSystemCode);

        }

        return operation;
    }

    /**
     * Follows the filtering pattern of getDistributionNode without paging: an optional grid system
     * code plus comma-joined include and exclude attribute arrays. List entries are typed as
     * DnServingGridParentDTO.
     */
    public static Operation<List<DnServingGridParentDTO>> getDistributionNodeParentGridsOfGStype(String gridSystemCode, String[] excludeAttributes, String[] includeAttributes) {

        Operation<List<DnServingGridParentDTO>> operation = new Operation<List<DnServingGridParentDTO>>(DnServingGridParentDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/servinggrids/parentgrid/v1");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.TRUE);

        if (gridSystemCode != null) {

            operation.addUriParam("gridSystemCode", "" + gridSystemCode);

        }

        if (excludeAttributes != null) {

            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));

        }

        if (includeAttributes != null) {

            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));

        }

        return operation;
    }

    /**
     * Sends only the criteria filter, without start or range, to the size subpath; the answer is
     * typed as a single Integer rather than a list.
     */
    public static Operation<Integer> getLeadSize(String criteria) {

        Operation<Integer> operation = new Operation<Integer>(Integer.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1/size");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (criteria != null) {

            operation.addUriParam("criteria", "" + criteria);

        }

        return operation;
    }

    /**
     * A Number id is rendered through string concatenation with its own toString, so a Long 42
     * gives "42" but a Double 42.0 gives "42.0". The optional encodingType is passed through
     * unchanged.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1/iconpic");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        if (encodingType != null) {

            operation.addUriParam("encodingType", "" + encodingType);

        }

        return operation;
    }

    /**
     * Unlike the other icon methods, the file and id go through addParam instead of addUriParam.
     * The file is added even when null, while a null id is omitted.
     */
    public static Operation<Object> setIconpic(File file, Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1/iconpic");

        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file", file);

        if (id != null) {

            operation.addParam("id", "" + id);

        }

        return operation;
    }

    /**
     * DELETE carrying only the id as a URI parameter and no body; with a null id the request has
     * no parameters at all.
     */
    public static Operation<Object> deleteIconPic(Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1/iconpic");

        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

    /**
     * Targets the metadata subpath instead of the picture itself, typing the reply as one
     * CMSBaseMetadataObject.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/distributionnode/v1/iconpicbasemetadata");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

}
