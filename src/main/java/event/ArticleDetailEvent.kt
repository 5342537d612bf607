package event

/** Posted on the EventBus when a notification targets a group article while that group's article detail is open. */
class ArticleDetailEvent(val groupId: String?, val articleId: String?, val commentId: String?)
