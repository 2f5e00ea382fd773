/*
 * Feeds a RecyclerView of recommended users with three row kinds: an optional banner header built
 * from the first item's top ads, one card per user, and a trailing footer that shows the loading
 * state. addData appends users and refreshes the whole list; setFooterState changes only the
 * footer row. Taps are sent out as Messages to the fragment's handler (say-hello and retry) or as
 * tab-change events on the app bus ("view all"), while a card tap opens the user's home page
 * directly. The banner is rebuilt in place when an ad is closed, using the adList and
 * currentAdIndex fields that are shared by every header holder. Banner auto-play follows the
 * header's attachment to the window, and dragging the banner turns off the swipe-refresh layout
 * until the finger lifts.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendAdEntity;
import com.zallalix.forum.entity.pai.PaiFriendRecommendEntity;
import com.zallalix.forum.fragment.pai.PaiFriendRecommendFragment;
import com.zallalix.forum.wedgit.CyclePaiViewPager;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.event.pai.PaiFriendTabChangeEvent;
import com.cyrofen.base.wedgit.CircleIndicator;
import com.miterix.dbhelper.model.UserDataEntity;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import app.config2.AppConstants;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class PaiFriendRecommendAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<PaiFriendRecommendEntity.PaiFriendRecommendData> items;
    /**
     * Handler that receives say-hello and retry requests as Messages.
     */
    private final PaiFriendRecommendFragment.FragmentHandler listener;
    /**
     * Disabled while the banner is dragged so a sideways swipe does not start a pull-to-refresh.
     */
    private final SwipeRefreshLayout refreshLayout;
    private final LayoutInflater inflater;
    /**
     * Working copy of the banner ads, refilled and shrunk each time an ad is closed.
     */
    private final List<PaiFriendRecommendAdEntity.DataBean> adList = new ArrayList<>();
    /**
     * Footer mode read by bindFooter; 1103 is the progress-bar mode, so a new adapter starts
     * showing the spinner.
     */
    private int footerState = 1103;
    /**
     * Last page selected in any banner pager, written by the header's page listener and read when
     * an ad is closed.
     */
    private int currentAdIndex;

    public PaiFriendRecommendAdapter(Context context, PaiFriendRecommendFragment.FragmentHandler listener, SwipeRefreshLayout swipeRefreshLayout) {
        this.context = context;
        items = new ArrayList<>();
        this.listener = listener;
        this.refreshLayout = swipeRefreshLayout;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A null or empty page is ignored; otherwise it is appended and every row is rebound.
     */
    public void addData(List<PaiFriendRecommendEntity.PaiFriendRecommendData> data) {
        if (null == data || data.size() == 0) return;
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void clear(){
        items.clear();
    }

    @Override
    public int getItemCount() {
        // With no users there is also no footer; otherwise one extra row is the footer, so 3 users
        // give 4 rows (0 to 2 users, 3 footer).
        if (null == items || items.size() == 0) return 0;
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 becomes the banner header when the first user carries top ads, and that row then
        // binds only those ads instead of the first user's card.
        if (position == 0) {
            if (items.get(0).getTopAds() != null && items.get(0).getTopAds().size() > 0)
                return 2;
            else return 1;
        } else if (position < getItemCount() - 1)
            return 1;
        else
            return 3;
    }

    /**
     * Shows or hides the banner for the given ads and, when there are any, installs a fresh pager
     * adapter wired to a close handler that rebinds this same holder.
     */
    private void bindAdBanner(List<PaiFriendRecommendAdEntity.DataBean> ads, AdHeaderViewHolder holder) {
        // An empty list hides the whole banner container, which is also how closing the last ad
        // removes the banner.
        if (ads.size() == 0) {
            holder.adContainer.setVisibility(View.GONE);
        } else {
            holder.adContainer.setVisibility(View.VISIBLE);
            PaiFriendAdPagerAdapter mAdapter = new PaiFriendAdPagerAdapter(context, new BaseView.CloseAdListener() {
                @Override
                public void closeAd(View view) {
                    // The list is copied before adList is cleared because, after a close, ads is
                    // adList itself and clearing it first would empty the copy source too.
                    List<PaiFriendRecommendAdEntity.DataBean> remaining = new ArrayList<>(ads);
                    adList.clear();
                    adList.addAll(remaining);
                    // Removes the ad of the page shown. The looping pager shows ad i on page i + 1,
                    // so its page 2 removes ad 1. A plain pager (the type the pager had when this
                    // bind set its adapter) shows ad i on page i, and setting its adapter put it
                    // back on page 0 without reporting it, so its own current page is read.
                    adList.remove(holder.adViewPager.getAdapter() instanceof CyclePaiViewPager.LoopPagerAdapter
                            ? currentAdIndex - 1 : holder.adViewPager.getCurrentItem());
                    // Rebinds with the shortened list; for example two ads on the looping pager at
                    // page 2 leave one ad, so the pager turns plain and the indicator is hidden.
                    bindAdBanner(adList, holder);
                }
            });
            mAdapter.setData(ads);
            holder.adViewPager.setAdapter(mAdapter);
            // Tells the pager how many real ads there are, separate from the adapter's own count.
            holder.adViewPager.setItemCount(ads.size());
            holder.indicator.setViewPager(holder.adViewPager);
            // Only more than one ad gets the looping type and a visible indicator tied to it; a
            // single ad uses type 0 with the indicator hidden.
            if (ads.size() > 1) {
                holder.adViewPager.setPagerType(1);
                holder.indicator.setVisibility(View.VISIBLE);
                holder.indicator.setLoopingViewPager(holder.adViewPager);
            } else {
                holder.adViewPager.setPagerType(0);
                holder.indicator.setVisibility(View.GONE);
            }

            holder.adViewPager.startAutoPlay();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdHeaderViewHolder) {
            AdHeaderViewHolder adHeaderHolder = (AdHeaderViewHolder) holder;
            // The header's ads always come from the first user, matching the check in
            // getItemViewType.
            bindAdBanner(items.get(0).getTopAds(), adHeaderHolder);
        } else if (holder instanceof RecommendViewHolder) {
            RecommendViewHolder recommendHolder = (RecommendViewHolder) holder;
            // Card rows index items by adapter position directly, since the header row, when
            // present, takes the first user's position.
            PaiFriendRecommendEntity.PaiFriendRecommendData data = items.get(position);
            ImageOptions.Builder options = ImageOptions.Companion.newBuilder();
            options.placeholderId = R.color.color_f2f2f2;
            options.placeholderDrawable = null;
            options.errorId = R.mipmap.icon_pai_friend_failure;
            options.errorDrawable = null;
            ImageLoader.INSTANCE
                    .loadUrlWith(
                            recommendHolder.avatarImage,
                            "" + data.getAvatar(),
                            options.build());
            // hot_tag 1 and 2 pick different label texts and backgrounds; any other value hides
            // the label.
            if (data.getHot_tag() == 1) {
                recommendHolder.rankText.setVisibility(View.VISIBLE);
                recommendHolder.rankText.setText("超人气");
                recommendHolder.rankText.setBackgroundResource(R.mipmap.text_pai_rank);
            } else if (data.getHot_tag() == 2) {
                recommendHolder.rankText.setVisibility(View.VISIBLE);
                recommendHolder.rankText.setText("人气");
                recommendHolder.rankText.setBackgroundResource(R.mipmap.text_pai_rank1);
            } else {
                recommendHolder.rankText.setVisibility(View.GONE);
            }
            if (data.getAvatar_type() == 2) {
                recommendHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                recommendHolder.playIcon.setVisibility(View.GONE);
            }
            if (data.getHave_audio() == 1) {
                recommendHolder.voiceImage.setVisibility(View.VISIBLE);
            } else {
                recommendHolder.voiceImage.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.getHeight())) {
                recommendHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                recommendHolder.divider.setVisibility(View.VISIBLE);
            }
            recommendHolder.nameText.setText(data.getUser_name());
            recommendHolder.locationText.setText(data.getDistance());
            // An age of exactly "0岁" hides both the age and its divider; any other age shows both
            // with the text.
            if ("0岁".equals(data.getAge())) {
                recommendHolder.ageText.setVisibility(View.GONE);
                recommendHolder.divider.setVisibility(View.GONE);
            } else {
                recommendHolder.ageText.setVisibility(View.VISIBLE);
                recommendHolder.divider.setVisibility(View.VISIBLE);
                recommendHolder.ageText.setText(data.getAge());
            }
            recommendHolder.heightText.setText(data.getHeight());
            recommendHolder.likeNumText.setText(data.getLike_times_total());
            recommendHolder.helloImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Greeting yourself only shows a toast; for others a Message with what 0, arg1
                    // set to the user id and obj set to the card data goes to the fragment
                    // handler.
                    if (UserManager.getInstance().getUid() == data.getUser_id()) {
                        Toast.makeText(context, "不能向自己打招呼哦", Toast.LENGTH_SHORT).show();
                    } else {
                        Message message = new Message();
                        message.arg1 = data.getUser_id();
                        message.what = 0;
                        message.obj = data;
                        listener.sendMessage(message);
                    }
                }
            });
            recommendHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the user's home page with the id passed as a string; any exception
                    // from starting the activity is ignored.
                    try {
                        Intent intent = new Intent(context,
                                PersonHomeActivity.class);
                        intent.putExtra("uid", String.valueOf(data.getUser_id()));
                        intent.putExtra("enter_type", "enter_jiayou");
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            bindFooter(holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 2:
                View adHeaderView = inflater.inflate(R.layout.item_pai_friend_head, parent, false);
                holder = new AdHeaderViewHolder(adHeaderView);
                break;
            case 1:
                View recommendView = inflater.inflate(R.layout.item_pai_friend_recommend, parent, false);
                holder = new RecommendViewHolder(recommendView);
                break;
            case 3:
                View footView = inflater.inflate(R.layout.item_footer, parent, false);
                holder = new FooterViewHolder(footView);
                break;
        }
        return holder;
    }

    /**
     * Stores the new mode and rebinds only the last row, which is the footer whenever any users
     * are present.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts banner auto-play when the header comes back on screen, pairing with the stop in
        // onViewDetachedFromWindow.
        if (holder instanceof AdHeaderViewHolder) {
            ((AdHeaderViewHolder) holder).adViewPager.startAutoPlay();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof AdHeaderViewHolder) {
            ((AdHeaderViewHolder) holder).adViewPager.stopAutoPlay();
        }
    }

    /**
     * Shows exactly one of the footer's four views per mode; a mode outside 1103 to 1106 leaves
     * them as they were.
     */
    private void bindFooter(RecyclerView.ViewHolder holder) {
        FooterViewHolder footViewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case 1103:
                footViewHolder.progressBar.setVisibility(View.VISIBLE);
                footViewHolder.loadMoreText.setVisibility(View.GONE);
                footViewHolder.noMoreText.setVisibility(View.GONE);
                footViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1104:
                footViewHolder.progressBar.setVisibility(View.GONE);
                footViewHolder.loadMoreText.setVisibility(View.VISIBLE);
                footViewHolder.noMoreText.setVisibility(View.GONE);
                footViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1105:
                footViewHolder.loadMoreText.setVisibility(View.GONE);
                footViewHolder.progressBar.setVisibility(View.GONE);
                footViewHolder.noMoreText.setVisibility(View.VISIBLE);
                footViewHolder.noMoreText.setText("查看全部");
                // The "view all" tap posts a tab-change event: 2 when the signed-in user's gender
                // is 2, otherwise 1, and also 1 when nobody is signed in.
                footViewHolder.noMoreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UserDataEntity auth = UserManager.getInstance().getUserDataEntity();
                        if (auth != null) {
                            if (auth.getGender() == 2) {
                                MyApplication.getBus().post(new PaiFriendTabChangeEvent(2));
                            } else {
                                MyApplication.getBus().post(new PaiFriendTabChangeEvent(1));
                            }
                        } else {
                            MyApplication.getBus().post(new PaiFriendTabChangeEvent(1));
                        }
                    }
                });
                footViewHolder.retryText.setVisibility(View.GONE);
                break;
            case 1106:
                footViewHolder.loadMoreText.setVisibility(View.GONE);
                footViewHolder.progressBar.setVisibility(View.GONE);
                footViewHolder.noMoreText.setVisibility(View.GONE);
                footViewHolder.retryText.setVisibility(View.VISIBLE);
                footViewHolder.retryText.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Retry sends 1103, the same value as the spinner mode, to the fragment
                        // handler.
                        listener.sendEmptyMessage(1103);
                    }
                });
                break;
        }
    }


    /**
     * Holds the banner views; its listeners write to the adapter's refreshLayout and
     * currentAdIndex, so it is an inner class.
     */
    public class AdHeaderViewHolder extends RecyclerView.ViewHolder {
        public CyclePaiViewPager adViewPager;
        public RelativeLayout adContainer;
        public CircleIndicator indicator;

        public AdHeaderViewHolder(@NonNull View view) {
            super(view);
            adContainer = view.findViewById(R.id.rl_ad);
            adViewPager = view.findViewById(R.id.cycleViewpager);
            indicator = view.findViewById(R.id.indicator_default);
            // banner height follows the screen width at a fixed aspect ratio
            adContainer.getLayoutParams().height = (int) (AppConstants.screenWidth / 3.3023);
            adViewPager.getLayoutParams().height = (int) (AppConstants.screenWidth / 3.3023);
            adViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // A drag turns refresh off only if it is still on; lifting or cancelling the
                    // touch turns it back on.
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_MOVE:
                            if (refreshLayout.isEnabled()) {
                                refreshLayout.setEnabled(false);
                            }
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            refreshLayout.setEnabled(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            refreshLayout.setEnabled(true);
                            break;
                    }
                    // Returning false leaves the event to the pager, so swiping pages still works.
                    return false;
                }
            });
            adViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Stores the raw pager page number, which the close handler maps back to an
                    // index in adList.
                    currentAdIndex = i;
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Caches the card's child views so binding does not look them up again.
     */
    public class RecommendViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView avatarImage, voiceImage, helloImage, playIcon;
        public TextView nameText, rankText, ageText, locationText, heightText, likeNumText;
        public View divider;

        public RecommendViewHolder(View view) {
            super(view);
            rootView = view;
            avatarImage = view.findViewById(R.id.iv_image);
            helloImage = view.findViewById(R.id.smv_hi);
            voiceImage = view.findViewById(R.id.iv_voice);
            rankText = view.findViewById(R.id.tv_rank);
            likeNumText = view.findViewById(R.id.tv_pai_like_num);
            nameText = view.findViewById(R.id.tv_name);
            locationText = view.findViewById(R.id.tv_location);
            ageText = view.findViewById(R.id.tv_age);
            heightText = view.findViewById(R.id.tv_height);
            divider = view.findViewById(R.id.line);
            playIcon = view.findViewById(R.id.imv_play);
        }
    }

    /**
     * Caches the footer views that bindFooter toggles between.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView retryText;
        public LinearLayout footerLayout;

        public FooterViewHolder(View footView) {
            super(footView);
            progressBar = (ProgressBar) footView.findViewById(R.id.pro_footer);
            noMoreText = (TextView) footView.findViewById(R.id.tv_footer_nomore);
            retryText = (TextView) footView.findViewById(R.id.tv_footer_again);
            loadMoreText = (TextView) footView.findViewById(R.id.tv_footer_loadmore);
            footerLayout = (LinearLayout) footView.findViewById(R.id.ll_footer);
        }
    }
}
