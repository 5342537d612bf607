/*
 * Lists outer groups with dividers and returns the chosen group's id to the launching activity.
 * The presenter is attached in onCreate and detached in onDestroyView. onCreateView only inflates
 * the layout. onViewCreated then runs initView, which builds the adapter and divider, and after it
 * initData, which starts loading with the id the activity received under GROUP_ID_SELECTED_DATA.
 * showGroupSelection refills the adapter. A row tap writes the group's id back under that same key
 * with RESULT_OK, and the back arrow cancels.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import javax.inject.Inject

import app.calendar.presenter.OuterGroupPresenter
import app.di.FragmentNavigator
import app.view.GroupSelectionView
import app.widget.decoration.DividerDecoration
import calendar.adapter.GroupAdapter

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class SelectOuterGroupCalendarFragment : BaseFragment(), GroupSelectionView {

    @Inject
    lateinit var presenter: OuterGroupPresenter

    @BindView(R.id.rvGroups)
    lateinit var rvGroups: RecyclerView

    /**
     * Built in initView; showGroupSelection depends on it existing.
     */
    private lateinit var mGroupAdapter: GroupAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_outer_group_calendar)
    }


    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP4110 院外グループカレンダー選択")
        // initView must come first so the adapter exists before loading starts and results can be
        // shown.
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4010_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { view -> onNavigationClick(view) }
        headerBar.inflateMenu(R.menu.select_outer_group_calendar)
        headerBar.setOnMenuItemClickListener { item -> onMenuItemClick(item) }
        updateHeaderBarIfNeeded(headerBar)
    }

    private fun onNavigationClick(view: View) {
        cancelSelection()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return true
    }


    private fun initData() {
        // The same key carries the current selection in and the new selection out.
        val groupId: String? = activity?.intent?.getStringExtra("GROUP_ID_SELECTED_DATA")
        presenter.loadOuterGroups(groupId)
    }

    private fun initView() {
        mGroupAdapter = GroupAdapter(this::onSelectGroupListener)
        rvGroups.adapter = mGroupAdapter

        val divider = DividerDecoration(LinearLayout.VERTICAL)
        // When the fragment has no context, null is passed as the divider drawable.
        divider.setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_common) })
        rvGroups.addItemDecoration(divider)
    }


    override fun showLoading(isLoading: Boolean) {
        if (isLoading)
            showProgress()
        else
            dismissProgress()
    }

    override fun showGroupSelection(groups: List<Group>, groupSelected: String?) {
        // The selected id is forwarded unchanged, null included.
        mGroupAdapter.updateGroups(groups, groupSelected)
    }

    private fun onSelectGroupListener(group: Group) {
        returnSelectedGroup(group)
    }


    fun cancelSelection() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    fun returnSelectedGroup(group: Group?) {
        // The launch intent is reused, so writing the id overwrites the value it arrived with
        // under the same key.
        val returnIntent: Intent? = activity?.intent
        if (group != null) {
            // Only the group's id is returned, not the Group object.
            returnIntent?.putExtra("GROUP_ID_SELECTED_DATA", group.id)
            activity?.setResult(Activity.RESULT_OK, returnIntent)
        } else
            activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectOuterGroupCalendar(this)
    }

    companion object {

    }

}
