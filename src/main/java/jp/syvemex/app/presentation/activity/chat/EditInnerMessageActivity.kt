package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Hosts EditInnerMessageFragment, which creates or edits a chat room of one office (missing from
 * the first commit; written from its callers). The extras are the ones
 * RoomEditPresenter.handleArguments reads.
 */
class EditInnerMessageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_inner_message)
    }

    companion object {
        /** A new room with the members just picked (they wait in SelectInnerMemberActivity). */
        fun createIntent(context: Context?): Intent =
            Intent(context, EditInnerMessageActivity::class.java).putExtra("CREATE_NEW", true)

        /** Edits the room with its approved members. */
        fun createIntent(context: Context?, room: Room): Intent =
            Intent(context, EditInnerMessageActivity::class.java)
                .putExtra("action_type", "action_edit")
                .putExtra("MODE_ADD_ACCOUNT", -1)
                .putExtra("key_room_data", room)
                .putParcelableArrayListExtra("list_member_data", ArrayList(room.approvedMembers))
    }
}
