/*
 * Shows the colour picker layout. The companion builds its launch intent carrying the current
 * colour under BundleKeys.colorKey.
 */
package jp.syvemex.app.presentation.activity.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.constants.BundleKeys
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectColorActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_color)
    }

    companion object Launcher {
        fun createIntent(context: Context?, color: String?): Intent {
            return Intent(context, SelectColorActivity::class.java).apply {
                val data = Bundle()
                // A null colour is still stored as a null string under the key.
                data.putString(BundleKeys.colorKey, color)
                putExtras(data)
            }
        }
    }
}
