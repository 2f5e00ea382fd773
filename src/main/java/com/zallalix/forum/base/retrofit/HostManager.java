/*
 * Holds the base host string for network requests. It is computed once at class load from
 * resources or, for one specific package name only, from a stored preference that updateHost
 * overwrites.
 */
package com.zallalix.forum.base.retrofit;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.ResUtils;
import preference.PreferenceHelper;

public class HostManager {
    public static String HOST = initHost();

    private static String initHost() {
        String host = "";
        if (ResUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")) {
            host = PreferenceHelper.getInstance().getString("local_host", ResUtils.getString(R.string.host));
        } else {
            host = ResUtils.getString(R.string.host);
        }
        return host;
    }

    /**
     * Changes HOST for the running process and persists it. Only the package-name branch of
     * initHost reads the stored value back at the next class load.
     */
    public static void updateHost(String host) {
        HOST = host;
        PreferenceHelper.getInstance().putString("local_host", host);
    }
}
