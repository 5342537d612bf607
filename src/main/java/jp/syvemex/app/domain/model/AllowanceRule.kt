/*
 * Records whether one event type is allowed, built from an access-rule entity, and picks the
 * string resource for that type's validation message.
 */
package jp.syvemex.app.domain.model

import jp.syvemex.app.R
import app.meeting4.AccessRule

class AllowanceRule {

    var allow: Boolean = false
    var type: EventType? = null

    fun getStringRes(): Int {
        // Null or any type not listed here yields -1, which is not a resource id.
        return when (type) {
            EventType.EXPECT        -> R.string.ap4005_validate_expect
            EventType.EVENT         -> R.string.ap4005_validate_event
            EventType.MEETING_FRAME -> R.string.ap4005_validate_meeting_frame
            else                    -> -1
        }
    }

    companion object {
        fun fromEntity(src: AccessRule) = AllowanceRule().let {
            it.allow = src.allow ?: false
            it.type = src.type
            it
        }
    }
}
