/*
 * Builds Operation descriptions for organization profiles under /api/organization/orgprofile/v1,
 * returning each one unsent. The profile methods take an organizationId that is sent as a URI
 * parameter only when non-null, so the parent organization goes beside the body, not inside the
 * path. The icon methods take no organizationId and work from a Number id alone. Every call
 * creates its own Operation with a fresh random identifier, and nothing is kept between calls.
 */
package com.quavedex.bridge.framework.rest.client;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.platform.cms.dto.CMSBaseMetadataObject;
import com.quavedex.bridge.platform.dto.OrgProfileDTO;
import com.quavedex.framework.http.client.HttpRequestMethod;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class OrganizationProfileAPI {

  /**
   * The organizationId parameter and the body are set independently. A null organizationId still
   * yields an Operation with the message attached, just without that parameter.
   */
  public static Operation<OrgProfileDTO> createOrgProfile( Integer organizationId, OrgProfileDTO message ) {
    Operation<OrgProfileDTO> operation = new Operation<OrgProfileDTO>( OrgProfileDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1" );
    operation.setMethod( HttpRequestMethod.POST );
    operation.setIsListMessage( Boolean.FALSE );
    if ( organizationId != null ) {
      operation.addUriParam( "organizationId", organizationId + "" );
    }
    operation.setMessage( message );
    return operation;
  }

  /**
   * Bulk update: the whole list is one body under a single organizationId. The list flag TRUE
   * matches the List-typed Operation built from the element class.
   */
  public static Operation<List<OrgProfileDTO>> updateOrgProfiles( Integer organizationId,
      List<OrgProfileDTO> message ) {
    Operation<List<OrgProfileDTO>> operation = new Operation<List<OrgProfileDTO>>( OrgProfileDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1" );
    operation.setMethod( HttpRequestMethod.PUT );
    operation.setIsListMessage( Boolean.TRUE );
    if ( organizationId != null ) {
      operation.addUriParam( "organizationId", organizationId + "" );
    }
    operation.setMessage( message );
    return operation;
  }

  /**
   * Every filter is optional and is added only when non-null. For example, organizationId 3, start
   * 0 and range 20 with everything else null gives exactly three URI parameters under those names,
   * with the values "3", "0" and "20".
   */
  public static Operation<List<OrgProfileDTO>> getOrgProfile( Integer organizationId, String criteria, Integer start,
      Integer range, String[] excludeAttributes, String[] includeAttributes ) {
    Operation<List<OrgProfileDTO>> operation = new Operation<List<OrgProfileDTO>>( OrgProfileDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.TRUE );
    if ( organizationId != null ) {
      operation.addUriParam( "organizationId", organizationId + "" );
    }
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
      // The arrays are joined with commas, so a single entry {"id"} gives "id" with no separator.
      // A null element inside the array appears as the text "null".
      operation.addUriParam( "excludeAttributes", String.join(",", excludeAttributes) );
    }
    if ( includeAttributes != null ) {
      operation.addUriParam( "includeAttributes", String.join(",", includeAttributes) );
    }
    return operation;
  }

  /**
   * The three parameters are each optional on their own. Leaving orgProfileId null still builds
   * the DELETE, carrying only whichever of organizationId and reason are non-null.
   */
  public static Operation<Object> deactivateOrgProfile( Integer organizationId, Integer orgProfileId, String reason ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1" );
    operation.setMethod( HttpRequestMethod.DELETE );
    operation.setIsListMessage( Boolean.FALSE );
    if ( organizationId != null ) {
      operation.addUriParam( "organizationId", organizationId + "" );
    }
    if ( orgProfileId != null ) {
      operation.addUriParam( "orgProfileId", orgProfileId + "" );
    }
    if ( reason != null ) {
      operation.addUriParam( "reason", reason + "" );
    }
    return operation;
  }

  /**
   * Mirrors updateOrgProfiles, with PATCH in place of PUT and the same list body and optional
   * organizationId.
   */
  public static Operation<List<OrgProfileDTO>> patchOrgProfiles( Integer organizationId, List<OrgProfileDTO> message ) {
    Operation<List<OrgProfileDTO>> operation = new Operation<List<OrgProfileDTO>>( OrgProfileDTO.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1" );
    operation.setMethod( HttpRequestMethod.PATCH );
    operation.setIsListMessage( Boolean.TRUE );
    if ( organizationId != null ) {
      operation.addUriParam( "organizationId", organizationId + "" );
    }
    operation.setMessage( message );
    return operation;
  }

  /**
   * The icon calls send the id as the only identifier. encodingType is passed through as text when
   * present.
   */
  public static Operation<Object> getIconpic( Number id, String encodingType ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1/iconpic" );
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
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.PUT );
    operation.setIsListMessage( Boolean.FALSE );
    // The file goes in through addParam without a null check, with id added as text only when
    // non-null. The GET and DELETE icon calls use addUriParam instead.
    operation.addParam( "file", file );
    if ( id != null ) {
      operation.addParam( "id", id + "" );
    }
    return operation;
  }

  public static Operation<Object> deleteIconPic( Number id ) {
    Operation<Object> operation = new Operation<Object>( Object.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1/iconpic" );
    operation.setMethod( HttpRequestMethod.DELETE );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    return operation;
  }

  /**
   * The metadata lookup has its own path suffix and is typed to CMSBaseMetadataObject instead of
   * Object, so the reply is read into that type.
   */
  public static Operation<CMSBaseMetadataObject> getIconpicBaseMetadata( Number id ) {
    Operation<CMSBaseMetadataObject> operation = new Operation<CMSBaseMetadataObject>(
        CMSBaseMetadataObject.class );
    operation.setOperationIdentifier( UUID.randomUUID().toString() );
    operation.setUrl( CommonTLDPrefixUtil.getTLDPrefix() + "/api/organization/orgprofile/v1/iconpicbasemetadata" );
    operation.setMethod( HttpRequestMethod.GET );
    operation.setIsListMessage( Boolean.FALSE );
    if ( id != null ) {
      operation.addUriParam( "id", id + "" );
    }
    return operation;
  }

}
