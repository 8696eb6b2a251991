/*
 * Builds a LegacyCheckImpl from the context, the process runtime and a package-manager wrapper.
 * Each call makes a new instance, but every instance shares the one static cache reference.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

@Deprecated
public final class MemoryInfoFactory {
	private static final AtomicReference cache = new AtomicReference<>(null);

	@Deprecated
	@NonNull
	public static LegacyCheck create(@NonNull Context context) {
		return new LegacyCheckImpl(context, Runtime.getRuntime(), new PackageManagerWrapper(context, context.getPackageManager()), cache);
	}
}
