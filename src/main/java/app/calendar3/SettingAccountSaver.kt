/*
 * Builds an ExternalCalendarAccounts entity from the Google and Outlook account lists of
 * OuterAccounts and submits it through ProfileEditService.updateProfile.
 */
package app.calendar3

import app.core.service.ProfileEditService
import app.meeting4.ExternalCalendarAccounts
import javax.inject.Inject
import jp.syvemex.app.domain.model.OuterAccounts
import jp.syvemex.app.domain.model.OuterCalendarAccount
import result.EmptyResult
import io.reactivex.Observable

class SettingAccountSaver {
    @Inject
    lateinit var repos: ProfileEditService

    fun saveAccounts(setting: OuterAccounts): Observable<EmptyResult> {
        val accounts = ExternalCalendarAccounts()
        // Each list is created before its loop, so an empty account list is sent as an empty list,
        // not null.
        accounts.googleAccounts = ArrayList()
        for (account in setting.googleAccounts) {
            // Every element is cast to OuterCalendarAccount before conversion, and an element of
            // another type makes the cast throw before updateProfile is reached.
            accounts.googleAccounts?.add((account as OuterCalendarAccount).convertToEntity())
        }
        accounts.outlookAccounts = ArrayList()
        for (account in setting.outlookAccounts) {
            accounts.outlookAccounts?.add((account as OuterCalendarAccount).convertToEntity())
        }
        return repos.updateProfile(accounts)
    }
}
