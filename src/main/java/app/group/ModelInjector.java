/*
 * Stores a ProfileApi in the repos field of a GroupEditUseCase.
 */
package app.group;

import app.remote.api.ProfileApi;

public final class ModelInjector {
    public static void setModel(GroupEditUseCase instance, ProfileApi model) {
        instance.repos = model;
    }
}
