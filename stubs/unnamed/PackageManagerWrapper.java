// Stand-in for the package-manager wrapper that unnamed/MemoryInfoFactory builds (library unidentified; not Play services' one-argument PackageManagerWrapper): only the constructor it calls.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageManagerWrapper {
    private final Context context;
    private final PackageManager packageManager;

    public PackageManagerWrapper(Context context, PackageManager packageManager) {
        this.context = context;
        this.packageManager = packageManager;
    }
}
