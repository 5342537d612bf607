/*
 * Writes the given MemberSearcher straight into the presenter's getMemberViaEmailUseCase field,
 * replacing any value the field already held.
 */
package presenter;

import app.zalleno.InviteLinkedMemberEmailPresenter;

import app.chat.attachment.MemberSearcher;

public final class InviteLinkedMemberEmailPresenterWiring {
    public static void injectMemberViaEmailUseCase(InviteLinkedMemberEmailPresenter instance, MemberSearcher memberViaEmailUseCase) {
        instance.getMemberViaEmailUseCase = memberViaEmailUseCase;
    }
}
