package entity

import app.meeting4.BaseModel
import jp.syvemex.app.domain.model.calendar.daily.DayReferenceList

/**
 * The body of the daily references save call: the calendars the day view lists, in the server's
 * [BeaconInfo] form, written back from the app's [DayReferenceList].
 */
class BeaconQuery : BaseModel() {
    var items: List<BeaconInfo>? = null

    companion object {
        fun convertFrom(data: DayReferenceList): BeaconQuery = BeaconQuery().also { query ->
            query.items = data.items?.map {
                BeaconInfo().apply {
                    id = it.id
                    userId = it.userId
                    officeUserId = it.officeUserId
                    officeId = it.officeId
                    groupId = it.groupdId
                    groupType = it.groupType
                    name = it.name
                    nameKana = it.nameKana
                    calendarType = it.calendarType
                    order = it.order
                    visible = it.visible
                    shareStatus = it.shareStatus
                    lastName = it.lastName
                }
            }
        }
    }
}
