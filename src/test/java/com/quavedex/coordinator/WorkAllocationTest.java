/*
 * Robolectric tests of the team and work allocation screens. Each test starts after seedServer()
 * has put on the server one member's IE, a team it manages, a work package of that team, and a
 * bridge order with two line items: SKU_D2D carrying the work package and SKU_WET with none.
 * download() stores the member locally and runs the downloads that the home screen's work
 * allocation button starts. The tests then open each screen with the intent the previous screen
 * started, run the sync adapter, and compare the server's records with the local rows. The ids
 * assigned during seeding are kept in fields for the queries that follow.
 */
package com.quavedex.coordinator;

import android.accounts.Account;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.framework.rest.client.BridgeOrderAPI;
import com.quavedex.bridge.framework.rest.client.DistributionNetworkAPI;
import com.quavedex.bridge.framework.rest.client.MemberManagementAPI;
import com.quavedex.bridge.framework.rest.client.OrderLineItemAPI;
import com.quavedex.bridge.framework.rest.client.ProductAPI;
import com.quavedex.bridge.framework.rest.client.WorkPackageAPI;
import com.quavedex.bridge.platform.dto.ActorDTO;
import com.quavedex.bridge.platform.dto.BridgeOrderDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.DNAssetDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeServingGridDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.GridDTO;
import com.quavedex.bridge.platform.dto.IEDTO;
import com.quavedex.bridge.platform.dto.MLTextDTO;
import com.quavedex.bridge.platform.dto.MemberDTO;
import com.quavedex.bridge.platform.dto.OLIWorkPackageDTO;
import com.quavedex.bridge.platform.dto.OrderLineItemDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.PersonProfileDTO;
import com.quavedex.bridge.platform.dto.ProductDTO;
import com.quavedex.bridge.platform.dto.WorkPackageDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.stub.PlatformServer;
import com.quavedex.testsupport.AppTestSupport;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.workallocation.ContractProductEntity;
import com.quavedex.workallocation.ContractWorkEntity;
import com.quavedex.workallocation.PlatformOperations;
import com.quavedex.workallocation.TeamEntity;
import com.quavedex.workallocation.WorkAllocationConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quavedex.testsupport.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of teams and work allocation, against the stand-in: the downloads, the contracts' products
 * and their teams, creating a team and assigning one to a contract product.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkAllocationTest {

    /**
     * Customer id used on the server line items, in the local Customer row and in the contract; it
     * only has to agree across them.
     */
    private static final int CUSTOMER = 600;
    /**
     * Product SKU ids of the two line items. SKU_D2D already has a work package; SKU_WET has none
     * and is the one a team gets assigned to.
     */
    private static final int SKU_D2D = 511;
    private static final int SKU_WET = 512;

    /**
     * Serializes values the way the downloads store them, as JSON text; for example
     * gson.toJson(null) gives the text null.
     */
    private final Gson gson = new Gson();
    private PlatformServer server;
    private Account account;
    /**
     * Ids the server assigned while seeding. Tests query local rows with them, so they are only
     * valid after setUp has run.
     */
    private BigDecimal ieId;
    private int teamId;
    private int workPackageId;
    private BigDecimal bridgeOrderId;

    @Before
    public void setUp() throws Exception {
        // The order matters: the server must be up and signed in to before seedServer can create
        // records on it.
        server = AppTestSupport.start();
        account = AppTestSupport.signIn();
        seedServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stop();
    }

    @Test
    public void homeDownloadsTeamsWorkPackagesIEsBridgeOrdersAndLineItems() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homeWorkAllocation).performClick();
        idle();

        // The screen opens after the downloads; the rows checked below are what those downloads
        // stored.
        assertEquals(WorkAllocationHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Clean Pune", one("Select TeamName from Team where TeamID=?", teamId));
        // AssignedToTeam is stored as the JSON of the linked team, so a team id of 3 would read
        // back as {"id":3}.
        assertEquals("{\"id\":" + teamId + "}", one("Select AssignedToTeam from WorkAllocation where WorkPackageID=?", workPackageId));
        assertEquals("Asha", one("Select IEName from IEDetails where IEId=?", ieId));
        assertNotNull(one("Select RecordID from BridgeOrder where BridgeOrderId=?", bridgeOrderId));
        // Line items are found by their SKU JSON and the order id. The SKU_D2D item must keep the
        // seeded work package in its list.
        String workPackages = one("Select WorkPackageList from OrderLineItem where ProductSkuID=? and BridgeOrder=?",
                "{\"id\":" + SKU_D2D + "}", bridgeOrderId);
        assertTrue(workPackages, workPackages.contains("\"workPackage\":{\"id\":" + workPackageId + "}"));
    }

    @Test
    public void workAllocationOpensWhenTheServerCannotBeReached() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The server stops only after the activity is built, so only the downloads started by the
        // click fail, and the screen must open anyway.
        AppTestSupport.stop();
        home.findViewById(R.id.homeWorkAllocation).performClick();
        idle();

        assertEquals(WorkAllocationHome.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contractProductsShowTheirTeams() {
        download();
        insertContract();
        WorkAllocationHome home = Robolectric.buildActivity(WorkAllocationHome.class).setup().get();
        ListView contracts = (ListView) home.findViewById(R.id.contractWorkListViewId);
        // populateItems makes the ListView create its child rows so they can be clicked and read.
        shadowOf(contracts).populateItems();
        // Row 0 is the only contract, the one insertContract stored. The intent its click starts
        // is read back and used to build the products screen.
        contracts.performItemClick(contracts.getChildAt(0), 0, 0);

        Intent productsIntent = shadowOf(home).getNextStartedActivity();
        ViewProductsOfContract products = Robolectric.buildActivity(ViewProductsOfContract.class, productsIntent).setup().get();
        ListView list = (ListView) products.findViewById(R.id.productListViewId);
        shadowOf(list).populateItems();
        assertEquals("Door to door collection", text(list.getChildAt(0), R.id.productName));
        // The product that already has a work package offers View Team; the one without offers
        // Assign Team.
        assertEquals("View Team", text(list.getChildAt(0), R.id.buttonTeam));
        assertEquals("Assign Team", text(list.getChildAt(1), R.id.buttonTeam));
        // a recycled row shows its new product
        View recycled = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertEquals("Wet waste collection", text(recycled, R.id.productName));
        assertEquals("Assign Team", text(recycled, R.id.buttonTeam));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent teamIntent = shadowOf(products).getNextStartedActivity();
        assertEquals(ViewTeam.class.getName(), teamIntent.getComponent().getClassName());
        ViewTeam team = Robolectric.buildActivity(ViewTeam.class, teamIntent).setup().get();
        assertEquals("Clean Pune", text(team.getWindow().getDecorView(), R.id.teamNameInput));
        // Opened for a product that already has its team, the team screen hides the assign button.
        assertEquals(View.GONE, team.findViewById(R.id.button).getVisibility());
    }

    @Test
    public void createdTeamIsSavedSyncedAndGetsItsId() throws Exception {
        download();
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class).setup().get();
        // createNew on TeamActivity starts CreateTeam, and the intent it started is used to build
        // that screen.
        shadowOf(teams).clickMenuItem(R.id.createNew);
        CreateTeam create = Robolectric.buildActivity(CreateTeam.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.createTeamNameInput)).setText("Ward 7 sweepers");
        ((MultiSelectSpinner) create.findViewById(R.id.createTeamMembersSpinner)).onClick(null, 0, true);
        // Index 0 of the members spinner is expected to be Asha, the Member row download()
        // inserted, as the iEList check below confirms.
        create.findViewById(R.id.createTeamAddAsset).performClick();
        shadowOf(create).clickMenuItem(R.id.saveTeam);
        // Before any sync the new team is kept locally with TeamID 0.
        assertEquals("0", one("Select TeamID from Team where TeamName=?", "Ward 7 sweepers"));

        AppTestSupport.runSyncAdapter(account);
        JsonObject sent = last(server.records("/api/distributionnode/v1"));
        assertEquals("Ward 7 sweepers", sent.get("name").getAsString());
        // The team is posted as a distribution node of major type TEAM, and its IE list holds the
        // chosen member's IE.
        assertEquals("DISTRIBUTION_NODE_MAJOR_TYPE.TEAM", sent.getAsJsonObject("majorType").get("dataCode").getAsString());
        assertEquals(ieId.intValue(), sent.getAsJsonArray("iEList").get(0).getAsJsonObject().get("id").getAsInt());
        // After the sync, the id the server gave replaces the 0 in the local row.
        assertEquals(sent.get("id").getAsString(), one("Select TeamID from Team where TeamName=?", "Ward 7 sweepers"));
        // A production process instance is posted as well. Its first stakeholder's actor id must
        // be the chosen member's IE id as text.
        JsonObject governor = last(server.records("/api/productionprocessinstance/v1")).getAsJsonArray("stakeholderList")
                .get(0).getAsJsonObject();
        assertEquals(ieId.toString(), governor.getAsJsonObject("actor").get("actorId").getAsString());
    }

    @Test
    public void teamOfATenantWithoutTheTeamWorkProductPatchesNoProcessInstance() throws Exception {
        // The product's code is patched on the server before download(), so the tenant's products
        // come down in that state.
        ProductDTO product = new ProductDTO();
        product.setId(503);
        product.setProductCode("PRODUCT_TEAM");
        now(ProductAPI.patchProducts(Collections.singletonList(product)));
        download();
        CreateTeam create = Robolectric.buildActivity(CreateTeam.class).setup().get();
        ((EditText) create.findViewById(R.id.createTeamNameInput)).setText("Ward 7 sweepers");
        ((MultiSelectSpinner) create.findViewById(R.id.createTeamMembersSpinner)).onClick(null, 0, true);
        shadowOf(create).clickMenuItem(R.id.saveTeam);

        AppTestSupport.runSyncAdapter(account);
        // Two runs give any work that the first run leaves queued a chance to be sent before the
        // check.
        AppTestSupport.runSyncAdapter(account);
        assertEquals("Ward 7 sweepers", last(server.records("/api/distributionnode/v1")).get("name").getAsString());
        assertEquals(0, last(server.records("/api/productionprocessinstance/v1")).getAsJsonArray("stakeholderList").size());
    }

    @Test
    public void assignedTeamGetsAWorkPackageThatIsPatchedIntoTheLineItem() throws Exception {
        download();
        // The intent carries the contract and the SKU_WET product, with the seeded bridge order id
        // as text.
        ContractWorkEntity contract = new ContractWorkEntity();
        contract.setCustomerID(CUSTOMER);
        ContractProductEntity product = new ContractProductEntity();
        product.setProductSkuId(SKU_WET);
        product.setBridgeOrder(bridgeOrderId.toString());
        Intent intent = new Intent().putExtra("Contract", contract).putExtra("ContractProduct", product);
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class, intent).setup().get();
        ListView list = (ListView) teams.findViewById(R.id.teamListViewId);
        shadowOf(list).populateItems();
        // Row 0 is Clean Pune, the only downloaded team, as the check on the Team extra confirms.
        list.performItemClick(list.getChildAt(0), 0, 0);

        ViewTeam view = Robolectric.buildActivity(ViewTeam.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        assertEquals("Clean Pune", ((TeamEntity) view.getIntent().getSerializableExtra("Team")).getTeamName());
        // The assign button returns to WorkAllocationHome; the server receives the assignment only
        // at the sync below.
        view.findViewById(R.id.button).performClick();
        assertEquals(WorkAllocationHome.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());

        AppTestSupport.runSyncAdapter(account);
        JsonObject workPackage = last(server.records("/api/workpackage/v1"));
        // The new work package must be posted with the seeded team as its assignee.
        assertEquals(teamId, workPackage.getAsJsonObject("assignedToTeam").get("id").getAsInt());
        int newId = workPackage.get("id").getAsInt();
        JsonObject lineItem = null;
        // records() holds every post to the path, the seeding one included, so the loop keeps the
        // last SKU_WET entry, the one the sync sent.
        for (JsonElement e : server.records("/api/bridgeorder/orderlineitem/v1")) {
            if (e.getAsJsonObject().getAsJsonObject("productSKU").get("id").getAsInt() == SKU_WET) {
                lineItem = e.getAsJsonObject();
            }
        }
        // The line item must list the new work package's id. That could only happen if the work
        // package was created before the line item was patched with it.
        assertEquals(newId, lineItem.getAsJsonArray("oLIWorkPackageList").get(0).getAsJsonObject()
                .getAsJsonObject("workPackage").get("id").getAsInt());
        // Locally, a WorkAllocation row with that id must exist, and the stored SKU_WET line
        // item's WorkPackageList must name it.
        assertNotNull(one("Select RecordID from WorkAllocation where WorkPackageID=?", newId));
        String local = one("Select WorkPackageList from OrderLineItem where ProductSkuID=?", "{\"id\":" + SKU_WET + "}");
        assertTrue(local, local.contains("\"workPackage\":{\"id\":" + newId + "}"));
    }

    @Test
    public void aTeamWithoutMembersOpensWithNoMembers() {
        download();
        // as the team download stores a team that has no members
        ContentValues noMembers = new ContentValues();
        // Every Team row gets the text null as its IEList.
        noMembers.put("IEList", gson.toJson(null));
        DBConfig.sdbInitialSetUp.update("Team", noMembers, null, null);
        TeamActivity teams = Robolectric.buildActivity(TeamActivity.class).setup().get();
        ListView list = (ListView) teams.findViewById(R.id.teamListViewId);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);

        ViewTeam view = Robolectric.buildActivity(ViewTeam.class, shadowOf(teams).getNextStartedActivity()).setup().get();
        // The member list's adapter must have zero rows for such a team.
        assertEquals(0, ((ListView) view.findViewById(R.id.memberListViewID)).getAdapter().getCount());
    }

    @Test
    public void teamWithoutANameIsNeitherSavedNorSent() {
        download();
        CreateTeam create = Robolectric.buildActivity(CreateTeam.class).setup().get();
        // Saving with the name left empty must show create_team_missing and keep the screen open.
        shadowOf(create).clickMenuItem(R.id.saveTeam);
        assertEquals(create.getString(R.string.create_team_missing), ShadowToast.getTextOfLatestToast());
        assertFalse(create.isFinishing());
        // Only unsent teams have TeamID '0', so the downloaded Clean Pune row does not count, and
        // the count must be 0.
        assertEquals("0", one("Select count(*) from Team where TeamID='0'"));
    }

    @Test
    public void createdBridgeOrderIdGoesToItsLocalRowTheContractVersionAndTheLineItems() throws Exception {
        insertContract();
        ContentValues order = new ContentValues();
        // The order starts with BridgeOrderID 0.
        order.put(WorkAllocationConstants.BridgeOrderID, "0");
        long recordId = DBConfig.sdbInitialSetUp.insert(WorkAllocationConstants.BridgeOrderTable, null, order);
        // The row id SQLite returned is put into the values as RecordId, and the test reads the
        // row back by that id after the sync.
        order.put(WorkAllocationConstants.RecordId, recordId);
        ContractWorkEntity contract = new ContractWorkEntity();
        contract.setCustomerID(CUSTOMER);
        contract.setContractVersionID(901);
        // Asks for a bridge order of contract version 901 with one line item, for SKU_WET.
        new PlatformOperations(RuntimeEnvironment.getApplication(), account)
                .createOrderListItem(order, contract, Collections.singletonList(SKU_WET));

        AppTestSupport.runSyncAdapter(account);
        String created = last(server.records("/api/bridgeorder/v1")).get("id").getAsString();
        assertEquals(created, one("Select BridgeOrderId from BridgeOrder where RecordID=?", recordId));
        String versionOrders = one("Select BridgeOrderList from contractversion where contractVersionId=?", 901);
        // The version's BridgeOrderList must keep the seeded order and add the created one.
        // contains(id + "}") matches each id at the end of an {"id":N} entry.
        assertTrue(versionOrders, versionOrders.contains(bridgeOrderId + "}") && versionOrders.contains(created + "}"));
        // The locally stored SKU_WET line item must now point at the created order.
        assertEquals(created, one("Select BridgeOrder from OrderLineItem where ProductSkuID=?", "{\"id\":" + SKU_WET + "}"));
    }

    /**
     * The area's downloads, as the home screen starts them with the work allocation screen; the
     * member as the member download stores it (team screens name members from there).
     */
    private void download() {
        // IEID is stored as text.
        ContentValues member = new ContentValues();
        member.put("IEID", ieId.toString());
        member.put("MemberName", "Asha");
        DBConfig.sdbInitialSetUp.insert("Member", null, member);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.homeWorkAllocation).performClick();
        idle();
        // getNextStartedActivity removes each intent it returns, so the loop ends once none is
        // left.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the work allocation screen it opened; each test starts its own entry screen
        }
    }

    /**
     * On the stand-in: a member's IE; a team it manages; a work package of the team; a bridge
     * order of the customer with a line item for SKU_D2D that carries the work package and one
     * for SKU_WET with none.
     */
    private void seedServer() {
        PersonProfileDTO profile = new PersonProfileDTO();
        profile.setFirstName("Asha");
        PersonDTO person = new PersonDTO();
        person.setPersonProfile(profile);
        IEDTO ie = new IEDTO();
        ie.setPerson(person);
        MemberDTO member = new MemberDTO();
        member.setiE(ie);
        // The created member's IE id is kept; the team's manager, its member list and later
        // assertions all use it.
        ieId = now(MemberManagementAPI.createMember(true, "asha123", member)).getiE().getId();

        ActorDTO manager = new ActorDTO();
        // The manager is given as an actor id in text with actor type IE, the same pair the
        // process stakeholder is later checked against.
        manager.setActorId(ieId.toString());
        GlobalRefDataDTO actorType = new GlobalRefDataDTO();
        actorType.setDataCode("ACTOR_TYPE.IE");
        manager.setActorType(actorType);
        GlobalRefDataDTO teamType = new GlobalRefDataDTO();
        teamType.setDataCode("DISTRIBUTION_NODE_MAJOR_TYPE.TEAM");
        LinkedBigDecimalDTO teamMember = new LinkedBigDecimalDTO();
        teamMember.setId(ieId);
        GridDTO ward = new GridDTO();
        ward.setName("Kothrud");
        DistributionNodeServingGridDTO servingGrid = new DistributionNodeServingGridDTO();
        servingGrid.setGrid(ward);
        DistributionNodeDTO team = new DistributionNodeDTO();
        team.setName("Clean Pune");
        team.setMajorType(teamType);
        team.setManager(manager);
        team.setDescription("Door to door");
        team.setiEList(Collections.singletonList(teamMember));
        team.setDistributionNodeServingGridList(Collections.singletonList(servingGrid));
        team.setdNAssetList(new ArrayList<DNAssetDTO>());
        // now() fails the test unless the server answered 200, so the ids kept here are always
        // real server ids.
        teamId = now(DistributionNetworkAPI.createDistributionNode(team)).getId();

        WorkPackageDTO workPackage = new WorkPackageDTO();
        // linked(teamId) holds only the id, the form that download later stores as {"id":N}.
        workPackage.setAssignedToTeam(linked(teamId));
        workPackage.setTitle("Clean Pune");
        workPackageId = now(WorkPackageAPI.createWorkPackage(workPackage)).getId();

        BridgeOrderDTO bridgeOrder = new BridgeOrderDTO();
        bridgeOrder.setReceiverName("Sai Niwas");
        bridgeOrderId = now(BridgeOrderAPI.createBridgeOrder(bridgeOrder)).getId();
        // The line items refer to the order through a fresh DTO that holds only its id.
        BridgeOrderDTO ofOrder = new BridgeOrderDTO();
        ofOrder.setId(bridgeOrderId);
        OLIWorkPackageDTO done = new OLIWorkPackageDTO();
        done.setWorkPackage(linked(workPackageId));
        List<OrderLineItemDTO> lineItems = new ArrayList<OrderLineItemDTO>();
        // Both line items get the same order, customer and quantity 1, and differ only in SKU and
        // work package list.
        for (int sku : new int[]{SKU_D2D, SKU_WET}) {
            OrderLineItemDTO lineItem = new OrderLineItemDTO();
            lineItem.setBridgeOrder(ofOrder);
            lineItem.setProductSKU(linked(sku));
            lineItem.setCustomer(linked(CUSTOMER));
            lineItem.setQuantity(1);
            lineItem.setoLIWorkPackageList(sku == SKU_D2D ? Collections.singletonList(done) : new ArrayList<OLIWorkPackageDTO>());
            lineItems.add(lineItem);
        }
        // Both line items are created in a single call.
        now(OrderLineItemAPI.createOrderLineItem(lineItems));
    }

    /** A signed contract of the customer as the contract download stores it: both SKUs, the bridge order. */
    private void insertContract() {
        ContentValues customer = new ContentValues();
        customer.put("CustomerID", CUSTOMER);
        customer.put("CustomerName", "Sai Niwas");
        DBConfig.sdbInitialSetUp.insert("Customer", null, customer);
        MLTextDTO name = new MLTextDTO();
        name.setText("Sai Niwas waste");
        ContentValues contract = new ContentValues();
        contract.put("contractId", 900);
        contract.put("customerId", CUSTOMER);
        contract.put("nameList", gson.toJson(Collections.singletonList(name)));
        // The contract's SQLite row id links the version to it through contractRecordIdFK.
        long recordId = DBConfig.sdbInitialSetUp.insert("contract", null, contract);
        List<ContractProductDTO> products = new ArrayList<ContractProductDTO>();
        for (int sku : new int[]{SKU_D2D, SKU_WET}) {
            ContractProductDTO product = new ContractProductDTO();
            product.setProductSKU(linked(sku));
            products.add(product);
        }
        LinkedBigDecimalDTO order = new LinkedBigDecimalDTO();
        order.setId(bridgeOrderId);
        ContentValues version = new ContentValues();
        version.put("contractVersionId", 901);
        version.put("contractRecordIdFK", recordId);
        // Products and bridge orders are stored as JSON text, and each product holds only its
        // linked SKU.
        version.put("contractProducts", gson.toJson(products));
        version.put("BridgeOrderList", gson.toJson(Collections.singletonList(order)));
        // isActive 1 marks this version as the contract's active one.
        version.put("isActive", 1);
        DBConfig.sdbInitialSetUp.insert("contractversion", null, version);
    }

    private static LinkedDTO linked(int id) {
        LinkedDTO linked = new LinkedDTO();
        linked.setId(id);
        return linked;
    }

    /**
     * Runs the operation at once and uses the raw response as the failure message, so a seeding
     * error shows the server's reply.
     */
    private static <T> T now(Operation<T> operation) {
        BridgeCoreAPI.coreAPI.dooNowOrThrow(operation);
        assertEquals(operation.getRawResponse(), Integer.valueOf(200), operation.getStatus());
        return operation.getResult();
    }

    /**
     * Binds every argument as text through String.valueOf, so ints and BigDecimals can be passed.
     * For example, one("...TeamID=?", 3) binds "3" and returns the first column of the first row,
     * or null when no row matches.
     */
    private static String one(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            values[i] = String.valueOf(args[i]);
        }
        Cursor c = DBConfig.sdbInitialSetUp.rawQuery(sql, values);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject last(JsonArray records) {
        return records.get(records.size() - 1).getAsJsonObject();
    }
}
