/*
 * create builds and returns a new AttemptMrUseCase on every call.
 */
package app.chat;

import app.context.Provider;

public final class ConfigProvider implements Provider {
    public  static AttemptMrUseCase create() {
        return new AttemptMrUseCase();
    }
}
