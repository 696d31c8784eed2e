package com.quavedex.bridge.accountlib;

/**
 * Shared keys and literals for the account library; values are fixed strings that must match what
 * the readers of each key expect.
 */
class Constants {

    /* Constructor for constants. */
    private Constants() {
        // empty constructor.
    }

    /* Key to retrieve account name in bundle. */
    public static final String ARG_ACCOUNT_NAME = "ACCOUNT_NAME";

    /* Key to retrieve account type in bundle. */
    public static final String ARG_ACCOUNT_TYPE = "ACCOUNT_TYPE";

    /* Key to retrieve auth token type in bundle. */
    public static final String ARG_AUTH_TYPE = "AUTH_TYPE";

    /* Key to retrieve the flag denoting whether new account is being added */
    public static final String ARG_IS_ADDING_NEW_ACCOUNT = "IS_ADDING_ACCOUNT";

    /* Table user name in database. */
    public static final String TABLE_USER = "User";

    /* Column userId in database. */
    public static final String USERID = "userId";

    /* Column id in database. */
    public static final String ID = "id";

    /* Column is active in database. */
    public static final String ISACTIVE = "isActive";

    /* Column created date in database. */
    public static final String CREATEDATE = "createdDate";

    /* Column update date in database. */
    public static final String UPDATEDATE = "updatedDate";

    /* Column Mode Key. */
    public static final String MODKEY = "modeKey";

    /* Column login name in database. */
    public static final String LOGIN_NAME = "loginName";

    /* Column password in database. */
    public static final String PASSWORD = "password";

    /* Column tenant name in database. */
    public static final String TENANT_NAME = "tenantName";

    /**
     * Auth token type string for full access.
     */
    public static final String AUTHTOKEN_TYPE_FULL_ACCESS = "Full access";

    public static final String ACCOUNT_MANAGER = "ACCOUNT_MANAGER";

    public static final String OK = "OK";

    public static final String CANCEL = "CANCEL";

    public static final String SIGNUP = "SIGNUP";

    public static final String USER = "USER";

    /**
     * Request code 5 is reserved for forget-password; callers of changePassword should avoid
     * reusing it.
     */
    public static final int FORGET_PASSWORD_REQUEST_CODE = 5;


    public static final String PERMISSION_DENIED = "Permission Denied";

    public static final String PASS = "PASS";

    public static final String REQUEST_FROM = "REQUEST_FROM";

    /**
     * This key differs from ChangePasswordActivity.PACKAGE_NAME ("requested_package"); the two are
     * not interchangeable.
     */
    public static final String PACKAGE_NAME = "package_name";
    public static final String REQUEST_CODE = "REQUEST_CODE";
}
