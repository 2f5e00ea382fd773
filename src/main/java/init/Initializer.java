/*
 * Setup contract: configure takes a Context and a version number, and initialize takes the
 * Application.
 */
package init;

import android.app.Application;
import android.content.Context;

public interface Initializer {

    void configure(Context context, int libraryVersion);

    void initialize(Application application);

}
