/*
 * Generic pass-through over one greenDAO AbstractDao, where T is the entity type and K is its key
 * type. Each method delegates to the wrapped DAO with no extra logic. The List and varargs forms
 * call the greenDAO InTx variants, which run the whole batch in one transaction.
 */
package app.db;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class DaoWrapper<T, K> {
    /**
     * Taken as a raw AbstractDao and stored as AbstractDao<T, K>, so the caller must pass a DAO
     * whose entity and key types match T and K.
     */
    public AbstractDao<T, K> dao;

    public DaoWrapper(AbstractDao dao) {
        this.dao = dao;
    }

    public long count() {
        return dao.count();
    }

    public void insert(T entity) {
        dao.insert(entity);
    }

    /**
     * One transaction for the whole list, rather than one per entity as repeated insert calls
     * would use.
     */
    public void insertList(List<T> entities) {
        dao.insertInTx(entities);
    }

    public void insertAll(T... entities) {
        dao.insertInTx(entities);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public void deleteByKey(K key) {
        dao.deleteByKey(key);
    }

    public void delete(T entity) {
        dao.delete(entity);
    }

    /**
     * greenDAO returns null when no row has this key.
     */
    public T load(K key) {
        return dao.load(key);
    }

    /**
     * where is a raw SQL clause whose ? placeholders are bound from selectionArgs in order.
     */
    public List<T> queryRaw(String where, String... selectionArgs) {
        return dao.queryRaw(where, selectionArgs);
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }

    public void refresh(T entity) {
        dao.refresh(entity);
    }

    /**
     * Replaces an existing row with the same key instead of failing on the key conflict, as plain
     * insert does.
     */
    public void insertOrReplace(T entity) {
        dao.insertOrReplace(entity);
    }

    public void insertOrReplaceList(List<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void insertOrReplaceAll(T... entities) {
        dao.insertOrReplaceInTx(entities);
    }

    /**
     * greenDAO inserts when the entity has no key and updates when it has one.
     */
    public void save(T entity) {
        dao.save(entity);
    }

    public void saveList(List<T> entities) {
        dao.saveInTx(entities);
    }

    public void saveAll(T... entities) {
        dao.saveInTx(entities);
    }

    public void update(T entity) {
        dao.update(entity);
    }

    public void updateList(List<T> entities) {
        dao.updateInTx(entities);
    }

    public void updateAll(T... entities) {
        dao.updateInTx(entities);
    }
}
