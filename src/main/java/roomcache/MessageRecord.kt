package roomcache

import io.realm.RealmList
import io.realm.RealmObject

open class MessageRecord : RealmObject() {

    var subtitle: String? = null
    var userKey: String? = null
    var officeId: String? = null
    var roomId: String? = null
    var timestamp: Long? = null
    var recordId: String = ""
    var title: String? = null
    var attachments: RealmList<String>? = null
    var body: String? = null
    var mediaUrlRaw: String? = null

    var priority: Int? = 0
    var sequence: Int? = 0
    var visible: Boolean? = false
    var mediator: Boolean? = null
    var hostFlag: Boolean = false
    var lastMessage: String? = null

    var selectedFlag: Boolean? = null
    var sortOrder: Long? = 0L


    /**
     * Selected records never need an update; other priorities always do, except 8 and 2, which
     * need a non-empty body.
     */
    fun needsUpdate(): Boolean {
        if (this.selectedFlag == true) return false
        // priorities 8 and 2 only count when a body is present
        if (this.priority != 8 && this.priority != 2) return true
        return !this.body.isNullOrEmpty()
    }

    companion object MessageRecordDefaults {
    }
}
