/*
 * Implements WLFieldApi by routing each call to one of three backends. Web lecture endpoints go
 * through the injected api, filter settings go through the injected dao, and file metadata comes
 * from Firebase Storage. Remote calls return the api's Observable, mapped to the response body or,
 * for writes, to an EmptyResult. The dao calls are wrapped in Observable.create, so nothing runs
 * until subscription, and each subscriber triggers its own load or save. Both injected fields must
 * be set before any call.
 */
package app.meeting.repository2

import api.WebLectureApi
import app.data.source2.WLFieldApi
import app.filter.FilterSet
import app.model2.CalendarEvent
import app.model2.EventMessage
import app.model2.EventUserQuery
import app.model2.ListInterestedUserResponse
import app.model2.ListPrefectureResponse
import app.model2.ListWebLectureResponse
import app.model2.WebLecture
import app.repository.FilterSetRepository as SettingsRepository2
import app.result.EmptyResult
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.StorageMetadata
import javax.inject.Inject
import jp.syvemex.app.common.extension.observeMetadata as toTaskSnapshotFlowable
import jp.syvemex.app.presentation.model.WLField
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class EventRepository : WLFieldApi {
    @Inject
    lateinit var api: WebLectureApi

    @Inject
    lateinit var dao: SettingsRepository2

    /**
     * Built on first access, so Firebase Storage is not touched until getFieldImage runs. It holds
     * the default instance's root reference.
     */
    private val storageReference by lazy { createStorageReference() }

    private fun createStorageReference(): StorageReference {
        return FirebaseStorage.getInstance().reference
    }

    override fun getFieldDetail(eventId: String): Observable<ListInterestedUserResponse> {
        return api.getInterestedDoctors(eventId).map { it.body() }
    }

    override fun getFields(): Observable<ArrayList<WLField>> {
        return api.listWlFields().map {
            it.body()
        }
    }

    override fun createField(
        product: String,
        content: String,
        speaker: String,
        type: String,
        fields: String,
        prefectures: String,
        period: String,
        startDate: String,
        endDate: String,
        startTime: String,
        page: Int,
        pageSize: Int,
    ): Observable<ListWebLectureResponse> {
        // The filters are passed positionally together with page, and the request sends a fixed
        // size of 50.
        return api.listWebLectures(
            product, content, speaker, type, fields, prefectures, period,
            startDate, startTime, endDate, page, size = 50
        ).map {
            it.body()
        }
    }

    /**
     * path must be non-null, because the !! throws NullPointerException at call time, before any
     * Observable exists. Results are delivered on RxJava's single shared thread.
     */
    override fun getFieldImage(path: String?): Observable<StorageMetadata> {
        return storageReference.child(path!!).toTaskSnapshotFlowable().observeOn(Schedulers.single())
    }


    override fun updateField(event: CalendarEvent): Observable<EmptyResult> {
        return api.createEvent(event).map {
            EmptyResult()
        }
    }

    override fun setFieldOption(eventId: String, request: EventUserQuery): Observable<EmptyResult> {
        return api.putEventUsers(eventId, request).map {
            EmptyResult()
        }
    }

    override fun getField(eventId: String): Observable<WebLecture> {
        return api.getWebLecture(eventId).map {
            it.body()
        }
    }

    override fun updateFieldValue(notifyId: String, request: EventMessage): Observable<EmptyResult> {
        return api.updateNotification(notifyId, request).map {
            EmptyResult()
        }
    }

    override fun getPrefectures(): Observable<ListPrefectureResponse> {
        return api.listPrefectures().map {
            it.body()
        }
    }

    override fun addField(entity: FilterSet): Observable<EmptyResult> {
        // Saves on the subscribing thread, then emits one EmptyResult and completes. Only an
        // IllegalStateException from the save is passed to onError.
        return Observable.create<EmptyResult> {
            try {
                dao.saveSettings(entity)
                it.onNext(EmptyResult())
                it.onComplete()
            } catch (e: IllegalStateException) {
                it.onError(e)
            }
        }
    }

    override fun getDefaultField(): Observable<FilterSet> {
        // Loads on subscription and emits the one loaded FilterSet. An IllegalStateException goes
        // to onError instead of escaping.
        return Observable.create<FilterSet> {
            try {
                it.onNext(dao.loadSettings())
                it.onComplete()
            } catch (e: IllegalStateException) {
                it.onError(e)
            }
        }
    }
}
