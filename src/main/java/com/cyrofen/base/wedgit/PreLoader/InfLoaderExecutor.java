package com.cyrofen.base.wedgit.PreLoader;

/**
 * What {@link RecyclerViewMoreLoader} asks of a paged list: whether more data exists, whether a
 * load is running, how many items before the end the next page is asked for, and the load itself.
 */
public abstract class InfLoaderExecutor {

    public abstract boolean openPreLoad();

    public abstract int getPreLoadOffset();

    public abstract boolean hasMoreData();

    public abstract boolean isLoading();

    public abstract void getMoreData();
}
