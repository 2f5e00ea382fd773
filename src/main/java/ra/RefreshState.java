package ra;

/**
 * Whether the weather pages must load again (a city was chosen in the city search).
 */
public class RefreshState {
    private static final RefreshState INSTANCE = new RefreshState();

    public boolean refreshRequired;

    public static RefreshState getInstance() {
        return INSTANCE;
    }
}
