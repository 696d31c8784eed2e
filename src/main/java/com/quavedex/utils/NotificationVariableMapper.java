/*
 * Builds the map of placeholder names to text values for one customer contract notification,
 * reading everything from the entity given to the constructor. getNotificationParamMap gathers the
 * notification type, the current date, the first point-of-contact details, the billing address,
 * the charges, an HTML table of contract terms and a penalty-terms string. Building the table has
 * side effects: it fills the penaltyTerms field and finds the waste quantity, so it must run
 * before the penalty string is built. The coordinator's name and contact come from static fields
 * on BridgeCoreAPI. penaltyTerms is never cleared, so entries from earlier calls on the same
 * instance remain.
 */
package com.quavedex.utils;

import com.quavedex.entity.ContractTermDetailEntity;
import com.quavedex.entity.CustomerContactNotificationEntity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class NotificationVariableMapper  {

    private CustomerContactNotificationEntity customerContactNotificationEntity;

    /**
     * Penalty code suffix mapped to its value, filled while the table is built and read by
     * getPenaltyTerms; a repeated suffix overwrites the earlier value, and HashMap iteration order
     * sets the output order.
     */
    Map<String, String> penaltyTerms=new HashMap<>();
    public NotificationVariableMapper(CustomerContactNotificationEntity entity) {
            customerContactNotificationEntity=entity;
    }

    public Map<String, String> getNotificationParamMap() {
        Map<String,String> paramValueMap=new HashMap<>();
        String notificationType=getNotificationType();
        String notificationDate=getCurrentDateString();
        String POCName=getPOCName();
        String POCEmail=getPOCEmail();
        String POCContact=getPOCContact();
        String POCDesignation=getPOCDesignation();
        // This call must come before getPenaltyTerms on the next line, because the table pass is
        // what fills penaltyTerms.
        String tableData=getTableBodyDefinition();
        String tempPenaltyTerms=getPenaltyTerms();


        paramValueMap.put("notificationType",notificationType);
        paramValueMap.put("notificationDate",notificationDate);

        // Nullable text fields are stored as empty strings instead of null; the billing address
        // fields below follow the same pattern.
        if(customerContactNotificationEntity.getCustomerWard()!=null)
            paramValueMap.put("notificationWard",customerContactNotificationEntity.getCustomerWard());
        else
            paramValueMap.put("notificationWard","");

        if(customerContactNotificationEntity.getPrabhagName()!=null)
            paramValueMap.put("notificationPrabhagDetail",customerContactNotificationEntity.getPrabhagName());
        else
            paramValueMap.put("notificationPrabhagDetail","");


        // Unlike the contact number just below, the coordinator name is stored without a null
        // check.
        paramValueMap.put("notificationNameOfCoordinator",BridgeCoreAPI.currUserName);
        if(BridgeCoreAPI.currentUserContact!=null)
            paramValueMap.put("notificationCoordinatorContactNumber",BridgeCoreAPI.currentUserContact);
        else
            paramValueMap.put("notificationCoordinatorContactNumber","");

        paramValueMap.put("notificationContactPerson",POCName);
        paramValueMap.put("notificationContactPersonMobile",POCContact);
        paramValueMap.put("notificationEmailId",POCEmail);
        paramValueMap.put("customerDesignation",POCDesignation);

        if(customerContactNotificationEntity.getCustomerBillingAddressLine1()!=null)
            paramValueMap.put("customerBAAddressLine1",customerContactNotificationEntity.getCustomerBillingAddressLine1());
        else
            paramValueMap.put("customerBAAddressLine1","");

        if(customerContactNotificationEntity.getCustomerBillingAddressLine2()!=null)
            paramValueMap.put("customerBAAddressLine2",customerContactNotificationEntity.getCustomerBillingAddressLine2());
        else
            paramValueMap.put("customerBAAddressLine2","");
        if(customerContactNotificationEntity.getCustomerBillingPinCode()!=null)
            paramValueMap.put("customerBAPinCode",customerContactNotificationEntity.getCustomerBillingPinCode());
        else
            paramValueMap.put("customerBAPinCode","");

        if(customerContactNotificationEntity.getCustomerBillingCity()!=null)
            paramValueMap.put("customerBACity",customerContactNotificationEntity.getCustomerBillingCity());
        else
            paramValueMap.put("customerBACity","");

        if(customerContactNotificationEntity.getCustomerBillingName()!=null)
            paramValueMap.put("customerBAName",customerContactNotificationEntity.getCustomerBillingName());
        else
            paramValueMap.put("customerBAName","");
        // These four values are stored exactly as the entity returns them, with no null-to-empty
        // conversion.
        paramValueMap.put("adminCharges",customerContactNotificationEntity.getAdminCharges());
        paramValueMap.put("totalCharges",customerContactNotificationEntity.getTotalContractValue());
        paramValueMap.put("contractPeriod",customerContactNotificationEntity.getContractPeriod());
        paramValueMap.put("notificationFileNo",customerContactNotificationEntity.getFileNo());
        paramValueMap.put("tableBodyDefinition",tableData);
        paramValueMap.put("penaltyTerms",tempPenaltyTerms);

        return paramValueMap;

    }

    /**
     * Returns a header followed by one "key : value </br>" line per entry, or "" when the map is
     * empty; for example {LATE=100} gives "*Penalty Charges - </br>LATE : 100 </br>".
     */
    private String getPenaltyTerms() {
        String penaltyString="";
        if(penaltyTerms.entrySet()!=null && !penaltyTerms.entrySet().isEmpty())
        {
            for(Map.Entry entry:  penaltyTerms.entrySet())
                penaltyString = penaltyString + entry.getKey() + " : " + entry.getValue() + " </br>";
            penaltyString = "*Penalty Charges - </br>" + penaltyString;
            return penaltyString;
        }
        else
            return "";
    }

    /**
     * Writes a header row, then rows for each term entity, then a Total row, and optionally a
     * waste paragraph after the table. An entity with SKU -1 can produce zero or several charge
     * rows, and its waste and penalty codes go into wasteGenerated and penaltyTerms instead of
     * rows.
     */
    private String getTableBodyDefinition()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<table width=\'100%\' border='1' cellpadding=\'5px\' cellspacing='0' ");
        sb.append("<tr>");
        sb.append("<th>");
        sb.append("Service Item");
        sb.append("<th>");
        sb.append("Rate/Price per month in Rs");
        sb.append("</tr>");
        // If more than one WASTE code appears across the entities, the last value read is the one
        // kept.
        String wasteGenerated="";
        for(ContractTermDetailEntity cTDEntity:customerContactNotificationEntity.getContractTermDetailEntityList()){
            sb.append("<tr>");
            String serviceType="";
            String serviceValue="";

            boolean isAdditionalTable=false;

            // A SKU id of -1 marks the additional contract terms (charges, waste quantity, penalties)
            if(cTDEntity.getProductSkuId().equals(-1) && cTDEntity.getContractValue().size()==cTDEntity.getContractCode().size()){
                isAdditionalTable=true;
            }
            if(isAdditionalTable){
                for(int i=0;i<cTDEntity.getContractCode().size();i++){
                    // Each of these three codes, compared without regard to case, becomes a row of
                    // the form "product - label" and its value.
                    if(cTDEntity.getContractCode().get(i).equalsIgnoreCase("ADMIN_FEE_PERCENT") || cTDEntity.getContractCode().get(i).equalsIgnoreCase("SUPERVISION_CHARGE_AMOUNT") || cTDEntity.getContractCode().get(i).equalsIgnoreCase("ADMINISTRATIVE_SUPERVISION_CHARGE_AMOUNT")){
                        String name="";
                        String value="";
                        if(cTDEntity.getContractCode().get(i).equalsIgnoreCase("ADMIN_FEE_PERCENT")){
                            name="Admin Charges (in % )";
                            value=cTDEntity.getContractValue().get(i);

                        } else if(cTDEntity.getContractCode().get(i).equalsIgnoreCase("SUPERVISION_CHARGE_AMOUNT")){
                            name="Supervisor Charges";
                            value=cTDEntity.getContractValue().get(i);
                        } else{
                            name="Administrative Supervision Charge";
                            value=cTDEntity.getContractValue().get(i);
                        }
                        sb.append("<td>");
                        sb.append(cTDEntity.getProductName());
                        sb.append(" - ");
                        sb.append(name);
                        sb.append("</td>");
                        sb.append("<td>");
                        sb.append(value);
                        sb.append("</td>");
                        sb.append("</tr>");
                    } else if(cTDEntity.getContractCode().get(i).contains("WASTE")){
                        wasteGenerated=cTDEntity.getContractValue().get(i);
                    } else if(cTDEntity.getContractCode().get(i).contains("CONTRACT_TERM_TYPE.PENALTY")){
                        // The prefix is stripped to make the key; for example
                        // "CONTRACT_TERM_TYPE.PENALTY_LATE_FEE" becomes "LATE_FEE".
                        String penaltyName=cTDEntity.getContractCode().get(i).replace("CONTRACT_TERM_TYPE.PENALTY_","");
                        penaltyTerms.put(penaltyName,cTDEntity.getContractValue().get(i));
                    }
                }
            } else{

                // 0 means fixed and 1 means variable; when neither billing code is present it
                // stays 0, so numeric values are shown as they are.
                int billingType = 0;
                if(cTDEntity.getContractValue().contains("CONTRACT_BILLING_TYPE.FIXED_FEE"))
                    billingType=0;
                else if(cTDEntity.getContractValue().contains("CONTRACT_BILLING_TYPE.VARIABLE_FEE"))
                    billingType=1;

                StringBuilder tempServiceValue = new StringBuilder();
                // Billing codes set the row label and numeric entries set the price; any other
                // string in the list is ignored.
                for(String contractValue : cTDEntity.getContractValue()){

                    if(contractValue.equalsIgnoreCase("CONTRACT_BILLING_TYPE.FIXED_FEE")){
                        serviceType="Fixed Charge";
                    }
                    if(contractValue.equalsIgnoreCase("CONTRACT_BILLING_TYPE.VARIABLE_FEE")){
                        serviceType="Variable Charge";
                        continue;

                    }
                    if(NumberUtils.isNumber(contractValue)){
                        // Person-based variable pricing joins every number with "*":
                        // ["CONTRACT_BILLING_TYPE.VARIABLE_FEE",
                        // "CONTRACT_PRICING_TYPE.PERSON_BASED", "10", "4"] builds "10*4*", which
                        // is trimmed below to "10*4".
                        if(billingType!=0 && cTDEntity.getContractValue().contains("CONTRACT_PRICING_TYPE.PERSON_BASED")){
                            tempServiceValue.append(contractValue);
                            tempServiceValue.append("*");
                            serviceValue = tempServiceValue.toString();
                        } else if(billingType!=0) {
                            // Variable, non-person pricing multiplies the rate by the household
                            // count, for example "25 * 120"; if there are several numbers, the
                            // last one wins.
                            serviceValue = contractValue + " * " + customerContactNotificationEntity.getNoOfHouseHolds() ;
                        } else {
                            // Fixed pricing shows the number as it is, and each later number
                            // overwrites the one before it.
                            serviceValue = contractValue;
                        }
                    }
                }

                // Removes the trailing "*" left by the person-based join; the length check keeps
                // an empty value from failing.
                if(serviceValue.length()>0 && serviceValue.charAt(serviceValue.length()-1)=='*'){
                    serviceValue=serviceValue.substring(0,serviceValue.length()-1);
                }
                sb.append("<td>");
                sb.append(cTDEntity.getProductName());
                sb.append(" - ");
                sb.append(serviceType);
                sb.append("</td>");
                sb.append("<td>");
                sb.append(serviceValue);
                sb.append("</td>");
                sb.append("</tr>");
            }
        }

        // The Total cell shows the entity's total contract value, not a sum of the rows above it.
        sb.append("<tr>");
        sb.append("<td>");
        sb.append("Total");
        sb.append("</td>");
        sb.append("<td>");
        sb.append(customerContactNotificationEntity.getTotalContractValue());
        sb.append("</td>");
        sb.append("</tr>");
        sb.append("</table>");

        if(!wasteGenerated.isEmpty()){
           sb.append("<br/><p><b>The quantity of Wet waste is "+wasteGenerated+" Kg</b></p>");
        }
        return sb.toString();
    }

    /**
     * Each point-of-contact getter returns the first element of its list, or "" when the list is
     * empty; the list itself must not be null.
     */
    private String getPOCDesignation() {
        return !customerContactNotificationEntity.getPocDesignations().isEmpty()?customerContactNotificationEntity.getPocDesignations().get(0):"";
    }

    private String getPOCContact() {
        return !customerContactNotificationEntity.getPocNumber().isEmpty()?customerContactNotificationEntity.getPocNumber().get(0):"";
    }

    private String getPOCEmail() {
        return !customerContactNotificationEntity.getPocEmailIds().isEmpty()?customerContactNotificationEntity.getPocEmailIds().get(0):"";
    }

    private String getPOCName() {
        return !customerContactNotificationEntity.getPocNames().isEmpty()?customerContactNotificationEntity.getPocNames().get(0):"";
    }

    /**
     * Formats the current moment as day/month/year in the default locale and also prints it to
     * standard output; both format calls use the same Date, so they give the same text.
     */
    private String getCurrentDateString() {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        Date newDate = new Date();
        System.out.println(df.format(newDate));
        return df.format(newDate);

    }

    /**
     * Draft maps to QUOTATION and signed maps to ACTIVE CONTRACT; any other stage code maps to
     * INACTIVE CONTRACT. A null code throws NullPointerException.
     */
    private String getNotificationType() {
        String contractStateCode=customerContactNotificationEntity.getContractVersionStageDataCode();
        String notificationType;
        if(contractStateCode.equals("CONTRACT_VERSION_STAGE.DRAFT")){
            notificationType="QUOTATION";
        }else if(contractStateCode.equals("CONTRACT_VERSION_STAGE.SIGNED")){
            notificationType="ACTIVE CONTRACT";
        }else{
            notificationType="INACTIVE CONTRACT";
        }

        return notificationType;
    }
}
