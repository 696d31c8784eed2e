/*
 * Collects the string names the work-allocation code uses as ContentValues keys, as local SQLite
 * table and column names, and as query parameter names. The values are the stored names
 * themselves. Changing one changes which column is read or queried, while existing rows keep the
 * old name.
 */
package com.quavedex.workallocation;

public class WorkAllocationConstants {
	//General
	public static final String ID = "Id";
	public static final String IncludeAttributes = "IncludeAttributes";
	//Constants for WorkAllocationColumns
	public static final String DBParamTableTeam = "Team";
	/**
	 * createTeam reads these same names as literal strings, so changing a value here does not
	 * change what createTeam reads.
	 */
	public static final String DBParamTeamName = "TeamName";
	public static final String DBParamTeamID = "TeamID";
	public static final String DBParamNatureOfWork = "NatureOfWork";
	public static final String DBParamAchievements = "Achievements";
	public static final String DBParamAssetList = "AssetList";
	public static final String DBParamIEList = "IEList";
	public static final String DBParamIEID = "IEId";
	public static final String DBParamIEName = "IEName";
	public static final String DBParamIEDetails = "IEDetails";
	public static final String DBParamSkill = "SkillDetails";
	public static final String DBParamServingGrids = "ServingGrids";
	public static final String DBParamTeamMajorType = "TeamMajorType";
	public static final String DBParamTeamManager = "TeamManager";
	public static final String DBParamStatus = "Status";
	public static final String DBParamDomain = "Domain";
	public static final String DBParamSupervisedBy = "SupervisedBy";
	
	public static final String DBParamTableWorkAllocation = "WorkAllocation";
	public static final String DBParamWrkId = "WorkPackageID";
	public static final String DBParamWrkMajorType = "MajorType";
	public static final String DBParamAssignedToTeam = "AssignedToTeam";
	public static final String DBParamWrkPackageTitle = "WrkPackageTitle";
	public static final String DBParamWrkPackageTenant = "WrkPackageTenant";
	public static final String DBParamWrkPackageDescription = "WrkPackageDescription";
	
	/**
	 * Serves both as a row key and as the column matched in BridgeOrder lookups. Its value
	 * followed by = is also the prefix getOliDTO looks for in a bridge order reference.
	 */
	public static final String RecordId = "RecordID";
	
	//BridgeOrder and OrderLineItem
	public static final String OLITable = "OrderLineItem";
	public static final String oliId = "OliID";
	public static final String oliPrice ="Price";
	public static final String oliQuantity = "Quantity";
	/**
	 * Names the OrderLineItem column that getOliDTO matches against a bridge order id. It shares
	 * the text BridgeOrder with BridgeOrderTable, which names a table instead.
	 */
	public static final String oliBo = "BridgeOrder";
	public static final String oliCustomer = "Customer";
	public static final String oliProdSkuId = "ProductSkuID";
	public static final String oliFulfillerTenant ="FulfillerTenant";
	public static final String oliWorkPackageList = "WorkPackageList";
	
	public static final String BridgeOrderTable = "BridgeOrder";
	/**
	 * Names both the column getOliDTO reads back from the bridge order table and the work-package
	 * row key that formBODto parses as the order id.
	 */
	public static final String BridgeOrderID = "BridgeOrderId";
	public static final String PaymentMode = "PaymentMode";
	public static final String OrderSource ="OrderSource";
	public static final String OrderForTenant = "OrderForTenant";
	public static final String ReceiverName = "ReceiverName";
	public static final String OrderReceiverContactList = "OrderReceiverContactList";
	public static final String BillingAddress = "BillingAddress";
	public static final String ShippingAddress = "ShippingAddress";

}
