package app.forum.url;

import com.miterix.utilslibrary.ResUtils;
import com.zallalix.forum.R;
import preference.PreferenceHelper;

public class HostConfig {

    public static String getLocalHost(){
        // Only the package com.qianfanyidong.forum reads a stored host override. Every other
        // package always uses the host resource.
        if(ResUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")){
            return PreferenceHelper.getInstance().getString("local_host", ResUtils.getString(R.string.host));
        } else {
            return ResUtils.getString(R.string.host);
        }
    }

    public static void setLocalHost(String localhost){
        PreferenceHelper.getInstance().putString("local_host", localhost);
    }
}
