/*
 * Implements ClassLoaderPatch by delegating to ElementsInjector. Dex files are injected with the
 * kind "zip", and file sets are injected through a new ZipElementFactory.
 */
package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Injects zip-packaged files into a {@link ClassLoader}.
 */
final class ZipDexInstaller implements ClassLoaderPatch {
    @Override
    public final boolean installDex(ClassLoader loader, File dex, File optDir, boolean isMainProcess) {
        return ElementsInjector.injectDex(loader, dex, optDir, isMainProcess, "zip");
    }

    @Override
    public final void installFiles(ClassLoader loader, Set files) {
        ElementsInjector.injectFiles(loader, files, new ZipElementFactory());
    }
}
