/*
 * Shows a paged list of notifications with pull-to-refresh, endless scrolling, read tracking by
 * visible range, and a header button that marks everything seen. The presenter is attached and
 * EventBus is registered in onCreate, and onViewCreated builds the adapter over
 * presenter.notifications and starts the first load. Results come back through the view methods:
 * showCollectionDiff replaces or appends rows, showCollectionIndexes marks rows read,
 * showCollectionEmpty posts a zero info badge, setCollectionBusy toggles the loading indicator,
 * and hideCollection resets the scroll listener. After a reset, or when scrolling settles, the
 * visible positions go to presenter.updateReadStatus. The seen button's enabled state follows the
 * info badge count and the event's unread count.
 */
package jp.syvemex.app.presentation.fragment.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.notification.NotificationAdapter2

import app.meeting.request.InfoIdsRequestReadAll as InfoIdsReadAllRequest

import app.main.model.BadgePairList

import butterknife.BindView

import app.view.contract.AttachmentCollectionView

import app.widget.decoration.SpaceDecoration

import app.di.FragmentNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import event.DrJoyInfoListEvent
import event.InfoListRefreshEvent

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScrollListener
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.Notification2
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener

import org.greenrobot.eventbus.ThreadMode

import app.zalleno.NotificationListPresenter

import app.util.DimenConverter
import app.util.logNamedEvent

class InfoListFragment : BaseFragment(), AttachmentCollectionView {
    @Inject lateinit var presenter: NotificationListPresenter
    /**
     * Found in setupHeaderBar and replaced on each call to it. It stays null until the header is
     * built, so every use goes through ?.
     */
    private var seenButton: View? = null

    @BindView(R.id.tv_no_notify) lateinit var tvNoNotifyFromCompany: TextView
    @BindView(R.id.rv_notification) lateinit var rvNotification: RecyclerView

    private lateinit var layoutManagerContent: LinearLayoutManager
    private lateinit var onScroll: EndlessScrollListener
    private lateinit var notificationAdapter: NotificationAdapter2

    fun initView() {
        context?.let { notificationAdapter = NotificationAdapter2(it, presenter.notifications) }

        rvNotification.run {
            // The cast needs the layout's RecyclerView to already carry a LinearLayoutManager; any
            // other manager, or none at all, throws here.
            layoutManagerContent = layoutManager as LinearLayoutManager
            adapter = notificationAdapter
            addItemDecoration(SpaceDecoration(1, DimenConverter.dpToPx(10f)))
            // The listener is kept so hideCollection can reset its loading state. Its load-more
            // callback passes false where the initial load and refreshes pass true.
            onScroll = addEndlessScrollListener({ reloadOnClick() }, { newState -> onListScrolled(this, newState) })
        }

        presenter.loadNotifications(true)
    }

    private fun reloadOnClick() {
        presenter.loadNotifications(false)
    }

    private fun onListScrolled(recyclerView: RecyclerView, newState: Int) {
        // && binds tighter than ||, so state 3 runs the check even with no children, while the
        // idle state needs at least one child.
        if (recyclerView.childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE ||
                newState == 3) {
            notifyVisibleRange()
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showInfoList(this)
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        registerEventBus(this@InfoListFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_info_list, includeRefreshLayout = true)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalmelioInfoListEvent(event: DrJoyInfoListEvent) {
        seenButton?.isEnabled = event.unreadCount() > 0
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.loadNotifications(true, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadNotifyEvent(event: InfoListRefreshEvent) {
        presenter.loadNotifications(true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("fa_pv_ap5103")
        initView()
    }

    override fun refreshTarget(): RecyclerView {
        return rvNotification
    }

    private fun setAdapterRefreshing(refreshing: Boolean) {
        notificationAdapter.setLoadingVisible(refreshing)
    }

    override fun showCollectionDiff(list: List<Notification2?>?, diff: DiffUtil.DiffResult?, isFromReset: Boolean) {
        // A null list becomes empty, and null entries are dropped before the adapter sees them.
        val listNotification = list.orEmpty().filterNotNull().toMutableList()
        // Only a reset switches between the empty label and the list and applies the diff. A later
        // page is appended and leaves visibility as it is.
        if (isFromReset) {
            if (listNotification.isNotEmpty()) {
                tvNoNotifyFromCompany.visibility = View.GONE
                rvNotification.visibility = View.VISIBLE
            } else {
                rvNotification.visibility = View.GONE
                tvNoNotifyFromCompany.visibility = View.VISIBLE
            }

            notificationAdapter.replaceNotifications(listNotification, diff)
        } else {
            notificationAdapter.appendNotifications(listNotification)
        }

        // scroll to top nếu isFromReset = true
        if (isFromReset && presenter.notifications.size > 0) {
            rvNotification.scrollToPosition(0)
        }

        // After a reset the visible rows are reported at once, since no scroll event will arrive
        // to trigger it.
        if (isFromReset)
            // update visible range
            notifyVisibleRange()

        // The header is rebuilt after every batch so the seen button picks up the current badge
        // count.
        headerBar?.let { setupHeaderBar(it) }
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP5003_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { this.onBackClick(it) }

        calmelioApplication().badgeManager.getInfoBadge()

        calmelioApplication().badgeManager.getGroupBadge()

        // Clearing first keeps repeated calls from stacking a second copy of the menu.
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.group_message_info)
        headerBar.setMenuActionLayout(0, R.layout.view_menu_seen)
        headerBar.setMenuActionClickListener(0) { this.onMarkAllSeenClick(it) }

        val menuItem = headerBar.menu.getItem(0)
        seenButton = menuItem.actionView?.findViewById(R.id.tv_seen)
        seenButton?.isEnabled = calmelioApplication().badgeManager.getInfoBadge() > 0

        updateHeaderBarIfNeeded(headerBar)
    }

    private fun onBackClick(view: View) {
        activity?.finish()
    }

    private fun onMarkAllSeenClick(view: View) {
        // Both the enabled button and a positive info badge are required; the request carries an
        // empty id list.
        if (seenButton?.isEnabled == true && calmelioApplication().badgeManager.getInfoBadge() > 0) {
            // Record event from FA (ap5103)
            firebaseAnalytics.logNamedEvent("fa_ap5103_0002")

            // call request readAll
            presenter.readAllNotifications(InfoIdsReadAllRequest(ArrayList()))
        }
    }

    override fun showCollectionEmpty() {
        notificationAdapter.enableMarkAsRead()
        // The zero badge for CALMELIO_INFO is posted only when something subscribes to
        // BadgePairList.
        val badgeEvent = BadgePairList(Pair(BadgeType.CALMELIO_INFO, 0))
        if (EventBus.getDefault().hasSubscriberForEvent(BadgePairList::class.java)) {
            EventBus.getDefault().post(badgeEvent)
        }
        seenButton?.isEnabled = false
    }

    override fun setCollectionBusy(isBusy: Boolean) {
        // The change is posted to the list's message queue, so the loading indicator changes on
        // the UI thread after the current work rather than inline.
        rvNotification.post { setAdapterRefreshing(isBusy) }
    }

    private fun notifyVisibleRange() {
        // đọc vị trí đang visible trên list notification.
        val firstVisiblePosition = layoutManagerContent.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManagerContent.findLastVisibleItemPosition()

        presenter.updateReadStatus(firstVisiblePosition, lastVisiblePosition)
    }

    override fun showCollectionIndexes(listPositionUpdate: ArrayList<Int>) {
        notificationAdapter.markPositionsRead(listPositionUpdate)
        // The button is re-evaluated from the badge, so it disables itself once the count reaches
        // zero.
        seenButton?.isEnabled = calmelioApplication().badgeManager.getInfoBadge() > 0
    }

    override fun hideCollection() {
        onScroll.resetLoading()
    }
}
