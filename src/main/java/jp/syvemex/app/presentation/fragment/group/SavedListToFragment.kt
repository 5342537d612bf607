/*
 * Shows a paged list of saved lists and hands the user's choice back to the hosting activity as
 * its result. Once the view exists, the fragment attaches itself to the presenter, builds the
 * adapter and the endless-scroll listener, then restores presenter state from the activity's
 * intent extras and loads the first page. The presenter answers through showSavedList, which
 * replaces the items on a pull refresh and appends them otherwise. Picking an item or the add
 * button finishes the activity with RESULT_OK, and the back icon finishes it with RESULT_CANCELED.
 */
package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import app.group.adapter.SavedToAdapter

import app.approve.GroupMemberPresenter

import app.di.FragmentNavigator

import app.view.group.SavedListView

import app.widget.decoration.DividerDecoration

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addEndlessScroll
import jp.syvemex.app.domain.model.group.SavedTO
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener

class SavedListToFragment : BaseFragment(), SavedListView {
    /**
     * Both views are nullable and only reached through ?., so a missing view is skipped rather
     * than crashing.
     */
    @BindView @JvmField var lvSavedList: RecyclerView? = null
    @BindView @JvmField var btnAddNewList: RelativeLayout? = null

    @Inject lateinit var presenter: GroupMemberPresenter
    /**
     * Assigned in initView; showSavedList would throw if the presenter delivered data before that.
     */
    lateinit var savedAdapter: SavedToAdapter
    /**
     * Assigned only inside lvSavedList?.let, and refreshList needs it to be set.
     */
    private lateinit var onScroll: EndlessScrollListener

    private fun initData() {
        presenter.restoreState(activity?.intent?.extras)
        // Passes the same false flag as the scroll-triggered reload; only onPullRefresh passes
        // true.
        presenter.loadGroups(false)
    }

    private fun initView() {
        savedAdapter = SavedToAdapter(::onItemSavedClick)
        lvSavedList?.let {
            it.adapter = savedAdapter
            it.addItemDecoration(DividerDecoration(1).apply {
                setDrawable(ContextCompat.getDrawable(it.context, R.drawable.divider_common))
            })
            // The returned listener is kept so refreshList can clear its loading state and allow
            // the next page request.
            onScroll = it.addEndlessScroll(::reloadSavedLists)
        }

        btnAddNewList?.setOnClickListener(::onAddNewListClicked)
    }

    private fun onItemSavedClick(savedTO: SavedTO) {
        activity?.let {
            with(it) {
                // The caller gets action_type 103 together with the chosen SavedTO under "data".
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("action_type", 103)
                    putExtra("data", savedTO)
                })
                finish()
            }
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSavedListTo(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_saved_list_to, true, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching before initView and initData means presenter callbacks started by initData
        // reach a view whose adapter already exists.
        presenter.attachView(this)
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        with(headerBar) {
            setTitleText(R.string.title_saved_list)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener(::onBackClicked)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun showSavedList(pullToRefresh: Boolean, savedList: List<SavedTO>) {
        // True replaces the whole list after a refresh; false appends the next page to what is
        // shown.
        if (pullToRefresh) {
            savedAdapter.setItems(savedList)
        } else {
            savedAdapter.addItems(savedList)
        }
    }

    override fun isRefreshable() = true

    override fun refreshTarget() = lvSavedList

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.loadGroups(true)
    }

    override fun refreshList() {
        // Clears the scroll listener's loading state so reaching the end of the list can request
        // another page.
        onScroll.resetLoading()
    }

    private fun onAddNewListClicked(view: View) {
        activity?.let {
            with(it) {
                setResult(Activity.RESULT_OK, Intent().apply {
                    // This result has no "data" extra, only action_type 104.
                    putExtra("action_type", 104)
                })
                finish()
            }
        }
    }

    private fun reloadSavedLists() {
        presenter.loadGroups(false)
    }

    private fun onBackClicked(view: View) {
        activity?.let {
            // The cancel result is set before onBackPressed, so the caller sees RESULT_CANCELED
            // with no intent.
            it.setResult(Activity.RESULT_CANCELED)
            it.onBackPressed()
        }
    }

    companion object
}
