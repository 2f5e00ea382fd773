package com.quadalio.module.commonview.moduletopview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import moduletop.ModuleTopConfig;

public class ClassicModuleTopView extends android.widget.RelativeLayout {
    public ClassicModuleTopView(Context context) {
        this(context, null);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the config's title at the start and its "more" text at the end; a tap on "more" opens moreLink. */
    public void setConfig(ModuleTopConfig config) {
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setText(config.title);
        addView(title);
        if (!TextUtils.isEmpty(config.moreTxt)) {
            TextView more = new TextView(getContext());
            more.setText(config.moreTxt);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_END);
            more.setOnClickListener(v -> openMore(config.moreLink));
            addView(more, params);
        }
        setVisibility(View.VISIBLE);
    }

    /** The link is the app's own scheme or a web address; whoever handles it opens it. */
    private void openMore(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        }
    }
}
