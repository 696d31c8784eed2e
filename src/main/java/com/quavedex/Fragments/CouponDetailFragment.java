/*
 * Shows a member's already issued coupon record in read-only form and lets the user save it again
 * with a new payment status. The two-argument constructor supplies the coupon and member.
 * onCreateView fills the member fields, selects the paid or not-paid button, builds one disabled
 * denomination row per stored coupon entry, and shows the total and its five percent. The submit
 * menu item rebuilds the record from the local Coupon table through formCouponIssueDTO, stores it
 * with DatabaseOperations, queues it with SyncCalls and then starts GetMemberAsyncTask toward
 * MemberHome.
 */
package com.quavedex.Fragments;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavedex.adapter.TenantCouponDenominationAdapter;
import com.quavedex.asynctask.GetMemberAsyncTask;
import com.quavedex.bridge.platform.dto.IECouponDTO;
import com.quavedex.bridge.platform.dto.IECouponIssueDTO;
import com.quavedex.bridge.platform.dto.TenantCouponDenominationDTO;
import com.quavedex.bridge.platform.dto.linked.LinkedBigDecimalDTO;
import com.quavedex.coordinator.DBConfig;
import com.quavedex.coordinator.MemberHome;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.SyncCalls;
import com.quavedex.listner.AddDynamicDenominationClickListener;
import com.quavedex.member.MemberEntity;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CouponEntity;
import com.quavedex.utils.CouponOps;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.NetworkStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponDetailFragment extends Fragment {
	View view;
	Bundle bundle;
	TextView MemberName;
	TextView MemberId;
	/**
	 * Hold the denomination and count of the entry the onCreateView loop is on; they are only
	 * written there, just before each call to denominatioButtonClicked.
	 */
	Double denomination;
	int cnt;
	int addDenom;
	int oldVal;
	MemberEntity memdto;
	CouponEntity ieCouponIssueDto;
	RadioButton paid;
	RadioButton notpaid;
	TextView fivepercent;
	TextView total;
	AddDynamicDenominationClickListener addDenominationListener;
	LinearLayout dynamicDenominations;
	ImageButton addDenomination;
	CouponOps couponOps;
	ViewPager vp;
	ViewPagerAdapter adapter;
	FragmentManager fragmentManager;
	/**
	 * Shared Gson instance that formCouponIssueDTO uses to parse the JSON stored in the
	 * Denominations column.
	 */
	Gson gson = new Gson();
	final Type type = new TypeToken<List<TenantCouponDenominationDTO>>() {
	}.getType();
	SharedPreferences.Editor editor;

	public CouponDetailFragment() {

	}

	/**
	 * If the system recreates this fragment it uses the no-argument constructor, so both fields
	 * come back null; the lint warning about a non-default constructor is suppressed here.
	 */
	@SuppressLint("ValidFragment")
	public CouponDetailFragment(CouponEntity ieCouponIssueDto,
			MemberEntity memdto) {
		this.ieCouponIssueDto = ieCouponIssueDto;
		this.memdto = memdto;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Without this flag the host never calls onPrepareOptionsMenu or onOptionsItemSelected on
		// this fragment, so the submit action would not work.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_coupon_detail, container,
				false);
		total = (TextView) view.findViewById(R.id.dtotalcouponsValInput);
		fivepercent = (TextView) view.findViewById(R.id.dfivePercentVal);
		MemberName = (TextView) view.findViewById(R.id.dMemberNameInput);
		MemberId = (TextView) view.findViewById(R.id.dMemberIdInput);
		paid = (RadioButton) view.findViewById(R.id.dpaidRadioButton);
		notpaid = (RadioButton) view.findViewById(R.id.dnotPaidRadioButton);
		bundle = this.getArguments();
		dynamicDenominations = (LinearLayout) view
				.findViewById(R.id.ddynamicDenominationsLayout);
		addDenomination = (ImageButton) view
				.findViewById(R.id.daddDenominations);
		// The pager and its new adapter belong to the host activity; only setAdapterTask uses
		// them.
		fragmentManager = getActivity().getSupportFragmentManager();
		vp = (ViewPager) getActivity().findViewById(R.id.pager);
		adapter = new ViewPagerAdapter(fragmentManager);
		// With no member, the screen stays empty and onPrepareOptionsMenu hides the submit item.
		if (memdto != null) {

			MemberId.setText(String.valueOf(memdto.getId()));
			MemberName.setText(String.valueOf(memdto.getMemberName()));
			if (ieCouponIssueDto != null) {
				// A stored five-percent value that is neither null nor zero counts as paid; null
				// or 0.0 selects not paid.
				if (ieCouponIssueDto.getFivePercentOfTotal() != null
						&& ieCouponIssueDto.getFivePercentOfTotal() != 0) {
					paid.performClick();
				} else {
					notpaid.performClick();
				}
				List<IECouponDTO> couponList = ieCouponIssueDto
						.getIeCouponList();
				// Example: entries of 10.0 x 3 and 50.0 x 2 give 30 + 100 = 130.0, shown as
				// "130.0", and five percent is (130.0 / 100) * 5 = 6.5.
				Double totalCoupons = 0d;
				for (IECouponDTO iec : couponList) {
					this.denomination = iec.getDenomination().getDenomination();
					cnt = iec.getCount();
					// Each call inserts its row at index 0, so the rows on screen appear in
					// reverse order of the stored list.
					denominatioButtonClicked(this.denomination, cnt);
					totalCoupons += (iec.getDenomination().getDenomination() * iec
							.getCount());
				}
				total.setText(String.valueOf(totalCoupons.toString()));
				Double fivepercent1 = totalCoupons;
				fivepercent1 = (fivepercent1 / 100) * 5;
				fivepercent.setText(String.valueOf(fivepercent1.toString()));
			}
		}
		return view;
	}

	/**
	 * Builds one denomination row: a vertical wrapper holding a horizontal layout with a spinner
	 * (weight 1.6) and a number field (weight 1.4), both disabled so the issued values are shown
	 * but not edited. The row is put at the top of dynamicDenominations, then the spinner is
	 * preselected and the count filled in.
	 */
	private void denominatioButtonClicked(Double denomSelected, int val) {
		LinearLayout dynamicLL = new LinearLayout(getActivity());
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params1.setMargins(0, 10, 0, 0);
		dynamicLL.setLayoutParams(params1);
		dynamicLL.setOrientation(LinearLayout.VERTICAL);
		// Tags are built from addDenom plus a suffix, so rows can be found later by tag.
		dynamicLL.setTag(addDenom + "linearLayout");
		Spinner denominationsSpinner = new Spinner(getActivity(),
				Spinner.MODE_DIALOG);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 70,
				1.6f);
		params.setMargins(0, 0, 30, 0);
		denominationsSpinner.setLayoutParams(params);
		denominationsSpinner.setEnabled(false);
		denominationsSpinner.setBackgroundResource(R.drawable.cust_edittext);
		// The spinner and the input both take addDenom as their view id; their string tags, which
		// add different suffixes, tell them apart.
		denominationsSpinner.setId(addDenom);
		denominationsSpinner.setTag(addDenom + "denominationsSpinner");
		// The denomination list is loaded again for each row, so every spinner gets its own
		// adapter over its own list.
		List<TenantCouponDenominationDTO> list = DatabaseOperations
				.getDenominations();
		TenantCouponDenominationAdapter dataAdapter = new TenantCouponDenominationAdapter(
				getActivity(), R.layout.spinner_item, list);
		dataAdapter.setDropDownViewResource(R.layout.custom_spinner);
		denominationsSpinner.setAdapter(dataAdapter);
		denominationsSpinner.setFocusable(true);
		denominationsSpinner.setFocusableInTouchMode(true);
		denominationsSpinner.requestFocus();
		EditText couponInputEditText = new EditText(getActivity());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 70,
				/* weight=1.4 */1.4F);
		lp.setMargins(10, 0, 10, 0);
		lp.gravity = Gravity.BOTTOM;
		couponInputEditText.setLayoutParams(lp);
		couponInputEditText.setEnabled(false);
		couponInputEditText.setId(addDenom);
		couponInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		couponInputEditText.setTag(addDenom + "couponsInput");
		couponInputEditText.setPadding(0, 0, 0, -3);
		couponInputEditText.setEms(10);
		couponInputEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
		couponInputEditText
				.setBackgroundResource(R.drawable.cust_edittext);
		couponInputEditText.setTextColor(Color.parseColor("#333333"));
		couponInputEditText.setSingleLine(true);
		LinearLayout layout = new LinearLayout(getActivity());
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(lp1);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setTag(addDenom + "relativeLayoutChild");
		layout.addView(denominationsSpinner);
		layout.addView(couponInputEditText);
		dynamicLL.addView(layout);
		dynamicDenominations.addView(dynamicLL, 0);
		// Preselect the spinner entry matching the stored denomination
		if (denomSelected != null) {
			// Search starts at position 1, so the adapter's first entry is never selected here.
			// Double.equals compares exact values, and the loop does not stop on a match, so if
			// two entries equal the stored value the later one is selected.
			for (int position = 1; position < dataAdapter.getCount(); position++) {
				if (denomSelected.equals(dataAdapter.getItem(position).getDenomination())) {
					denominationsSpinner.setSelection(position);
				}
			}
		}
		// A count of zero leaves the field empty rather than showing "0".
		if (val != 0) {
			couponInputEditText.setText(String.valueOf(val));
		}
	}

	/**
	 * Reads the app-private file named fileName plus ".json" in one read, using available() as the
	 * buffer size, and decodes it as UTF-8. Returns null if opening or reading throws an
	 * IOException.
	 */
	private String readFromFile(String fileName) {
		Log.d("reading...", "Reading " + fileName + " file");
		String ret = "";
		try {
			FileInputStream inputStream = getActivity().openFileInput(
					fileName + ".json");
			int size = inputStream.available();
			byte[] buffer = new byte[size];
			inputStream.read(buffer);
			inputStream.close();
			ret = new String(buffer, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return ret;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.submitCouponDetail) {
			// One of the two buttons must be checked; otherwise a toast is shown and control falls
			// through to super.
			if (paid.isChecked() || notpaid.isChecked()) {
				if (paid.isChecked()) {
					// The five-percent text is parsed back to a Double, so "6.5" is stored as 6.5;
					// this relies on the text being written by onCreateView.
					ieCouponIssueDto.setFivePercentOfTotal((Double
							.valueOf(fivepercent.getText().toString())));
					IECouponIssueDTO iECouponIssueDTO = formCouponIssueDTO(ieCouponIssueDto);
					List<IECouponIssueDTO> iECouponIssueList = new ArrayList<IECouponIssueDTO>();
					iECouponIssueList.add(iECouponIssueDTO);
					// updateCoupons writes the local row and returns the ContentValues that
					// SyncCalls.updateCoupon then sends under the same record id, before a manual
					// sync is requested.
					DatabaseOperations dbOps = new DatabaseOperations(
							getActivity().getApplicationContext());
					ContentValues values = dbOps.updateCoupons(
							iECouponIssueList, ieCouponIssueDto.getRecordId());
					SyncCalls syncIO = new SyncCalls(getActivity()
							.getApplicationContext(), BridgeCoreAPI.account);
					syncIO.updateCoupon(values, ieCouponIssueDto.getRecordId());
					syncIO.triggerManualSync(BridgeCoreAPI.account);
					// The network check only picks the toast text; both branches start the same
					// GetMemberAsyncTask.
					if (!NetworkStatus.isNetworkAvailable(getActivity()
							.getApplicationContext())) {
						Toast.makeText(
								getActivity().getApplicationContext(),
								"You are offline. Coupon Issue has been updated.Changes will be reflected after sync ",
								Toast.LENGTH_LONG).show();
						GetMemberAsyncTask getMemberTask = new GetMemberAsyncTask(
								getActivity(), MemberHome.class);
						getMemberTask.execute("");
					} else {
						Toast.makeText(getActivity().getApplicationContext(),
								"Coupon Issue Updated Successfully",
								Toast.LENGTH_LONG).show();
						GetMemberAsyncTask getMemberTask = new GetMemberAsyncTask(
								getActivity(), MemberHome.class);
						getMemberTask.execute("");
					}
					return true;
				} else if (notpaid.isChecked()) {
					// Not paid always stores 0.0, which onCreateView reads back as not paid next
					// time.
					ieCouponIssueDto.setFivePercentOfTotal(0d);
					IECouponIssueDTO iECouponIssueDTO = formCouponIssueDTO(ieCouponIssueDto);
					DatabaseOperations dbOps = new DatabaseOperations(
							getActivity().getApplicationContext());
					List<IECouponIssueDTO> iECouponIssueList = new ArrayList<IECouponIssueDTO>();
					iECouponIssueList.add(iECouponIssueDTO);
					ContentValues values = dbOps.updateCoupons(
							iECouponIssueList, ieCouponIssueDto.getRecordId());
					SyncCalls syncIO = new SyncCalls(getActivity()
							.getApplicationContext(), BridgeCoreAPI.account);
					syncIO.updateCoupon(values, ieCouponIssueDto.getRecordId());
					syncIO.triggerManualSync(BridgeCoreAPI.account);
					if (!NetworkStatus.isNetworkAvailable(getActivity()
							.getApplicationContext())) {
						Toast.makeText(
								getActivity().getApplicationContext(),
								"You are offline. Coupon Issue has been updated.Changes will be reflected after sync ",
								Toast.LENGTH_LONG).show();
						GetMemberAsyncTask getMemberTask = new GetMemberAsyncTask(
								getActivity(), MemberHome.class);
						getMemberTask.execute("");
					} else {
						Toast.makeText(getActivity().getApplicationContext(),
								"Coupon Issue Updated Successfully",
								Toast.LENGTH_LONG).show();
						GetMemberAsyncTask getMemberTask = new GetMemberAsyncTask(
								getActivity(), MemberHome.class);
						getMemberTask.execute("");
					}
					return true;
				}
			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						"Payment status is Mandatory ", Toast.LENGTH_LONG)
						.show();
			}
		}
		// Reached for any other menu item, and for submit when no payment status is chosen.
		return super.onOptionsItemSelected(item);

	}

	/**
	 * Builds the upload DTO from the local Coupon row whose RecordID matches the entity. Every row
	 * the cursor returns overwrites the same DTO, so with several matches the last one wins, and
	 * with none the DTO stays empty.
	 */
	private IECouponIssueDTO formCouponIssueDTO(CouponEntity couponDto) {
		String QUERY = "Select * from Coupon where RecordID = "
				+ couponDto.getRecordId();
		Cursor cursor = DBConfig.sdbInitialSetUp.rawQuery(QUERY, null);
		IECouponIssueDTO iECouponIssueDTO = new IECouponIssueDTO();
		if (cursor.moveToFirst()) {
			do {
				iECouponIssueDTO.setId(cursor.getInt(cursor
						.getColumnIndex("CouponID")));
				LinkedBigDecimalDTO iEDTO = new LinkedBigDecimalDTO();
				// IEID is read as text and turned into a BigDecimal; the BigDecimal constructor
				// throws on a null or non-numeric string.
				iEDTO.setId(new BigDecimal(cursor.getString(cursor
						.getColumnIndex("IEID"))));
				iECouponIssueDTO.setiE(iEDTO);
				if (cursor.getString(cursor
						.getColumnIndex("Denominations")) != null) {
					// The Denominations column holds a JSON list of IECouponDTO; when the column
					// is null the list on the DTO is left unset.
					iECouponIssueDTO
							.setiECouponList((List<IECouponDTO>) gson
									.fromJson(
											(cursor.getString(cursor
													.getColumnIndex("Denominations"))),
											new TypeToken<List<IECouponDTO>>() {
											}.getType()));
				}
				// Paid takes five percent of the stored TotalAmount column, not the value on
				// screen: a TotalAmount of 130.0 gives 6.5. Not paid copies the entity's value,
				// which the caller has just set to 0.0.
				if (paid.isChecked()) {
					iECouponIssueDTO
							.setPayment((cursor.getDouble(cursor
									.getColumnIndex("TotalAmount"))) * 0.05);
				} else if (notpaid.isChecked()) {
					iECouponIssueDTO.setPayment(couponDto
							.getFivePercentOfTotal());
				}
				Date date = null;
				DateFormat df = new SimpleDateFormat(
						"yyyy-MM-dd");
				// IssueDate is parsed as yyyy-MM-dd; if parsing fails the date stays null and null
				// is still set on the DTO.
				if (cursor.getString(cursor
						.getColumnIndex("IssueDate")) != null) {
					try {
						date = df.parse(cursor.getString(cursor
								.getColumnIndex("IssueDate")));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					iECouponIssueDTO.setIssueDate(date);
				}
			} while (cursor.moveToNext());
		}
		return iECouponIssueDTO;
	}

	/**
	 * doInBackground does no work; onPostExecute runs on the main thread, sets the adapter on the
	 * pager and shows page 1.
	 */
	private class setAdapterTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			vp.setAdapter(adapter);
			vp.setCurrentItem(1);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The filter item is always hidden; submit is hidden only when there is no member.
		menu.findItem(R.id.filterCoupons).setVisible(false).setEnabled(false);
		if (memdto == null)
			menu.findItem(R.id.submitCouponDetail).setVisible(false)
					.setEnabled(false);
	}
}
