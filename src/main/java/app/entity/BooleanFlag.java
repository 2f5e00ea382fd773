/*
 * Holds one mutable boolean, false until setEnabled(true) is called.
 */
package app.entity;

public class BooleanFlag {

    public boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
