/*
 * Carries one lead's data as a mutable bean: plain values, global and tenant reference data, links
 * to product, tenant, user and actors, and lists of addresses, contacts, contact persons and extra
 * attributes. Every field starts null and is reassigned only through its setter, with no checks,
 * defaults or copying. Callers fill an instance field by field and read it back through the
 * matching getter, and toString prints every field for logs.
 */
package com.quavedex.bridge.platform.dto;

import com.quavedex.bridge.platform.dto.linked.LinkedDTO;

import java.io.Serializable;
import java.util.List;

/**
 * Overrides neither equals nor hashCode, so equality and hashing come from BaseDTO or Object. Java
 * serialization succeeds only if the nested DTOs and the actual list objects are serializable too.
 */
public class LeadDTO extends BaseDTO implements Serializable {
    /**
     * A fixed serial version lets a lead written by one build be read by another while the field
     * types stay compatible; changing it makes older serialized leads fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A boxed Integer, so null can stand for a lead with no id yet, and callers comparing ids must
     * handle null.
     */
    private Integer id;
    private GlobalRefDataDTO prospectType;
    private GlobalRefDataDTO leadMajorType;
    private TenantRefDataDTO leadSource;
    private GlobalRefDataDTO leadStatus;
    private TenantRefDataDTO leadMinorType;
    private String name;
    /**
     * probability and profitability have no range or sign check here: a value such as 1.5 or -3.0
     * is stored as given, and null means not set.
     */
    private Double probability;
    private GlobalRefDataDTO importance;
    private GlobalRefDataDTO interestLevel;
    private Double profitability;
    /**
     * product and productSKU are separate links, and setting one never touches the other.
     */
    private LinkedDTO product;
    private CustomTenantDTO leadFromTenant;
    private CustomUserDTO leadFromUser;
    /**
     * assignee and actor both hold an ActorDTO and are independent; neither setter copies into or
     * clears the other.
     */
    private ActorDTO assignee;
    /**
     * The lists are held by reference. The setter stores the caller's list object and the getter
     * returns that same object, so adding to it elsewhere changes this lead too. A null list stays
     * null rather than becoming empty.
     */
    private List<LeadAddressDTO> leadAddressList;
    private List<LeadContactDTO> leadContactList;
    private List<LeadContactPersonDTO> leadContactPersonList;
    private List<ExtraAttributeDTO> extraAttributes;
    private TenantRefDataDTO leadMinorStatus;
    /**
     * There is no bounds check; null means unset, and unboxing a null value in arithmetic throws
     * NullPointerException.
     */
    private Integer leadSize;
    private ActorDTO actor;
    private LinkedDTO productSKU;
    private UOMValueDTO quantity;

    public ActorDTO getActor() {
        return actor;
    }

    public void setActor(ActorDTO actor) {
        this.actor = actor;
    }

    public LinkedDTO getProductSKU() {
        return productSKU;
    }

    public void setProductSKU(LinkedDTO productSKU) {
        this.productSKU = productSKU;
    }

    public UOMValueDTO getQuantity() {
        return quantity;
    }

    public void setQuantity(UOMValueDTO quantity) {
        this.quantity = quantity;
    }

    public Integer getLeadSize() {
        return leadSize;
    }

    public void setLeadSize(Integer leadSize) {
        this.leadSize = leadSize;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public GlobalRefDataDTO getProspectType() {
        return prospectType;
    }

    public void setProspectType(GlobalRefDataDTO prospectType) {
        this.prospectType = prospectType;
    }

    public GlobalRefDataDTO getLeadMajorType() {
        return leadMajorType;
    }

    public void setLeadMajorType(GlobalRefDataDTO leadMajorType) {
        this.leadMajorType = leadMajorType;
    }

    public TenantRefDataDTO getLeadSource() {
        return leadSource;
    }

    public void setLeadSource(TenantRefDataDTO leadSource) {
        this.leadSource = leadSource;
    }

    public GlobalRefDataDTO getLeadStatus() {
        return leadStatus;
    }

    public void setLeadStatus(GlobalRefDataDTO leadStatus) {
        this.leadStatus = leadStatus;
    }

    public TenantRefDataDTO getLeadMinorType() {
        return leadMinorType;
    }

    public void setLeadMinorType(TenantRefDataDTO leadMinorType) {
        this.leadMinorType = leadMinorType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getProbability() {
        return probability;
    }

    public void setProbability(Double probability) {
        this.probability = probability;
    }

    public GlobalRefDataDTO getImportance() {
        return importance;
    }

    public void setImportance(GlobalRefDataDTO importance) {
        this.importance = importance;
    }

    public GlobalRefDataDTO getInterestLevel() {
        return interestLevel;
    }

    public void setInterestLevel(GlobalRefDataDTO interestLevel) {
        this.interestLevel = interestLevel;
    }

    public Double getProfitability() {
        return profitability;
    }

    public void setProfitability(Double profitability) {
        this.profitability = profitability;
    }

    public LinkedDTO getProduct() {
        return product;
    }

    public void setProduct(LinkedDTO product) {
        this.product = product;
    }

    public CustomTenantDTO getLeadFromTenant() {
        return leadFromTenant;
    }

    public void setLeadFromTenant(CustomTenantDTO leadFromTenant) {
        this.leadFromTenant = leadFromTenant;
    }

    public CustomUserDTO getLeadFromUser() {
        return leadFromUser;
    }

    public void setLeadFromUser(CustomUserDTO leadFromUser) {
        this.leadFromUser = leadFromUser;
    }

    public ActorDTO getAssignee() {
        return assignee;
    }

    public void setAssignee(ActorDTO assignee) {
        this.assignee = assignee;
    }

    public List<LeadAddressDTO> getLeadAddressList() {
        return leadAddressList;
    }

    public void setLeadAddressList(List<LeadAddressDTO> leadAddressList) {
        this.leadAddressList = leadAddressList;
    }

    public List<LeadContactDTO> getLeadContactList() {
        return leadContactList;
    }

    public void setLeadContactList(List<LeadContactDTO> leadContactList) {
        this.leadContactList = leadContactList;
    }

    public List<LeadContactPersonDTO> getLeadContactPersonList() {
        return leadContactPersonList;
    }

    public void setLeadContactPersonList(List<LeadContactPersonDTO> leadContactPersonList) {
        this.leadContactPersonList = leadContactPersonList;
    }

    public List<ExtraAttributeDTO> getExtraAttributes() {
        return extraAttributes;
    }

    public void setExtraAttributes(List<ExtraAttributeDTO> extraAttributes) {
        this.extraAttributes = extraAttributes;
    }

    public TenantRefDataDTO getLeadMinorStatus() {
        return leadMinorStatus;
    }

    public void setLeadMinorStatus(TenantRefDataDTO leadMinorStatus) {
        this.leadMinorStatus = leadMinorStatus;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, calling toString on every nested DTO and list element,
        // so the output grows with list sizes and prints null for unset fields. Only name is
        // wrapped in single quotes, so a null name shows as 'null', and leadSize is printed ahead
        // of id.
        return "LeadDTO{" +
                "leadSize=" + leadSize +
                ", id=" + id +
                ", prospectType=" + prospectType +
                ", leadMajorType=" + leadMajorType +
                ", leadSource=" + leadSource +
                ", leadStatus=" + leadStatus +
                ", leadMinorType=" + leadMinorType +
                ", name='" + name + '\'' +
                ", probability=" + probability +
                ", importance=" + importance +
                ", interestLevel=" + interestLevel +
                ", profitability=" + profitability +
                ", product=" + product +
                ", leadFromTenant=" + leadFromTenant +
                ", leadFromUser=" + leadFromUser +
                ", assignee=" + assignee +
                ", leadAddressList=" + leadAddressList +
                ", leadContactList=" + leadContactList +
                ", leadContactPersonList=" + leadContactPersonList +
                ", extraAttributes=" + extraAttributes +
                ", leadMinorStatus=" + leadMinorStatus +
                ", actor=" + actor +
                ", productSKU=" + productSKU +
                ", quantity=" + quantity +
                '}';
    }
}
