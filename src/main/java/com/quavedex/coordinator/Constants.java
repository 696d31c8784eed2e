/*
 * Holds string keys shared across screens, such as the map keys ContractHome uses for contract
 * name and effective dates, plus a constant for the customer actor type.
 */
package com.quavedex.coordinator;

public class Constants {

    public static final String NAME = "name";
    public static final String CUST_NAME = "customerName";
    public static final String CONT_RECORD_ID = "contractRecordId";
    public static final String CONT_VERSION_RECORD_ID = "contractVersionRecordId";
    public static final String CONT_NAME = "contractName";
    public static final String CONT_VERSION_ID = "contractVersionId";
    public static final String CONT_VERSION = "version";
    public static final String CONT_ID = "contractId";
    public static final String EFF_FROM = "contractEffFrom";
    public static final String EFF_TO = "contractEffTo";
    public static final String MEMBERS = "Members";
    public static final String MOBILENUMBER = "memberMobileNumber";
    public static final String WARD = "ward";
    public static final String WARD_ID = "wardId";
    public static final String LOCATION ="location";
    public static final String WARD_COORD_ID = "wardCoord";
    /**
     * Unlike the other keys, this one is not final, so any class can reassign it at run time and
     * every later reader sees the new value.
     */
    public static String presentCustomerIdentifier = "presentCustomerIdentifier";
    public static final String TEAM_ALLOCATED = "teamAllocated";
    public static final String SOCIETY_TYPE = "society";
    public static final String CONT_TEXT_STATUS = "contractStatus";
    public static final String KEY_TEXT = "KeyName";
    public static final String ID = "id";

    /**
     * Used where a contract actor of customer type must be named as a string.
     */
    public static final String CONTRACT_CUSTOMER_ACTOR = "CONTRACT_ACTOR_TYPE.CUSTOMER";

    public static final String COMMON_TERMS = "String template for the common terms";
}
