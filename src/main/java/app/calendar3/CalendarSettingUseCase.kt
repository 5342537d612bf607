package app.calendar3

import app.core.service.ProfileEditService
import app.meeting4.ExternalCalendarAccounts
import jp.syvemex.app.domain.model.OuterAccounts
import jp.syvemex.app.domain.model.OuterCalendarAccount
import io.reactivex.Observable

/**
 * Case summary:
 * - Call api to get calendar setting
 * - Convert the result to OuterAccounts
 */
class CalendarSettingUseCase {

    /**
     * repos
     *
     * Repositories of the case
     */
    lateinit var repos: ProfileEditService

    /**
     * fetchCalendarSettings
     *
     * Fetch the calendar setting
     *
     * @return the outer calendar accounts
     */
    fun fetchCalendarSettings(): Observable<OuterAccounts> {
        return repos.fetchCurrentProfile()
                .map { it.toCalendarSetting() }
    }

    /**
     * toCalendarSetting
     *
     * Convert ExternalCalendarAccounts entity object to OuterAccounts domain model object
     *
     * @return OuterAccounts
     */
    private fun ExternalCalendarAccounts.toCalendarSetting(): OuterAccounts {
        return OuterAccounts().also {
            // A null account list leaves the matching OuterAccounts list as it was built, so
            // missing providers yield no accounts rather than an error.
            this.googleAccounts?.run { this.mapTo(it.googleAccounts, OuterCalendarAccount.Companion::convertFromEntity) }
            // Same null handling as the Google list, applied to Outlook accounts.
            this.outlookAccounts?.run { this.mapTo(it.outlookAccounts, OuterCalendarAccount.Companion::convertFromEntity) }
        }
    }

}
