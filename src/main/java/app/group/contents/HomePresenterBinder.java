/*
 * Assigns the dependencies of a HomePresenter, which HomePresenterFactory creates with no
 * arguments. Each static setter writes exactly one field and nothing else, so null is stored as
 * given and the calls can run in any order. Setter names follow the fields, while parameter types
 * often carry unrelated names, so match a dependency by the field it fills. Some types are shared
 * with other presenters: EslCardUseCase with MenuPresenter, and OfficeUserDetailFetcher,
 * UserHistoryFetcher and RlmRatingUseCase with WebMeetingPresenter.
 */
package app.group.contents;

import android.content.Context;

import banner2.BannerUseCase;

import app.chat.ChatDataHolder;
import app.chat.VoidUseCase;
import attachment.GroupSettingUseCase;
import app.chat.attachment.MrOfficeInteractor;
import app.di.factory.DrugSearchRepository;
import app.di.factory.EslCardUseCase;
import app.di.factory.HospitalMeetingUseCase;
import app.di.factory.MeetingCreateUseCase;
import app.di.factory.OfficeBeaconUseCase;
import app.di.factory.ReceptionCheckInUseCase;
import app.domain.usecase.ShiftMemoHolder;
import app.domain.usecase.ShiftRequestHolder;
import app.domain.usecase.ShiftSettingHolder;
import app.group.MessageInfoUseCase;
import app.interactor.MeetingFetchService;
import app.office.repo.OfficeUserDetailFetcher;
import app.office.repo.UserHistoryFetcher;
import app.usecase.HospitalUseCase;
import app.usecase.MeetingStatusUseCase;
import app.usecase2.AppVersionUseCase;
import app.usecase2.OfficeUserUseCase;
import app.usecase2.RlmRatingUseCase;
import app.usecase2.TokenRefreshUseCase;

public final class HomePresenterBinder {
    public static void setBannerUseCase(HomePresenter instance, BannerUseCase useCase2) {
        instance.bannerUseCase = useCase2;
    }

    /**
     * Keeps a reference to the Android Context for as long as the presenter holds the field.
     */
    public static void setContext(HomePresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * createMeetingsUseCase takes a MeetingCreateUseCase.
     */
    public static void setCreateMeetingsUseCase(HomePresenter instance, MeetingCreateUseCase useCase2) {
        instance.createMeetingsUseCase = useCase2;
    }

    /**
     * The EslCardUseCase type also goes into MenuPresenter.eslCardUserCase.
     */
    public static void setEslCardUseCase(HomePresenter instance, EslCardUseCase useCase2) {
        instance.eslCardUseCase = useCase2;
    }

    public static void setAllHospitalUseCase(HomePresenter instance, HospitalMeetingUseCase useCase2) {
        instance.allHospitalUseCase = useCase2;
    }

    /**
     * lookupUseCase is filled from a ShiftMemoHolder, and loadUseCase below from a
     * ShiftRequestHolder.
     */
    public static void setLookupUseCase(HomePresenter instance, ShiftMemoHolder useCase2) {
        instance.lookupUseCase = useCase2;
    }

    public static void setListDrugMeetingUseCase(HomePresenter instance, DrugSearchRepository useCase2) {
        instance.listDrugMeetingUseCase = useCase2;
    }

    /**
     * The field zalleNoUseCase is filled from an MrOfficeInteractor.
     */
    public static void setZalleNoUseCase(HomePresenter instance, MrOfficeInteractor useCase2) {
        instance.zalleNoUseCase = useCase2;
    }

    public static void setLoadUseCase(HomePresenter instance, ShiftRequestHolder useCase2) {
        instance.loadUseCase = useCase2;
    }

    /**
     * staffUseCase takes GroupSettingUseCase, the type GroupContentsPresenter keeps in
     * groupSettingUseCase.
     */
    public static void setStaffUseCase(HomePresenter instance, GroupSettingUseCase useCase2) {
        instance.staffUseCase = useCase2;
    }

    public static void setHospitalNewsUseCase(HomePresenter instance, HospitalUseCase useCase2) {
        instance.hospitalNewsUseCase = useCase2;
    }

    /**
     * WebMeetingPresenterBinder sets the same field name and type, OfficeUserDetailFetcher, on
     * WebMeetingPresenter.
     */
    public static void setListenFirWMRoomUseCase(HomePresenter instance, OfficeUserDetailFetcher useCase2) {
        instance.listenFirWMRoomUseCase = useCase2;
    }

    public static void setListenUnreadMessageUseCase(HomePresenter instance, MessageInfoUseCase useCase2) {
        instance.listenUnreadMessageUseCase = useCase2;
    }

    public static void setListenerAppVersionUseCase(HomePresenter instance, AppVersionUseCase useCase2) {
        instance.listenerAppVersionUseCase = useCase2;
    }

    /**
     * This takes app.usecase2.OfficeUserUseCase, a different type from the
     * app.usecase.OfficeUserUseCase that MenuPresenterBinder uses.
     */
    public static void setListenerUserInfoUseCase(HomePresenter instance, OfficeUserUseCase useCase2) {
        instance.listenerUserInfoUseCase = useCase2;
    }

    /**
     * masterDataUseCase holds an OfficeBeaconUseCase, and meetingUseCase below holds a
     * ReceptionCheckInUseCase.
     */
    public static void setMasterDataUseCase(HomePresenter instance, OfficeBeaconUseCase useCase2) {
        instance.masterDataUseCase = useCase2;
    }

    public static void setMeetingUseCase(HomePresenter instance, ReceptionCheckInUseCase useCase2) {
        instance.meetingUseCase = useCase2;
    }

    public static void setNewRequestMeetingUseCase(HomePresenter instance, MeetingFetchService service) {
        instance.newRequestMeetingUseCase = service;
    }

    /**
     * The ngWord field holds a ChatDataHolder.
     */
    public static void setNgWord(HomePresenter instance, ChatDataHolder holder) {
        instance.ngWord = holder;
    }

    public static void setConfigUseCase(HomePresenter instance, ShiftSettingHolder useCase2) {
        instance.configUseCase = useCase2;
    }

    /**
     * The RlmRatingUseCase type is also bound into WebMeetingPresenter.webMeetingDependency.
     */
    public static void setRatingUseCase(HomePresenter instance, RlmRatingUseCase useCase2) {
        instance.ratingUseCase = useCase2;
    }

    /**
     * The MeetingStatusUseCase type also fills MenuPresenter.syncStateUseCase.
     */
    public static void setSyncReadHospitalInfoUseCase(HomePresenter instance, MeetingStatusUseCase useCase2) {
        instance.syncReadHospitalInfoUseCase = useCase2;
    }

    public static void setSyncRoomUseCase(HomePresenter instance, VoidUseCase useCase2) {
        instance.syncRoomUseCase = useCase2;
    }

    /**
     * WebMeetingPresenterBinder sets the same field name and UserHistoryFetcher type on
     * WebMeetingPresenter.
     */
    public static void setUpdateFirWMRoomStatusUseCase(HomePresenter instance, UserHistoryFetcher useCase2) {
        instance.updateFirWMRoomStatusUseCase = useCase2;
    }

    /**
     * refreshOAuthUseCase takes a TokenRefreshUseCase.
     */
    public static void setRefreshOAuthUseCase(HomePresenter instance, TokenRefreshUseCase useCase2) {
        instance.refreshOAuthUseCase = useCase2;
    }
}
