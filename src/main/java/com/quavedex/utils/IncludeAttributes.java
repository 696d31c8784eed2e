/*
 * Defines named, fixed selections of object properties as plain strings. Each string is a
 * comma-separated sequence of paths in which a dot steps into a nested property, so
 * "party.actorType.label" reaches label inside actorType inside party. Nested reference values are
 * mostly picked as a dataCode and label pair, and entities by id. Several larger selections repeat
 * a smaller one under a prefix, such as the contract party paths reappearing after
 * "contractPartyList." in the custom contract selection, so those literals must be edited together
 * to stay alike.
 */
package com.quavedex.utils;

/**
 * Holds only public static final String fields, with no methods and no state that changes. Each
 * field is a constant expression built from string literals, so it can be used where Java requires
 * a constant, such as an annotation value. Every literal except the last of a field ends in a
 * comma; leaving one out fuses two paths, as "id" + "login" gives "idlogin".
 */
public class IncludeAttributes {

	/**
	 * Selects an entry's dataCode, label, language and createdDateTime, plus the classCode and
	 * name of its tenantRefClass. The other selections pick the same dataCode and label shape out
	 * of nested references such as contractMajorType or partyRole.
	 */
	public static final String TRDAttributes = "dataCode," +
			"label,"+
			"language,"+
			"createdDateTime,"+
			"tenantRefClass.classCode,"+
			"tenantRefClass.name";
	
	/**
	 * Contract selection that reads the name as one object through name.text, name.id and
	 * name.languageCode. It adds effectiveFrom, effectiveTo and updatedDateTime. contractAttribute
	 * below instead reads names through nameList and leaves out both dates and updatedDateTime.
	 */
	public static final String defaultContractAttribute =
		"id," +
		"contractMajorType.dataCode," +
		"contractMajorType.label," +
		"name.text," +
		"name.id," +
		"name.languageCode," +
		"contractMinorType.dataCode," +
		"contractMinorType.label," +
		"effectiveFrom," +
		"effectiveTo," +
		"isActive," +
		"createdDateTime," +
		"updatedDateTime";
	
	/**
	 * Unlike most selections here, iEList and contractPartyList are named without any dotted
	 * sub-path. Each therefore names its whole nested value rather than chosen leaf fields, and
	 * together with id they are the only paths in this selection.
	 */
	public static final String workAllocationAttribute = 
		"id,"+
		"iEList,"+
		"contractPartyList";
	
/**
 * Default contract term selection: each defaultTermAttributeList entry brings its
 * attributeValueList, its notes and a cTAttribMaster with code, languageCode, dataType, termType
 * and nameList. It differs from defaultProductTermAttribute below only by
 * cTAttribMaster.languageCode and defaultTermAttributeList.notes, while the product version adds
 * productSKU. A field meant for both selections must be added to each literal.
 */
public static final String defaultContractTermAttribute =
		"id," +		
		"defaultTermAttributeList.id," +
		"defaultTermAttributeList.attributeValueList.text,"+
		"defaultTermAttributeList.attributeValueList.id,"+
		"defaultTermAttributeList.cTAttribMaster.id," +	
		"defaultTermAttributeList.cTAttribMaster.code," +
		"defaultTermAttributeList.cTAttribMaster.languageCode," +
		"defaultTermAttributeList.cTAttribMaster.dataType.dataCode," +
		"defaultTermAttributeList.cTAttribMaster.dataType.label," +
		"defaultTermAttributeList.cTAttribMaster.termType.dataCode," +
		"defaultTermAttributeList.cTAttribMaster.termType.label," +
		"defaultTermAttributeList.cTAttribMaster.nameList.id," +
		"defaultTermAttributeList.cTAttribMaster.nameList.text," +
		"termType.dataCode," +
		"termType.label," +
		"name.id," +
		"name.text," +
		"notes," +
		"defaultTermAttributeList.notes," +
		"isActive";
	
/**
 * Product variant of the default term selection. The paths it shares with
 * defaultContractTermAttribute keep the same order, and productSKU sits just before notes and
 * isActive.
 */
public static final String defaultProductTermAttribute =
	"id," +		
	"defaultTermAttributeList.id," +
	"defaultTermAttributeList.attributeValueList.text,"+
	"defaultTermAttributeList.attributeValueList.id,"+
	"defaultTermAttributeList.cTAttribMaster.id," +	
	"defaultTermAttributeList.cTAttribMaster.code," +
	"defaultTermAttributeList.cTAttribMaster.dataType.dataCode," +
	"defaultTermAttributeList.cTAttribMaster.dataType.label," +
	"defaultTermAttributeList.cTAttribMaster.termType.dataCode," +
	"defaultTermAttributeList.cTAttribMaster.termType.label," +
	"defaultTermAttributeList.cTAttribMaster.nameList.id," +
	"defaultTermAttributeList.cTAttribMaster.nameList.text," +
	"termType.dataCode," +
	"termType.label," +
	"name.id," +
	"name.text," +
	"productSKU," +
	"notes," +
	"isActive";

/**
 * Coupon selection: iE.id gives the identity of the linked iE. Each iECouponList entry contributes
 * its id, its count and the denomination field inside its denomination object. Payment, issueDate
 * and the two timestamps come alongside.
 */
public static final String couponAttribute =
			"id," +
			"iE.id," +
			"iECouponList.id," +
			"iECouponList.count," +
			"iECouponList.denomination.denomination," +
			"payment," +
			"issueDate," +
			"createdDateTime," +
			"updatedDateTime";
	

	/**
	 * Contract party selection, grouped by blank lines. The first group is the party with its
	 * actorType and actorId, plus partyRole. The second is each contractHandlerList entry with
	 * handlerRole and a handler shaped like the party. The last is the notes of the party, the
	 * handler entry and the handler. The same paths, in the same order, recur after
	 * "contractPartyList." in customContractAttribute.
	 */
	public static final String contractPartyAttribute =

			"id," +
			"party.id," +
			"party.actorType.dataCode," +
			"party.actorType.label," +
			"party.actorId," +
			"partyRole.dataCode," +
			"partyRole.label," +
			
			"contractHandlerList.id," +
			"contractHandlerList.handlerRole.dataCode," +
			"contractHandlerList.handlerRole.label," +
			"contractHandlerList.handler.id," +
			"contractHandlerList.handler.actorType.dataCode," +
			"contractHandlerList.handler.actorType.label," +
			"contractHandlerList.handler.actorId," +
			
			"notes," +
			"contractHandlerList.notes," +
			"contractHandlerList.handler.notes," +
			"isActive";
	

	/**
	 * Lists only id, productSKU and isActive. These three recur after
	 * "contractVersionList.contractProductList." in customContractAttribute.
	 */
	public static final String contractProductAttribute =

			"id," +
			"productSKU," +
			"isActive";
			
	/**
	 * Contract header selection that reads names through nameList with text, id and languageCode,
	 * where defaultContractAttribute reads a single name object. customContractAttribute starts
	 * with these same paths in the same order. It then adds updatedDateTime before its version,
	 * party and term lists.
	 */
	public static final String contractAttribute =

			"id," +
			"contractMajorType.dataCode," +
			"contractMajorType.label," +
			"nameList.text," +
			"nameList.id," +
			"nameList.languageCode," +
			"contractMinorType.dataCode," +
			"contractMinorType.label," +
			"isActive," +
			"createdDateTime";

	/**
	 * Contract version selection: version and stage come first. Each contractVersionSignOffList
	 * entry follows, with a contractHandler shaped as in contractPartyAttribute plus signOffDate
	 * and designation. Then come the effective and termination fields and notes at three levels.
	 * Every path here reappears after "contractVersionList." in customContractAttribute.
	 */
	public static final String contractVersionAttribute =
			"id," +
			"version," +
			"createdDateTime," +
			"stage.dataCode," +
			"stage.label," +
			
			"contractVersionSignOffList.id," +
			"contractVersionSignOffList.contractHandler.id," +
			"contractVersionSignOffList.contractHandler.handlerRole.dataCode," +
			"contractVersionSignOffList.contractHandler.handlerRole.label," +
			"contractVersionSignOffList.contractHandler.handler.id," +
			"contractVersionSignOffList.contractHandler.handler.actorType.dataCode," +
			"contractVersionSignOffList.contractHandler.handler.actorType.label," +
			"contractVersionSignOffList.contractHandler.handler.actorId," +
			"contractVersionSignOffList.signOffDate," +
			"contractVersionSignOffList.designation," +
			
			"effectiveFrom," +
			"effectiveTo," +
			"terminatedBy," +
			"terminationNotes," +
			"terminatedDate," +
			"notes," +
			
			"contractVersionSignOffList.notes," +
			"contractVersionSignOffList.contractHandler.notes," +
			"contractVersionSignOffList.contractHandler.handler.notes," +
			
			"isActive," +
			"createdDateTime";
	

	/**
	 * Full contract selection written out as prefixed copies of the smaller ones:
	 * contractAttribute's header plus updatedDateTime, then contractVersionAttribute under
	 * "contractVersionList.", contractProductAttribute under
	 * "contractVersionList.contractProductList.", contractPartyAttribute under
	 * "contractPartyList." and contractTermAttribute under
	 * "contractVersionList.contractTermList.". These copies are literal text, not built from those
	 * fields. For example, adding "sequence" to contractProductAttribute changes nothing here
	 * unless "contractVersionList.contractProductList.sequence" is also added.
	 */
	public static final String customContractAttribute =
			"id,"+
			"contractMajorType.dataCode," +
			"contractMajorType.label," +
			"nameList.text," +
			"nameList.id," +
			"nameList.languageCode," +
			"contractMinorType.dataCode," +
			"contractMinorType.label," +
			"isActive," +
			"createdDateTime," +
			"updatedDateTime," +
			"contractVersionList.id," +
			"contractVersionList.version," +
			"contractVersionList.createdDateTime," +
			"contractVersionList.stage.dataCode," +
			"contractVersionList.stage.label," +
			"contractVersionList.contractVersionSignOffList.id," +
			"contractVersionList.contractVersionSignOffList.contractHandler.id," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handlerRole.dataCode," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handlerRole.label," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handler.id," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handler.actorType.dataCode," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handler.actorType.label," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handler.actorId," +
			"contractVersionList.contractVersionSignOffList.signOffDate," +
			"contractVersionList.contractVersionSignOffList.designation," +
			"contractVersionList.effectiveFrom," +
			"contractVersionList.effectiveTo," +
			"contractVersionList.terminatedBy," +
			"contractVersionList.terminationNotes," +
			"contractVersionList.terminatedDate," +
			"contractVersionList.notes," +
			"contractVersionList.contractVersionSignOffList.notes," +
			"contractVersionList.contractVersionSignOffList.contractHandler.notes," +
			"contractVersionList.contractVersionSignOffList.contractHandler.handler.notes," +
			"contractVersionList.isActive," +
			"contractVersionList.createdDateTime," +
			"contractVersionList.contractProductList.id," +
			"contractVersionList.contractProductList.productSKU," +
			"contractVersionList.contractProductList.isActive," +
			
			"contractPartyList.id," +
			"contractPartyList.party.id," +
			"contractPartyList.party.actorType.dataCode," +
			"contractPartyList.party.actorType.label," +
			"contractPartyList.party.actorId," +
			"contractPartyList.partyRole.dataCode," +
			"contractPartyList.partyRole.label," +
			"contractPartyList.contractHandlerList.id," +
			"contractPartyList.contractHandlerList.handlerRole.dataCode," +
			"contractPartyList.contractHandlerList.handlerRole.label," +
			"contractPartyList.contractHandlerList.handler.id," +
			"contractPartyList.contractHandlerList.handler.actorType.dataCode," +
			"contractPartyList.contractHandlerList.handler.actorType.label," +
			"contractPartyList.contractHandlerList.handler.actorId," +
			"contractPartyList.notes," +
			"contractPartyList.contractHandlerList.notes," +
			"contractPartyList.contractHandlerList.handler.notes," +
			"contractPartyList.isActive," +
			
			"contractVersionList.contractTermList.id," +
			"contractVersionList.contractTermList.contractProduct.id," +
			"contractVersionList.contractTermList.contractProduct.productSKU," +
			"contractVersionList.contractTermList.contractTermAttributeList.id," +
			"contractVersionList.contractTermList.contractTermAttributeList.attributeValueList.text," +
			"contractVersionList.contractTermList.contractTermAttributeList.attributeValueList.id," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.id," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.code," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.descriptionList.id," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.descriptionList.text," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.dataType.dataCode," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.dataType.label," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.termType.dataCode," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.termType.label," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.nameList.id," +
			"contractVersionList.contractTermList.contractTermAttributeList.cTAttribMaster.nameList.text," +
			"contractVersionList.contractTermList.contractTermAttributeList.sequence," +
			"contractVersionList.contractTermList.termType.dataCode," +
			"contractVersionList.contractTermList.termType.label," +
			"contractVersionList.contractTermList.sequence," +
			"contractVersionList.contractTermList.name.id," +
			"contractVersionList.contractTermList.name.text," +
			"contractVersionList.contractTermList.notes," +
			"contractVersionList.contractTermList.contractTermAttributeList.notes," +
			"contractVersionList.contractTermList.isActive";
	
	/**
	 * Contract term selection: the linked contractProduct by id and productSKU, then each
	 * contractTermAttributeList entry with its values, sequence and notes. Its cTAttribMaster
	 * brings descriptionList, unlike the default term selections, but not languageCode. Last come
	 * the term's own termType, sequence, name and notes. These paths match those after
	 * "contractVersionList.contractTermList." in customContractAttribute.
	 */
	public static final String contractTermAttribute =

			"id," +
			"contractProduct.id," +
			"contractProduct.productSKU," +
			"contractTermAttributeList.id," +
			"contractTermAttributeList.attributeValueList.text," +
			"contractTermAttributeList.attributeValueList.id," +
			"contractTermAttributeList.cTAttribMaster.id," +	
			"contractTermAttributeList.cTAttribMaster.code," +
			"contractTermAttributeList.cTAttribMaster.descriptionList.id," +
			"contractTermAttributeList.cTAttribMaster.descriptionList.text," +
			"contractTermAttributeList.cTAttribMaster.dataType.dataCode," +
			"contractTermAttributeList.cTAttribMaster.dataType.label," +
			"contractTermAttributeList.cTAttribMaster.termType.dataCode," +
			"contractTermAttributeList.cTAttribMaster.termType.label," +
			"contractTermAttributeList.cTAttribMaster.nameList.id," +
			"contractTermAttributeList.cTAttribMaster.nameList.text," +
			"contractTermAttributeList.sequence," +
			"termType.dataCode," +
			"termType.label," +
			"sequence," +
			"name.id," +
			"name.text," +
			"notes," +
			"contractTermAttributeList.notes," +
			"isActive";

	/**
	 * Smallest user selection, limited to id, login and firstName.
	 */
	public static final String currentUserAttribute = "id," +
			"login," +
			"firstName";
	
	/**
	 * Tenant selection with tenantStatus as a dataCode and label pair, tenantType read through
	 * tenantTypes, and name and loginName. TENANTATTRIBUTES further down keeps just id and
	 * loginName.
	 */
	public static final String currentTenantAttribute = "id," +
			"tenantStatus.dataCode," +
			"tenantStatus.label," +
			"tenantTypes.tenantType,"+
			"name,"+
			"loginName";
	
	/**
	 * Customer selection in blank-line groups. The customer itself comes first, with its major and
	 * minor types. Next come each customerAddressList entry with its address type and full
	 * address, and each customerContactList entry's contact. Then each customerContactPersonList
	 * entry with the person's profile, contacts and contactPersonTypeMapList. Size, identifier and
	 * timestamps close it. The address localityGrid paths carry gridCode but no
	 * edgeLength.uom.measurementType.dataCode, the opposite of gridAttribute1 and the member
	 * address grid.
	 */
	public static final String customerAttribute = "id," +
			"iconpic," +
			"name," +
			"customerTenant.id," +
			"customerMajorType.dataCode," +
			"customerMajorType.label," +
			"customerMinorType.dataCode," +
			"customerMinorType.label," +
			"notes," +
			
			"customerAddressList.customerAddressType.label," +
			"customerAddressList.customerAddressType.dataCode," +
			"customerAddressList.id," +
			"customerAddressList.address.state.dataCode," +
			"customerAddressList.address.state.label," +
			"customerAddressList.address.id," +
			"customerAddressList.address.city.dataCode," +
			"customerAddressList.address.city.label," +
			"customerAddressList.address.pinCode," +
			"customerAddressList.address.longitude," +
			"customerAddressList.address.latitude," +
			"customerAddressList.address.addressLine1," +
			"customerAddressList.address.addressLine2," +
			"customerAddressList.address.country.dataCode," +
			"customerAddressList.address.country.label," +
			"customerAddressList.address.localityGrid.entityType," +
			"customerAddressList.address.localityGrid.id," +
			"customerAddressList.address.localityGrid.gridCode," +
			"customerAddressList.address.localityGrid.name," +
			"customerAddressList.address.localityGrid.gridSystem.code," +
			"customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode," +
			"customerAddressList.address.localityGrid.gridSystem.entityType," +
			"customerAddressList.address.localityGrid.gridSystem.id," +
			"customerAddressList.address.localityGrid.gridSystem.name," +
			"customerAddressList.address.localityGrid.gridSystem.edgeLength.id," +
			"customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code," +
			"customerAddressList.address.localityGrid.gridSystem.edgeLength.value," +
			"customerAddressList.address.latitude," +
			"customerAddressList.address.longitude," +
			"customerAddressList.address.landmark," +
			"customerAddressList.address.addressLine2," +
			"customerAddressList.address.notes," +
		
			"customerContactList.id," +
			"customerContactList.contact.contactType.dataCode," +
			"customerContactList.contact.contactType.label," +
			"customerContactList.contact.contactValue," +
			
			"customerContactPersonList.id," +
			"customerContactPersonList.person.id," +
			"customerContactPersonList.person.personProfile.id," +
			"customerContactPersonList.person.personProfile.firstName," +
			"customerContactPersonList.person.personContacts.contact.id," +
			"customerContactPersonList.person.personContacts.contact.contactValue," +
			"customerContactPersonList.person.personContacts.contact.contactType.dataCode," +
			"customerContactPersonList.person.personContacts.contact.contactType.label," +
			"customerContactPersonList.person.personContacts.id," +
			"customerContactPersonList.contactPersonTypeMapList.id," +
			"customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode," +
			"customerContactPersonList.contactPersonTypeMapList.contactPersonType.label," +
			"customerContactPersonList.contactPersonTypeMapList.designation.dataCode," +
			"customerContactPersonList.contactPersonTypeMapList.designation.label," +
			
			"customerSize," +
			"identifier," +
			"createdDateTime," +
			"updatedDateTime";

	//TENANT API ATTRIBUTES
	public static final String TENANTATTRIBUTES = "id," +
			"loginName";
			
	
	//GRD API ATTRIBUTES
	public static final String GRDAttributes = "dataCode," +
			"label," +
			"language," +
			"globalRefClass.classCode";
	
	//CUSTOMERASSET API ATTRIBUTES
	
	public static final String customerAssetAttribute = "aliasId,"+
			"asset.assetType," +
			"asset.id," +
			"assetNumber," +
			"asset.name," +
			"capacity.id," +
			"capacity.uom.code," +
			"capacity.uom.measurementType.dataCode," +
			"capacity.uom.symbol," +
			"capacity.value," +
			"count," +
			"createdDateTime," +
			"customer.id," +
			"customer.name," +
			"customer.identifier," +
			"customer.customerMajorType.dataCode," +
			"id,"+
			"isActive," +
			"notes,"+
			"updatedDateTime," +
			"attachmentList.path," +
			"attachmentList.id," +
			"attachmentList.name," +
			"iconpic";
	
	/**
	 * Attachment selection with id, name and path. These are the same three leaves that
	 * customerAssetAttribute reads from each attachmentList entry, here taken from the attachment
	 * at the top level.
	 */
	public static final String customerAssetAttachment = "id," +
			"name," +
			"path";

	//customcontract Api attributes
	
	public static final String contractByContractPartyAttribute = "id," +
	"contractMajorType.dataCode," +
	"contractMajorType.label," +
	"contractMinorType.dataCode," +
	"contractMinorType.label," +
	"descriptionList.id,"+
	"descriptionList.text,"+
	"descriptionList.languageCode,"+
	"nameList.id,"+
	"nameList.text,"+
	"nameList.languageCode,"+
	"notes,"+
	"isActive";

	/**
	 * Grid selection with two subtrees of the same shape, grid and parentGrid. Each gives
	 * entityType, id, gridCode, name and a gridSystem with distributionStrategy and an edgeLength
	 * whose uom and value are listed. A field added to one subtree has to be added to the other to
	 * keep them alike. The paths come in a different order in each subtree, which does not change
	 * which paths are selected.
	 */
	public static final String gridAttribute = "id," +
			"grid.entityType," +
			"grid.id," +
			"grid.gridCode," +
			"grid.name," +
			"grid.gridSystem.code," +
			"grid.gridSystem.distributionStrategy.dataCode," +
			"grid.gridSystem.entityType," +
			"grid.gridSystem.id," +
			"grid.gridSystem.name," +
			"grid.gridSystem.edgeLength.id," +
			"grid.gridSystem.edgeLength.uom.measurementType.dataCode," +
			"grid.gridSystem.edgeLength.uom.code," +
			"grid.gridSystem.edgeLength.value," +
			"parentGrid.entityType," +
			"parentGrid.gridCode," +
			"parentGrid.id," +
			"parentGrid.name," +
			"parentGrid.gridSystem.code," +
			"parentGrid.gridSystem.distributionStrategy.dataCode," +
			"parentGrid.gridSystem.entityType," +
			"parentGrid.gridSystem.id," +
			"parentGrid.gridSystem.name," +
			"parentGrid.gridSystem.edgeLength.id," +
			"parentGrid.gridSystem.edgeLength.uom.measurementType.dataCode," +
			"parentGrid.gridSystem.edgeLength.uom.code," +
			"parentGrid.gridSystem.edgeLength.value,"+
			"createdDateTime,"+
			"updatedDateTime";
	
	/**
	 * Same shape as the grid subtree of gridAttribute, but unprefixed and without gridCode, so it
	 * applies to a grid object itself. The localityGrid block of memberAttribute repeats exactly
	 * these paths under "iE.person.personAddresses.address.localityGrid.".
	 */
	public static final String gridAttribute1 = "entityType," +
			"id," +
			"name," +
			"gridSystem.code," +
			"gridSystem.distributionStrategy.dataCode," +
			"gridSystem.entityType," +
			"gridSystem.id," +
			"gridSystem.name," +
			"gridSystem.edgeLength.id," +
			"gridSystem.edgeLength.uom.measurementType.dataCode," +
			"gridSystem.edgeLength.uom.code," +
			"gridSystem.edgeLength.value";

	/**
	 * Member selection centred on the nested iE and its person. It covers education, bank details
	 * and identifiers, each with attachment lists, and the profile with pairs such as bloodGroup
	 * and maritalStatus. Contacts, family and addresses with the full localityGrid follow, then
	 * the iE's history, taggings, skills and status, then the member's productivity, work status
	 * history and notes. It spells fields down to each dataCode or label, where
	 * memberCustomiseAttribute often stops at a name such as iE.person.personProfile.
	 */
	public static final String memberAttribute = "aliasId," +
			"iconpic," +
			"iE.person.personEducationList.education," +
			"iE.person.personEducationList.id," +
			"iE.person.id," +
			"iE.person.personBankDetailList.attachmentList.iconpic,"+
			"iE.person.personBankDetailList.attachmentList.id,"+
			"iE.person.personBankDetailList.attachmentList.name,"+
			"iE.person.personBankDetailList.attachmentList.path,"+
			"iE.person.personBankDetailList.bankName,"+
			"iE.person.personBankDetailList.branchCode,"+
			"iE.person.personBankDetailList.id,"+
			"iE.person.personBankDetailList.accountNumber,"+
			"iE.person.personBankDetailList.accountName,"+
			"iE.person.personBankDetailList.branchName,"+
			"iE.person.personProfile.dateOfBirth," +
			"iE.person.personProfile.bloodGroup.dataCode," +
			"iE.person.personProfile.bloodGroup.label," +
			"iE.person.personProfile.caste," +
			"iE.person.personProfile.disabilityStatus.dataCode," +
			"iE.person.personProfile.disabilityStatus.label,"+
			"iE.person.personProfile.lifeStatus.dataCode," +
			"iE.person.personProfile.lifeStatus.label,"+
			"iE.person.personProfile.maritalStatus.dataCode," +
			"iE.person.personProfile.maritalStatus.label,"+
			"iE.person.personProfile.id," +
			"iE.person.personProfile.age," +
			"iE.person.personProfile.gender.dataCode," +
			"iE.person.personProfile.gender.label," +
			"iE.person.personProfile.firstName," +
			"iE.person.personProfile.salutation.dataCode," +
			"iE.person.personProfile.salutation.label,"+
			"iE.person.personProfile.ageAsOnDate,"+
			"iE.person.personContacts.id," +
			"iE.person.personContacts.contact.contactValue," +
			"iE.person.personContacts.contact.id," +
			"iE.person.personContacts.contact.contactType.dataCode," +
			"iE.person.personFamilyList.contact.contactValue," +
			"iE.person.personFamilyList.contact.id," +
			"iE.person.personFamilyList.contact.contactType.dataCode," +
			"iE.person.personFamilyList.relationship.dataCode," +
			"iE.person.personFamilyList.relationship.label," +
			"iE.person.personFamilyList.id," +
			"iE.person.personFamilyList.age," +
			"iE.person.personFamilyList.educationLevel," +
			"iE.person.personFamilyList.memberName," +
			"iE.person.personAddresses.addressType.dataCode," +
			"iE.person.personAddresses.id," +
			"iE.person.personAddresses.address.state.dataCode," +
			"iE.person.personAddresses.address.state.label," +
			
			"iE.person.personAddresses.address.localityGrid.entityType,"+
			"iE.person.personAddresses.address.localityGrid.id,"+
			"iE.person.personAddresses.address.localityGrid.name,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.code,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.distributionStrategy.dataCode,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.entityType,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.id,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.name,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.edgeLength.id,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.edgeLength.uom.measurementType.dataCode,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.edgeLength.uom.code,"+
			"iE.person.personAddresses.address.localityGrid.gridSystem.edgeLength.value,"+

			
			"iE.person.personAddresses.address.city.dataCode," +
			"iE.person.personAddresses.address.city.label," +
			"iE.person.personAddresses.address.id," +
			"iE.person.personAddresses.address.pinCode," +
			"iE.person.personAddresses.address.addressLine2," +
			"iE.person.personAddresses.address.addressLine1," +
			"iE.person.personAddresses.address.country.dataCode," +
			"iE.person.personAddresses.address.country.label," +
			                                                       
			"iE.person.personIdentifierList.attachmentList.iconpic,"+
			"iE.person.personIdentifierList.attachmentList.id,"+
			"iE.person.personIdentifierList.attachmentList.name,"+
			"iE.person.personIdentifierList.attachmentList.path,"+
			"iE.person.personIdentifierList.identifierNumber," +
			"iE.person.personIdentifierList.id,"+
			"iE.person.personIdentifierList.identifierType.dataCode," +
			"iE.person.personIdentifierList.identifierType.label," +
			"iE.iEProfessionalHistoryList.workType.dataCode," +
			"iE.iEProfessionalHistoryList.workType.label," +
			"iE.iEProfessionalHistoryList.toDate," +
			"iE.iEProfessionalHistoryList.id," +
			"iE.iEProfessionalHistoryList.fromDate," +
			"iE.iETaggingList.id,"+
			"iE.iETaggingList.taggedToTenant.id," +
			"iE.iETaggingList.taggedToTenant.loginName,"+
			"iE.id," +
			"iE.iESkillList.skill.code,"+
			"iE.iESkillList.skill.name.id," +
			"iE.iESkillList.skill.name.text," +
			"iE.iESkillList.id,"+
			"iE.iESkillList.skill.skillType,"+
			"iE.iESkillList.proficiencyLevel.dataCode,"+
			"iE.iESkillList.proficiencyLevel.label,"+
			"iE.iESkillList.experienceInMonths,"+
			"iE.iEStatus.dataCode,"+
			"iE.iEStatus.label,"+
			"id," +
			"memberWorkProductivityList.workType.dataCode,"+
			"memberWorkProductivityList.workType.label,"+
			"memberWorkProductivityList.unitsServed,"+
			"memberWorkProductivityList.id,"+
			"memberWorkProductivityList.hoursPerDay,"+
			"memberWorkStatusHistoryList.status.dataCode,"+
			"memberWorkStatusHistoryList.status.label,"+
			"memberWorkStatusHistoryList.id,"+
			"memberWorkStatusHistoryList.statusDate,"+
			"notes";



	
	/**
	 * Member selection that mixes paths ending at a nested name, such as iE.iESkillList,
	 * iE.person.personProfile or memberWorkStatusHistoryList, with paths to single address parts.
	 * The names under distributionNodeDTO are id, name, manager, majorType, dNAssetList and
	 * distributionNodeServingGridList. They are the same top-level names that dnAttribute expands
	 * into detailed paths. Of the address it names the lines, country, city, state and pinCode,
	 * but not localityGrid.
	 */
	public static final String memberCustomiseAttribute = "aliasId," +
			"notes," +
			"createdDateTime," +
			"updatedDateTime," +
			"iconpic,"+
			"id,"+
			"identifier,"+
			"memberWorkStatusHistoryList,"+
			"memberWorkProductivityList,"+
			"iE.id,"+
			"iE.caretakerTenant,"+
			"iE.iESkillList,"+
			"iE.iEProfessionalHistoryList,"+
			"iE.person.id,"+
			"iE.person.personAddresses.address.addressLine1,"+
			"iE.person.personContacts,"+
			"iE.person.personBankDetailList,"+
			"iE.person.personIdentifierList,"+
			"iE.person.personEducationList,"+
			"iE.person.personFamilyList,"+
			"iE.person.personProfile,"+			
			"distributionNodeDTO.id,"+
			"distributionNodeDTO.name,"+
			"distributionNodeDTO.manager,"+
			"distributionNodeDTO.majorType,"+
			"distributionNodeDTO.dNAssetList,"+
			"distributionNodeDTO.distributionNodeServingGridList,"+
			"iE.person.personAddresses.address.addressLine2,"+
			"iE.person.personAddresses.address.country,"+
			"iE.person.personAddresses.address.city," +
			"iE.person.personAddresses.address.state," +
			"iE.person.personAddresses.address.pinCode";
	                             
	/**
	 * Holds a single path and therefore no comma; a second path must be joined with a comma. The
	 * path names regionCoordinateList inside the member address localityGrid, a property that
	 * neither memberAttribute nor memberCustomiseAttribute lists.
	 */
	public static final String memberExcludeAttribute = "iE.person.personAddresses.address.localityGrid.regionCoordinateList"; 

			       
	/**
	 * Distribution node selection. The manager is given by id, actorId and actorType, like the
	 * parties and handlers of the contract selections. Each distributionNodeServingGridList entry
	 * has a grid shaped like gridAttribute's grid subtree minus name. Each dNAssetList entry
	 * brings its asset, issueDate, assetNumber and assetStatus.
	 */
	public static final String dnAttribute = "majorType.dataCode,"+
			"manager.id,"+
			"manager.actorId,"+
			"manager.actorType.dataCode,"+
			"id,"+
			"name,"+
			"distributionNodeServingGridList.id,"+
			"distributionNodeServingGridList.grid.entityType,"+
			"distributionNodeServingGridList.grid.id,"+
			"distributionNodeServingGridList.grid.gridCode,"+
			"distributionNodeServingGridList.grid.gridSystem.code,"+
			"distributionNodeServingGridList.grid.gridSystem.distributionStrategy.dataCode,"+
			"distributionNodeServingGridList.grid.gridSystem.entityType,"+
			"distributionNodeServingGridList.grid.gridSystem.id,"+
			"distributionNodeServingGridList.grid.gridSystem.name,"+
			"distributionNodeServingGridList.grid.gridSystem.edgeLength.id,"+
			"distributionNodeServingGridList.grid.gridSystem.edgeLength.uom.measurementType.dataCode,"+
			"distributionNodeServingGridList.grid.gridSystem.edgeLength.uom.code,"+
			"distributionNodeServingGridList.grid.gridSystem.edgeLength.value,"+	      
			"distributionNodeServingGridList.id,"+

			"dNAssetList.asset.id,"+
			"dNAssetList.asset.assetType.dataCode,"+
			"dNAssetList.asset.name,"+
			"dNAssetList.id,"+
			"dNAssetList.issueDate,"+
			"dNAssetList.assetNumber,"+
			"dNAssetList.assetStatus.dataCode,"+
			"dNAssetList.assetStatus.label";

			
	/**
	 * Short iE selection: id, the whole iESkillList, and only firstName from person.personProfile.
	 * memberCustomiseAttribute reaches the same properties under "iE.", but takes the whole
	 * personProfile there.
	 */
	public static final String ieAttribute = "id,"+
			"iESkillList," +
			"person.personProfile.firstName";

	
	
}
