/*
 * Shows a list of selected image paths in a swipeable pager with a one-based "n/total" counter,
 * lets the user delete the showing image, and toggles the top bar when a photo is tapped. The
 * list, start page and an add position come from intent extras. Deletions remove from the list and
 * then notify the adapter. The finish button, back, a full swipe and deleting the last image each
 * pass the list to the navigator's waiting photo listener and return RESULT_OK with the add
 * position as BACK_POSITION.
 */
package com.zallalix.forum.activity.photo;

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
import com.zallalix.forum.activity.photo.adapter.SelectPhotoAdapter;
import com.zallalix.forum.wedgit.MultiTouchViewPager;
import com.zallalix.forum.base.BaseActivity;
import com.cyrofen.base.wedgit.slideback.SwipePanel;

import router.Navigator;

import java.util.ArrayList;

public class SeeSelectedPhotoActivity extends BaseActivity {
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
     * Page to open first, read from the "position" extra; defaults to 0.
     */
    public int position = 0;
    public SelectPhotoAdapter adapter;
    public ArrayList<String> imageUrls;
    /**
     * Read from the ADD_POSITION extra (-1 if absent) and only echoed back to the caller as
     * BACK_POSITION; nothing else here uses it.
     */
    public int addPosition = 0;

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the layout must be inflated before binding, binding must come before the
        // extras step writes the counter, and the adapter created there must exist before
        // initListeners sets its tap listener.
        setContentView(R.layout.activity_selectphoto);
        ButterKnife.bind(this);
        setActivitySlidrCanBack();
        readIntentExtras();
        initListeners();
    }

    @Override
    public void setAppTheme() {
        setStatusBarIconDark(false);
    }

    private void readIntentExtras() {
        position = getIntent().getIntExtra("position", 0);
        imageUrls = getIntent().getStringArrayListExtra("IMAGE_URL");
        addPosition = getIntent().getIntExtra("ADD_POSITION", -1);
        try {
            // Shows a one-based counter, e.g. position 0 with five paths gives "1/5"; if the list
            // extra is missing, the exception is swallowed and the counter keeps its layout text.
            tv_select.setText(String.valueOf(position+1+"/"+imageUrls.size()));
        } catch (Exception e) {
        }
        setViewPager();
    }

    private void setViewPager() {
        adapter = new SelectPhotoAdapter(this, this, imageUrls);
        viewpager.setAdapter(adapter);
        // Jumps straight to the requested page once the adapter is attached.
        viewpager.setCurrentItem(position);
    }

    private void initListeners() {
        // Finish button: hand the list back, then return RESULT_OK carrying the add position.
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deliverResult();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", addPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Nothing to delete when the list is already empty.
                    if (imageUrls.isEmpty()) {
                        return;
                    }
                    if (imageUrls.size() <= 0) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("BACK_POSITION", addPosition);
                    // With more than one image, remove the showing one and stay open; the pager
                    // keeps its index, so with three images and the second showing, the counter
                    // becomes "2/2".
                    if (imageUrls.size() > 1) {
                        imageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        tv_select.setText(String.valueOf(viewpager.getCurrentItem() + 1+"/"+imageUrls.size()));
                    } else {
                        imageUrls.remove(viewpager.getCurrentItem());
                        adapter.notifyDataSetChanged();
                        deliverResult();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {
                    // Any failure while deleting still closes with RESULT_OK, but without the
                    // BACK_POSITION extra and without delivering the list.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter in step with swipes, converting the zero-based page to
                // one-based.
                tv_select.setText((position + 1)+"/"+imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        adapter.setListener(new SelectPhotoAdapter.OnSelectPhotoListener() {
            @Override
            public void onPhotoTap(int position) {
                // A negative translation means the bar is slid up out of view, so a tap brings it
                // back; otherwise the tap hides it.
                if (rlTop.getTranslationY() < 0) {
                    showTopBar();
                } else {
                    hideTopBar();
                }
            }
        });
    }

    private void showTopBar() {
        // Posted so the bar's height is read on the UI thread after pending layout; the bar is
        // first placed a full height above its spot and then slid down to 0 over 300 ms.
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                rlTop.setTranslationY(-rlTop.getHeight());
                rlTop.animate().translationY(0f).setDuration(300).start();
            }
        });
    }

    private void hideTopBar() {
        rlTop.post(new Runnable() {
            @Override
            public void run() {
                // Slides the bar up by its own height over 300 ms, leaving translationY negative
                // so the next tap shows it again.
                rlTop.animate()
                        .translationY(-rlTop.getHeight())
                        .setDuration(300)
                        .start();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back ends the screen the same way as the finish button, instead of the default back
        // handling.
        deliverResult();
        Intent intent = new Intent();
        intent.putExtra("BACK_POSITION", addPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    // Hands the current list to the waiting listener once, then clears it
    public final void deliverResult() {
        if (Navigator.PhotoPreviewNavigator.INSTANCE.photoListener != null) {
            Navigator.PhotoPreviewNavigator.INSTANCE.photoListener.getData(imageUrls);
            Navigator.PhotoPreviewNavigator.INSTANCE.photoListener = null;
        }
    }

    public void setActivitySlidrCanBack() {
        // A full swipe closes the panel and then finishes the same way as back.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel panel, int direction) {
                panel.close(true);
                deliverResult();
                Intent intent = new Intent();
                intent.putExtra("BACK_POSITION", addPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
