package event;

import app.entity.EmptyBeanH;

/**
 * Posted when night mode was switched; the int constructor ignores its argument. The screens
 * that dim take it as EmptyBeanH.
 */
public class NightModeChangedEvent extends EmptyBeanH {
    public NightModeChangedEvent(int i) {
    }
}
