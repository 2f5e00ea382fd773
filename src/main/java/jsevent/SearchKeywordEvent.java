package jsevent;

/**
 * A keyword for the search page under tag.
 */
public class SearchKeywordEvent {
    public String tag = "";
    public String keyword;
}
