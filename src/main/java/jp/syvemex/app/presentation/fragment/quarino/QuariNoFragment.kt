/*
 * Shows the slide entities supplied by the presenter in a RecyclerView and sets up the header
 * toolbar with a navigation icon and a badge menu item. onViewCreated attaches the presenters and
 * registers for EventBus. The first onResume of each view posts a delayed block that refreshes,
 * creates the adapter and sets viewInitialized. The presenter then pushes results into
 * showEntities, which applies them only once the adapter exists. EventBus subscriptions react to
 * page changes, tab reselection, unread counts and badge toggles, and the page and tab events are
 * ignored until viewInitialized is set. onDestroyView detaches the presenters, unregisters from
 * EventBus and clears the flag so the next view repeats the delayed setup.
 */
package jp.syvemex.app.presentation.fragment.quarino

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppEnvironment
import app.util.getBooleanPref
import app.util.setBooleanPref
import butterknife.BindView
import event.DrJoyInfoListEvent
import event.MeetingThumbClickEvent
import event.NavigationEvent
import event.RefreshEvent
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.common.extension.isShowing
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setActionItemClick
import jp.syvemex.app.common.extension.setActionViewLayout
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity
import jp.syvemex.app.presentation.activity.quarino.QuariNoIframeActivity
import jp.syvemex.app.presentation.activity.group.GroupMessageInfoActivity
import jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.GuideDialog
import app.main.model.FragmentRequest
import app.main.model.IntPair
import app.main.model.MainPagerItemHolder
import app.main.model.ToggleState
import app.page.MainPagerItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.bind.QuariNoPresenter
import app.adapter.meeting.QuariNoAdapter
import views.GoogleSlideView

/**
 * The presenter reaches this fragment through the GoogleSlideView callbacks (showEntities,
 * openIframe, openWebsite), and the adapter reaches it through openUrl and onSlideClicked.
 */
class QuariNoFragment : BaseOpeningPageFragment(), GoogleSlideView, QuariNoAdapter.Listener {

    companion object {
        val NAME: String = QuariNoFragment::class.java.simpleName
        fun getLogTag(): String = NAME
        fun newInstance(mainPagerItem: MainPagerItem): QuariNoFragment =
            QuariNoFragment().apply {
                // The pager item's bundle becomes the fragment arguments, so the base class sees
                // the same data the pager holds.
                arguments = mainPagerItem.bundle
            }
    }

    @BindView
    lateinit var tvEmpty: TextView

    @BindView
    @JvmField
    var rvData: RecyclerView? = null

    @BindView
    @JvmField
    var coverLayout: View? = null

    /**
     * Set through inject, and refreshData checks isInitialized before using it.
     */
    lateinit var presenter: QuariNoPresenter

    /**
     * Taken from the action view of the toolbar's first menu item in setupHeaderBar, so it stays
     * null until the header is built.
     */
    private var badgeImageView: AppCompatImageView? = null

    /**
     * Holds the last ToggleState value, so a header rebuilt later shows the same badge state.
     */
    private var badgeVisible = false

    private var adapter: QuariNoAdapter? = null

    /**
     * The fragment's own list, cleared and refilled only when a non-empty result arrives, and
     * handed to the adapter.
     */
    private val entities: ArrayList<QuariNoEntity> = ArrayList()

    /**
     * True only after the delayed block in onResume has run, and reset in onDestroyView.
     */
    private var viewInitialized = false

    /**
     * Written by updateNavigationIcon and read by setupHeaderBar, so a rebuilt header keeps the
     * red icon.
     */
    private var hasUnreadBadge = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        baseOpeningPagePresenter.attachView(this)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQuariNo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(R.layout.fragment_google_slide, true, true)

    override fun onDestroyView() {
        presenter.detachView()
        baseOpeningPagePresenter.detachView()
        unregisterEventBus(this)
        // Clearing the flag makes the next view run the delayed setup in onResume again.
        viewInitialized = false
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClickMrWaitMeetingThumb(event: MeetingThumbClickEvent) {
        presenter.onMeetingThumbClick(event.meetingId(), event.position())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainResume(event: IntPair) {
        // Events that arrive before the first delayed setup are dropped.
        if (!viewInitialized) {
            return
        }
        // Only a pair whose first value is 0 triggers checkUnsubscribe.
        if (event.first == 0) {
            checkUnsubscribe()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainPageChange(event: MainPagerItemHolder) {
        if (!viewInitialized) {
            return
        }
        // Compares this class's simple name with the page's fragmentName: the matching page
        // reloads, and any other page makes this fragment post a RefreshEvent.
        val isThisFragment = NAME == event.mainPagerItem.fragmentName
        if (isThisFragment) refreshData()
        else postRefreshEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainTabReselected(event: FragmentRequest) {
        if (!viewInitialized) {
            return
        }
        val isThisFragment = NAME == event.fragmentName
        if (isThisFragment) refreshData()
        else postRefreshEvent()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalmeLioInfoListEvent(event: DrJoyInfoListEvent) {
        updateNavigationIcon(event.unreadCount())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainUpdateBadgeAirplane(event: ToggleState) {
        setBadgeVisible(event.enabled)
    }

    private fun refreshData() {
        // Guards against an event arriving before injection has set the presenter.
        if (::presenter.isInitialized) {
            presenter.refresh()
        }
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // The list is built once per view, 100 ms after its first resume, so the cover hides the screen
        // until the adapter is attached; later resumes skip this block.
        if (!viewInitialized) {
            // Deferred first load; the cover stays until the list is set up
            rvData?.postDelayed({
                presenter.refresh()
                initView()
                viewInitialized = true
                coverLayout?.visibility = View.GONE
            }, 100L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        baseOpeningPagePresenter.attachView(this)
        registerEventBus(this)
    }

    override fun refreshTarget(): RecyclerView? = rvData

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        // The icon follows the last unread count received through DrJoyInfoListEvent.
        if (hasUnreadBadge) {
            headerBar.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar.setNavigationIcon(R.drawable.header_navi)
        }
        headerBar.setNavigationOnClickListener {
            val navigationEvent = NavigationEvent()
            // The event is posted only when something subscribes to it.
            if (EventBus.getDefault().hasSubscriberForEvent(NavigationEvent::class.java)) {
                EventBus.getDefault().post(navigationEvent)
            }
        }
        headerBar.menu.clear()
        headerBar.inflateMenu(R.menu.google_slide_menu)
        // Index 0 is the first item of google_slide_menu, which is also where the badge view is
        // looked up.
        headerBar.setActionViewLayout(0, R.layout.view_menu_airplane)
        headerBar.setActionItemClick(0) {
            val context = requireContext()
            startActivity(
                GroupMessageInfoActivity.newIntent(context, badgeImageView?.isShowing() == true)
            )
        }
        badgeImageView =
            headerBar.menu.getItem(0).actionView?.findViewById(R.id.imv_badge_air_plane)
        badgeImageView?.setVisible(badgeVisible)
        headerBar.setTitleText(R.string.HOME)
        headerBar.setVisible(true)
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun updateNavigationIcon(unread: Int) {
        // For example, an unread count of 3 gives the red icon, and 0 or less gives the plain one.
        hasUnreadBadge = unread > 0
        if (hasUnreadBadge) {
            headerBar?.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar?.setNavigationIcon(R.drawable.header_navi)
        }
    }

    private fun postRefreshEvent() {
        // Nothing is posted until the adapter has been created by the first delayed setup.
        if (adapter.isNull()) {
            return
        }
        val event = RefreshEvent()
        val registered = EventBus.getDefault().hasSubscriberForEvent(RefreshEvent::class.java)
        if (registered) {
            EventBus.getDefault().post(event)
        }
    }

    private fun setBadgeVisible(visible: Boolean) {
        this.badgeVisible = visible
        badgeImageView?.setVisible(visible)
    }

    private fun initView() {
        adapter = QuariNoAdapter(context, this)
        rvData?.adapter = adapter
    }

    override fun showEntities(items: List<QuariNoEntity>?) {
        val adapterTmp = adapter
        if (adapterTmp != null) {
            // The guide dialog is offered only while the fragment is visible to the user.
            if (userVisibleHint) {
                showOfficeDialogIfNeeded()
            }
            // With a null or empty list, the empty text is shown and the list is hidden, but
            // entities and the adapter keep their previous content.
            tvEmpty.setVisible(items.isNullOrEmpty())
            rvData?.setVisible(!items.isNullOrEmpty())
            // A non-empty result fully replaces the data, reloads the adapter and scrolls back to
            // the top.
            if (!items.isNullOrEmpty()) {
                entities.clear()
                entities.addAll(items)
                adapterTmp.setSlides(entities)
                adapterTmp.notifyDataSetChanged()
                rvData?.scrollToPosition(0)
            }
        }
    }

    override fun openIframe(embedCode: String?) {
        startActivity(QuariNoIframeActivity.newIntent(context, embedCode))
    }

    /** A long press on a slide's embed opens it full screen. */
    override fun openUrl(url: String?) = openIframe(url)

    /** A tap on a slide's company or name opens its website. */
    override fun onSlideClicked(slide: QuariNoEntity) = openWebsite(slide)

    override fun openWebsite(quariNoEntity: QuariNoEntity) {
        // Does nothing when the website is null or empty.
        if (quariNoEntity.website?.isNotEmpty() == true) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(quariNoEntity.website))
            startActivity(intent)
        }
    }

    // The guide is shown once per office user and app version
    private fun showOfficeDialogIfNeeded() {
        // The key joins officeUserId with versionName, and a null result (no context) counts as
        // not shown.
        val isGuideShow = context?.getBooleanPref(
            AppEnvironment.application.currentUser()?.officeUserId + AppEnvironment.versionName
        )
        if (isGuideShow != true) {
            context?.run {
                GuideDialog(this)
                    .setOnUnderstoodListener { dialog ->
                        context?.setBooleanPref(
                            AppEnvironment.application.currentUser()?.officeUserId + AppEnvironment.versionName,
                            true
                        )
                        dialog.dismiss()
                    }.show()
            }
        }
    }
}
