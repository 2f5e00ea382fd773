/*
 * Binds a list of MakeFriendsData.Liker records to the rows of an AdapterView, one row per liker,
 * showing avatar, user name and liked count. getView inflates item_liker only when no recycled row
 * is supplied. It caches the three child views in a LikerViewHolder stored as the row's tag, and
 * on reuse reads them back from the tag instead of searching the layout again. The list is held by
 * reference, so the row count and contents follow whatever the list holds when the view asks.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.cyrofen.base.entity.my.MakeFriendsData;
import com.cyrofen.base.util.AvatarLoader;

import java.util.List;

public class LikerAdapter extends BaseAdapter {
    public List<MakeFriendsData.Liker> likers;
    public LayoutInflater inflater;
    public Context context;

    public LikerAdapter(Context context, List<MakeFriendsData.Liker> likers) {
        this.likers = likers;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count is the list size, so the list must be non-null before the adapter is
        // attached.
        return likers.size();
    }

    @Override
    public Object getItem(int position) {
        return likers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids do not stay with a liker if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikerViewHolder holder;
        // A null convertView means there is no recycled row; otherwise the row came from this
        // adapter and its tag already holds a LikerViewHolder.
        if (convertView == null) {
            holder = new LikerViewHolder();
            convertView = inflater.inflate(R.layout.item_liker, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.img_head);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.popularityView = (TextView) convertView.findViewById(R.id.tv_popularity_num);
            convertView.setTag(holder);
        } else {
            holder = (LikerViewHolder) convertView.getTag();
        }

        // Binding runs for both new and recycled rows, so all three views are overwritten and no
        // data from a previous liker remains.
        MakeFriendsData.Liker liker = likers.get(position);
        AvatarLoader.loadAvatar(LikerViewHolder.getAvatarView(holder), Uri.parse(liker.getAvatar()));
        LikerViewHolder.getNameView(holder).setText(liker.getUser_name());
        LikerViewHolder.getPopularityView(holder).setText(liker.getLiked_times());
        return convertView;
    }

    /**
     * Holds one row's child views; the static accessors read and write the same public fields.
     */
    public static class LikerViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView popularityView;

        public LikerViewHolder() {
        }

        public static ImageView getAvatarView(LikerViewHolder instance) {
            return instance.avatarView;
        }

        public static void setAvatarView(LikerViewHolder instance, ImageView avatarView) {
            instance.avatarView = avatarView;
        }

        public static TextView getNameView(LikerViewHolder instance) {
            return instance.nameView;
        }

        public static void setNameView(LikerViewHolder instance, TextView nameView) {
            instance.nameView = nameView;
        }

        public static TextView getPopularityView(LikerViewHolder instance) {
            return instance.popularityView;
        }

        public static void setPopularityView(LikerViewHolder instance, TextView popularityView) {
            instance.popularityView = popularityView;
        }
    }

}
