package ad;

import com.cyrofen.base.gdt.IGDTViewProvider;

/**
 * Hands out the one view provider of the ad SDK, through which the app loads, shows and releases
 * its ads. The ad SDK can't be had here: the provider is the stand-in ad.GdtViewProvider in stubs/.
 */
public class RewardVideoLoader {

    private static IGDTViewProvider provider;

    public static synchronized IGDTViewProvider getInstance() {
        if (provider == null) {
            provider = new GdtViewProvider();
        }
        return provider;
    }

    public static IGDTViewProvider getGdtViewProvider() {
        return getInstance();
    }
}
