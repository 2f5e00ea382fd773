/*
 * Feeds an AdapterView with one card per PaiFriendMeetList entry, using BaseAdapter's holder
 * pattern. getView inflates item_pai_card and caches its views in a MeetViewHolder stored as the
 * view's tag, but only when there is no view to recycle. It then fills the avatar, distance, name,
 * age, height, constellation and like count for that position. The list is held by reference, and
 * count, items and ids all come straight from it.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalix.forum.R;
import com.zallalix.forum.entity.pai.PaiFriendMeetEntity.PaiFriendMeetData.PaiFriendMeetList;

import image.BitmapCompressor;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class PaiFriendMeetAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Not copied; changes the caller makes to this list appear after notifyDataSetChanged.
     */
    public List<PaiFriendMeetList> meetList;

    /**
     * The view lookups are made once per inflated card and reused whenever that card is recycled.
     */
    public class MeetViewHolder {
        public ImageView avatarImage;
        public TextView constellationText;
        public TextView distanceText;
        public TextView heartNumText;
        /**
         * line1 goes with the age and line2 with the height; each is hidden together with its
         * text.
         */
        public View line1;
        public View line2;
        public TextView nameText;
        public TextView ageText;
        public TextView heightText;
        public ImageView playIcon;
    }

    public PaiFriendMeetAdapter(Context context, List<PaiFriendMeetList> list) {
        this.context = context;
        this.meetList = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return this.meetList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.meetList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are plain positions, so an item's id changes when items before it are added or
        // removed.
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MeetViewHolder meetViewHolder;
        View itemView;
        // A null convertView means there is nothing to recycle, so a card is inflated and its
        // holder attached with setTag. Otherwise the tag is read back, which relies on every
        // convertView having come from this method.
        if (convertView == null) {
            meetViewHolder = new MeetViewHolder();
            itemView = this.inflater.inflate(R.layout.item_pai_card, parent, false);
            meetViewHolder.avatarImage = itemView.findViewById(R.id.smv_image);
            meetViewHolder.distanceText = itemView.findViewById(R.id.tv_distance);
            meetViewHolder.nameText = itemView.findViewById(R.id.tv_name);
            meetViewHolder.ageText = itemView.findViewById(R.id.tv_age);
            meetViewHolder.heightText = itemView.findViewById(R.id.tv_height);
            meetViewHolder.constellationText = itemView.findViewById(R.id.tv_constellation);
            meetViewHolder.heartNumText = itemView.findViewById(R.id.tv_heart_num);
            meetViewHolder.line1 = itemView.findViewById(R.id.line1);
            meetViewHolder.line2 = itemView.findViewById(R.id.line2);
            meetViewHolder.playIcon = itemView.findViewById(R.id.imv_play);
            itemView.setTag(meetViewHolder);
        } else {
            meetViewHolder = (MeetViewHolder) convertView.getTag();
            itemView = convertView;
        }
        PaiFriendMeetList paiFriendMeetList = this.meetList.get(position);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageView imageView = meetViewHolder.avatarImage;
        // The avatar URL passes through BitmapCompressor.relpaceJING before loading.
        String user_avatar = "" + BitmapCompressor.relpaceJING(paiFriendMeetList.getUser_avatar());
        // The failure icon serves as both placeholder and error image, and centerCrop fills the
        // card frame.
        ImageOptions.Builder builder = ImageOptions.placeholder(R.mipmap.icon_pai_friend_failure);
        builder.errorId = R.mipmap.icon_pai_friend_failure;
        builder.errorDrawable = null;
        builder.centerCrop = true;
        imageLoader.loadUrlWith(imageView, user_avatar, builder.build());
        meetViewHolder.distanceText.setText("" + paiFriendMeetList.getDistance());
        meetViewHolder.nameText.setText("" + paiFriendMeetList.getUser_name());
        meetViewHolder.ageText.setText("" + paiFriendMeetList.getAge());
        // An age of exactly "0岁" hides the age text and line1; any other value shows both.
        if ("0岁".equals(paiFriendMeetList.getAge())) {
            meetViewHolder.ageText.setVisibility(View.GONE);
            meetViewHolder.line1.setVisibility(View.GONE);
        } else {
            meetViewHolder.ageText.setVisibility(View.VISIBLE);
            meetViewHolder.line1.setVisibility(View.VISIBLE);
            meetViewHolder.ageText.setText(paiFriendMeetList.getAge());
        }
        // The play icon appears only for user_avatar_type 2.
        if (paiFriendMeetList.getUser_avatar_type() == 2) {
            meetViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            meetViewHolder.playIcon.setVisibility(View.GONE);
        }
        // A null or empty height hides both the height text and line2; otherwise both show with
        // the height set.
        if (!TextUtils.isEmpty(paiFriendMeetList.getHeight())) {
            meetViewHolder.heightText.setText("" + paiFriendMeetList.getHeight());
            meetViewHolder.heightText.setVisibility(View.VISIBLE);
            meetViewHolder.line2.setVisibility(View.VISIBLE);
        } else {
            meetViewHolder.heightText.setVisibility(View.GONE);
            meetViewHolder.line2.setVisibility(View.GONE);
        }
        meetViewHolder.constellationText.setText("" + paiFriendMeetList.getConstellation());
        meetViewHolder.heartNumText.setText(paiFriendMeetList.getLike_times_total());
        return itemView;
    }
}
