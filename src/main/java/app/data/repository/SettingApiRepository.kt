/*
 * Reads and updates outer settings through OuterSettingsApi for ProfileEditService. Reads emit the
 * response body, and updates emit an EmptyResult.
 */
package app.data.repository

import app.calendar.api.OuterSettingsApi
import app.core.service.ProfileEditService
import app.meeting4.ExternalCalendarAccounts
import tb.EmptyResult
import io.reactivex.Observable

class SettingApiRepository : ProfileEditService {

    lateinit var api: OuterSettingsApi

    override fun fetchCurrentProfile(): Observable<ExternalCalendarAccounts> {
        return api.getOuterSettings().map { it.body() }
    }

    override fun updateProfile(settingEntity: ExternalCalendarAccounts): Observable<EmptyResult> {
        // The update response is not inspected, and any successful call yields a new EmptyResult.
        return api.updateOuterSettings(settingEntity).map { EmptyResult() }
    }
}
