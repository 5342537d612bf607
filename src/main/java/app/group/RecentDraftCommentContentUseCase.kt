package app.group

/**
 * The article detail screen's source of the comment draft last kept for an article
 * (ArticleDetailPresenterBinder injects it). No file calls a member of it yet, so it holds none.
 */
class RecentDraftCommentContentUseCase
