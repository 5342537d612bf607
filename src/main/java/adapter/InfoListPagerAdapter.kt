/*
 * Builds pager pages from a list of PageItem. The fragment type is chosen by each item's
 * fragmentName, and the item is passed to that type's factory. Names that match neither known tag
 * get an empty Fragment. getPositionOf maps a name back to its page through the map filled at
 * construction.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment
import app.page.PageItem

class InfoListPagerAdapter(private val fragment: Fragment, private val pageItems: ArrayList<PageItem>) :
    FragmentStateAdapter(fragment) {
    // Page position for each fragment name, built once from the initial items
    private var fragmentIndexMap: HashMap<String, Int> = hashMapOf<String, Int>().also { map -> pageItems.indices.forEach { map[pageItems[it].fragmentName] = it } }

    fun getItemAt(position: Int): PageItem? {
        // Returns null for positions at or past the end; for example, position 2 with 2 items
        // gives null.
        return if (position < pageItems.size) pageItems[position] else null
    }


    override fun getItemCount(): Int {
        return pageItems.size
    }

    override fun createFragment(position: Int): Fragment {
        // The item's fragmentName decides the page type. The full item is handed on, so the page
        // can read the rest of its data.
        return when(pageItems[position].fragmentName) {
            HospitalInfoListFragment.TAG -> {
                HospitalInfoListFragment.newInstance(pageItems[position])
            }
            HomePageNotificationListFragment.getTag() -> {
                HomePageNotificationListFragment.newInstance(pageItems[position])
            }
            else -> {
                Fragment()
            }
        }
    }

    /**
     * Returns null when no initial item has this name. If two items share a name, the later
     * position is kept, because the map-building loop overwrites earlier entries.
     */
    fun getPositionOf(fragmentName: String) = fragmentIndexMap[fragmentName]
}
