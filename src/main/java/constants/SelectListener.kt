package constants

import app.constants.HashHelper

/** The extras under which the pickers hand their choice back: a department as the department picker returns it. */
object SelectListener {
    val DEPARTMENT_DATA: String
        get() = HashHelper.departmentKey()
}
