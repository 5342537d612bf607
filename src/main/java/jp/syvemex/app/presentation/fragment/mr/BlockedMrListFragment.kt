/*
 * Shows the blocked users in a RecyclerView and sends loading, confirmation dialogs and removals
 * through MrBlockListPresenter, which reports back through the UserListView methods. The presenter
 * is attached in onViewCreated before the adapter is built and the first load starts, and it is
 * detached in onDestroyView. One dialog confirms and then calls presenter.unblockUser. The other
 * confirms, removes the row through the adapter and then sets the empty text from the presenter's
 * list. Pull-to-refresh repeats the first load.
 */
package jp.syvemex.app.presentation.fragment.mr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import app.widget.decoration.DividerDecoration
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import app.adapter.meeting.MrBlockAdapter
import app.meeting3.MrBlockListPresenter
import app.meeting.view.UserListView

/**
 * Screen listing blocked users, driven by MrBlockListPresenter; the adapter and the presenter
 * share presenter.users, so the empty check reads the presenter's list after a removal.
 */
class BlockedMrListFragment : BaseFragment(), UserListView {
    @Inject
    lateinit var presenter: MrBlockListPresenter

    @BindView
    lateinit var rvMrBlock: androidx.recyclerview.widget.RecyclerView

    @BindView
    lateinit var tvEmpty: TextView

    private lateinit var mrBlockAdapter: MrBlockAdapter

    override fun inject(appComponent: FragmentNavigator) {
        // Asks the given component to fill the injected presenter field through showBlockedMrList.
        appComponent.showBlockedMrList(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_blocked_mr_list, includeToolbar = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached with each view and detached in onDestroyView, so a recreated view gets it again.
        presenter.attachView(this)
        // initView must run before initData, because loading may reach showUsers, which reads the
        // lateinit mrBlockAdapter and would throw if it were not yet set.
        initView()
        initData()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    private fun initView() {
        // The adapter is handed presenter.users itself, so removeBlocked and the later isEmpty
        // check work on the list the presenter holds.
        mrBlockAdapter = MrBlockAdapter(context, presenter.users, presenter)
        rvMrBlock.adapter = mrBlockAdapter
        val decoration = DividerDecoration(1)
        // With no context the divider drawable passed in is null.
        decoration.setDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.divider_item_mr_blocked) })
        rvMrBlock.addItemDecoration(decoration)
    }

    private fun initData() {
        presenter.loadBlockList()
    }

    override fun showUsers(mrList: List<User>) {
        // Replaces the adapter's rows with the loaded list.
        mrBlockAdapter.setMrBlocked(mrList)
    }

    // Confirms the unblock, then drops the entry from the list
    override fun showUserCount(position: Int) {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP1014_LBL_5)
                .setYesListener {
                    it.dismiss()
                    // The row is removed only on Yes, at the position the presenter passed when it
                    // asked for confirmation.
                    mrBlockAdapter.removeBlocked(position)
                    setEmptyVisible(presenter.users.isEmpty())
                }.show()
        }
    }

    override fun showMessageRes(position: Int) {
        context?.let {
            CommonAlertDialog(it, 2)
                .setContentRes(R.string.AP1014_LBL_4)
                .setYesListener {
                    it.dismiss()
                    // Only a Yes tap calls unblockUser, with the same position the dialog was
                    // opened for.
                    presenter.unblockUser(position)
                }.show()
        }

    }

    override fun setEmptyVisible(isVisible: Boolean) {
        // INVISIBLE rather than GONE, so the hidden empty text still takes up its space in the
        // layout.
        tvEmpty.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP1014_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // The back arrow finishes the whole activity, not just this fragment.
        headerBar.setNavigationOnClickListener { activity?.finish() }
        headerBar.inflateMenu(R.menu.blocked_mr_list)
        // Every menu item click is reported as handled and does nothing else.
        headerBar.setOnMenuItemClickListener {
            true
        }
    }

    override fun refreshTarget(): androidx.recyclerview.widget.RecyclerView {
        return rvMrBlock
    }

    override fun isRefreshable(): Boolean {
        return true
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        // Reloads through the same presenter call as the first load in initData.
        presenter.loadBlockList()
    }
}
