/*
 * Pulls contract setup data from the server on a background thread and writes it into the local
 * database through one ContractDBOperations instance, while a blocking progress dialog is shown.
 * Products for the current tenant are loaded first. Next come every active sales default contract
 * with its product terms and contract terms. Only when at least one such contract exists are the
 * customer contracts loaded, together with a map from customer id to identifier. Steps run
 * strictly in sequence, and any exception jumps to the single catch, so later steps are skipped
 * while rows already inserted stay in place.
 */
package com.quavedex.asynctask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractTermAPI;
import com.quavedex.bridge.framework.rest.client.DefaultProductTermAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DefaultContractDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.DefaultTermAttributeDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.utils.BridgeCoreAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each instance runs once, as AsyncTask requires, and the caller supplies a Context that can show
 * a dialog.
 */
public class InitialDBSetUpForContractAsynTask extends AsyncTask<Void, Integer, Void> {
    Context context;
    ProgressDialog progressDialog;
    /**
     * Holds the product list from the fetch below; it starts empty and is replaced by the server
     * result, which may be null.
     */
    List<ProductDTO> productList = new ArrayList<>();

    public InitialDBSetUpForContractAsynTask(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it before
        // onPostExecute runs.
        progressDialog = ProgressDialog.show(context,"", "Loading setup data..",true,false);
    }

    @Override
    protected void onPostExecute(Void param) {
        // Runs on the UI thread after doInBackground returns; because every exception is caught
        // there, it also runs after a failed load.
        progressDialog.dismiss();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // One instance is reused for the product, template and contract inserts below.
        ContractDBOperations contractDBOperations = new ContractDBOperations();
        try {
            // Only products of BridgeCoreAPI.currTenant are requested, with the filter built by
            // plain concatenation.
            Operation<List<ProductDTO>> operation = ProductAPI.getProduct("tenant.id="+BridgeCoreAPI.currTenant,null,null,null,null);
            // Each request below asks for a gzip-encoded response in the same way.
            operation.addRequestHeader("Accept-Encoding","application/gzip");
            // Runs synchronously on this background thread; an exception from here or from any
            // later call leaves through the catch at the end.
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
            productList = operation.getResult();
            // A missing product list is only logged, and the contract steps still run.
            if(productList != null && !productList.isEmpty()){
                contractDBOperations.insertProductIntoDatabase(productList);
            }else{
                Log.d("WRITING DB","No Product Exists" );
            }

            // Get all active sales default contracts
            Operation<List<DefaultContractDTO>> operationContract = DefaultContractAPI.getDefaultContract("contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1",null,null,null,null);
            operationContract.addRequestHeader("Accept-Encoding","application/gzip");
            // includeAttributes limits the fields returned for each default contract to this list.
            operationContract.addUriParam(BridgeCoreAPI.includeAttributes,"id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,contractMinorType.dataCode,contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
            BridgeCoreAPI.coreAPI.dooNowOrThrow(operationContract);
            // With no active sales templates, the whole template and customer-contract part is
            // skipped, including the customer contracts fetch.
            if(operationContract.getResult() != null && !operationContract.getResult().isEmpty()){
                // Get all the default contract template
                for(DefaultContractDTO defaultContracts:operationContract.getResult()){
                    // Each template costs two requests, one for product terms and one for contract
                    // terms, both keyed by its id.
                    Operation<List<DefaultProductTermDTO>> operationProduct = DefaultProductTermAPI.getDefaultProductTerm(defaultContracts.getId(),null,null,null,null,null);
                    operationProduct.addRequestHeader("Accept-Encoding","application/gzip");
                    operationProduct.addUriParam(BridgeCoreAPI.includeAttributes,"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label," +
                        "defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,name.id,name.text,productSKU,notes,isActive");
                    BridgeCoreAPI.coreAPI.dooNowOrThrow(operationProduct);
                    // A template without product terms gives a null result, stored as an empty list.
                    if(operationProduct.getResult() == null){
                        operationProduct.setResult(new ArrayList<DefaultProductTermDTO>());
                    }
                    // Attributes are sorted by notes before storing, so stored attribute order
                    // follows notes, with null notes first; a term without attributes gets an
                    // empty list.
                    for(DefaultProductTermDTO defaultProductTermDTO:operationProduct.getResult()){
                        if(defaultProductTermDTO.getDefaultTermAttributeList() == null)
                            defaultProductTermDTO.setDefaultTermAttributeList(new ArrayList<DefaultTermAttributeDTO>());
                        // Collections.sort is stable, so attributes with equal notes keep the
                        // order the server returned.
                        Collections.sort(defaultProductTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
                            @Override
                            public int compare(DefaultTermAttributeDTO lhs, DefaultTermAttributeDTO rhs) {
                                return compareFn(lhs.getNotes(), rhs.getNotes());
                            } });
                    }
                    // Never null here, because a null result was replaced above.
                    List<DefaultProductTermDTO> defaultProductTermDTOs = operationProduct.getResult();
                    // Get all the default contract terms
                    Operation<List<DefaultContractTermDTO>> getAllDefaultContractTerm = DefaultContractTermAPI.getDefaultContractTerm(defaultContracts.getId(),null,null,null,null,null);
                    getAllDefaultContractTerm.addRequestHeader("Accept-Encoding","application/gzip");
                    getAllDefaultContractTerm.addUriParam(BridgeCoreAPI.includeAttributes,"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code," +
                        "defaultTermAttributeList.cTAttribMaster.languageCode,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label," +
                        "defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,termType.dataCode,termType.label,name.id,name.text,notes,defaultTermAttributeList.notes,isActive");
                    BridgeCoreAPI.coreAPI.dooNowOrThrow(getAllDefaultContractTerm);
                    List<DefaultContractTermDTO> defaultContractTermDTOs = getAllDefaultContractTerm.getResult();
                    // If contract terms come back null, this template is not inserted at all, even
                    // though its product terms were fetched and sorted.
                    if(defaultContractTermDTOs == null){
                        continue;
                    }else{
                        for(DefaultContractTermDTO defaultContractTermDTO : defaultContractTermDTOs){
                            if(defaultContractTermDTO.getDefaultTermAttributeList() == null)
                                defaultContractTermDTO.setDefaultTermAttributeList(new ArrayList<DefaultTermAttributeDTO>());
                            // Applies the same notes ordering as for the product terms, this time
                            // to each contract term's attributes.
                            Collections.sort(defaultContractTermDTO.getDefaultTermAttributeList(), new Comparator<DefaultTermAttributeDTO>() {
                                @Override
                                public int compare(DefaultTermAttributeDTO lhs, DefaultTermAttributeDTO rhs) {
                                    return compareFn(lhs.getNotes(), rhs.getNotes());
                                } });
                        }
                    }

                    // Inserted once per template, after both term lists are prepared.
                    contractDBOperations.insertDefaultContractTemplateIntoDatabase(defaultContracts,defaultProductTermDTOs,defaultContractTermDTOs);
                }

                // Server-side filter that selects contracts with at least one party whose actor
                // type is customer.
                String inList="contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER'";
                //Get Contracts
                Operation<List<CustomContractDTO>> operationGetContract = CustomContractAPI.getAllContract(inList,null,null,false,null,null);
                operationGetContract.addRequestHeader("Accept-Encoding","application/gzip");
                BridgeCoreAPI.coreAPI.dooNowOrThrow(operationGetContract);
                // A null result becomes an empty list, so the size check and the insert below need
                // no null test.
                List<CustomContractDTO>  listContract = operationGetContract.getResult() != null ? operationGetContract.getResult() : new ArrayList<CustomContractDTO>();
                Map<String,String> customerIdMap = new HashMap<String,String>();
                // With no contracts (a null result counts as none), customerIdMap stays empty and
                // insertContractIntoDatabase still runs with the empty list.
                if(listContract.size()!=0) {
                    String customerIdList = "id in (";
                    List<String> customerIds = new ArrayList<String>();
                    // Collects distinct customer actor ids in first-seen order; contains() keeps
                    // duplicates out with a linear scan per id.
                    for (CustomContractDTO customContractDTO : listContract) {
                        for(int i=0;i<customContractDTO.getContractPartyList().size();i++){
                            if(customContractDTO.getContractPartyList().get(i).getParty().getActorType().getDataCode().equals("CONTRACT_ACTOR_TYPE.CUSTOMER")){
                                String actorId = customContractDTO.getContractPartyList().get(i).getParty().getActorId();
                                if(!customerIds.contains(actorId))
                                    customerIds.add(actorId);
                            }
                        }
                    }
                    for(String customerId:customerIds){
                        customerIdList = customerIdList+customerId+",";
                    }
                    // Drops the trailing comma and closes the list; for ids 7, 9, 7 the loop
                    // builds "id in (7,9," and this line turns it into "id in (7,9)".
                    customerIdList = customerIdList.substring(0,customerIdList.lastIndexOf(","))+")";
                    Operation<List<CustomerDTO>> operationCust = CustomerAPI.getCustomer(customerIdList,null,null,null,null);
                    operationCust.addRequestHeader("Accept-Encoding","application/gzip");
                    // Only id and identifier are fetched, since the map below needs nothing else.
                    operationCust.addUriParam(BridgeCoreAPI.includeAttributes,"id,identifier");
                    BridgeCoreAPI.coreAPI.dooNowOrThrow(operationCust);
                    List<CustomerDTO> customerDTOs = operationCust.getResult();
                    // Keys are the customer ids as strings and values are their identifiers; a
                    // later duplicate id would overwrite the earlier entry.
                    for(int i=0;i<customerDTOs.size();i++)
                        customerIdMap.put(String.valueOf(customerDTOs.get(i).getId()), customerDTOs.get(i).getIdentifier());
                }
                // Runs with the contract list and the id map, either of which may be empty.
                contractDBOperations.insertContractIntoDatabase(listContract, customerIdMap);
            }
        }
        catch(Exception e){
            // Logs and swallows the failure, so the task still ends normally and onPostExecute
            // dismisses the dialog.
            Log.e("ERROR WRITING DB",e.toString());
        }
        return null;
    }

    // Null-safe ordering: nulls sort before any non-null value
    static  <T extends Comparable<T>> int compareFn(T lhs, T rhs) {
        // Example: compareFn(null, "a") gives Integer.MIN_VALUE and compareFn("a", null) gives
        // Integer.MAX_VALUE, and only their sign matters; two non-null values fall through to
        // compareTo.
        return lhs == null ? rhs == null ? 0 : Integer.MIN_VALUE :
            rhs == null ? Integer.MAX_VALUE : lhs.compareTo(rhs);
    }

}
