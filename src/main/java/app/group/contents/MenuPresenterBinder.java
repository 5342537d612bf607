/*
 * Assigns MenuPresenter's eleven dependencies, one direct field write per static setter, in any
 * order and with no null check. Many setter names differ from the fields they write, since the
 * fields add get or sync prefixes or shorten UseCase to UC, so search by field.
 */
package app.group.contents;

import app.chat.attachment.CommonListUseCase;
import app.chat.attachment.OfficeUserFetcher;
import app.chat.attachment.ReadAllModalNewUseCase;
import app.di.factory.EslCardUseCase;
import app.usecase.MeetingStatusUseCase;
import app.usecase.NoticeUseCase;
import app.usecase.OfficeUserIdUseCase;
import app.usecase.OfficeUserUseCase;
import app.usecase.RepositoryHolder;
import app.usecase.SyncStatusUseCase;
import app.usecase2.ChatRepository;

public final class MenuPresenterBinder {
    /**
     * Writes approveUC. The same ChatRepository type fills GroupContentsPresenter.approveUseCase.
     */
    public static void setApproveUseCase(MenuPresenter instance, ChatRepository useCase2) {
        instance.approveUC = useCase2;
    }

    public static void setEslCardUserCase(MenuPresenter instance, EslCardUseCase useCase2) {
        instance.eslCardUserCase = useCase2;
    }

    /**
     * Writes getPassCodeStateUseCase.
     */
    public static void setPassCodeStateUseCase(MenuPresenter instance, SyncStatusUseCase useCase2) {
        instance.getPassCodeStateUseCase = useCase2;
    }

    public static void setTopNewsUseCase(MenuPresenter instance, CommonListUseCase useCase2) {
        instance.getTopNewsUseCase = useCase2;
    }

    /**
     * Writes getUserRoleUseCase from a RepositoryHolder.
     */
    public static void setUserRoleUseCase(MenuPresenter instance, RepositoryHolder useCase2) {
        instance.getUserRoleUseCase = useCase2;
    }

    public static void setReadAllModalNewUseCase(MenuPresenter instance, ReadAllModalNewUseCase useCase2) {
        instance.readAllModalNewUseCase = useCase2;
    }

    public static void setRemoveStateNewNotifyUseCase(MenuPresenter instance, OfficeUserIdUseCase useCase2) {
        instance.removeStateNewNotifyUseCase = useCase2;
    }

    /**
     * setPassCodeUseCase is both this setter's name and the name of the field it writes. The field
     * receives a NoticeUseCase.
     */
    public static void setPassCodeUseCase(MenuPresenter instance, NoticeUseCase useCase2) {
        instance.setPassCodeUseCase = useCase2;
    }

    /**
     * Writes syncModalNewUseCase from an OfficeUserFetcher.
     */
    public static void setModalNewUseCase(MenuPresenter instance, OfficeUserFetcher useCase2) {
        instance.syncModalNewUseCase = useCase2;
    }

    /**
     * Writes syncReadCalmelioInfoUseCase from app.usecase.OfficeUserUseCase, not the app.usecase2
     * type of the same simple name that goes into HomePresenter.
     */
    public static void setReadCalmelioInfoUseCase(MenuPresenter instance, OfficeUserUseCase useCase2) {
        instance.syncReadCalmelioInfoUseCase = useCase2;
    }

    public static void setSyncStateUseCase(MenuPresenter instance, MeetingStatusUseCase useCase2) {
        instance.syncStateUseCase = useCase2;
    }
}
