/*
 * Shows a staff profile screen by inflating its layout in onCreate. Callers build the launch
 * Intent with newIntent, which packs the staff office user id, an optional container type and a
 * footer flag as extras.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class StaffProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_staff_profile)
    }

    companion object {
        fun newIntent(
            context: Context?,
            officeUserIdOfStaff: String,
            containerType: String? = null,
            showFooter: Boolean = false
        ): Intent {
            val intent = Intent(context, StaffProfileActivity::class.java)
            intent.putExtra("OFFICE_USER_ID_OF_STAFF", officeUserIdOfStaff)
            // A null containerType is still written, so the key exists with a null value.
            intent.putExtra("CONTAINER_TYPE", containerType)
            intent.putExtra("KEY_SHOW_FOOTER", showFooter)
            return intent
        }
    }
}
