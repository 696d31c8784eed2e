/*
 * Stand-in for the Google Places API (play-services-places), which no registry serves here.
 * Only the members PlaceArrayAdapter and AddCustomer call. There is no place data behind it:
 * searches find no predictions and place lookups find no place.
 */
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class PlaceBuffer implements Result {

    private final Status status;
    private final List<Place> places = new ArrayList<Place>();

    PlaceBuffer(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
        places.clear();
    }
}
