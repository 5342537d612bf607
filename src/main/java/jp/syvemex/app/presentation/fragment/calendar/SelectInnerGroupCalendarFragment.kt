/*
 * Shows a list of inner groups and returns the one the user taps to the hosting activity. The
 * fragment attaches itself to the presenter in onCreate and then builds the adapter. It then asks
 * the presenter to load groups, passing the group id from the launching intent. The presenter
 * answers through showLoading, showGroups and finishWithGroup. Picking a row writes that group's
 * id back into the launching intent under the key it was read from and finishes with RESULT_OK.
 * The back arrow finishes with RESULT_CANCELED.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.calendar.presenter.InnerGroupPresenter
import app.di.FragmentNavigator
import app.view.GroupListView
import app.widget.decoration.DividerDecoration

import butterknife.BindView

import calendar.adapter.GroupAdapter

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar

class SelectInnerGroupCalendarFragment : BaseFragment(), GroupListView {

    @BindView
    lateinit var rvGroups: RecyclerView

    private lateinit var mGroupAdapter: GroupAdapter

    @Inject
    lateinit var presenter: InnerGroupPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached as soon as the fragment is created; the matching detachView call is in
        // onDestroyView.
        presenter.attachView(this)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectInnerGroupCalendar(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_inner_group_calendar)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFaScreenView("AP4109 院内グループカレンダー選択")

        // initView must run before initData: showGroups writes to the lateinit mGroupAdapter, so a
        // presenter callback arriving before the adapter exists would throw
        // UninitializedPropertyAccessException.
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4009_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { cancelAndFinish() }
        headerBar.inflateMenu(R.menu.select_inner_group_calendar)
        // Menu item clicks are consumed without further action.
        headerBar.setOnMenuItemClickListener { true }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) showProgress() else dismissProgress()
    }

    private fun initView() {
        // A tap on any row ends the screen at once through finishWithGroup; there is no separate
        // confirm step.
        mGroupAdapter = GroupAdapter { group -> onSelectGroupListener(group) }
        rvGroups.adapter = mGroupAdapter
        rvGroups.addItemDecoration(
            DividerDecoration(1).apply {
                setDrawable(
                    context?.let {
                        ContextCompat.getDrawable(it, R.drawable.divider_common_padding_12)
                    }
                )
            }
        )
    }

    private fun initData() {
        // The id of the currently selected group comes from the launching intent; when it is
        // absent, an empty string is sent to the presenter instead of null.
        val groupId = activity?.intent?.getStringExtra(
            "GROUP_ID_SELECTED_DATA"
        )
        presenter.loadInnerGroups(groupId ?: "")
    }

    private fun onSelectGroupListener(group: Group) {
        finishWithGroup(group)
    }

    override fun cancelAndFinish() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    override fun finishWithGroup(group: Group?) {
        // The launching intent is reused as the result, so every extra it carried goes back to the
        // caller, with only the group id replaced.
        val intent = activity?.intent
        if (group != null) {
            intent?.putExtra(
                "GROUP_ID_SELECTED_DATA",
                group.id,
            )
            activity?.setResult(Activity.RESULT_OK, intent)
        } else {
            // A null group is treated the same as pressing back.
            activity?.setResult(Activity.RESULT_CANCELED)
        }
        activity?.finish()
    }

    override fun showGroups(groups: List<Group>, currentSelectedGroupId: String?) {
        // The current selection id is passed along so the adapter can mark that row among the
        // groups.
        mGroupAdapter.updateGroups(groups, currentSelectedGroupId)
    }

    companion object {}
}
