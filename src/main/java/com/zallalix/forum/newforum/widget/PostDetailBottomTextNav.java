/*
 * Hosts an emoji panel below a RichEditor and links the two. bindWithEditor stores the editor and
 * publish config and gives the panel a tap listener. Each tap then either deletes in the editor or
 * looks the emoji name up in ExpressionDataManager's categories and inserts that image.
 * showOrHideExpresssView toggles the panel and hides the keyboard only when opening it.
 */
package com.zallalix.forum.newforum.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.zallalix.forum.databinding.PostBottomTextNavBinding;
import com.cyrofen.base.entity.forum.newforum.PublishInitConfig;
import com.cyrofen.base.wedgit.expression.ExpressionDataManager;
import com.cyrofen.base.wedgit.expression.entity.EveryExpression;
import com.cyrofen.base.wedgit.expression.entity.ExpressionClassification;

import java.util.List;

import keyboard.KeyboardUtils;

/**
 * Bottom bar of the item editor (ForumDetailEditActivity): the emoji panel under the rich editor.
 * A picked emoji goes into the editor as the site's expression image (smile_prefix + its path, as
 * PostDetailBottomTextNav2 inserts it), the panel's delete key deletes. The panel and the keyboard
 * take turns.
 */
public class PostDetailBottomTextNav extends LinearLayout {
    private final PostBottomTextNavBinding binding;
    private RichEditor mEditor;
    private PublishInitConfig publishInitConfig;

    public PostDetailBottomTextNav(Context context) {
        this(context, null);
    }

    public PostDetailBottomTextNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = PostBottomTextNavBinding.inflate(LayoutInflater.from(context), this, true);
        // The panel starts hidden; only showEmoje and the toggle reveal it.
        binding.expressionView.setVisibility(GONE);
    }

    /**
     * Must run before any tap on the panel: the listener uses mEditor and publishInitConfig, which
     * stay null until then.
     */
    public void bindWithEditor(FragmentActivity activity, RichEditor editor, PublishInitConfig config) {
        mEditor = editor;
        publishInitConfig = config;
        binding.expressionView.initView(activity.getSupportFragmentManager(), emojicon -> {
            if (emojicon.getDeleteIcon()) {
                mEditor.deleteContent();
            } else {
                insertExpression(emojicon.getEmojiStr());
            }
        });
    }

    public void showEmoje(boolean show) {
        binding.expressionView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showOrHideExpresssView() {
        // Anything but VISIBLE counts as closed. Closing does not bring the keyboard back.
        boolean show = binding.expressionView.getVisibility() != VISIBLE;
        if (show) {
            KeyboardUtils.hideSoftInput(this);
        }
        showEmoje(show);
    }

    private void insertExpression(String name) {
        // Linear search by name across all categories. The first match wins, and no match inserts
        // nothing.
        List<ExpressionClassification> categories = ExpressionDataManager.getInstance().getCategories();
        for (int i = 0; categories != null && i < categories.size(); i++) {
            List<EveryExpression> expressions = categories.get(i).allExpression;
            for (int j = 0; expressions != null && j < expressions.size(); j++) {
                EveryExpression expression = expressions.get(j);
                if (expression.getName() != null && expression.getName().equals(name)) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only the image size from the local file, without decoding pixels. If
                    // the file can't be read, outWidth and outHeight come back as -1 and are
                    // passed on as is.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(expression.getLocalSmilePath(), options);
                    // The URL is the prefix and path joined with no separator, so the prefix must
                    // end with any separator it needs. The value, turned to text, is passed twice.
                    mEditor.insertExpression(publishInitConfig.smile_prefix + expression.getPath(), expression.getValue() + "",
                            expression.getValue() + "", options.outWidth, options.outHeight);
                    return;
                }
            }
        }
    }
}
