package app.data.repository

import app.calendar.api.OuterSettingsApi
import app.core.service.ProfileEditService
import app.meeting4.ExternalCalendarAccounts
import tb.EmptyResult
import w7.q_2

class SettingApiRepository : ProfileEditService {

    /**
     * Must be assigned before either method is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: OuterSettingsApi

    override fun fetchCurrentProfile(): q_2<ExternalCalendarAccounts> {
        return api.getOuterSettings().map { it.body() }
    }

    override fun updateProfile(settingEntity: ExternalCalendarAccounts): q_2<EmptyResult> {
        // The response body is not read; every completed update yields a new EmptyResult.
        return api.updateOuterSettings(settingEntity).map { EmptyResult() }
    }
}
