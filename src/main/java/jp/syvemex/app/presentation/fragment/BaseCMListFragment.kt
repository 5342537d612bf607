/*
 * Base for list screens that have a RecyclerView, a search view and an outer header bar.
 * setupOuterHeaderBar builds the bar from a menu with two action views: item 0 opens the group
 * message info screen, item 1 forwards to the subclass's handlePlusClick. Navigation and airplane
 * taps clear search focus and post EventBus events. The plus item's visibility and the airplane
 * badge are held as fields, and the bar reads them each time it is rebuilt.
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
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isViewVisible
import jp.syvemex.app.presentation.activity.group.GroupMessageInfoActivity
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import org.greenrobot.eventbus.EventBus
import ui.event.FlagEvent

/**
 * Base list screen with a search view and an outer header bar holding the airplane and plus menu items.
 */
abstract class BaseCMListFragment : BaseFragment(), BaseFragment.OuterHeaderBarListener {
    companion object {}

    /**
     * Stays null until setupOuterHeaderBar finds it in the airplane action view; until then
     * setAirplaneVisible does nothing and openGroupMessageInfo passes false.
     */
    private var airplaneBadge: AppCompatImageView? = null
    private var plusBadge: AppCompatImageView? = null
    /**
     * Read only inside setupOuterHeaderBar, so a change made through setPlusVisible shows only the
     * next time the bar is built.
     */
    private var plusHidden: Boolean = false
    abstract fun getTitleRes(): Int
    abstract fun getViewResource(): Int
    abstract fun scrollToTop(forceReloadFirstPage: Boolean = true)
    abstract fun handlePlusClick(headerBar: CommonToolbar)

    @BindView(R.id.rcv_list)
    lateinit var rcvList: RecyclerView

    @BindView(R.id.searchView)
    lateinit var searchView: CustomSearchView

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
        // Clears the menu before inflating so that calling this again does not duplicate items;
        // indexes 0 and 1 assume group_list lists airplane then plus.
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.group_list)
        headerBar.addMenuActionView(0, R.layout.view_menu_airplane)
        headerBar.setMenuItemClick(0) { onAirplaneClick(this) }
        headerBar.addMenuActionView(1, R.layout.view_menu_plus)
        headerBar.setMenuItemClick(1) { onPlusMenuClick(this, headerBar) }
        headerBar.menu.getItem(1)?.isVisible = !plusHidden
        // The badge lookup must follow addMenuActionView(0, ...), because the action view only
        // exists after that call.
        val airplaneActionView = headerBar.menu.getItem(0).actionView
        airplaneBadge = airplaneActionView?.findViewById(R.id.imv_badge_air_plane)
        setAirplaneVisible(isAirplane)
        val plusActionView = headerBar.menu.getItem(1).actionView
        plusBadge = plusActionView?.findViewById(R.id.imv_plus)
        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Steps run in this order: post a NavigationEvent, drop search focus without clearing the
     * query, then post FlagEvent(false). Each event is posted only if a subscriber is registered.
     */
    private fun onNavigationClick(headerBar: CommonToolbar, fragment: BaseCMListFragment) {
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

    private fun onAirplaneClick(fragment: BaseCMListFragment) {
        fragment.openGroupMessageInfo()
    }

    private fun onPlusMenuClick(fragment: BaseCMListFragment, headerBar: CommonToolbar) {
        fragment.handlePlusClick(headerBar)
    }

    /**
     * Returns early when the fragment is not added. With setDefaultInput true, the query is
     * emptied without being submitted; in every case focus is dropped and the keyboard is hidden.
     */
    fun clearSearchView(setDefaultInput: Boolean) {
        if (!isAdded) {
            return
        }
        if (setDefaultInput) {
            searchView.setQuery("", false)
        }
        searchView.clearFocus()
        searchView.hideKeyboard()
    }

    /**
     * Needs a context. The current badge visibility is passed to the new activity, for example
     * true when the airplane badge is VISIBLE and false when it is GONE or was never found.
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

    fun setPlusVisible(isVisible: Boolean) {
        this.plusHidden = !isVisible
    }

    fun setAirplaneVisible(isVisible: Boolean) {
        airplaneBadge?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
