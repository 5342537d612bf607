/*
 * Opens the screen for choosing how a repeating event ends. Each FACTORY builder writes a
 * RepeatEndType under TYPE_REPEAT_DATA and adds only the one extra that type needs, so the reader
 * must switch on the type before looking for the value.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment
import java.util.Date

class SelectLoopFinishActivity : BaseActivity() {

    class IntentFactory {
        /**
         * INFINITY carries no second extra, so END_REPEAT_DATA and TIMES_REPEAT_DATA are both
         * absent from this Intent.
         */
        fun newInfinityIntent(context: Context?): Intent {
            val intent = Intent(context, SelectLoopFinishActivity::class.java)
            intent.putExtra("TYPE_REPEAT_DATA", SelectLoopFinishFragment.RepeatEndType.INFINITY)
            return intent
        }

        fun newDateEndIntent(context: Context?, endDate: Date): Intent {
            val intent = Intent(context, SelectLoopFinishActivity::class.java)
            intent.putExtra("TYPE_REPEAT_DATA", SelectLoopFinishFragment.RepeatEndType.DATE_END)
            // The end date goes in through the Serializable overload, because java.util.Date
            // implements Serializable.
            intent.putExtra("END_REPEAT_DATA", endDate)
            return intent
        }

        fun newTimesIntent(context: Context?, times: Int): Intent {
            val intent = Intent(context, SelectLoopFinishActivity::class.java)
            intent.putExtra("TYPE_REPEAT_DATA", SelectLoopFinishFragment.RepeatEndType.TIMES)
            // The count is stored as an Int extra with no range check here, so zero or negative
            // counts pass through unchanged.
            intent.putExtra("TIMES_REPEAT_DATA", times)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_loop_finish)
    }

    companion object {
        @JvmField val FACTORY = IntentFactory()
    }
}
