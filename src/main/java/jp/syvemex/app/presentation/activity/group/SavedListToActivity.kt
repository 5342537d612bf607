/*
 * An activity that shows a saved recipient list; its one builder passes the group's member strings
 * and the group id.
 */
package jp.syvemex.app.presentation.activity.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.presentation.activity.BaseActivity
import java.util.ArrayList

class SavedListToActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_list_to)
    }

    companion object {
        fun createIntent(context: Context, memberGroup: ArrayList<String>, groupId: String?): Intent {
            val intent = Intent(context, SavedListToActivity::class.java)
            // Extras are put directly on the intent, not through a Bundle; a null groupId is
            // stored as null under KEY_GROUP_ID.
            intent.putStringArrayListExtra("member_group", memberGroup)
            intent.putExtra("KEY_GROUP_ID", groupId)
            return intent
        }
    }
}
