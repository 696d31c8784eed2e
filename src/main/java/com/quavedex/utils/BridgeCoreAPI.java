/*
 * Holds app-wide session, user, tenant and serving-location state in public static fields that
 * other classes read and write directly; the class has no methods of its own.
 */
package com.quavedex.utils;

import android.accounts.Account;

import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.security.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class BridgeCoreAPI {

    public static String memberDefCriteria;
    public static String customerDefCriteria;
    /**
     * ContractOps and CouponOps run every Operation through this instance, so it must be set
     * before any of their methods run.
     */
    public static CoreAPI coreAPI;
    public static String appName = "IGGCoordinator";
    public static SessionManager sessionManager;
    public static Integer currUser;
    public static String currUserName;
    public static Integer currTenant;
    public static Integer servingCityId;
    public static String servingCityCode;
    public static String servingStateCode;
    public static String servingCountryCode;
    public static Integer governedTenantId;
    public static String governedTenantLogin;
    public static String currentTenantLogin;
    public static String deviceId;
    public static String currentTenantName;
    public static String currentUserContact;
    public static Boolean isTenantEmailNotificationTemplateAvailable;
    public static String excludeAttributes = "excludeAttributes";
    public static String includeAttributes = "includeAttributes";

    /**
     * Starts empty and is a single list shared across the whole process.
     */
    public static List<String> currentTenantEmailId = new ArrayList<String>();

    public static Account account;
}
