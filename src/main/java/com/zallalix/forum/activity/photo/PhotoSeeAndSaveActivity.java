/*
 * Shows a full-screen, swipeable pager of images and videos with a page counter, a save button
 * and, in album mode, a caption line. init picks one of three modes from the intent: an album list
 * taken from the static photoList, avatar view, or a plain list. It then decides which of save,
 * counter and caption are visible, loads the attachment list and builds the adapter. Each page
 * change releases any held video view and refreshes the counter and save button. In album mode it
 * also shows the caption and fetches the next gallery batch as the end of the list nears.
 */
package com.zallalix.forum.activity.photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.adapter.PhotoSeeAndSaveAdapter;
import com.zallalix.forum.entity.AlbumContentEntity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.zallalix.forum.wedgit.listVideo.widget.TextureVideoView;
import com.cyrofen.base.apiservice.UserService;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.UserAlbumEntity;
import com.cyrofen.base.util.DigitsUtils;
import com.cyrofen.base.util.SaveImageUtils;
import com.miterix.utilslibrary.StringUtils;

import callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PhotoSeeAndSaveActivity extends BaseActivity {
    /**
     * Boolean extra key; when it is true and photoList is non-empty, init enters album mode.
     */
    public static final String FROMALBUM = "fromalbum";
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_content)
    TextView tvContent;
    public PhotoSeeAndSaveAdapter adapter;
    /**
     * Items shown by the pager, indexed the same as page positions; filled in init from photoList
     * or the intent, and appended to by loadGallery.
     */
    public List<AttachesEntity> attaches = new ArrayList<>();
    /**
     * Caption, side id and link for each album item; only filled in album mode, so in other modes
     * its size is zero and the load-more check in onPageSelected never fires.
     */
    public List<AlbumContentEntity> contents = new ArrayList<>();
    /**
     * Last video view passed in through handler; it is stopped and cleared when another page is
     * selected.
     */
    public TextureVideoView videoView;
    /**
     * Static album input, read only when the fromalbum extra is true; it outlives the activity
     * until onBackPressed clears it.
     */
    public static List<UserAlbumEntity.DataEntity> photoList = new ArrayList<>();
    public boolean albumMode = false;
    public int position = 0;
    /**
     * Stops a second gallery request while one is in flight; every callback except onAfter sets it
     * back to false.
     */
    public boolean loadingMore = false;
    public int albumUid;
    public static final String ALBUM_LIST = "album_list";
    public static final String UID = "uid";
    public static final String VIEW_AVATOR = "view_avator";
    public boolean viewAvatar = false;
    /**
     * A message with what 1 carries a TextureVideoView in obj, which is stored so the next page
     * change can stop it; other codes are ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    videoView = (TextureVideoView) msg.obj;
                    break;
            }
        }
    };
    public boolean showSave = true;
    public boolean showNum = true;
    public boolean showHint = false;

    public boolean fromAlbum = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoseeandsave);
        ButterKnife.bind(this);
        setSlideBack();
        if (getIntent().getExtras() != null) {
            fromAlbum = getIntent().getExtras().getBoolean(FROMALBUM, false);
        }

        List<UserAlbumEntity.DataEntity> dataList2 = photoList;
        // Avatar mode comes from a query parameter on a VIEW-action link, otherwise from a boolean
        // extra; any exception leaves it false.
        try {
            //scheme交互相关
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    viewAvatar = uri.getBooleanQueryParameter(VIEW_AVATOR, false);
                }
            } else {
                viewAvatar = getIntent().getBooleanExtra(VIEW_AVATOR, false);
            }
        } catch (Exception e) {
        }
        // Album mode turns each attachment into one contents entry, so contents and attaches share
        // indices; save and counter are hidden and the caption is shown.
        if (dataList2 != null && dataList2.size() > 0 && fromAlbum) {
            for (UserAlbumEntity.DataEntity dataEntity : dataList2) {
                for (AttachesEntity sideEntity : dataEntity.getAttaches()) {
                    contents.add(new AlbumContentEntity(sideEntity.getContent(), sideEntity.getSide_id(), sideEntity.getDirect()));
                }
                attaches.addAll(dataEntity.getAttaches());
            }
            // Extras are non-null here, because fromAlbum can only be true when they were.
            albumUid = getIntent().getExtras().getInt(UID, 0);

            albumMode = true;
            showSave = false;
            showNum = false;
            showHint = true;
        } else if (viewAvatar) {
            showSave = false;
            showNum = false;
            showHint = false;
        } else {
            showSave = getIntent().getBooleanExtra("show_save", true);
            showNum = getIntent().getBooleanExtra("show_num", true);
            showHint = getIntent().getBooleanExtra("show_hint", false);
        }
        if (showSave) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.GONE);
        }
        if (showNum) {
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }
        if (showHint) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // When album mode did not fill the list, it is read from the JSON photo_list query
        // parameter of a link or from the photo_list extra. Bad JSON is swallowed and may leave
        // attaches null, which the check below turns into a toast and finish; an exception on the
        // extras path finishes at once.
        if (attaches != null && attaches.size() == 0) {
            try {
                //scheme交互相关
                if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                    Uri uri = getIntent().getData();
                    if (uri != null) {
                        try {
                            String photoParam = uri.getQueryParameter("photo_list");
                            attaches = new Gson().fromJson(photoParam, new TypeToken<ArrayList<AttachesEntity>>() {
                            }.getType());
                        } catch (Exception e) {
                        }
                    }
                } else {
                    Bundle b = getIntent().getExtras();
                    attaches = (List<AttachesEntity>) b.get("photo_list");
                }
            } catch (Exception e) {
                Toast.makeText(mContext, "图片不能为空哦……", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // Starting page; defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        if (attaches != null && !attaches.isEmpty()) {
            // The start item's video url sets the first save-button state and is handed to the
            // adapter; an empty url means the item is an image.
            String url = attaches.get(position).getVideo_url();
            boolean noVideo = StringUtils.isEmpty(url);
            if (!noVideo) {
                btn_save.setVisibility(View.GONE);
            } else {
                if (albumMode) {
                    btn_save.setVisibility(View.GONE);
                } else if (viewAvatar) {
                    btn_save.setVisibility(View.GONE);
                } else if (showSave) {
                    btn_save.setVisibility(View.VISIBLE);
                }
            }

            initView();
            setupAdapter(url);
        } else {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Shows the caption for the start page; contents holds entries only in album mode.
        if (albumMode) {
            showCaption(position);
        }
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    /**
     * Fetches the next gallery batch for a user, where sid is the side id of the last loaded item.
     * On success with ret 0 and data, every attachment is appended to attaches and the adapter,
     * and each non-null one to contents. Here the contents link comes from the batch entity, not
     * from the attachment.
     */
    private void loadGallery(int uid, int sid) {
        ApiClient.getInstance().create(UserService.class).gallery(uid, sid).enqueue(new ApiCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> response, int code) {
                loadingMore = false;
            }

            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> response) {
                if (response.getRet() == 0 && response.getData().size() > 0) {
                    List<UserAlbumEntity.DataEntity> pdata = response.getData();
                    List<AttachesEntity> attachesEntities = new ArrayList<>();
                    for (UserAlbumEntity.DataEntity dataEntity : pdata) {
                        attachesEntities.addAll(dataEntity.getAttaches());
                        for (AttachesEntity sideEntity : dataEntity.getAttaches()) {
                            if (sideEntity != null) {
                                contents.add(new AlbumContentEntity(sideEntity.getContent(), sideEntity.getSide_id(), dataEntity.getDirect()));
                            }
                        }
                    }
                    attaches.addAll(attachesEntities);
                    adapter.addAttaches(attachesEntities);
                }
                loadingMore = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable t, int httpCode) {
                loadingMore = false;
            }
        });
    }

    /**
     * Sets the first counter text (position 2 of 5 shows 3/5) and wires the save button and page
     * listener.
     */
    private void initView() {
        tv_num.setText((position + 1) + "/" + attaches.size());
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the big url of the page currently shown, not of the start position; the
                // helper checks permission first, and any exception is dropped without a message.
                try {
                    SaveImageUtils.checkPermissionAndSave(attaches.get(viewpager.getCurrentItem()).getBig_url(), new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onError(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess(String filename) {
                            Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                        }
                    });
                } catch (Exception e) {

                }
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 释放videoView对象
                if (videoView != null) {
                    // Stopping and clearing the path before dropping the reference keeps the
                    // previous page's video from playing on off-screen.
                    videoView.stopPlayback();
                    videoView.setVideoPath(null);
                    videoView = null;
                }

                // Images show the save button unless in album or avatar mode or showSave is false;
                // a video page hides it.
                if (StringUtils.isEmpty(attaches.get(position).getVideo_url())) {
                    if (albumMode) {
                        btn_save.setVisibility(View.GONE);
                    } else if (viewAvatar) {
                        btn_save.setVisibility(View.GONE);
                    } else if (showSave) {
                        btn_save.setVisibility(View.VISIBLE);
                    }
                } else {
                    btn_save.setVisibility(View.GONE);
                }
                tv_num.setText((position + 1) + "/" + attaches.size());
                updateSaveButton(position);
                if (albumMode) {
                    showCaption(position);
                }
                // 接近末尾时加载更多图集
                if (contents.size() > 0 && position >= contents.size() - 2 && !loadingMore) {
                    loadingMore = true;
                    loadGallery(albumUid, contents.get(contents.size() - 1).getSide_id());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Refines save-button visibility for one page outside album and avatar mode, and leaves the
     * last page (position + 1 >= size) as it is. A web image (http url, no video) shows the button
     * if showSave is true, a local /storage/ path hides it, and any other url that has a video
     * hides it.
     */
    public final void updateSaveButton(int position) {
        if (albumMode || viewAvatar) {
            return;
        }
        if (attaches == null || attaches.isEmpty()) {
            return;
        }
        if (position + 1 >= attaches.size()) {
            return;
        }
        // Prefixing "" turns a null big url into the text "null", so startsWith cannot throw.
        String big_url = "" + attaches.get(position).getBig_url();
        String video_url = attaches.get(position).getVideo_url();
        if (big_url.startsWith("http") && StringUtils.isEmpty(video_url)) {
            if (viewAvatar) {
                return;
            }
            if (showSave) {
                btn_save.setVisibility(View.VISIBLE);
            }

        } else if (big_url.startsWith("/storage/")) {
            btn_save.setVisibility(View.GONE);
        } else {//视频不可显示保存按钮
            if (!StringUtils.isEmpty(video_url)) {
                btn_save.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the formatted caption for a page and makes a tap open that item's link through
     * UrlRouter.openLinkWithLogin; contents must have an entry at position.
     */
    public final void showCaption(int position) {
        final String content = contents.get(position).getContent();
        tvContent.setText(DigitsUtils.formatText(mContext, tvContent, "" + content, false, false));
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumContentEntity entity = contents.get(position);
                UrlRouter.openLinkWithLogin(mContext, entity.getDirect(), false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Empties the static album list so it is not carried over to a later album open.
        photoList.clear();
        finish();
    }

    /**
     * Builds the adapter with the video-message handler and the start item's video url, loads all
     * attachments, jumps to the start page and applies the save-button rules to it.
     */
    public final void setupAdapter(String firstUrl) {
        adapter = new PhotoSeeAndSaveAdapter(PhotoSeeAndSaveActivity.this, this, handler, firstUrl);
        adapter.addAttaches(attaches);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        updateSaveButton(position);
    }
}
