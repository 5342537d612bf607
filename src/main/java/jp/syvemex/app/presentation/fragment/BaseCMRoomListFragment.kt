/*
 * Base for room list screens that have a RecyclerView and the same outer header bar as the search
 * list base. Item 0 of the bar opens group message info and item 1 forwards to handlePlusClick.
 * Clearing the search state is left to subclasses through the abstract clearSearchView. The only
 * state kept here is the airplane badge view, which setupOuterHeaderBar captures and later methods
 * read.
 */
package jp.syvemex.app.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import event.NavigationEvent
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isViewVisible
import jp.syvemex.app.presentation.activity.group.GroupMessageInfoActivity
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.greenrobot.eventbus.EventBus
import ui.event.FlagEvent

/**
 * Base room list screen with an outer header bar holding the airplane and plus menu items.
 */
abstract class BaseCMRoomListFragment : BaseFragment(), BaseFragment.OuterHeaderBarListener {
    companion object {}

    /**
     * Null until setupOuterHeaderBar runs; setAirplaneVisible called before that does nothing, and
     * openGroupMessageInfo then reports false.
     */
    private var airplaneBadge: AppCompatImageView? = null
    private var plusBadge: AppCompatImageView? = null
    abstract fun getTitleRes(): Int
    abstract fun getViewResource(): Int
    abstract fun scrollToTop(forceReloadFirstPage: Boolean = true)
    /**
     * Subclasses own the search UI; this class always calls it with false before navigating or
     * opening group message info.
     */
    abstract fun clearSearchView(setDefaultInput: Boolean = true)
    abstract fun handlePlusClick(headerBar: CommonToolbar)

    @BindView(R.id.rcv_list)
    lateinit var rcvList: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(getViewResource(), includeToolbar = false, includeRefreshLayout = false)
    }

    override fun setupOuterHeaderBar(
        headerBar: CommonToolbar,
        isNew: Boolean,
        isAirplane: Boolean
    ) {
        headerBar.setTitleText(getTitleRes())
        headerBar.setNavigationIcon(if (isNew) R.drawable.header_navi_red else R.drawable.header_navi)
        headerBar.setNavigationOnClickListener { onNavigationClick(headerBar, this) }
        // Clearing first keeps repeated setups from stacking menu items; the indexes 0 and 1 used
        // below depend on the item order in group_list.
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.group_list)
        headerBar.addMenuActionView(0, R.layout.view_menu_airplane)
        headerBar.setMenuItemClick(0) { onAirplaneClick(this) }
        headerBar.addMenuActionView(1, R.layout.view_menu_plus)
        headerBar.setMenuItemClick(1) { onPlusMenuClick(this, headerBar) }
        val airplaneActionView = headerBar.menu.getItem(0).actionView
        airplaneBadge = airplaneActionView?.findViewById(R.id.imv_badge_air_plane)
        setAirplaneVisible(isAirplane)
        val plusActionView = headerBar.menu.getItem(1).actionView
        plusBadge = plusActionView?.findViewById(R.id.imv_plus)
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Posts a NavigationEvent, lets the subclass clear search with false, then posts
     * FlagEvent(false). Neither event is posted unless a subscriber is registered.
     */
    private fun onNavigationClick(headerBar: CommonToolbar, fragment: BaseCMRoomListFragment) {
        val navigationEvent = NavigationEvent()
        if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
            EventBus.getDefault().post(navigationEvent)
        }
        fragment.clearSearchView(false)
        val flagEvent = FlagEvent(false)
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }
    }

    private fun onAirplaneClick(fragment: BaseCMRoomListFragment) {
        fragment.openGroupMessageInfo()
    }

    private fun onPlusMenuClick(fragment: BaseCMRoomListFragment, headerBar: CommonToolbar) {
        fragment.handlePlusClick(headerBar)
    }

    /**
     * Returns when there is no context. The airplane badge's current visibility (false when the
     * badge is absent) goes into the intent for the new activity.
     */
    fun openGroupMessageInfo() {
        context ?: return
        clearSearchView(false)
        val flagEvent = FlagEvent(false)
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }
        startActivity(
            GroupMessageInfoActivity.newIntent(
                context,
                airplaneBadge?.isViewVisible() ?: false
            )
        )
    }

    fun setAirplaneVisible(isVisible: Boolean) {
        airplaneBadge?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
