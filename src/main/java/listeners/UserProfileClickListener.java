package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalix.forum.activity.My.PersonHomeActivity;

/**
 * Opens a user's home page for one user id when its view is clicked.
 */
public class UserProfileClickListener implements View.OnClickListener {
    public Context context;
    public int userId;

    public UserProfileClickListener(Context context, int userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        // A user id of zero makes the click do nothing, so no profile screen is started.
        if (userId == 0) {
            return;
        }

        Intent intent = new Intent(context, PersonHomeActivity.class);
        // The id is sent as a String extra "uid"; for example, 7 becomes "7".
        intent.putExtra("uid", "" + userId);
        context.startActivity(intent);
    }
}
