package com.quavedex.bridge.platform.cms.dto;

import java.io.Serializable;

/**
 * Base metadata of a CMS object, the result type of the icon picture metadata APIs. The app calls
 * none of those APIs and reads none of its data, so it declares no fields.
 */
public class CMSBaseMetadataObject implements Serializable {
	/**
	 * A fixed id keeps serialized instances readable after compatible changes such as added
	 * fields.
	 */
	private static final long serialVersionUID = 1L;
}
