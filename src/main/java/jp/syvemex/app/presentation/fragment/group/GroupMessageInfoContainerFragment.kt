/*
 * Shows two message-info pages in a ViewPager2 with matching tabs, plus a "seen" action in the
 * toolbar. onViewCreated attaches the presenter, builds the pager through initView and setupPager,
 * then registers with the event bus. Page selections and tab reselections go to the presenter. The
 * seen view's enabled state comes from setSeenEnabled and GroupMessageSeenInfo events, and
 * clicking it asks the presenter for a refresh only while it is enabled.
 */
package jp.syvemex.app.presentation.fragment.group

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import adapter.PageAdapter
import app.approve.CurrentUserPresenter
import app.di.FragmentNavigator
import app.group.contents.TabSelectEvent
import app.view.group.AcceptView
import app.view.group.CurrentUserView
import butterknife.BindView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import events.GroupMessageSeenInfo
import org.greenrobot.eventbus.Subscribe
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addMenuItemView
import jp.syvemex.app.common.extension.bindViewLifecycle
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setMenuItemClick
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.page.PageInfo

class GroupMessageInfoContainerFragment : BaseFragment(), CurrentUserView {

    /**
     * Must be assigned before onViewCreated, which calls attachView on it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: CurrentUserPresenter

    @BindView
    @JvmField
    var tabLayout: TabLayout? = null

    @BindView
    @JvmField
    var vpContainer: ViewPager2? = null

    /**
     * Stays null until setupHeaderBar runs, so setSeenEnabled and the menu click do nothing before
     * then.
     */
    private var seenView: View? = null

    private lateinit var firstPage: AcceptView
    private lateinit var secondPage: AcceptView
    /**
     * pageInfos and pageFragments are parallel: index i of one belongs to index i of the other,
     * and both go to PageAdapter together.
     */
    private val pageInfos = ArrayList<PageInfo>()
    private val pageFragments = ArrayList<AcceptView>()
    private var adapter: PageAdapter? = null

    @SuppressLint("RestrictedApi")
    private fun initView() {
        vpContainer?.let {
            setupPager(it)
        }
    }

    private fun setupPager(viewPager: ViewPager2) {
        val tabTextPaint = Paint()
        // Converts 15sp to pixels for the current display; with a scaled density of 2 this gives
        // 30px.
        tabTextPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics)

        // The previous adapter is emptied before the lists are rebuilt, so repeated setup does not
        // pile up entries.
        adapter?.clearItems()
        pageInfos.clear()
        addPages(tabTextPaint)

        // Relies on addPages adding at least two entries; with fewer, these index reads throw
        // IndexOutOfBoundsException.
        firstPage = GroupMessageInfoFragment.factory.create(pageInfos[0])
        secondPage = GroupMessageInfoFragment.factory.create(pageInfos[1])

        // Prepare the fragments display on pages.
        pageFragments.clear()
        pageFragments.add(firstPage)
        pageFragments.add(secondPage)
        adapter = PageAdapter(this, pageInfos, pageFragments)
        vpContainer?.adapter = adapter

        // With two pages, a limit of 2 keeps both page fragments alive while the other one is
        // shown.
        vpContainer?.offscreenPageLimit = pageInfos.size
        // Each selected page position is handed to the presenter; this is how normal page changes
        // are reported.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.onPageSelected(position)
            }
        })

        tabLayout?.let {
            attachTabs(it, viewPager)
        }

        activity?.intent?.getBooleanExtra("HAS_UNREAD", false)

        // Opens on the first page without a scroll animation.
        viewPager.setCurrentItem(0, false)
    }

    private fun addPages(tabTextPaint: Paint) {
        // Prepare the first fragment.
        pageInfos.add(
            PageInfo(
                0,
                GroupMessageInfoFragment::class.java.name,
                resources,
                tabTextPaint
            )
        )

        // Prepare the second fragment.
        pageInfos.add(
            PageInfo(
                1,
                GroupMessageInfoFragment::class.java.name,
                resources,
                tabTextPaint
            )
        )
    }

    private fun attachTabs(tabLayout: TabLayout, viewPager: ViewPager2) {
        // Tab titles are taken from the PageInfo at the same position, so tabs and pages stay in
        // step.
        TabLayoutMediator(tabLayout, viewPager, true, true) { tab, position ->
            tab.text = pageInfos[position].title
        }.attach()

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Only reselecting the current tab is reported here; first-time selection arrives
            // through the pager callback.
            override fun onTabReselected(tab: TabLayout.Tab) {
                presenter.sendTabEvent(TabSelectEvent.TAB_RESELECT, tab.position)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun onPageChanged(position: Int) {
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP3015_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            activity?.finish()
        }

        headerBar.inflateMenu(R.menu.group_message_info)
        // Places the view_menu_seen layout as the action view of menu item 0, which the lookup
        // below searches for tv_seen.
        addMenuItemView(headerBar, 0, R.layout.view_menu_seen)

        // A click is ignored while the seen view is disabled or missing.
        setMenuItemClick(headerBar, 0) {
            seenView?.let {
                if (it.isEnabled) {
                    presenter.postRefreshEvent()
                }
            }
        }
        seenView = headerBar.menu.getItem(0).actionView?.findViewById(R.id.tv_seen)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showGroupMessageInfoContainer(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_group_message_info_container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached and given its page-change hook before the pager exists.
        presenter.attachView(this)
        presenter.setOnPageChanged {
            onPageChanged(it)
        }

        initView()

        // Event-bus registration comes after the view setup, so events that arrive can reach the
        // seen view.
        registerEventBus(this)
        bindViewLifecycle(this)
    }

    override fun setSeenEnabled(enabled: Boolean) {
        seenView?.let {
            it.isEnabled = enabled
        }
    }

    @Subscribe
    fun onGroupMessageInfoSeenUpdateEvent(info: GroupMessageSeenInfo) {
        // The event's has() result directly sets whether the seen action can be clicked.
        setSeenEnabled(info.has())
    }
}
