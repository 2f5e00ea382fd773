package com.cyrofen.base.wedgit.PreLoader;

public class RecyclerViewMoreLoader extends androidx.recyclerview.widget.RecyclerView.OnScrollListener {
}
