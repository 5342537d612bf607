/*
 * Reads ReminderSettings through CartService.fetchCartData and converts each emission into a
 * SettingCalendar with SettingCalendar.CREATOR.
 */
package app.calendar3

import app.calendar.realm.ReminderSettings
import app.core.service.CartService
import javax.inject.Inject
import jp.syvemex.app.domain.model.SettingCalendar
import io.reactivex.Observable

class SettingCalendarLoader {
    @Inject
    lateinit var repos: CartService

    /**
     * Errors from fetchCartData pass through map untouched to the subscriber.
     */
    fun loadSettingCalendars(): Observable<SettingCalendar> {
        return repos.fetchCartData()
            .map(object : Function1<ReminderSettings, SettingCalendar> {
                override fun invoke(data: ReminderSettings): SettingCalendar {
                    return SettingCalendar.CREATOR.convertFromEntity(data)
                }
            })
    }

}
