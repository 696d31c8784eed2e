/*
 * Names, login and contacts have setters, so they are filled in before sending. The two dates and
 * responseDTO have getters but no setters here, so they stay null on any object built through this
 * class's methods. toString is for logging.
 */
package com.quavedex.bridge.accountlib.entity;

import java.util.Date;
import java.util.List;

/**
 * The self-registration message: sent with the new user's names, login and contacts, and answered
 * with the created user, its dates and the activation key.
 */
public class UserSelfRegistration {
    /**
     * id and isActive are boxed, so their getters return null until set, even though their setters
     * take primitives.
     */
    private Integer id;
    private Boolean isActive;
    private String firstName;
    private String middleName;
    private String lastName;
    private String login;
    private List<UserContact> userContacts;
    /**
     * java.util.Date; the Gson from GsonFactory would carry these as epoch milliseconds.
     */
    private Date createdDateTime;
    private Date updatedDateTime;
    /**
     * Left out of toString, unlike the other fields.
     */
    private UserSelfRegistrationResponse responseDTO;

    public Integer getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setUserContacts(List<UserContact> userContacts) {
        this.userContacts = userContacts;
    }

    public Date getCreatedDateTime() {
        return createdDateTime;
    }

    public Date getUpdatedDateTime() {
        return updatedDateTime;
    }

    public UserSelfRegistrationResponse getResponseDTO() {
        return responseDTO;
    }

    @Override
    public String toString() {
        // UserContact defines no toString, so each contact prints as its class name and hash code,
        // and a null list prints as null.
        return "UserSelfRegistration{id=" + id + ", isActive=" + isActive + ", firstName='" + firstName
                + "', middleName='" + middleName + "', lastName='" + lastName + "', login='" + login
                + "', userContacts=" + userContacts + ", createdDateTime=" + createdDateTime
                + ", updatedDateTime=" + updatedDateTime + "}";
    }
}
