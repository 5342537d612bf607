/*
 * Provides two fixed pages of EventLogPageFragment, and both get the same optional triple. Page 0
 * is given true and page 1 is given false, and each page also receives its own position.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.syvemex.app.domain.model.chat.ChatEvent as MessageEvent
import jp.syvemex.app.presentation.fragment.EventLogPageFragment

class EventLogPagerAdapter(
    private val fragment: Fragment,
    private val callback: Triple<MessageEvent, Int, Boolean>?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return EventLogPageFragment.newInstance(callback, position == 0, position)
    }

}
