package app.db;

import java.util.List;

import ol.a_2;
import vl.q_2;

/**
 * Each method forwards to one short-named method of the wrapped dao, with nothing added.
 */
public class DaoWrapper<T, K> {
    public a_2<T, K> dao;

    /**
     * The raw-typed parameter makes this an unchecked assignment, so T and K are not verified
     * against the dao.
     */
    public DaoWrapper(a_2 dao) {
        this.dao = dao;
    }

    public long count() {
        return dao.f();
    }

    public void insert(T entity) {
        dao.g(entity);
    }

    public void insertList(List<T> entities) {
        dao.m(entities);
    }

    public void insertAll(T... entities) {
        dao.n(entities);
    }

    public void deleteAll() {
        dao.h();
    }

    public void deleteByKey(K key) {
        dao.i(key);
    }

    public void delete(T entity) {
        dao.p(entity);
    }

    public T load(K key) {
        return dao.Q(key);
    }

    public List<T> queryRaw(String where, String... selectionArgs) {
        return dao.c0(where, selectionArgs);
    }

    public List<T> loadAll() {
        return dao.R();
    }

    public q_2<T> queryBuilder() {
        return dao.b0();
    }

    public void refresh(T entity) {
        dao.i0(entity);
    }

    public void insertOrReplace(T entity) {
        dao.F(entity);
    }

    public void insertOrReplaceList(List<T> entities) {
        dao.G(entities);
    }

    public void insertOrReplaceAll(T... entities) {
        dao.I(entities);
    }

    public void save(T entity) {
        dao.K(entity);
    }

    public void saveList(List<T> entities) {
        dao.L(entities);
    }

    public void saveAll(T... entities) {
        dao.N(entities);
    }

    public void update(T entity) {
        dao.o0(entity);
    }

    public void updateList(List<T> entities) {
        dao.p0(entities);
    }

    public void updateAll(T... entities) {
        dao.q0(entities);
    }
}
