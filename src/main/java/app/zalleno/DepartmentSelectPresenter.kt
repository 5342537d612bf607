package app.zalleno

import android.os.Bundle
import app.chat.attachment.DepartmentInteractor
import app.chat.attachment.DepartmentTreeInteractor
import app.constants.HashHelper
import app.notification.DepartmentAdapter
import app.view.contract.DepartmentPickerView
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.domain.model.Department

/**
 * The department picker (SelectDepartmentFragment): loads the department tree, shows it flattened
 * (each department followed by its descendants), keeps the top-level departments for the jump
 * dialog, and hands the tapped department back. In setting mode (the intent's
 * departmentSettingKey) the setting list is loaded instead of the tree.
 */
class DepartmentSelectPresenter : DepartmentAdapter.DepartmentListener {

    lateinit var departmentSettingUseCase: DepartmentInteractor

    lateinit var departmentUseCase: DepartmentTreeInteractor

    private var view: DepartmentPickerView? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private var selectedDepartment: Department? = null
    private var settingMode = false
    private var selectedIndex = -1

    /** The adapter's list: the adapter fills it on every showDepartments. */
    private val departments = ArrayList<Department>()

    /** The top-level departments and their rows in the flattened list, for the jump dialog. */
    val flatDepartments = ArrayList<Department>()
    val flatIndexes = ArrayList<Int>()

    /** The jump dialog's row of the top-level department that holds the selection, or -1. */
    val selectedFlatIndex: Int
        get() {
            for (i in selectedIndex downTo 0) {
                val index = flatIndexes.indexOf(i)
                if (index >= 0) return index
            }
            return -1
        }

    fun attach(view: DepartmentPickerView) {
        this.view = view
    }

    fun detach() {
        disposables.dispose()
        view = null
    }

    fun getDepartments(): ArrayList<Department> = departments

    fun restoreState(bundle: Bundle?) {
        selectedDepartment = bundle?.getParcelable(HashHelper.departmentKey())
        settingMode = bundle?.getBoolean(HashHelper.departmentSettingKey) ?: false
    }

    fun loadDepartments() {
        val source = if (settingMode) departmentSettingUseCase.getDepartments() else departmentUseCase.getDepartmentTree()
        source.compose(applySchedulers())
            .doOnSubscribe { view?.showProgressDialog(true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({ list -> showTree(list) }, { view?.showError(it) })
            .addTo(disposables)
    }

    private fun showTree(list: List<Department>) {
        val all = ArrayList<Department>()
        list.forEach { all.addAll(Department.toDepartmentArray(it)) }
        flatDepartments.clear()
        flatIndexes.clear()
        all.forEachIndexed { index, department ->
            if ((department.level ?: 1) <= 1) {
                flatDepartments.add(department)
                flatIndexes.add(index)
            }
        }
        selectedIndex = all.indexOfFirst { it.id == selectedDepartment?.id }.coerceAtLeast(0)
        view?.showDepartments(all, ArrayList(flatIndexes), selectedIndex)
    }

    /** A tapped row is the choice: it goes back to the screen that opened the picker. */
    override fun onClickItemListener(position: Int, isSelect: Boolean) {
        val oldIndex = selectedIndex
        selectedIndex = position
        selectedDepartment = departments.getOrNull(position)
        if (isSelect) {
            view?.showDepartmentState(selectedDepartment, false)
        } else {
            val name = if (position == 0) {
                view?.getStringResource(R.string.AP7013_LBL_1) ?: ""
            } else {
                selectedDepartment?.displayName?.takeIf { it.isNotBlank() } ?: selectedDepartment?.name ?: ""
            }
            view?.showDepartmentSelection(name, oldIndex, selectedIndex)
        }
    }
}
