/*
 * Turns an article's fetched pairs into a list of distinct ids. Each id is placed by its pair's
 * first value, highest first.
 */
package app.group

import app.remote.api.TagListApi
import javax.inject.Inject
import io.reactivex.Observable

class ArticleVoterLoader @Inject constructor() {
    @Inject
    lateinit var repos: TagListApi

    fun loadUserIdsForArticle(groupId: String, articleId: String): Observable<List<String>> {
        return repos.detectConnection()
            .flatMap {
                repos.getTagPairs(groupId, articleId)
            }.map { users ->
                users.asSequence()
                    .sortedByDescending { it.first }
                    .map { user -> user.second }
                    .distinct()
                    .toList()
            }
    }
}
