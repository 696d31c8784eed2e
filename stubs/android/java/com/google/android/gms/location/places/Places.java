/*
 * Stand-in for the Google Places API (play-services-places), which no registry serves here.
 * Only the members PlaceArrayAdapter and AddCustomer call. There is no place data behind it:
 * searches find no predictions and place lookups find no place.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;

public final class Places {

    /**
     * The API handed to GoogleApiClient.Builder.addApi. With no Places service to connect to, it
     * names the location API, which the same client connects anyway.
     */
    public static final Api<Api.ApiOptions.NoOptions> GEO_DATA_API = LocationServices.API;

    public static final GeoDataApi GeoDataApi = new GeoDataApi();

    private Places() {
    }
}
