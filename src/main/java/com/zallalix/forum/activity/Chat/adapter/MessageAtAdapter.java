/*
 * Shows a paged list of chat mention messages in a RecyclerView, followed by one footer row that
 * reports loading progress. Message rows fill the avatar, name, time, reply text and either an
 * image or a short text preview. Tapping the avatar opens the sender's profile, and tapping the
 * row opens a routed link. Callers append pages through addData and switch the footer with
 * setFooterState, and they get a retry request through the handler when the error footer is
 * tapped. The adapter keeps the list passed to its constructor and changes it in place.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.chat.ChatMessageEntity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.miterix.utilslibrary.LogUtils;

import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageOptions;
import user.UserManager;

public class MessageAtAdapter extends RecyclerView.Adapter {
    /**
     * The tag is static, so every new adapter overwrites it with its class name.
     */
    public static String logTag;
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    // footer states; STATE_LOADING also serves as the retry message sent to the handler
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_ERROR = 1106;

    public Context context;
    public List<ChatMessageEntity.ChatMessageData> data;
    /**
     * The footer starts in the loading state until the caller reports a result through
     * setFooterState.
     */
    public int footerState = STATE_LOADING;
    /**
     * When the error footer is tapped, this handler receives STATE_LOADING as an empty message;
     * the adapter does not act on that message itself.
     */
    public Handler handler;

    public MessageAtAdapter(Context context, List<ChatMessageEntity.ChatMessageData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        logTag = this.getClass().getName();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.message_at_name)
        TextView name;
        @BindView(R.id.message_at_replay)
        TextView replay;
        @BindView(R.id.message_like_time)
        TextView time;
        @BindView(R.id.message_like_txt)
        TextView txt;
        @BindView(R.id.message_like_img)
        ImageView img;
        @BindView(R.id.container)
        RelativeLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shows exactly one of the four footer children for the current footerState; a value outside
     * the four states leaves the visibilities as they were.
     */
    public final void updateFooter(FooterViewHolder vh) {
        switch (footerState) {
            case STATE_LOADING:
                vh.proFooter.setVisibility(View.VISIBLE);
                vh.tvFooterLoadmore.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterLoadmore.setVisibility(View.VISIBLE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                vh.tvFooterLoadmore.setVisibility(View.GONE);
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.VISIBLE);
                vh.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                vh.tvFooterLoadmore.setVisibility(View.GONE);
                vh.proFooter.setVisibility(View.GONE);
                vh.tvFooterNomore.setVisibility(View.GONE);
                vh.tvFooterAgain.setVisibility(View.VISIBLE);
                // Tapping retry only posts STATE_LOADING to the handler; the footer stays in the
                // error state until setFooterState is called.
                vh.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still gives a count of 1.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages the count is 4: positions 0 to 2 are items and position 3 is the footer.
        // With no messages, position 0 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        }
        return TYPE_FOOTER;
    }

    /**
     * The click listeners capture position and read the entry at that index when tapped.
     */
    public final void bindMessageItem(final MyViewHolder viewHolder, final int position) {
        viewHolder.customAvatar.loadAvatar(data.get(position)
                .getUser_icon(), data.get(position).getUser_badges());
        viewHolder.customAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state picks the target: signed-in users open the sender's profile with the
                // user id passed as a string extra, and others go to login. Any exception thrown
                // while starting the activity is dropped.
                try {
                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, PersonHomeActivity.class);
                        intent.putExtra("uid", data.get(position).getUser_id() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                } catch (Exception e) {

                }

            }
        });
        // Each text field is checked with equals on the getter's result, so name, time, content,
        // img and img_text must be non-null. An empty value only logs an error.
        if (!data.get(position).getUser_name().equals("")) {
            viewHolder.name.setText(data.get(position).getUser_name());
        } else {
            LogUtils.e(logTag, "没有获取到昵称");
        }
        if (!data.get(position).getCreated_at().equals("")) {
            viewHolder.time.setText(data.get(position).getCreated_at());
        } else {
            LogUtils.e(logTag, "没有获取到创建时间");
        }
        if (!data.get(position).getContent().equals("")) {
            SpannableStringBuilder spannableStringBuilder = DigitsUtils.getContentSpannable(context, viewHolder.replay, data.get(position).getContent(), data.get(position)
                    .getContent() + "", false, null, 0, 0, false);
            viewHolder.replay.setText(spannableStringBuilder);
        } else {
            // Empty content shows a fixed placeholder string and logs an error.
            viewHolder.replay.setText("回复内容为空");
            LogUtils.e(logTag, "没有获取到回复内容");
        }

        // An image URL takes priority over image text; when both are empty, both views are hidden.
        if (!data.get(position).getImg().equals("")) {
            viewHolder.img.setVisibility(View.VISIBLE);
            viewHolder.txt.setVisibility(View.GONE);
            // The image is center-cropped and fades in over 500 ms, and it shows the color_c3c3c3
            // resource while loading and on error.
            ImageLoader.INSTANCE.loadUrlWith(viewHolder.img, data.get(position).getImg() + "", ImageOptions.Companion.centerCropBuilder()
                    .error(R.color.color_c3c3c3)
                    .placeholder(R.color.color_c3c3c3)
                    .fadeDuration(500)
                    .build());
        } else if (!data.get(position).getImg_text().equals("")) {
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.txt.setVisibility(View.VISIBLE);
            viewHolder.txt.setText(data.get(position).getImg_text());
        } else {
            LogUtils.e(logTag, "没有获取到图片和文字");
            viewHolder.img.setVisibility(View.GONE);
            viewHolder.txt.setVisibility(View.GONE);
        }

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openLinkWithLogin(context, data.get(position).getDirect(), false);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View view = null;
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the parent
        // still supplies layout params.
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_message_at, parent, false);
                vh = new MyViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                vh = new FooterViewHolder(view);
                break;
            default:
                LogUtils.e(logTag, "onCreateViewHolder,no such type");

        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not position, so the footer is refreshed from footerState
        // wherever it sits.
        if (holder instanceof MyViewHolder) {
            bindMessageItem((MyViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) holder);
        }
    }

    /**
     * An empty page is taken as the end of the list and switches the footer to no-more; a
     * non-empty page is appended after the existing items. Example: with 10 messages and 5 new
     * ones, rows 10 to 14 are inserted and the footer moves from position 10 to 15.
     */
    public void addData(List<ChatMessageEntity.ChatMessageData> data) {
        if (data.size() > 0) {
            int position = this.data.size();
            // When the list was empty, a full refresh is used instead of a range insert, and this
            // also rebinds the footer.
            if (position == 0) {
                this.data.addAll(data);
                notifyDataSetChanged();
            } else {
                this.data.addAll(position, data);
                notifyItemRangeInserted(position, data.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * Only the footer row remains; footerState is not reset.
     */
    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the last loaded message. With an empty list the index is -1 and List.get
     * throws IndexOutOfBoundsException.
     */
    public int getLastItemId() {
        return data.get(data.size() - 1).getId();
    }

    /**
     * The footer is always the last position, so only that row is notified, and onBindViewHolder
     * reruns updateFooter with the new state.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }
}
