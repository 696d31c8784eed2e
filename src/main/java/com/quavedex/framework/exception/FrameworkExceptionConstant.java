/*
 * Holds the message codes passed to the framework exceptions, which FrameworkExceptionUtils uses
 * as resource-bundle keys, and the base names of the bundles. The private constructor means the
 * class only serves as a holder of constants.
 */
package com.quavedex.framework.exception;

public class FrameworkExceptionConstant {

	/**
	 * FrameworkExceptionUtils loads this bundle once when it initializes. Any other bundle, such
	 * as the application one, is consulted only when its name is passed explicitly as bundleName.
	 */
	public static final String FRAMEWORK_EXCEPTION_PROPERTIES = "FrameworkException";
	public static final String APPLICATION_EXCEPTION_PROPERTIES = "ApplicationException";

	/**
	 * Each value below is a lookup key, not display text. When neither bundle has the key, the
	 * exception message is the code string itself, so changing a value alters both the lookup and
	 * what users see in that fallback.
	 */
	public static final String NULL_REQUEST = "nullRequest";
	public static final String INVALID_URL = "invalidUrl";
	public static final String NO_URL = "noUrl";
	public static final String MESSAGE_CODE_REQ = "messageCodeRequired";

	public static final String NAME_NOT_CONFIGURED = "nameNotConfigured";

	public static final String HTTP_METHOD_SUPPORTED = "httpMethodSupport";

	public static final String HTTP_METHOD_NOT_SUPPORT = "httpMethodNotSupport";

	public static final String UNSUPPORTED_MEDIA_TYPE = "unsupporpedMedia";

	public static final String APPLICATION_ERRORS = "applicatioError";

	public static final String DUPLICATE_MAPPING = "duplicateMapping";

	public static final String PRE_PROCESS_ERRORS = "preprocessorError";
	public static final String POST_PROCESS_ERRORS = "postprocessorError";

	public static final String PRE_PROCESSOR_NOT_CONFIGURED = "preprocessNotConfigured";

	public static final String POST_PROCESSOR_NOT_CONFIGURED = "postprocessNotConfigured";

	public static final String HTTP_METHOD_NOT_CONFIGURED = "requestNotConfigured";

	/**
	 * Unlike its neighbours, this value is the standard HTTP header name rather than a bundle key.
	 */
	public static final String USER_AGENT = "User-Agent";

	public static final String PARAMETER_REQUIRED = "parameterRequired";

	public static final String HTTP_METHOD = "httpMethod";

	public static final String API_MANDATORY = "apiMandatory";

	public static final String POST_MANDATORY = "postRequired";

	public static final String NO_METHOD_RESOURCE = "noMethodResource";

	public static final String NO_MAIN = "noProecessor";

	public static final String MORE_THAN_ONE_MAIN = "moreProcessor";

	public static final String DUPLICATE_SEQUENCES = "duplicateSequences";

	public static final String DUPLICATE_PREPROCESSORS = "duplicatePreprocessors";

	public static final String DUPLICATE_POSTPROCESSORS = "duplicatePostprocessors";

	public static final String DUPLICATE_CONTROLLERS = "duplicateControllers";

	public static final String PRE_PROCESSOR_WITHOUT_INTERCEPT = "preWithoutIntercept";

	public static final String DECLARED_ANNOTATION_RESOURCE_MAPPING = "declareResourceMapping";

	public static final String AUTH_FAILED = "authFailed";

	public static final String PATH_NOT_CONFIGURED = "pathNotConfigured";

	public static final String NO_APP_CODE = "noAppCode";

	public static final String NO_SENDER_CODE = "noSenderCode";

	public static final String NO_AUTH_USERNAME = "noAuthUser";

	public static final String NO_AUTH_URL = "noAuthUrl";

	public static final String NO_AUTH_PASSWORD = "noAuthPassword";

	public static final String NO_SESSION = "noSession";

	public static final String NO_JSON = "noJson";

	public static final String AUTHENTICATION_FAILED = "authenticationFailed";

	/**
	 * Private so the holder is never instantiated.
	 */
	private FrameworkExceptionConstant() {

	}

}
