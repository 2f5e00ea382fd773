/*
 * Shows a user's photos, passed in through the intent, as a three-column grid and decides on each
 * tap whether to open the full-screen viewer or show a prompt instead. loadPhotos reads the photo
 * list and the mask, tips and review status extras. It marks every photo with the mask status and
 * builds a parallel attachment list, which is what the viewer receives. handlePhotoClick opens the
 * viewer at once for the first tile; other tiles are gated first by review status (when mask
 * status is 1), then by tips status. The activity is registered on the application bus from init
 * until onDestroy so that onEvent can update reviewStatus while it is open.
 */
package com.zallalix.forum.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.photo.adapter.MakeFriAdapter;
import com.zallalix.forum.wedgit.TripleTextDialog;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;

import java.util.ArrayList;
import java.util.List;

import app.entity.IntValueHolder;

public class MakeFriendPhotoActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    public MakeFriAdapter adapter;
    /**
     * photoList feeds the adapter and attachList is built from the same data in the same order, so
     * a grid position indexes both lists.
     */
    public List<PhotoInfoEntity> photoList;
    public ArrayList<AttachesEntity> attachList;
    /**
     * Copied onto every photo entity. A value of 3 lets the first tile open all attachments, and a
     * value of 1 turns on the review gate in handlePhotoClick.
     */
    public int maskStatus;         //控制照片的显示隐藏
    /**
     * Chooses which prompt handlePhotoClick shows for tiles after the first; only the values 0 to
     * 4 are handled, and any other value makes those taps do nothing.
     */
    public int tipsStatus; //0 直接查看作品详情、不需要弹框
    public TripleTextDialog hintDialog;//单按钮的弹框
    public Custom2btnDialog confirmDialog;//双按钮的弹框
    /**
     * The default of -1 turns the review gate off; onEvent can change it after launch.
     */
    public int reviewStatus = -1;//审核状态 0：审核中 2：审核未通过
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_make_friend_photo);
        // Binding must come before loadPhotos, which uses rv_content.
        ButterKnife.bind(this);
        setSlideBack();
        // Registration lets onEvent receive IntValueHolder posts; the matching unregister is in
        // onDestroy.
        MyApplication.getBus().register(this);
        loadPhotos();
    }

    private void loadPhotos() {
        // Both dialogs are created once and reused; each tap reinstalls their button listeners,
        // replacing the earlier ones.
        hintDialog = new TripleTextDialog(this);
        confirmDialog = new Custom2btnDialog(this);
        photoList = new ArrayList<>();
        attachList = new ArrayList<>();
        // The extra may be absent, giving null; then both lists stay empty and the grid shows
        // nothing.
        ArrayList<PhotoInfoEntity> datas = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        tipsStatus = getIntent().getIntExtra("TIPS_STATUS", 0);
        reviewStatus = getIntent().getIntExtra("review_status_me",-1);
        if (datas != null) {
            photoList.addAll(datas);
        }
        // The null check in the loop condition skips the loop when no list was passed. Each
        // AttachesEntity copies the URLs and size of one photo, so grid tile 4 matches
        // attachList.get(4).
        for(int i =0;datas != null && i<datas.size();i++){
            AttachesEntity entity = new AttachesEntity();
            PhotoInfoEntity infoEntity = datas.get(i);
            // The same objects were added to photoList above, so the grid's entities also carry
            // this mask status.
            infoEntity.setMaskStatus(maskStatus);
            entity.setUrl(infoEntity.getUrl());
            entity.setBig_url(infoEntity.getBig_url());
            entity.setWidth(infoEntity.getWidth());
            entity.setHeight(infoEntity.getHeight());
            entity.setVideo_url(infoEntity.getVideo_url());
            attachList.add(entity);
        }

        adapter = new MakeFriAdapter(this, photoList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);

        adapter.setListener(new MakeFriAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(int position) {
                handlePhotoClick(position);
            }
        });
    }

    public final void handlePhotoClick(int position) {
        // The first tile skips every permission and review check.
        if (position == 0) {
            ArrayList<AttachesEntity> entities = new ArrayList<>();
            // Unless maskStatus is 3, the viewer gets only the first attachment, and position 0
            // points at it. With 3 it gets the whole list.
            if(maskStatus!=3){
                AttachesEntity entity = attachList.get(0);
                entities.add(entity);
            }else {
                entities.addAll(attachList);
            }
            Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveActivity.class);
            intent.putExtra("photo_list",entities);
            intent.putExtra("position", position);
            startActivity(intent);
        } else {
            // The review gate applies only when maskStatus is 1 and a review status was supplied.
            // Status 2 offers profile editing, and 0 shows a waiting notice. Any other value falls
            // through to the tipsStatus prompts.
            if (maskStatus == 1 && reviewStatus !=-1) {
               if(reviewStatus ==2){
                   confirmDialog.showInfo("对不起，您的资料未通过审核。更新资料并且通过，才能查看隐藏信息哦！", "去更新", "取消");
                   confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           confirmDialog.dismiss();
                       }
                   });
                   confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           confirmDialog.dismiss();
                           Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                           intent.putExtra("type", 2);
                           startActivity(intent);
                       }
                   });
                   // Returning here keeps the tipsStatus switch from replacing the dialog just
                   // shown.
                   return;
               }else if(reviewStatus ==0){
                   hintDialog.showTwoItems("资料审核中，请耐心等待","确定");
                   hintDialog.show();
                   hintDialog.setSecondClickListener(new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           hintDialog.dismiss();
                       }
                   });
                   return;
               }
            }
            switch (tipsStatus) {
                case 0://查看作品详情
                    ArrayList<AttachesEntity> entities = new ArrayList<>();
                    // Opens the viewer on the full list at the tapped index; for example, tapping
                    // tile 4 starts the viewer at attachList index 4.
                    entities.addAll(attachList);
                    Intent intent = new Intent(MakeFriendPhotoActivity.this, PhotoSeeAndSaveActivity.class);
                    intent.putExtra("photo_list", entities);
                    intent.putExtra("position", position);
                    startActivity(intent);
                    break;
                case 4://未登录
                    confirmDialog.showInfo("想看隐藏信息，也先登录下嘛~", "立即登录", "取消");
                    // Listeners are set after showInfo on every tap, overwriting those left by
                    // another branch on the shared dialog.
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            //去登录
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 2://仅好友可查看
                    hintDialog.showTwoItems("对不起，该用户设置了仅好友查看，需要相互关注哦", "知道了");
                    hintDialog.show();
                    hintDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                        }
                    });
                    break;
                case 3://资料未完善
                    confirmDialog.showInfo("查看隐藏信息，需要先完善自己的资料哦！", "去完善", "取消");
                    confirmDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            Intent intent = new Intent(MakeFriendPhotoActivity.this, EditPersonInfoActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1://私密无权查看
                    hintDialog.showTwoItems("对不起，此信息私密无权查看", "知道了");
                    hintDialog.show();
                    hintDialog.setSecondClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hintDialog.dismiss();
                        }
                    });
                    break;
            }
        }

    }

    @Override
    public void setAppTheme() {

    }

    @OnClick(R.id.rl_finish)
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, the same as the close control.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init.
        MyApplication.getBus().unregister(this);
    }

    //更新审核状态
    public void onEvent(IntValueHolder event) {
        // The new value only affects later taps; a dialog already on screen is not changed.
        reviewStatus = event.getValue();
    }
}
