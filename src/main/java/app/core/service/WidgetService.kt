package app.core.service

import jp.syvemex.app.data.repository.api.entity.calendar.ShareInfo
import jp.syvemex.app.data.repository.api.entity.calendar.ShareSettings
import app.result.EmptyResult
import w7.q_2

/**
 * Fetching returns share info, but saving takes share settings.
 */
interface WidgetService {
    fun fetchWidgetInfo(): q_2<ShareInfo>
    fun saveWidget(data: ShareSettings): q_2<EmptyResult>
}
