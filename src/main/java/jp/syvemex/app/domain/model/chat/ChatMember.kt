/*
 * Wraps a User as a chat member with a mediator flag that starts false; the two companion
 * factories build that user from a schedule's mrData or from a doctor profile.
 */
package jp.syvemex.app.domain.model.chat

import jp.syvemex.app.domain.model.Mr
import jp.syvemex.app.domain.model.User
import app.meeting.dto.DoctorProfile
import app.meeting.dto.DoctorSchedule

class ChatMember {
    lateinit var userData: User
    var is_mediator: Boolean = false

    companion object {
        @JvmStatic
        fun convertFromEntity(entity: DoctorSchedule): ChatMember =
            ChatMember().apply {
                // With no mrData, the lateinit userData is left unassigned, and reading it on such
                // a member throws.
                if (entity.mrData != null) this.userData =
                    Mr.CREATOR.convertFromEntity(entity.mrData!!)
            }

        @JvmStatic
        fun convertFromEntity(entity: DoctorProfile): ChatMember =
            ChatMember().apply {
                (Mr.CREATOR.convertFromEntity(entity) ?: Mr()).also {
                    this.userData = it

                }
            }
    }
}
