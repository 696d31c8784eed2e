/*
 * Turns locally stored work-allocation rows, passed in as ContentValues whose cells mostly hold
 * Gson JSON, into platform DTOs and hands chains of REST operations to BridgeCoreAPI.coreAPI. Each
 * chain links operations with integrateWith(...setSource(previous)), so a later request is built
 * from, or gated on, an earlier one's outcome. Response handlers then write server ids back into
 * the local database. Team creation chains five requests, work-package creation a create plus an
 * order-line-item patch, and order creation a bridge order plus its line items. getOliDTO reads
 * the local SQLite database directly through DBConfig.sdbInitialSetUp.
 */
package com.quavedex.workallocation;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.bridge.accountlib.AndroidSessionManager;
import com.quavedex.bridge.coreapi.CoreAPI;
import com.quavedex.bridge.coreapi.CoreAPIFactory;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.BridgeOrderAPI;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.framework.rest.client.OrderLineItemAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.framework.rest.client.ProductionProcessAPI;
import com.quavedex.bridge.framework.rest.client.ProductionProcessInstanceAPI;
import com.quavedex.bridge.framework.rest.client.WorkPackageAPI;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.AddressDTO;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;
import com.quavedex.bridge.platform.dto.CurrencyDTO;
import com.quavedex.bridge.platform.dto.CurrencyValueDTO;
import com.quavedex.bridge.platform.dto.CustomTenantDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeServingGridDTO;
import com.quavedex.bridge.platform.dto.DomainDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.bridge.platform.dto.OrderReceiverContactDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.ProductionProcessDTO;
import com.quavedex.bridge.platform.dto.ProductionProcessInstanceDTO;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.utils.BridgeCoreAPI;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PlatformOperations {
	
	private CoreAPI coreAPI;
	private Context context;
	private Account account;
	
	/**
	 * One Gson instance serves every parse and serialization in this class. Each TypeToken fixes
	 * the target type. A missing ContentValues key yields a null string, which Gson.fromJson turns
	 * into a null value rather than an exception.
	 */
	Gson gson = new Gson();
	
	public PlatformOperations(Context context,Account account){
		this.account=account;
		this.context=context;
		coreAPI = CoreAPIFactory.getCoreAPI(new AndroidSessionManager(context, account),context);
		
	}
	
	/**
	 * Asks Android to sync the given account for the com.quavedex.coordinator authority. The
	 * manual flag makes the sync ignore the user's sync settings and any backoff, and the
	 * expedited flag asks for it to start as soon as possible. The account argument is used, not
	 * the one passed to the constructor.
	 */
	public void triggerManualSync(Account account)
	{
		Bundle settingsBundle = new Bundle();
		settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
		settingsBundle.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
		ContentResolver.requestSync(account, "com.quavedex.coordinator", settingsBundle);
	}
	
	
	//---Team creation---------//
	
	public void createTeam(ContentValues team){
		// Apart from the name, description and notes, every team attribute arrives as JSON in a
		// ContentValues cell under a fixed literal key. A missing cell leaves that DTO property
		// null.
		DistributionNodeDTO distNode = new DistributionNodeDTO();
		distNode.setName(team.getAsString("TeamName"));
		GlobalRefDataDTO majorType = new GlobalRefDataDTO();
		majorType = gson.fromJson(team.getAsString("TeamMajorType"), new TypeToken<GlobalRefDataDTO>(){}.getType());
		distNode.setMajorType(majorType);
		ActorDTO tManager = new ActorDTO();
		tManager = gson.fromJson(team.getAsString("TeamManager"), new TypeToken<ActorDTO>(){}.getType());
		distNode.setManager(tManager);
		distNode.setDescription(team.getAsString("NatureOfWork"));
		distNode.setNotes(team.getAsString("Achievements"));
		List<LinkedBigDecimalDTO> ieList = new ArrayList<LinkedBigDecimalDTO>();
		ieList = gson.fromJson(team.getAsString("IEList"), new TypeToken<List<LinkedBigDecimalDTO>>(){}.getType());
		distNode.setiEList(ieList);
		List<DistributionNodeServingGridDTO> servingGrids = new ArrayList<DistributionNodeServingGridDTO>();
		servingGrids = gson.fromJson(team.getAsString("ServingGrids"), new TypeToken<List<DistributionNodeServingGridDTO>>(){}.getType());
		distNode.setDistributionNodeServingGridList(servingGrids);
		List<DNAssetDTO> assetsList = new ArrayList<DNAssetDTO>();
		assetsList = gson.fromJson(team.getAsString("AssetList"), new TypeToken<List<DNAssetDTO>>(){}.getType());
		distNode.setdNAssetList(assetsList);
		distNode.setId(0);
		// TeamCreationResponseHandler receives the creation response. It stores the returned node
		// locally on 200 and asks for a later retry otherwise.
		Operation<DistributionNodeDTO> op = DistributionNetworkAPI.createDistributionNode(distNode);
		System.out.println("**** ****** *********** team DN"+gson.toJson(distNode));
		BridgeCoreAPI.coreAPI.doo(op.handleResponseWith(new TeamCreationResponseHandler()));
		// The product lookup is limited to code PRODUCT_TWM in the current tenant. With currTenant
		// 7, for example, the filter reads productCode='PRODUCT_TWM' and tenant.id=7.
		String condition = "productCode='PRODUCT_TWM' and tenant.id="+BridgeCoreAPI.currTenant;
		Operation<List<ProductDTO>> getProduct = ProductAPI.getProduct(condition, null, null, null, null);
		getProduct.addUriParam("IncludeAttributes", "Id");
		// ProductDNIntegrator throws PreconditionFailedException unless the node creation returned
		// 200, so this lookup is gated on the team having been created.
		getProduct.integrateWith(new ProductDNIntegrator().setSource(op));
		BridgeCoreAPI.coreAPI.doo(getProduct);
		
		// The process query carries no filter of its own; it is linked to the product lookup
		// through PPNProductIntegrator. The instance lookup and the patch are linked the same way,
		// so the setSource calls fix the chain node, product, process, instance, patch, and each
		// operation must be built after its source.
		Operation<List<ProductionProcessDTO>> getPPResult = ProductionProcessAPI.getProductionProcess(null, null, null, null, null);
		getPPResult.addUriParam("IncludeAttributes", "Id");
		getPPResult.integrateWith(new PPNProductIntegrator().setSource(getProduct));
		BridgeCoreAPI.coreAPI.doo(getPPResult);
		
		Operation<List<ProductionProcessInstanceDTO>> getPPInstance = ProductionProcessInstanceAPI.getProductionProcessInstance(null, null, null, null, null);
		getPPInstance.integrateWith(new PPINProdProcessIntegrator().setSource(getPPResult));
		BridgeCoreAPI.coreAPI.doo(getPPInstance);
		
		// The patch body is a single default-constructed instance. The team's IE list does not go
		// in the body; it travels as the operation's meta JSON.
		List<ProductionProcessInstanceDTO> ppList = new ArrayList<ProductionProcessInstanceDTO>();
		ppList.add(new ProductionProcessInstanceDTO());
		Operation<List<ProductionProcessInstanceDTO>> patchPPInstance = ProductionProcessInstanceAPI.patchProductionProcessInstances(ppList);
		patchPPInstance.setMetaJson(gson.toJson(distNode.getiEList()));
		System.out.println("IELISt"+gson.toJson(distNode.getiEList()));
		patchPPInstance.integrateWith(new PatchPPIIntegrator().setSource(getPPInstance));
		BridgeCoreAPI.coreAPI.doo(patchPPInstance);
		
	}
	
	public void createWorkPackage(ContentValues workpackage,
			ContractProductEntity contract, ContractWorkEntity contractWork) {
		WorkPackageDTO wp = new WorkPackageDTO();

		// The work package keeps the local WorkPackageID value as its id. Its major type, team,
		// tenant, domain, status and supervisor are each parsed from JSON stored under the
		// WorkAllocationConstants keys.
		wp.setId(workpackage.getAsInteger(WorkAllocationConstants.DBParamWrkId));
		GlobalRefDataDTO majorType = gson.fromJson(
				workpackage
						.getAsString(WorkAllocationConstants.DBParamWrkMajorType),
				new TypeToken<GlobalRefDataDTO>() {

				}.getType());
		wp.setMajorType(majorType);
		LinkedDTO assignedTeam = gson
				.fromJson(
						workpackage
								.getAsString(WorkAllocationConstants.DBParamAssignedToTeam),
						new TypeToken<LinkedDTO>() {
						}.getType());
		wp.setAssignedToTeam(assignedTeam);
		wp.setTitle(workpackage
				.getAsString(WorkAllocationConstants.DBParamWrkPackageTitle));
		CustomTenantDTO tenant = gson.fromJson(workpackage
				.getAsString(WorkAllocationConstants.DBParamWrkPackageTenant),
				new TypeToken<CustomTenantDTO>() {

				}.getType());
		wp.setTenant(tenant);
		wp.setDescription(workpackage
				.getAsString(WorkAllocationConstants.DBParamWrkPackageDescription));
		DomainDTO domain = gson
				.fromJson(workpackage
						.getAsString(WorkAllocationConstants.DBParamDomain),
						new TypeToken<DomainDTO>() {

						}.getType());
		wp.setDomain(domain);
		GlobalRefDataDTO status = gson
				.fromJson(workpackage
						.getAsString(WorkAllocationConstants.DBParamStatus),
						new TypeToken<GlobalRefDataDTO>() {

						}.getType());
		wp.setStatus(status);
		ActorDTO superviser = gson.fromJson(workpackage
				.getAsString(WorkAllocationConstants.DBParamSupervisedBy),
				new TypeToken<ActorDTO>() {

				}.getType());
		wp.setSupervisedBy(superviser);
		Operation<WorkPackageDTO> wpO = WorkPackageAPI
				.createWorkPackage(wp);
		// The local RecordID string travels as meta JSON. On a 200 response,
		// UpdateWrkPackageIDHandler passes it, together with the created package, to
		// WorkAllocationDBOps.updateWrkPackageId.
		wpO.setMetaJson(workpackage.getAsString(WorkAllocationConstants.RecordId));
		BridgeCoreAPI.coreAPI.doo(wpO.handleResponseWith(new UpdateWrkPackageIDHandler()));

		
		// The line items to patch are read from the local database now, before the work package
		// exists on the server. PatchOliWithWrkPackageIntegrator then links the patch to wpO. The
		// list is empty when no local line item matches.
		Operation<List<OrderLineItemDTO>> patchOli = OrderLineItemAPI
				.patchOrderLineItems(getOliDTO(contract, contractWork));
		patchOli.integrateWith(new PatchOliWithWrkPackageIntegrator()
				.setSource(wpO));
		BridgeCoreAPI.coreAPI.doo(patchOli
				.handleResponseWith(new UpdateOLIWithWorkPackageHandler()));

	}
	/**
	 * Finds the local order line item for the contract's product SKU, the work's customer and the
	 * contract's bridge order. At most the first matching row becomes a DTO, with its price,
	 * fulfiller tenant and customer parsed from the row's JSON columns. An empty list comes back
	 * when no row matches.
	 */
	private List<OrderLineItemDTO> getOliDTO(ContractProductEntity contract,
			ContractWorkEntity contractWork) {
		// A null bridge order reference throws NullPointerException at the contains check.
		String bridgeOrderId = contract.getBridgeOrder();
		// A "RecordID=..." reference is resolved to the real bridge order id first
		if (bridgeOrderId.contains("RecordID=")) {
			// Everything after the first RecordID= is trimmed, and one pair of enclosing single
			// quotes is removed. For example, RecordID='17' gives 17 and RecordID=17 stays 17. A
			// lone ' is kept, because it is shorter than two characters.
			String recordId = bridgeOrderId.substring(
					bridgeOrderId.indexOf("RecordID=") + "RecordID=".length()).trim();
			if (recordId.length() >= 2 && recordId.startsWith("'") && recordId.endsWith("'")) {
				recordId = recordId.substring(1, recordId.length() - 1);
			}
			String selectSql = "Select " + WorkAllocationConstants.BridgeOrderID
					+ " from " + WorkAllocationConstants.BridgeOrderTable + " where "
					+ WorkAllocationConstants.RecordId + "=?";
			// The record id is bound as a query argument. If no BridgeOrder row has that RecordID,
			// bridgeOrderId keeps the unresolved RecordID=... text, and the line item query below
			// matches against that text.
			Cursor c = DBConfig.sdbInitialSetUp.rawQuery(selectSql, new String[] { recordId });
			if (c.moveToFirst()) {
				c.moveToFirst();
				bridgeOrderId = c.getString(c
						.getColumnIndex(WorkAllocationConstants.BridgeOrderID));
			}
			c.close();
		}
		// The SKU and customer are compared as JSON text. The stored ProductSkuID and Customer
		// cells must therefore equal, character for character, Gson's serialization of a fresh
		// LinkedDTO with only that id set.
		LinkedDTO productSku = new LinkedDTO();
		productSku.setId(contract.getProductSkuId());
		LinkedDTO customer = new LinkedDTO();
		customer.setId(contractWork.getCustomerID());
		String selectQuery = "Select * from "
				+ WorkAllocationConstants.OLITable + " where "
				+ WorkAllocationConstants.oliProdSkuId + " =? and "
				+ WorkAllocationConstants.oliCustomer + "=? and "
				+ WorkAllocationConstants.oliBo + "=?";
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery(selectQuery, new String[] {
				gson.toJson(productSku), gson.toJson(customer),
				String.valueOf(bridgeOrderId) });
		System.out.println("Cursor" + c.getCount());
		List<OrderLineItemDTO> oliList = new ArrayList<OrderLineItemDTO>();
		OrderLineItemDTO oli = new OrderLineItemDTO();
		// Only the first matching row is used, so duplicate local rows still yield a single DTO.
		if (c.moveToFirst()) {
			c.moveToFirst();
			oli.setId(c.getInt(c
					.getColumnIndex(WorkAllocationConstants.oliId)));
			// Quantity is always 1 here; the row's quantity column is not read.
			oli.setQuantity(1);
			CurrencyValueDTO price = gson.fromJson(
					c.getString(c
							.getColumnIndex(WorkAllocationConstants.oliPrice)),
					new TypeToken<CurrencyValueDTO>() {
					}.getType());
			oli.setPrice(price);
			CustomTenantDTO fulfillerTenant = gson.fromJson(
					c.getString(c
							.getColumnIndex(WorkAllocationConstants.oliFulfillerTenant)),
					new TypeToken<CustomTenantDTO>() {
					}.getType());
			oli.setFulfillerTenant(fulfillerTenant);
			LinkedDTO customerDTO = gson.fromJson(c.getString(c.getColumnIndex(WorkAllocationConstants.oliCustomer)), new TypeToken<LinkedDTO>(){}.getType());
			oli.setCustomer(customerDTO);
			oliList.add(oli);
		}
		c.close();

		return oliList;

	}
	
	/**
	 * Creates a bridge order from the work-package row, then one order line item per product id,
	 * all linked to that order. The meta JSON joins the record id and the contract version id with
	 * a comma; record 12 and version 3, for example, give 12,3, which CreateBOHandler receives
	 * with the response. An empty productIds list still sends a line item create with an empty
	 * list.
	 */
	public void createOrderListItem(ContentValues workPackage, ContractWorkEntity contractWork, List<Integer> productIds){
		Operation operation = BridgeOrderAPI.createBridgeOrder(formBODto(workPackage));
		operation.setMetaJson(workPackage.getAsString(WorkAllocationConstants.RecordId)+","+contractWork.getContractVersionID());
		BridgeCoreAPI.coreAPI.doo(operation
				.handleResponseWith(new CreateBOHandler()));
		List<OrderLineItemDTO> oliList = new ArrayList<OrderLineItemDTO>();
		for(int i=0;i<productIds.size();i++){
			OrderLineItemDTO oli = createOliDto(contractWork);
			LinkedDTO productSKU = new LinkedDTO();
			productSKU.setId(productIds.get(i));
			oli.setProductSKU(productSKU);
			oliList.add(oli);
		}
		Operation<List<OrderLineItemDTO>> oliOperation = OrderLineItemAPI.createOrderLineItem(oliList);
		// BridgeOrderOLIIntegrator takes the bridge order operation as the source of the line item
		// create.
		oliOperation.integrateWith(new BridgeOrderOLIIntegrator().setSource(operation));
		BridgeCoreAPI.coreAPI.doo(oliOperation
				.handleResponseWith(new OliResponseHandler()));
	}
	/**
	 * Each new line item starts with id 0, quantity 1, a zero price in INR, the current tenant as
	 * fulfiller and the contract work's customer. The caller then adds the product SKU.
	 */
	private OrderLineItemDTO createOliDto(ContractWorkEntity contractWork){
		OrderLineItemDTO oli = new OrderLineItemDTO();
		oli.setId(0);
		oli.setQuantity(1);
		CurrencyValueDTO price = new CurrencyValueDTO();
		price.setId(0);
		price.setValue(0.0);
		CurrencyDTO currency = new CurrencyDTO();
		currency.setCode("INR");
		price.setCurrency(currency);
		oli.setPrice(price);
		CustomTenantDTO customTenant = new CustomTenantDTO();
		customTenant.setId(BridgeCoreAPI.currTenant);
		oli.setFulfillerTenant(customTenant);
		LinkedDTO customer = new LinkedDTO();
		customer.setId(contractWork.getCustomerID());
		oli.setCustomer(customer);
		return oli;
	}
	/**
	 * Builds the bridge order from the row's JSON cells. The id first set to 0 is replaced by the
	 * BridgeOrderId value parsed as a BigDecimal. A missing value therefore throws
	 * NullPointerException, and a non-numeric one throws NumberFormatException.
	 */
	private BridgeOrderDTO formBODto(ContentValues workPackage) {
		BridgeOrderDTO bodto = new BridgeOrderDTO();
		bodto.setId(new BigDecimal(0));
		GlobalRefDataDTO paymentMode = gson.fromJson(workPackage.getAsString(WorkAllocationConstants.PaymentMode), new TypeToken<GlobalRefDataDTO>(){}.getType());
		bodto.setPaymentMode(paymentMode);
		GlobalRefDataDTO orderSource = gson.fromJson(workPackage.getAsString(WorkAllocationConstants.OrderSource), new TypeToken<GlobalRefDataDTO>(){}.getType());
		bodto.setOrderSource(orderSource);
		CustomTenantDTO orderForTenant = gson.fromJson(workPackage.getAsString(WorkAllocationConstants.OrderForTenant), new TypeToken<CustomTenantDTO>(){}.getType());
		bodto.setOrderForTenant(orderForTenant);
		bodto.setId(new BigDecimal(workPackage.getAsString(WorkAllocationConstants.BridgeOrderID)));
		bodto.setReceiverName(workPackage.getAsString(WorkAllocationConstants.ReceiverName));
		List<OrderReceiverContactDTO> orderRecList = gson.fromJson(workPackage.getAsString(WorkAllocationConstants.OrderReceiverContactList), new TypeToken<List<OrderReceiverContactDTO>>(){}.getType());
		bodto.setOrderReceiverContactList(orderRecList);
		AddressDTO billAdr = gson.fromJson(workPackage.getAsString(WorkAllocationConstants.BillingAddress), new TypeToken<AddressDTO>(){}.getType());
		bodto.setBillingAddress(billAdr);
		AddressDTO shipAdr = gson.fromJson(workPackage.getAsString(WorkAllocationConstants.ShippingAddress), new TypeToken<AddressDTO>(){}.getType());
		bodto.setShippingAddress(shipAdr);
		return bodto;

	}
}
