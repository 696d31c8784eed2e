/*
 * Supplies string keys whose values are mostly spelled like the static fields of BridgeCoreAPI,
 * such as "coreAPI" and "sessionManager", plus a few that match no field.
 */
package com.quavedex.utils;

@SuppressWarnings("ALL")
public class BridgeCoreAPIConstants {
    public static String CURRENTUSERCONSTANTS = "currentUserConstants";

    public  static String COREAPI = "coreAPI";

    public  static String SESSIONMANAGER = "sessionManager";

    /**
     * The value "currentUser" differs from the BridgeCoreAPI field name currUser;
     * "currentUserName" and "currentTenant" differ in the same way.
     */
    public  static String CURRENTUSER = "currentUser";

    public  static String CURRENTUSERNAME = "currentUserName";

    public  static String CURRENTTENANT = "currentTenant";

    public  static String CURRENTTENANTLOGIN = "currentTenantLogin";

    public  static String ISTENANTEMAILNOTIFICATIONTEMPLATEAVAILABLE = "isTenantEmailNotificationTemplateAvailable";

    public  static String SERVINGCITYID = "servingCityId";

    public  static String SERVINGCITYCODE = "servingCityCode";

    public  static String SERVINGSTATECODE = "servingStateCode";

    public  static String SERVINGCOUNTRYCODE = "servingCountryCode";

    public  static String GOVERNEDTENANTID = "governedTenantId";

    public  static String GOVERNEDTENANTLOGIN = "governedTenantLogin";

    public  static String CURRENTTENANTNAME = "currentTenantName";

    public  static String CURRENTTENANTEMAILID = "currentTenantEmailId";

    public  static String CUSTOMERDEFCRITERIA = "customerDefCriteria";

    public  static String MEMBERDEFCRITERIA = "memberDefCriteria";

    public  static String ACCOUNT = "account";

    /**
     * Its value ends in "SharedPreferences" and, unlike most keys here, matches no BridgeCoreAPI
     * field.
     */
    public  static String BRIDGECOREAPICONSTANTSSF = "BridgeCoreAPIConstantsSharedPreferences";
}
