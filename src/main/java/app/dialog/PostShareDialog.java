/*
 * Builds a share sheet in code each time show is called, with one tappable row for each entry of
 * PLATFORMS. The row's index picks the ShareHelper method in share. A tap shares the post and then
 * dismisses the sheet. The order of PLATFORMS and the case numbers in share must stay in step.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrofen.base.entity.pai.PaiPublishZhuanFaEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;

/**
 * A post's share sheet when the site shares posts straight to a platform: one row a platform,
 * each handing the post to ShareHelper.
 */
public class PostShareDialog extends android.app.Dialog {
    /**
     * The row labels, in the order of share's cases 0 to 4; index 4 falls to the default branch.
     */
    private static final String[] PLATFORMS = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};

    public PostShareDialog(Context context) {
        this(context, 0);
    }

    public PostShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The platforms share the post itself; repost (its retweet data) has no screen in the app to go to. */
    public void show(final ShareEntity shareEntity, PaiPublishZhuanFaEntity repost) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < PLATFORMS.length; i++) {
            // Copied into a final local so that each row's listener keeps its own index.
            final int platform = i;
            TextView row = new TextView(getContext());
            row.setText(PLATFORMS[i]);
            row.setGravity(Gravity.CENTER);
            // This padding is in raw pixels, not dp, so rows look shorter on denser screens.
            row.setPadding(0, 32, 0, 32);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(shareEntity, platform);
                    dismiss();
                }
            });
            list.addView(row);
        }
        setContentView(list);
        // Checks the window for null before setting the gravity, which places the sheet at the
        // bottom of the screen.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
        show();
    }

    private void share(ShareEntity entity, int platform) {
        // A new helper is built on each tap from the entity's fields, with null for the second and
        // tenth arguments.
        ShareHelper helper = new ShareHelper(getContext(), null, entity.getTid(), entity.getTitle(), entity.getLink(),
                entity.getContent(), entity.getImageUrl(), entity.getFrom(), entity.getShareType(), null, entity.getShareWord());
        switch (platform) {
            case 0:
                helper.shareToWeChat();
                break;
            case 1:
                helper.shareToWeChatMoments();
                break;
            case 2:
                helper.shareToQq();
                break;
            case 3:
                helper.shareToQzone();
                break;
            // Index 4 ends up here, and so would any index past the end of the table.
            default:
                helper.shareToWeibo();
                break;
        }
    }
}
