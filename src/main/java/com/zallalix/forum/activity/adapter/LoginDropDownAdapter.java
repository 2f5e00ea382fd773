/*
 * Backs a drop-down of saved logins, one row per user, showing the user name and a delete control.
 * Rows are recycled through a holder kept in the view's tag. Taps on the name area and on delete
 * are reported by position to two separate listeners. getCount and getItem read the caller's list
 * directly.
 */
package com.zallalix.forum.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.miterix.dbhelper.model.UserLoginEntity;

import java.util.List;

public class LoginDropDownAdapter extends BaseAdapter {
    public Context context;
    public List<UserLoginEntity> users;
    public LayoutInflater inflater;

    public PhoneClickListener phoneClickListener;
    public DeleteClickListener deleteClickListener;

    public LoginDropDownAdapter(Context context, List<UserLoginEntity> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setPhoneClickListener(PhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int i) {
        return users.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when an entry is removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored in the tag, while a recycled row reuses its
        // stored holder and skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pop_login_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.phone.setText(users.get(position).getUserName());

        // Both listeners are set again on every call, so a recycled row reports its current
        // position. Each listener field is read only when a click happens.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteClickListener.onClick(position);
            }
        });

        holder.linear_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneClickListener.onClick(position);
            }
        });
        return convertView;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview)
        TextView phone;
        @BindView(R.id.delete)
        LinearLayout delete;
        @BindView(R.id.linear_phone)
        LinearLayout linear_phone;

        /**
         * ButterKnife.bind fills the three annotated fields. They are package-private so that the
         * binding class in this package can assign them.
         */
        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }

    }

    public interface PhoneClickListener {
        void onClick(int position);
    }

    public interface DeleteClickListener {
        void onClick(int position);
    }
}
