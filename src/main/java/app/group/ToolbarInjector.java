/*
 * Stores a GroupUserApi in the repos field of a GroupUserUseCase.
 */
package app.group;

import app.remote.api.GroupUserApi;

public final class ToolbarInjector {
    public static void setToolbar(GroupUserUseCase instance, GroupUserApi toolbar) {
        instance.repos = toolbar;
    }
}
