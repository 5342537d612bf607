/*
 * Lets the user pick a department from a RecyclerView list fed by DepartmentSelectPresenter, and
 * returns the choice to the calling activity as a result. The presenter is attached in onCreate.
 * In onViewCreated the adapter is built over the presenter's department list, with the presenter
 * itself as a further argument, and the launching extras are then restored before the first load.
 * The view callbacks showDepartments, showDepartmentSelection and showDepartmentState update the
 * list, the header name and the activity result. The header row opens a dialog that only scrolls
 * the list.
 */
package jp.syvemex.app.presentation.fragment.common

import app.notification.DepartmentAdapter
import android.app.Activity
import android.content.Intent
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
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog
import javax.inject.Inject
import app.zalleno.DepartmentSelectPresenter

class SelectDepartmentFragment : BaseFragment(), DepartmentPickerView {

    @BindView(R.id.rv_department)
    lateinit var rvDepartment: RecyclerView

    @BindView(R.id.tv_departmentName)
    lateinit var tvDepartmentName: TextView

    @BindView(R.id.layout_select_children)
    lateinit var layoutSelectChildren: RelativeLayout

    @Inject
    lateinit var presenter: DepartmentSelectPresenter

    private lateinit var departmentAdapter: DepartmentAdapter

    // View life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attach(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with a refresh layout, in line with isRefreshable returning true
        // and refreshTarget returning the department list.
        return inflateView(
            R.layout.fragment_select_department,
            includeRefreshLayout = true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onPullRefresh() {
        super.onPullRefresh()
        presenter.loadDepartments()
    }

    private fun initView() {
        // Tapping the selected-department row opens the jump dialog.
        layoutSelectChildren.setOnClickListener { showDepartmentDialog() }
        context?.let {
            departmentAdapter = DepartmentAdapter(
                it, presenter.getDepartments(), presenter
            )
        }
        rvDepartment.hasFixedSize()
        rvDepartment.adapter = departmentAdapter
    }

    private fun initData() {

        // The launching extras reach the presenter before loadDepartments runs, so anything it
        // restores from them is already in place for the load. A missing activity passes null.
        presenter.restoreState(activity?.intent?.extras)
        presenter.loadDepartments()
    }

    // open dialog when user click department selected
    private fun showDepartmentDialog() {
        // Nothing is shown when the flat list is empty.
        val flats = presenter.flatDepartments
        if (flats.isNotEmpty()) {
            val dataSet: MutableList<String> = ArrayList(flats.size)
            for (department in flats) {
                // Each label uses a non-blank displayName and otherwise falls back to name, then
                // to an empty string. For example, displayName "  " with name "Surgery" gives
                // "Surgery". Exactly one label is added per entry, so dialog positions line up
                // with flatDepartments.
                if (department.displayName?.isNotBlank() == true) {
                    dataSet.add(department.displayName ?: "")
                } else {
                    dataSet.add(department.name ?: "")
                }
            }
            // selectedFlatIndex marks the current entry in the dialog.
            val selectedIndex = presenter.selectedFlatIndex
            context?.let {
                SelectionCommonDialog.Builder(it).setTitleFromResource(R.string.COMMON_LIST_POPUP_TITLE)
                    .setOptions(dataSet).setSelectedPositions(selectedIndex).setShowButtons(false)
                    .setOnItemClickListener { dialog, which ->
                        dialog.dismiss()
                        // The dialog position is mapped through flatIndexes to an adapter
                        // position. If flatIndexes[2] is 7, picking the third label scrolls row 7
                        // to the top. The selection itself is not changed here.
                        val flatIndexes = presenter.flatIndexes
                        val layoutManager = rvDepartment.layoutManager as LinearLayoutManager
                        layoutManager.scrollToPositionWithOffset(
                            flatIndexes[which], 0
                        )
                    }.build().show()
            }

        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDepartment(this)
    }

    override fun isRefreshable(): Boolean = true

    override fun refreshTarget(): RecyclerView = rvDepartment

    override fun showDepartments(
        departments: ArrayList<Department>,
        listIndexLevel1: ArrayList<Int>,
        selectedSectionIndex: Int
    ) {
        // After the data is replaced, the list scrolls so that the selected section sits at the
        // top.
        departmentAdapter.setDepartments(departments, listIndexLevel1, selectedSectionIndex)
        val layoutManager = rvDepartment.layoutManager as LinearLayoutManager
        layoutManager.scrollToPositionWithOffset(selectedSectionIndex, 0)
    }

    override fun showDepartmentSelection(
        displayName: String, selectedSectionIndex: Int, relevantSectionIndex: Int
    ) {
        tvDepartmentName.text = displayName
        // Only the header text and the adapter highlight change here, and nothing is returned to
        // the caller.
        departmentAdapter.updateSelection(selectedSectionIndex, relevantSectionIndex);
    }

    override fun showDepartmentState(department: Department?, closeScreen: Boolean) {
        // The result reuses the launching intent, so its original extras go back to the caller
        // together with any department.
        var bundle: Intent? = activity?.intent
        // The department is attached only when closeScreen is false and an intent exists.
        // Otherwise RESULT_OK is still set, with the intent unchanged or null.
        if (!closeScreen && bundle != null) {
            bundle.putExtra(DefaultPrefixHolder.departmentKey(), department)
        }

        activity?.setResult(Activity.RESULT_OK, bundle)
        activity?.finish()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP7013_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        // finishActivity does not call setResult.
        headerBar.setNavigationOnClickListener(View.OnClickListener { finishActivity() })
    }

    override fun getStringResource(resId: Int): String {
        // Returns an empty string when there is no context.
        return context?.getString(resId) ?: ""
    }

    fun finishActivity() {
        activity?.finish()
    }
}
