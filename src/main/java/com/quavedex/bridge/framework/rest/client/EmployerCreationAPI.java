/*
 * Builds POST request descriptors for creating employers through four versioned endpoints, v1 to
 * v4, under CommonTLDPrefixUtil.getTLDPrefix(). It also builds the usual icon picture operations
 * on the v1 path. Each creation method sends the EmployerWrapperDTO as a single, non-list body and
 * types the reply as EmployerCreationDTO, and v2 to v4 also carry a comma-joined roles URI
 * parameter. Nothing is sent here; every call gets a new random UUID and the methods share no
 * state.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.EmployerCreationDTO;
import com.quavedex.bridge.platform.dto.EmployerWrapperDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.UUID;

public class EmployerCreationAPI {

    /**
     * Version 1 takes no roles, so only the wrapper is posted to the v1 path.
     */
    public static Operation<EmployerCreationDTO> createEmployer(EmployerWrapperDTO employerWrapperDTO) {

        Operation<EmployerCreationDTO> operation = new Operation<EmployerCreationDTO>(EmployerCreationDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v1");

        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);

        operation.setMessage(employerWrapperDTO);

        return operation;
    }

    /**
     * Roles are joined with commas, so {"A","B"} becomes roles="A,B". A null array drops the
     * parameter, but the wrapper body is still posted to v2.
     */
    public static Operation<EmployerCreationDTO> createEmployerWithRole(String[] roles, EmployerWrapperDTO employerWrapperDTO) {

        Operation<EmployerCreationDTO> operation = new Operation<EmployerCreationDTO>(EmployerCreationDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v2");

        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);

        if (roles != null) {

            operation.addUriParam("roles", String.join(",", roles));

        }

        operation.setMessage(employerWrapperDTO);

        return operation;
    }

    /**
     * Same shape as createEmployerWithRole, with identical roles handling and body; it differs
     * only in targeting the v3 path.
     */
    public static Operation<EmployerCreationDTO> createEmployerWithRoleGeneric(String[] roles, EmployerWrapperDTO employerWrapperDTO) {

        Operation<EmployerCreationDTO> operation = new Operation<EmployerCreationDTO>(EmployerCreationDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v3");

        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);

        if (roles != null) {

            operation.addUriParam("roles", String.join(",", roles));

        }

        operation.setMessage(employerWrapperDTO);

        return operation;
    }

    /**
     * Takes the same roles array and wrapper as the v2 and v3 methods and posts them to the v4
     * path.
     */
    public static Operation<EmployerCreationDTO> createEmployerGeneric(String[] roles, EmployerWrapperDTO employerWrapperDTO) {

        Operation<EmployerCreationDTO> operation = new Operation<EmployerCreationDTO>(EmployerCreationDTO.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v4");

        operation.setMethod(HttpRequestMethod.POST);

        operation.setIsListMessage(Boolean.FALSE);

        if (roles != null) {

            operation.addUriParam("roles", String.join(",", roles));

        }

        operation.setMessage(employerWrapperDTO);

        return operation;
    }

    /**
     * GET on the v1 iconpic path with optional id and encodingType URI parameters; e.g. id 3 and
     * encodingType "x" add both, while nulls add none.
     */
    public static Operation<Object> getIconpic(Number id, String encodingType) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v1/iconpic");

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
     * Uses addParam for both values instead of URI parameters. The file is added even when null,
     * and the id only when non-null.
     */
    public static Operation<Object> setIconpic(File file, Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v1/iconpic");

        operation.setMethod(HttpRequestMethod.PUT);

        operation.setIsListMessage(Boolean.FALSE);

        operation.addParam("file", file);

        if (id != null) {

            operation.addParam("id", "" + id);

        }

        return operation;
    }

    /**
     * DELETE on the v1 iconpic path, carrying the optional id as its only URI parameter.
     */
    public static Operation<Object> deleteIconPic(Number id) {

        Operation<Object> operation = new Operation<Object>(Object.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v1/iconpic");

        operation.setMethod(HttpRequestMethod.DELETE);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

    /**
     * Requests the metadata subpath for the picture with the given id, typing the reply as
     * CMSBaseMetadataObject instead of Object.
     */
    public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {

        Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(CMSBaseMetadataObject.class);

        operation.setOperationIdentifier(UUID.randomUUID().toString());

        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/trader/employercreation/v1/iconpicbasemetadata");

        operation.setMethod(HttpRequestMethod.GET);

        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {

            operation.addUriParam("id", "" + id);

        }

        return operation;
    }

}
