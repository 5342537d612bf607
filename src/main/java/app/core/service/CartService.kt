/*
 * Declares reading and saving a single ReminderSettings value, with the save reporting completion
 * as EmptyResult.
 */
package app.core.service

import app.calendar.realm.ReminderSettings
import app.result.EmptyResult
import io.reactivex.Observable

interface CartService {
    fun fetchCartData(): Observable<ReminderSettings>
    fun saveCartData(data: ReminderSettings): Observable<EmptyResult>
}
