/*
 * Stores a ValidationApi in the listenGroupHandlingBlockRepos field of a
 * ListenGroupHandlingBlockUseCase.
 */
package app.group;

import app.remote.api.ValidationApi;

public final class ScreenInjector {
    public static void setScreen(ListenGroupHandlingBlockUseCase instance, ValidationApi screen) {
        instance.listenGroupHandlingBlockRepos = screen;
    }
}
