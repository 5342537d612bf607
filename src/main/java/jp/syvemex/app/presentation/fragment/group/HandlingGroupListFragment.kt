/*
 * Shows the group list page with a promotional banner and a schedule line in the adapter header.
 * The presenter is injected first. onViewCreated then attaches the view, registers for EventBus
 * and starts the shimmer. ScreenLogEvent drives the banner path: onLoadBanner picks a banner,
 * showBanner stores it and asks the presenter to load it, and showGroupTime writes the result into
 * header row 0 and saves its id in preferences. Other bus events pin, unpin, delete or replace
 * groups, or update the header. Pager-wide events are applied only when their fragment name equals
 * TAG.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.GroupListAdapter
import app.model4.JobPosting as Banner
import butterknife.BindString
import butterknife.BindView
import ui.event.*
import com.facebook.shimmer.ShimmerFrameLayout
import app.di.FragmentNavigator
import event.ScreenLogEvent
import app.group.adapter.GroupUserAdapter
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isInvitationUrl as isQrInvitationUrl
import jp.syvemex.app.common.extension.openUrlFromFragment
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.presentation.activity.QRCodeInvitationActivity
import jp.syvemex.app.presentation.activity.group.SearchGroupActivity
import jp.syvemex.app.presentation.fragment.BaseGroupListFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.CmPagerItem
import app.approve.SortedGroupUserList
import app.community.GroupPost
import app.util.AppEnvironment
import app.util.DateFormatter
import app.util.getStringPref
import app.util.logScreenTracker
import app.util.setStringPref
import app.view.group.ExtendedView
import callback.GroupListView

class HandlingGroupListFragment : BaseGroupListFragment<GroupListView, SortedGroupUserList>(),
    ExtendedView {

    /**
     * Set by showBanner and read by onBannerClick, so a click acts on the most recently shown
     * banner.
     */
    private var currentBanner: Banner? = null

    // Opens the group whose id matches the presenter's selected schedule
    private fun openSelectedGroup() {
        // Returns without navigating when no presenter group has the id of the loaded data.
        val gu = presenter.getGroupUsers()
            .firstOrNull { it.id == presenter.getLoadedData()?.groupId }
            ?: return
        goToArticleListScreen(gu)
    }
    private fun onBannerClick() {
        currentBanner?.let {
            // A banner without a URL is ignored before anything is logged.
            val url = it.url ?: return
            firebaseAnalytics.logScreenTracker(
                "AP3102",
                it.gaTrackerName ?: "")
            // Invitation URLs open the QR invitation screen for the current user's office, using
            // an empty office id when there is no user. Any other URL opens through
            // openUrlFromFragment.
            if (url.isQrInvitationUrl()) {
                val user = AppEnvironment.getInstance()
                    .application.getCurrentUser()
                val intent = QRCodeInvitationActivity.createIntent(context, user?.officeId ?: "")
                startActivity(intent)
            } else {
                openUrlFromFragment(url)
            }
        }
    }

    @Inject
    override lateinit var presenter: SortedGroupUserList

    @JvmField
    @BindView
    var ivBanner: ImageView? = null

    @JvmField
    @BindView
    var shimmerContainer: ShimmerFrameLayout? = null

    @BindString
    lateinit var textPostAt: String

    @BindString
    lateinit var postAtFormat: String

    /**
     * Stays empty until the first showBanner call, which fills it from the BANNER_ID preference.
     * showGroupTime writes only the preference, so the restore runs at most until a non-empty id
     * is held.
     */
    private var bannerId = ""
    private fun showBanner(banner: Banner?) {
        // Restores the last stored banner id on first use
        if (bannerId.isEmpty()) {
            bannerId = context?.let { getStringPref(it, "BANNER_ID") }.toString()
            if (bannerId.isNotEmpty()) {
                // Redraws the header with the saved id and a zero timestamp before any banner data
                // has loaded.
                adapter.updateHeader(bannerId, 0, "AP3102")
            }
        }
        currentBanner = banner
        // A null banner clears the header through showGroupTime(null, 0). A banner without an id
        // leaves the header as it is.
        if (banner == null) {
            showGroupTime(null, 0)
        } else {
            banner.id?.let {
                // Goes through providePresenter, so the call does not throw even before injection
                // has finished.
                providePresenter().loadBanner(it)
            }
        }
    }

    override fun getTitleRes(): Int {
        return R.string.AP3016_TITLE
    }

    override fun showGroupEmpty() {
        onBannerClick()
    }

    override fun setGroupRefreshing(isRefreshing: Boolean) {
        if (isRefreshing) {
            shimmerContainer?.startShimmer()
            shimmerContainer?.visibility = View.VISIBLE
        } else {
            shimmerContainer?.stopShimmer()
            shimmerContainer?.visibility = View.GONE
        }
    }

    override fun searchGroups(query: String) {
        if (query.isNotEmpty()) {
            // Empty queries never start the search screen. Its result returns under request code
            // 112.
            startActivityForResult(
                SearchGroupActivity.createSearchIntent(context, query),
                112
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGetBanner(event: ScreenLogEvent) {
        // Bus events can arrive while the lateinit presenter is unset, and touching it then would
        // throw.
        if (!this::presenter.isInitialized) return

        // A null or empty screen id counts as a request for this screen, AP3102.
        if (event.screenId.isNullOrEmpty() || "AP3102" == event.screenId) {
            val gu = onLoadBanner("AP3102")
            showBanner(gu)
        }
    }

    override fun showGroupTime(id: String?, timestamp: Long) {
        adapter.updateHeader(id, timestamp, "AP3102")
        // Stores the id so that a later instance can restore the header on its first showBanner
        // call.
        context?.let { setStringPref(it, "BANNER_ID", id) }
    }

    override fun showGroupLoading() {
        openSelectedGroup()
    }

    override fun getViewResource(): Int
        = R.layout.fragment_handling_group_list

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showHandlingGroupList(this)
    }

    override fun showGroupFilter(firGroupSchedule: GroupPost) {
        if (firGroupSchedule.id != null) {
            firGroupSchedule.postTime?.let {
                // Parses postTime with the ISO-style pattern, reformats it with postAtFormat, and
                // inserts the result into the textPostAt template.
                adapter.updateSchedule(String.format(textPostAt, DateFormatter.format(DateFormatter.parse(it, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"), postAtFormat)))
            }
        } else {
            // A schedule without an id takes the no-argument updateSchedule call instead.
            adapter.updateSchedule()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearSearch(e: FlagEvent) {
        // Passing a payload for position 0 rebinds only the header row, not the whole list.
        adapter.notifyItemChanged(
            0,
            GroupListAdapter.Payload.FlagPayload(e.flag)
        )
    }

    override fun onDestroyView() {
        // Pairs with registerEventBus in onViewCreated, so the handlers stop before the views they
        // touch are released.
        unregisterEventBus(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMGroupUserAdded(e: GroupUserEvent) {
        pinGroup(e.groupUser)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMGroupUserChanged(e: GroupUserSelected) {
        unpinGroup(e.groupUser)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMGroupUserRemoved(e: GroupUserDetail) {
        deleteGroup(e.groupUser)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMPageChange(e: CmPagerItemEvent) {
        // Pager events reach every page on the bus. Matching the fragment name limits the header
        // refresh to this page.
        if (TAG == e.cmPagerItem.fragmentName) {
            adapter.notifyItemChanged(
                0,
                GroupListAdapter.Payload.FlagPayload()
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMScrollTopChat(e: CmPagerItemSelected) {
        if (TAG == e.cmPagerItem.fragmentName) scrollToTop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMSetupHeaderBarChildren(e: CmPagerToolbarState) {
        if (TAG == e.cmPagerItem.fragmentName) setupOuterHeaderBar(
            e.headerBar,
            e.showBack,
            e.showSearch
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMShowGroups(e: GroupUserListEvent) {
        setGroupList(e.listGroup)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMUpdateAvatarGroupJustEdit(e: TextEvent) {
        setSearchKeyword(e.value)
    }


    /**
     * The presenter is attached before the bus registration, so event handlers find a view-bound
     * presenter. The shimmer runs until setGroupRefreshing(false).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP3102 連携グループ一覧")
        presenter.attachView(this)
        registerEventBus(this)
        setGroupRefreshing(true)
        cancelPinnedGroup()
    }

    override fun setupTvNotification(view: TextView?) {
        view?.setVisible(false)
    }

    override fun createAdapter(): GroupUserAdapter {
        return GroupUserAdapter(context, presenter.getGroupUsers(), presenter)
    }

    fun providePresenter(): SortedGroupUserList {
        // Before injection this returns a new SortedGroupUserList that is neither attached nor
        // kept.
        return if (this::presenter.isInitialized) {
            presenter
        } else {
            SortedGroupUserList()
        }
    }

    companion object {
        /**
         * The simple class name that pager events are matched against in the handlers above.
         */
        val TAG = HandlingGroupListFragment::class.java.simpleName
        /** The name the container keys this page and its events by (the pager item's fragment name). */
        val NAME get() = TAG

        /** The companion under the name that its callers reach it by, and the name the pager keys this page by. */
        val factory: Companion get() = this

        fun getFragmentName(): String = TAG

        fun newInstance(cmPagerItem: CmPagerItem): HandlingGroupListFragment {
            val fragment = HandlingGroupListFragment()
            // The pager item's bundle becomes the fragment arguments.
            fragment.arguments = cmPagerItem.bundle
            return fragment
        }
    }

}
