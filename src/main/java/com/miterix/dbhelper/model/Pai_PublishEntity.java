/*
 * Holds one pending short post and resolves its video lazily through a greenDAO DaoSession. video
 * is the only link to the PublishVideoEntity. The first call to getPublishVideoEntity loads that
 * entity through the session and caches it. Later calls reuse the cache until video changes.
 */
package com.miterix.dbhelper.model;

import app.database.DaoSession;
import org.greenrobot.greendao.DaoException;

/**
 * A short post waiting to be published; video is the id of its PublishVideoEntity.
 */
public class Pai_PublishEntity {

    private Long id;
    private int uid;
    private int state;
    private Long video;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient PublishVideoEntity publishVideoEntity;
    /**
     * The video id that publishVideoEntity was loaded for; null until the first load.
     */
    private transient Long publishVideoEntity__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /** To-one relationship, resolved on first access. */
    public PublishVideoEntity getPublishVideoEntity() {
        Long __key = this.video;
        // Reloads when nothing has been loaded yet or when video differs from the cached key. For
        // example, after loading for id 3, setVideo(5) makes the next call load id 5.
        if (publishVideoEntity__resolvedKey == null || !publishVideoEntity__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown when no session was set through __setDaoSession, so the entity cannot
                // load anything.
                throw new DaoException("Entity is detached from DAO context");
            }
            PublishVideoEntity publishVideoEntityNew = daoSession.getPublishVideoEntityDao().load(__key);
            // Stores the loaded entity and its key together under this object's lock, so the two
            // fields are updated as a pair.
            synchronized (this) {
                publishVideoEntity = publishVideoEntityNew;
                publishVideoEntity__resolvedKey = __key;
            }
        }
        return publishVideoEntity;
    }

    public Pai_PublishEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getVideo() {
        return video;
    }

    public void setVideo(Long video) {
        this.video = video;
    }
}
