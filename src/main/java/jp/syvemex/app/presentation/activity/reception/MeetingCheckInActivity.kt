/*
 * Builds the launch intent for the meeting check-in screen and inflates its layout. The intent
 * carries the hospital, the meetings list, a reload flag and temperature details as extras.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.BaseActivity

class MeetingCheckInActivity : BaseActivity() {

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(
            context: Context, hospital: HospitalMeeting, listMeeting: ArrayList<Meetings>,
            reloadData: Boolean, temp: String? = "0", tempDevice: Boolean? = false
        ): Intent {
            val intent = Intent(context, MeetingCheckInActivity::class.java)
            intent.putExtra("KEY_ID_HOSPITAL", hospital)
            intent.putExtra("KEY_LIST_MEETING", listMeeting)
            intent.putExtra("KEY_RELOAD_DATA", reloadData)
            // temp defaults to "0" and tempDevice to false. Because both parameters are nullable,
            // either can be stored as null, so readers cannot assume a value is present.
            intent.putExtra("KEY_TEMP", temp)
            intent.putExtra("KEY_TEMP_DEVICE", tempDevice)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_check_in)
    }
}
