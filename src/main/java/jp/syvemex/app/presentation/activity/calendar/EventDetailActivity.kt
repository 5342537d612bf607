package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.constants.BundleKeys
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.CalendarType
import jp.syvemex.app.domain.model.calendar.EventSummary
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.EventDetailFragment

/**
 * Shows event details and sends Back to EventDetailFragment.finishWithResult, or finishes when the
 * fragment is missing. The companion builds the launch Bundle from an EventSummary, choosing which
 * id to send by the event's calendar type.
 */
class EventDetailActivity : BaseActivity() {

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.event_detail_fragment) as? EventDetailFragment
        if(fragment == null) finish() else fragment.finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_detail)
    }

    companion object Launcher {
        /**
         * Compares by identity against the three meeting types. For example, MEETING_DECIDED sends
         * meetingId, while any other type sends event.id.
         */
        private fun isMeetingType(summary:EventSummary) = with(summary.calendarType){
            this === CalendarType.MEETING_ACCEPTING || this === CalendarType.MEETING_DECIDED
                    || this === CalendarType.MEETING_MEDIATOR
        }
        fun createIntent(context: Context?, event : EventSummary): Intent {
            val intent = Intent(context, EventDetailActivity::class.java)
            val bundle = Bundle().apply {
                val id = event.id
                // Meeting events are opened by their meeting id
                putString(BundleKeys.eventIdKey, if (isMeetingType(event)) event.meetingId else id)
                putSerializable(BundleKeys.eventTypeKey, event.calendarType)
                putSerializable(BundleKeys.eventShareLevelKey, event.shareStatus)
                // True only when frameType equals "PRESENTATION" exactly; a null or differently
                // cased value gives false.
                putBoolean("IS_PRESENTATION", event.frameType == "PRESENTATION")
            }
            intent.putExtras(bundle)
            return intent
        }
    }
}
