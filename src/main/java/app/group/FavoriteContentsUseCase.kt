/*
 * Loads a user's favorite-content id list as ApiResponse values tagged with their source. When
 * asked, loadFavorites first emits the locally held ids tagged DAO and then the remote ids tagged
 * API. Concat subscribes to the remote fetch only after the local stream completes. A remote
 * result triggers deleteGroupInfos with the fetched ids, and any failure in the remote chain is
 * emitted as an API response flagged as an error rather than as an error signal.
 */
package app.group

import app.remote.api.GroupInfoApi
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import io.reactivex.Observable

class FavoriteContentsUseCase {
    lateinit var repos: GroupInfoApi

    private fun getFavoriteContents(): Observable<ApiResponse<List<String>>> {
        return repos.getAllGroupInfoIds()
            .map { favoriteContents ->
                ApiResponse(DataSource.DAO, favoriteContents)
            }
            .observeOn(AppEnvironment.instance.networkScheduler)
    }

    private fun fetchFavorites(officeUserId: String, l: Long): Observable<ApiResponse<List<String>>> {
        return repos
            .detectConnection(delayMs = l)
            .flatMap {
                repos.getGroupInfoIds(officeUserId)
            }
            .map { favoriteContents ->
                ApiResponse(DataSource.API, favoriteContents)
            }
            .observeOn(AppEnvironment.instance.networkScheduler)
            .doOnNext {
                // If the response's second component is null, !! throws here and onErrorReturn
                // below turns that into the error response.
                repos.deleteGroupInfos(it.component2()!!)
            }
            .onErrorReturn {
                ApiResponse(DataSource.API, isError = true)
            }
    }

    fun loadFavorites(officeUserId: String, z: Boolean, l: Long): Observable<ApiResponse<List<String>>> {
        // When z is true, local data comes first and the remote result follows. Otherwise only the
        // remote result is emitted.
        return if (z){
            Observable.concat(
                getFavoriteContents(),
                fetchFavorites(officeUserId, l)
            )
        } else {
            fetchFavorites(officeUserId, l)
        }
    }
}
