/*
 * Stand-in for the Google Places API (play-services-places), which no registry serves here.
 * Only the members PlaceArrayAdapter and AddCustomer call. There is no place data behind it:
 * searches find no predictions and place lookups find no place.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLngBounds;

public class GeoDataApi {

    /** Answers at once: the search succeeds and finds no prediction. */
    public PendingResult<AutocompletePredictionBuffer> getAutocompletePredictions(GoogleApiClient client, String query,
                                                                                 LatLngBounds bounds, AutocompleteFilter filter) {
        // Ignores all four arguments, which the library sends to the Places service.
        return PendingResults.immediatePendingResult(new AutocompletePredictionBuffer(Status.RESULT_SUCCESS));
    }

    /** Answers at once: no place has the given ids. */
    public PendingResult<PlaceBuffer> getPlaceById(GoogleApiClient client, String... placeIds) {
        return PendingResults.immediatePendingResult(new PlaceBuffer(new Status(CommonStatusCodes.ERROR, "No place data")));
    }
}
