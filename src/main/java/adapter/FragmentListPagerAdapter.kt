/*
 * Pages a fixed list of fragments, substituting an empty Fragment for null entries, and resumes
 * only the page currently shown.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter (fm: FragmentManager, private val fragments: List<Fragment?>)
    : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = fragments.size

    override fun getItem(p : Int) = fragments[p] ?: Fragment()

}
