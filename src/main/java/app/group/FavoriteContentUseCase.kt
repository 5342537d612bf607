/*
 * Sends favorite state packages to the group info API and always reports the outcome as a value
 * rather than an error. Empty input succeeds without any call. Otherwise the connection check,
 * then sendGroupInfoList, runs, and any failure becomes isSuccess = false.
 */
package app.group

import app.remote.api.GroupInfoApi
import io.reactivex.Observable
import app.message.FavoriteStatePackage

class FavoriteContentUseCase {
    lateinit var repos: GroupInfoApi

    data class ResultFavoriteContent(val isSuccess: Boolean, val dataRequest: ArrayList<FavoriteStatePackage> = arrayListOf())

    fun requestFavoriteContents(dataRequest: ArrayList<FavoriteStatePackage>): Observable<ResultFavoriteContent> {
        return if (dataRequest.isEmpty()) Observable.just(ResultFavoriteContent(isSuccess = true))
        else repos.detectConnection(0)
            .flatMap { repos.sendGroupInfoList(dataRequest) }
            .map {
                // Both outcomes carry the packages that were sent, so the caller knows which
                // request succeeded or failed.
                ResultFavoriteContent(isSuccess = true, dataRequest = dataRequest)
            }.onErrorReturn {
                ResultFavoriteContent(isSuccess = false, dataRequest = dataRequest)

            }
    }


}
