package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts SettingMessageNotificationFragment, the notification setting of one chat room (missing
 * from the first commit; written from its callers). The fragment reads the room id extra.
 */
class SettingMessageNotificationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_message_notification)
    }

    companion object {
        fun createIntent(context: Context?, roomId: String): Intent =
            Intent(context, SettingMessageNotificationActivity::class.java)
                .putExtra("ap2008_key_room_id", roomId)
    }
}
