/*
 * Builds a long share poster from a topic's module data. init inflates a layout into this view,
 * and bind then fills it. bind sets up a header list driven by ForumPlateHeadDelegateAdapter and,
 * when show_style is 1, a two-column staggered list of short videos. Selected head items, an
 * optional tabs item, and the first few feed entries go into the header list or the video list,
 * depending on that style. bind also fills the app name, a QR code for the share link, the
 * launcher icon and the title. bind must follow construction, because it uses the views and the
 * context that init stores.
 */
package com.zallalix.forum.wedgit.specialtopic;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.zallalix.forum.fragment.adapter.column.ColumnVideoAdapter;
import com.zallalix.forum.wedgit.floatrecyclerview.ChildRecyclerView;
import com.zallalix.forum.wedgit.postview.QrCodeHelper;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowTopicTab;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.cyrofen.base.module.base.ModuleDivider;
import com.miterix.utilslibrary.DensityUtils;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicCropView extends LinearLayout {
    public RecyclerView recyclerView;
    public ForumPlateHeadDelegateAdapter headAdapter;
    public ChildRecyclerView waterfallRecyclerView;
    public ColumnVideoAdapter videoAdapter;
    public TextView titleView;
    public Context context;


    public SpecialTopicCropView(Context context) {
        super(context);
        init(context);
    }

    public SpecialTopicCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpecialTopicCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts by round-tripping through JSON text: a JSONObject is serialised and parsed into
     * class t. Only a ClassCastException, raised when o is not a JSONObject, is turned into null.
     */
    public final <T> T convertTo(final Object o, final Class t) {
        try {
            JSONObject jsonObject = (JSONObject) o;
            return (T) JSON.parseObject(jsonObject.toJSONString(), t);
        } catch (ClassCastException e) {
            return null;//即使转化失败 也不抛异常（失败返回null）
        }
    }

    /**
     * 初始化布局文件
     */
    public final void init(Context context) {
        // Kept so that bind and SpacingDecoration, which have no context parameter, can build
        // adapters and convert dp values.
        this.context = context;
        // With this as root, the layout is attached as this LinearLayout's children, and view is
        // this same view.
        View view = inflate(context, R.layout.layout_special_topic_crop, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        waterfallRecyclerView = view.findViewById(R.id.pubu_rv);
        titleView = view.findViewById(R.id.tv_title);
    }

    /**
     * 组合列表
     */
    public void bind(ModuleDataEntity.DataEntity dataEntity, String shareLink) {
        List<ModuleItemEntity> forumPlateHeadList = new ArrayList<>();

        //头部列表
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // Reuses the RecyclerView's own pool for the delegate adapters.
        headAdapter = new ForumPlateHeadDelegateAdapter(context, recyclerView.getRecycledViewPool(), virtualLayoutManager,0);
        // The divider is built from the delegate adapter's sub-adapter list, so it is created
        // after headAdapter.
        recyclerView.addItemDecoration(new ModuleDivider(context, headAdapter.getAdapters()));
        if (recyclerView.getItemAnimator() != null) {
            // A change duration of 0 makes item changes apply at once, with no cross-fade.
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        recyclerView.setAdapter(headAdapter);
        //瀑布流列表
        if (dataEntity.getExt().getShow_style() == 1) {
            waterfallRecyclerView.setVisibility(View.VISIBLE);
            videoAdapter = new ColumnVideoAdapter(context);
            videoAdapter.setShowVideoTime(true);
            StaggeredGridLayoutManager layoutManager
                    = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            waterfallRecyclerView.setLayoutManager(layoutManager);
            waterfallRecyclerView.addItemDecoration(new SpacingDecoration());
            waterfallRecyclerView.setItemAnimator(new DefaultItemAnimator());
            waterfallRecyclerView.setAdapter(videoAdapter);
        } else {
            waterfallRecyclerView.setVisibility(View.GONE);
        }
        //head
        for (ModuleItemEntity head : dataEntity.getHead()) {
            if (head.getType() == 2103) {
                forumPlateHeadList.add(head);
            }
            if (head.getType() == 2113) {
                forumPlateHeadList.add(head);
            }
            if (head.getType() == 2114) {
                forumPlateHeadList.add(head);
            }
        }
        // A non-empty tab list adds one synthetic item of type 999888777 after the head items. Its
        // data is the tab list serialised and parsed back into a JSON tree, not the
        // InfoFlowTopicTab object itself.
        if (dataEntity.getExt().getTabs().size() > 0) {
            ModuleItemEntity data = new ModuleItemEntity();
            data.setLine(0);
            data.setType(999888777);
            InfoFlowTopicTab tab = new InfoFlowTopicTab();
            tab.tabs = dataEntity.getExt().getTabs();
            data.setData(JSON.parse(JSON.toJSONString(tab)));
            forumPlateHeadList.add(data);
        }

        //信息流数据
        if (dataEntity.getExt().getShow_style() == 1) {
            headAdapter.setData(forumPlateHeadList);
            List<ShortVideoEntity> list = new ArrayList<>();
            // Example: 5 feed items → subList(0, 2) keeps 2. With 1 item, the loop below takes
            // that single one. Both branches take min(size, 2) items.
            if (dataEntity.getFeed().size() > 2) {
                List<ModuleItemEntity> module_list = dataEntity.getFeed().subList(0, 2);
                for (ModuleItemEntity moduleItemEntity : module_list) {
                    ShortVideoEntity information = convertTo(moduleItemEntity.getData(), ShortVideoEntity.class);
                    if (!videoAdapter.getVideoList().contains(information)) {
                        list.add(information);
                    }
                }
            } else {
                for (int x = 0; x < dataEntity.getFeed().size(); x++) {
                    List<ModuleItemEntity> module_list = dataEntity.getFeed();
                    ModuleItemEntity moduleItemEntity = module_list.get(x);
                    ShortVideoEntity information = convertTo(moduleItemEntity.getData(), ShortVideoEntity.class);
                    if (!videoAdapter.getVideoList().contains(information)) {
                        list.add(information);
                    }
                }
            }
            videoAdapter.setData(list);
        } else {
            // Otherwise, at most three feed items follow the head items: 5 feed items add 3, and 2
            // feed items add both.
            if (dataEntity.getFeed().size() > 3) {
                forumPlateHeadList.addAll(dataEntity.getFeed().subList(0, 3));
            } else {
                forumPlateHeadList.addAll(dataEntity.getFeed());
            }
            headAdapter.setData(forumPlateHeadList);
        }


        ((TextView) findViewById(R.id.tv_app_name)).setText(context.getResources().getString(R.string.app_name) + "APP");
        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_poster_qr);
        // The QR image encodes shareLink, the link the dialog passes in.
        QrCodeHelper.Companion.showQrCode(context, shareLink, ivQrCode);
        ImageLoader.INSTANCE.loadResource((ImageView) findViewById(R.id.iv_left), R.mipmap.ic_launcher);
        // The topic name replaces the layout's title text only when the share title is non-empty.
        // Otherwise tv_title keeps its layout value.
        if (dataEntity.getExt() != null && dataEntity.getExt().getName() != null) {
            if (!TextUtils.isEmpty(dataEntity.getExt().getShare().getTitle())) {
                titleView.setText(dataEntity.getExt().getName());
            }
        }


    }

    /**
     * Spacing for the video grid. Every item gets 4 dp on each side and 7 dp below. Positions 1
     * and 2 also get 7 dp on top, and position 0 gets no side insets. Being an inner class, it
     * reads the outer view's context.
     */
    public class SpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            if (position == 1 || position == 2) {
                outRect.top = DensityUtils.dp2px(context, 7f);
            }
            outRect.left = DensityUtils.dp2px(context, 4f);
            outRect.right = DensityUtils.dp2px(context, 4f);
            outRect.bottom = DensityUtils.dp2px(context, 7f);
            if (position == 0) {
                outRect.left = DensityUtils.dp2px(context, 0f);
                outRect.right = DensityUtils.dp2px(context, 0f);
            }

        }
    }
}
