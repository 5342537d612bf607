/*
 * Hosts the department selection screen and builds its launching intent, carrying the current
 * department as a parcelable and an edit flag under keys taken from HashHelper.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.constants.HashHelper
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectDepartmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_department)
    }

    companion object IntentFactory {
        fun createIntent(
            context: Context?,
            department: Department?,
            isEdit: Boolean? = false
            ): Intent {
            val intent = Intent(context, SelectDepartmentActivity::class.java)
            val bundle = Bundle()
            // A null department is still written under its key, leaving a null value there.
            bundle.putParcelable(HashHelper.departmentKey(), department)
            // A null isEdit is stored as false, so the flag key always holds a real boolean.
            bundle.putBoolean(HashHelper.departmentSettingKey, isEdit?:false)
            intent.putExtras(bundle)
            return intent
        }

    }
}
