/*
 * Hosts two list pages in a ViewPager2 with synced tabs, and talks to them only through the
 * default EventBus. The pageItems list, indexed by pager position, supplies both the tab titles
 * and the fragmentName tags that the events carry. Changing page posts ChangeTabEvent, the page
 * answers with HospitalMenuStateEvent, and the "read all" tap posts FragmentSelectedEvent. The
 * presenter is attached in onCreate, and it is asked to handle the intent only after the pager has
 * its adapter.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.di.FragmentNavigator
import app.group.contents.OpeningPageIntentHandler
import app.page.PageItem
import app.usecase2.OpeningPageUseCase
import callback.MessageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import event.ChangeTabEvent
import event.FragmentSelectedEvent
import event.HospitalMenuStateEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The hospital information screen: two tabs, the hospitals' notifications and the home page
 * notices. The intent's OPENING_PAGE picks the first tab shown. The header's "read all" button
 * follows the unread state that the shown tab reports, and a tap asks that tab to mark all read.
 */
class HospitalInfoContainerFragment : BaseFragment(), MessageView {

    @JvmField
    var tabLayout: TabLayout? = null

    @JvmField
    var vpContainer: ViewPager2? = null

    lateinit var navigator: OpeningPageUseCase

    lateinit var presenter: OpeningPageIntentHandler

    /**
     * Position-aligned with the pager: index 0 is the hospital list and index 1 is the home page
     * notices.
     */
    private val pageItems = ArrayList<PageItem>()
    /**
     * Found in setupHeaderBar and disabled there, so it stays off until the shown page reports
     * unread items.
     */
    private var seenButton: View? = null

    override fun inject(navigator: FragmentNavigator) {
        navigator.showHospitalInfoContainer(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // rebuilt.
        registerEventBus(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_hospital_info_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs again when the view is recreated, and without clearing, pageItems
        // would grow to four entries while indices 0 and 1 kept the old ones.
        pageItems.clear()
        pageItems.add(PageItem(HospitalInfoListFragment.factory.getFragmentName(), resources))
        pageItems.add(PageItem(HomePageNotificationListFragment.factory.getFragmentName(), resources))
        val pages = listOf<Fragment>(
            HospitalInfoListFragment.newInstance(pageItems[0]),
            HomePageNotificationListFragment.newInstance(pageItems[1])
        )
        vpContainer?.let { pager ->
            pager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = pages.size

                override fun createFragment(position: Int): Fragment = pages[position]
            }
            // With both pages kept alive (limit 2), the hidden page still exists to receive events
            // and keeps its state.
            pager.offscreenPageLimit = pages.size
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The tab now shown reports its unread state back (HospitalMenuStateEvent).
                    EventBus.getDefault().post(ChangeTabEvent(pageItems[position].fragmentName))
                }
            })
            tabLayout?.let { tabs ->
                TabLayoutMediator(tabs, pager) { tab, position -> tab.text = pageItems[position].title }.attach()
            }
        }
        // Comes last because showMessageCount calls setCurrentItem, which needs the adapter
        // already set.
        presenter.handleIntent(activity?.intent)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.INFO_BY_HOSPITAL)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.group_message_info)
        headerBar.setMenuActionLayout(0, R.layout.view_menu_seen)
        headerBar.setMenuActionClickListener(0) {
            // Taps on a disabled button post nothing, so a page with no unread items is never
            // asked to mark all as read.
            if (seenButton?.isEnabled == true) {
                EventBus.getDefault().post(FragmentSelectedEvent(currentPageName()))
            }
        }
        seenButton = headerBar.menu.getItem(0).actionView?.findViewById(R.id.tv_seen)
        seenButton?.isEnabled = false
        updateHeaderBarIfNeeded(headerBar)
    }

    /** The opening page chosen by the intent. */
    override fun showMessageCount(total: Int) {
        // For example, total 1 shows the home page tab at once, without animation; 2 or more is
        // ignored because only two pages exist.
        if (total < pageItems.size) vpContainer?.setCurrentItem(total, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHospitalMenuState(event: HospitalMenuStateEvent) {
        // Reports from the page that is not shown are dropped, so the button always follows the
        // visible tab.
        if (event.tag == currentPageName()) seenButton?.isEnabled = event.hasUnread
    }

    /**
     * Falls back to position 0 when there is no pager, and gives null if the position is outside
     * pageItems.
     */
    private fun currentPageName(): String? = pageItems.getOrNull(vpContainer?.currentItem ?: 0)?.fragmentName

    override fun onDestroy() {
        unregisterEventBus(this)
        presenter.detachView()
        super.onDestroy()
    }
}
