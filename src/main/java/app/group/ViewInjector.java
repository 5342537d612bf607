package app.group;

import app.remote.api.UserApi;

/**
 * Assigns the UserApi into the userApi field of a ViewImpl instance.
 */
public final class ViewInjector {
    public static void setView(ViewImpl instance, UserApi view) {
        instance.userApi = view;
    }
}
