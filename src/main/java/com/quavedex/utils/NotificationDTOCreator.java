/*
 * Builds the outgoing contract-terms notification from a CustomerContactNotificationEntity already
 * filled in by the caller. The subject, process code and notification code are fixed, the sender
 * is the current tenant, the recipients are the current tenant's email ids, and the template
 * parameters come from NotificationVariableMapper.
 */
package com.quavedex.utils;

import com.quavedex.bridge.platform.dto.NotificationDTO;
import com.quavedex.entity.CustomerContactNotificationEntity;

import java.util.ArrayList;
import java.util.List;

public class NotificationDTOCreator
{

    private List<String> listOfRecipient = new ArrayList<>();
    private CustomerContactNotificationEntity customerContactNotificationEntity;


    public NotificationDTOCreator(CustomerContactNotificationEntity customerContactNotificationEntity)
    {
        this.customerContactNotificationEntity = customerContactNotificationEntity;
    }

    public NotificationDTO createNotificationDTO() {
        NotificationDTO notificationDTO = new NotificationDTO();
        // The field is replaced on every call, so each DTO gets a fresh recipient list.
        listOfRecipient = prepareListOfRecipient();
        notificationDTO.setFromTenantId(BridgeCoreAPI.currTenant);
        notificationDTO.setMessageSubject("Contract Terms");
        notificationDTO.setToUsers(listOfRecipient);
        NotificationVariableMapper notificationVariableMapper = new NotificationVariableMapper(customerContactNotificationEntity);
        notificationDTO.setParams(notificationVariableMapper.getNotificationParamMap());
        notificationDTO.setProcessCode("PROCESS.CONTRACT_MGMT");
        notificationDTO.setNotificationCode("notif.contract.email");
        return notificationDTO;
    }

    private List<String> prepareListOfRecipient()
    {
        List<String> listOfRecipient = new ArrayList<>();
        // When the tenant email collection is null or empty, the list stays empty and the DTO has
        // no recipients.
        if(BridgeCoreAPI.currentTenantEmailId!=null && !BridgeCoreAPI.currentTenantEmailId.isEmpty())
            listOfRecipient.addAll(BridgeCoreAPI.currentTenantEmailId);
        return listOfRecipient;
    }
}
