/*
 * Supplies a ViewPager2 whose page count comes from a PageInfo list while the pages themselves
 * come from a prebuilt AcceptView list. clearItems empties the PageInfo list, which is the
 * caller's own ArrayList, so the count drops to zero.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.page.PageInfo
import app.view.group.AcceptView

class PageAdapter(private val fragment: Fragment,
    private val pageFragmentItems: ArrayList<PageInfo>,
    private val pageFragmentViews: ArrayList<AcceptView>
): FragmentStateAdapter(fragment) {

    private var fragmentIndexes = HashMap<String, Int>()

    init {
        for (i in pageFragmentItems.indices) {
            fragmentIndexes[pageFragmentItems[i].fragmentName] = i
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 and 1 return the AcceptView at that index cast to Fragment. Any other
        // position gets a blank Fragment.
        return when (position) {
            0 -> pageFragmentViews[0] as Fragment
            1 -> pageFragmentViews[1] as Fragment
            else -> Fragment()
        }
    }

    fun clearItems() {
        pageFragmentItems.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pageFragmentItems.size
    }
}
