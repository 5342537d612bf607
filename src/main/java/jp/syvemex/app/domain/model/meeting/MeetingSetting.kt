/*
 * Turns a nullable settings DTO into this domain object. It copies the base class's invalid and
 * cancel-handling flags along with this class's four flags. A null DTO gives null, not an
 * all-false object.
 */
package jp.syvemex.app.domain.model.meeting

import app.meeting.dto.MrSettingStatus
import app.meeting.dto.VisitorStatusBase as LocalDocument

class MeetingSetting: LocalDocument() {
    var statusRestrict = false
    var statusBlocked = false
    var settingRequestMeeting = false
    var settingShareInfo = false
    companion object {
        /**
         * The result is a new instance built inside apply. The four flags declared here start at
         * false and take whatever values the entity holds.
         */
        fun convertFromEntity(entity: MrSettingStatus?): MeetingSetting? {
            if(entity == null) return null
            return MeetingSetting().apply {
                statusInvalid = entity.statusInvalid
                statusCancelHandlingHospital = entity.statusCancelHandlingHospital
                statusRestrict = entity.statusRestrict
                statusBlocked = entity.statusBlocked
                settingRequestMeeting = entity.settingRequestMeeting
                settingShareInfo = entity.settingShareInfo
            }
        }
    }
}
