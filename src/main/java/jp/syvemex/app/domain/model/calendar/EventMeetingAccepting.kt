/*
 * Meeting time-block event built from a TimeBlockEntity. It holds place, time block text, register
 * and update users and a list of MeetingVisit requests on top of the base Event fields.
 */
package jp.syvemex.app.domain.model.calendar

import java.util.ArrayList
import jp.syvemex.app.data.repository.api.entity.calendar.TimeBlockEntity
import jp.syvemex.app.domain.model.MeetingVisit
import jp.syvemex.app.domain.model.User

class EventMeetingAccepting : Event() {
    var place: String? = null
    var timeBlockText: String? = null
    var registerUser: User? = null
    var updateUser: User? = null
    var requests: ArrayList<MeetingVisit>? = null

    companion object {
        fun fromEntity(entity: TimeBlockEntity): EventMeetingAccepting {
            val model = EventMeetingAccepting()
            Event.convertFromEntity(entity, model)

            model.place = entity.place ?: ""
            model.timeBlockText = entity.timeBlockText ?: ""

            // Users stay null when the entity has none, so callers must null-check them.
            if (entity.registerUser != null) {
                model.registerUser = User()
                User.convertFromEntity(entity.registerUser, model.registerUser!!)
            }
            if (entity.updateUser != null) {
                model.updateUser = User()
                User.convertFromEntity(entity.updateUser, model.updateUser!!)
            }

            // requests is always a fresh list after loading. It is empty when the entity has no
            // requests, and each visit is converted in the entity's order.
            model.requests = ArrayList()
            val listEntity = entity.requests ?: ArrayList()
            for (visitEntity in listEntity) {
                model.requests!!.add(MeetingVisit.fromEntity(visitEntity))
            }
            return model
        }
    }
}
