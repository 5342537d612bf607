/*
 * Loads an article's detail through the article API and turns its recipient list either into
 * sorted User objects or into plain id strings; it also fetches reply-related names through the
 * group info API after a connection check. Both API fields are lateinit and must be assigned
 * before any fetch method runs, or Kotlin throws UninitializedPropertyAccessException. The
 * companion helpers convert each ToUserInfo into a User and order the results with
 * User.CREATOR.comparatorUser.
 */
package app.group

import app.article.ArticleToUserDetailEntity
import app.article.ToUserInfo
import app.constants.HashHelper
import app.remote.api.ArticleApi
import app.remote.api.GroupInfoApi
import app.util.AppEnvironment
import jp.syvemex.app.domain.model.User
import io.reactivex.Observable

class ArticleUsersRepository {

    lateinit var groupArticleV2Repos: ArticleApi

    lateinit var repos: GroupInfoApi

    fun fetchArticleUsers(articleId: String): Observable<List<User>> {
        return groupArticleV2Repos.getArticleDetail(articleId)
            .map(::mapToUsers)
    }

    fun fetchReplyIds(
        articleId: String,
        commentId: String
    ): Observable<List<String>> {

        // getGroupInfoNames is called only once detectConnection emits, and once for each value it
        // emits.
        return repos.detectConnection()
            .flatMap {
                repos.getGroupInfoNames(articleId, commentId)
            }
    }

    companion object {
        /**
         * Returns null when the entity has no toUsers list. Otherwise each entry is converted and
         * the results are sorted, so an empty list stays empty.
         */
        private fun mapToUsers(it: ArticleToUserDetailEntity): List<User>? {
            val toUsers = it.toUsers
            return toUsers
                ?.asSequence()
                ?.map(::toUser)
                ?.sortedWith(Comparator { x, y -> User.CREATOR.comparatorUser(x, y) })
                ?.toList()
        }

        private fun toUser(userInfo: ToUserInfo): User {
            return User().apply {
                officeUserId = userInfo.officeUserId
                firstName = userInfo.firstName
                lastName = userInfo.lastName
                firstNameKana = userInfo.firstNameKana
                lastNameKana = userInfo.lastNameKana
                imageUrl = userInfo.pathImage
                department = userInfo.departmentName
                office = userInfo.officeName
                accountStatus = userInfo.status
                // This runs after firstName and lastName are copied onto this User, so it sees the
                // new values.
                name = getFullNameFromFirstAndLastName()
                // nameKana is built only when both kana parts are present, for example
                // lastNameKana "A" and firstNameKana "B" give "A", the separator, then "B". If
                // either part is null, nameKana keeps its default.
                if (lastNameKana != null && firstNameKana != null) {
                    nameKana =
                        lastNameKana!! + HashHelper.defaultPrefixHolder.spaceSeparator + firstNameKana
                }
            }
        }
    }

    fun fetchArticleUserIds(articleId: String): Observable<List<String>> {
        // Unlike fetchArticleUsers, this subscribes on the network scheduler and does no sorting,
        // so ids keep the API order.
        return groupArticleV2Repos.getArticleDetail(articleId)
            .subscribeOn(AppEnvironment.instance.networkScheduler)
            .map {
                val toUsers = it.toUsers
                val list = mutableListOf<String>()
                // Entries with a null officeUserId are skipped. A null toUsers yields an empty
                // list rather than an error.
                toUsers?.forEach {
                    if (it.officeUserId != null) {
                        list.add(it.officeUserId!!)
                    }
                }
                return@map list
            }
    }
}
