/*
 * Builds a popup of vertical white rows, one row for each given entrance, showing the entrance's
 * text. Tapping a row first closes the menu. If the row's link has the share authority, the row
 * calls the share listener. Any other link opens through UrlRouter.openLinkWithLogin. The listener
 * is read only at tap time, so it may be set after construction; with none set, a share tap just
 * closes the menu.
 */
package com.app.base.widget.share;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrofen.base.wedgit.MainTabBar.OnShareClickListener;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.miterix.utilslibrary.DensityUtils;
import com.zallalix.forum.util.UrlRouter;

import java.util.List;

/**
 * The title bar's "more" menu: one row a further entrance (its text). A row opens its link; the
 * share entrance tells the share listener instead.
 */
public class SharePopupMenu extends PopupWindow {
    /**
     * Stays null until setShareListener is called; while null, the share row only dismisses.
     */
    private OnShareClickListener shareListener;

    public SharePopupMenu(final Context context, List<Entrance> entrances) {
        super(context);
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setBackgroundColor(Color.WHITE);
        int padding = DensityUtils.dp2px(context, 12.0f);
        for (final Entrance entrance : entrances) {
            TextView row = new TextView(context);
            row.setText(entrance.getText());
            row.setTextColor(0xFF333333);
            // The sides get twice the vertical padding: 12dp becomes 24dp left and right, 12dp top
            // and bottom.
            row.setPadding(2 * padding, padding, 2 * padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before it acts, so it is gone whichever branch runs.
                    dismiss();
                    if (IconUtils.isShareDirect(entrance.getDirect())) {
                        if (shareListener != null) {
                            shareListener.onShareClick();
                        }
                    } else {
                        UrlRouter.openLinkWithLogin(context, entrance.getDirect(), false);
                    }
                }
            });
            rows.addView(row);
        }
        setContentView(rows);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and touchable outside, with a background drawable set, lets a tap
        // outside the menu or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setShareListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }
}
