/*
 * Sets the three lookup collaborators of a GroupMemberPresenter, each into a field whose name
 * begins with get rather than matching the method name.
 */
package presenter;

import app.zalleno.GroupMemberPresenter;

import app.chat.MemberListUseCase;
import app.chat.attachment.GroupMembersUseCase;
import app.group.GroupUserInfoInteractor;

public final class GroupMemberPresenterWiring {
    public static void injectMemberArticleInfo(GroupMemberPresenter instance, GroupUserInfoInteractor memberArticleInfo) {
        instance.getMemberArticleInfo = memberArticleInfo;
    }

    /**
     * This is a MemberListUseCase from app.chat, separate from the GroupMembersUseCase that the
     * next method stores.
     */
    public static void injectMemberInRoomUseCase(GroupMemberPresenter instance, MemberListUseCase memberInRoomUseCase) {
        instance.getMemberInRoomUseCase = memberInRoomUseCase;
    }

    public static void injectMemberUseCase(GroupMemberPresenter instance, GroupMembersUseCase memberUseCase) {
        instance.getMemberUseCase = memberUseCase;
    }
}
