/*
 * Reads reference-data lists from the local database through a DatabaseOperations instance created
 * once from the given Context. Each getter passes a fixed TREF category code (payment mode,
 * customer minor type, contact person designation, asset status) and returns the list it gets
 * back.
 */
package com.quavedex.utils;

import android.content.Context;

import com.quavedex.bridge.platform.dto.TenantRefDataDTO;

import java.util.List;

public class TenantRefDataUtil {

    Context context;
    DatabaseOperations databaseOperations;

    public TenantRefDataUtil(Context context){
        this.context=context;
        databaseOperations=new DatabaseOperations(this.context);
    }

    public List<TenantRefDataDTO> getPaymentMode(){
        return databaseOperations.getTenantRefData("TREF.PAYMENTMODE");
    }

    public List<TenantRefDataDTO> getCustomerMinorTypes(){
        return databaseOperations.getTenantRefData("TREF.CUSTOMER_MINOR_TYPE");
    }

    public List<TenantRefDataDTO> getPOCDesignations(){ return databaseOperations.getTenantRefData("TREF.CONTACT_PERSON_DESIGNATION"); }

    public List<TenantRefDataDTO> getAssetCondition(){ return databaseOperations.getTenantRefData("TREF.ASSET_STATUS"); }


}
