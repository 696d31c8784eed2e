/*
 * Screen for issuing coupons to one member. It shows the member from the activity's "MemberDto"
 * extra, a denomination spinner filled from the local database, a count field, and rows added by
 * AddDynamicDenominationClickListener. The running total and its five percent share are kept in
 * static fields and text views; updateTheSum recomputes them and onDeleteOfADenom reduces them.
 * The submit menu item checks payment status and total, then builds an IECouponIssueDTO from the
 * dynamic rows and writes it through DatabaseOperations. It then hands the stored values to
 * SyncCalls, triggers a sync and starts GetMemberAsyncTask for MemberHome. The chosen denomination
 * position and the count are also copied into shared preferences.
 */
package com.quavedex.Fragments;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.quavedex.coordinator.MemberHome;
import com.quavedex.coordinator.R;
import com.quavedex.coordinator.SyncCalls;
import com.quavedex.listner.AddDynamicDenominationClickListener;
import com.quavedex.member.MemberEntity;
import com.quavedex.utils.BridgeCoreAPI;
import com.quavedex.utils.CouponOps;
import com.quavedex.utils.DatabaseOperations;
import com.quavedex.utils.NetworkStatus;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Add Coupon Tab Implementation
 */
@SuppressWarnings("ConstantConditions")
public class AddCouponFragment extends Fragment {
	/**
	 * Static view and value fields are shared by every instance of this fragment and are rebound
	 * each time onCreateView runs.
	 */
	static Spinner denominations;
	static EditText denCount;
	static TextView total, fivePercentOfTotal, MemberName, MemberId;
	RadioButton paid, notPaid;
	/**
	 * totalVal is the total of the dynamic rows and fivePercent its five percent share;
	 * onDeleteOfADenom reads totalVal back. den holds the last chosen denomination as a double.
	 */
	static Double totalVal = 0.0, den, fivePercent = 0.0;
	FragmentManager fragmentManager;
	MemberEntity memberDto;
	ViewPager vp;
	ImageButton addDenomination;
	boolean fromOnCreatView;
	AddDynamicDenominationClickListener addDenominationListener;
	static LinearLayout dynamicDenominations;
	TenantCouponDenominationAdapter denominationListAdapter;
	List<TenantCouponDenominationDTO> denominationList;
	static TenantCouponDenominationDTO tenantDenom, dynTenantDenom;
	Context con;
	View view, mView;
	RelativeLayout staticRel;
	List<Entry> entryList;
	TextWatcher tw;
	CouponOps couponOps;
	int oldVal;
	SharedPreferences totalValuePref, SelectedDenomPref;
	SharedPreferences.Editor totalValuePrefEditor, SelectedDenomPrefEditor;
	/**
	 * addDenom counts calls to denominatioButtonClicked that passed validation; countOfDen keeps
	 * the last numeric count typed.
	 */
	int addDenom = 0, dummy = 0, dummy1 = 0, countOfDen;
	Button submit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_add_coupon, container, false);
		// While this is true, validateInputs suppresses its toasts, so the check run during setup
		// stays silent; it is reset at the end of this method.
		fromOnCreatView = true;
		mView = view;
		fragmentManager = getActivity().getSupportFragmentManager();

		memberDto = (MemberEntity) getActivity().getIntent().getExtras()
				.get("MemberDto");

		denominations = (Spinner) view.findViewById(R.id.ddenominationsSpinner);
		denCount = (EditText) view.findViewById(R.id.dcouponsInput);
		total = (TextView) view.findViewById(R.id.totalcouponsValInput);
		fivePercentOfTotal = (TextView) view.findViewById(R.id.dfivePercentVal);
		MemberName = (TextView) view.findViewById(R.id.dMemberNameInput);
		MemberId = (TextView) view.findViewById(R.id.dMemberIdInput);
		paid = (RadioButton) view.findViewById(R.id.paidRadioButton);
		notPaid = (RadioButton) view.findViewById(R.id.notPaidRadioButton);
		vp = (ViewPager) getActivity().findViewById(R.id.pager);
		adapter = new ViewPagerAdapter(fragmentManager);
		addDenomination = (ImageButton) view
				.findViewById(R.id.daddDenominations);
		staticRel = (RelativeLayout) view.findViewById(R.id.staticRel);
		ShapeDrawable mDrawable = new ShapeDrawable();
		Paint mPaint = mDrawable.getPaint();
		mPaint.setColor(Color.BLUE);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(2);

		staticRel.setBackgroundDrawable(mDrawable);

		new Gson();
		new TypeToken<List<TenantCouponDenominationDTO>>() {
		}.getType();
		denominationList = DatabaseOperations.getDenominations();
		denominationListAdapter = new TenantCouponDenominationAdapter(
				getActivity().getApplicationContext(),
				R.layout.spinner_item, denominationList);
		denominations.setAdapter(denominationListAdapter);
		denominationListAdapter
				.setDropDownViewResource(R.layout.custom_spinner);
		dynamicDenominations = (LinearLayout) view
				.findViewById(R.id.dynamicDenominationsLayout);
		// addDenom is passed by value, so the listener gets its value at this moment and later
		// increments do not reach it.
		addDenominationListener = new AddDynamicDenominationClickListener(this,
				dynamicDenominations, addDenom, fragmentManager, true);
		MemberId.setText(String.valueOf(memberDto.getId()));
		MemberName.setText(String.valueOf(memberDto.getMemberName()));

		denominations
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> parentView,
											   View selectedItemView, int position, long id) {
						tenantDenom = (TenantCouponDenominationDTO) denominations.getItemAtPosition(position);
						// Position 0 is treated as a placeholder: choosing it still updates
						// tenantDenom but leaves den and the preference unchanged.
						if (position != 0) {
							den = Double.parseDouble(tenantDenom.getDenomination().toString());
							System.out.println("CHECK LISTENERS #1  " + den);

							//preferences for storing denomination
							SelectedDenomPref = getActivity().getApplicationContext().getSharedPreferences("prevDenomDetails", Context.MODE_PRIVATE);
							SelectedDenomPrefEditor = SelectedDenomPref.edit();
							// The spinner position, not the DTO, is stored as a string, and commit
							// writes it synchronously.
							SelectedDenomPrefEditor.putString("DenominationDTO", String.valueOf(position));

							SelectedDenomPrefEditor.commit();

						}
					}

					public void onNothingSelected(AdapterView<?> parentView) {

					}
				});

		addDenomination.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				denominatioButtonClicked();

			}
		});
		// Runs once at setup with toasts muted, so if a denomination and count are already valid
		// the button is switched to the row-adding listener.
		denominatioButtonClicked();
		denCount.addTextChangedListener(tw = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

				// Empty text keeps the previous countOfDen. Since String.valueOf of an int is
				// never empty, the count is written to the preference on every text change.
				if (!s.toString().isEmpty()) {
					countOfDen = Integer.parseInt(s.toString());
				}
				System.out.println("CHECK LISTENERS #2  " + countOfDen);

				//preferences for storing count
				totalValuePref = getActivity().getApplicationContext().getSharedPreferences("prevCountDetails", Context.MODE_PRIVATE);
				totalValuePrefEditor = totalValuePref.edit();
				if (!String.valueOf(countOfDen).isEmpty()) {
					totalValuePrefEditor.putString("count", String.valueOf(countOfDen));
				}
				totalValuePrefEditor.commit();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		fromOnCreatView = false;

		return view;
	}

	private IECouponIssueDTO formCouponIssueDTO() {
		IECouponIssueDTO couponIssueDto = new IECouponIssueDTO();
		couponIssueDto.setId(0);

		LinkedBigDecimalDTO linkedIE = new LinkedBigDecimalDTO();
		linkedIE.setId(memberDto.getiEId());
		couponIssueDto.setiE(linkedIE);

		List<IECouponDTO> couponList = new ArrayList<>();

		// Row i (counted from 1) is found by the tags i+"denominationsSpinner" and
		// i+"couponsInput", e.g. "2couponsInput" for the second child. getRootView makes the tag
		// search cover the whole view hierarchy, not just that row.
		if (dynamicDenominations.getChildCount() != 0) {
			for (int i = 1; i <= dynamicDenominations.getChildCount(); i++) {
				IECouponDTO coupons = new IECouponDTO();
				View rootView = dynamicDenominations.getChildAt(i - 1)
						.getRootView(); // row
				Spinner couponDenominationsSpinner = (Spinner) rootView
						.findViewWithTag(i + "denominationsSpinner");
				EditText couponCountEditText = (EditText) rootView
						.findViewWithTag(i + "couponsInput");
				dynTenantDenom = (TenantCouponDenominationDTO) couponDenominationsSpinner
						.getSelectedItem();
				coupons.setId(0);
				// Rows whose count field is empty are skipped.
				String countText = couponCountEditText.getText().toString();
				if (countText.isEmpty()) {
					continue;
				}
				coupons.setCount(Integer.valueOf(countText));
				coupons.setDenomination((TenantCouponDenominationDTO) couponDenominationsSpinner
						.getSelectedItem());
				couponList.add(coupons);
			}
		}

		couponIssueDto.setiECouponList(couponList);
		// Payment is set only when "paid" is checked, and it is the five percent figure parsed
		// from its text view.
		if (paid.isChecked()) {
			couponIssueDto.setPayment(Double.valueOf(fivePercentOfTotal
					.getText().toString()));
		}
		couponIssueDto.setIssueDate(new Date());

		return couponIssueDto;
	}

	private class setAdapterTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			vp.setAdapter(adapter);
			// Page index 1 of the pager is shown once its adapter is attached.
			vp.setCurrentItem(1);

		}
	}

	/**
	 * Reads filename plus ".json" from app-private storage in one read sized by available(),
	 * decoding it as UTF-8; returns null on IOException.
	 */
	private String readFromFile(String filename) {

		String ret = "";

		Log.d("reading...", "Reading " + filename + " file");

		try {

			FileInputStream inputStream = getActivity().openFileInput(
					filename + ".json");
			byte[] b = new byte[inputStream.available()];
			inputStream.read(b); // read bytes b from the file
			inputStream.close(); // close the file we are reading from
			ret = new String(b, "UTF-8"); // return the byte array of characters
			// in string format
		} catch (IOException e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	private void denominatioButtonClicked() {

		// On failure nothing changes, so the add button keeps the listener that calls this method
		// again. On success another count watcher is added, addDenom is incremented and the button
		// is handed to addDenominationListener.
		if (validateInputs(getActivity().getApplicationContext())) {

			denCount.addTextChangedListener(tw = new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
										  int before, int count) {

					if (!s.toString().isEmpty()) {
						countOfDen = Integer.parseInt(s.toString());
					}
					System.out.println("CHECK LISTENERS #2  " + countOfDen);

					//preferences for storing count
					totalValuePref = getActivity().getApplicationContext().getSharedPreferences("prevCountDetails", Context.MODE_PRIVATE);
					totalValuePrefEditor = totalValuePref.edit();
					if (!String.valueOf(countOfDen).isEmpty()) {
						totalValuePrefEditor.putString("count", String.valueOf(countOfDen));
					}
					totalValuePrefEditor.commit();
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
											  int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});

			oldVal = addDenom;
			addDenom++;
			addDenomination.setOnClickListener(addDenominationListener);

		}
	}

	/**
	 * First resets the top spinner to its placeholder and clears the count, which also fires the
	 * count watchers. It then recomputes the total from every dynamic row. The sum is rebuilt over
	 * all entries so far after each row, so the last pass holds the full total: rows 100 x 2 and
	 * 50 x 3 give 200, then 350, shown with five percent 17.5. With no rows the texts are
	 * untouched and the stored total is returned.
	 */
	public Double updateTheSum() {
		entryList = new ArrayList<Entry>();
		Log.d("POIUY1", "inside updateTheSum");
		denominations.setSelection(0);
		denCount.setText("");
		if (dynamicDenominations.getChildCount() != 0) {
			Log.d("POIUY12", "inside updateTheSum");
			for (int i = 1; i <= dynamicDenominations.getChildCount(); i++) {
				IECouponDTO coupons = new IECouponDTO();
				View rootView = dynamicDenominations.getChildAt(i - 1)
						.getRootView(); // row
				Spinner couponDenominationsSpinner = (Spinner) rootView
						.findViewWithTag(i + "denominationsSpinner");
				EditText couponCountEditText = (EditText) rootView
						.findViewWithTag(i + "couponsInput");
				dynTenantDenom = (TenantCouponDenominationDTO) couponDenominationsSpinner
						.getSelectedItem();
				Entry entry = new Entry();
				// Unlike formCouponIssueDTO, rows are not skipped here, so each count must be
				// numeric text for Integer.valueOf.
				entry.setCount(Integer.valueOf(couponCountEditText.getText()
						.toString()));
				entry.setDenomination((TenantCouponDenominationDTO) couponDenominationsSpinner
						.getSelectedItem());
				entryList.add(entry);
				Double sum = 0.0;
				for (Entry denomination : entryList) {
					Log.d("POIUY3", "inside updateTheSum");
					sum = sum
							+ (denomination.getDenomination()
							.getDenomination() * denomination
							.getCount());

				}
				totalVal = sum;
				Double _fivePercentOfTotal;
				_fivePercentOfTotal = totalVal / 100 * 5;

				total.setText(totalVal.toString());
				fivePercentOfTotal.setText(String.valueOf(_fivePercentOfTotal));
			}

		}

		return totalVal;

	}

	/**
	 * Only sumOfOldCount changes the result: it is subtracted from the static total and the five
	 * percent is recomputed, e.g. 350 minus 150 gives 200 and 10.0. A null or non-positive total
	 * leaves everything as it is.
	 */
	public void onDeleteOfADenom(Double sumOfOldCount, int oldCount,
								 Double sumOfNewCount, int newCount) {
		if ((totalVal == null) || (totalVal <= 0)) {
		} else {
			totalVal = totalVal - sumOfOldCount;
			total.setText(totalVal.toString());
			Double _fivePercentOfTotal;
			_fivePercentOfTotal = totalVal / 100 * 5;
			fivePercentOfTotal.setText(_fivePercentOfTotal.toString());

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		final int selectedOption = item.getItemId();
		// Submission needs a payment status and a total that is neither empty nor the text "0.0".
		// A "0.0" total falls through to the default handling without a message.
		if (selectedOption == R.id.submitCouponDetail) {
			if (paid.isChecked() || notPaid.isChecked()) {
				if (!total.getText().toString().isEmpty()) {
					if(!"0.0".equals(total.getText().toString())){
						IECouponIssueDTO couponIssueDTO = formCouponIssueDTO();
						List<IECouponIssueDTO> list = new ArrayList<IECouponIssueDTO>();
						list.add(couponIssueDTO);

						Map<String, Object> df = null;
						ContentValues values = null;
						int RecordID = 0;

						Log.i("In AddCoupon", "Before inserting Coupon");
						// A DatabaseOperations instance is built with the application context
						// before the static write call.
						new DatabaseOperations(getActivity().getApplicationContext());
						// The result map carries the inserted ContentValues under "values" and the
						// record id under "RecordID"; both are handed to SyncCalls to create the
						// matching sync object.
						df = DatabaseOperations.writeCouponsToDB(list);
						values = (ContentValues) df.get("values");
						RecordID = (Integer) df.get("RecordID");

						Log.i("In AddCoupon", "After inserting Coupon");

						//Call to Bridge Data sync to create CouponObjects
						SyncCalls s1 = new SyncCalls(getActivity().getApplicationContext(), BridgeCoreAPI.account);
						s1.createCoupon(values, RecordID);
						s1.triggerManualSync(BridgeCoreAPI.account);
						// Both branches start GetMemberAsyncTask for MemberHome; only the toast
						// text differs, asking the user to sync when no network is reported.
						if (!NetworkStatus.isNetworkAvailable(con)) {
							Toast.makeText(
									getActivity().getApplicationContext(),
									"Coupon Issue added successfully. Sync and refer the Coupon History section to check the Coupons added",
									Toast.LENGTH_LONG).show();
							new GetMemberAsyncTask(getActivity(), MemberHome.class).execute(new String[]{""});
						} else {
							Toast.makeText(
									getActivity().getApplicationContext(),
									"Coupon Issue added successfully . You can refer the Coupon History section to check the Coupons added ",
									Toast.LENGTH_LONG).show();
							new GetMemberAsyncTask(getActivity(), MemberHome.class).execute(new String[]{""});
						}
						return true;

					}



				} else {
					Toast.makeText(getActivity().getApplicationContext(),
							"Please enter a valid Total ", Toast.LENGTH_LONG)
							.show();
				}

			} else {
				Toast.makeText(getActivity().getApplicationContext(),
						"Payment status is Mandatory ", Toast.LENGTH_LONG)
						.show();
			}

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// The filterCoupons menu item is hidden and disabled while this fragment's menu is shown.
		menu.findItem(R.id.filterCoupons).setVisible(false).setEnabled(false);
	}

	/**
	 * Invalid when the spinner is on its placeholder position 0, or when the count is empty or
	 * exactly "0". Toasts appear only outside onCreateView. The con argument is kept in the field
	 * only in the placeholder case.
	 */
	public boolean validateInputs(Context con) {

		boolean valid = true;
		if (denominations.getSelectedItemPosition() == 0) {

			valid = false;
			this.con = con;
			if (!fromOnCreatView) {
				Toast.makeText(con, "Please select a valid Denomination ",
						Toast.LENGTH_LONG).show();
			}
		} else if (denCount.getText().toString().isEmpty()
				|| denCount.getText().toString().equals("0")) {
			valid = false;
			if (!fromOnCreatView)
				Toast.makeText(con, "Please enter a valid No. of Coupons ",
						Toast.LENGTH_LONG).show();
		}

		return valid;
	}

	/**
	 * Holds one row's chosen denomination and coupon count; updateTheSum uses these to build the
	 * sum.
	 */
	public class Entry {

		TenantCouponDenominationDTO denomination;
		int count;

		/**
		 * Declared with a void return, so this is an ordinary method, not a constructor;
		 * updateTheSum fills entries through the setters.
		 */
		public void Entry(TenantCouponDenominationDTO denomination, int count) {
			this.denomination = denomination;
			this.count = count;
		}

		public void setDenomination(TenantCouponDenominationDTO denomination) {
			this.denomination = denomination;
		}

		public TenantCouponDenominationDTO getDenomination() {
			return denomination;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

		@Override
		public String toString() {
			return "Entry{" + "denomination=" + denomination + ", count="
					+ count + '}';
		}
	}

	/**
	 * Pager adapter created in onCreateView and attached by setAdapterTask.
	 */
	ViewPagerAdapter adapter;
}
