/*
 * Holds the same two fields as MemoPlace, place and memo, on a separate CalendarEvent subtype.
 */
package jp.syvemex.app.data.repository.api.entity.calendar

import app.meeting4.CalendarEvent

class PlaceMemo : CalendarEvent() {

    var place: String? = null

    var memo: String? = null

}
