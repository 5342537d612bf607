/*
 * A group notification settings screen, opened with a group id and an office user id.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class SettingGroupNotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_group_notification)
    }

    companion object {
        fun createIntent(context: Context?, officeUserId: String, groupId: String): Intent {
            val intent = Intent(context, SettingGroupNotificationActivity::class.java)
            // The extras are put directly on the intent. The parameter order is officeUserId then
            // groupId, so callers must not swap the two strings.
            intent.putExtra("GROUP_ID", groupId)
            intent.putExtra("OFFICE_USER_ID", officeUserId)
            return intent
        }
    }
}
