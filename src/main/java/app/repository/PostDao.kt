package app.repository

import app.comment.ChatMessage
import app.comment.RealmFile
import io.realm.RealmList
import io.realm.Sort

/**
 * The group posts whose sending failed, kept locally until they are sent again or dropped
 * (ContentSendRepository). A post keeps its text in extra, its recipients in tags, its files in
 * details and, for a comment, the article it belongs to in note, as Contents.convertFromRealmObject
 * reads them back. Missing from the first commit, written from its callers over the Realm helpers
 * of [BaseRealmDao].
 */
class PostDao : BaseRealmDao<ChatMessage>() {

    fun savePost(
        groupId: String,
        contentId: String,
        articleId: String?,
        text: String,
        time: Long,
        toUserIds: List<String>?,
        attachedFiles: List<RealmFile>?
    ) {
        val post = ChatMessage()
        post.setId(contentId)
        post.setGroupId(groupId)
        post.setNote(articleId)
        post.setExtra(text)
        post.setSentAt(time)
        post.setTags(toUserIds?.let { ids -> RealmList<String?>().apply { addAll(ids) } })
        post.setDetails(attachedFiles?.let { files -> RealmList<RealmFile?>().apply { addAll(files) } })
        saveObject(post)
    }

    fun deletePost(id: String) {
        delete { it.equalTo("id", id) }
    }

    fun deleteGroup(groupId: String) {
        delete { it.equalTo("groupId", groupId) }
    }

    /**
     * The group's failed posts of [articleId] (a null id: the failed articles themselves), as
     * detached copies sorted by send time.
     */
    fun findByGroup(groupId: String, articleId: String?, sort: Sort): List<ChatMessage> {
        val realm = getRealm()
        try {
            val query = realm.where(ChatMessage::class.java).equalTo("groupId", groupId).equalTo("note", articleId)
            return realm.copyFromRealm(query.sort("sentAt", sort).findAll())
        } finally {
            closeRealm(realm)
        }
    }

    private fun delete(filter: (io.realm.RealmQuery<ChatMessage>) -> io.realm.RealmQuery<ChatMessage>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { filter(it.where(ChatMessage::class.java)).findAll().deleteAllFromRealm() }
        } finally {
            closeRealm(realm)
        }
    }
}
