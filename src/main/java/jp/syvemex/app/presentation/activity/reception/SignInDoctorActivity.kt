/*
 * Builds the launch intent for the doctor sign-in screen, which receives only the hospital, and
 * inflates its layout.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.BaseActivity

class SignInDoctorActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context, hospitalMeeting: HospitalMeeting): Intent {
            val intent = Intent(context, SignInDoctorActivity::class.java)
            // This is the same "KEY_OFFICE" key that the doctor and job selection screens use for
            // their HospitalMeeting.
            intent.putExtra("KEY_OFFICE", hospitalMeeting)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in_doctor)
    }
}
