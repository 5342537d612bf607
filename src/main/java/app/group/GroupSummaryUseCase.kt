/*
 * Passes the group id to deleteSetting and returns its EmptyResult stream unchanged.
 */
package app.group

import app.remote.api.SettingsApi
import result.EmptyResult
import io.reactivex.Observable

class GroupSummaryUseCase {
    lateinit var repos: SettingsApi

    fun getSummary(groupId: String): Observable<EmptyResult> {
        return repos.deleteSetting(groupId)
    }
}
