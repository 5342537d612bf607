package app.data.source2

import app.filter.FilterSet
import app.model2.CalendarEvent
import app.model2.EventMessage
import app.model2.EventUserQuery
import app.model2.ListInterestedUserResponse
import app.model2.ListPrefectureResponse
import app.model2.ListWebLectureResponse
import app.model2.WebLecture
import com.google.firebase.storage.h_2
import jp.syvemex.app.presentation.model.WLField
import result.EmptyResult
import w7.q_2

/**
 * Web lecture field calls.
 */
interface WLFieldApi {
    fun getField(data: String): q_2<WebLecture>

    /**
     * Takes twelve filter arguments; weekDay and dr_time are ints, the rest strings.
     */
    fun createField(particode: String, birth: String, unitId: String, dr: String, dr_month: String, md: String, planId: String, search_val: String, category: String, status: String, weekDay: Int, dr_time: Int): q_2<ListWebLectureResponse>

    fun getFields(): q_2<ArrayList<WLField>>

    /**
     * Writes a calendar event and returns only completion.
     */
    fun updateField(my: CalendarEvent): q_2<EmptyResult>

    /**
     * Sends the message with a default data string.
     */
    fun updateFieldValue(defaultDataString: String, request: EventMessage): q_2<EmptyResult>

    fun getFieldDetail(tab: String): q_2<ListInterestedUserResponse>

    /**
     * Sets an option from the given string and query.
     */
    fun setFieldOption(bytes: String, lId: EventUserQuery): q_2<EmptyResult>

    fun getDefaultField(): q_2<FilterSet>

    fun getPrefectures(): q_2<ListPrefectureResponse>

    /**
     * ogpdata may be null; returns a storage handle.
     */
    fun getFieldImage(ogpdata: String?): q_2<h_2>

    /**
     * Adds a filter set and returns only completion.
     */
    fun addField(record: FilterSet): q_2<EmptyResult>
}
