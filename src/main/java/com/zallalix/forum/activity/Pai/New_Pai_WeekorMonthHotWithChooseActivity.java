/*
 * Hosts a single list fragment. It works out a page type from a VIEW intent's type query parameter
 * or from the launch extras. It then adds Pai_WeekorMonthHotWithChooseFragment to fl_root in
 * new-page mode, and back simply finishes the activity.
 */
package com.zallalix.forum.activity.Pai;

import android.net.Uri;
import android.os.Bundle;

import com.zallalix.forum.R;
import com.zallalix.forum.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.zallalix.forum.util.StaticUtil;
import com.zallalix.forum.base.BaseActivity;

public class New_Pai_WeekorMonthHotWithChooseActivity extends BaseActivity {

    public static final String TYPE = "type";
    public int pageType;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_new_pai__weekor_month_hot_with_choose);

        setSlideBack();

        try {
            if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                // A VIEW intent without data leaves pageType at its field default of 0.
                if (uri != null) {
                    // Link value 2 maps to page type 1, 3 maps to 2, and anything else maps to 0.
                    // A missing parameter becomes the string "null", which fails to parse and
                    // lands in the catch as DEFAULT_TYPE.
                    int parseInt = Integer.parseInt(uri.getQueryParameter(TYPE) + "");
                    if (parseInt == 2) {
                        pageType = 1;
                    } else if (parseInt == 3) {
                        pageType = 2;
                    } else {
                        pageType = 0;
                    }
                }
            } else {
                // Missing extras throw here and are also caught, giving DEFAULT_TYPE.
                pageType = getIntent().getExtras().getInt(TYPE, DEFAULT_TYPE);
            }
        } catch (Exception e) {
            pageType = DEFAULT_TYPE;
        }

        // Added with tag "f1" only when no fragment with that tag exists yet.
        if (getSupportFragmentManager().findFragmentByTag("f1") == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_root, Pai_WeekorMonthHotWithChooseFragment.newInstance(pageType, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.NEW_PAGE),
                            "f1")
                    .commit();
        }
    }

    @Override
    public void setAppTheme() {


    }


    private void initView() {
    }

    public static final int DEFAULT_TYPE = 0;

    public final void onChooseChanged(int mode, int page){

    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
