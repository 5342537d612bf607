/*
 * Returns a new GroupMemberPresenter per create call, never a shared or cached one.
 */
package presenter;

import app.zalleno.GroupMemberPresenter;

import app.context.NetworkModule;

public final class GroupMemberPresenterFactory implements NetworkModule {
    public static GroupMemberPresenter create() {
        return new GroupMemberPresenter();
    }
}
