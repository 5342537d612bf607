/*
 * Shows a searchable staff list that loads more rows on scroll and opens a detail screen for the
 * chosen staff member. The presenter is attached in onCreate. initView, run from onViewCreated,
 * builds the adapter over the presenter's list, wires the scroll listener and search box, then
 * starts a first empty-query search. presenter.searchStaff gets true for a new or refreshed search
 * and false for the next page, and the presenter answers through showStaffListScreen and
 * setStaffListBusy. searchQuery is the state shared by submit, refresh and paging.
 */
package jp.syvemex.app.presentation.fragment.common

import app.notification.StaffAdapter as StaffListAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.view.contract.StaffListScreenView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScrollListener as createInfiniteScroll
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.hideKeyboardOnTap as setupKeyboardDismiss
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import app.zalleno.StaffListPresenter

class InnerStaffListFragment : BaseFragment(), StaffListScreenView {
    @Inject
    lateinit var presenter: StaffListPresenter

    /**
     * Set only inside initView when rvResult is bound; showStaffListScreen and setStaffRefreshing
     * read it, so both need initView to have run with a bound RecyclerView.
     */
    private lateinit var staffAdapter: StaffListAdapter

    @BindView(R.id.rv_common_search_result_content)
    @JvmField
    var rvResult: RecyclerView? = null

    @BindView(R.id.sv_common_content_search)
    lateinit var svSearch: CustomSearchView

    @BindView(R.id.tv_common_search_no_result_content)
    lateinit var tvNoResult: TextView

    /**
     * Null until initView finds rvResult; hideStaffListScreen calls resetLoading on it, and while
     * it is null that call does nothing.
     */
    private var pullRefreshHelper: EndlessScrollListener? = null

    /**
     * Last submitted query, trimmed; it stays empty until a search is submitted while online, so
     * paging and refresh before then repeat the first empty-query load.
     */
    private var searchQuery = ""

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP5001_LBL_14)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { onNavigateBack(this, it) }

        headerBar.inflateMenu(R.menu.inner_staff_list)
        headerBar.setOnMenuItemClickListener { consumeMenuItem(it) }

        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Visibility follows isNoData alone, while isLoadMore picks how rows change: 20 rows plus an
     * appended page of 20 gives 40, but a fresh result of 5 leaves 5.
     */
    override fun showStaffListScreen(listStaff: List<Staff>, isNoData: Boolean, isLoadMore: Boolean) {
        if (isNoData) {
            rvResult?.visibility = View.GONE
            tvNoResult.visibility = View.VISIBLE
        } else {
            rvResult?.visibility = View.VISIBLE
            tvNoResult.visibility = View.GONE
        }

        if (isLoadMore) {
            staffAdapter.appendStaff(listStaff)
        } else {
            staffAdapter.replaceStaff(listStaff)
        }

        Log.e("==>AP5004Fragment: ", "List staff size: " + presenter.getStaffList().size)
    }

    override fun setStaffListBusy(loading: Boolean) {
        // Posted so the footer change runs later on the UI thread rather than inside a scroll or
        // layout pass; with no RecyclerView bound the request is dropped.
        rvResult?.post { setStaffRefreshing(this@InnerStaffListFragment, loading) }
    }

    override fun hideStaffListScreen() {
        // Only the paging listener's loading state is reset here; the list and no-result views
        // keep their current visibility.
        pullRefreshHelper?.resetLoading()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showInnerStaffList(this)
    }

    override fun showStaffListDetails(mrId: String, officeId: String, mrName: String) {
        clearSearchFocus()
        startActivity(
            ZalleNoContainerActivity.createIntent(
                context, mrId, officeId
            )
        )
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Methods
    ////////////////////////////////////////////////////////////////////////////////

    private fun initView() {
        setupKeyboardDismiss(this)

        if (rvResult != null) {
            // Reaching the end of the list calls reloadStaff, which repeats searchQuery with false
            // instead of true.
            pullRefreshHelper = createInfiniteScroll(rvResult!!, { reloadStaff(this) })
            val adapter = StaffListAdapter(
                rvResult!!.context, presenter.getStaffList(), presenter
            )
            this.staffAdapter = adapter

            rvResult!!.adapter = adapter
            val divider = DividerDecoration(1)
            divider.setDrawable(ContextCompat.getDrawable(rvResult!!.context, R.drawable.divider_common_padding_12))
            rvResult!!.addItemDecoration(divider)
        }

        // Not focusable at start, so the box does not take focus or raise the keyboard when the
        // screen opens.
        svSearch.setFocusable(false)
        svSearch.setupActionSearch { onSearchSubmit(svSearch, this@InnerStaffListFragment, it) }

        // First load is an empty query with true; it runs on every onViewCreated, so a recreated
        // view starts again from an empty search even if searchQuery still holds an older query.
        presenter.searchStaff("", true)
    }

    private fun clearSearchFocus() {
        svSearch.clearFocus()
        hideKeyboard(svSearch)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_inner_staff_list, includeRefreshLayout = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    ////////////////////////////////////////////////////////////////////////////////
    // Fragment methods
    ////////////////////////////////////////////////////////////////////////////////

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate, before onViewCreated runs initView and its first search, so the
        // presenter has a view to answer to.
        presenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        // Pull-to-refresh reloads searchQuery, not the text now in the box, so paging after a
        // refresh continues the same last submitted query.
        presenter.searchStaff(searchQuery, true)
    }

    override fun refreshTarget(): RecyclerView? {
        return rvResult
    }

    companion object {
        /**
         * Focus is cleared either way. Online, the query is trimmed and stored before searching,
         * so "  abc " becomes "abc"; offline, searchQuery keeps its old value and only the
         * no-internet dialog shows.
         */
        private fun onSearchSubmit(searchView: CustomSearchView, fragment: InnerStaffListFragment, query: String) {
            searchView.clearFocus()
            Log.e("===>AP5004", "Click search")
            if (isNetworkConnected(searchView.context)) {
                fragment.searchQuery = query.trim()
                fragment.presenter.searchStaff(fragment.searchQuery, true)
            } else {
                fragment.showDialogNoInternet()
            }
        }

        private fun onNavigateBack(fragment: InnerStaffListFragment, view: View) {
             fragment.activity?.finish()
        }

        private fun consumeMenuItem(item: MenuItem): Boolean {
            return true
        }

        private fun reloadStaff(fragment: InnerStaffListFragment) {
            fragment.presenter.searchStaff(fragment.searchQuery, false)
        }

        private fun setStaffRefreshing(fragment: InnerStaffListFragment, loading: Boolean) {
            fragment.staffAdapter.setFooterVisible(loading)
        }
    }
}
