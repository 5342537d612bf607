/*
 * Injects nine collaborators into a PostArticlePresenter through direct field writes, with no null
 * checks and no required order. The setters are named after parameter types while the fields carry
 * other names. For example, a GroupRepository lands in getRecentDraftArticleContentUseCase and a
 * PostCommentUseCase in saveDraftArticleContentUseCase. Some field names repeat other binders'
 * choices for the same type: approveUseCase for ChatRepository, getFirUserInfoUseCase for
 * GroupUserRepository, and groupRichTextUseCase for ContentHtmlUseCase.
 */
package app.approve;

import app.group.ArticleCommentUseCase;
import app.group.ContentHtmlUseCase;
import app.group.ContentSubmitUseCase;
import app.group.GroupRepository;
import app.group.GroupUserRepository;
import app.group.PostCommentUseCase;

import app.usecase2.AttachmentUploader;
import app.usecase2.ChatRepository;
import app.usecase2.FileUseCase;

public final class PostArticlePresenterBinder {

  public static void setChatRepository(PostArticlePresenter instance, ChatRepository chatRepository) {
    instance.approveUseCase = chatRepository;
  }

  public static void setFileUseCase(PostArticlePresenter instance, FileUseCase fileUseCase) {
    instance.deleteFileUseCase = fileUseCase;
  }

  /**
   * A ContentSubmitUseCase fills editContentUseCase.
   */
  public static void setContentSubmitUseCase(PostArticlePresenter instance,
      ContentSubmitUseCase contentSubmitUseCase) {
    instance.editContentUseCase = contentSubmitUseCase;
  }

  public static void setGroupUserRepository(PostArticlePresenter instance,
      GroupUserRepository groupUserRepository) {
    instance.getFirUserInfoUseCase = groupUserRepository;
  }

  public static void setGroupRepository(PostArticlePresenter instance, GroupRepository groupRepository) {
    instance.getRecentDraftArticleContentUseCase = groupRepository;
  }

  public static void setContentHtmlUseCase(PostArticlePresenter instance, ContentHtmlUseCase contentHtmlUseCase) {
    instance.groupRichTextUseCase = contentHtmlUseCase;
  }

  /**
   * An ArticleCommentUseCase fills listenContentUseCase.
   */
  public static void setArticleCommentUseCase(PostArticlePresenter instance,
      ArticleCommentUseCase articleCommentUseCase) {
    instance.listenContentUseCase = articleCommentUseCase;
  }

  public static void setPostCommentUseCase(PostArticlePresenter instance, PostCommentUseCase postCommentUseCase) {
    instance.saveDraftArticleContentUseCase = postCommentUseCase;
  }

  public static void setAttachmentUploader(PostArticlePresenter instance, AttachmentUploader attachmentUploader) {
    instance.uploadFilesUseCase = attachmentUploader;
  }
}
