/*
 * Narrows Hilt's activity component builder so that callers get the app's own component type
 * without a cast.
 */
package unnamed;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Hilt-generated builder of an activity's component. */
public interface ActivityComponentFactory extends ActivityComponentBuilder {
    @Override
    ActivityComponentFactory activity(Activity activity);

    @Override
    ActivityComponentBase build();
}
