/*
 * Sets a MemberUseCase's repos field to the given SettingsSource, overwriting any previous value.
 */
package app.chat;

import app.data.source.SettingsSource;

public final class MemberUseCaseInjector {
    public static void injectRepos(MemberUseCase instance, SettingsSource settingsSource) {
        instance.repos = settingsSource;
    }
}
