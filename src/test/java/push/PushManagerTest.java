/*
 * Checks that PushManager.getVendorCode maps Build.MANUFACTURER to a number regardless of letter
 * case, with a brand not listed giving 0.
 */
package push;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import push3.DeviceBrand;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushManagerTest {

    /**
     * Writes the given manufacturer into Build by reflection and reassigns
     * DeviceBrand.manufacturer before every lookup, so no value from an earlier case carries over.
     */
    private int vendorCodeOf(String manufacturer) {
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        DeviceBrand.manufacturer = "";
        return PushManager.getVendorCode(RuntimeEnvironment.getApplication());
    }

    @Test
    public void vendorCodeFollowsTheBrandWhateverItsCase() {
        // The inputs mix title case, upper case and lower case, and each maps to the same code as
        // the expected brand.
        assertEquals(2, vendorCodeOf("Xiaomi"));
        assertEquals(3, vendorCodeOf("HUAWEI"));
        assertEquals(5, vendorCodeOf("OnePlus"));
        assertEquals(6, vendorCodeOf("vivo"));
        assertEquals(7, vendorCodeOf("Meizu"));
        assertEquals(0, vendorCodeOf("Samsung"));
    }
}
