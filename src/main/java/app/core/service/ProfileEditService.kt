package app.core.service

import app.meeting4.ExternalCalendarAccounts
import app.result.EmptyResult
import w7.q_2

/**
 * The type fetched here is the same one passed to updateProfile.
 */
interface ProfileEditService {
    fun fetchCurrentProfile(): q_2<ExternalCalendarAccounts>
    fun updateProfile(profile: ExternalCalendarAccounts): q_2<EmptyResult>
}
