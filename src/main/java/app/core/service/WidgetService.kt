/*
 * Declares reading a ShareInfo value and saving a ShareSettings value, so reads and writes use
 * different types.
 */
package app.core.service

import jp.syvemex.app.data.repository.api.entity.calendar.ShareInfo
import jp.syvemex.app.data.repository.api.entity.calendar.ShareSettings
import app.result.EmptyResult
import io.reactivex.Observable

interface WidgetService {
    fun fetchWidgetInfo(): Observable<ShareInfo>
    fun saveWidget(data: ShareSettings): Observable<EmptyResult>
}
