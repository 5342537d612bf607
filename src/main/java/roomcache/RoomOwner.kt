package roomcache

import app.comment.RealmFile
import io.realm.RealmObject

/**
 * Cached room owner row; sortOrder of -1 and an empty id mean not yet assigned.
 */
open class RoomOwner :  RealmObject() {
    var body: String? = null
    var timestamp: Long = 0
    var id: String = ""
    var userId: String? = null
    var subtitle: String? = null
    var title: String? = null
    var sortOrder: Int = -1
    var participantType: RealmFile? = null
    var officeId: String? = null
    var lastMessage: String? = null
    var mediaUrl: String? = null
    var selected: Boolean = false

}
