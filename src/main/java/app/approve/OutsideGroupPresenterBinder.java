/*
 * Supplies an OutsideGroupPresenter with six collaborators, each set on the field named like its
 * setter. The setters are independent, so order does not matter; none checks for null, and calling
 * one again swaps in the new value. GroupEditPresenterBinder, HandlingMrPresenterBinder and
 * PostArticlePresenterBinder inject the same AttachmentUploader type. GroupDetailUseCase is a
 * different type from the GroupDetailUseCase2 used by GroupListenPresenterBinder.
 */
package app.approve;

import app.group.EditOuterGroupUseCase;
import app.group.GroupCreator;
import app.group.GroupDetailUseCase;
import app.group.GroupSummaryUseCase;
import app.group.MemberUseCase;

import app.usecase2.AttachmentUploader;

public final class OutsideGroupPresenterBinder {

  public static void setGroupCreator(OutsideGroupPresenter instance, GroupCreator groupCreator) {
    instance.groupCreator = groupCreator;
  }

  public static void setGroupSummaryUseCase(OutsideGroupPresenter instance, GroupSummaryUseCase groupSummaryUseCase) {
    instance.groupSummaryUseCase = groupSummaryUseCase;
  }

  public static void setEditOuterGroupUseCase(OutsideGroupPresenter instance,
      EditOuterGroupUseCase editOuterGroupUseCase) {
    instance.editOuterGroupUseCase = editOuterGroupUseCase;
  }

  public static void setMemberUseCase(OutsideGroupPresenter instance, MemberUseCase memberUseCase) {
    instance.memberUseCase = memberUseCase;
  }

  public static void setGroupDetailUseCase(OutsideGroupPresenter instance, GroupDetailUseCase groupDetailUseCase) {
    instance.groupDetailUseCase = groupDetailUseCase;
  }

  public static void setAttachmentUploader(OutsideGroupPresenter instance, AttachmentUploader attachmentUploader) {
    instance.attachmentUploader = attachmentUploader;
  }
}
