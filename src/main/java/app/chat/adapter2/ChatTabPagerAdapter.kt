/*
 * Builds one ViewPager2 page per TabInfo, choosing the page by its fragmentName. A name equal to
 * ChatSeenTabFragment.tag or ChatUnSeenTabFragment.tag creates that fragment from the same
 * TabInfo, and any other name gets an empty Fragment. The page count follows the given list.
 */
package app.chat.adapter2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.tab.TabInfo
import jp.syvemex.app.presentation.fragment.chat.ChatSeenTabFragment
import jp.syvemex.app.presentation.fragment.chat.ChatUnSeenTabFragment

class ChatTabPagerAdapter(private val fragment: Fragment, private val pageFragmentItems: ArrayList<TabInfo>)
    : FragmentStateAdapter(fragment) {
    private var fragmentIndexMap: HashMap<String, Int>?

    init {
        fragmentIndexMap = HashMap()

        for (index in pageFragmentItems.indices) {
            // If two tabs share a fragmentName, the later index overwrites the earlier one.
            fragmentIndexMap!![pageFragmentItems[index].fragmentName] = index
        }
    }

    override fun getItemCount(): Int {
        return pageFragmentItems.size
    }

    override fun createFragment(position: Int): Fragment {
        val v = pageFragmentItems[position].fragmentName
        return when (v) {
            ChatSeenTabFragment.tag -> {
                ChatSeenTabFragment.newInstance(pageFragmentItems[position])
            }

            ChatUnSeenTabFragment.tag -> {
                ChatUnSeenTabFragment.newInstance(pageFragmentItems[position])
            }
            else -> {
                Fragment()
            }
        }
    }

    fun clearItems() {
        // This empties the caller's own list, which the adapter keeps by reference, so the page
        // count drops to 0.
        pageFragmentItems.clear()
        notifyDataSetChanged()
    }
}
