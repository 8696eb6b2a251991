/*
 * Abstract file reference giving a File handle and a name, both non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

abstract class FileLocation {

  @NonNull
  abstract File getFile();

  @NonNull
  abstract String getName();
}
