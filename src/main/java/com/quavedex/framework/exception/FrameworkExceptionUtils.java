/*
 * Turns a message code into exception text from resource bundles. The framework bundle is loaded
 * once, when the class initializes.
 */
package com.quavedex.framework.exception;

import java.util.ResourceBundle;

public class FrameworkExceptionUtils {

	private static ResourceBundle frameworkResourceBundle = ResourceBundle
			.getBundle(FrameworkExceptionConstant.FRAMEWORK_EXCEPTION_PROPERTIES);

	/**
	 * An entry in the named bundle overrides the framework entry. A code found in neither bundle
	 * comes back unchanged, e.g. noJson yields noJson.
	 */
	public static String getMessageFromResource(final String messageCode, final String bundleName) {
		String message = null;
		ResourceBundle resourceBundle = null;

		if (bundleName != null) {
			resourceBundle = ResourceBundle.getBundle(bundleName);
		}

		if (frameworkResourceBundle != null) {
			if (frameworkResourceBundle.containsKey(messageCode)) {
				message = frameworkResourceBundle.getString(messageCode);
			}
		}

		if (resourceBundle != null) {
			if (resourceBundle.containsKey(messageCode)) {
				message = resourceBundle.getString(messageCode);
			}
		}

		if (message == null) {
			message = messageCode;
		}

		return message;
	}
}
