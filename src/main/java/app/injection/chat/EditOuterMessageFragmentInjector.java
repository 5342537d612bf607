/*
 * Writes the given RoomMemberPresenter straight into the EditOuterMessageFragment's presenter
 * field, replacing any value already there; null clears it.
 */
package app.injection.chat;

import chat2.RoomMemberPresenter;

import jp.syvemex.app.presentation.fragment.chat.EditOuterMessageFragment;

public final class EditOuterMessageFragmentInjector {

    public static void setDependency(EditOuterMessageFragment target, RoomMemberPresenter presenter) {
        target.presenter = presenter;
    }

}
