package com.cyrofen.base.base.kt;

public abstract class BaseBindingAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> {
}
