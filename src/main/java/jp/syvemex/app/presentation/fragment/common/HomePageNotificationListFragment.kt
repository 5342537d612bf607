package jp.syvemex.app.presentation.fragment.common

import app.notification.NotificationAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import app.view.contract.StaffListView
import app.widget.decoration.SpaceDecoration
import app.di.FragmentNavigator
import event.ChangeTabEvent
import event.FragmentSelectedEvent
import event.HospitalInfoUpdatedEvent
import event.HospitalMenuStateEvent
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.attachInfiniteScroll
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.showKeyboard
import jp.syvemex.app.domain.model.HomePageNotification
import jp.syvemex.app.presentation.fragment.ContainerBaseFragment
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import app.page.PageItem
import app.zalleno.HomeNotificationPresenter as HomePageNotificationPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.DimenConverter as DisplayHelper

class HomePageNotificationListFragment : ContainerBaseFragment(), StaffListView {

    companion object {
        private val NAME = HomePageNotificationListFragment::class.java.simpleName

        /** The companion under the name that its callers reach it by, and the name the pager keys this page by. */
        val factory: Companion get() = this

        fun getFragmentName(): String = NAME

        fun getTag(): String {
            return NAME
        }

        fun newInstance(pageItem: PageItem): HomePageNotificationListFragment {
            val homePageNotificationListFragment = HomePageNotificationListFragment()
            homePageNotificationListFragment.arguments = pageItem.bundle
            return homePageNotificationListFragment
        }
    }

    @JvmField
    @BindView(R.id.rvNotification)
    var rvNotification: RecyclerView? = null

    @JvmField
    @BindView(R.id.tvNoNotify)
    var tvNoNotify: TextView? = null

    @JvmField
    @BindView(R.id.edtSearch)
    var edtSearch: EditText? = null

    @JvmField
    @BindView(R.id.ivClear)
    var ivClear: ImageView? = null

    @JvmField
    @BindView(R.id.srlNotification)
    var srlNotification: SwipeRefreshLayout? = null
    @Inject
    lateinit var presenter: HomePageNotificationPresenter
    private lateinit var notificationAdapter: NotificationAdapter
    private var totalCount: Int = 0
    private var pageNumber: Int = 0
    private var paginationListener: EndlessScrollListener? = null


    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showHomePageNotificationList(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflateView(R.layout.fragment_home_page_notification_list, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached in onCreate and detached in onDestroy, so it outlives view
        // recreation. Its callbacks may therefore arrive while the bound views are null, which is
        // why every view access uses a safe call.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    //**********************************
    //            EVENTBUS
    //**********************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHospitalChangeTab(changeTabEvent: ChangeTabEvent) {
        edtSearch?.clearFocus()
        edtSearch?.apply { hideKeyboard(this) }
        // Only the fragment whose tag matches the selected tab reports its unread state and
        // reloads. Every fragment still drops search focus and hides the keyboard.
        if (changeTabEvent.getTag() == NAME) {
            val menuStateEvent = HospitalMenuStateEvent(NAME, presenter.hasUnread())
            // The event is posted only if something listens for HospitalMenuStateEvent.
            if (EventBus.getDefault().hasSubscriberForEvent(HospitalMenuStateEvent::class.java)) {
                EventBus.getDefault().post(menuStateEvent)
            }
            refresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReadAllHospitalInfo(fragmentSelectedEvent: FragmentSelectedEvent) {
        if (fragmentSelectedEvent.getTag() == NAME) {
            presenter.markNotificationsRead()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateHospitalNoti(updateEvent: HospitalInfoUpdatedEvent) {
        presenter.checkUnreadStatus()
    }

    //**********************************
    //               VIEW
    //**********************************
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        attachTouchListeners(view)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun attachTouchListeners(view: View) {
        if (view !is EditText) { // Hide keyboard when touching outside the search EditText
            // The listener returns false, so the touch is not consumed and the child views still
            // receive their normal clicks and scrolls.
            view.setOnTouchListener { _, _ ->
                hideKeyboard(view)
                edtSearch?.clearFocus()
                false
            }
        }
        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                // The walk stops at the clear button, so neither it nor any later sibling in the
                // same container gets the keyboard-hiding touch listener. A touch on the clear
                // button therefore does not clear focus before its click runs.
                if (ivClear != null && innerView.id == ivClear?.id) break
                attachTouchListeners(innerView)
            }
        }
    }

    override fun showStaffName(staffName: String) {
        notificationAdapter.setStaffName(staffName)
    }

    override fun showStaffList(count: Int, items: ArrayList<HomePageNotification>, refresh: Boolean) {
        paginationListener?.resetLoading()
        totalCount = count
        // Remove footer
        for ((index, item) in notificationAdapter.getNotifications().withIndex()) {
            if (item.isFooter) {
                notificationAdapter.getNotifications().removeAt(index)
                notificationAdapter.notifyItemRemoved(index)
                break
            }
        }
        tvNoNotify?.setVisible(count == 0)
        if (refresh) {
            scrollToTop()
            notificationAdapter.replaceNotifications(items)
        } else {
            notificationAdapter.appendNotifications(items)
        }
        if (srlNotification?.isRefreshing == true) {
            srlNotification?.isRefreshing = false
        }
    }

    override fun isStaffListEmpty() = notificationAdapter.getNotifications().isEmpty()

    override fun showStaffEmpty() {
        notificationAdapter.markAllSeen()
        val menuStateEvent = HospitalMenuStateEvent(NAME, false)
        if (EventBus.getDefault().hasSubscriberForEvent(HospitalMenuStateEvent::class.java)) {
            EventBus.getDefault().post(menuStateEvent)
        }
    }

    protected override fun setupTvNotification(tvInfo: TextView?) {
        tvInfo?.setVisible(false)
    }

    private fun setupSearch() {
        ivClear?.setOnClickListener {
            // Clearing the text also fires afterTextChanged, which loads page 0 with an empty key.
            // The refresh(false) below then loads that same page again without the loading
            // indicator.
            edtSearch?.text?.clear()
            edtSearch?.requestFocus()
            edtSearch?.apply { showKeyboard(this) }
            ivClear?.setVisible(false)
            refresh(false)
        }
        edtSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every edit restarts paging at page 0 with the trimmed text as the search key, so
                // a search never appends to pages from an earlier key.
                pageNumber = 0
                presenter.setKey(s.toString().trim())
                presenter.loadPage(pageNumber, showLoading = true)
                ivClear?.setVisible(s.toString().isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        edtSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                edtSearch?.clearFocus()
                edtSearch?.apply { hideKeyboard(this) }
                // Done only reloads when the field is empty, because a non-empty key has already
                // been searched by the text watcher.
                if (edtSearch?.text.toString().isEmpty()) {
                    refresh()
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun onLinkClicked(position: Int, link: String) {
        edtSearch?.clearFocus()
        edtSearch?.apply { hideKeyboard(this) }
        // The index is bounds-checked before the item is read, because the adapter list can change
        // between the click and this call. The link is opened even when the position is out of
        // range.
        if (position >= 0 && position < notificationAdapter.getNotifications().size) {
            val homePageNotification = notificationAdapter.getNotifications()[position]
            if (!homePageNotification.isSeen) {
                presenter.markAsRead(homePageNotification.id, homePageNotification.officeId)
            }
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    //**********************************
    //             HELPER
    //**********************************
    fun refresh(isShowLoading: Boolean = true) {
        pageNumber = 0
        // Guarded because refresh is public and may be called before injection has set the
        // presenter.
        if (::presenter.isInitialized) {
            edtSearch?.let { presenter.setKey(it.text.toString()) }
            presenter.loadPage(pageNumber, isShowLoading)
        }
    }

    private fun appendLoadingFooter() {
        // A footer and a further page request are added only while fewer rows than the reported
        // total are shown. Once itemList.size reaches totalCount, scrolling to the end does
        // nothing.
        if (notificationAdapter.getNotifications().size < totalCount) {
            val footer = HomePageNotification(isFooter = true)
            notificationAdapter.appendNotifications(arrayListOf(footer))
            // The page index is raised before the request, so page 0 is the first page and each
            // scroll to the end asks for the next one.
            pageNumber++
            presenter.loadPage(pageNumber)
        }
    }

    private fun scrollToTop() {
        rvNotification?.stopScroll()
        (rvNotification?.layoutManager as? LinearLayoutManager)?.apply {
            // The scroll is posted so it runs after the adapter has taken the replaced items.
            // Those items are replaced just after this call in showStaffList.
            rvNotification?.post {
                scrollToPositionWithOffset(0, 0)
            }
        }
    }

    private fun setupRefresh() {
        srlNotification?.setColorSchemeResources(R.color.colorAccent)
        srlNotification?.setOnRefreshListener {
            // Refresh items
            refresh()
            // Stop refresh animation
            Handler().postDelayed({
                // Stops the spinner after 3000 ms even if no response arrives. showStaffList also
                // stops it as soon as data is shown.
                if (srlNotification != null && srlNotification!!.isRefreshing) {
                    srlNotification!!.isRefreshing = false
                }
            }, 3000)
        }
    }

    //**********************************
    //              ADAPTER
    //**********************************
    fun initView() {
        notificationAdapter = NotificationAdapter(context, ::onLinkClicked)
        rvNotification?.apply {
            adapter = notificationAdapter
            layoutManager = LinearLayoutManager(context)
            // Item animations are turned off, so replacing or appending items redraws the list
            // without animation.
            itemAnimator = null
            addItemDecoration(
                SpaceDecoration(
                    1,
                    DisplayHelper.dpToPx(8f)
                )
            )
            // The infinite-scroll callback adds a footer and requests the next page. Marking
            // loading as finished allows the first trigger to happen.
            paginationListener = attachInfiniteScroll { appendLoadingFooter() }
            paginationListener?.setLoadingFinished(true)
        }
        setupSearch()
        setupRefresh()
    }

    fun initData() {
        // This is the first load, using page 0 and showing the loading indicator.
        presenter.loadPage(pageNumber, true)
    }
}
