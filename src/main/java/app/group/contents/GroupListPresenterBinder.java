/*
 * Injects seven dependencies into a GroupListPresenter<V>, where V must extend GroupListView. Each
 * static setter assigns one field directly, with no validation and no order between setters.
 * Several types also appear in other binders: BannerUseCase in RoomListPresenter,
 * GroupArticleInteractor in RoomListPresenter and GroupContentsPresenter, and
 * MeetingUrlInteractor, ContentsUseCase and GroupFetcher in GroupContentsPresenter.
 */
package app.group.contents;

import banner2.BannerUseCase;
import callback.GroupListView;

import app.chat.attachment.MeetingUrlInteractor;
import app.group.ArticleDetailLoader;
import app.group.ContentsUseCase;
import app.group.GroupArticleInteractor;
import app.group.GroupFetcher;
import app.group.ListenGroupHandlingBlockUseCase;

public final class GroupListPresenterBinder<V extends GroupListView> {
    public static <V extends GroupListView> void setBannerUseCase(GroupListPresenter<V> instance, BannerUseCase useCase2) {
        instance.bannerUseCase = useCase2;
    }

    /**
     * joinGroupUseCase is filled from a ContentsUseCase, so match setters to dependencies by the
     * field they write, not by the type.
     */
    public static <V extends GroupListView> void setJoinGroupUseCase(GroupListPresenter<V> instance, ContentsUseCase useCase2) {
        instance.joinGroupUseCase = useCase2;
    }

    public static <V extends GroupListView> void setUpdateUseCase(GroupListPresenter<V> instance, ArticleDetailLoader useCase2) {
        instance.updateUseCase = useCase2;
    }

    public static <V extends GroupListView> void setGroupUseCase(GroupListPresenter<V> instance, GroupFetcher useCase2) {
        instance.groupUseCase = useCase2;
    }

    public static <V extends GroupListView> void setListenGroupHandlingBlockedUseCase(GroupListPresenter<V> instance, ListenGroupHandlingBlockUseCase useCase2) {
        instance.listenGroupHandlingBlockedUseCase = useCase2;
    }

    /**
     * The field listenScheduleUseCase and the GroupArticleInteractor type also appear in
     * RoomListPresenterBinder.
     */
    public static <V extends GroupListView> void setListenScheduleUseCase(GroupListPresenter<V> instance, GroupArticleInteractor useCase2) {
        instance.listenScheduleUseCase = useCase2;
    }

    /**
     * notifyUseCase holds a MeetingUrlInteractor, the same type GroupContentsPresenter keeps in
     * meetingUrlUseCase.
     */
    public static <V extends GroupListView> void setNotifyUseCase(GroupListPresenter<V> instance, MeetingUrlInteractor useCase2) {
        instance.notifyUseCase = useCase2;
    }
}
