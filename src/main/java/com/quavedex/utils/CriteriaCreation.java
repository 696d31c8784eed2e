/*
 * Two fixed filter strings that select reference-data classes by classCode, joined with OR: five
 * tenant classes prefixed TREF and twenty-four global classes prefixed GREF.
 */
package com.quavedex.utils;

public class CriteriaCreation {

    /**
     * Every piece but the last ends in OR and a space, so a code added at the end needs an OR
     * before it and none after, or the expression is malformed.
     */
    public static final String TREF_CRITERIA =  "tenantRefClass.classCode = 'TREF.CUSTOMER_MINOR_TYPE' OR "+
            "tenantRefClass.classCode = 'TREF.CONTACT_PERSON_DESIGNATION' OR tenantRefClass.classCode = 'TREF.ASSET_STATUS' OR " +
            "tenantRefClass.classCode = 'TREF.PAYMENTMODE' OR tenantRefClass.classCode = 'TREF.WASTE_PER_DAY_IN_KG'";

    /**
     * Concatenated at compile time as a constant expression, in the same single-quoted field =
     * 'value' form used by the criteria that ContractOps builds.
     */
    public static final String GREF_CRITERIA =  "globalRefClass.classCode = 'GREF.STATE' OR globalRefClass.classCode = 'GREF.COUNTRY' OR globalRefClass.classCode = 'GREF.CITY' OR "+
            "globalRefClass.classCode ='GREF.BLOOD_GROUP' OR globalRefClass.classCode ='GREF.PERSON_RELATIONSHIP_TYPE' OR " +
            "globalRefClass.classCode ='GREF.LIFE_STATUS' OR globalRefClass.classCode ='GREF.PERSON_IDENTIFIER' OR globalRefClass.classCode ='GREF.PROFICIENCY_LEVEL' OR " +
            "globalRefClass.classCode ='GREF.WORK_TYPE' OR globalRefClass.classCode ='GREF.MEMBER_WORK_STATUS' OR globalRefClass.classCode ='GREF.GRID_SYSTEM_DISTRIBUTION' OR globalRefClass.classCode ='GREF.GRID_SYSTEM_TYPE' OR " +
            "globalRefClass.classCode ='GREF.CONTRACT_MAJOR_TYPE' OR globalRefClass.classCode ='GREF.CONTRACT_PARTY_ROLE' OR globalRefClass.classCode ='GREF.CONTRACT_HANDLER_ROLE' OR " +
            "globalRefClass.classCode ='GREF.CONTRACT_VERSION_STAGE' OR globalRefClass.classCode ='GREF.CONTRACT_ACTOR_TYPE' OR "+
            "globalRefClass.classCode = 'GREF.CONTRACT_BILLING_ITEM_WD_MEASUREMENT' OR " +
            "globalRefClass.classCode ='GREF.CONTRACT_PRICING_TYPE' OR globalRefClass.classCode ='GREF.CONTRACT_BILLING_PERIOD' OR " +
            "globalRefClass.classCode ='GREF.CONTRACT_BILLING_TYPE' OR globalRefClass.classCode ='GREF.CONTRACT_TERM_TYPE' OR " +
            "globalRefClass.classCode ='GREF.CONTRACT_TERM_ATTR_DATATYPE' OR globalRefClass.classCode ='GREF.WASTE_TYPE'";

}
