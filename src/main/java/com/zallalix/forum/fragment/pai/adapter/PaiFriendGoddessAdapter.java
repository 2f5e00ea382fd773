/*
 * Shows recommended users as cards followed by one footer row that reports paging state. Every
 * position before the last binds a PaiFriendRecommendData from dataList as a card, and the last
 * position shows the footer picked by footerState. The adapter loads nothing itself: greeting taps
 * and footer retry taps go out as Messages to the Handler the owner passes in. The owner feeds
 * results back through addData, clear and setFooterState.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendEntity.PaiFriendRecommendData;
import com.miterix.utilslibrary.LogUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

import user.UserManager;

public class PaiFriendGoddessAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list is stored as is, so addData and clear change the same list the caller
     * holds.
     */
    public final List<PaiFriendRecommendData> dataList;
    /**
     * Receives what 0 messages for greetings and what 1103 messages from the footer's retry text.
     */
    public Handler handler;
    public final LayoutInflater inflater;

    public PaiFriendGoddessAdapter(Context context, List<PaiFriendRecommendData> list, Handler handler) {
        this.context = context;
        this.dataList = list;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot is always added for the footer, so an empty dataList still gives a count
        // of 1 that is only the footer.
        return this.dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Positions before the last are cards (type 1) and the last is the footer (type 3); with 5
        // users, positions 0 to 4 are cards and position 5 is the footer.
        return i < getItemCount() + -1 ? 1 : 3;
    }

    public void addData(List<PaiFriendRecommendData> list) {
        // A null or empty page is ignored, so no redraw is triggered.
        if (list == null || list.size() == 0) {
            return;
        }
        this.dataList.addAll(list);
        // A full refresh after appending rebinds every row, including the footer, whose position
        // has moved.
        notifyDataSetChanged();
    }

    public void clear() {
        // Afterwards only the footer row remains, still showing whatever footerState was last set.
        this.dataList.clear();
        notifyDataSetChanged();
    }

    public void clearItems() {
        // Empties dataList and redraws, exactly as clear does.
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecommendViewHolder) {
            RecommendViewHolder recommendViewHolder = (RecommendViewHolder) viewHolder;
            // Card positions equal dataList indices because the footer always sits after every
            // card.
            final PaiFriendRecommendData paiFriendRecommendData = this.dataList.get(i);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = recommendViewHolder.avatarImage;
            String avatar = "" + paiFriendRecommendData.getAvatar();
            ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
            // A plain colour shows while the avatar loads and a failure icon if it cannot load;
            // the drawable fields are nulled so the resource ids are used.
            builder.placeholderId = R.color.color_f2f2f2;
            builder.placeholderDrawable = null;
            builder.errorId = R.mipmap.icon_pai_friend_failure;
            builder.errorDrawable = null;
            imageLoader.loadUrlWith(imageView, avatar, builder.build());
            // The voice badge appears only when have_audio is exactly 1.
            if (paiFriendRecommendData.getHave_audio() == 1) {
                recommendViewHolder.voiceImage.setVisibility(View.VISIBLE);
            } else {
                recommendViewHolder.voiceImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(paiFriendRecommendData.getHeight())) {
                recommendViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                recommendViewHolder.divider.setVisibility(View.VISIBLE);
            }
            // The play icon appears only for avatar_type 2; every other value hides it.
            if (paiFriendRecommendData.getAvatar_type() == 2) {
                recommendViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                recommendViewHolder.playIcon.setVisibility(View.GONE);
            }
            recommendViewHolder.nameText.setText(paiFriendRecommendData.getUser_name());
            recommendViewHolder.locationText.setText(paiFriendRecommendData.getDistance());
            // An age of exactly "0岁" hides the age text and divider; any other value shows both
            // and sets the text.
            if ("0岁".equals(paiFriendRecommendData.getAge())) {
                recommendViewHolder.ageText.setVisibility(View.GONE);
                recommendViewHolder.divider.setVisibility(View.GONE);
            } else {
                recommendViewHolder.ageText.setVisibility(View.VISIBLE);
                recommendViewHolder.divider.setVisibility(View.VISIBLE);
                recommendViewHolder.ageText.setText(paiFriendRecommendData.getAge());
            }
            recommendViewHolder.heightText.setText(paiFriendRecommendData.getHeight());
            recommendViewHolder.likeNumText.setText(paiFriendRecommendData.getLike_times_total());
            recommendViewHolder.helloImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on one's own card is refused with a toast, and nothing is sent to the
                    // handler.
                    if (UserManager.getInstance().getUid() == paiFriendRecommendData.getUser_id()) {
                        Toast.makeText(PaiFriendGoddessAdapter.this.context, "不能向自己打招呼哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // what 0 marks a greeting, arg1 carries the target user id and obj the whole
                    // record, so the handler needs no lookup.
                    Message message = new Message();
                    message.arg1 = paiFriendRecommendData.getUser_id();
                    message.what = 0;
                    message.obj = paiFriendRecommendData;
                    PaiFriendGoddessAdapter.this.handler.sendMessage(message);
                }
            });
            recommendViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any exception while building or starting the profile intent is swallowed, so
                    // such a tap does nothing.
                    try {
                        Intent intent = new Intent(PaiFriendGoddessAdapter.this.context, PersonHomeActivity.class);
                        // The uid goes as a String, with a fixed enter_type value alongside.
                        intent.putExtra("uid", String.valueOf(paiFriendRecommendData.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        PaiFriendGoddessAdapter.this.context.startActivity(intent);
                    } catch (Exception unused) {
                    }
                }
            });
            // Returning here keeps a card holder from reaching the footer check below.
            return;
        }
        if (viewHolder instanceof FooterViewHolder) {
            updateFooterState(viewHolder);
        }
    }

    public void setFooterState(int i) {
        this.footerState = i;
        // Only the last row is redrawn, and its index equals dataList.size(); with 5 users that is
        // position 5.
        notifyItemChanged(getItemCount() - 1);
    }

    private void updateFooterState(final RecyclerView.ViewHolder viewHolder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
        int i = this.footerState;
        // 1103 shows only the progress bar, 1104 only the load-more text, 1105 only the no-more
        // text and 1106 only the retry text; any other value leaves the footer views as they were.
        if (i == 1103) {
            footerViewHolder.proFooter.setVisibility(View.VISIBLE);
            footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
            footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
            footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
            return;
        }
        if (i == 1104) {
            footerViewHolder.proFooter.setVisibility(View.GONE);
            footerViewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
            footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
            footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
            return;
        }
        if (i == 1105) {
            footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
            footerViewHolder.proFooter.setVisibility(View.GONE);
            footerViewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
            footerViewHolder.tvFooterAgain.setVisibility(View.GONE);
            return;
        }
        if (i != 1106) {
            return;
        }
        footerViewHolder.tvFooterLoadmore.setVisibility(View.GONE);
        footerViewHolder.proFooter.setVisibility(View.GONE);
        footerViewHolder.tvFooterNomore.setVisibility(View.GONE);
        footerViewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
        // The retry listener is attached only in state 1106. A press sends an empty message with
        // what 1103 to the handler and changes nothing on the footer by itself.
        footerViewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaiFriendGoddessAdapter.this.handler.sendEmptyMessage(1103);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // The types match getItemViewType: 1 inflates a user card and 3 the shared footer layout.
        if (i == 1) {
            inflate = this.inflater.inflate(R.layout.item_pai_friend_recommend, viewGroup, false);
            return new RecommendViewHolder(inflate);
        }
        if (i == 3) {
            inflate = this.inflater.inflate(R.layout.item_footer, viewGroup, false);
            return new FooterViewHolder(inflate);
        }
        LogUtils.e(TAG, "onCreateViewHolder,no such type");
        return null;
    }

    /**
     * ButterKnife.bind fills the five annotated views through the matching
     * FooterViewHolder_ViewBinding class, which looks each one up by id.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_footer)
        LinearLayout llFooter;

        @BindView(R.id.pro_footer)
        ProgressBar proFooter;

        @BindView(R.id.tv_footer_again)
        TextView tvFooterAgain;

        @BindView(R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        @BindView(R.id.tv_footer_nomore)
        TextView tvFooterNomore;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public ImageView helloImage;
        public ImageView voiceImage;
        public TextView rankText;
        public TextView likeNumText;
        public TextView nameText;
        public TextView locationText;
        public TextView ageText;
        public TextView heightText;
        public ImageView playIcon;
        public View rootView;
        public View divider;

        /**
         * Each view is looked up once, so binding a recycled card only sets data.
         */
        public RecommendViewHolder(View view) {
            super(view);
            // The whole item view is kept so a tap anywhere on the card opens the profile.
            this.rootView = view;
            this.avatarImage = view.findViewById(R.id.iv_image);
            this.helloImage = view.findViewById(R.id.smv_hi);
            this.voiceImage = view.findViewById(R.id.iv_voice);
            this.rankText = view.findViewById(R.id.tv_rank);
            this.likeNumText = view.findViewById(R.id.tv_pai_like_num);
            this.nameText = view.findViewById(R.id.tv_name);
            this.locationText = view.findViewById(R.id.tv_location);
            this.ageText = view.findViewById(R.id.tv_age);
            this.heightText = view.findViewById(R.id.tv_height);
            this.divider = view.findViewById(R.id.line);
            this.playIcon = view.findViewById(R.id.imv_play);
        }
    }

    /**
     * Starts at 1103, so the footer shows the progress bar until setFooterState is called.
     */
    public int footerState = 1103;
    public static final String TAG = "PaiFriendGoddessAdapter";
}
