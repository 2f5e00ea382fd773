package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Builds a popup from a layout: set the layout, size and touch behaviour, hand the inflated views
 * to a ViewInitializer in apply(), then show it under an anchor.
 */
public class PopupBuilder {

    public interface ViewInitializer {
        void initViews(View view, PopupBuilder popup);
    }

    private final PopupWindow window = new PopupWindow();
    private Context context;
    private int layoutId;
    private ViewInitializer viewInitializer;

    public PopupBuilder() {
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupBuilder setContentView(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        return this;
    }

    /**
     * A tap outside closes the popup; the popup takes focus so back closes it too.
     */
    public PopupBuilder setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
        window.setFocusable(touchable);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public PopupBuilder setWidth(int width) {
        window.setWidth(width);
        return this;
    }

    public PopupBuilder setViewInitializer(ViewInitializer viewInitializer) {
        this.viewInitializer = viewInitializer;
        return this;
    }

    public PopupBuilder apply() {
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        window.setContentView(view);
        if (viewInitializer != null) {
            viewInitializer.initViews(view, this);
        }
        return this;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public void showAsDropDown(View anchor) {
        window.showAsDropDown(anchor);
    }

    public void dismiss() {
        window.dismiss();
    }
}
