/*
 * Changes to a class loader are handed off to helpers, through static entry points that the
 * ClassLoaderPatchCreator methods simply forward to. An element set goes to ElementsInjector
 * together with an ElementSetFilter. A dex file and its optimisation directory go to PathPatcher
 * along with a field finder, the field name "path" and an ElementFetcher, and PathPatcher's
 * boolean result is returned unchanged.
 */
package unnamed;

import java.io.File;
import java.util.Set;

final class ClassLoaderPatch implements ClassLoaderPatchCreator {
  static void installElements(ClassLoader loader, Set elements) {
    ElementsInjector.inject(loader, elements, new ElementSetFilter());
  }
  
  static boolean patchDexPath(ClassLoader loader, File dexFile, File optimDir, boolean extendElements) {
    return PathPatcher.patch(loader, dexFile, optimDir, extendElements, 
      new PathFieldFinder(), "path", new ElementFetcher());
  }
  
  @Override
  public final boolean installDexPatch(ClassLoader loader, File dexFile, File optimDir, boolean extendElements) {
    return patchDexPath(loader, dexFile, optimDir, extendElements);
  }
  
  @Override
  public final void installClassLoader(ClassLoader loader, Set elements) {
    installElements(loader, elements);
  }
}
