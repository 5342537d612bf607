/*
 * Shows group message info by inflating its layout in onCreate. newIntent launches it with one
 * boolean extra, HAS_UNREAD, copied from the caller's hasUnread flag.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle

import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity

class GroupMessageInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_message_info)
    }

    companion object {

        fun newIntent(context: Context?, hasUnread: Boolean): Intent {
            val intent = Intent(context, GroupMessageInfoActivity::class.java)
            // Stored as a primitive boolean, so a reader that finds the key absent gets its own
            // default.
            intent.putExtra("HAS_UNREAD", hasUnread)
            return intent
        }
    }
}
