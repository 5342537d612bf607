/*
 * Sets four fields on a RoomListPresenter<V>, where V must extend PickerView, by direct assignment
 * with no checks. BannerUseCase and GroupArticleInteractor are the same types
 * GroupListPresenterBinder binds.
 */
package app.group.contents;

import banner2.BannerUseCase;
import callback.PickerView;

import app.chat.ChatMessageRepository;
import app.chat.RoomUseCase;
import app.group.GroupArticleInteractor;

public final class RoomListPresenterBinder<V extends PickerView> {
    public static <V extends PickerView> void setBannerUseCase(RoomListPresenter<V> instance, BannerUseCase useCase2) {
        instance.bannerUseCase = useCase2;
    }

    public static <V extends PickerView> void setChatMessageUseCase(RoomListPresenter<V> instance, ChatMessageRepository useCase2) {
        instance.chatMessageUseCase = useCase2;
    }

    /**
     * Writes getListRoomUseCase from a RoomUseCase.
     */
    public static <V extends PickerView> void setListRoomUseCase(RoomListPresenter<V> instance, RoomUseCase useCase2) {
        instance.getListRoomUseCase = useCase2;
    }

    /**
     * The listenScheduleUseCase field holds a GroupArticleInteractor, as it does in
     * GroupListPresenter.
     */
    public static <V extends PickerView> void setListenScheduleUseCase(RoomListPresenter<V> instance, GroupArticleInteractor useCase2) {
        instance.listenScheduleUseCase = useCase2;
    }
}
