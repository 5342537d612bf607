/*
 * Converts a SettingCalendar to its entity form and saves it through CartService.saveCartData, the
 * service SettingCalendarLoader reads from.
 */
package app.calendar3

import app.core.service.CartService
import javax.inject.Inject
import jp.syvemex.app.domain.model.SettingCalendar
import result.EmptyResult
import io.reactivex.Observable

class SettingCalendarSaver {
    @Inject
    lateinit var repos: CartService

    fun saveSettingCalendar(settingCalendar: SettingCalendar): Observable<EmptyResult> {
        return repos.saveCartData(
            settingCalendar.convertToEntity()
        )
    }
}
