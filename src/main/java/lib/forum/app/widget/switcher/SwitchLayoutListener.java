package lib.forum.app.widget.switcher;

/**
 * A screen that plays its own enter and exit transitions.
 */
public interface SwitchLayoutListener {
    void setEnterSwichLayout();

    void setExitSwichLayout();
}
