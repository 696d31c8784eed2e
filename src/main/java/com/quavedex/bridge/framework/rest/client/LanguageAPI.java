/*
 * Builds request descriptors for the language resource, taking the URL prefix from
 * BRBASEPrefixUtil.getTLDPrefix() rather than the CommonTLDPrefixUtil used by the invoice clients.
 * Two methods look up languages, either all of them or one by code; the rest address the language
 * icon image. Each call returns a new Operation with a random UUID, a path, a method, a list flag
 * and only the non-null arguments as parameters, and sends nothing itself.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.util.List;
import java.util.UUID;

public class LanguageAPI {

    
    /**
    * List all Languages.
    */
    public static Operation<List<LanguageDTO>> getAllLanguages(
        Boolean includeInactive
    ) {

        // HTTP Method GET
        Operation<List<LanguageDTO>> operation = new Operation<>(LanguageDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The path text here is /api/lang//v1/all, which differs from the /api/lang/v1 used by the
        // icon methods below. It is appended to the prefix unchanged.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/lang//v1/all");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.TRUE);

        if (includeInactive != null) {
            // The Boolean renders as "true" or "false"; a null includeInactive leaves the
            // parameter out rather than sending a value.
            operation.addUriParam("includeInactive", "" + includeInactive);
        }

        return operation;
    }

    /**
    * Fetch Language information filtered by language code.
    */
    public static Operation<LanguageDTO> getLanguage(
        String langCode
    ) {

        // HTTP Method GET
        Operation<LanguageDTO> operation = new Operation<>(LanguageDTO.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/lang//v1");
        operation.setMethod(HttpRequestMethod.GET);
        // A single LanguageDTO is expected, so the flag is FALSE, unlike the TRUE used for the
        // list of all languages.
        operation.setIsListMessage(Boolean.FALSE);

        if (langCode != null) {
            // The language code is the only selector; with a null langCode the request goes out
            // with no parameter.
            operation.addUriParam("langCode", "" + langCode);
        }

        return operation;
    }

        
        /**
        * Get Icon image.
        *
        */
        public static Operation<Object> getIconpic(
            Number id,
            String encodingType
        ) {

        // HTTP Method GET
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // The icon paths use a single slash after lang, unlike the two lookup methods above.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/lang/v1/iconpic");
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
        * Set Icon image.
        *
        */
        public static Operation<Object> setIconpic(
            java.io.File file,
            Number id
        ) {

        // HTTP Method PUT
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/lang/v1/iconpic");
        operation.setMethod(HttpRequestMethod.PUT);
        operation.setIsListMessage(Boolean.FALSE);

        // The file and id go through addParam instead of addUriParam. The file is added even when
        // null, and id only when present, as its toString text.
        operation.addParam("file", file);
        if (id != null) {
            operation.addParam("id", "" + id);
        }

        return operation;
    }

        /**
        * Delete Icon image.
        *
        */
        public static Operation<Object> deleteIconPic(
            Number id
        ) {

        // HTTP Method DELETE
        Operation<Object> operation = new Operation<>(Object.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/lang/v1/iconpic");
        operation.setMethod(HttpRequestMethod.DELETE);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            // The image to delete is identified only by this optional id parameter.
            operation.addUriParam("id", "" + id);
        }

        return operation;
    }

        /**
        * Get Base metadata of Icon image.
        *
        */
        public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata(
            Number id
        ) {

        // HTTP Method GET
        Operation<CMSBaseMetadataObject> operation = new Operation<>(CMSBaseMetadataObject.class);
        operation.setOperationIdentifier(UUID.randomUUID().toString());
        // Metadata is fetched from the separate iconpicbasemetadata path and declared as one
        // CMSBaseMetadataObject.
        operation.setUrl(BRBASEPrefixUtil.getTLDPrefix() + "/api/lang/v1/iconpicbasemetadata");
        operation.setMethod(HttpRequestMethod.GET);
        operation.setIsListMessage(Boolean.FALSE);

        if (id != null) {
            operation.addUriParam("id", "" + id);
        }

        return operation;
    }
    
}
