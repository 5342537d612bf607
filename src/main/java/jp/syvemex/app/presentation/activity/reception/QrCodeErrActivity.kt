/*
 * Shows the QR code error screen: onCreate only inflates its layout. The companion builds a plain
 * intent with no extras and passes the nullable Context straight to the Intent constructor.
 */
package jp.syvemex.app.presentation.activity.reception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class QrCodeErrActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code_err)
    }

    companion object Launcher {
        fun createIntent(context: Context?): Intent {
            val intent = Intent(context, QrCodeErrActivity::class.java)
            return intent
        }
    }
}
