package jp.syvemex.app.presentation.activity.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Group
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.presentation.activity.BaseActivity

/**
 * Inflates the join member list layout for either a group or a room. The two factories put
 * different keys, so the screen tells the cases apart by which keys are present. The group intent
 * carries the id and type under KEY_GROUP_ID and KEY_GROUP_TYPE, while the room intent carries the
 * whole Room under key_room.
 */
class JoinMemberListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_join_member_list)
    }


    companion object {
        fun createGroupIntent(context: Context?, group: Group): Intent {
            return Intent(context, JoinMemberListActivity::class.java).apply {
                // The values go into a separate Bundle that is merged by putExtras, which gives
                // the same extras as putting them directly.
                val bundle = Bundle()
                bundle.putString("KEY_GROUP_ID", group.id)
                // group.type is stored as a Parcelable, so the reader must fetch it with the
                // Parcelable getter.
                bundle.putParcelable("KEY_GROUP_TYPE", group.type)
                this.putExtras(bundle)
            }
        }

        fun createRoomIntent(context: Context?, room: Room): Intent {
            return Intent(context, JoinMemberListActivity::class.java).apply {
                val bundle = Bundle()
                // This key is lower case, unlike the group keys, and readers must match it
                // exactly.
                bundle.putParcelable("key_room", room)
                this.putExtras(bundle)
            }
        }
    }
}
