/*
 * Shows PersonEntity rows with avatar, name and a follow label, and forwards taps to two optional
 * listener interfaces. The list is held by reference: setData keeps the caller's instance, and
 * setAllFollowed writes into its entries. convertToPersonList builds such lists from the friends
 * feed. The label reads 已关注 when either hasFollowed, set locally, or is_followed, from the data,
 * equals 1.
 */
package com.quadalio.module.adapter.a_9002;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.MyFriendsEntity;
import com.cyrofen.base.entity.PersonEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.zallalix.forum.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended users (module 9002 in the follow info flow, and the follow recommend screen):
 * avatar, name and a follow button that reads 已关注 once the user is followed. Taps go to the
 * screen's listeners.
 */
public class FollowRecommendAdapter extends RecyclerView.Adapter<FollowRecommendAdapter.PersonHolder> {

    /**
     * When this listener is set, an item tap calls onItemClick and a follow-button tap calls
     * onSelectClick.
     */
    public interface FollowListener {
        void onItemClick(int position, PersonEntity bean);

        void onSelectClick(int position, PersonEntity bean);
    }

    /**
     * Both listeners may be set at once. In that case each tap reaches the FollowListener first
     * and this one second.
     */
    public interface OnPersonClickListener {
        void onUserClick(int position, PersonEntity item);

        void onFollowClick(int position, PersonEntity item);
    }

    public final Context mContext;
    /** Where the list is shown (AdapterConfig), 0 for the recommend screen. */
    public final int type;
    /**
     * This is never null: the constructor keeps this empty list when given null, and setData
     * replaces null with a new list.
     */
    private List<PersonEntity> people = new ArrayList<>();
    private FollowListener itemClickListener;
    private OnPersonClickListener personClickListener;
    /**
     * pageFrom is only stored here and handed back by getPageFrom.
     */
    private int pageFrom;

    public FollowRecommendAdapter(Context context, List<PersonEntity> people) {
        // Without a type the adapter uses 0.
        this(context, 0, people);
    }

    public FollowRecommendAdapter(Context context, int type, List<PersonEntity> people) {
        this.mContext = context;
        this.type = type;
        // A non-null list is kept by reference, not copied.
        if (people != null) {
            this.people = people;
        }
    }

    /**
     * The feed's users as people. With keepFollowState a user whose is_followed equals
     * followedFlag starts as followed; otherwise every user starts unfollowed.
     */
    public static ArrayList<PersonEntity> convertToPersonList(List<MyFriendsEntity.FeedBean> list, boolean keepFollowState, int followedFlag) {
        ArrayList<PersonEntity> people = new ArrayList<>();
        if (list == null) {
            return people;
        }
        // Feed items with null data are skipped, so the result can be shorter than the input. For
        // example, three feeds with one null data give two people.
        for (MyFriendsEntity.FeedBean feed : list) {
            MyFriendsEntity.FeedBean.DataEntity data = feed.getData();
            if (data == null) {
                continue;
            }
            PersonEntity person = new PersonEntity();
            person.setUid(data.getUid());
            person.setUser_id(data.getUser_id());
            person.setUsername(data.getUsername());
            person.setAvatar(data.getAvatar());
            person.setIs_followed(data.getIs_followed());
            // The && binds before ?:, so hasFollowed is 1 only when both hold. For example,
            // keepFollowState true, followedFlag 1 and is_followed 1 give 1. With keepFollowState
            // false the result is 0 whatever is_followed is.
            person.setHasFollowed(keepFollowState && data.getIs_followed() == followedFlag ? 1 : 0);
            people.add(person);
        }
        return people;
    }

    public FollowListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(FollowListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnPersonClickListener(OnPersonClickListener listener) {
        this.personClickListener = listener;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public int getPageFrom() {
        return pageFrom;
    }

    /** Shows the given list (the same instance, so the caller's later changes show on refresh). */
    public void setData(List<PersonEntity> people) {
        // The caller's list is kept itself, so entries it adds later show on the next notify.
        this.people = people == null ? new ArrayList<>() : people;
        notifyDataSetChanged();
    }

    public void setAllFollowed() {
        // This writes into the shared entities, so the followed state stays in the caller's list
        // as well.
        for (PersonEntity person : people) {
            person.setHasFollowed(1);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return people.size();
    }

    @NonNull
    @Override
    public PersonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonHolder(LayoutInflater.from(mContext).inflate(R.layout.item_follow_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PersonHolder holder, int position) {
        PersonEntity person = people.get(position);
        AvatarLoader.loadAvatar(holder.avatar, person.getAvatar(), R.mipmap.icon_default_avatar);
        holder.name.setText(person.getUsername());
        // Either flag is enough: a user with is_followed 1 shows as followed even when hasFollowed
        // is still 0.
        boolean followed = person.getHasFollowed() == 1 || person.getIs_followed() == 1;
        holder.follow.setText(followed ? "已关注" : "关注");
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after rows move. It is -1 (RecyclerView.NO_POSITION) while the row is being removed.
            int at = holder.getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(at, person);
            }
            if (personClickListener != null) {
                personClickListener.onUserClick(at, person);
            }
        });
        holder.follow.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (itemClickListener != null) {
                itemClickListener.onSelectClick(at, person);
            }
            if (personClickListener != null) {
                personClickListener.onFollowClick(at, person);
            }
        });
    }

    /**
     * The holder looks up avatar, name and follow views once, so each bind only fills them.
     */
    static class PersonHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView follow;

        PersonHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            follow = itemView.findViewById(R.id.tv_follow);
        }
    }
}
