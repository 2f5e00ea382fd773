package jsevent;

/**
 * Asks the page under tag to save the image at url.
 */
public class SaveImageEvent {
    public String tag = "";
    public String url;
}
