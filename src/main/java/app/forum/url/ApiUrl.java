/*
 * Holds the API base host and version segment; setBaseUrl persists a new host and switches to it
 * at once.
 */
package app.forum.url;

import preference.PreferenceHelper;

public class ApiUrl {

    public static String apiVersion = "v4_0/";

    public static String baseUrl = HostConfig.getLocalHost();

    public static void setBaseUrl(String localhost){
        PreferenceHelper.getInstance().putString("local_host", localhost);
        baseUrl = localhost;
    }

}
