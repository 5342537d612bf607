/*
 * Shows a paged list of group notifications in a RecyclerView, either every notification (mode 0)
 * or only unread ones (any mode above 0), and serves as the AcceptView that
 * NotificationListPresenter calls back into. The adapter is built on the presenter's item list, so
 * callbacks such as showItemsPage, setSelection, setBadgeCount and showIds mostly tell the adapter
 * which rows changed and then re-check whether the empty text should show. The mode has to be in
 * place before onCreate, via create or setMode, because onCreate reads it back from the arguments.
 * onViewCreated builds the adapter before initData asks the presenter for the first page. From
 * onCreate to onDestroy the fragment is registered on EventBus, which reloads the list on payment
 * plan changes, forwards unseen notifications to the presenter and marks everything read on the
 * mode 0 page.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.group.adapter.GroupMessageInfoAdapter
import butterknife.BindView
import app.view.group.AcceptView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import event.GroupMessageInfoEvent
import event.PaymentPlanChangeEvent
import event.ReadAllInfoEvent
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.setupEndlessScroll
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.activity.common.DrProfileContainerActivity
import jp.syvemex.app.presentation.activity.common.HospitalInfoContainerActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.activity.group.MrAcceptActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import logging.Logger
import app.message.NotificationMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.PageInfo
import app.approve.NotificationListPresenter

class GroupMessageInfoFragment : BaseFragment(), AcceptView {


    companion object FragmentFactory {
        private val TAG = GroupMessageInfoFragment::class.java.simpleName

        /** The companion under the name that its callers reach it by. */
        val factory: FragmentFactory get() = this

        fun create(pagerItem: PageInfo): GroupMessageInfoFragment {
            return GroupMessageInfoFragment().also {
                it.arguments = pagerItem.bundle
                // Runs after arguments is assigned, so setMode also writes KEY_MODE into that
                // bundle; with the order reversed, arguments would still be null and a recreated
                // fragment would fall back to mode 0.
                it.setMode(pagerItem.index)
            }
        }
    }

    /**
     * onCreate attaches this fragment to it as its view, and onDestroy detaches it.
     */
    @Inject
    lateinit var presenter: NotificationListPresenter

    /**
     * Created in initView from onViewCreated; any presenter callback that reaches it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var groupMessageMessageInfoAdapter: GroupMessageInfoAdapter

    /**
     * The bound views are nullable and only used through ?., so updates made while they are
     * unbound do nothing.
     */
    @BindView(R.id.rvGroupMessageInfo)
    @JvmField
    var rvGroupMessageInfo: RecyclerView? = null

    @BindView(R.id.txtNotHaveNotification)
    @JvmField
    var txtNotHaveNotification: TextView? = null

    /**
     * Taken from the header bar's first action view in setupHeaderBar; its enabled flag, set by
     * setHeaderVisible, decides whether tapping it marks all as read.
     */
    private var seenMenuView: View? = null

    /**
     * 0 lists every notification; any value above 0 lists unread ones only.
     */
    private var mode: Int = 0

    /**
     * onRetry resets it, so a later scroll to the end can request the page again.
     */
    private var loadMoreHelper: EndlessScrollListener? = null

    override fun setupTvNotification(view: TextView?) {
        view?.setVisible(false)
    }

    /**
     * With a count of 0 the list is hidden and the empty text shown, for example after
     * setBadgeCount removes the last row.
     */
    private fun updateEmptyState(count: Int) {
        if (count > 0) {
            rvGroupMessageInfo?.setVisible(true)
            txtNotHaveNotification?.setVisible(false)
        } else {
            rvGroupMessageInfo?.setVisible(false)
            txtNotHaveNotification?.setVisible(true)
        }
    }

    /**
     * In unread mode the adapter re-checks unread state first, so the empty check uses the count
     * after that pass.
     */
    private fun refreshList() {
        if (mode > 0) {
            groupMessageMessageInfoAdapter.refreshUnreadState()
        }
        updateEmptyState(groupMessageMessageInfoAdapter.itemCount)
    }

    private fun initData() {
        // The filter type is set first so that the first load already uses this page's mode.
        presenter.setFilterType(mode)
        presenter.onLoadMessages(true)
        presenter.loadUnreadMessages()
    }

    private fun initView() {
        txtNotHaveNotification?.text =
            getString(if (mode == 0) R.string.AP3015_NOT_HAVE_NOTIFICATION else R.string.AP3015_NO_UNREAD_NOTIFICATION)
        groupMessageMessageInfoAdapter =
            GroupMessageInfoAdapter(
                context,
                presenter.getItems,
                presenter.currentUser.officeId!!,
                presenter
            )
        // With no item animator, the payload notifyItemChanged calls below redraw rows in place
        // without change animations.
        rvGroupMessageInfo?.itemAnimator = null
        rvGroupMessageInfo?.adapter = groupMessageMessageInfoAdapter
        rvGroupMessageInfo?.addItemDecoration(DividerDecoration(RecyclerView.VERTICAL)
            .apply { setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_ap3015) }) })
        // Reaching the end of the list asks for the next page with loadMessages(false), while
        // initData starts with onLoadMessages(true).
        loadMoreHelper = rvGroupMessageInfo?.setupEndlessScroll({
            presenter.loadMessages(false)
        })
    }

    override fun setPageIndex(pageIndex: Int) {
        // Posting runs the update after any layout pass in progress, because RecyclerView rejects
        // change notifications during layout; the payload lets the adapter rebind only the
        // contributor part.
        rvGroupMessageInfo?.post {
            groupMessageMessageInfoAdapter.notifyItemChanged(pageIndex, "KEY_CONTRIBUTOR")
        }
    }

    /**
     * Clears the adapter's rows and loads again from the first page with the current mode.
     */
    fun reloadData() {
        groupMessageMessageInfoAdapter.clearMessages()
        initData()
    }

    fun setMode(mode: Int) {
        this.mode = mode
        // Kept in the arguments too, so a page the system makes anew keeps its mode.
        arguments?.putInt("KEY_MODE", mode)
    }

    override fun setHeaderVisible(visible: Boolean) {
        refreshList()
        seenMenuView?.isEnabled = visible
    }

    override fun onRetry() {
        loadMoreHelper?.resetLoading()
    }

    override fun goToMrAcceptScreen(position: Int, isMrAccept: Boolean) {
        startActivity(
            MrAcceptActivity.createIntent(context, position, true, isMrAccept)
        )
    }

    /**
     * Scrolls to the top only when the list cannot scroll up, meaning it is already at the top; a
     * row inserted at position 0 then comes into view, while a user who has scrolled down stays
     * where they are.
     */
    override fun showEmptyView() {
        if (!ViewCompat.canScrollVertically(rvGroupMessageInfo, -1)) {
            rvGroupMessageInfo?.scrollToPosition(0)
        }
    }

    override fun setExpanded(expanded: Boolean) {
        rvGroupMessageInfo?.post {
            groupMessageMessageInfoAdapter.setFooterVisible(expanded)
        }
    }

    override fun inject(appComponent: FragmentNavigator) = appComponent.showGroupMessageInfo(this)

    /**
     * The position is treated as a removed row, so the count shrinks by one before the empty
     * check.
     */
    override fun setBadgeCount(position: Int) {
        groupMessageMessageInfoAdapter.notifyItemRemoved(position)
        updateEmptyState(groupMessageMessageInfoAdapter.itemCount)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangePaymentPlanEvent(event: PaymentPlanChangeEvent) {
        reloadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current field value when the arguments hold no KEY_MODE.
        arguments?.let { mode = it.getInt("KEY_MODE", mode) }
        presenter.attachView(this)
        registerEventBus(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(
            R.layout.fragment_group_message_info,
            false
        )
    }

    override fun onDestroy() {
        // The event subscription ends before the presenter is detached.
        unregisterEventBus(this)
        presenter.detachView()
        super.onDestroy()
    }

    @Subscribe
    fun onGroupMessageInfoEvent(info: GroupMessageInfoEvent) {
        presenter.setUnseenNotifications(info.messages)
    }

    @Subscribe
    fun onReadAllInfoEvent(info: ReadAllInfoEvent) {
        // Only the all-notifications page reacts; the unread pages ignore the event.
        if (mode == 0)
            presenter.markAllAsRead()
    }

    override fun onResume() {
        super.onResume()
        Logger.debug("!@# onResume mode: $mode")
        refreshList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP3115 グループお知らせ一覧")

        initView()
        initData()
    }

    override fun showCountAndNames(position: Int, payload: List<String>) {
        // Each payload string is sent as its own partial change to the same row.
        rvGroupMessageInfo?.post {
            payload.forEach {
                groupMessageMessageInfoAdapter.notifyItemChanged(position, it)
            }
            if (mode > 0)
                refreshList()
        }
        // Runs at once, before the posted updates above.
        updateEmptyState(groupMessageMessageInfoAdapter.itemCount)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP3015_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { _: View ->
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.group_message_info)
        // seenMenuView below is looked up only after the menu is inflated and this action view is
        // added, because it reads the first menu item's action view.
        headerBar.addActionView(0, R.layout.view_menu_seen)
        headerBar.setOnActionClickListener(0) {
            if (seenMenuView?.isEnabled == true) {
                presenter.markAllAsRead()
            }
        }
        seenMenuView = headerBar.menu.getItem(0).actionView?.findViewById(R.id.tv_seen)
    }

    override fun setSelection(position: Int) {
        // In the unread-only list, an inserted row that is already read is not announced: the list
        // is pruned of read rows again instead, so the adapter and the shared list stay in step.
        if (mode > 0 && !groupMessageMessageInfoAdapter.isUnreadAt(position)) return refreshList()
        groupMessageMessageInfoAdapter.notifyItemInserted(position)
        updateEmptyState(groupMessageMessageInfoAdapter.itemCount)
        showEmptyView()
    }

    override fun showFormResult(groupId: String, articleId: String, isNotEmptyFeedSending: String?) {
        startActivity(
            GroupArticleDetailActivity.newIntent(
                context, groupId, articleId, isNotEmptyFeedSending
            )
        )
    }

    // Opens the screen or URL that belongs to the notification's code.
    override fun showItem(groupMessageInfo: NotificationMessage) {
        groupMessageInfo.notificationId?.let {
            // AM001 and AM016 open hospital info on page 0 or 1, ME018 and ME020 open the
            // contributor's profile on page 0 or 1, and ME019 to ME023 open the presenter's URL
            // for that code with the contributor's office id appended. A null id, an unknown code,
            // or a missing URL or office id opens nothing.
            when (it) {
                "AM001",
                "AM016" -> {
                    startActivity(HospitalInfoContainerActivity.createIntent(context, openingPage = if (it == "AM001") 0 else 1))
                }

                "ME018",
                "ME020" -> {
                    startActivity(
                        DrProfileContainerActivity.createIntent(
                            context,
                            groupMessageInfo.contributor?.officeUserId,
                            initPage = if (it == "ME018") 0 else 1
                        )
                    )
                }

                "ME019",
                "ME021",
                "ME022",
                "ME023" -> {
                    presenter.urlMap[it]?.let { url ->
                        groupMessageInfo.contributor?.officeId?.let { officeId ->
                            openUrlFromFragment(this, url + officeId)
                        }
                    }
                }
            }
        }
    }


    override fun showIds(vararg positions: Int) {
        // In unread mode, rows that became read are pruned through refreshList instead of being
        // redrawn; in mode 0 each position only rebinds its seen state.
        if (mode > 0) {
            refreshList()
        } else {
            for (id in positions) {
                groupMessageMessageInfoAdapter.notifyItemChanged(id, "KEY_SEEN_STATE")
            }
        }
    }

    override fun showItemsPage(shouldReset: Int, newGroupMessageInfo: List<NotificationMessage>) {
        // shouldReset is passed through to the adapter, which decides whether to replace or extend
        // its rows.
        groupMessageMessageInfoAdapter.addMessages(shouldReset, newGroupMessageInfo)
        refreshList()
        updateEmptyState(groupMessageMessageInfoAdapter.itemCount)
    }
}
