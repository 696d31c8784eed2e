/*
 * Builds Operation objects for an organization's suppliers and their icon pictures. Each call
 * returns a new Operation with a random UUID identifier, a URL made from
 * CommonTLDPrefixUtil.getTLDPrefix() and a fixed path, an HTTP method and a list flag. The five
 * supplier methods share one path, and each adds the organization id as the organizationId
 * parameter when it is non-null. Bodies go in through setMessage, filters and ids through
 * addUriParam, and the icon picture upload through addParam. No state is kept, so calls can come
 * in any order.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.SupplierDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class OrgSupplierAPI  {

      /**
       * Creation takes one SupplierDTO with the list flag FALSE, while update and patch take
       * lists, so several new suppliers need one Operation each.
       */
      public static Operation<SupplierDTO> createSupplier(Integer orgId, SupplierDTO data) {
        Operation<SupplierDTO> operation = new Operation<>(SupplierDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1");
        operation.setMethod(HttpRequestMethod.POST);
        operation.setIsListMessage(Boolean.FALSE);
        // orgId is sent under the key organizationId. A null orgId sends the body with no
        // organization parameter.
        if (orgId != null) {
          operation.addUriParam("organizationId", "" + orgId);
        }
        operation.setMessage(data);
        return operation;
      }

      /**
       * PUT of a list on the same path. The constructor gets SupplierDTO.class, and the TRUE flag
       * marks the list shape.
       */
      public static Operation<List<SupplierDTO>> updateSuppliers(Integer orgId, List<SupplierDTO> data) {
        Operation<List<SupplierDTO>> operation = new Operation<>(SupplierDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.TRUE);
        if (orgId != null) {
          operation.addUriParam("organizationId", "" + orgId);
        }
        operation.setMessage(data);
        return operation;
      }

      /**
       * All six filters are optional and skipped when null. For example, orgId=3, start=0 and
       * range=25 with the rest null adds only organizationId=3, start=0 and range=25.
       */
      public static Operation<List<SupplierDTO>> getSupplier(Integer orgId, String criteria, Integer start, Integer range, String[] excludeAttributes, String[] includeAttributes) {
        Operation<List<SupplierDTO>> operation = new Operation<>(SupplierDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);
        if (orgId != null) {
          operation.addUriParam("organizationId", "" + orgId);
        }
        if (criteria != null) {
          operation.addUriParam("criteria", "" + criteria);
        }
        if (start != null) {
          operation.addUriParam("start", "" + start);
        }
        if (range != null) {
          operation.addUriParam("range", "" + range);
        }
        // The attribute arrays are sent as their names joined with commas.
        if (excludeAttributes != null) {
          // {"name","code"} becomes "name,code". An empty array still adds the parameter, with an
          // empty value.
          operation.addUriParam("excludeAttributes", String.join(",", excludeAttributes));
        }
        if (includeAttributes != null) {
          operation.addUriParam("includeAttributes", String.join(",", includeAttributes));
        }
        return operation;
      }

      /**
       * A DELETE with no body. supplierId and reason are added only when non-null, so a call with
       * just orgId names no particular supplier.
       */
      public static Operation<Object> deactivateSupplier(Integer orgId, Integer supplierId, String reason) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (orgId != null) {
          operation.addUriParam("organizationId", "" + orgId);
        }
        if (supplierId != null) {
          operation.addUriParam("supplierId", "" + supplierId);
        }
        if (reason != null) {
          operation.addUriParam("reason", "" + reason);
        }
        return operation;
      }

      /**
       * PATCH counterpart of updateSuppliers, with the same path, organizationId parameter and
       * list body; only the HTTP method differs.
       */
      public static Operation<List<SupplierDTO>> patchSuppliers(Integer orgId, List<SupplierDTO> data) {
        Operation<List<SupplierDTO>> operation = new Operation<>(SupplierDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1");
        operation.setMethod(HttpRequestMethod.PATCH);
        operation.setIsListMessage(Boolean.TRUE);
        if (orgId != null) {
          operation.addUriParam("organizationId", "" + orgId);
        }
        operation.setMessage(data);
        return operation;
      }

      /**
       * The id's text follows its runtime type: Integer 5 gives "5", while Double 5.0 gives "5.0".
       */
      public static Operation<Object> getIconpic(Number id, String encodingType) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1/iconpic");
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
       * The file and the id both go through addParam, not addUriParam. The file is added even when
       * null.
       */
      public static Operation<Object> setIconpic(File file, Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);
        operation.addParam("file", file);
        if (id != null) {
          operation.addParam("id", "" + id);
        }
        return operation;
      }

      /**
       * This shares the iconpic path with getIconpic and setIconpic; the DELETE method alone
       * selects removal.
       */
      public static Operation<Object> deleteIconPic(Number id) {
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        return operation;
      }

      public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(Number id) {
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/supplier/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);
        if (id != null) {
          operation.addUriParam("id", "" + id);
        }
        return operation;
      }

}
