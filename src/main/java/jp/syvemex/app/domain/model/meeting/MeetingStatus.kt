/*
 * Turns a nullable restriction DTO into this domain object. It copies the base class's invalid and
 * cancel-handling flags and this class's five lock and restriction flags. A null entity gives
 * null.
 */
package jp.syvemex.app.domain.model.meeting

import app.meeting.dto.MrRestrictionStatus
import app.meeting.dto.VisitorStatusBase as LocalDocument

class MeetingStatus : LocalDocument() {

    var statusNoMeetingRole = false
    var statusRestrictMeeting = false
    var statusRestrictHospital = false
    var statusLocked = false
    var statusLockMr = false

    companion object {
        /**
         * Each call returns a new instance built inside apply. Only the fields listed here are
         * copied from the entity, and the five flags declared above keep their false default until
         * set.
         */
        fun convertFromEntity(entity: MrRestrictionStatus?): MeetingStatus? {
            if(entity == null) return null
            return MeetingStatus().apply {
                statusInvalid = entity.statusInvalid
                statusCancelHandlingHospital = entity.statusCancelHandlingHospital
                statusLocked = entity.statusLocked
                statusLockMr = entity.statusLockMr
                statusNoMeetingRole = entity.statusNoMeetingRole
                statusRestrictMeeting = entity.statusRestrictMeeting
                statusRestrictHospital = entity.statusRestrictHospital
                statusCancelHandlingHospital = entity.statusCancelHandlingHospital
            }
        }
    }
}
