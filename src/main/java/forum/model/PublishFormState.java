package forum.model;

import android.view.View;
import android.widget.AdapterView;

import com.zallalix.forum.activity.Forum.adapter.NewAddImgTextAdapter;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.emoji.Emojicon;
import com.cyrofen.base.entity.forum.SortTypeEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;

import java.util.List;

public class PublishFormState {
    public String title;
    public String subtitle;
    public int type;
    public SortTypeEntity.DataBean sortType;
    /**
     * Null until setAttachments is called; shared by reference.
     */
    public List<CommonAttachEntity> attachments;

    public List<Emojicon> emojiList;
    /**
     * Starts false until setEnabled is called.
     */
    public boolean enabled;
    public int count;
    public int kindId;

    /**
     * No getters or setters copy these lists; callers share them.
     */
    public List<String> imageUrls;
    public List<String> selectedUrls;
    public String eventKind;
    /**
     * Starts at 0.0; any double, including NaN, is stored unchecked.
     */
    public double ratio;

    public ForumQiNiuKeyEntity qiniuKey;
    /**
     * The position of the focused block or of the clicked emoji.
     */
    public int position;

    /**
     * Keeps view references alive for as long as this state object is held.
     */
    public NewAddImgTextAdapter.ViewHolder holder;
    public AdapterView<?> listView;
    public View rootView;

    /**
     * Leaves every field at its default: null, 0, 0.0 or false.
     */
    public PublishFormState() {}

    // getters & setters


    public void setSelectedUrls(List<String> selectedUrls) {
        // Stored by reference without checking; null is accepted.
        this.selectedUrls = selectedUrls;
    }



    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }



    public void setKindId(int kindId) {
        this.kindId = kindId;
    }



    public void setListView(AdapterView<?> listView) {
        this.listView = listView;
    }



    /**
     * Zero or negative values are kept as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }



    public void setRatio(double ratio) {
        this.ratio = ratio;
    }



    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Sets event kind.
     *
     * @param eventKind the event kind
     */
    public void setEventKind(String eventKind) {
        this.eventKind = eventKind;
    }

    /**
     * Sets root view.
     *
     * @param rootView the root view
     */
    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Sets holder.
     *
     * @param holder the holder
     */
    public void setHolder(NewAddImgTextAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Gets sort type.
     *
     * @return the sort type
     */
    public SortTypeEntity.DataBean getSortType() {
        return sortType;
    }

    /**
     * Gets attachments.
     *
     * @return the attachments
     */
    public List<CommonAttachEntity> getAttachments() {
        // May return null before attachments are set.
        return attachments;
    }

    /**
     * Gets title.
     *
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets subtitle.
     *
     * @return the subtitle
     */
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Gets type.
     *
     * @return the type
     */
    public int getType() {
        return type;
    }

    /**
     * Gets emoji list.
     *
     * @return the emoji list
     */
    public List<Emojicon> getEmojiList() {
        return emojiList;
    }

    /**
     * Gets qiniu key.
     *
     * @return the qiniu key
     */
    public ForumQiNiuKeyEntity getQiniuKey() {
        // Null until setQiniuKey is called.
        return qiniuKey;
    }

    /**
     * Gets selected urls.
     *
     * @return the selected urls
     */
    public List<String> getSelectedUrls() {
        return selectedUrls;
    }

    /**
     * Gets image urls.
     *
     * @return the image urls
     */
    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Gets kind id.
     *
     * @return the kind id
     */
    public int getKindId() {
        return kindId;
    }

    /**
     * Gets listView.
     *
     * @return the listView
     */
    public AdapterView<?> getListView() {
        // Returns the stored view, which may be null.
        return listView;
    }

    /**
     * Gets position.
     *
     * @return the position
     */
    public int getPosition() {
        return position;
    }

    /**
     * Gets ratio.
     *
     * @return the ratio
     */
    public double getRatio() {
        return ratio;
    }

    /**
     * Gets count.
     *
     * @return the count
     */
    public int getCount() {
        // Returns 0 until setCount is called.
        return count;
    }

    /**
     * Gets event kind.
     *
     * @return the event kind
     */
    public String getEventKind() {
        return eventKind;
    }

    /**
     * Gets root view.
     *
     * @return the root view
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Gets holder.
     *
     * @return the holder
     */
    public NewAddImgTextAdapter.ViewHolder getHolder() {
        return holder;
    }

    /**
     * Gets enabled.
     *
     * @return the enabled
     */
    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Sets sort type.
     *
     * @param sortType the sort type
     */
    public void setSortType(SortTypeEntity.DataBean sortType) {
        this.sortType = sortType;
    }

    /**
     * Sets attachments.
     *
     * @param attachments the attachments
     */
    public void setAttachments(List<CommonAttachEntity> attachments) {
        // Stores the caller's list itself, so later changes show here.
        this.attachments = attachments;
    }

    /**
     * Sets title.
     *
     * @param title the title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets subtitle.
     *
     * @param subtitle the subtitle
     */
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Sets type.
     *
     * @param type the type
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets emoji list.
     *
     * @param emojiList the emoji list
     */
    public void setEmojiList(List<Emojicon> emojiList) {
        this.emojiList = emojiList;
    }

    /**
     * Sets enabled.
     *
     * @param enabled the enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets qiniu key.
     *
     * @param qiniuKey the qiniu key
     */
    public void setQiniuKey(ForumQiNiuKeyEntity qiniuKey) {
        this.qiniuKey = qiniuKey;
    }

    /**
     * The argument is ignored; the state is the same as with the no-arg constructor.
     */
    public PublishFormState(int i) {}
}
