/*
 * Shows a swipeable full-screen preview of a list of photos and videos, with a position counter, a
 * delete button and a top bar that slides in and out on tap. navToActivity stores the delete
 * callback in a static field and puts the list and the start index into the Intent. init then
 * binds the views, reads those extras and builds the pager adapter, and only after that attaches
 * the listeners, because they use the adapter. Video playback uses the shared PlayMedia3Util
 * instance: it is released on each page change, paused on stop and released on destroy, and the
 * current page's VideoPlayView is told to play on resume and when its page is selected.
 */
package com.zallalix.forum.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.photo.adapter.NewSelectPhotoAdapter;
import com.zallalix.forum.activity.video.VideoPlayView;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.wedgit.playvideo.PlayMedia3Util;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

import java.io.Serializable;
import java.util.List;

public class PhotoAndVideoPreviewActivity extends BaseActivity {
    public static final String IMAGE_URL = "IMAGE_URL";
    /**
     * Filled from the IMAGE_URL extra in initData and handed to the adapter; the delete handler
     * removes entries from it and then calls notifyDataSetChanged.
     */
    public List<FileEntity> fileList;
    /**
     * Zero-based index of the shown page, starting from the position extra and updated in
     * onPageSelected; the counter shows it plus one, so index 2 of 5 items reads "3/5".
     */
    public int currentPosition = 0;
    public NewSelectPhotoAdapter adapter;
    public static final String SEE_SELECTED_IMAGE_POSITION = "position";
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_select)
    TextView tv_select;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_del)
    Button btn_del;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    /**
     * Static so that navToActivity can set it before the activity exists; onBackPressed sets it
     * back to null.
     */
    public static GetDataListener<Integer> deleteListener;

    private void initListeners() {

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the pager index before fileList changes, so it names the item
                // that is still in that slot.
                if (PhotoAndVideoPreviewActivity.deleteListener != null) {
                    PhotoAndVideoPreviewActivity.deleteListener.getData(viewpager.getCurrentItem());
                }
                // With more than one item the pager stays open and the counter is rebuilt from the
                // current item and the new size; removing the only remaining item closes the
                // activity instead.
                if (fileList.size() > 1) {
                    fileList.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    tv_select.setText(viewpager.getCurrentItem() + 1 + "/" + fileList.size());
                    // The check and the cast both read the view at the pager's current item.
                    if(adapter.views.get(viewpager.getCurrentItem()) instanceof VideoPlayView){
                        ((VideoPlayView)adapter.views.get(viewpager.getCurrentItem())).play();
                    }
                }else {
                    fileList.remove(viewpager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    finish();
                }
            }
        });

        // A negative translation means hideTopBar has moved the bar up out of view, so a tap shows
        // it again; otherwise a tap hides it.
        adapter.setListener(new NewSelectPhotoAdapter.OnPageTapListener() {
            @Override
            public void onPageTap(int position) {
                if (rlTop.getTranslationY() < 0) {
                    showTopBar();
                } else {
                    hideTopBar();
                }
            }
        });
    }

    /**
     * Sets the static delete callback, then starts the activity with the list and start index as
     * extras; the cast throws ClassCastException here if the given List is not Serializable.
     */
    public static void navToActivity(Context context, List<FileEntity> fileList, int position,GetDataListener<Integer> deleteListener) {
        PhotoAndVideoPreviewActivity.deleteListener = deleteListener;
        Intent intent = new Intent(context, PhotoAndVideoPreviewActivity.class);
        intent.putExtra(IMAGE_URL, (Serializable) fileList);
        intent.putExtra(SEE_SELECTED_IMAGE_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Binding must follow setContentView so that the annotated views exist, and initData must
        // run before initListeners because the listeners use the adapter that setViewPager
        // creates.
        setContentView(R.layout.activity_selectphoto);
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        initData();
        initListeners();
    }

    private void initData() {
        currentPosition = getIntent().getIntExtra(SEE_SELECTED_IMAGE_POSITION, 0);
        fileList = (List<FileEntity>) getIntent().getSerializableExtra(IMAGE_URL);
        // A missing list extra leaves fileList null; the exception from size() is swallowed, so
        // only the counter text is skipped.
        try {
            tv_select.setText((currentPosition + 1) + "/" + fileList.size());
        } catch (Exception ignored) {
        }
        setViewPager();
    }


    @Override
    public void onBackPressed() {
        // The finish button, the back key and a full swipe all come through here, so each of them
        // drops the caller's delete callback.
        PhotoAndVideoPreviewActivity.deleteListener = null;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlayMedia3Util.INSTANCE.release();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(adapter.views.get(currentPosition) instanceof VideoPlayView){
            ((VideoPlayView)adapter.views.get(currentPosition)).play();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        PlayMedia3Util.INSTANCE.pause();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    public final void setViewPager() {
        adapter = new NewSelectPhotoAdapter(this, this, fileList, currentPosition);
        // The offscreen limit equals the item count, so every page stays created instead of being
        // destroyed as the user swipes.
        viewpager.setOffscreenPageLimit(fileList.size());
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Releasing the shared player first stops the video of the page being left before
                // the new page's video starts.
                PlayMedia3Util.INSTANCE.release();
                currentPosition = position;
                if(adapter.views.get(currentPosition) instanceof VideoPlayView){
                    ((VideoPlayView)adapter.views.get(position)).play();
                }
                tv_select.setText((currentPosition + 1) + "/" + fileList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // When the start index is 0 the pager is already on that page and onPageSelected does not
        // fire, so the counter set in initData is what shows at first.
        viewpager.setCurrentItem(currentPosition);
    }

    public void setActivitySlidrCanBack() {
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int direction) {
                panel.close(true);
                onBackPressed();
            }
        });
    }

    public final void hideTopBar() {
        // Posting waits until the bar has been laid out, so getHeight returns its real height; the
        // bar then slides up by that height over 300 ms.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.animate().translationY(-rlTop.getHeight())
                        .setDuration(300).start();
            }
        });
    }

    public final void showTopBar() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Jumping to fully hidden before animating to zero makes every reveal cover the
                // bar's full height.
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0)
                        .setDuration(300).start();
            }
        });
    }
}
