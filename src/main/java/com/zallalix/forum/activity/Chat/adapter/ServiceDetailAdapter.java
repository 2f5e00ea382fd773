/*
 * Feeds a RecyclerView with a service account's detail page: position 0 is a header bound from the
 * detail entity, the last position is a load-more footer, and every position in between shows
 * items[position - 1] as a text, image or mixed row chosen by the item's type. The host supplies
 * content through setData and addItems and the footer look through setFooterState. When the user
 * taps retry, the host gets message 1103 on its Handler. Header, menu and row taps all check login
 * first, then go through UrlRouter, the chat screen or the photo viewer. Follow and submenu taps
 * are handed to ServiceFollowClickListener and ServiceMenuClickListener, which read and write this
 * adapter's public fields (context, data, menuDialog, progressDialog). Nothing here calls the
 * notify methods, so callers must refresh the list after changing data.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveChatActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.SmileUtils;
import com.zallalix.forum.wedgit.BottomListDialog;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.chat.service.ServiceDetailEntity;
import com.cyrofen.base.entity.chat.service.ServiceItemEntity;
import com.cyrofen.base.entity.chat.service.ServiceMenuEntity;
import com.cyrofen.base.entity.photo.PhotoPreviewEntity;
import com.cyrofen.base.util.AvatarLoader;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ProgressDialogFactory;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import user.UserManager;

/**
 * 服务号详情的Adapter
 */

public class ServiceDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * View types returned by getItemViewType; TYPE_FOOTER is 10, well apart from the row types 1
     * to 3 that come from item entity types.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_MIXED = 3;

    public static final int TYPE_FOOTER = 10;
    /**
     * Starts as an empty entity so the header can bind before setData is called; cleanData resets
     * it the same way.
     */
    public ServiceDetailEntity.DataEntity data = new ServiceDetailEntity.DataEntity();
    public List<ServiceItemEntity>items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;
    /**
     * Footer state code read by bindFooterWithState; starts at 1104, the "load more" look.
     */
    public int footerState = 1104;
    /**
     * Compared with the sid query parameter in isServiceUri, so menu links back to this same
     * service page are not opened again; 0 when the two-argument constructor is used.
     */
    public int serviceId;
    /**
     * Created lazily by showProgress and then reused for every later progress message.
     */
    public ProgressDialog progressDialog;

    public ServiceDetailEntity.DataEntity getData() {
        return data;
    }

    public ServiceDetailAdapter(Context context,Handler handler) {
        // Uses sid 0, so isServiceUri only treats links with sid "0" as pointing to this page.
        this(context,handler,0);
    }
    public ServiceDetailAdapter(Context context,Handler handler,int sid) {
        this.context = context;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        serviceId = sid;
    }

    public void setFooterState(int state) {
        footerState = state;
    }
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type that is not top, footer, mixed or image gets the text layout.
        View view = null;
        if(viewType == TYPE_TOP) {
            view = inflater.inflate(R.layout.item_service_account_detail_top,parent,false);
        }else if(viewType == TYPE_FOOTER){
            view = inflater.inflate(R.layout.item_footer, parent, false);
        }  else if(viewType == TYPE_MIXED) {
            view = inflater.inflate(R.layout.item_service_detail_mixed,parent,false);
        } else if(viewType == TYPE_IMAGE) {
            view = inflater.inflate(R.layout.item_service_detail_image,parent,false);
        }else {
            //TEXT
            view = inflater.inflate(R.layout.item_service_detail_text,parent,false);
        }

        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if(type == TYPE_TOP) {
            bindTopHeader(holder,data);
        }else if(type == TYPE_FOOTER){
            bindFooterWithState(holder, footerState);
        }  else {
            // Rows are offset by one because position 0 is the header; for example, position 3
            // binds items.get(2).
            ServiceItemEntity item =  items.get(position - 1);
            if(type == TYPE_TEXT) {
                bindTextItem(holder,item);
            }else if(type == TYPE_IMAGE) {
                bindImageItem(holder,item);
            }else if(type == TYPE_MIXED) {
                bindMixedItem(holder,item);
            }
        }
    }


    @Override
    public int getItemCount() {
        //数据的数量+顶部头部+底部footer
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The header is checked before the footer, so with no items (count 2) position 0 is the
        // header and position 1 is the footer.
        if (position == 0){
            //顶部头部
            return TYPE_TOP;
        }else if (position == (getItemCount() - 1)){
            //最后一项，底部footer
            return TYPE_FOOTER;
        }else {
            ServiceItemEntity entity = items.get(position-1);
            // Entity type 1 maps to an image row and 2 to a mixed row; 0 or any other value falls
            // back to a text row.
            switch (entity.getType()) {
                case 1:
                    return TYPE_IMAGE;
                case 2:
                    return TYPE_MIXED;
                default:
                    return TYPE_TEXT;
            }
        }
    }

    /**
     * Only swaps the reference; the header shows the new entity after the next rebind.
     */
    public void setData(ServiceDetailEntity.DataEntity entity) {
        this.data = entity;
    }
    /**
     * Appends as given, with no de-duplication; the caller must notify the list so new rows
     * appear.
     */
    public void addItems(List<ServiceItemEntity>items) {
        this.items.addAll(items);
    }

    public final void bindFooterWithState(final BaseViewHolder holder,final int footerState) {
        bindFooter(holder,footerState,this.handler);
    }

    /**
     * 1103 加载中，1104 加载更多，1105 没有更多，1106 点击重试，1107 全部隐藏
     */
    public void bindFooter(BaseViewHolder holder, int state, final Handler handler) {
        // The views come from the R.layout.item_footer layout inflated for TYPE_FOOTER. Each known
        // state shows at most one of the four views, and 1107 hides all of them. An unknown state
        // changes nothing, so the footer keeps whatever it showed before.
        ProgressBar progress = (ProgressBar) holder.getView(R.id.pro_footer);
        TextView noMore = (TextView) holder.getView(R.id.tv_footer_nomore);
        TextView again = (TextView) holder.getView(R.id.tv_footer_again);
        TextView loadMore = (TextView) holder.getView(R.id.tv_footer_loadmore);
        ((LinearLayout) holder.getView(R.id.ll_footer)).setBackgroundColor(Color.WHITE);
        switch (state) {
            case 1103:
                progress.setVisibility(View.VISIBLE);
                loadMore.setVisibility(View.GONE);
                noMore.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                break;
            case 1104:
                progress.setVisibility(View.GONE);
                loadMore.setVisibility(View.VISIBLE);
                noMore.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                break;
            case 1105:
                loadMore.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                noMore.setVisibility(View.VISIBLE);
                again.setVisibility(View.GONE);
                break;
            case 1106:
                loadMore.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                noMore.setVisibility(View.GONE);
                again.setVisibility(View.VISIBLE);
                // Tapping retry sends 1103, the loading code, to the host handler so it can start
                // the load again; the listener stays on the view, but the view is hidden in every
                // other state.
                again.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107:
                loadMore.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                noMore.setVisibility(View.GONE);
                again.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public final void  bindImageItem(BaseViewHolder holder,final ServiceItemEntity item) {
        ImageView imv = (ImageView) holder.getView(R.id.image);
        TextView date = (TextView) holder.getView(R.id.tv_date);
        date.setText(item.getPushAt());
        // If either dimension is 0, the size falls back to a 50x50 square, which only fixes the
        // aspect ratio at 1:1.
        int width = item.getWidth();
        int height = item.getHeight();
        if(width ==0 || height==0) {
            width = 50;
            height = 50;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imv.getLayoutParams();
        // A wide image gets 200dp width and a scaled height, so 800x400 gets a height of half of
        // 200dp in pixels. A tall or square image gets 240dp height and a scaled width, so 300x600
        // gets a width of half of 240dp.
        if(width>height) {
            params.width = DensityUtils.dp2px(context,200.0f);
            params.height = (int) ((float)height /(float)width * params.width) ;
        }else {
            params.height = DensityUtils.dp2px(context,240.0f);
            params.width = (int) ((float)width /(float)height * params.height);
        }
        imv.setLayoutParams(params);
        // Appending "" makes a null cover into the string "null", so the loader gets a non-null
        // string and shows the failure drawable if the load fails.
        ImageLoader.INSTANCE.loadUrlWith(imv,item.getCover()+"", ImageOptions.Companion.centerCropBuilder()
                .error(R.drawable.default_failure_image)
                .placeholder(R.drawable.default_failure_image).build());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, a tap only opens the login flow (empty link, login required)
                // and records no click.
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openLinkWithLogin(context, "", true);
                } else {
                    // Records the click, then wraps the single cover in a one-element preview list
                    // and opens the viewer at index 0.
                    BuryPointManager.getInstance().toutiaoClick(item.getId(),item.getMessageId()+"");
                    List<String> imgs = new ArrayList<>();
                    imgs.add(item.getCover());
                    ArrayList<PhotoPreviewEntity> pics = new ArrayList<PhotoPreviewEntity>();
                    for (int i = 0; i < imgs.size(); i++) {
                        PhotoPreviewEntity photo = new PhotoPreviewEntity();
                        photo.src = imgs.get(i);
                        pics.add(photo);
                    }
                    if (pics.size() > 0) {
                        PhotoSeeAndSaveChatActivity.navToActivity(context, pics, 0, true);
                    }
                }
            }
        });

    }

    public final void bindMixedItem(BaseViewHolder holder,final ServiceItemEntity item) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        TextView date = (TextView) holder.getView(R.id.tv_date);
        ImageView img = (ImageView) holder.getView(R.id.iv_right);
        title.setText(item.getTitle());
        date.setText(item.getPushAt());
        // Same cover handling as the image row: centre-cropped, with the failure drawable as
        // placeholder and error image.
        ImageLoader.INSTANCE.loadUrlWith(img,item.getCover()+"", ImageOptions.Companion.centerCropBuilder()
                .error(R.drawable.default_failure_image)
                .placeholder(R.drawable.default_failure_image).build());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openLinkWithLogin(context, "", true);
                } else {
                    BuryPointManager.getInstance().toutiaoClick(item.getId(),item.getMessageId()+"");
                    // A logged-in tap records the click and opens the item's direct link without
                    // forcing login.
                    UrlRouter.openLinkWithLogin(context, item.getDirect(), false);
                }
            }
        });
    }
    public final void  bindTextItem(BaseViewHolder holder,final ServiceItemEntity item) {
        TextView content = (TextView) holder.getView(R.id.tv_content);
        TextView date = (TextView) holder.getView(R.id.tv_date);
        // SmileUtils turns the title into spannable text, and LinkMovementMethod makes any link
        // spans in it respond to taps.
        content.setText(SmileUtils.getSmiledText(context, item.getTitle(), content,R.color.color_15bfff), TextView.BufferType.SPANNABLE);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        date.setText(item.getPushAt());
        // A tap on the rest of the row opens the item's direct link, like the mixed row.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!UserManager.getInstance().isLogin()) {
                    UrlRouter.openLinkWithLogin(context,"",true);
                }else {
                    BuryPointManager.getInstance().toutiaoClick(item.getId(),item.getMessageId()+"");
                    UrlRouter.openLinkWithLogin(context,item.getDirect(),false);
                }
            }
        });
    }

    public final void bindTopHeader(BaseViewHolder holder, final ServiceDetailEntity.DataEntity entity) {
        //菜单
        bindMenus(holder,entity.getMenu());

        //头像
        ImageView avatar = (ImageView)holder.getView(R.id.iv_avatar);

        //名字
        TextView name = (TextView)holder.getView(R.id.tv_name);

        //简介
        TextView describe = (TextView)holder.getView(R.id.tv_desc);

        //进入公众号
        TextView enter = (TextView)holder.getView(R.id.tv_enter);

        //分割线,关注之前显示,关注之后隐藏
        final View divider = holder.getView(R.id.center_divider);

        //关注
        final TextView follow = (TextView)holder.getView(R.id.tv_follow);

        //头像
        if(!TextUtils.isEmpty(entity.getAvatar())) {
            AvatarLoader.loadAvatar(avatar,entity.getAvatar());
        }

        //名字
        name.setText(entity.getUsername());

        //简介
        if(TextUtils.isEmpty(entity.getDesc())) {
            describe.setVisibility(View.GONE);
        }else {
            describe.setVisibility(View.VISIBLE);
            describe.setText(entity.getDesc());
        }

        //是否关注,0未关注，1已经关注
        if(entity.getIsFollow() ==0) {
            divider.setVisibility(View.VISIBLE);
            follow.setVisibility(View.VISIBLE);
        }else {
            divider.setVisibility(View.GONE);
            follow.setVisibility(View.GONE);
        }

        //进入公众号
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance().isLogin()) {
                    UrlRouter.openLinkWithLogin(context, "", true);
                } else {
                    NavigationUtils.openChat(context,entity.getUid(),entity.getUsername(),entity.getAvatar());
                }
            }
        });

        //点击关注
        follow.setOnClickListener(new ServiceFollowClickListener(this,entity,divider,follow,holder));

        //推送和关注统计
        bindStats(holder,entity);
        //暂无消息
        RelativeLayout rl = holder.getView(R.id.rl_no_message);
        // The no-message placeholder shows only when the item list is empty.
        if (items != null && items.size() != 0) {
            rl.setVisibility(View.GONE);
        } else {
            rl.setVisibility(View.VISIBLE);
        }


    }

    /**
     * One dialog shared by every submenu button; ServiceMenuClickListener creates it on the first
     * tap and reuses it after that.
     */
    public BottomListDialog menuDialog;

    public final void bindMenus(BaseViewHolder holder, List<ServiceMenuEntity> menus) {
        // A null list leaves all three menu bars as they are, while an empty list hides all of
        // them.
        if (menus == null) {
            return;
        }
        LinearLayout threeList = holder.getView(R.id.ll_three_menu);
        LinearLayout twoList = holder.getView(R.id.ll_two_menu);
        LinearLayout oneList = holder.getView(R.id.ll_one_menu);

        // Only sizes 0 to 3 are handled. A list with four or more entries matches no branch, so
        // nothing is bound and the bars keep their current visibility.
        if (menus.size() == 0) {
            threeList.setVisibility(View.GONE);
            twoList.setVisibility(View.GONE);
            oneList.setVisibility(View.GONE);
        } else if (menus.size() == 1) {
            oneList.setVisibility(View.VISIBLE);
            twoList.setVisibility(View.GONE);
            threeList.setVisibility(View.GONE);
            ImageView oneIcon = holder.getView(R.id.imv_one_menu_icon);
            TextView text = holder.getView(R.id.tv_one_menu);
            bindMenuItem(oneList, oneIcon, text, menus.get(0));
        } else if (menus.size() == 2) {
            oneList.setVisibility(View.GONE);
            twoList.setVisibility(View.VISIBLE);
            threeList.setVisibility(View.GONE);

            LinearLayout oneItem = holder.getView(R.id.ll_two_menu_one);
            ImageView oneItemIcon = holder.getView(R.id.imv_two_menu_icon_one);
            TextView oneItemText = holder.getView(R.id.tv_two_menu_one);

            LinearLayout twoItem = holder.getView(R.id.ll_two_menu_two);
            ImageView twoItemIcon = holder.getView(R.id.imv_two_menu_icon_two);
            TextView twoItemText = holder.getView(R.id.tv_two_menu_two);

            bindMenuItem(oneItem, oneItemIcon, oneItemText, menus.get(0));
            bindMenuItem(twoItem, twoItemIcon, twoItemText, menus.get(1));
        } else if (menus.size() == 3) {
            oneList.setVisibility(View.GONE);
            twoList.setVisibility(View.GONE);
            threeList.setVisibility(View.VISIBLE);

            LinearLayout oneItem = holder.getView(R.id.ll_three_menu_one);
            ImageView oneItemIcon = holder.getView(R.id.imv_three_menu_icon_one);
            TextView oneItemText = holder.getView(R.id.tv_three_menu_one);

            LinearLayout twoItem = holder.getView(R.id.ll_three_menu_two);
            ImageView twoItemIcon = holder.getView(R.id.imv_three_menu_icon_two);
            TextView twoItemText = holder.getView(R.id.tv_three_menu_two);

            LinearLayout threeItem = holder.getView(R.id.ll_three_menu_three);
            ImageView threeItemIcon = holder.getView(R.id.imv_three_menu_icon_three);
            TextView threeItemText = holder.getView(R.id.tv_three_menu_three);

            bindMenuItem(oneItem, oneItemIcon, oneItemText, menus.get(0));
            bindMenuItem(twoItem, twoItemIcon, twoItemText, menus.get(1));
            bindMenuItem(threeItem, threeItemIcon, threeItemText, menus.get(2));
        }
    }

    public final void bindMenuItem(LinearLayout layout,ImageView icon,TextView text, final ServiceMenuEntity menu) {
        // A menu with no children hides its icon and opens its own link when tapped. The tap does
        // nothing when isServiceUri is true, that is, when the link is empty or points to this
        // same service page.
        if (menu.getChild() == null || menu.getChild().size() == 0) {
            icon.setVisibility(View.GONE);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserManager.getInstance().isLogin()) {
                        UrlRouter.openLinkWithLogin(context, "", true);
                    } else if (!isServiceUri(menu.getDirect())) {
                        UrlRouter.openLinkWithLogin(context, menu.getDirect(), false);
                    }
                }
            });
        } else {
            // A menu with children shows the icon and opens the shared bottom list of child names.
            icon.setVisibility(View.VISIBLE);
            layout.setOnClickListener(new ServiceMenuClickListener(this, menu));
        }
        text.setText(menu.getName());
    }

    /**
     * 推送和关注统计是否显示
     */
    public final void bindStats(BaseViewHolder holder, ServiceDetailEntity.DataEntity entity) {
        TextView dataRecords = holder.getView(R.id.tv_record);
        Space dataEmpty = holder.getView(R.id.space_info);
        //设置dataEmpty的高度来填充
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataEmpty.getLayoutParams();
        // The stats line shows only when followers >= 100 and pushCount > 0, with a 20dp spacer.
        // Otherwise the line is hidden and the spacer grows to 40dp. For example, 99 followers
        // hides the line even with pushes.
        if(entity.getFollowers() >=100 && entity.getPushCount() > 0) {
            params.height = DensityUtils.dp2px(context,20.0f);
            dataRecords.setVisibility(View.VISIBLE);
            dataRecords.setText(String.format("推送过%d条内容   %d个用户关注",entity.getPushCount(),entity.getFollowers()));
        } else {
            params.height = DensityUtils.dp2px(context,40.0f);
            dataRecords.setVisibility(View.GONE);
        }
        //在布局中占位置
        dataEmpty.setLayoutParams(params);
    }

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    /**
     * Replaces both fields with new empty objects rather than clearing them, so a list obtained
     * earlier from getItems keeps its old contents.
     */
    public void cleanData(){
        this.items = new ArrayList<>();
        this.data = new ServiceDetailEntity.DataEntity();
    }

    public final void dismissProgress() {
        // Does nothing if showProgress was never called.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showProgress(String message) {
        // The dialog is built once in spinner style; later calls only change its title to the new
        // message and show it again.
        if(progressDialog == null) {
            progressDialog = ProgressDialogFactory.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setTitle(message);
        progressDialog.show();
    }

    /**
     * 链接为空，或指向当前服务号详情时返回true
     */
    public final boolean isServiceUri(String direct) {
        // An empty link counts as pointing to this page, so callers skip navigation for it.
        if (StringUtils.isEmpty(direct)) {
            return true;
        }
        Uri url = Uri.parse(direct);
        // The link matches only when its host is "servicedetail" and its sid parameter equals
        // serviceId as a string; for example, serviceId 42 matches sid=42 on that host with any
        // scheme.
        return "servicedetail".equals(url.getHost()) && (serviceId + "").equals(url.getQueryParameter("sid"));
    }

}
