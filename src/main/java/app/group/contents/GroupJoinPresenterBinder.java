/*
 * Fills three GroupJoinPresenter fields, one static setter each, with no checks, so null is stored
 * as given and a repeat call overwrites the field.
 */
package app.group.contents;

import app.group.GroupUserUseCase;
import group.handling.GroupUserSource;
import group.handling.OfficeUserChecker;

public final class GroupJoinPresenterBinder {
    public static void setCheckMemberExistGroupUseCase(GroupJoinPresenter instance, OfficeUserChecker useCase2) {
        instance.checkMemberExistGroupUseCase = useCase2;
    }

    public static void setMemberUseCase(GroupJoinPresenter instance, GroupUserUseCase useCase2) {
        instance.memberUseCase = useCase2;
    }

    /**
     * The joinHandlingGroupUsecase field takes a GroupUserSource, not a use case type.
     */
    public static void setJoinHandlingGroupUsecase(GroupJoinPresenter instance, GroupUserSource source) {
        instance.joinHandlingGroupUsecase = source;
    }
}
