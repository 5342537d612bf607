/*
 * Each create call constructs a separate MemberListUseCase with no arguments.
 */
package app.chat;

import app.context.Provider;

public final class MemberListProvider implements Provider {
    public static MemberListUseCase create() {
        return new MemberListUseCase();
    }
}
