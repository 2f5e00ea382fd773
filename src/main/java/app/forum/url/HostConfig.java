package app.forum.url;

import app.config.AppConfig;
import preference.PreferenceHelper;

public class HostConfig {

    public static String getLocalHost(){
        // Only the package com.qianfanyidong.forum reads a stored host override. Every other
        // package always uses AppConfig.phoneMode.
        if(AppConfig.packageName.equals("com.qianfanyidong.forum")){
            return PreferenceHelper.getInstance().getString("local_host", AppConfig.phoneMode);
        } else {
            return AppConfig.phoneMode;
        }
    }

    public static void setLocalHost(String localhost){
        PreferenceHelper.getInstance().putString("local_host", localhost);
    }
}
