/*
 * Builds request descriptions for the organization REST resource without sending them. Each static
 * method creates a new Operation and stamps it with a random UUID identifier. It sets the URL from
 * CommonTLDPrefixUtil's prefix plus a fixed path, then the HTTP method and the list flag. It adds
 * a body or parameters and returns the Operation for the caller to execute. The methods keep no
 * shared state, so they can be called in any order, and each call reads the prefix again when it
 * runs.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.OrganizationDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class OrganizationAPI {

  /**
   * Single-object create: the given DTO becomes the body as is, with the list flag false, and this
   * method does no null check on it.
   */
  public static Operation<OrganizationDTO> createOrganization( OrganizationDTO message ) {
    Operation<OrganizationDTO> operation = new Operation<OrganizationDTO>( OrganizationDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1" );
    operation.setMethod( HttpRequestMethod.POST );
    operation.setIsListMessage( Boolean.FALSE );
    operation.setMessage( message );
    return operation;
  }

  public static Operation<List<OrganizationDTO>> updateOrganizations( List<OrganizationDTO> message ) {
    // The constructor gets the element class OrganizationDTO rather than List. The TRUE list flag
    // set below is what marks the body as a list of that type.
    Operation<List<OrganizationDTO>> operation = new Operation<List<OrganizationDTO>>( OrganizationDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1" );
    operation.setMethod( HttpRequestMethod.PUT );
    operation.setIsListMessage( Boolean.TRUE );
    operation.setMessage( message );
    return operation;
  }

  /**
   * Deactivation sends no body. Both values travel only as URI parameters, and a null argument
   * leaves its parameter out entirely rather than sending an empty value.
   */
  public static Operation<Object> deactivateOrganization( Integer organizationId, String reason ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1" );
    operation.setMethod( HttpRequestMethod.DELETE );
    operation.setIsListMessage( Boolean.FALSE );
    if ( organizationId != null ) {
      // Concatenating with "" turns the Integer into its decimal text, so 17 becomes "17".
      operation.addUriParam( "organizationId", organizationId + "" );
    }
    if ( reason != null ) {
      operation.addUriParam( "reason", reason + "" );
    }
    return operation;
  }

  /**
   * Same shape as updateOrganizations; only the HTTP method differs.
   */
  public static Operation<List<OrganizationDTO>> patchOrganizations( List<OrganizationDTO> message ) {
    Operation<List<OrganizationDTO>> operation = new Operation<List<OrganizationDTO>>( OrganizationDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1" );
    operation.setMethod( HttpRequestMethod.PATCH );
    operation.setIsListMessage( Boolean.TRUE );
    operation.setMessage( message );
    return operation;
  }

  /**
   * Paged, filtered lookup. Every argument is optional and only non-null ones become URI
   * parameters, so passing all nulls builds a bare GET on the collection path.
   */
  public static Operation<List<OrganizationDTO>> getOrganization( String criteria, Integer start, Integer range,
      String[] excludeAttributes, String[] includeAttributes ) {
    Operation<List<OrganizationDTO>> operation = new Operation<List<OrganizationDTO>>( OrganizationDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1" );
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
      // String.join joins the array with commas, so {"name","code"} becomes "name,code". An empty
      // array still adds the parameter, with an empty string as its value.
      operation.addUriParam( "excludeAttributes", String.join(",", excludeAttributes) );
    }
    if ( includeAttributes != null ) {
      operation.addUriParam( "includeAttributes", String.join(",", includeAttributes) );
    }
    return operation;
  }

  /**
   * Number accepts any numeric type, and id + "" uses its toString, so a Long 5 gives "5" but a
   * Double 5 gives "5.0".
   */
  public static Operation<Object> getIconpic( Number id, String encodingType ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    if ( encodingType != null ) {
      operation.addUriParam( "encodingType", encodingType + "" );
    }
    return operation;
  }

  public static Operation<Object> setIconpic( File file, Number id ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.PUT );
    operation.setIsListMessage( Boolean.FALSE );
    // Unlike the other methods, these values go through addParam, not addUriParam. The file is
    // added even when null, while id is added only when non-null.
    operation.addParam( "file", file );
    if ( id != null ) {
      operation.addParam( "id", id + "" );
    }
    return operation;
  }

  public static Operation<Object> deleteIconPic( Number id ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.DELETE );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    return operation;
  }

  /**
   * The icon methods above are typed Object, but this one is typed CMSBaseMetadataObject and uses
   * the separate iconpicbasemetadata path.
   */
  public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata( Number id ) {
    Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
        CMSBaseMetadataObject.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/v1/iconpicbasemetadata" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    return operation;
  }

}
