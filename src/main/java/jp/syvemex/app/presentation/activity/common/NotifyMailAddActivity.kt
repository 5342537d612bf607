/*
 * Hosts the mail notification add screen by inflating a fixed layout, and offers a factory that
 * builds its launching intent for either adding or updating a mail address.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class NotifyMailAddActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_mail_add)
    }

    companion object IntentFactory {
        fun createIntent(context : Context?, isUpdateMail:Boolean) : Intent {
            val intent = Intent(context, NotifyMailAddActivity::class.java)
            intent.putExtra("KEY_IS_UPDATE_MAIL",isUpdateMail)
            // The same flag is recorded twice, as a boolean extra and as the intent action, so
            // true gives UPDATE_MAIL_ACTION and false gives ADD_MAIL_ACTION.
            intent.action = if (isUpdateMail) "UPDATE_MAIL_ACTION" else "ADD_MAIL_ACTION"
            return intent
        }
    }
}
