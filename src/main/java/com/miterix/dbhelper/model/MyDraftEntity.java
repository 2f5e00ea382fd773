/*
 * Bean for one user draft with 25 fields and no logic. Two constructors each fill a different
 * subset of the fields, and every field they skip keeps its default: null for objects, 0 for ints,
 * false for booleans.
 */
package com.miterix.dbhelper.model;

import java.util.Date;
import java.util.List;

/**
 * A post draft of the user, newest first by time.
 */
public class MyDraftEntity {

    private Long id;
    private String uid;
    private String title;
    private String camera_info;
    private String from_id;
    /**
     * pid and tid are boxed Integers, so null can be told apart from 0.
     */
    private Integer pid;
    private String imgs;
    private String content;
    /**
     * The Date is stored and returned by reference, so changing the returned object changes the
     * entity.
     */
    private Date time;
    private String cameratype;
    private int type;
    private int isread;
    private Long tag_id;
    /**
     * sourcetype and source_type are two distinct int fields. The first constructor sets both, the
     * second sets only sourcetype.
     */
    private int sourcetype;
    private String draft_imgs;
    private String source_item_id;
    private String catename;
    private boolean hasdraft;
    private boolean edit;
    /**
     * With a List<?>, callers can read elements as Object but cannot add to the list without a
     * cast.
     */
    private List<?> image_items;
    private int source_type;
    private String item_ids;
    private int status;
    private Integer tid;
    private String typeId;

    public MyDraftEntity() {
    }

    /**
     * Sets 20 fields. It leaves id, item_ids, tid and typeId null and status at 0.
     */
    public MyDraftEntity(String uid, String title, String camera_info, String from_id, Integer pid, String imgs, String content, Date time, String cameratype, int type, int isread, Long tag_id, int sourcetype, String draft_imgs, String source_item_id, String catename, boolean hasdraft, boolean edit, List<?> image_items, int source_type) {
        this.uid = uid;
        this.title = title;
        this.camera_info = camera_info;
        this.from_id = from_id;
        this.pid = pid;
        this.imgs = imgs;
        this.content = content;
        this.time = time;
        this.cameratype = cameratype;
        this.type = type;
        this.isread = isread;
        this.tag_id = tag_id;
        this.sourcetype = sourcetype;
        this.draft_imgs = draft_imgs;
        this.source_item_id = source_item_id;
        this.catename = catename;
        this.hasdraft = hasdraft;
        this.edit = edit;
        this.image_items = image_items;
        this.source_type = source_type;
    }

    /**
     * Sets 12 fields in an order different from the other constructor. uid, imgs and title are
     * adjacent String parameters, so swapping two of them still compiles. It leaves content,
     * tag_id, draft_imgs, source_item_id, catename, image_items, tid, typeId and id null, status
     * and source_type at 0, and hasdraft and edit false.
     */
    public MyDraftEntity(int type, String uid, String imgs, String title, Integer pid, String from_id, String camera_info, int isread, String cameratype, Date time, String item_ids, int sourcetype) {
        this.type = type;
        this.uid = uid;
        this.imgs = imgs;
        this.title = title;
        this.pid = pid;
        this.from_id = from_id;
        this.camera_info = camera_info;
        this.isread = isread;
        this.cameratype = cameratype;
        this.time = time;
        this.item_ids = item_ids;
        this.sourcetype = sourcetype;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCamera_info() {
        return camera_info;
    }

    public void setCamera_info(String camera_info) {
        this.camera_info = camera_info;
    }

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored Date itself, not a copy.
     */
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getCameratype() {
        return cameratype;
    }

    public void setCameratype(String cameratype) {
        this.cameratype = cameratype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public Long getTag_id() {
        return tag_id;
    }

    public void setTag_id(Long tag_id) {
        this.tag_id = tag_id;
    }

    public int getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(int sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getDraft_imgs() {
        return draft_imgs;
    }

    public void setDraft_imgs(String draft_imgs) {
        this.draft_imgs = draft_imgs;
    }

    public String getSource_item_id() {
        return source_item_id;
    }

    public void setSource_item_id(String source_item_id) {
        this.source_item_id = source_item_id;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    /**
     * The boolean getters use the get prefix (getHasdraft, getEdit) instead of is.
     */
    public boolean getHasdraft() {
        return hasdraft;
    }

    public void setHasdraft(boolean hasdraft) {
        this.hasdraft = hasdraft;
    }

    public boolean getEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * Returns the stored list itself, so changes made by a caller are seen by the entity.
     */
    public List<?> getImage_items() {
        return image_items;
    }

    public void setImage_items(List<?> image_items) {
        this.image_items = image_items;
    }

    public int getSource_type() {
        return source_type;
    }

    public void setSource_type(int source_type) {
        this.source_type = source_type;
    }

    public String getItem_ids() {
        return item_ids;
    }

    public void setItem_ids(String item_ids) {
        this.item_ids = item_ids;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getTid() {
        return tid;
    }

    public void setTid(Integer tid) {
        this.tid = tid;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
