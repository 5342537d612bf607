package entity

import app.meeting4.BaseModel

/** The server's list of the calendars that the day view can show ([BeaconInfo]). */
class DayReferenceListEntity : BaseModel() {
    var items: List<BeaconInfo>? = null
}
