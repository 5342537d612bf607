/*
 * Supplies the pages of a ViewPager2 from a list of pager items, creating each page's fragment
 * from the item's fragment name and keeping a name-to-position map for lookups. The list is the
 * caller's own ArrayList, so clearPages empties it for the caller too.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import app.page.CmPagerItem

class PageFragmentAdapter(
    private val fragment: Fragment,
    private val pageFragmentItems: ArrayList<CmPagerItem>
) : FragmentStateAdapter(fragment) {

    /**
     * Filled once at construction; if two items share a fragment name, the later index wins.
     */
    private var fragmentIndexMap = HashMap<String, Int>()

    init {
        pageFragmentItems.indices.forEach { i ->
            fragmentIndexMap[pageFragmentItems[i].fragmentName] = i
        }
    }

    override fun createFragment(position: Int): Fragment {
      // Names other than the two known ones give a blank Fragment rather than failing.
      return when(pageFragmentItems[position].fragmentName){
          OuterRoomListFragment.fragmentTag -> {
            OuterRoomListFragment.newInstance(pageFragmentItems[position])
          }
          HandlingGroupListFragment.getFragmentName() -> {
            HandlingGroupListFragment.newInstance(pageFragmentItems[position])
          }
          else -> Fragment()
      }
    }

    override fun getItemCount(): Int = pageFragmentItems.size

    fun clearPages() {
        pageFragmentItems.clear()
        fragmentIndexMap.clear()
        notifyDataSetChanged()
    }

    fun getPositionOf(fragmentName: String): Int? =
        fragmentIndexMap[fragmentName]

    /**
     * Returns null for any index outside the list, which after clearPages means every index.
     */
    fun getPageItem(index: Int): CmPagerItem? =
        if (index in pageFragmentItems.indices) pageFragmentItems[index] else null
}
