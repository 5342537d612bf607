/*
 * A Comment subtype filled from a ChatMessage: shared fields come through
 * Contents.convertFromRealmObject, then each non-null tag is appended to allToUser.
 */
package jp.syvemex.app.domain.model.group

import app.comment.ChatMessage

class FailedComment: Comment() {

    companion object {
        fun convertFromRealmObject(failedComment: FailedComment, realmObject: ChatMessage) {
            Contents.convertFromRealmObject(failedComment, realmObject)
            realmObject.getTags()?.let { failedComment.allToUser.addAll(it.filterNotNull()) }
        }
    }

    var allToUser = arrayListOf<String>()
}
