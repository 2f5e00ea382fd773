package forum.model;

import com.cyrofen.base.entity.forum.ForumInitEntity;
import com.cyrofen.base.entity.forum.ThemeTypeEntity;

public class ForumInitState {
    /**
     * Starts at 0 until setForumId is called.
     */
    public int forumId;
    public String forumName;
    public String fid;
    public String forumDesc;
    /**
     * Starts at 0; the meaning of each value is set by callers.
     */
    public int typePosition;
    /**
     * Null until setInitData is called; getters return the reference as stored.
     */
    public ForumInitEntity.DataEntity initData;
    public ThemeTypeEntity themeType;

    /**
     * Leaves every field at its default: 0 for ints, null for references.
     */
    public ForumInitState() {}

    // getters & setters

    /**
     * Gets init data.
     *
     * @return the init data
     */
    public ForumInitEntity.DataEntity getInitData() {
        // May return null until data has been stored.
        return initData;
    }

    /**
     * Gets theme type.
     *
     * @return the theme type
     */
    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    /**
     * Gets fid.
     *
     * @return the fid
     */
    public String getFid() {
        // Null until setFid is called; no format check is made.
        return fid;
    }

    /**
     * Gets forum desc.
     *
     * @return the forum desc
     */
    public String getForumDesc() {
        return forumDesc;
    }

    /**
     * Gets forum id.
     *
     * @return the forum id
     */
    public int getForumId() {
        return forumId;
    }

    /**
     * Gets forum name.
     *
     * @return the forum name
     */
    public String getForumName() {
        return forumName;
    }

    /**
     * Gets type position.
     *
     * @return the type position
     */
    public int getTypePosition() {
        // Returns 0 until a position is set.
        return typePosition;
    }

    /**
     * Sets init data.
     *
     * @param initData the init data
     */
    public void setInitData(ForumInitEntity.DataEntity initData) {
        // Stores the reference unchecked; null clears the data.
        this.initData = initData;
    }

    /**
     * Sets theme type.
     *
     * @param themeType the theme type
     */
    public void setThemeType(ThemeTypeEntity themeType) {
        this.themeType = themeType;
    }

    /**
     * Sets fid.
     *
     * @param fid the fid
     */
    public void setFid(String fid) {
        this.fid = fid;
    }

    /**
     * Sets forum desc.
     *
     * @param forumDesc the forum desc
     */
    public void setForumDesc(String forumDesc) {
        this.forumDesc = forumDesc;
    }

    /**
     * Sets forum id.
     *
     * @param forumId the forum id
     */
    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    /**
     * Sets forum name.
     *
     * @param forumName the forum name
     */
    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    /**
     * Sets type position.
     *
     * @param typePosition the type position
     */
    public void setTypePosition(int typePosition) {
        // Any int is accepted; no range is enforced.
        this.typePosition = typePosition;
    }

    /**
     * The argument is ignored; this builds the same object as the no-arg constructor.
     */
    public ForumInitState(int i) {}
}
