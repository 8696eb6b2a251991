package unnamed

import androidx.fragment.app.Fragment

/** A child fragment kept under a key across state saving; the creator makes it when there is none. */
class MaintainedFragment(var fragment: Fragment?, val creator: () -> Fragment)
