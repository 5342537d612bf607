/*
 * Builds the launch intent for the doctor selection screen and inflates its layout. The hospital,
 * the currently chosen office member and the department travel as extras.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.OfficeMember
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectDoctorActivity : BaseActivity() {

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(
            context: Context,
            hospitalMeeting: HospitalMeeting,
            officeMember: OfficeMember,
            department: Section
        ): Intent {
            val intent = Intent(context, SelectDoctorActivity::class.java)
            // Readers must use the same keys: the HospitalMeeting goes under "KEY_OFFICE", the
            // OfficeMember under "KEY_CHOOSE_DOCTOR" and the Section under "KEY_DEPARTMENT".
            intent.putExtra("KEY_OFFICE", hospitalMeeting)
            intent.putExtra("KEY_CHOOSE_DOCTOR", officeMember)
            intent.putExtra("KEY_DEPARTMENT", department)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout inflated here is activity_choose_doctor, whose name differs from this
        // class's.
        setContentView(R.layout.activity_choose_doctor)
    }
}
