/*
 * Attaches a customer to every asset in a pending asset operation, using the outcome of a customer
 * operation. On a 200 response with customers, the first customer is set on each asset. On a 200
 * response with a null or empty list, the customer is looked up in the local Customer table using
 * the identifier held in the asset operation's meta JSON, and a CustomerDTO is built from that
 * row. Any other status throws PreconditionFailedException, which cancels the asset operation.
 */
package com.quavedex.utils;

import android.database.Cursor;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.coordinator.DBConfig;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class UpdateCustomerAssetIntegrator extends Integrator<List<CustomerAssetDTO>,List<CustomerDTO>> {
    @Override
    public void integrate(Operation<List<CustomerAssetDTO>> factOperation, Operation<List<CustomerDTO>> dimOperation) throws PreconditionFailedException {
        if (HttpURLConnection.HTTP_OK == dimOperation.getStatus() && dimOperation.getResult()!=null && !dimOperation.getResult().isEmpty()) {
            List<CustomerDTO> tenantcustDto = dimOperation.getResult();
            Object custAssets = factOperation.getMessage();
            // The message is rewritten only when it is an ArrayList; any other type is left as it
            // is.
            if(custAssets instanceof ArrayList){
                List<CustomerAssetDTO> custAsset = (ArrayList<CustomerAssetDTO>) custAssets;
                for(CustomerAssetDTO customerAssetDTO: custAsset){
                    // Only the first returned customer is used for all assets.
                    customerAssetDTO.setCustomer(tenantcustDto.get(0));
                }
                factOperation.setMessage(custAsset);
            }
        } else if (HttpURLConnection.HTTP_OK == dimOperation.getStatus()) {
            // Customer not returned by the server: fall back to the locally stored customer
            String identifier=factOperation.getMetaJson();
            String customerGetQuery="Select CustomerID,CustomerName from Customer where Identifier like ?";
            // LIKE with "%" on both sides matches any identifier that contains the stored one, and
            // only the first row is used; when no row matches, no customer is set and nothing is
            // thrown.
            Cursor cursor=DBConfig.sdbInitialSetUp.rawQuery(customerGetQuery,new String[]{"%"+identifier+"%"});
            if(cursor.moveToFirst()){
                cursor.moveToFirst();
                // A stored CustomerID of 0 is treated as having no customer, and the asset
                // operation is cancelled.
                if(cursor.getInt(cursor.getColumnIndex("CustomerID"))!=0){
                    Object custAssets = factOperation.getMessage();
                    List<CustomerAssetDTO> custAsset = (List<CustomerAssetDTO>) custAssets;
                    CustomerDTO customer=new CustomerDTO();
                    customer.setId(cursor.getInt(cursor.getColumnIndex("CustomerID")));
                    customer.setName(cursor.getString(cursor.getColumnIndex("CustomerName")));
                    GlobalRefDataDTO majorType=new GlobalRefDataDTO();
                    // A customer built from the local row always gets the B2C major type and the
                    // identifier from the meta JSON.
                    majorType.setDataCode("CUSTOMER_MAJOR_TYPE.B2C");
                    customer.setCustomerMajorType(majorType);
                    customer.setIdentifier(identifier);
                    for(CustomerAssetDTO customerAssetDTO: custAsset){
                        customerAssetDTO.setCustomer(customer);
                    }
                }
                else {
                    throw new PreconditionFailedException("Failed to update Customer ->Cancelling Customer asset operation");
                }
            }
        } else {
            throw new PreconditionFailedException("Failed to update Customer ->Cancelling Customer asset operation");
        }
    }

}
