/*
 * Sends customer create and update requests built by CustomerAPI through the core API on an
 * AsyncTask and waits for the outcome. Both methods block their caller at get() until
 * doInBackground returns, then hand back the operation that it produced.
 */
package com.quavedex.utils;

import android.os.AsyncTask;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.CustomerDTO;

import java.util.ArrayList;
import java.util.List;

public class CustomerOps {

    public Operation<CustomerDTO> createCustomer(CustomerDTO customerRequest) {
        Operation<CustomerDTO> coord = CustomerAPI.createCustomer(customerRequest);
        Operation<CustomerDTO> result = coord;

        // A new task is made for every call because an AsyncTask instance can be executed only
        // once.
        AsyncTask<Operation, Integer, Operation> asyncTask = new CustomerAsyncOfflineTask();
        try {
            result = asyncTask.execute(coord).get();
        } catch (Exception e) {
            System.out.println(e);
        }
        return result;

    }

    public Operation<List<CustomerDTO>> updateCustomer(CustomerDTO customerDTO) {
        List<CustomerDTO> customerList = new ArrayList<>();
        // The update API takes a list, so the single customer is wrapped in a one-element list.
        customerList.add(customerDTO);
        Operation<List<CustomerDTO>> respOp = CustomerAPI.updateCustomers(customerList);

        Operation<List<CustomerDTO>> result = respOp;

        AsyncTask<Operation, Integer, Operation> asyncTask = new CustomerAsyncOfflineTask();
        try {
            result = asyncTask.execute(respOp).get();
        } catch (Exception e) {
            System.out.println(e);
        }
        return result;

    }

    private static class CustomerAsyncTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... params) {
            return (Operation) BridgeCoreAPI.coreAPI.dooNowOrThrow(params[0]);
        }
    }

    private static class CustomerAsyncOfflineTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... params) {
            return (Operation) BridgeCoreAPI.coreAPI.doo(params[0]);
        }
    }
}
