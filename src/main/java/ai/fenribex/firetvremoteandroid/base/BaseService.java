/*
 * Service base that adds nothing to the shared library service base.
 */
package ai.fenribex.firetvremoteandroid.base;

import co.solvaza.library.views.base.CommonBaseService;

public class BaseService extends CommonBaseService {
}
