package com.quavedex.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.ContractPartyAPI;
import com.quavedex.bridge.framework.rest.client.ContractProductAPI;
import com.quavedex.bridge.framework.rest.client.ContractTermAPI;
import com.quavedex.bridge.framework.rest.client.ContractVersionAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Each method turns a request into an Operation, runs it on an AsyncTask and blocks on get(). So
 * these methods must not run on the main thread. A failure prints the exception and rethrows it
 * as a RuntimeException.
 */
public class ContractOps {

    /**
     * @param id -- customer Id for which contract is to be retrieved.
     */
    public List<ContractDTO> getContractsForCustomer(Integer id) {
        // The id is put straight into the criteria string, so a null id becomes the text "null".
        String partyCriteria = "party.actorType='CONTRACT_ACTOR_TYPE.CUSTOMER' AND party.actorId='" + id + "'";
        Operation<List<ContractDTO>> contractFetchOp = ContractPartyAPI.getContractByContractParty(partyCriteria, null, null, null, null);
        try {
            contractFetchOp = new ContractAsyncTask().execute(contractFetchOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        // Reached only if the task ran; a failure is rethrown above.
        return (contractFetchOp.getResult());
    }

    /**
     * @param contractID -- Id of Contract whose versions are to be retrieved
     */
    public List<ContractVersionDTO> getContractVersionsForContract(Integer contractID) {
        Operation<List<ContractVersionDTO>> versionFetchOp = ContractVersionAPI.getContractVersion(contractID, null, null, null, null, null);
        try {
            versionFetchOp = new ContractAsyncTask().execute(versionFetchOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (versionFetchOp.getResult());
    }

    /**
     * @param contractId -- id of contract whose customer contract party Id is to be retrieved.
     *                   To be needed while extracting terms for contract signing.
     */
    public List<ContractPartyDTO> getCustomerContractPartiesForContract(Integer contractId) {
        String finCRstring = "party.actorType='CONTRACT_ACTOR_TYPE.CUSTOMER'";
        Operation<List<ContractPartyDTO>> contractPartyFetchOp = ContractPartyAPI.getContractParty(contractId, finCRstring, null, null, null, null);
        try {
            contractPartyFetchOp = new ContractAsyncTask().execute(contractPartyFetchOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (contractPartyFetchOp.getResult());
    }

    /**
     * @param contractID        -- id of Contract whose product is to be fetched
     * @param contractVersionId -- id of Contract version for which products are to be fetched
     */
    public List<ContractProductDTO> getContractProductsForContract(Integer contractID, Integer contractVersionId) {
        String criteria = "isActive=1";
        Operation<List<ContractProductDTO>> contractproductFetchOp = ContractProductAPI.getContractProduct(contractID, contractVersionId, criteria, null, null, null, null);
        try {
            contractproductFetchOp = new ContractAsyncTask().execute(contractproductFetchOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (contractproductFetchOp.getResult());
    }

    /**
     * @param cproducts -- list of contract products
     *                  /* returns list of products from the list of contractproducts
     */
    public List<ProductDTO> getProductsOfaProductSKU(List<ContractProductDTO> cproducts) {
        String criteria = "";
        for (ContractProductDTO cpd : cproducts) {
            criteria = criteria + "productSKUList.id=" + cpd.getProductSKU().getId() + " OR ";
        }
        List<ProductDTO> products = new ArrayList<>();
        if (!criteria.isEmpty()) {
            // Trims the trailing " OR ". For example, ids 4 and 9 give "productSKUList.id=4 OR
            // productSKUList.id=9". An empty input list skips the request and returns an empty
            // list.
            criteria = criteria.substring(0, criteria.lastIndexOf("OR") - 1);
            System.out.println("^^^^^^^^^^^^^^^^^^^final product criteria:" + criteria);
            Operation<List<ProductDTO>> productOperation = ProductAPI.getProduct(criteria, null, null, null, null);
            try {
                productOperation = new ContractAsyncTask().execute(productOperation).get();
            } catch (Exception e) {
                System.out.println(e);
                throw new RuntimeException(e);
            }
            products = productOperation.getResult();
        }

        return products;
    }

    /**
     * @param contractID
     * @param contractversionId
     * @param productId         -- id of product, terms of whose product is to be extracted.
     *                          Passing Null value runs for contract level terms.
     */
    public List<ContractTermDTO> getContractTermsForProduct(Integer contractID, Integer contractversionId, Integer productId) {

        String criteria;
        if (productId == null) {
            // Null product selects contract-level terms. This uses "==" while the SKU variant
            // below uses "=".
            criteria = "contractProduct==null";
        } else {
            criteria = "contractProduct.id=" + productId;
        }
        Operation<List<ContractTermDTO>> ctermFetchOp = ContractTermAPI.getContractTerm(contractID, contractversionId, criteria, null, null, null, null);
        try {
            ctermFetchOp = new ContractAsyncTask().execute(ctermFetchOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (ctermFetchOp.getResult());
    }

    /**
     * @param contractID
     * @param contractversionId
     * @param productSKUId      -- id of productSKU, terms of whose product is to be extracted.
     *                          Passing Null value runs for contract level terms.
     */
    public List<ContractTermDTO> getContractTermsForCProductSKU(Integer contractID, Integer contractversionId, Integer productSKUId) {

        String criteria;
        if (productSKUId == null) {
            // Both branches also filter to active terms, unlike getContractTermsForProduct.
            criteria = "contractProduct=null AND isActive=1";
        } else {
            criteria = "contractProduct.productSKU.id=" + productSKUId + " AND isActive=1";
        }
        Operation<List<ContractTermDTO>> ctermFetchOp = ContractTermAPI.getContractTerm(contractID, contractversionId, criteria, null, null, null, null);
        try {
            ctermFetchOp = new ContractAsyncTask().execute(ctermFetchOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return (ctermFetchOp.getResult());
    }

    /**
     * @param contractID        contractId
     * @param contractVersionId contractVersionId
     * @param contracProductId  -- contractProductId to be deleted
     */
    public void deleteContractProduct(Integer contractID, Integer contractVersionId, Integer contracProductId) {
        Operation<Object> cprodctdelop = ContractProductAPI.deactivateContractProduct(contractID, contractVersionId, contracProductId, "");
        try {
            cprodctdelop = new ContractAsyncTask().execute(cprodctdelop).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * @param contractId
     * @param contractVersionId
     * @param contractTermId    -- to be deleted term id
     */
    public void deleteTermWithId(Integer contractId, Integer contractVersionId, Integer contractTermId) {
        Operation<Object> termDeleteOp = ContractTermAPI.deactivateContractTerm(contractId, contractVersionId, contractTermId, "");
        try {
            termDeleteOp = new ContractAsyncTask().execute(termDeleteOp).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
    }

    /**
     * @param contractId
     * @param contractVersionId
     * @param crplist           -- contract terms to be updated
     */
    public void updateTerms(Integer contractId, Integer contractVersionId, List<ContractTermDTO> crplist) {
        Operation<List<ContractTermDTO>> cterm = ContractTermAPI.updateContractTerms(contractId, contractVersionId, crplist);
        try {
            cterm = new ContractAsyncTask().execute(cterm).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }

    }

    /**
     * Unlike getProductsOfaProductSKU, an empty id list still sends a request, with an empty
     * criteria string.
     */
    public List<ProductDTO> getProductsOfProductSKUid(List<Integer> possibleProductSKUs) {
        // get the products of the given product SKU ids
        String criteria = "";
        for (Integer id : possibleProductSKUs) {
            criteria = criteria + "productSKUList.id=" + id + " OR ";
        }
        if (!criteria.isEmpty()) {
            criteria = criteria.substring(0, criteria.lastIndexOf("OR") - 1);
        }
        System.out.println("^^^^^^^^^^^^^^^^^^^final product criteria:" + criteria);
        Operation<List<ProductDTO>> productOperation = ProductAPI.getProduct(criteria, null, null, null, null);
        try {
            productOperation = new ContractAsyncTask().execute(productOperation).get();
        } catch (Exception e) {
            System.out.println(e);
            throw new RuntimeException(e);
        }
        return productOperation.getResult();
    }

    /***
     * method for validating datatype entered for cterm value
     * @param termValue -- user entered value for cterm
     * @param dataType -- data type to be validated
     * @return -- If termvalue and datatype are of same type, returns true else a toast notifying the error is shown and false is returned.
     */
    public Boolean validateDataType(String termValue, String dataType,Context context) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        try {
            if (dataType.contains(".INTEGER")) {
                Integer i = Integer.parseInt(termValue);
            } else if (dataType.contains(".DECIMAL")) {
                Double j = Double.parseDouble(termValue);
            }
        } catch (Exception e) {
            Toast.makeText(context, "Please enter proper term value", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Uses dooNowOrThrow, where CouponOps uses doo.
     */
    private class ContractAsyncTask extends AsyncTask<Operation, Integer, Operation> {
        @Override
        protected Operation doInBackground(Operation... params) {
            return BridgeCoreAPI.coreAPI.dooNowOrThrow(params[0]);
        }
    }

}
