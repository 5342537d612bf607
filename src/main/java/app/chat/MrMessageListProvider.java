/*
 * Each create call yields a fresh MrMessageListUseCase built with no arguments.
 */
package app.chat;

import app.context.Provider;

public final class MrMessageListProvider implements Provider {
    public  static MrMessageListUseCase create() {
        return new MrMessageListUseCase();
    }
}
