package permission;

import java.util.List;

/**
 * Result of a runtime permission request. onGranted gets the permissions granted (all: every one
 * asked for); onDenied gets the ones refused (never: the system will not ask again).
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
