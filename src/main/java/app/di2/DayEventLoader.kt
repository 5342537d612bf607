/*
 * Fetches the office list with the false flag and maps it into a DayReferenceList; repos must be
 * injected first.
 */
package app.di2

import app.reception.source.BeaconRemoteSource
import io.reactivex.Observable
import jp.syvemex.app.domain.model.calendar.daily.DayReferenceList
import javax.inject.Inject

class DayEventLoader {
    @Inject
    lateinit var repos: BeaconRemoteSource

    fun loadDayEvents(): Observable<DayReferenceList> {
        return repos.fetchOfficeList(false).map {
            DayReferenceList.convertFromEntity(it)
        }
    }
}
