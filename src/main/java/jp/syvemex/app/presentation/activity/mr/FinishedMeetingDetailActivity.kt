package jp.syvemex.app.presentation.activity.mr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class FinishedMeetingDetailActivity : BaseActivity() {

    companion object{
        /**
         * from4XXX and visitorHistoryId default to null, and the extras are still put, just
         * holding null. The Pair value must be storable as an Intent extra for putExtra to accept
         * it.
         */
        fun createIntent(context: Context?,id :String,cancel :Boolean,from4XXX :Pair<Boolean,Boolean>? = null,visitorHistoryId: String? = null ) : Intent{
            return Intent(context,FinishedMeetingDetailActivity::class.java).apply {
                putExtra("ID_FINISHED_MEETING_DETAIL",id)
                putExtra("CANCEL",cancel)
                putExtra("FROM_4XXX",from4XXX)
                putExtra("VISITOR_HISTORY_ID",visitorHistoryId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finished_meeting_detail)
    }
}
