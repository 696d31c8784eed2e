/*
 * Builds Operation descriptions for the PPI hierarchy resource at /api/ppihierarchy/v1 and hands
 * each back unsent. Each method fills a new Operation with a random UUID and a URL from the
 * current TLD prefix, then sets an HTTP method and a list flag. It then adds a body or URI and
 * form parameters. Beyond the usual entity and icon calls, the count call takes the same criteria
 * string as getPPIHierarchy, but no paging or attribute filters, and reads back a single Integer.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.PPIHierarchyDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class PPIHierarchyAPI {

  /**
   * The DTO goes in as the body with the list flag false, matching the single-object Operation
   * type.
   */
  public static Operation<PPIHierarchyDTO> createPPIHierarchy( PPIHierarchyDTO message ) {
    Operation<PPIHierarchyDTO> operation = new Operation<PPIHierarchyDTO>( PPIHierarchyDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1" );
    operation.setMethod( HttpRequestMethod.POST );
    operation.setIsListMessage( Boolean.FALSE );
    operation.setMessage( message );
    return operation;
  }

  /**
   * The constructor receives the element class PPIHierarchyDTO, not List. setIsListMessage(TRUE)
   * is what carries the list shape of both body and reply.
   */
  public static Operation<List<PPIHierarchyDTO>> updatePPIHierarchys( List<PPIHierarchyDTO> message ) {
    Operation<List<PPIHierarchyDTO>> operation = new Operation<List<PPIHierarchyDTO>>( PPIHierarchyDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1" );
    operation.setMethod( HttpRequestMethod.PUT );
    operation.setIsListMessage( Boolean.TRUE );
    operation.setMessage( message );
    return operation;
  }

  /**
   * start and range are passed through unchanged as text, so 0 and 50 become "0" and "50". A null
   * value omits its parameter rather than sending a default.
   */
  public static Operation<List<PPIHierarchyDTO>> getPPIHierarchy( String criteria, Integer start, Integer range,
      String[] excludeAttributes, String[] includeAttributes ) {
    Operation<List<PPIHierarchyDTO>> operation = new Operation<List<PPIHierarchyDTO>>( PPIHierarchyDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.TRUE );
    if ( criteria != null ) {
      operation.addUriParam( "criteria", criteria + "" );
    }
    if ( start != null ) {
      operation.addUriParam( "start", start + "" );
    }
    if ( range != null ) {
      operation.addUriParam( "range", range + "" );
    }
    if ( excludeAttributes != null ) {
      operation.addUriParam( "excludeAttributes", String.join(",", excludeAttributes) );
    }
    if ( includeAttributes != null ) {
      operation.addUriParam( "includeAttributes", String.join(",", includeAttributes) );
    }
    return operation;
  }

  /**
   * The URI parameter name is the literal string "pPIHierarchyId", lowercase p first. Renaming
   * that literal changes the request the server sees.
   */
  public static Operation<Object> deactivatePPIHierarchy( Integer pPIHierarchyId, String reason ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1" );
    operation.setMethod( HttpRequestMethod.DELETE );
    operation.setIsListMessage( Boolean.FALSE );
    if ( pPIHierarchyId != null ) {
      operation.addUriParam( "pPIHierarchyId", pPIHierarchyId + "" );
    }
    if ( reason != null ) {
      operation.addUriParam( "reason", reason + "" );
    }
    return operation;
  }

  /**
   * PATCH counterpart of updatePPIHierarchys, with the same list body and flag.
   */
  public static Operation<List<PPIHierarchyDTO>> patchPPIHierarchys( List<PPIHierarchyDTO> message ) {
    Operation<List<PPIHierarchyDTO>> operation = new Operation<List<PPIHierarchyDTO>>( PPIHierarchyDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1" );
    operation.setMethod( HttpRequestMethod.PATCH );
    operation.setIsListMessage( Boolean.TRUE );
    operation.setMessage( message );
    return operation;
  }

  /**
   * Typed to Integer with the list flag false, so the reply is read as one number rather than as
   * DTOs. A null criteria leaves the parameter out, giving a count with no filter sent.
   */
  public static Operation<Integer> getPPIHierarchyCountByCriteria( String criteria ) {
    Operation<Integer> operation = new Operation<Integer>( Integer.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1/count" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.FALSE );
    if ( criteria != null ) {
      operation.addUriParam( "criteria", criteria + "" );
    }
    return operation;
  }

  public static Operation<Object> getIconpic( Number id, String encodingType ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    if ( encodingType != null ) {
      // encodingType is passed through verbatim; only its presence depends on whether it is null.
      operation.addUriParam( "encodingType", encodingType + "" );
    }
    return operation;
  }

  /**
   * The upload puts the file and the id text through addParam rather than addUriParam. The file is
   * added unconditionally and the id only when non-null.
   */
  public static Operation<Object> setIconpic( File file, Number id ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.PUT );
    operation.setIsListMessage( Boolean.FALSE );
    operation.addParam( "file", file );
    if ( id != null ) {
      operation.addParam( "id", id + "" );
    }
    return operation;
  }

  /**
   * Deletion takes only the id as a URI parameter; with a null id the DELETE goes to /iconpic with
   * no parameters at all.
   */
  public static Operation<Object> deleteIconPic( Number id ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.DELETE );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    return operation;
  }

  /**
   * Reads icon metadata from the separate iconpicbasemetadata path, typed to CMSBaseMetadataObject
   * so the reply is not a bare Object.
   */
  public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata( Number id ) {
    Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
        CMSBaseMetadataObject.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/ppihierarchy/v1/iconpicbasemetadata" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    return operation;
  }

}
