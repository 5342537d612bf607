package app.group

import app.article.TempGroupPost
import app.remote.api.ReportApi
import w7.q_2

class GroupRepository {

    lateinit var repos: ReportApi

    fun fetchGroup(groupId: String): q_2<TempGroupPost> {
        // The report is requested only after the connection check passes.
        return repos.detectConnection()
            .flatMap { repos.getReport(groupId) }
    }
}
