/*
 * Fills six collaborator fields of a ZalleNoContainerPresenter by direct assignment, one static
 * method each, with no checks, so null is stored as given and repeated calls overwrite. Method
 * names often differ from the field names they write, such as getFirUserInfoUC, getFirWMUserUC and
 * getZalleNo.
 */
package presenter;

import app.zalleno.ZalleNoContainerPresenter;

import app.chat.ChatMessageRepository;
import app.chat.attachment.MrOfficeInteractor;
import app.chat.attachment.ProfileDetailUseCase;
import app.group.GroupUserRepository;
import app.di.factory.EslCardUseCase;
import app.office.repo.OfficeUserChecker;

public final class ZalleNoContainerPresenterWiring {
    public static void injectChatMessageUseCase(ZalleNoContainerPresenter instance, ChatMessageRepository chatMessageUseCase) {
        instance.chatMessageUseCase = chatMessageUseCase;
    }

    public static void injectEslCardUserCase(ZalleNoContainerPresenter instance, EslCardUseCase eslCardUserCase) {
        instance.eslCardUserCase = eslCardUserCase;
    }

    /**
     * getFirUserInfoUC takes a GroupUserRepository from app.group, not a use case type.
     */
    public static void injectFirUserInfoUseCase(ZalleNoContainerPresenter instance, GroupUserRepository firUserInfoUseCase) {
        instance.getFirUserInfoUC = firUserInfoUseCase;
    }

    public static void injectFirWMUserUseCase(ZalleNoContainerPresenter instance, OfficeUserChecker firWMUserUseCase) {
        instance.getFirWMUserUC = firWMUserUseCase;
    }

    public static void injectZalleNoUseCase(ZalleNoContainerPresenter instance, MrOfficeInteractor zalleNoUseCase) {
        instance.getZalleNo = zalleNoUseCase;
    }

    public static void injectRestrictedOfUserUseCase(ZalleNoContainerPresenter instance, ProfileDetailUseCase restrictedOfUserUseCase) {
        instance.getRestrictedOfUserUC = restrictedOfUserUseCase;
    }
}
