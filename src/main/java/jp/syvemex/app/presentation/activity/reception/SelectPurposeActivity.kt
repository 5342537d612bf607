/*
 * Builds the launch intent for the purpose selection screen and inflates its layout. Callers pass
 * the hospital, an integer mode and a map of integer indices.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.reception.HospitalMeeting
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectPurposeActivity : BaseActivity() {

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(
            context: Context,
            hospitalMeeting: HospitalMeeting,
            mode: Int,
            index: HashMap<Int, Int>
        ): Intent {
            val intent = Intent(context, SelectPurposeActivity::class.java)
            intent.putExtra("KEY_OFFICE_ID", hospitalMeeting)
            intent.putExtra("KEY_MODE", mode)
            // HashMap is Serializable, so the whole map is stored as one extra under "KEY_INDEX".
            // An empty map is still stored, and the mode goes under "KEY_MODE".
            intent.putExtra("KEY_INDEX", index)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_purpose)
    }
}
