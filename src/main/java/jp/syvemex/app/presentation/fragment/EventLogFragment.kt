/*
 * Shows event logs in two swipeable tabs, Send and Receive, and can open on the page that matches
 * one event request. initData looks that request up from the intent. initView then builds the
 * pager adapter with it and links the tabs, so initData must run first in onViewCreated. The
 * toolbar's clear action wipes the logs for the visible page and announces it with an EventBus
 * event.
 */
package jp.syvemex.app.presentation.fragment

import adapter.EventLogPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.di.FragmentNavigator
import event.EventLogsClearedEvent
import org.greenrobot.eventbus.EventBus
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.chat.ChatEvent
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.util.AppEnvironment

class EventLogFragment : BaseFragment() {
    @BindView
    @JvmField
    var eventPager: ViewPager2? = null

    @BindView
    @JvmField
    var tabLayout: TabLayout? = null

    /**
     * Set only when the intent carries KEY_EVENT_REQUEST_ID. Its third value picks the starting
     * tab.
     */
    private var eventRequest: Triple<out ChatEvent, Int, Boolean>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_event_log, true, false)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showEventLog(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private var pagerAdapter: EventLogPagerAdapter? = null

    private fun initData() {
        val eventRequestId = activity?.intent?.extras?.getString("KEY_EVENT_REQUEST_ID")
        // Defaults to true only when the intent has no extras at all. With extras but no
        // KEY_EVENT_TYPE, getBoolean yields false.
        val isSend = activity?.intent?.extras?.getBoolean("KEY_EVENT_TYPE") ?: true

        eventRequestId?.let {
            eventRequest = AppEnvironment.instance.application.getEventRequest(it, isSend)
        }
    }

    private fun initView() {
        pagerAdapter = EventLogPagerAdapter(this, eventRequest).also {
            eventPager?.adapter = it
            // A third value of false opens page 1 (Receive), and true opens page 0 (Send). Without
            // a request, the pager stays on page 0.
            eventRequest?.let { request ->
                eventPager?.currentItem = if (!request.third) 1 else 0
            }
        }

        // Tabs are linked only when both views were bound. The mediator refreshes when the adapter
        // changes and scrolls smoothly on tab taps.
        tabLayout?.let { tl ->
            eventPager?.let { vp ->
                TabLayoutMediator(tl, vp, true, true) { tab, position ->
                    tab.text = if (position == 0) "Send" else "Receive"
                }.attach()
            }
        }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.title_event_log)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.menu_clear)
        headerBar.setMenuActionView(0, R.layout.view_menu_text_clear)
        headerBar.setMenuActionClickListener(0) {
            eventPager?.let { viewPager ->
                val currentPos = viewPager.currentItem
                // The visible page index is passed as is, for example 1 while the Receive tab is
                // showing.
                AppEnvironment.instance.application.clearEventLogs(currentPos)
                val eventLogsClearedEvent = EventLogsClearedEvent(currentPos)
                // Posting only when a subscriber is registered means nothing is posted while no
                // page is listening.
                if (EventBus.getDefault().hasSubscriberForEvent(EventLogsClearedEvent::class.java)) {
                    EventBus.getDefault().post(eventLogsClearedEvent)
                }
            }
        }
    }
}
