package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approve.GroupMembersPresenter
import app.di.FragmentNavigator
import app.group.adapter.SelectToUserAdapter
import app.view.group.DataRefreshView
import butterknife.BindView
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.SavedTO
import jp.syvemex.app.presentation.activity.group.SavedListToActivity
import jp.syvemex.app.presentation.activity.group.SelectToActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.HiraganaFilterView

/**
 * Picks the recipients (To) of a group post among the group's members, filtered by the kana row
 * and the search text. A saved list can be applied or the selection saved as one; the chosen users
 * go back through SelectToActivity.users.
 */
class SelectToFragment : BaseFragment(), DataRefreshView {

    @Inject
    lateinit var presenter: GroupMembersPresenter

    @BindView lateinit var hiraganaFilter: HiraganaFilterView
    @BindView lateinit var searchView: CustomSearchView
    @BindView lateinit var btnSelectAll: Button
    @BindView lateinit var rvSearchResult: RecyclerView
    @JvmField @BindView var tvSavedList: TextView? = null
    @JvmField @BindView var btnReset: TextView? = null
    @JvmField @BindView var btnCancelAdd: ImageView? = null
    @JvmField @BindView var btnSave: TextView? = null
    @JvmField @BindView var editSavedList: EditText? = null
    @JvmField @BindView var layoutNameSavedList: RelativeLayout? = null

    private lateinit var userAdapter: SelectToUserAdapter
    /** The saved list being edited, or null while a new one is named. */
    private var editingSavedList: SavedTO? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectTo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.restoreArguments(activity?.intent?.extras, SelectToActivity.officeUserIds)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_to)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userAdapter = SelectToUserAdapter { updateSelectAllLabel() }
        rvSearchResult.adapter = userAdapter
        hiraganaFilter.setOnItemClickListener { _, _, _ -> search() }
        searchView.setupActionSearch { search() }
        btnSelectAll.setOnClickListener {
            if (isAllSelected()) userAdapter.deselectAll() else userAdapter.selectAll()
            updateSelectAllLabel()
        }
        btnReset?.setOnClickListener {
            userAdapter.deselectAll()
            updateSelectAllLabel()
        }
        tvSavedList?.setOnClickListener { openSavedLists() }
        btnCancelAdd?.setOnClickListener { showNameLayout(false) }
        btnSave?.setOnClickListener { saveList() }
        showNameLayout(false)
        if (presenter.groupId != null) presenter.loadGroupMembers()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP3000_C_LBL_11)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { hideRefresh() }
        headerBar.setMenuActionView(0, R.layout.view_menu_btn_complete)
        headerBar.setMenuActionClickListener(0) { complete() }
    }

    /** Row 0 of the kana filter shows everyone; the others keep the users of that row. */
    private fun search() {
        val (position, _, _) = hiraganaFilter.getCurrentFilter()
        presenter.search(position == 0, hiraganaFilter.getSearchWords(position), searchView.query.trim())
    }

    private fun isAllSelected() = userAdapter.wrappers.isNotEmpty() && userAdapter.wrappers.all { it.selected }

    private fun updateSelectAllLabel() {
        btnSelectAll.setText(if (isAllSelected()) R.string.COMMON_DESELECT_ALL else R.string.COMMON_SELECT_ALL)
    }

    private fun complete() {
        SelectToActivity.users = ArrayList(presenter.getSelectedUsers())
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun selectedIds(): ArrayList<String> = ArrayList(presenter.getSelectedUsers().mapNotNull { it.officeUserId })

    private fun openSavedLists() {
        context?.let { startActivityForResult(SavedListToActivity.createIntent(it, selectedIds(), presenter.groupId), REQUEST_SAVED_LIST) }
    }

    private fun showNameLayout(show: Boolean) {
        layoutNameSavedList?.setVisible(show)
        if (!show) editSavedList?.setText("")
    }

    private fun saveList() {
        val name = editSavedList?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        val saved = SavedTO(editingSavedList?.id, name, presenter.groupId, selectedIds())
        presenter.saveGroup(saved, if (editingSavedList != null) ACTION_EDIT else ACTION_NEW)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SAVED_LIST || resultCode != Activity.RESULT_OK || data == null) return
        if (data.getIntExtra("action_type", 0) == ACTION_EDIT) {
            // A chosen list selects exactly its members and can then be renamed or changed.
            val saved = data.getParcelableExtra<SavedTO>("data") ?: return
            editingSavedList = saved
            presenter.wrappers.forEach { it.selected = saved.officeUserIds.contains(it.user.officeUserId) }
            userAdapter.notifyItemRangeChanged(0, userAdapter.itemCount, 1)
            updateSelectAllLabel()
            showNameLayout(true)
            editSavedList?.setText(saved.name)
        } else {
            editingSavedList = null
            showNameLayout(true)
        }
    }

    /** Leaves the screen without a result. */
    override fun hideRefresh() {
        activity?.finish()
    }

    /** The saved list was deleted: nothing of it stays on the screen. */
    override fun showRetry() {
        editingSavedList = null
        showNameLayout(false)
    }

    /** The list was saved under savedId. */
    override fun showErrorAt(error: String?, pos: Int) {
        editingSavedList = null
        showNameLayout(false)
        showToastMessage(getString(R.string.COMMON_SAVED))
    }

    override fun showFailure(t: Throwable) {
        showError(t)
    }

    override fun showGroupChoices(list: List<SelectToUserAdapter.MemberWrapper>, type: GroupType) {
        userAdapter.setMembers(list, type)
        updateSelectAllLabel()
    }

    override fun showLoading(isRefresh: Boolean) {
        showProgressDialog(isRefresh)
    }

    companion object {
        private const val REQUEST_SAVED_LIST = 4301
        private const val ACTION_EDIT = 103
        private const val ACTION_NEW = 104
    }
}
