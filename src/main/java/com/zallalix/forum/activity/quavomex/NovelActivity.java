/*
 * Shows the fragment returned by NovelProviderHolder's provider inside the novel layout's
 * container, with a finish button that closes the screen. A third-party disclaimer dialog is shown
 * the first time this screen opens. A stored preference flag suppresses it on every later visit.
 */
package com.zallalix.forum.activity.quavomex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.dialog.OneButtonDialog;
import com.zallalix.forum.base.BaseActivity;

import preference.PreferenceHelper;

import novel.NovelProviderHolder;

public class NovelActivity extends BaseActivity {

    @BindView(R.id.ll_novel)
    LinearLayout root;
    @BindView(R.id.tool_bar_novel)
    Toolbar toolbar;
    @BindView(R.id.finish_novel)
    RelativeLayout rl_finish;
    @BindView(R.id.title_novel)
    TextView titleTv;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel);
        ButterKnife.bind(this);
        setSlideBack();
        toolbar.setContentInsetsAbsolute(0, 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The provider creates the fragment each time init runs, and the container's previous
        // content is replaced.
        Fragment fragment = NovelProviderHolder.getProvider().openNovelFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();

        // Called on every init, but the preference check inside shows the dialog only while the
        // flag is still true.
        showDisclaimer(this);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Shown only once; the stored flag is cleared on first display
    public static void showDisclaimer(Context context) {
        // A missing key reads as true. This key is separate from the cloud-game disclaimer key, so
        // each disclaimer is shown once on its own.
        if (PreferenceHelper.getInstance().getBoolean("isShowDisclaimer_Novel", true)) {
            PreferenceHelper.getInstance().putBoolean("isShowDisclaimer_Novel", false);
            OneButtonDialog dialog = OneButtonDialog.create(context);
            dialog.setTitleText("免责申明");
            dialog.setContentText("本服务由番茄小说提供。相关服务和责任将由该第三方承担，如有问题请咨询该公司客服。");
            dialog.setOkText("我知道了");
            dialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Only the OK button closes the dialog; touching outside it does nothing.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Left empty, so this screen keeps whatever theme and status-bar setup the base class applies.
     */
    @Override
    public void setAppTheme() {

    }

}
