package com.quavedex.bridge.platform.dto;

import java.io.Serializable;

/**
 * An inventory owned by some entity. The owner is given by an id plus a type string, not by an
 * object reference.
 */
public class InventoryDTO extends BaseDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The id. */
    private Integer id;

    /** The name. */
    private String name;

    /** The description. */
    private String description;

    /** The owning enitity id. */
    private Integer owningEnitityId;

    /** The owning entity type. */
    private String owningEntityType;

    /** The address. */
    private AddressDTO address;

    /** The supervisor. */
    private ActorDTO supervisor;
    
    /** The inventoryType. */
    private String inventoryType;

    /**
     * Gets the description.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Sets the description.
     *
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the owning entity type.
     *
     * @return the owning entity type
     */
    public String getOwningEntityType() {
        return owningEntityType;
    }

    /**
     * Sets the owning entity type.
     *
     * @param owningEntityType
     */
    public void setOwningEntityType(String owningEntityType) {
        this.owningEntityType = owningEntityType;
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     *
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Gets the owning enitity id.
     *
     * @return the owningEnitityId
     */
    public Integer getOwningEnitityId() {
        return owningEnitityId;
    }

    /**
     * Sets the owning enitity id.
     *
     * @param owningEnitityId
     *            the owningEnitityId to set
     */
    public void setOwningEnitityId(Integer owningEnitityId) {
        this.owningEnitityId = owningEnitityId;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gets the address.
     *
     * @return the address
     */
    public AddressDTO getAddress() {
        return address;
    }

    /**
     * Sets the address.
     *
     * @param address
     *            the address to set
     */
    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    /**
     * Gets the supervisor.
     *
     * @return the supervisor
     */
    public ActorDTO getSupervisor() {
        return supervisor;
    }

    /**
     * Sets the supervisor.
     *
     * @param supervisor
     *            the supervisor to set
     */
    public void setSupervisor(ActorDTO supervisor) {
        this.supervisor = supervisor;
    }

    /**
	 * @return the inventoryType
	 */
	public String getInventoryType() {
		return inventoryType;
	}

	/**
	 * @param inventoryType the inventoryType to set
	 */
	public void setInventoryType(String inventoryType) {
		this.inventoryType = inventoryType;
	}

	/*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Prints the nested address and supervisor in full.
        return "InventoryDTO [description=" + description + ", owningEntityType=" + owningEntityType + ", name=" + name
                + ", owningEnitityId=" + owningEnitityId + ", id=" + id + ", address=" + address + ", supervisor="
                + supervisor + ", inventoryType = "+ inventoryType +"]";
    }

}
