package presenter;

import app.zalleno.MemberSearchPresenter2;

import app.chat.attachment.MemberSearcher;

public final class MemberSearchPresenter2Wiring {
    /**
     * The field takes the same MemberSearcher type as MemberSearchPresenter.
     */
    public static void injectMemberViaEmailUseCase(MemberSearchPresenter2 instance, MemberSearcher memberViaEmailUseCase) {
        instance.getMemberViaEmailUseCase = memberViaEmailUseCase;
    }
}
