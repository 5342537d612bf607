/*
 * Builds the launch intent for the check-in QR code screen, passing the hospital and the QR key
 * code as extras, and inflates that screen's layout.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.BaseActivity

class CheckInQrCodeActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context?, hospital: HospitalMeeting, qrKeyCode: String): Intent {
            val intent = Intent(context, CheckInQrCodeActivity::class.java)
            // The screen reads these back by key, so any reader must use exactly "HOSPITAL" and
            // "QR_KEY_CODE".
            intent.putExtra("HOSPITAL", hospital)
            intent.putExtra("QR_KEY_CODE", qrKeyCode)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_qr_code)
    }
}
