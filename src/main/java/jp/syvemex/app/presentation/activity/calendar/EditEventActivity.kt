/*
 * Hosts the event editor layout and routes Back to EditEventFragment.onCloseClick. The companion
 * either builds an intent for an existing event (createIntent) or starts the editor for a new one
 * (startNewEvent). Both store the action under the same "ACTION_TYPE" key.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Calendar
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.EditEventFragment

class EditEventActivity : BaseActivity() {

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.edit_event_fragment) as? EditEventFragment
        // Finishes directly only when no EditEventFragment is attached.
        if (fragment == null) finish() else fragment.onCloseClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_event)
    }

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        /**
         * Returns the intent without starting it; eventId and targetId may be null and are then
         * stored as null extras.
         */
        fun createIntent(
            context: Context?,
            actionType: String,
            eventId: String?,
            targetId: String?
        ): Intent {
            return Intent(context, EditEventActivity::class.java).apply {
                putExtra("ACTION_TYPE", actionType)
                putExtra("EVENT_ID_DATA", eventId)
                putExtra("TARGET_ID_DATA", targetId)
            }
        }

        /**
         * Always uses "ACTION_NEW" and starts the activity itself; a null context starts nothing.
         * The Calendar goes in as a Serializable extra.
         */
        fun startNewEvent(
            context: Context?,
            calendar: Calendar?,
            ownerType: CalendarType?,
            ownerData: String?
        ) {
            val intent = Intent(context, EditEventActivity::class.java).apply {
                putExtra("ACTION_TYPE", "ACTION_NEW")
                putExtra("CALENDAR_DATA", calendar)
                putExtra("OWNER_TYPE", ownerType)
                putExtra("OWNER_DATA", ownerData)
            }
            context?.startActivity(intent)
        }
    }
}
