/*
 * Builder contract: set the Activity, then build Hilt's ActivityComponent.
 */
package unnamed;

import android.app.Activity;
import dagger.hilt.android.components.ActivityComponent;

public interface ActivityBuilder {
    ActivityComponent build();

    ActivityBuilder setActivity(Activity activity);
}
