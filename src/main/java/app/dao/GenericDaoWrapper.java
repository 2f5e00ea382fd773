/*
 * Wraps one greenDAO AbstractDao and forwards each call to it, typed by entity T and primary key
 * K. The list and varargs forms of insert, insertOrReplace and save go through greenDAO's InTx
 * methods, which run the whole batch in one transaction. refreshList and refreshArray instead loop
 * over single refresh calls with no shared transaction. The constructor takes a raw AbstractDao,
 * so the compiler does not check that its entity and key types match T and K.
 */
package app.dao;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

public class GenericDaoWrapper<T, K> {
    public AbstractDao<T, K> dao;

    public GenericDaoWrapper(AbstractDao abstractDao) {
        this.dao = abstractDao;
    }

    public long count() {
        return this.dao.count();
    }

    public void insert(T t) {
        this.dao.insert(t);
    }

    public void insertList(List<T> list) {
        this.dao.insertInTx(list);
    }

    public void insertArray(T... entities) {
        this.dao.insertInTx(entities);
    }

    public void deleteAll() {
        this.dao.deleteAll();
    }

    public void deleteByKey(K key) {
        this.dao.deleteByKey(key);
    }

    public void delete(T t) {
        this.dao.delete(t);
    }

    public T load(K key) {
        return this.dao.load(key);
    }

    public List<T> queryRaw(String where, String... selectionArgs) {
        return this.dao.queryRaw(where, selectionArgs);
    }

    public List<T> loadAll() {
        return this.dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return this.dao.queryBuilder();
    }

    public void update(T t) {
        this.dao.update(t);
    }

    public void insertOrReplace(T t) {
        this.dao.insertOrReplace(t);
    }

    public void insertOrReplaceList(List<T> list) {
        this.dao.insertOrReplaceInTx(list);
    }

    public void insertOrReplaceArray(T... entities) {
        this.dao.insertOrReplaceInTx(entities);
    }

    /**
     * greenDAO's save inserts the entity when it has no key yet and updates it otherwise.
     */
    public void save(T t) {
        this.dao.save(t);
    }

    public void saveList(List<T> list) {
        this.dao.saveInTx(list);
    }

    public void saveArray(T... entities) {
        this.dao.saveInTx(entities);
    }

    public void refresh(T t) {
        this.dao.refresh(t);
    }

    public void refreshList(List<T> list) {
        for (T t : list) this.dao.refresh(t);
    }

    public void refreshArray(T... entities) {
        for (T t : entities) this.dao.refresh(t);
    }
}
