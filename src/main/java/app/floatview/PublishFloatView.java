/*
 * Floating magnet badge that inflates its own layout into itself. It exposes the background image,
 * ring progress view, number text and failure row as fields that callers update directly.
 */
package app.floatview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;
import com.zallalix.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RTextView;

public class PublishFloatView extends FloatingMagnetView {

    public RImageView bgImage;
    public ColorfulRingProgressView progressView;
    public RTextView numberText;
    public LinearLayout failedLayout;
    public View view;


    public PublishFloatView(Context context) {
        this(context, R.layout.layout_publish_floatview);
    }

    /**
     * The layout is inflated before initViews because the findViewById lookups need the children
     * to exist. An id missing from the layout leaves its field null.
     */
    public PublishFloatView(Context context, int layoutId) {
        super(context, null);
        inflate(context, layoutId, this);
        initViews();
    }

    /**
     * Each field is looked up by id and cast to its declared type, so the layout's views must have
     * matching classes.
     */
    public final void initViews() {

        numberText = findViewById(R.id.tv_number);
        bgImage = findViewById(R.id.image_bg);
        progressView = findViewById(R.id.progress_floatview);
        failedLayout = findViewById(R.id.ll_failed);
    }

    /**
     * A tap on the badge is handed to the listener's onAttach with this view.
     */
    public void setMagnetViewListener(FloatViewListener listener) {
        // A view holds one click listener, so each call replaces the previous handler.
        setOnClickListener(v -> listener.onAttach(this));
    }
}
