/*
 * Holds the string keys and reference data codes used for contract pricing type, billing type,
 * billing period and fee fields. Codes follow the "GROUP.VALUE" form, like the stage codes
 * compared elsewhere in this package.
 */
package com.quavedex.contract;

public class ContractGlobals {

    // prompt fields
    public static String PRICING_TYPE = "PRICING_TYPE";
    /**
     * Values stored under this key are the BILLING_TYPE_* codes below.
     */
    public static String BILLING_TYPE = "BILLING_TYPE";

    // Pricing Type
    public static String PRICING_TYPE_DOOR_BASED = "CONTRACT_PRICING_TYPE.DOOR_BASED";
    /**
     * Values stored under the PRICING_TYPE key.
     */
    public static String PRICING_TYPE_PERSON_BASED = "CONTRACT_PRICING_TYPE.PERSON_BASED";
    public static String PRICING_TYPE_QUANTITY_BASED = "CONTRACT_PRICING_TYPE.QUANTITY_BASED";



    // Billing type
    public static String BILLING_TYPE_FIXED_FEE = "CONTRACT_BILLING_TYPE.FIXED_FEE";
    public static String BILLING_TYPE_VAR_FEE = "CONTRACT_BILLING_TYPE.VARIABLE_FEE";
    public static String BILLING_TYPE_ONE_TIME_FEE = "CONTRACT_BILLING_TYPE.ONE_TIME_FEE";


    // Patterns
    public static String BILLING_PERIOD = "BILLING_PERIOD";

    // Fixed Fee Patterns
    public static String FLAT_FEE = "FLAT_FEE_AMOUNT";
    /**
     * Field keys for fixed-fee contracts.
     */
    public static String SUPERVISION_CHARGE = "SUPERVISION_CHARGE_AMOUNT";
    public static String ADMINISTRATIVE_SUPERVISION_CHARGE = "ADMINISTRATIVE_SUPERVISION_CHARGE_AMOUNT";
    public static String ADMIN_FEE_PERCENT = "ADMIN_FEE_PERCENT";
    public static String ADMIN_FEE_CHARGE = "ADMIN_FEE_AMOUNT";

    // Variable FEE Patterns
    public static String NO_OF_UNITS = "NO_OF_UNITS";
    /**
     * Pairs with NO_OF_UNITS for quantity-based variable fees.
     */
    public static String AMOUNT_PER_UNIT = "AMOUNT_PER_UNIT";
    /**
     * The constant's name differs from its value, which is "NO_OF_PERSONS".
     */
    public static String NUMBER_OF_PERSONS = "NO_OF_PERSONS";
    public static String AMOUNT_PER_PERSON = "AMOUNT_PER_PERSON";
    public static String AMOUNT_PER_DOOR = "AMOUNT_PER_DOOR";
    public static String BILLING_AMOUNT = "BILLING_AMOUNT";

    /**
     * Values stored under the BILLING_PERIOD key.
     */
    public static String BILLING_PERIOD_YEARLY = "CONTRACT_BILLING_PERIOD.YEARLY";
    public static String BILLING_PERIOD_MONTHLY = "CONTRACT_BILLING_PERIOD.MONTHLY";
}
