/*
 * Stores a domain Room as a Realm object, built through the companion's invoke. That lets
 * RoomEntity(room) read like a constructor call while the class keeps the no-argument constructor
 * Realm needs.
 */
package roomcache

import io.realm.RealmObject
import jp.syvemex.app.domain.model.Room

open class RoomEntity() : RealmObject() {
    var accountStatus: Int? = null
    var senderOfficeId: String? = null
    var hasMediator: Boolean? = null
    var display_name_abbr: String? = null
    var isNew: Boolean? = null
    var timestamp: Long? = null

    var lastMessage: String? = null
    var senderLastName: String? = null
    var displayName: String? = null
    var sendToMedicalStaff: Boolean = false
    /**
     * The factory copies no field of Room into this one, so it stays false on the entities it
     * builds.
     */
    var flag: Boolean = false
    var lastMessageTimestamp: Long? = null
    var senderOfficeUserId: String? = null
    var roomId: String? = null
    var name: String? = null

    var unseenCount: Int? = null
    var type: String? = null


    companion object RoomFactory {
        operator fun invoke(src: Room): RoomEntity {
            val entity = RoomEntity()
            entity.roomId = src.id
            entity.hasMediator = src.hasMediator
            entity.isNew = src.isNew
            entity.timestamp = src.timestamp
            entity.name = src.name
            entity.unseenCount = src.unseenCount
            entity.lastMessage = src.lastMessage
            entity.lastMessageTimestamp = src.lastMessageTimestamp
            entity.displayName = src.displayName
            entity.display_name_abbr = src.display_name_abbr
            // Keeps only the name of the type, or null when the Room has none.
            entity.type = src.type?.name
            entity.senderOfficeId = src.senderOfficeID
            entity.senderOfficeUserId = src.senderOfficeUserId
            entity.senderLastName = src.senderLastName
            // The sender's account status lands in accountStatus, just as roomId above takes the
            // Room's id.
            entity.accountStatus = src.senderAccountStatus
            entity.sendToMedicalStaff = src.sendToMedicalStaff
            return entity
        }
    }
}
