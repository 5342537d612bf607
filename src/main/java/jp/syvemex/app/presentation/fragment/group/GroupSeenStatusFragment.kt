/*
 * Shows an article's seen and confirmed members in two pager tabs. The presenter is attached in
 * onCreate and reads the host's extras once the pager is built in onViewCreated. It answers
 * through GroupTypeView: setStepCount moves the pager, and the user lists go to the two tab
 * fragments through their bindUsers. The tab fields are swapped for any instances the child
 * fragment manager already holds, so data reaches the pages that are actually shown.
 */
package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.approve.ArticlePeoplePresenter
import app.di.FragmentNavigator
import app.view.group.GroupTypeView
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

/**
 * Who has seen an article (first tab: seen and not yet seen) and who confirmed it (second tab).
 * The presenter reads the group, article and list type from the host's intent extras; the list
 * type picks the tab shown first.
 */
class GroupSeenStatusFragment : BaseFragment(), GroupTypeView {

    lateinit var presenter: ArticlePeoplePresenter

    @JvmField
    var peopleConfirmTab: TabLayout? = null

    @JvmField
    var peopleConfirmPager: ViewPager? = null

    /**
     * These are var so onViewCreated can swap in tab fragments the child fragment manager
     * restored. The fresh instances made here are used only when none exist.
     */
    private var seenTab = GroupSeenStatusFirstTabFragment()
    private var confirmedTab = GroupSeenStatusSecondTabFragment()

    override fun inject(navigator: FragmentNavigator) {
        navigator.showGroupSeenStatus(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_group_seen_status)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titles = listOf(getString(R.string.group_seen_status_seen), getString(R.string.group_seen_status_confirmed))
        // After a recreation the child manager already holds the tabs, and the pager adapter shows
        // those rather than asking getItem again. Pointing the fields at them keeps bindUsers
        // reaching the visible pages.
        childFragmentManager.fragments.filterIsInstance<GroupSeenStatusFirstTabFragment>().firstOrNull()?.let { seenTab = it }
        childFragmentManager.fragments.filterIsInstance<GroupSeenStatusSecondTabFragment>().firstOrNull()?.let { confirmedTab = it }
        val pages = listOf<Fragment>(seenTab, confirmedTab)
        // With this behavior only the current tab is resumed; the other stays started.
        peopleConfirmPager?.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            override fun getItem(position: Int): Fragment = pages[position]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        peopleConfirmTab?.setupWithViewPager(peopleConfirmPager)
        // This runs after the adapter is set, because ViewPager ignores setCurrentItem while it
        // has no adapter. An earlier setStepCount would be lost.
        presenter.handleArguments(activity?.intent?.extras)
    }

    override fun onDestroy() {
        // Pairs with attachView in onCreate.
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.group_seen_status_title)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }
        updateHeaderBarIfNeeded(headerBar)
    }

    /** The list type: 0 opens the seen tab, 1 the confirmed tab. */
    override fun setStepCount(count: Int) {
        // Any other value, such as 2 or -1, also falls back to the seen tab.
        peopleConfirmPager?.currentItem = if (count == 1) 1 else 0
    }

    /** The members who confirmed the article. */
    override fun showMembersOfType(users: List<User>, type: GroupType) {
        confirmedTab.bindUsers(users, type)
    }

    /** The members who have seen the article, and those who have not. */
    override fun showNewGroupConfirm(users: List<User>, admins: List<User>, type: GroupType) {
        seenTab.bindUsers(users, admins, type)
    }
}
