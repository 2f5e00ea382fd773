package lib.ui.style;

/**
 * Styles of the shared list adapters, by where a list is shown.
 */
public final class AdapterConfig {

    /** The follow recommendations inside the follow info flow (module 9002). */
    public static final int FOLLOW_RECOMMEND_TYPE = 9002;

    private AdapterConfig() {
    }
}
