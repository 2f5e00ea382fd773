package init;

import android.app.Application;
import android.content.Context;

/**
 * Used when no app-specific initializer has been set; both methods do nothing.
 */
public class DefaultInitializer implements Initializer {
    @Override
    public void initialize(Application application) {
        // fallback to default - nothing to do
    }

    @Override
    public void configure(Context context, int libraryVersion) {
        // fallback to default - nothing to do
    }
}
