/*
 * Hosts the temperature screen by inflating its layout, and offers a companion factory that packs
 * the hospital and the meeting list into the Intent that launches it.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle

import java.util.ArrayList

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Meetings
import jp.syvemex.app.presentation.activity.BaseActivity

class TemperatureActivity : BaseActivity() {
    companion object {
        fun createIntent(
            context: Context?,
            listMeeting: ArrayList<Meetings>,
            hospital: HospitalMeeting
        ): Intent {
            // Both values go in as Intent extras under "HOSPITAL" and "ARG_LIST_MEETING", so any
            // code that reads them must use exactly these keys.
            val intent = Intent(context, TemperatureActivity::class.java)
            intent.putExtra("HOSPITAL", hospital)
            intent.putExtra("ARG_LIST_MEETING", listMeeting)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temperature)
    }
}
