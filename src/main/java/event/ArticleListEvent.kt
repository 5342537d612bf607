package event

/** Posted on the EventBus when a notification targets a group article while that group's article list is open; isOpenDetail asks the list to open the article. */
class ArticleListEvent(val groupId: String?, val articleId: String?, val commentId: String?) {
    var isOpenDetail: Boolean = false
}
