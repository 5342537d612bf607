/*
 * Provides the launch intent for the check-out QR code screen, which carries one HospitalMeeting,
 * and inflates that screen's layout on creation.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.BaseActivity

class CheckOutQrCodeActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context?, hospitalMeeting: HospitalMeeting): Intent {
            val intent = Intent(context, CheckOutQrCodeActivity::class.java)
            // This key differs from the "HOSPITAL" key that the check-in QR screen uses for the
            // same type.
            intent.putExtra("KEY_HOSPITAL_MEETING", hospitalMeeting)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_out_qr_code)
    }
}
