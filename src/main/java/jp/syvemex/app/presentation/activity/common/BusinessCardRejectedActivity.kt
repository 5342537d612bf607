/*
 * Shows the business-card-rejected layout and swallows the system back action. The screen can then
 * only be left through whatever its layout's views do.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class BusinessCardRejectedActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_card_rejected)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    companion object {

        /**
         * An explicit intent with no extras, because the screen reads no input.
         */
        fun createIntent(context: Context?): Intent {
            return Intent(context, BusinessCardRejectedActivity::class.java)
        }

    }


}
