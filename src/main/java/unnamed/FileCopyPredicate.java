/*
 * Decides whether an existing file may be replaced by a new one.
 */
package unnamed;

import java.io.File;

public interface FileCopyPredicate {

    boolean canReplace(Object robolectricFragmentContext, File oldFile, File newFile);

}
