/*
 * Stores a ProfileApi in the repos field of a GroupCreateUseCase.
 */
package app.group;

import app.remote.api.ProfileApi;

public final class ReaderInjector {
    public static void setSource(GroupCreateUseCase instance, ProfileApi source) {
        instance.repos = source;
    }
}
