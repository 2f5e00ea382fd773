package refresh;

/**
 * Process-wide flag that a screen sets when the data behind another screen (such as the chosen
 * weather city) changed, so that screen knows to load again.
 */
public class RefreshFlagHelper {

    private static final RefreshFlagHelper INSTANCE = new RefreshFlagHelper();

    public boolean needRefresh;

    public static RefreshFlagHelper getInstance() {
        return INSTANCE;
    }
}
