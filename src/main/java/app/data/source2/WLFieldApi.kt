/*
 * Declares an Observable contract for WebLecture data, calendar events, filter sets, prefectures
 * and storage metadata. The four calls yielding EmptyResult report only completion or error, while
 * each read has its own response type.
 */
package app.data.source2

import app.filter.FilterSet
import app.model2.CalendarEvent
import app.model2.EventMessage
import app.model2.EventUserQuery
import app.model2.ListInterestedUserResponse
import app.model2.ListPrefectureResponse
import app.model2.ListWebLectureResponse
import app.model2.WebLecture
import com.google.firebase.storage.StorageMetadata
import jp.syvemex.app.presentation.model.WLField
import result.EmptyResult
import io.reactivex.Observable

interface WLFieldApi {
    fun getField(data: String): Observable<WebLecture>

    /**
     * Takes ten String and two Int arguments, all non-null and positional. Because neighbouring
     * Strings share a type, swapped arguments still compile, so call sites must keep this exact
     * order.
     */
    fun createField(particode: String, birth: String, unitId: String, dr: String, dr_month: String, md: String, planId: String, search_val: String, category: String, status: String, weekDay: Int, dr_time: Int): Observable<ListWebLectureResponse>

    /**
     * Returns ArrayList rather than List, so a receiver may modify the emitted collection.
     */
    fun getFields(): Observable<ArrayList<WLField>>

    fun updateField(my: CalendarEvent): Observable<EmptyResult>

    fun updateFieldValue(defaultDataString: String, request: EventMessage): Observable<EmptyResult>

    fun getFieldDetail(tab: String): Observable<ListInterestedUserResponse>

    fun setFieldOption(bytes: String, lId: EventUserQuery): Observable<EmptyResult>

    fun getDefaultField(): Observable<FilterSet>

    fun getPrefectures(): Observable<ListPrefectureResponse>

    fun getFieldImage(ogpdata: String?): Observable<StorageMetadata>

    fun addField(record: FilterSet): Observable<EmptyResult>
}
