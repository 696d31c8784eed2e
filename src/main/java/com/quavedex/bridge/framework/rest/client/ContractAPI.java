package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

/**
 *  API wrapper for REST Interface of Contract
 */
public class ContractAPI {

    /**
     * This operation is used for storing Contract .
     * @param contractDTO 
     */
    public static Operation<ContractDTO> createContract(ContractDTO contractDTO) {
        Operation<ContractDTO> operation = new Operation<ContractDTO>(ContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Contract URLs use CommonTLDPrefixUtil, not BRBASEPrefixUtil as the community classes do,
        // so the two may resolve to different prefixes.
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        operation.setMessage(contractDTO);
        return operation;
    }

    /**
     * This operation is used for updating Contract .
     * @param contractDTOList 
     */
    public static Operation<List<ContractDTO>> updateContracts(List<ContractDTO> contractDTOList) {
        // The operation is raw-typed with the element class, and the list flag below makes the
        // body a list of contracts.
        Operation operation = new Operation<>(ContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(contractDTOList);
        return operation;
    }

    /**
     * This operation is used for retrieving Contract .
     * @param criteria 
     *         criteria for the search operation
     * @param start 
     *         start index for pagination
     * @param range 
     *         range for pagination
     * @param excludeAttributes
     * @param includeAttributes
     */
    public static Operation<List<ContractDTO>> getContract(String criteria, Integer start, Integer range,
            String[] excludeAttributes, String[] includeAttributes) {
        Operation operation = new Operation<>(ContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1");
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
        // The array is joined with commas into one parameter; for example {"a","b"} becomes "a,b".
        // An empty array sends an empty value, and a null element becomes the text "null".
        if (excludeAttributes != null) {
            // Names that themselves contain commas cannot be told apart from separate names once
            // joined.
            operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
            // Include and exclude are sent independently. Nothing here stops both being given, or
            // the same name appearing in both.
            operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
    }

    /**
     * See getContract
     * @param criteria
     *         The query
     * @return The number of contracts that match the criteria
     */
    public static Operation<Integer> getContractSize(String criteria) {
        // The count comes back as a single Integer, so the list flag is false.
        Operation<Integer> operation = new Operation<Integer>(Integer.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1/size");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        // Only criteria is sent, with no paging, so the count covers every match rather than one
        // page.
        if (criteria != null) {
            operation.addUriParam("criteria", "" + criteria);
        }
        return operation;
    }

    /**
     * This operation is used for deactivating Contract .
     * @param contractId The id of the contract to be deactivated
     * @param reason The reason for deactivating the contract
     */
    public static Operation<Object> deactivateContract(Integer contractId, String reason) {
        // Deactivation is a DELETE that carries the id and the reason as URI parameters, with no
        // body.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (contractId != null) {
            operation.addUriParam("contractId", "" + contractId);
        }
        if (reason != null) {
            operation.addUriParam("reason", "" + reason);
        }
        return operation;
    }

    /**
     * This operation is used for partially updating Contract . Can be used for any lifecycle operations on Contract entity
     * @param contractDTOList 
     */
    public static Operation<List<ContractDTO>> patchContracts(List<ContractDTO> contractDTOList) {
        // PATCH matches the PUT update in URL and body and differs only in the method.
        Operation operation = new Operation<>(ContractDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        operation.setMessage(contractDTOList);
        return operation;
    }

    /**
     * This api method will retrieve the icon pic.
     * @param id
     * @param encodingType
     *         Byte to encode the returned content in. Possible values the list of Strings defined in {@link org.apache.commons.codec.binary.BaseNCodec BaseNCodec} class, followed by String occurences. For example, Base64String can be written as {@code Base64} or {@code Base64String} or {@code base64} or {@code base64string} or {@code BASE64STRING}
     * @return Returns response as encoded or as string or as inputstream
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {
        // Object is the result type because the response form depends on encodingType.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1/iconpic");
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
     * This api method will upload the icon pic.
     * @param file
     * @param id
     */
    public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        // The file is attached even when null. The id is added only when present, through
        // addParam.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }
        return operation;
    }

    /**
     * This api method will delete the icon pic.
     * @param id
     */
    public static Operation<Object> deleteIconPic(Number id) {
        // This removes only the icon. The contract itself is deactivated through the base URL.
        Operation<Object> operation = new Operation<Object>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

    /**
     * This api method will retrieve the icon pic metadata.
     * @param id
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        // Metadata has a separate path and a separate result type from the icon content.
        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/contract/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
            operation.addUriParam("id", "" + id);
        }
        return operation;
    }

}
