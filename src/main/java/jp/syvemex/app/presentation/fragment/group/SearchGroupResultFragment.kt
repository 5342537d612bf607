/*
 * Shows a paged list of group search results and hands user actions back to the injected
 * presenter. The presenter is attached in onCreate and detached in onDestroy; between those it
 * drives the screen through the ProgressView callbacks below. Once the view exists, initView wires
 * the adapter and endless scrolling, then initData restores the presenter from the activity's
 * extras and starts the first search. Results arrive through showResult, busy state through
 * setBusy, and an opened article through showConfirm.
 */
package jp.syvemex.app.presentation.fragment.group

import app.group.adapter.SearchGroupResultAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.view.group.ProgressView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScroll
import jp.syvemex.app.domain.model.common.ContentSearchResult
import jp.syvemex.app.presentation.activity.group.GroupArticleDetailActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import app.approve.SearchGroupResultPresenter

class SearchGroupResultFragment : BaseFragment(), ProgressView {

    @Inject
    lateinit var presenter: SearchGroupResultPresenter

    private lateinit var searchGroupResultAdapter: SearchGroupResultAdapter

    @BindView(R.id.rvResult)
    lateinit var rvResult: RecyclerView

    /**
     * Set only in initView. Null before then, so the safe calls in hideSnackbar do nothing until
     * the view is built.
     */
    private var stateView: EndlessScrollListener? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSearchGroupResult(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_search_group_result)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must come first: it creates the lateinit adapter, which showResult uses once
        // search in initData produces results.
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {

        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { activity?.finish() }

        headerBar.inflateMenu(R.menu.search_group_result)
        // Every menu item click is consumed and does nothing.
        headerBar.setOnMenuItemClickListener {
            return@setOnMenuItemClickListener true
        }

    }

    private fun updateTitle() {
        // An invalid account gets a fixed string resource instead of the account name, so no name
        // is shown for it.
        if (presenter.accountInvalid) {
            headerBar?.setTitleText(R.string.AP3000_C_LBL_3_4_2)
        } else {
            headerBar?.showTitle(presenter.accountName)
        }
    }

    private fun setAdapterLoading(isLoading: Boolean) {
        searchGroupResultAdapter.setFooterVisible(isLoading)
    }

    private fun initData() {
        // The state must be restored before search, so the first query runs with the values passed
        // in the extras.
        presenter.restoreState(activity?.intent?.extras)
        presenter.search()
        updateTitle()
    }

    private fun initView() {
        // The adapter gets the presenter's own result list and the presenter itself as its second
        // argument.
        searchGroupResultAdapter = SearchGroupResultAdapter(
            presenter.searchResult,
            presenter
        )
        rvResult.apply {
            adapter = searchGroupResultAdapter
            val divider = DividerDecoration(LinearLayoutManager.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        rvResult.context,
                        R.drawable.divider_common_padding_12
                    )
                )
            }
            addItemDecoration(divider)
        }
        // Reaching the end of the list asks the presenter for the next page.
        stateView = rvResult.addEndlessScroll({
            presenter.loadNextPage()
        })
        stateView?.resetLoading()
    }

    override fun showResult(contentRes: ContentSearchResult, append: Boolean) {
        // append = true adds a page after the current rows, and false replaces the whole list, as
        // for a fresh search.
        if (append)
            searchGroupResultAdapter.appendResults(contentRes)
        else
            searchGroupResultAdapter.replaceResults(contentRes)

    }

    override fun setBusy(show: Boolean) {
        // Posting defers the footer change to a later message on the RecyclerView's queue. It then
        // is not applied in the middle of a scroll or layout pass.
        rvResult.post {
            setAdapterLoading(show)
        }
    }

    override fun hideSnackbar() {
        // Resets the endless-scroll listener's loading state.
        stateView?.resetLoading()
    }

    /**
     * articleViewControl may be null and is passed unchanged to the detail activity.
     */
    override fun showConfirm(groupId: String, articleId: String, articleViewControl: String?) {
        startActivity(
            GroupArticleDetailActivity.newIntent(
                context,
                groupId,
                articleId,
                articleViewControl
            )
        )
    }

}
