/*
 * Hosts the web meeting URL selection screen and offers four intent factories, one for each way of
 * reaching it: a chat request, a group id, a chat request with a chosen pair, or a meeting id.
 * Each factory writes only its own ARG_ extras, so the keys present show which factory built the
 * intent. ARG_WM_ROOM is set only by the chat and group factories, while ARG_SELECTED_PAIR and
 * ARG_IS_SHOW_DR_WM are set only by the last two.
 */
package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.ChatMeetingUrlRequest
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import jp.syvemex.app.presentation.activity.BaseActivity

class SelectWebMeetingUrlActivity : BaseActivity() {

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_web_meeting_url)
    }

    companion object IntentFactory {
        fun createChatIntent(context : Context, request :
            ChatMeetingUrlRequest, wmRoomRQ : WMRoomRQ) : Intent {
            val intent = Intent(context, SelectWebMeetingUrlActivity::class.java)
            intent.putExtra("ARG_CHAT_REQUEST", request)
            intent.putExtra("ARG_WM_ROOM", wmRoomRQ)
            return intent
        }

        fun createGroupIntent(context : Context, groupId: String, wmRoomRQ : WMRoomRQ) : Intent {
            val intent = Intent(context, SelectWebMeetingUrlActivity::class.java)
            intent.putExtra("ARG_GROUP_ID", groupId)
            intent.putExtra("ARG_WM_ROOM", wmRoomRQ)
            return intent
        }

        fun createChatPairIntent(context : Context, request :
            ChatMeetingUrlRequest?, selectedPair : Pair<Int, String>, isShowDrWmRoom : Boolean = true) : Intent {
            val intent = Intent(context, SelectWebMeetingUrlActivity::class.java)
            intent.putExtra("ARG_CHAT_REQUEST", request)
            // The Int and String pair goes in as a Serializable extra, because Kotlin's Pair
            // implements Serializable.
            intent.putExtra("ARG_SELECTED_PAIR", selectedPair)
            intent.putExtra("ARG_IS_SHOW_DR_WM", isShowDrWmRoom)
            return intent
        }

        fun createMeetingIdIntent(context: Context, meetingId: String?,
                                  selectedPair: Pair<Int, String>, isShowDrWmRoom: Boolean): Intent {
            val intent = Intent(context, SelectWebMeetingUrlActivity::class.java)
            // A null meetingId is still written, so the key is present with a null value.
            intent.putExtra("ARG_MEETING_ID", meetingId)
            intent.putExtra("ARG_SELECTED_PAIR", selectedPair)
            intent.putExtra("ARG_IS_SHOW_DR_WM", isShowDrWmRoom)
            return intent
        }
    }
}
