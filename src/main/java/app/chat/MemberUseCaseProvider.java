/*
 * create hands back a newly constructed MemberUseCase every time it is called.
 */
package app.chat;

import app.context.Provider;

public final class MemberUseCaseProvider implements Provider {
    public static MemberUseCase create() {
        return new MemberUseCase();
    }
}
