/*
 * Writes comments to the local Realm database, either removing or saving them. Each public method
 * opens its own Realm and runs one private helper inside a single transaction. It logs and
 * swallows any Throwable and closes the Realm in finally. Callers therefore get no error signal,
 * and a failed transaction leaves stored data unchanged.
 */
package app.repository

import app.comment.RealmComment
import app.logging.Logger
import io.realm.Realm

class CommentRepository : BaseRealmDao<RealmComment>() {
    /**
     * A null commentId removes every comment of the article, not a single one.
     */
    fun deleteComment(articleId: String, commentId: String?) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                deleteCommentInRealm(articleId, commentId, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun deleteComments(articleId: String, commentIds: Array<String>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                deleteCommentsInRealm(articleId, commentIds, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun saveComment(item: RealmComment) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                copyCommentInRealm(item, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    fun saveComments(items: List<RealmComment>) {
        val realm = getRealm()
        try {
            realm.executeTransaction { db ->
                copyCommentsInRealm(items, db)
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        } finally {
            closeRealm(realm)
        }
    }

    private fun deleteCommentInRealm(articleId: String, commentId: String?, db: Realm) {
        var query = db.where(RealmComment::class.java)
        query = query.equalTo("articleId", articleId)

        // The query is narrowed only when an id is given. With null, it matches every comment
        // whose articleId equals the argument.
        commentId?.let {
            query = query.equalTo("id", commentId)
        }
        val comments = query.findAll()
        comments?.deleteAllFromRealm()
    }

    private fun deleteCommentsInRealm(articleId: String, commentIds: Array<String>, db: Realm) {
        // Both conditions must hold, so an id listed in commentIds but stored under another
        // article is left alone.
        val comments = db.where(RealmComment::class.java).equalTo("articleId", articleId).`in`("id", commentIds).findAll()
        comments?.deleteAllFromRealm()
    }

    private fun copyCommentInRealm(item: RealmComment, db: Realm) {
        // Inserts the comment, or overwrites the stored one with the same primary key, so saving
        // the same comment twice does not duplicate it.
        db.copyToRealmOrUpdate(item)
    }

    private fun copyCommentsInRealm(item: List<RealmComment>, db: Realm) {
        db.copyToRealmOrUpdate(item)
    }
}
