/*
 * Holds the string keys for member data, one public static final String per field. Several values
 * (Id, Identifier, IEID) are also the Member column names that the integrators in this package
 * write by hand into raw SQL. Those queries do not use these constants, so renaming a column means
 * changing both this class and those SQL strings.
 */
package com.quavedex.member;

public class MemberDBConstants {
	
    /**
     * Same value, "Id", as DBParamSkillID below, so a lookup keyed by either constant matches the
     * same key.
     */
    public static final String DBParamMemberID				= "Id";
    /**
     * Identifier is the column the integrators match with LIKE '%metaJson%' to find a member row
     * when the server sends back no result.
     */
    public static final String DBParamIdentifier			= "Identifier";
    public static final String DBParamResWard				= "ResWard";
    public static final String DBParamResWardCode			= "ResWardCode";
    public static final String DBParamResSlum				= "ResSlum";
    public static final String DBParamResSlumCode			= "ResSlumCode";
    public static final String DBParamResVasti				= "ResVasti";
    public static final String DBParamResVastiCode			= "ResVastiCode";
    public static final String DBParamMemberName			= "MemberName";
    public static final String DBParamIDDetails				= "IDDetails";
    public static final String DBParamProfilePic			= "ProfilePic";	
    public static final String DBParamMemberMobile			= "MemberMobile";
    public static final String DBParamGender				= "Gender";
    public static final String DBParamDateOfBirth			= "DateOfBirth";
    public static final String DBParamMaritalStatus			= "MaritalStatus";
    public static final String DBParamCaste					= "Caste";
    public static final String DBParamAddressLine1			= "AddressLine1";
    public static final String DBParamAddressLine2			= "AddressLine2";
    public static final String DBParamCity					= "City";
    public static final String DBParamState					= "State";
    public static final String DBParamCountry				= "Country";
    public static final String DBParamPinCode				= "PinCode";
    public static final String DBParamBankName				= "BankName";
    public static final String DBParamBranchName			= "BranchName";
    public static final String DBParamBranchCode			= "BranchCode";
    public static final String DBParamAccountHolderName		= "AccountHolderName";
    public static final String DBParamAccountNumber			= "AccountNumber";
    public static final String DBParamBankDocImage			= "BankDocImage";
    public static final String DBParamWorkStatus			= "WorkStatus";
    public static final String DBParamWorkingPocket			= "WorkingPocket";
    public static final String DBParamEquipmentDetails		= "EquipmentDetails";
    public static final String DBParamWorkTypeDetails		= "WorkTypeDetails";
    public static final String DBParamLifeStatus			= "LifeStatus";
    public static final String DBParamAge 					= "Age";
    public static final String DBParamAgeAsOnDate 			= "AgeAsOnDate";
    public static final String DBParamCompanyID				= "CompanyID";
    public static final String DBParamCareTakerTenantID		= "CareTakerTenantID";
    /**
     * The DN integrators read IEID back as the actor ID and treat a stored "0" as a member that
     * failed to be created.
     */
    public static final String DBParamIEID					= "IEID";
    /**
     * The constant names say Date, but the stored keys are CreatedDateTime and UpdatedDateTime.
     */
    public static final String DBParamCreatedDate			= "CreatedDateTime";
    public static final String DBParamUpdatedDate			= "UpdatedDateTime";
    public static final String DBParamComments				= "Comments";
    public static final String DBParamStatusDate            = "StatusDate";
    public static final String DBParamBloodGroup            = "BloodGroup";
    public static final String DBParamDisabilityStatus      = "DisabilityStatus";
    public static final String DBParamHighestEducation      = "HighestEducation";
    public static final String DBParamSkillDetails          = "SkillDetails";
    public static final String DBParamFamilyDetails          = "FamilyDetails";
    public static final String DBParamProductivityDetails  		= "ProductivityDetails";

    
    public static final String DBParamNewDNFlag             = "NewDNFlag";
    
    /**
     * The value is upper-case "EXIST", unlike the mixed-case keys above, so a match must use
     * exactly this spelling.
     */
    public static final String DBParamExists                = "EXIST";
    
    //SkillDetails

    public static final String DBParamSkillID				= "Id";
    /**
     * The skill keys use the bare values Code and Name, while DBParamSkillType keeps the prefixed
     * value SkillType.
     */
    public static final String DBParamSkillCode				= "Code";
    public static final String DBParamSkillType				= "SkillType";
    public static final String DBParamSkillName				= "Name";
}
