package jp.syvemex.app.presentation.fragment.group

import android.app.Activity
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
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.domain.model.group.SavedTO
import jp.syvemex.app.presentation.activity.group.SelectToActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CustomSearchView
import jp.syvemex.app.presentation.widget.HiraganaFilterView

/**
 * Picks the members of a group an article is addressed to (missing from the first commit; written
 * from SelectToActivity, its view binding and GroupMembersPresenter, whose view it is). The members
 * picked before come in through SelectToActivity.officeUserIds; leaving the screen (back, which the
 * activity hands to hideRefresh) returns the picked ones through SelectToActivity.users.
 */
class SelectToFragment : BaseFragment(), DataRefreshView {

    lateinit var presenter: GroupMembersPresenter

    lateinit var hiraganaFilter: HiraganaFilterView
    lateinit var searchView: CustomSearchView
    lateinit var btnSelectAll: Button
    lateinit var rvSearchResult: RecyclerView

    @JvmField var tvSavedList: TextView? = null
    @JvmField var btnReset: TextView? = null
    @JvmField var btnCancelAdd: ImageView? = null
    @JvmField var btnSave: TextView? = null
    @JvmField var editSavedList: EditText? = null
    @JvmField var layoutNameSavedList: RelativeLayout? = null

    private val adapter = SelectToUserAdapter { }

    /** Until a kana row is tapped, the search looks at every member. */
    private var kanaSelected = false

    override fun inject(navigator: FragmentNavigator) {
        navigator.showSelectTo(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        presenter.restoreArguments(activity?.intent?.extras, SelectToActivity.officeUserIds)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_select_to)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSearchResult.adapter = adapter
        hiraganaFilter.setOnItemClickListener { _, _, _ ->
            kanaSelected = true
            search()
        }
        searchView.setupActionSearch { search() }
        btnSelectAll.setOnClickListener { adapter.selectAll() }
        btnReset?.setOnClickListener { adapter.deselectAll() }
        btnCancelAdd?.setOnClickListener { layoutNameSavedList?.visibility = View.GONE }
        btnSave?.setOnClickListener { saveSelection() }
        if (presenter.groupId != null) presenter.loadGroupMembers()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun search() {
        val row = hiraganaFilter.getCurrentFilter().first
        presenter.search(!kanaSelected, hiraganaFilter.getSearchWords(row), searchView.query.trim())
    }

    /** The picked members are kept as a saved list under the name typed in. */
    private fun saveSelection() {
        val name = editSavedList?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) return
        val ids = presenter.getSelectedUsers().mapNotNull { it.officeUserId }.toMutableList()
        presenter.saveGroup(SavedTO(name = name, groupId = presenter.groupId, officeUserIds = ids), 0)
    }

    /** Leaving the screen hands the picked members back to the one that opened it. */
    override fun hideRefresh() {
        val selected = presenter.getSelectedUsers()
        SelectToActivity.users = ArrayList(selected)
        SelectToActivity.officeUserIds = selected.map { it.officeUserId ?: "" }.toTypedArray()
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /** A saved list was deleted. */
    override fun showRetry() {
        tvSavedList?.text = ""
    }

    /** A saved list was stored: its name shows and the name field closes. */
    override fun showErrorAt(error: String?, pos: Int) {
        tvSavedList?.text = editSavedList?.text
        layoutNameSavedList?.visibility = View.GONE
    }

    override fun showFailure(t: Throwable) {
        handleError(t)
    }

    override fun showGroupChoices(list: List<SelectToUserAdapter.MemberWrapper>, type: GroupType) {
        adapter.setMembers(list, type)
    }

    override fun showLoading(isRefresh: Boolean) {
        showProgressDialog(isRefresh)
    }
}
