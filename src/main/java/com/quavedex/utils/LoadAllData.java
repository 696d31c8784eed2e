/*
 * Downloads reference and working data from the server, writes it to local storage, advances a
 * shared progress dialog after each step, and returns whether any step failed. The one public
 * method runs two try blocks in order. The first fetches global and tenant reference data, skills,
 * units, asset masters, coupon denominations, allocated work, customer assets and issued coupons.
 * The second fetches products and active sales contract templates with their terms. Each request
 * is built as an Operation with gzip encoding, usually narrowed to a field list, run through
 * BridgeCoreAPI.coreAPI.dooNowOrThrow and read right after; compareFn orders term attributes
 * before they are stored.
 */
package com.quavedex.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.CustomerAssetAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractAPI;
import com.quavedex.bridge.framework.rest.client.DefaultContractTermAPI;
import com.quavedex.bridge.framework.rest.client.DefaultProductTermAPI;
import com.quavedex.bridge.framework.rest.client.GlobalRefDataAPI;
import com.quavedex.bridge.framework.rest.client.IECouponIssueAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.framework.rest.client.SkillAPI;
import com.quavedex.bridge.framework.rest.client.TenantAssetMasterAPI;
import com.quavedex.bridge.framework.rest.client.TenantCouponDenominationAPI;
import com.quavedex.bridge.framework.rest.client.TenantRefDataAPI;
import com.quavedex.bridge.framework.rest.client.UOMAPI;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.bridge.platform.dto.CustomerAssetDTO;
import com.quavedex.bridge.platform.dto.DefaultContractDTO;
import com.quavedex.bridge.platform.dto.DefaultContractTermDTO;
import com.quavedex.bridge.platform.dto.DefaultProductTermDTO;
import com.quavedex.bridge.platform.dto.DefaultTermAttributeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.SkillDTO;
import com.quavedex.bridge.platform.dto.TenantAssetMasterDTO;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.bridge.platform.dto.TenantRefDataDTO;
import com.quavedex.bridge.platform.dto.UomDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.member.DataBaseOperations;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoadAllData {

	/**
	 * Used only to find the app cache directory at the end of loadAllData.
	 */
	Context context;
	/**
	 * Advanced in fixed steps as each download finishes; the increments add up to 80 only when
	 * every conditional step fires, so empty lists or an exception leave the bar short of that.
	 */
	ProgressDialog progressDialog;
	/**
	 * Writes allocated work in the first block; the second block creates its own local
	 * ContractDBOperations for products and templates.
	 */
	ContractDBOperations contractDBOperations = new ContractDBOperations();
	String IS_DATALOAD_DONE = "isDataLoadDone";
	int customContractSize = 0;
	/**
	 * Set by any failed step and returned by loadAllData; nothing clears it, so once true it stays
	 * true for later calls on the same instance.
	 */
	boolean isErrorOccured = false;

	public LoadAllData(Context context, ProgressDialog progressDialog) {
		this.context = context;
		this.progressDialog = progressDialog;

	}

	/**
	 * Returns true when something went wrong, not when loading succeeded. An exception in the
	 * first block skips the rest of that block, but the product and contract block still runs, and
	 * each failure sets the flag instead of reaching the caller.
	 */
	public boolean loadAllData() {
		try {
			// Limits global reference data to English-language rows.
			String criteria = "language.languageCode='ENG'";
			Operation<List<GlobalRefDataDTO>> operation = GlobalRefDataAPI.getGlobalRefDataByCriteria(criteria, null, null,
					null, null);
			operation.addRequestHeader("Accept-Encoding", "application/gzip");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
			// Only this step and the tenant reference step check the HTTP status: a non-200 status
			// or a null result sets the error flag, while an empty list counts as success with
			// nothing written.
			if (operation != null && operation.getStatus() == HttpURLConnection.HTTP_OK && operation.getResult() != null) {
				List<GlobalRefDataDTO> grdList = operation.getResult();
				if (!grdList.isEmpty()) {
					DatabaseOperations.writeGRDsToDB(grdList);
				}

			} else {
				isErrorOccured = true;
			}
			progressDialog.incrementProgressBy(8);

			Operation<List<TenantRefDataDTO>> operationTenantGRData = TenantRefDataAPI.getTenantRefDataByCriteria(null,
					null, null, null, null);
			operationTenantGRData.addRequestHeader("Accept-Encoding", "application/gzip");

			BridgeCoreAPI.coreAPI.dooNowOrThrow(operationTenantGRData);
			if (operationTenantGRData != null && operationTenantGRData.getStatus() == HttpURLConnection.HTTP_OK
					&& operationTenantGRData.getResult() != null) {
				List<TenantRefDataDTO> trdList = operationTenantGRData.getResult();
				if (!trdList.isEmpty()) {
					DatabaseOperations.writeTRDsToDB(trdList);
				}
			} else {
				isErrorOccured = true;
			}
			progressDialog.incrementProgressBy(4);

			Operation<List<SkillDTO>> skillOperation = SkillAPI.getSkill(null, null, null);
			skillOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(skillOperation);
			DataBaseOperations.writeSkillsToDB(skillOperation.getResult());
			progressDialog.incrementProgressBy(4);

			Operation<List<UomDTO>> uomOperation = UOMAPI.getUom(null, null, null);
			uomOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			// Asks the server for only the listed unit fields, so any field left out of this list
			// is not fetched for the stored units.
			uomOperation.addUriParam(BridgeCoreAPI.includeAttributes, "code,measurementType.dataCode,symbol");

			BridgeCoreAPI.coreAPI.dooNowOrThrow(uomOperation);
			List<UomDTO> uomDTOList = uomOperation.getResult();
			if (uomDTOList != null && uomDTOList.size() != 0) {
				if (!uomDTOList.isEmpty()) {
					DatabaseOperations.writeUOMToDB(uomDTOList);
					// Progress advances only when units were written; the asset and denomination
					// steps below follow the same rule, so an empty response skips its 4 units.
					progressDialog.incrementProgressBy(4);
				}
			}
			Operation<List<TenantAssetMasterDTO>> assetsListOperation = TenantAssetMasterAPI
					.getTenantAssetMaster(null, null, null, null, null);
			assetsListOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			assetsListOperation.addUriParam(BridgeCoreAPI.includeAttributes,
					"id,name,assetType.dataCode,assetType.label");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(assetsListOperation);
			List<TenantAssetMasterDTO> assetsList = assetsListOperation.getResult();

			if (!assetsList.isEmpty()) {
				DatabaseOperations.writeAssetsToDB(assetsList);
				progressDialog.incrementProgressBy(4);
			}
			Operation<List<TenantCouponDenominationDTO>> tenantNotesMasterListOperation = TenantCouponDenominationAPI
					.getTenantCouponDenomination("tenant.id=" + BridgeCoreAPI.currTenant, null, null, null, null);
			tenantNotesMasterListOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(tenantNotesMasterListOperation);

			if (tenantNotesMasterListOperation.getResult() != null) {
				if (!tenantNotesMasterListOperation.getResult().isEmpty()) {
					DatabaseOperations.writeDenominationsToDB(tenantNotesMasterListOperation.getResult());
					progressDialog.incrementProgressBy(4);
				}
			}

			Operation<List<CustomWorkAllocationDTO>> operationAllocatedWork = CustomContractAPI
					.getAllocatedWork(null);
			// Allocated work is requested without the gzip header; a null or empty list only logs
			// and writes nothing.
			BridgeCoreAPI.coreAPI.dooNowOrThrow(operationAllocatedWork);
			List<CustomWorkAllocationDTO> wrkList = operationAllocatedWork.getResult();
			if (wrkList != null && !wrkList.isEmpty()) {
				System.out.println("############################ wrkList" + wrkList.size());
				contractDBOperations.writeIEForContract(wrkList);
			} else {
				Log.d("WRITING DB", "No New WorkAllocation Exists");
			}
			progressDialog.incrementProgressBy(8);

			// Adds 10 more units with no request of its own; with every earlier step counted the
			// bar stands at 46 here.
			progressDialog.incrementProgressBy(10);

			// fetch customer asset
			Operation<List<CustomerAssetDTO>> custAssetOperation = CustomerAssetAPI.getCustomerAsset(null, null,
					null, null, null);
			custAssetOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			custAssetOperation.addUriParam(BridgeCoreAPI.includeAttributes,
					"aliasId,asset.assetType,asset.id,assetNumber,asset.name,capacity.id,capacity.uom.code,capacity.uom.measurementType.dataCode,capacity.uom.symbol,capacity.value,count,createdDateTime,customer.id,customer.name,customer.identifier,customer.customerMajorType.dataCode,id,isActive,notes,updatedDateTime,attachmentList.path,attachmentList.id,attachmentList.name,iconpic");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(custAssetOperation);
			List<CustomerAssetDTO> custAssetDTOList = custAssetOperation.getResult();
			// An empty list is still passed to the insert; only a null result is skipped.
			if (custAssetDTOList != null) {
				Log.i("CustomerDB", "Before inserting Customer Assets");
				DatabaseOperations.insertCustomerAssetsTODB(custAssetDTOList);
				Log.i("CustomerDB", "After inserting Customer Assets");
			}
			progressDialog.incrementProgressBy(8);

			// fetch coupon issued
			Operation<List<IECouponIssueDTO>> couponListOperation = IECouponIssueAPI.getIECouponIssue(null, null, null,
					null, null);
			couponListOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			couponListOperation.addUriParam(BridgeCoreAPI.includeAttributes,
					"id,iE.id,iECouponList.id,iECouponList.count,iECouponList.denomination.denomination,payment,issueDate,createdDateTime,updatedDateTime");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(couponListOperation);
			if (couponListOperation.getResult() != null) {
				DatabaseOperations.writeCouponsToDB(couponListOperation.getResult());
			}
			progressDialog.incrementProgressBy(8);

		} catch (Exception e) {
			e.printStackTrace();
			isErrorOccured = true;
		}
		ContractDBOperations contractDBOperations = new ContractDBOperations();
		try {
			// Construct filterCondition
			String filterConditionForProduct = "tenant.id=" + BridgeCoreAPI.currTenant;
			// Retrieve products list from the cloud
			Operation<List<ProductDTO>> productListOperation = ProductAPI.getProduct(filterConditionForProduct, null,
					null, null, null);
			productListOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(productListOperation);

			List<ProductDTO> productList = productListOperation.getResult();
			// Add all the products from server to local database
			if (productList != null && !productList.isEmpty()) {
				contractDBOperations.insertProductIntoDatabase(productList);
				progressDialog.incrementProgressBy(8);
			} else {
				Log.d("WRITING DB", "No Product Exists");
			}

			// Only active contracts whose major type is the sales contract code are loaded as
			// templates.
			String fiterCriteria = "contractMajorType.dataCode='CONTRACT_MAJOR_TYPE.SALES_CONTRACT' AND isActive=1";
			Operation<List<DefaultContractDTO>> defaultContractsOperation = DefaultContractAPI
					.getDefaultContract(fiterCriteria, null, null, null, null);
			defaultContractsOperation.addRequestHeader("Accept-Encoding", "application/gzip");
			defaultContractsOperation.addUriParam(BridgeCoreAPI.includeAttributes,
					"id,contractMajorType.dataCode,contractMajorType.label,name.text,name.id,name.languageCode,contractMinorType.dataCode,"
							+ "contractMinorType.label,effectiveFrom,effectiveTo,isActive,createdDateTime,updatedDateTime");
			BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultContractsOperation);
			List<DefaultContractDTO> defaultContractList = defaultContractsOperation.getResult();

			if (defaultContractList != null && !defaultContractList.isEmpty()) {

				// For each template, product terms and contract terms are fetched by the
				// template's id and their attributes sorted, then all three are inserted together.
				// A template whose contract-term result is null is not inserted, while a null
				// product-term list is still passed along.
				for (DefaultContractDTO defaultContract : defaultContractList) {
					Operation<List<DefaultProductTermDTO>> defaultProductTermOperation = DefaultProductTermAPI
							.getDefaultProductTerm(defaultContract.getId(), null, null, null, null, null);
					defaultProductTermOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					defaultProductTermOperation.addUriParam(BridgeCoreAPI.includeAttributes,
							"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,"
									+ "defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,defaultTermAttributeList.cTAttribMaster.dataType.dataCode,"
									+ "defaultTermAttributeList.cTAttribMaster.dataType.label,"
									+ "defaultTermAttributeList.cTAttribMaster.termType.dataCode,defaultTermAttributeList.cTAttribMaster.termType.label,"
									+ "defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,"
									+ "termType.dataCode,termType.label,name.id,name.text,"
									+ "productSKU,notes,isActive");

					BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultProductTermOperation);
					List<DefaultProductTermDTO> defaultProductTermList = defaultProductTermOperation.getResult();
					if (defaultProductTermList != null) {
						for (DefaultProductTermDTO defaultProductTerm : defaultProductTermList) {
							// Sorts each term's attribute list in place by its notes value, nulls
							// first; for notes A, null, B with A before B, the order becomes null,
							// A, B.
							Collections.sort(defaultProductTerm.getDefaultTermAttributeList(),
									new Comparator<DefaultTermAttributeDTO>() {
										@Override
										public int compare(DefaultTermAttributeDTO dto1, DefaultTermAttributeDTO dto2) {
											return compareFn(dto1.getNotes(), dto2.getNotes());
										}
									});
						}
					}

					Operation<List<DefaultContractTermDTO>> defaultContractTermOperation = DefaultContractTermAPI
							.getDefaultContractTerm(defaultContract.getId(), null, null, null, null, null);
					defaultContractTermOperation.addRequestHeader("Accept-Encoding", "application/gzip");
					defaultContractTermOperation.addUriParam(BridgeCoreAPI.includeAttributes,
							"id,defaultTermAttributeList.id,defaultTermAttributeList.attributeValueList.text,defaultTermAttributeList.attributeValueList.id,"
									+ "defaultTermAttributeList.cTAttribMaster.id,defaultTermAttributeList.cTAttribMaster.code,"
									+ "defaultTermAttributeList.cTAttribMaster.languageCode,"
									+ "defaultTermAttributeList.cTAttribMaster.dataType.dataCode,defaultTermAttributeList.cTAttribMaster.dataType.label,defaultTermAttributeList.cTAttribMaster.termType.dataCode,"
									+ "defaultTermAttributeList.cTAttribMaster.termType.label,defaultTermAttributeList.cTAttribMaster.nameList.id,defaultTermAttributeList.cTAttribMaster.nameList.text,"
									+ "termType.dataCode,termType.label,name.id,name.text,"
									+ "notes,defaultTermAttributeList.notes,isActive");
					BridgeCoreAPI.coreAPI.dooNowOrThrow(defaultContractTermOperation);
					List<DefaultContractTermDTO> defaultContractTermList = defaultContractTermOperation.getResult();

					if (defaultContractTermList != null) {
						for (DefaultContractTermDTO defaultContractTerm : defaultContractTermList) {
							// Same notes ordering, applied to contract-term attributes before the
							// insert that stores them.
							Collections.sort(defaultContractTerm.getDefaultTermAttributeList(),
									new Comparator<DefaultTermAttributeDTO>() {
										@Override
										public int compare(DefaultTermAttributeDTO dto1, DefaultTermAttributeDTO dto2) {
											return compareFn(dto1.getNotes(), dto2.getNotes());
										}
									});

						}

						contractDBOperations.insertDefaultContractTemplateIntoDatabase(defaultContract,
								defaultProductTermList, defaultContractTermList);
					}
				}
				Log.d("Error", "****************** Error Occured Exectued 1" + isErrorOccured);
			}
			Log.d("Error", "****************** Error Occured 2" + isErrorOccured);

			// Reached only if nothing in this block threw; with every earlier step counted the
			// total now reaches 80.
			progressDialog.incrementProgressBy(10);

		} catch (Exception exception) {
			Log.d("Error", "****************** Error Occured cath");

			Log.e("ERROR WRITING DB", exception.toString());
			isErrorOccured = true;
		}

		// Runs whatever happened above, creating the app cache directory if it does not exist.
		File mydirCache = context.getCacheDir();
		if (!mydirCache.exists()) {
			mydirCache.mkdirs();
		}

		return isErrorOccured;
	}

	/**
	 * Null-tolerant natural ordering: two nulls are equal, a null sorts before any value, a value
	 * sorts after a null, and otherwise compareTo decides. The extreme integers only carry the
	 * sign, which is all a Comparator result is read for.
	 */
	static <T extends Comparable<T>> int compareFn(T one, T two) {
		if (one == null) {
			if (two == null) {
				return 0;
			}
			return Integer.MIN_VALUE;
		}
		if (two == null) {
			return Integer.MAX_VALUE;
		}
		return one.compareTo(two);
	}
}
