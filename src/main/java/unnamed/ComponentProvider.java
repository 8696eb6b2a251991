package unnamed;

import android.content.Context;

public final class ComponentProvider {
	public static <T> T get(Context context, Class<T> targetInterface) {
		// Lookup always goes through the application context, whatever kind of Context the caller
		// passes.
		return ComponentEntryPoints.get(AppContexts.getApplication(context.getApplicationContext()), targetInterface);
	}
}
