package app.remote

import app.result.EmptyResult
import io.reactivex.Observable

/** Asks the server to send a silent push to one office user or to several (OfficeUserInfoRepositoryImpl). */
interface DetailApi {
    fun fetchById(officeUserId: String): Observable<EmptyResult>

    fun fetchOfficeUserInfos(officeUserIds: List<String>): Observable<EmptyResult>
}
