/*
 * Hosts the drug search pages in a ViewPager2 with swiping turned off, paired with a TabLayout,
 * and passes page, tab, menu and dialog changes to other screens over the default EventBus. Setup
 * is deferred: onResume posts onResumeInit 100 ms later, which builds the pages, handles the
 * launch arguments and sets initialized. Every bus handler returns early until that flag is set,
 * and onDestroyView clears it again. The presenter reports page changes back through
 * onPageChanged, and a per-user boolean preference decides whether the usage confirmation dialog
 * appears.
 */
package jp.syvemex.app.presentation.fragment.drugsearch

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.FragmentNavigator
import app.drug.search.NetworkStatePresenter
import app.screenmenu.ScreenMenu
import app.usecase2.OpeningPageUseCase
import util.AppHolder as AppEnvironment
import util.getCurrentUser
import util.getDrawerLayout
import util.getInstance
import util.getNotificationHelper
import util.setPendingDialog
import util.setPendingPage
import app.util.KeyboardUtils
import app.util.getBooleanPref
import app.util.setBooleanPref
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import adapter.SearchPagerAdapter
import event.MainTabEvent
import event.NavigationEvent
import event.PageReadyEvent
import event.DSPageChangeEvent
import event.DrugConfirmPopupEvent
import event.NewPublishDrugConfirmEvent
import event.PageVisibleEvent
import event.RedirectEvent
import event.TabUnselectedEvent
import event.UsageConfirmedEvent
import app.main.model.FragmentNameHolder
import app.main.model.IntPair
import app.main.model.MainPagerItemHolder
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.hideKeyboard as dismissKeyboard
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.domain.model.OpeningPage
import jp.syvemex.app.presentation.fragment.ContainerBaseFragment
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.model.ItemTabBar
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import org.greenrobot.eventbus.ThreadMode
import app.drugsearch.view.DrugDetailView
import app.page.DrugSearchTabTitles
import app.page.MainPagerItem

/**
 * Acts as the view for NetworkStatePresenter, which calls back onNetworkDisconnected and the page
 * index listener set in onViewCreated.
 */
class DrugSearchContainerFragment : ContainerBaseFragment(), DrugDetailView {

    companion object {

        /**
         * The simple class name is matched against the fragmentName of incoming holders and stored
         * as the owner of each tab in MainFragment.tabNameByName.
         */
        val NAME = DrugSearchContainerFragment::class.java.simpleName
        val tag = DrugSearchContainerFragment.NAME

        /**
         * The MainPagerItem's bundle becomes the arguments, which handleArguments reads during
         * onResumeInit and then clears.
         */
        fun newInstance(mainPagerItem: MainPagerItem): DrugSearchContainerFragment {
            return DrugSearchContainerFragment().apply {
                arguments = mainPagerItem.bundle
            }
        }
    }

    @Inject
    lateinit var presenter: NetworkStatePresenter

    @JvmField
    @BindView(R.id.tablayout)
    var tabLayout: TabLayout? = null

    @JvmField
    @BindView(R.id.vp_ds_container)
    var vpDsContainer: ViewPager2? = null

    @JvmField
    @BindView(R.id.fragment_cover)
    var coverLayout: View? = null

    @Inject
    lateinit var injector: OpeningPageUseCase

    /**
     * Replaced on every setupPager call, and null until the first one.
     */
    private var pagerAdapter: SearchPagerAdapter? = null

    /**
     * Picks the red navigation icon in setupHeaderBar and is sent with each PageVisibleEvent.
     */
    private val isHighlighted: Boolean = false

    /**
     * Kept so that showUsageDialog does not open a second dialog while this one is showing.
     */
    private var confirmDialog: CommonAlertDialog? = null

    /**
     * Set only at the end of onResumeInit and cleared in onDestroyView, so a recreated view runs
     * the deferred setup again.
     */
    private var initialized: Boolean = false

    /**
     * Its order is the page order, so a pager position indexes straight into it.
     */
    private val tabItems = ArrayList<DrugSearchTabTitles>()

    /**
     * The index is recorded before the add, so the first name maps to 0 and the third to 2.
     */
    private fun addTab(name: String) {
        MainFragment.tabIndexByName[name] = tabItems.size
        MainFragment.tabNameByName[name] = NAME
        tabItems.add(DrugSearchTabTitles(name, resources))
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showDrugSearchContainer(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_drug_search_container)
    }

    /**
     * The flag is cleared so that the next onResume rebuilds the pager against the new views.
     */
    override fun onDestroyView() {
        presenter.detachView()
        unregisterEventBus(this)
        initialized = false
        super.onDestroyView()
    }

    /**
     * Acts only for items addressed to this fragment's NAME, using the item's own bundle as the
     * arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainPageChange(holder: MainPagerItemHolder) {
        if (!initialized) {
            return
        }
        if (DrugSearchContainerFragment.NAME == holder.mainPagerItem.fragmentName) {
            handleArguments(holder.mainPagerItem.bundle)
        }
    }

    /**
     * Reacts only when the pair's first value is 2, running checkUnsubscribe before the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainResume(indexHolder: IntPair) {
        if (!initialized) {
            return
        }
        if (indexHolder.first == 2) {
            checkUnsubscribe()
            refreshOnResume()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainTabSelected(nameHolder: FragmentNameHolder) {
        if (!initialized) {
            return
        }
        if (DrugSearchContainerFragment.NAME == nameHolder.fragmentName) {
            refreshOnResume()
        }
    }

    /**
     * Runs once per view. If the pager view is null, nothing is posted and the fragment stays
     * uninitialized.
     */
    override fun onResume() {
        super.onResume()
        if (!initialized) {
            vpDsContainer?.postDelayed({ onResumeInit() }, 100)
        }
    }

    /**
     * Acts only when the event's isOpen is true. checkPageVisible then checks the drawer state
     * again itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSideMenuClosed(navigationEvent: NavigationEvent) {
        if (!initialized) {
            return
        }
        if (navigationEvent.isOpen) {
            checkPageVisible()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        // The presenter reports the index as a non-Int number, which is narrowed with toInt before
        // use.
        presenter.setPageIndexListener { index -> onPageChanged(index.toInt()) }
        registerEventBus(this)
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.visibility = View.VISIBLE
        headerBar.setTitleText(R.string.DRUG_SEARCH_TITLE)
        headerBar.setNavigationIcon(if (isHighlighted) R.drawable.header_navi_red else R.drawable.header_navi)
        headerBar.setNavigationOnClickListener { onNavigationClick(headerBar) }
    }

    /**
     * A null bundle or an unknown action does nothing except the clear. Clearing the bundle keeps
     * the same action from running again when the arguments are read later.
     */
    private fun handleArguments(bundle: Bundle?) {
        when (bundle?.getString("EXTRA_ACTION")) {
            "ACTION_CONFIRM_NEW_PUBLISHED" -> {
                showNewPublishedPage()
            }
            "ACTION_REDIRECT_DRUG_SEACH" -> {
                redirectToDrugSearch()
            }
            "ACTION_UPDATE_OPENING_PAGE" -> {
                val openingPage = bundle?.getParcelable<OpeningPage>("EXTRA_OPENING_PAGE")
                // A missing OpeningPage falls back to page 0. For example, drugSearchPage 1 sets
                // pageIndex to 1 and jumps there without animation before the usage prompt.
                val index = openingPage?.drugSearchPage ?: 0
                pageIndex = index
                vpDsContainer?.setCurrentItem(index, false)
                showUsageDialog()
            }
        }
        bundle?.clear()
    }

    /**
     * The jump happens only when the adapter holds a DrugSearchFragment page. The confirm event is
     * posted even when it does not.
     */
    private fun showNewPublishedPage() {
        pagerAdapter?.also {
            it.getPositionOf(DrugSearchFragment.NAME)?.also {
                vpDsContainer?.setCurrentItem(it, false)
            }
        }
        EventBus.getDefault().also {
            val event = NewPublishDrugConfirmEvent()
            if (it.hasSubscriberForEvent(NewPublishDrugConfirmEvent::class.java)) {
                it.post(event)
            }
        }
    }

    // Hides the keyboard on touches in the header, except on inputs and lists.
    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouchListeners(view: View) {
        // findViewWithTag searches this view and its descendants, so a non-null result means the
        // clear button lies somewhere in this subtree.
        val btnClear = view.findViewWithTag<View>("btn_clear_input_ds")
        if (view !is EditText && view !is RecyclerView) {
            // A container that holds the clear button, but is not the button itself, gets no
            // listener. Returning here also skips its children. Only the button itself, or a view
            // whose subtree lacks the button, is bound.
            if (btnClear != null && view.id != btnClear.id) {
                return
            }
            // Returning false lets the touch continue to the view's normal handling after the
            // keyboard is hidden.
            view.setOnTouchListener { _, _ ->
                view.dismissKeyboard()
                false
            }
        }

        // An EditText or RecyclerView gets no listener of its own, but a RecyclerView's current
        // children are still visited.
        if (view !is ViewGroup) {
            return
        }
        for (i in 0 until view.childCount) {
            bindTouchListeners(view.getChildAt(i))
        }
    }

    private fun setupTabs(layout: TabLayout, pager: ViewPager2) {
        // The mediator is created with autoRefresh true and smoothScroll false, so tabs follow
        // adapter changes and jump to pages without animation.
        TabLayoutMediator(layout, pager, true, false, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            setTabTitle(tab, position)
        }).attach()
        // Each tab's custom view shows the title from tabItems at the same position. A null title
        // shows as an empty string.
        for (i in 0 until tabItems.size) {
            val tab = layout.getTabAt(i)
            if (tab != null) {
                val tabView = ItemTabBar(layout.context, R.layout.item_tab_bar_ds)
                tabView.setData(tabItems[i].title ?: "", false)
                tab.customView = tabView
            }
        }
        // Only unselection does anything: it posts TabUnselectedEvent when someone listens and
        // hides the keyboard.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                EventBus.getDefault().also {
                    val event = TabUnselectedEvent()
                    if (it.hasSubscriberForEvent(TabUnselectedEvent::class.java)) {
                        it.post(event)
                    }
                }
                view?.dismissKeyboard()
            }
        })
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Gives the mediator a one-based label, so position 0 is labelled "Tab 1".
        tab.text = "Tab " + (position + 1)
    }

    private fun setupPager(pager: ViewPager2) {
        // The tab list is rebuilt before the adapter that reads it is created. addTab also
        // refreshes the MainFragment name maps.
        pagerAdapter?.clearItems()
        tabItems.clear()
        ScreenMenu.buildSearchItems().forEach {
            addTab(it.fragmentName)
        }
        pagerAdapter = SearchPagerAdapter(this, tabItems)
        pager.adapter = pagerAdapter
        // Setting the limit to the page count keeps every page alive, and user swiping is
        // disabled, so only tabs and code move between pages.
        pager.offscreenPageLimit = tabItems.size
        pager.isUserInputEnabled = false
        AppEnvironment.getInstance().also {
            it.setPendingDialog(null)
            it.setPendingPage(null)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val headerBar: CommonToolbar? = headerBar
                // With no header bar a null event is built, and nothing is posted.
                val visibleEvent = if (headerBar != null) PageVisibleEvent(
                        tabItems[position], headerBar, isHighlighted) else null
                if (visibleEvent != null &&
                        EventBus.getDefault().hasSubscriberForEvent(PageVisibleEvent::class.java)) {
                    EventBus.getDefault().post(visibleEvent)
                }
                // The page change is handed to the presenter after the visibility event is posted.
                presenter.selectPage(position)
            }
        })
        tabLayout?.also {
            setupTabs(it, pager)
        }
        // The pager restores the stored pageIndex without animation once the tabs are attached.
        pager.setCurrentItem(pageIndex, false)
    }

    /** The drug search needs the network: losing it is shown at once. */
    override fun onNetworkDisconnected() {
        showDialogNoInternet()
    }

    /**
     * The keyboard stays up only on page 0.
     */
    private fun onPageChanged(index: Int) {
        activity?.also {
            if (index != 0) {
                KeyboardUtils.hideKeyboard(it)
            }
        }

        // Records the index under key 2, both through putPageIndex and in
        // MainFragment.tabIndexByFragmentId. The index must lie within tabItems for the event to
        // be built.
        putPageIndex(2, index)
        MainFragment.tabIndexByFragmentId[2] = index
        EventBus.getDefault().also {
            val event = DSPageChangeEvent(tabItems[index])
            if (it.hasSubscriberForEvent(DSPageChangeEvent::class.java)) {
                it.post(event)
            }
        }
    }

    /**
     * Pending dialog and page are cleared first.
     */
    private fun refreshOnResume() {
        AppEnvironment.getInstance().also {
            it.setPendingDialog(null)
            it.setPendingPage(null)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            // MainTabEvent is posted only on page 0, and only while this fragment is registered on
            // the bus.
            if (pageIndex == 0) {
                EventBus.getDefault().also {
                    val event = MainTabEvent()
                    if (it.hasSubscriberForEvent(MainTabEvent::class.java)) {
                        it.post(event)
                    }
                }
            }
            // The lambda reads pageIndex when it fires, so a page change within the 100 ms delay
            // is reflected in the PageReadyEvent.
            Handler().postDelayed({ postPageReady() }, 100)
        }
        // Runs whether or not the fragment is registered on the bus.
        showUsageDialog()
    }

    private fun postPageReady() {
        EventBus.getDefault().also {
            val event = PageReadyEvent(true, pageIndex)
            if (it.hasSubscriberForEvent(PageReadyEvent::class.java)) {
                it.post(event)
            }
        }
    }

    /**
     * The jump to the DrugSearchFragment page comes before the RedirectEvent, so that page is
     * current when it handles the event.
     */
    private fun redirectToDrugSearch() {
        pagerAdapter?.getPositionOf(DrugSearchFragment.NAME)?.also {
            vpDsContainer?.setCurrentItem(it, false)
        }
        EventBus.getDefault().also {
            val event = RedirectEvent()
            if (it.hasSubscriberForEvent(RedirectEvent::class.java)) {
                it.post(event)
            }
        }
    }

    private fun onNavigationClick(toolbar: CommonToolbar) {
        // The keyboard is hidden before NavigationEvent is posted.
        toolbar.dismissKeyboard()
        EventBus.getDefault().also {
            val navEvent = NavigationEvent()
            if (it.hasSubscriberForEvent(NavigationEvent::class.java)) {
                it.post(navEvent)
            }
        }
    }

    /**
     * The order matters. The pager must exist before handleArguments moves it, and initialized is
     * set before showUsageDialog, which checks it.
     */
    private fun onResumeInit() {
        presenter.observeNetworkState()
        initView()
        registerEventBus(this)
        headerBar?.let {
            bindTouchListeners(it)
        }
        handleArguments(arguments)
        initialized = true
        // The tab's first selection came before this setup, so the usage prompt is offered here.
        if (MainFragment.currentTabIndex == 2) showUsageDialog()
        // The cover is hidden only after setup, so the half-built pager is not seen.
        coverLayout?.visibility = View.GONE
    }

    private fun initView() {
        vpDsContainer?.let {
            setupPager(it)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun checkPageVisible() {
        // Does nothing while the start drawer is open.
        val env = AppEnvironment.getInstance()
        val drawerLayout = env.getDrawerLayout()
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            return
        }
        // Posts 100 ms later, only when the main screen's current tab index is 2, pageIndex is 0
        // and getNotificationHelper returns false.
        if (MainFragment.currentTabIndex == 2 && pageIndex == 0) {
            if (!env.getNotificationHelper()) {
                Handler().postDelayed({ postPageVisible() }, 100)
            }
        }
    }

    private fun postPageVisible() {
        EventBus.getDefault().also {
            val event = PageReadyEvent(true, pageIndex)
            if (it.hasSubscriberForEvent(PageReadyEvent::class.java)) {
                it.post(event)
            }
        }
    }

    /**
     * Nothing shows when getNotificationHelper returns true, before setup, while the previous
     * dialog is showing, or without a user id or context. Otherwise the user's preference being
     * false shows it, so the dialog returns on each refresh until accepted.
     */
    fun showUsageDialog() {
        val env = AppEnvironment.getInstance()
        if (!env.getNotificationHelper() && initialized) {
            confirmDialog?.also {
                if (it.isShowing()) {
                    return
                }
            }
            env.getCurrentUser()?.id?.also { userId ->
                context?.also { ctx ->
                    if (!getBooleanPref(ctx, userId)) {
                        EventBus.getDefault().also {
                            val event = DrugConfirmPopupEvent()
                            if (it.hasSubscriberForEvent(DrugConfirmPopupEvent::class.java)) {
                                it.post(event)
                            }
                        }
                        // Shown with type 2: OK accepts the usage terms and the cancel label
                        // declines them.
                        val dialog =
                            CommonAlertDialog(ctx, 2)
                                .setContentRes(R.string.DS_CONFIRM_USAGE)
                                .setYesLabelRes(R.string.COMMON_BTN_OK)
                                .setCancelLabelRes(R.string.COMMON_BTN_NOT_OK)
                                .setYesListener { dialog ->
                                    onUsageConfirmed(ctx, userId, dialog)
                                }.setCancelListener { dialog ->
                                    onUsageDeclined(dialog)
                                }

                        confirmDialog = dialog
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Posts UsageConfirmedEvent when someone listens. The preference is not saved, so the prompt
     * can appear again.
     */
    private fun onUsageDeclined(dialog: Dialog) {
        dialog.dismiss()

        EventBus.getDefault().also {
            val event = UsageConfirmedEvent()
            if (it.hasSubscriberForEvent(UsageConfirmedEvent::class.java)) {
                it.post(event)
            }
        }
    }

    /**
     * Saving true under the user id stops the prompt for that user before the new published drugs
     * are requested.
     */
    private fun onUsageConfirmed(context: Context, userId: String, dialog: Dialog) {
        context.setBooleanPref(userId, true)
        getNewPublishedDrugs()
        dialog.dismiss()
    }
}
