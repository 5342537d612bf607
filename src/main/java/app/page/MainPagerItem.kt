/*
 * Plain pager entry carrying only a fragment name and a Bundle.
 */
package app.page

import android.os.Bundle

class MainPagerItem(
        fragmentName: String,
        bundle: Bundle = Bundle()
) : BaseFragment2(
        fragmentName, bundle
)
