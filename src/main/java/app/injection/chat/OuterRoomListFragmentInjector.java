/*
 * Writes the given RoomNotifyPresenter straight into the OuterRoomListFragment's presenter field,
 * replacing any value already there.
 */
package app.injection.chat;

import chat2.RoomNotifyPresenter;

import jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment;

public final class OuterRoomListFragmentInjector {

    public static void setDependency(OuterRoomListFragment target, RoomNotifyPresenter presenter) {
        target.presenter = presenter;
    }

}
