/*
 * Writes the given MrSearchPresenter straight into the EditMrMessageFragment's presenter field,
 * replacing any value already there.
 */
package app.injection.chat;

import chat2.MrSearchPresenter;

import jp.syvemex.app.presentation.fragment.chat.EditMrMessageFragment;

public final class EditMrMessageFragmentInjector {

    public static void setDependency(EditMrMessageFragment target, MrSearchPresenter presenter) {
        target.presenter = presenter;
    }

}
