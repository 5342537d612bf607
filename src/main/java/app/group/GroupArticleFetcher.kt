/*
 * Checks connectivity first, then sends a group's read state for an office user once that check
 * emits.
 */
package app.group

import app.remote.api.GroupStatusApi
import javax.inject.Inject

class GroupArticleFetcher {
    @Inject
    lateinit var repos: GroupStatusApi

    fun fetchArticles(groupId: String, officeUserId: String, isRead: Boolean)
        = repos.detectConnection()
        .flatMap { this.repos.updateGroupStatus(officeUserId, groupId, isRead) }

}
