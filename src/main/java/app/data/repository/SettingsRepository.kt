/*
 * Fetches and updates GroupHierarchy through GroupSettingsApi for AccountService, emitting the
 * body on fetch and an EmptyResult on update.
 */
package app.data.repository

import app.calendar.api.GroupSettingsApi
import app.core.service.AccountService
import app.meeting4.GroupHierarchy
import tb.EmptyResult
import io.reactivex.Observable

class SettingsRepository : AccountService {

    /**
     * Must be set before either method runs.
     */
    lateinit var api: GroupSettingsApi

    override fun fetchAccountInfo(): Observable<GroupHierarchy> {
        return api.getGroupSettings().map { it.body() }
    }

    override fun updateAccountInfo(setting: GroupHierarchy): Observable<EmptyResult> {
        return api.updateGroupSettings(setting).map { EmptyResult() }
    }
}
