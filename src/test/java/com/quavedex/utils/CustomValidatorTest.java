/*
 * Checks under Robolectric that CustomValidator.validationSuccessSave returns false at the first
 * field, in map order, whose value it refuses, and that the latest toast names that field.
 */
package com.quavedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomValidatorTest {

    /**
     * Arguments alternate key and value, and an odd count throws ArrayIndexOutOfBoundsException at
     * keyValues[i + 1]. LinkedHashMap keeps the given order, which the first-failure checks rely
     * on.
     */
    private boolean validate(String... keyValues) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            fields.put(keyValues[i], keyValues[i + 1]);
        }
        return CustomValidator.validationSuccessSave(RuntimeEnvironment.getApplication(), fields);
    }

    @Test
    public void stopsAtTheFirstFailingFieldWithItsMessage() {
        assertTrue(validate("ward", "W1", "name", "Asha"));

        // City "0" is refused before the empty mobile is reached, so the toast names location, not
        // mobile.
        assertFalse(validate("name", "Asha", "city", "0", "mobile", ""));
        assertEquals("Please provide location details", ShadowToast.getTextOfLatestToast());

        assertFalse(validate("amount", " .5"));
        assertEquals("Invalid amount", ShadowToast.getTextOfLatestToast());

        // The empty ward is expected to pass, since the toast comes from mobile "0".
        assertFalse(validate("ward", "", "mobile", "0"));
        assertEquals("Please provide mobile details", ShadowToast.getTextOfLatestToast());
    }
}
