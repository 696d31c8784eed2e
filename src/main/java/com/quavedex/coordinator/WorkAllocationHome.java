/*
 * Shows every active contract version, with its customer, as rows read from the local SQLite
 * database. When a row is tapped, the products of that version are built from further queries.
 * Each product gets a bridge order and its work packages, and the contract and product list are
 * sent to ViewProductsOfContract. The options menu goes home, shows app details, or changes the
 * language.
 */
package com.quavedex.coordinator;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.ContractCBListAdapter;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.OLIWorkPackageDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.utils.CoordinatorConstantTypes;
import com.quavedex.utils.MenuOption;
import com.quavedex.workallocation.ContractProductEntity;
import com.quavedex.workallocation.ContractWorkEntity;
import com.quavedex.workallocation.WorkAllocationConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the active contract versions with their customers; tapping one opens its products and
 * their teams in ViewProductsOfContract.
 */
public class WorkAllocationHome extends BaseActionBarActivity {

	/**
	 * A single Gson instance serves every JSON column parsed on this screen.
	 */
	Gson gson = new Gson();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_allocation_home);

		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(getResources().getString(R.color.Header))));
		ActionBar bar = getSupportActionBar();
		View title = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
		TextView barTitle = (TextView) title.findViewById(R.id.ActivityTitle);
		barTitle.setText(R.string.work_allocation_title);
		bar.setCustomView(title);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		final ListView listView = (ListView) findViewById(R.id.contractWorkListViewId);
		// Contracts are loaded once, on creation, and are not refreshed when the screen returns.
		listView.setAdapter(new ContractCBListAdapter(this, getContractWork()));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Gets the ContractWorkEntity the adapter holds at the tapped position.
				ContractWorkEntity contract = (ContractWorkEntity) listView.getItemAtPosition(position);
				Intent intent = new Intent(WorkAllocationHome.this, ViewProductsOfContract.class);
				intent.putExtra("Contract", contract);
				// Products are computed fresh on each tap, so they reflect the database at that
				// moment.
				intent.putExtra("ContractProduct", getContractProducts(contract));
				startActivity(intent);
			}
		});
	}

	private List<ContractWorkEntity> getContractWork() {
		// Only versions with isActive = 1 are listed. The left join keeps contracts that have no
		// matching customer, and their CustomerName is then null.
		String query = "Select c.contractId, c.customerId, c.nameList, cv.contractVersionId, cv.contractProducts, cu.CustomerName"
				+ " from contract c join contractversion cv on cv.contractRecordIdFK = c.recordId"
				+ " left join Customer cu on cu.CustomerID = c.customerId where cv.isActive = 1";
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery(query, null);
		List<ContractWorkEntity> contracts = new ArrayList<ContractWorkEntity>();
		while (c.moveToNext()) {
			ContractWorkEntity contract = new ContractWorkEntity();
			contract.setContractID(c.getInt(c.getColumnIndex("contractId")));
			contract.setCustomerID(c.getInt(c.getColumnIndex("customerId")));
			contract.setContractVersionID(c.getInt(c.getColumnIndex("contractVersionId")));
			contract.setContractProducts(c.getString(c.getColumnIndex("contractProducts")));
			contract.setCustomerName(c.getString(c.getColumnIndex("CustomerName")));
			// nameList is a JSON array of multilingual texts, and the first entry's text becomes
			// the contract name. A null or empty array leaves the name unset.
			List<MLTextDTO> names = gson.fromJson(c.getString(c.getColumnIndex("nameList")), new TypeToken<List<MLTextDTO>>(){}.getType());
			if (names != null && names.size() > 0) {
				contract.setContractName(names.get(0).getText());
			}
			// Every row starts unselected.
			contract.setSelected(false);
			contracts.add(contract);
		}
		c.close();
		return contracts;
	}

	/**
	 * One entry per product of the contract version. The product's bridge order is the first one
	 * of the version that holds a line item for the product and the customer (else the version's
	 * first); the work packages on that line item tell whether a team is assigned.
	 */
	private ArrayList<ContractProductEntity> getContractProducts(ContractWorkEntity contract) {
		// Starts empty, so a version with no stored bridge orders skips the search loop below and
		// gets "" as its bridge order.
		List<LinkedBigDecimalDTO> bridgeOrders = new ArrayList<LinkedBigDecimalDTO>();
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery("Select BridgeOrderList from contractversion where contractVersionId=?",
				new String[]{String.valueOf(contract.getContractVersionID())});
		// No matching version row, or a null column, keeps the empty default.
		if (c.moveToFirst() && c.getString(0) != null) {
			List<LinkedBigDecimalDTO> stored = gson.fromJson(c.getString(0), new TypeToken<List<LinkedBigDecimalDTO>>(){}.getType());
			if (stored != null) {
				bridgeOrders = stored;
			}
		}
		c.close();
		LinkedDTO customer = new LinkedDTO();
		customer.setId(contract.getCustomerID());

		ArrayList<ContractProductEntity> products = new ArrayList<ContractProductEntity>();
		List<ContractProductDTO> contractProducts = gson.fromJson(contract.getContractProducts(), CoordinatorConstantTypes.contractProductType);
		// A null product JSON ends the loop at once, giving an empty list.
		for (int i = 0; contractProducts != null && i < contractProducts.size(); i++) {
			ContractProductEntity product = new ContractProductEntity();
			Integer skuId = contractProducts.get(i).getProductSKU().getId();
			product.setProductSkuId(skuId);
			// An unknown SKU id leaves the product name null.
			Cursor pc = DBConfig.sdbInitialSetUp.rawQuery("select productName from product where productSKUId=?", new String[]{String.valueOf(skuId)});
			if (pc.moveToFirst()) {
				product.setProductName(pc.getString(0));
			}
			pc.close();
			LinkedDTO productSku = new LinkedDTO();
			productSku.setId(skuId);
			List<OLIWorkPackageDTO> workPackages = null;
			// The loop stops at the first bridge order that has a matching line item. For example,
			// with orders [A, B, C], no row for A and a row for B, the product gets B, and C is
			// never queried.
			for (int j = 0; j < bridgeOrders.size() && product.getBridgeOrder() == null; j++) {
				String bridgeOrder = bridgeOrders.get(j).getId().toString();
				Cursor oc = DBConfig.sdbInitialSetUp.rawQuery("Select " + WorkAllocationConstants.oliWorkPackageList + " from "
						+ WorkAllocationConstants.OLITable + " where " + WorkAllocationConstants.oliProdSkuId + "=? and "
						+ WorkAllocationConstants.oliCustomer + "=? and " + WorkAllocationConstants.oliBo + "=?",
						new String[]{gson.toJson(productSku), gson.toJson(customer), bridgeOrder});
				if (oc.moveToFirst()) {
					product.setBridgeOrder(bridgeOrder);
					workPackages = gson.fromJson(oc.getString(0), new TypeToken<List<OLIWorkPackageDTO>>(){}.getType());
				}
				oc.close();
			}
			if (product.getBridgeOrder() == null) {
				// With no match, the version's first bridge order is used, and its work packages
				// stay empty.
				product.setBridgeOrder(bridgeOrders.isEmpty() ? "" : bridgeOrders.get(0).getId().toString());
			}
			// The list is never null, so the check that follows is safe from a null list.
			product.setWrkPackageId(workPackages == null ? new ArrayList<OLIWorkPackageDTO>() : workPackages);
			// A team counts as assigned when at least one work package exists.
			product.setTeamAssigned(!product.getWrkPackageId().isEmpty());
			products.add(product);
		}
		return products;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.product_view_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Home brings the existing HomeActivity to the front, removes the screens above it, and
		// closes this one.
		if (id == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return true;
		} else if (id == R.id.action_about) {
			MenuOption.getAppDetails(this);
		} else if (id == R.id.action_change_language) {
			MenuOption.setLanguage(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
