/*
 * Shows a paged, searchable list of hospital notifications and implements the AttachmentListView
 * callbacks that load results into the list's adapter. initView runs from onViewCreated. It binds
 * the views, builds the adapter over the presenter's notifications, adds endless scrolling for
 * later pages and starts a first-page load. Searching, clearing the search, pull-to-refresh and
 * InfoListRefreshEvent all reload from the first page. Results return through showAttachmentDiff,
 * which replaces or appends items, while the busy and loading callbacks toggle the adapter's
 * header and footer. The presenter is attached from onCreate to onDestroy, but the event bus
 * subscription only lasts as long as the view.
 */
package jp.syvemex.app.presentation.fragment.common

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import event.ChangeTabEvent
import event.CreatedOuterRoomEvent
import event.FragmentSelectedEvent
import event.HospitalInfoListEvent
import event.HospitalInfoUpdatedEvent
import event.HospitalMenuStateEvent
import event.InfoListRefreshEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permission.PermissionRequester

import app.zalleno.HospitalNotificationPresenter
import app.notification.NotificationInteractor
import app.util.DimenConverter
import app.widget.decoration.SpaceDecoration
import app.di.FragmentNavigator
import app.view.contract.AttachmentListView

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.confirmDownload
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.bindViews as injectFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setTextViewStyle
import jp.syvemex.app.common.extension.setupEndlessScroll
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.HospitalNotification
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.domain.model.common.ContainerType
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener

import app.page.PageItem

class HospitalInfoListFragment : BaseOpeningPageFragment(),
        AttachmentListView {

    @BindView(R.id.searchViewNotification)
    @JvmField
    var searchViewNotification: CustomSearchView? = null
    @BindView(R.id.tv_no_notify_from_company)
    @JvmField
    var tvNoNotifyFromCompany: TextView? = null
    @BindView(R.id.divider)
    @JvmField
    var divider: View? = null
    @BindView(R.id.rvNotification)
    @JvmField
    var rvNotification: RecyclerView? = null

    @Inject
    lateinit var presenter: HospitalNotificationPresenter

    private lateinit var notificationAdapter: NotificationInteractor
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var rxPermission: PermissionRequester
    /**
     * Set only in initView, so hideAttachmentList must not run before the view is created.
     */
    private lateinit var onScroll: EndlessScrollListener

    fun initView() {
        // Fills the @BindView fields; every use of rvNotification and searchViewNotification below
        // depends on this running first.
        injectFragment(this)

        // The adapter gets the presenter's notification list and the presenter itself.
        notificationAdapter = NotificationInteractor(context, presenter.notifications, presenter)

        rvNotification?.apply {
            // Inside apply, the unqualified layoutManager resolves to the RecyclerView's own
            // property, so this stores the manager the list already holds in the fragment field.
            this@HospitalInfoListFragment.layoutManager = layoutManager as LinearLayoutManager
            adapter = notificationAdapter
            addItemDecoration(SpaceDecoration(1, DimenConverter.dpToPx(10f)))
            // Near the end of the list this requests a further page with refresh = false.
            this@HospitalInfoListFragment.onScroll = setupEndlessScroll({
                presenter.loadNotifications(refresh = false)
            })
        }

        // First load of the page, with refresh set.
        presenter.loadNotifications(refresh = true)
        setupSearchView()
    }

    /**
     * Picks the message, dialog type and button label by presenter.shouldShowUnreadMask();
     * confirming dismisses the dialog and marks all hospital notifications read.
     */
    private fun showReadAllDialog() {
        val messageId: String
        val dialogType: Int
        val buttonLabel: Int
        if (presenter.shouldShowUnreadMask()) {
            messageId = getString(R.string.cm0008_msg_read_all)
            dialogType = 1
            buttonLabel = R.string.COMMON_BTN_OK_ENG
        } else {
            messageId = getString(R.string.AP5110_MESSAGE_CONFIRM_READ_ALL)
            dialogType = 2
            buttonLabel = R.string.COMMON_BTN_OK
        }
        // With no context (fragment detached) no dialog is shown.
        context?.let {
            CommonAlertDialog(it, dialogType)
                    .setYesLabelRes(buttonLabel)
                    .setYesListener { dialog ->
                        dialog.dismiss()
                        presenter.markHospitalNotificationsRead()
                    }
                    .setContentText(messageId)
                    .show()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupSearchView() {
        searchViewNotification?.apply {
            isFocusable = false
            // On submit, the value the search action hands over becomes
            // presenter.selectedHospitalId and the list reloads from the first page.
            setupActionSearch {
                clearFocus()
                presenter.selectedHospitalId = it
                presenter.loadNotifications(true, false)
            }
            // A tap anywhere on a collapsed search view expands it.
            setOnClickListener {
                if (searchViewNotification?.isIconified == true) {
                    searchViewNotification?.isIconified = false
                }
            }
            // Replaces the close button's behaviour: it clears the query, hides the keyboard,
            // drops the filter by setting selectedHospitalId to "" and reloads the first page.
            val cancelIcon = findViewById<View>(R.id.search_close_btn)
            cancelIcon?.setOnClickListener {
                setQuery("", true)
                searchViewNotification?.editText?.requestFocus()
                searchViewNotification?.editText?.hideKeyboard()
                presenter.selectedHospitalId = ""
                presenter.loadNotifications(true, false)
            }
            // setTextSize(float) uses sp, so the query text is 14sp.
            findViewById<SearchView.SearchAutoComplete>(R.id.search_src_text)?.setTextSize(14f)
        }
    }

    override fun setupTvNotification(tv: TextView?) {
        tv?.setTextViewStyle(isTemp = false)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showHospitalInfoList(this)
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here rather than with the view, so the presenter outlives view recreation until
        // onDestroy.
        presenter.attachView(this)
        rxPermission = PermissionRequester(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_hospital_info_list, false, true)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with registerEventBus in onViewCreated, so handlers never run against destroyed
        // views.
        unregisterEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Views and adapter are built before subscribing, so no event reaches a half-built screen.
        initView()
        registerEventBus()
    }

    override fun refreshTarget(): RecyclerView? {
        return rvNotification
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.loadNotifications(true, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadNotifyEvent(event: InfoListRefreshEvent) {
        presenter.loadNotifications(true, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateHospitalNoti(event: HospitalInfoUpdatedEvent) {
        presenter.loadUnreadState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReadAllHospitalInfo(event: FragmentSelectedEvent) {
        // Only the fragment whose tag matches opens the read-all dialog.
        if (event.fragmentTag == TAG) {
            showReadAllDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHospitalChangeTab(event: ChangeTabEvent) {
        if (event.tagChangeTo == TAG) {
            // On switching to this tab, the current unread flags are reported to the menu. The
            // post is skipped when nothing subscribes to HospitalMenuStateEvent.
            HospitalMenuStateEvent(TAG, presenter.hasUnread(), presenter.hasUnreadMask()).let {
                if (EventBus.getDefault().hasSubscriberForEvent(HospitalMenuStateEvent::class.java)) {
                    EventBus.getDefault().post(it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHospitalInfoListEvent(event: HospitalInfoListEvent) {
        // Intentionally empty
    }

    override fun setAttachmentListBusy(isBusy: Boolean) {
        // While busy the divider is hidden and the adapter's header is shown.
        divider?.visibility = if (isBusy) View.GONE else View.VISIBLE
        // When busy, this holds the first visible index under a LinearLayoutManager, or 0 under
        // any other manager. When not busy it is -1, so the scroll below never happens.
        val lastPosition = if (isBusy) {
            val lm = rvNotification?.layoutManager
            if (lm is LinearLayoutManager) {
                lm.findFirstVisibleItemPosition()
            } else 0
        } else -1
        notificationAdapter.setHeaderVisible(isBusy)
        // Only a list already at its top is pinned back to position 0 after the header appears. A
        // list scrolled to item 7 keeps its place.
        if (isBusy && lastPosition == 0) {
            rvNotification?.scrollToPosition(0)
        }
    }

    override fun setAttachmentListLoading(isLoading: Boolean) {
        // Posting defers the footer change to the view's message queue, so it does not alter the
        // adapter in the middle of the scroll or layout pass that started the load.
        rvNotification?.post { notificationAdapter.setFooterVisible(isLoading) }
    }

    override fun showAttachmentEmpty() {
        // Clears the adapter and reports no unread items, keeping only the presenter's unread-mask
        // flag.
        notificationAdapter.replaceItems(emptyList(), null)
        HospitalMenuStateEvent(TAG, false, presenter.hasUnreadMask()).let {
            if (EventBus.getDefault().hasSubscriberForEvent(HospitalMenuStateEvent::class.java)) {
                EventBus.getDefault().post(it)
            }
        }
    }

    override fun showAttachmentIndexes(listPositionUpdate: ArrayList<Int>) {
        // Marks the given adapter positions read. The presenter is asked to refresh unread state
        // only while some items remain unread.
        notificationAdapter.markPositionsRead(listPositionUpdate)
        if (notificationAdapter.hasUnread()) {
            presenter.loadUnreadState()
        }
    }

    override fun showAttachmentDiff(listNotification: List<HospitalNotification>,
                                    diff: DiffUtil.DiffResult?, canLoadMore: Boolean, replaceAll: Boolean) {
        if (replaceAll) {
            // The empty-state text shows only when a replacing page is empty and no more pages can
            // follow. An empty first page with canLoadMore still keeps the list visible.
            if (listNotification.isEmpty() && !canLoadMore) {
                rvNotification?.visibility = View.GONE
                tvNoNotifyFromCompany?.visibility = View.VISIBLE
            } else {
                tvNoNotifyFromCompany?.visibility = View.GONE
                rvNotification?.visibility = View.VISIBLE
            }
            // A full replace applies the diff and returns to the top; a later page is appended at
            // the end.
            notificationAdapter.replaceItems(listNotification, diff)
            rvNotification?.scrollToPosition(0)
        } else {
            notificationAdapter.appendItems(listNotification)
        }
    }

    override fun hideAttachmentList() {
        // Only clears the endless-scroll loading flag, so the next scroll to the end can request
        // another page.
        onScroll.resetLoading()
    }

    override fun showRoomAttachment(room: Room, title: String) {
        // A null or empty room id does nothing.
        if (room.id?.isNotEmpty() == true) {
            // The title is put into the reply template, the message screen opens,
            // CreatedOuterRoomEvent(false) is posted if anyone listens, and the host activity
            // finishes.
            val message = String.format(getString(R.string.reply_message_template), title)
            startActivity(MessageActivity.factory.createIntent(context, room, message))
            CreatedOuterRoomEvent(false).let {
                if (EventBus.getDefault().hasSubscriberForEvent(CreatedOuterRoomEvent::class.java)) {
                    EventBus.getDefault().post(it)
                }
            }
            activity?.finish()
        }
    }

    @SuppressLint("CheckResult")
    override fun removeAttachmentItem(attachment: Attachment) {
        // Nothing is removed here. Items with no URL or with isError set are ignored; otherwise
        // storage permissions are requested, and confirmDownload runs only when the result's first
        // value is true.
        if (attachment.url.isNullOrEmpty()) {
            return
        }
        if (attachment.isError) {
            return
        }
        rxPermission.requestPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { res ->
            if (res.first) {
                activity?.apply {
                    confirmDownload(_activity = this, fileName = attachment.name, url = attachment.url)
                }
            }
        }
    }

    override fun showAttachmentSelection(listAttachmentLoaded: ArrayList<Attachment>,
                                         chosenAttachment: Attachment) {
        // Opens the preview over the whole loaded list, starting at the chosen item, with the Chat
        // container type.
        startActivity(
            ImagePreviewActivity.createIntent(
                context,
                "",
                listAttachmentLoaded,
                chosenAttachment,
                ContainerType.Chat()
            )
        )
    }

    companion object {
        /**
         * The simple class name; event handlers compare incoming tags against it.
         */
        val TAG: String = HospitalInfoListFragment::class.java.simpleName

        /** The companion under the name that its callers reach it by, and the name the pager keys this page by. */
        val factory: Companion get() = this

        fun getFragmentName(): String = TAG

        fun newInstance(pageItem: PageItem): HospitalInfoListFragment {
            return HospitalInfoListFragment().apply {
                // The page's bundle becomes the fragment arguments.
                arguments = pageItem.bundle
            }
        }
    }
}
