/*
 * Shows the department selection screen for shifts: onCreate runs the base setup, then inflates
 * activity_select_department_shift and does nothing else.
 */
package jp.syvemex.app.presentation.activity.shift

import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectDepartmentShiftActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_department_shift)
    }
}
