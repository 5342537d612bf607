package event

import app.calendar.share.UserActionType
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity

/** Posted on the EventBus when a QuariNo preview's slide or company is tapped ([action]). */
class MeetingThumbClickEvent(val entity: QuariNoEntity?, val action: UserActionType) {
    fun meetingId(): String? = entity?.id

    fun position(): Int? = action.id
}
