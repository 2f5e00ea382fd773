/*
 * Shows a list of comment messages with one footer row that can load older entries or retry. The
 * list given to the constructor is stored, not copied, so addData and clearData change the
 * caller's list directly. addData appends a page, and an empty page switches the footer to
 * STATE_NO_MORE. Footer taps only post STATE_LOAD_MORE or STATE_LOADING to the supplied Handler,
 * and the owner then fetches a page, probably using getLastId, and calls addData and
 * setFooterState. Item rows open the commenter's profile or a link, and the reply area opens a
 * reply sheet.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.CommentListReplyView;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.chat.ChatCommentMessageEntity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RRelativeLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.ActivityStackUtils;

import app.view.debounce.NoDoubleClickListener;
import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class NewMessageCommentAdapter extends RecyclerView.Adapter {
    public static final int TYPE_FOOTER = 1203;
    public static final int TYPE_ITEM = 1204;
    public static final int STATE_LOADING = 1103;
    public static final int STATE_LOAD_MORE = 1104;
    public static final int STATE_NO_MORE = 1105;
    public static final int STATE_RETRY = 1106;

    public Context context;
    public List<ChatCommentMessageEntity.ChatCommentMessageData> data;
    /**
     * The field starts at 0, which matches no case in bindFooter, so the footer's views stay as
     * inflated until setFooterState is called.
     */
    public int footerState;
    public Handler handler;

    public NewMessageCommentAdapter(Context context, List<ChatCommentMessageEntity.ChatCommentMessageData> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
    }

    /**
     * An empty batch means the end was reached and switches the footer to "no more"; a null batch
     * throws.
     */
    public void addData(List<ChatCommentMessageEntity.ChatCommentMessageData> data2) {
        // A non-empty batch is added after the existing rows; an empty batch is the end-of-list
        // signal.
        if (data2.size() > 0) {
            int startPos = data.size();
            // An empty list gets a full refresh. Otherwise only the new range is announced: with
            // 20 rows and a batch of 10, positions 20 to 29 are inserted and the footer moves from
            // 20 to 30.
            if (startPos == 0) {
                data.addAll(data2);
                notifyDataSetChanged();
            } else {
                data.addAll(startPos, data2);
                notifyItemRangeInserted(startPos, data2.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields 1, so the footer alone is shown.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position before the last is an item and the last is the footer: with 5 entries the
        // count is 6, positions 0 to 4 are items and position 5 is the footer.
        if (position < getItemCount() - 1) {
            return TYPE_ITEM;
        } else {
            return TYPE_FOOTER;
        }
    }

    /**
     * Fills one row from data at position and sets click listeners that capture this row's item,
     * so a recycled row always acts on the entry it now shows.
     */
    public final void bindItem(ItemViewHolder holder, int position) {
        ChatCommentMessageEntity.ChatCommentMessageData item = data.get(position);
        holder.avatar.setAvatarWithBadges(item.getUser().getAvatar(), item.getUser().getBadges());
        holder.username.setText(item.getUser().getUsername());
        if (item.getIs_master() == 1) {
            holder.iv_ismaster.setVisibility(View.VISIBLE);
        } else {
            holder.iv_ismaster.setVisibility(View.GONE);
        }
        // NoDoubleClickListener guards against repeated taps, and the reply sheet is attached to
        // the top activity, which must be a FragmentActivity for the cast to work.
        holder.rl_reply.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                CommentListReplyView commentListReplyView = new CommentListReplyView();
                commentListReplyView.showForComment(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), item);
            }
        });
        holder.des.setText(item.getDesc());
        // Appending "" turns the content into a String, and a null content becomes the text "null"
        // before formatting.
        holder.content.setText(DigitsUtils.formatContent(context, holder.content, item.getContent() + "", false, true));
        // The quote box and its text are shown only for non-empty quote content and are hidden
        // otherwise, so a recycled row does not keep an old quote.
        if (!TextUtils.isEmpty(item.getQuote_content())) {
            holder.replyTv.setVisibility(View.VISIBLE);
            holder.ll_reply_msg_comment.setVisibility(View.VISIBLE);
            holder.replyTv.setText(DigitsUtils.formatQuote(context, holder.replyTv, item.getQuote_content() + "", null, false, true));
        } else {
            holder.replyTv.setVisibility(View.GONE);
            holder.ll_reply_msg_comment.setVisibility(View.GONE);
        }
        holder.date.setText(item.getCreated_at());
        // show_type 0 shows the post title as text, 1 shows the attachment image, and any other
        // value hides both.
        if (item.getShow_type() == 0) {
            holder.img.setVisibility(View.GONE);
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(DigitsUtils.formatTitle(context, holder.title, item.getPost_title()));
        } else if (item.getShow_type() == 1) {
            if (item.getPost_attach() != null) {
                // Attachment type 2 shows the video marker over the image.
                if (item.getPost_attach().getType() == 2) {
                    holder.isvideo.setVisibility(View.VISIBLE);
                } else {
                    holder.isvideo.setVisibility(View.GONE);
                }
                holder.img.setVisibility(View.VISIBLE);
                holder.title.setVisibility(View.GONE);
                // The same colour resource is used as both the placeholder and the error image,
                // and the image fades in over 500 ms.
                ImageOptions.Builder options = ImageOptions.Companion.builder();
                options.placeholderId = R.color.color_c3c3c3;
                options.placeholderDrawable = null;
                options.errorId = R.color.color_c3c3c3;
                options.errorDrawable = null;
                options.setCrossFade(true);
                options.setFadeDuration(500);
                ImageLoader.INSTANCE.loadUrlWith(holder.img, item.getPost_attach().getOrigin_url() + "", options.build());

            } else {
                // show_type 1 without an attachment hides both the image and the title.
                holder.img.setVisibility(View.GONE);
                holder.title.setVisibility(View.GONE);
            }
        } else {
            holder.img.setVisibility(View.GONE);
            holder.title.setVisibility(View.GONE);
        }
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a direct link the avatar opens the user's profile with the uid as a
                // string; otherwise the link is opened through UrlRouter.
                if (TextUtils.isEmpty(item.getUser().getDirect())) {
                    Intent intent = new Intent(context, PersonHomeActivity.class);
                    intent.putExtra("uid", item.getUser().getUid() + "");
                    context.startActivity(intent);
                } else {
                    UrlRouter.openLinkWithLogin(context, item.getUser().getDirect(), false);
                }
            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row opens the entry's own direct link, which is not the user's
                // link.
                UrlRouter.openLinkWithLogin(context, item.getDirect(), false);
            }
        });
    }

    /**
     * Clears the shared list in place, so the caller's list is emptied too.
     */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<ChatCommentMessageEntity.ChatCommentMessageData> getData() {
        return data;
    }

    /**
     * Returns the id of the last entry; the list must not be empty, or get(-1) throws
     * IndexOutOfBoundsException.
     */
    public int getLastId() {
        return data.get(data.size() - 1).getId();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer row is refreshed, and bindFooter then reads the new state.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields through the matching
     * binding class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_msg_comment)
        RelativeLayout root;
        @BindView(R.id.avatar_msg_comment)
        LayerIconsAvatar avatar;
        @BindView(R.id.title_msg_comment)
        TextView title;
        @BindView(R.id.img_msg_comment)
        RImageView img;
        @BindView(R.id.isvideo_msg_comment)
        ImageView isvideo;
        @BindView(R.id.username_msg_comment)
        TextView username;
        @BindView(R.id.des_msg_comment)
        TextView des;
        @BindView(R.id.content_msg_comment)
        TextView content;
        @BindView(R.id.reply_msg_comment)
        RTextView replyTv;
        @BindView(R.id.ll_reply_msg_comment)
        LinearLayout ll_reply_msg_comment;
        @BindView(R.id.date_msg_comment)
        TextView date;
        @BindView(R.id.iv_ismaster)
        ImageView iv_ismaster;
        @BindView(R.id.rl_reply)
        RRelativeLayout rl_reply;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public final void bindFooter(FooterViewHolder viewHolder) {
        // Each state sets all four footer views because footers are recycled; a value outside the
        // four states leaves them as they were.
        switch (footerState) {
            case STATE_LOADING:
                viewHolder.proFooter.setVisibility(View.VISIBLE);
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                // The load-more tap only posts STATE_LOAD_MORE to the Handler, and footerState
                // stays unchanged until the owner sets it.
                viewHolder.tvFooterLoadmore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(STATE_LOAD_MORE);
                    }
                });
                break;
            case STATE_NO_MORE:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_RETRY:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry tap asks the owner to load again by posting STATE_LOADING.
                        handler.sendEmptyMessage(STATE_LOADING);
                    }
                });
                break;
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

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The load-more label is set once, when the holder is created, so every footer shows
            // this text in the STATE_LOAD_MORE state.
            tvFooterLoadmore.setText("查看历史信息");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_chat_message_comment_new, parent, false);
                return new ItemViewHolder(itemView);
            case TYPE_FOOTER:
                View footerView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
                return new FooterViewHolder(footerView);
        }
        // Only TYPE_ITEM and TYPE_FOOTER create holders; any other view type gives null.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }
}
