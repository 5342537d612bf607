/*
 * Builds the launch intent for the meeting creation screen and inflates its layout. The screen
 * receives everything it needs through the four extras packed here.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.BaseActivity

class CreateMeetingActivity : BaseActivity() {

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(
            context: Context,
            hospitalMeeting: HospitalMeeting,
            createType: Int,
            temperature: String? = "0",
            tempDevice: Boolean = false
        ): Intent {
            val intent = Intent(context, CreateMeetingActivity::class.java)
            intent.putExtra("KEY_TYPE_CREATE", createType)
            // The HospitalMeeting is stored under "KEY_OFFICE_ID". If the caller omits them,
            // temperature defaults to "0" and tempDevice to false. An explicit null temperature is
            // stored as a null String extra.
            intent.putExtra("KEY_OFFICE_ID", hospitalMeeting)
            intent.putExtra("KEY_TEMPERATURE", temperature)
            intent.putExtra("KEY_TEMP_DEVICE", tempDevice)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_meeting)
    }
}
