/*
 * Builds a real Activity under Robolectric, maps field keys to EditText views holding the test
 * text, runs Validation.Validate on that map and reads any refusal from the latest toast. Each
 * refusal case holds a valid customer name plus one bad field, so the toast is expected to name
 * that field.
 */
package com.quavedex.utils;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The customer form's field rules: the first field that breaks its rule is named and stops the save. */
@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    /**
     * One Activity backs every EditText and the string lookup for the households message, so that
     * case follows the app's resource text.
     */
    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void eachFieldRuleRefusesItsBadValue() {
        // Each bad value falls just outside its rule, for example five pincode digits where six
        // are required and nine mobile digits where ten are required.
        assertRefused("custPincode", "41103", "Please enter the valid 6 digit Pincode");
        assertRefused("email", "asha@", "Invalid email address syntax in Customer Details. Expecting 'user@domain.org'");
        assertRefused("pocMobile", "987654321", "Please enter the valid 10 digit Mobile Number of Point of Contact");
        assertRefused("noOfHouseholds", "0", screen.getString(com.quavedex.coordinator.R.string.noOfHouseHoldsMessage));
        assertRefused("phone", "12345", "Please enter the valid Landline Number in Customer Details");
    }

    @Test
    public void validValuesAndEmptyOptionalFieldsPass() {
        LinkedHashMap<String, Object> form = new LinkedHashMap<String, Object>();
        form.put("custName", field("Sai Kripa Society"));
        form.put("custPincode", field("411038"));
        // An empty optional email is expected to pass, unlike the malformed "asha@" that is
        // refused above.
        form.put("email", field(""));
        form.put("pocMobile", field("9876543210"));
        form.put("noOfHouseholds", field("40"));
        // Validation takes the form both in its constructor and in Validate, and the test hands
        // the same map to both.
        assertTrue(new Validation(screen, form).Validate(form));
    }

    private void assertRefused(String key, String value, String message) {
        LinkedHashMap<String, Object> form = new LinkedHashMap<String, Object>();
        form.put("custName", field("Sai Kripa Society"));
        form.put(key, field(value));
        // The key is the assertion message, so a failure names the field whose rule let the bad
        // value through.
        assertFalse(key, new Validation(screen, form).Validate(form));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private EditText field(String text) {
        EditText field = new EditText(screen);
        field.setText(text);
        return field;
    }
}
