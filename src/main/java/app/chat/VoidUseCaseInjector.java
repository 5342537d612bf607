/*
 * Stores the given ActionSource in a VoidUseCase's repos field.
 */
package app.chat;

import app.data.source.ActionSource;

public final class VoidUseCaseInjector {
    public static void injectRepos(VoidUseCase instance, ActionSource actionSource) {
        instance.repos = actionSource;
    }
}
