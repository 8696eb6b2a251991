// Stand-in for the LegacyCheck that unnamed/MemoryInfoFactory builds (library unidentified): only the constructor it calls; what the real check tests is not known, so isEnabled says so instead of guessing.
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

@Deprecated
public final class LegacyCheckImpl implements LegacyCheck {
    public LegacyCheckImpl(Context context, Runtime runtime, PackageManagerWrapper packageManager, AtomicReference cache) {
    }

    @Deprecated
    @Override
    public boolean isEnabled() {
        throw new UnsupportedOperationException("the library this check comes from is unidentified");
    }
}
