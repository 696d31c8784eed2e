/*
 * Defines public string constants used as keys, named after notification, coordinator, contact
 * person, charge and customer BA address details. Each key's value mostly matches its field name,
 * but two differ, so code matching on the string sees the value rather than the name.
 */
package com.quavedex.utils;

public class NotificationConstant {
	public static final String notificationTenantName = "notificationTenantName";
	public static final String notificationWard = "notificationWard";
	public static final String notificationPrabhagDetail = "notificationPrabhagDetail";
	/**
	 * The value differs from the field name: anything matching on this key sees
	 * notificationNameOfCoordinator.
	 */
	public static final String notificationCoordinatorName = "notificationNameOfCoordinator";
	public static final String notificationDate = "notificationDate";
	public static final String customerBAPinCode = "customerBAPinCode";
	/**
	 * Likewise the value here is notificationFileNo, without the word Type.
	 */
	public static final String notificationTypeFileNo = "notificationFileNo";
	public static final String adminCharges = "adminCharges";
	public static final String penaltyTerms = "penaltyTerms";
	public static final String notificationCoordinatorContactNumber = "notificationCoordinatorContactNumber";
	public static final String contractPeriod = "contractPeriod";
	public static final String notificationEmailId = "notificationEmailId";
	public static final String notificationType = "notificationType";
	public static final String customerBAAddressLine1 = "customerBAAddressLine1";
	public static final String customerBAAddressLine2 = "customerBAAddressLine2";
	public static final String customerBACity = "customerBACity";
	public static final String tableBodyDefinition = "tableBodyDefinition";
    public static final String totalCharges = "totalCharges";
	public static final String customerBAName = "customerBAName";
	public static final String customerDesignation ="customerDesignation";
	public static final String notificationContactPerson = "notificationContactPerson";
	public static final String notificationContactPersonMobile = "notificationContactPersonMobile";
}
