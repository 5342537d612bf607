package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.constants.BundleKeys
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Staff
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Receives the staff list through the bundle built in createIntent.
 */
class AddShareStaffActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_share_staff)
    }

    companion object Launcher {
        /** The name its callers reach it by. */
        val launcher: Launcher get() = this

        fun createIntent(context: Context?, listStaff : List<Staff>): Intent {
            return Intent(context, AddShareStaffActivity::class.java).apply {
                val data = Bundle()
                // Copied into an ArrayList because the bundle stores parcelable lists only as
                // ArrayList.
                data.putParcelableArrayList(BundleKeys.staffListKey(), ArrayList(listStaff))
                putExtras(data)
            }
        }
    }
}
