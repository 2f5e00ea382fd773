/*
 * Runs PermissionRequest2 on a FragmentActivity that already holds CAMERA. When both CAMERA and
 * RECORD_AUDIO are asked for, only RECORD_AUDIO goes to the system, and the test answers it with a
 * denial by hand. The callback must then report CAMERA granted with all=false, followed by
 * RECORD_AUDIO denied. When only the granted CAMERA is asked for, it is reported with all=true and
 * nothing goes to the system.
 */
package permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionRequest2Test {

    /**
     * Logs granted results with their list and all flag, and denied results with their list; the
     * never flag is not recorded.
     */
    private static PermissionCallback recorder(List<String> heard) {
        return new PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                heard.add("granted " + permissions + " all=" + all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                heard.add("denied " + permissions);
            }
        };
    }

    @Test
    public void missingPermissionsAreAskedFromTheSystemAndTheAnswerIsReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Granting through the shadow application makes CAMERA count as already held before the
        // request starts.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> heard = new ArrayList<>();

        new PermissionRequest2(activity).permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .request(recorder(heard));

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Only the missing permission reaches the system; CAMERA is filtered out because it is
        // already held.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        // The system answer is delivered by hand: the fragment the request added under this tag
        // gets the recorded request code and a DENIED result.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("permission.request");
        fragment.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(List.of("granted [android.permission.CAMERA] all=false",
                "denied [android.permission.RECORD_AUDIO]"), heard);
    }

    @Test
    public void permissionsAlreadyGrantedAreReportedWithoutAsking() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        List<String> heard = new ArrayList<>();

        // addPermission is used here instead of permission(...), with the one permission that is
        // already held.
        new PermissionRequest2(activity).addPermission(Manifest.permission.CAMERA).request(recorder(heard));

        assertEquals(List.of("granted [android.permission.CAMERA] all=true"), heard);
        // No recorded system request means the result came only from the permissions already held.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }
}
