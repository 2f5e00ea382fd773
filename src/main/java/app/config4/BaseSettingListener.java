package app.config4;

/**
 * Told when the base settings have been loaded, or failed to load.
 */
public interface BaseSettingListener {
    void onBaseSettingReceived(boolean isSuccess);
}
