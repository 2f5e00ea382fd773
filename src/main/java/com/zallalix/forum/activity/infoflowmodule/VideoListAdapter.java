/*
 * Binds each paid video of the grid into a cell. Each cell gets its cover through ImageLoader with
 * a grey placeholder and error colour, plus the view count, time_out text, title and hot tag.
 * Clicking a cell opens the detail screen by id. Spacing for the two-column grid comes from the
 * item's index in the outer adapter's videoEntity list, so that list has to match the data shown
 * here.
 */
package com.zallalix.forum.activity.infoflowmodule;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.video.PayContentVideoDetailActivity;
import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;
import com.cyrofen.qfui.recycleview.adapter.BaseViewHolder;
import com.miterix.utilslibrary.DensityUtils;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<ContentPayVideoInfo, BaseViewHolder> {
    /**
     * Used only to reach videoEntity.getItems for the index lookup.
     */
    InfoFlowPayVideoAdapter outerAdapter;

    public VideoListAdapter(InfoFlowPayVideoAdapter outerAdapter, int layoutResId, List<ContentPayVideoInfo> data) {
        super(layoutResId, data);
        this.outerAdapter = outerAdapter;
    }

    @Override
    public void convert(BaseViewHolder helper, final ContentPayVideoInfo info) {
        ImageLoader.INSTANCE.loadUrlWith(helper.getView(R.id.video_cover), info.getAttach().getOrigin_url(), ImageOptions.Companion.centerCropBuilder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
        helper.setText(R.id.tv_look_number, info.getView_num() + "");
        helper.setText(R.id.tv_time, info.getTime_out());
        helper.setText(R.id.tv_title, info.getTitle());
        //详情
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext comes from BaseQuickAdapter, and only the id is passed, with no
                // progress or callback.
                PayContentVideoDetailActivity.naveToActivity(mContext, info.getId() + "");
            }
        });
        //hot icon
        View infoHotIcon = helper.getView(R.id.iv_tag);
        // Only tag_type 1 shows the hot icon; any other value hides it.
        if (info.getTag_type() == 1) {
            infoHotIcon.setVisibility(View.VISIBLE);
        } else {
            infoHotIcon.setVisibility(View.GONE);
        }
        //间距
        View itemView = helper.itemView;
        // Children of a RecyclerView carry RecyclerView.LayoutParams; GridLayoutManager's params
        // extend that class, so the cast holds.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        List<ContentPayVideoInfo> infolist = outerAdapter.videoEntity.getItems();
        // indexOf matches by equals, so equal items get the first match's index. An item not in
        // the list gives -1, and -1 % 2 is -1 in Java, so it takes the left-column branch.
        int index = infolist.indexOf(info);
        // 右列加左间距，左列加右间距
        if (index % 2 == 1) {
            // Index 1, 3, 5 sit in the right column and get a 4dp left margin; index 0, 2, 4 get a
            // 4dp right margin.
            layoutParams.leftMargin = DensityUtils.dp2px(mContext, 4);
        } else {
            layoutParams.rightMargin = DensityUtils.dp2px(mContext, 4);
        }

        // Setting the params again is what makes the view request a new layout with the changed
        // margins.
        itemView.setLayoutParams(layoutParams);
    }
}
