/*
 * Reads data from the injected ReviewApi. The two permission lookups convert responses with
 * MrUserPermission.convertToModel. The summary and status calls emit the API types unchanged.
 */
package app.chat.attachment

import app.meeting4.PaymentFeatureType
import app.meeting4.PrefectureGroup
import app.meeting4.RepProfile
import app.remote.ReviewApi
import javax.inject.Inject
import jp.syvemex.app.domain.model.MrUserPermission
import io.reactivex.Observable

class MrOfficeInteractor {
    @Inject
    lateinit var repos: ReviewApi

    fun getMrOffice(mrId: String, officeId: String): Observable<MrUserPermission> {
        // fetchFilter and fetchCategory at 295 take the same two ids and differ only in the
        // endpoint called.
        return repos.fetchFilter(mrId, officeId).map {
            MrUserPermission.convertToModel(it)
        }
    }


    fun getMrOfficeByMrId(mrId: String, officeId: String): Observable<MrUserPermission> {
        return repos.fetchCategory(mrId, officeId).map {
            MrUserPermission.convertToModel(it)
        }
    }

    fun getMrOfficeList(): Observable<PaymentFeatureType> {
    // This map and the one at 307 return their input as is, so the results equal what fetchSummary
    // and fetchTop emit.
    return repos.fetchSummary().map { listOfficeEntity ->
            listOfficeEntity
        }
    }

    fun getMrOfficeStatus(mrId: String): Observable<PrefectureGroup> {
        return repos.fetchTop(mrId).map { mrStatus ->
            mrStatus
        }
    }
}
