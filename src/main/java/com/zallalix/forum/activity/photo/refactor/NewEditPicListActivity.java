/*
 * Hosts the page editor for the images in PictureSelector's selectedFiles and commits them. The
 * adapter receives the same list object as PictureSelector, so edit flags set on its entries are
 * visible to the later crop or upload step. The commit button runs saveEdits. On success it opens
 * NewCropImageActivity when cropping is on and exactly one file is selected; otherwise it calls
 * prepareAndUpload. The finish layout acts as the back button.
 */
package com.zallalix.forum.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.ActivityLauncher;
import com.zallalix.forum.activity.photo.NewCropImageActivity;
import com.zallalix.forum.wedgit.EditPicViewPager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.business.photo.PictureSelector;
import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

/**
 * 图片编辑列表 Activity。
 *
 * <p>托管单个 {@link EditPicViewPager}，每页编辑一张已选图片。"完成"触发
 * {@link EditPicListViewPageAdapter#saveEdits}。</p>
 */
public class NewEditPicListActivity extends BaseActivity {
    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;
    public Button commitButton;
    public RelativeLayout finishLayout;

    /**
     * 启动 NewEditPicListActivity，页面编辑选中的图片。
     *
     * @param context 上下文
     */
    public static void naveToActivity(Context context) {
        ActivityLauncher.start(context, NewEditPicListActivity.class);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);
        viewPager = (EditPicViewPager) findViewById(R.id.viewpager);
        commitButton = (Button) findViewById(R.id.btn_commit);
        finishLayout = (RelativeLayout) findViewById(R.id.rl_finish);

        PictureSelector manager = PictureSelector.InstanceHolder.getInstance();
        List<FileEntity> files = manager.selectedFiles;
        // A limit equal to the file count keeps every page instantiated. This lets pageViews hold
        // a view for each file when saveEdits walks them.
        viewPager.setOffscreenPageLimit(files.size());
        adapter = new EditPicListViewPageAdapter(this, files, viewPager);
        viewPager.setAdapter(adapter);
        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.saveEdits(new GetDataListener<Boolean>() {
                    @Override
                    public void getData(Boolean isSuccess) {
                        if (isSuccess) {
                            // Cropping applies only to a single selected file with the crop flag
                            // set. Any other case goes straight to upload.
                            if (PictureSelector.InstanceHolder.getInstance().crop && PictureSelector.InstanceHolder.getInstance().selectedFiles.size() == 1) {
                                startActivity(new Intent(mContext, NewCropImageActivity.class));
                            } else {
                                PictureSelector.InstanceHolder.getInstance().prepareAndUpload();
                            }
                        } else {
                            // On failure the user stays on this screen with the edits still in
                            // place.
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This delegates to the normal back handling instead of calling finish() directly.
                onBackPressed();
            }
        });
    }


    @Override
    public void setAppTheme() {
    }

}
