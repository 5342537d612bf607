package app.remote.api

import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2
import kotlin.Pair as Pair2

/**
 * タグ一覧API
 */
interface TagListApi : ConnectivityService {
    /**
     * Each pair holds two strings.
     */
    fun getTagPairs(id: String, userId: String): Observable2<List<Pair2<String, String>>>
}
