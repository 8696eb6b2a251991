/*
 * Fetches a Hilt entry point of the given interface type from the application that owns the passed
 * context.
 */
package unnamed;

import android.content.Context;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.Contexts;

public final class ComponentProvider {
	public static <T> T get(Context context, Class<T> targetInterface) {
		return EntryPoints.get(Contexts.getApplication(context.getApplicationContext()), targetInterface);
	}
}
