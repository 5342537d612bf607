/*
 * Writes the given RoomEditPresenter straight into the EditInnerMessageFragment's presenter field,
 * replacing any value already there.
 */
package app.injection.chat;

import chat2.RoomEditPresenter;

import jp.syvemex.app.presentation.fragment.chat.EditInnerMessageFragment;

public final class EditInnerMessageFragmentInjector {

    public static void setDependency(EditInnerMessageFragment target, RoomEditPresenter presenter) {
        target.presenter = presenter;
    }

}
