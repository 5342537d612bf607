/*
 * Stores a user's profile as a Realm object. The class is open because Realm generates subclasses
 * of model classes. Every setter is private, so outside code can only read these fields.
 */
package app.storage

import io.realm.RealmObject

open class UserProfile : RealmObject() {
    var id: String? = null
        private set
    var name: String? = null
        private set
    var displayName: String? = null
        private set
    var nameKana: String? = null
        private set
    var userId: String? = null
        private set
    var officeUserId: String? = null
        private set
    var officeId: String? = null
        private set
    var groupId: String? = null
        private set

    var subtitle: String? = null
        private set

    var note: String? = null
        private set

    var rank = 0
        private set

    var active = false
        private set

    var level = 0
        private set

    /**
     * The companion is empty, so any members on it come from extension functions.
     */
    companion object
}
