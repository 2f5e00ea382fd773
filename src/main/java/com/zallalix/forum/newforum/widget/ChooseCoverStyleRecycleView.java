/*
 * Vertical list of four cover styles for a post: no image, one image, three images and video. One
 * row is marked selected, and rows the attachments cannot support are drawn at half opacity and
 * ignore taps. dealWithData rebuilds the four entries from the attachment list and the current
 * style on each call; it creates the adapter the first time and swaps in the new data afterwards.
 * Tapping an enabled row moves the selection to it and reports that row's style number to the
 * listener.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.newforum.entity.CoverStyleEntity;
import com.cyrofen.base.BaseView;
import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.adapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChooseCoverStyleRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recycleview_choose_style;
    private BaseQuickAdapter chooseStyleAdapter;
    private ChooseStyleListener listener;

    /**
     * Used by the adapter's click handler; it reads whichever listener the latest dealWithData
     * call stored on the view passed in.
     */
    public static ChooseStyleListener getListener(ChooseCoverStyleRecycleView view) {
        return view.listener;
    }

    public ChooseCoverStyleRecycleView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        View view = View.inflate(mContext, R.layout.layout_choose_cover_style, this);
        recycleview_choose_style = view.findViewById(R.id.recycleview_choose_style);
    }

    public ChooseCoverStyleRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface ChooseStyleListener {
        void getChooseStyle(int position);
    }

    /**
     * coverIsStyle picks the selected row by style 0 to 3, and any other value leaves none
     * selected. For example, two attachments (one of type 2) with style 1 enable no-image,
     * one-image and video, dim three-image, and check one-image.
     */
    public void dealWithData(List<CommonAttachEntity> list, int coverIsStyle,ChooseStyleListener listener) {
        this.listener = listener;
        List<CoverStyleEntity> coverStyleEntityList = new ArrayList<>();
        CoverStyleEntity noImage = new CoverStyleEntity();
        noImage.name = "无图模式";
        noImage.isEnable = true;
        noImage.style = 0;
        noImage.isSelect = false;

        CoverStyleEntity oneImage = new CoverStyleEntity();
        oneImage.style = 1;

        oneImage.name = "单图模式";
        oneImage.isSelect = false;

        CoverStyleEntity threeImage = new CoverStyleEntity();
        threeImage.style = 2;
        threeImage.name = "三图模式";
        threeImage.isSelect = false;

        CoverStyleEntity video = new CoverStyleEntity();
        video.style = 3;
        video.name = "视频模式";
        video.isSelect = false;


        if (coverIsStyle == 0) {
            noImage.isSelect = true;
        }

        if (1 == coverIsStyle) {
            oneImage.isSelect = true;
        }

        if (2 == coverIsStyle) {
            threeImage.isSelect = true;
        }

        if (3 == coverIsStyle) {
            video.isSelect = true;
        }

        noImage.isEnable = true;
        // list must be non-null; one-image is enabled once there is at least one attachment,
        // three-image once there are three or more.
        if (list.size() > 0) {
            oneImage.isEnable = true;
        }
        if (list.size() >= 3) {
            threeImage.isEnable = true;
        }
        // Video is enabled if any attachment has type 2.
        for (CommonAttachEntity commonAttachEntity : list) {
            if (commonAttachEntity.getType() == 2) {
                video.isEnable = true;
            }
        }
        coverStyleEntityList.add(noImage);
        coverStyleEntityList.add(oneImage);
        coverStyleEntityList.add(threeImage);
        coverStyleEntityList.add(video);

        // The adapter is built only on the first call; later calls hand it the entries built here.
        if (recycleview_choose_style.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recycleview_choose_style.setLayoutManager(layoutManager);
            chooseStyleAdapter = new BaseQuickAdapter<CoverStyleEntity, BaseView>(R.layout.item_cover_style, coverStyleEntityList) {
                @Override
                public void convert(@NonNull BaseView helper, CoverStyleEntity item) {
                    // indexOf finds the row in the current data so the divider is hidden under the
                    // last of the four rows.
                    if (mData.indexOf(item) == mData.size() - 1) {
                        helper.setVisible(R.id.bottom_line, false);
                    } else {
                        helper.setVisible(R.id.bottom_line, true);
                    }
                    helper.setText(R.id.iv_name, item.name);
                    helper.setVisible(R.id.iv_select, item.isSelect);
                    TextView itemName = helper.getView(R.id.iv_name);
                    if (item.isEnable) {
                        itemName.setAlpha(1f);
                    } else {
                        itemName.setAlpha(0.5f);
                    }
                    // The listener is set again each time a row is bound, so it always refers to
                    // that row's item.
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!item.isEnable) {
                                return;
                            }
                            // Clears every row, then marks the tapped one, leaving exactly one
                            // selection before the whole list is redrawn.
                            for (CoverStyleEntity coverStyleEntity : mData) {
                                coverStyleEntity.isSelect = false;
                            }
                            item.isSelect = true;
                            notifyDataSetChanged();
                            if (getListener(ChooseCoverStyleRecycleView.this) != null) {
                                // The value passed is item.style (0 to 3), not the row's position
                                // in the list.
                                getListener(ChooseCoverStyleRecycleView.this).getChooseStyle(item.style);
                            }
                        }
                    });
                }
            };
            recycleview_choose_style.setAdapter(chooseStyleAdapter);
        } else {
            // Later calls give the existing adapter the freshly built rows; its click handlers
            // reach the listener stored above through getListener.
            chooseStyleAdapter.setNewData(coverStyleEntityList);
        }
    }

}
