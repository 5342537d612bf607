package jp.syvemex.app.presentation.activity.common

import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts EventLogFragment (the side menu's event-log row); its extras KEY_EVENT_REQUEST_ID and
 * KEY_EVENT_TYPE are read by the fragment.
 */
class EventLogActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_log)
    }
}
