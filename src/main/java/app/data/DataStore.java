/*
 * Stores and reads the app's local records through the greenDAO DAOs that DaoSessionManager hands
 * out, all as static methods with no instance state. The record kinds are drafts and their images,
 * collect records with two upload markers, home-page columns grouped by a cid or tab id, read
 * markers, saved scroll positions and previews. Several queries use the current user from
 * UserManager, so they assume a signed-in user. Deleting a MyDraftEntity also deletes its
 * ImageEntity rows by hand, keyed on the draft id. The only shared mutable state is readsPruned,
 * which recordNewRead sets after its first pruning pass.
 */
package app.data;

import com.greendao.AddImgTextEntityDao;
import com.greendao.CityInfoEntityDao;
import com.greendao.CollectEntityDao;
import com.greendao.ColumnEditEntityDao;
import com.greendao.DiscoverViewStateEntityDao;
import com.greendao.ForumQiNiuKeyEntityDao;
import com.greendao.ForumViewStateEntityDao;
import com.greendao.Forum_PublishEntityDao;
import com.greendao.ImageEntityDao;
import com.greendao.MyDraftEntityDao;
import com.greendao.NewDraftEntityDao;
import com.greendao.NewReadEntifyDao;
import com.greendao.PreviewEntityDao;
import com.greendao.TypesBeanDao;
import com.cyrofen.base.entity.home.HomeColumnsEntity;
import com.miterix.dbhelper.model.AddImgTextEntity;
import com.miterix.dbhelper.model.CityInfoEntity;
import com.miterix.dbhelper.model.CollectEntity;
import com.miterix.dbhelper.model.ColumnEditEntity;
import com.miterix.dbhelper.model.DiscoverViewStateEntity;
import com.miterix.dbhelper.model.ForumQiNiuKeyEntity;
import com.miterix.dbhelper.model.ForumViewStateEntity;
import com.miterix.dbhelper.model.ImageEntity;
import com.miterix.dbhelper.model.MyDraftEntity;
import com.miterix.dbhelper.model.NewDraftEntity;
import com.miterix.dbhelper.model.NewReadEntify;
import com.miterix.dbhelper.model.PreviewEntity;
import com.miterix.dbhelper.model.SongEntity;
import com.miterix.dbhelper.model.TypesBean;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;

import database.DaoSessionManager;

import user.UserManager;

import mention.ImageItem;

public class DataStore {
    /**
     * Rows per page in listMyDraftsByUidPage, where page n starts at offset n * 10.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Public and static, so any code can reset it and make the next recordNewRead call prune old
     * read markers again.
     */
    public static boolean readsPruned = false;

    /**
     * Inserts a new collect row stamped with the current time in milliseconds and returns the same
     * object, which greenDAO has updated with the row key after the insert.
     */
    public static CollectEntity addCollect(int posid) {
        CollectEntity collectEntity = new CollectEntity();
        collectEntity.setPosid(posid);
        collectEntity.setViewTime(System.currentTimeMillis());
        // Both upload markers start at "0", which is what listPendingCollects and
        // listOldestPendingCollects select on.
        collectEntity.setIsUpload("0");
        collectEntity.setIsUploadQf("0");
        DaoSessionManager.getCollectEntityDao().insert(collectEntity);
        return collectEntity;
    }

    /**
     * Saves a draft with only its text fields filled in; the other columns get empty strings,
     * zeros, false flags and null image lists through insertMyDraft.
     */
    public static Long addMyDraft(int pid, String uid, String title, String content, String cameratype, int type) {
        return insertMyDraft(uid, title, "", "", pid, "", content, cameratype, type, 0, 0L, 0,
                null, "", "", false, false, null, 0);
    }

    /**
     * Builds the draft with the current time and stores it with insertOrReplace, then returns the
     * id that greenDAO holds on the entity after the write.
     */
    public static Long insertMyDraft(String uid, String title, String camera_info, String from_id, int pid, String imgs, String content,
                                     String cameratype, int type, int isread, Long tag_id, int sourcetype, String draft_imgs,
                                     String source_item_id, String catename, boolean hasdraft, boolean edit, List<ImageItem> image_items, int source_type) {

        MyDraftEntity draftEntity = new MyDraftEntity(uid, title, camera_info, from_id,
                pid, imgs, content, new Date(), cameratype, type, isread, tag_id, sourcetype, draft_imgs,
                source_item_id, catename, hasdraft, edit, image_items, source_type);
        // insertOrReplace overwrites any existing row with the same key instead of failing on the
        // conflict.
        DaoSessionManager.getMyDraftEntityDao().insertOrReplace(draftEntity);
        return draftEntity.getId();
    }

    public static void initialize() {
    }

    /**
     * Stores an ImageEntity for draft pid with empty text and 0 as the last constructor argument,
     * where addImageEntityWithText passes 1; a row with the same key is replaced.
     */
    public static void addImageEntityEmptyText(String title, Long pid) {
        ImageEntity embedImage = new ImageEntity(pid, title, "", 0);
        DaoSessionManager.getImageEntityDao().insertOrReplace(embedImage);
    }

    /**
     * Removes every column row, whatever its belong_cid or belong_tabid, unlike
     * deleteColumnsByBelong.
     */
    public static void clearColumns() {
        DaoSessionManager.getColumnEditEntityDao().deleteAll();
    }

    /**
     * Same as addImageEntityEmptyText, except the item text is stored and the last constructor
     * argument is 1.
     */
    public static void addImageEntityWithText(String title, Long pid, String item) {
        ImageEntity embedImage = new ImageEntity(pid, title, item, 1);
        DaoSessionManager.getImageEntityDao().insertOrReplace(embedImage);
    }

    /**
     * belongProperty decides whether belong is matched against belong_cid or belong_tabid. The
     * bulk delete runs in SQL and leaves entities that are already loaded in the DAO's identity
     * scope.
     */
    public static void deleteColumnsByBelong(String belong, boolean belongCid) {
        DaoSessionManager.getColumnEditEntityDao()
                .queryBuilder()
                .where(belongProperty(belongCid).eq(belong))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Stores a new-draft record for the current user, timestamped now, with isEdit saved as its
     * state, and returns the stored object.
     */
    public static NewDraftEntity createNewDraft(long draftId, int publishEnter, String action, int isEdit) {
        NewDraftEntity newDraftEntity = new NewDraftEntity();
        newDraftEntity.setPublishEnter(publishEnter);
        newDraftEntity.setState(isEdit);
        newDraftEntity.setUid(UserManager.getInstance().getUid());
        newDraftEntity.setPublishJson(action);
        newDraftEntity.setTime(new Date());
        // -1 means no draft id, so draftId is left at whatever the new entity holds by default.
        if (draftId != -1) {
            newDraftEntity.setDraftId(draftId);
        }
        DaoSessionManager.getNewDraftEntityDao().insertOrReplace(newDraftEntity);
        return newDraftEntity;
    }

    /**
     * Deletes every draft of the given uid one by one, and for each one also bulk-deletes the
     * ImageEntity rows whose pid equals that draft's id.
     */
    public static void deleteMyDraftsByUid(String uid) {
        List<MyDraftEntity> myDrafts = DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Uid.eq(uid)).list();
        if (myDrafts != null && myDrafts.isEmpty() == false) {
            for (int i = 0; i < myDrafts.size(); i++) {
                DaoSessionManager.getMyDraftEntityDao().delete(myDrafts.get(i));
                // The draft id is read after the draft row is deleted; delete removes the row but
                // does not clear the id field on the object.
                DaoSessionManager.getImageEntityDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDrafts.get(i).getId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Adds a read marker for tag only when none exists, so a tag keeps the time of its first
     * recording and is pruned three days after that, even if it is recorded again later.
     */
    public static void recordNewRead(String tag) {
        // Once per process, drop read markers older than three days
        if (readsPruned == false) {
            // 259200000 ms is 3 × 24 × 60 × 60 × 1000, so a marker written at time T is deleted by
            // the first call after T + 259200000.
            List<NewReadEntify> ets = DaoSessionManager.getNewReadEntifyDao().queryBuilder()
                    .where(NewReadEntifyDao.Properties.Time.lt(new Date().getTime() - 259200000L))
                    .build().list();
            DaoSessionManager.getNewReadEntifyDao().deleteInTx(ets);
            readsPruned = true;
        }
        // hasNewReadTag runs after the pruning, so a tag that has just expired is written again
        // with the current time.
        if (!hasNewReadTag(tag)) {
            NewReadEntify newReadEntify = new NewReadEntify();
            newReadEntify.tag = tag;
            newReadEntify.time = new Date().getTime();
            DaoSessionManager.getNewReadEntifyDao().insertOrReplace(newReadEntify);
        }
    }

    /**
     * Deletes previews of every user, while listPreviews returns only the current user's.
     */
    public static void clearPreviews() {
        DaoSessionManager.getPreviewEntityDao().deleteAll();
    }

    public static void updatePreview(PreviewEntity s) {
        // insertOrReplace, so a preview whose key already exists is replaced with the new values.
        DaoSessionManager.getPreviewEntityDao().insertOrReplace(s);
    }

    /**
     * Deletes only collects whose two markers are both "1"; a row with just one marker at "1"
     * stays.
     */
    public static void deleteUploadedCollects() {
        List<CollectEntity> listData = DaoSessionManager.getCollectEntityDao().queryBuilder().where(CollectEntityDao.Properties.IsUpload.eq("1"),
                CollectEntityDao.Properties.IsUploadQf.eq("1")).list();
        if (listData != null && listData.size() > 0) {
            DaoSessionManager.getCollectEntityDao().deleteInTx(listData);
        }
    }

    /**
     * Saves a draft from these fields with the current time. With Id -1 the key is not set on the
     * entity; with any other Id the row with that key is replaced.
     */
    public static Long saveMyDraft(Long Id, int type, String uid, String imgs, String title, int pid, String from_id, String camera_info, int isread, String cameratype, String item_ids, int sourcetype) {
        MyDraftEntity draftEntity = new MyDraftEntity(type, uid, imgs, title, pid, from_id, camera_info, isread, cameratype, new Date(), item_ids, sourcetype);
        // The stored row takes every column from this new object, not from the old row with the
        // same Id.
        if (Id != -1) {
            draftEntity.setId(Id);
        }
        DaoSessionManager.getMyDraftEntityDao().insertOrReplace(draftEntity);
        return draftEntity.getId();
    }

    /**
     * Bulk-deletes the TypesBean rows that match both fid and pid.
     */
    public static void deleteTypesByFidAndPid(String fid, String pid) {
        DaoSessionManager.getTypesBeanDao().queryBuilder().where(TypesBeanDao.Properties.Fid.eq(fid), TypesBeanDao.Properties.Pid.eq(pid))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Saves the song only if no stored song has the exact same title, compared case-sensitively
     * with equals. This loads the whole song table on every call.
     */
    public static void saveSongIfAbsent(SongEntity songEntity) {
        List<SongEntity> songs = DaoSessionManager.getSongEntityDao().queryBuilder().list();
        boolean is_exist = false;
        for (SongEntity songEntity1 : songs) {
            // Calls getTitle() on each stored song, so a stored song with a null title throws
            // here.
            if (songEntity1.getTitle().equals(songEntity.getTitle())) {
                is_exist = true;
            }
        }
        // Writes through getSongWriteDao, while the lookup above reads through getSongEntityDao.
        if (is_exist == false) {
            DaoSessionManager.getSongWriteDao().save(songEntity);
        }
    }

    /**
     * Bulk-deletes the publish rows whose Id matches, which is at most one if Id is the key.
     */
    public static void deleteForumPublishById(Long Id) {
        DaoSessionManager.getForumPublishEntityDao().queryBuilder().where(Forum_PublishEntityDao.Properties.Id.eq(Id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Sets the newest marker for tag to the current time, or inserts one if there is none. This
     * differs from recordNewRead, which never refreshes an existing tag.
     */
    public static void upsertNewRead(String tag) {
        List<NewReadEntify> resultEntities = DaoSessionManager.getNewReadEntifyDao().queryBuilder()
                .where(NewReadEntifyDao.Properties.Tag.eq(tag))
                .orderDesc(NewReadEntifyDao.Properties.Time)
                .list();

        // The list is sorted newest first, so only the most recent marker is refreshed and older
        // duplicates are left as they were.
        if (resultEntities.size() > 0) {
            NewReadEntify newReadEntify = resultEntities.get(0);
            newReadEntify.time = new Date().getTime();
            newReadEntify.tag = tag;
            DaoSessionManager.getNewReadEntifyDao().insertOrReplace(newReadEntify);
        } else {
            NewReadEntify newReadEntify = new NewReadEntify();
            newReadEntify.tag = tag;
            newReadEntify.time = new Date().getTime();
            DaoSessionManager.getNewReadEntifyDao().insertOrReplace(newReadEntify);
        }
    }

    /**
     * Deletes the drafts that match both pid and type, together with their ImageEntity rows,
     * following the same steps as deleteMyDraftsByUid.
     */
    public static void deleteMyDraftsByPidAndType(int type, Long pid) {
        List<MyDraftEntity> myDrafts = DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Pid.eq(pid), MyDraftEntityDao.Properties.Type.eq(type)).list();
        if (myDrafts != null && myDrafts.isEmpty() == false) {
            for (int i = 0; i < myDrafts.size(); i++) {
                DaoSessionManager.getMyDraftEntityDao().delete(myDrafts.get(i));
                DaoSessionManager.getImageEntityDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDrafts.get(i).getId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Saves the scroll offset and page for a url with insertOrReplace; findDiscoverViewState reads
     * the row back by url.
     */
    public static void saveDiscoverViewState(String url, int scrollY, int page) {
        DiscoverViewStateEntity discoverViewStateEntity = new DiscoverViewStateEntity();
        discoverViewStateEntity.setUrl(url);
        discoverViewStateEntity.setScrollY(scrollY);
        discoverViewStateEntity.setPage(page);
        DaoSessionManager.getDiscoverViewStateEntityDao().insertOrReplace(discoverViewStateEntity);
    }

    /**
     * Deletes the draft with this id and its ImageEntity rows, following the same steps as the
     * other draft deletes.
     */
    public static void deleteMyDraftById(Long Id) {
        List<MyDraftEntity> myDrafts = DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Id.eq(Id)).list();
        if (myDrafts != null && myDrafts.isEmpty() == false) {
            for (int i = 0; i < myDrafts.size(); i++) {
                DaoSessionManager.getMyDraftEntityDao().delete(myDrafts.get(i));
                DaoSessionManager.getImageEntityDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(myDrafts.get(i).getId())).buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    /**
     * Saves the scroll offset and page for thread tid; findForumViewStateByTid reads the row back.
     */
    public static void saveForumViewState(int tid, int scrollY, int page) {
        ForumViewStateEntity forumViewStateEntity = new ForumViewStateEntity();
        forumViewStateEntity.setTid(tid);
        forumViewStateEntity.setScrollY(scrollY);
        forumViewStateEntity.setPage(page);
        DaoSessionManager.getForumViewStateEntityDao().insertOrReplace(forumViewStateEntity);
    }

    /**
     * Bulk-deletes the AddImgTextEntity rows of one draft id.
     */
    public static void deleteAddImgTextByDraftId(Long draftId) {
        DaoSessionManager.getAddImgTextEntityDao().queryBuilder().where(AddImgTextEntityDao.Properties.DraftId.eq(draftId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Copies each column from the topped, recommended and other lists into a new entity and writes
     * it, leaving both belong fields unset. The three loops are identical, so none of the lists
     * may be null.
     */
    public static void saveHomeColumns(HomeColumnsEntity homeColumnsEntity) {
        List<ColumnEditEntity> is_top = homeColumnsEntity.getTopped();
        List<ColumnEditEntity> is_recommend = homeColumnsEntity.getRecommend();
        List<ColumnEditEntity> others = homeColumnsEntity.getOthers();
        for (int i = 0; i < is_top.size(); i++) {
            ColumnEditEntity dd = is_top.get(i);
            // Only the eight listed fields are copied; every other field of the source entity is
            // left out of the written row.
            ColumnEditEntity mm = new ColumnEditEntity();
            mm.setIs_top(dd.getIs_top());
            mm.setIs_delete(dd.is_delete());
            mm.setIs_recommend(dd.getIs_recommend());
            mm.setCol_type(dd.getCol_type());
            mm.setCol_sort(dd.getCol_sort());
            mm.setCol_name(dd.getCol_name());
            mm.setCol_id(dd.getCol_id());
            mm.setCol_extra(dd.getCol_extra());
            DaoSessionManager.getColumnEditEntityDao().insertOrReplace(mm);
        }
        for (int i = 0; i < is_recommend.size(); i++) {
            ColumnEditEntity dd = is_recommend.get(i);
            ColumnEditEntity mm = new ColumnEditEntity();
            mm.setIs_top(dd.getIs_top());
            mm.setIs_delete(dd.is_delete());
            mm.setIs_recommend(dd.getIs_recommend());
            mm.setCol_type(dd.getCol_type());
            mm.setCol_sort(dd.getCol_sort());
            mm.setCol_name(dd.getCol_name());
            mm.setCol_id(dd.getCol_id());
            mm.setCol_extra(dd.getCol_extra());
            DaoSessionManager.getColumnEditEntityDao().insertOrReplace(mm);
        }
        for (int i = 0; i < others.size(); i++) {
            ColumnEditEntity dd = others.get(i);
            ColumnEditEntity mm = new ColumnEditEntity();
            mm.setIs_top(dd.getIs_top());
            mm.setIs_delete(dd.is_delete());
            mm.setIs_recommend(dd.getIs_recommend());
            mm.setCol_type(dd.getCol_type());
            mm.setCol_sort(dd.getCol_sort());
            mm.setCol_name(dd.getCol_name());
            mm.setCol_id(dd.getCol_id());
            mm.setCol_extra(dd.getCol_extra());
            DaoSessionManager.getColumnEditEntityDao().insertOrReplace(mm);
        }
    }

    /**
     * Bulk-deletes the upload-key rows of one item id.
     */
    public static void deleteForumQiNiuKeysByItemId(Long item_id) {
        DaoSessionManager.getForumQiNiuKeyEntityDao().queryBuilder().where(ForumQiNiuKeyEntityDao.Properties.ItemId.eq(item_id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Writes all three column lists of the entity under one belong value. saveColumnsBelong puts
     * that value into belong_cid or belong_tabid, depending on setBelongCid.
     */
    public static void saveHomeColumnsBelong(HomeColumnsEntity homeColumnsEntity, String belong, boolean setBelongCid) {
        List<ColumnEditEntity> is_top = homeColumnsEntity.getTopped();
        List<ColumnEditEntity> is_recommend = homeColumnsEntity.getRecommend();
        List<ColumnEditEntity> others = homeColumnsEntity.getOthers();
        saveColumnsBelong(is_top, belong, setBelongCid);
        saveColumnsBelong(is_recommend, belong, setBelongCid);
        saveColumnsBelong(others, belong, setBelongCid);
    }

    /**
     * Bulk-deletes the images stored under pid, which the draft-delete methods also do for each
     * draft they remove.
     */
    public static void deleteImagesByPid(Long pid) {
        DaoSessionManager.getImageEntityDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(pid)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Deletes the row that has this entity's key.
     */
    public static void deleteNewDraft(NewDraftEntity item) {
        DaoSessionManager.getNewDraftEntityDao().delete(item);
    }

    /**
     * A null argument is ignored. Otherwise the collect is written with insertOrReplace, which
     * keeps whatever marker values it holds.
     */
    public static void saveCollect(CollectEntity deleteentity) {
        if (deleteentity != null) {
            DaoSessionManager.getCollectEntityDao().insertOrReplace(deleteentity);
        }
    }

    /**
     * Deletes the new-draft record with this draft id, from any user. Nothing happens when none
     * exists.
     */
    public static void deleteNewDraftByDraftId(Long id) {
        // unique() returns null when nothing matches and throws a greenDAO DaoException when more
        // than one row does.
        NewDraftEntity deleteentity = DaoSessionManager.getNewDraftEntityDao().queryBuilder().where(NewDraftEntityDao.Properties.DraftId.eq(id)).unique();
        if (deleteentity != null) {
            DaoSessionManager.getNewDraftEntityDao().delete(deleteentity);
        }
    }

    /**
     * Sets isread to 1 on the draft with this id. A draft with that id must exist, because the
     * lookup result is used without a null check.
     */
    public static void markMyDraftRead(Long id) {
        MyDraftEntity draft = findMyDraftById(id);
        draft.setIsread(1);
        DaoSessionManager.getMyDraftEntityDao().insertOrReplace(draft);
    }

    /**
     * Deletes the preview row that has this entity's key.
     */
    public static void deletePreview(PreviewEntity d) {
        DaoSessionManager.getPreviewEntityDao().delete(d);
    }

    /**
     * For every draft with this pid, stores the argument in the type field and sets status to 0.
     * This puts the drafts back in listPendingMyDrafts, and all of them are saved in one
     * transaction.
     */
    public static void updateMyDraftsStatusByPid(int status, Long pid) {
        List<MyDraftEntity> drafts = DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Pid.eq(pid)).list();
        if (drafts != null && drafts.size() > 0) {
            for (int i = 0; i < drafts.size(); i++) {
                drafts.get(i).setStatus(0);
                drafts.get(i).setType(status);
            }
            DaoSessionManager.getMyDraftEntityDao().updateInTx(drafts);
        }
    }

    /**
     * Returns the first draft with this tid, or null if none. The query sets no order, so if
     * several drafts match, the one returned is not fixed.
     */
    public static MyDraftEntity findMyDraftByTid(Integer tid) {
        List<MyDraftEntity> drafts = DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Tid.eq(tid)).list();
        if (drafts.size() == 0) {
            return null;
        }
        return drafts.get(0);
    }

    /**
     * Sets the draft's time to now, which moves it to the top of the time-descending draft lists.
     * The draft must exist.
     */
    public static void touchMyDraft(Long id) {
        MyDraftEntity draft = findMyDraftById(id);
        draft.setTime(new Date());
        DaoSessionManager.getMyDraftEntityDao().insertOrReplace(draft);
    }

    /**
     * Lists collects whose first marker is still "0", newest view time first, with no limit. The
     * second marker is not checked.
     */
    public static List<CollectEntity> listPendingCollects() {
        return DaoSessionManager.getCollectEntityDao().queryBuilder().where(CollectEntityDao.Properties.IsUpload.eq("0")).orderDesc(CollectEntityDao.Properties.ViewTime).list();
    }

    /**
     * Returns null when no state is saved for the url and throws if more than one row has it.
     */
    public static DiscoverViewStateEntity findDiscoverViewState(String url) {
        return DaoSessionManager.getDiscoverViewStateEntityDao().queryBuilder().where(DiscoverViewStateEntityDao.Properties.Url.eq(url)).unique();
    }

    /**
     * Same as updateMyDraftsStatusByPid, but matches the draft id, so at most one row is changed
     * when Id is the key.
     */
    public static void updateMyDraftsStatusById(int status, Long pid) {
        List<MyDraftEntity> drafts = DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Id.eq(pid)).list();
        if (drafts != null && drafts.size() > 0) {
            for (int i = 0; i < drafts.size(); i++) {
                drafts.get(i).setStatus(0);
                drafts.get(i).setType(status);
            }
            DaoSessionManager.getMyDraftEntityDao().updateInTx(drafts);
        }
    }

    /**
     * Returns every stored column, whatever its belong fields or flags.
     */
    public static List<ColumnEditEntity> listAllColumns() {
        return DaoSessionManager.getColumnEditEntityDao().loadAll();
    }

    /**
     * Writes the record and returns its draft id, not its row key. That may be null if the caller
     * never set it.
     */
    public static Long saveNewDraft(NewDraftEntity newDraftEntity) {
        DaoSessionManager.getNewDraftEntityDao().insertOrReplace(newDraftEntity);
        return newDraftEntity.getDraftId();
    }

    /**
     * true selects belong_cid and false selects belong_tabid. Every belong-scoped query and delete
     * here goes through this choice.
     */
    public static Property belongProperty(boolean belongCid) {
        return belongCid ? ColumnEditEntityDao.Properties.Belong_cid : ColumnEditEntityDao.Properties.Belong_tabid;
    }

    /**
     * Chained where calls are combined with AND, so this returns columns with is_recommend 1 and
     * is_top 0, in all belong groups.
     */
    public static List<ColumnEditEntity> listNormalColumns() {
        return DaoSessionManager.getColumnEditEntityDao()
                .queryBuilder()
                .where(ColumnEditEntityDao.Properties.Is_recommend.eq(1))
                .where(ColumnEditEntityDao.Properties.Is_top.eq(0))
                .list();
    }

    /**
     * Returns columns with is_top 1, whatever their is_recommend value or belong group.
     */
    public static List<ColumnEditEntity> listToppedColumns() {
        return DaoSessionManager.getColumnEditEntityDao()
                .queryBuilder()
                .where(ColumnEditEntityDao.Properties.Is_top.eq(1))
                .list();
    }

    /**
     * New drafts of the current user with isread 1 and state 0; listIdleNewDrafts returns the same
     * set with isread 0. The uid is turned into a string by concatenation before it is compared.
     */
    public static List<NewDraftEntity> listReadNewDrafts() {
        return DaoSessionManager.getNewDraftEntityDao().queryBuilder()
                .where(
                        NewDraftEntityDao.Properties.Uid.eq("" + UserManager.getInstance().getUid()),
                        NewDraftEntityDao.Properties.Isread.eq(1),
                        NewDraftEntityDao.Properties.State.eq(0)
                )
                .list();
    }

    /**
     * Writes the preview and returns the key that greenDAO holds on the entity after the write.
     */
    public static Long savePreview(PreviewEntity previewEntity) {
        DaoSessionManager.getPreviewEntityDao().insertOrReplace(previewEntity);
        return previewEntity.getId();
    }

    /**
     * Like listNormalColumns, limited to one belong value in the field that belongProperty
     * selects.
     */
    public static List<ColumnEditEntity> listNormalColumnsByBelong(String col_cid, boolean belongCid) {
        return DaoSessionManager.getColumnEditEntityDao().queryBuilder().where(ColumnEditEntityDao.Properties.Is_recommend.eq(1))
                .where(ColumnEditEntityDao.Properties.Is_top.eq(0))
                .where(belongProperty(belongCid).eq(col_cid))
                .list();
    }

    /**
     * Updates the column with this col_id inside the belong group in place, or creates it if
     * missing, and sets the chosen belong field.
     */
    public static void saveColumnBelong(ColumnEditEntity columnEditEntity, String belong, boolean setBelongCid) {
        List<ColumnEditEntity> items = DaoSessionManager.getColumnEditEntityDao().queryBuilder()
                .where(belongProperty(setBelongCid).eq(belong))
                .where(ColumnEditEntityDao.Properties.Col_id.eq(columnEditEntity.getCol_id())).list();
        ColumnEditEntity mm;
        // Reusing the loaded row keeps its key, so insertOrReplace overwrites that row instead of
        // adding a second one. When several rows match, only the first is updated.
        if (items != null && items.size() > 0) {
            mm = items.get(0);
        } else {
            mm = new ColumnEditEntity();
        }
        mm.setIs_top(columnEditEntity.getIs_top());
        mm.setIs_delete(columnEditEntity.is_delete());
        mm.setIs_recommend(columnEditEntity.getIs_recommend());
        mm.setCol_type(columnEditEntity.getCol_type());
        mm.setCol_sort(columnEditEntity.getCol_sort());
        mm.setCol_name(columnEditEntity.getCol_name());
        mm.setCol_id(columnEditEntity.getCol_id());
        mm.setCol_extra(columnEditEntity.getCol_extra());
        // Only the selected belong field is written; on a reused row the other belong field keeps
        // its old value.
        if (setBelongCid) {
            mm.setBelong_cid(belong);
        } else {
            mm.setBelong_tabid(belong);
        }
        DaoSessionManager.getColumnEditEntityDao().insertOrReplace(mm);
    }

    /**
     * Sets isread to 1 on every new draft of the current user whose state equals status, and saves
     * them in one transaction. With status 0, those drafts move from listIdleNewDrafts to
     * listReadNewDrafts.
     */
    public static void markNewDraftsRead(int status) {
        List<NewDraftEntity> drafts = DaoSessionManager.getNewDraftEntityDao()
                .queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq("" + UserManager.getInstance().getUid()),
                        NewDraftEntityDao.Properties.State.eq(status)).list();
        if (drafts != null && drafts.size() > 0) {
            for (int i = 0; i < drafts.size(); i++) {
                drafts.get(i).setIsread(1);
            }
            DaoSessionManager.getNewDraftEntityDao().updateInTx(drafts);
        }
    }

    /**
     * Writes each column as a new entity, without looking up existing rows the way
     * saveColumnBelong does. Whether a row is added or replaced therefore depends only on the key
     * the new entity gets.
     */
    public static void saveColumnsBelong(List<ColumnEditEntity> columns, String belong, boolean setBelongCid) {
        for (int i = 0; i < columns.size(); i++) {
            ColumnEditEntity dd = columns.get(i);
            ColumnEditEntity mm = new ColumnEditEntity();
            mm.setIs_top(dd.getIs_top());
            mm.setIs_delete(dd.is_delete());
            mm.setIs_recommend(dd.getIs_recommend());
            mm.setCol_type(dd.getCol_type());
            mm.setCol_sort(dd.getCol_sort());
            mm.setCol_name(dd.getCol_name());
            mm.setCol_id(dd.getCol_id());
            mm.setCol_extra(dd.getCol_extra());
            if (setBelongCid) {
                mm.setBelong_cid(belong);
            } else {
                mm.setBelong_tabid(belong);
            }
            DaoSessionManager.getColumnEditEntityDao().insertOrReplace(mm);
        }
    }

    /**
     * Columns with is_recommend 0 and is_top 0 in one belong group. Concatenating with "" turns a
     * null col_cid into the text "null", so a null argument matches only rows whose belong value
     * is that text.
     */
    public static List<ColumnEditEntity> listOtherColumns(String col_cid, boolean belongCid) {
        return DaoSessionManager.getColumnEditEntityDao().queryBuilder()
                .where(ColumnEditEntityDao.Properties.Is_recommend.eq(0))
                .where(ColumnEditEntityDao.Properties.Is_top.eq(0))
                .where(belongProperty(belongCid).eq("" + col_cid))
                .list();
    }

    /**
     * Saves the changed collects in one transaction. A null or empty list is skipped.
     */
    public static void updateCollects(List<CollectEntity> needupdateentities) {
        if (needupdateentities != null && needupdateentities.size() > 0) {
            DaoSessionManager.getCollectEntityDao().updateInTx(needupdateentities);
        }
    }

    /**
     * Same filter as listOtherColumns, across all belong groups.
     */
    public static List<ColumnEditEntity> listAllOtherColumns() {
        return DaoSessionManager.getColumnEditEntityDao().queryBuilder()
                .where(ColumnEditEntityDao.Properties.Is_recommend.eq(0))
                .where(ColumnEditEntityDao.Properties.Is_top.eq(0))
                .list();
    }

    /**
     * Returns the newest marker for tag, or null if there is none.
     */
    public static NewReadEntify findNewReadByTag(String tag) {
        List<NewReadEntify> entities = DaoSessionManager.getNewReadEntifyDao().queryBuilder()
                .where(NewReadEntifyDao.Properties.Tag.eq(tag))
                .orderDesc(NewReadEntifyDao.Properties.Time).list();
        if (entities.size() > 0) {
            return entities.get(0);
        }
        return null;
    }

    /**
     * Loads all city rows with no filter.
     */
    public static List<CityInfoEntity> listCityInfos() {
        return DaoSessionManager.getCityInfoEntityDao().loadAll();
    }

    /**
     * Matches the argument against the city_id column.
     */
    public static List<CityInfoEntity> listCityInfosById(String provinces) {
        return DaoSessionManager.getCityInfoEntityDao().queryBuilder().where(CityInfoEntityDao.Properties.City_id.eq(provinces)).list();
    }

    /**
     * The 50 collects with first marker "0" that have the oldest view times, oldest first. For
     * example, with 120 such rows this returns the 50 earliest, and each later call returns the
     * next 50 only after earlier ones are changed or removed.
     */
    public static List<CollectEntity> listOldestPendingCollects() {
        return DaoSessionManager.getCollectEntityDao().queryBuilder().where(CollectEntityDao.Properties.IsUpload.eq("0"))
                .orderAsc(CollectEntityDao.Properties.ViewTime).limit(50).list();
    }

    /**
     * Returns every stored song in the order the query yields them.
     */
    public static List<SongEntity> listSongs() {
        return DaoSessionManager.getSongEntityDao().queryBuilder().list();
    }

    /**
     * Returns the TypesBean rows for one fid, with any pid.
     */
    public static List<TypesBean> listTypesByFid(String fid) {
        return DaoSessionManager.getTypesBeanDao().queryBuilder().where(TypesBeanDao.Properties.Fid.eq(fid)).list();
    }

    /**
     * Takes pid first and fid second, the reverse of deleteTypesByFidAndPid, and returns the rows
     * that match both.
     */
    public static List<TypesBean> listTypesByFidAndPid(String pid, String fid) {
        return DaoSessionManager.getTypesBeanDao().queryBuilder().where(TypesBeanDao.Properties.Fid.eq(fid), TypesBeanDao.Properties.Pid.eq(pid)).list();
    }

    /**
     * Returns null when no draft has this id. markMyDraftRead and touchMyDraft use the result
     * directly.
     */
    public static MyDraftEntity findMyDraftById(Long id) {
        return DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Id.eq(id)).unique();
    }

    /**
     * Returns the AddImgTextEntity rows whose failId matches, whatever their draft id.
     */
    public static List<AddImgTextEntity> listAddImgTextByFailId(Long fail_id) {
        return DaoSessionManager.getAddImgTextEntityDao().queryBuilder().where(AddImgTextEntityDao.Properties.FailId.eq(fail_id)).list();
    }

    /**
     * Returns null when no state is saved for tid and throws if more than one row has it.
     */
    public static ForumViewStateEntity findForumViewStateByTid(int tid) {
        return DaoSessionManager.getForumViewStateEntityDao().queryBuilder().where(ForumViewStateEntityDao.Properties.Tid.eq(tid)).unique();
    }

    /**
     * Drafts of uid with status 0, newest first; updateMyDraftsStatusByPid and
     * updateMyDraftsStatusById set drafts back to this status.
     */
    public static List<MyDraftEntity> listPendingMyDrafts(String uid) {
        return DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Uid.eq(uid), MyDraftEntityDao.Properties.Status.eq(0))
                .orderDesc(MyDraftEntityDao.Properties.Time).list();
    }

    /**
     * For example, page 0 returns the 10 newest drafts and page 2 returns the 21st to 30th. A
     * negative page gives a negative offset.
     */
    public static List<MyDraftEntity> listMyDraftsByUidPage(String uid, int page) {
        return DaoSessionManager.getMyDraftEntityDao().queryBuilder().where(MyDraftEntityDao.Properties.Uid.eq(uid))
                .orderDesc(MyDraftEntityDao.Properties.Time).offset(page * PAGE_SIZE).limit(PAGE_SIZE).list();
    }

    /**
     * Returns the AddImgTextEntity rows of one draft, the same rows deleteAddImgTextByDraftId
     * removes.
     */
    public static List<AddImgTextEntity> listAddImgTextByDraftId(Long draftId) {
        return DaoSessionManager.getAddImgTextEntityDao().queryBuilder().where(AddImgTextEntityDao.Properties.DraftId.eq(draftId)).list();
    }

    /**
     * Returns the upload-key rows of one item id, the same rows deleteForumQiNiuKeysByItemId
     * removes.
     */
    public static List<ForumQiNiuKeyEntity> listForumQiNiuKeysByItemId(Long item_id) {
        return DaoSessionManager.getForumQiNiuKeyEntityDao().queryBuilder().where(ForumQiNiuKeyEntityDao.Properties.ItemId.eq(item_id)).list();
    }

    /**
     * Returns the images stored under pid by the two addImageEntity methods.
     */
    public static List<ImageEntity> listImagesByPid(Long pid) {
        return DaoSessionManager.getImageEntityDao().queryBuilder().where(ImageEntityDao.Properties.Pid.eq(pid)).list();
    }

    /**
     * Returns every column of one belong group, whatever its top or recommend flags.
     */
    public static List<ColumnEditEntity> listColumnsByBelong(String col_cid, boolean belongCid) {
        return DaoSessionManager.getColumnEditEntityDao().queryBuilder().where(belongProperty(belongCid).eq(col_cid)).list();
    }

    /**
     * The current user's new draft with this draft id. unique() returns null when there is none
     * and throws when several match.
     */
    public static NewDraftEntity findNewDraftByDraftId(long draftId) {
        return DaoSessionManager.getNewDraftEntityDao().queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()),
                        NewDraftEntityDao.Properties.DraftId.eq(draftId))
                .orderDesc(NewDraftEntityDao.Properties.Time).unique();
    }

    /**
     * The current user's new drafts in one state, newest first. The uid is passed without being
     * turned into a string, unlike listReadNewDrafts.
     */
    public static List<NewDraftEntity> listNewDraftsByState(int state) {
        return DaoSessionManager.getNewDraftEntityDao().queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid()),
                        NewDraftEntityDao.Properties.State.eq(state))
                .orderDesc(NewDraftEntityDao.Properties.Time).list();
    }

    /**
     * New drafts of the current user with state 0 that have not been marked read;
     * markNewDraftsRead(0) empties this list.
     */
    public static List<NewDraftEntity> listIdleNewDrafts() {
        return DaoSessionManager.getNewDraftEntityDao().queryBuilder()
                .where(NewDraftEntityDao.Properties.Uid.eq("" + UserManager.getInstance().getUid()),
                        NewDraftEntityDao.Properties.Isread.eq(0),
                        NewDraftEntityDao.Properties.State.eq(0))
                .list();
    }

    /**
     * Returns only the current user's previews; clearPreviews deletes those of every user.
     */
    public static List<PreviewEntity> listPreviews() {
        return DaoSessionManager.getPreviewEntityDao().queryBuilder().where(PreviewEntityDao.Properties.Uid.eq(UserManager.getInstance().getUid())).list();
    }

    /**
     * Loads every marker for tag only to test whether the list is empty. recordNewRead uses this
     * to avoid writing a second marker.
     */
    public static boolean hasNewReadTag(String tag) {
        List<NewReadEntify> newreads = DaoSessionManager.getNewReadEntifyDao().queryBuilder().where(NewReadEntifyDao.Properties.Tag.eq(tag)).list();
        return newreads.size() > 0;
    }

    /**
     * Collects whose first marker is "1" and second is "0". Once the second marker is also "1",
     * deleteUploadedCollects removes them.
     */
    public static List<CollectEntity> listUnuploadedCollects() {
        return DaoSessionManager.getCollectEntityDao().queryBuilder().where(CollectEntityDao.Properties.IsUpload.eq("1"),
                CollectEntityDao.Properties.IsUploadQf.eq("0")).list();
    }
}
