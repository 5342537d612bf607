/*
 * Builds an InviteLinkedMemberEmailPresenter with its no-argument constructor, a new one on each
 * create call.
 */
package presenter;

import app.zalleno.InviteLinkedMemberEmailPresenter;

import app.context.NetworkModule;

public final class InviteLinkedMemberEmailPresenterFactory implements NetworkModule {
    public static InviteLinkedMemberEmailPresenter create() {
        return new InviteLinkedMemberEmailPresenter();
    }
}
