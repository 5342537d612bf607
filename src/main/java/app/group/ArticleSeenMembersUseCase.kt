/*
 * Builds, for an article or for one of its comments, a pair of user-id lists: the ids recorded as
 * having seen it, and the group's member ids that are not among them. Each public method zips a
 * seen-id fetch with the member-id fetch for the group, so a pair is emitted only once both
 * sources have emitted, and an error from either source ends the stream without a pair. Every
 * lateinit repository a method reads must be assigned before that method is called.
 */
package app.group

import app.remote.api.ArticleApi
import app.remote.api.GroupApi
import app.remote.api.TagApi
import app.remote.api.TagListApi
import io.reactivex.Observable

class ArticleSeenMembersUseCase {
    lateinit var articleRepos: TagListApi
    lateinit var groupMemberRepos: TagApi
    lateinit var groupArticleV2Repos: ArticleApi
    lateinit var commentRepos: GroupApi

    fun getSeenUsers(groupId: String, articleId: String): Observable<Pair<List<String>, List<String>>> {
        return Observable.zip(
            fetchSeenUsers(articleId),
            fetchApprovedMembers(groupId),
            ::combineSeenUsers,
        )
    }

    /**
     * Subtracting a set removes every occurrence of each seen id, so approved [a, b, c, b] with
     * seen [b] gives [a, c]. Seen ids missing from the approved list stay in the first element
     * unchanged.
     */
    private fun combineSeenUsers(seenUser: List<String>, approvedMembers: List<String>): Pair<List<String>, List<String>> {
        // Approved members who have not seen it yet
        val nonSeenMembers = approvedMembers.minus(seenUser.toSet())
        return Pair(seenUser, nonSeenMembers)
    }

    private fun fetchApprovedMembers(groupId: String): Observable<List<String>> {
        // The member ids are requested only after detectConnection emits, and getTagIds runs again
        // for each later emission.
        return groupMemberRepos
            .detectConnection()
            .flatMap {
                groupMemberRepos.getTagIds(groupId)
            }
    }

    private fun fetchSeenUsers(articleId: String): Observable<List<String>> {
        return groupArticleV2Repos
            .getArticleAuthor(articleId)
            .map { it.officeUserIds }
    }

    private fun fetchCommentUsers(groupId: String, articleId: String, commentId: String): Observable<List<String>> {
        return commentRepos
            .getCommentSeenUsers(groupId, articleId, commentId)
            .map { it.officeUserIds }
    }

    // COMMENT SEEN USERS
    private fun combineCommentUsers(seenUser: List<String>, approvedMembers: List<String>): Pair<List<String>, List<String>> {
        // Approved members who have not seen it yet
        val nonSeenMembers = approvedMembers.minus(seenUser.toSet())
        return Pair(seenUser, nonSeenMembers)
    }

    /**
     * Same pairing as getSeenUsers, but the seen ids come from the comment endpoint, which needs
     * the group, article and comment ids.
     */
    fun getCommentSeenUsers(groupId: String, articleId: String, commentId: String): Observable<Pair<List<String>, List<String>>> {
        return Observable.zip(
            fetchCommentUsers(groupId, articleId, commentId),
            fetchApprovedMembers(groupId),
            ::combineCommentUsers,
        )
    }
}
