package app.group

import app.remote.api.TagListApi
import javax.inject.Inject
import w7.q_2

class ArticleVoterLoader @Inject constructor() {
    @Inject
    lateinit var repos: TagListApi

    fun loadUserIdsForArticle(groupId: String, articleId: String): q_2<List<String>> {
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
