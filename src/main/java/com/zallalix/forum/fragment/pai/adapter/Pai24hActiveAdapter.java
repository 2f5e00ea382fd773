/*
 * Feeds a RecyclerView with user rows followed by one footer row whose look follows footerState.
 * Callers page data in through addData, clear and setFooterState. onCreateViewHolder and
 * onBindViewHolder pick ItemViewHolder or FooterViewHolder by position, and bindItem wires each
 * row's follow, chat and profile clicks. A follow click runs requestFollow, which uses the shared
 * progressDialog, calls UserService and, on ret 0, marks the item followed and rebinds that row.
 * The footer's retry click reports back only through the Handler given to the constructor.
 */
package com.zallalix.forum.fragment.pai.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.PersonHomeActivity;
import com.zallalix.forum.util.StaticUtil;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiActiveEntity;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.UserLevelLayout;

import app.dialog.ProgressDialogFactory;
import callback.ApiCallback;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import retrofit2.Call;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every position is TYPE_ITEM except the last, which is always TYPE_FOOTER.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Footer states read by bindFooter; each known state shows exactly one of the footer's four
     * status views.
     */
    public static final int STATE_LOADING = 5;
    public static final int STATE_LOAD_MORE = 6;
    public static final int STATE_NO_MORE = 7;
    public static final int STATE_ERROR = 8;
    /**
     * Starts as STATE_LOADING, so the footer shows the progress bar before the first page arrives;
     * setFooterState changes it and also rebinds the footer.
     */
    public int footerState = STATE_LOADING;

    public List<PaiActiveEntity> items; // 数据源

    /**
     * Created once in the constructor and reused by every follow request; requestFollow dismisses
     * it when the call finishes.
     */
    public ProgressDialog progressDialog;
    public Context context;
    /**
     * Receives the empty message 1204 when the footer's retry text is tapped in STATE_ERROR.
     */
    public Handler handler;
    public Random random;

    public Pai24hActiveAdapter(Context context, Handler handler) {
        this.context = context;
        random = new Random();
        this.handler = handler;
        items = new ArrayList<>();
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(context.getString(com.zallalix.forum.R.string.pai_user_following));
    }


    @Override
    public int getItemViewType(int position) {
        // The footer sits after the last item: with 3 items getItemCount is 4, so position 3 is
        // the footer and 0 to 2 are items; with no items, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row, present even when items is empty.
        return items.size() + 1;
    }

    /**
     * position must index into items; notifyItemChanged rebinds the row so the button switches
     * between follow and chat to match isFollowed.
     */
    public void setFollowState(int position, int isFollowed) {
        items.get(position).setIs_followed(isFollowed);
        notifyItemChanged(position);
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the position, so any holder that is not an
        // ItemViewHolder is bound as the footer.
        if (holder instanceof ItemViewHolder) {
            bindItem(holder, position);
        } else {
            bindFooter(holder);
        }
    }

    private void bindFooter(RecyclerView.ViewHolder holder) {
        // 判断状态值
        FooterViewHolder footerHolder = (FooterViewHolder) holder;
        // A state outside the four constants matches no case and leaves the footer views as they
        // were.
        switch (footerState) {
            case STATE_LOADING: // 正在加载
                footerHolder.proFooter.setVisibility(View.VISIBLE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE: // 加载更多
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE: // 没有更多
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                footerHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                footerHolder.proFooter.setVisibility(View.GONE);
                footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                footerHolder.tvFooterNomore.setVisibility(View.GONE);
                footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only in this state; the adapter itself does not
                // change footerState on the click, that is left to whoever handles the message.
                footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position) {

        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        PaiActiveEntity item = items.get(position);
        TextView name = itemViewHolder.name;
        final TextView number = itemViewHolder.number;
        LinearLayout listItemContainer = itemViewHolder.listItemContainer;
        LayerIconsAvatar customAvatar = itemViewHolder.customAvatar;
        final ImageView rank = itemViewHolder.rank;
        UserLevelLayout userLevelLayout = itemViewHolder.userLevelLayout;
        final ImageView follow = itemViewHolder.follow;
        LinearLayout pic_container = itemViewHolder.pic_container;
        ImageView listPic01 = itemViewHolder.listPic01;
        ImageView listPic02 = itemViewHolder.listPic02;
        ImageView listPic03 = itemViewHolder.listPic03;
        ImageView listPic04 = itemViewHolder.listPic04;

        name.setText(item.getUser_name());
        customAvatar.setAvatar(item.getUser_icon(),item.getUser_badges());
        // Only the first row hides its divider, so no line appears above the top entry.
        if (position == 0) {
            itemViewHolder.divider.setVisibility(View.GONE);
        } else {
            itemViewHolder.divider.setVisibility(View.VISIBLE);
        }
        // Positions 0 to 2 get the first three rank images; later rows use INVISIBLE, so the rank
        // slot still takes its space and the rows stay aligned.
        switch (position) {
            case 0:
                rank.setImageResource(com.zallalix.forum.R.mipmap.icon_subscribe_rank1);
                rank.setVisibility(View.VISIBLE);
                break;
            case 1:
                rank.setImageResource(com.zallalix.forum.R.mipmap.icon_subscribe_rank2);
                rank.setVisibility(View.VISIBLE);
                break;
            case 2:
                rank.setImageResource(com.zallalix.forum.R.mipmap.icon_subscribe_rank3);
                rank.setVisibility(View.VISIBLE);
                break;
            default:
                rank.setVisibility(View.INVISIBLE);
                break;
        }
        userLevelLayout.setTags(item.getTags());
        // is_followed 0 shows the follow button; any other value shows the chat button instead.
        // Both clicks send a logged-out user to LoginActivity.
        if (item.getIs_followed() == 0) { // 引导关注
            follow.setVisibility(View.VISIBLE);
            follow.setImageResource(com.zallalix.forum.R.drawable.selector_bg_follow);
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (UserManager.getInstance().isLogin()) {
                        // position and item are captured at bind time; after a successful follow
                        // the row is rebound, so a fresh listener replaces this one.
                        requestFollow(position, item);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        } else { // 可以直接发私信
            follow.setVisibility(View.VISIBLE);
            follow.setImageResource(com.zallalix.forum.R.drawable.selector_btn_chat);
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        // The extras are built by string concatenation, so a null name or icon is
                        // sent as the text "null".
                        intent.putExtra("uid", "" + item.getUser_id());
                        intent.putExtra("nickname", "" + item.getUser_name());
                        intent.putExtra("headimagename", "" + item.getUser_icon());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
        number.setText(item.getNum_str());
        // Shows one image slot per URL for up to four URLs. Unused slots go INVISIBLE to keep
        // their space, and an empty list hides the whole container with GONE. With 2 URLs, slots 1
        // and 2 load and show while slots 3 and 4 stay INVISIBLE.
        int picSize = item.getImg().size();
        switch (picSize) {
            case 0:
                listPic01.setVisibility(View.INVISIBLE);
                listPic02.setVisibility(View.INVISIBLE);
                listPic03.setVisibility(View.INVISIBLE);
                listPic04.setVisibility(View.INVISIBLE);
                pic_container.setVisibility(View.GONE);
                break;
            case 1:
                loadImage( item.getImg().get(0), listPic01);
                listPic01.setVisibility(View.VISIBLE);
                listPic02.setVisibility(View.INVISIBLE);
                listPic03.setVisibility(View.INVISIBLE);
                listPic04.setVisibility(View.INVISIBLE);
                pic_container.setVisibility(View.VISIBLE);
                break;
            case 2:
                loadImage( item.getImg().get(0), listPic01);
                listPic01.setVisibility(View.VISIBLE);
                loadImage( item.getImg().get(1), listPic02);
                listPic02.setVisibility(View.VISIBLE);
                listPic03.setVisibility(View.INVISIBLE);
                listPic04.setVisibility(View.INVISIBLE);
                pic_container.setVisibility(View.VISIBLE);
                break;
            case 3:
                loadImage( item.getImg().get(0), listPic01);
                listPic01.setVisibility(View.VISIBLE);
                loadImage( item.getImg().get(1), listPic02);
                listPic02.setVisibility(View.VISIBLE);
                loadImage( item.getImg().get(2), listPic03);
                listPic03.setVisibility(View.VISIBLE);
                listPic04.setVisibility(View.INVISIBLE);
                pic_container.setVisibility(View.VISIBLE);
                break;
            case 4:
                loadImage( item.getImg().get(0), listPic01);
                listPic01.setVisibility(View.VISIBLE);
                loadImage( item.getImg().get(1), listPic02);
                listPic02.setVisibility(View.VISIBLE);
                loadImage( item.getImg().get(2), listPic03);
                listPic03.setVisibility(View.VISIBLE);
                loadImage( item.getImg().get(3), listPic04);
                listPic04.setVisibility(View.VISIBLE);
                pic_container.setVisibility(View.VISIBLE);
                break;
        }

        // Tapping the row opens the user's home page, passing the row position and a flag marking
        // entry from this list.
        listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, PersonHomeActivity.class);
                intent.putExtra("uid", "" + item.getUser_id());
                intent.putExtra("active_position", position);
                intent.putExtra("enter_from_24_active", true);
                context.startActivity(intent);
            }
        });
        // Runs after the follow branch above, so it overrides the VISIBLE set there: the logged-in
        // user never sees a follow or chat button on their own row.
        if (UserManager.getInstance().isLogin() && UserManager.getInstance().getUid() == item.getUser_id()) {
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_ITEM gets the footer layout; attachToRoot is false because the
        // RecyclerView adds the view itself.
        if (viewType == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(com.zallalix.forum.R.layout.participate_list_item, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(com.zallalix.forum.R.layout.item_footer, parent, false));
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated
     * Pai24hActiveAdapter$ItemViewHolder_ViewBinding, which assigns them directly, so they cannot
     * be private.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.zallalix.forum.R.id.ca_avatar)
        LayerIconsAvatar customAvatar;
        @BindView(com.zallalix.forum.R.id.name_participate)
        TextView name;
        @BindView(com.zallalix.forum.R.id.level_view)
        UserLevelLayout userLevelLayout;
        @BindView(com.zallalix.forum.R.id.number_participate)
        TextView number;
        @BindView(com.zallalix.forum.R.id.rank_participate)
        ImageView rank;
        @BindView(com.zallalix.forum.R.id.follow_participate)
        ImageView follow;
        @BindView(com.zallalix.forum.R.id.participate_pic_container)
        LinearLayout pic_container;
        @BindView(com.zallalix.forum.R.id.participate_list_pic_01)
        ImageView listPic01;
        @BindView(com.zallalix.forum.R.id.participate_list_pic_02)
        ImageView listPic02;
        @BindView(com.zallalix.forum.R.id.participate_list_pic_03)
        ImageView listPic03;
        @BindView(com.zallalix.forum.R.id.participate_list_pic_04)
        ImageView listPic04;
        @BindView(com.zallalix.forum.R.id.participate_List_item_container)
        LinearLayout listItemContainer;
        @BindView(com.zallalix.forum.R.id.divider)
        View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.zallalix.forum.R.id.pro_footer)
        ProgressBar proFooter;
        @BindView(com.zallalix.forum.R.id.tv_footer_nomore)
        TextView tvFooterNomore;
        @BindView(com.zallalix.forum.R.id.tv_footer_again)
        TextView tvFooterAgain;
        @BindView(com.zallalix.forum.R.id.ll_footer)
        LinearLayout llFooter;
        @BindView(com.zallalix.forum.R.id.tv_footer_loadmore)
        TextView tvFooterLoadmore;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void requestFollow(int position, PaiActiveEntity item) {
        Call<BaseEntity<String>> call;
        // The shared progressDialog is handed over together with the service class, and the
        // returned UserService issues the call; the user id is sent as a string.
        UserService service = ProgressDialogHelper.showDialogAndRequest(progressDialog, UserService.class);
        call = service.followUser(item.getUser_id() + "", 1);
        call.enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                // Only ret 0 marks the item followed; rebinding the row then swaps the follow
                // button for the chat button.
                if (response.getRet() == 0) {

                    item.setIs_followed(1);
                    notifyItemChanged(position);
                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                    FollowHelper.onUserAction(context, 2);
                }

            }


            // A failure leaves the item unfollowed, so the follow button stays and can be tapped
            // again.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable e, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int code) {

            }
        });
    }

    private void loadImage( String url, ImageView imageView) {
        // random is a public field, so it is recreated here if it is null.
        if (random==null){
            random = new Random();
        }
        // nextInt(7) yields 0 to 6, so StaticUtil.placeholderDrawables needs at least seven
        // entries.
        Drawable drawable = StaticUtil.placeholderDrawables[random.nextInt(7)];
        ImageOptions.Builder builder = ImageOptions.Companion.newBuilder();
        builder.placeholderDrawable = drawable;
        builder.setRoundCorner(0);
        builder.centerCrop = true;
        // url + "" turns a null URL into the text "null" before loading.
        ImageLoader.INSTANCE.loadUrlWith(
                imageView,
                url + "",
                builder.build()
        );
    }

    public void addData(List<PaiActiveEntity> dataBeans) {
        // An empty page is taken as the end of the data: the footer switches to STATE_NO_MORE and
        // items is left untouched.
        if (dataBeans.size() > 0) {
            // 先获取个数
            final int size = items.size();
            // When the list was empty, the whole set is refreshed, which also rebinds the footer;
            // otherwise only the new rows are announced and the footer shifts down. A non-empty
            // page does not change footerState, so callers set it themselves.
            if (size == 0) {
                items.addAll(dataBeans);
                notifyDataSetChanged();
            } else {
                items.addAll(size, dataBeans); // 先添加到列表当中
                // Every added row is announced: for a page of 10 after 20 items, positions 20 to 29.
                notifyItemRangeInserted(size, dataBeans.size());
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    public void clear() {
        // After clearing, the footer is the only row, at position 0.
        items.clear();
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // getItemCount() - 1 is always the footer's position: with 20 items that is 20.
        notifyItemChanged(getItemCount() - 1);
    }
}
