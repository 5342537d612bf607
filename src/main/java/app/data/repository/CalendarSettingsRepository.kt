/*
 * Reads and writes share settings through ShareSettingsApi, emitting the response body on read and
 * an EmptyResult on write.
 */
package app.data.repository

import app.calendar.api.ShareSettingsApi
import app.core.service.WidgetService
import jp.syvemex.app.data.repository.api.entity.calendar.ShareInfo
import jp.syvemex.app.data.repository.api.entity.calendar.ShareSettings
import tb.EmptyResult
import io.reactivex.Observable

class CalendarSettingsRepository : WidgetService {

    /**
     * Must be assigned before either method is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api: ShareSettingsApi

    override fun fetchWidgetInfo(): Observable<ShareInfo> {
        return api.getShareSettings().map { it.body() }
    }

    override fun saveWidget(setting: ShareSettings): Observable<EmptyResult> {
        return api.updateShareSettings(setting).map { EmptyResult() }
    }
}
