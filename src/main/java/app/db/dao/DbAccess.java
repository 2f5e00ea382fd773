/*
 * Reads and writes the app's local tables through DAOs fetched from DaoProvider on each call:
 * drafts and their images, column layouts, read marks, collects, saved scroll positions, songs,
 * previews, types and city info. All state here is static: PAGE_SIZE for paging and the cleanedUp
 * flag, which only markNewRead reads and sets. Several new-draft and preview queries are scoped to
 * the signed-in user through UserManager, while other methods take a uid argument or apply no user
 * filter. Drafts link to images through the image Pid property, which holds the draft id, so the
 * draft-deleting methods remove those images in the same loop. Column rows belong to either a city
 * or a tab, and getBelongProperty picks which property a query or write uses.
 */
package app.db.dao;

import app.dao.DaoProvider;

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

import user.UserManager;

import model.AtUserEntity;

import org.greenrobot.greendao.Property;

import java.util.Date;
import java.util.List;

public class DbAccess {

    /**
     * Rows per page for getMyDraftsByUidPage, which derives both of its numeric arguments from
     * this value.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Set by markNewRead once old read marks have been pruned. Nothing in this class sets it back
     * to false, and reset leaves it untouched, so the pruning runs at most once while the class
     * stays loaded unless other code clears it.
     */
    public static boolean cleanedUp = false;

    public static DiscoverViewStateEntity getDiscoverViewStateByUrl(String url) {
        // Matches on Url alone and is the read side of saveDiscoverViewState, which writes the
        // url, scroll offset and page.
        return DaoProvider.getDiscoverViewStateDao().k().M(DiscoverViewStateEntityDao.Properties.Url.b(url)).K();
    }

    public static List<TypesBean> getTypesByFid(String fid) {
        return DaoProvider.getTypesBeanDao().k().M(TypesBeanDao.Properties.Fid.b(fid)).v();
    }

    /**
     * The parameters come pid first, but the conditions are built fid first.
     * deleteTypesByFidAndPid takes fid first, so callers must mind the order in each method.
     */
    public static List<TypesBean> getTypesByFidAndPid(String pid, String fid) {
        return DaoProvider.getTypesBeanDao().k().M(TypesBeanDao.Properties.Fid.b(fid), TypesBeanDao.Properties.Pid.b(pid)).v();
    }

    /**
     * FailId and DraftId are separate properties on the same rows. This method reads by FailId,
     * while getAddImgTextsByDraftId and deleteAddImgTextsByDraftId use DraftId.
     */
    public static List<AddImgTextEntity> getAddImgTextsByFailId(Long failId) {
        return DaoProvider.getAddImgTextDao().k().M(AddImgTextEntityDao.Properties.FailId.b(failId)).v();
    }

    /**
     * Matches on Tid and is the read side of saveForumViewState.
     */
    public static ForumViewStateEntity getForumViewStateByTid(int tid) {
        return DaoProvider.getForumViewStateDao().k().M(ForumViewStateEntityDao.Properties.Tid.b(tid)).K();
    }

    public static List<MyDraftEntity> getMyDraftsByUidPage(String uid, int page) {
        // The page is multiplied by PAGE_SIZE before it is passed. Page 0 passes 0 and 10, and
        // page 2 passes 20 and 10. The Time property goes to the ordering step before those two
        // values.
        return DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Uid.b(uid)).
            E(MyDraftEntityDao.Properties.Time).
            z(PAGE_SIZE * page).u(PAGE_SIZE).v();
    }

    public static MyDraftEntity getMyDraftById(Long id) {
        return DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Id.b(id)).K();
    }

    public static List<AddImgTextEntity> getAddImgTextsByDraftId(Long draftId) {
        return DaoProvider.getAddImgTextDao().k().M(AddImgTextEntityDao.Properties.DraftId.b(draftId)).v();
    }

    public static List<ForumQiNiuKeyEntity> getForumQiNiuKeysByItemId(Long itemId) {
        return DaoProvider.getForumQiNiuKeyDao().k().M(ForumQiNiuKeyEntityDao.Properties.ItemId.b(itemId)).v();
    }

    /**
     * The draft-deleting methods remove images whose Pid equals a draft id, so Pid is the link
     * from an image to its draft.
     */
    public static List<ImageEntity> getImagesByPid(Long pid) {
        return DaoProvider.getImageDao().k().M(ImageEntityDao.Properties.Pid.b(pid)).v();
    }

    public static NewDraftEntity getNewDraftByDraftId(long draftId) {
        // Scoped to the signed-in user's uid as well as draftId, so a row with the same draft id
        // that belongs to another user is not returned.
        return DaoProvider.getNewDraftDao().k().M(NewDraftEntityDao.Properties.Uid.b(UserManager.getInstance().getUid()),
            NewDraftEntityDao.Properties.DraftId.b(draftId)).
            E(NewDraftEntityDao.Properties.Time).
            K();
    }

    public static List<NewDraftEntity> getNewDraftsByState(int state) {
        // Matches the signed-in user's uid and State together. State holds the value that
        // createNewDraft receives as isread.
        return DaoProvider.getNewDraftDao().k().M(NewDraftEntityDao.Properties.Uid.b(UserManager.getInstance().getUid()),
            NewDraftEntityDao.Properties.State.b(state)).
            E(NewDraftEntityDao.Properties.Time).v();
    }

    public static boolean hasNewRead(String tag) {
        // Loads every matching row only to check the size, so the cost grows with the number of
        // rows that carry the tag.
        return DaoProvider.getNewReadDao().k().M(NewReadEntifyDao.Properties.Tag.b(tag)).v().size() > 0;
    }

    public static List<ColumnEditEntity> getNormalColumns() {
        // Both flags must be 0, which leaves out top and recommended columns. No belong value is
        // checked, so columns of every city and tab come back.
        return DaoProvider.getColumnEditDao().k().M(ColumnEditEntityDao.Properties.Is_recommend.b(0)).
            M(ColumnEditEntityDao.Properties.Is_top.b(0)).v();
    }

    public static List<ColumnEditEntity> getNormalColumnsByBelong(String cityId, boolean isl) {
        // Concatenating with "" turns a null cityId into the text "null".
        // getRecommendedColumnsByBelong passes cityId unchanged.
        return DaoProvider.getColumnEditDao().k().M(ColumnEditEntityDao.Properties.Is_recommend.b(0)).
            M(ColumnEditEntityDao.Properties.Is_top.b(0)).
                    M(getBelongProperty(isl).b(""+cityId)).v();
    }

    public static List<PreviewEntity> getPreviews() {
        return DaoProvider.getPreviewDao().k().M(PreviewEntityDao.Properties.Uid.b(UserManager.getInstance().getUid())).v();
    }

    public static List<CollectEntity> getCollectsPendingUpload() {
        // Collect flags are strings, so matching is on the text "1" and "0". createCollect writes
        // "0" to both flags, so a new collect appears here only after its IsUpload is changed to
        // "1".
        return DaoProvider.getCollectDao().k().M(CollectEntityDao.Properties.IsUpload.b("1"), CollectEntityDao.Properties.IsUploadQf.b("0")).v();
    }

    // Columns belong either to a city id or to a tab id.
    public static Property getBelongProperty(boolean isl)
    {
        // true selects Belong_cid and false selects Belong_tabid. The saving methods make the same
        // choice from isl, so reads and writes must pass the same isl for their rows to meet.
        if(isl){
            return  ColumnEditEntityDao.Properties.Belong_cid;
        }else{
            return  ColumnEditEntityDao.Properties.Belong_tabid;
        }
       }

    public static List<ColumnEditEntity> getRecommendedColumns() {
        return DaoProvider.getColumnEditDao().k().M(ColumnEditEntityDao.Properties.Is_recommend.b(1)).
                M(ColumnEditEntityDao.Properties.Is_top.b(0)).v();
    }

    public static List<ColumnEditEntity> getRecommendedColumnsByBelong(String cityId, boolean isl) {
        return DaoProvider.getColumnEditDao().k().M(ColumnEditEntityDao.Properties.Is_recommend.b(1)).
                M(ColumnEditEntityDao.Properties.Is_top.b(0)).
                M(getBelongProperty(isl).b(cityId)).v();
    }

    public static List<ColumnEditEntity> getTopColumns() {
        // Only Is_top is checked, so a column with both flags set to 1 lands here and not in
        // getRecommendedColumns.
        return DaoProvider.getColumnEditDao().k().M(ColumnEditEntityDao.Properties.Is_top.b(1)).v();
    }

    public static NewReadEntify getLatestNewReadByTag(String tag) {
        // The Time property goes to the ordering step, and the first row is returned. When no row
        // carries the tag, the result is null.
        List<NewReadEntify> currentDatas = DaoProvider.getNewReadDao().k().M(NewReadEntifyDao.Properties.Tag.b(tag)).
            E(NewReadEntifyDao.Properties.Time).
            v();
        if(currentDatas.size() > 0) {
            return currentDatas.get(0);
        }
        return null;
    }

    public static List<SongEntity> getAllSongs() {
        return DaoProvider.getSongDao().k().v();
    }

    public static CollectEntity createCollect(int posid) {
        // Starts with both upload flags at "0" and the view time in epoch milliseconds.
        CollectEntity entity = new CollectEntity();
        entity.setPosid(posid);
        entity.setViewTime(System.currentTimeMillis());
        entity.setIsUpload("0");
        entity.setIsUploadQf("0");
        DaoProvider.getCollectDao().m(entity);
        return entity;
    }

    public static Long createMyDraft(int inputtype, String uid, String title, String content, String tid, int type) {
        // Maps the six arguments into saveMyDraft's positions, with inputtype moving to fifth and
        // tid to seventh. Every other field is filled with an empty string, zero, false or null.
        // Status 0 is what getUnsentMyDrafts later matches.
        return saveMyDraft(uid, title, content, "", inputtype, "", tid, "", type, 0, 0L, 0, null, "", "", false, false, null, 0);
    }
    public static Long saveMyDraft(String uid,String title,String content,String cover,int inputtype,
                                   String pid,String tid, String forumName, int type,int status,Long sort,int flag,String tag,
                                   String desc,String extra,boolean showprotocol,boolean commentanonymous,List<AtUserEntity> at_user_list,int vipcolumn) {
        // The time is taken here, so each save stamps the current moment. The returned id is read
        // from the entity after the write call.
        MyDraftEntity entity = new MyDraftEntity( uid, title,  content,  cover,  inputtype,
                 pid, tid, new Date(), forumName, type,  status,  sort,  flag,  tag,
                desc,  extra,  showprotocol,  commentanonymous, at_user_list, vipcolumn);
        DaoProvider.getMyDraftDao().p(entity);
        return entity.getId();
    }

    /**
     * Has an empty body, so calling it changes no state, cleanedUp included.
     */
    public static void reset() {

    }

    public static void saveImage(String path, Long draftId) {
        // The last argument, 0, marks a plain path image, and saveImageWithText writes 1 for an
        // image with text.
        ImageEntity entity = new ImageEntity(draftId, path, "", 0);
        DaoProvider.getImageDao().p(entity);
    }

    public static void clearColumns() {
        // Removes every column row whatever its belong value, unlike deleteColumnsByBelong.
        DaoProvider.getColumnEditDao().e();
    }

    public static void saveImageWithText(String aid, Long draftId, String leipiText) {
        ImageEntity entity = new ImageEntity(draftId, aid, leipiText, 1);
        DaoProvider.getImageDao().p(entity);
    }

    public static void deleteColumnsByBelong(String cityId, boolean isl) {
        // Removes only the rows whose belong property, chosen by isl, equals cityId.
        DaoProvider.getColumnEditDao().k().M(getBelongProperty(isl).b(cityId)).h().g();
    }

    public static NewDraftEntity createNewDraft(long draftId, int enterId, String json,int isread) {
        NewDraftEntity entity = new NewDraftEntity();
        entity.setPublishEnter(enterId);
        // The isread argument is stored in State, which is the property that getNewDraftsByState
        // and markNewDraftsRead match.
        entity.setState(isread);
        entity.setUid(UserManager.getInstance().getUid());
        entity.setPublishJson(json);
        entity.setTime(new Date());
        // -1 means no draft id, so the draft id field is left unset.
        if(draftId != -1) {
            entity.setDraftId(draftId);
        }
        DaoProvider.getNewDraftDao().p(entity);
        return entity;
    }

    public static void deleteMyDraftsByUid(String uid) {
        List<MyDraftEntity> entities = DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Uid.b(uid)).v();
        if (entities == null || entities.isEmpty()) {
            return;
        }
        for (int i = 0; i < entities.size(); i++) {
            // The draft is deleted first, and then its images are deleted by Pid. The id is read
            // from the same entity object after the delete call.
            DaoProvider.getMyDraftDao().b(entities.get(i));
            DaoProvider.getImageDao().k().M(ImageEntityDao.Properties.Pid.b(entities.get(i).getId())).h().g();
        }
    }

    public static void markNewRead(String tag) {
        // Once per process, drop read marks older than three days.
        if(!cleanedUp) {
            List<NewReadEntify> scrapList = DaoProvider.getNewReadDao().k().
                M(NewReadEntifyDao.Properties.Time.i((new Date().getTime() - 72 * 60 * 60 * 1000))).
                    e().n();
            // The flag is set only after this delete, so if it throws, cleanedUp stays false and
            // the next call tries again.
            DaoProvider.getNewReadDao().c(scrapList);
            cleanedUp = true;
        }
        // An existing tag returns without refreshing its time. saveOrUpdateNewRead, by contrast,
        // moves the time forward.
        if(hasNewRead(tag)) {
            return;
        }
        NewReadEntify newReadEntify = new NewReadEntify();
        newReadEntify.tag = tag;
        newReadEntify.time = new Date().getTime();
        DaoProvider.getNewReadDao().p(newReadEntify);
    }

    public static void clearPreviews() {
        // Removes every preview, not only the signed-in user's, although getPreviews filters by
        // uid.
        DaoProvider.getPreviewDao().e();
    }

    public static void updatePreview(PreviewEntity entity) {
        DaoProvider.getPreviewDao().p(entity);
    }

    public static void deleteUploadedCollects() {
        // Both flags must be "1". Rows with only one flag set stay.
        List<CollectEntity> temp = DaoProvider.getCollectDao().k().M(CollectEntityDao.Properties.IsUpload.b("1"),
            CollectEntityDao.Properties.IsUploadQf.b("1")).v();
        if (temp != null && temp.size() > 0) {
            DaoProvider.getCollectDao().c(temp);
        }
    }

    public static Long saveMyDraftFull(Long id, int Inputtype, String uid, String title, String content, int status, String pid, String tid, int type, String createtime,String extra,int vipcolumn) {
        // Uses a different constructor from saveMyDraft: the createtime string and a fresh current
        // Date are both passed.
        MyDraftEntity entity = new MyDraftEntity(Inputtype, uid, title, content, status, pid, tid,type, createtime,new Date(),extra,vipcolumn);
        // id is a Long, so comparing it with -1 unboxes it, and a null id throws
        // NullPointerException. Passing -1 is the way to leave the id unset.
        if(id != -1) {
            entity.setId(id);
        }
        DaoProvider.getMyDraftDao().p(entity);
        return entity.getId();
    }

    public static void deleteTypesByFidAndPid(String fid,String pid) {
        // Takes fid before pid, the reverse of getTypesByFidAndPid.
        DaoProvider.getTypesBeanDao().k().M(TypesBeanDao.Properties.Fid.b(fid),TypesBeanDao.Properties.Pid.b(pid)).h().g();
    }

    public static void saveSongIfAbsent(SongEntity songEntity) {
        // Loads every song and compares titles with equals, so a stored song with a null title
        // throws. The loop checks all rows without stopping at the first match, and any existing
        // title match blocks the write. The write goes through getSongWriteDao, while the read
        // uses getSongDao.
        List<SongEntity> hotAudios = DaoProvider.getSongDao().k().v();
        boolean flag = false;
        for (SongEntity songEntity1 : hotAudios) {
            if(songEntity1.getTitle().equals(songEntity.getTitle())){
                flag = true;
            }
        }
        if(!flag){
            DaoProvider.getSongWriteDao().F(songEntity);

        }

    }

    public static void deleteForumPublish(Long id) {
        DaoProvider.getForumPublishDao().k().M(Forum_PublishEntityDao.Properties.Id.b(id)).h().g();
    }

    public static void saveOrUpdateNewRead(String channel) {
        // Runs the same query as getLatestNewReadByTag. Only the first row gets the new time, and
        // other rows with the same tag are left as they are.
        List<NewReadEntify> currentDatas = DaoProvider.getNewReadDao().k().M(NewReadEntifyDao.Properties.Tag.b(channel)).
            E(NewReadEntifyDao.Properties.Time).
            v();
            if(currentDatas.size() > 0) {
                NewReadEntify model = currentDatas.get(0);
                model.time = new Date().getTime();
                model.tag = channel;
                DaoProvider.getNewReadDao().p(model);
            } else {
                NewReadEntify newReadsEntity = new NewReadEntify();
                newReadsEntity.tag = channel;
                newReadsEntity.time = new Date().getTime();
                DaoProvider.getNewReadDao().p(newReadsEntity);
            }

    }

    public static void deleteMyDraftsByPidType(int Inputtype, Long pid) {
        // The Type property is matched against the Inputtype argument. Each matching draft and its
        // images are then removed, as in deleteMyDraftsByUid.
        List<MyDraftEntity> oldDrafts = DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Pid.b(pid), MyDraftEntityDao.Properties.Type.b(Inputtype)).v();
        if (oldDrafts == null || oldDrafts.isEmpty()) {
            return;
        }
        for (int i = 0; i < oldDrafts.size(); i++) {
            DaoProvider.getMyDraftDao().b(oldDrafts.get(i));
            DaoProvider.getImageDao().k().M(ImageEntityDao.Properties.Pid.b(oldDrafts.get(i).getId())).h().g();
        }
    }

    public static void saveDiscoverViewState(String url, int offset,int page) {
        // Builds a new object on every call. No existing row for the url is looked up first.
        DiscoverViewStateEntity entity = new DiscoverViewStateEntity();
        entity.setUrl(url);
        entity.setScrollY(offset);
        entity.setPage(page);
        DaoProvider.getDiscoverViewStateDao().p(entity);
    }

    public static void deleteMyDraftById(Long draftId) {
        // Uses the same delete-then-remove-images loop as deleteMyDraftsByUid, with the draft
        // matched by Id.
        List<MyDraftEntity> oldDrafts = DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Id.b(draftId)).v();
        if (oldDrafts == null || oldDrafts.isEmpty()) {
            return;
        }
        for (int i = 0; i < oldDrafts.size(); i++) {
            DaoProvider.getMyDraftDao().b(oldDrafts.get(i));
            DaoProvider.getImageDao().k().M(ImageEntityDao.Properties.Pid.b(oldDrafts.get(i).getId())).h().g();
        }
    }

    public static void saveForumViewState(int tid, int offset, int page) {
        ForumViewStateEntity entity = new ForumViewStateEntity();
        entity.setTid(tid);
        entity.setScrollY(offset);
        entity.setPage(page);
        DaoProvider.getForumViewStateDao().p(entity);
    }

    public static void deleteAddImgTextsByDraftId(Long draftId ) {
        DaoProvider.getAddImgTextDao().k().M(AddImgTextEntityDao.Properties.DraftId.b(draftId)).h().g();
    }

    public static void saveHomeColumns(HomeColumnsEntity homeColumnsEntity) {
        // Each of the three lists must be non-null, because size() is called on it.
        List<ColumnEditEntity> toppedList = homeColumnsEntity.getTopped();
            List<ColumnEditEntity> recommendList = homeColumnsEntity.getRecommend();
        List<ColumnEditEntity> otherList = homeColumnsEntity.getOthers();
        ColumnEditEntity columnEditEntity = null;
        // Copies eight fields into a fresh entity. The id and both belong properties are not
        // copied, so rows saved here carry no belong value.
        for(int i = 0; i < toppedList.size(); i++) {
            ColumnEditEntity colOld = toppedList.get(i);
            columnEditEntity = new ColumnEditEntity();
            columnEditEntity.setIs_top(colOld.getIs_top());
            columnEditEntity.setIs_delete(colOld.is_delete());
            columnEditEntity.setIs_recommend(colOld.getIs_recommend());
            columnEditEntity.setCol_type(colOld.getCol_type());
            columnEditEntity.setCol_sort(colOld.getCol_sort());
            columnEditEntity.setCol_name(colOld.getCol_name());
            columnEditEntity.setCol_id(colOld.getCol_id());
            columnEditEntity.setCol_extra(colOld.getCol_extra());
            // One write per column, with no batching across the three loops.
            DaoProvider.getColumnEditDao().p(columnEditEntity);
        }
        for(int i = 0; i < recommendList.size(); i++) {
            ColumnEditEntity colOld = recommendList.get(i);
            columnEditEntity = new ColumnEditEntity();
            columnEditEntity.setIs_top(colOld.getIs_top());
            columnEditEntity.setIs_delete(colOld.is_delete());
            columnEditEntity.setIs_recommend(colOld.getIs_recommend());
            columnEditEntity.setCol_type(colOld.getCol_type());
            columnEditEntity.setCol_sort(colOld.getCol_sort());
            columnEditEntity.setCol_name(colOld.getCol_name());
            columnEditEntity.setCol_id(colOld.getCol_id());
            columnEditEntity.setCol_extra(colOld.getCol_extra());
            DaoProvider.getColumnEditDao().p(columnEditEntity);
        }
        for(int i = 0; i < otherList.size(); i++) {
            ColumnEditEntity colOld = otherList.get(i);
            columnEditEntity = new ColumnEditEntity();
            columnEditEntity.setIs_top(colOld.getIs_top());
            columnEditEntity.setIs_delete(colOld.is_delete());
            columnEditEntity.setIs_recommend(colOld.getIs_recommend());
            columnEditEntity.setCol_type(colOld.getCol_type());
            columnEditEntity.setCol_sort(colOld.getCol_sort());
            columnEditEntity.setCol_name(colOld.getCol_name());
            columnEditEntity.setCol_id(colOld.getCol_id());
            columnEditEntity.setCol_extra(colOld.getCol_extra());
            DaoProvider.getColumnEditDao().p(columnEditEntity);
        }
    }

    public static void deleteForumQiNiuKeysByItemId(Long itemId) {
        DaoProvider.getForumQiNiuKeyDao().k().M(ForumQiNiuKeyEntityDao.Properties.ItemId.b(itemId)).h().g();
    }

    public static void saveHomeColumnsByBelong(HomeColumnsEntity homeColumnsEntity,String cityId, boolean isl) {
        List<ColumnEditEntity> toppedList = homeColumnsEntity.getTopped();
        List<ColumnEditEntity> recommendList = homeColumnsEntity.getRecommend();
        List<ColumnEditEntity> otherList = homeColumnsEntity.getOthers();
        // Saves topped, then recommended, then other columns. Nothing is deleted first, and
        // deleteColumnsByBelong with the same cityId and isl is the way to clear the earlier set.
        saveColumnsByBelong(toppedList,cityId,isl);
        saveColumnsByBelong(recommendList,cityId,isl);
        saveColumnsByBelong(otherList,cityId,isl);
    }

    public static void deleteImagesByPid(Long pid) {
        DaoProvider.getImageDao().k().M(ImageEntityDao.Properties.Pid.b(pid)).h().g();
    }

    /**
     * The parameter is named toppedList but receives each of the three lists.
     */
    public static void saveColumnsByBelong(List<ColumnEditEntity> toppedList,String cityId, boolean isl) {
        for(int i = 0; i < toppedList.size(); i++) {
            ColumnEditEntity colOld = toppedList.get(i);
            ColumnEditEntity columnEditEntity = new ColumnEditEntity();
            columnEditEntity.setIs_top(colOld.getIs_top());
            columnEditEntity.setIs_delete(colOld.is_delete());
            columnEditEntity.setIs_recommend(colOld.getIs_recommend());
            columnEditEntity.setCol_type(colOld.getCol_type());
            columnEditEntity.setCol_sort(colOld.getCol_sort());
            columnEditEntity.setCol_name(colOld.getCol_name());
            columnEditEntity.setCol_id(colOld.getCol_id());
            columnEditEntity.setCol_extra(colOld.getCol_extra());
            // Sets only the belong property that isl selects. The other one stays unset.
            if(isl){
                columnEditEntity.setBelong_cid(cityId);
            }else{
                columnEditEntity.setBelong_tabid(cityId);
            }
            DaoProvider.getColumnEditDao().p(columnEditEntity);
        }
    }

    public static void deleteNewDraft(NewDraftEntity entity) {
        DaoProvider.getNewDraftDao().b(entity);
    }

    public static void saveCollect(CollectEntity collectEntity) {
        // A null entity is ignored, and nothing is written.
        if(collectEntity != null) {
            DaoProvider.getCollectDao().p(collectEntity);
        }
    }

    public static void deleteNewDraftByDraftId(Long draftId) {
        // Matches DraftId only. It does not check the user the way getNewDraftByDraftId does.
        NewDraftEntity entity = DaoProvider.getNewDraftDao().k().M(NewDraftEntityDao.Properties.DraftId.b(draftId)).K();
        if( entity != null){
        DaoProvider.getNewDraftDao().b(entity);
        }
    }

    public static void markMyDraftRead(Long draftId) {
        // The draft must exist. If the lookup yields null, the setter call throws
        // NullPointerException.
        MyDraftEntity entity = getMyDraftById(draftId);
        entity.setIsread(1);
        DaoProvider.getMyDraftDao().p(entity);
    }

    public static void deletePreview(PreviewEntity entity) {
        DaoProvider.getPreviewDao().b(entity);
    }

    public static void updateMyDraftsTypeByPid(int oldType, Long pid) {
        // Every draft with this pid gets status 0 and type oldType, and the whole list is written
        // in one call after the loop.
        List<MyDraftEntity> list = DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Pid.b(pid)).v();
        if(list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStatus(0);
                list.get(i).setType(oldType);
            }
            DaoProvider.getMyDraftDao().q(list);
        }
    }

    public static MyDraftEntity getMyDraftByTid(Integer tid) {
        List<MyDraftEntity> myDraftEntities = DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Tid.b(tid)).v();
        // An empty list gives null. When several drafts share the tid, the first in the list is
        // returned.
        if(myDraftEntities.size() == 0) {
            return null;
        }
        return myDraftEntities.get(0);
    }

    public static void touchMyDraftTime(Long id) {
        // Same precondition as markMyDraftRead: a missing draft makes the setter throw.
        MyDraftEntity entity = getMyDraftById(id);
        entity.setTime(new Date());
        DaoProvider.getMyDraftDao().p(entity);
    }

    public static List<CollectEntity> getUploadedCollectsSorted() {
        // Checks only IsUpload "0". IsUploadQf is not examined.
        return DaoProvider.getCollectDao().k().M(CollectEntityDao.Properties.IsUpload.b("0")).
            E(CollectEntityDao.Properties.ViewTime).
                    v();
    }

    public static void updateMyDraftsTypeById(int oldType, Long id) {
        List<MyDraftEntity> list = DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Id.b(id)).v();
        if(list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setStatus(0);
                list.get(i).setType(oldType);
            }
            DaoProvider.getMyDraftDao().q(list);
        }
    }

    public static List<ColumnEditEntity> getAllColumns() {
        return DaoProvider.getColumnEditDao().j();
    }

    public static Long saveNewDraft(NewDraftEntity entity) {
        DaoProvider.getNewDraftDao().p(entity);
        // Returns the draft id field, not the row id. savePreview, by contrast, returns getId.
        return entity.getDraftId();
    }

    public static List<ColumnEditEntity> getColumnsByBelong(String cityId, boolean isl) {
        return DaoProvider.getColumnEditDao().k().M(getBelongProperty(isl).b(cityId)).v();
    }

    public static void markNewDraftsRead(int state) {
        // The uid is passed in string form through concatenation. Isread is set to 1 on each
        // matching row whatever its current value.
        List<NewDraftEntity> list = DaoProvider.getNewDraftDao().k().M(NewDraftEntityDao.Properties.Uid.b("" + UserManager.getInstance().getUid()), NewDraftEntityDao.Properties.State.b(state)).v();
        if(list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIsread(1);
            }
            DaoProvider.getNewDraftDao().q(list);
        }
    }

    public static List<MyDraftEntity> getUnsentMyDrafts(String uid) {
        return DaoProvider.getMyDraftDao().k().M(MyDraftEntityDao.Properties.Uid.b(uid), MyDraftEntityDao.Properties.Status.b(0)).
            E(MyDraftEntityDao.Properties.Time).
            v();
    }

    public static void saveColumnByBelong(ColumnEditEntity column, String cityId, boolean isl) {
        ColumnEditEntity columnEditEntity = null;
        // Looks up a row with the same belong value and Col_id. The first match is reused so that
        // its stored id goes into the write; otherwise a new object is used. Any further matches
        // are left unchanged.
        List<ColumnEditEntity> entities = DaoProvider.getColumnEditDao().k().M(getBelongProperty(isl).b(cityId)).M(ColumnEditEntityDao.Properties.Col_id.b(column.getCol_id())).v();
        if(entities == null || entities.size() <= 0) {
            columnEditEntity= new ColumnEditEntity();
        } else {
            columnEditEntity = entities.get(0);
        }
        columnEditEntity.setIs_top(column.getIs_top());
        columnEditEntity.setIs_delete(column.is_delete());
        columnEditEntity.setIs_recommend(column.getIs_recommend());
        columnEditEntity.setCol_type(column.getCol_type());
        columnEditEntity.setCol_sort(column.getCol_sort());
        columnEditEntity.setCol_name(column.getCol_name());
        columnEditEntity.setCol_id(column.getCol_id());
        columnEditEntity.setCol_extra(column.getCol_extra());
        if(isl){
            columnEditEntity.setBelong_cid(cityId);
        }else{
            columnEditEntity.setBelong_tabid(cityId);
        }
        DaoProvider.getColumnEditDao().p(columnEditEntity);
    }

    public static List<NewDraftEntity> getUnreadNewDrafts() {
        // Requires Isread 1 and State 0. getUnreadUnsentNewDrafts uses the same query with Isread
        // 0.
        return DaoProvider.getNewDraftDao().k().M(NewDraftEntityDao.Properties.Uid.b("" + UserManager.getInstance().getUid()),
            NewDraftEntityDao.Properties.Isread.b(1),NewDraftEntityDao.Properties.State.b(0)).
            v();

    }

    public static Long savePreview(PreviewEntity preview) {
        DaoProvider.getPreviewDao().p(preview);
        return preview.getId();
    }

    public static List<NewDraftEntity> getUnreadUnsentNewDrafts() {
        return DaoProvider.getNewDraftDao().k().M(NewDraftEntityDao.Properties.Uid.b("" + UserManager.getInstance().getUid()),
            NewDraftEntityDao.Properties.Isread.b(0),NewDraftEntityDao.Properties.State.b(0)).
            v();
    }

    public static void updateCollects(List<CollectEntity> uploadedList) {
        // A null or empty list is skipped, and no write happens.
        if(uploadedList != null && uploadedList.size() > 0) {
            DaoProvider.getCollectDao().q(uploadedList);
        }
    }

    public static List<CityInfoEntity> getCityInfos() {
        return DaoProvider.getCityInfoDao().j();
    }

    public static List<CityInfoEntity> getCityInfoById(String id) {
        // Returns a list, so several rows with the same City_id all come back.
        return DaoProvider.getCityInfoDao().k().M(CityInfoEntityDao.Properties.City_id.b(id)).v();
    }

    public static List<CollectEntity> getRecentUncollectedUploads() {
        // Has the same IsUpload "0" filter as getUploadedCollectsSorted. ViewTime goes to a
        // different ordering step, and the value 50 is passed after it.
        return DaoProvider.getCollectDao().k().M(CollectEntityDao.Properties.IsUpload.b("0")).
            B(CollectEntityDao.Properties.ViewTime).
            u(50).
                    v();
    }

}
