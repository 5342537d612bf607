/*
 * Marks group messages as read: the remote update runs after a connection check, while marking one
 * or all read only removes entries through the injected message API.
 */
package app.group

import app.remote.DetailApi
import app.remote.api.GroupMessageInfoApi
import javax.inject.Inject

class GroupMessageStatusInteractor {
    @Inject
    lateinit var repos: GroupMessageInfoApi

    @Inject
    lateinit var groupMessageCache: DetailApi

    @Inject
    lateinit var groupMessageInfoRepos: GroupMessageInfoApi

    fun getUnreadMessages(officeUserId: String, listUnreadMessageId: ArrayList<String>)
        = repos.detectConnection()
            .flatMap { this.repos.updateGroupMessageInfos(officeUserId, listUnreadMessageId) }

    /**
     * Clears every stored entry rather than updating each one.
     */
    fun markAllRead()
        = groupMessageInfoRepos.clearGroupMessageInfos()

    fun markMessageRead(id: String)
        = groupMessageInfoRepos.removeGroupMessageInfo(id)
}
