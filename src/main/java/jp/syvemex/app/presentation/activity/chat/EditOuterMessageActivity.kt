package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts EditOuterMessageFragment, which creates or edits a chat room with other offices (missing
 * from the first commit; written from its callers). The extras are the ones
 * RoomMemberPresenter.restoreState reads.
 */
class EditOuterMessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_outer_message)
    }

    companion object IntentFactory {

        /** The companion itself, under the name some callers reach it by. */
        val factory: IntentFactory get() = this

        /** A new room. */
        fun createIntent(context: Context?): Intent =
            Intent(context, EditOuterMessageActivity::class.java)
                .putExtra("ap2007_action_type", "action_add")

        /** Edits the room with its approved members. */
        fun createIntent(context: Context?, room: Room): Intent =
            Intent(context, EditOuterMessageActivity::class.java)
                .putExtra("ap2007_action_type", "action_edit")
                .putExtra("ap2007_key_room_data", room)
                .putParcelableArrayListExtra("list_member_data", ArrayList(room.approvedMembers))
    }
}
