/*
 * Serves the main pager pages from a list of MainPagerItem. Each item's fragmentName picks one of
 * five fragment types, and the item is handed to that type's factory. Unknown names get an empty
 * Fragment. Bundles can be read by position, or by name: the name is turned into a position
 * through fragmentIndexMap, and that position is used to index pageItems. clearItems empties both
 * the list and the map and then refreshes, so afterwards the count is zero and name lookups return
 * null.
 */
package adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment
import app.page.MainPagerItem

class MainPagerAdapter(private val fragment: Fragment, private val pageItems: ArrayList<MainPagerItem>) :
    FragmentStateAdapter(fragment) {
    // Page position for each fragment name, built once from the initial items
    private var fragmentIndexMap: HashMap<String, Int>? =
        hashMapOf<String, Int>().also { map ->
            pageItems.indices.forEach { map[pageItems[it].fragmentName] = it }
        }

    private fun getItemAt(position: Int): MainPagerItem? {
        // Returns null for positions at or past the end; for example, position 5 with 5 items
        // gives null.
        return if (position < pageItems.size) pageItems[position] else null
    }

    /**
     * The position comes from the map built at construction; clearItems empties it with pageItems.
     */
    private fun findItemByName(fragmentName: String): MainPagerItem? {
        return getPositionOf(fragmentName)?.let { index -> pageItems[index] }
    }

    /**
     * Clears the list and the name-to-position entries in fragmentIndexMap.
     */
    fun clearItems() {
        // The map is cleared along with the list. If it were not, findItemByName could get a stale
        // index and read past the end of the now empty list.
        pageItems.clear(); fragmentIndexMap?.clear(); notifyDataSetChanged()
    }

    fun getBundleByName(fragmentName: String): Bundle? {
        // Returns null if the name is unknown, or if the matching item carries no bundle.
        return findItemByName(fragmentName)?.bundle
    }

    fun getBundleAt(position: Int): Bundle? {
        return getItemAt(position)?.bundle
    }

    override fun getItemCount(): Int {
        return pageItems.size
    }

    override fun createFragment(position: Int): Fragment {
        // Each branch passes the whole item to its fragment factory. Any name not listed here
        // falls through to an empty Fragment.
        return when (pageItems[position].fragmentName) {
            QuariNoFragment.NAME -> {
                QuariNoFragment.newInstance(pageItems[position])
            }

            MRContainerFragment.NAME -> {
                MRContainerFragment.create(pageItems[position])
            }

            CMContainerFragment.NAME -> {
                CMContainerFragment.newInstance(pageItems[position])
            }

            DrugSearchContainerFragment.tag -> {
                DrugSearchContainerFragment.newInstance(pageItems[position])
            }

            CalendarFragment.FACTORY.tag -> {
                CalendarFragment.FACTORY.create(pageItems[position])
            }

            else -> {
                Fragment()
            }
        }
    }

    /**
     * Uses a safe call on the nullable map. Unknown names give null, and for duplicate names the
     * last position wins.
     */
    fun getPositionOf(fragmentName: String): Int? = fragmentIndexMap?.get(fragmentName)
}
