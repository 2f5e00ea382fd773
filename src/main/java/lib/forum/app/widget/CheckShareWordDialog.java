/*
 * Dialog for a share word's lookup result: show(entity) keeps the entity's data, sets the dialog
 * title from it when there is data, then shows the dialog, and getData returns the kept data.
 */
package lib.forum.app.widget;

import android.content.Context;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CheckShareWordEntity;

public class CheckShareWordDialog extends android.app.Dialog {
    public CheckShareWordDialog(Context context) {
        this(context, 0);
    }

    public CheckShareWordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private CheckShareWordEntity.DataBean data;

    /** Shows the content a copied share word points to (title, author, image, link). */
    public void show(BaseEntity<CheckShareWordEntity.DataBean> entity) {
        data = entity.getData();
        if (data != null) {
            setTitle(data.getTitle());
        }
        // Runs even when the entity has no data, and then no title is set.
        show();
    }

    public CheckShareWordEntity.DataBean getData() {
        return data;
    }
}
