package app.core.service

import app.calendar.realm.ReminderSettings
import app.result.EmptyResult
import w7.q_2

/**
 * Cart data is fetched and saved using one reminder settings type.
 */
interface CartService {
    fun fetchCartData(): q_2<ReminderSettings>
    fun saveCartData(data: ReminderSettings): q_2<EmptyResult>
}
