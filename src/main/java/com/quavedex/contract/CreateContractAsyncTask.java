/*
 * Builds and saves a new contract off the UI thread. doInBackground turns the CustomContObj into a
 * CustomContractDTO with a tenant seller, a customer buyer with one handler per contact person,
 * and a single version with its products and terms. It saves that to the local database and, if
 * the upload flag is set, queues server operations and starts a manual sync. The obj field is set
 * in doInBackground and read in onPostExecute, which then launches AddCustomer. A progress dialog
 * spans the run, shown in onPreExecute and dismissed in onPostExecute.
 */
package com.quavedex.contract;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.ContractVersionAPI;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.NotificationAPI;
import com.quavedex.bridge.platform.dto.ContractActorDTO;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.NotificationDTO;
import com.quavedex.contract.integrators.GetContractByTermIntegrator;
import com.quavedex.contract.integrators.NotificationIntegrator;
import com.quavedex.contract.responsehandler.CustomContractHandler;
import com.quavedex.coordinator.AddCustomer;
import com.quavedex.coordinator.SyncCalls;
import com.quavedex.entity.CustomerContactNotificationEntity;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.NotificationDTOCreator;
import com.quavedex.utils.NotificationEntityCreator;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateContractAsyncTask extends AsyncTask<CustomContObj, Integer, Void> {

    /**
     * Assigned in doInBackground and read by onPostExecute, which AsyncTask runs only after
     * doInBackground returns.
     */
    CustomContObj obj = null;
    Context context;
    Logs logs;
    String className = getClass().getSimpleName();
    ProgressDialog progressDialog;
    ContractDBOperations contractDBOperations = new ContractDBOperations();
    int customerId;
    /**
     * Passed unchanged into the customer contact notification as its total contract value.
     */
    String quotationTotalValue;


    public CreateContractAsyncTask(Context context, String quotationTotalValue) {
        this.context = context;
        logs = new Logs(context, BridgeCoreAPI.appName);
        this.quotationTotalValue = quotationTotalValue;

    }

    @Override
    protected Void doInBackground(CustomContObj... contObjs) {
        // Only the first argument is used; executing with no arguments throws
        // ArrayIndexOutOfBoundsException.
        obj = contObjs[0];

        CustomContractDTO contractDTO = new CustomContractDTO();
        // Every new DTO built here gets id 0. The fetch operation later filters on "id=0" to get
        // the contract the server created.
        contractDTO.setId(0);
        contractDTO.setContractMajorType(obj.getContractDTO().getContractMajorType());
        contractDTO.setContractMinorType(obj.getContractDTO().getContractMinorType());
        contractDTO.setNameList(obj.getContractDTO().getNameList());
        contractDTO.setDomain(obj.getContractDTO().getDomain());

        // party
        List<ContractPartyDTO> contractPartyDTOList = new ArrayList<>();

        ContractPartyDTO contractPartyDTOSeller = new ContractPartyDTO();
        contractPartyDTOSeller.setId(0);
        ContractActorDTO sellerActor = new ContractActorDTO();
        sellerActor.setId(0);
        // The seller side is always the current tenant.
        sellerActor.setActorId(BridgeCoreAPI.currTenant.toString());
        GlobalRefDataDTO sellerType = new GlobalRefDataDTO();

        sellerType.setDataCode("CONTRACT_ACTOR_TYPE.TENANT");
        sellerActor.setActorType(sellerType);
        contractPartyDTOSeller.setParty(sellerActor);
        GlobalRefDataDTO sellerRole = new GlobalRefDataDTO();
        sellerRole.setDataCode("CONTRACT_PARTY_ROLE.SELLER");
        contractPartyDTOSeller.setPartyRole(sellerRole);
        contractPartyDTOList.add(contractPartyDTOSeller);

        ContractPartyDTO contractPartyDTOBuyer = new ContractPartyDTO();
        contractPartyDTOBuyer.setId(0);

        ContractActorDTO buyerActor = new ContractActorDTO();
        buyerActor.setId(0);
        // The buyer side is the customer, whose id must be non-null.
        buyerActor.setActorId(obj.getCustomerDTO().getId().toString());

        GlobalRefDataDTO buyerType = new GlobalRefDataDTO();
        buyerType.setDataCode("CONTRACT_ACTOR_TYPE.CUSTOMER");
        buyerActor.setActorType(buyerType);

        contractPartyDTOBuyer.setParty(buyerActor);

        GlobalRefDataDTO buyerRole = new GlobalRefDataDTO();
        buyerRole.setDataCode("CONTRACT_PARTY_ROLE.BUYER");
        contractPartyDTOBuyer.setPartyRole(buyerRole);

        // handler

        List<ContractHandlerDTO> contractHandlerDTOList = new ArrayList<>();
        // Builds one FACILITATOR handler per contact person, so an empty contact list leaves the
        // buyer with no handlers. Only the buyer party gets handlers.
        for (CustomerContactPersonDTO contactPerson : obj.getCustomerDTO().getCustomerContactPersonList()) {

            ContractHandlerDTO contractHandlerDTO = new ContractHandlerDTO();
            contractHandlerDTO.setId(0);

            ContractActorDTO person = new ContractActorDTO();
            person.setId(0);
            person.setActorId(contactPerson.getPerson().getId().toString());
            GlobalRefDataDTO personType = new GlobalRefDataDTO();
            personType.setDataCode("CONTRACT_ACTOR_TYPE.PERSON");
            person.setActorType(personType);
            // The first name kept in notes is what ConVersionContractPartyIntegrator compares to
            // match handlers returned by the server.
            person.setNotes(contactPerson.getPerson().getPersonProfile().getFirstName());
            contractHandlerDTO.setHandler(person);

            GlobalRefDataDTO handlerRole = new GlobalRefDataDTO();
            handlerRole.setDataCode("CONTRACT_HANDLER_ROLE.FACILITATOR");
            contractHandlerDTO.setHandlerRole(handlerRole);
            contractHandlerDTOList.add(contractHandlerDTO);
        }

        contractPartyDTOBuyer.setContractHandlerList(contractHandlerDTOList);
        contractPartyDTOList.add(contractPartyDTOBuyer);
        contractDTO.setContractPartyList(contractPartyDTOList);

        // version
        List<CustomContractVersionDTO> contractVersionDTOList = new ArrayList<>();

        CustomContractVersionDTO cvDTO = new CustomContractVersionDTO();
        cvDTO.setId(0);
        cvDTO.setStage(obj.getCvDTO().getStage());
        cvDTO.setEffectiveFrom(obj.getCvDTO().getEffectiveFrom());
        cvDTO.setEffectiveTo(obj.getCvDTO().getEffectiveTo());
        cvDTO.setContractValue(obj.getCvDTO().getContractValue());
        // A new contract always starts at version "1", marked active.
        cvDTO.setVersion("1");
        cvDTO.setIsActive(true);

        // Terms
        List<ContractTermDTO> ctDTOList = new ArrayList<>();

        // The term map is keyed by product SKU id. Each term found under a product's SKU gets that
        // id as aliasId and a link to the product, and these term objects are changed in place.
        // Every product's SKU id must have an entry, because a null list makes the loop throw
        // NullPointerException.
        for (ContractProductDTO cpDTO  : obj.getCpDTOs()) {
            for (ContractTermDTO contractTermDTO : (List<ContractTermDTO>) (List) obj.getTermMap().get(cpDTO.getProductSKU().getId())) {
                contractTermDTO.setAliasId(cpDTO.getProductSKU().getId().toString());
                contractTermDTO.setContractProduct(cpDTO);
                ctDTOList.add(contractTermDTO);
            }
        }

        // Products
        List<ContractProductDTO> cpDTOList = new ArrayList<>();
        cpDTOList.addAll(obj.getCpDTOs());
        cvDTO.setContractProductList(cpDTOList);

        // Terms under the null key belong to no product and are appended after all product terms.
        // A missing entry adds nothing.
        List<ContractTermDTO> nullListTerms = (List<ContractTermDTO>) (List) obj.getTermMap().get(null);

        if (nullListTerms != null) {
            ctDTOList.addAll(nullListTerms);
        }

        cvDTO.setContractTermList(ctDTOList);
        contractVersionDTOList.add(cvDTO);

        contractDTO.setContractVersionList(contractVersionDTOList);


        // contract Insertion to database

        Map insertionResponse = contractDBOperations.insertContractIntoDatabaseBeforeSync(obj.getContractDTO(), contractPartyDTOBuyer, obj.getCvDTO(), obj.getCpDTOs(), ctDTOList, obj.getCustomerDTO());


        // Contract synchronization to server. - upload flag is true

        if (obj.isUploadContractFlag()) {

            Gson gson = new Gson();

            // Opening with MODE_PRIVATE replaces contract.txt, so only the latest contract JSON is
            // kept. A write failure is only logged.
            writeToFile(gson.toJson(contractDTO));

            Log.d("-->@@keyset", insertionResponse.keySet().toString());

            // store in shared preferences, identifiers for which contracts are created.

            String prefrenceName = "preferName";

            SharedPreferences sharedPrefrences = context.getSharedPreferences(prefrenceName, Context.MODE_PRIVATE);
            // The preference holds a JSON array of "identifier_contractRowId" strings. For
            // example, identifier "C12" with row id 7 appends "C12_7" to any existing list.
            String identifierListJson = sharedPrefrences.getString("identifierList", null);

            List<String> identifierList = new ArrayList<>();
            String identifierIdSplit = obj.getCustomerDTO().getIdentifier() + "_" + insertionResponse.get("contractRowId");


            if (identifierListJson != null) {

                identifierList = gson.fromJson(identifierListJson, List.class);
                identifierList.add(identifierIdSplit);

            } else {

                identifierList.add(identifierIdSplit);
            }

            identifierListJson = gson.toJson(identifierList);

            // commit writes synchronously, which blocks only this background thread.
            sharedPrefrences.edit().putString("identifierList", identifierListJson).commit();

            String queryStr = "identifier='" + obj.getCustomerDTO().getIdentifier() + "'";
            // The create operation carries the customer identifier as metadata, and its response
            // goes to UpdatePOCIdsHandler.
            Operation<CustomContractDTO> coOP = CustomContractAPI.createCustomContract(contractDTO);
            coOP.addRequestHeader("Accept-Encoding", "application/gzip");
            coOP.setMetaJson(obj.getCustomerDTO().getIdentifier());

            UpdatePOCIdsHandler updatePOCIdsHandler = new UpdatePOCIdsHandler();
            BridgeCoreAPI.coreAPI.doo(coOP.handleResponseWith(updatePOCIdsHandler));

            // contract stage check

            if (obj.getCvDTO().getStage().getDataCode().equals("CONTRACT_VERSION_STAGE.SIGNED")) {

                ContractVersionDTO conVer = new ContractVersionDTO();
                List<ContractVersionDTO> conversionList = new ArrayList<>();
                conversionList.add(obj.getCvDTO());

                // store the identifier in shared preferences so that we can retrieve the contract details and utilise in updateSignedByIDsHandler

                SharedPreferences signedConIdentifierPref = context.getSharedPreferences(prefrenceName,
                        Context.MODE_PRIVATE);
                // The value is overwritten on each signed contract, so only the latest identifier
                // is kept; apply writes asynchronously.
                signedConIdentifierPref.edit().putString("signedContractIdentifier", obj.getCustomerDTO().getIdentifier()).apply();

                Operation<List<ContractVersionDTO>> coOpCv = ContractVersionAPI.updateContractVersions(0, conversionList);
                coOpCv.setMetaJson(obj.getCustomerDTO().getIdentifier());
                UpdateConVersionIntegrator updateConVersionIntegrator = new UpdateConVersionIntegrator();
                coOpCv.integrateWith(updateConVersionIntegrator.setSource(coOP));

                UpdateSignedByIDsHandler updateSignedByIDsHandler = new UpdateSignedByIDsHandler();
                BridgeCoreAPI.coreAPI.doo(coOpCv.handleResponseWith(updateSignedByIDsHandler));


            }

            // Send notification - > depends on preferences configuration

            if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {

                // Create Contact Person Notification
                CustomerContactNotificationEntity customerContactNotificationentity = new NotificationEntityCreator(context).getCustomerContactMappedEntity(insertionResponse);

                customerContactNotificationentity.setTotalContractValue(quotationTotalValue);
                NotificationDTO customerContactNotificationDTO = new NotificationDTOCreator(customerContactNotificationentity).createNotificationDTO();


                // For debugging JSON creation

                String contactNotificationJson = new Gson().toJson(customerContactNotificationDTO);
                android.util.Log.i("####### Notif JSON", contactNotificationJson);

                Operation<NotificationDTO> contactNotificationOp = NotificationAPI.sendNotificationV2(customerContactNotificationDTO);
                NotificationIntegrator notificationIntegrator = new NotificationIntegrator();
                // The notification operation is linked to the create operation through an
                // integrator whose source is coOP.
                contactNotificationOp.integrateWith(notificationIntegrator.setSource(coOP));

                BridgeCoreAPI.coreAPI.doo(contactNotificationOp);

            }

            // To get an id, created at the server after create accountCPSV message is success

            String filterStr = "id=0";
            Operation coOpGet = CustomContractAPI.getAllContract(filterStr, null, null, false, null, null);
            coOpGet.addRequestHeader("Accept-Encoding", "application/gzip");
            GetContractByTermIntegrator getConVtermIntegrator = new GetContractByTermIntegrator();
            coOpGet.integrateWith(getConVtermIntegrator.setSource(coOP));

            // Metadata has the form "contractRowId&contractVersionRowId&identifier", for example
            // "7&9&C12", so the response handler can find the local rows it updates.
            coOpGet.setMetaJson(insertionResponse.get("contractRowId") + "&" + insertionResponse.get("contractVersionRowId") + "&" + obj.getCustomerDTO().getIdentifier());

            //receiving the response from server after contract is created and merging it to existing data in local database
            CustomContractHandler customConHandler = new CustomContractHandler();

            BridgeCoreAPI.coreAPI.doo(coOpGet.handleResponseWith(customConHandler));


            SyncCalls syncCalls = new SyncCalls(context, BridgeCoreAPI.account);
            // The manual sync is triggered after all operations above have been passed to doo.
            syncCalls.triggerManualSync(BridgeCoreAPI.account);


        }


        return null;
    }


    @Override
    protected void onPreExecute() {

        logs.appendLog(className, "&&&&&&&&&&&&&& " + context);
        // The dialog is indeterminate and not cancelable, so it stays until onPostExecute
        // dismisses it.
        progressDialog = ProgressDialog.show(context, "", "Loading...", true, false);

    }

    @Override
    protected void onPostExecute(Void aVoid) {

        // Reads the same flag that doInBackground checked, choosing which message to show.
        if (obj.uploadContractFlag) {

            progressDialog.dismiss();

            Toast.makeText(context, "Contract is saved in Server. Changes will be reflected after sync.", Toast.LENGTH_SHORT).show();

        } else {
            progressDialog.dismiss();
            Toast.makeText(context, "Contract is saved in local DataBase", Toast.LENGTH_SHORT).show();

        }


        // Lauch UpdateCustomers page

        Intent intent = new Intent(context, AddCustomer.class);

        // Loads the customer's contracts and versions from the local database for the update page.
        // The "Contracts" and "ContractVersions" entries must be an ArrayList and a HashMap, or
        // the casts below throw ClassCastException.
        Map customerDetailsMap = contractDBOperations.getCustomerDetails(obj.customerDTO);
        intent.putExtra("flagForUpdatePage", true);
        intent.putExtra("customer", obj.customerDTO);
        new ArrayList<>();
        intent.putExtra("CustomerAssets", (Serializable) DatabaseOperations.getCustomerAssets(obj.customerDTO));

        intent.putExtra("Contracts", (ArrayList<CustomContractDTO>) customerDetailsMap.get("Contracts"));

        intent.putExtra("ContractVersions", (HashMap<Integer, CustomContractVersionDTO>) customerDetailsMap.get("ContractVersions"));


        context.startActivity(intent);

        progressDialog.dismiss();

    }


    /**
     * Writes the string to the app's private file contract.txt and logs any IOException instead of
     * throwing.
     */
    private void writeToFile(String data) {
        try {
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput("contract.txt", Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
}
