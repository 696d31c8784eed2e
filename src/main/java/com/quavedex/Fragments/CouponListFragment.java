/*
 * Shows one member's coupons in a list, lets the user narrow them with a filter dialog, and opens
 * a tapped coupon on the pager's detail page. GetCouponAsyncTask sends a criteria string to
 * DatabaseOperations.getCoupons. The fromDialog flag decides where its result goes: unfiltered
 * loads go through showListView into initialMemberCouponsList, and filtered loads go through
 * showDialogListView into initialCouponsList. FilterCouponDialog turns dates and paid flags into
 * that criteria string and runs the task on its target fragment. A row click picks the list whose
 * size matches the rows and sorts it like the adapter. The chosen coupon is stored in the
 * ViewPagerAdapter, and setAdapterTask then switches the pager to page 2.
 */
package com.quavedex.Fragments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.quavedex.adapter.CouponListViewAdapter;
import com.quavedex.coordinator.AddCoupon;
import com.quavedex.coordinator.R;
import com.quavedex.member.MemberEntity;
import com.quavedex.utils.CouponEntity;
import com.quavedex.utils.DatabaseOperations;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CouponListFragment extends Fragment{
	

	View fragmview;
	/**
	 * Static fields are shared by every instance of this fragment and hold whatever the latest
	 * onCreateView assigned.
	 */
	static TextView noResults;
	Context con;
	private ArrayList<HashMap<String, String>> list;
	static ListView listView;
	ViewPagerAdapter adapter = null;
	FragmentManager fragmentManager;
	MemberEntity memberDto;
	/**
	 * Gathers every unfiltered result passed to showListView; onCreateView resets it along with
	 * initialMemberCouponsList.
	 */
	static List<CouponEntity> completeMemberCouponList;
	static List<CouponEntity> initialMemberCouponsList;
	/**
	 * Filtered results; FilterCouponDialog creates this list again each time it builds its dialog,
	 * and it is null before that.
	 */
	List<CouponEntity> initialCouponsList;
	List<CouponEntity> completeCouponList;
	/**
	 * The list whose order matches the visible rows, so a click position can index it.
	 */
	List<CouponEntity> itemClickList;
	/**
	 * Read by GetCouponAsyncTask.onPostExecute to choose between the unfiltered and filtered
	 * display paths.
	 */
	boolean fromDialog = false;
	ViewPager vp;
	
	public void onCreate(Bundle savedInstanceState) {
		// Needed so the framework calls onPrepareOptionsMenu and onOptionsItemSelected for this
		// fragment.
		setHasOptionsMenu(true);
		super.onCreate(savedInstanceState);
	}

	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_coupon_list,
				container, false);
		fragmview = rootView;
		con = getActivity();
		
		// Resetting these on each view creation stops a re-created view from adding to the results
		// of the last one.
		completeMemberCouponList = new ArrayList<CouponEntity>();
		initialMemberCouponsList = new ArrayList<CouponEntity>();
		fragmentManager = getActivity().getSupportFragmentManager();
		// The hosting activity's intent must carry a "MemberDto" extra; its iEId builds every
		// criteria string.
		memberDto = (MemberEntity) getActivity().getIntent().getExtras().get(
				"MemberDto");
		List<CouponEntity> couponIssueDtoList = (List<CouponEntity>) getActivity()
				.getIntent().getExtras().getSerializable("Coupons");
		
		listView = (ListView) rootView.findViewById(R.id.CouponsListView);
		noResults = (TextView) rootView.findViewById(R.id.NoItems);
		// The pager belongs to the activity's layout, not to this fragment's view.
		vp = (ViewPager) getActivity().findViewById(R.id.pager);
		// The clicked coupon is stored in this adapter, and setAdapterTask later installs it on
		// the pager.
		adapter = new ViewPagerAdapter(fragmentManager);

		System.out.println("*********** perform task");

		GetCouponAsyncTask getCouponTask = new GetCouponAsyncTask(getActivity()
				.getApplicationContext(), AddCoupon.class);
		fromDialog = false;
		try {
			// For a member whose iEId is 42 the criteria is "IEID=42". get() waits for
			// doInBackground's result, and onPostExecute then fills the list on the main thread.
			getCouponTask.execute(new String[] { "IEID=" + memberDto.getiEId() })
					.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

		itemClickList  = new ArrayList<CouponEntity>();
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, final int position,
					long id) {
				
				System.out.println("ADAPTERVIEW.GETCOUNT()" + adapterView.getCount());
				
				// here we need to check if it is coming from the dialog or not , based on that we need to set the Itemclick list.
				
				
				if(initialMemberCouponsList.size() == adapterView.getCount()) 
				{
					// The list is chosen by comparing its size to the row count. If both sizes
					// match, the unfiltered list wins. If neither matches, itemClickList keeps its
					// earlier value.
					itemClickList = initialMemberCouponsList;
				}
				else if(initialCouponsList.size() == adapterView.getCount()) 
				{
					itemClickList = initialCouponsList;
				}
					
				// The list is sorted the same way as the adapter's list, oldest issue date first.
				// This lets the click position index the same coupon the row shows. Coupons
				// without an issue date come first.
				Collections.sort(itemClickList,
						new Comparator<CouponEntity>() {
							@Override
							public int compare(CouponEntity coupon1, CouponEntity coupon2) {

								Date d1 = coupon1.getIssueDate();
								Date d2 = coupon2.getIssueDate();
								// Trace: d1 null and d2 set gives 0 - 1 = -1, so d1 sorts first.
								// Two nulls give 0 and keep their order, since the sort is stable.
								int compare = d1 == null || d2 == null ? (d1 == null ? 0 : 1) - (d2 == null ? 0 : 1) : d1.compareTo(d2);
								return compare;
							}
						});
				
				CouponEntity couponDto = itemClickList.get(position); 
				// Stores the coupon and member; ViewPagerAdapter.getItem(2) passes them to
				// CouponDetailFragment.
				adapter.setIeCouponDto(couponDto,memberDto);
				System.out.println("Inside ClickListener");
				new setAdapterTask().execute();
			}
			
		});

		return rootView;
	}
	

	/**
	 * Adds the batch to the static accumulator, removes duplicates through LinkedHashSet (by
	 * equals/hashCode, keeping first-seen order), sorts by issue date and shows the result. An
	 * empty batch installs an empty adapter and shows noResults.
	 */
	private void showListView(List<CouponEntity> couponList, ListView listView) {
	
		if (couponList.size() != 0)
		{
			for (CouponEntity m : couponList) 
			{
				completeMemberCouponList.add(m);
			}
			List<CouponEntity> completeMemberCouponListWithoutDuplicates = new ArrayList<CouponEntity>(
					new LinkedHashSet<CouponEntity>(completeMemberCouponList));
						
			Collections.sort(completeMemberCouponListWithoutDuplicates,
					new Comparator<CouponEntity>() {
						@Override
						public int compare(CouponEntity coupon1, CouponEntity coupon2) {

							Date d1 = coupon1.getIssueDate();
							Date d2 = coupon2.getIssueDate();
							int compare = d1 == null || d2 == null ? (d1 == null ? 0 : 1) - (d2 == null ? 0 : 1) : d1.compareTo(d2);
							return compare;
						}
		
					});

			// Only an empty list view gets an adapter, so later calls leave rows that are already
			// shown unchanged.
			if (listView.getCount() == 0) 
			{
				noResults.setText("");
				CouponListViewAdapter adapter = new CouponListViewAdapter(getActivity(), completeMemberCouponListWithoutDuplicates);
				listView.setAdapter(adapter);
			} 
			
		} 
		else 
		{
			List<CouponEntity> list= new ArrayList<CouponEntity>();
			List<CouponEntity> listWithoutDuplicates = new ArrayList<CouponEntity>(new LinkedHashSet<CouponEntity>(list));
			CouponListViewAdapter adapter = new CouponListViewAdapter(getActivity(), listWithoutDuplicates);
			listView.setAdapter(adapter);
			// The message keeps whatever text noResults currently holds; this branch does not set
			// it.
			noResults.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Does no background work. It shows a progress dialog on the main thread, then installs the
	 * adapter holding the clicked coupon and moves to page 2 of getCount()'s three pages.
	 */
	private class setAdapterTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progress;

		@Override
		protected void onPreExecute() {
			progress = ProgressDialog.show(con, null, "Loading...");
		}

		@Override
		protected void onPostExecute(Void Result) {
			vp.setAdapter(adapter);
			vp.setCurrentItem(2);
			progress.dismiss();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			return null;
		}
	}
	

	/**
	 * An inner class, so its onPostExecute reads and writes the lists and flag of the fragment
	 * instance that created it.
	 */
	public class GetCouponAsyncTask extends
			AsyncTask<String, Void, List<CouponEntity>> {
		Context con;
		Class cls;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		public GetCouponAsyncTask(Context con, Class cls) {
			this.con = con;
			this.cls = cls;
		}

		/**
		 * Only the first argument is used as the criteria; the query runs off the main thread.
		 */
		protected List<CouponEntity> doInBackground(String... couponSearchCriteria) {
			List<CouponEntity> couponList = DatabaseOperations
					.getCoupons(couponSearchCriteria[0]);
			return couponList;
		}

		protected void onPostExecute(List<CouponEntity> couponList) {
			if(couponList != null)
			{	
				if(!fromDialog){
					// Because onCreateView cleared this list, it holds only this view's unfiltered
					// results.
					initialMemberCouponsList.addAll(couponList);
					showListView(initialMemberCouponsList,listView);
					
				}else if(fromDialog) 
				{
					initialCouponsList.addAll(couponList);
					System.out.println("THE LIST IS OF SIZE  # "+ initialCouponsList.size());
					showDialogListView(initialCouponsList,listView);
				}
			}
			else
			{
				// Only a null result shows this toast; an empty list instead reaches the empty
				// branch of the show method.
				Toast.makeText(getActivity(), "No Coupons Found for this filter criteria.", Toast.LENGTH_SHORT).show();
			}

		}
	}
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Hides and disables the submit action on this page; the menu must contain that item.
		menu.findItem(R.id.submitCouponDetail).setVisible(false).setEnabled(false);
	}
	
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.filterCoupons) {

			FragmentManager fm = getFragmentManager();
			FilterCouponDialog filterCouponsDialog = new FilterCouponDialog();
			// Targeting this fragment lets the dialog reach its lists and flag through
			// getTargetFragment.
			filterCouponsDialog.setTargetFragment(this, 0);
			filterCouponsDialog.show(fm, "CouponFilter");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}



	
	/**
	 * Unlike showListView, this always replaces the adapter, so each filter shows only its own
	 * results. It hides noResults when there are rows and shows a filter message when there are
	 * none.
	 */
	private void showDialogListView(List<CouponEntity> couponList,
			ListView listView) {
			
		System.out.println("THE LIST IS OF SIZE  #3"+ couponList.size());
		
		if (couponList.size() != 0)
		{
			// Rebuilt on each call, so filtered results never carry over from one filter to the
			// next.
			completeCouponList = new ArrayList<CouponEntity>();
			for (CouponEntity c : couponList) 
			{
				completeCouponList.add(c);
			}
			List<CouponEntity> completeCouponListWithoutDuplicates = new ArrayList<CouponEntity>(
					new LinkedHashSet<CouponEntity>(completeCouponList));
			
			
			Collections.sort(completeCouponListWithoutDuplicates,
					new Comparator<CouponEntity>() {
						@Override
						public int compare(CouponEntity coupon1, CouponEntity coupon2) {

							Date d1 = coupon1.getIssueDate();
							Date d2 = coupon2.getIssueDate();
							int compare = d1 == null || d2 == null ? (d1 == null ? 0 : 1) - (d2 == null ? 0 : 1) : d1.compareTo(d2);
							return compare;
						}
		
					});

			CouponListViewAdapter adapter = new CouponListViewAdapter(getActivity(), completeCouponListWithoutDuplicates);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			noResults.setVisibility(View.GONE);
			
		} 
		else 
		{
			listView.setAdapter(new CouponListViewAdapter(getActivity(), new ArrayList<CouponEntity>()));
			noResults.setText("No Coupons Found for this filter criteria.");
			noResults.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Static nested dialog; its target fragment must be a CouponListFragment, because of the cast
	 * in onCreateDialog.
	 */
	@SuppressLint("ValidFragment")
	public static class FilterCouponDialog extends DialogFragment {
		TextView fromDateInput;
		TextView toDateInput;
		ImageView FromDate;
		ImageView ToDate;
		RadioButton paid;
		RadioButton notPaid;
		Button ok;
		Button cancel;
		ListView listView;
		MemberEntity memberDto;
		String criteria;

		

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_filter_coupon, new LinearLayout(getActivity()), false);
			listView = (ListView)getActivity().getLayoutInflater().inflate(R.layout.fragment_coupon_list, new LinearLayout(getActivity()), false).findViewById(R.id.CouponsListView);
			memberDto = (MemberEntity) getActivity().getIntent().getExtras().get("MemberDto");
			final CouponListFragment list = (CouponListFragment) getTargetFragment();

			// Each new dialog starts the target's filtered lists empty, so results from the last
			// filter do not carry over.
			list.initialCouponsList = new ArrayList<CouponEntity>();
			list.completeCouponList = new ArrayList<CouponEntity>();
			
			fromDateInput = (TextView) view.findViewById(R.id.fromDateInput);
			toDateInput = (TextView) view.findViewById(R.id.toDateInput);

			FromDate = (ImageView) view.findViewById(R.id.fromCal);
			ToDate = (ImageView) view.findViewById(R.id.toCal);

			paid = (RadioButton) view.findViewById(R.id.paidRadioButton);
			notPaid = (RadioButton) view.findViewById(R.id.notPaidRadioButton);

			ok = (Button) view.findViewById(R.id.okButton);
			cancel = (Button) view.findViewById(R.id.cancelButton);

			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// With no dates and no flags the criteria is member-only, but the result still
					// goes down the filtered path.
					if (fromDateInput.getText().toString().isEmpty()
							&& toDateInput.getText().toString().isEmpty()
							&& !paid.isChecked() && !notPaid.isChecked()) {
						criteria = "IEID=" + memberDto.getiEId();
					} else {
						if (!fromDateInput.getText().toString().isEmpty()) {
							String toDateString = null;
							// Fields hold dd-MM-yyyy text, as written by populateSetDate; the
							// query needs yyyy-MM-dd.
							SimpleDateFormat fromDateFormatter = new SimpleDateFormat("dd-MM-yyyy");
							Date fromDate = null;
							try {
								fromDate = fromDateFormatter.parse(fromDateInput.getText().toString());
							} catch (ParseException e) {
								e.printStackTrace();
							}
							SimpleDateFormat fromDBDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
							String fromDateString = fromDBDateFormatter.format(fromDate);
							criteria = "IEID=" + memberDto.getiEId() + " AND IssueDate >= '" + fromDateString + "'";
							if (!toDateInput.getText().toString().isEmpty()) {
								SimpleDateFormat toDateFormatter = new SimpleDateFormat("dd-MM-yyyy");
								Date toDate = null;
								try {
									toDate = toDateFormatter.parse(toDateInput.getText().toString());
								} catch (ParseException e1) {
									e1.printStackTrace();
								}
								SimpleDateFormat toDBDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
								toDateString = toDBDateFormatter.format(toDate);
								// yyyy-MM-dd strings have a fixed width and run from largest to
								// smallest unit, so string order equals date order. A to-date that
								// equals or precedes the from-date drops the whole range and shows
								// a toast.
								if (fromDateString.compareTo(toDateString) < 0) {
									criteria = criteria + " AND IssueDate <= '" + toDateString + "'";
								} else {
									criteria = "IEID=" + memberDto.getiEId();
									Toast.makeText(getActivity(),
											"To Date should be greater than From Date",
											Toast.LENGTH_SHORT).show();
								}
							}
							if (paid.isChecked()) {
								// With equal dates the range was already dropped above, so this
								// clause goes onto the member-only criteria. A reversed range
								// keeps the criteria member-only.
								if (toDateString == null || fromDateString.compareTo(toDateString) <= 0) {
									criteria = criteria + " AND ( FivePercentOfTotal is not null ) AND ( FivePercentOfTotal > 0.00 )";
								} else {
									criteria = "IEID=" + memberDto.getiEId();
								}
							}
							if (notPaid.isChecked()) {
								if (toDateString == null || fromDateString.compareTo(toDateString) <= 0) {
									criteria = criteria + " AND ( FivePercentOfTotal = 0.00 OR FivePercentOfTotal is null )  ";
								} else {
									criteria = "IEID=" + memberDto.getiEId();
								}
							}
						} else if (!toDateInput.getText().toString().isEmpty()) {
							Date toDate = null;
							SimpleDateFormat toDateFormatter = new SimpleDateFormat("dd-MM-yyyy");
							try {
								toDate = toDateFormatter.parse(toDateInput.getText().toString());
							} catch (ParseException e1) {
								e1.printStackTrace();
							}
							SimpleDateFormat toDBDateFormatter = new SimpleDateFormat("yyyy-MM-dd");
							String toDateString = toDBDateFormatter.format(toDate);
							criteria = "IEID=" + memberDto.getiEId() + " AND issueDate <= '" + toDateString + "'";
							if (paid.isChecked()) {
								criteria += " AND ( FivePercentOfTotal is not null ) AND ( FivePercentOfTotal > 0.00 )";
							}
							if (notPaid.isChecked()) {
								criteria += " AND ( FivePercentOfTotal = 0.00 OR FivePercentOfTotal is null ) ";
							}
						} else if (paid.isChecked()) {
							criteria = "IEID=" + memberDto.getiEId() + " AND ( FivePercentOfTotal is not null ) AND ( FivePercentOfTotal > 0.00 )";
							if (notPaid.isChecked()) {
								criteria += " AND ( FivePercentOfTotal = 0.00 OR FivePercentOfTotal is null ) ";
							}
						} else if (notPaid.isChecked()) {
							criteria = "IEID=" + memberDto.getiEId() + " AND ( FivePercentOfTotal = 0.00 OR FivePercentOfTotal is null )";
						}
					}

					// The dialog closes before the query. fromDialog is set before execute so
					// onPostExecute sends the results to the filtered list. The flag is reset
					// when the view is created again.
					dismiss();
					// Created through the target fragment, so the results fill that fragment's
					// filtered lists and its list view.
					GetCouponAsyncTask getFilteredCoupons = list.new GetCouponAsyncTask(getActivity()
									.getApplicationContext(),
							AddCoupon.class);
				// The flag is set after execute's task object is built but before execute, which
				// is what onPostExecute reads.
				list.fromDialog = true;
				System.out.println("@@@@@@@@@@@@@@@@@@@@@@@criteria :" +criteria);
				try {
					getFilteredCoupons.execute(new String[] { criteria }).get();
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		});

			// The from-date icon opens the picker with request code 0 (see
			// showDatePickerDialogFC); the to-date icon uses 1.
			FromDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showDatePickerDialogFC(v, fromDateInput);
					fromDateInput.setFocusable(true);
					fromDateInput.setFocusableInTouchMode(true);
					fromDateInput.requestFocus();
				}
			});

			ToDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showDatePickerDialogTC(v, toDateInput);
					toDateInput.setFocusable(true);
					toDateInput.setFocusableInTouchMode(true);
					toDateInput.requestFocus();
				}
			});
				
			cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});
			
			Dialog dialog = new Dialog(getActivity());
			dialog.setTitle("Filter Coupons");
			dialog.setContentView(view);
			return dialog;
			
		}

		/**
		 * A date picker that writes the chosen date into a text field. The framework re-creates
		 * fragments through the public no-arg constructor, which leaves the field unset; onDateSet
		 * then finds it again from the target fragment and request code.
		 */
		@SuppressLint("ValidFragment")
		public static class CustomCal extends DialogFragment implements DatePickerDialog.OnDateSetListener {
			static final int DATE_PICKER_ID = 9999;
			final Calendar calendar = Calendar.getInstance();
			/**
			 * The picker opens on the current date. Calendar.MONTH is zero-based, which is what
			 * DatePickerDialog expects.
			 */
			int yy = calendar.get(Calendar.YEAR);
			int mm = calendar.get(Calendar.MONTH);
			int dd = calendar.get(Calendar.DAY_OF_MONTH);
			Context context;
			TextView dateTextView;
			
			public CustomCal() {
			}
			
			public CustomCal(Context context, TextView dateTextView) {
				this.context = context;
			    this.dateTextView = dateTextView;
			    
			}
			
			@Override
			public Dialog onCreateDialog(Bundle savedInstanceState) {
				DatePickerDialog dpd = new DatePickerDialog(getActivity(), this, yy, mm, dd);
				// Dates after the moment the dialog opens cannot be picked.
				dpd.getDatePicker().setMaxDate(new Date().getTime());
				dpd.setTitle("Set Date");
				dpd.setCanceledOnTouchOutside(true);
				// The dialog itself is the click listener; its positive-button handling reports
				// the picked date to onDateSet.
				dpd.setButton(DialogInterface.BUTTON_POSITIVE, "Set", dpd);
				
				return dpd;
			}
			
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				// Request code 0 selects the from-date field and any other code selects the
				// to-date field.
				if (dateTextView == null && getTargetFragment() instanceof FilterCouponDialog) {
					FilterCouponDialog filter = (FilterCouponDialog) getTargetFragment();
					dateTextView = getTargetRequestCode() == 0 ? filter.fromDateInput : filter.toDateInput;
				}
				// The picker's month is zero-based, so picker month 0 becomes 1 and is written as
				// "01".
				populateSetDate(year, monthOfYear + 1, dayOfMonth);
			}

			/**
			 * Pads day and month to two digits, so day 5, month 3 becomes "05-03-" followed by the
			 * year, matching the dd-MM-yyyy format the OK handler parses.
			 */
			public void populateSetDate(int year, int month, int day) {
				String strMonth;
				if(month < 10)
					strMonth = "0" + month;
				else
					strMonth = String.valueOf(month);
				
				String strDay;
				if(day < 10)
					strDay = "0" + day;
				else
					strDay = String.valueOf(day);
				
				dateTextView.setText(strDay + "-" + strMonth + "-" + year);
			}
					
		}
		
		public void showDatePickerDialogFC(View v,TextView fromDateInput) {
			DialogFragment newFragment = new CustomCal(getActivity(),fromDateInput);
			// Request code 0 marks the from-date field for CustomCal.onDateSet.
			newFragment.setTargetFragment(this, 0);
			newFragment.show(getFragmentManager(), "datePicker");
		}

		public void showDatePickerDialogTC(View v, TextView toDateInput) {
			DialogFragment newFragment = new CustomCal(getActivity(),toDateInput);
			// Request code 1 marks the to-date field for CustomCal.onDateSet.
			newFragment.setTargetFragment(this, 1);
			newFragment.show(getFragmentManager(), "datePicker");
		}
		
	}
	}
