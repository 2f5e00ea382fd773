/*
 * Lists contacts as CheckedTextView rows built in code and keeps each contact's chosen flag on the
 * contact object, not in the adapter. A row tap flips that flag, rebinds the row and passes the
 * contact to the listener. getSelectedContacts then reads the flags back in list order. A list
 * passed to setNewData is kept as given, so contacts already flagged show as checked.
 */
package com.zallalix.forum.wedgit.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts to choose from in the select-contacts dialog: one checkable row a contact; tapping a row
 * flips whether it is chosen and tells the listener.
 */
public class DialogContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null, because setNewData swaps a null list for an empty one.
     */
    private List<ContactsDetailEntity> data = new ArrayList<>();
    private OnChooseChangeListener onChooseChangeListener;

    public void setNewData(List<ContactsDetailEntity> contacts) {
        data = contacts == null ? new ArrayList<>() : contacts;
        notifyDataSetChanged();
    }

    public List<ContactsDetailEntity> getData() {
        return data;
    }

    public List<ContactsDetailEntity> getSelectedContacts() {
        List<ContactsDetailEntity> selected = new ArrayList<>();
        for (ContactsDetailEntity contact : data) {
            if (contact.isChoose()) {
                selected.add(contact);
            }
        }
        return selected;
    }

    public void setOnChooseChangeListener(OnChooseChangeListener listener) {
        this.onChooseChangeListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        float dp = parent.getResources().getDisplayMetrics().density;
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
        row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * dp)));
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract; the row itself
        // is the holder's item view.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ContactsDetailEntity contact = data.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(contact.getNickname());
        row.setChecked(contact.isChoose());
        // Setting the drawable on every bind keeps a recycled row from showing the previous
        // contact's box.
        row.setCheckMarkDrawable(contact.isChoose() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        row.setOnClickListener(v -> {
            contact.setChoose(!contact.isChoose());
            // The position is read at click time rather than captured at bind, so it stays right
            // if rows above were added or removed.
            notifyItemChanged(holder.getAdapterPosition());
            if (onChooseChangeListener != null) {
                onChooseChangeListener.onChooseChanged(contact);
            }
        });
    }

    public interface OnChooseChangeListener {
        void onChooseChanged(ContactsDetailEntity contact);
    }
}
