/*
 * Shows a department picker screen and hands all data and selection state to the presenter. When
 * the view is created, it builds the list adapter from the presenter's departments, restores any
 * department passed in the activity intent, and loads departments with a network-connected flag.
 * The presenter then calls back through the view interface to fill the list, mark a selection, or
 * send the chosen department back to the calling activity. A header row opens a dialog of filtered
 * departments. Choosing one in that dialog only scrolls the list. The presenter is attached in
 * onCreate and detached in onDestroy.
 */
package jp.syvemex.app.presentation.fragment.shift

import app.aspiration.shift.DepartmentTabs
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import app.constants.HashHelper.DefaultPrefixHolder
import app.view.contract.DepartmentPickerView
import app.di.FragmentNavigator
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import app.shift.ui.DepartmentShiftPresenter

class SelectDepartmentShiftFragment : BaseFragment(), DepartmentPickerView {

    @Inject
    lateinit var presenter: DepartmentShiftPresenter

    @BindView
    lateinit var layoutSelectChildren: RelativeLayout

    @BindView
    lateinit var rvDepartment: RecyclerView

    @BindView
    lateinit var tvDepartmentName: TextView

    private lateinit var departmentAdapter: DepartmentTabs

    private fun showDepartmentListDialog() {
        val filteredDepartments = presenter.filteredDepartments
        // With no filtered departments, tapping the header does nothing and no dialog opens.
        if (filteredDepartments.isEmpty()) return

        // Each label is displayName unless it is null or blank, otherwise name, and "" if both are
        // null; for example, displayName " " with name "Sales" gives "Sales".
        val options = filteredDepartments.map {
            if (!it.displayName.isNullOrBlank()) it.displayName ?: ""
            else it.name ?: ""
        }
        val selectedPosition = presenter.findSelectedPositionInFiltered()

        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                .setOptions(options)
                .setSelectedPositions(selectedPosition)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, position: Int ->
                    dialog.dismiss()
                    // Scroll the list to the row of the department chosen in the dialog
                    val indentLevels = presenter.indentLevels
                    // The cast throws ClassCastException if the list is not given a
                    // LinearLayoutManager.
                    val layoutManager = rvDepartment.layoutManager as LinearLayoutManager
                    // The dialog position is mapped through presenter.indentLevels to an adapter
                    // row; for example, position 2 with indentLevels [0, 3, 7] puts row 7 at the
                    // top.
                    layoutManager.scrollToPositionWithOffset(indentLevels[position], 0)
                }
                .build().show()
        }
    }

    private fun initData() {
        presenter.restoreSelectedDepartment(activity?.intent?.extras)
        // A null context passes false, so loading runs as if offline.
        presenter.loadDepartments(context?.isNetworkConnected() ?: false)
    }

    private fun initView() {
        layoutSelectChildren.setOnClickListener { showDepartmentListDialog() }
        departmentAdapter = DepartmentTabs(context, presenter.allDepartments, presenter)
        rvDepartment.run {
            hasFixedSize()
            adapter = departmentAdapter
        }
    }

    override fun showDepartmentSelection(displayName: String, position: Int, subPosition: Int) {
        tvDepartmentName.text = displayName
        departmentAdapter.updateSelection(position, subPosition)
    }

    fun closeScreen() {
        activity?.finish()
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDepartmentShift(this)
    }

    override fun isRefreshable(): Boolean = true
    /**
     * Replaces the adapter data and puts the selected level-1 row at the top of the list.
     */
    override fun showDepartments(departments: ArrayList<Department>, listIndexLevel1: ArrayList<Int>, selectedIndexLevel1: Int) {
        departmentAdapter.updateData(departments, listIndexLevel1, selectedIndexLevel1)
        val layoutManager = rvDepartment.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(selectedIndexLevel1, 0)
    }

    override fun showDepartmentState(department: Department?, isCanceled: Boolean) {
        val intent = activity?.intent
        // On cancel, or with no intent, no department extra is added, but RESULT_OK is still
        // returned and the activity finishes.
        if (!isCanceled && intent != null) {
            intent.putExtra(DefaultPrefixHolder.departmentExtraKey(), department)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onCreate(savedInstantState: Bundle?) {
        super.onCreate(savedInstantState)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstantState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstantState)
        return inflateView(R.layout.fragment_select_department_shift, false, true)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        // A pull-to-refresh reloads with the current connection state and does not restore the
        // selection again.
        presenter.loadDepartments(context?.isNetworkConnected() ?: false)
    }

    override fun onViewCreated(view: View, savedInstantState: Bundle?) {
        super.onViewCreated(view, savedInstantState)
        // The view must be set up before data loads, so that departmentAdapter is initialized if
        // the presenter calls showDepartments during initData; otherwise the lateinit access would
        // throw.
        initView()
        initData()
    }

    override fun refreshTarget(): RecyclerView = rvDepartment

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7013_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            closeScreen()
        }
    }

    /**
     * Returns an empty string when the fragment has no context.
     */
    override fun getStringResource(id: Int): String = context?.getString(id) ?: ""
}
