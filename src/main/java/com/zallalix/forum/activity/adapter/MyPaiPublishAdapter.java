/*
 * Shows a user's own published feeds in a RecyclerView, followed by one footer row that reports
 * the loading state. The owner fills the list with addFeeds, addFeed or insertFeed and sets the
 * footer with updateFooter or setFooterState; each of these refreshes the view. For each feed,
 * onBindViewHolder chooses a layout (images or text only, reposted or not, repost deleted or not)
 * and a date header that is left blank when the previous feed is on the same day. Position 0 gets
 * a "today" layout whose photo grid opens the publish screen while the adapter is editable. Delete
 * events from the application bus remove matching feeds, and unregisterBus must be called to end
 * that subscription.
 */
package com.zallalix.forum.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.AutoSquaredUpFour;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.event.pai.PaiDeleteEvent;
import com.cyrofen.base.entity.my.NewMyPublishOrReplyEntity;
import com.cyrofen.base.entity.my.PaiImageEntity;
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.wedgit.TextEllipsizeLayout;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import router.Router;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.date.DateUtils;
import user.UserManager;

public class MyPaiPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: every position before the last is a feed, and the last position is always the
     * footer.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    /**
     * Footer states passed to updateFooter or setFooterState; any other value, including the
     * initial -1, hides the footer.
     */
    public static final int FOOTER_STATE_LOADING = 1;
    public static final int FOOTER_STATE_EMPTY = 2;
    public static final int FOOTER_STATE_RETRY = 3;
    public static final int FOOTER_STATE_END = 4;
    public Context context;
    public Activity activity;
    public List<NewMyPublishOrReplyEntity.FeedEntity> feeds;
    /**
     * Starts at -1, so the footer is hidden until a state is set.
     */
    public int footerState = -1;
    public LayoutInflater inflater;
    /**
     * When true, the first row acts as a "publish new" entry; setEditable changes it and rebinds
     * every row.
     */
    public boolean editable = true;
    /**
     * Receives message 1 when the footer's retry text is tapped, so the owner can request the next
     * page.
     */
    public Handler handler;
    /**
     * Chooses whether the empty footer replaces its text with the "nothing published yet" hint.
     */
    public boolean showEmptyHint;

    public MyPaiPublishAdapter(Context context, Activity activity, Handler handler) {
        this.context = context;
        this.activity = activity;
        this.handler = handler;
        // Subscribes this adapter to PaiDeleteEvent through onEvent; it stays subscribed until
        // unregisterBus is called.
        MyApplication.getBus().register(this);
        feeds = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so even an empty list has one row and position
        // feeds.size() is never a feed.
        return feeds.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position maps to the footer. For example, with 3 feeds the count is 4 and
        // position 3 is the footer.
        return (position + 1 == this.getItemCount()) ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    public void addFeeds(List<NewMyPublishOrReplyEntity.FeedEntity> feedEntities) {
        // Appends a whole page and rebinds everything, because the footer and the same-day headers
        // of nearby rows can change too.
        feeds.addAll(feedEntities);
        notifyDataSetChanged();

    }

    public void addFeed(NewMyPublishOrReplyEntity.FeedEntity feedEntity) {
        feeds.add(feedEntity);
        // The inserted position is looked up with indexOf after the append, which relies on equals
        // of the feed entity.
        notifyItemInserted(feeds.indexOf(feedEntity));

    }

    public void insertFeed(NewMyPublishOrReplyEntity.FeedEntity feedEntity, int index) {
        // The index must be between 0 and feeds.size(), or List.add throws
        // IndexOutOfBoundsException.
        feeds.add(index, feedEntity);
        notifyItemInserted(index);
    }

    public void clearFeeds() {
        feeds.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps only feeds created before the given time and returns how many are left. When hasHead
     * is true, the first feed is kept whatever its time.
     */
    public int filterFeedsBefore(boolean hasHead, long time) {
        List<NewMyPublishOrReplyEntity.FeedEntity> newFeeds = new ArrayList<>();
        for (int i = 0; i < feeds.size(); i++) {
            NewMyPublishOrReplyEntity.FeedEntity feedEntity = feeds.get(i);
            // With hasHead set, index 0 skips the time check and is kept. This protects a pinned
            // first row.
            if (hasHead && i == 0) {
                newFeeds.add(feedEntity);
            } else {
                // created_at must be a plain number string, or parseLong throws
                // NumberFormatException and the list is left as it was. Example: times 100, 200
                // and 300 with time 250 keep 100 and 200, so the method returns 2.
                long dateLine = Long.parseLong(feedEntity.getData().getCreated_at());
                if (dateLine < time) {
                    newFeeds.add(feedEntity);
                }
            }
        }
        // The filtered copy replaces the contents of the same list object, so other references to
        // feeds see the change.
        feeds.clear();
        feeds.addAll(newFeeds);
        notifyDataSetChanged();

        return feeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not a feed holder is treated as the footer in the else branch below.
        if (holder instanceof PaiPublishViewHoler) {
            PaiPublishViewHoler holer = (PaiPublishViewHoler) holder;
            final NewMyPublishOrReplyEntity.FeedEntity feed = feeds.get(position);
            holer.dayText.getPaint().setFakeBoldText(true);
            // The dateline is in seconds. Appending "000" to the string multiplies it by 1000 to
            // give milliseconds, so "86400" becomes 86400000. The month line below does the same
            // with * 1000.
            Long time = Long.valueOf(feed.getData().getDateline() + "000");
            holer.dayText.setText(DateUtils.getMonthDay(time) + "");
            Long time1 = Long.valueOf(feed.getData().getDateline()) * 1000;
            holer.monthText.setText(DateUtils.getMonth(time1) + "");

            // Both layout params objects are changed in place. Their margins are set again on
            // every bind because recycled holders keep whatever the previous feed left.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holer.rightLayout.getLayoutParams();
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holer.rightOnlyTextLayout.getLayoutParams();


            // Negative margins of 10dp on each side pull the image block outward. The
            // repost-with-attachments branch later sets them back to 0.
            int padding = -DensityUtils.dp2px(context, 10);
            layoutParams.setMargins(padding, padding, padding, padding);
            layoutParams1.leftMargin = -DensityUtils.dp2px(context, 16);


            // A feed with images shows the photo grid. A feed without images shows the text-only
            // block, which opens the feed's direct link when tapped.
            if (feed.getData().getImages().size() > 0) {
                holer.rightLayout.setVisibility(View.VISIBLE);
                holer.rightOnlyTextLayout.setVisibility(View.GONE);
                holer.photoGrid.setDatas(feed.getData().getImages());
            } else {
                holer.rightLayout.setVisibility(View.GONE);
                holer.rightOnlyTextLayout.setVisibility(View.VISIBLE);
                holer.contentTextOnly.setText(DigitsUtils.parseContent(context, holer.contentTextOnly, feed.getData().getContent(), feed.getData().getContent(), false, feed.getData().getTags(), 0, 0, false));
                // Clears any touch listener on the text view before it is shown again.
                holer.contentTextOnly.setOnTouchListener(null);


                holer.rightOnlyTextLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.openLinkWithLogin(context, feed.getData().getDirect(),
                                false);
                    }
                });

            }
            // contentText is always filled with the feed's own content. The repost branch may
            // overwrite it with the reposted content.
            holer.contentText.setText(DigitsUtils.parseContent(context, holer.contentText, feed.getData().getContent(), feed.getData().getContent(), false, feed.getData().getTags(), 0, 0, false));
            holer.contentText.setOnTouchListener(null);


            // Rows after the first show the video icon only when the video has a non-empty URL and
            // a positive width; otherwise they show the image-count text. The whole row opens the
            // feed link.
            if (position != 0) {
                if (feed.getData().getVideo() != null && !StringUtils.isEmpty(feed.getData().getVideo().getUrl()) && feed.getData().getVideo().getWidth() > 0) {
                    holer.videoImage.setVisibility(View.VISIBLE);
                    holer.photoNumText.setVisibility(View.GONE);

                } else {
                    holer.videoImage.setVisibility(View.GONE);
                    holer.photoNumText.setVisibility(View.VISIBLE);
                }

                holer.dayText.setVisibility(View.VISIBLE);
                holer.monthText.setVisibility(View.VISIBLE);
                holer.todayText.setVisibility(View.GONE);
                holer.photoNumText.setText(feed.getData().getImgstr());
                holer.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UrlRouter.openLinkWithLogin(context, feed.getData().getDirect(), false);
                    }
                });
                // Clears listeners that a recycled holder may still have from position 0, so that
                // only the row click applies here.
                holer.photoGrid.setOnClickListener(null);
                holer.photoGrid.setClickable(false);
                holer.rightLayout.setOnClickListener(null);
                holer.rightLayout.setClickable(false);


            }


            // The first row shows the "today" label instead of day and month, and hides the image
            // count. Its row click is removed so that taps go to the photo grid.
            if (position == 0) {
                holer.itemView.setOnClickListener(null);
                holer.dayText.setVisibility(View.GONE);
                holer.monthText.setVisibility(View.GONE);
                holer.todayText.setVisibility(View.VISIBLE);

                // When not editable, the first row goes back to the normal date header and opens
                // the feed link from the image area.
                if (!editable) {
                    holer.dayText.setVisibility(View.VISIBLE);
                    holer.monthText.setVisibility(View.VISIBLE);
                    holer.todayText.setVisibility(View.GONE);
                    holer.rightLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            UrlRouter.openLinkWithLogin(context, feed.getData().getDirect(), false);
                        }
                    });

                }


                holer.photoNumText.setVisibility(View.GONE);
                // The first row always uses the short 5dp divider.
                holer.divider.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 5)));


                // The grid's action is chosen at click time from editable, so a later setEditable
                // takes effect even before a rebind.
                holer.photoGrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editable) {
                            NavigationUtils.openPublish(activity, null);

                        } else {
                            UrlRouter.openLinkWithLogin(context, feed.getData().getDirect(), false);
                        }
                    }
                });


            } else {
                // Compares this feed's day with the previous feed's day. On the same day, the date
                // text is blanked and a 5dp divider is used; a new day gets a 30dp divider.
                // Position 0 never reaches this, so position - 1 is always a valid index.
                if (DateUtils.isSameDay(Long.valueOf(feed.getData().getDateline()) * 1000, Long.valueOf(feeds.get(position - 1).getData().getDateline()) * 1000)) { // 日期一致不显示
                    holer.divider.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 5)));
                    holer.dayText.setText("");
                    holer.monthText.setText("");

                } else {
                    holer.divider.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 30)));
                }
            }


            // A non-null retweet marks a repost. Its title area shows the user's own comment, and
            // the body area shows the reposted item.
            if (feed.getData().getRetweet() != null) {
                final PaiZhuanFaEntity retweet = feed.getData().getRetweet();
                holer.titleZhuanfaLayout.setVisibility(View.VISIBLE);

                // When the comment has images, the ellipsizing title is used. Its suffix is the
                // image count followed by ")", and expanding it opens a photo preview.
                if (feed.getData().getImages() != null && feed.getData().getImages().size() > 0) {  // 带图评论
                    holer.titleZhuanfaText.setVisibility(View.GONE);
                    holer.titleImgZhuanfa.setVisibility(View.VISIBLE);
                    HashMap<String, Object> paramMap = new HashMap<>();
                    paramMap.put("tags", feed.getData().getTags());
                    paramMap.put("user_id", UserManager.getInstance().getUid());
                    String authorPrefix =  DigitsUtils.formatContent(feed.getData().getContent());
                    String suffix = "" + feed.getData().getImages().size() + ")";
                    holer.titleImgZhuanfa.setContentText(authorPrefix, "", suffix, paramMap, true, new TextEllipsizeLayout.OnExpandStateChangeListener() {
                        @Override
                        public void onExpand() {
                            // Builds the preview list from every image URL of this feed and opens
                            // the preview at the first image.
                            List<PhotoPreviewEntity> previewEntities = new ArrayList<>();
                            for (int i = 0; i < feed.getData().getImages().size(); i++) {
                                PhotoPreviewEntity photoPreviewEntity = new PhotoPreviewEntity();
                                photoPreviewEntity.src = feed.getData().getImages().get(i).getUrl();
                                previewEntities.add(photoPreviewEntity);
                            }
                            Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.PhotoSeeAndSaveChatActivity));
                            intent.putExtra("photo_list", (Serializable) previewEntities);
                            intent.putExtra("position", 0);
                            intent.putExtra("hide_num", false);
                            context.startActivity(intent);
                        }

                        @Override
                        public void onCollapse() {

                        }
                    });
                } else { // 不带图评论
                    holer.titleZhuanfaText.setVisibility(View.VISIBLE);
                    holer.titleImgZhuanfa.setVisibility(View.GONE);
                    holer.titleZhuanfaText.setText(DigitsUtils.parseRichContent(context, false, holer.titleZhuanfaText, feed.getData().getContent(), feed.getData().getContent(), feed.getData().getTags(), 0, 0, 0, false,0));
                }


                // Prefix put before the reposted content. When the author has a username, it is
                // the user id, then "]", then the username. Otherwise it stays empty and only the
                // content is shown.
                String foum = "";


                if (!TextUtils.isEmpty(retweet.getUser().getUsername()))
                    foum += retweet.getUser().getUser_id() + "]" + retweet.getUser().getUsername() + "";

                // Status 1 means the reposted item is still available. Any other status takes the
                // deleted layout further below.
                if (retweet.getStatus() == 1) { // 帖子、动态、圈子

                    holer.deleteRoot.setVisibility(View.GONE);
                    // Reposted items with attachments show their thumbnails in the grid, with
                    // margins reset to 0 and the attachment count as the number text.
                    if (retweet.getAttaches() != null && retweet.getAttaches().size() > 0) {  // 帖子、 动态
                        holer.rightLayout.setVisibility(View.VISIBLE);
                        holer.rightOnlyTextLayout.setVisibility(View.GONE);

                        layoutParams.setMargins(0, 0, 0, 0);
                        holer.rightLayout.setBackgroundColor(Color.parseColor(""));

                        // Turns each attachment into a grid image entry, passing width and height
                        // as strings.
                        List<PaiImageEntity> datas = new ArrayList<>();
                        for (AttachesEntity attachesEntity : retweet.getAttaches()) {
                            PaiImageEntity paiImageEntity = new PaiImageEntity();
                            paiImageEntity.setUrl(attachesEntity.getThumb_url());

                            paiImageEntity.setH(attachesEntity.getHeight() + "");
                            paiImageEntity.setW(attachesEntity.getWidth() + "");
                            datas.add(paiImageEntity);
                        }

                        holer.photoGrid.setDatas(datas);
                        holer.photoNumText.setText(datas.size() + "");
                        // Only the first attachment's type is checked. Type 2 shows the video icon
                        // instead of the count.
                        if (retweet.getAttaches().get(0).getType() == 2) {
                            holer.videoImage.setVisibility(View.VISIBLE);
                            holer.photoNumText.setVisibility(View.GONE);
                        } else {
                            holer.videoImage.setVisibility(View.GONE);
                            holer.photoNumText.setVisibility(View.VISIBLE);
                        }
                        holer.contentText.setText(DigitsUtils.parseRichContent(context, false, holer.contentText, foum + retweet.getContent(), foum + retweet.getContent(), feed.getData().getTags(), 0, 0, 0, false,0));
                    } else { // 圈子
                        holer.rightLayout.setVisibility(View.GONE);
                        holer.rightOnlyTextLayout.setVisibility(View.VISIBLE);
                        holer.rightOnlyTextLayout.setBackgroundColor(Color.parseColor(""));
                        layoutParams1.leftMargin = DensityUtils.dp2px(context, -6);
                        holer.contentTextOnly.setText(DigitsUtils.parseRichContent(context, false, holer.contentTextOnly, foum + retweet.getContent(), foum + retweet.getContent(), feed.getData().getTags(), 0, 0, 0, false,0));
                    }

                } else { // 删除帖子样式
                    holer.deleteRoot.setVisibility(View.VISIBLE);
                    holer.reweetDeleteLayout.setVisibility(View.VISIBLE);
                    holer.rightLayout.setVisibility(View.GONE);
                    holer.rightOnlyTextLayout.setVisibility(View.GONE);
                    holer.circleReweetDeleteLayout.setVisibility(View.VISIBLE);
                    holer.tieReweetDeleteLayout.setVisibility(View.GONE);
                    holer.reweetDeletedText.setVisibility(View.VISIBLE);
                    holer.reweetDeletedText.setText(DigitsUtils.parseRichContent(context, false, holer.reweetDeletedText, foum + retweet.getTitle(),
                            foum + retweet.getTitle(), feed.getData().getTags(), 0, 0, 0, false,0));
                    holer.circleReweetDeleteText.setText(DigitsUtils.parseRichContent(context, false, holer.circleReweetDeleteText, retweet.getContent(), retweet.getContent(), feed.getData().getTags(), 0, 0, 0, false,0));
                }
            } else { // 非转发

                // Non-repost rows hide the repost title and set both content blocks back to white.
                holer.titleZhuanfaLayout.setVisibility(View.GONE);
                holer.rightOnlyTextLayout.setBackgroundColor(Color.WHITE);
                holer.rightLayout.setBackgroundColor(Color.WHITE);
            }


        } else {
            FooterViewHolder footerView = (FooterViewHolder) holder;
            // The footer is made visible first. The switch then shows exactly one of progress,
            // empty text, retry text or load-more text, or hides the footer for an unknown state.
            footerView.rootView.setVisibility(View.VISIBLE);
            switch (footerState) {
                case FOOTER_STATE_LOADING://进度
                    footerView.progressBar.setVisibility(View.VISIBLE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    footerView.loadMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_EMPTY:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.VISIBLE);
                    // The hint text is set only when showEmptyHint is true. Otherwise noMoreText
                    // keeps whatever text it already has.
                    if (showEmptyHint) {
                        footerView.noMoreText.setText("还没有发布内容...            ");
                    }
                    footerView.loadMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_RETRY:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.VISIBLE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    footerView.loadMoreText.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_END:
                    footerView.progressBar.setVisibility(View.GONE);
                    footerView.againText.setVisibility(View.GONE);
                    footerView.noMoreText.setVisibility(View.GONE);
                    footerView.loadMoreText.setVisibility(View.VISIBLE);
                    break;
                default:
                    footerView.rootView.setVisibility(View.GONE);
                    break;
            }
            ((FooterViewHolder) holder).againText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handler.sendEmptyMessage(1);      // 开始请求
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is inflated with no parent and given MATCH_PARENT width by hand, so it spans
        // the list width.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = inflater.inflate(R.layout.item_my_pai_publish_detail, parent, false);
            return new PaiPublishViewHoler(itemView);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View itemView = inflater.inflate(R.layout.item_footer, null, false);
            itemView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(itemView);
        }
        // Reached only for a view type other than the two that getItemViewType returns.
        return null;
    }

    @SuppressWarnings("unused")
    public void onEvent(PaiDeleteEvent event) {
        String deleteId = event.getId() + "";

        for (int j = 0; j < feeds.size(); j++) {
            String id = feeds.get(j).getData().getId();
            if (deleteId.equals(id)) {
                feeds.remove(j);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The position must be a valid feed index. Only that row is told it was removed, so nearby
     * same-day headers keep their old binding until they are rebound.
     */
    public void removeFeed(int position) {
        feeds.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sets the footer state and the empty-hint flag together, then rebinds every row.
     */
    public void updateFooter(int type, boolean flag) {
        footerState = type;
        showEmptyHint = flag;
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Ends the bus subscription made in the constructor. After this call, delete events no longer
     * reach onEvent.
     */
    public void unregisterBus() {
        MyApplication.getBus().unregister(this);
    }

    /**
     * Like updateFooter, but it keeps the current showEmptyHint.
     */
    public void setFooterState(int state) {
        this.footerState = state;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one feed row, looked up once when the holder is created. Each bind sets
     * their visibility, text and listeners again.
     */
    public class PaiPublishViewHoler extends RecyclerView.ViewHolder {
        public View rootView;
        public RelativeLayout deleteRoot;
        public LinearLayout reweetDeleteLayout;
        public TextView reweetDeletedText;
        public LinearLayout tieReweetDeleteLayout;
        public LinearLayout circleReweetDeleteLayout;
        public TextView tieReweetDeleteText;
        public TextView circleReweetDeleteText;
        public FrameLayout titleZhuanfaLayout;
        public TextEllipsizeLayout titleImgZhuanfa;
        public TextView titleZhuanfaText;
        public View divider;
        public TextView dayText;
        public TextView monthText;
        public RelativeLayout rightLayout;
        public AutoSquaredUpFour photoGrid;
        public TextView contentText;
        public TextView photoNumText;
        public TextView todayText;
        public RelativeLayout rightOnlyTextLayout;
        public TextView contentTextOnly;
        public ImageView videoImage;

        public PaiPublishViewHoler(View itemView) {
            super(itemView);
            rootView = itemView;
            deleteRoot = itemView.findViewById(R.id.ll_root_delete);
            reweetDeleteLayout = itemView.findViewById(R.id.root_reweet_delete);
            reweetDeletedText = itemView.findViewById(R.id.tv_reweet_deleted);
            tieReweetDeleteLayout = itemView.findViewById(R.id.ll_tie_reweet_delete);
            circleReweetDeleteLayout = itemView.findViewById(R.id.ll_circle_reweet_delete);
            tieReweetDeleteText = itemView.findViewById(R.id.tv_tie_reweet_delete);
            circleReweetDeleteText = itemView.findViewById(R.id.tv_circle_reweet_delete);

            titleZhuanfaLayout = itemView.findViewById(R.id.fl_title_zhuanfa);
            titleImgZhuanfa = itemView.findViewById(R.id.tv_title_img_zhuanfa);
            titleZhuanfaText = itemView.findViewById(R.id.tv_title_zhuanfa);

            divider = itemView.findViewById(R.id.divier);
            dayText = itemView.findViewById(R.id.day);
            monthText = itemView.findViewById(R.id.month);
            rightLayout = itemView.findViewById(R.id.ll_right);
            photoGrid = itemView.findViewById(R.id.squareupfour);
            contentText = itemView.findViewById(R.id.content);
            photoNumText = itemView.findViewById(R.id.photo_num);
            todayText = itemView.findViewById(R.id.tv_today);
            rightOnlyTextLayout = itemView.findViewById(R.id.ll_right_only_text);
            contentTextOnly = itemView.findViewById(R.id.tv_content);
            videoImage = itemView.findViewById(R.id.imv_video);
        }
    }

    /**
     * Holds the footer's progress bar and its three texts; onBindViewHolder shows one of them
     * according to footerState.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
            rootView = view;
            progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            loadMoreText = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            noMoreText = (TextView) view.findViewById(R.id.tv_footer_nomore);
            againText = (TextView) view.findViewById(R.id.tv_footer_again);
        }

        public View rootView;
        public ProgressBar progressBar;
        public TextView loadMoreText;
        public TextView noMoreText;
        public TextView againText;
    }
}
