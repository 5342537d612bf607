/*
 * Writes the given RoomSearchPresenter straight into the SearchMessageFragment's presenter field,
 * replacing any value already there.
 */
package app.injection.chat;

import chat2.RoomSearchPresenter;

import jp.syvemex.app.presentation.fragment.chat.SearchMessageFragment;

public final class SearchMessageFragmentInjector {

    public static void setDependency(SearchMessageFragment target, RoomSearchPresenter presenter) {
        target.presenter = presenter;
    }

}
