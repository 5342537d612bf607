/*
 * Adds allToUser, which after the shared Realm conversion receives every non-null tag, whereas
 * Contents keeps only the first ten as display users.
 */
package jp.syvemex.app.domain.model.group

import app.comment.ChatMessage

class FailedArticle : Article() {
    var allToUser = ArrayList<String>()

    companion object {

        fun convertFromRealmObject(
                failedArticle: FailedArticle,
                realmObject: ChatMessage
        ) {
            Contents.convertFromRealmObject(failedArticle, realmObject)
            realmObject.getTags()?.also {
                failedArticle.allToUser.addAll(it.filterNotNull())
            }
        }
    }
}
