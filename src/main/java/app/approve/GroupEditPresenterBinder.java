/*
 * Fills six fields of a GroupEditPresenter by plain assignment. No setter checks for null or
 * depends on another, and a repeated call keeps only the last value.
 */
package app.approve;

import app.group.GroupEditUseCase;
import app.group.GroupEntityFetcher;
import app.group.GroupInfoProvider;
import app.group.MemberListLoader;
import app.group.GroupCreateUseCase;

import app.usecase2.AttachmentUploader;

public final class GroupEditPresenterBinder {

  /**
   * The setter name matches neither its parameter type nor its field: it stores a
   * GroupCreateUseCase in createInnerGroupUseCase.
   */
  public static void setSelectionConverter(GroupEditPresenter instance, GroupCreateUseCase createInnerGroupUseCase) {
    instance.createInnerGroupUseCase = createInnerGroupUseCase;
  }

  /**
   * Stores a GroupInfoProvider in the field deleteInnerGroupUseCase.
   */
  public static void setGroupInfoProvider(GroupEditPresenter instance, GroupInfoProvider groupInfoProvider) {
    instance.deleteInnerGroupUseCase = groupInfoProvider;
  }

  /**
   * This setter is also named apart from what it writes: it stores a GroupEditUseCase in
   * editInnerGroupUseCase.
   */
  public static void setContextExtensions(GroupEditPresenter instance, GroupEditUseCase editInnerGroupUseCase) {
    instance.editInnerGroupUseCase = editInnerGroupUseCase;
  }

  public static void setMemberListLoader(GroupEditPresenter instance, MemberListLoader memberListLoader) {
    instance.prepareCreateInsideGroupUseCase = memberListLoader;
  }

  public static void setGroupEntityFetcher(GroupEditPresenter instance, GroupEntityFetcher groupEntityFetcher) {
    instance.prepareEditInsideGroupUseCase = groupEntityFetcher;
  }

  public static void setAttachmentUploader(GroupEditPresenter instance, AttachmentUploader attachmentUploader) {
    instance.uploadGroupImageUseCase = attachmentUploader;
  }
}
