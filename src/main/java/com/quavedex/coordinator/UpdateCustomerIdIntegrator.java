/*
 * Before a customer-list operation is used, checks that the operation creating the customer
 * returned 200. If the first customer's id is still 0, it fills that id in from the local Customer
 * table.
 */
package com.quavedex.coordinator;

import android.database.Cursor;
import android.util.Log;

import com.quavedex.bridge.coreapi.Integrator;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.exception.PreconditionFailedException;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.net.HttpURLConnection;
import java.util.List;

public class UpdateCustomerIdIntegrator extends Integrator<List<CustomerDTO>, CustomerDTO> {
    @Override
    public void integrate(Operation<List<CustomerDTO>> operation, Operation<CustomerDTO> op)
            throws PreconditionFailedException {
        Log.i("inside integrator","aaaaaaaaaaaaaa");
        // Any status other than 200 on the creating operation throws PreconditionFailedException,
        // and the list operation is left unchanged.
        if(op.getStatus() != HttpURLConnection.HTTP_OK){
            throw new PreconditionFailedException("Failed to create Customer!!!");
        } else {
            Log.i("inside integrator","hhhhhhhhhhh");
            List<CustomerDTO> customerDTO = operation.getMessage();
            // An id of 0 marks a customer that has no id yet, while a nonzero id is left as it is.
            // Only the first element is checked and updated.
            if(customerDTO.get(0).getId() == 0){
                Log.i("inside if integrator","pppppppppppppp");

                String query = "Select CustomerID from Customer where Identifier = ?";
                // The lookup uses the first customer's identifier, passed as a bind argument.
                Cursor rs = DBConfig.sdbInitialSetUp.rawQuery(query, new String[]{String.valueOf(customerDTO.get(0).getIdentifier())});
                if(rs!=null && rs.moveToFirst()){
                    // The id is read only when a matching row exists.
                    Log.i("inside if integrator","kkkkkkkkkkkkkk");
                    customerDTO.get(0).setId(rs.getInt(rs.getColumnIndex("CustomerID")));
                    Log.i("inside if integrator","ooooooooooo");
                }
            }

        }
    }
}
