/*
 * Screen contract for picking departments: selection by name, id and position, each department's
 * selected state, lists with their ids, and getStringResource for reading a string resource
 * through the view.
 */
package app.view.contract

import androidx.annotation.StringRes
import callback.BaseView
import jp.syvemex.app.domain.model.Department

interface DepartmentPickerView : BaseView {

    fun showDepartmentSelection(strName: String, departmentId: Int, position: Int)

    fun showDepartmentState(department: Department?, selected: Boolean)

    fun showDepartments(secondDepartmentList: ArrayList<Department>, departmentIdList: ArrayList<Int>, position: Int)

    fun getStringResource(@StringRes res: Int): String
}
