/*
 * Carries a nearby dynamic's id and title in public fields.
 */
package events;

/**
 * A nearby dynamic changed.
 */
public class DynamicEvent {
    public int dynamicId;
    public String title;

    public int getDynamicId() {
        return dynamicId;
    }

    public String getTitle() {
        return title;
    }
}
