/*
 * Sends a post or comment, with its attachments, to the schedule API and turns the response into a
 * failed-content copy. saveContents picks the id and converts attachments to RealmFile records. It
 * then calls updateSchedule for an Article or createSchedule for any other content. repos must be
 * assigned before any call.
 */
package app.group

import app.comment.RealmFile
import app.remote.api.ScheduleApi
import java.util.ArrayList
import java.util.UUID
import jp.syvemex.app.domain.model.group.Article
import jp.syvemex.app.domain.model.group.Contents
import jp.syvemex.app.domain.model.group.FailedArticle
import jp.syvemex.app.domain.model.group.FailedComment
import io.reactivex.Observable

//投稿・コメントを保存する
class ContentsSaver {
    /**
     * Must be set before saveContents runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var repos: ScheduleApi

    private fun createCommentRemote(groupId: String, id: String, text: String, l: Long, list: List<RealmFile>, listToUser: List<String>) =
        repos.updateSchedule(groupId, id, text, l, listToUser, list)

    private fun createArticleCommentRemote(groupId: String, articleId: String, id: String, text: String, l: Long, list: List<RealmFile>, listToUser: List<String>) =
        repos.createSchedule(groupId, articleId, id, text, l, listToUser, list)

    /**
     * i selects the id: 1 makes a new UUID, 2 reuses content.id, which must be non-null, and any
     * other value sends an empty id.
     */
    fun saveContents(i: Int, groupId: String, articleId: String?, content: Contents, listToUser: List<String>): Observable<Contents> {
        val id = when (i) {
            1 -> UUID.randomUUID().toString()
            2 -> content.id!!
            else -> ""
        }

        val list = ArrayList<RealmFile>().also {
            content.attachments.forEach { attachment ->
                RealmFile().also {
                    // An attachment without an id gets a UUID written back onto the attachment
                    // object itself, so saving the same content again reuses that id.
                    if (attachment.id == null) {
                        attachment.id = UUID.randomUUID().toString()
                    }
                    it.id = attachment.id!!
                    it.filePath = attachment.fileId
                    it.downloadUrl = attachment.url
                    // downloaded is true only when a local fileId is present.
                    it.downloaded = attachment.fileId != null
                    it.timestamp = attachment.created?.time
                    it.cached = attachment.isVideo
                }.let(it::add)
            }
        }

        return if (content is Article) {
            // Missing text is sent as an empty string, and a missing created date is sent as 0.
            createCommentRemote(groupId, id, content.textFormatted ?: "", content.created?.time ?: 0L, list, listToUser)
                .map<Contents> { markFailedArticle(content, id) }
        } else {
            // For non-article content articleId is required; null throws NullPointerException
            // here.
            createArticleCommentRemote(groupId, articleId!!, id, content.textFormatted ?: "", content.created?.time ?: 0L, list, listToUser)
                .map<Contents> { markFailedComment(content, id) }
        }
    }

    companion object {
        /**
         * Writes the id and isError = true onto the caller's content object, then copies it into a
         * new FailedArticle, which is what the stream emits.
         */
        private fun markFailedArticle(content: Contents, id: String) = FailedArticle().also {
            content.id = id
            content.isError = true
            it.copy(content)
        }.let { it as Contents }

        private fun markFailedComment(content: Contents, id: String) = FailedComment().also {
            content.id = id
            content.isError = true
            it.copy(content)
        }.let { it as Contents }
    }
}
