package com.quavedex.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.quavedex.coordinator.HomeActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Autocomplete adapter whose items come from Places queries run inside its Filter.
 */
public class PlaceArrayAdapter extends ArrayAdapter<PlaceArrayAdapter.PlaceAutocomplete> implements Filterable {
	private static final Logger LOG = LoggerFactory.getLogger(HomeActivity.class);

	/**
	 * Filter conditions
	 */
	private AutocompleteFilter mPlaceFilter;

	private LatLngBounds mBounds;
	private ArrayList<PlaceAutocomplete> mResultList;

	private GoogleApiClient mGoogleApiClient;
	private static final String TAG = "AutocompleteAdapter";

	/**
	 * Constructor
	 *
	 * @param context Context
	 * @param resource Layout resource
	 * @param googleApiClient instance of GoogleApiClient
	 * @param bounds Used to specify the search bounds
	 * @param filter Used to specify place types
	 */
	public PlaceArrayAdapter(Context context, int resource, GoogleApiClient googleApiClient, LatLngBounds bounds,
			AutocompleteFilter filter) {
		super(context, resource);
		// isConnected is called on the client here, so a null client throws and is logged, leaving
		// the fields unset.
		try {
			mGoogleApiClient = googleApiClient;
			LOG.info("googleAPIClient : isConnected ={}", googleApiClient.isConnected());
			mBounds = bounds;
			mPlaceFilter = filter;
		} catch (Exception e) {
			Log.e("-->@@", "Exception has occured.. PlaceAraryAdapter");
			e.printStackTrace();
		}
	}

	/**
	 * Sets the bounds for all subsequent queries.
	 */
	public void setBounds(LatLngBounds bounds) {
		mBounds = bounds;
	}

	/**
	 * Returns the number of results received in the last autocomplete query.
	 */
	@Override
	public int getCount() {
		// Zero before the first query or after a result with no values.
		return mResultList == null ? 0 : mResultList.size();
	}

	/**
	 * Returns an item from the last autocomplete query.
	 */
	@SuppressWarnings("unused")
	@Override
	public PlaceAutocomplete getItem(int position) {
		// Returns null for an empty list, but with items present an out-of-range position still
		// throws.
		if (mResultList == null || mResultList.size() == 0)
			return null;
		else
			return mResultList.get(position);
	}

	/**
	 * Returns the filter for the current set of autocomplete results.
	 */
	@Override
	public Filter getFilter() {
		return new Filter() {
			@SuppressWarnings("deprecation")
			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults results = new FilterResults();
				try {
					// Skip the autocomplete query if no constraints are given.
					ArrayList<PlaceAutocomplete> filteredList;
					if (constraint == null || constraint.length() == 0) {
						filteredList = new ArrayList<PlaceAutocomplete>();
					} else {
						// Query the autocomplete API for the (constraint)
						// search string.
						filteredList = getAutocomplete(constraint);
						// On a null result from getAutocomplete, results keep count 0 and null
						// values.
						if (filteredList != null) {
							// The API successfully returned results.
							results.values = filteredList;
							results.count = filteredList.size();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					LOG.error("Exception Occur while making api call to get search area");
				}
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Replaces the list with the filter's values, which can be null; getCount handles
				// that as zero.
				mResultList = (ArrayList<PlaceAutocomplete>) results.values;
				if (results != null && results.count > 0) {
					// The API returned at least one result, update the data.
					notifyDataSetChanged();
				} else {
					// The API did not return any results, invalidate the data
					// set.
					try {
						// With no results, observers are told the data is invalid rather than just
						// changed.
						notifyDataSetInvalidated();
					} catch (Exception e) {
						LOG.error("The API did not return any results, invalidate the data set.");
					}
				}
			}
		};
	}

	/**
	 * Submits an autocomplete query to the Places Geo Data Autocomplete API.
	 * Results are copied into PlaceAutocomplete objects
	 * to store the Place ID and description that the API returns.
	 * Returns an empty list if no results were found.
	 * Returns null if the API client is not available or the query did not complete
	 * successfully. This method MUST be called off the main UI thread, as it will block until
	 * the data is fetched from the API.
	 */
	private ArrayList<PlaceAutocomplete> getAutocomplete(CharSequence constraint) {
		// Without a connected client no query is sent and null is returned.
		if (mGoogleApiClient.isConnected()) {
			AutocompletePredictionBuffer autocompletePredictions = null;
			try {
				LOG.error(TAG, "Starting autocomplete query:" + constraint);
				// Submit the query to the autocomplete API and retrieve a
				// PendingResult that will
				// contain the result of the query.
				PendingResult<AutocompletePredictionBuffer> results = Places.GeoDataApi.getAutocompletePredictions(
						mGoogleApiClient, constraint.toString(), mBounds, mPlaceFilter);

				// This method should have been called off the main UI thread.
				// Block and wait for at most 60s
				// for a result from the query.
				autocompletePredictions = results.await(60, TimeUnit.SECONDS);
				final Status status = autocompletePredictions.getStatus();
				if (!status.isSuccess()) {
					Log.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
					// The buffer is released on failure too, before returning null.
					autocompletePredictions.release();
					return null;
				}

				Log.i(TAG, "Query completed. Received " + autocompletePredictions.getCount() + " predictions.");

				// Copy the results into our own data structure, because we
				// can't hold onto the buffer.
				// AutocompletePrediction objects encapsulate the API response
				// (place ID and description).
				Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
				// Prediction data is copied out because it cannot be used after the buffer is
				// released.
				ArrayList resultList = new ArrayList<PlaceAutocomplete>(autocompletePredictions.getCount());
				while (iterator.hasNext()) {
					AutocompletePrediction prediction = iterator.next();
					// Get the details of this prediction and copy it into a new
					// PlaceAutocomplete object.
					resultList.add(new PlaceAutocomplete(prediction.getPlaceId(), prediction.getFullText(null)));
				}

				// Release the buffer now that all data has been copied.
				autocompletePredictions.release();

				return resultList;
			} catch (Exception e) {
				// Any error, including a null buffer from await, ends as null, which the filter
				// treats as no results.
				LOG.error("Exception Occur ---> No of count is null ");
				return null;
			}
		}
		Log.e(TAG, "Google API client is not connected for autocomplete query.");
		return null;
	}

	/**
	 * Holder for Places Geo Data Autocomplete API results.
	 */
	public class PlaceAutocomplete {

		public CharSequence placeId;
		public CharSequence description;

		PlaceAutocomplete(CharSequence placeId, CharSequence description) {
			this.placeId = placeId;
			this.description = description;
		}

		@Override
		public String toString() {
			return description.toString();
		}
	}
}
