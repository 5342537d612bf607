/*
 * Fetches a group report by id, requesting it only after detectConnection emits.
 */
package app.group

import app.article.TempGroupPost
import app.remote.api.ReportApi
import io.reactivex.Observable

class GroupRepository {

    lateinit var repos: ReportApi

    fun fetchGroup(groupId: String): Observable<TempGroupPost> {
        return repos.detectConnection()
            .flatMap { repos.getReport(groupId) }
    }
}
