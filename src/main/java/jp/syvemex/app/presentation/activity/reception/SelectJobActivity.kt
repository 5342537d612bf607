/*
 * Builds the launch intent for the job selection screen and inflates its layout resource,
 * activity_select_profession. The intent carries the hospital and the currently selected JobType.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.JobType
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectJobActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context, hospitalMeeting: HospitalMeeting, selectedJob: JobType): Intent {
            val intent = Intent(context, SelectJobActivity::class.java)
            // This is the same "KEY_OFFICE" key that the doctor selection and sign-in screens use
            // for their HospitalMeeting. The preselected job goes under "KEY_SELECTED_JOB".
            intent.putExtra("KEY_OFFICE", hospitalMeeting)
            intent.putExtra("KEY_SELECTED_JOB", selectedJob)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_profession)
    }
}
