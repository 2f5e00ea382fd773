/*
 * Checks the address text AddressPicker reports for a chosen province and city: the two names are
 * joined, a single name is kept when both are the same, and an unknown province falls back to a
 * default.
 */
package com.zallalix.forum.wedgit.dialog.address;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddressPickerTest {

    @Test
    public void theChosenAddressIsTheProvinceThenItsCityUnlessBothAreOneName() {
        AddressPicker picker = new AddressPicker(RuntimeEnvironment.getApplication());

        // The two names are joined with no separator.
        picker.setAddress("广东省", "深圳市");
        assertEquals("广东省深圳市", picker.getAddress());

        picker.setAddress("北京市", "北京市");
        assertEquals("北京市", picker.getAddress());

        // A province the list doesn't know opens on the first province and its first city.
        picker.setAddress("火星", "");
        // The fallback's first province and first city share one name, so the same-name rule
        // leaves a single 北京市.
        assertEquals("北京市", picker.getAddress());
    }
}
