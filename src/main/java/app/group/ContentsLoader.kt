/*
 * Routes a Contents item to one of two GroupInfoApi calls. An Article goes to clearGroupInfo by
 * its id; any other Contents goes to addGroupInfoMember with the group id. The item id must be
 * non-null, and so must groupId for the second path, or the call throws.
 */
package app.group

import app.remote.api.GroupInfoApi
import app.result.EmptyResult
import io.reactivex.Observable
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents

class ContentsLoader {
    lateinit var repos: GroupInfoApi

    fun loadContents(content: Contents, groupId: String?): Observable<EmptyResult> {
        return if (content is Article) {
            loadArticleById(content.id!!)
        } else {
            loadContentsByGroup(groupId!!, content.id!!)
        }
    }

    private fun loadArticleById(id: String): Observable<EmptyResult> {
        return repos.clearGroupInfo(id)
    }

    private fun loadContentsByGroup(groupId: String, id: String): Observable<EmptyResult> {
        return repos.addGroupInfoMember(groupId, id)
    }
}
