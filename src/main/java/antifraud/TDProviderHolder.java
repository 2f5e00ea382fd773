/*
 * Picks the active ITDProvider. A provider installed through setProvider wins; otherwise a single
 * DefaultTDProvider is created lazily and reused.
 */
package antifraud;

import com.cyrofen.base.tondun.ITDProvider;

public class TDProviderHolder {

    public static ITDProvider provider;
    public static DefaultTDProvider defaultProvider;

    public static ITDProvider getProvider(){
        if(provider != null) {
            return provider;
        }
        if(defaultProvider == null){
            defaultProvider = new DefaultTDProvider();
        }
        return defaultProvider;
    }

    /**
     * Passing null makes getProvider fall back to the default provider again.
     */
    public static void setProvider(ITDProvider provider) {
        TDProviderHolder.provider = provider;
    }
}
