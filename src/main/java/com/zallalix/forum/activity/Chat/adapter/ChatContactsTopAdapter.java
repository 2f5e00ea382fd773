/*
 * Drives the fixed entries shown above the contacts list, and routes a tap on each one to a screen
 * chosen by its target type. setData swaps in a new list reference and redraws. onBindViewHolder
 * loads either a local drawable or a remote avatar, then installs a click handler that branches
 * first on the login state from UserManager and then on the entry's target type or target value.
 * openChat builds the ChatActivity intent used by types 0 and 5. The nested ItemDivider decoration
 * reserves a one-pixel gap under each row and paints a grey line into it.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ChatSysMessageActivity;
import com.zallalix.forum.activity.Chat.MyGroupActivity;
import com.zallalix.forum.activity.Chat.ServiceAccountListActivity;
import com.zallalix.forum.activity.Chat.ServiceDetailActivity;
import com.zallalix.forum.activity.Forum.HomeHotActivity;
import com.zallalix.forum.entity.chat.ResultContactsEntity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import user.UserManager;

/**
 * 联系人页面顶部的Item
 */
public class ChatContactsTopAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    /**
     * Starts empty, but setData stores whatever reference it receives, including null, and
     * getItemCount then reports null as zero rows.
     */
    private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedItems = new ArrayList<>();
    private LayoutInflater inflater;


    public ChatContactsTopAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return fixedItems == null ? 0 : fixedItems.size();
    }

    private void openChat(ResultContactsEntity.ContactsDataEntity.FixedEntity entity){
        Intent intent = new Intent(context, ChatActivity.class);
        // The target value becomes the uid extra, and an empty nickname or avatar is sent as "",
        // so all three extras are present.
        String uid = "" + entity.getTarget_val();
        String userName = "";
        if (!StringUtils.isEmpty(entity.getNickname())) {
            userName = entity.getNickname();
        }
        String userIcon = "";
        if (!StringUtils.isEmpty(entity.getAvatar())) {
            userIcon = entity.getAvatar();
        }
        intent.putExtra("uid", uid);
        intent.putExtra("nickname", userName);
        intent.putExtra("headimagename", userIcon);
        context.startActivity(intent);
    }

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it later appear
     * only after a refresh.
     */
    public void setData(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixedItems) {
        this.fixedItems = fixedItems;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int i) {
        ImageView avatar = holder.getView(R.id.sdv_avatar);
        TextView nameView = holder.getView(R.id.tv_name);
        try {
            ResultContactsEntity.ContactsDataEntity.FixedEntity entity = fixedItems.get(i);
            // type 6 carries a local drawable resource instead of an avatar url
            if (entity.getTarget_type() == 6) {
                avatar.setImageResource(entity.getAvatar_id());
            } else {
                AvatarLoader.loadImage(avatar, "" + entity.getAvatar());
            }
            nameView.setText(entity.getNickname());
            holder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users are routed by target type, and a type outside 0 to 5 does
                    // nothing on tap.
                    if (UserManager.getInstance().isLogin()) {
                        switch (entity.getTarget_type()) {
                            case 0:
                                // Type 0 opens the chat for the tapped item.
                                openChat(entity);
                                break;
                            case 1:
                                UrlRouter.openFriendList(context);
                                break;
                            case 2:
                                Intent intent = new Intent(context, MyGroupActivity.class);
                                context.startActivity(intent);
                                break;
                            case 3:
                                context.startActivity(new Intent(context, ChatSysMessageActivity.class));
                                break;
                            case 4:
                                context.startActivity(new Intent(context, ServiceAccountListActivity.class));
                                break;
                            // Type 5 takes the same path as type 0 and opens a chat with the
                            // target value as uid.
                            case 5:
                                openChat(entity);
                                break;
                        }
                    } else {
                        // Without a login the target value decides instead. An empty value goes to
                        // UrlRouter.openLinkWithLogin with an empty link and the true flag. The
                        // one fixed value below opens HomeHotActivity, and any other value opens
                        // ServiceDetailActivity keyed by the entry's service id.
                        if (TextUtils.isEmpty(entity.getTarget_val())){
                            UrlRouter.openLinkWithLogin(context, "", true);
                        }else if (entity.getTarget_val().equals(("quadalio_daily_topic"))){
                            context.startActivity(new Intent(context, HomeHotActivity.class));
                        } else {
                            Intent intent = new Intent(context, ServiceDetailActivity.class);
                            intent.putExtra("service_id", entity.getServiceId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseViewHolder(inflater.inflate(R.layout.chat_contacts_top, viewGroup, false));
    }

    public static class ItemDivider extends RecyclerView.ItemDecoration {
        Paint paint;
        int dividerHeight;
        int marginStart;
        int marginEnd;

        public ItemDivider(Context context) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E5E5E5"));
            // The height is one raw pixel and is not passed through DensityUtils like the two
            // margins.
            dividerHeight = 1;
            marginStart = DensityUtils.dp2px(context, 14);
            marginEnd = DensityUtils.dp2px(context, 30);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Reserving the divider height below every item, the last one included, keeps the
            // painted line from overlapping the next row.
            outRect.bottom = dividerHeight;
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
            // Stopping one short of getChildCount skips the last attached child, so no line is
            // drawn under the bottom row even though its gap is still reserved. For example, if
            // the insets resolve to 42 and 90 on a list 1080 pixels wide, each line spans x 42 to
            // 990 and runs from the child's bottom to bottom plus 1.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                View view = parent.getChildAt(i);
                int bottom = view.getBottom();
                int top = bottom + dividerHeight;
                c.drawRect(marginStart, bottom, parent.getWidth() - marginEnd, top, paint);
            }
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
        }
    }
}
