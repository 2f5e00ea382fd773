package app.forum.url;

import com.zallalix.forum.R;
import com.miterix.utilslibrary.ResUtils;
import preference.PreferenceHelper;

public class HostConfig {

    public static String getLocalHost(){
        // Only the one package checked here reads a stored host override. Every other package
        // always uses the host resource (as HostManager does).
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
