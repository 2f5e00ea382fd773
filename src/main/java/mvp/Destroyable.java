/*
 * Single-method contract for objects that receive an onDestroy call.
 */
package mvp;

public interface Destroyable {

    void onDestroy();
}
