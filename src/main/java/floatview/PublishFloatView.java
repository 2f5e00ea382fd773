/*
 * A floating magnet view that inflates a layout into itself and exposes four of its child views as
 * fields. The one-argument constructor uses the default publish layout. The two-argument
 * constructor takes any layout that declares the same ids with the same view types.
 */
package floatview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;
import com.zallalix.forum.wedgit.sectorprogressview.ColorfulRingProgressView;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.rlayout.RTextView;

public class PublishFloatView extends FloatingMagnetView {

    public View rootView;

    public RTextView numberText;
    public RImageView backgroundImage;
    public ColorfulRingProgressView progressView;
    public LinearLayout failedLayout;
    public PublishFloatView(@NonNull Context context) {
        this(context, R.layout.layout_publish_floatview);
    }
    public PublishFloatView(@NonNull Context context,
                            @LayoutRes int resource) {
        // A null AttributeSet is passed because the view is built in code, not from XML.
        super(context, null);
        // Passing this as the root attaches the inflated children directly to this view, so
        // initViews must run after this call to find them.
        inflate(context, resource, this);
        initViews();
    }
    /**
     * Each cast expects the layout to declare that id with that view type; an id missing from the
     * layout leaves its field null.
     */
    public final void initViews(){
        numberText = (RTextView)findViewById(R.id.tv_number);
        backgroundImage = (RImageView)findViewById(R.id.image_bg);
        progressView = (ColorfulRingProgressView)findViewById(R.id.progress_floatview);
        failedLayout = (LinearLayout)findViewById(R.id.ll_failed);
    }
}
