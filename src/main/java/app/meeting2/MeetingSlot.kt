/*
 * Stores one candidate time range of a meeting as a Realm object, with create copying start and
 * end from a CandidacyTimeEntity under an id the caller supplies.
 */
package app.meeting2

import app.meeting.dto.CandidacyTimeEntity
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class MeetingSlot : RealmObject() {

    @PrimaryKey
    var id: String = ""

    var startTime: Date? = null
    var endTime: Date? = null

    companion object {
        fun create(id: String, src: CandidacyTimeEntity): MeetingSlot {
            return MeetingSlot().also {
                it.id = id
                it.startTime = src.startTime
                it.endTime = src.endTime
            }
        }
    }
}
