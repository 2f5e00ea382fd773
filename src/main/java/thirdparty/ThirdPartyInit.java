package thirdparty;

import android.app.Application;

import com.cyrofen.base.util.GDTUtils;
import com.zallalix.forum.R;

/**
 * Starts the third-party SDKs that wait for the user's privacy consent (MyApplication.lateInit):
 * the GDT ad SDK, when this build opens GDT ads (open_gdt).
 */
public class ThirdPartyInit {

    public static void init(Application application) {
        if (application.getResources().getBoolean(R.bool.open_gdt)) {
            GDTUtils.initGdt(application, GDTUtils.APP_ID);
        }
    }
}
