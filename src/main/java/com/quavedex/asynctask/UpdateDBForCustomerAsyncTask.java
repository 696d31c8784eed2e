/*
 * Pulls customers for the current tenant from the server and merges them into the local Customer
 * table, using the newest locally stored CreatedDate and UpdatedDate as cutoffs. The first pass
 * fetches customers created after the creation cutoff and hands them to writeToDatabase. The
 * second fetches those updated after the update cutoff and hands them to updateCustomer. Each
 * request sends a list of nested field paths covering addresses, contacts and contact persons. Any
 * exception from either pass is logged and ends the task.
 */
package com.quavedex.asynctask;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomerAPI;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.DatabaseOperations;

import java.util.ArrayList;
import java.util.List;

public class UpdateDBForCustomerAsyncTask extends AsyncTask<Void, Integer, Void> {
	

	private Context context;
	private String customerCreatedDate = null;
	private String customerUpdatedDate = null;
	private List<CustomerDTO> customerList;
	
	public UpdateDBForCustomerAsyncTask(Context context) {
		this.context =context;
	}
	
	
	@Override
	protected Void doInBackground(Void... params) {
		
		try {
			

			// Both cutoffs come from one aggregate row. If the table is empty, max() returns NULL
			// for each, getString yields null and neither pass runs, so this task only tops up a
			// table that already holds customers.
			Cursor cursorCreated = DBConfig.sdbInitialSetUp
					.rawQuery("select max(CreatedDate) as CreatedDate,max(UpdatedDate) as UpdatedDate from Customer", null);						
			if (cursorCreated != null && cursorCreated.moveToFirst()) {
				customerCreatedDate = cursorCreated.getString(cursorCreated.getColumnIndex("CreatedDate"));
				customerUpdatedDate = cursorCreated.getString(cursorCreated.getColumnIndex("UpdatedDate"));
			}
			// The creation pass depends only on customerCreatedDate and the update pass below is
			// checked separately, so either can run without the other.
			if (customerCreatedDate!= null) {
			customerList = new ArrayList<CustomerDTO>();	
			// The filter is built as text, so a cutoff D and tenant 12 give createdDateTime>D AND
			// tenant.id=12.
			Operation<List<CustomerDTO>> op = CustomerAPI.getCustomer("createdDateTime>"+customerCreatedDate+" AND tenant.id="+BridgeCoreAPI.currTenant,null, null, null, null);
			// Adds the includeAttributes URI parameter with a comma-separated list of dotted field
			// paths, such as customerAddressList.address.city.label, each reaching into nested
			// objects. The list ends with createdDateTime and updatedDateTime. The update pass
			// sends an identical list, so a field added to one should be added to the other to
			// keep both passes returning the same shape.
			op.addUriParam(BridgeCoreAPI.includeAttributes,
					"id,iconpic,name,customerTenant.id,customerMajorType.dataCode,customerMajorType.label,customerMinorType.dataCode,customerMinorType.label,notes,customerAddressList.customerAddressType.label,customerAddressList.customerAddressType.dataCode,customerAddressList.id,customerAddressList.address.state.dataCode,customerAddressList.address.state.label,customerAddressList.address.id,customerAddressList.address.city.dataCode,customerAddressList.address.city.label,customerAddressList.address.pinCode,customerAddressList.address.longitude,customerAddressList.address.latitude,customerAddressList.address.addressLine1,customerAddressList.address.addressLine2,customerAddressList.address.country.dataCode,customerAddressList.address.country.label,customerAddressList.address.localityGrid.entityType,customerAddressList.address.localityGrid.id,customerAddressList.address.localityGrid.gridCode,customerAddressList.address.localityGrid.name,customerAddressList.address.localityGrid.gridSystem.code,customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode,customerAddressList.address.localityGrid.gridSystem.entityType,customerAddressList.address.localityGrid.gridSystem.id,customerAddressList.address.localityGrid.gridSystem.name,customerAddressList.address.localityGrid.gridSystem.edgeLength.id,customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code,customerAddressList.address.localityGrid.gridSystem.edgeLength.value,customerAddressList.address.latitude,customerAddressList.address.longitude,customerAddressList.address.landmark,customerAddressList.address.addressLine2,customerAddressList.address.notes,customerContactList.id,customerContactList.contact.contactType.dataCode,customerContactList.contact.contactType.label,customerContactList.contact.contactValue,customerContactPersonList.id,customerContactPersonList.person.id,customerContactPersonList.person.personProfile.id,customerContactPersonList.person.personProfile.firstName,customerContactPersonList.person.personContacts.contact.id,customerContactPersonList.person.personContacts.contact.contactValue,customerContactPersonList.person.personContacts.contact.contactType.dataCode,customerContactPersonList.person.personContacts.contact.contactType.label,customerContactPersonList.person.personContacts.id,customerContactPersonList.contactPersonTypeMapList.id,customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode,customerContactPersonList.contactPersonTypeMapList.contactPersonType.label,customerContactPersonList.contactPersonTypeMapList.designation.dataCode,customerContactPersonList.contactPersonTypeMapList.designation.label,customerSize,identifier,createdDateTime,updatedDateTime");
			// Execution happens here and getResult is read only afterwards; any exception thrown
			// skips the write and the whole update pass.
			BridgeCoreAPI.coreAPI.dooNowOrThrow(op);	
			customerList= op.getResult();
			// An empty result means no customer was created after the cutoff; only a log line is
			// written and the update pass still runs.
			if (!customerList.isEmpty()) {
				DatabaseOperations.writeToDatabase(customerList);
			} else {
				Log.d("WRITING DB", "No New Customer Exists");
			}
			}			
			// Runs after the creation pass, so a customer returned by both filters is first
			// written and then updated within the same run.
			if (customerUpdatedDate != null) {
				customerList = new ArrayList<CustomerDTO>();	
				// Same query shape as the creation pass but on updatedDateTime, for example
				// updatedDateTime>U AND tenant.id=12 for a local maximum U.
				Operation<List<CustomerDTO>> op = CustomerAPI.getCustomer("updatedDateTime>"+customerUpdatedDate+" AND tenant.id="+BridgeCoreAPI.currTenant,null, null, null, null);
				op.addUriParam(BridgeCoreAPI.includeAttributes,
						"id,iconpic,name,customerTenant.id,customerMajorType.dataCode,customerMajorType.label,customerMinorType.dataCode,customerMinorType.label,notes,customerAddressList.customerAddressType.label,customerAddressList.customerAddressType.dataCode,customerAddressList.id,customerAddressList.address.state.dataCode,customerAddressList.address.state.label,customerAddressList.address.id,customerAddressList.address.city.dataCode,customerAddressList.address.city.label,customerAddressList.address.pinCode,customerAddressList.address.longitude,customerAddressList.address.latitude,customerAddressList.address.addressLine1,customerAddressList.address.addressLine2,customerAddressList.address.country.dataCode,customerAddressList.address.country.label,customerAddressList.address.localityGrid.entityType,customerAddressList.address.localityGrid.id,customerAddressList.address.localityGrid.gridCode,customerAddressList.address.localityGrid.name,customerAddressList.address.localityGrid.gridSystem.code,customerAddressList.address.localityGrid.gridSystem.distributionStrategy.dataCode,customerAddressList.address.localityGrid.gridSystem.entityType,customerAddressList.address.localityGrid.gridSystem.id,customerAddressList.address.localityGrid.gridSystem.name,customerAddressList.address.localityGrid.gridSystem.edgeLength.id,customerAddressList.address.localityGrid.gridSystem.edgeLength.uom.code,customerAddressList.address.localityGrid.gridSystem.edgeLength.value,customerAddressList.address.latitude,customerAddressList.address.longitude,customerAddressList.address.landmark,customerAddressList.address.addressLine2,customerAddressList.address.notes,customerContactList.id,customerContactList.contact.contactType.dataCode,customerContactList.contact.contactType.label,customerContactList.contact.contactValue,customerContactPersonList.id,customerContactPersonList.person.id,customerContactPersonList.person.personProfile.id,customerContactPersonList.person.personProfile.firstName,customerContactPersonList.person.personContacts.contact.id,customerContactPersonList.person.personContacts.contact.contactValue,customerContactPersonList.person.personContacts.contact.contactType.dataCode,customerContactPersonList.person.personContacts.contact.contactType.label,customerContactPersonList.person.personContacts.id,customerContactPersonList.contactPersonTypeMapList.id,customerContactPersonList.contactPersonTypeMapList.contactPersonType.dataCode,customerContactPersonList.contactPersonTypeMapList.contactPersonType.label,customerContactPersonList.contactPersonTypeMapList.designation.dataCode,customerContactPersonList.contactPersonTypeMapList.designation.label,customerSize,identifier,createdDateTime,updatedDateTime");
				BridgeCoreAPI.coreAPI.dooNowOrThrow(op);	
				customerList= op.getResult();
				
				if (!customerList.isEmpty()) {
					// Only customers changed since the update cutoff reach updateCustomer; if none
					// came back, the branch below logs and the local table is left as it is.
					DatabaseOperations.updateCustomer(customerList);
				} else {
					Log.d("WRITING DB", "No New Customer Exists");
				}
			}
		} catch (Exception e) {
			// Errors from the database query, either request or either database call all land
			// here; the task logs them and returns normally, so completion looks the same as a
			// successful run.
			e.printStackTrace();
			Log.e("ERROR WRITING DB", e.toString());
		}
		
		return null ;
	}

}
