/*
 * Sets OpeningPresenter's six use-case fields, one direct assignment each, with no order between
 * the setters. Two setters drop the get prefix their fields carry.
 */
package app.group.contents;

import app.usecase2.AppVersionHolder;
import app.usecase2.DefaultContentLoader;
import app.usecase2.ItemDetailFetcher;
import app.usecase2.LoginUserUseCase;
import app.usecase2.OpeningPageUseCase;
import app.usecase2.UserInfoUseCase;

public final class OpeningPresenterBinder {
    /**
     * appStatusUC is filled from an ItemDetailFetcher and appInitUC from an AppVersionHolder.
     */
    public static void setAppStatusUC(OpeningPresenter instance, ItemDetailFetcher uc) {
        instance.appStatusUC = uc;
    }

    public static void setAppInitUC(OpeningPresenter instance, AppVersionHolder uc) {
        instance.appInitUC = uc;
    }

    /**
     * Writes getLoginUserUC.
     */
    public static void setLoginUserUC(OpeningPresenter instance, LoginUserUseCase uc) {
        instance.getLoginUserUC = uc;
    }

    /**
     * Writes getSessionUC from a UserInfoUseCase.
     */
    public static void setSessionUC(OpeningPresenter instance, UserInfoUseCase uc) {
        instance.getSessionUC = uc;
    }

    /**
     * NewDrugPresenter.userUseCase also takes the OpeningPageUseCase type.
     */
    public static void setOpeningPageUC(OpeningPresenter instance, OpeningPageUseCase uc) {
        instance.openingPageUC = uc;
    }

    public static void setUserSettingUC(OpeningPresenter instance, DefaultContentLoader uc) {
        instance.userSettingUC = uc;
    }
}
