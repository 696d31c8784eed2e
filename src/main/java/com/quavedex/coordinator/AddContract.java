package com.quavedex.coordinator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minovan.baseapplibrary.logs.Logs;
import com.quavedex.adapter.ContractHandlerAdapter;
import com.quavedex.adapter.GRDListAdapter;
import com.quavedex.adapter.IEForContractAdapter;
import com.quavedex.adapter.IEViewAdapter;
import com.quavedex.bridge.coreapi.Operation;
import com.quavedex.bridge.coreapi.impl.GsonFactory;
import com.quavedex.bridge.framework.rest.client.ContractVersionAPI;
import com.quavedex.bridge.framework.rest.client.CustomContractAPI;
import com.quavedex.bridge.framework.rest.client.NotificationAPI;
import com.quavedex.bridge.platform.dto.ContractActorDTO;
import com.quavedex.bridge.platform.dto.ContractDTO;
import com.quavedex.bridge.platform.dto.ContractHandlerDTO;
import com.quavedex.bridge.platform.dto.ContractPartyDTO;
import com.quavedex.bridge.platform.dto.ContractProductDTO;
import com.quavedex.bridge.platform.dto.ContractTermAttributeDTO;
import com.quavedex.bridge.platform.dto.ContractTermDTO;
import com.quavedex.bridge.platform.dto.ContractVersionDTO;
import com.quavedex.bridge.platform.dto.ContractVersionSignOffDTO;
import com.quavedex.bridge.platform.dto.CurrencyDTO;
import com.quavedex.bridge.platform.dto.CurrencyValueDTO;
import com.quavedex.bridge.platform.dto.CustomContractDTO;
import com.quavedex.bridge.platform.dto.CustomContractVersionDTO;
import com.quavedex.bridge.platform.dto.CustomUserDTO;
import com.quavedex.bridge.platform.dto.CustomWorkAllocationDTO;
import com.quavedex.bridge.platform.dto.CustomerContactPersonDTO;
import com.quavedex.bridge.platform.dto.CustomerDTO;
import com.quavedex.bridge.platform.dto.DistributionNodeDTO;
import com.quavedex.bridge.platform.dto.GlobalRefDataDTO;
import com.quavedex.bridge.platform.dto.LanguageDTO;
import com.quavedex.bridge.platform.dto.NotificationDTO;
import com.quavedex.bridge.platform.dto.PersonDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedDTO;
import com.quavedex.contract.ContractDBOperations;
import com.quavedex.contract.DefaultContractOps;
import com.quavedex.contract.IEEntity;
import com.quavedex.contract.QuotationCalculation;
import com.quavedex.contract.UpdateConVersionIntegrator;
import com.quavedex.contract.UpdateContractIdHandler;
import com.quavedex.contract.UpdatePOCIdsHandler;
import com.quavedex.contract.UpdateSignedByIDsHandler;
import com.quavedex.contract.integrators.CreateWorkAllocationIntegrator;
import com.quavedex.contract.integrators.GetContractByTermIntegrator;
import com.quavedex.contract.integrators.GetUpdatedContractByTermIntegrator;
import com.quavedex.contract.integrators.NotificationIntegrator;
import com.quavedex.contract.integrators.NotificationIntegratorUpdate;
import com.quavedex.contract.integrators.WorkAllocationIntegrator;
import com.quavedex.contract.responsehandler.CustomContractHandler;
import com.quavedex.contract.responsehandler.CustomContractHandlerUpdate;
import com.quavedex.entity.CustomerContactNotificationEntity;
import com.quavedex.entity.DefaultContractTemplateEntity;
import com.quavedex.entity.ProductEntity;
import com.quavedex.utils.AppConstants;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.ContractOps;
import com.quavedex.utils.CustomCalendarHyphen;
import com.quavedex.utils.CustomCalendarHyphenDate;
import com.quavedex.utils.CustomUIDesign;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.GlobalRefDataUtil;
import com.quavedex.utils.MenuOption;
import com.quavedex.utils.NotificationDTOCreator;
import com.quavedex.utils.NotificationEntityCreator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class AddContract extends BaseActionBarActivity {
	/**
	 * Simple class name, used as the tag for every logs.appendLog entry written by this activity
	 * and its inner tasks.
	 */
	String className = this.getClass().getSimpleName();
	private Button mButtonSendEmail;
	public LinearLayout basicDetailsLL, contractTermsLL, contValueAccLL;
	public RelativeLayout contInfoBasicRel, contInfoRelSign, contInfoRel;
	public LinearLayout contTermsProductNameLinear, contValueContentLL;
	TextView contractTitleText, effectiveFromText, effectiveToText, statusText,
			searchedByText, effectiveFrom, effectiveTo, contractValueTextView, contractValPeriod, contractValueCalc, existingMemberTxt,
			contractValCalcAssumptionTxt, searchResultTxt;
	EditText contractTitle;
	ImageView calenderFrom, calenderTo, allocateTopImage;
	public ImageView contractTopImageView, contractComImageView,
			contValueAccIV;
	GlobalRefDataUtil grdUtil;
	Spinner personSpinner;
	CheckBox signedCheckBox, serverUploadChkBox;
	TextView signedContractText, serverUploadText;
	Date statusDate;
	/**
	 * Version being edited. It is null in template mode, where the validation and calculation
	 * passes fall back to the full product list.
	 */
	ContractVersionDTO cvDTO = null;
	public Button moveToSigned;
	TextView contractStatus;

	ScrollView mainScrollView;
	LinearLayout allocateLinear;
	RelativeLayout allocateRel;
	Logs logs;

	RelativeLayout uploadContractRel;
	RelativeLayout searchRel, ieListRel;
	EditText ieIDSearch, ieNameSearch;
	ListView ieListView, ieViewList;
	IEForContractAdapter ieForContractAdapter;
	Button searchBtn, allocateBtn, updateBtn;
	List<IEEntity> ieList;
	/**
	 * Stays true unless UpdateContractAsyncTask is asked to upload a contract that has no server
	 * id and whose identifier is already queued for creation. onPostExecute then shows the
	 * "already in queue" message instead of returning to the customer screen.
	 */
	boolean isEligible = true;
	/**
	 * Size in dip for the product-name labels built in displayTerms and displayProducts; onCreate
	 * sets 25 on tablets and 18 on phones.
	 */
	int textSize;
	List<IEEntity> ieEntityList;
	IEViewAdapter ieViewAdapter;
	ContractHandlerAdapter chAdapter;
	/**
	 * Local row id of the contract, held as a string and only set in update mode. It is
	 * concatenated into IEForContract queries and parsed with Integer.parseInt for notifications
	 * and the "RecordId" preference, so it must hold digits whenever those paths run.
	 */
	String contractRecordId;
	/**
	 * Local row id of the contract version. It is paired with contractRecordId in notification
	 * maps, operation meta JSON and the local save.
	 */
	String contractVersionRecordId;
	Gson gson = GsonFactory.getGson();
	/**
	 * Set by displayProductTerms for each term it renders, so it keeps the state of the last term
	 * built: true when the version stage is draft. UpdateContractAsyncTask reads it to decide
	 * whether a non-draft product's terms are filtered to active ones before the widgets are read.
	 */
	boolean isContractInDraft = false;

	ContractOps contractOps = new ContractOps();

	/**
	 * updateFlag true means an existing contract is being edited. onCreate sets it false when the
	 * Intent carries "defaultContract", which sends validation, calculation and creation to
	 * DefaultContractOps. uploadContractFlag mirrors the upload checkbox and decides whether
	 * saving queues server operations.
	 */
	boolean updateFlag = true, uploadContractFlag = false;
	/**
	 * Pattern for the effective dates, the status date label and the sign-off or termination date.
	 * Each of these is written and parsed with it, so a label produced here parses back to the
	 * same day.
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
	ContractDTO contractDTO = null;
	/**
	 * Contract products from the "ContractProducts" extra. displayProducts sorts this list in
	 * place by id. Every later pass rebuilds its active list from it in the same order, so list
	 * position i lines up with widget row i.
	 */
	List<ContractProductDTO> cprDTOs = null;
	/**
	 * Map from contract product id to that product's term list; the null key holds the general
	 * terms. displayProductTerms replaces it from the "ProductTerms" extra on each call. The
	 * validation, calculation and update passes look term lists up here by product id and index
	 * them by term widget position.
	 */
	Map<Integer, Object> contractProductTermMap = new HashMap<Integer, Object>();
	CustomerDTO customerDTO = null;
	/**
	 * Contract parties. onCreate replaces the handler list of the first party whose actor type is
	 * CONTRACT_ACTOR_TYPE.CUSTOMER with one built from the customer's contact persons. The update
	 * task sends the list after removing handlers that have no handler actor.
	 */
	List<ContractPartyDTO> cps = new ArrayList<ContractPartyDTO>();

	ContractDBOperations contractDBOperations = new ContractDBOperations();
	/**
	 * Last computed total contract value, held as text. Every save path overwrites it with element
	 * 0 of the CalculateQuotationTask result before creating or updating. The update task parses
	 * it with Double.parseDouble, so it must stay numeric; it starts as "0.0".
	 */
	private String quotationTotalValue = "0.0";
	DefaultContractOps defaultContractOps;
	DefaultContractTemplateEntity defaultContractTemplates = null;
	/**
	 * Signing state for a contract created from a template. Both fields are only set when the user
	 * confirms the signed-contract dialog, and both are passed to createContractFromDC. Until then
	 * signedFlag is false and signedBy is an empty handler.
	 */
	boolean signedFlag = false;
	ContractHandlerDTO signedBy = new ContractHandlerDTO();
	/**
	 * Triggers a manual sync after member allocation changes; the update task creates its own
	 * instance.
	 */
	SyncCalls syncCalls = new SyncCalls(this, BridgeCoreAPI.account);
	/**
	 * Member ids of the contract's work allocation. getAllocatedIEs overwrites it with the ids
	 * stored in IEForContract, and the allocate button appends newly selected ids, so when saved
	 * it holds existing plus new members. Example: stored [101], user selects 205 → [101, 205].
	 */
	List<BigDecimal> ieIDS = new ArrayList<BigDecimal>();

	/**
	 * All rows of the local product table, loaded by displayTerms or displayProducts to turn
	 * product SKU ids into display names.
	 */
	List<ProductEntity> products = null;

	/**
	 * Builds the screen from the launching Intent. "customer" is always required. Update mode also
	 * needs "ContractObj", "ContractVersionObj", "ContractProducts" and "ProductTerms"; template
	 * mode needs "defaultContract", "defaultProductTerm", "defaultContractTerm" and "products".
	 * The status text then decides which buttons, sign-off widgets and read-only states apply, and
	 * a quotation calculation starts so the value is ready for saving.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_details);

		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor(getResources().getString(
						R.color.Header))));
		logs = new Logs(this, BridgeCoreAPI.appName);
		// Chooses the product-label size. The same tablet check is repeated below for the action
		// bar, the padding and the icons.
		if (AppConstants.isTablet(getBaseContext())) {
			textSize = 25;
		} else {
			textSize = 18;
		}
		/** Custom action bar implementation */
		ActionBar actionBar = getSupportActionBar();
		// Replaces the default title with the custom layout; its title padding and icon width
		// differ between tablet and phone.
		View customNav = getLayoutInflater().inflate(R.layout.custom_action_bar,
				null);
		TextView title = (TextView) customNav.findViewById(R.id.ActivityTitle);
		title.setText("Contract");
		ImageView iggIcon = (ImageView) customNav
				.findViewById(R.id.iggheaderIV);
		if (AppConstants.isTablet(getBaseContext())) {
			title.setTextSize(22);
			iggIcon.setBackground(getResources().getDrawable(R.drawable.iggheader));
			iggIcon.setMaxWidth(75);
			title.setPadding(105, 15, 0, 0);
		} else {
			title.setTextSize(15);
			iggIcon.setBackground(getResources().getDrawable(R.drawable.iggheader_small));
			iggIcon.setMaxWidth(100);
			title.setPadding(130, 15, 0, 0);
		}

		actionBar.setCustomView(customNav);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getSupportActionBar().setDisplayHomeAsUpEnabled(false);

		ieIDSearch = (EditText) findViewById(R.id.ieIDSearch);
		ieNameSearch = (EditText) findViewById(R.id.iENameSearch);
		ieListView = (ListView) findViewById(R.id.ieListViewId);
		searchBtn = (Button) findViewById(R.id.Search);
		allocateBtn = (Button) findViewById(R.id.AddToContractBtn);
		allocateTopImage = (ImageView) findViewById(R.id.workTopImageView);
		ieViewList = (ListView) findViewById(R.id.ieExistingListViewId);
		existingMemberTxt = (TextView) findViewById(R.id.existingMemberText);
		searchResultTxt = (TextView) findViewById(R.id.serachResult);
		updateBtn = (Button) findViewById(R.id.Update);
		uploadContractRel = (RelativeLayout) findViewById(R.id.uploadContractRel);
		// initializeLayouts must run before closeAllAccordians, which touches the fields it
		// assigns. closeAllAccordians also uses uploadContractRel and allocateTopImage, so their
		// findViewById calls above must come first. All sections start collapsed, and the
		// work-allocation section stays hidden unless activateWorkAllocation shows it.
		initializeLayouts();
		closeAllAccordians();
		allocateLinear.setVisibility(View.GONE);
		grdUtil = new GlobalRefDataUtil(this);
		contractTitleText = (TextView) findViewById(R.id.contractTitle);
		effectiveFromText = (TextView) findViewById(R.id.effectiveFrom);
		effectiveToText = (TextView) findViewById(R.id.effectiveTo);
		statusText = (TextView) findViewById(R.id.contStatus);

		contractTitle = (EditText) findViewById(R.id.contractTitleValue);
		effectiveFrom = (TextView) findViewById(R.id.effectiveFromInput);
		effectiveTo = (TextView) findViewById(R.id.effectiveToInput);

		contractStatus = (TextView) findViewById(R.id.contStatusEdittext);
		contractValueCalc = (TextView) findViewById(R.id.contractValueTVCalc);
		contractValCalcAssumptionTxt = (TextView) findViewById(R.id.contValTVAssumptionTxt);
		contractValPeriod = (TextView) findViewById(R.id.contractValueTVMonthly);

		moveToSigned = (Button) findViewById(R.id.moveToSigned);
		moveToSigned.setVisibility(View.GONE);
		// The sign-off area starts hidden. It is shown for signed, terminated or other non-draft
		// statuses, or once the user signs.
		contInfoRelSign.setVisibility(View.GONE);

		searchedByText = (TextView) findViewById(R.id.search);
		contractValueTextView = (TextView) findViewById(R.id.contractValueTextView);

		calenderFrom = (ImageView) findViewById(R.id.effeFromCalender);
		calenderTo = (ImageView) findViewById(R.id.effeToCalender);
		mainScrollView = (ScrollView) findViewById(R.id.contractScrollView);
		// Tablet margins come from string resources parsed as integers, so those resources must
		// hold plain digits or parseInt throws here.
		if (AppConstants.isTablet(getBaseContext())) {
			int vertical_margin = Integer.parseInt(getResources().getString(
					R.string.vertical_margin));
			int horizontal_margin = Integer.parseInt(getResources().getString(
					R.string.horizantal_margin));
			mainScrollView.setPadding(horizontal_margin, vertical_margin,
					horizontal_margin, vertical_margin);
		}
		TextView existCustomer1 = (TextView) findViewById(R.id.custDetail1);
		CustomUIDesign.setTextSize(new TextView[] { contractTitleText,
				effectiveToText, effectiveFromText, statusText, contractTitle,
				effectiveTo, effectiveFrom, existCustomer1,
				contractValueTextView, existingMemberTxt, ieNameSearch,
				ieIDSearch, searchedByText, searchResultTxt,
				contractValueCalc });
		if (!AppConstants.isTablet(getBaseContext())) {
			calenderFrom.setBackground(getResources().getDrawable(R.drawable.calender_xsmall));
			calenderTo.setBackground(getResources().getDrawable(R.drawable.calender_xsmall));
		}
		calenderFrom.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDatePickerDialogEfFro(arg0);
			}
		});
		calenderTo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showDatePickerDialogEfTo(arg0);
			}
		});
		// Send Email stays invisible unless a status branch below finds an email template
		// available for the tenant.
		personSpinner = (Spinner) findViewById(R.id.personListSpinner);
		mButtonSendEmail = (Button) findViewById(R.id.buttonSendEmail);
		mButtonSendEmail.setVisibility(View.INVISIBLE);
		// The signed checkbox is only made visible in template mode; the upload checkbox is always
		// visible.
		signedCheckBox = (CheckBox) findViewById(R.id.signedCheckBox);
		signedContractText = (TextView) findViewById(R.id.signedContractText);
		signedCheckBox.setVisibility(View.GONE);
		signedContractText.setVisibility(View.GONE);
		serverUploadChkBox = (CheckBox) findViewById(R.id.uploadContractChkBox);
		serverUploadText = (TextView) findViewById(R.id.uploadContractText);
		serverUploadChkBox.setVisibility(View.VISIBLE);
		serverUploadText.setVisibility(View.VISIBLE);

		// Both lists sit inside mainScrollView, so each needs the touch handling that keeps the
		// scroll view from taking their gestures.
		listViewOnTouch(ieListView);
		listViewOnTouch(ieViewList);

		mainScrollView.fullScroll(ScrollView.FOCUS_DOWN);
		setAccordianListeners();

		/** To upload contract to server */
		serverUploadChkBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the checkbox into uploadContractFlag, which is read when saving.
				boolean checked = ((CheckBox) v).isChecked();
				if (checked) {
					uploadContractFlag = true;
				} else {
					uploadContractFlag = false;
				}
			}

		});
		// Only reachable in template mode. Checking sets the label to Signed and adds a view with
		// id R.id.statusDate showing today's date; the signed dialog on save reads that view back
		// by id and parses it with dateFormat as the signing date. Unchecking looks the view up by
		// id and hides it.
		signedCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				boolean checked = ((CheckBox) v).isChecked();
				if (checked) {
					contractStatus.setText("Signed");
					contractStatus
							.setTextColor(getResources().getColor(R.color.igg_green_theme_color));
					moveToSigned.setVisibility(View.GONE);

					contInfoRelSign.setVisibility(View.VISIBLE);

					// The id and tag are how later code finds this date view again.
					TextView statusDate = new TextView(AddContract.this);
					statusDate.setId(R.id.statusDate);
					statusDate.setTag("statusDate");
					RelativeLayout.LayoutParams statusDateParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, 60);

					statusDateParams.setMargins(35, 0, 0, 0);
					statusDateParams.addRule(RelativeLayout.ALIGN_BASELINE,
							R.id.contStatusEdittext);
					statusDateParams.addRule(RelativeLayout.RIGHT_OF,
							R.id.contStatusEdittext);
					statusDateParams.addRule(RelativeLayout.LEFT_OF,
							R.id.moveToSigned);
					statusDate.setLayoutParams(statusDateParams);
					statusDate.setText(dateFormat.format(new Date()));
					statusDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
					contInfoRel.addView(statusDate, statusDateParams);
					serverUploadText.setVisibility(View.VISIBLE);
					serverUploadChkBox.setVisibility(View.VISIBLE);

				} else {
					contractStatus.setText("Draft");
					contractStatus
							.setTextColor(getResources().getColor(R.color.EditText));
					TextView statusDate = (TextView) findViewById(R.id.statusDate);
					statusDate.setVisibility(View.GONE);
					contInfoRelSign.setVisibility(View.GONE);
				}
			}
		});
		// The customer extra is required. Its contact persons become the candidate signers and
		// facilitators shown in the person spinner.
		customerDTO = (CustomerDTO) getIntent().getSerializableExtra(
				"customer");
		List<PersonDTO> contactPersons = new ArrayList<PersonDTO>();
		Log.e("-->@@SEZ", " " + customerDTO.getSez());
		for (CustomerContactPersonDTO cps : customerDTO
				.getCustomerContactPersonList()) {
			Log.e("-->@@person", cps.getPerson().getPersonProfile()
					.getFirstName());
			contactPersons.add(cps.getPerson());
		}

		List<ContractHandlerDTO> prevChList = new ArrayList<ContractHandlerDTO>();
		// Parties come from the Intent when the caller supplied them; otherwise they are loaded
		// from the local database for this customer.
		cps = (List<ContractPartyDTO>) getIntent().getSerializableExtra(
				"ContractParties");
		if (cps == null) {
			cps = contractDBOperations.getContractParties(customerDTO);
		}
		// Only the first party typed CONTRACT_ACTOR_TYPE.CUSTOMER supplies the previous handlers.
		// If there is none, prevChList stays empty and every contact person gets a new handler.
		if (cps != null)
			for (ContractPartyDTO cp : cps) {
				if (cp.getParty().getActorType().getDataCode()
						.equals("CONTRACT_ACTOR_TYPE.CUSTOMER")) {
					prevChList = cp.getContractHandlerList();
					break;
				}
			}

		// Merges previous handlers with current contact persons, one entry per person in contact
		// order. A handler is reused when its actor id is not "0" and equals the person profile
		// id, and its notes are refreshed to the person's first name. Otherwise a new handler is
		// built with ids 0, actor type PERSON and role FACILITATOR, taking its actor id from the
		// person's own id. Example: previous actor ids "12" and "0", profile ids 12 and 15 → the
		// "12" handler is kept and one new handler is made. Handlers of persons no longer listed
		// are dropped.
		List<ContractHandlerDTO> newChList = new ArrayList<ContractHandlerDTO>();
		for (PersonDTO pDTO : contactPersons) {
			Log.d("contact PErson", gson.toJson(pDTO));

			boolean containsFlag = false;
			for (ContractHandlerDTO prevChDTO : prevChList) {
				Log.e("-->@@chDtoId", prevChDTO.getHandler().getActorId());
				if (!prevChDTO.getHandler().getActorId().equals("0")
						&& prevChDTO
								.getHandler()
								.getActorId()
								.equals(String.valueOf(pDTO.getPersonProfile()
										.getId()))) {
					if (!prevChDTO.getHandler().getNotes()
							.equalsIgnoreCase(pDTO.getPersonProfile().getFirstName())) {
						Log.e("-->@@contactPerson", pDTO.getPersonProfile()
								.getFirstName());
						prevChDTO.getHandler().setNotes(
								pDTO.getPersonProfile().getFirstName());
					}
					newChList.add(prevChDTO);
					containsFlag = true;

					break;
				}
			}
			if (!containsFlag) {
				Log.d("contains flag ", "false");
				ContractHandlerDTO chDTO = new ContractHandlerDTO();
				chDTO.setId(0);
				ContractActorDTO actorDTO = new ContractActorDTO();
				actorDTO.setId(0);
				actorDTO.setActorId(pDTO.getId().toString());
				GlobalRefDataDTO actorType = new GlobalRefDataDTO();
				actorType.setDataCode("CONTRACT_ACTOR_TYPE.PERSON");
				actorDTO.setActorType(actorType);
				Log.e("-->@@contactPerson", pDTO.getPersonProfile()
						.getFirstName());
				actorDTO.setNotes(pDTO.getPersonProfile().getFirstName());
				chDTO.setHandler(actorDTO);
				GlobalRefDataDTO grDTO = new GlobalRefDataDTO();
				grDTO.setDataCode("CONTRACT_HANDLER_ROLE.FACILITATOR");
				chDTO.setHandlerRole(grDTO);
				newChList.add(chDTO);
			}

		}
		// Writes the merged list back onto the first customer party so that the update task sends
		// it.
		for (ContractPartyDTO cpDTO : cps) {
			Log.d("CPS", gson.toJson(cps));
			if (cpDTO.getParty().getActorType().getDataCode()
					.equals("CONTRACT_ACTOR_TYPE.CUSTOMER")) {
				cpDTO.setContractHandlerList(newChList);
				break;
			}
		}

		// The spinner shows one row per merged handler; later code selects the signer with
		// chAdapter.getPosition.
		chAdapter = new ContractHandlerAdapter(this, R.layout.spinner_item,
				newChList, contactPersons);
		chAdapter.setDropDownViewResource(R.layout.custom_spinner);
		personSpinner.setAdapter(chAdapter);

		// Template mode creates a new contract from a default template. Saving goes through
		// defaultContractOps, and the signed checkbox lets the user create the contract already
		// signed.
		if (getIntent().getExtras().containsKey("defaultContract")) {
			updateFlag = false;
			signedCheckBox.setVisibility(View.VISIBLE);
			signedContractText.setVisibility(View.VISIBLE);
			defaultContractOps = new DefaultContractOps(this);
			defaultContractTemplates = (DefaultContractTemplateEntity) getIntent()
					.getSerializableExtra("defaultContract");
			List defaultProductTermList = (List) getIntent()
					.getSerializableExtra("defaultProductTerm");
			List defaultContractTermList = (List) getIntent()
					.getSerializableExtra("defaultContractTerm");
			List productList = (List) getIntent()
					.getSerializableExtra("products");
			Log.d("-->@@products", productList.toString());
			defaultContractOps.displayDefaultContract(customerDTO,
					defaultContractTemplates, defaultProductTermList,
					defaultContractTermList, productList);
		} else {
			// updateFlag still holds its initial true here, so the record ids are always read in
			// this branch.
			if (updateFlag) {
				contractRecordId = getIntent().getStringExtra(
						"contractRecordId");
				contractVersionRecordId = getIntent().getStringExtra("contractVersionRecordId");
			}

			contractTitle.setText(getIntent().getStringExtra("contractName"));
			effectiveFrom.setText(getIntent().getStringExtra("contractEffFrom"));
			effectiveTo.setText(getIntent().getStringExtra("contractEffTo"));
			contractStatus.setText(getIntent().getStringExtra("contractStatus"));
			contractDTO = (ContractDTO) getIntent().getSerializableExtra("ContractObj");
			// A contract id of 0 is treated below as a contract with no server id. Such a contract
			// gets no Terminate button, and its members are looked up by local row id.
			Integer contractId = contractDTO.getId();
			cvDTO = (ContractVersionDTO) getIntent().getSerializableExtra("ContractVersionObj");
			
			if (cvDTO != null)
				Log.d("-->@@cvDTO", cvDTO.toString());

			// a is the text size for dynamically added labels, b is their top margin and
			// statusDateSize is the status date size; phones use smaller values.
			int a = Integer.parseInt(getResources().getString(R.string.textSizeforTab));
			int b = 20;
			int statusDateSize = 20;
			if (!AppConstants.isTablet(getBaseContext())) {
				a = Integer.parseInt(getResources().getString(R.string.textSizeforMob));
				b = 15;
			}

			if (!contractStatus.getText().equals("Draft")) {
				serverUploadChkBox.setVisibility(View.VISIBLE);
				serverUploadText.setVisibility(View.VISIBLE);
			}

			// A draft can be signed from here; the click handler of moveToSigned runs the signing
			// dialog while the label reads Draft.
			if (contractStatus.getText().equals("Draft")) {
				moveToSigned.setVisibility(View.VISIBLE);
				if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
					mButtonSendEmail.setVisibility(View.VISIBLE);
				}
			} else if (contractStatus.getText().equals("Signed")) {
				// A signed contract with a server id can be terminated; the same button is
				// relabelled "Terminate".
				if (contractId != 0) {
					moveToSigned.setVisibility(View.VISIBLE);
					moveToSigned.setText("Terminate");
				}
				contractStatus
						.setTextColor(getResources().getColor(R.color.igg_green_theme_color));
				if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
					mButtonSendEmail.setVisibility(View.VISIBLE);
				}

				contInfoRelSign.setVisibility(View.VISIBLE);

				ContractHandlerDTO chDTO = null;
				Date statusDDate = null;
				// The first sign-off entry supplies the signer selected in the spinner and the
				// date shown next to the status.
				if (cvDTO.getContractVersionSignOffList() != null
						&& (cvDTO.getContractVersionSignOffList().size() != 0)) {
					ContractVersionSignOffDTO csignOffDTO = cvDTO.getContractVersionSignOffList().get(0);
					chDTO = csignOffDTO.getContractHandler();

					int pos = chAdapter
							.getPosition(chDTO);
					personSpinner.setSelection(pos);

					statusDDate = csignOffDTO.getSignOffDate();
				}
				if (!AppConstants.isTablet(getBaseContext())) {
					statusDateSize = 15;
				}

				// Date view placed below the status. The terminate dialog later finds it by
				// R.id.statusDate and overwrites its text with today's date.
				TextView statusDate = new TextView(AddContract.this);
				statusDate.setId(R.id.statusDate);
				statusDate.setTag("statusDate");
				RelativeLayout.LayoutParams statusDateParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, 60);

				statusDateParams.setMargins(10, 0, 10, 0);
				statusDateParams.addRule(RelativeLayout.BELOW, R.id.contStatusEdittext);
				statusDateParams.addRule(RelativeLayout.LEFT_OF, R.id.moveToSigned);
				statusDate.setLayoutParams(statusDateParams);

				if (statusDDate != null) {
					statusDate.setText(dateFormat.format(statusDDate));
				}
				statusDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, statusDateSize);
				statusDate.setTextColor(getResources().getColor(R.color.EditText));
				contInfoRel.addView(statusDate, statusDateParams);

				Log.d("TenantName", BridgeCoreAPI.currentTenantName);
				// The member allocation section is shown only for signed contracts of three
				// specific tenant name or login values; for every other tenant it stays hidden.
				if (BridgeCoreAPI.currentTenantName
						.equalsIgnoreCase("swach")
						|| BridgeCoreAPI.currentTenantName
								.equalsIgnoreCase("swachplus")
						|| BridgeCoreAPI.currentTenantLogin
								.equalsIgnoreCase("smsmum")) {
					activateWorkAllocation(contractId);
				}
			} else if (contractStatus.getText().equals("Terminated")) {
				// Terminated contracts show read-only details (the termination date, the
				// terminating user and the remarks), laid out under the Send Email button.
				contractStatus
						.setTextColor(getResources().getColor(R.color.igg_red_theme_color));
				moveToSigned.setVisibility(View.GONE);

				contInfoRelSign.setVisibility(View.VISIBLE);

				if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
					mButtonSendEmail.setVisibility(View.VISIBLE);
				}

				if (!AppConstants.isTablet(getBaseContext())) {
					statusDateSize = 15;
				}

				// Expects the version to have at least one sign-off entry, since its first element
				// is read without a size check.
				ContractHandlerDTO chDTO = cvDTO
						.getContractVersionSignOffList().get(0)
						.getContractHandler();
				int pos = chAdapter
						.getPosition(chDTO);
				personSpinner.setSelection(pos);

				TextView statusDate = new TextView(AddContract.this);
				statusDate.setId(R.id.statusDate);
				statusDate.setTag("statusDate");
				RelativeLayout.LayoutParams statusDateParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, 60);

				statusDateParams.setMargins(10, 10, 0, 0);
				statusDateParams.addRule(RelativeLayout.BELOW, R.id.contStatusEdittext);
				statusDateParams.addRule(RelativeLayout.END_OF, R.id.contStatusEdittext);
				statusDate.setLayoutParams(statusDateParams);

				// A missing termination date leaves the date view empty.
				if (cvDTO.getTerminatedDate() != null)
					statusDate.setText(dateFormat.format(cvDTO.getTerminatedDate()));

				statusDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, statusDateSize);
				statusDate.setTextColor(getResources().getColor(R.color.EditText));

				contInfoRel.addView(statusDate, statusDateParams);

				TextView terminatedByLabelTV = new TextView(AddContract.this);
				terminatedByLabelTV.setId(R.id.terminatedByTV);
				terminatedByLabelTV.setTag("terminatedByTV");
				RelativeLayout.LayoutParams label = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				label.setMargins(0, b, 0, 0);
				label.addRule(RelativeLayout.BELOW, R.id.buttonSendEmail);
				terminatedByLabelTV.setLayoutParams(label);
				terminatedByLabelTV.setText("Terminated By");
				terminatedByLabelTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, a);
				terminatedByLabelTV.setTextColor(getResources().getColor(R.color.TextView));
				contInfoRel.addView(terminatedByLabelTV, label);

				TextView terminatedByTV = new TextView(AddContract.this);
				terminatedByTV.setId(R.id.terminatedBy);
				terminatedByTV.setTag("terminatedBy");
				RelativeLayout.LayoutParams terminatedBy = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

				terminatedBy.setMargins(10, 0, 0, 0);
				terminatedBy.addRule(RelativeLayout.ALIGN_BASELINE, terminatedByLabelTV.getId());
				terminatedBy.addRule(RelativeLayout.RIGHT_OF, terminatedByLabelTV.getId());
				terminatedByTV.setLayoutParams(terminatedBy);
				// The login must be non-empty because its first character is upper-cased; example:
				// "admin" is shown as "Admin".
				String terminatedBy1 = cvDTO.getTerminatedBy().getLogin();
				terminatedByTV.setText(Character.toUpperCase(terminatedBy1.charAt(0)) + terminatedBy1.substring(1));
				terminatedByTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, a);
				terminatedByTV.setTextColor(getResources().getColor(R.color.EditText));
				contInfoRel.addView(terminatedByTV, terminatedBy);

				TextView remarksByLabelTV = new TextView(AddContract.this);
				remarksByLabelTV.setId(R.id.terminatedRemTV);
				remarksByLabelTV.setTag("terminatedRemTV");
				RelativeLayout.LayoutParams remsks1 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				remsks1.setMargins(0, b, 0, 0);
				remsks1.addRule(RelativeLayout.BELOW, terminatedByLabelTV.getId());
				remarksByLabelTV.setLayoutParams(remsks1);
				remarksByLabelTV.setText("Remarks");
				remarksByLabelTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, a);
				remarksByLabelTV.setTextColor(getResources().getColor(R.color.TextView));
				contInfoRel.addView(remarksByLabelTV, remsks1);

				// Remarks for a loaded terminated contract use a plain TextView with id
				// R.id.terminatedRem. validateContractBasicDetail casts that id to EditText and
				// catches the ClassCastException, so the remarks check is passed over in this
				// case.
				TextView remarksTV = new TextView(AddContract.this);
				remarksTV.setId(R.id.terminatedRem);
				remarksTV.setTag("terminatedRem");
				RelativeLayout.LayoutParams remarks = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				remarks.setMargins(0, b, 0, 0);
				remarks.addRule(RelativeLayout.RIGHT_OF, remarksByLabelTV.getId());
				remarks.addRule(RelativeLayout.BELOW, terminatedByLabelTV.getId());
				remarks.addRule(RelativeLayout.ALIGN_START, terminatedByTV.getId());

				remarksTV.setLayoutParams(remarks);
				remarksTV.setSingleLine(false); // lets the field show multiple lines
				remarksTV.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				remarksTV.setLines(4);
				remarksTV.setVerticalScrollBarEnabled(true);
				remarksTV.setMovementMethod(new ScrollingMovementMethod());

				remarksTV.setText(cvDTO.getTerminationNotes());
				remarksTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, a);

				remarksTV.setTextColor(getResources().getColor(R.color.EditText));
				contInfoRel.addView(remarksTV, remarks);
			} else {
				contractStatus
						.setTextColor(getResources().getColor(R.color.igg_red_theme_color));
				moveToSigned.setVisibility(View.GONE);
				contInfoRelSign.setVisibility(View.VISIBLE);

				if (cvDTO.getContractVersionSignOffList() != null
						&& !cvDTO.getContractVersionSignOffList().isEmpty()) {
					ContractHandlerDTO chDTO = cvDTO
							.getContractVersionSignOffList().get(0)
							.getContractHandler();

					int pos = chAdapter
							.getPosition(chDTO);
					personSpinner.setSelection(pos);
				}
			}

			// Final copy of the label size for use inside the dialog listeners.
			final int size = a;
			// The button drives the state sequence Draft → Signed → Terminated. Each step asks for
			// confirmation and only changes the screen; the new state is stored when the user
			// saves.
			moveToSigned.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (contractStatus.getText().toString().equals("Draft")) {
						new AlertDialog.Builder(AddContract.this)
								.setTitle("Sign")
								.setMessage("Do you want to sign the contract?")
								.setIcon(
										android.R.drawable.ic_dialog_alert)
								.setPositiveButton(
										android.R.string.yes,
										new DialogInterface.OnClickListener() {
											// Signing adds a date view with id R.id.statusDate
											// holding today's date. UpdateContractAsyncTask reads
											// it as the sign-off date and takes the signer from
											// the spinner.
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												serverUploadChkBox.setVisibility(View.VISIBLE);
												serverUploadText.setVisibility(View.VISIBLE);
												contractStatus.setText("Signed");
												contractStatus
														.setTextColor(getResources().getColor(R.color.igg_green_theme_color));
												moveToSigned.setVisibility(View.GONE);

												contInfoRelSign.setVisibility(View.VISIBLE);

												TextView statusDate = new TextView(
														AddContract.this);
												statusDate.setId(R.id.statusDate);
												statusDate.setTag("statusDate");
												RelativeLayout.LayoutParams statusDateParams = new RelativeLayout.LayoutParams(
														RelativeLayout.LayoutParams.WRAP_CONTENT,
														60);

												statusDateParams.setMargins(35,
														0, 0, 0);
												statusDateParams
														.addRule(
																RelativeLayout.ALIGN_BASELINE,
																R.id.contStatusEdittext);
												statusDateParams
														.addRule(
																RelativeLayout.RIGHT_OF,
																R.id.contStatusEdittext);
												statusDateParams
														.addRule(
																RelativeLayout.LEFT_OF,
																R.id.moveToSigned);
												statusDateParams
														.addRule(
																RelativeLayout.BELOW,
																R.id.buttonSendEmail);
												statusDate
														.setLayoutParams(statusDateParams);
												statusDate
														.setText(dateFormat
																.format(new Date()));
												statusDate
														.setTextSize(
																TypedValue.COMPLEX_UNIT_SP,
																20);
												contInfoRel
														.addView(statusDate,
																statusDateParams);
											}
										})

								.setNegativeButton(
										android.R.string.no, null)
								.show();
					} else if (contractStatus.getText().toString()
							.equals("Signed")) {
						new AlertDialog.Builder(AddContract.this)
								.setTitle("Terminate")
								.setMessage(
										"Do you want to terminate the contract?")
								.setIcon(
										android.R.drawable.ic_dialog_alert)
								.setPositiveButton(
										android.R.string.yes,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												// Termination expects the status date view to exist
												// already. It is added either when a signed contract
												// is loaded or when the user signs in this session.
												serverUploadChkBox.setVisibility(View.VISIBLE);
												serverUploadText.setVisibility(View.VISIBLE);
												contractStatus.setText("Terminated");
												contractStatus
														.setTextColor(getResources().getColor(R.color.igg_red_theme_color));
												moveToSigned.setVisibility(View.GONE);
												contInfoRelSign.setVisibility(View.VISIBLE);

												TextView statusDate = (TextView) findViewById(R.id.statusDate);
												statusDate.setText(dateFormat
														.format(new Date()));

												// The label uses the id R.id.terminatedRemTV. Only
												// the EditText below carries R.id.terminatedRem,
												// which validation and the update task read.
												TextView terminatedByTV = new TextView(
														AddContract.this);
												terminatedByTV
														.setId(R.id.terminatedRemTV);
												terminatedByTV
														.setTag("terminatedRemTV");
												RelativeLayout.LayoutParams remsks = new RelativeLayout.LayoutParams(
														RelativeLayout.LayoutParams.WRAP_CONTENT,
														RelativeLayout.LayoutParams.WRAP_CONTENT);

												remsks.setMargins(0, 20, 0, 0);
												remsks.addRule(
														RelativeLayout.BELOW,
														R.id.buttonSendEmail);
												terminatedByTV
														.setLayoutParams(remsks);
												terminatedByTV
														.setText("Remarks");
												terminatedByTV
														.setTextSize(
																TypedValue.COMPLEX_UNIT_SP,
																size);
												contInfoRel.addView(
														terminatedByTV, remsks);

												// Editable remarks, capped at 250 characters.
												// Validation requires them to be non-empty before a
												// terminated contract is saved.
												EditText remarksTV = new EditText(
														AddContract.this);
												remarksTV.setId(R.id.terminatedRem);
												remarksTV.setTag("terminatedRem");
												RelativeLayout.LayoutParams remarks = new RelativeLayout.LayoutParams(
														RelativeLayout.LayoutParams.MATCH_PARENT,
														RelativeLayout.LayoutParams.WRAP_CONTENT);

												remarks.addRule(
														RelativeLayout.RIGHT_OF,
														terminatedByTV.getId());

												remarks.addRule(
														RelativeLayout.BELOW,
														R.id.contStatusEdittext);
												remarks.addRule(
														RelativeLayout.ALIGN_START,
														R.id.contStatusEdittext);
												remarksTV
														.setLayoutParams(remarks);
												// lets the field accept multiple lines
												remarksTV
														.setSingleLine(false);
												remarksTV
														.setInputType(InputType.TYPE_CLASS_TEXT
																| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
												remarksTV.setLines(4);
												remarksTV
														.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
																250) });
												remarksTV
														.setTextSize(
																TypedValue.COMPLEX_UNIT_SP,
																size);
												contInfoRel.addView(remarksTV,
														remarks);
											}
										}).setNegativeButton(android.R.string.no, null).show();
					}
				}
			});
			// Drafts show every contract product with its stored active state. Other stages show
			// only active products, all checked.
			if (contractStatus.getText().equals("Draft")) {
				displayTerms(contractId, cvDTO.getId());
			} else {
				displayProducts(contractId, cvDTO.getId());
			}
			// Non-draft statuses lock the product tree and the basic details.
			// disableEnableControls skips moveToSigned, so Terminate stays usable, and the email
			// button is re-enabled after the recursive pass.
			if (contractStatus.getText().equals("Signed")) {
				// disabling basic details and products section for signed
				// contract
				disableEnableControls(false, contTermsProductNameLinear);
				disableEnableControls(false, contInfoBasicRel);
				if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
					mButtonSendEmail.setEnabled(true);
				}
				// For Signed, Terminated and Expired a calculation starts here and another one
				// below, so the value area is filled for these read-only states too.
				CalculateQuotationTask calculQ = new CalculateQuotationTask(
						this);
				calculQ.execute();
			} else if (contractStatus.getText().equals("Terminated")) {
				disableEnableControls(false, contTermsProductNameLinear);
				disableEnableControls(false, contInfoBasicRel);
				// The remarks view is switched back on after the recursive disable.
				findViewById(R.id.terminatedRem).setEnabled(true);
				if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
					mButtonSendEmail.setEnabled(true);
				}
				CalculateQuotationTask calculQ = new CalculateQuotationTask(
						this);
				calculQ.execute();
			} else if (contractStatus.getText().equals("Expired")) {
				disableEnableControls(false, contTermsProductNameLinear);
				disableEnableControls(false, contInfoBasicRel);
				if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
					mButtonSendEmail.setEnabled(true);
				}
				CalculateQuotationTask calculQ = new CalculateQuotationTask(
						this);
				calculQ.execute();
			}
			/**
			 * Calculating quote value in order to save in db. it means the in
			 * "update" mode pressing "save" button will have to calculate quote
			 * value
			 */
			CalculateQuotationTask calculQ = new CalculateQuotationTask(this);
			// Runs for every status in update mode, so quotationTotalValue and the value labels
			// are filled before the user saves.
			calculQ.execute();
		}
	}

	/**
	 * Lets a ListView scroll inside mainScrollView. Down and move events tell the scroll view not
	 * to intercept. On up, interception is allowed again, and because the up event is consumed
	 * here the tapped row is clicked by hand.
	 */
	private void listViewOnTouch(final ListView list) {
		list.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// Disallow ScrollView to intercept touch events.
					mainScrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				case MotionEvent.ACTION_UP:
					// Allow ScrollView to intercept touch events.
					mainScrollView.requestDisallowInterceptTouchEvent(false);

					// Maps the touch point to an adapter position and then to a child index
					// relative to the first visible row; example: first visible 3, touched 5 →
					// child 2.
					int position = list.pointToPosition((int) event.getX(),
							(int) event.getY());
					if (position != ListView.INVALID_POSITION) {
						list.performItemClick(
								list.getChildAt(position
										- list.getFirstVisiblePosition()),
								position, list.getItemIdAtPosition(position));

					}
					return true;
				case MotionEvent.ACTION_MOVE:
					mainScrollView.requestDisallowInterceptTouchEvent(true);
					return false;
				}
				// Other actions, such as cancel, are consumed without re-enabling interception.
				return true;

			}
		});
	}

	private void setTextSize(TextView tv, int textSize) {
		tv.setTextSize(textSize);
	}

	/**
	 * Sets up member allocation for a signed contract. Existing members are listed with an Update
	 * button, searching by id or name lists matching members, and Allocate adds the selected ones.
	 * With a server id the result goes to a server work package; without one it is kept only in
	 * the IEForContract table.
	 */
	private void activateWorkAllocation(final Integer contractId) {

		allocateLinear.setVisibility(View.VISIBLE);
		ieListView.setVisibility(View.GONE);
		ieViewList.setVisibility(View.GONE);
		allocateBtn.setVisibility(View.GONE);
		existingMemberTxt.setVisibility(View.GONE);
		searchResultTxt.setVisibility(View.GONE);
		updateBtn.setVisibility(View.GONE);
		String query = null;
		// With a server id, rows are keyed by ContractID; otherwise by the local ContractRowID.
		if (contractId != 0) {
			query = "Select * from IEForContract where ContractID="
					+ contractId;
		} else {
			query = "Select * from IEForContract where ContractRowID="
					+ contractRecordId;
		}

		// getAllocatedIEs also refreshes ieIDS from the stored row, which the allocate button
		// relies on.
		ieEntityList = getAllocatedIEs(query);
		if (ieEntityList != null && ieEntityList.size() > 0) {
			ieViewList.setVisibility(View.VISIBLE);
			existingMemberTxt.setVisibility(View.VISIBLE);
			updateBtn.setVisibility(View.VISIBLE);

			Log.d("IELISt", gson.toJson(ieEntityList));
			ieViewAdapter = new IEViewAdapter(this, ieEntityList);
			ieViewList.setAdapter(ieViewAdapter);
		}

		// The two search fields are mutually exclusive: typing in one disables the other, and
		// emptying it enables the other again.
		ieIDSearch.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!ieIDSearch.getText().toString().isEmpty()) {
					ieNameSearch.setEnabled(false);
					ieNameSearch.setClickable(false);
					ieNameSearch.setBackgroundResource(R.color.Disabled);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				if (ieIDSearch.getText().toString().isEmpty()) {
					ieNameSearch.setEnabled(true);
					ieNameSearch.setClickable(true);
					ieNameSearch.setBackgroundResource(R.drawable.cust_edittext);
				}
			}
		});
		ieNameSearch.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!ieNameSearch.getText().toString().isEmpty()) {
					ieIDSearch.setEnabled(false);
					ieIDSearch.setClickable(false);
					ieIDSearch.setBackgroundResource(R.color.Disabled);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				if (ieNameSearch.getText().toString().isEmpty()) {
					ieIDSearch.setEnabled(true);
					ieIDSearch.setClickable(true);
					ieIDSearch.setBackgroundResource(R.drawable.cust_edittext);
				}
			}
		});
		// The query text and arguments live in the listener instance and are replaced on every
		// click.
		searchBtn.setOnClickListener(new OnClickListener() {
			String query = "";
			String[] queryArgs;
			IEEntity iedto;

			@Override
			public void onClick(View arg0) {
				boolean flagSearch = true;
				if (ieIDSearch.getText().toString().isEmpty()
						&& ieNameSearch.getText().toString().isEmpty()) {
					flagSearch = false;
					Toast.makeText(getApplicationContext(),
							"Enter the search criteria", Toast.LENGTH_SHORT)
							.show();

				} else {
					// An id search matches CompanyID exactly. A name search matches any MemberName
					// containing the text; example: "ra" becomes "%ra%". The id field wins if both
					// hold text.
					if (!ieIDSearch.getText().toString().isEmpty()) {
						query = "Select MemberName,CompanyID,IEID from Member where CompanyID=?";
						queryArgs = new String[] { ieIDSearch.getText().toString() };
					} else {
						query = "Select MemberName,CompanyID,IEID from Member where MemberName like ?";
						queryArgs = new String[] { "%" + ieNameSearch.getText().toString() + "%" };
					}
				}
				if (flagSearch) {
					Cursor cIE = DBConfig.sdbInitialSetUp.rawQuery(query, queryArgs);
					ieList = new ArrayList<IEEntity>();
					if (cIE.moveToFirst()) {
						cIE.moveToFirst();
						do {
							iedto = new IEEntity();
							// Members whose IEID is "0" are never listed, so a search that finds
							// only such rows reports "Members not found".
							if (!cIE.getString(cIE.getColumnIndex("IEID")).equals(
									"0")) {
								iedto.setIeID(cIE.getString(cIE
										.getColumnIndex("IEID")));

								iedto.setIeName(cIE.getString(cIE
										.getColumnIndex("MemberName")));
								ieList.add(iedto);
							}
							cIE.moveToNext();
						} while (cIE.isAfterLast() != true);
						if (ieList.size() == 0) {
							ieListView.setVisibility(View.GONE);
							allocateBtn.setVisibility(View.GONE);
							searchResultTxt.setVisibility(View.GONE);
							Toast.makeText(getApplicationContext(),
									"Members not found", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						ieListView.setVisibility(View.GONE);
						allocateBtn.setVisibility(View.GONE);
						searchResultTxt.setVisibility(View.GONE);
						Toast.makeText(getApplicationContext(),
								"Members not found", Toast.LENGTH_SHORT)
								.show();
					}
					// Only a non-empty result shows the list, the Allocate button and the result
					// heading; the adapter gets the fresh list each time.
					if (ieList != null && ieList.size() > 0) {
						ieListView.setVisibility(View.VISIBLE);
						allocateBtn.setVisibility(View.VISIBLE);
						searchResultTxt.setVisibility(View.VISIBLE);

						ieForContractAdapter = new IEForContractAdapter(AddContract.this, ieList);

						ieListView.setAdapter(ieForContractAdapter);
					}
				}
				// Hides the keyboard after every click, including the empty-criteria case.
				View view0 = getCurrentFocus();
				if (view0 != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view0.getWindowToken(), 0);
				}
			}
		});
		// Adds the selected search results that are not already allocated. New ids go into
		// allocateIEList, which only detects whether anything new was chosen, and into ieIDS,
		// which is what gets saved. Example: allocated [101], selected 101 and 205 →
		// allocateIEList [205], saved list [101, 205].
		allocateBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				List<BigDecimal> allocateList = new ArrayList<BigDecimal>();
				if (ieList != null && ieList.size() != 0) {
					// The adapter's list carries each row's selection flag.
					List<IEEntity> ieAllocationList = ieForContractAdapter.list;
					List<BigDecimal> allocateIEList = new ArrayList<BigDecimal>();
					List<String> ieListExisting = new ArrayList<String>(); // ids already allocated
					// ieEntityList holds the members currently shown as allocated; getAllocatedIEs
					// always returns a list, even an empty one.
					for (IEEntity iE2 : ieEntityList) {
						ieListExisting.add(iE2.getIeID());
					}
					for (int i = 0; i < ieAllocationList.size(); i++) {
						if (ieAllocationList.get(i).isSelected()
								&& !ieListExisting.contains(ieAllocationList
										.get(i).getIeID())) {
							allocateIEList.add(new BigDecimal(
									ieAllocationList.get(i).getIeID()));
							ieIDS.add(new BigDecimal(ieAllocationList.get(i)
									.getIeID()));
						}
					}
					// With a server id, the saved row is pushed as a work package and a sync is
					// triggered. Without one, the change stays local until the contract itself
					// reaches the server.
					if (allocateIEList.size() > 0) {
						ContentValues cvs = new ContentValues();
						cvs = saveIEForContractInDB(contractId, contractRecordId,
								ieIDS);

						if (contractId != 0) {
							try {
								createorUpdateWorkPackage(cvs);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							syncCalls.triggerManualSync(BridgeCoreAPI.account);
							Toast.makeText(AddContract.this,
									"Members are assigned to contract",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(AddContract.this,
									"Members assigned are saved in local database.",
									Toast.LENGTH_SHORT).show();
						}
						setUpNewSearch(contractId);

					} else {
						// Nothing new was selected. If ieIDS already holds ids, the user is told
						// the members are already added; otherwise the user is asked to select
						// one.
						if (allocateIEList.size() == 0 && ieIDS.size() > 0) {
							Toast.makeText(AddContract.this,
									"Members are already added to the Contract",
									Toast.LENGTH_SHORT).show();
							setUpNewSearch(contractId);
						} else {
							Toast.makeText(AddContract.this,
									"Select atleast one member from the list",
									Toast.LENGTH_SHORT).show();
						}
					}
				} else {
					Toast.makeText(AddContract.this, "There are no members",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Saves the ids held by the existing-members adapter at click time as the whole
		// allocation; an empty list is saved as "[]". The button is only shown after ieViewAdapter
		// has been created.
		updateBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				List<IEEntity> updateIEList = ieViewAdapter.list;
				List<BigDecimal> allocateIEList = new ArrayList<BigDecimal>();
				ContentValues cv1 = new ContentValues();
				if (updateIEList.size() == 0) {
					cv1 = saveIEForContractInDB(contractId, contractRecordId, allocateIEList);
				} else {
					for (IEEntity iE2 : updateIEList) {
						allocateIEList.add(new BigDecimal(iE2.getIeID()));
					}
					cv1 = saveIEForContractInDB(contractId, contractRecordId, allocateIEList);
				}
				// Only a contract with a server id pushes the change; otherwise the toast says it
				// is stored locally.
				if (contractId != 0) {
					try {
						createorUpdateWorkPackage(cv1);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					Toast.makeText(AddContract.this,
							"Members updated successfully", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(AddContract.this,
							"Members updated are saved in local database",
							Toast.LENGTH_SHORT).show();
				}
				setUpNewSearch(contractId);
			}
		});
	}

	/**
	 * set UP for search and display of searched ieid
	 * 
	 * @param contractId
	 */
	private void setUpNewSearch(int contractId) {

		ieListView.setVisibility(View.GONE);
		allocateBtn.setVisibility(View.GONE);
		searchResultTxt.setVisibility(View.GONE);
		ieIDSearch.setEnabled(true);
		ieNameSearch.setEnabled(true);
		ieIDSearch.setText("");
		ieNameSearch.setText("");
		String query = null;
		// Reloads the allocated members after a save so the list reflects the stored row. When
		// none remain, the previously shown list and buttons keep their state.
		ieEntityList = new ArrayList<IEEntity>();
		if (contractId != 0) {
			query = "Select * from IEForContract where ContractID="
					+ contractId;
		} else {
			query = "Select * from IEForContract where ContractRowID="
					+ contractRecordId;
		}

		ieEntityList = getAllocatedIEs(query);
		if (ieEntityList != null && ieEntityList.size() > 0) {
			ieViewList.setVisibility(View.VISIBLE);
			existingMemberTxt.setVisibility(View.VISIBLE);
			updateBtn.setVisibility(View.VISIBLE);
			Log.d("IELISt", gson.toJson(ieEntityList));
			ieViewAdapter = new IEViewAdapter(this, ieEntityList);
			ieViewList.setAdapter(ieViewAdapter);
		}
	}

	/**
	 * Fetches the members allocated to a contract.
	 * 
	 * @param query
	 *            query on the IEForContract table
	 * @return ieEntitylist
	 */
	private List<IEEntity> getAllocatedIEs(String query) {
		// Runs two queries. The first IEForContract row's IEList JSON gives the member ids, which
		// also overwrite ieIDS; those ids then select names from Member. Returns an empty list
		// when no row exists or its id list is empty.
		List<IEEntity> ieEntityList = new ArrayList<IEEntity>(); 
		// get the existing allocated ies from db
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery(query, null);
		String ieIDFilter = "";
		if (c.moveToFirst()) {
			c.moveToFirst();
			ieIDS = gson.fromJson(
					c.getString(c.getColumnIndex("IEList")),
					new TypeToken<List<BigDecimal>>() {
					}.getType());
			for (BigDecimal ieID : ieIDS) {
				// Example: ids [101, 205] build "IEID = '101' OR IEID = '205' OR ". Cutting at the
				// last 'O' leaves "IEID = '101' OR IEID = '205' ".
				ieIDFilter += "IEID = '" + ieID + "' OR ";
			}
		}
		if (!ieIDFilter.equals("")) {
			query = "Select MemberName,IEID from Member where " + ieIDFilter.substring(0, ieIDFilter.lastIndexOf("O"));
			c = DBConfig.sdbInitialSetUp.rawQuery(query, null);
			if (c.moveToFirst()) {
				c.moveToFirst();
				do {
					IEEntity iedto = new IEEntity();
					iedto.setIeName(c.getString(c.getColumnIndex("MemberName")));
					iedto.setIeID(c.getString(c.getColumnIndex("IEID")));
					ieEntityList.add(iedto);
					c.moveToNext();
				} while (c.isAfterLast() != true);
			}
		}
		return ieEntityList;
	}

	/**
	 * Stores the member list for a contract in IEForContract and returns the values it wrote plus
	 * two extra keys: the creation or update date string, and CreateFlag.
	 * createorUpdateWorkPackage needs both to choose between creating and updating the work
	 * package.
	 */
	private ContentValues saveIEForContractInDB(Integer contractId,
			String contractRecordId, List<BigDecimal> allocateIEList) {
		ContentValues cvs = new ContentValues();
		cvs.put("ContractID", contractId);
		cvs.put("ContractRowID", contractRecordId);
		cvs.put("CreateStatus", false);
		cvs.put("IEList", gson.toJson(allocateIEList));
		// Holds a customer id and is stored under CustomerID.
		int contID = 0;
		SharedPreferences mSharedPreference = getSharedPreferences(
				"preferName", Context.MODE_PRIVATE);
		List<String> changedIdentifierList = new ArrayList<String>();
		Gson gson1 = new Gson();
		// Getting identifiers of customers created/updated
		String json2 = mSharedPreference.getString(
				"ChangedCustomerIdentifiers", null);
		// Identifiers of customers created or changed on the device are kept as a JSON list in the
		// "ChangedCustomerIdentifiers" preference.
		if (json2 != null && !json2.equalsIgnoreCase("")) {
			changedIdentifierList = gson1.fromJson(json2, List.class);
			changedIdentifierList.size();
		}

		boolean isMember = true;
		if (customerDTO.getIdentifier() != null
		&& changedIdentifierList.contains(customerDTO.getIdentifier())) {
		isMember = false;// If customer is created/updated locally the customer is not a member
		}
		// A non-zero id of a customer not changed locally is used as is; otherwise the id is
		// looked up in the customer table by identifier. Example: id 42 with identifier absent
		// from the list → 42; identifier present → the CustomerID stored for it locally.
		if (customerDTO.getId() != 0 && isMember) {
			// It means that the customer is not newly created and the customer is a member
			// It means customerId field contains id fetched from server and ready to use
			contID = customerDTO.getId();
		} else {
			// It means that the customer is newly created and not yet synchronized. So
			// customerId field does
			// not contains id fetched from server. Id will be obtained by using Identifier
			// field
			String query = "Select CustomerID from customer where Identifier = '"
					+ customerDTO.getIdentifier() + "'";
			Cursor c = DBConfig.sdbInitialSetUp.rawQuery(query, null);
			if (c != null) {
				// Reads the first matching row; the identifier is expected to exist in the
				// customer table.
				c.moveToFirst();
				contID = c.getInt(c.getColumnIndex("CustomerID"));
			}
		}
		cvs.put("CustomerID", contID);
		Date date = new Date();
		// Uses dd/MM/yyyy, unlike the screen's dd-MM-yyyy. createorUpdateWorkPackage and
		// getWorkAllocationDTO parse with this same pattern.
		SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM/yyyy");
		String selectedDateStr = sdfs.format(date.getTime());

		// Upsert keyed on ContractID. When no row is updated, a row is inserted and then updated
		// again to add createdDateTime; otherwise updatedDateTime is written. CreateStatus is
		// reset to false each time.
		int rowsUpdated = DBConfig.sdbInitialSetUp.update("IEForContract", cvs,
				"ContractID=" + contractId, null);
		if (rowsUpdated == 0) {
			DBConfig.sdbInitialSetUp.insert("IEForContract", null, cvs);
			cvs.put("createdDateTime", selectedDateStr);
			rowsUpdated = DBConfig.sdbInitialSetUp.update("IEForContract", cvs,
					"ContractID=" + contractId, null);
			// CreateFlag is put after the last write, so it is never stored and travels only in
			// the returned values; both branches set it.
			cvs.put("CreateFlag", true);
		} else {
			cvs.put("updatedDateTime", selectedDateStr);
			rowsUpdated = DBConfig.sdbInitialSetUp.update("IEForContract", cvs,
					"ContractID=" + contractId, null);
			cvs.put("CreateFlag", false);
		}

		return cvs;

	}

	// WORK ALLOCATION CODING
	private void createorUpdateWorkPackage(ContentValues cvs)
			throws ParseException {

		// Sends the allocation saved by saveIEForContractInDB to the server. CreateFlag true
		// queues a create operation carrying the created date, and false queues an update
		// operation; afterwards the row's CreateStatus is set true and a sync is triggered. The
		// date strings are parsed with dd/MM/yyyy, the pattern they were written with, and a
		// ParseException goes to the caller.
		CustomWorkAllocationDTO cwaDTO = new CustomWorkAllocationDTO();
		cwaDTO.setContractId(cvs.getAsInteger("ContractID"));
		cwaDTO.setCustomerId(cvs.getAsInteger("CustomerID"));
		String json = cvs.getAsString("IEList");
		cwaDTO.setIeList(gson.fromJson(json, new TypeToken<List<BigDecimal>>(){}.getType()));
		if (cvs.getAsBoolean("CreateFlag")) {
			Date date;
			String dtTime = cvs.getAsString("createdDateTime");
			date = new SimpleDateFormat("dd/MM/yyyy").parse(dtTime);
			cwaDTO.setdNAppCreatedDatetime(date);
			Log.d("work DTO", gson.toJson(cwaDTO));
			Operation operation = CustomContractAPI
					.allocateWork(cwaDTO);
			operation.setMessage(GsonFactory.getGson().toJson(cwaDTO));
			operation.setMetaJson("" + date);
			BridgeCoreAPI.coreAPI.doo(operation);
		} else {

			String dtTime = cvs.getAsString("updatedDateTime");
			cwaDTO.setdNAppUpdatedDatetime(new SimpleDateFormat("dd/MM/yyyy")
					.parse(dtTime));

			Log.d("work DTO", gson.toJson(cwaDTO));
			Operation<List<DistributionNodeDTO>> operation = CustomContractAPI
					.updateAllocatedWork(cwaDTO);
			// Builds a new operation typed for CustomWorkAllocationDTO, copying identifier, method
			// and URL from updateAllocatedWork, so the DTO itself can be its message.
			Operation<CustomWorkAllocationDTO> operation2 = new Operation<CustomWorkAllocationDTO>(
					CustomWorkAllocationDTO.class);
			operation2.setOperationIdentifier(operation
					.getOperationIdentifier());
			operation2.setMessage(cwaDTO);
			operation2.setIsListMessage(false);
			operation2.setEvaluated(false);
			operation2.setMethod(operation.getMethod());
			operation2.setUrl(operation.getUrl());
			BridgeCoreAPI.coreAPI.doo(operation2);
		}
		// CreateStatus true marks the row as sent; getWorkAllocationDTO reads "0" as not yet
		// created.
		ContentValues statusValues = new ContentValues();
		statusValues.put("CreateStatus", true);

		DBConfig.sdbInitialSetUp.update("IEForContract", statusValues,
				"ContractID=" + cvs.getAsInteger("ContractID"), null);
		syncCalls.triggerManualSync(BridgeCoreAPI.account);
	}

	/**
	 * Builds the draft product tree: one row per contract product in extra order, plus a last
	 * "General Terms" row. A product checkbox starts with the product's active state, and the
	 * general row starts checked. displayProductTerms adds each row's terms, with null keys for
	 * the general row.
	 */
	private void displayTerms(Integer contractId, Integer contractVersionId) {
		cprDTOs = (List<ContractProductDTO>) getIntent().getSerializableExtra(
				"ContractProducts");
		List<ProductEntity> prodList = new ArrayList<ProductEntity>();
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery("select * from product", null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					ProductEntity product = new ProductEntity();
					product.setProductId(c.getInt(c
							.getColumnIndex("productId")));
					product.setProductName(c.getString(c
							.getColumnIndex("productName")));
					product.setProductSKUId(c.getInt(c
							.getColumnIndex("productSKUId")));
					product.setProductSKUName(c.getString(c
							.getColumnIndex("productSKUName")));
					product.setProductCode(c.getString(c
							.getColumnIndex("productCode")));
					prodList.add(product);
				} while (c.moveToNext());
			}
			c.close();
		}
		products = prodList;
		// Runs size + 1 times; j == cprDTOs.size() is the general-terms row. Example: 2 products →
		// product rows 0 and 1, general row 2.
		for (int j = 0; j < cprDTOs.size() + 1; j++) {
			if (contractStatus.getText().toString().equals("Draft")) {

				final LinearLayout productOuterLLFinal = new LinearLayout(this);
				LinearLayout.LayoutParams layoutParamsLLProductName = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				productOuterLLFinal.setLayoutParams(layoutParamsLLProductName);
				productOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
				// Row tags are index + name, for example "0productOuterLL", "0productCheckbox" and
				// "0productNameTV". validateContractTerms, CalculateQuotationTask and
				// UpdateContractAsyncTask find widgets by exactly these strings.
				productOuterLLFinal.setTag(j + "productOuterLL");
				contTermsProductNameLinear.addView(productOuterLLFinal);

				final LinearLayout productLL = new LinearLayout(this);
				LinearLayout.LayoutParams layoutParamsLLProductNameOfCheckboxAndServices = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				productLL.setLayoutParams(layoutParamsLLProductNameOfCheckboxAndServices);
				productLL.setOrientation(LinearLayout.HORIZONTAL);
				productLL.setTag(j + "productLL");
				productOuterLLFinal.addView(productLL);

				CheckBox contProdCheckBox = new CheckBox(this);
				LinearLayout.LayoutParams layoutParamsProductCheckBoxNames = new LinearLayout.LayoutParams(
						50, 50);
				layoutParamsProductCheckBoxNames.setMargins(0, 18, 0, 0);
				contProdCheckBox.setLayoutParams(layoutParamsProductCheckBoxNames);
				contProdCheckBox.setTag(j + "productCheckbox");
				if (cprDTOs.size() > j) {
					if (cprDTOs.get(j).getIsActive().equals(true)) {
						contProdCheckBox.setChecked(true);
					} else {
						contProdCheckBox.setChecked(false);
					}
				} else {
					contProdCheckBox.setChecked(true);
				}
				contProdCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.chck_box));
				// Term checkboxes find this product checkbox by its content description, not its
				// tag, through findViewsWithText. That call matches descriptions as
				// case-insensitive substrings, and none of the description strings used here
				// contains another.
				contProdCheckBox.setContentDescription("productCheckbox");
				productLL.addView(contProdCheckBox);

				// Checking or unchecking a product applies the same state to every term checkbox
				// in its first productTermBigOuterLL container.
				contProdCheckBox.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean checked = ((CheckBox) v).isChecked();
						ArrayList<View> productTermBigOuterLLList = new ArrayList<View>();
						productOuterLLFinal.findViewsWithText(
								productTermBigOuterLLList,
								"productTermBigOuterLL",
								View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

						ArrayList<View> productTermCheckBoxList = new ArrayList<View>();
						productTermBigOuterLLList
								.get(0)
								.findViewsWithText(
										productTermCheckBoxList,
										"productTermCheckbox",
										View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
						for (View productTermCheckBoxTemp : productTermCheckBoxList) {
							((CheckBox) productTermCheckBoxTemp)
									.setChecked(checked);
						}
					}
				});

				TextView contractProductNameText = new TextView(this);
				LinearLayout.LayoutParams layoutParamsContractName = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsContractName.setMargins(5, 20, 0, 0);
				contractProductNameText.setLayoutParams(layoutParamsContractName);
				contractProductNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						textSize);
				contractProductNameText.setTextColor(getResources().getColor(R.color.TextView));
				contractProductNameText.setTag(j + "productNameTV");

				// The label is the SKU name of the first product whose SKU id equals the contract
				// product's SKU id; if none matches, the label stays empty.
				if (j != cprDTOs.size()) {
					for (ProductEntity product : products) {
						if (cprDTOs.size() > j
								&& cprDTOs
										.get(j)
										.getProductSKU()
										.getId()
										.equals(product
												.getProductSKUId())) {

							contractProductNameText.setText(product
									.getProductSKUName());
							break;
						}
					}
					productLL.addView(contractProductNameText);
					if (cprDTOs.size() > j)
						displayProductTerms(j, productOuterLLFinal, contractId,
								contractVersionId, products.get(j)
										.getProductSKUId(), cprDTOs.get(j)
										.getId());
				} else {
					// The general row is labelled "General Terms", and validateContractTerms
					// recognises it by that exact text.
					contractProductNameText.setText("General Terms");
					productLL.addView(contractProductNameText);
					displayProductTerms(
							j,
							productOuterLLFinal,
							contractId,
							contractVersionId,
							null, // productSKUID
							null); // contProdId
				}
			}
		}
	}

	/**
	 * Builds the product tree for non-draft versions: only active contract products, each checked,
	 * plus a last General Terms row. It uses the same widget tags and term rendering as
	 * displayTerms.
	 */
	public void displayProducts(Integer contractId, Integer contractVersionId) {
		List<ContractProductDTO> activeServiceList = new ArrayList<ContractProductDTO>();
		cprDTOs = (List<ContractProductDTO>) getIntent().getSerializableExtra("ContractProducts");
		// Sorting cprDTOs in place by id, with nulls first, means every later rebuild of the
		// active list from cprDTOs keeps this row order.
		Collections.sort(cprDTOs, new Comparator<ContractProductDTO>() {
			@Override
			public int compare(ContractProductDTO lhs, ContractProductDTO rhs) {
				return compareFn(lhs.getId(), rhs.getId());
			}
		});

		for (ContractProductDTO cpDTO : cprDTOs) {
			if (cpDTO.getIsActive().equals(true)) {
				activeServiceList.add(cpDTO);
			}
		}
		List<ProductEntity> prodList = new ArrayList<ProductEntity>();
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery("select * from product", null);
		if (c != null) {
			if (c.moveToFirst()) {
				do {
					ProductEntity product = new ProductEntity();
					product.setProductId(c.getInt(c
							.getColumnIndex("productId")));
					product.setProductName(c.getString(c
							.getColumnIndex("productName")));
					product.setProductSKUId(c.getInt(c
							.getColumnIndex("productSKUId")));
					product.setProductSKUName(c.getString(c
							.getColumnIndex("productSKUName")));
					product.setProductCode(c.getString(c
							.getColumnIndex("productCode")));
					prodList.add(product);
				} while (c.moveToNext());
			}
			c.close();
		}
		products = prodList;

		// Example: 3 products of which 2 are active → product rows 0 and 1, general row 2.
		for (int i = 0; i < activeServiceList.size() + 1; i++) {
			final LinearLayout productOuterLLFinal = new LinearLayout(this);
			LinearLayout.LayoutParams layoutParamsLLProductName = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			productOuterLLFinal.setLayoutParams(layoutParamsLLProductName);
			productOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
			productOuterLLFinal.setTag(i + "productOuterLL");
			contTermsProductNameLinear.addView(productOuterLLFinal);

			final LinearLayout productLL = new LinearLayout(this);
			LinearLayout.LayoutParams layoutParamsLLProductNameOfCheckboxAndServices = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			productLL.setLayoutParams(layoutParamsLLProductNameOfCheckboxAndServices);
			productLL.setOrientation(LinearLayout.HORIZONTAL);
			productLL.setTag(i + "productLL");
			productOuterLLFinal.addView(productLL);

			CheckBox contProdCheckBox = new CheckBox(this);
			LinearLayout.LayoutParams layoutParamsProductCheckBoxNames = new LinearLayout.LayoutParams(
					50, 50);
			layoutParamsProductCheckBoxNames.setMargins(0, 18, 0, 0);
			contProdCheckBox.setLayoutParams(layoutParamsProductCheckBoxNames);
			contProdCheckBox.setTag(i + "productCheckbox");
			contProdCheckBox.setChecked(true);
			contProdCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.chck_box));
			contProdCheckBox.setContentDescription("productCheckbox");
			productLL.addView(contProdCheckBox);

			contProdCheckBox.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					boolean checked = ((CheckBox) v).isChecked();
					ArrayList<View> productTermBigOuterLLList = new ArrayList<View>();
					productOuterLLFinal.findViewsWithText(
							productTermBigOuterLLList, "productTermBigOuterLL",
							View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

					ArrayList<View> productTermCheckBoxList = new ArrayList<View>();
					productTermBigOuterLLList
							.get(0)
							.findViewsWithText(productTermCheckBoxList,
									"productTermCheckbox",
									View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
					for (View productTermCheckBoxTemp : productTermCheckBoxList) {
						((CheckBox) productTermCheckBoxTemp).setChecked(checked);
					}
				}
			});

			TextView contractProductNameText = new TextView(this);
			LinearLayout.LayoutParams layoutParamsContractName = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsContractName.setMargins(5, 20, 0, 0);
			contractProductNameText.setLayoutParams(layoutParamsContractName);
			contractProductNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
					textSize);
			contractProductNameText.setTextColor(getResources().getColor(R.color.TextView));
			contractProductNameText.setTag(i + "productNameTV");

			if (i != activeServiceList.size()) {
				for (ProductEntity product : products) {
					if (activeServiceList
							.get(i)
							.getProductSKU()
							.getId()
							.equals(product
									.getProductSKUId())) {
						contractProductNameText.setText(product
								.getProductSKUName());
						break;
					}
				}
				productLL.addView(contractProductNameText);
				displayProductTerms(
						i,
						productOuterLLFinal,
						contractId,
						contractVersionId,
						activeServiceList.get(i).getProductSKU().getId(),
						activeServiceList.get(i)
								.getId());
			} else {
				contractProductNameText.setText("General Terms");
				productLL.addView(contractProductNameText);
				displayProductTerms(
						i,
						productOuterLLFinal,
						contractId,
						contractVersionId,
						null, // productSKUID
						null); // contProdId
			}
		}

	}

	/**
	 * Adds the term rows of one product row under productLL. Terms come from the "ProductTerms"
	 * map under contProdId (null for general terms) and are sorted in place by sequence. Draft
	 * versions show every term with its stored active state; other versions show only active
	 * terms, checked.
	 */
	public void displayProductTerms(Integer i, LinearLayout productLL,
			Integer contractId, Integer contractVersionId, Integer productId,
			Integer contProdId) {
		List<ContractTermDTO> activeTermList = new ArrayList<ContractTermDTO>();
		// The field is replaced from the Intent on every call; later passes read it with the same
		// keys.
		contractProductTermMap = (Map<Integer, Object>) getIntent()
				.getSerializableExtra("ProductTerms");
		List<ContractTermDTO> contractTermList = (List<ContractTermDTO>) contractProductTermMap
				.get(contProdId);
		Collections.sort(contractTermList, new Comparator<ContractTermDTO>() {
			@Override
			public int compare(ContractTermDTO lhs, ContractTermDTO rhs) {
				return compareFn(lhs.getSequence(), rhs.getSequence());
			}
		});
		// Stage DRAFT keeps all terms, including inactive ones, so the user can switch them on.
		if (cvDTO.getStage().getDataCode().equals("CONTRACT_VERSION_STAGE.DRAFT")) {
			activeTermList = contractTermList;
		} else {
			for (ContractTermDTO cpDTO : contractTermList) {
				if (cpDTO.getIsActive().equals(true)) {
					Log.d("Contract Term DTO", gson.toJson(cpDTO));
					activeTermList.add(cpDTO);
				}
			}
		}

		int textSize1 = 18;
		if (AppConstants.isTablet(getBaseContext())) {
			textSize1 = 25;
		}

		final LinearLayout productTermBigOuterLLFinal = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParamsLLProductTermBigOuter = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		productTermBigOuterLLFinal
				.setLayoutParams(layoutParamsLLProductTermBigOuter);
		productTermBigOuterLLFinal.setOrientation(LinearLayout.VERTICAL);
		productTermBigOuterLLFinal.setTag(i + "productTermBigOuterLL");
		// This container's tag, index + "productTermBigOuterLL", is how later passes reach a
		// product's terms; its content description lets the product checkbox find it.
		productTermBigOuterLLFinal.setContentDescription("productTermBigOuterLL");
		productLL.addView(productTermBigOuterLLFinal);

		// Term rows use the term index k in their tags, for example "2productTermCheckbox". These
		// tags are unique within one product container, which is where readers search.
		for (int k = 0; k < activeTermList.size(); k++) {
			if (cvDTO.getStage().getDataCode().equals("CONTRACT_VERSION_STAGE.DRAFT")) {
				isContractInDraft = true;
				final LinearLayout productTermOuterLL = new LinearLayout(this);
				LinearLayout.LayoutParams layoutParamsLLProductTermOuter = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				productTermOuterLL
						.setLayoutParams(layoutParamsLLProductTermOuter);
				productTermOuterLL.setOrientation(LinearLayout.VERTICAL);
				productTermOuterLL.setTag(k + "productTermOuterLL");
				productTermBigOuterLLFinal.addView(productTermOuterLL);

				LinearLayout productTermLL = new LinearLayout(this);
				LinearLayout.LayoutParams layoutParamsLLProductTerm = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				productTermLL.setLayoutParams(layoutParamsLLProductTerm);
				productTermLL.setOrientation(LinearLayout.HORIZONTAL);
				productTermLL.setTag(k + "productTermLL");
				productTermOuterLL.addView(productTermLL);

				CheckBox productTermCheckBox = new CheckBox(this);
				LinearLayout.LayoutParams layoutParamsProductTermCheckBoxNames = new LinearLayout.LayoutParams(
						50, 50);
				layoutParamsProductTermCheckBoxNames.setMargins(30, 10, 0, 0);
				productTermCheckBox
						.setLayoutParams(layoutParamsProductTermCheckBoxNames);
				productTermCheckBox.setTag(k + "productTermCheckbox");

				if (activeTermList.get(k).getIsActive().equals(true)) {
					productTermCheckBox.setChecked(true);
				} else {
					productTermCheckBox.setChecked(false);
				}
				productTermCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.chck_box));
				productTermCheckBox.setContentDescription("productTermCheckbox");
				productTermLL.addView(productTermCheckBox);
				productTermCheckBox.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean checked = ((CheckBox) v).isChecked();
						// Unchecking the last checked term of a product unchecks the product, and
						// checking any term checks the product. Example: three terms with one left
						// checked → unchecking it also unchecks the product.
						if (checked == false) {

							ArrayList<View> productTermCheckBoxes = new ArrayList<View>();
							productTermBigOuterLLFinal
									.findViewsWithText(
											productTermCheckBoxes,
											"productTermCheckbox",
											View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

							boolean allUnchecked = true;
							for (View productTermCheckBox : productTermCheckBoxes) {
								if (((CheckBox) productTermCheckBox)
										.isChecked()) {
									allUnchecked = false;
									break;
								}
							}

							if (allUnchecked) {
								// The container's parent is the product's outer row, whose first
								// "productCheckbox" match is the product checkbox.
								LinearLayout productOuterLL = (LinearLayout) productTermBigOuterLLFinal
										.getParent();
								ArrayList<View> productCheckBoxList = new ArrayList<View>();
								productOuterLL
										.findViewsWithText(
												productCheckBoxList,
												"productCheckbox",
												View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
								((CheckBox) productCheckBoxList.get(0))
										.setChecked(checked);
							}
						} else {
							LinearLayout productOuterLL = (LinearLayout) productTermBigOuterLLFinal
									.getParent();
							ArrayList<View> productCheckBoxList = new ArrayList<View>();
							productOuterLL
									.findViewsWithText(
											productCheckBoxList,
											"productCheckbox",
											View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
							((CheckBox) productCheckBoxList.get(0))
									.setChecked(checked);
						}
					}
				});

				TextView productTermNameText = new TextView(this);
				LinearLayout.LayoutParams layoutParamsProductTermName = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsProductTermName.setMargins(5, 10, 0, 0);
				productTermNameText
						.setLayoutParams(layoutParamsProductTermName);
				productTermNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
						textSize1);
				productTermNameText.setTextColor(getResources().getColor(R.color.TextView));
				productTermNameText.setTag(k + "productTermNameTV");
				// Shows the first entry of the term's name list.
				String text = activeTermList.get(k).getName().get(0).getText();
				productTermNameText.setText(text);

				productTermLL.addView(productTermNameText);
				// display contract term attributes
				displayProductTermAttributes(k, productTermOuterLL,
						activeTermList.get(k));
			} else {
				// activeTermList already holds only active terms here, so every term passes the
				// check below and is shown checked.
				isContractInDraft = false;
				Log.d("-->@@status", activeTermList.get(k).getIsActive() + "");
				Log.d("-->@@status123",
						activeTermList.get(k).getContractTermAttributeList()
								+ "");
				if (activeTermList.get(k).getIsActive().equals(true)) {
					final LinearLayout productTermOuterLL = new LinearLayout(this);
					LinearLayout.LayoutParams layoutParamsLLProductTermOuter = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					productTermOuterLL
							.setLayoutParams(layoutParamsLLProductTermOuter);
					productTermOuterLL.setOrientation(LinearLayout.VERTICAL);
					productTermOuterLL.setTag(k + "productTermOuterLL");
					productTermBigOuterLLFinal.addView(productTermOuterLL);

					LinearLayout productTermLL = new LinearLayout(this);
					LinearLayout.LayoutParams layoutParamsLLProductTerm = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					productTermLL.setLayoutParams(layoutParamsLLProductTerm);
					productTermLL.setOrientation(LinearLayout.HORIZONTAL);
					productTermLL.setTag(k + "productTermLL");
					productTermOuterLL.addView(productTermLL);

					CheckBox productTermCheckBox = new CheckBox(this);
					LinearLayout.LayoutParams layoutParamsProductTermCheckBoxNames = new LinearLayout.LayoutParams(
							50, 50);
					layoutParamsProductTermCheckBoxNames.setMargins(30, 10, 0,
							0);
					productTermCheckBox
							.setLayoutParams(layoutParamsProductTermCheckBoxNames);
					productTermCheckBox.setTag(k + "productTermCheckbox");

					productTermCheckBox.setChecked(true);
					productTermCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.chck_box));
					productTermCheckBox.setContentDescription("productTermCheckbox");
					productTermLL.addView(productTermCheckBox);
					productTermCheckBox.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							boolean checked = ((CheckBox) v).isChecked();
							if (checked == false) {

								ArrayList<View> productTermCheckBoxes = new ArrayList<View>();
								productTermBigOuterLLFinal
										.findViewsWithText(
												productTermCheckBoxes,
												"productTermCheckbox",
												View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

								boolean allUnchecked = true;
								for (View productTermCheckBox : productTermCheckBoxes) {
									if (((CheckBox) productTermCheckBox)
											.isChecked()) {
										allUnchecked = false;
										break;
									}
								}

								if (allUnchecked) {
									LinearLayout productOuterLL = (LinearLayout) productTermBigOuterLLFinal
											.getParent();
									ArrayList<View> productCheckBoxList = new ArrayList<View>();
									productOuterLL
											.findViewsWithText(
													productCheckBoxList,
													"productCheckbox",
													View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
									((CheckBox) productCheckBoxList.get(0))
											.setChecked(checked);
								}
							} else {
								LinearLayout productOuterLL = (LinearLayout) productTermBigOuterLLFinal
										.getParent();
								ArrayList<View> productCheckBoxList = new ArrayList<View>();
								productOuterLL
										.findViewsWithText(
												productCheckBoxList,
												"productCheckbox",
												View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
								((CheckBox) productCheckBoxList.get(0))
										.setChecked(checked);
							}
						}
					});

					TextView productTermNameText = new TextView(this);
					LinearLayout.LayoutParams layoutParamsProductTermName = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParamsProductTermName.setMargins(5, 10, 0, 0);
					productTermNameText
							.setLayoutParams(layoutParamsProductTermName);
					productTermNameText.setTextSize(
							TypedValue.COMPLEX_UNIT_DIP, textSize1);
					productTermNameText.setTextColor(getResources().getColor(R.color.TextView));
					productTermNameText.setTag(k + "productTermNameTV");
					String text = activeTermList.get(k).getName().get(0)
							.getText();
					productTermNameText.setText(text);

					productTermLL.addView(productTermNameText);
					// display contract term attributes
					displayProductTermAttributes(k, productTermOuterLL,
							activeTermList.get(k));
				}
			}

		}
	}

	/**
	 * Adds one label and one input per attribute of a term, in sequence order, inside a container
	 * tagged i + "termAttrbLL". Each attribute adds exactly two children, which is why readers
	 * loop to getChildCount() / 2; inputs are tagged h + "termAttrbET". The data type code picks
	 * the input: ".GREF." gives a spinner, master code "AMOUNT" an amount field, ".DATE" a day
	 * field, then ".INTEGER", ".DECIMAL", and free text for anything else.
	 */
	public void displayProductTermAttributes(int i, LinearLayout outerLL,
			ContractTermDTO cpDTO) {
		List<ContractTermAttributeDTO> contractTermAttributeList = cpDTO
				.getContractTermAttributeList();
		// Sorting the attribute list in place makes its positions match the widget order that
		// readers use to index it.
		Collections.sort(contractTermAttributeList,
				new Comparator<ContractTermAttributeDTO>() {

					@Override
					public int compare(ContractTermAttributeDTO lhs,
							ContractTermAttributeDTO rhs) {
						return compareFn(lhs.getSequence(), rhs.getSequence());
					}
				});
		LinearLayout productTermLL1 = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParamsLLProductTerm = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		productTermLL1.setLayoutParams(layoutParamsLLProductTerm);
		productTermLL1.setOrientation(LinearLayout.VERTICAL);
		productTermLL1.setTag(i + "termAttrbLL");
		outerLL.addView(productTermLL1);

		// English language selection, passed as JSON to the reference-data lookup for spinner
		// items.
		LanguageDTO lDTO = new LanguageDTO();
		lDTO.setLanguage("English");
		lDTO.setLanguageCode("ENG");

		// display contract term attributes
		String languageJson = gson.toJson(lDTO);
		// Each call also resizes the contract status label, to 20 on tablets and 15 on phones.
		int textSize1 = 18;
		if (AppConstants.isTablet(getBaseContext())) {
			textSize1 = 25;
			contractStatus.setTextSize(20);
		} else {
			contractStatus.setTextSize(15);
		}
		for (int h = 0; h < contractTermAttributeList.size(); h++) {
			TextView termAttbTV = new TextView(this);
			LinearLayout.LayoutParams layoutParamsTermAttb = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParamsTermAttb.setMargins(60, 10, 0, 0);
			termAttbTV.setLayoutParams(layoutParamsTermAttb);
			termAttbTV
					.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
			termAttbTV.setTextColor(getResources().getColor(R.color.TextView));
			termAttbTV.setTag(h + "termAttrbTV");
			final String termAtrb = contractTermAttributeList.get(h)
					.getcTAttribMaster().getNameList().get(0).getText();

			termAttbTV.setText(termAtrb);
			productTermLL1.addView(termAttbTV);
			logs.appendLog(className,
					"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%...."
							+ contractTermAttributeList.get(h)
									.getcTAttribMaster().getDataType()
									.getDataCode());
			String masterRefData = contractTermAttributeList.get(h)
					.getcTAttribMaster().getDataType().getDataCode();
			Log.d("-->@@master", h + "--" + masterRefData);
			if (masterRefData.contains(".GREF.")) {

				Spinner termAttbSpinner = new Spinner(this);
				LinearLayout.LayoutParams layoutParamsTermAttrbET = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttrbET.setMargins(60, 5, 0, 0);
				termAttbSpinner.setLayoutParams(layoutParamsTermAttrbET);
				termAttbSpinner.setTag(h + "termAttrbET");
				String masterTypeCode = contractTermAttributeList.get(h)
						.getcTAttribMaster().getDataType().getDataCode();

				int pos;
				// The reference class is everything from "GREF." on; example: "TERM.GREF.BILLING"
				// becomes "GREF.BILLING".
				masterTypeCode = masterTypeCode.substring(masterTypeCode
						.indexOf(".GREF.") + 1);
				logs.appendLog(className,
						"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%ref class:"
								+ masterTypeCode);
				List<GlobalRefDataDTO> termAttbMasterType = DatabaseOperations
						.getGlobalRefData(masterTypeCode, null, null,
								languageJson);

				GRDListAdapter termAttbMasterTypeAA = new GRDListAdapter(this,
						R.layout.spinner_item, termAttbMasterType);
				termAttbMasterTypeAA
						.setDropDownViewResource(R.layout.custom_spinner);
				termAttbSpinner.setAdapter(termAttbMasterTypeAA);

				String attrDCodeSpinner = cpDTO.getContractTermAttributeList()
						.get(h).getAttributeValueList().get(0).getText();
				// Selects the item whose data code equals the stored attribute value; pos stops at
				// the first match.
				for (pos = 0; pos < termAttbMasterType.size(); pos++) {
					String globalRefDSpinner = termAttbMasterType.get(pos)
							.getDataCode();
					if (globalRefDSpinner.equals(attrDCodeSpinner)) {
						break;
					}
				}
				logs.appendLog(className,
						"%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%pos...."
								+ pos);
				termAttbSpinner.setSelection(pos);
				// Only spinners whose selected code contains PRICING_TYPE or
				// BILLING_ITEM_WD_MEASUREMENT stay editable; the others show a fixed value.
				if (termAttbMasterType.get(pos).getDataCode()
						.contains("PRICING_TYPE")
						|| termAttbMasterType.get(pos).getDataCode()
								.contains("BILLING_ITEM_WD_MEASUREMENT")) {
					termAttbSpinner.setEnabled(true);
				} else {
					termAttbSpinner.setEnabled(false);
				}

				productTermLL1.addView(termAttbSpinner);

			} else if (contractTermAttributeList.get(h).getcTAttribMaster()
					.getCode().contains("AMOUNT")) {
				// The amount input is nested in a horizontal row tagged h + "amtLL" together with
				// an "INR" label, so the container still gets two children for this attribute.
				// findViewWithTag searches descendants and still finds the input.
				LinearLayout llh = new LinearLayout(this);
				LinearLayout.LayoutParams layoutParamsTermAttrbET = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttrbET.setMargins(60, 5, 0, 0);
				llh.setLayoutParams(layoutParamsTermAttrbET);
				llh.setOrientation(LinearLayout.HORIZONTAL);
				llh.setTag(h + "amtLL");

				EditText termAttbET = new EditText(this);
				layoutParamsTermAttb = new LinearLayout.LayoutParams(
						420,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				termAttbET.setLayoutParams(layoutParamsTermAttb);
				termAttbET
						.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
				// Allows up to 10 characters with a signed decimal keyboard.
				termAttbET
						.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								10) });

				termAttbET.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL
						| InputType.TYPE_NUMBER_FLAG_SIGNED);
				termAttbET.setTextColor(getResources().getColor(R.color.EditText));
				termAttbET.setTag(h + "termAttrbET");
				termAttbET.setText(contractTermAttributeList.get(h)
						.getAttributeValueList().get(0).getText());
				llh.addView(termAttbET);

				TextView rupeeTV = new TextView(this);
				LinearLayout.LayoutParams layoutParamsTermAttb1 = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttb1.setMargins(15, 0, 0, 0);
				rupeeTV.setLayoutParams(layoutParamsTermAttb1);
				rupeeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
				rupeeTV.setTextColor(getResources().getColor(R.color.TextView));
				rupeeTV.setText("INR");
				llh.addView(rupeeTV);

				productTermLL1.addView(llh);
			} else if (masterRefData.contains(".DATE")) {
				LinearLayout llh = new LinearLayout(this);
				LinearLayout.LayoutParams layoutParamsTermAttrbET = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttrbET.setMargins(60, 5, 0, 0);
				llh.setLayoutParams(layoutParamsTermAttrbET);
				llh.setOrientation(LinearLayout.HORIZONTAL);
				llh.setTag(h + "amtLL");

				final EditText termAttbET = new EditText(this);
				layoutParamsTermAttb = new LinearLayout.LayoutParams(
						420,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				termAttbET.setLayoutParams(layoutParamsTermAttb);
				termAttbET
						.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
				termAttbET.setTextColor(getResources().getColor(R.color.EditText));
				termAttbET.setTag(h + "termAttrbET");

				// Shows only the day, taking one character when the second is '-' and two
				// otherwise. Example: "5-…" shows "5" and "15-…" shows "15". On save, the update
				// task rebuilds the text as day + "-01-" + current year.
				char charindex = contractTermAttributeList.get(h)
						.getAttributeValueList().get(0).getText().charAt(1);

				// keep only the day part of the stored date
				if (charindex == '-') {
					termAttbET.setText(contractTermAttributeList.get(h)
							.getAttributeValueList().get(0).getText()
							.substring(0, 1));
				} else {
					termAttbET.setText(contractTermAttributeList.get(h)
							.getAttributeValueList().get(0).getText()
							.substring(0, 2));
				}
				// Disabled, so the day can only change through the date picker opened by the icon.
				termAttbET.setEnabled(false);
				llh.addView(termAttbET);

				ImageView calenderImage = new ImageView(this);

				calenderImage.setImageResource(R.drawable.calender);

				LinearLayout.LayoutParams layoutParamsTermAttb1 = new LinearLayout.LayoutParams(
						50, 50);
				layoutParamsTermAttb1.setMargins(15, 0, 0, 0);
				calenderImage.setLayoutParams(layoutParamsTermAttb1);
				llh.addView(calenderImage);

				productTermLL1.addView(llh);
				calenderImage.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						showDatePickerDialogForDynamicField(termAttbET);
					}
				});
			} else if (masterRefData.contains(".INTEGER")) {
				// Integer fields allow up to 9 characters. The decimal flag is set here as well,
				// and validateDataType checks the value on save.
				EditText termAttbET = new EditText(this);
				LinearLayout.LayoutParams layoutParamsTermAttrbET = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttrbET.setMargins(60, 5, 0, 0);
				termAttbET.setLayoutParams(layoutParamsTermAttrbET);
				termAttbET
						.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
				termAttbET
						.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								9) });

				termAttbET.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				termAttbET.setTextColor(getResources().getColor(R.color.EditText));
				termAttbET.setTag(h + "termAttrbET");
				termAttbET.setText(contractTermAttributeList.get(h)
						.getAttributeValueList().get(0).getText());
				productTermLL1.addView(termAttbET);
			} else if (masterRefData.contains(".DECIMAL")) {
				// Decimal fields allow up to 10 characters, unsigned.
				EditText termAttbET = new EditText(this);
				LinearLayout.LayoutParams layoutParamsTermAttrbET = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttrbET.setMargins(60, 5, 0, 0);
				termAttbET.setLayoutParams(layoutParamsTermAttrbET);
				termAttbET
						.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
				termAttbET
						.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								10) });

				termAttbET.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL);
				termAttbET.setTextColor(getResources().getColor(R.color.EditText));
				termAttbET.setTag(h + "termAttrbET");
				termAttbET.setText(contractTermAttributeList.get(h)
						.getAttributeValueList().get(0).getText());
				productTermLL1.addView(termAttbET);
			} else {
				// Any other data type gets a free-text field of up to 200 characters.
				EditText termAttbET = new EditText(this);
				LinearLayout.LayoutParams layoutParamsTermAttrbET = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParamsTermAttrbET.setMargins(60, 5, 0, 0);
				termAttbET.setLayoutParams(layoutParamsTermAttrbET);
				termAttbET
						.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize1);
				termAttbET
						.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
								200) });
				termAttbET.setTextColor(getResources().getColor(R.color.EditText));

				termAttbET.setTag(h + "termAttrbET");
				termAttbET.setText(contractTermAttributeList.get(h)
						.getAttributeValueList().get(0).getText());
				productTermLL1.addView(termAttbET);
			}

		}

	}

	/**
	 * Method to send email for quotation
	 * 
	 * @param mButtonSendEmail
	 */
	@SuppressWarnings({ "unchecked" })
	public void sendEmail(View mButtonSendEmail) {		
		// Builds the notification for the current contract version from its local row ids,
		// attaches the last computed total, and opens QuotationWebViewActivity with the
		// notification as JSON. The row ids are only assigned in update mode, which is also the
		// only mode that makes the Send Email button visible.
		if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {
			Map<String, Integer> customerContactMap = new 
			HashMap<String, Integer>();
			customerContactMap.put("contractRowId", 
					Integer.parseInt(contractRecordId));
			customerContactMap.put("contractVersionRowId", 
					Integer.parseInt(contractVersionRecordId));
			CustomerContactNotificationEntity notificationEntity = 
					new NotificationEntityCreator(AddContract.this)
					.getCustomerContactMappedEntity(customerContactMap);
			// Uses whatever value the last calculation left, or "0.0" if none has finished.
			notificationEntity.setTotalContractValue(quotationTotalValue);
			NotificationDTOCreator dtoCreator = 
					new NotificationDTOCreator(notificationEntity);
			NotificationDTO dto = dtoCreator.createNotificationDTO();
			Gson gson = new Gson();
			String jsonNotif = gson.toJson(dto);
			Intent intent = new Intent(AddContract.this,
					QuotationWebViewActivity.class);
			intent.putExtra("notificationDTOJSON", jsonNotif);
			startActivity(intent);
			Log.i("####### Notif JSON",jsonNotif);
		}
	}
	
	/**
	 * On phones, the first two items of the inflated menu get smaller icons. Icons are matched by
	 * position, and the id array only supplies the count.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.add_contract, menu);
		if (!AppConstants.isTablet(getBaseContext())) {
			int[] menuItems = new int[] { R.id.action_home, R.id.saveButton };
			int[] menuIcons = new int[] { R.drawable.home_small, R.drawable.save_small };
			for (int i = 0; i < menuItems.length; i++) {
				MenuItem mi1 = menu.getItem(i);
				CustomUIDesign.setIcon(mi1, menuIcons[i]);
			}

		}
		return true;
	}

	/**
	 * Home returns to HomeActivity and clears the activities above it. Save validates, then either
	 * updates an existing contract or creates one from the template.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.action_about:
			MenuOption.getAppDetails(this);
			return true;
		// FLAG_ACTIVITY_CLEAR_TOP returns to an existing HomeActivity instance if one is on the
		// stack, and this activity finishes.
		case R.id.action_home:
			Intent intentHome = new Intent(getApplicationContext(),
					HomeActivity.class);
			intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); // flag to
																	// clear the
			// activity backstack
			startActivity(intentHome);
			finish();

			return true;

		case R.id.saveButton:
			boolean basicDetailsValidationFlag = validateContractBasicDetail();

			// In update mode the basic details are checked first; terms are only validated when
			// those pass, since && stops at the first false.
			if (updateFlag && basicDetailsValidationFlag
					&& validateContractTerms()) {
				if (uploadContractFlag) {
					new AlertDialog.Builder(this)
							.setTitle("Alert")
							.setMessage(
									"This contract will be updated in the Server. Do you wish to continue?")
							.setIcon(
									android.R.drawable.ic_dialog_alert)
							.setPositiveButton(
									android.R.string.yes,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											logs.appendLog(className,"update");
											try {
												// execute().get() blocks until the calculation
												// finishes, so quotationTotalValue is current before
												// the update task reads it; on failure the previous
												// value is kept.
												CalculateQuotationTask calcQV = 
														new CalculateQuotationTask(
																AddContract.this);
												@SuppressWarnings("unchecked")
												List<Object> result = calcQV
														.execute().get();
												quotationTotalValue = 
														result.get(0).toString();
											} catch (InterruptedException
													| ExecutionException e) {
												Log.e("Exception",
														"Update contract", e);
											}
											Log.i("Contract Value->",
													"In update contract :"
															+ quotationTotalValue);
											new UpdateContractAsyncTask(
													AddContract.this)
													.execute("");

										}
									})

							.setNegativeButton(android.R.string.cancel, null).show();
				} else {
					// Without upload the update runs at once and saves only locally.
					try {
						CalculateQuotationTask calcQV = new CalculateQuotationTask(
								this);
						@SuppressWarnings("unchecked")
						List<Object> result = calcQV.execute().get();
						quotationTotalValue = result.get(0).toString();
					} catch (InterruptedException | ExecutionException e) {
						Log.e("Exception", "Update contract", e);
					}
					Log.i("Contract Value->",
							"In update contract :" + quotationTotalValue);
					new UpdateContractAsyncTask(this).execute("");
				}

			} else {
				// Template mode. The three blocks below are independent: upload asks to create the
				// contract on the server, the signed checkbox asks to confirm signing, and when
				// neither applies the contract is created straight away.
				if (!updateFlag
						&& basicDetailsValidationFlag
						&& defaultContractOps
								.validateContractTerms(defaultContractTemplates) == true) {

					if (uploadContractFlag) {
						new AlertDialog.Builder(this)
								.setTitle("Alert")
								.setMessage(
										"This contract will created in the Server. Do you wish to continue?")
								.setIcon(
										android.R.drawable.ic_dialog_alert)
								.setPositiveButton(
										android.R.string.yes,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												logs.appendLog(className,"create");
												try {
													CalculateQuotationTask calcQV = 
															new CalculateQuotationTask(
																	AddContract.this);
													@SuppressWarnings("unchecked")
													List<Object> result = calcQV
															.execute().get();
													quotationTotalValue = 
															result.get(0).toString();
												} catch (InterruptedException
														| ExecutionException e) {
													Log.e("Exception",
															"Update contract", e);
												}
												Log.i("Contract Value->",
														"In create contract :"
																+ quotationTotalValue);
												// Passes signedFlag, signedBy and statusDate as they
												// are when Yes is pressed, so signing details reach
												// this creation only if the signing dialog was
												// confirmed first.
												defaultContractOps.createContractFromDC(
														quotationTotalValue,
														signedBy, statusDate, signedFlag,
														uploadContractFlag);
												

											}
										})

								.setNegativeButton(android.R.string.cancel, null).show();

					}

					if (signedCheckBox.isChecked()) {
						new AlertDialog.Builder(this)
								.setTitle("Alert")
								.setMessage(
										"Signed Contract will be created. Do you wish to continue?")
								.setIcon(
										android.R.drawable.ic_dialog_alert)
								.setPositiveButton(
										android.R.string.yes,
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												try {
													// Confirming records the signer from the spinner and
													// the date from the R.id.statusDate view. Creation
													// happens here only when no upload was requested;
													// otherwise the upload dialog creates the contract.
													signedFlag = true;
													signedBy = (ContractHandlerDTO) personSpinner
															.getSelectedItem();
													TextView status = (TextView) findViewById(R.id.statusDate);
													statusDate = dateFormat.parse(status.getText().toString());
													if (!uploadContractFlag) {
														try {
															CalculateQuotationTask calcQV = 
																	new CalculateQuotationTask(
																			AddContract.this);
															@SuppressWarnings("unchecked")
															List<Object> result = calcQV
																	.execute().get();
															quotationTotalValue = 
																	result.get(0).toString();
														} catch (InterruptedException
																| ExecutionException e) {
															Log.e("Exception",
																	"Update contract", e);
														}
														Log.i("Contract Value->",
																"In create contract :"
																		+ quotationTotalValue);
														defaultContractOps.createContractFromDC(
																quotationTotalValue,
																signedBy, statusDate, signedFlag,
																uploadContractFlag);
													}
												} catch (Exception e) {
													Log.e("Exception",
															"Update contract", e);
												}
											}
										})

								.setNegativeButton(android.R.string.cancel, null).show();
					}

					// With neither upload nor signing, the contract is created locally as
					// unsigned.
					if (uploadContractFlag == false
							&& signedCheckBox.isChecked() == false) {
						try {
							CalculateQuotationTask calcQV = new CalculateQuotationTask(
									this);
							@SuppressWarnings("unchecked")
							List<Object> result = calcQV.execute().get();
							quotationTotalValue = result.get(0).toString();
						} catch (InterruptedException | ExecutionException e) {
							Log.e("Exception", "Update contract", e);
						}
						Log.i("Contract Value->", "In create contract :"
								+ quotationTotalValue);
						defaultContractOps.createContractFromDC(
								quotationTotalValue, signedBy, statusDate,
								signedFlag, uploadContractFlag);
					}
				}

			}
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The picker writes the chosen date into the effective-from label, which validation parses
	 * with dateFormat.
	 */
	public void showDatePickerDialogEfFro(View view) {
		new CustomCalendarHyphen(this, effectiveFrom)
				.show(getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialogEfTo(View view) {
		new CustomCalendarHyphen(this, effectiveTo)
				.show(getSupportFragmentManager(), "datePicker");
	}

	// accordian click methods
	private void initializeLayouts() {
		// Binds the accordion headers and bodies; this must run before closeAllAccordians and
		// setAccordianListeners use them.
		basicDetailsLL = (LinearLayout) findViewById(R.id.contractTopLinear);
		contractTermsLL = (LinearLayout) findViewById(R.id.contractComTermsLinear);
		contValueAccLL = (LinearLayout) findViewById(R.id.contractValueAccLinear);

		contInfoBasicRel = (RelativeLayout) findViewById(R.id.contInfoBasicRel);
		contInfoRelSign = (RelativeLayout) findViewById(R.id.contInfoRelSign);
		contInfoRel = (RelativeLayout) findViewById(R.id.contInfoRel);

		contTermsProductNameLinear = (LinearLayout) findViewById(R.id.contTermsProductNameLinear);

		contValueContentLL = (LinearLayout) findViewById(R.id.contractValueLinear);

		contractTopImageView = (ImageView) findViewById(R.id.contractTopImageView);
		contractComImageView = (ImageView) findViewById(R.id.contractComImageView);
		contValueAccIV = (ImageView) findViewById(R.id.contractValueAccImageView);

		allocateLinear = (LinearLayout) findViewById(R.id.workAllocationLinear);
		searchRel = (RelativeLayout) findViewById(R.id.searchRel);
		ieListRel = (RelativeLayout) findViewById(R.id.ieListViewRel);
		allocateRel = (RelativeLayout) findViewById(R.id.allocateRel);
	}

	/**
	 * Collapses every section: closed header colour, hidden body, right arrow. Every open action
	 * calls this first, so at most one section is open at a time.
	 */
	private void closeAllAccordians() {
		basicDetailsLL.setBackgroundResource(R.color.Accordian_closed);
		contractTermsLL.setBackgroundResource(R.color.Accordian_closed);
		contValueAccLL.setBackgroundResource(R.color.Accordian_closed);
		uploadContractRel.setVisibility(View.GONE);
		contInfoBasicRel.setVisibility(View.GONE);
		contTermsProductNameLinear.setVisibility(View.GONE);
		contValueContentLL.setVisibility(View.GONE);

		contInfoBasicRel.clearFocus();
		contTermsProductNameLinear.clearFocus();
		contValueContentLL.clearFocus();

		contractTopImageView.setImageResource(R.drawable.arrow_right);
		contractComImageView.setImageResource(R.drawable.arrow_right);
		contValueAccIV.setImageResource(R.drawable.arrow_right);

		allocateLinear.setBackgroundResource(R.color.Accordian_closed);
		allocateRel.setVisibility(View.GONE);
		allocateRel.clearFocus();
		allocateTopImage.setImageResource(R.drawable.arrow_right);
	}

	/**
	 * Each header toggles its body. A closed body is opened after collapsing all others, and an
	 * open one collapses everything. The value header may also start a calculation.
	 */
	private void setAccordianListeners() {
		basicDetailsLL.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (contInfoBasicRel.getVisibility() == View.GONE) {
					closeAllAccordians();
					uploadContractRel.setVisibility(View.VISIBLE);
					contInfoBasicRel.setVisibility(View.VISIBLE);
					basicDetailsLL.setBackgroundResource(R.color.Accordian_open);
					contractTopImageView.setImageResource(R.drawable.arrow_down);
				} else {
					closeAllAccordians();
				}
			}
		});

		contractTermsLL.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (contTermsProductNameLinear.getVisibility() == View.GONE) {
					closeAllAccordians();
					contTermsProductNameLinear.setVisibility(View.VISIBLE);
					contractTermsLL.setBackgroundResource(R.color.Accordian_open);
					contractComImageView
							.setImageResource(R.drawable.arrow_down);
				} else {
					closeAllAccordians();
				}
			}
		});

		contValueAccLL.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (contValueContentLL.getVisibility() == View.GONE) {
					closeAllAccordians();
					contValueContentLL.setVisibility(View.VISIBLE);
					contValueAccLL.setBackgroundResource(R.color.Accordian_open);
					contValueAccIV.setImageResource(R.drawable.arrow_down);

					// Calculates when update mode has valid terms on a draft, or when template
					// mode has valid terms. Invalid terms on a draft or template show "0" with the
					// assumption note. A signed contract whose action button is hidden also
					// calculates. Any other case, such as a signed contract with the Terminate
					// button showing, keeps the value from the last calculation. Validation can
					// run more than once here and shows its toast each time it fails.
					if (updateFlag == true
							&& validateContractTerms() == true
							&& contractStatus.getText().equals("Draft")) {
						new CalculateQuotationTask(AddContract.this).execute();
					} else if (updateFlag == false
							&& defaultContractOps
									.validateContractTerms(defaultContractTemplates) == true) {
						new CalculateQuotationTask(AddContract.this).execute();
					} else if (updateFlag
							&& validateContractTerms() == false
							&& contractStatus.getText().equals("Draft")
							|| (updateFlag == false
									&& defaultContractOps
											.validateContractTerms(defaultContractTemplates) == false)) {

						contractValueCalc.setText("0");
						String validationMessage = getResources().getString(
								R.string.assumptionMsg);
						contractValCalcAssumptionTxt
								.setText(validationMessage);
					} else if (updateFlag && validateContractTerms() == true
									&& contractStatus.getText().equals("Signed")
									&& moveToSigned.getVisibility() == View.GONE){
						Log.d("3","3");
						new CalculateQuotationTask(AddContract.this).execute();
					}
				} else {
					closeAllAccordians();
				}
			}
		});

		// The allocation header toggles like the others; it is only visible after
		// activateWorkAllocation has run.
		allocateLinear.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				if (allocateRel.getVisibility() == View.GONE) {
					closeAllAccordians();
					allocateRel.setVisibility(View.VISIBLE);
					allocateLinear.setBackgroundResource(R.color.Accordian_open);
					allocateTopImage.setImageResource(R.drawable.arrow_down);
				} else {
					closeAllAccordians();
				}
			}
		});
	}

	// WORK ALLOCATION CODING
	private void createOrUpdateWorkAllocation(Operation<List<CustomContractDTO>> operation) {
		// Queues the allocation stored for this contract's local row after the contract
		// operations, linked through integrateWith to the fetch operation passed in. A row with a
		// created date gets a create operation with meta JSON "rowId,date"; otherwise an update
		// operation with meta JSON "rowId". Nothing is sent when no row exists.
		CustomWorkAllocationDTO cwaDTO = getWorkAllocationDTO(contractRecordId);
		if (cwaDTO != null) {
			if (cwaDTO.getdNAppCreatedDatetime() != null) {
				Date date = cwaDTO.getdNAppCreatedDatetime();
				// The created date is kept for the meta JSON but cleared from the DTO before it is
				// serialised.
				cwaDTO.setdNAppCreatedDatetime(null);
				Operation operationCreate = CustomContractAPI
						.allocateWork(cwaDTO);
				operationCreate.setMessage(GsonFactory.getGson().toJson(cwaDTO));
				operationCreate.setMetaJson(contractRecordId + "," + date); // send contractID in metaJson
				operationCreate
						.integrateWith(new CreateWorkAllocationIntegrator()
								.setSource(operation));
				BridgeCoreAPI.coreAPI.doo(operationCreate);
			} else {
				Operation<List<DistributionNodeDTO>> operationUpdate =
						CustomContractAPI.updateAllocatedWork(cwaDTO);
				Operation<CustomWorkAllocationDTO> operation2 =
						new Operation<CustomWorkAllocationDTO>(
						CustomWorkAllocationDTO.class);

				operation2.setOperationIdentifier(operationUpdate
						.getOperationIdentifier());
				operation2.setMessage(cwaDTO);
				operation2.setIsListMessage(false);
				operation2.setEvaluated(false);
				operation2.setMethod(operationUpdate.getMethod());
				operation2.setUrl(operationUpdate.getUrl());
				operation2.setMetaJson(contractRecordId); // send contractID in metaJson

				operation2.integrateWith(new WorkAllocationIntegrator()
						.setSource(operation));
				BridgeCoreAPI.coreAPI.doo(operation2);
			}
		}
	}

	/**
	 * Reads the first IEForContract row for the local contract row into a DTO. CreateStatus "0"
	 * means no work package was created yet, so the created date is parsed; otherwise the updated
	 * date is parsed when present. A date that fails to parse stays null, which makes
	 * createOrUpdateWorkAllocation send an update.
	 */
	private CustomWorkAllocationDTO getWorkAllocationDTO(String contractID) {
		String query = "Select * from IEForContract where ContractRowID="
				+ contractID;
		Cursor c = DBConfig.sdbInitialSetUp.rawQuery(query, null);
		CustomWorkAllocationDTO cwaDTO = null;
		if (c.moveToFirst()) {
			c.moveToFirst();
			cwaDTO = new CustomWorkAllocationDTO();
			cwaDTO.setContractId(c.getInt(c.getColumnIndex("ContractID")));
			cwaDTO.setCustomerId(c.getInt(c.getColumnIndex("CustomerID")));
			String json = c.getString(c.getColumnIndex("IEList"));
			cwaDTO.setIeList(gson.fromJson(
					json,
					new TypeToken<List<BigDecimal>>() {
					}.getType()));
			Log.d("VALUE", "" + c.getString(c.getColumnIndex("CreateStatus")));
			// CreateStatus is written as a boolean and read back as text, so "0" stands for false.
			if (c.getString(c.getColumnIndex("CreateStatus")).equals("0")) {
				Date date = null;
				String dtTime = c.getString(c.getColumnIndex("createdDateTime"));
				try {
					date = new SimpleDateFormat("dd/MM/yyyy").parse(dtTime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				cwaDTO.setdNAppCreatedDatetime(date);
			} else {
				if (c.getString(c.getColumnIndex("updatedDateTime")) != null) {
					Date date = null;
					String dtTime = c.getString(c.getColumnIndex("updatedDateTime"));
					try {
						date = new SimpleDateFormat("dd/MM/yyyy").parse(dtTime);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					cwaDTO.setdNAppUpdatedDatetime(date);
				}
				Log.d("work DTO", gson.toJson(cwaDTO));
			}
		}
		return cwaDTO;
	}

	/**
	 * Validates the basic contract details.
	 * 
	 * @return true if the details are valid
	 */
	public boolean validateContractBasicDetail() {
		// Checks the title, both effective dates and, for Signed or Terminated, a selected person.
		// Each failure shows one toast and returns false at once.
		if (contractTitle.getText().toString() == null
				|| contractTitle.getText().toString().trim().isEmpty()) {
			Toast.makeText(this, "Please enter title", Toast.LENGTH_SHORT).show();
			return false;
		}

		try {
			Date effectiveFromDate;
			if (effectiveFrom.getText().toString() == null
					|| effectiveFrom.getText().toString().isEmpty()) {
				Toast.makeText(this, "Please enter From Date",
						Toast.LENGTH_SHORT).show();
				return false;
			} else {
				// SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls
				// into the next month instead of failing.
				effectiveFromDate = dateFormat.parse(effectiveFrom.getText()
						.toString());
			}
			Date effectiveToDate;
			if (effectiveTo.getText().toString() == null
					|| effectiveTo.getText().toString().isEmpty()) {
				Toast.makeText(this, "Please enter To Date",
						Toast.LENGTH_SHORT).show();
				return false;
			} else {
				effectiveToDate = dateFormat.parse(effectiveTo.getText()
						.toString());
				// Example of the one-day margin, run at 10:00: an end date of today parses to
				// midnight today, and adding 24 hours gives midnight tomorrow, after now, so it
				// passes. Yesterday gives midnight today, before now, so it fails.
				Log.e("-->@@Dates",
						effectiveToDate + "--" + Calendar.getInstance().getTime()
								+ "--"
								+ (effectiveToDate.getTime() + (3600 * 24 * 1000)));
				Log.e("-->Time",
						effectiveToDate.getTime() + "--" + (3600 * 24 * 1000) + "--"
								+ Calendar.getInstance().getTime());
				// one day is added so that today is still accepted
				if ((effectiveToDate.getTime() + (3600 * 24 * 1000)) <
						Calendar.getInstance().getTimeInMillis()) {
					Toast.makeText(this,
							"Effective To must be greater than or equal to  present Date",
							Toast.LENGTH_SHORT).show();
					return false;
				}
				// More than 10 whole years between the dates, as counted by getDiffYears, is
				// rejected.
				long diff = CustomCalendarHyphen.getDiffYears(effectiveFromDate, effectiveToDate);
				if (diff > 10) {
					Toast.makeText(this, "Contract Period cannot be more than 10 years", Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		} catch (Exception e) {
			// Any parse or other failure in the date checks is reported as an invalid date.
			Toast.makeText(this, "Invalid date", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (contractStatus.getText().equals("Signed")) {
			if (personSpinner.getSelectedItem() == null) {
				Toast.makeText(this, "Please select the signed person", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else if (contractStatus.getText().equals("Terminated")) {
			if (personSpinner.getSelectedItem() == null) {
				Toast.makeText(this, "Please select the signed person", Toast.LENGTH_SHORT).show();
				return false;
			}
			// For a contract loaded as Terminated the remarks view is a TextView, so the cast
			// fails and the check is passed over; only remarks typed after pressing Terminate are
			// checked.
			try {
				EditText remarks = (EditText) findViewById(R.id.terminatedRem);
				if (remarks.getText() == null || remarks.getText().toString().isEmpty()) {
					Toast.makeText(this, "Please enter termination remarks", Toast.LENGTH_SHORT).show();
					return false;
				}
			} catch (ClassCastException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * Checks the product tree against the term data. Rows are matched to the active product list
	 * by index, and the row at index size holds general terms. At least one checked service is
	 * required (unless the minor type is ADHOC_TEMPLATE), as is a checked General Terms row. For
	 * each checked term every attribute needs a value that passes validateDataType, and unchecked
	 * terms carrying BILLING_PERIOD or BILLING_DATE attributes are rejected.
	 */
	public boolean validateContractTerms() {
		List<ContractProductDTO> activeServiceList = new ArrayList<ContractProductDTO>();
		// Rebuilds the active list with the same rule the display used, so index i matches row i.
		if (cvDTO != null) {
			if (cvDTO.getStage().getDataCode()
					.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
				activeServiceList = cprDTOs;
			} else {
				for (ContractProductDTO cpDTO : cprDTOs) {
					if (cpDTO.getIsActive().equals(true)) {
						activeServiceList.add(cpDTO);
					}
				}
			}
		} else {
			activeServiceList = cprDTOs;

		}

		List<ContractTermDTO> contractTermList = null;

		Log.e("!!!!!!!!!!!child count:",
				"" + contTermsProductNameLinear.getChildCount());

		int serviceOfferedCount = 0;
		int generalTermSelected = 0;
		for (int i = 0; i < contTermsProductNameLinear.getChildCount(); i++) {
			contractTermList = null;

			CheckBox contProdCheckBox = (CheckBox) contTermsProductNameLinear
					.findViewWithTag(i + "productCheckbox");

			if (i == activeServiceList.size()) {
				contractTermList = (ArrayList<ContractTermDTO>) contractProductTermMap
						.get(null);
			} else {
				if (i < activeServiceList.size() && cvDTO != null) {
					if (cvDTO.getStage().getDataCode()
							.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
						contractTermList = (ArrayList<ContractTermDTO>) contractProductTermMap
								.get(activeServiceList.get(i).getId());
					} else {
						List<ContractTermDTO> contractTermListTemp = (ArrayList<ContractTermDTO>) contractProductTermMap
								.get(activeServiceList.get(i).getId());
						contractTermList = new ArrayList<ContractTermDTO>();
						for (ContractTermDTO cpDTO : contractTermListTemp) {
							if (cpDTO.getIsActive().equals(true)) {
								contractTermList.add(cpDTO);
							}
						}
					}
				}
			}
			if (contProdCheckBox != null) {
				if (contProdCheckBox.isChecked()) {
					// General terms are told apart from services by their label text.
					String productName = ((TextView) contTermsProductNameLinear
							.findViewWithTag(i + "productNameTV")).getText()
							.toString();

					if (!productName.equals("General Terms")) {
						serviceOfferedCount++;
					} else {
						generalTermSelected++;
					}
					LinearLayout prodOuterLl = (LinearLayout) contTermsProductNameLinear
							.findViewWithTag(i + "productTermBigOuterLL");
					// j is bounded by both the widget count and the term list size.
					for (int j = 0; j < prodOuterLl.getChildCount()
							&& j < contractTermList.size(); j++) {
						CheckBox prodTermCheckbox = (CheckBox) prodOuterLl
								.findViewWithTag(j + "productTermCheckbox");

						if (prodTermCheckbox != null) {

							if (prodTermCheckbox.isChecked()) {

								ContractTermDTO cDTO = contractTermList.get(j);

								LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
										.findViewWithTag(j + "termAttrbLL");
								// Each attribute has two children, so half the child count is the
								// attribute count; k indexes the attribute list sorted by
								// displayProductTermAttributes.
								for (int k = 0; k < prodTermBigOuterLl1
										.getChildCount() / 2; k++) {

									View spinnerView = prodTermBigOuterLl1
											.findViewWithTag(k + "termAttrbET");
									String dataCodeString = cDTO
											.getContractTermAttributeList()
											.get(k).getcTAttribMaster()
											.getDataType().getDataCode();
									if (dataCodeString.contains(".GREF.")) {
										if (((Spinner) spinnerView)
												.getSelectedItem() == null) {
											Toast.makeText(this, "Please select term value",
													Toast.LENGTH_SHORT).show();
											return false;
										}
									} else {
										String attributeValueString = ((EditText) spinnerView)
												.getText().toString();
										if (attributeValueString.isEmpty()) {
											Toast.makeText(this,
													"Please enter term value. All fields are mandatory",
													Toast.LENGTH_SHORT).show();
											return false;
										}
										// When validateDataType returns false, validation ends
										// here without a toast of its own.
										if (contractOps.validateDataType(
												attributeValueString,
												dataCodeString, this)) {
											String validationMessage = 
													getResources().getString(
															R.string.contractValidationMsg);
											// Beyond the type check, "-0" is rejected, and so is a
											// value whose decimal point has nothing after it.
											// Example: "5." splits into ["5"], length 1, and is
											// rejected; ".5" splits into ["", "5"] and passes.
											if (attributeValueString	.
													equalsIgnoreCase("-0")) {
												Toast.makeText(this,
														validationMessage,
														Toast.LENGTH_SHORT)
														.show();
												return false;
											}
											String decimalPoint = ".";
											if (attributeValueString
													.contains(decimalPoint)) {
												String[] str = attributeValueString
														.split("\\" + decimalPoint);
												if (str.length == 1) {
													Toast.makeText(
															this,
															validationMessage,
															Toast.LENGTH_SHORT)
															.show();
													return false;
												}
											}
										} else {
											return false;
										}
									}
								}

							} else if (prodTermCheckbox != null
									&& !prodTermCheckbox.isChecked()) {
								// An unchecked term that carries a billing attribute is refused,
								// and the user is asked to select the billing terms.
								ContractTermDTO cDTO = contractTermList.get(j);
								for (int k = 0; k < cDTO
										.getContractTermAttributeList().size(); k++) {
									if (cDTO.getContractTermAttributeList().get(k)
											.getcTAttribMaster()
											.getCode()
											.equals("BILLING_PERIOD")
											|| cDTO.getContractTermAttributeList()
													.get(k).getcTAttribMaster()
													.getCode()
													.equals("BILLING_DATE")) {
										Toast.makeText(
												this,
												"Please select Billing Terms under the General Terms",
												Toast.LENGTH_SHORT).show();
										return false;
									}

								}
							}

						}
					}
				}
			}

		}

		// ADHOC_TEMPLATE contracts may have no service; every other contract needs at least one
		// checked product row.
		if (contractDTO.getContractMinorType() != null) {
			if (serviceOfferedCount < 1
					&& !contractDTO.getContractMinorType()
							.getDataCode()
							.equals("CONTRACT_MINOR_TYPE.ADHOC_TEMPLATE")) {
				Toast.makeText(this, "Please select 1 Service offered",
						Toast.LENGTH_SHORT).show();
				return false;

			}
		} else if (serviceOfferedCount < 1) {
			Toast.makeText(this, "Please select 1 Service offered",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		// The General Terms row must be checked, whatever the contract type.
		if (generalTermSelected < 1) {
			Toast.makeText(this, "General Term must be selected in contract",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		return true;
	}

	// Update the contract
	public class UpdateContractAsyncTask extends AsyncTask<String, Integer, Void> {

		/**
		 * Saves the edited contract in the background. doInBackground copies the screen into
		 * contractDTO and cvDTO, turns the product tree into active flags and attribute values,
		 * then saves locally or queues server operations; onPostExecute reports the result and
		 * returns to the customer screen. Run it only after CalculateQuotationTask has set
		 * quotationTotalValue.
		 */
		ProgressDialog progressDialog;
		Context context;

		public UpdateContractAsyncTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			logs.appendLog(className, "&&&&&&&&&&&&&& " + context);
			// Non-cancelable progress dialog, dismissed in onPostExecute.
			progressDialog = ProgressDialog.show(context, "", "Loading...", true, false);

		}

		@Override
		protected Void doInBackground(String... arg0) {

			CustomContractDTO customContract = new CustomContractDTO();
			List<ContractProductDTO> activeServiceList = new ArrayList<ContractProductDTO>();

			if (cvDTO != null) {
				if (cvDTO.getStage().getDataCode()
						.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
					activeServiceList = cprDTOs;
				} else {
					for (ContractProductDTO cpDTO : cprDTOs) {
						if (cpDTO.getIsActive().equals(true)) {
							activeServiceList.add(cpDTO);
						}
					}
				}
			} else {
				activeServiceList = cprDTOs;
			}
			// The first name entry takes the edited title.
			contractDTO.getNameList().get(0).setText(contractTitle.getText().toString());
			// Unparseable dates are logged, and the previous dates are kept.
			try {
				cvDTO.setEffectiveFrom(dateFormat.parse(effectiveFrom.getText()
						.toString()));
				cvDTO.setEffectiveTo(dateFormat.parse(effectiveTo.getText()
						.toString()));
				Log.e("-->@@@@@@Dates", effectiveFrom.getText().toString() + "--"
						+ effectiveTo.getText().toString());
				cvDTO.setIsActive(true);
			} catch (Exception e) {
				logs.appendLog(className, "Ooops! date parser error!!!");
			}

			// The stage follows the status label, whatever the stored stage was.
			if (contractStatus.getText().equals("Draft")) {
				GlobalRefDataDTO contrVerStageDR = new GlobalRefDataDTO();
				contrVerStageDR.setDataCode("CONTRACT_VERSION_STAGE.DRAFT");
				contrVerStageDR.setLabel("Draft");
				cvDTO.setStage(contrVerStageDR);
			} else if (contractStatus.getText().equals("Signed")) {
				GlobalRefDataDTO contrVerStageDR = new GlobalRefDataDTO();
				contrVerStageDR.setDataCode("CONTRACT_VERSION_STAGE.SIGNED");
				contrVerStageDR.setLabel("Signed");
				cvDTO.setStage(contrVerStageDR);

				// A signed version gets one new sign-off with id 0, the spinner's handler and the
				// date from the R.id.statusDate view, replacing any earlier list.
				ContractVersionSignOffDTO cbDTO = new ContractVersionSignOffDTO();
				cbDTO.setId(0);
				cbDTO.setIsActive(true);

				cbDTO.setContractHandler((ContractHandlerDTO) personSpinner
						.getSelectedItem());
				TextView statusDate = ((TextView) ((Activity) context)
						.findViewById(R.id.statusDate));
				try {
					cbDTO.setSignOffDate(dateFormat.parse(statusDate.getText()
							.toString()));
				} catch (Exception e) {
					logs.appendLog(className, "Parse error!");
				}

				List<ContractVersionSignOffDTO> cbDTOList = new ArrayList<ContractVersionSignOffDTO>();
				cbDTOList.add(cbDTO);
				cvDTO.setContractVersionSignOffList(cbDTOList);
			} else if (contractStatus.getText().equals("Terminated")) {
				// The terminating user, inactive flag and remarks are only set when the stored
				// stage label is not already Terminated, so re-saving a terminated contract keeps
				// the original values.
				if (!cvDTO.getStage().getLabel().equals("Terminated")) {
					CustomUserDTO u = new CustomUserDTO();
					u.setId(BridgeCoreAPI.currUser);
					u.setLogin(BridgeCoreAPI.currUserName);
					cvDTO.setTerminatedBy(u);
					cvDTO.setIsActive(false);
					EditText remarksET = (EditText) ((Activity) context)
							.findViewById(R.id.terminatedRem);
					cvDTO.setTerminationNotes(remarksET.getText().toString());
				}
				GlobalRefDataDTO contrVerStageDR = new GlobalRefDataDTO();
				contrVerStageDR
						.setDataCode("CONTRACT_VERSION_STAGE.TERMINATED");
				contrVerStageDR.setLabel("Terminated");
				cvDTO.setStage(contrVerStageDR);

				TextView statusDate = ((TextView) ((Activity) context)
						.findViewById(R.id.statusDate));
				try {
					cvDTO.setTerminatedDate(dateFormat.parse(statusDate.getText()
							.toString()));
				} catch (Exception e) {
					logs.appendLog(className, "Parse error!");
				}
			}

			// The contract sent carries only the id, types, names and domain copied from
			// contractDTO, plus the parties and version set below.
			customContract.setId(contractDTO.getId());
			customContract.setContractMajorType(contractDTO.getContractMajorType());
			customContract.setContractMinorType(contractDTO.getContractMinorType());
			customContract.setNameList(contractDTO.getNameList());
			customContract.setDomain(contractDTO.getDomain());

			// Handlers without a handler actor are dropped from each party before the parties are
			// sent.
			for (ContractPartyDTO cpDTO : cps) {
				if (cpDTO.getContractHandlerList() != null
						&& cpDTO.getContractHandlerList().size() > 0) {

					List<ContractHandlerDTO> contactHandlerList = new ArrayList<ContractHandlerDTO>();
					for (ContractHandlerDTO cpHandlerDTO : cpDTO
							.getContractHandlerList()) {

						if (cpHandlerDTO.getHandler() != null) {
							contactHandlerList.add(cpHandlerDTO);
						}
					}
					cpDTO.setContractHandlerList(contactHandlerList);
				}
			}
			customContract.setContractPartyList(cps);
			Log.e("Contract Parties", gson.toJson(cps));

			// The version sent is a new custom DTO with cvDTO's id; the full cvDTO goes only to
			// the local save through cvDTOList.
			CustomContractVersionDTO customContractVersion = new CustomContractVersionDTO();
			customContractVersion.setId(cvDTO.getId());

			// A version without a value gets a new INR value with id 0. In either case the value
			// is then replaced by quotationTotalValue.
			CurrencyValueDTO contractVal = cvDTO.getContractValue();

			if (contractVal == null) {
				CurrencyDTO cDTO = new CurrencyDTO();
				cDTO.setCode("INR");
				contractVal = new CurrencyValueDTO();
				contractVal.setCurrency(cDTO);
				contractVal.setId(0);
				contractVal.setValue(Double.valueOf(quotationTotalValue));
			}

			contractVal.setValue(Double.parseDouble(quotationTotalValue));

			customContractVersion.setContractValue(contractVal);

			customContractVersion.setStage(cvDTO.getStage());
			customContractVersion.setEffectiveFrom(cvDTO.getEffectiveFrom());
			customContractVersion.setEffectiveTo(cvDTO.getEffectiveTo());
			// Defaults to "1"; the server update path replaces it from the "versionId" preference.
			customContractVersion.setVersion("1");
			customContractVersion.setIsActive(true);

			List<ContractVersionDTO> cvDTOList = new ArrayList<ContractVersionDTO>();
			cvDTOList.add(cvDTO);

			LinkedList<ContractProductDTO> multiCtms = new LinkedList<ContractProductDTO>();
			multiCtms.addAll(activeServiceList);

			// collect the terms of the checked products
			List<ContractTermDTO> multiCTTermMaster = new ArrayList<ContractTermDTO>();

			Log.e("child count:", "" + contTermsProductNameLinear.getChildCount());
			logs.appendLog(className,
					"child count:" + contTermsProductNameLinear.getChildCount());

			// Walks product rows in widget order and records in multiCTTermMaster every term whose
			// state or values are sent. Unchecked rows mark the product and all its terms
			// inactive. In checked rows each unchecked term is marked inactive and each checked
			// term gets the widget values copied into its attributes.
			for (int i = 0; i < contTermsProductNameLinear.getChildCount(); i++) {

				CheckBox contProdCheckBox = (CheckBox) contTermsProductNameLinear
						.findViewWithTag(i + "productCheckbox");

				ArrayList<ContractTermDTO> contractTermList = null;

				// The row at index activeServiceList.size() is the general-terms row, keyed by
				// null.
				if (i == activeServiceList.size()) {
					contractTermList = (ArrayList<ContractTermDTO>) contractProductTermMap.get(null);
				} else {
					contractTermList = (ArrayList<ContractTermDTO>) contractProductTermMap.get(activeServiceList.get(i).getId());
					
					// For non-draft versions only active terms are read, matching the rows
					// displayProductTerms built, unless the last term rendered was a draft one.
					if (!cvDTO.getStage().getDataCode()
							.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
						
						if (!isContractInDraft) {
							List<ContractTermDTO> contractTermListTemp = new ArrayList<ContractTermDTO>();
							for (ContractTermDTO cpDTO : contractTermList) {
								Log.d("-->@@isActive", "" + cpDTO.getIsActive());
								if (cpDTO.getIsActive().equals(true)) {
									contractTermListTemp.add(cpDTO);
								}
							}
							contractTermList = (ArrayList<ContractTermDTO>) contractTermListTemp;
						}
						
					}
				}

				if (contProdCheckBox != null) {
					if (!contProdCheckBox.isChecked()) {

						if (i != activeServiceList.size()) {
							for (ContractProductDTO contractProduct : multiCtms) {
								for (int j = 0; j < multiCtms.size(); j++) {
									if (multiCtms
											.get(j)
											.getId()
											.equals(activeServiceList
													.get(i)
													.getId())) {
										contractProduct = multiCtms.get(j);
										multiCtms.remove(contractProduct);
										break;
									}
								}
								break;
							}
							// The product is marked inactive directly on the list that is sent.
							activeServiceList.get(i).setIsActive(false);

							// now traversing all terms under it and setting
							// their statuses to false
							for (ContractTermDTO cpDTO : contractTermList) {
								cpDTO.setIsActive(false);
								multiCTTermMaster.add(cpDTO);
							}

						} else {

							// Unchecking the General Terms row marks all general terms inactive.
							for (ContractTermDTO cpDTO : contractTermList) {
								cpDTO.setIsActive(false);
								multiCTTermMaster.add(cpDTO);
							}
						}

					} else if (contProdCheckBox != null) {
						// Now checking under checked products to find their
						// contract terms

						if (i < activeServiceList.size()
								&& activeServiceList.get(i)
										.getIsActive()
										.equals(true)) {
							// A checked row of an active product: every checked term has its
							// attribute values refreshed, and every unchecked term is deactivated.
							LinearLayout prodOuterLl = (LinearLayout) contTermsProductNameLinear
									.findViewWithTag(i + "productTermBigOuterLL");
							logs.appendLog(className,
									"&&&&&&&&&&&&&&&&&&&& terms count:" + prodOuterLl.getChildCount());
							for (int j = 0; j < prodOuterLl.getChildCount()
									&& j < contractTermList.size(); j++) {
								CheckBox prodTermCheckbox = (CheckBox) prodOuterLl
										.findViewWithTag(j
												+ "productTermCheckbox");

								if (prodTermCheckbox != null) {

									if (!prodTermCheckbox.isChecked()) {
										ContractTermDTO cpDTO = contractTermList
												.get(j);

										cpDTO.setIsActive(false);
										multiCTTermMaster.add(cpDTO);

									}
									// checked
									else if (prodTermCheckbox != null) {
										ContractTermDTO cDTO = contractTermList.get(j);
										
										// Draft terms are activated and their values copied; for
										// other stages only terms that are already active are
										// copied.
										if (cvDTO.getStage().getDataCode()
												.equals("CONTRACT_VERSION_STAGE.DRAFT") || isContractInDraft) {
											cDTO.setIsActive(true);
											LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
													.findViewWithTag(j
															+ "termAttrbLL");
											logs.appendLog(className,
													"attb count:" + prodTermBigOuterLl1.getChildCount());
											
											for (int k = 0; k < prodTermBigOuterLl1
													.getChildCount() / 2; k++) {
												View spinnerView = prodTermBigOuterLl1
														.findViewWithTag(k
																+ "termAttrbET");
												String dataCD = cDTO
														.getContractTermAttributeList()
														.get(k)
														.getcTAttribMaster()
														.getDataType()
														.getDataCode();
												String attribData = "";
												// Attribute text by type: GREF spinners store the
												// selected data code; DATE fields store day + "-01-"
												// + current year, so "15" becomes "15-01-" plus the
												// year; empty text fields store "0".
												if (dataCD
														.contains(".GREF.")) {
													attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
															.getSelectedItem())
															.getDataCode();

												} else {

													if (cDTO.getContractTermAttributeList().get(k).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")) {
														EditText text = (EditText) spinnerView;
														Date now = Calendar.getInstance().getTime();
														attribData = text.getText().toString() + "-" + "01" + "-" + (now.getYear() + 1900);
														

													} else {												

														attribData = ((EditText) spinnerView).getText().toString();
														if (attribData.equalsIgnoreCase("")) {
															attribData = "0";
														}
													}
												}
												cDTO.getContractTermAttributeList()
														.get(k)
														.getAttributeValueList()
														.get(0)
														.setText(attribData);
											}

											multiCTTermMaster.add(cDTO);

										} else {
											Log.d("-->@@cvDTO", cDTO.toString());
											if (cDTO.getIsActive()
													.equals(true)) {

												LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
														.findViewWithTag(j
																+ "termAttrbLL");
												logs.appendLog(className,
														"&&&&&&&&&&&&&&&&&& attb count:" + prodTermBigOuterLl1.getChildCount());
												for (int k = 0; k < prodTermBigOuterLl1
														.getChildCount() / 2; k++) {
													Log.d("-->@@k", j + "--" + k);
													View spinnerView = prodTermBigOuterLl1
															.findViewWithTag(k
																	+ "termAttrbET");
													String dataCD = cDTO
															.getContractTermAttributeList()
															.get(k)
															.getcTAttribMaster()
															.getDataType()
															.getDataCode();
													String attribData = "";
													if (dataCD
															.contains(".GREF")) {
														Log.d("-->@@ctDtos", cDTO.getContractTermAttributeList()
																.get(k).toString());
														Log.d("-->@@ctDtosData", cDTO.getContractTermAttributeList()
																.get(k).getcTAttribMaster()
																.getDataType().getDataCode());
														attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
																.getSelectedItem())
																.getDataCode();
													} else {

														if (cDTO.getContractTermAttributeList().get(k).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")) {
															EditText text = (EditText) spinnerView;
															Date now = Calendar.getInstance().getTime();
															attribData = text.getText().toString() + "-" + "01" + "-" + (now.getYear() + 1900);
															

														} else {

															Log.d("-->@@id", "--" + cDTO
																	.getContractTermAttributeList()
																	.get(k).getcTAttribMaster().getId());
															Log.d("-->@@@@id", "--" + cDTO
																	.getContractTermAttributeList()
																	.get(k).getId());
															Log.d("-->@@id", "--" + cDTO
																	.getContractTermAttributeList()
																	.get(k).getcTAttribMaster().getDataType().getDataCode());
															attribData = ((EditText) spinnerView).getText().toString();
															Log.d("-->@@val", attribData);
															if(attribData.equalsIgnoreCase("")){
																attribData = "0";
															}
														}
													}
													cDTO.getContractTermAttributeList()
															.get(k)
															.getAttributeValueList()
															.get(0)
															.setText(attribData);
												}

												multiCTTermMaster.add(cDTO);

											}
										}
									}
								}
							}

						} 
						else if (i < activeServiceList.size()){
							// A checked row whose product was inactive is reactivated, and each
							// checked term also reactivates its contract product.
							activeServiceList.get(i).setIsActive(true);
							Log.e("*********************",
									""
											+ activeServiceList.get(
													i).getIsActive());

							LinearLayout prodOuterLl = (LinearLayout) contTermsProductNameLinear
									.findViewWithTag(i + "productTermBigOuterLL");
							logs.appendLog(className,
									"terms count:" + prodOuterLl.getChildCount());
							for (int j = 0; j < prodOuterLl.getChildCount()
									&& j < contractTermList.size(); j++) {

								CheckBox prodTermCheckbox = (CheckBox) prodOuterLl
										.findViewWithTag(j
												+ "productTermCheckbox");

								if (prodTermCheckbox != null) {

									if (!prodTermCheckbox.isChecked()) {
										ContractTermDTO cpDTO = contractTermList.get(j);
										cpDTO.setIsActive(false);
										multiCTTermMaster.add(cpDTO);

									}
									// checked
									else if (prodTermCheckbox != null) {
										ContractTermDTO cDTO = contractTermList.get(j);

										if (cDTO.getIsActive().equals(true)) {

											cDTO.getContractProduct().setIsActive(true);
											LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
													.findViewWithTag(j + "termAttrbLL");
											logs.appendLog(className,
													"attb count:" + prodTermBigOuterLl1.getChildCount());
											for (int k = 0; k < prodTermBigOuterLl1
													.getChildCount() / 2; k++) {
												View spinnerView = prodTermBigOuterLl1
														.findViewWithTag(k
																+ "termAttrbET");
												String dataCD = cDTO
														.getContractTermAttributeList()
														.get(k)
														.getcTAttribMaster()
														.getDataType()
														.getDataCode();
												String attribData = "";
												if (dataCD
														.contains(".GREF.")) {
													attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
															.getSelectedItem())
															.getDataCode();

												} else {

													if (cDTO.getContractTermAttributeList().get(k).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")) {
														EditText text = (EditText) spinnerView;
														Date now = Calendar.getInstance().getTime();
														attribData = text.getText().toString() + "-" + "01" + "-" + (now.getYear() + 1900);
														

													} else {
														attribData = ((EditText) spinnerView).getText().toString();
														if (attribData.equalsIgnoreCase("")) {
															attribData = "0";
														}
													}
												}
												cDTO.getContractTermAttributeList()
														.get(k)
														.getAttributeValueList()
														.get(0)
														.setText(attribData);
											}

											multiCTTermMaster.add(cDTO);

										} else {

											cDTO.setIsActive(true);
											cDTO.getContractProduct().setIsActive(true);

											LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
													.findViewWithTag(j + "termAttrbLL");
											logs.appendLog(className,
													"attb count:" + prodTermBigOuterLl1.getChildCount());

											for (int k = 0; k < prodTermBigOuterLl1
													.getChildCount() / 2; k++) {
												View spinnerView = prodTermBigOuterLl1
														.findViewWithTag(k
																+ "termAttrbET");
												String dataCD = cDTO
														.getContractTermAttributeList()
														.get(k)
														.getcTAttribMaster()
														.getDataType()
														.getDataCode();
												String attribData = "";
												if (dataCD
														.contains(".GREF.")) {
													attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
															.getSelectedItem())
															.getDataCode();

												} else {

													if (cDTO.getContractTermAttributeList().get(k).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")) {
														EditText text = (EditText) spinnerView;
														Date now = Calendar.getInstance().getTime();
														attribData = text.getText().toString() + "-" + "01" + "-" + (now.getYear() + 1900);
														

													} else {
														attribData 	= ((EditText) spinnerView).getText().toString();
														if (attribData.equalsIgnoreCase("")) {
															attribData = "0";
														}
													}
												}
												cDTO.getContractTermAttributeList()
														.get(k)
														.getAttributeValueList()
														.get(0)
														.setText(attribData);
											}

											multiCTTermMaster.add(cDTO);

										}
									}
								}
							}

						} else if (i == activeServiceList.size()) {
							// The checked general-terms row follows the same per-term rules as a
							// product row.
							LinearLayout prodOuterLl = (LinearLayout) contTermsProductNameLinear
									.findViewWithTag(i + "productTermBigOuterLL");
							logs.appendLog(className,
									"&&&&&&&&&&&&&&&&&&&& terms count:" + prodOuterLl.getChildCount());
							for (int j = 0; j < prodOuterLl.getChildCount()
									&& j < contractTermList.size(); j++) {

								CheckBox prodTermCheckbox = (CheckBox) prodOuterLl
										.findViewWithTag(j
												+ "productTermCheckbox");

								if (prodTermCheckbox != null) {

									if (!prodTermCheckbox.isChecked()) {
										ContractTermDTO cpDTO = contractTermList
												.get(j);
										cpDTO.setIsActive(false);
										multiCTTermMaster.add(cpDTO);

									}
									// checked
									else if (prodTermCheckbox != null) {
										ContractTermDTO cDTO = contractTermList.get(j);

										if (cDTO.getIsActive().equals(true)) {

											LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
													.findViewWithTag(j + "termAttrbLL");
											logs.appendLog(className,
													"attb count:" + prodTermBigOuterLl1.getChildCount());

											for (int k = 0; k < prodTermBigOuterLl1
													.getChildCount() / 2; k++) {

												View spinnerView = prodTermBigOuterLl1
														.findViewWithTag(k + "termAttrbET");
												String dataCD = cDTO
														.getContractTermAttributeList()
														.get(k)
														.getcTAttribMaster()
														.getDataType()
														.getDataCode();
												String attribData = "";
												if (dataCD
														.contains(".GREF.")) {
													attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
															.getSelectedItem())
															.getDataCode();

												} else {

													if (cDTO.getContractTermAttributeList().get(k).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")) {
														EditText text = (EditText) spinnerView;
														Date now = Calendar.getInstance().getTime();
														attribData = text.getText().toString() + "-" + "01" + "-" + (now.getYear() + 1900);
														

													} else {
														attribData = ((EditText) spinnerView).getText().toString();
														if (attribData.equalsIgnoreCase("")) {
															attribData = "0";
														}
													}
												}
												cDTO.getContractTermAttributeList()
														.get(k)
														.getAttributeValueList()
														.get(0)
														.setText(attribData);
											}

											multiCTTermMaster.add(cDTO);

										} else {

											cDTO.setIsActive(true);

											LinearLayout prodTermBigOuterLl1 = (LinearLayout) prodOuterLl
													.findViewWithTag(j + "termAttrbLL");
											logs.appendLog(className,
													"&&&&&&&&&&&&&&&&&& attb count:" + prodTermBigOuterLl1.getChildCount());
											for (int k = 0; k < prodTermBigOuterLl1
													.getChildCount() / 2; k++) {

												View spinnerView = prodTermBigOuterLl1
														.findViewWithTag(k
																+ "termAttrbET");
												String dataCD = cDTO
														.getContractTermAttributeList()
														.get(k)
														.getcTAttribMaster()
														.getDataType()
														.getDataCode();
												String attribData = "";
												if (dataCD
														.contains(".GREF.")) {
													attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
															.getSelectedItem())
															.getDataCode();

												} else {

													if (cDTO.getContractTermAttributeList().get(k).getcTAttribMaster().getDataType().getDataCode().contains(".DATE")) {
														EditText text = (EditText) spinnerView;
														Date now = Calendar.getInstance().getTime();
														attribData = text.getText().toString() + "-" + "01" + "-" + (now.getYear() + 1900);


													} else {
														attribData = ((EditText) spinnerView).getText().toString();
														if (attribData.equalsIgnoreCase("")) {
															attribData = "0";
														}
													}
												}
												cDTO.getContractTermAttributeList()
														.get(k)
														.getAttributeValueList()
														.get(0)
														.setText(attribData);
											}

											multiCTTermMaster.add(cDTO);

										}
									}
								}
							}

						}
					}
				}

			}
			Log.e("--->@@", "" + contractVersionRecordId);
			// The product list sent is the active list with the flags set above, including
			// products just unchecked.
			customContractVersion.setContractProductList(activeServiceList);
			customContractVersion.setContractTermList(multiCTTermMaster);

			List<CustomContractVersionDTO> customContractVersionList = new ArrayList<CustomContractVersionDTO>();

			// With upload requested there are three outcomes: first-time creation, a patch of a
			// contract already on the server, or a refusal when the contract is already queued.
			if (uploadContractFlag) {

				Map<String, Integer> customerContactMap = new HashMap<String, Integer>();
				customerContactMap.put("contractRowId",
						Integer.parseInt(contractRecordId));
				customerContactMap.put("contractVersionRowId",
						Integer.parseInt(contractVersionRecordId));

				// Getting identifiers of contracts already sent for creation
				SharedPreferences mSharedPreference = getSharedPreferences("preferName", Context.MODE_PRIVATE);
				// Identifiers of contracts already sent for creation are kept as a JSON list in
				// the "identifierList" preference, so the same contract is not created twice.
				Gson gson = new Gson();
				String json1 = mSharedPreference.getString("identifierList", null);
				ArrayList<String> identifierList = new ArrayList<String>();
				if (json1 != null) {
					Log.d("-->@@identifierString", json1);
					identifierList = (ArrayList<String>) gson.fromJson(json1, List.class);
					for(String s: identifierList){
						Log.d("-->@@identifier", s);
					}
				}
				
				Log.d("identifier", identifierList.toString());

				// Example: customer identifier "abc" and row id "12" give "abc_12".
				String identifier = customerDTO.getIdentifier() + "_" + contractRecordId;
				Log.d("-->@@identifier", identifier);

				// A terminated version sent to the server carries the current time as its
				// termination date, not the date shown on screen.
				if (cvDTO.getStage().getDataCode()
						.equalsIgnoreCase("CONTRACT_VERSION_STAGE.TERMINATED")) {
					customContractVersion.setTerminatedDate(Calendar.getInstance()
							.getTime());
					customContractVersion.setTerminatedBy(cvDTO.getTerminatedBy());
					customContractVersion.setTerminationNotes(cvDTO
							.getTerminationNotes());
					customContractVersion.setIsActive(cvDTO.getIsActive());
				}
				// First creation: the contract is saved locally, sent with UpdatePOCIdsHandler,
				// and its identifier recorded before the follow-up operations are queued.
				if (customContract.getId() == 0
						&& (!identifierList.contains(identifier))) {

					contractDBOperations.updateContractIntoDatabaseBeforeSync(contractRecordId,
							contractVersionRecordId, contractDTO,
							cvDTOList,
							multiCTTermMaster, activeServiceList, cps);
					customContractVersionList.add(customContractVersion);
					customContract.setContractVersionList(customContractVersionList);
					Operation<CustomContractDTO> operation = CustomContractAPI
							.createCustomContract(customContract);
					operation.addRequestHeader("Accept-Encoding", "application/gzip");
					operation.setMetaJson(customerDTO.getIdentifier());

					BridgeCoreAPI.coreAPI.doo(operation.handleResponseWith(new UpdatePOCIdsHandler()));

					// Saving the new identifier list to preference
					SharedPreferences appSharedPrefs = getSharedPreferences("preferName", Context.MODE_PRIVATE);
					String identifierListJson = appSharedPrefs.getString("identifierList", null);
					List<String> identifierListToSend = new  ArrayList<String>();
					String id = customerDTO.getIdentifier() + "_" + contractRecordId;

					if (identifierListJson != null){
						identifierListToSend = gson.fromJson(identifierListJson, List.class);
						identifierListToSend.add(id);
					} else {
						identifierListToSend.add(id);
					}
					String identifierListToSave = gson.toJson(identifierListToSend);
					appSharedPrefs.edit().putString("identifierList", identifierListToSave).commit();					
					
					// A signed new contract gets a follow-up version patch, linked to the create
					// operation through integrateWith and handled by UpdateSignedByIDsHandler.
					if (customContractVersion.getStage().getDataCode()
							.equals("CONTRACT_VERSION_STAGE.SIGNED")) {
						ContractVersionDTO contractVersionSignedSet = new ContractVersionDTO();
						List<ContractVersionDTO> contractVersionDTOs = new ArrayList<ContractVersionDTO>();
						contractVersionSignedSet.setId(cvDTO.getId());
						contractVersionSignedSet.setStage(cvDTO.getStage());
						contractVersionSignedSet.setContractVersionSignOffList(cvDTO.getContractVersionSignOffList());
						contractVersionSignedSet.setEffectiveFrom(cvDTO
								.getEffectiveFrom());
						contractVersionSignedSet.setEffectiveTo(cvDTO
								.getEffectiveTo());
						contractVersionSignedSet.setVersion("1");
						contractVersionSignedSet.setIsActive(true);

						customContractVersion.setContractProductList(activeServiceList);
						customContractVersion.setContractTermList(multiCTTermMaster);

						contractVersionDTOs.add(contractVersionSignedSet);
						Operation<List<ContractVersionDTO>> updateOperation = 
								ContractVersionAPI.patchContractVersions(0,
										contractVersionDTOs);
						updateOperation.setMetaJson(customerDTO.getIdentifier());
						
						updateOperation
								.integrateWith(new UpdateConVersionIntegrator()
										.setSource(operation));
						BridgeCoreAPI.coreAPI.doo(updateOperation
								.handleResponseWith(new UpdateSignedByIDsHandler()));
					}

					// Getting the DTO for sending notification
					if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {

						// When a template exists, a notification operation is linked to the create
						// operation through integrateWith.
						CustomerContactNotificationEntity notifEntity = new
								NotificationEntityCreator(context).
								getCustomerContactMappedEntity(customerContactMap);
						notifEntity.setTotalContractValue(quotationTotalValue);

						NotificationDTOCreator dtoCreator = new
								NotificationDTOCreator(notifEntity);
						NotificationDTO notifDTO = dtoCreator
								.createNotificationDTO();
						Gson gson1 = new Gson();
						String jsonNotif = gson1.toJson(notifDTO);
						Log.i("####### Notif JSON" ,jsonNotif);
						// Call the API for triggering email
						Operation<NotificationDTO> notifOperation = NotificationAPI
								.sendNotificationV2(notifDTO);
						notifOperation
								.integrateWith(new NotificationIntegrator()
										.setSource(operation));
						BridgeCoreAPI.coreAPI.doo(notifOperation);
					}
					// Fetches contracts after creation. The meta JSON
					// "rowId&versionRowId&identifier" carries the local row ids and customer
					// identifier for GetContractByTermIntegrator and CustomContractHandler.
					Operation<List<CustomContractDTO>> dto = CustomContractAPI
							.getAllContract(null, null, null, false, null, null);
					dto.addRequestHeader("Accept-Encoding", "application/gzip");

					dto.integrateWith(new GetContractByTermIntegrator()
							.setSource(operation));
					dto.setMetaJson(customerContactMap.get("contractRowId") + "&" +
							customerContactMap.get("contractVersionRowId") + "&" +
							customerDTO.getIdentifier());
					BridgeCoreAPI.coreAPI.doo(dto
							.handleResponseWith(new CustomContractHandler()));
					// Creates or updates the work allocation of the new contract
					createOrUpdateWorkAllocation(dto);

				} else {
					// A contract with a server id is patched using the version number from the
					// "versionId" preference; non-draft versions keep their sign-offs.
					if (customContract.getId() != 0) {
						if (!cvDTO	.getStage().getDataCode()
								.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
							customContractVersion.setContractVersionSignOffList(cvDTO.getContractVersionSignOffList());
						}
						int version = mSharedPreference.getInt("versionId", 1);
						Log.d("-->@@version", "" + version);
						String versionStr = String.valueOf(version);
						customContractVersion.setVersion(versionStr);
						contractDBOperations.updateContractIntoDatabaseBeforeSync(contractRecordId,
								contractVersionRecordId, contractDTO,
								cvDTOList,
								multiCTTermMaster, activeServiceList, cps);
						customContractVersionList.add(customContractVersion);
						Log.d("-->@@@@AddContid", "" + customContract.getId());
						customContract.setContractVersionList(customContractVersionList);
						List<CustomContractDTO> contractList = new ArrayList<CustomContractDTO>();
						contractList.add(customContract);

						// The local row id is stored under "RecordId" in the preferences before
						// the patch is queued.
						mSharedPreference.edit().putInt("RecordId", Integer.valueOf(contractRecordId)).commit();
						Operation operations = CustomContractAPI.patchCustomContract(contractList);
						operations.setMetaJson(contractRecordId + "," + contractVersionRecordId);

						BridgeCoreAPI.coreAPI.doo(operations
								.handleResponseWith(new UpdateContractIdHandler()));

						if (BridgeCoreAPI.isTenantEmailNotificationTemplateAvailable) {

							CustomerContactNotificationEntity notifEntity = new
									NotificationEntityCreator(context).
									getCustomerContactMappedEntity(customerContactMap);
							notifEntity.setTotalContractValue(quotationTotalValue);

							NotificationDTOCreator dtoCreator = new
									NotificationDTOCreator(notifEntity);
							NotificationDTO notifDTO = dtoCreator
									.createNotificationDTO();
							Gson gson1 = new Gson();
							String jsonNotif = gson1.toJson(notifDTO);
							Log.i(" Notif JSON" ,jsonNotif);
							// Call the API for triggering email
							Operation<NotificationDTO> notifOperation = NotificationAPI
									.sendNotificationV2(notifDTO);
							notifOperation
									.integrateWith(new NotificationIntegratorUpdate()
											.setSource(operations));
							BridgeCoreAPI.coreAPI.doo(notifOperation);
						}
						Log.i("log-->","getAllContract update Called");
						// The fetch after a patch uses a fixed filter and is linked to the patch
						// through GetUpdatedContractByTermIntegrator.
						Operation<List<CustomContractDTO>> dto = 
								CustomContractAPI
								.getAllContract(
									"contractPartyList.party.actorType.dataCode='CONTRACT_ACTOR_TYPE.CUSTOMER' "+
									"and id=0", null, null, false, null, null);

						dto.integrateWith(new GetUpdatedContractByTermIntegrator()
								.setSource(operations));
						BridgeCoreAPI.coreAPI
								.doo(dto.handleResponseWith(new CustomContractHandlerUpdate()));

						createOrUpdateWorkAllocation(dto);

					} else {
						// No server id but already queued for creation: nothing is sent, and
						// onPostExecute shows the queue message.
						isEligible = false;
					}
				}
				// A sync is triggered after every upload branch, including the refused one.
				SyncCalls syncCalls = new SyncCalls(AddContract.this,
						BridgeCoreAPI.account);
				syncCalls.triggerManualSync(BridgeCoreAPI.account);
			} else {
				// Without upload, only the local database is updated.
				contractDBOperations.updateContractIntoDatabaseBeforeSync(contractRecordId,
						contractVersionRecordId, contractDTO,
						cvDTOList, multiCTTermMaster,
						activeServiceList, cps);

			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			// On success, returns to AddCustomer with the customer's assets, contracts and
			// versions reloaded from the database.
			if (isEligible) {
				if (uploadContractFlag) {
					progressDialog.dismiss();
					Toast.makeText(context, "Contract is saved successfully in Server",
							Toast.LENGTH_SHORT).show();
				} else {
					progressDialog.dismiss();
					Toast.makeText(context, "Contract is saved successfully in Local DataBase",
							Toast.LENGTH_SHORT).show();
				}
				Map<String, Object> customerDetails = contractDBOperations
						.getCustomerDetails(customerDTO);
				Intent intent = new Intent(context, AddCustomer.class);
				intent.putExtra("flagForUpdatePage", true);
				intent.putExtra("customer", customerDTO);

				intent.putExtra("CustomerAssets",
						(Serializable) DatabaseOperations.getCustomerAssets(customerDTO));

				intent.putExtra("Contracts",
						(ArrayList<ContractDTO>) customerDetails.get("Contracts"));
				intent.putExtra(
						"ContractVersions",
						(HashMap<Integer, List<ContractVersionDTO>>) customerDetails
								.get("ContractVersions"));

				context.startActivity(intent);
				progressDialog.dismiss();
			} else {
				progressDialog.dismiss();
				Toast.makeText(context,
						"Contract is already in queue for sync.Please sync it first",
						Toast.LENGTH_LONG).show();

			}

		}
	}

	/**
	 * Computes the quotation for the current screen and returns a list whose element 0 is the
	 * total and element 2 the period text; onPostExecute shows both. Template mode delegates to
	 * DefaultContractOps; otherwise the checked products and their checked terms are read from the
	 * widgets.
	 */
	public class CalculateQuotationTask extends AsyncTask<String, Integer, List<Object>> {
		Context context;
		ProgressDialog progressDialog;

		public CalculateQuotationTask(Context context) {
			this.context = context;
		}

		@Override
		protected List<Object> doInBackground(String... arg0) {
			List<ContractProductDTO> activeServiceList = new ArrayList<ContractProductDTO>();
			if (cvDTO != null) {
				if (cvDTO.getStage().getDataCode()
						.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
					activeServiceList = cprDTOs;
				} else {
					for (ContractProductDTO cpDTO : cprDTOs) {
						if (cpDTO.getIsActive().equals(true)) {
							activeServiceList.add(cpDTO);
						}
					}
				}
			} else {
				activeServiceList = cprDTOs;
			}
			// The Intent key, not updateFlag, picks template mode here; onCreate sets both
			// together.
			if (getIntent().getExtras().containsKey("defaultContract")) {
				return defaultContractOps.calculateQuotationValue();
			} else {
				// termMap keys checked terms by product SKU id, with null for general terms.
				// cpDTOsForQuote holds one entry per checked product row.
				Map<Integer, Object> termMap = new HashMap<Integer, Object>();
				List<ContractProductDTO> cpDTOsForQuote = new ArrayList<ContractProductDTO>();
				List<ContractTermDTO> contractTermList = null;
				Log.e("contTermsProductName", "contTermsProductNameLinear.getChildCount()"
						+ contTermsProductNameLinear.getChildCount());
				for (int i = 0; i < contTermsProductNameLinear.getChildCount(); i++) {
					contractTermList = null;

					CheckBox contProdCheckBox = (CheckBox) contTermsProductNameLinear
							.findViewWithTag(i + "productCheckbox");
					// For non-draft versions the general terms are filtered to active ones,
					// matching the rows displayProductTerms built.
					if (i == activeServiceList.size()) {
						if (cvDTO.getStage().getDataCode().equals("CONTRACT_VERSION_STAGE.DRAFT")) {
							contractTermList = (ArrayList<ContractTermDTO>) contractProductTermMap.get(null);
						} else {
							List<ContractTermDTO> contractTermListTemp = (ArrayList<ContractTermDTO>) contractProductTermMap.get(null);
							contractTermList = new ArrayList<ContractTermDTO>();
							for (ContractTermDTO cpDTO : contractTermListTemp) {
								if (cpDTO.getIsActive().equals(true)) {
									contractTermList.add(cpDTO);
								}
							}
						}
					} else {
						if (activeServiceList.size() > i && cvDTO != null) {
							if (cvDTO.getStage().getDataCode()
									.equals("CONTRACT_VERSION_STAGE.DRAFT")) {
								contractTermList = (ArrayList<ContractTermDTO>) contractProductTermMap
										.get(activeServiceList.get(i).getId());
							} else {
								List<ContractTermDTO> contractTermListTemp = (ArrayList<ContractTermDTO>) contractProductTermMap
										.get(activeServiceList.get(i).getId());
								contractTermList = new ArrayList<ContractTermDTO>();
								for (ContractTermDTO cpDTO : contractTermListTemp) {
									if (cpDTO.getIsActive().equals(true)) {
										contractTermList.add(cpDTO);
									}
								}
							}
						}
					}

					if (contProdCheckBox != null) {
						if (contProdCheckBox.isChecked()) {

							// The last row is General Terms. Its checked terms go under the null
							// key of termMap, and no product entry is added for it.
							if (i != contTermsProductNameLinear.getChildCount() - 1) {

								// Each quote entry carries only id 0 and the row's SKU id.
								if (activeServiceList.size() > i) {
									LinkedDTO linked = new LinkedDTO();
									linked.setId(activeServiceList.get(i).getProductSKU().getId());
									ContractProductDTO cpDto = new ContractProductDTO();
									cpDto.setId(0);
									cpDto.setProductSKU(linked);
									cpDTOsForQuote.add(cpDto);
								}
							}
							List<ContractTermDTO> contractTermListFinal = new ArrayList<ContractTermDTO>();

							LinearLayout prodOuterLl = (LinearLayout) contTermsProductNameLinear
									.findViewWithTag(i
											+ "productTermBigOuterLL");

							if (prodOuterLl != null && prodOuterLl.getChildCount() > 0
									&& contractTermList != null && contractTermList.size() > 0) {
								for (int j = 0; j < prodOuterLl.getChildCount()
										&& j < contractTermList.size(); j++) {

									CheckBox prodTermCheckbox = (CheckBox) prodOuterLl
											.findViewWithTag(j
													+ "productTermCheckbox");
									if (prodTermCheckbox != null) {
										if (prodTermCheckbox.isChecked()) {

											// copy the entered values into the checked term

											ContractTermDTO cDTO = contractTermList.get(j);
											Log.d("!!!! contract Terms", gson.toJson(cDTO));
											LinearLayout prodTermBigOuterLl = (LinearLayout) prodOuterLl
													.findViewWithTag(j + "termAttrbLL");
											// Copies the raw widget text into the attributes, so
											// date fields hold just the day here.
											// UpdateContractAsyncTask overwrites them with the
											// full date when saving.
											for (int k = 0; k < prodTermBigOuterLl.getChildCount() / 2; k++) {

												View spinnerView = prodTermBigOuterLl.findViewWithTag(k
														+ "termAttrbET");
												String attribData = "";
												String dataCode = cDTO
														.getContractTermAttributeList()
														.get(k).getcTAttribMaster().getDataType().getDataCode();
												if (dataCode.contains(".GREF.")) {
													attribData = ((GlobalRefDataDTO) ((Spinner) spinnerView)
															.getSelectedItem()).getDataCode();

												} else {
													attribData = ((EditText) spinnerView).getText().toString();
												}

												cDTO.getContractTermAttributeList().get(k)
														.getAttributeValueList().get(0).setText(attribData);
											}

											contractTermListFinal.add(cDTO);

										}
									}
								}
							}
							// Here the general-terms row is found as the last child rather than by
							// the active list size; the two agree when there is one row per active
							// product plus one.
							if (i == contTermsProductNameLinear.getChildCount() - 1) {
								termMap.put(null, contractTermListFinal);
							} else if (activeServiceList.size() > i) {
								termMap.put(activeServiceList.get(i).getProductSKU().getId(),
										contractTermListFinal);
							}
						}
					}
				}
				Log.d("cpDTOsForQuote", gson.toJson(cpDTOsForQuote));
				// QuotationCalculation receives the customer and version together with the
				// collected products and terms.
				return new QuotationCalculation(context, customerDTO, cvDTO, cpDTOsForQuote,
						termMap).calculateQuotation();
			}

		}

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(context, "", "Calculating contract value", true, false);
		}

		@Override
		protected void onPostExecute(List<Object> output) {
			// quotationTotalValue is also set here, so any finished calculation updates the value
			// used by sendEmail and by saving.
			contractValueCalc.setText(output.get(0).toString());
			String validationMessage = context.getResources().getString(R.string.assumptionMsg);
			contractValCalcAssumptionTxt.setText(validationMessage);
			contractValPeriod.setText(output.get(2).toString());
			quotationTotalValue = output.get(0).toString();
			contractValCalcAssumptionTxt.setSingleLine(false);
			contractValCalcAssumptionTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			contractValCalcAssumptionTxt.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_FLAG_MULTI_LINE);
			contractValCalcAssumptionTxt.setVerticalScrollBarEnabled(true);
			contractValCalcAssumptionTxt.setMovementMethod(new ScrollingMovementMethod());
			progressDialog.dismiss();
		}

	}

	/**
	 * Null-safe comparison for sorting. Two nulls compare equal, a null first argument returns
	 * Integer.MIN_VALUE and a null second argument returns Integer.MAX_VALUE, so nulls sort first.
	 * Example: compareFn(null, 5) → MIN_VALUE; compareFn(3, 5) → negative.
	 */
	static <T extends Comparable<T>> int compareFn(T a, T b) {
		return a == null ? b == null ? 0 : Integer.MIN_VALUE :
			b == null ? Integer.MAX_VALUE : a.compareTo(b);
	}

	/**
	 * Opens AddCustomer with the customer's data reloaded from the database. super is not called,
	 * so this activity does not finish and stays below the new one.
	 */
	@Override
	public void onBackPressed() {
		Map<String, Object> customerDetails = contractDBOperations.getCustomerDetails(customerDTO);
		Intent intent = new Intent(AddContract.this, AddCustomer.class);
		intent.putExtra("flagForUpdatePage", true);
		intent.putExtra("customer", (Serializable) customerDTO);
		intent.putExtra("CustomerAssets",
				(Serializable) DatabaseOperations.getCustomerAssets(customerDTO));
		intent.putExtra("Contracts",
				(ArrayList<ContractDTO>) customerDetails.get("Contracts"));
		intent.putExtra("ContractVersions",
				(HashMap<Integer, List<ContractVersionDTO>>) customerDetails
						.get("ContractVersions"));

		startActivity(intent);
	}

	/**
	 * Sets the enabled state on every descendant except moveToSigned. The title field is always
	 * re-enabled but made not focusable in touch mode, so it looks enabled yet cannot be edited by
	 * touch.
	 */
	private void disableEnableControls(boolean enable, ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View child = vg.getChildAt(i);

			if (child.getId() != R.id.moveToSigned) {
				child.setEnabled(enable);
			}
			if (child.getId() == R.id.contractTitleValue) {
				child.setFocusable(true);
				child.setFocusableInTouchMode(false);
				child.setEnabled(true);
			}

			if (child instanceof ViewGroup) {

				disableEnableControls(enable, (ViewGroup) child);
			}
		}
	}

	/**
	 * Opens the day picker bound to one date attribute field.
	 */
	private void showDatePickerDialogForDynamicField(EditText text) {
		new CustomCalendarHyphenDate(this, text)
				.show(getSupportFragmentManager(), "datePicker");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
