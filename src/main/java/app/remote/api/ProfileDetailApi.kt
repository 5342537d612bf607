package app.remote.api

import app.community.ChangePayload
import app.community.ThreadSummary
import app.core.service.ConnectivityService
import io.reactivex.Observable as Observable2

/**
 * プロフィール詳細API
 */
interface ProfileDetailApi : ConnectivityService {
    /**
     * list is a String, not a collection.
     */
    fun getEmployee(groupId: String, list: String, userId: String): Observable2<ThreadSummary>
    fun getEmployeeList(groupId: String, list: String, searchWord: String): Observable2<ChangePayload<ThreadSummary>>
}
