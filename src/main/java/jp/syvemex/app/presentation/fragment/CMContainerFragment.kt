/*
 * Hosts a ViewPager2 whose pages come from ScreenMenu.buildCmItems(), with a TabLayout whose
 * custom tab views show red-dot badges. It relays state between a GroupListPresenter and the rest
 * of the app over the default EventBus. Setup is deferred: onViewCreated attaches the presenter,
 * registers on the bus and starts loading. While presenter.isVisible is false, onResume posts
 * finishInit 100 ms later; finishInit binds views, builds the pager, applies the opening page and
 * notification from the arguments, then sets isVisible and hides coverLayout, and most bus
 * handlers do nothing until then. Presenter callbacks become bus events, each posted only when a
 * subscriber for its class exists, and handlingGroupList caches handling groups so notification
 * routing can often skip a presenter request.
 */
package jp.syvemex.app.presentation.fragment

import jp.syvemex.app.common.setPendingNotification
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import adapter.PageFragmentAdapter
import ui.event.CmPagerItemEvent
import ui.event.CmPagerItemSelected
import ui.event.CmPagerToolbarState
import ui.event.FlagEvent
import ui.event.FragmentEvent
import ui.event.GroupUserDetail
import ui.event.GroupUserEvent
import ui.event.GroupUserListEvent
import ui.event.GroupUserSelected
import ui.event.RoomEvent
import ui.event.RoomPayloadEvent
import ui.event.RoomSelected
import ui.event.SessionEvent
import ui.event.TextEvent
import butterknife.BindView
import chat2.GroupListPresenter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.di.FragmentNavigator
import event.ArticleDetailEvent
import event.ArticleListEvent
import event.ChangedMetadataGroupEvent
import event.CreatedOuterRoomEvent
import event.DrJoyInfoListEvent
import event.ScreenLogEvent
import app.content.change.NotificationInfo
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.BadgeType
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.GroupUser
import jp.syvemex.app.presentation.activity.chat.MessageActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.activity.group.GroupArticleListActivity
import jp.syvemex.app.presentation.activity.group.GroupMessageInfoActivity
import jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import jp.syvemex.app.presentation.model.ItemTabBar
import jp.syvemex.app.presentation.widget.CommonToolbar
import log.Logger
import app.main.model.BadgeList
import app.main.model.IntPair
import app.main.model.MainPagerItemHolder
import app.main.model.ToggleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.page.CmPagerItem
import app.page.MainPagerItem
import app.screenmenu.ScreenMenu
import app.util.AppEnvironment
import view.CMContainerView

class CMContainerFragment : BaseOpeningPageFragment(), CMContainerView {
    companion object {
        /**
         * addPagerItem stores this as the owning tab name for every child page, and
         * onEventMainTabReselected compares it with the reselected main pager item's fragment
         * name.
         */
        val NAME = CMContainerFragment::class.java.simpleName

        /**
         * initData later reads "EXTRA_OPENING_PAGE" and "EXTRA_NOTIFICATION" from these arguments,
         * so the bundle must carry those keys for a start page or notification to be applied.
         */
        fun newInstance(mainPagerItem: MainPagerItem) = CMContainerFragment().apply {
            arguments = mainPagerItem.bundle
        }
    }

    /**
     * The same list instance is handed to PageFragmentAdapter and is indexed by pager position in
     * onPageSelected, notifyPageChanged and refreshCurrentTab, so its order must match the
     * adapter's; setupPager clears and refills it.
     */
    private val pagerItems = ArrayList<CmPagerItem>()

    /**
     * Consumed once by setupPager, which resets it and opens GroupMessageInfoActivity after the
     * pager is built.
     */
    private var pendingMessageInfo = false

    /**
     * These views are bound by bindViews in initView, so they stay null until finishInit runs;
     * every use goes through a safe call.
     */
    @BindView(R.id.coverLayout)
    @JvmField
    var coverLayout: View? = null

    @BindView(R.id.tabLayout)
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView(R.id.vpCMContainer)
    @JvmField
    var vpCMContainer: ViewPager2? = null

    /**
     * Created in setupPager; until then getPositionOf and getPageItem calls yield null and their
     * callers return early.
     */
    private var pagerAdapter: PageFragmentAdapter? = null
    /**
     * Last value received through updateHeaderState; copied into every CmPagerToolbarState and
     * passed to GroupMessageInfoActivity.
     */
    private var airplaneBadgeShown: Boolean = false
    /**
     * Used in onViewCreated and in most handlers, so it must be assigned before the view is
     * created; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: GroupListPresenter
    /**
     * True when the last count passed to updateCalmeLioInfo was above zero; it picks the
     * navigation icon in setupHeaderBar and is carried in each toolbar state.
     */
    private var hasCalmeLioInfo = false
    /**
     * A copy of the last loaded handling groups. While null, added and removed users are not
     * tracked and findUserById finds nothing, so openGroupArticle always asks the presenter.
     */
    private var handlingGroupList: ArrayList<GroupUser>? = null

    /**
     * The index is recorded before the add, so the first page gets 0, the second 1 and so on; a
     * repeated name overwrites its map entries with the newer index.
     */
    private fun addPagerItem(fragmentName: String) {
        MainFragment.tabIndexByName[fragmentName] = pagerItems.size
        MainFragment.tabNameByName[fragmentName] = NAME
        pagerItems.add(CmPagerItem(fragmentName, resources))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflateView(R.layout.fragment_cm_container)

    /**
     * The pager first jumps to pageIndex without animation. An emergency notification then goes to
     * openGroupArticle whatever the page is. Any other notification must have one of the listed
     * ids, and its target depends on the page: the outer room list opens MessageActivity, the
     * handling group list opens the group article, and other pages do nothing. A null info is
     * neither emergency nor routable, so only the page switch happens.
     */
    private fun routeNotification(info: NotificationInfo?, item: CmPagerItem) {
        vpCMContainer?.setCurrentItem(pageIndex, false)
        if (info?.isEmergency() == true) {
            openGroupArticle(info)
            return
        }
        if (!isNotificationRoutable(info?.notificationId)) {
            return
        }

        val fragmentName = item.fragmentName
        when (fragmentName) {
            OuterRoomListFragment.NAME -> {
                // Without a room id nothing is opened.
                val roomId = info?.roomId ?: return
                activity?.startActivity(
                    MessageActivity.FACTORY.createIntent(
                        context,
                        roomId
                    )
                )
            }

            HandlingGroupListFragment.NAME -> {
                info?.let(::openGroupArticle)
            }
        }
    }

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager2) {
        // With autoRefresh true, attach creates one tab per adapter item and titles it through
        // setTabTitle; the custom views set below then replace how each tab looks.
        TabLayoutMediator(tabLayout, viewPager, true, false) { tab, position ->
            setTabTitle(tab, position)
        }.attach()

        // Each tab gets an ItemTabBar showing its page title. The initial dot is shown for the
        // outer room list when the CHAT badge count is above zero and for the handling group list
        // when the GROUP count is above zero; other pages keep the state passed to setData.
        for (index in 0 until pagerItems.size) {
            val tab = tabLayout.getTabAt(index) ?: continue
            val badgeTabBar = ItemTabBar(tabLayout.context, R.layout.item_tab_bar_cm).apply {
                // A null title is shown as an empty string.
                setData(pagerItems[index].title.orEmpty(), false)
                when (pagerItems[index].fragmentName) {
                    OuterRoomListFragment.NAME ->
                        setVisibleRedDot(AppEnvironment.instance.application.badgeManager.getBadgeNumber(BadgeType.CHAT) > 0)

                    HandlingGroupListFragment.NAME ->
                        setVisibleRedDot(AppEnvironment.instance.application.badgeManager.getBadgeNumber(BadgeType.GROUP) > 0)
                }
            }
            tab.customView = badgeTabBar
        }

        // Selecting and reselecting a tab both go to notifyTabSelected, which posts only for the
        // outer room list page; unselecting does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                notifyTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                notifyTabSelected(tab.position)
            }
        })
    }

    /**
     * Position 0 gives "Tab 1", position 1 gives "Tab 2"; the custom tab view set in setupTabs
     * shows the page title instead.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = "Tab ${position + 1}"
    }

    /**
     * Ignored until setup has finished. A Handling group type maps to the handling group tab and
     * any other type to the outer room tab; the pager switches without animation only when another
     * tab is showing. If no tab is found, the text is not reposted either. Otherwise the text is
     * reposted as a TextEvent when present and shouldNotify is set.
     */
    @Subscribe
    fun onChangedMetadataGroupEvent(event: ChangedMetadataGroupEvent) {
        if (!presenter.isVisible) {
            return
        }
        val groupTabIndex = findTabPositionForType(event.groupType) ?: return

        if (vpCMContainer?.currentItem != groupTabIndex) {
            vpCMContainer?.setCurrentItem(groupTabIndex, false)
        }

        val text = event.text ?: return
        if (event.shouldNotify) {
            val textEvent = TextEvent(text)
            if (EventBus.getDefault().hasSubscriberForEvent(TextEvent::class.java)) {
                EventBus.getDefault().post(textEvent)
            }
        }
    }

    /**
     * When isFromAP4000 is false and the outer room tab exists, that tab is brought to the front
     * without animation; otherwise nothing changes.
     */
    @Subscribe
    fun onCreatedOuterRoomEvent(event: CreatedOuterRoomEvent) {
        if (!presenter.isVisible) {
            return
        }

        if (!event.isFromAP4000) {
            val outerTabIndex = pagerAdapter?.getPositionOf(
                OuterRoomListFragment.NAME
            )
            if (outerTabIndex != null) {
                if (vpCMContainer?.currentItem != outerTabIndex) {
                    vpCMContainer?.setCurrentItem(outerTabIndex, false)
                }
            }
        }
    }

    /**
     * Runs on the main thread because it changes tab views; the visible flag sets the red dot of
     * the named tab, and other fragment names are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventInnerRoomShowIndicatorUnseen(event: FragmentEvent) {
        if (!presenter.isVisible) {
            return
        }
        when (event.fragmentName) {
            OuterRoomListFragment.NAME -> {
                setOuterRoomRedDot(event.visible)
            }

            HandlingGroupListFragment.NAME -> {
                updateHandlingRedDot(event.visible)
            }
        }
    }

    /**
     * Stores the enabled flag and reposts the toolbar state, only once setup has finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainUpdateBadgeAirplane(event: ToggleState) {
        if (!presenter.isVisible) {
            return
        }
        updateHeaderState(event.enabled)
    }

    /**
     * Refreshes only when the reselected main pager item is this container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainTabReselected(event: MainPagerItemHolder) {
        if (!presenter.isVisible) {
            return
        }
        if (NAME == event.mainPagerItem.fragmentName) {
            refreshCurrentTab()
        }
    }

    /**
     * Only an event whose first value is 3 shows the alert toast and runs checkUnsubscribe; the
     * second value is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainResume(event: IntPair) {
        if (!presenter.isVisible) {
            return
        }
        if (event.first == 3) {
            showAlertToast()
            checkUnsubscribe()
        }
    }

    /**
     * Unlike most handlers, this one is not gated on presenter.isVisible. Only GROUP entries
     * matter, and each one sets the handling tab dot from getGroupBadge() being above zero, so a
     * repeated GROUP entry only repeats the same update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNotifyUpdatedBadge(event: BadgeList) {
        for (badgeType in event.badges) {
            when (badgeType) {
                BadgeType.GROUP ->
                    updateHandlingRedDot(AppEnvironment.instance.application.badgeManager.getGroupBadge() > 0)

                else -> {}
            }
        }
    }

    /**
     * Handling maps to the handling group list and every other type to the outer room list; the
     * result is null when the adapter does not exist yet or has no position for that name.
     */
    private fun findTabPositionForType(type: GroupType): Int? {
        val tagName = if (type is GroupType.Handling) {
            HandlingGroupListFragment.NAME
        } else {
            OuterRoomListFragment.NAME
        } ?: return null
        return pagerAdapter?.getPositionOf(tagName)
    }

    /**
     * The old adapter's pages and pagerItems are cleared before rebuilding, so a repeated setup
     * does not stack duplicate pages. offscreenPageLimit equals the page count, which keeps every
     * page alive, and user swiping is disabled, so pages change only through tabs or code. The
     * callback is registered before setCurrentItem, so the initial selection posts a toolbar state
     * and reaches presenter.onPageSelected.
     */
    private fun setupPager(viewPager: ViewPager2) {
        pagerAdapter?.clearPages()
        pagerItems.clear()
        ScreenMenu.buildCmItems().forEach { page ->
            addPagerItem(page.fragmentName)
        }
        pagerAdapter = PageFragmentAdapter(this, pagerItems)
        viewPager.adapter = pagerAdapter
        viewPager.offscreenPageLimit = pagerItems.size
        viewPager.isUserInputEnabled = false
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // If headerBar is null there is no state, so nothing is posted.
                val state = headerBar?.let {
                    CmPagerToolbarState(
                        pagerItems[position],
                        it,
                        hasCalmeLioInfo,
                        airplaneBadgeShown
                    )
                }
                // A null headerBar yields no state, and nothing is posted in that case.
                if (state != null && EventBus.getDefault().hasSubscriberForEvent(CmPagerToolbarState::class.java)) {
                    EventBus.getDefault().post(state)
                }
                // The presenter is told about every selection, even when no toolbar state was
                // posted.
                presenter.onPageSelected(position)
            }
        })

        // Tabs are set up after the adapter is assigned, because the mediator creates its tabs
        // from the adapter's items.
        tabLayout?.let { setupTabs(it, viewPager) }
        // Shows whatever pageIndex holds at this point; applyOpeningPage, run afterwards by
        // initData, may move it again.
        viewPager.setCurrentItem(pageIndex, false)

        if (pendingMessageInfo) {
            pendingMessageInfo = false
            startActivity(GroupMessageInfoActivity.newIntent(context, airplaneBadgeShown))
        }
    }

    /**
     * Jumps without animation; openNotificationTarget uses call(1) to show the second page.
     */
    override fun call(pageIndex: Int) {
        selectPageAnimated(pageIndex, false)
    }

    /**
     * The red navigation icon is chosen when hasCalmeLioInfo is set, so the icon reflects the last
     * count received.
     */
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setVisibility(View.VISIBLE)
        headerBar.setTitleText(R.string.AP2003_TITLE)
        if (hasCalmeLioInfo) {
            headerBar.setNavigationIcon(R.drawable.header_navi_red)
        } else {
            headerBar.setNavigationIcon(R.drawable.header_navi)
        }
    }

    /**
     * A null or empty id is never routable; anything else must exactly match one of the listed
     * ids, with case counting.
     */
    private fun isNotificationRoutable(notificationId: String?): Boolean {
        if (notificationId.isNullOrEmpty()) {
            return false
        }
        return arrayOf("CH001", "CH003", "GR003", "GR004", "GR005", "GR006", "GR011")
            .contains(notificationId)
    }

    /**
     * The flag is stored even when no page item exists yet, so later toolbar states still carry
     * it.
     */
    private fun updateHeaderState(shown: Boolean) {
        airplaneBadgeShown = shown
        val tabItem = pagerAdapter?.getPageItem(pageIndex) ?: return
        val toolbarState = headerBar?.let {
            CmPagerToolbarState(tabItem, it, hasCalmeLioInfo, airplaneBadgeShown)
        }
        if (EventBus.getDefault().hasSubscriberForEvent(CmPagerToolbarState::class.java)) {
            EventBus.getDefault().post(toolbarState)
        }
    }

    /**
     * attachView runs first so that the loads and observers started afterwards have a view to call
     * back; bus registration pairs with unregisterEventBus in onDestroyView.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The listener's page index is converted with toInt before notifyPageChanged indexes
        // pagerItems with it.
        presenter.setOnPageChangeListener { pageIndex -> notifyPageChanged(pageIndex.toInt()) }
        registerEventBus(this)
        presenter.observeLoginState()
        presenter.loadMyGroups()
        presenter.loadChatCount()
        presenter.observeRoomEvents()
        presenter.observeNetworkStatus()
        presenter.observeConnectionState()
    }

    /**
     * The position is stored under key 3 in both the base class and
     * MainFragment.tabIndexByFragmentId. It must be a valid index into pagerItems, or the list
     * lookup throws. Position 0 logs "AP2104" and position 1 logs "AP3102"; any other position
     * still posts a ScreenLogEvent, with a null id.
     */
    private fun notifyPageChanged(position: Int) {
        putPageIndex(3, position)
        MainFragment.tabIndexByFragmentId[3] = position
        val pagerItem = pagerItems[position]
        val itemEvent = CmPagerItemEvent(pagerItem)
        if (EventBus.getDefault().hasSubscriberForEvent(CmPagerItemEvent::class.java)) {
            EventBus.getDefault().post(itemEvent)
        }
        // Screen id logged for the first two pages only
        val screenId = when (position) {
            0 -> "AP2104"
            1 -> "AP3102"
            else -> null
        }
        val e = ScreenLogEvent(screenId)
        if (EventBus.getDefault().hasSubscriberForEvent(ScreenLogEvent::class.java)) {
            EventBus.getDefault().post(e)
        }
    }

    /**
     * Views and the pager are built before initData because applyOpeningPage relies on
     * pagerAdapter. isVisible is set only afterwards, so bus handlers stay inactive during setup,
     * and the cover is hidden last.
     */
    private fun finishInit() {
        initView()
        initData()
        presenter.isVisible = true
        coverLayout?.visibility = View.GONE
    }

    /**
     * Scheduling happens only while presenter.isVisible is false, so a resume after finishInit
     * does nothing; the delay is posted on vpCMContainer and is skipped when that view is null.
     */
    override fun onResume() {
        super.onResume()
        if (!presenter.isVisible) {
            vpCMContainer?.postDelayed({ this.finishInit() }, 100)
        }
    }

    /**
     * The count is applied whether or not setup has finished; updateCalmeLioInfo decides whether
     * anything is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalmeLioInfoListEvent(event: DrJoyInfoListEvent) {
        updateCalmeLioInfo(event.calmeLioInfoCount)
    }

    /**
     * An event without a session is ignored. A room id opens MessageActivity, and a group id
     * additionally opens the group article, so one session can start both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventCMUpdateNotification(event: SessionEvent) {
        val session = event.session ?: return
        val roomId = session.roomId
        if (roomId != null) {
            activity?.startActivity(
                MessageActivity.FACTORY.createIntent(
                    context,
                    roomId
                )
            )
        }
        session.groupId ?: return
        openGroupArticle(session)
    }

    /**
     * Rooms of type INSIDE are not forwarded; every other room change is reposted as a RoomEvent.
     */
    override fun onRoomChanged(room: Room) {
        if (room.type != MemberAffiliation.INSIDE) {
            val roomEvent = RoomEvent(room)
            if (EventBus.getDefault().hasSubscriberForEvent(RoomEvent::class.java)) {
                EventBus.getDefault().post(roomEvent)
            }
        }
    }

    /**
     * Reposts the room with its raw payload string, unchanged.
     */
    override fun onRoomPayload(room: Room, payload: String) {
        val payloadEvent = RoomPayloadEvent(room, payload)
        if (EventBus.getDefault().hasSubscriberForEvent(RoomPayloadEvent::class.java)) {
            EventBus.getDefault().post(payloadEvent)
        }
    }

    /**
     * A joined room is announced to subscribers as a RoomSelected event.
     */
    override fun onRoomJoined(room: Room) {
        val selected = RoomSelected(room)
        if (EventBus.getDefault().hasSubscriberForEvent(RoomSelected::class.java)) {
            EventBus.getDefault().post(selected)
        }
    }

    /**
     * Only Handling group users are forwarded, as GroupUserSelected; handlingGroupList is not
     * changed.
     */
    override fun onGroupUserUpdated(groupUser: GroupUser) {
        when (groupUser.type) {
            is GroupType.Handling -> {
                val selected = GroupUserSelected(groupUser)
                if (EventBus.getDefault().hasSubscriberForEvent(GroupUserSelected::class.java)) {
                    EventBus.getDefault().post(selected)
                }
            }

            else -> {}
        }
    }

    /**
     * The GroupUserDetail event is posted first, then every cached entry with the same id is
     * removed; with no cache loaded, only the event goes out.
     */
    override fun onGroupUserRemoved(groupUser: GroupUser) {
        when (groupUser.type) {
            is GroupType.Handling -> {
                val detail = GroupUserDetail(groupUser)
                if (EventBus.getDefault().hasSubscriberForEvent(GroupUserDetail::class.java)) {
                    EventBus.getDefault().post(detail)
                }

                handlingGroupList?.let { groups ->
                    groups.removeAll { it.id == groupUser.id }
                }
            }

            else -> {}
        }
    }

    /**
     * A Handling user is announced, then appended to the cache only when no entry has the same id,
     * which keeps ids unique. Another user whose type is Inside, whose title is null or empty and
     * whose id is present is marked seen through the presenter.
     */
    override fun onGroupUserAdded(groupUser: GroupUser) {
        when (groupUser.type) {
            is GroupType.Handling -> {
                val userEvent = GroupUserEvent(groupUser)
                if (EventBus.getDefault().hasSubscriberForEvent(GroupUserEvent::class.java)) {
                    EventBus.getDefault().post(userEvent)
                }

                if (findUserById(handlingGroupList, groupUser.id) == null) {
                    handlingGroupList?.add(groupUser)
                }
            }

            else -> {
                if (groupUser.title.isNullOrEmpty() && groupUser.type is GroupType.Inside) {
                    val groupId = groupUser.id
                    if (groupId != null) {
                        presenter.markGroupSeen(groupId)
                    }
                }
            }
        }
    }

    /**
     * The list is copied, so later adds and removes do not change the caller's list; subscribers
     * receive the original list.
     */
    override fun onHandlingGroupsLoaded(listHandlingGroup: List<GroupUser>) {
        this.handlingGroupList = ArrayList(listHandlingGroup)
        val listEvent = GroupUserListEvent(listHandlingGroup)
        if (EventBus.getDefault().hasSubscriberForEvent(GroupUserListEvent::class.java)) {
            EventBus.getDefault().post(listEvent)
        }
    }

    /**
     * A group user that is not Inside switches to the second page and clears the app's pending
     * notification, then opens one target. The target is the article detail through openGroupUser
     * when needGotoArticleDetail is true, a membership check for "GR003", and the article list
     * otherwise. An Inside group user only gets an alert.
     */
    fun openNotificationTarget(notificationInfo: NotificationInfo, groupUser: GroupUser) {
        if (groupUser.type !is GroupType.Inside) {
            call(1)
            AppEnvironment.instance.application.setPendingNotification(null)

            if (notificationInfo.needGotoArticleDetail()) {
                presenter.openGroupUser(
                    notificationInfo.groupId, notificationInfo.articleId, notificationInfo.commentId, groupUser
                )
            } else if ("GR003" == notificationInfo.notificationId) {
                presenter.checkGroupMembership(
                    groupUser,
                    notificationInfo.articleId,
                    notificationInfo.notificationId
                )
            } else {
                openGroupArticleList(groupUser)
            }
        } else {
            showAlert(
                requireActivity(),
                1, R.string.message_alert_user_not_ingroup
            )
        }
    }

    /**
     * The presenter is released and the bus unregistered before super, so neither calls back into
     * a destroyed view.
     */
    override fun onDestroyView() {
        presenter.release()
        unregisterEventBus(this)
        super.onDestroyView()
    }

    /**
     * Nothing happens without a context. Showing needs canShowProgressDialog to allow it, while
     * dismissing does not. Both act on the app's current activity and are skipped when that
     * reference is missing or cleared.
     */
    override fun showProgressDialog(isShow: Boolean) {
        if (context == null) {
            return
        }

        if (isShow) {
            if (canShowProgressDialog()) {
                val activity = AppEnvironment.instance.application.getCurrentActivityRef()?.get()
                if (activity != null) {
                    Logger.debug("!@# showProgress " + activity.javaClass.name)
                    AppEnvironment.instance.application.showProgress(activity)
                }
            }
        } else {
            val activity = AppEnvironment.instance.application.getCurrentActivityRef()?.get()
            if (activity != null) {
                Logger.debug("!@# dismissProgress " + activity.javaClass.name)
                AppEnvironment.instance.application.dismissProgress(activity)
            }
        }
    }

    /**
     * A null list yields null; a null id matches the first user whose id is also null.
     */
    private fun findUserById(list: List<GroupUser>?, groupId: String?): GroupUser? {
        return list?.find { it.id == groupId }
    }

    /**
     * Null when the adapter is not built or has no position for the name.
     */
    private fun findTabBarByName(name: String): ItemTabBar? {
        val index = pagerAdapter?.getPositionOf(name) ?: return null
        return getTabBarAt(index)
    }

    /**
     * Null when the tab does not exist or its custom view is not an ItemTabBar.
     */
    private fun getTabBarAt(index: Int): ItemTabBar? {
        val tab = tabLayout?.getTabAt(index)
        return tab?.customView as? ItemTabBar
    }

    /**
     * Nothing happens without a group id. If the notification is an emergency and the current
     * activity already shows the same group, a refresh event is posted to it and nothing is
     * opened. Example: an emergency for group G while GroupArticleListActivity shows G posts only
     * an ArticleListEvent; if it shows another group, the code falls through. The group user comes
     * from the cache, or from an asynchronous presenter request that continues in
     * openNotificationTarget.
     */
    private fun openGroupArticle(notification: NotificationInfo) {
        if (notification.groupId == null) return
        val activity = AppEnvironment.instance.application.getCurrentActivityRef()?.get()
        val groupId = when (activity) {
            is GroupArticleListActivity -> activity.articleListText
            is GroupArticleDetailActivity -> activity.articleText
            else -> null
        }
        if (notification.isEmergency() && notification.groupId == groupId) {
            if (activity is GroupArticleListActivity) {
                val listEvent = ArticleListEvent(
                    notification.groupId,
                    notification.articleId,
                    notification.commentId
                )
                if (EventBus.getDefault().hasSubscriberForEvent(ArticleListEvent::class.java)) {
                    EventBus.getDefault().post(listEvent)
                }
                return
            } else if (activity is GroupArticleDetailActivity) {
                val detailEvent = ArticleDetailEvent(
                    notification.groupId,
                    notification.articleId,
                    notification.commentId
                )
                if (EventBus.getDefault().hasSubscriberForEvent(ArticleDetailEvent::class.java)) {
                    EventBus.getDefault().post(detailEvent)
                }
                return
            }
        }
        val groupUser = findUserById(handlingGroupList, notification.groupId)
        if (groupUser != null) {
            openNotificationTarget(notification, groupUser)
        } else {
            presenter.requestGroupUserInfo(notification) { groupUserResult ->
                openNotificationTarget(notification, groupUserResult)
            }
        }
    }

    /**
     * FlagEvent(false) is posted before launching. The fragment must still be attached, because a
     * null context fails the non-null assertion.
     */
    override fun openGroupArticleList(
        groupUser: GroupUser, parendId: String?,
        senderId: String?, senderName: String?
    ) {
        val flagEvent = FlagEvent(false)
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }
        startActivity(
            GroupArticleListActivity.newIntent(
                getContext()!!, groupUser, parendId, senderId, senderName
            )
        )
    }

    /**
     * Requires an attached fragment and a non-null articleId, since both are asserted non-null;
     * FlagEvent(false) is posted before launching, as for the list.
     */
    override fun openGroupArticleDetail(
        groupUser: GroupUser,
        articleId: String?, senderId: String?, uriImages: ArrayList<String?>?
    ) {
        val flagEvent = FlagEvent(false)
        if (EventBus.getDefault().hasSubscriberForEvent(FlagEvent::class.java)) {
            EventBus.getDefault().post(flagEvent)
        }
        startActivity(
            GroupArticleDetailActivity.newIntent(
                getContext()!!,
                groupUser.id,
                articleId!!,
                senderId,
                groupUser.type,
                groupUser.medicalOfficeName,
                groupUser.pharmacyOfficeName,
                groupUser.pharmacyOfficeId,
                uriImages?.filterNotNullTo(ArrayList()),
                null
            )
        )
    }

    private fun showAlertToast() {
        showToastAlertMessage()
    }

    /**
     * The toast comes first, then the current page is reposted as CmPagerItemSelected for any
     * page, unlike notifyTabSelected; before the pager is bound, only the toast runs.
     */
    fun refreshCurrentTab() {
        showAlertToast()

        val currentItem = vpCMContainer?.currentItem ?: return
        val item = pagerItems[currentItem]
        val selected = CmPagerItemSelected(item)
        if (EventBus.getDefault().hasSubscriberForEvent(CmPagerItemSelected::class.java)) {
            EventBus.getDefault().post(selected)
        }
    }

    /**
     * Hands this fragment to the navigator's showCMContainer.
     */
    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showCMContainer(this)
    }

    /**
     * With no cmPage, or with no page item at that index, the pager falls back to page 0 and only
     * an emergency notification is handled. Example: cmPage "1" with a second page present sets
     * pageIndex to 1 and routes the notification for that page.
     */
    private fun applyOpeningPage(page: OpeningPage?, notification: NotificationInfo?) {
        val cmPage = page?.cmPage?.toInt()
        if (cmPage == null) {
            pageIndex = 0
            vpCMContainer?.setCurrentItem(pageIndex, false)
            if (notification?.isEmergency() == true) {
                openGroupArticle(notification)
            }
            return
        }

        val pageItem = pagerAdapter?.getPageItem(cmPage)
        if (pageItem == null) {
            pageIndex = 0
            vpCMContainer?.setCurrentItem(pageIndex, false)
            if (notification?.isEmergency() == true) {
                openGroupArticle(notification)
            }
            return
        }

        pageIndex = cmPage
        vpCMContainer?.setCurrentItem(pageIndex, false)
        routeNotification(notification, pageItem)
    }

    /**
     * bindViews must come first, since setupPager and setupTabs use the bound views.
     */
    private fun initView() {
        bindViews(this)
        vpCMContainer?.let { setupPager(it) }
    }

    /**
     * A serialized value that is not a NotificationInfo becomes null through the safe cast; the
     * group user list is requested after the opening page is applied.
     */
    private fun initData() {
        val page = arguments?.getParcelable<OpeningPage>("EXTRA_OPENING_PAGE")
        val notification = arguments?.getSerializable("EXTRA_NOTIFICATION")
        applyOpeningPage(page, notification as? NotificationInfo)
        presenter.loadGroupUserList(true)
    }

    /**
     * pageIndex is updated even when the pager is missing, and setCurrentItem is skipped when the
     * page is already shown.
     */
    fun selectPageAnimated(pageIndex: Int, smoothScroll: Boolean) {
        this.pageIndex = pageIndex
        if (vpCMContainer?.currentItem != this.pageIndex) {
            vpCMContainer?.setCurrentItem(pageIndex, smoothScroll)
        }
    }

    override fun setHandlingRedDot(shouldShow: Boolean) {
        val name = HandlingGroupListFragment.NAME
        findTabBarByName(name)?.setVisibleRedDot(shouldShow)
    }

    /**
     * Public entry that delegates to setHandlingRedDot.
     */
    fun updateHandlingRedDot(isVisible: Boolean) {
        setHandlingRedDot(isVisible)
    }

    /**
     * The dot is left as it is when the outer room tab or its custom view is missing.
     */
    override fun setOuterRoomRedDot(shouldShow: Boolean) {
        val name = OuterRoomListFragment.NAME
        findTabBarByName(name)?.setVisibleRedDot(shouldShow)
    }

    /**
     * Only the outer room list page posts CmPagerItemSelected; any other position, or a missing
     * item, posts nothing.
     */
    private fun notifyTabSelected(position: Int) {
        val selectedItem = pagerAdapter?.getPageItem(position) ?: return
        if (selectedItem.fragmentName != OuterRoomListFragment.NAME) {
            return
        }
        val selected = CmPagerItemSelected(selectedItem)
        if (EventBus.getDefault().hasSubscriberForEvent(CmPagerItemSelected::class.java)) {
            EventBus.getDefault().post(selected)
        }
    }

    /**
     * The flag is stored before the visibility check, so setupHeaderBar picks it up later. A
     * toolbar state is posted only once setup has finished and the current page exists.
     */
    private fun updateCalmeLioInfo(calmeLioInfoCount: Int) {
        hasCalmeLioInfo = calmeLioInfoCount > 0
        if (!presenter.isVisible) {
            return
        }
        val tabItem = pagerAdapter?.getPageItem(pageIndex) ?: return
        val toolbarState = headerBar?.let {
            CmPagerToolbarState(tabItem, it, hasCalmeLioInfo, airplaneBadgeShown)
        }
        if (EventBus.getDefault().hasSubscriberForEvent(CmPagerToolbarState::class.java)) {
            EventBus.getDefault().post(toolbarState)
        }
    }
}
