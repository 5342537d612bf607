/*
 * Builds search tab pages from a list of DrugSearchTabTitles. It creates a DrugSearchFragment or a
 * ReactionSearchFragment depending on each item's fragmentName, and an empty Fragment for any
 * other name. getPositionOf answers from the name-to-position map filled at construction.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.syvemex.app.presentation.fragment.ReactionSearchFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment
import app.page.DrugSearchTabTitles

class SearchPagerAdapter(
    private val fragment: Fragment,
    private val pageItems: ArrayList<DrugSearchTabTitles>
) : FragmentStateAdapter(fragment) {
    // Page position for each fragment name, built once from the initial items
    private var fragmentIndexMap: HashMap<String, Int> =
        hashMapOf<String, Int>().also { map ->
            pageItems.indices.forEach { map[pageItems[it].fragmentName] = it }
        }

    override fun getItemCount() = pageItems.size

    override fun createFragment(position: Int): Fragment {
        // Each branch passes the whole tab item to its fragment's factory.
        return when (pageItems[position].fragmentName) {
            DrugSearchFragment.NAME -> {
                DrugSearchFragment.createFragment(pageItems[position])
            }

            ReactionSearchFragment.NAME -> {
                ReactionSearchFragment.createFragment(pageItems[position])
            }
            else -> {
                Fragment()
            }
        }
    }

    fun clearItems() {
        // Afterwards getItemCount returns zero, and the full refresh makes the pager drop all of
        // its pages.
        pageItems.clear(); notifyDataSetChanged()
    }

    /**
     * Returns null for names that were not in the initial list. If names repeat, the later
     * position is kept.
     */
    fun getPositionOf(fragmentName: String) = fragmentIndexMap[fragmentName]
}
