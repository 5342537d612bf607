package jp.syvemex.app.presentation.activity.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.activity.BaseActivity
import jp.syvemex.app.presentation.fragment.chat.MessageFragment

/**
 * Hosts MessageFragment, the chat room screen (missing from the first commit; written from its
 * callers). The extras are the ones ChatRoomPresenter.handleIntent reads: the room itself, or its
 * id with an optional message to jump to, and an optional text to put into the input.
 */
class MessageActivity : BaseActivity() {

    /** The room this screen shows; the push handler compares it with an incoming message's room. */
    val roomId: String?
        get() = intent?.extras?.getParcelable<Room>("ap2004_key_room_data")?.id
            ?: intent?.extras?.getString("ap2004_key_room_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
    }

    /** The back key first drops a file waiting in the input (MessageInput.handleBackPress); with none, the room closes. */
    override fun onBackPressed() {
        if ((supportFragmentManager.findFragmentById(R.id.message_fragment) as? MessageFragment)?.messageInput?.handleBackPress() != true) super.onBackPressed()
    }

    companion object FACTORY {

        /** The companion itself, under the name some callers reach it by. */
        val factory: FACTORY get() = this

        fun createIntent(context: Context?, room: Room, message: String? = null): Intent =
            Intent(context, MessageActivity::class.java)
                .putExtra("ap2004_key_room_data", room)
                .putExtra("ap2004_key_message", message)

        fun createIntent(context: Context?, roomId: String, messageId: String? = null): Intent =
            Intent(context, MessageActivity::class.java)
                .putExtra("ap2004_key_room_id", roomId)
                .putExtra("ap2004_key_message_id", messageId)
    }
}
