/*
 * Returns a new GroupJoinPresenter on each call; GroupJoinPresenterBinder sets its three fields.
 */
package app.group.contents;

import inject.BindingFactory;

public final class GroupJoinPresenterFactory implements BindingFactory {
    public static GroupJoinPresenter create() {
        return new GroupJoinPresenter();
    }
}
