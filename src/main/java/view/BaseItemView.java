package view;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one item of type T (such as a comment row of a PK post).
 */
public abstract class BaseItemView<V extends View, T> {

    protected final Context context;

    public BaseItemView(Context context) {
        this.context = context;
    }

    public abstract V createView(T item);
}
