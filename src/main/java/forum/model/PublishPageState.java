package forum.model;

import com.cyrofen.base.entity.forum.newforum.PublishForumPageData;

public class PublishPageState {
    /**
     * Null until setPageData is called.
     */
    public PublishForumPageData pageData;
    /**
     * Starts at 0 and is not tied to pageData in any way.
     */
    public int pageIndex;

    // getters & setters

    /**
     * Gets page data.
     *
     * @return the page data
     */
    public PublishForumPageData getPageData() {
        // May return null before any page data is stored.
        return pageData;
    }

    /**
     * Gets page index.
     *
     * @return the page index
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Sets page data.
     *
     * @param pageData the page data
     */
    public void setPageData(PublishForumPageData pageData) {
        // Stores the reference without copying or checking.
        this.pageData = pageData;
    }

    /**
     * Sets page index.
     *
     * @param pageIndex the page index
     */
    public void setPageIndex(int pageIndex) {
        // Any int is accepted; no bounds check is made.
        this.pageIndex = pageIndex;
    }
}
