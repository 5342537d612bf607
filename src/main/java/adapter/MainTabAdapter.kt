/*
 * Supplies a ViewPager2 with one fragment per MrPagerItem and picks the fragment class by matching
 * the item's fragmentName against a tag constant from each of four fragment classes. The init
 * block builds a name-to-position map from the starting list so callers can look up a tab's index
 * by name. getPageItem and getTotalTabWidth read the same list. clearItems empties that list,
 * which is the caller's own ArrayList, and tells the pager to redraw.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.page.MrPagerItem
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingListFragment
import jp.syvemex.app.presentation.fragment.mr.PastMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFragment

class MainTabAdapter(private val fragment: Fragment,
    private val pageFragmentItems: ArrayList<MrPagerItem>
): FragmentStateAdapter(fragment) {

    /**
     * Filled only in init, so it reflects the list as passed in. If two items share a name, the
     * later index wins because the loop overwrites in order.
     */
    private var fragmentIndexes = HashMap<String, Int>()

    init {
        for (i in pageFragmentItems.indices) {
            fragmentIndexes[pageFragmentItems[i].fragmentName] = i
        }
    }

    override fun createFragment(position: Int): Fragment {
        val fragmentTag = pageFragmentItems[position].fragmentName

        // Each class exposes its tag differently (getTag(), fragmentTag, tag, NAME). The first
        // match decides, and each factory gets the whole item rather than just its name.
        return when {
            fragmentTag == ListWebLectureFragment.getTag() -> {
                ListWebLectureFragment.newInstance(pageFragmentItems[position])
            }
            fragmentTag == MeetingListFragment.fragmentTag -> {
                MeetingListFragment.newInstance(pageFragmentItems[position])
            }
            fragmentTag == SearchMrFragment.tag -> {
                SearchMrFragment.create(pageFragmentItems[position])
            }
            fragmentTag == PastMeetingFragment.NAME -> {
                PastMeetingFragment.newInstance(pageFragmentItems[position])
            }
            else -> {
                // A name matching none of the four tags gives a blank Fragment instead of
                // throwing.
                Fragment()
            }
        }
    }

    fun clearItems() {
        pageFragmentItems.clear()
        notifyDataSetChanged()
    }

    fun getPosition(fragmentName: String): Int? {
        return fragmentIndexes[fragmentName]
    }

    fun getPageItem(position: Int): MrPagerItem? {
        // Returns null at or past the end, for example position 3 when there are three items.
        return if (position < pageFragmentItems.size) pageFragmentItems[position] else null
    }

    override fun getItemCount(): Int {
        return pageFragmentItems.size
    }

    fun getTotalTabWidth(): Float {
        var totalWidth = 0f
        pageFragmentItems.forEach {
            // A null tabTitleWidth counts as 0, so widths 120f, null and 80f sum to 200f.
            totalWidth += (it.tabTitleWidth ?: 0f)
        }

        return totalWidth
    }
}
