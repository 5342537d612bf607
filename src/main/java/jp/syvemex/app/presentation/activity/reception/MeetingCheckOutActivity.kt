/*
 * Opens the meeting check-out screen with a bare intent that carries no extras, and inflates its
 * layout on creation. Unlike most of the other launchers here, its createIntent requires a
 * non-null Context.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class MeetingCheckOutActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, MeetingCheckOutActivity::class.java)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting_check_out)
    }
}
