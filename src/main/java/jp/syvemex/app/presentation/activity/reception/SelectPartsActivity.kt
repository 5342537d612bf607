/*
 * Builds the launch intent for the parts (Section) selection screen and inflates its layout on
 * creation.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.domain.model.reception.Section
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectPartsActivity : BaseActivity() {

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(context: Context, hospitalMeeting: HospitalMeeting, selectPart: Section): Intent {
            val intent = Intent(context, SelectPartsActivity::class.java)
            // Here the HospitalMeeting goes under "KEY_OFFICE_ID", while the doctor and job
            // screens use "KEY_OFFICE" for the same type, so shared reading code cannot assume a
            // single key. The current Section goes under "KEY_SELECT_PART".
            intent.putExtra("KEY_OFFICE_ID", hospitalMeeting)
            intent.putExtra("KEY_SELECT_PART", selectPart)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_parts)
    }
}
