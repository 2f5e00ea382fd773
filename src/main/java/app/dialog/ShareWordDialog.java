/*
 * A card that cannot be cancelled by an outside touch and shows shared content from a server
 * response. It displays an image, a title, a "from" line and a jump button that routes to a target
 * screen. The constructor inflates the layout and finds the views. Each of the two show methods
 * takes the same data bean from a different wrapper type, binds it and wires the buttons. Both
 * methods call show() even when the entity or its data is null, and in that case the views keep
 * whatever they held before.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CheckShareWordEntity;
import com.cyrofen.qfui.rlayout.RImageView;
import com.zallalix.forum.R;

import imageloader.ImageOptions;
import imageloader.ImageLoader;
import router.Router;

public class ShareWordDialog extends Dialog {
    public RImageView ivContent;
    public TextView tvContent;
    public TextView tvFrom;
    public Button btnJump;
    public ImageView ivClose;
    /**
     * Kept for the string lookup, for routing and for starting activities from the button
     * listeners.
     */
    public Context context;
    public ShareWordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_share_word);
        setCanceledOnTouchOutside(false);
        ivContent = findViewById(R.id.riv_content);
        tvContent = findViewById(R.id.tv_content);
        tvFrom = findViewById(R.id.tv_from);
        btnJump = findViewById(R.id.btn_jump);
        ivClose = findViewById(R.id.imv_close);
    }

    public void showFromBaseEntity(BaseEntity<CheckShareWordEntity.DataBean> entity){
        if (entity != null && entity.getData() != null) {
            CheckShareWordEntity.DataBean data = entity.getData();
            // The placeholder and the error image use the same colour resource. The image is
            // centre-cropped, requested at 300 by 300, and loaded without a cross-fade.
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.setCrossFade(false);
            options.centerCrop = true;
            options.overrideWidth = 300;
            options.overrideHeight = 300;
            // Appending an empty string turns a null image into the text "null", so the loader
            // never receives a null URL.
            ImageLoader.INSTANCE.loadUrlWith(ivContent, data.getImage() + "", options.build());
            tvContent.setText(data.getTitle());
            if (!TextUtils.isEmpty(data.getFrom_username())) {
                // The format string takes the sender's name as its argument. When there is no name
                // the line is cleared, so it does not keep showing a value from an earlier call.
                tvFrom.setText(String.format(context.getString(R.string.laizixxxdeshouling), data.getFrom_username()));
            } else {
                tvFrom.setText("");
            }
            btnJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing builds the target from the data's direct field. If no intent comes
                    // back nothing is started, but the dialog is dismissed either way.
                    Intent intent = Router.getIntentWithBundle(context,data.getDirect(),null);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    dismiss();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        show();
    }

    /**
     * Does the same binding as showFromBaseEntity, for the plain entity type; a change to one
     * should be mirrored in the other.
     */
    public void showFromEntity(CheckShareWordEntity entity){
        if (entity != null && entity.getData() != null) {
            CheckShareWordEntity.DataBean data = entity.getData();
            ImageOptions.Builder options = ImageOptions.Companion.placeholder(R.color.color_c3c3c3);
            options.errorId = R.color.color_c3c3c3;
            options.setCrossFade(false);
            options.overrideWidth = 300;
            options.overrideHeight = 300;
            options.centerCrop = true;
            ImageLoader.INSTANCE.loadUrlWith(ivContent, data.getImage() + "", options.build());
            tvContent.setText(data.getTitle());
            if (!TextUtils.isEmpty(data.getFrom_username())) {
                tvFrom.setText(String.format(context.getString(R.string.laizixxxdeshouling), data.getFrom_username()));
            } else {
                tvFrom.setText("");
            }
            btnJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = Router.getIntentWithBundle(context,data.getDirect(),null);
                    if (intent != null) {
                        context.startActivity(intent);
                    }
                    dismiss();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        show();
    }
}
