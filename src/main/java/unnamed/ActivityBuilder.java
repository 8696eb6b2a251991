package unnamed;

import android.app.Activity;

/**
 * setActivity returns the builder, so calls can be chained before build.
 */
public interface ActivityBuilder {
    ActivityComponent build();

    ActivityBuilder setActivity(Activity activity);
}
