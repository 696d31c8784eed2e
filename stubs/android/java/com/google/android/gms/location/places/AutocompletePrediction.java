/*
 * Stand-in for the Google Places API (play-services-places), which no registry serves here.
 * Only the members PlaceArrayAdapter and AddCustomer call. There is no place data behind it:
 * searches find no predictions and place lookups find no place.
 */
package com.google.android.gms.location.places;

import android.text.style.CharacterStyle;

public interface AutocompletePrediction {

    String getPlaceId();

    CharSequence getFullText(CharacterStyle matchStyle);
}
