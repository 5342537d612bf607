/*
 * Sets the two preparation use cases of a MemberSelectPresenter, a MemberListLoader and a
 * MemberUseCase, into their get-prefixed fields.
 */
package presenter;

import app.zalleno.MemberSelectPresenter;

import app.chat.MemberUseCase;
import app.group.MemberListLoader;

public final class MemberSelectPresenterWiring {
    public static void injectPrepareCreateInsideGroupUseCase(MemberSelectPresenter instance, MemberListLoader prepareCreateInsideGroupUseCase) {
        instance.getPrepareCreateInsideGroupUseCase = prepareCreateInsideGroupUseCase;
    }

    /**
     * Either method may run first, because neither reads the other's field.
     */
    public static void injectPrepareMemberRoomUseCase(MemberSelectPresenter instance, MemberUseCase prepareMemberRoomUseCase) {
        instance.getPrepareMemberRoomUseCase = prepareMemberRoomUseCase;
    }
}
