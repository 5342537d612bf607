package presenter;

import app.zalleno.MemberSearchPresenter;

import app.chat.attachment.MemberSearcher;

public final class MemberSearchPresenterWiring {
    /**
     * The email-lookup field receives a MemberSearcher, as in InviteLinkedMemberEmailPresenter.
     */
    public static void injectMemberViaEmailUseCase(MemberSearchPresenter instance, MemberSearcher memberViaEmailUseCase) {
        instance.getMemberViaEmailUseCase = memberViaEmailUseCase;
    }
}
