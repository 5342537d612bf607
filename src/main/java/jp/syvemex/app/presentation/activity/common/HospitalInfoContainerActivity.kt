/*
 * Inflates the hospital info container layout. The factory passes the page to open as the
 * OPENING_PAGE extra.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class HospitalInfoContainerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hospital_info_container)
    }

    companion object {

        /**
         * openingPage is stored with no range check, so the layout's reader of OPENING_PAGE
         * decides which values are valid.
         */
        fun createIntent(context: Context?, openingPage: Int): Intent {
            return Intent(context, HospitalInfoContainerActivity::class.java).apply {
                putExtra("OPENING_PAGE", openingPage)
            }
        }

    }
}
