package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalix.forum.activity.Pai.PaiTagActivity;

/**
 * Opens the tag screen for one tag id when its view is clicked.
 */
public class TagClickListener implements View.OnClickListener {
    public Context context;
    public int tagId;

    public TagClickListener(Context context, int tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, PaiTagActivity.class);
        // The int id is sent as a String extra via concatenation, so the receiver must read a
        // string; for example, 42 becomes "42".
        intent.putExtra("tag_id", "" + tagId);
        context.startActivity(intent);
    }
}
