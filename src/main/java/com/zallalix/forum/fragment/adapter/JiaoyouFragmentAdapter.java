/*
 * Shows user cards from feed items in a RecyclerView, with one footer row always placed after the
 * last card. setData replaces the list and addData appends to it, and both drop feed items that
 * cannot be converted. setFooterState stores the footer state and sends a payload so that only the
 * footer views are refreshed. Tapping a card opens DatingHomeActivity. Tapping the hi button asks
 * for login when needed, otherwise saves that card's avatar, name and vip flag in fields that the
 * sendHi callback later reads when it builds the greeting dialog.
 */
package com.zallalix.forum.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.activity.DatingHomeActivity;
import com.zallalix.forum.entity.home.DatingHomeHeaderEntity;
import com.zallalix.forum.entity.pai.PaiHiEntity;
import com.zallalix.forum.util.DatingHiUtil;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.wedgit.dialog.PaiGreetDialog;
import com.quadalio.module_delegate_adapter.BaseQfDelegateAdapter;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.miterix.utilslibrary.ClickUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import user.UserManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    public Context context;
    /**
     * Card view type. Every position before the last gets this type.
     */
    public static final int TYPE_ITEM = 1;
    /**
     * Footer view type. It is given only to the last position, which is always the extra row
     * counted by getItemCount.
     */
    public static final int TYPE_FOOTER = 2;

    /**
     * Feed items that cannot be converted are left out, so entries are never null; the bind code
     * reads fields from them without a null check.
     */
    public List<DatingHomeHeaderEntity> dataList = new ArrayList<>();

    /**
     * Footer state: 1103 loading, 1104 load more, 1105 no more data, 1106 try again, 1107 hidden
     */
    public int footerState = 1107;
    /**
     * Called when the footer's try-again text is tapped, from both the full bind and the payload
     * bind. Nothing happens while it is null.
     */
    public TryAgainListener listener;
    /**
     * These hold the values of the card whose hi button was tapped most recently. sendHi's
     * callback reads them, so they must be set before sendHi is called.
     */
    public String avatarUrl, username;
    public boolean vip;

    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the converted feed items and announces only the new range. For example, with 10
     * cards and a feed of 5 where 1 fails to convert, 4 rows are inserted at positions 10 to 13
     * and the footer moves from position 10 to 14.
     */
    public void addData(ModuleDataEntity.DataEntity entity) {
        int insertStart = dataList.size();
        for (ModuleItemEntity feed : entity.getFeed()) {
            DatingHomeHeaderEntity datingHomeHeaderEntity = BaseQfDelegateAdapter.getInfoFlowEntity(feed.getData(), DatingHomeHeaderEntity.class);
            if (datingHomeHeaderEntity != null) {
                dataList.add(datingHomeHeaderEntity);
            }
        }
        notifyItemRangeInserted(insertStart, dataList.size() - insertStart);
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer row, so an empty list still shows the footer alone at position 0.
        return dataList != null ? dataList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setListener(TryAgainListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_ITEM gets a footer holder, which matches the two types that
        // getItemViewType returns.
        if (viewType == TYPE_ITEM) {
            return new ItemHolder(LayoutInflater.from(context).inflate(com.zallalix.forum.R.layout.item_jiaoyoucon, parent, false));
        } else {
            return new FooterHolder2(LayoutInflater.from(context).inflate(com.zallalix.forum.R.layout.item_footer, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. A non-empty list comes from setFooterState,
        // which passes TYPE_FOOTER, so only the first payload is read and unboxed to an int.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int payload = (int) payloads.get(0);
            if (payload == TYPE_FOOTER) {
                // Only the footer's visibility state and its try-again listener are refreshed. The
                // card views are not rebound.
                if (holder instanceof FooterHolder2) {
                    ((FooterHolder2) holder).setState(footerState);
                    ((FooterHolder2) holder).tryAgainText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Repeated fast taps are dropped, so a single press triggers at most
                            // one retry.
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            if (listener != null) {
                                listener.OnTryAgain();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // position is always a valid index here, because the footer position, which equals
            // dataList.size(), never reaches this branch.
            final DatingHomeHeaderEntity item = dataList.get(position);
            ImageLoader.INSTANCE.loadUrlWith(itemHolder.avatarView, item.getAvatar(), ImageOptions.roundCornerDp(8)
                    .placeholder(com.zallalix.forum.R.drawable.bg_corner_8_dddddd)
                    .error(com.zallalix.forum.R.drawable.bg_corner_8_dddddd)
                    .centerCrop()
                    .build());

            itemHolder.nameText.setText(item.getUsername());
            // Builds the info line from age, height and job, joined with "·" and skipping empty
            // parts. For example, age "25", height "" and job "Teacher" give "25·Teacher". Each of
            // the three values must be non-null because isEmpty is called on it.
            StringBuilder stringBuilder = new StringBuilder();
            boolean addSpsh = false;
            stringBuilder.append(item.getAge());
            if (!item.getAge().isEmpty()) {
                addSpsh = true;
            }
            if (!item.getHeight().isEmpty()) {
                if (addSpsh) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(item.getHeight());
                addSpsh = true;
            }
            if (!item.getJob().isEmpty()) {
                if (addSpsh) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(item.getJob());
            }
            itemHolder.infoText.setText(stringBuilder);
            // Every branch sets both badge views, because holders are recycled and would otherwise
            // keep a previous card's badge. A vip card shows the member badge and the vip icon.
            // Otherwise hot_tag 1 or 2 picks one of two badge images, any other value hides the
            // badge, and the vip icon is hidden.
            if (item.is_vip().intValue() == 1) {
                itemHolder.vipBadge.setVisibility(View.VISIBLE);
                itemHolder.vipBadge.setImageResource(com.zallalix.forum.R.mipmap.ic_pay_memb);
                itemHolder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag().intValue() == 1) {
                    itemHolder.vipBadge.setVisibility(View.VISIBLE);
                    itemHolder.vipBadge.setImageResource(com.zallalix.forum.R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag().intValue() == 2) {
                    itemHolder.vipBadge.setVisibility(View.VISIBLE);
                    itemHolder.vipBadge.setImageResource(com.zallalix.forum.R.mipmap.ic_pop_gril);
                } else {
                    itemHolder.vipBadge.setVisibility(View.GONE);
                }
                itemHolder.vipIcon.setVisibility(View.GONE);
            }
            // Like the badges, the online indicator is set in both directions so that a recycled
            // holder does not keep the previous card's state.
            if (item.is_online().intValue() == 1) {
                itemHolder.onlineLayout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.onlineLayout.setVisibility(View.GONE);
            }

            // A signed-out user is sent to login and no greeting is requested. A signed-in user
            // gets the greeting flow for this card.
            itemHolder.hiButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (!UserManager.getInstance().isLogin()) {
                        NavigationUtils.openLogin();
                    } else {
                        // The card's avatar, name and vip flag are saved before sendHi starts,
                        // because the asynchronous callback reads them from the adapter fields and
                        // not from the item.
                        int targetId = Integer.valueOf(item.getUser_id());
                        avatarUrl = item.getAvatar();
                        username = item.getUsername();
                        vip = item.is_vip().intValue() == 1;
                        sendHi(targetId);
                    }
                }
            });
            // Opens the profile screen. The user id is passed as a String extra under "user_id"
            // because of the "" + concatenation.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", "" + item.getUser_id());
                    context.startActivity(intent);

                }
            });


        } else if (getItemViewType(position) == TYPE_FOOTER) {
            ((FooterHolder2) holder).setState(footerState);
            ((FooterHolder2) holder).tryAgainText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.OnTryAgain();
                    }
                }
            });
        }
    }


    /**
     * Replaces the whole list and refreshes every row, including the footer. Use it for a first
     * load or a refresh, and use addData for the next pages.
     */
    public void setData(ModuleDataEntity.DataEntity entity) {
        dataList.clear();
        for (ModuleItemEntity feed : entity.getFeed()) {
            DatingHomeHeaderEntity datingHomeHeaderEntity = BaseQfDelegateAdapter.getInfoFlowEntity(feed.getData(), DatingHomeHeaderEntity.class);
            if (datingHomeHeaderEntity != null) {
                dataList.add(datingHomeHeaderEntity);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Passing TYPE_FOOTER as the payload sends the rebind to the partial path in the
     * three-argument onBindViewHolder. The card rows are not touched, and getItemCount() - 1 is
     * always the footer position.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);

    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Implemented by the owner to start loading the next page again after a failed load.
     */
    public interface TryAgainListener {
        void OnTryAgain();
    }

    /**
     * Looks up the card's views once, when the holder is created, through BaseView.getView.
     */
    public class ItemHolder extends BaseView {
        public ImageView avatarView;
        public ImageView vipBadge;
        public ImageView vipIcon, hiButton;
        public TextView infoText, nameText;
        public LinearLayout onlineLayout;

        public ItemHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) getView(com.zallalix.forum.R.id.iv_item_jiaoyou);
            vipBadge = (ImageView) getView(com.zallalix.forum.R.id.iv_payvip_item_jiaoyou);
            onlineLayout = (LinearLayout) getView(com.zallalix.forum.R.id.ll_line_item_jiaoyou);
            hiButton = (ImageView) getView(com.zallalix.forum.R.id.iv_hi_item_jiaoyou);
            nameText = (TextView) getView(com.zallalix.forum.R.id.tv_name_item_jiaoyou);
            vipIcon = (ImageView) getView(com.zallalix.forum.R.id.iv_vip_item_jiaoyou);
            infoText = (TextView) getView(com.zallalix.forum.R.id.tv_info_item_jiaoyou);

        }
    }

    /**
     * Holds the four footer views that setState switches between.
     */
    public class FooterHolder2 extends BaseView {
        public TextView noMoreText, loadMoreText, tryAgainText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;

        public FooterHolder2(View inflate) {
            super(inflate);
            noMoreText = (TextView) getView(com.zallalix.forum.R.id.tv_footer_nomore);
            tryAgainText = (TextView) getView(com.zallalix.forum.R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(com.zallalix.forum.R.id.pro_footer);
            footerLayout = (LinearLayout) getView(com.zallalix.forum.R.id.ll_footer);
            loadMoreText = (TextView) getView(com.zallalix.forum.R.id.tv_footer_loadmore);
        }

        /**
         * Each known state shows at most one of the progress bar, load-more text, no-more text and
         * try-again text, and 1107 hides all of them. An unknown value leaves the views as they
         * were.
         */
        public void setState(int state) {
            switch (state) {
                case 1103:
                    progressBar.setVisibility(View.VISIBLE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                case 1105:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1107:
                    progressBar.setVisibility(View.GONE);
                    tryAgainText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * Asks DatingHiUtil for the greeting options for targetId. The callback receives the response
     * and a code. On code 0 with a non-empty list, it opens PaiGreetDialog with the card values
     * saved by the hi click. On code 0 with no list, it shows the response text as a toast. Any
     * other code shows nothing here.
     */
    public final void sendHi(final int targetId) {
        DatingHiUtil.INSTANCE.loadPaiHi(targetId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> listBaseEntity, Integer integer) {
                if (integer == 0) {

                    if (listBaseEntity.getData() != null && listBaseEntity.getData().size() > 0) {
                        PaiGreetDialog dialog = new PaiGreetDialog(context, "TopJiaoYouFragment");
                        dialog.showGreetDialog(targetId, listBaseEntity.getData(), avatarUrl, username, vip);
                    } else {
                        // The "" + turns a null text into the string "null" instead of failing
                        // inside Toast.
                        Toast.makeText(context, "" + listBaseEntity.getText(), Toast.LENGTH_SHORT).show();

                    }
                }
                // The callback is a Kotlin Function2 returning Unit, and from Java the result is
                // ignored, so null is returned.
                return null;
            }
        });

    }
}
