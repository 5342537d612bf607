package app.di

import app.di.factory2.ApiFactory
import app.di.factory2.AppServices
import app.di.factory2.CoreModule
import app.di.factory2.RepositoryModule
import jp.syvemex.app.common.SyvemexApplication

/**
 * The component, as a generated one stands beside the first commit's factories and injectors: the
 * object that SyvemexApplication holds as `component` and that every screen hands itself to
 * (BaseFragment.inject calls its show* method). Each show*(fragment) fills the screen through its
 * own injectors and those of its base classes (inject*), with the presenters, use cases and
 * repositories that the *Factory classes build and that their own injectors, binders and wirings
 * fill; a class the first commit holds no factory or injector for is built the same way here (its
 * constructor, then its fields). Interfaces get the implementation that RepositoryModule provides
 * for them; the Retrofit services (ApiFactory on the apiUrl Retrofit), the DAOs and stores of
 * CoreModule, the OAuth repository (the one SyvemexApplication.networkModule holds) and the
 * @Singleton classes are one per app.
 */
class AppComponent private constructor(private val application: SyvemexApplication) : FragmentNavigator {
    private val apis = ApiFactory()
    private val core = CoreModule()
    private val repositories = RepositoryModule()
    private val retrofit by lazy { apis.createApiRetrofit() }
    private val analytics by lazy { AppServices(application).getFirebaseAnalytics() }
    // MeetingRemoteRepository's api, which ApiFactory does not create (its InstanceProvider takes it from the same Retrofit)
    private val meetingRequestApi by lazy { retrofit.create(app.meeting.api.MeetingRequestApi::class.java) }

    override fun getAuthStatusUseCase(): app.usecase2.AuthStatusUseCase = authStatusUseCase()
    override fun getBeaconUseCase(): app.di.factory.BeaconUseCase = beaconUseCase()
    override fun getChatMessageRepository(): app.chat.ChatMessageRepository = chatMessageRepository()
    override fun getContentHtmlUseCase(): app.group.ContentHtmlUseCase = contentHtmlUseCase()
    override fun getCustomTokenSignIn(): app.usecase2.CustomTokenSignIn = customTokenSignIn()
    override fun getDefaultContentLoader(): app.usecase2.DefaultContentLoader = defaultContentLoader()
    override fun getEslCardUseCase(): app.di.factory.EslCardUseCase = eslCardUseCase()
    override fun getHospitalMeetingUseCase(): app.di.factory.HospitalMeetingUseCase = hospitalMeetingUseCase()
    override fun getLoginUserUseCase(): app.usecase2.LoginUserUseCase = loginUserUseCase()
    override fun getMessagingTokenSync(): app.usecase2.MessagingTokenSync = messagingTokenSync()
    override fun getMrOfficeInteractor(): app.chat.attachment.MrOfficeInteractor = mrOfficeInteractor()
    override fun getOauthRepository(): app.core.service.OauthRepository = application.networkModule.oauthRepository
    override fun getQrPermissionUseCase(): app.usecase2.QrPermissionUseCase = qrPermissionUseCase()
    override fun getReceptionCheckInUseCase(): app.di.factory.ReceptionCheckInUseCase = receptionCheckInUseCase()
    override fun getReceptionCheckOutUseCase(): app.di.factory.ReceptionCheckOutUseCase = receptionCheckOutUseCase()
    override fun getUserCheckInUseCase(): app.di.factory.UserCheckInUseCase = userCheckInUseCase()
    override fun showAboutCalmelio(fragment: jp.syvemex.app.presentation.fragment.common.AboutCalmelioFragment) { injectAboutCalmelioFragment(fragment) }
    override fun showAccountLock(fragment: jp.syvemex.app.presentation.fragment.AccountLockFragment) { injectAccountLockFragment(fragment) }
    override fun showAddShareStaff(fragment: jp.syvemex.app.presentation.fragment.calendar.AddShareStaffFragment) { injectAddShareStaffFragment(fragment) }
    override fun showAdjustRequestMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.AdjustRequestMeetingFragment) { injectAdjustRequestMeetingFragment(fragment) }
    override fun showAttachedFiles(fragment: jp.syvemex.app.presentation.fragment.common.AttachedFilesFragment) { injectAttachedFilesFragment(fragment) }
    override fun showBLEUsageGuide(fragment: jp.syvemex.app.presentation.fragment.reception.BLEUsageGuideFragment) { injectBLEUsageGuideFragment(fragment) }
    override fun showBaseMessage(fragment: jp.syvemex.app.presentation.fragment.chat.BaseMessageFragment) { injectBaseMessageFragment(fragment) }
    override fun showBlockedMrList(fragment: jp.syvemex.app.presentation.fragment.mr.BlockedMrListFragment) { injectBlockedMrListFragment(fragment) }
    override fun showBusinessCardRejected(fragment: jp.syvemex.app.presentation.fragment.common.BusinessCardRejectedFragment) { injectBusinessCardRejectedFragment(fragment) }
    override fun showCMContainer(fragment: jp.syvemex.app.presentation.fragment.CMContainerFragment) { injectCMContainerFragment(fragment) }
    override fun showCMSelectDrug(fragment: jp.syvemex.app.presentation.fragment.mr.CMSelectDrugFragment) { injectCMSelectDrugFragment(fragment) }
    override fun showCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.CalendarFragment) { injectCalendarFragment(fragment) }
    override fun showCalendarDailySearchDialog(fragment: jp.syvemex.app.presentation.fragment.calendar.daily.CalendarDailySearchDialogFragment) { injectBaseFragment(fragment) }
    override fun showCalendarMonth(fragment: jp.syvemex.app.presentation.fragment.calendar.CalendarMonthFragment) { injectCalendarMonthFragment(fragment) }
    override fun showCalendarSetting(fragment: jp.syvemex.app.presentation.fragment.calendar.CalendarSettingFragment) { injectCalendarSettingFragment(fragment) }
    override fun showCalendarWeek(fragment: jp.syvemex.app.presentation.fragment.calendar.CalendarWeekFragment) { injectCalendarWeekFragment(fragment) }
    override fun showCameraRoll(fragment: jp.syvemex.app.presentation.fragment.common.CameraRollFragment) { injectCameraRollFragment(fragment) }
    override fun showCameraRollPreview(fragment: jp.syvemex.app.presentation.fragment.common.CameraRollPreviewFragment) { injectCameraRollPreviewFragment(fragment) }
    override fun showChangePassword(fragment: jp.syvemex.app.presentation.fragment.ChangePasswordFragment) { injectChangePasswordFragment(fragment) }
    override fun showCheckInQrCode(fragment: jp.syvemex.app.presentation.fragment.reception.CheckInQrCodeFragment) { injectCheckInQrCodeFragment(fragment) }
    override fun showCheckOutQrCode(fragment: jp.syvemex.app.presentation.fragment.reception.CheckOutQrCodeFragment) { injectCheckOutQrCodeFragment(fragment) }
    override fun showCommonSelection(fragment: jp.syvemex.app.presentation.fragment.CommonSelectionFragment) { injectCommonSelectionFragment(fragment) }
    override fun showConfirmRequestMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.ConfirmRequestMeetingFragment) { injectConfirmRequestMeetingFragment(fragment) }
    override fun showConfirmedMeeting(fragment: jp.syvemex.app.presentation.fragment.meeting.ConfirmedMeetingFragment) { injectConfirmedMeetingFragment(fragment) }
    override fun showConfirmedPresentation(fragment: jp.syvemex.app.presentation.fragment.meeting.ConfirmedPresentationFragment) { injectConfirmedPresentationFragment(fragment) }
    override fun showCreateMeeting(fragment: jp.syvemex.app.presentation.fragment.reception.CreateMeetingFragment) { injectCreateMeetingFragment(fragment) }
    override fun showCriteriaEvaluation(fragment: jp.syvemex.app.presentation.fragment.mr.CriteriaEvaluationFragment) { injectCriteriaEvaluationFragment(fragment) }
    override fun showDocumentSlideFullScreen(fragment: jp.syvemex.app.presentation.fragment.mr.DocumentSlideFullScreenFragment) { injectBaseFragment(fragment) }
    override fun showDrConfirmMeeting(fragment: jp.syvemex.app.presentation.fragment.common.DrConfirmMeetingFragment) { injectDrConfirmMeetingFragment(fragment) }
    override fun showDrProfileContainer(fragment: jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment) { injectDrProfileContainerFragment(fragment) }
    override fun showDrRequestVisit(fragment: jp.syvemex.app.presentation.fragment.common.DrRequestVisitFragment) { injectDrRequestVisitFragment(fragment) }
    override fun showDrugImages(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugImagesFragment) { injectDrugImagesFragment(fragment) }
    override fun showDrugRefineData(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugRefineDataFragment) { injectDrugRefineDataFragment(fragment) }
    override fun showDrugResult(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment) { injectDrugResultFragment(fragment) }
    override fun showDrugSearch(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment) { injectDrugSearchFragment(fragment) }
    override fun showDrugSearchContainer(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment) { injectDrugSearchContainerFragment(fragment) }
    override fun showDrugSearchGuide(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchGuideFragment) { injectBaseOpeningPageFragment(fragment) }
    override fun showDrugVideo(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugVideoFragment) { injectBaseFragment(fragment) }
    override fun showEditEvent(fragment: jp.syvemex.app.presentation.fragment.calendar.EditEventFragment) { injectEditEventFragment(fragment) }
    override fun showEditHandlingGroup(fragment: jp.syvemex.app.presentation.fragment.group.EditHandlingGroupFragment) { injectEditHandlingGroupFragment(fragment) }
    override fun showEditInnerGroup(fragment: jp.syvemex.app.presentation.fragment.group.EditInnerGroupFragment) { injectEditInnerGroupFragment(fragment) }
    override fun showEditInnerMessage(fragment: jp.syvemex.app.presentation.fragment.chat.EditInnerMessageFragment) { injectEditInnerMessageFragment(fragment) }
    override fun showEditMeetingFrame(fragment: jp.syvemex.app.presentation.fragment.calendar.EditMeetingFrameFragment) { injectEditMeetingFrameFragment(fragment) }
    override fun showEditMemo(fragment: jp.syvemex.app.presentation.fragment.shift.EditMemoFragment) { injectEditMemoFragment(fragment) }
    override fun showEditMrMessage(fragment: jp.syvemex.app.presentation.fragment.chat.EditMrMessageFragment) { injectEditMrMessageFragment(fragment) }
    override fun showEditOuterGroup(fragment: jp.syvemex.app.presentation.fragment.group.EditOuterGroupFragment) { injectEditOuterGroupFragment(fragment) }
    override fun showEditOuterMessage(fragment: jp.syvemex.app.presentation.fragment.chat.EditOuterMessageFragment) { injectEditOuterMessageFragment(fragment) }
    override fun showEditTemplate(fragment: jp.syvemex.app.presentation.fragment.EditTemplateFragment) { injectEditTemplateFragment(fragment) }
    override fun showElectronicCard(fragment: jp.syvemex.app.presentation.fragment.reception.ElectronicCardFragment) { injectElectronicCardFragment(fragment) }
    override fun showEventDetail(fragment: jp.syvemex.app.presentation.fragment.calendar.EventDetailFragment) { injectEventDetailFragment(fragment) }
    override fun showEventLog(fragment: jp.syvemex.app.presentation.fragment.EventLogFragment) { injectBaseFragment(fragment) }
    override fun showEventLogPage(fragment: jp.syvemex.app.presentation.fragment.EventLogPageFragment) { injectBaseFragment(fragment) }
    override fun showFinishedMeetingDetail(fragment: jp.syvemex.app.presentation.fragment.mr.FinishedMeetingDetailFragment) { injectFinishedMeetingDetailFragment(fragment) }
    override fun showGroupArticleDetail(fragment: jp.syvemex.app.presentation.fragment.group.GroupArticleDetailFragment) { injectGroupArticleDetailFragment(fragment) }
    override fun showGroupArticleList(fragment: jp.syvemex.app.presentation.fragment.group.GroupArticleListFragment) { injectGroupArticleListFragment(fragment) }
    override fun showGroupMessageInfo(fragment: jp.syvemex.app.presentation.fragment.group.GroupMessageInfoFragment) { injectGroupMessageInfoFragment(fragment) }
    override fun showGroupMessageInfoContainer(fragment: jp.syvemex.app.presentation.fragment.group.GroupMessageInfoContainerFragment) { injectGroupMessageInfoContainerFragment(fragment) }
    override fun showGroupSeenStatus(fragment: jp.syvemex.app.presentation.fragment.group.GroupSeenStatusFragment) { injectGroupSeenStatusFragment(fragment) }
    override fun showGroupUnseenArticleList(fragment: jp.syvemex.app.presentation.fragment.group.GroupUnseenArticleListFragment) { injectGroupUnseenArticleListFragment(fragment) }
    override fun showHandlingGroupList(fragment: jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment) { injectHandlingGroupListFragment(fragment) }
    override fun showHistoryStamp(fragment: jp.syvemex.app.presentation.fragment.chat.HistoryStampFragment) { injectHistoryStampFragment(fragment) }
    override fun showHomePageNotificationList(fragment: jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment) { injectHomePageNotificationListFragment(fragment) }
    override fun showHospitalInfoContainer(fragment: jp.syvemex.app.presentation.fragment.common.HospitalInfoContainerFragment) { injectHospitalInfoContainerFragment(fragment) }
    override fun showHospitalInfoList(fragment: jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment) { injectHospitalInfoListFragment(fragment) }
    override fun showHowto(fragment: jp.syvemex.app.presentation.fragment.common.HowtoFragment) { injectHowtoFragment(fragment) }
    override fun showImagePreview(fragment: jp.syvemex.app.presentation.fragment.common.ImagePreviewFragment) { injectImagePreviewFragment(fragment) }
    override fun showImagePreviewReadOnly(fragment: jp.syvemex.app.presentation.fragment.common.ImagePreviewReadOnlyFragment) { injectImagePreviewReadOnlyFragment(fragment) }
    override fun showImageTrimming(fragment: jp.syvemex.app.presentation.fragment.common.ImageTrimmingFragment) { injectImageTrimmingFragment(fragment) }
    override fun showInfoList(fragment: jp.syvemex.app.presentation.fragment.common.InfoListFragment) { injectInfoListFragment(fragment) }
    override fun showInnerStaffList(fragment: jp.syvemex.app.presentation.fragment.common.InnerStaffListFragment) { injectInnerStaffListFragment(fragment) }
    override fun showInviteLinkedMemberEmail(fragment: jp.syvemex.app.presentation.fragment.common.InviteLinkedMemberEmailFragment) { injectInviteLinkedMemberEmailFragment(fragment) }
    override fun showInviteMailAddress(fragment: jp.syvemex.app.presentation.fragment.common.InviteMailAddressFragment) { injectInviteMailAddressFragment(fragment) }
    override fun showInviteMailAddressMember(fragment: jp.syvemex.app.presentation.fragment.common.InviteMailAddressMemberFragment) { injectInviteMailAddressMemberFragment(fragment) }
    override fun showJoinMemberList(fragment: jp.syvemex.app.presentation.fragment.common.JoinMemberListFragment) { injectJoinMemberListFragment(fragment) }
    override fun showListHospital(fragment: jp.syvemex.app.presentation.fragment.reception.ListHospitalFragment) { injectListHospitalFragment(fragment) }
    override fun showListVerticalPreview(fragment: jp.syvemex.app.presentation.fragment.common.ListVerticalPreviewFragment) { injectListVerticalPreviewFragment(fragment) }
    override fun showListWebLecture(fragment: jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment) { injectListWebLectureFragment(fragment) }
    override fun showLogin(fragment: jp.syvemex.app.presentation.fragment.LoginFragment) { injectLoginFragment(fragment) }
    override fun showMRContainer(fragment: jp.syvemex.app.presentation.fragment.mr.MRContainerFragment) { injectMRContainerFragment(fragment) }
    override fun showMain(fragment: jp.syvemex.app.presentation.fragment.MainFragment) { injectMainFragment(fragment) }
    override fun showMedicalStaffUsers(fragment: jp.syvemex.app.presentation.fragment.group.MedicalStaffUsersFragment) { injectMedicalStaffUsersFragment(fragment) }
    override fun showMeetingCheckIn(fragment: jp.syvemex.app.presentation.fragment.reception.MeetingCheckInFragment) { injectMeetingCheckInFragment(fragment) }
    override fun showMeetingCheckOut(fragment: jp.syvemex.app.presentation.fragment.reception.MeetingCheckOutFragment) { injectMeetingCheckOutFragment(fragment) }
    override fun showMeetingList(fragment: jp.syvemex.app.presentation.fragment.mr.MeetingListFragment) { injectMeetingListFragment(fragment) }
    override fun showMeetingRequestFromMe(fragment: jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMeFragment) { injectMeetingRequestFromMeFragment(fragment) }
    override fun showMeetingRequestFromMr(fragment: jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment) { injectMeetingRequestFromMrFragment(fragment) }
    override fun showMrAccept(fragment: jp.syvemex.app.presentation.fragment.group.MrAcceptFragment) { injectMrAcceptFragment(fragment) }
    override fun showMrSalesDrug(fragment: jp.syvemex.app.presentation.fragment.common.MrSalesDrugFragment) { injectMrSalesDrugFragment(fragment) }
    override fun showNamedPage(fragment: jp.syvemex.app.presentation.fragment.SplashFragment) { injectSplashFragment(fragment) }
    override fun showNotifyMailAdd(fragment: jp.syvemex.app.presentation.fragment.common.NotifyMailAddFragment) { injectNotifyMailAddFragment(fragment) }
    override fun showNotifyMailSetting(fragment: jp.syvemex.app.presentation.fragment.common.NotifyMailSettingFragment) { injectNotifyMailSettingFragment(fragment) }
    override fun showOuterRoomList(fragment: jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment) { injectOuterRoomListFragment(fragment) }
    override fun showPairingCard(fragment: jp.syvemex.app.presentation.fragment.reception.PairingCardFragment) { injectPairingCardFragment(fragment) }
    override fun showPasscodeInput(fragment: jp.syvemex.app.presentation.fragment.PasscodeInputFragment) { injectPasscodeInputFragment(fragment) }
    override fun showPasscodeSetting(fragment: jp.syvemex.app.presentation.fragment.common.PasscodeSettingFragment) { injectPasscodeSettingFragment(fragment) }
    override fun showPastMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.PastMeetingFragment) { injectPastMeetingFragment(fragment) }
    override fun showPastMeetingDetail(fragment: jp.syvemex.app.presentation.fragment.meeting.PastMeetingDetailFragment) { injectPastMeetingDetailFragment(fragment) }
    override fun showPostGroupArticle(fragment: jp.syvemex.app.presentation.fragment.group.PostGroupArticleFragment) { injectPostGroupArticleFragment(fragment) }
    override fun showPrefectureList(fragment: jp.syvemex.app.presentation.fragment.mr.PrefectureListFragment) { injectPrefectureListFragment(fragment) }
    override fun showProfessional(fragment: jp.syvemex.app.presentation.fragment.common.ProfessionalFragment) { injectProfessionalFragment(fragment) }
    override fun showQRCode(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeFragment) { injectQRCodeFragment(fragment) }
    override fun showQRCodeHandling(fragment: jp.syvemex.app.presentation.fragment.QRCodeHandlingFragment) { injectQRCodeHandlingFragment(fragment) }
    override fun showQRCodeHandlingReader(fragment: jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragment) { injectQRCodeHandlingReaderFragment(fragment) }
    override fun showQRCodeReader(fragment: jp.syvemex.app.presentation.fragment.QRCodeReaderFragment) { injectBaseFragment(fragment) }
    override fun showQRCodeSearchMedicalOffice(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchMedicalOfficeFragment) { injectQRCodeSearchMedicalOfficeFragment(fragment) }
    override fun showQRCodeSearchUser(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchUserFragment) { injectQRCodeSearchUserFragment(fragment) }
    override fun showQRCodeTemporaryUser(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeTemporaryUserFragment) { injectQRCodeTemporaryUserFragment(fragment) }
    override fun showQRInvitationInfo(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRInvitationInfoFragment) { injectQRInvitationInfoFragment(fragment) }
    override fun showQRStatusHistory(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusHistoryFragment) { injectQRStatusHistoryFragment(fragment) }
    override fun showQRStatusInput(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusInputFragment) { injectQRStatusInputFragment(fragment) }
    override fun showQRStatusSelect(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusSelectFragment) { injectQRStatusSelectFragment(fragment) }
    override fun showQRUserStatusHistory(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistoryFragment) { injectQRUserStatusHistoryFragment(fragment) }
    override fun showQRUserStatusHistorySelect(fragment: jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistorySelectFragment) { injectQRUserStatusHistorySelectFragment(fragment) }
    override fun showQrCodeErr(fragment: jp.syvemex.app.presentation.fragment.reception.QrCodeErrFragment) { injectBaseFragment(fragment) }
    override fun showQuariNo(fragment: jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment) { injectQuariNoFragment(fragment) }
    override fun showQuariNoFullScreen(fragment: jp.syvemex.app.presentation.fragment.quarino.QuariNoFullScreenFragment) { injectQuariNoFullScreenFragment(fragment) }
    override fun showReactionSearch(fragment: jp.syvemex.app.presentation.fragment.ReactionSearchFragment) { injectBaseFragment(fragment) }
    override fun showRegisterAspirationShift(fragment: jp.syvemex.app.presentation.fragment.shift.RegisterAspirationShiftFragment) { injectRegisterAspirationShiftFragment(fragment) }
    override fun showReportLater(fragment: jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment) { injectReportLaterFragment(fragment) }
    override fun showRequestMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.RequestMeetingFragment) { injectRequestMeetingFragment(fragment) }
    override fun showRequestMeetingFrame(fragment: jp.syvemex.app.presentation.fragment.mr.RequestMeetingFrameFragment) { injectRequestMeetingFrameFragment(fragment) }
    override fun showRequiredEvaluation(fragment: jp.syvemex.app.presentation.fragment.mr.RequiredEvaluationFragment) { injectRequiredEvaluationFragment(fragment) }
    override fun showResetPassword(fragment: jp.syvemex.app.presentation.fragment.ResetPasswordFragment) { injectResetPasswordFragment(fragment) }
    override fun showSavedListTo(fragment: jp.syvemex.app.presentation.fragment.group.SavedListToFragment) { injectSavedListToFragment(fragment) }
    override fun showSearchDetailPastMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.SearchDetailPastMeetingFragment) { injectSearchDetailPastMeetingFragment(fragment) }
    override fun showSearchGroup(fragment: jp.syvemex.app.presentation.fragment.group.SearchGroupFragment) { injectSearchGroupFragment(fragment) }
    override fun showSearchGroupResult(fragment: jp.syvemex.app.presentation.fragment.group.SearchGroupResultFragment) { injectSearchGroupResultFragment(fragment) }
    override fun showSearchMessage(fragment: jp.syvemex.app.presentation.fragment.chat.SearchMessageFragment) { injectSearchMessageFragment(fragment) }
    override fun showSearchMessageResult(fragment: jp.syvemex.app.presentation.fragment.chat.SearchMessageResultFragment) { injectSearchMessageResultFragment(fragment) }
    override fun showSearchMr(fragment: jp.syvemex.app.presentation.fragment.mr.SearchMrFragment) { injectSearchMrFragment(fragment) }
    override fun showSearchMrCondition(fragment: jp.syvemex.app.presentation.fragment.mr.SearchMrConditionFragment) { injectSearchMrConditionFragment(fragment) }
    override fun showSearchMrFromCondition(fragment: jp.syvemex.app.presentation.fragment.mr.SearchMrFromConditionFragment) { injectSearchMrFromConditionFragment(fragment) }
    override fun showSearchMrFromText(fragment: jp.syvemex.app.presentation.fragment.mr.SearchMrFromTextFragment) { injectSearchMrFromTextFragment(fragment) }
    override fun showSearchMrWaitMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.SearchMrWaitMeetingFragment) { injectSearchMrWaitMeetingFragment(fragment) }
    override fun showSelectBlockTime(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectBlockTimeFragment) { injectSelectBlockTimeFragment(fragment) }
    override fun showSelectColor(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectColorFragment) { injectSelectColorFragment(fragment) }
    override fun showSelectCompany(fragment: jp.syvemex.app.presentation.fragment.common.SelectCompanyFragment) { injectSelectCompanyFragment(fragment) }
    override fun showSelectDayOffWork(fragment: jp.syvemex.app.presentation.fragment.shift.SelectDayOffWorkFragment) { injectSelectDayOffWorkFragment(fragment) }
    override fun showSelectDepartment(fragment: jp.syvemex.app.presentation.fragment.common.SelectDepartmentFragment) { injectSelectDepartmentFragment(fragment) }
    override fun showSelectDepartmentShift(fragment: jp.syvemex.app.presentation.fragment.shift.SelectDepartmentShiftFragment) { injectSelectDepartmentShiftFragment(fragment) }
    override fun showSelectDoctor(fragment: jp.syvemex.app.presentation.fragment.reception.SelectDoctorFragment) { injectSelectDoctorFragment(fragment) }
    override fun showSelectDrJoinMeeting(fragment: jp.syvemex.app.presentation.fragment.meeting.SelectDrJoinMeetingFragment) { injectSelectDrJoinMeetingFragment(fragment) }
    override fun showSelectDrug(fragment: jp.syvemex.app.presentation.fragment.mr.SelectDrugFragment) { injectSelectDrugFragment(fragment) }
    override fun showSelectDrugInCharge(fragment: jp.syvemex.app.presentation.fragment.mr.SelectDrugInChargeFragment) { injectSelectDrugInChargeFragment(fragment) }
    override fun showSelectEventOwner(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectEventOwnerFragment) { injectSelectEventOwnerFragment(fragment) }
    override fun showSelectField(fragment: jp.syvemex.app.presentation.fragment.common.SelectFieldFragment) { injectSelectFieldFragment(fragment) }
    override fun showSelectHandlingGroupMember(fragment: jp.syvemex.app.presentation.fragment.group.SelectHandlingGroupMemberFragment) { injectSelectHandlingGroupMemberFragment(fragment) }
    override fun showSelectHospital(fragment: jp.syvemex.app.presentation.fragment.common.SelectHospitalFragment) { injectSelectHospitalFragment(fragment) }
    override fun showSelectIndustry(fragment: jp.syvemex.app.presentation.fragment.common.SelectIndustryFragment) { injectSelectIndustryFragment(fragment) }
    override fun showSelectInnerGroupCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectInnerGroupCalendarFragment) { injectSelectInnerGroupCalendarFragment(fragment) }
    override fun showSelectInnerMember(fragment: jp.syvemex.app.presentation.fragment.common.SelectInnerMemberFragment) { injectSelectInnerMemberFragment(fragment) }
    override fun showSelectJob(fragment: jp.syvemex.app.presentation.fragment.reception.SelectJobFragment) { injectSelectJobFragment(fragment) }
    override fun showSelectLinkedMrMember(fragment: jp.syvemex.app.presentation.fragment.common.SelectLinkedMrMemberFragment) { injectSelectLinkedMrMemberFragment(fragment) }
    override fun showSelectLoopFinish(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment) { injectSelectLoopFinishFragment(fragment) }
    override fun showSelectMeetingFrameOwner(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectMeetingFrameOwnerFragment) { injectSelectMeetingFrameOwnerFragment(fragment) }
    override fun showSelectMeetingPurpose(fragment: jp.syvemex.app.presentation.fragment.mr.SelectMeetingPurposeFragment) { injectSelectMeetingPurposeFragment(fragment) }
    override fun showSelectMeetingRequestor(fragment: jp.syvemex.app.presentation.fragment.mr.SelectMeetingRequestorFragment) { injectSelectMeetingRequestorFragment(fragment) }
    override fun showSelectMrMember(fragment: jp.syvemex.app.presentation.fragment.common.SelectMrMemberFragment) { injectSelectMrMemberFragment(fragment) }
    override fun showSelectNightShiftNG(fragment: jp.syvemex.app.presentation.fragment.shift.SelectNightShiftNGFragment) { injectSelectNightShiftNGFragment(fragment) }
    override fun showSelectOfficeHandlingMember(fragment: jp.syvemex.app.presentation.fragment.group.SelectOfficeHandlingMemberFragment) { injectSelectOfficeHandlingMemberFragment(fragment) }
    override fun showSelectOtherPlan(fragment: jp.syvemex.app.presentation.fragment.shift.SelectOtherPlanFragment) { injectSelectOtherPlanFragment(fragment) }
    override fun showSelectOutHospitalItem(fragment: jp.syvemex.app.presentation.fragment.shift.SelectOutHospitalItemFragment) { injectSelectOutHospitalItemFragment(fragment) }
    override fun showSelectOuterGroupCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectOuterGroupCalendarFragment) { injectSelectOuterGroupCalendarFragment(fragment) }
    override fun showSelectOuterMember(fragment: jp.syvemex.app.presentation.fragment.common.SelectOuterMemberFragment) { injectSelectOuterMemberFragment(fragment) }
    override fun showSelectParts(fragment: jp.syvemex.app.presentation.fragment.reception.SelectPartsFragment) { injectSelectPartsFragment(fragment) }
    override fun showSelectPlace(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectPlaceFragment) { injectSelectPlaceFragment(fragment) }
    override fun showSelectProduct(fragment: jp.syvemex.app.presentation.fragment.reception.SelectProductFragment) { injectSelectProductFragment(fragment) }
    override fun showSelectPurpose(fragment: jp.syvemex.app.presentation.fragment.reception.SelectPurposeFragment) { injectSelectPurposeFragment(fragment) }
    override fun showSelectStaffCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment) { injectSelectStaffCalendarFragment(fragment) }
    override fun showSelectTo(fragment: jp.syvemex.app.presentation.fragment.group.SelectToFragment) { injectSelectToFragment(fragment) }
    override fun showSelectWebMeetingUrl(fragment: jp.syvemex.app.presentation.fragment.common.SelectWebMeetingUrlFragment) { injectSelectWebMeetingUrlFragment(fragment) }
    override fun showSelectWorkPlan(fragment: jp.syvemex.app.presentation.fragment.shift.SelectWorkPlanFragment) { injectSelectWorkPlanFragment(fragment) }
    override fun showSendSurveyAboutListMr(fragment: jp.syvemex.app.presentation.fragment.mr.SendSurveyAboutListMrFragment) { injectSendSurveyAboutListMrFragment(fragment) }
    override fun showSetingAutoApproval(fragment: jp.syvemex.app.presentation.fragment.mr.SetingAutoApprovalFragment) { injectSetingAutoApprovalFragment(fragment) }
    override fun showSettingGroupCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.SettingGroupCalendarFragment) { injectSettingGroupCalendarFragment(fragment) }
    override fun showSettingGroupNotification(fragment: jp.syvemex.app.presentation.fragment.group.SettingGroupNotificationFragment) { injectSettingGroupNotificationFragment(fragment) }
    override fun showSettingMeetingDay(fragment: jp.syvemex.app.presentation.fragment.mr.SettingMeetingDayFragment) { injectSettingMeetingDayFragment(fragment) }
    override fun showSettingMeetingDemand(fragment: jp.syvemex.app.presentation.fragment.mr.SettingMeetingDemandFragment) { injectSettingMeetingDemandFragment(fragment) }
    override fun showSettingMeetingRule(fragment: jp.syvemex.app.presentation.fragment.mr.SettingMeetingRuleFragment) { injectBaseFragment(fragment) }
    override fun showSettingMeetingTime(fragment: jp.syvemex.app.presentation.fragment.mr.SettingMeetingTimeFragment) { injectSettingMeetingTimeFragment(fragment) }
    override fun showSettingMessageNotification(fragment: jp.syvemex.app.presentation.fragment.chat.SettingMessageNotificationFragment) { injectSettingMessageNotificationFragment(fragment) }
    override fun showSettingMyCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.SettingMyCalendarFragment) { injectSettingMyCalendarFragment(fragment) }
    override fun showSettingOuterCalendar(fragment: jp.syvemex.app.presentation.fragment.calendar.SettingOuterCalendarFragment) { injectSettingOuterCalendarFragment(fragment) }
    override fun showSettingShareStaff(fragment: jp.syvemex.app.presentation.fragment.calendar.SettingShareStaffFragment) { injectSettingShareStaffFragment(fragment) }
    override fun showSideMenu(fragment: jp.syvemex.app.presentation.fragment.SideMenuFragment) { injectSideMenuFragment(fragment) }
    override fun showSignInDoctor(fragment: jp.syvemex.app.presentation.fragment.reception.SignInDoctorFragment) { injectSignInDoctorFragment(fragment) }
    override fun showStaffProfile(fragment: jp.syvemex.app.presentation.fragment.common.StaffProfileFragment) { injectStaffProfileFragment(fragment) }
    override fun showStopMeeting(fragment: jp.syvemex.app.presentation.fragment.mr.StopMeetingFragment) { injectStopMeetingFragment(fragment) }
    override fun showTemperature(fragment: jp.syvemex.app.presentation.fragment.reception.TemperatureFragment) { injectTemperatureFragment(fragment) }
    override fun showTermsOfService(fragment: jp.syvemex.app.presentation.fragment.TermsOfServiceFragment) { injectTermsOfServiceFragment(fragment) }
    override fun showTermsOfServiceReference(fragment: jp.syvemex.app.presentation.fragment.TermsOfServiceReferenceFragment) { injectTermsOfServiceReferenceFragment(fragment) }
    override fun showTextAIInput(fragment: jp.syvemex.app.presentation.fragment.group.TextAIInputDialog) { injectTextAIInputDialog(fragment) }
    override fun showToUserDialog(dialog: jp.syvemex.app.presentation.widget.touserdialog.ToUserDialog) { injectToUserDialog(dialog) }
    override fun showWebLectureCriteria(fragment: jp.syvemex.app.presentation.fragment.mr.WebLectureCriteriaFragment) { injectWebLectureCriteriaFragment(fragment) }
    override fun showWebLectureDetail(fragment: jp.syvemex.app.presentation.fragment.mr.WebLectureDetailFragment) { injectWebLectureDetailFragment(fragment) }
    override fun showWebLectureInterestedUsers(fragment: jp.syvemex.app.presentation.fragment.mr.WebLectureInterestedUsersFragment) { injectWebLectureInterestedUsersFragment(fragment) }
    override fun showWebLectureSelectFilter(fragment: jp.syvemex.app.presentation.fragment.mr.WebLectureSelectFilterFragment) { injectWebLectureSelectFilterFragment(fragment) }
    override fun showWebMeeting(fragment: jp.syvemex.app.presentation.fragment.WebMeetingFragment) { injectWebMeetingFragment(fragment) }
    override fun showZalleNo(fragment: jp.syvemex.app.presentation.fragment.common.ZalleNoFragment) { injectZalleNoFragment(fragment) }
    override fun showZalleNoContainer(fragment: jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment) { injectZalleNoContainerFragment(fragment) }
    override fun showZalveVel(fragment: jp.syvemex.app.presentation.fragment.meeting.ZalveVelFragment) { injectZalveVelFragment(fragment) }

    private val userApi: api3.UserApi by lazy { apis.createUserApi(retrofit) }
    private val accountStore: app.repository.AccountStore by lazy { core.provideAccountStore() }
    private val eventCache: app.repository.EventCache by lazy { core.provideEventCache() }
    private fun accountRepository(): app.repository2.AccountRepository = app.repository2.ThreeDependencyFactory.create(P { userApi }, P { accountStore }, P { eventCache }).get()
    private fun injectAuthStatusUseCase(t: app.usecase2.AuthStatusUseCase) {
        t.repos = repositories.provideLocationService(accountRepository())
    }
    private fun authStatusUseCase(): app.usecase2.AuthStatusUseCase = app.usecase2.AuthStatusUseCase().also { injectAuthStatusUseCase(it) }
    private val movementHistoryApi: app.api.reception.MovementHistoryApi by lazy { apis.createMovementHistoryApi(retrofit) }
    private fun beaconRepository(): app.inject.factories.BeaconRepository = repository.BeaconRepositoryFactory.create(P { movementHistoryApi }).get()
    private fun injectBeaconUseCase(t: app.di.factory.BeaconUseCase) {
        app.di.factory.BeaconUseCaseInjector.injectRepos(t, repositories.provideFileApi(beaconRepository()))
    }
    private fun beaconUseCase(): app.di.factory.BeaconUseCase = app.di.factory.BeaconUseCaseFactory.newInstance().also { injectBeaconUseCase(it) }
    private val fileDao: app.repository.FileDao by lazy { core.provideFileDao() }
    private fun injectFirebaseAttachmentRepository(t: app.group2.FirebaseAttachmentRepository) {
        t.attachmentDao = fileDao
    }
    private val firebaseAttachmentRepository: app.group2.FirebaseAttachmentRepository by lazy { app.group2.FirebaseAttachmentRepository().also { injectFirebaseAttachmentRepository(it) } }
    private fun injectAttachmentUseCase(t: app.chat.attachment.AttachmentUseCase) {
        t.repos = repositories.provideAttachmentApi(firebaseAttachmentRepository)
    }
    private fun attachmentUseCase(): app.chat.attachment.AttachmentUseCase = app.chat.attachment.AttachmentUseCase().also { injectAttachmentUseCase(it) }
    private val roomMemberRepository: app.repository.RoomMemberRepository by lazy { core.provideRoomMemberRepository() }
    private val chatApi: app.api.service.ChatApi by lazy { apis.createChatApi(retrofit) }
    private fun chatRepositoryImpl2(): app.chat.data.ChatRepositoryImpl2 = app.chat.data.ReportFactory.create(P { fileDao }, P { roomMemberRepository }, P { chatApi }).get()
    private fun eventRepositoryImpl(): app.repository2.EventRepositoryImpl = app.repository2.EventRepositoryImpl()
    private val articleApi: api.group.ArticleApi by lazy { apis.createArticleApi(retrofit) }
    private val commentApi: api.group.CommentApi by lazy { apis.createCommentApi(retrofit) }
    private val geminiApi: api3.GeminiApi by lazy { apis.createGeminiApi(retrofit) }
    private val groupRepository: app.repository.GroupRepository by lazy { core.provideGroupRepository() }
    private fun injectGroupRepository2(t: app.group2.GroupRepository2) {
        t.contentApi = articleApi
        t.groupCommentApi = commentApi
        t.streamingApis = geminiApi
        t.groupUserDao = groupRepository
        t.loginDao = accountStore
    }
    private val groupRepository2: app.group2.GroupRepository2 by lazy { core.provideGroupRepository2().also { injectGroupRepository2(it) } }
    private fun approvedMemberChecker(): app.group2.ApprovedMemberChecker = app.group2.ApprovedMemberChecker()
    private val officeUserDao: app.repository.OfficeUserDao by lazy { core.provideOfficeUserDao() }
    private fun injectUserRepository(t: app.group2.UserRepository) {
        t.userDao = officeUserDao
    }
    private fun userRepository(): app.group2.UserRepository = app.group2.UserRepository().also { injectUserRepository(it) }
    private fun injectGroupUserRepository(t: app.group.GroupUserRepository) {
        t.groupGetUserInfoRepos = repositories.provideAuthCheckApi(approvedMemberChecker())
        t.repos = repositories.provideUserDetailApi(userRepository())
    }
    private fun groupUserRepository(): app.group.GroupUserRepository = app.group.GroupUserRepository().also { injectGroupUserRepository(it) }
    private val postApprovalApi: api3.PostApprovalApi by lazy { apis.createPostApprovalApi(retrofit) }
    private fun chatRepository2(): app.repository2.ChatRepository = app.repository2.TwoDependencyFactory.create(P { postApprovalApi }, P { chatApi }).get()
    private val uploadApi: upload.UploadApi by lazy { apis.createUploadApi(retrofit) }
    private fun injectGEntity(t: app.upload2.GEntity) {
        t.uploadFileApi = uploadApi
    }
    private fun gEntity(): app.upload2.GEntity = app.upload2.GEntity().also { injectGEntity(it) }
    private fun imageUploadRepository(): app.repository2.ImageUploadRepository = app.repository2.ImageUploadRepositoryFactory.create(P { application }).get()
    private fun injectAttachmentUploader(t: app.usecase2.AttachmentUploader) {
        t.uploadFileRepository = repositories.provideDrugSearchService(gEntity())
        t.apiService = repositories.provideDeletionService(imageUploadRepository())
        t.context = application
    }
    private fun attachmentUploader(): app.usecase2.AttachmentUploader = app.usecase2.AttachmentUploader().also { injectAttachmentUploader(it) }
    private val passcodeDao: app.repository.PasscodeDao by lazy { core.providePasscodeDao() }
    private val contentDao: app.repository.ContentDao by lazy { app.di.factory2.ProvidesContentDaoFactory.provideChecked(core) }
    private val messageDao: app.repository.MessageDao by lazy { core.provideMessageDao() }
    private val serviceInfoApi: api3.ServiceInfoApi by lazy { apis.createCalmelioInfoApi(retrofit) }
    private fun injectOfficeRepository(t: app.repository3.OfficeRepository) {
        t.dao = passcodeDao
        t.daoSideMenu = contentDao
        t.hospitalMenu = messageDao
        t.daoLogin = accountStore
        t.api = serviceInfoApi
    }
    private fun officeRepository(): app.repository3.OfficeRepository = app.repository3.OfficeRepository().also { injectOfficeRepository(it) }
    private fun injectChatRepository(t: app.usecase2.ChatRepository) {
        t.approveRepos = repositories.provideChatService(chatRepository2())
        t.uploadFileUc = attachmentUploader()
        t.sideMenuRepos = repositories.provideGroupService(officeRepository())
        t.userInfoRepos = repositories.provideUserDetailApi(userRepository())
    }
    private fun chatRepository(): app.usecase2.ChatRepository = app.usecase2.ChatRepository().also { injectChatRepository(it) }
    private fun injectContentsUseCase(t: app.group.ContentsUseCase) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
        t.userUseCase = groupUserRepository()
        t.attachmentRepos = repositories.provideAttachmentApi(firebaseAttachmentRepository)
        t.approveUserCase = chatRepository()
        t.commentRepos = commentApi
    }
    private fun contentsUseCase(): app.group.ContentsUseCase = app.group.ContentsUseCase().also { injectContentsUseCase(it) }
    private fun officeRepositoryImpl(): app.chat.data.OfficeRepositoryImpl = app.chat.data.ConfigFactory.create(P { chatApi }).get()
    private fun chatMessageDao(): app.repository.ChatMessageDao = app.repository.ChatMessageDao()
    private fun messageRepository(): app.repository.MessageRepository = app.repository.MessageRepository()
    private val roomRepository: app.repository.RoomRepository by lazy { core.provideRoomRepository() }
    private fun injectChatRepositoryImpl(t: app.chat.data.ChatRepositoryImpl) {
        app.chat.data.ViewModelInjector.setApp(t, chatMessageDao())
        app.chat.data.ViewModelInjector.setLogger(t, fileDao)
        app.chat.data.ViewModelInjector.setNetwork(t, repositories.provideDeletionService(imageUploadRepository()))
        app.chat.data.ViewModelInjector.setResource(t, roomRepository)
        app.chat.data.ViewModelInjector.setStorage(t, roomMemberRepository)
        app.chat.data.ViewModelInjector.setUser(t, messageRepository())
    }
    private val chatRepositoryImpl: app.chat.data.ChatRepositoryImpl by lazy { app.chat.data.ViewModelFactory.create(P { chatMessageDao() }, P { messageRepository() }, P { repositories.provideDeletionService(imageUploadRepository()) }, P { roomMemberRepository }, P { roomRepository }, P { fileDao }).get().also { injectChatRepositoryImpl(it) } }
    private fun session(): app.chat.data.Session = app.chat.data.SessionFactory.create(P { chatApi }).get()
    private fun injectChatMessageRepository(t: app.chat.ChatMessageRepository) {
        app.chat.ChatMessageRepositoryInjector.injectAttachmentStore(t, attachmentUseCase())
        app.chat.ChatMessageRepositoryInjector.injectChatSource(t, repositories.provideChatSource(chatRepositoryImpl2()))
        app.chat.ChatMessageRepositoryInjector.injectChatUserService(t, repositories.provideChatUserService(eventRepositoryImpl()))
        app.chat.ChatMessageRepositoryInjector.injectContext(t, application)
        app.chat.ChatMessageRepositoryInjector.injectDataSource(t, contentsUseCase())
        app.chat.ChatMessageRepositoryInjector.injectDepartmentSource(t, repositories.provideDepartmentSource(officeRepositoryImpl()))
        app.chat.ChatMessageRepositoryInjector.injectFileDao(t, fileDao)
        app.chat.ChatMessageRepositoryInjector.injectMessageSource(t, repositories.provideChatMessageSource(chatRepositoryImpl))
        app.chat.ChatMessageRepositoryInjector.injectOfficeUserDao(t, officeUserDao)
        app.chat.ChatMessageRepositoryInjector.injectSubscriptionSource(t, repositories.provideChatSubscriptionSource(session()))
    }
    private fun chatMessageRepository(): app.chat.ChatMessageRepository = app.chat.ChatMessageRepository().also { injectChatMessageRepository(it) }
    private fun injectContentHtmlUseCase(t: app.group.ContentHtmlUseCase) {
        app.group.WriterInjector.setSink(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun contentHtmlUseCase(): app.group.ContentHtmlUseCase = app.group.WriterFactory.create().also { injectContentHtmlUseCase(it) }
    private val facebookTokenApi: api3.FacebookTokenApi by lazy { apis.createFacebookTokenApi(retrofit) }
    private fun tokenRepository(): app.repository2.TokenRepository = app.repository2.TokenRepositoryFactory.create(P { facebookTokenApi }).get()
    private fun injectCustomTokenSignIn(t: app.usecase2.CustomTokenSignIn) {
        t.reps = repositories.provideStatusService(tokenRepository())
    }
    private fun customTokenSignIn(): app.usecase2.CustomTokenSignIn = app.usecase2.CustomTokenSignIn().also { injectCustomTokenSignIn(it) }
    private fun openingPageRepository(): app.repository2.OpeningPageRepository = app.repository2.OpeningPageRepositoryFactory.create(P { passcodeDao }).get()
    private fun injectDefaultContentLoader(t: app.usecase2.DefaultContentLoader) {
        t.reps = repositories.provideProfileService(openingPageRepository())
    }
    private fun defaultContentLoader(): app.usecase2.DefaultContentLoader = app.usecase2.DefaultContentLoader().also { injectDefaultContentLoader(it) }
    private val meetingContractApi: app.api.reception.MeetingContractApi by lazy { apis.createMeetingContractApi(retrofit) }
    private val userStore: app.repository.UserStore by lazy { core.provideUserStore() }
    private val eslCardDao: app.repository.EslCardDao by lazy { app.di.factory2.ProvidesEslCardDaoFactory.provideChecked(core) }
    private fun eslCardRepositoryImpl(): app.inject.factories.EslCardRepositoryImpl = repository.EslCardRepositoryImplFactory.create(P { meetingContractApi }, P { userStore }, P { eslCardDao }).get()
    private fun injectEslCardUseCase(t: app.di.factory.EslCardUseCase) {
        app.di.factory.EslCardUseCaseInjector.injectRepos(t, repositories.provideEslCardApi(eslCardRepositoryImpl()))
    }
    private fun eslCardUseCase(): app.di.factory.EslCardUseCase = app.di.factory.EslCardUseCaseFactory.newInstance().also { injectEslCardUseCase(it) }
    private val officeHandleApi: app.api.reception.OfficeHandleApi by lazy { apis.createOfficeHandleApi(retrofit) }
    private val officeUserRepository: app.repository.OfficeUserRepository by lazy { core.provideOfficeUserRepository() }
    private fun userListRepository(): app.inject.factories.UserListRepository = repository.UserListRepositoryFactory.create(P { officeHandleApi }, P { officeUserRepository }).get()
    private fun injectHospitalMeetingUseCase(t: app.di.factory.HospitalMeetingUseCase) {
        app.di.factory.HospitalMeetingUseCaseInjector.injectRepos(t, repositories.provideOfficeGroupApi(userListRepository()))
    }
    private fun hospitalMeetingUseCase(): app.di.factory.HospitalMeetingUseCase = app.di.factory.HospitalMeetingUseCaseFactory.newInstance().also { injectHospitalMeetingUseCase(it) }
    private fun injectLoginUserUseCase(t: app.usecase2.LoginUserUseCase) {
        t.loginRepos = repositories.provideLocationService(accountRepository())
    }
    private fun loginUserUseCase(): app.usecase2.LoginUserUseCase = app.usecase2.LoginUserUseCase().also { injectLoginUserUseCase(it) }
    private fun injectMessagingTokenSync(t: app.usecase2.MessagingTokenSync) {
        t.repos = repositories.provideLocationService(accountRepository())
    }
    private fun messagingTokenSync(): app.usecase2.MessagingTokenSync = app.usecase2.MessagingTokenSync().also { injectMessagingTokenSync(it) }
    private val profileApi: api2.ProfileApi by lazy { apis.createProfileApi(retrofit) }
    private fun injectPaymentRepositoryImpl(t: app.repository4.PaymentRepositoryImpl) {
        t.api = profileApi
    }
    private fun paymentRepositoryImpl(): app.repository4.PaymentRepositoryImpl = app.repository4.PaymentRepositoryImpl().also { injectPaymentRepositoryImpl(it) }
    private fun injectMrOfficeInteractor(t: app.chat.attachment.MrOfficeInteractor) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun mrOfficeInteractor(): app.chat.attachment.MrOfficeInteractor = app.chat.attachment.MrOfficeInteractor().also { injectMrOfficeInteractor(it) }
    private fun injectQrPermissionUseCase(t: app.usecase2.QrPermissionUseCase) {
        t.reps = repositories.provideLocationService(accountRepository())
    }
    private fun qrPermissionUseCase(): app.usecase2.QrPermissionUseCase = app.usecase2.QrPermissionUseCase().also { injectQrPermissionUseCase(it) }
    private val receptionApi: app.api.reception.ReceptionApi by lazy { apis.createReceptionApi(retrofit) }
    private val meetingCache: app.repository.MeetingCache by lazy { core.provideMeetingCache() }
    private val receptionCache: app.repository.ReceptionCache by lazy { core.provideReceptionCache() }
    private fun receptionRepositoryImpl(): app.inject.factories.ReceptionRepositoryImpl = repository.ReceptionRepositoryImplFactory.create(P { receptionApi }, P { meetingCache }, P { receptionCache }, P { officeUserRepository }).get()
    private fun injectReceptionCheckInUseCase(t: app.di.factory.ReceptionCheckInUseCase) {
        app.di.factory.ReceptionCheckInUseCaseInjector.injectRepos(t, repositories.provideReceptionApi(receptionRepositoryImpl()))
    }
    private fun receptionCheckInUseCase(): app.di.factory.ReceptionCheckInUseCase = app.di.factory.ReceptionCheckInUseCaseFactory.newInstance().also { injectReceptionCheckInUseCase(it) }
    private fun injectReceptionCheckOutUseCase(t: app.di.factory.ReceptionCheckOutUseCase) {
        app.di.factory.ReceptionCheckOutUseCaseInjector.injectRepos(t, repositories.provideReceptionApi(receptionRepositoryImpl()))
    }
    private fun receptionCheckOutUseCase(): app.di.factory.ReceptionCheckOutUseCase = app.di.factory.ReceptionCheckOutUseCaseFactory.newInstance().also { injectReceptionCheckOutUseCase(it) }
    private fun injectUserCheckInUseCase(t: app.di.factory.UserCheckInUseCase) {
        app.di.factory.UserCheckInUseCaseInjector.injectRepos(t, repositories.provideReceptionApi(receptionRepositoryImpl()))
    }
    private fun userCheckInUseCase(): app.di.factory.UserCheckInUseCase = app.di.factory.UserCheckInUseCaseFactory.newInstance().also { injectUserCheckInUseCase(it) }
    private fun userDatabaseReference(): app.meeting.repository.UserDatabaseReference = app.meeting.repository.UserDatabaseReference()
    private fun injectServiceHolder(t: app.meeting.ServiceHolder) {
        app.meeting.ProducerBinder.setMeetingDataSource(t, repositories.provideMeetingDataSource(userDatabaseReference()))
    }
    private fun serviceHolder(): app.meeting.ServiceHolder = app.meeting.ProducerFactory.newInstance().also { injectServiceHolder(it) }
    private val webMeetingWaitingApi: api.WebMeetingWaitingApi by lazy { app.di.factory2.ProvidesWebMeetingWaitingApiFactory.provideChecked(apis, retrofit) }
    private fun mrActivityRepository(): app.meeting.repository2.MrActivityRepository = app.meeting.repository2.FilterFactory.create(P { webMeetingWaitingApi }).get()
    private fun injectMrActivityLoader(t: app.interactor.MrActivityLoader) {
        app.interactor.Model4InjectorC.setSource(t, repositories.provideRoomRequestApi(mrActivityRepository()))
    }
    private fun mrActivityLoader(): app.interactor.MrActivityLoader = app.interactor.Model4FactoryC.create().get().also { injectMrActivityLoader(it) }
    private val newDrugApi: app.drugsearch.api.NewDrugApi by lazy { apis.createNewDrugApi(retrofit) }
    private fun injectDrugSearchRepository(t: app.repository5.DrugSearchRepository) {
        t.api = newDrugApi
    }
    private fun drugSearchRepository(): app.repository5.DrugSearchRepository = app.repository5.DrugSearchRepository().also { injectDrugSearchRepository(it) }
    private fun injectDrugSearchFacade(t: app.search.facade.DrugSearchFacade) {
        t.repos = repositories.provideShiftSummaryApi(drugSearchRepository())
    }
    private fun drugSearchFacade(): app.search.facade.DrugSearchFacade = app.search.facade.DrugSearchFacade().also { injectDrugSearchFacade(it) }
    private val openingPageRepository3: app.repository.OpeningPageRepository by lazy { core.provideOpeningPageRepository() }
    private fun openingPageRepository2(): app.repository2.OpeningPageRepository2 = app.repository2.OpeningPageRepository2Factory.create(P { openingPageRepository3 }).get()
    private fun injectGroupRepository(t: app.group2.GroupRepository) {
        t.groupUserDao = groupRepository
    }
    private fun groupRepository3(): app.group2.GroupRepository = app.group2.GroupRepository().also { injectGroupRepository(it) }
    private fun injectOpeningPageUseCase(t: app.usecase2.OpeningPageUseCase) {
        t.reps = repositories.provideOpeningPageService(openingPageRepository2())
        t.groupUserRepos = repositories.provideGroupUserApi(groupRepository3())
    }
    private fun openingPageUseCase(): app.usecase2.OpeningPageUseCase = app.usecase2.OpeningPageUseCase().also { injectOpeningPageUseCase(it) }
    private fun injectNewDrugPresenter(t: app.group.contents.NewDrugPresenter) {
        app.group.contents.NewDrugPresenterBinder.setAnalyticsTracker(t, serviceHolder())
        app.group.contents.NewDrugPresenterBinder.setDrugUseCase(t, mrActivityLoader())
        app.group.contents.NewDrugPresenterBinder.setNewDrugDataUseCase(t, drugSearchFacade())
        app.group.contents.NewDrugPresenterBinder.setRequestPermissionUseCase(t, qrPermissionUseCase())
        app.group.contents.NewDrugPresenterBinder.setUserUseCase(t, openingPageUseCase())
    }
    private fun newDrugPresenter(): app.group.contents.NewDrugPresenter = app.group.contents.NewDrugPresenterFactory.create().also { injectNewDrugPresenter(it) }
    private fun injectTokenRefreshUseCase(t: app.usecase2.TokenRefreshUseCase) {
        t.repos = application.networkModule.oauthRepository
    }
    private fun tokenRefreshUseCase(): app.usecase2.TokenRefreshUseCase = app.usecase2.TokenRefreshUseCase().also { injectTokenRefreshUseCase(it) }
    private fun injectErrorHandler(t: app.errors.ErrorHandler) {
        t.useRefreshOAuth = tokenRefreshUseCase()
    }
    private fun errorHandler(): app.errors.ErrorHandler = app.errors.ErrorHandler().also { injectErrorHandler(it) }
    private fun injectBaseFragment(t: jp.syvemex.app.presentation.fragment.BaseFragment) {
        jp.syvemex.app.presentation.fragment.BaseFragmentInjector.setBasePresenter(t, newDrugPresenter())
        jp.syvemex.app.presentation.fragment.BaseFragmentInjector.setErrorHandler(t, errorHandler())
        jp.syvemex.app.presentation.fragment.BaseFragmentInjector.setFirebaseAnalytics(t, analytics)
    }
    private val aboutAppApi: api2.AboutAppApi by lazy { app.di.factory2.ProvidesAboutApiFactory.provideChecked(apis, retrofit) }
    private fun injectAboutRepository(t: app.repository3.AboutRepository) {
        t.aboutApi = aboutAppApi
    }
    private fun aboutRepository(): app.repository3.AboutRepository = app.repository3.AboutRepository().also { injectAboutRepository(it) }
    private fun injectVersionCodeUseCase(t: app.chat.attachment.VersionCodeUseCase) {
        t.repos = repositories.provideSettingsService(aboutRepository())
    }
    private fun versionCodeUseCase(): app.chat.attachment.VersionCodeUseCase = app.chat.attachment.VersionCodeUseCase().also { injectVersionCodeUseCase(it) }
    private fun injectAboutPresenter(t: app.zalleno.AboutPresenter) {
        presenter.AboutPresenterWiring.injectAboutUseCase(t, versionCodeUseCase())
    }
    private fun aboutPresenter(): app.zalleno.AboutPresenter = presenter.AboutPresenterFactory.create().also { injectAboutPresenter(it) }
    private fun injectAboutCalmelioFragment(t: jp.syvemex.app.presentation.fragment.common.AboutCalmelioFragment) {
        injectBaseFragment(t)
        app.inject.fragments.AboutCalmelioFragmentInjector.injectField(t, aboutPresenter())
    }
    private fun accountLockPresenter(): app.group.contents.AccountLockPresenter = app.group.contents.AccountLockPresenter()
    private fun injectAccountLockFragment(t: jp.syvemex.app.presentation.fragment.AccountLockFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.AccountLockFragmentInjector.injectPresenter(t, accountLockPresenter())
    }
    private val shareStaffApi: app.calendar.api.ShareStaffApi by lazy { apis.createShareStaffApi(retrofit) }
    private fun injectDepartmentSearchRepository(t: app.data.repository.DepartmentSearchRepository) {
        t.api = shareStaffApi
    }
    private fun departmentSearchRepository(): app.data.repository.DepartmentSearchRepository = app.data.repository.DepartmentSearchRepository().also { injectDepartmentSearchRepository(it) }
    private fun injectStaffSearchUseCase(t: app.calendar3.StaffSearchUseCase) {
        t.repos = repositories.providePagedListService(departmentSearchRepository())
    }
    private fun staffSearchUseCase(): app.calendar3.StaffSearchUseCase = app.calendar3.StaffSearchUseCase().also { injectStaffSearchUseCase(it) }
    private fun injectStaffSelectPresenter(t: app.calendar.presenter.StaffSelectPresenter) {
        t.getShareStaffUseCase = staffSearchUseCase()
    }
    private fun staffSelectPresenter(): app.calendar.presenter.StaffSelectPresenter = app.calendar.presenter.StaffSelectPresenter().also { injectStaffSelectPresenter(it) }
    private fun injectAddShareStaffFragment(t: jp.syvemex.app.presentation.fragment.calendar.AddShareStaffFragment) {
        injectBaseFragment(t)
        app.calendar.injector.AddShareStaffFragmentInjector.injectField(t, staffSelectPresenter())
    }
    private val meetingRequestApi2: api3.MeetingRequestApi by lazy { apis.createMeetingRequestApi(retrofit) }
    private fun scheduleRepository(): app.meeting.repository2.ScheduleRepository = app.meeting.repository2.ObserverFactory.create(P { meetingRequestApi2 }).get()
    private fun injectDrMrRequestUseCase(t: app.usecase2.DrMrRequestUseCase) {
        t.repos = repositories.provideReservationService(scheduleRepository())
    }
    private fun drMrRequestUseCase(): app.usecase2.DrMrRequestUseCase = app.usecase2.DrMrRequestUseCase().also { injectDrMrRequestUseCase(it) }
    private val meetingFrameApi: api.MeetingFrameApi by lazy { apis.createMeetingFrameApi(retrofit) }
    private fun doctorRepositoryImpl(): app.meeting.repository2.DoctorRepositoryImpl = app.meeting.repository2.LoaderFactory.create(P { meetingFrameApi }).get()
    private fun injectMeetingIFrameService(t: app.interactor.MeetingIFrameService) {
        app.interactor.Model2InjectorD.setSource(t, repositories.provideImageApi(doctorRepositoryImpl()))
    }
    private fun meetingIFrameService(): app.interactor.MeetingIFrameService = app.interactor.Model2FactoryD.create().get().also { injectMeetingIFrameService(it) }
    private val aspirationApi: api2.AspirationApi by lazy { apis.createAspirationApi(retrofit) }
    private fun injectOfficeUserRepositoryImpl(t: app.repository4.OfficeUserRepositoryImpl) {
        t.api = aspirationApi
    }
    private fun officeUserRepositoryImpl(): app.repository4.OfficeUserRepositoryImpl = app.repository4.OfficeUserRepositoryImpl().also { injectOfficeUserRepositoryImpl(it) }
    private fun injectMeetingProfileUseCase(t: app.chat.attachment.MeetingProfileUseCase) {
        t.repos = repositories.provideItemApi(officeUserRepositoryImpl())
    }
    private fun meetingProfileUseCase(): app.chat.attachment.MeetingProfileUseCase = app.chat.attachment.MeetingProfileUseCase().also { injectMeetingProfileUseCase(it) }
    private fun injectMeetingRequestPresenter2(t: app.meeting3.MeetingRequestPresenter2<*>) {
        t.getMeetingScheduleUseCase = drMrRequestUseCase()
        t.meetingFrameUserCase = meetingIFrameService()
        t.getDrProfile = meetingProfileUseCase()
        t.approveUseCase = chatRepository()
    }
    private fun postMeetingPresenter(): app.meeting3.PostMeetingPresenter = app.meeting3.PostMeetingPresenterFactory.newInstance().also { injectMeetingRequestPresenter2(it) }
    private val cmsTemplateApi: api3.CmsTemplateApi by lazy { apis.createCmsTemplateApi(retrofit) }
    private fun apiRepository(): app.repository2.ApiRepository = app.repository2.ApiRepositoryFactory.create(P { cmsTemplateApi }).get()
    private fun injectTemplateUseCase(t: jp.syvemex.app.domain.usecase.TemplateUseCase) {
        t.templateRepos = repositories.provideMapService(apiRepository())
    }
    private fun templateUseCase(): jp.syvemex.app.domain.usecase.TemplateUseCase = jp.syvemex.app.domain.usecase.TemplateUseCase().also { injectTemplateUseCase(it) }
    private fun injectTemplatePresenter(t: app.group.contents.TemplatePresenter) {
        app.group.contents.TemplatePresenterBinder.setTemplateUseCase(t, templateUseCase())
    }
    private fun templatePresenter(): app.group.contents.TemplatePresenter = app.group.contents.TemplatePresenterFactory.create().also { injectTemplatePresenter(it) }
    private fun injectAdjustRequestMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.AdjustRequestMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = postMeetingPresenter()
        t.templatePresenter = templatePresenter()
    }
    private fun offlineQueue(): app.group.OfflineQueue = app.group.ServiceFactory.create(P { repositories.provideGroupInfoApi(groupRepository2) }, P { repositories.provideAttachmentApi(firebaseAttachmentRepository) }).get()
    private fun injectAttachmentRepositoryImpl(t: app.repository4.AttachmentRepositoryImpl) {
        t.getAttachmentGroupUseCase = offlineQueue()
        t.attachmentDao = fileDao
    }
    private fun attachmentRepositoryImpl(): app.repository4.AttachmentRepositoryImpl = app.repository4.AttachmentRepositoryImpl().also { injectAttachmentRepositoryImpl(it) }
    private fun injectAttachmentInteractor(t: app.chat.attachment.AttachmentInteractor) {
        t.context = application
        t.repos = repositories.provideAttachmentService(attachmentRepositoryImpl())
        t.getAttachmentGroupUseCase = offlineQueue()
    }
    private fun attachmentInteractor(): app.chat.attachment.AttachmentInteractor = app.chat.attachment.AttachmentInteractor().also { injectAttachmentInteractor(it) }
    private fun injectAttachmentFetcher(t: app.chat.attachment.AttachmentFetcher) {
        t.messageRepos = repositories.provideChatSource(chatRepositoryImpl2())
        t.chatMessageUseCase = chatMessageRepository()
    }
    private fun attachmentFetcher(): app.chat.attachment.AttachmentFetcher = app.chat.attachment.AttachmentFetcher().also { injectAttachmentFetcher(it) }
    private fun injectGroupLookup(t: app.chat.attachment.GroupLookup) {
        t.repos = repositories.provideAttachmentService(attachmentRepositoryImpl())
    }
    private fun groupLookup(): app.chat.attachment.GroupLookup = app.chat.attachment.GroupLookup().also { injectGroupLookup(it) }
    private fun injectAttachmentPresenter(t: app.zalleno.AttachmentPresenter) {
        presenter.AttachmentPresenterWiring.injectAttachFilesUseCase(t, attachmentInteractor())
        presenter.AttachmentPresenterWiring.injectAttachmentRoomUseCase(t, attachmentFetcher())
        presenter.AttachmentPresenterWiring.injectContext(t, application)
        presenter.AttachmentPresenterWiring.injectCreateContentUseCase(t, contentsUseCase())
        presenter.AttachmentPresenterWiring.injectFileUploader(t, chatMessageRepository())
        presenter.AttachmentPresenterWiring.injectListenAttachmentUseCase(t, groupLookup())
    }
    private fun attachmentPresenter(): app.zalleno.AttachmentPresenter = presenter.AttachmentPresenterFactory.create().also { injectAttachmentPresenter(it) }
    private fun injectAttachedFilesFragment(t: jp.syvemex.app.presentation.fragment.common.AttachedFilesFragment) {
        injectBaseFragment(t)
        app.inject.fragments.AttachedFilesFragmentInjector.injectField(t, attachmentPresenter())
    }
    private fun messagePresenter(): reception.MessagePresenter = reception.MessagePresenter()
    private fun injectBLEUsageGuideFragment(t: jp.syvemex.app.presentation.fragment.reception.BLEUsageGuideFragment) {
        injectBaseFragment(t)
        t.presenter = messagePresenter()
    }
    private fun injectMessageBackupUseCase(t: app.chat.MessageBackupUseCase) {
        app.chat.MessageBackupUseCaseInjector.injectContext(t, application)
        app.chat.MessageBackupUseCaseInjector.injectMessageBackupRepos(t, repositories.provideChatMessageSource(chatRepositoryImpl))
    }
    private fun messageBackupUseCase(): app.chat.MessageBackupUseCase = app.chat.MessageBackupUseCase().also { injectMessageBackupUseCase(it) }
    private fun pageRepository(): app.chat.data.PageRepository = app.chat.data.PageRepositoryFactory.create(P { roomRepository }, P { chatApi }).get()
    private fun injectRoomInfoUseCase(t: app.chat.RoomInfoUseCase) {
        app.chat.RoomInfoUseCaseInjector.injectRepos(t, repositories.provideRoomSource(pageRepository()))
    }
    private fun roomInfoUseCase(): app.chat.RoomInfoUseCase = app.chat.RoomInfoUseCase().also { injectRoomInfoUseCase(it) }
    private fun recordDao(): app.repository.RecordDao = app.repository.RecordDao()
    private fun nGWordRepository(): app.repository2.NGWordRepository = app.repository2.NGWordRepositoryFactory.create(P { recordDao() }).get()
    private fun injectNgWordFetcher(t: app.usecase2.NgWordFetcher) {
        t.ngWordRepos = repositories.provideNameService(nGWordRepository())
    }
    private fun ngWordFetcher(): app.usecase2.NgWordFetcher = app.usecase2.NgWordFetcher().also { injectNgWordFetcher(it) }
    private fun preferenceStore(): store.PreferenceStore = store.PreferenceStore()
    private fun sessionStore(): store.SessionStore = store.SessionStore()
    private val restrictedUserApi: app.api.service.RestrictedUserApi by lazy { apis.createRestrictedUserApi(retrofit) }
    private fun fileUtils(): app.chat.data.FileUtils = app.chat.data.ScreenFactory.create(P { restrictedUserApi }, P { roomMemberRepository }).get()
    private fun injectAttemptMrUseCase(t: app.chat.AttemptMrUseCase) {
        app.chat.AttemptMrInjector.injectRepos(t, repositories.provideChatRoomSource(fileUtils()))
    }
    private fun attemptMrUseCase(): app.chat.AttemptMrUseCase = app.chat.AttemptMrUseCase().also { injectAttemptMrUseCase(it) }
    private fun injectChatRoomPresenter(t: app.chat2.ChatRoomPresenter) {
        t.chatMessageUseCase = chatMessageRepository()
        t.messageBackupUseCase = messageBackupUseCase()
        t.uploadFileUc = attachmentUploader()
        t.getRoomInfoUseCase = roomInfoUseCase()
        t.listNGWordUseCase = ngWordFetcher()
        t.preferenceStore = preferenceStore()
        t.context = application
        t.sessionStore = sessionStore()
        t.attemptMrUseCase = attemptMrUseCase()
        t.approveUseCase = chatRepository()
    }
    private fun chatRoomPresenter2(): app.chat2.ChatRoomPresenter2 = app.chat2.ChatRoomPresenter2().also { injectChatRoomPresenter(it) }
    private val itemRepository: app.repository.ItemRepository by lazy { core.provideItemRepository() }
    private fun stampRepository(): app.repository2.StampRepository = app.repository2.StampRepository()
    private fun injectStampCategoryUseCase(t: app.usecase2.StampCategoryUseCase) {
        t.stampDao = itemRepository
        t.repos = repositories.provideContactService(stampRepository())
    }
    private fun stampCategoryUseCase(): app.usecase2.StampCategoryUseCase = app.usecase2.StampCategoryUseCase().also { injectStampCategoryUseCase(it) }
    private fun injectStampPresenter(t: chat2.StampPresenter) {
        t.stampUseCase = stampCategoryUseCase()
    }
    private fun stampPresenter(): chat2.StampPresenter = chat2.StampPresenter().also { injectStampPresenter(it) }
    private fun injectBaseMessageFragment(t: jp.syvemex.app.presentation.fragment.chat.BaseMessageFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.chat.MessageFragmentSetters.injectPresenter(t, chatRoomPresenter2())
        jp.syvemex.app.presentation.fragment.chat.MessageFragmentSetters.injectStampPresenter(t, stampPresenter())
        jp.syvemex.app.presentation.fragment.chat.MessageFragmentSetters.injectTemplatePresenter(t, templatePresenter())
    }
    private val mrBlockApi: api.MrBlockApi by lazy { apis.createMrBlockApi(retrofit) }
    private fun meetingRepository(): app.meeting.repository2.MeetingRepository = app.meeting.repository2.RequestFactory.create(P { mrBlockApi }).get()
    private fun injectUserListLoader(t: app.interactor.UserListLoader) {
        app.interactor.Model2Injector.setTarget(t, repositories.provideMeetingCatalogApi(meetingRepository()))
    }
    private fun userListLoader(): app.interactor.UserListLoader = app.interactor.Model2Factory.create().get().also { injectUserListLoader(it) }
    private fun injectMeetingRecordService(t: app.interactor.MeetingRecordService) {
        app.interactor.Model6InjectorF.setSource(t, repositories.provideMeetingCatalogApi(meetingRepository()))
    }
    private fun meetingRecordService(): app.interactor.MeetingRecordService = app.interactor.Model6FactoryF.create().get().also { injectMeetingRecordService(it) }
    private fun injectMrBlockListPresenter(t: app.meeting3.MrBlockListPresenter) {
        app.meeting3.MrBlockListPresenterInjector.injectGetMrBlockListUseCase(t, userListLoader())
        app.meeting3.MrBlockListPresenterInjector.injectUnblockMrUseCase(t, meetingRecordService())
    }
    private fun mrBlockListPresenter(): app.meeting3.MrBlockListPresenter = app.meeting3.MrBlockListPresenterFactory.newInstance().also { injectMrBlockListPresenter(it) }
    private fun injectBlockedMrListFragment(t: jp.syvemex.app.presentation.fragment.mr.BlockedMrListFragment) {
        injectBaseFragment(t)
        t.presenter = mrBlockListPresenter()
    }
    private fun injectOfficeUserUseCase(t: app.usecase2.OfficeUserUseCase) {
        t.repos = repositories.provideUserDetailApi(userRepository())
    }
    private fun officeUserUseCase(): app.usecase2.OfficeUserUseCase = app.usecase2.OfficeUserUseCase().also { injectOfficeUserUseCase(it) }
    private val identifyStatusApi: api3.IdentifyStatusApi by lazy { apis.createIdentifyStatusApi(retrofit) }
    private fun responseRepositoryImpl(): app.repository2.ResponseRepositoryImpl = app.repository2.ResponseRepositoryImplFactory.create(P { identifyStatusApi }).get()
    private fun injectItemListUseCase(t: app.usecase2.ItemListUseCase) {
        t.repos = repositories.provideResponseService(responseRepositoryImpl())
    }
    private fun itemListUseCase(): app.usecase2.ItemListUseCase = app.usecase2.ItemListUseCase().also { injectItemListUseCase(it) }
    private fun injectOfficeUploadPresenter(t: app.zalleno.OfficeUploadPresenter) {
        presenter.OfficeUploadPresenterWiring.injectListenerUserInfoUC(t, officeUserUseCase())
        presenter.OfficeUploadPresenterWiring.injectUpdateIdentifyStatusUseCase(t, itemListUseCase())
        presenter.OfficeUploadPresenterWiring.injectUploadFileUC(t, attachmentUploader())
    }
    private fun officeUploadPresenter(): app.zalleno.OfficeUploadPresenter = presenter.OfficeUploadPresenterFactory.create().also { injectOfficeUploadPresenter(it) }
    private fun injectBusinessCardRejectedFragment(t: jp.syvemex.app.presentation.fragment.common.BusinessCardRejectedFragment) {
        injectBaseFragment(t)
        app.inject.fragments.BusinessCardRejectedFragmentInjector.injectField(t, officeUploadPresenter())
    }
    private fun injectPagingUseCase(t: app.usecase2.PagingUseCase) {
        t.repos = repositories.provideOpeningPageService(openingPageRepository2())
    }
    private fun pagingUseCase(): app.usecase2.PagingUseCase = app.usecase2.PagingUseCase().also { injectPagingUseCase(it) }
    private fun injectOpeningPagePresenter(t: app.group.contents.OpeningPagePresenter) {
        app.group.contents.OpeningPagePresenterBinder.setSaveOpeningPageUC(t, pagingUseCase())
    }
    private fun openingPagePresenter(): app.group.contents.OpeningPagePresenter = app.group.contents.OpeningPagePresenterFactory.create().also { injectOpeningPagePresenter(it) }
    private fun injectBaseOpeningPageFragment(t: jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.ContainerFieldInjector.injectDescriptor(t, openingPagePresenter())
    }
    private fun injectGroupUserUseCase(t: app.group.GroupUserUseCase) {
        app.group.ToolbarInjector.setToolbar(t, repositories.provideGroupUserApi(groupRepository3()))
    }
    private fun groupUserUseCase(): app.group.GroupUserUseCase = app.group.ToolbarFactory.create().also { injectGroupUserUseCase(it) }
    private fun injectGroupUserChangeUseCase(t: app.group.GroupUserChangeUseCase) {
        t.repos = repositories.provideGroupUserApi(groupRepository3())
    }
    private fun groupUserChangeUseCase(): app.group.GroupUserChangeUseCase = app.group.GroupUserChangeUseCase().also { injectGroupUserChangeUseCase(it) }
    private val articleSeenApi: api.group.ArticleSeenApi by lazy { apis.createArticleSeenApi(retrofit) }
    private fun injectGroupArticleRepository(t: app.group2.GroupArticleRepository) {
        t.groupArticleV2Api = articleSeenApi
    }
    private val groupArticleRepository: app.group2.GroupArticleRepository by lazy { app.group2.GroupArticleRepository().also { injectGroupArticleRepository(it) } }
    private val postDao: app.repository.PostDao by lazy { core.providePostDao() }
    private fun injectContentSendRepository(t: app.group2.ContentSendRepository) {
        t.failedContentDao = postDao
    }
    private fun contentSendRepository(): app.group2.ContentSendRepository = app.group2.ContentSendRepository().also { injectContentSendRepository(it) }
    private val articleDao: app.repository.ArticleDao by lazy { core.provideArticleDao() }
    private fun injectGroupArticleRepository2(t: app.group2.GroupArticleRepository2) {
        t.articleDao = articleDao
    }
    private fun groupArticleRepository2(): app.group2.GroupArticleRepository2 = app.group2.GroupArticleRepository2().also { injectGroupArticleRepository2(it) }
    private fun injectGroupArticleLoader2(t: app.group.GroupArticleLoader2) {
        t.createContentUseCase = contentsUseCase()
        t.context = application
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
        t.failedPostGroupRepos = repositories.provideScheduleApi(contentSendRepository())
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
    }
    private fun groupArticleLoader2(): app.group.GroupArticleLoader2 = app.group.GroupArticleLoader2().also { injectGroupArticleLoader2(it) }
    private fun injectGroupListPresenter(t: chat2.GroupListPresenter) {
        t.groupUserUseCase = groupUserUseCase()
        t.groupUserChangeUseCase = groupUserChangeUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.roomInfoUseCase = roomInfoUseCase()
        t.chatRepository = chatRepository()
        t.groupArticleLoader = groupArticleLoader2()
    }
    private fun groupListPresenter(): chat2.GroupListPresenter = chat2.GroupListPresenter().also { injectGroupListPresenter(it) }
    private fun injectCMContainerFragment(t: jp.syvemex.app.presentation.fragment.CMContainerFragment) {
        injectBaseOpeningPageFragment(t)
        jp.syvemex.app.presentation.fragment.CMContainerFragmentInjector.injectGateway(t, groupListPresenter())
    }
    private val drugApi: api.DrugApi by lazy { apis.createDrugApi(retrofit) }
    private fun productRepository(): app.meeting.repository2.ProductRepository = app.meeting.repository2.ReaderFactory.create(P { drugApi }).get()
    private fun injectDrugLoader(t: app.interactor.DrugLoader) {
        app.interactor.Model0Injector.setSource(t, repositories.providePairApi(productRepository()))
    }
    private fun drugLoader(): app.interactor.DrugLoader = app.interactor.Model0Factory.create().get().also { injectDrugLoader(it) }
    private fun injectDrugSelectionPresenter(t: app.meeting3.DrugSelectionPresenter) {
        app.meeting3.DrugSelectionPresenterInjector.injectDrugInChargeUseCase(t, mrOfficeInteractor())
        app.meeting3.DrugSelectionPresenterInjector.injectListDrugUseCase(t, drugLoader())
    }
    private fun drugSelectionPresenter(): app.meeting3.DrugSelectionPresenter = app.meeting3.DrugSelectionPresenterFactory.newInstance().also { injectDrugSelectionPresenter(it) }
    private fun injectCMSelectDrugFragment(t: jp.syvemex.app.presentation.fragment.mr.CMSelectDrugFragment) {
        injectBaseFragment(t)
        t.presenter = drugSelectionPresenter()
    }
    private val settingsStore: app.repository.SettingsStore by lazy { core.provideSettingsStore() }
    private fun injectEntityDaoRepository(t: app.data.repository.EntityDaoRepository) {
        t.dao = settingsStore
    }
    private fun entityDaoRepository(): app.data.repository.EntityDaoRepository = app.data.repository.EntityDaoRepository().also { injectEntityDaoRepository(it) }
    private fun injectSettingCalendarLoader(t: app.calendar3.SettingCalendarLoader) {
        t.repos = repositories.provideCartService(entityDaoRepository())
    }
    private fun settingCalendarLoader(): app.calendar3.SettingCalendarLoader = app.calendar3.SettingCalendarLoader().also { injectSettingCalendarLoader(it) }
    private val calendarEventListApi: app.calendar.api.CalendarEventListApi by lazy { apis.createCalendarEventListApi(retrofit) }
    private fun injectScheduleRepository(t: app.data.repository.ScheduleRepository) {
        t.api = calendarEventListApi
        t.dao = eventCache
    }
    private fun scheduleRepository2(): app.data.repository.ScheduleRepository = app.data.repository.ScheduleRepository().also { injectScheduleRepository(it) }
    private fun injectEventRepository(t: app.data.repository.EventRepository) {
        t.dao = eventCache
    }
    private fun eventRepository(): app.data.repository.EventRepository = app.data.repository.EventRepository().also { injectEventRepository(it) }
    private fun injectMonthEventsLoader(t: app.calendar3.MonthEventsLoader) {
        t.apiRepos = repositories.provideEventService(scheduleRepository2())
        t.daoRepos = repositories.provideCalendarEventSource(eventRepository())
    }
    private fun monthEventsLoader(): app.calendar3.MonthEventsLoader = app.calendar3.MonthEventsLoader().also { injectMonthEventsLoader(it) }
    private val tempOfficeMemberApi: app.api.reception.TempOfficeMemberApi by lazy { app.di.factory2.ProvidesTempOfficeMemberApiFactory.provideChecked(apis, retrofit) }
    private val officeDao: app.repository.OfficeDao by lazy { core.provideOfficeDao() }
    private fun officeMemberRepositoryImpl(): app.inject.factories.OfficeMemberRepositoryImpl = repository.OfficeMemberRepositoryImplFactory.create(P { tempOfficeMemberApi }, P { officeDao }).get()
    private val departmentApi: api2.DepartmentApi by lazy { apis.createDepartmentSettingsApi(retrofit) }
    private val referenceRepository: app.repository.ReferenceRepository by lazy { app.di.factory2.ProvidesReferenceRepositoryFactory.provideChecked(core) }
    private val recordRepository: app.repository.RecordRepository by lazy { core.provideRecordRepository() }
    private fun departmentRepository(): app.inject.binding.DepartmentRepository = app.inject.binding.ComponentFactory.create(P { repositories.provideMemberApi(officeMemberRepositoryImpl()) }, P { departmentApi }, P { referenceRepository }, P { recordRepository }).get()
    private fun injectShiftDraftHolder(t: app.domain.usecase.ShiftDraftHolder) {
        t.draftRepos = repositories.provideMemberListSource(departmentRepository())
    }
    private fun shiftDraftHolder(): app.domain.usecase.ShiftDraftHolder = app.domain.usecase.ShiftDraftHolder().also { injectShiftDraftHolder(it) }
    private fun shiftFirebaseSource(): app.inject.binding.ShiftFirebaseSource = app.inject.binding.ShiftFirebaseSource()
    private fun injectShiftCommentHolder(t: app.domain.usecase.ShiftCommentHolder) {
        t.commentRepos = repositories.provideShiftListSource(shiftFirebaseSource())
    }
    private fun shiftCommentHolder(): app.domain.usecase.ShiftCommentHolder = app.domain.usecase.ShiftCommentHolder().also { injectShiftCommentHolder(it) }
    private fun injectCalendarPresenter(t: app.calendar.presenter.CalendarPresenter) {
        t.getSettingUseCase = settingCalendarLoader()
        t.getEventsUseCase = monthEventsLoader()
        t.sessionUseCase = shiftDraftHolder()
        t.analyticsUseCase = shiftCommentHolder()
    }
    private fun calendarPresenter(): app.calendar.presenter.CalendarPresenter = app.calendar.presenter.CalendarPresenter().also { injectCalendarPresenter(it) }
    private fun injectCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.CalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarFragmentInjector.injectField(t, calendarPresenter())
    }
    private fun injectEventSummaryLoader(t: app.calendar3.EventSummaryLoader) {
        t.calendarEventRepos = repositories.provideCalendarEventSource(eventRepository())
    }
    private fun eventSummaryLoader(): app.calendar3.EventSummaryLoader = app.calendar3.EventSummaryLoader().also { injectEventSummaryLoader(it) }
    private fun injectCalendarPresenter2(t: app.calendar.presenter.CalendarPresenter2) {
        t.getCacheEventUC = eventSummaryLoader()
    }
    private fun calendarPresenter2(): app.calendar.presenter.CalendarPresenter2 = app.calendar.presenter.CalendarPresenter2().also { injectCalendarPresenter2(it) }
    private fun injectCalendarMonthFragment(t: jp.syvemex.app.presentation.fragment.calendar.CalendarMonthFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarMonthFragmentInjector.injectField(t, calendarPresenter2())
    }
    private fun injectSettingCalendarSaver(t: app.calendar3.SettingCalendarSaver) {
        t.repos = repositories.provideCartService(entityDaoRepository())
    }
    private fun settingCalendarSaver(): app.calendar3.SettingCalendarSaver = app.calendar3.SettingCalendarSaver().also { injectSettingCalendarSaver(it) }
    private fun injectCalendarSettingPresenter(t: app.calendar.presenter.CalendarSettingPresenter) {
        t.getSettingUseCase = settingCalendarLoader()
        t.updateSettingUseCase = settingCalendarSaver()
    }
    private fun calendarSettingPresenter(): app.calendar.presenter.CalendarSettingPresenter = app.calendar.presenter.CalendarSettingPresenter().also { injectCalendarSettingPresenter(it) }
    private fun injectCalendarSettingFragment(t: jp.syvemex.app.presentation.fragment.calendar.CalendarSettingFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarSettingFragmentInjector.injectField(t, calendarSettingPresenter())
    }
    private fun calendarPresenter3(): app.calendar.presenter.CalendarPresenter3 = app.calendar.presenter.CalendarPresenter3()
    private fun injectCalendarWeekFragment(t: jp.syvemex.app.presentation.fragment.calendar.CalendarWeekFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarWeekFragmentInjector.injectField(t, calendarPresenter3())
    }
    private fun galleryPickerPresenter(): app.zalleno.GalleryPickerPresenter = app.zalleno.GalleryPickerPresenter()
    private fun injectCameraRollFragment(t: jp.syvemex.app.presentation.fragment.common.CameraRollFragment) {
        injectBaseFragment(t)
        app.inject.fragments.CameraRollFragmentInjector.injectField(t, galleryPickerPresenter())
    }
    private fun imagePickerPresenter(): app.zalleno.ImagePickerPresenter = app.zalleno.ImagePickerPresenter()
    private fun injectCameraRollPreviewFragment(t: jp.syvemex.app.presentation.fragment.common.CameraRollPreviewFragment) {
        injectBaseFragment(t)
        app.inject.fragments.CameraRollPreviewFragmentInjector.injectField(t, imagePickerPresenter())
    }
    private val passwordApi: api3.PasswordApi by lazy { apis.createPasswordApi(retrofit) }
    private fun mailRepository(): app.repository2.MailRepository = app.repository2.MailRepositoryFactory.create(P { passwordApi }).get()
    private fun injectAccountUseCase(t: app.usecase2.AccountUseCase) {
        t.repos = repositories.provideRegistrationService(mailRepository())
    }
    private fun accountUseCase(): app.usecase2.AccountUseCase = app.usecase2.AccountUseCase().also { injectAccountUseCase(it) }
    private fun injectChangePasswordPresenter(t: app.group.contents.ChangePasswordPresenter) {
        app.group.contents.ChangePasswordPresenterBinder.setChangePasswordUseCase(t, accountUseCase())
    }
    private fun changePasswordPresenter(): app.group.contents.ChangePasswordPresenter = app.group.contents.ChangePasswordPresenterFactory.create().also { injectChangePasswordPresenter(it) }
    private fun injectChangePasswordFragment(t: jp.syvemex.app.presentation.fragment.ChangePasswordFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.ChangePasswordFragmentInjector.injectPresenter(t, changePasswordPresenter())
    }
    private fun injectMeetingsCheckInPresenter(t: reception.MeetingsCheckInPresenter) {
        reception.MeetingsCheckInPresenterInjector.injectMeetingsCheckInUseCase(t, receptionCheckInUseCase())
    }
    private fun meetingsCheckInPresenter(): reception.MeetingsCheckInPresenter = reception.MeetingsCheckInPresenterFactory.create().also { injectMeetingsCheckInPresenter(it) }
    private fun injectCheckInQrCodeFragment(t: jp.syvemex.app.presentation.fragment.reception.CheckInQrCodeFragment) {
        injectBaseFragment(t)
        t.presenter = meetingsCheckInPresenter()
    }
    private fun receptionPresenter(): reception.ReceptionPresenter = reception.ReceptionPresenter()
    private fun injectCheckOutQrCodeFragment(t: jp.syvemex.app.presentation.fragment.reception.CheckOutQrCodeFragment) {
        injectBaseFragment(t)
        t.presenter = receptionPresenter()
    }
    private fun commonSelectionPresenter(): app.calendar.presenter.CommonSelectionPresenter = app.calendar.presenter.CommonSelectionPresenter()
    private fun injectCommonSelectionFragment(t: jp.syvemex.app.presentation.fragment.CommonSelectionFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.CommonSelectionFragmentInjector.injectPresenter(t, commonSelectionPresenter())
    }
    private fun meetingRemoteRepository(): app.meeting.repository.MeetingRemoteRepository = app.meeting.repository.InstanceProvider.create(P { meetingRequestApi }).get()
    private fun injectPostMeetingUseCase(t: app.meeting.PostMeetingUseCase) {
        app.meeting.ConsumerBinder.setMeetingRepository(t, repositories.provideMeetingRepository(meetingRemoteRepository()))
    }
    private fun postMeetingUseCase(): app.meeting.PostMeetingUseCase = app.meeting.ConsumerFactory.newInstance().also { injectPostMeetingUseCase(it) }
    private fun injectPostMeetingFrameUseCase(t: app.meeting.PostMeetingFrameUseCase) {
        app.meeting.ChannelBinder.setMeetingRepository(t, repositories.provideMeetingRepository(meetingRemoteRepository()))
    }
    private fun postMeetingFrameUseCase(): app.meeting.PostMeetingFrameUseCase = app.meeting.ChannelFactory.newInstance().also { injectPostMeetingFrameUseCase(it) }
    private fun injectPostMeetingSaveUseCase(t: app.meeting.PostMeetingSaveUseCase) {
        app.meeting.HandlerBinder.setMeetingRepository(t, repositories.provideMeetingRepository(meetingRemoteRepository()))
    }
    private fun postMeetingSaveUseCase(): app.meeting.PostMeetingSaveUseCase = app.meeting.HandlerFactory.newInstance().also { injectPostMeetingSaveUseCase(it) }
    private val meetingStopApi: api.MeetingStopApi by lazy { apis.createMeetingStopApi(retrofit) }
    private fun meetingRequestRepository(): app.meeting.repository2.MeetingRequestRepository = app.meeting.repository2.TimerFactory.create(P { meetingStopApi }).get()
    private fun injectReportSearchService(t: app.interactor.ReportSearchService) {
        app.interactor.Model6InjectorE.setSource(t, repositories.provideEntryApi(meetingRequestRepository()))
    }
    private fun reportSearchService(): app.interactor.ReportSearchService = app.interactor.Model6FactoryE.create().get().also { injectReportSearchService(it) }
    private fun injectMeetingRequestPresenter(t: app.meeting3.MeetingRequestPresenter) {
        app.meeting3.MeetingRequestPresenterInjector.injectAdjustRequestUC(t, postMeetingUseCase())
        app.meeting3.MeetingRequestPresenterInjector.injectApproveUseCase(t, chatRepository())
        app.meeting3.MeetingRequestPresenterInjector.injectFirebaseAnalytics(t, analytics)
        app.meeting3.MeetingRequestPresenterInjector.injectNewRequestUC(t, postMeetingFrameUseCase())
        app.meeting3.MeetingRequestPresenterInjector.injectPastRequestUC(t, postMeetingSaveUseCase())
        app.meeting3.MeetingRequestPresenterInjector.injectStopRequestUC(t, reportSearchService())
    }
    private fun meetingRequestPresenter(): app.meeting3.MeetingRequestPresenter = app.meeting3.MeetingRequestPresenterFactory.newInstance(application).also { injectMeetingRequestPresenter(it) }
    private fun injectConfirmRequestMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.ConfirmRequestMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingRequestPresenter()
    }
    private val confirmedMeetingApi: api.ConfirmedMeetingApi by lazy { apis.createConfirmedMeetingApi(retrofit) }
    private val drSearchApi: api.DrSearchApi by lazy { apis.createDrSearchApi(retrofit) }
    private fun injectProfileRepository(t: app.meeting.repository2.ProfileRepository) {
        app.meeting.repository2.ConnectionInjector.injectField(t, confirmedMeetingApi)
        t.searchApi = drSearchApi
    }
    private fun profileRepository(): app.meeting.repository2.ProfileRepository = app.meeting.repository2.ConnectionFactory.create(P { confirmedMeetingApi }).get().also { injectProfileRepository(it) }
    private fun injectMeetingRepositoryHolder(t: app.interactor.MeetingRepositoryHolder) {
        app.interactor.Model4InjectorB.setSource(t, repositories.provideOfficeApi(profileRepository()))
    }
    private fun meetingRepositoryHolder(): app.interactor.MeetingRepositoryHolder = app.interactor.Model4FactoryB.create().get().also { injectMeetingRepositoryHolder(it) }
    private fun injectUserInfoUseCase(t: app.usecase2.UserInfoUseCase) {
        t.repos = repositories.provideLocationService(accountRepository())
        t.templateRepos = repositories.provideMapService(apiRepository())
    }
    private fun userInfoUseCase(): app.usecase2.UserInfoUseCase = app.usecase2.UserInfoUseCase().also { injectUserInfoUseCase(it) }
    private val finishedMeetingApi: api.FinishedMeetingApi by lazy { apis.createFinishedMeetingApi(retrofit) }
    private fun contentRepository(): app.meeting.repository2.ContentRepository = app.meeting.repository2.WriterFactory.create(P { finishedMeetingApi }).get()
    private fun injectMeetingLoader(t: app.interactor.MeetingLoader) {
        app.interactor.ModelInjector3.setFirst(t, repositories.provideOfficeApi(profileRepository()))
        app.interactor.ModelInjector3.setSecond(t, repositories.provideMeetingUserApi(contentRepository()))
    }
    private fun meetingLoader(): app.interactor.MeetingLoader = app.interactor.ModelFactoryB.create().get().also { injectMeetingLoader(it) }
    private val eventApi: app.calendar.api.EventApi by lazy { apis.createEventApi(retrofit) }
    private fun injectCalendarRepository(t: app.data.repository.CalendarRepository) {
        t.api = eventApi
    }
    private fun calendarRepository(): app.data.repository.CalendarRepository = app.data.repository.CalendarRepository().also { injectCalendarRepository(it) }
    private fun injectCalendarEventLoader(t: app.calendar3.CalendarEventLoader) {
        t.eventRepos = repositories.provideOfficeDataSource(calendarRepository())
    }
    private fun calendarEventLoader(): app.calendar3.CalendarEventLoader = app.calendar3.CalendarEventLoader().also { injectCalendarEventLoader(it) }
    private fun injectMeetingDetailPresenter2(t: zalvevel.MeetingDetailPresenter2) {
        t.meetingUseCase = meetingRepositoryHolder()
        t.getSessionUC = userInfoUseCase()
        t.getConfirmedMeetingUseCase = meetingLoader()
        t.eventDetailUC = calendarEventLoader()
        t.getFirUserInfoUC = groupUserRepository()
        t.chatMessageUseCase = chatMessageRepository()
    }
    private fun meetingDetailPresenter2(): zalvevel.MeetingDetailPresenter2 = zalvevel.MeetingDetailPresenter2().also { injectMeetingDetailPresenter2(it) }
    private fun injectConfirmedMeetingFragment(t: jp.syvemex.app.presentation.fragment.meeting.ConfirmedMeetingFragment) {
        injectBaseFragment(t)
        app.fragment.injection.ConfirmedMeetingInjector.setPresenter(t, meetingDetailPresenter2())
    }
    private fun injectConfirmedPresentationFragment(t: jp.syvemex.app.presentation.fragment.meeting.ConfirmedPresentationFragment) {
        injectBaseFragment(t)
        app.fragment.injection.ConfirmedPresentationInjector.setPresenter(t, meetingDetailPresenter2())
    }
    private fun meetingPresenter(): reception.MeetingPresenter = reception.MeetingPresenter()
    private fun injectCreateMeetingFragment(t: jp.syvemex.app.presentation.fragment.reception.CreateMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingPresenter()
    }
    private fun calendarPresenter4(): app.meeting3.CalendarPresenter = app.meeting3.CalendarPresenter()
    private fun injectCriteriaEvaluationFragment(t: jp.syvemex.app.presentation.fragment.mr.CriteriaEvaluationFragment) {
        injectBaseFragment(t)
        t.presenter = calendarPresenter4()
    }
    private fun meetingFramePresenter(): app.zalleno.MeetingFramePresenter = app.zalleno.MeetingFramePresenter()
    private fun injectDrConfirmMeetingFragment(t: jp.syvemex.app.presentation.fragment.common.DrConfirmMeetingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.DrConfirmMeetingFragmentInjector.injectField(t, meetingFramePresenter())
    }
    private val webMeetingApi: api3.WebMeetingApi by lazy { apis.createWebMeetingApi(retrofit) }
    private fun firebaseMeetingRepository(): app.data.firebase.FirebaseMeetingRepository = app.data.firebase.HolderFactory.create(P { webMeetingApi }).get()
    private fun injectOfficeUserChecker(t: app.office.repo.OfficeUserChecker) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun officeUserChecker(): app.office.repo.OfficeUserChecker = app.office.repo.OfficeUserChecker().also { injectOfficeUserChecker(it) }
    private val profileImageApi: api2.ProfileImageApi by lazy { apis.createProfileImageApi(retrofit) }
    private fun injectUserRepositoryImpl(t: app.repository4.UserRepositoryImpl) {
        t.api = profileImageApi
    }
    private fun userRepositoryImpl(): app.repository4.UserRepositoryImpl = app.repository4.UserRepositoryImpl().also { injectUserRepositoryImpl(it) }
    private fun injectStaffUseCase(t: app.chat.attachment.StaffUseCase) {
        t.repos = repositories.provideOrderApi(userRepositoryImpl())
    }
    private fun staffUseCase(): app.chat.attachment.StaffUseCase = app.chat.attachment.StaffUseCase().also { injectStaffUseCase(it) }
    private fun injectDrProfilePresenter(t: app.zalleno.DrProfilePresenter) {
        presenter.DrProfilePresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        presenter.DrProfilePresenterWiring.injectDataHelper(t, officeUserChecker())
        presenter.DrProfilePresenterWiring.injectDrProfileUseCase(t, meetingProfileUseCase())
        presenter.DrProfilePresenterWiring.injectListenerUserInfoUseCase(t, officeUserUseCase())
        presenter.DrProfilePresenterWiring.injectSessionUseCase(t, userInfoUseCase())
        presenter.DrProfilePresenterWiring.injectStaffUseCase(t, staffUseCase())
        presenter.DrProfilePresenterWiring.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun drProfilePresenter(): app.zalleno.DrProfilePresenter = presenter.DrProfilePresenterFactory.create().also { injectDrProfilePresenter(it) }
    private fun injectDrProfileContainerFragment(t: jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment) {
        injectBaseFragment(t)
        app.inject.fragments.DrProfileContainerFragmentInjector.injectField(t, drProfilePresenter())
    }
    private fun fileStorageRepository(): app.meeting.repository2.FileStorageRepository = app.meeting.repository2.ContextFactory.create().get()
    private fun injectPrefecture(t: app.interactor.Prefecture) {
        app.interactor.Model1Injector.setSource(t, repositories.provideStorageApi(fileStorageRepository()))
    }
    private fun prefecture(): app.interactor.Prefecture = app.interactor.Model1Factory.create().get().also { injectPrefecture(it) }
    private fun injectAspirationAttachmentPresenter(t: app.zalleno.AspirationAttachmentPresenter) {
        presenter.AspirationAttachmentPresenterWiring.injectMeetingAttachmentInfoUseCase(t, prefecture())
    }
    private fun aspirationAttachmentPresenter(): app.zalleno.AspirationAttachmentPresenter = presenter.AspirationAttachmentPresenterFactory.create().also { injectAspirationAttachmentPresenter(it) }
    private fun injectDrRequestVisitFragment(t: jp.syvemex.app.presentation.fragment.common.DrRequestVisitFragment) {
        injectBaseFragment(t)
        app.inject.fragments.DrRequestVisitFragmentInjector.injectField(t, aspirationAttachmentPresenter())
    }
    private val drugSearchApi: app.drugsearch.api.DrugSearchApi by lazy { apis.createDrugSearchApi(retrofit) }
    private fun injectMaintenanceRepository(t: app.repository5.MaintenanceRepository) {
        t.api = drugSearchApi
    }
    private fun maintenanceRepository(): app.repository5.MaintenanceRepository = app.repository5.MaintenanceRepository().also { injectMaintenanceRepository(it) }
    private fun injectSearchFacade(t: app.search.facade.SearchFacade) {
        t.repos = repositories.provideShiftRemoteApi(maintenanceRepository())
    }
    private fun searchFacade(): app.search.facade.SearchFacade = app.search.facade.SearchFacade().also { injectSearchFacade(it) }
    private fun maintenanceFirebaseSource(): app.repository5.MaintenanceFirebaseSource = app.repository5.MaintenanceFirebaseSource()
    private fun injectDelayedFetchFacade(t: app.search.facade.DelayedFetchFacade) {
        t.repos = repositories.provideShiftHomeApi(maintenanceFirebaseSource())
    }
    private fun delayedFetchFacade(): app.search.facade.DelayedFetchFacade = app.search.facade.DelayedFetchFacade().also { injectDelayedFetchFacade(it) }
    private fun injectNewDrugPresenter2(t: app.drug.search.NewDrugPresenter) {
        t.getNewDrugDataUseCase = drugSearchFacade()
        t.getDrugSearchUseCase = searchFacade()
        t.getDrugSearchMaintenanceUseCase = delayedFetchFacade()
    }
    private fun newDrugPresenter2(): app.drug.search.NewDrugPresenter = app.drug.search.NewDrugPresenter().also { injectNewDrugPresenter2(it) }
    private fun drugImagePresenter(): app.drug.search.DrugImagePresenter = app.drug.search.DrugImagePresenter()
    private fun injectDrugImagesFragment(t: jp.syvemex.app.presentation.fragment.drugsearch.DrugImagesFragment) {
        injectBaseFragment(t)
        app.drug.inject.DrugImagesFragmentInjector.setDrugSearchPresenter(t, newDrugPresenter2())
        app.drug.inject.DrugImagesFragmentInjector.setPresenter(t, drugImagePresenter())
    }
    private val companyNamesApi: app.drugsearch.api.CompanyNamesApi by lazy { apis.createCompanyNamesApi(retrofit) }
    private fun injectGroupSearchRepository(t: app.repository5.GroupSearchRepository) {
        t.api = companyNamesApi
    }
    private fun groupSearchRepository(): app.repository5.GroupSearchRepository = app.repository5.GroupSearchRepository().also { injectGroupSearchRepository(it) }
    private fun injectGroupSearchFacade(t: app.search.facade.GroupSearchFacade) {
        t.repos = repositories.provideOffWorkListApi(groupSearchRepository())
    }
    private fun groupSearchFacade(): app.search.facade.GroupSearchFacade = app.search.facade.GroupSearchFacade().also { injectGroupSearchFacade(it) }
    private fun injectDrugRefinePresenter(t: app.drug.search.DrugRefinePresenter) {
        t.getDrugRefineDataUseCase = groupSearchFacade()
    }
    private fun drugRefinePresenter(): app.drug.search.DrugRefinePresenter = app.drug.search.DrugRefinePresenter().also { injectDrugRefinePresenter(it) }
    private fun injectDrugRefineDataFragment(t: jp.syvemex.app.presentation.fragment.drugsearch.DrugRefineDataFragment) {
        injectBaseFragment(t)
        app.drug.inject.DrugRefineDataFragmentInjector.setPresenter(t, drugRefinePresenter())
    }
    private fun groupDetailRepository(): app.repository5.GroupDetailRepository = app.repository5.GroupDetailRepository()
    private fun injectUserSearchFacade(t: app.search.facade.UserSearchFacade) {
        t.repos = repositories.provideShiftDetailApi(groupDetailRepository())
    }
    private fun userSearchFacade(): app.search.facade.UserSearchFacade = app.search.facade.UserSearchFacade().also { injectUserSearchFacade(it) }
    private fun injectDrugSearchPresenter(t: app.drug.search.DrugSearchPresenter) {
        t.getDrugSearchCodeUseCase = userSearchFacade()
        t.getDrugSearchUseCase = searchFacade()
    }
    private fun drugSearchPresenter(): app.drug.search.DrugSearchPresenter = app.drug.search.DrugSearchPresenter().also { injectDrugSearchPresenter(it) }
    private fun injectDrugResultFragment(t: jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment) {
        injectBaseFragment(t)
        app.drug.inject.DrugResultFragmentInjector.setDrugSearchPresenter(t, newDrugPresenter2())
        app.drug.inject.DrugResultFragmentInjector.setPresenter(t, drugSearchPresenter())
    }
    private fun injectDrugSearchCodePresenter(t: app.drug.search.DrugSearchCodePresenter) {
        t.getDrugSearchCodeUseCase = userSearchFacade()
        t.drugSearchUseCase = delayedFetchFacade()
    }
    private fun drugSearchCodePresenter(): app.drug.search.DrugSearchCodePresenter = app.drug.search.DrugSearchCodePresenter().also { injectDrugSearchCodePresenter(it) }
    private fun injectDrugSearchFragment(t: jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment) {
        injectBaseFragment(t)
        app.drug.inject.DrugSearchFragmentInjector.setOpeningPageUseCase(t, openingPageUseCase())
        app.drug.inject.DrugSearchFragmentInjector.setPresenter(t, newDrugPresenter2())
        app.drug.inject.DrugSearchFragmentInjector.setPresenterCode(t, drugSearchCodePresenter())
    }
    private fun networkStatePresenter(): app.drug.search.NetworkStatePresenter = app.drug.search.NetworkStatePresenter()
    private fun injectDrugSearchContainerFragment(t: jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment) {
        injectBaseOpeningPageFragment(t)
        app.drug.inject.DrugSearchContainerFragmentInjector.setInjector(t, openingPageUseCase())
        app.drug.inject.DrugSearchContainerFragmentInjector.setPresenter(t, networkStatePresenter())
    }
    private val editEventApi: app.calendar.api.EditEventApi by lazy { app.di.factory2.CheckedProvidesFactory.provideChecked(apis, retrofit) }
    private fun calendarApiRepository(): app.data.repository.CalendarApiRepository = app.data.repository.CalendarApiRepository(editEventApi)
    private fun eventEditLoader(): app.calendar3.EventEditLoader = app.calendar3.EventEditLoader(repositories.provideCalendarService(calendarApiRepository()))
    private fun injectEventEditPresenter(t: app.calendar.presenter.EventEditPresenter) {
        t.loader = eventEditLoader()
        t.calendarService = repositories.provideCalendarService(calendarApiRepository())
        t.uploader = attachmentUploader()
    }
    private fun eventEditPresenter(): app.calendar.presenter.EventEditPresenter = app.calendar.presenter.EventEditPresenter().also { injectEventEditPresenter(it) }
    private fun injectEditEventFragment(t: jp.syvemex.app.presentation.fragment.calendar.EditEventFragment) {
        injectBaseFragment(t)
        app.calendar.injector.EditEventFragmentInjector.injectField(t, eventEditPresenter())
    }
    private val groupHandlingApi: api.group.GroupHandlingApi by lazy { apis.createGroupHandlingApi(retrofit) }
    private fun injectHandlingRepositoryImpl(t: app.group2.HandlingRepositoryImpl) {
        t.api = groupHandlingApi
    }
    private fun handlingRepositoryImpl(): app.group2.HandlingRepositoryImpl = app.group2.HandlingRepositoryImpl().also { injectHandlingRepositoryImpl(it) }
    private fun injectHandlingMapper(t: group.handling.HandlingMapper) {
        t.repos = repositories.provideHandlingRepository(handlingRepositoryImpl())
    }
    private fun handlingMapper(): group.handling.HandlingMapper = group.handling.HandlingMapper().also { injectHandlingMapper(it) }
    private val pushSilentNotifyApi: api2.PushSilentNotifyApi by lazy { app.di.factory2.ProvidesPushSilentNotifyApiFactory.provideChecked(apis, retrofit) }
    private fun injectOfficeUserInfoRepositoryImpl(t: app.repository4.OfficeUserInfoRepositoryImpl) {
        t.api = pushSilentNotifyApi
    }
    private fun officeUserInfoRepositoryImpl(): app.repository4.OfficeUserInfoRepositoryImpl = app.repository4.OfficeUserInfoRepositoryImpl().also { injectOfficeUserInfoRepositoryImpl(it) }
    private fun injectSilentNotificationUseCase(t: app.inject.modules.SilentNotificationUseCase) {
        notification.SilentNotificationUseCaseInjector.setValue(t, repositories.provideDetailApi(officeUserInfoRepositoryImpl()))
    }
    private fun silentNotificationUseCase(): app.inject.modules.SilentNotificationUseCase = notification.SilentNotificationUseCaseFactory.newProduct().also { injectSilentNotificationUseCase(it) }
    private fun injectHandlingMrPresenter(t: app.approve.HandlingMrPresenter) {
        app.approve.HandlingMrPresenterBinder.setAttachmentUploader(t, attachmentUploader())
        app.approve.HandlingMrPresenterBinder.setHandlingMapper(t, handlingMapper())
        app.approve.HandlingMrPresenterBinder.setSilentNotificationUseCase(t, silentNotificationUseCase())
    }
    private fun handlingMrPresenter(): app.approve.HandlingMrPresenter = app.approve.HandlingMrPresenterFactory.newInstance().also { injectHandlingMrPresenter(it) }
    private fun injectEditHandlingGroupFragment(t: jp.syvemex.app.presentation.fragment.group.EditHandlingGroupFragment) {
        injectBaseFragment(t)
        t.presenter = handlingMrPresenter()
    }
    private val groupInsideApi: api.group.GroupInsideApi by lazy { app.di.factory2.ProvidesGroupInsideApiFactory.provideChecked(apis, retrofit) }
    private fun injectContentRepository(t: app.group2.ContentRepository) {
        t.api = groupInsideApi
    }
    private fun contentRepository2(): app.group2.ContentRepository = app.group2.ContentRepository().also { injectContentRepository(it) }
    private fun injectGroupEditUseCase(t: app.group.GroupEditUseCase) {
        app.group.ModelInjector.setModel(t, repositories.provideProfileApi(contentRepository2()))
    }
    private fun groupEditUseCase(): app.group.GroupEditUseCase = app.group.ModelFactory.create().also { injectGroupEditUseCase(it) }
    private fun injectGroupEntityFetcher(t: app.group.GroupEntityFetcher) {
        t.repos = repositories.provideProfileApi(contentRepository2())
    }
    private fun groupEntityFetcher(): app.group.GroupEntityFetcher = app.group.GroupEntityFetcher().also { injectGroupEntityFetcher(it) }
    private fun injectGroupInfoProvider(t: app.group.GroupInfoProvider) {
        t.repos = repositories.provideProfileApi(contentRepository2())
    }
    private fun groupInfoProvider(): app.group.GroupInfoProvider = app.group.GroupInfoProvider().also { injectGroupInfoProvider(it) }
    private fun injectMemberListLoader(t: app.group.MemberListLoader) {
        app.group.ImageInjector.setImage(t, repositories.provideProfileApi(contentRepository2()))
    }
    private fun memberListLoader(): app.group.MemberListLoader = app.group.ImageFactory.create().also { injectMemberListLoader(it) }
    private fun injectGroupCreateUseCase(t: app.group.GroupCreateUseCase) {
        app.group.ReaderInjector.setSource(t, repositories.provideProfileApi(contentRepository2()))
    }
    private fun groupCreateUseCase(): app.group.GroupCreateUseCase = app.group.ReaderFactory.create().also { injectGroupCreateUseCase(it) }
    private fun injectGroupEditPresenter(t: app.approve.GroupEditPresenter) {
        app.approve.GroupEditPresenterBinder.setAttachmentUploader(t, attachmentUploader())
        app.approve.GroupEditPresenterBinder.setContextExtensions(t, groupEditUseCase())
        app.approve.GroupEditPresenterBinder.setGroupEntityFetcher(t, groupEntityFetcher())
        app.approve.GroupEditPresenterBinder.setGroupInfoProvider(t, groupInfoProvider())
        app.approve.GroupEditPresenterBinder.setMemberListLoader(t, memberListLoader())
        app.approve.GroupEditPresenterBinder.setSelectionConverter(t, groupCreateUseCase())
    }
    private fun groupEditPresenter(): app.approve.GroupEditPresenter = app.approve.GroupEditPresenterFactory.newInstance().also { injectGroupEditPresenter(it) }
    private fun injectEditInnerGroupFragment(t: jp.syvemex.app.presentation.fragment.group.EditInnerGroupFragment) {
        injectBaseFragment(t)
        t.presenter = groupEditPresenter()
    }
    private fun injectChatRoomCreator(t: app.chat.ChatRoomCreator) {
        app.chat.DeviceStoreInjector.injectStore(t, chatMessageRepository())
    }
    private fun chatRoomCreator(): app.chat.ChatRoomCreator = app.chat.ChatRoomCreator().also { injectChatRoomCreator(it) }
    private val customerApi: app.api.service.CustomerApi by lazy { app.di.factory2.ProvidesCustomerApiFactory.provideChecked(apis, retrofit) }
    private fun mrUserRepository(): app.chat.data.MrUserRepository = app.chat.data.PreferenceFactory.create(P { customerApi }).get()
    private fun injectMemberUseCase(t: app.chat.MemberUseCase) {
        app.chat.MemberUseCaseInjector.injectRepos(t, repositories.provideSettingsSource(mrUserRepository()))
    }
    private fun memberUseCase(): app.chat.MemberUseCase = app.chat.MemberUseCase().also { injectMemberUseCase(it) }
    private fun injectRoomEditUseCase(t: app.chat.RoomEditUseCase) {
        app.chat.RoomEditInjector.injectChatMessageUseCase(t, chatMessageRepository())
    }
    private fun roomEditUseCase(): app.chat.RoomEditUseCase = app.chat.RoomEditUseCase().also { injectRoomEditUseCase(it) }
    private fun injectRoomEditPresenter(t: chat2.RoomEditPresenter) {
        t.chatMessageUseCase = chatMessageRepository()
        t.createRoomUseCase = chatRoomCreator()
        t.getPrepareMemberRoomUseCase = memberUseCase()
        t.editRoomUseCase = roomEditUseCase()
        t.context = application
        t.stampUseCase = stampCategoryUseCase()
    }
    private fun roomEditPresenter(): chat2.RoomEditPresenter = chat2.RoomEditPresenter().also { injectRoomEditPresenter(it) }
    private fun injectEditInnerMessageFragment(t: jp.syvemex.app.presentation.fragment.chat.EditInnerMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.EditInnerMessageFragmentInjector.setDependency(t, roomEditPresenter())
    }
    private val editMeetingFrameApi: app.calendar.api.EditMeetingFrameApi by lazy { apis.createEditMeetingFrameApi(retrofit) }
    private fun injectTemplateRepository(t: app.data.repository.TemplateRepository) {
        t.api = editMeetingFrameApi
    }
    private fun templateRepository(): app.data.repository.TemplateRepository = app.data.repository.TemplateRepository().also { injectTemplateRepository(it) }
    private fun injectMeetingFrameLoader(t: app.calendar3.MeetingFrameLoader) {
        t.repos = repositories.provideAccountSource(templateRepository())
    }
    private fun meetingFrameLoader(): app.calendar3.MeetingFrameLoader = app.calendar3.MeetingFrameLoader().also { injectMeetingFrameLoader(it) }
    private fun injectMeetingFrameFetcher(t: app.calendar3.MeetingFrameFetcher) {
        t.repos = repositories.provideAccountSource(templateRepository())
    }
    private fun meetingFrameFetcher(): app.calendar3.MeetingFrameFetcher = app.calendar3.MeetingFrameFetcher().also { injectMeetingFrameFetcher(it) }
    private fun injectMeetingFramePresenter(t: app.calendar.presenter.MeetingFramePresenter) {
        t.addMeetingFrameUC = meetingFrameLoader()
        t.getSettingMeetingFrameUC = meetingFrameFetcher()
    }
    private fun meetingFramePresenter2(): app.calendar.presenter.MeetingFramePresenter = app.calendar.presenter.MeetingFramePresenter().also { injectMeetingFramePresenter(it) }
    private fun injectEditMeetingFrameFragment(t: jp.syvemex.app.presentation.fragment.calendar.EditMeetingFrameFragment) {
        injectBaseFragment(t)
        app.calendar.injector.EditMeetingFrameFragmentInjector.injectField(t, meetingFramePresenter2())
    }
    private val shiftMemoApi: app.api.shift.ShiftMemoApi by lazy { apis.createShiftMemoApi(retrofit) }
    private fun shiftMemoRepository(): app.inject.binding.ShiftMemoRepository = app.inject.binding.ModelFactory.create(P { shiftMemoApi }).get()
    private fun injectShiftLoadUseCase(t: app.domain.usecase.ShiftLoadUseCase) {
        t.repos = repositories.provideShiftRepository(shiftMemoRepository())
    }
    private fun shiftLoadUseCase(): app.domain.usecase.ShiftLoadUseCase = app.domain.usecase.ShiftLoadUseCase().also { injectShiftLoadUseCase(it) }
    private fun injectShiftMemoUseCase(t: app.domain.usecase.ShiftMemoUseCase) {
        t.repos = repositories.provideShiftRepository(shiftMemoRepository())
    }
    private fun shiftMemoUseCase(): app.domain.usecase.ShiftMemoUseCase = app.domain.usecase.ShiftMemoUseCase().also { injectShiftMemoUseCase(it) }
    private fun injectMemoEditPresenter(t: app.shift.ui.MemoEditPresenter) {
        t.getMemoUseCase = shiftLoadUseCase()
        t.putMemoUseCase = shiftMemoUseCase()
    }
    private fun memoEditPresenter(): app.shift.ui.MemoEditPresenter = app.shift.ui.MemoEditPresenter().also { injectMemoEditPresenter(it) }
    private fun injectEditMemoFragment(t: jp.syvemex.app.presentation.fragment.shift.EditMemoFragment) {
        injectBaseFragment(t)
        t.presenter = memoEditPresenter()
    }
    private val hospitalSearchApi: api2.HospitalSearchApi by lazy { apis.createHospitalSearchApi(retrofit) }
    private fun injectLoadItemsRepositoryImpl(t: app.repository4.LoadItemsRepositoryImpl) {
        t.api = hospitalSearchApi
    }
    private fun loadItemsRepositoryImpl(): app.repository4.LoadItemsRepositoryImpl = app.repository4.LoadItemsRepositoryImpl().also { injectLoadItemsRepositoryImpl(it) }
    private fun injectOfficeListFetcher(t: app.chat.attachment.OfficeListFetcher) {
        t.repos = repositories.provideHospitalApi(loadItemsRepositoryImpl())
    }
    private fun officeListFetcher(): app.chat.attachment.OfficeListFetcher = app.chat.attachment.OfficeListFetcher().also { injectOfficeListFetcher(it) }
    private fun injectMrMessageListUseCase(t: app.chat.MrMessageListUseCase) {
        app.chat.MrMessageListInjector.injectRepos(t, repositories.provideProfileSource(profileRepository()))
    }
    private fun mrMessageListUseCase(): app.chat.MrMessageListUseCase = app.chat.MrMessageListUseCase().also { injectMrMessageListUseCase(it) }
    private val drListApi: api.DrListApi by lazy { apis.createDrListApi(retrofit) }
    private val pinnedItemCache: app.repository.PinnedItemCache by lazy { core.providePinnedItemCache() }
    private fun doctorListRepositoryImpl(): app.meeting.repository2.DoctorListRepositoryImpl = app.meeting.repository2.DispatcherFactory.create(P { drListApi }, P { drSearchApi }, P { pinnedItemCache }).get()
    private fun injectDoctorSearchUseCase(t: app.interactor.DoctorSearchUseCase) {
        app.interactor.Model5Injector.setContext(t, application)
        app.interactor.Model5Injector.setSource(t, repositories.provideRecordApi(doctorListRepositoryImpl()))
    }
    private fun doctorSearchUseCase(): app.interactor.DoctorSearchUseCase = app.interactor.Model5Factory.create().get().also { injectDoctorSearchUseCase(it) }
    private fun injectMrSearchPresenter(t: chat2.MrSearchPresenter) {
        t.useCase = officeListFetcher()
        t.listMrMessageUsecase = mrMessageListUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.userUseCase = doctorSearchUseCase()
    }
    private fun mrSearchPresenter(): chat2.MrSearchPresenter = chat2.MrSearchPresenter().also { injectMrSearchPresenter(it) }
    private fun injectEditMrMessageFragment(t: jp.syvemex.app.presentation.fragment.chat.EditMrMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.EditMrMessageFragmentInjector.setDependency(t, mrSearchPresenter())
    }
    private val groupOutsideApi: api.group.GroupOutsideApi by lazy { apis.createGroupOutsideApi(retrofit) }
    private fun injectPostGroupRepository(t: app.group2.PostGroupRepository) {
        t.api = groupOutsideApi
    }
    private val postGroupRepository: app.group2.PostGroupRepository by lazy { app.group2.PostGroupRepository().also { injectPostGroupRepository(it) } }
    private fun injectEditOuterGroupUseCase(t: app.group.EditOuterGroupUseCase) {
        app.group.WorkerInjector.setWorker(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun editOuterGroupUseCase(): app.group.EditOuterGroupUseCase = app.group.WorkerFactory.create().also { injectEditOuterGroupUseCase(it) }
    private fun injectGroupCreator(t: app.group.GroupCreator) {
        app.group.ParserInjector.setSource(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun groupCreator(): app.group.GroupCreator = app.group.ParserFactory.create().also { injectGroupCreator(it) }
    private fun injectGroupDetailUseCase(t: app.group.GroupDetailUseCase) {
        app.group.HandlerInjector2.setHandler(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun groupDetailUseCase(): app.group.GroupDetailUseCase = app.group.HandlerFactory.create().also { injectGroupDetailUseCase(it) }
    private fun injectGroupSummaryUseCase(t: app.group.GroupSummaryUseCase) {
        app.group.HandlerInjector.setHandler(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun groupSummaryUseCase(): app.group.GroupSummaryUseCase = app.group.GroupSummaryUseCase().also { injectGroupSummaryUseCase(it) }
    private fun injectMemberUseCase2(t: app.group.MemberUseCase) {
        t.repos = repositories.provideSettingsApi(postGroupRepository)
    }
    private fun memberUseCase2(): app.group.MemberUseCase = app.group.MemberUseCase().also { injectMemberUseCase2(it) }
    private fun injectOutsideGroupPresenter(t: app.approve.OutsideGroupPresenter) {
        app.approve.OutsideGroupPresenterBinder.setAttachmentUploader(t, attachmentUploader())
        app.approve.OutsideGroupPresenterBinder.setEditOuterGroupUseCase(t, editOuterGroupUseCase())
        app.approve.OutsideGroupPresenterBinder.setGroupCreator(t, groupCreator())
        app.approve.OutsideGroupPresenterBinder.setGroupDetailUseCase(t, groupDetailUseCase())
        app.approve.OutsideGroupPresenterBinder.setGroupSummaryUseCase(t, groupSummaryUseCase())
        app.approve.OutsideGroupPresenterBinder.setMemberUseCase(t, memberUseCase2())
    }
    private fun outsideGroupPresenter(): app.approve.OutsideGroupPresenter = app.approve.OutsideGroupPresenterFactory.newInstance().also { injectOutsideGroupPresenter(it) }
    private fun injectEditOuterGroupFragment(t: jp.syvemex.app.presentation.fragment.group.EditOuterGroupFragment) {
        injectBaseFragment(t)
        t.presenter = outsideGroupPresenter()
    }
    private val channelHandlingApi: app.api.service.ChannelHandlingApi by lazy { apis.createChannelHandlingApi(retrofit) }
    private fun officeRepository2(): app.chat.data.OfficeRepository = app.chat.data.SettingsFactory.create(P { channelHandlingApi }).get()
    private fun injectEditOuterRoomUseCase(t: app.chat.EditOuterRoomUseCase) {
        app.chat.EditOuterRoomUseCaseInjector.injectRepos(t, repositories.provideGroupSource(officeRepository2()))
    }
    private fun editOuterRoomUseCase(): app.chat.EditOuterRoomUseCase = app.chat.EditOuterRoomUseCase().also { injectEditOuterRoomUseCase(it) }
    private fun injectRoomMemberPresenter(t: chat2.RoomMemberPresenter) {
        t.context = application
        t.editRoomUseCase = roomEditUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.createRoomUseCase = chatRoomCreator()
        t.getPrepareOuterMemberUC = editOuterRoomUseCase()
    }
    private fun roomMemberPresenter(): chat2.RoomMemberPresenter = chat2.RoomMemberPresenter().also { injectRoomMemberPresenter(it) }
    private fun injectEditOuterMessageFragment(t: jp.syvemex.app.presentation.fragment.chat.EditOuterMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.EditOuterMessageFragmentInjector.setDependency(t, roomMemberPresenter())
    }
    private fun injectEditTemplateFragment(t: jp.syvemex.app.presentation.fragment.EditTemplateFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.EditTemplateFragmentInjector.injectPresenter(t, templatePresenter())
    }
    private fun injectMeetingListPresenter(t: reception.MeetingListPresenter) {
        reception.MeetingListPresenterInjector.injectCheckOutUserCase(t, receptionCheckOutUseCase())
        reception.MeetingListPresenterInjector.injectEslCardUserCase(t, eslCardUseCase())
        reception.MeetingListPresenterInjector.injectGetZalleNo(t, mrOfficeInteractor())
    }
    private fun meetingListPresenter(): reception.MeetingListPresenter = reception.MeetingListPresenterFactory.create().also { injectMeetingListPresenter(it) }
    private fun injectElectronicCardFragment(t: jp.syvemex.app.presentation.fragment.reception.ElectronicCardFragment) {
        injectBaseFragment(t)
        t.presenter = meetingListPresenter()
    }
    private fun injectEventTypeLoader(t: app.calendar3.EventTypeLoader) {
        t.eventRepos = repositories.provideOfficeDataSource(calendarRepository())
    }
    private fun eventTypeLoader(): app.calendar3.EventTypeLoader = app.calendar3.EventTypeLoader().also { injectEventTypeLoader(it) }
    private fun injectTextRequester(t: app.interactor.TextRequester) {
        app.interactor.Model6InjectorC.setSource(t, repositories.provideEntryApi(meetingRequestRepository()))
    }
    private fun textRequester(): app.interactor.TextRequester = app.interactor.Model6FactoryC.create().get().also { injectTextRequester(it) }
    private fun injectEventDetailPresenter(t: app.calendar.presenter.EventDetailPresenter) {
        t.eventDetailUC = calendarEventLoader()
        t.openingPageUC = openingPageUseCase()
        t.deleteEventUC = eventTypeLoader()
        t.stopAllRequestInFrameMeetingUseCase = textRequester()
    }
    private fun eventDetailPresenter(): app.calendar.presenter.EventDetailPresenter = app.calendar.presenter.EventDetailPresenter().also { injectEventDetailPresenter(it) }
    private fun injectEventDetailFragment(t: jp.syvemex.app.presentation.fragment.calendar.EventDetailFragment) {
        injectBaseFragment(t)
        app.calendar.injector.EventDetailFragmentInjector.injectField(t, eventDetailPresenter())
    }
    private fun injectMeetingService(t: app.interactor.MeetingService) {
        app.interactor.ModelInjector4.setSource(t, repositories.provideMeetingUserApi(contentRepository()))
    }
    private fun meetingService(): app.interactor.MeetingService = app.interactor.ModelFactoryC.create().get().also { injectMeetingService(it) }
    private fun injectMeetingDetailPresenter(t: app.meeting3.MeetingDetailPresenter) {
        app.meeting3.MeetingDetailPresenterInjector.injectChatMessageUseCase(t, chatMessageRepository())
        app.meeting3.MeetingDetailPresenterInjector.injectFinishedMeetingDetailUseCase(t, meetingService())
        app.meeting3.MeetingDetailPresenterInjector.injectFirUserInfoUseCase(t, groupUserRepository())
        app.meeting3.MeetingDetailPresenterInjector.injectSessionUseCase(t, userInfoUseCase())
        app.meeting3.MeetingDetailPresenterInjector.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun meetingDetailPresenter(): app.meeting3.MeetingDetailPresenter = app.meeting3.MeetingDetailPresenterFactory.newInstance().also { injectMeetingDetailPresenter(it) }
    private fun injectFinishedMeetingDetailFragment(t: jp.syvemex.app.presentation.fragment.mr.FinishedMeetingDetailFragment) {
        injectBaseFragment(t)
        t.presenter = meetingDetailPresenter()
    }
    private fun injectGroupArticleLoader(t: app.group.GroupArticleLoader) {
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
    }
    private fun groupArticleLoader(): app.group.GroupArticleLoader = app.group.GroupArticleLoader().also { injectGroupArticleLoader(it) }
    private fun injectContentsSaver(t: app.group.ContentsSaver) {
        app.group.TaskInjector.setTask(t, repositories.provideScheduleApi(contentSendRepository()))
    }
    private fun contentsSaver(): app.group.ContentsSaver = app.group.ParcelFactory.create().also { injectContentsSaver(it) }
    private fun injectArticleContentUseCase(t: app.group.ArticleContentUseCase) {
        t.repos = repositories.provideScheduleApi(contentSendRepository())
    }
    private fun articleContentUseCase(): app.group.ArticleContentUseCase = app.group.ArticleContentUseCase().also { injectArticleContentUseCase(it) }
    private fun injectGroupUserInfoInteractor(t: app.group.GroupUserInfoInteractor) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun groupUserInfoInteractor(): app.group.GroupUserInfoInteractor = app.group.GroupUserInfoInteractor().also { injectGroupUserInfoInteractor(it) }
    private fun scheduleRepository3(): app.group2.ScheduleRepository = app.group2.ScheduleRepository()
    private fun injectGroupArticleInteractor(t: app.group.GroupArticleInteractor) {
        t.groupArticleRepos = repositories.provideGroupInfoApi(groupRepository2)
        t.listenScheduleRepos = repositories.provideProfileDetailApi(scheduleRepository3())
    }
    private fun groupArticleInteractor(): app.group.GroupArticleInteractor = app.group.GroupArticleInteractor().also { injectGroupArticleInteractor(it) }
    private fun groupSettingUseCase(): attachment.GroupSettingUseCase = attachment.GroupSettingUseCase()
    private val webMeetingSettingApi: api2.WebMeetingSettingApi by lazy { apis.createWebMeetingSettingApi(retrofit) }
    private fun injectWebMeetingRepositoryImpl(t: app.repository4.WebMeetingRepositoryImpl) {
        t.api = webMeetingSettingApi
    }
    private fun webMeetingRepositoryImpl(): app.repository4.WebMeetingRepositoryImpl = app.repository4.WebMeetingRepositoryImpl().also { injectWebMeetingRepositoryImpl(it) }
    private fun injectMeetingUrlInteractor(t: app.chat.attachment.MeetingUrlInteractor) {
        t.repos = repositories.provideChatApi(webMeetingRepositoryImpl())
    }
    private fun meetingUrlInteractor(): app.chat.attachment.MeetingUrlInteractor = app.chat.attachment.MeetingUrlInteractor().also { injectMeetingUrlInteractor(it) }
    private fun injectFavoriteContentUseCase(t: app.group.FavoriteContentUseCase) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun favoriteContentUseCase(): app.group.FavoriteContentUseCase = app.group.FavoriteContentUseCase().also { injectFavoriteContentUseCase(it) }
    private fun injectAttachmentRepository(t: app.group.AttachmentRepository) {
        app.group.ReportInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun attachmentRepository(): app.group.AttachmentRepository = app.group.ReportFactory.create().also { injectAttachmentRepository(it) }
    private fun injectFavoriteContentsUseCase(t: app.group.FavoriteContentsUseCase) {
        app.group.LoaderInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun favoriteContentsUseCase(): app.group.FavoriteContentsUseCase = app.group.LoaderFactory.create().also { injectFavoriteContentsUseCase(it) }
    private val commentRepository: app.repository.CommentRepository by lazy { core.provideCommentRepository() }
    private val itemDao: app.repository.ItemDao by lazy { core.provideItemDao() }
    private fun injectCommentRepositoryImpl(t: app.group2.CommentRepositoryImpl) {
        t.groupCommentApi = commentApi
        t.commentDao = commentRepository
        t.articleDao = itemDao
    }
    private fun commentRepositoryImpl(): app.group2.CommentRepositoryImpl = app.group2.CommentRepositoryImpl().also { injectCommentRepositoryImpl(it) }
    private fun injectSeenStateManager(t: app.group.SeenStateManager) {
        app.group.SessionInjector.setCallback(t, repositories.provideGroupApi(commentRepositoryImpl()))
        app.group.SessionInjector.setHeaders(t, repositories.provideGroupArticleApi(groupArticleRepository2()))
        app.group.SessionInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
        app.group.SessionInjector.setTimeout(t, repositories.provideArticleApi(groupArticleRepository))
    }
    private fun seenStateManager(): app.group.SeenStateManager = app.group.SessionFactory.create().also { injectSeenStateManager(it) }
    private fun injectContentMarkCache(t: app.group.ContentMarkCache) {
        t.contentRepos = repositories.provideGroupApi(commentRepositoryImpl())
    }
    private fun contentMarkCache(): app.group.ContentMarkCache = app.group.ContentMarkCache().also { injectContentMarkCache(it) }
    private fun injectCommentRepository(t: app.group.CommentRepository) {
        app.group.PolicyInjector.setPolicy(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun commentRepository2(): app.group.CommentRepository = app.group.PolicyFactory.create().also { injectCommentRepository(it) }
    private fun confirmService(): group.ConfirmService = group.ConfirmService()
    private fun injectAnsweredUseCase(t: app.group.AnsweredUseCase) {
        t.repos = repositories.provideUserDetailApi(userRepository())
    }
    private fun answeredUseCase(): app.group.AnsweredUseCase = app.group.AnsweredUseCase().also { injectAnsweredUseCase(it) }
    private fun injectGroupDetailUseCase2(t: app.group.GroupDetailUseCase2) {
        app.group.SinkInjector.setSink(t, repositories.provideGroupUserApi(groupRepository3()))
        app.group.SinkInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun groupDetailUseCase2(): app.group.GroupDetailUseCase2 = app.group.SinkFactory.create().also { injectGroupDetailUseCase2(it) }
    private fun injectArticleCommentUseCase(t: app.group.ArticleCommentUseCase) {
        t.commentRepos = repositories.provideGroupApi(commentRepositoryImpl())
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
    }
    private fun articleCommentUseCase(): app.group.ArticleCommentUseCase = app.group.ArticleCommentUseCase().also { injectArticleCommentUseCase(it) }
    private fun injectGroupFetcher(t: app.group.GroupFetcher) {
        t.repos = repositories.provideGroupUserApi(groupRepository3())
    }
    private fun groupFetcher(): app.group.GroupFetcher = app.group.GroupFetcher().also { injectGroupFetcher(it) }
    private fun injectGroupMemberRepository(t: app.group2.GroupMemberRepository) {
        t.groupApi = articleApi
    }
    private fun groupMemberRepository(): app.group2.GroupMemberRepository = app.group2.GroupMemberRepository().also { injectGroupMemberRepository(it) }
    private fun injectGroupMemberCountUseCase(t: app.group.GroupMemberCountUseCase) {
        app.group.BufferInjector.setListener(t, repositories.provideTagApi(groupMemberRepository()))
    }
    private fun groupMemberCountUseCase(): app.group.GroupMemberCountUseCase = app.group.BufferFactory.create().also { injectGroupMemberCountUseCase(it) }
    private fun injectArticleUsersRepository(t: app.group.ArticleUsersRepository) {
        app.group.ObserverInjector.setCallback(t, repositories.provideArticleApi(groupArticleRepository))
        app.group.ObserverInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun articleUsersRepository(): app.group.ArticleUsersRepository = app.group.ObserverFactory.create().also { injectArticleUsersRepository(it) }
    private fun injectFileUseCase(t: app.usecase2.FileUseCase) {
        t.repos = repositories.provideDeletionService(imageUploadRepository())
    }
    private fun fileUseCase(): app.usecase2.FileUseCase = app.usecase2.FileUseCase().also { injectFileUseCase(it) }
    private fun injectContentsLoader(t: app.group.ContentsLoader) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun contentsLoader(): app.group.ContentsLoader = app.group.ContentsLoader().also { injectContentsLoader(it) }
    private fun injectContentSubmitUseCase(t: app.group.ContentSubmitUseCase) {
        app.group.ChannelInjector.setCallback(t, repositories.provideGroupApi(commentRepositoryImpl()))
        app.group.ChannelInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
        app.group.ChannelInjector.setTransport(t, chatRepository())
    }
    private fun contentSubmitUseCase(): app.group.ContentSubmitUseCase = app.group.ChannelFactory.create().also { injectContentSubmitUseCase(it) }
    private fun groupMemberRepository2(): app.repository.GroupMemberRepository = app.repository.GroupMemberRepository()
    private val groupMemberApi: api.group.GroupMemberApi by lazy { apis.createGroupMemberApi(retrofit) }
    private fun injectGroupMemberRepositoryImpl(t: app.repository4.GroupMemberRepositoryImpl) {
        t.dao = groupMemberRepository2()
        t.api = groupMemberApi
    }
    private fun groupMemberRepositoryImpl(): app.repository4.GroupMemberRepositoryImpl = app.repository4.GroupMemberRepositoryImpl().also { injectGroupMemberRepositoryImpl(it) }
    private fun injectGroupMembersUseCase(t: app.chat.attachment.GroupMembersUseCase) {
        t.repos = repositories.provideFavoriteApi(groupMemberRepositoryImpl())
        t.context = application
    }
    private fun groupMembersUseCase(): app.chat.attachment.GroupMembersUseCase = app.chat.attachment.GroupMembersUseCase().also { injectGroupMembersUseCase(it) }
    private fun injectListToUserUseCase(t: usecase.ListToUserUseCase) {
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
    }
    private fun listToUserUseCase(): usecase.ListToUserUseCase = usecase.ListToUserUseCase().also { injectListToUserUseCase(it) }
    private fun injectDeleteFailureContentUseCase(t: app.group.DeleteFailureContentUseCase) {
        t.failedContentRepos = repositories.provideScheduleApi(contentSendRepository())
    }
    private fun deleteFailureContentUseCase(): app.group.DeleteFailureContentUseCase = app.group.DeleteFailureContentUseCase().also { injectDeleteFailureContentUseCase(it) }
    private fun getAttachmentUseCase(): app.group.GetAttachmentUseCase = app.group.GetAttachmentUseCase()
    private fun injectGroupContentsPresenter(t: app.group.contents.GroupContentsPresenter<*>) {
        t.articleCommonInfoUseCase = groupArticleLoader()
        t.contentsRepository = contentsSaver()
        t.contentsCache = articleContentUseCase()
        t.groupRepository = groupUserInfoInteractor()
        t.attachmentRepository = groupArticleInteractor()
        t.groupSettingUseCase = groupSettingUseCase()
        t.approveUseCase = chatRepository()
        t.analytics = analytics
        t.meetingUrlUseCase = meetingUrlInteractor()
        t.apiService = offlineQueue()
        t.contributorUseCase = groupUserRepository()
        t.contentsService = groupUserRepository()
        t.confirmedContentsUseCase = groupUserRepository()
        t.articleRepository = favoriteContentUseCase()
        t.attachmentRepository2 = attachmentRepository()
        t.articleRepository2 = favoriteContentsUseCase()
        t.contentsStore = seenStateManager()
        t.attachmentService = contentMarkCache()
        t.getRecommendUseCase = commentRepository2()
        t.confirmService = confirmService()
        t.configProvider = answeredUseCase()
        t.answerService = groupDetailUseCase2()
        t.contentActionUseCase = articleCommentUseCase()
        t.choiceUseCase = groupFetcher()
        t.getGroupMemberCountUseCase = groupMemberCountUseCase()
        t.getFirUserInfoUseCase = groupUserRepository()
        t.getListToUserUseCase = articleUsersRepository()
        t.articleReadUseCase = groupUserRepository()
        t.analyticsTracker = silentNotificationUseCase()
        t.fileService = attachmentUploader()
        t.articleService = fileUseCase()
        t.deleteContentUseCase = contentsLoader()
        t.createContentUseCase = contentsUseCase()
        t.accessService = contentSubmitUseCase()
        t.attachmentUseCase = groupMembersUseCase()
        t.listToUserUseCase = listToUserUseCase()
        t.contributorApi = contentMarkCache()
        t.deleteFailureContentUseCase = deleteFailureContentUseCase()
        t.selectOptionUseCase = commentRepository2()
        t.getArticleCommonInfoUseCase = groupArticleLoader()
        t.getAttachmentUseCase = getAttachmentUseCase()
        t.getLatestCommentUseCase = contentMarkCache()
        t.listenGroupUseCase = groupDetailUseCase2()
    }
    private val surveyDao: app.repository.SurveyDao by lazy { core.provideSurveyDao() }
    private fun injectSurveyRepository(t: app.group2.SurveyRepository) {
        t.surveyDao = surveyDao
    }
    private fun surveyRepository(): app.group2.SurveyRepository = app.group2.SurveyRepository().also { injectSurveyRepository(it) }
    private fun injectArticleDetailLoader(t: app.group.ArticleDetailLoader) {
        t.groupRepos = repositories.provideScheduleApi(contentSendRepository())
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
        t.commentRepos = repositories.provideGroupApi(commentRepositoryImpl())
        t.attachmentRepos = repositories.provideAttachmentApi(firebaseAttachmentRepository)
        t.surveyRepos = repositories.provideUserApi(surveyRepository())
        t.userUseCase = groupUserRepository()
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
    }
    private fun articleDetailLoader(): app.group.ArticleDetailLoader = app.group.ArticleDetailLoader().also { injectArticleDetailLoader(it) }
    private fun injectContentsSender(t: app.group.ContentsSender) {
        app.group.RequestInjector.setCallback(t, repositories.provideGroupApi(commentRepositoryImpl()))
        app.group.RequestInjector.setHeaders(t, repositories.provideGroupArticleApi(groupArticleRepository2()))
        app.group.RequestInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun contentsSender(): app.group.ContentsSender = app.group.RequestFactory.create().also { injectContentsSender(it) }
    private fun injectGroupMemberUseCase(t: app.group.GroupMemberUseCase) {
        app.group.StoreInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun groupMemberUseCase(): app.group.GroupMemberUseCase = app.group.StoreFactory.create().also { injectGroupMemberUseCase(it) }
    private fun injectGroupStatusUseCase(t: app.group.GroupStatusUseCase) {
        app.group.QueueInjector.setSink(t, repositories.provideGroupUserApi(groupRepository3()))
        app.group.QueueInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun groupStatusUseCase(): app.group.GroupStatusUseCase = app.group.QueueFactory.create().also { injectGroupStatusUseCase(it) }
    private fun recentDraftCommentContentUseCase(): app.group.RecentDraftCommentContentUseCase = app.group.RecentDraftCommentContentUseCase()
    private fun injectSyncEngine(t: app.group.SyncEngine) {
        app.group.DialogInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun syncEngine(): app.group.SyncEngine = app.group.MenuFactory.create().also { injectSyncEngine(it) }
    private fun injectGroupCommentRepository(t: app.group2.GroupCommentRepository) {
        t.groupCommentApi = commentApi
    }
    private fun groupCommentRepository(): app.group2.GroupCommentRepository = app.group2.GroupCommentRepository().also { injectGroupCommentRepository(it) }
    private fun injectTempCommentUseCase(t: app.group.TempCommentUseCase) {
        app.group.ProcessorInjector.setProcessor(t, repositories.provideMessageSyncApi(groupCommentRepository()))
    }
    private fun tempCommentUseCase(): app.group.TempCommentUseCase = app.group.ListenerFactory.create().also { injectTempCommentUseCase(it) }
    private fun injectArticleDetailPresenter(t: app.approve.ArticleDetailPresenter) {
        injectGroupContentsPresenter(t)
        app.approve.ArticleDetailPresenterBinder.setArticleDetailLoader(t, articleDetailLoader())
        app.approve.ArticleDetailPresenterBinder.setContentHtmlUseCase(t, contentHtmlUseCase())
        app.approve.ArticleDetailPresenterBinder.setContentsSender(t, contentsSender())
        app.approve.ArticleDetailPresenterBinder.setGroupMemberUseCase(t, groupMemberUseCase())
        app.approve.ArticleDetailPresenterBinder.setGroupStatusUseCase(t, groupStatusUseCase())
        app.approve.ArticleDetailPresenterBinder.setRecentDraftCommentContentUseCase(t, recentDraftCommentContentUseCase())
        app.approve.ArticleDetailPresenterBinder.setSyncEngine(t, syncEngine())
        app.approve.ArticleDetailPresenterBinder.setTempCommentUseCase(t, tempCommentUseCase())
    }
    private fun articleDetailPresenter(): app.approve.ArticleDetailPresenter = app.approve.ArticleDetailPresenterFactory.newInstance().also { injectArticleDetailPresenter(it) }
    private fun injectGroupArticleDetailFragment(t: jp.syvemex.app.presentation.fragment.group.GroupArticleDetailFragment) {
        injectBaseFragment(t)
        t.presenter = articleDetailPresenter()
    }
    private fun injectArticleListLoader(t: app.group.ArticleListLoader) {
        t.repos = repositories.provideGroupArticleApi(groupArticleRepository2())
        t.groupArticleRepos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun articleListLoader(): app.group.ArticleListLoader = app.group.ArticleListLoader().also { injectArticleListLoader(it) }
    private fun injectGroupPostRepository(t: app.group2.GroupPostRepository) {
        t.contentApi = articleApi
    }
    private fun groupPostRepository(): app.group2.GroupPostRepository = app.group2.GroupPostRepository().also { injectGroupPostRepository(it) }
    private fun injectPostCommentUseCase(t: app.group.PostCommentUseCase) {
        app.group.ProfileInjector.setProfile(t, repositories.provideReportApi(groupPostRepository()))
    }
    private fun postCommentUseCase(): app.group.PostCommentUseCase = app.group.PostCommentUseCase().also { injectPostCommentUseCase(it) }
    private fun injectGroupDetailPresenter(t: app.approve.GroupDetailPresenter) {
        injectGroupContentsPresenter(t)
        app.approve.GroupDetailPresenterBinder.setArticleDetailLoader(t, articleDetailLoader())
        app.approve.GroupDetailPresenterBinder.setArticleListLoader(t, articleListLoader())
        app.approve.GroupDetailPresenterBinder.setGroupArticleLoader(t, groupArticleLoader2())
        app.approve.GroupDetailPresenterBinder.setGroupMemberUseCase(t, groupMemberUseCase())
        app.approve.GroupDetailPresenterBinder.setGroupStatusUseCase(t, groupStatusUseCase())
        app.approve.GroupDetailPresenterBinder.setPostCommentUseCase(t, postCommentUseCase())
        app.approve.GroupDetailPresenterBinder.setSyncEngine(t, syncEngine())
    }
    private fun groupDetailPresenter(): app.approve.GroupDetailPresenter = app.approve.GroupDetailPresenterFactory.newInstance().also { injectGroupDetailPresenter(it) }
    private fun injectGroupArticleListFragment(t: jp.syvemex.app.presentation.fragment.group.GroupArticleListFragment) {
        injectBaseFragment(t)
        t.presenter = groupDetailPresenter()
    }
    private val messageCache: app.repository.MessageCache by lazy { core.provideMessageCache() }
    private val unreadMessageDao: api.group.UnreadMessageDao by lazy { apis.createUnreadMessageDao(retrofit) }
    private fun injectGroupMessageRepositoryImpl(t: app.group2.GroupMessageRepositoryImpl) {
        t.groupMessageInfoDao = messageCache
        t.unreadMessageDao = unreadMessageDao
    }
    private fun groupMessageRepositoryImpl(): app.group2.GroupMessageRepositoryImpl = app.group2.GroupMessageRepositoryImpl().also { injectGroupMessageRepositoryImpl(it) }
    private fun injectGroupMessageInfoLoader(t: app.group.GroupMessageInfoLoader) {
        app.group.MenuInjector.setDispatcher(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
    }
    private fun groupMessageInfoLoader(): app.group.GroupMessageInfoLoader = app.group.DialogFactory.create().also { injectGroupMessageInfoLoader(it) }
    private fun injectGroupMessageInteractor(t: app.group.GroupMessageInteractor) {
        t.repos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
    }
    private fun groupMessageInteractor(): app.group.GroupMessageInteractor = app.group.GroupMessageInteractor().also { injectGroupMessageInteractor(it) }
    private fun injectGroupMessageStatusInteractor(t: app.group.GroupMessageStatusInteractor) {
        t.repos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
        t.groupMessageCache = repositories.provideDetailApi(officeUserInfoRepositoryImpl())
        t.groupMessageInfoRepos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
    }
    private fun groupMessageStatusInteractor(): app.group.GroupMessageStatusInteractor = app.group.GroupMessageStatusInteractor().also { injectGroupMessageStatusInteractor(it) }
    private fun injectGroupMessageRepository(t: app.group2.GroupMessageRepository) {
        t.groupMessageInfoDao = messageCache
    }
    private fun groupMessageRepository(): app.group2.GroupMessageRepository = app.group2.GroupMessageRepository().also { injectGroupMessageRepository(it) }
    private fun injectMessageInfoUseCase(t: app.group.MessageInfoUseCase) {
        app.group.ContextInjector.setContext(t, application)
        app.group.ContextInjector.setDispatcher(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
        app.group.ContextInjector.setExecutor(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
        app.group.ContextInjector.setRouter(t, repositories.provideListApi(groupMessageRepository()))
    }
    private fun messageInfoUseCase(): app.group.MessageInfoUseCase = app.group.ContextFactory.create().also { injectMessageInfoUseCase(it) }
    private fun injectNotificationListRepository(t: app.group.NotificationListRepository) {
        app.group.TokenInjector.setContext(t, application)
        app.group.TokenInjector.setDispatcher(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
    }
    private fun notificationListRepository(): app.group.NotificationListRepository = app.group.TokenFactory.create().also { injectNotificationListRepository(it) }
    private fun injectPutIdActivityUseCase(t: app.group.PutIdActivityUseCase) {
        t.repos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
    }
    private fun putIdActivityUseCase(): app.group.PutIdActivityUseCase = app.group.PutIdActivityUseCase().also { injectPutIdActivityUseCase(it) }
    private fun injectNotificationListPresenter(t: app.approve.NotificationListPresenter) {
        app.approve.NotificationListPresenterBinder.setGroupMessageInfoLoader(t, groupMessageInfoLoader())
        app.approve.NotificationListPresenterBinder.setGroupMessageInteractor(t, groupMessageInteractor())
        app.approve.NotificationListPresenterBinder.setGroupMessageStatusInteractor(t, groupMessageStatusInteractor())
        app.approve.NotificationListPresenterBinder.setGroupUserRepository(t, groupUserRepository())
        app.approve.NotificationListPresenterBinder.setGroupUserUseCase(t, groupUserUseCase())
        app.approve.NotificationListPresenterBinder.setMessageInfoUseCase(t, messageInfoUseCase())
        app.approve.NotificationListPresenterBinder.setNotificationListRepository(t, notificationListRepository())
        app.approve.NotificationListPresenterBinder.setPutIdActivityUseCase(t, putIdActivityUseCase())
        app.approve.NotificationListPresenterBinder.setSilentNotificationUseCase(t, silentNotificationUseCase())
    }
    private fun notificationListPresenter(): app.approve.NotificationListPresenter = app.approve.NotificationListPresenterFactory.newInstance().also { injectNotificationListPresenter(it) }
    private fun injectGroupMessageInfoFragment(t: jp.syvemex.app.presentation.fragment.group.GroupMessageInfoFragment) {
        injectBaseFragment(t)
        t.presenter = notificationListPresenter()
    }
    private fun injectCurrentUserPresenter(t: app.approve.CurrentUserPresenter) {
        app.approve.CurrentUserPresenterBinder.setGroupMessageInteractor(t, groupMessageInteractor())
        app.approve.CurrentUserPresenterBinder.setGroupMessageStatusInteractor(t, groupMessageStatusInteractor())
        app.approve.CurrentUserPresenterBinder.setMessageInfoUseCase(t, messageInfoUseCase())
        app.approve.CurrentUserPresenterBinder.setNotificationListRepository(t, notificationListRepository())
        app.approve.CurrentUserPresenterBinder.setSilentNotificationUseCase(t, silentNotificationUseCase())
    }
    private fun currentUserPresenter(): app.approve.CurrentUserPresenter = app.approve.CurrentUserPresenterFactory.newInstance().also { injectCurrentUserPresenter(it) }
    private fun injectGroupMessageInfoContainerFragment(t: jp.syvemex.app.presentation.fragment.group.GroupMessageInfoContainerFragment) {
        injectBaseFragment(t)
        t.presenter = currentUserPresenter()
    }
    private fun articleConfirmationRepository(): app.group2.ArticleConfirmationRepository = app.group2.ArticleConfirmationRepository()
    private fun injectArticleVoterLoader(t: app.group.ArticleVoterLoader) {
        app.group.AdapterInjector.setAdapter(t, repositories.provideTagListApi(articleConfirmationRepository()))
    }
    private fun articleVoterLoader(): app.group.ArticleVoterLoader = app.group.AdapterFactory.create().also { injectArticleVoterLoader(it) }
    private fun injectArticleSeenMembersUseCase(t: app.group.ArticleSeenMembersUseCase) {
        app.group.CacheInjector.setCallback(t, repositories.provideArticleApi(groupArticleRepository))
        app.group.CacheInjector.setDelegate(t, repositories.provideGroupApi(commentRepositoryImpl()))
        app.group.CacheInjector.setEntry(t, repositories.provideTagListApi(articleConfirmationRepository()))
        app.group.CacheInjector.setListener(t, repositories.provideTagApi(groupMemberRepository()))
    }
    private fun articleSeenMembersUseCase(): app.group.ArticleSeenMembersUseCase = app.group.CacheFactory.create().also { injectArticleSeenMembersUseCase(it) }
    private fun injectConfirmedCommentRepositoryImpl(t: app.group2.ConfirmedCommentRepositoryImpl) {
        t.groupCommentApi = commentApi
    }
    private fun confirmedCommentRepositoryImpl(): app.group2.ConfirmedCommentRepositoryImpl = app.group2.ConfirmedCommentRepositoryImpl().also { injectConfirmedCommentRepositoryImpl(it) }
    private fun injectCommentUserIdUseCase(t: app.group.CommentUserIdUseCase) {
        t.repos = repositories.provideCommentApi(confirmedCommentRepositoryImpl())
    }
    private fun commentUserIdUseCase(): app.group.CommentUserIdUseCase = app.group.CommentUserIdUseCase().also { injectCommentUserIdUseCase(it) }
    private fun injectArticlePeoplePresenter(t: app.approve.ArticlePeoplePresenter) {
        app.approve.ArticlePeoplePresenterBinder.setArticlePeopleConfirmedUseCase(t, articleVoterLoader())
        app.approve.ArticlePeoplePresenterBinder.setArticleSeenMembersUseCase(t, articleSeenMembersUseCase())
        app.approve.ArticlePeoplePresenterBinder.setCommentUserIdUseCase(t, commentUserIdUseCase())
        app.approve.ArticlePeoplePresenterBinder.setGroupUserRepository(t, groupUserRepository())
    }
    private fun articlePeoplePresenter(): app.approve.ArticlePeoplePresenter = app.approve.ArticlePeoplePresenterFactory.newInstance().also { injectArticlePeoplePresenter(it) }
    private fun injectGroupSeenStatusFragment(t: jp.syvemex.app.presentation.fragment.group.GroupSeenStatusFragment) {
        injectBaseFragment(t)
        t.presenter = articlePeoplePresenter()
    }
    private fun articleRepository(): app.group2.ArticleRepository = app.group2.ArticleRepository()
    private fun injectArticleEntityLoader(t: app.group.ArticleEntityLoader) {
        t.repos = repositories.provideMediaApi(articleRepository())
    }
    private fun articleEntityLoader(): app.group.ArticleEntityLoader = app.group.ArticleEntityLoader().also { injectArticleEntityLoader(it) }
    private fun injectUnseenArticleLoader(t: app.group.UnseenArticleLoader) {
        app.group.ConfigInjector.setConfig(t, repositories.provideMediaApi(articleRepository()))
        app.group.ConfigInjector.setPolicy(t, repositories.provideArticleApi(groupArticleRepository))
    }
    private fun unseenArticleLoader(): app.group.UnseenArticleLoader = app.group.UnseenArticleLoader().also { injectUnseenArticleLoader(it) }
    private fun injectSurveyRepository2(t: app.group.SurveyRepository) {
        app.group.ViewInjector.setView(t, repositories.provideUserApi(surveyRepository()))
    }
    private fun surveyRepository2(): app.group.SurveyRepository = app.group.ViewFactory.create().also { injectSurveyRepository2(it) }
    private fun injectGroupArticlePresenter(t: app.approve.GroupArticlePresenter) {
        injectGroupContentsPresenter(t)
        app.approve.GroupArticlePresenterBinder.setArticleEntityLoader(t, articleEntityLoader())
        app.approve.GroupArticlePresenterBinder.setUnseenArticleLoader(t, unseenArticleLoader())
        t.surveyUseCase = surveyRepository2()
    }
    private fun groupArticlePresenter(): app.approve.GroupArticlePresenter = app.approve.GroupArticlePresenterFactory.newInstance().also { injectGroupArticlePresenter(it) }
    private fun injectGroupUnseenArticleListFragment(t: jp.syvemex.app.presentation.fragment.group.GroupUnseenArticleListFragment) {
        injectBaseFragment(t)
        t.presenter = groupArticlePresenter()
    }
    private fun pharmacyOfficeRepository(): app.group2.PharmacyOfficeRepository = app.group2.PharmacyOfficeRepository()
    private fun injectListenGroupHandlingBlockUseCase(t: app.group.ListenGroupHandlingBlockUseCase) {
        app.group.ScreenInjector.setScreen(t, repositories.provideValidationApi(pharmacyOfficeRepository()))
    }
    private fun listenGroupHandlingBlockUseCase(): app.group.ListenGroupHandlingBlockUseCase = app.group.ScreenFactory.create().also { injectListenGroupHandlingBlockUseCase(it) }
    private val bannerApi: banner.BannerApi by lazy { apis.createBannerApi(retrofit) }
    private fun bannerRepository(): app.banner.BannerRepository = app.banner.SessionStateFactory.create(P { bannerApi }).get()
    private fun injectBannerUseCase(t: banner2.BannerUseCase) {
        t.bannerRepository = repositories.provideStorageRepository(bannerRepository())
    }
    private fun bannerUseCase(): banner2.BannerUseCase = banner2.BannerUseCase().also { injectBannerUseCase(it) }
    private fun injectGroupListPresenter2(t: app.group.contents.GroupListPresenter<*>) {
        t.joinGroupUseCase = contentsUseCase()
        t.listenScheduleUseCase = groupArticleInteractor()
        t.listenGroupHandlingBlockedUseCase = listenGroupHandlingBlockUseCase()
        t.bannerUseCase = bannerUseCase()
        t.groupUseCase = groupFetcher()
        t.updateUseCase = articleDetailLoader()
        t.notifyUseCase = meetingUrlInteractor()
    }
    private fun sortedGroupUserList(): app.approve.SortedGroupUserList = app.approve.SortedGroupUserListFactory.newInstance().also { injectGroupListPresenter2(it) }
    private fun injectHandlingGroupListFragment(t: jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment) {
        injectBaseFragment(t)
        t.presenter = sortedGroupUserList()
    }
    private val historyDao: app.repository.HistoryDao by lazy { core.provideHistoryDao() }
    private fun historyRepositoryImpl(): app.repository2.HistoryRepositoryImpl = app.repository2.HistoryRepositoryImplFactory.create(P { historyDao }).get()
    private fun injectStampHistoryPresenter(t: chat2.StampHistoryPresenter) {
        t.historyStampUseRepos = repositories.provideChatRoomListService(historyRepositoryImpl())
    }
    private fun stampHistoryPresenter(): chat2.StampHistoryPresenter = chat2.StampHistoryPresenter().also { injectStampHistoryPresenter(it) }
    private fun injectHistoryStampFragment(t: jp.syvemex.app.presentation.fragment.chat.HistoryStampFragment) {
        injectBaseFragment(t)
        app.injection.chat.HistoryStampFragmentInjector.setDependency(t, stampHistoryPresenter())
    }
    private val approvedChargeApi: api3.ApprovedChargeApi by lazy { apis.createApprovedChargeService(retrofit) }
    private fun notificationRepository(): app.repository2.NotificationRepository = app.repository2.NotificationRepositoryFactory.create(P { approvedChargeApi }).get()
    private fun injectSearchUseCase(t: app.usecase2.SearchUseCase) {
        t.repos = repositories.provideItemDataService(notificationRepository())
    }
    private fun searchUseCase(): app.usecase2.SearchUseCase = app.usecase2.SearchUseCase().also { injectSearchUseCase(it) }
    private fun injectHomeNotificationPresenter(t: app.zalleno.HomeNotificationPresenter) {
        presenter.HomeNotificationPresenterWiring.injectHomePageNotificationUseCase(t, searchUseCase())
    }
    private fun homeNotificationPresenter(): app.zalleno.HomeNotificationPresenter = presenter.HomeNotificationPresenterFactory.create().also { injectHomeNotificationPresenter(it) }
    private fun injectHomePageNotificationListFragment(t: jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment) {
        injectBaseOpeningPageFragment(t)
        app.inject.fragments.HomePageNotificationListFragmentInjector.injectField(t, homeNotificationPresenter())
    }
    private fun openingPageIntentHandler(): app.group.contents.OpeningPageIntentHandler = app.group.contents.OpeningPageIntentHandler()
    private fun injectHospitalInfoContainerFragment(t: jp.syvemex.app.presentation.fragment.common.HospitalInfoContainerFragment) {
        injectBaseFragment(t)
        app.inject.fragments.HospitalInfoContainerFragmentInjector.injectFirst(t, openingPageUseCase())
        app.inject.fragments.HospitalInfoContainerFragmentInjector.injectSecond(t, openingPageIntentHandler())
    }
    private val officeInfoApi: api3.OfficeInfoApi by lazy { apis.createOfficeInfoApi(retrofit) }
    private val notificationDao: app.repository.NotificationDao by lazy { core.provideNotificationDao() }
    private fun injectSearchRepository(t: app.repository3.SearchRepository) {
        t.api = officeInfoApi
        t.dao = notificationDao
    }
    private fun searchRepository(): app.repository3.SearchRepository = app.repository3.SearchRepository().also { injectSearchRepository(it) }
    private fun injectListFetchUseCase(t: app.usecase.ListFetchUseCase) {
        usecase.ListFetchUseCaseInjector.injectRepos(t, repositories.provideMessageService(searchRepository()))
    }
    private fun listFetchUseCase(): app.usecase.ListFetchUseCase = usecase.ListFetchUseCaseFactory.create().also { injectListFetchUseCase(it) }
    private fun injectInfoSyncUseCase(t: app.usecase.InfoSyncUseCase) {
        usecase.InfoSyncUseCaseInjector.injectRepository(t, repositories.provideMessageService(searchRepository()))
    }
    private fun infoSyncUseCase(): app.usecase.InfoSyncUseCase = usecase.InfoSyncUseCaseFactory.create().also { injectInfoSyncUseCase(it) }
    private val notificationDao2: app.repository.NotificationDao2 by lazy { core.provideNotificationDao2() }
    private fun injectInfoRepository(t: app.repository3.InfoRepository) {
        t.api = serviceInfoApi
        t.dao = notificationDao2
    }
    private fun infoRepository(): app.repository3.InfoRepository = app.repository3.InfoRepository().also { injectInfoRepository(it) }
    private fun injectInfoReadAllUseCase(t: app.usecase.InfoReadAllUseCase) {
        usecase.InfoReadAllUseCaseInjector.injectRepos(t, repositories.provideTicketService(infoRepository()))
    }
    private fun infoReadAllUseCase(): app.usecase.InfoReadAllUseCase = usecase.InfoReadAllUseCaseFactory.create().also { injectInfoReadAllUseCase(it) }
    private fun injectHospitalNotificationPresenter(t: app.zalleno.HospitalNotificationPresenter) {
        presenter.HospitalNotificationPresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        presenter.HospitalNotificationPresenterWiring.injectFirebaseAnalytics(t, analytics)
        presenter.HospitalNotificationPresenterWiring.injectHospitalNotificationListUseCase(t, listFetchUseCase())
        presenter.HospitalNotificationPresenterWiring.injectNotificationRepository(t, repositories.provideDeletionService(imageUploadRepository()))
        presenter.HospitalNotificationPresenterWiring.injectPutHospitalNotificationListUseCase(t, infoSyncUseCase())
        presenter.HospitalNotificationPresenterWiring.injectReadStatusUseCase(t, infoReadAllUseCase())
    }
    private fun hospitalNotificationPresenter(): app.zalleno.HospitalNotificationPresenter = presenter.HospitalNotificationPresenterFactory.create().also { injectHospitalNotificationPresenter(it) }
    private fun injectHospitalInfoListFragment(t: jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment) {
        injectBaseOpeningPageFragment(t)
        app.inject.fragments.HospitalInfoListFragmentInjector.injectField(t, hospitalNotificationPresenter())
    }
    private fun simplePresenter(): app.zalleno.SimplePresenter = app.zalleno.SimplePresenter()
    private fun injectHowtoFragment(t: jp.syvemex.app.presentation.fragment.common.HowtoFragment) {
        injectBaseFragment(t)
        app.inject.fragments.HowtoFragmentInjector.injectField(t, simplePresenter())
    }
    private fun injectAttachmentStorageInteractor(t: app.chat.attachment.AttachmentStorageInteractor) {
        t.repos = repositories.provideAttachmentService(attachmentRepositoryImpl())
    }
    private fun attachmentStorageInteractor(): app.chat.attachment.AttachmentStorageInteractor = app.chat.attachment.AttachmentStorageInteractor().also { injectAttachmentStorageInteractor(it) }
    private fun injectAttachmentPreviewPresenter(t: app.zalleno.AttachmentPreviewPresenter) {
        presenter.AttachmentPreviewPresenterWiring.injectAttachFilesUseCase(t, attachmentInteractor())
        presenter.AttachmentPreviewPresenterWiring.injectCheckAttachmentExistUseCase(t, attachmentStorageInteractor())
    }
    private fun attachmentPreviewPresenter(): app.zalleno.AttachmentPreviewPresenter = presenter.AttachmentPreviewPresenterFactory.create().also { injectAttachmentPreviewPresenter(it) }
    private fun injectImagePreviewFragment(t: jp.syvemex.app.presentation.fragment.common.ImagePreviewFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ImagePreviewFragmentInjector.injectField(t, attachmentPreviewPresenter())
    }
    private fun imagePreviewPresenter(): app.zalleno.ImagePreviewPresenter = app.zalleno.ImagePreviewPresenter()
    private fun injectImagePreviewReadOnlyFragment(t: jp.syvemex.app.presentation.fragment.common.ImagePreviewReadOnlyFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ImagePreviewReadOnlyFragmentInjector.injectField(t, imagePreviewPresenter())
    }
    private fun imageTrimmingPresenter(): app.zalleno.ImageTrimmingPresenter = app.zalleno.ImageTrimmingPresenter()
    private fun injectImageTrimmingFragment(t: jp.syvemex.app.presentation.fragment.common.ImageTrimmingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ImageTrimmingFragmentInjector.injectField(t, imageTrimmingPresenter())
    }
    private fun injectPagedListUseCase(t: app.usecase.PagedListUseCase) {
        usecase.PagedListUseCaseInjector.injectRepository(t, repositories.provideTicketService(infoRepository()))
    }
    private fun pagedListUseCase(): app.usecase.PagedListUseCase = usecase.PagedListUseCaseFactory.create().also { injectPagedListUseCase(it) }
    private fun injectInfoIdsUseCase(t: app.usecase.InfoIdsUseCase) {
        usecase.InfoIdsUseCaseInjector.injectRepository(t, repositories.provideTicketService(infoRepository()))
    }
    private fun infoIdsUseCase(): app.usecase.InfoIdsUseCase = usecase.InfoIdsUseCaseFactory.create().also { injectInfoIdsUseCase(it) }
    private fun injectNotificationListPresenter2(t: app.zalleno.NotificationListPresenter) {
        presenter.NotificationListPresenterWiring.injectFirebaseAnalytics(t, analytics)
        presenter.NotificationListPresenterWiring.injectNotificationListUseCase(t, pagedListUseCase())
        presenter.NotificationListPresenterWiring.injectPutNotificationListUseCase(t, infoIdsUseCase())
        presenter.NotificationListPresenterWiring.injectPutReadAllNotifyUseCase(t, infoReadAllUseCase())
    }
    private fun notificationListPresenter2(): app.zalleno.NotificationListPresenter = presenter.NotificationListPresenterFactory.create().also { injectNotificationListPresenter2(it) }
    private fun injectInfoListFragment(t: jp.syvemex.app.presentation.fragment.common.InfoListFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InfoListFragmentInjector.injectField(t, notificationListPresenter2())
    }
    private val departmentDao: app.repository.DepartmentDao by lazy { core.provideDepartmentDao() }
    private val staffListApi: api2.StaffListApi by lazy { apis.createStaffListApi(retrofit) }
    private fun injectDepartmentRepository(t: app.repository3.DepartmentRepository) {
        t.dao = departmentDao
        t.api = staffListApi
    }
    private fun departmentRepository2(): app.repository3.DepartmentRepository = app.repository3.DepartmentRepository().also { injectDepartmentRepository(it) }
    private fun injectStaffListFetcher(t: app.chat.attachment.StaffListFetcher) {
        t.repos = repositories.provideCouponService(departmentRepository2())
    }
    private fun staffListFetcher(): app.chat.attachment.StaffListFetcher = app.chat.attachment.StaffListFetcher().also { injectStaffListFetcher(it) }
    private fun injectStaffListPresenter(t: app.zalleno.StaffListPresenter) {
        presenter.StaffListPresenterWiring.injectInnerStaffUseCase(t, staffListFetcher())
    }
    private fun staffListPresenter(): app.zalleno.StaffListPresenter = presenter.StaffListPresenterFactory.create().also { injectStaffListPresenter(it) }
    private fun injectInnerStaffListFragment(t: jp.syvemex.app.presentation.fragment.common.InnerStaffListFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InnerStaffListFragmentInjector.injectField(t, staffListPresenter())
    }
    private val inviteMailApi: api2.InviteMailApi by lazy { apis.createInviteMailApi(retrofit) }
    private fun injectMailAddressRepositoryImpl(t: app.repository4.MailAddressRepositoryImpl) {
        t.api = inviteMailApi
    }
    private fun mailAddressRepositoryImpl(): app.repository4.MailAddressRepositoryImpl = app.repository4.MailAddressRepositoryImpl().also { injectMailAddressRepositoryImpl(it) }
    private fun injectMemberSearcher(t: app.chat.attachment.MemberSearcher) {
        t.repos = repositories.provideStatusApi(mailAddressRepositoryImpl())
    }
    private fun memberSearcher(): app.chat.attachment.MemberSearcher = app.chat.attachment.MemberSearcher().also { injectMemberSearcher(it) }
    private fun injectMemberSearchPresenter2(t: app.zalleno.MemberSearchPresenter2) {
        presenter.MemberSearchPresenter2Wiring.injectMemberViaEmailUseCase(t, memberSearcher())
    }
    private fun memberSearchPresenter2(): app.zalleno.MemberSearchPresenter2 = presenter.MemberSearchPresenter2Factory.create().also { injectMemberSearchPresenter2(it) }
    private fun injectInviteLinkedMemberEmailFragment(t: jp.syvemex.app.presentation.fragment.common.InviteLinkedMemberEmailFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InviteLinkedMemberEmailFragmentInjector.injectField(t, memberSearchPresenter2())
    }
    private fun injectMemberSearchPresenter(t: app.zalleno.MemberSearchPresenter) {
        presenter.MemberSearchPresenterWiring.injectMemberViaEmailUseCase(t, memberSearcher())
    }
    private fun memberSearchPresenter(): app.zalleno.MemberSearchPresenter = presenter.MemberSearchPresenterFactory.create().also { injectMemberSearchPresenter(it) }
    private fun injectInviteMailAddressFragment(t: jp.syvemex.app.presentation.fragment.common.InviteMailAddressFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InviteMailAddressFragmentInjector.injectField(t, memberSearchPresenter())
    }
    private fun injectEmailHandlingPresenter(t: app.zalleno.EmailHandlingPresenter) {
        presenter.EmailHandlingPresenterWiring.injectHandlingUseCase(t, handlingMapper())
    }
    private fun emailHandlingPresenter(): app.zalleno.EmailHandlingPresenter = presenter.EmailHandlingPresenterFactory.create().also { injectEmailHandlingPresenter(it) }
    private fun injectInviteMailAddressMemberFragment(t: jp.syvemex.app.presentation.fragment.common.InviteMailAddressMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InviteMailAddressMemberFragmentInjector.injectField(t, emailHandlingPresenter())
    }
    private fun injectMemberListUseCase(t: app.chat.MemberListUseCase) {
        app.chat.MemberListInjector.injectAttemptMrUseCase(t, attemptMrUseCase())
        app.chat.MemberListInjector.injectChatMessageUseCase(t, chatMessageRepository())
        app.chat.MemberListInjector.injectRepos(t, repositories.provideChatSource(chatRepositoryImpl2()))
    }
    private fun memberListUseCase(): app.chat.MemberListUseCase = app.chat.MemberListUseCase().also { injectMemberListUseCase(it) }
    private fun injectGroupMemberPresenter(t: app.zalleno.GroupMemberPresenter) {
        presenter.GroupMemberPresenterWiring.injectMemberArticleInfo(t, groupUserInfoInteractor())
        presenter.GroupMemberPresenterWiring.injectMemberInRoomUseCase(t, memberListUseCase())
        presenter.GroupMemberPresenterWiring.injectMemberUseCase(t, groupMembersUseCase())
    }
    private fun groupMemberPresenter(): app.zalleno.GroupMemberPresenter = presenter.GroupMemberPresenterFactory.create().also { injectGroupMemberPresenter(it) }
    private fun injectJoinMemberListFragment(t: jp.syvemex.app.presentation.fragment.common.JoinMemberListFragment) {
        injectBaseFragment(t)
        app.inject.fragments.JoinMemberListFragmentInjector.injectField(t, groupMemberPresenter())
    }
    private val officeMemberApi: app.api.reception.OfficeMemberApi by lazy { apis.createOfficeMemberApi(retrofit) }
    private val officeRepository3: app.repository.OfficeRepository by lazy { core.provideOfficeRepository() }
    private fun injectMasterRepository(t: app.inject.factories.MasterRepository) {
        repository.MasterRepositoryInjector.setFirst(t, officeMemberApi)
        repository.MasterRepositoryInjector.setSecond(t, officeRepository3)
        repository.MasterRepositoryInjector.setThird(t, officeDao)
    }
    private fun masterRepository(): app.inject.factories.MasterRepository = repository.MasterRepositoryFactory.newProduct().also { injectMasterRepository(it) }
    private fun injectOfficeBeaconUseCase(t: app.di.factory.OfficeBeaconUseCase) {
        app.di.factory.OfficeBeaconUseCaseInjector.injectRepos(t, masterRepository())
    }
    private fun officeBeaconUseCase(): app.di.factory.OfficeBeaconUseCase = app.di.factory.OfficeBeaconUseCaseFactory.newInstance().also { injectOfficeBeaconUseCase(it) }
    private fun injectHospitalMeetingPresenter(t: reception.HospitalMeetingPresenter) {
        reception.HospitalMeetingPresenterInjector.injectGetAllHospitalUseCase(t, hospitalMeetingUseCase())
        reception.HospitalMeetingPresenterInjector.injectMasterDataUseCase(t, officeBeaconUseCase())
        reception.HospitalMeetingPresenterInjector.injectMeetingsCheckInUseCase(t, receptionCheckInUseCase())
    }
    private fun hospitalMeetingPresenter(): reception.HospitalMeetingPresenter = reception.HospitalMeetingPresenterFactory.create().also { injectHospitalMeetingPresenter(it) }
    private fun injectListHospitalFragment(t: jp.syvemex.app.presentation.fragment.reception.ListHospitalFragment) {
        injectBaseFragment(t)
        t.presenter = hospitalMeetingPresenter()
    }
    private fun attachmentPickerPresenter(): app.zalleno.AttachmentPickerPresenter = app.zalleno.AttachmentPickerPresenter()
    private fun injectListVerticalPreviewFragment(t: jp.syvemex.app.presentation.fragment.common.ListVerticalPreviewFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ListVerticalPreviewFragmentInjector.injectField(t, attachmentPickerPresenter())
    }
    private val webLectureApi: api.WebLectureApi by lazy { apis.createWebLectureApi(retrofit) }
    private fun filterSetRepository(): app.repository.FilterSetRepository = app.repository.FilterSetRepository()
    private fun eventRepository2(): app.meeting.repository2.EventRepository = app.meeting.repository2.MapperFactory.create(P { webLectureApi }, P { filterSetRepository() }).get()
    private fun injectLectureListFetcher(t: app.data.LectureListFetcher) {
        app.data.ServiceInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.ServiceInjector.setContext(t, application)
    }
    private fun lectureListFetcher(): app.data.LectureListFetcher = app.data.ServiceFactory.newInstance().also { injectLectureListFetcher(it) }
    private fun injectSubmitUseCase(t: app.data.SubmitUseCase) {
        app.data.ClientInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.ClientInjector.setContext(t, application)
    }
    private fun submitUseCase(): app.data.SubmitUseCase = app.data.ClientFactory.newInstance().also { injectSubmitUseCase(it) }
    private fun injectEventEntityLoader(t: app.data.EventEntityLoader) {
        app.data.HelperInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.HelperInjector.setContext(t, application)
    }
    private fun eventEntityLoader(): app.data.EventEntityLoader = app.data.HelperFactory.newInstance().also { injectEventEntityLoader(it) }
    private fun injectWebLectureListPresenter(t: app.ui.module.WebLectureListPresenter) {
        app.ui.module.UseCaseInjector.setListWebLectureUseCase(t, lectureListFetcher())
        app.ui.module.UseCaseInjector.setWLFilterDAOUpdateUseCase(t, submitUseCase())
        app.ui.module.UseCaseInjector.setWbLectureDAOGetUseCase(t, eventEntityLoader())
    }
    private fun webLectureListPresenter(): app.ui.module.WebLectureListPresenter = app.ui.module.UseCaseFactory.newInstance().also { injectWebLectureListPresenter(it) }
    private fun injectListWebLectureFragment(t: jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = webLectureListPresenter()
    }
    private fun settingsRepository(): app.repository.SettingsRepository = app.repository.SettingsRepository()
    private fun keyboardRepositoryImpl(): app.repository2.KeyboardRepositoryImpl = app.repository2.KeyboardRepositoryImplFactory.create(P { settingsRepository() }).get()
    private fun injectLoginUseCase(t: app.usecase2.LoginUseCase) {
        t.oauthReps = application.networkModule.oauthRepository
        t.loginReps = repositories.provideLocationService(accountRepository())
        t.registerDeviceTokenUC = messagingTokenSync()
    }
    private fun loginUseCase(): app.usecase2.LoginUseCase = app.usecase2.LoginUseCase().also { injectLoginUseCase(it) }
    private fun injectLoginPresenter(t: app.group.contents.LoginPresenter) {
        app.group.contents.LoginPresenterBinder.setHeightKeyBoardRepos(t, repositories.provideConsentService(keyboardRepositoryImpl()))
        app.group.contents.LoginPresenterBinder.setUseLogin(t, loginUseCase())
    }
    private fun loginPresenter(): app.group.contents.LoginPresenter = app.group.contents.LoginPresenterFactory.create().also { injectLoginPresenter(it) }
    private fun injectLoginFragment(t: jp.syvemex.app.presentation.fragment.LoginFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.LoginFragmentInjector.injectPresenter(t, loginPresenter())
    }
    private fun meetingFirebaseSource(): app.meeting.repository2.MeetingFirebaseSource = app.meeting.repository2.HolderFactory.create().get()
    private fun injectOfficeMeetingService(t: app.interactor.OfficeMeetingService) {
        app.interactor.Model2InjectorC.setSource(t, repositories.provideNoticeApi(meetingFirebaseSource()))
    }
    private fun officeMeetingService(): app.interactor.OfficeMeetingService = app.interactor.Model2FactoryC.create().get().also { injectOfficeMeetingService(it) }
    private fun injectUnseenMeetingPresenter(t: app.meeting3.UnseenMeetingPresenter) {
        app.meeting3.UnseenMeetingPresenterInjector.injectListenUnseenMeetingUseCase(t, officeMeetingService())
    }
    private fun unseenMeetingPresenter(): app.meeting3.UnseenMeetingPresenter = app.meeting3.UnseenMeetingPresenterFactory.newInstance().also { injectUnseenMeetingPresenter(it) }
    private fun injectMRContainerFragment(t: jp.syvemex.app.presentation.fragment.mr.MRContainerFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = unseenMeetingPresenter()
    }
    private fun injectShiftSettingHolder(t: app.domain.usecase.ShiftSettingHolder) {
        t.settingRepos = repositories.provideShiftListSource(shiftFirebaseSource())
    }
    private fun shiftSettingHolder(): app.domain.usecase.ShiftSettingHolder = app.domain.usecase.ShiftSettingHolder().also { injectShiftSettingHolder(it) }
    private val meetingPurposeApi: app.api.reception.MeetingPurposeApi by lazy { apis.createMeetingPurposeApi(retrofit) }
    private val industryRepository2: app.repository.IndustryRepository by lazy { core.provideIndustryRepository() }
    private fun industryRepository(): app.inject.factories.IndustryRepository = repository.MeetingPurposeRepositoryFactory.create(P { meetingPurposeApi }, P { officeRepository3 }, P { industryRepository2 }).get()
    private fun injectMeetingCreateUseCase(t: app.di.factory.MeetingCreateUseCase) {
        app.di.factory.MeetingCreateUseCaseInjector.injectRepos(t, repositories.provideOfficeCatalogApi(industryRepository()))
    }
    private fun meetingCreateUseCase(): app.di.factory.MeetingCreateUseCase = app.di.factory.MeetingCreateUseCaseFactory.newInstance().also { injectMeetingCreateUseCase(it) }
    private fun injectHospitalUseCase(t: app.usecase.HospitalUseCase) {
        usecase.HospitalUseCaseInjector.injectRepos(t, repositories.provideMessageService(searchRepository()))
    }
    private fun hospitalUseCase(): app.usecase.HospitalUseCase = usecase.HospitalUseCaseFactory.create().also { injectHospitalUseCase(it) }
    private val drugApi2: app.api.reception.DrugApi by lazy { apis.createReceptionDrugApi(retrofit) }
    private val productSearchRepository: app.repository.ProductSearchRepository by lazy { app.di.factory2.ProvidesProductSearchRepositoryFactory.provideChecked(core) }
    private fun drugMeetingRepository(): app.inject.factories.DrugMeetingRepository = repository.DrugMeetingRepositoryFactory.create(P { drugApi2 }, P { productSearchRepository }).get()
    private fun injectDrugSearchRepository2(t: app.di.factory.DrugSearchRepository) {
        app.di.factory.DrugSearchRepositoryInjector.injectRepos(t, repositories.provideStockApi(drugMeetingRepository()))
    }
    private fun drugSearchRepository2(): app.di.factory.DrugSearchRepository = app.di.factory.DrugSearchRepositoryFactory.newInstance().also { injectDrugSearchRepository2(it) }
    private fun injectOfficeUserDetailFetcher(t: app.office.repo.OfficeUserDetailFetcher) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun officeUserDetailFetcher(): app.office.repo.OfficeUserDetailFetcher = app.office.repo.OfficeUserDetailFetcher().also { injectOfficeUserDetailFetcher(it) }
    private fun versionRepositoryImpl(): app.repository2.VersionRepositoryImpl = app.repository2.VersionRepositoryImpl()
    private fun injectAppVersionUseCase(t: app.usecase2.AppVersionUseCase) {
        t.appVersionRepos = repositories.provideSessionService(versionRepositoryImpl())
    }
    private fun appVersionUseCase(): app.usecase2.AppVersionUseCase = app.usecase2.AppVersionUseCase().also { injectAppVersionUseCase(it) }
    private fun injectShiftRequestHolder(t: app.domain.usecase.ShiftRequestHolder) {
        t.requestRepos = repositories.provideShiftListSource(shiftFirebaseSource())
    }
    private fun shiftRequestHolder(): app.domain.usecase.ShiftRequestHolder = app.domain.usecase.ShiftRequestHolder().also { injectShiftRequestHolder(it) }
    private fun injectShiftMemoHolder(t: app.domain.usecase.ShiftMemoHolder) {
        t.memoRepos = repositories.provideMemberListSource(departmentRepository())
    }
    private fun shiftMemoHolder(): app.domain.usecase.ShiftMemoHolder = app.domain.usecase.ShiftMemoHolder().also { injectShiftMemoHolder(it) }
    private fun injectMeetingFetchService(t: app.interactor.MeetingFetchService) {
        app.interactor.Model3InjectorB.setSource(t, repositories.provideReservationService(scheduleRepository()))
    }
    private fun meetingFetchService(): app.interactor.MeetingFetchService = app.interactor.Model3FactoryB.create().get().also { injectMeetingFetchService(it) }
    private fun injectChatDataHolder(t: app.chat.ChatDataHolder) {
        app.chat.ChatDataHolderInjector.injectMemberRepos(t, repositories.provideNameService(nGWordRepository()))
        app.chat.ChatDataHolderInjector.injectRoomRepos(t, repositories.provideRoomSource(pageRepository()))
    }
    private fun chatDataHolder(): app.chat.ChatDataHolder = app.chat.ChatDataHolder().also { injectChatDataHolder(it) }
    private val ratingApi: api.RatingApi by lazy { apis.createRatingApi(retrofit) }
    private val eventRepository3: app.repository.EventRepository by lazy { core.provideEventRepository() }
    private val settingCache: app.repository.SettingCache by lazy { core.provideSettingCache() }
    private val meetingRepository2: app.repository.MeetingRepository by lazy { core.provideMeetingRepository() }
    private fun webMeetingRatingRepository(): app.meeting.repository2.WebMeetingRatingRepository = app.meeting.repository2.RouterFactory.create(P { ratingApi }, P { eventRepository3 }, P { settingCache }, P { meetingRepository2 }).get()
    private fun injectRlmRatingUseCase(t: app.usecase2.RlmRatingUseCase) {
        t.repos = repositories.provideLocalDatabaseApi(webMeetingRatingRepository())
    }
    private fun rlmRatingUseCase(): app.usecase2.RlmRatingUseCase = app.usecase2.RlmRatingUseCase().also { injectRlmRatingUseCase(it) }
    private fun injectMeetingStatusUseCase(t: app.usecase.MeetingStatusUseCase) {
        usecase.MeetingStatusUseCaseInjector.injectRepos(t, repositories.provideGroupService(officeRepository()))
    }
    private fun meetingStatusUseCase(): app.usecase.MeetingStatusUseCase = usecase.MeetingStatusUseCaseFactory.create().also { injectMeetingStatusUseCase(it) }
    private val syncSendersApi: app.api.service.SyncSendersApi by lazy { apis.createSyncSendersApi(retrofit) }
    private fun resetRepositoryImpl(): app.chat.data.ResetRepositoryImpl = app.chat.data.ProfileFactory.create(P { syncSendersApi }).get()
    private fun injectVoidUseCase(t: app.chat.VoidUseCase) {
        app.chat.VoidUseCaseInjector.injectRepos(t, repositories.provideActionSource(resetRepositoryImpl()))
    }
    private fun voidUseCase(): app.chat.VoidUseCase = app.chat.VoidUseCase().also { injectVoidUseCase(it) }
    private fun injectUserHistoryFetcher(t: app.office.repo.UserHistoryFetcher) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun userHistoryFetcher(): app.office.repo.UserHistoryFetcher = app.office.repo.UserHistoryFetcher().also { injectUserHistoryFetcher(it) }
    private fun injectHomePresenter(t: app.group.contents.HomePresenter) {
        app.group.contents.HomePresenterBinder.setAllHospitalUseCase(t, hospitalMeetingUseCase())
        app.group.contents.HomePresenterBinder.setBannerUseCase(t, bannerUseCase())
        app.group.contents.HomePresenterBinder.setConfigUseCase(t, shiftSettingHolder())
        app.group.contents.HomePresenterBinder.setContext(t, application)
        app.group.contents.HomePresenterBinder.setCreateMeetingsUseCase(t, meetingCreateUseCase())
        app.group.contents.HomePresenterBinder.setEslCardUseCase(t, eslCardUseCase())
        app.group.contents.HomePresenterBinder.setHospitalNewsUseCase(t, hospitalUseCase())
        app.group.contents.HomePresenterBinder.setListDrugMeetingUseCase(t, drugSearchRepository2())
        app.group.contents.HomePresenterBinder.setListenFirWMRoomUseCase(t, officeUserDetailFetcher())
        app.group.contents.HomePresenterBinder.setListenUnreadMessageUseCase(t, messageInfoUseCase())
        app.group.contents.HomePresenterBinder.setListenerAppVersionUseCase(t, appVersionUseCase())
        app.group.contents.HomePresenterBinder.setListenerUserInfoUseCase(t, officeUserUseCase())
        app.group.contents.HomePresenterBinder.setLoadUseCase(t, shiftRequestHolder())
        app.group.contents.HomePresenterBinder.setLookupUseCase(t, shiftMemoHolder())
        app.group.contents.HomePresenterBinder.setMasterDataUseCase(t, officeBeaconUseCase())
        app.group.contents.HomePresenterBinder.setMeetingUseCase(t, receptionCheckInUseCase())
        app.group.contents.HomePresenterBinder.setNewRequestMeetingUseCase(t, meetingFetchService())
        app.group.contents.HomePresenterBinder.setNgWord(t, chatDataHolder())
        app.group.contents.HomePresenterBinder.setRatingUseCase(t, rlmRatingUseCase())
        app.group.contents.HomePresenterBinder.setRefreshOAuthUseCase(t, tokenRefreshUseCase())
        app.group.contents.HomePresenterBinder.setStaffUseCase(t, groupSettingUseCase())
        app.group.contents.HomePresenterBinder.setSyncReadHospitalInfoUseCase(t, meetingStatusUseCase())
        app.group.contents.HomePresenterBinder.setSyncRoomUseCase(t, voidUseCase())
        app.group.contents.HomePresenterBinder.setUpdateFirWMRoomStatusUseCase(t, userHistoryFetcher())
        app.group.contents.HomePresenterBinder.setZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun homePresenter(): app.group.contents.HomePresenter = app.group.contents.HomePresenterFactory.create().also { injectHomePresenter(it) }
    private fun injectMainFragment(t: jp.syvemex.app.presentation.fragment.MainFragment) {
        injectBaseOpeningPageFragment(t)
        jp.syvemex.app.presentation.fragment.MainFragmentInjector.setEvents(t, homePresenter())
        jp.syvemex.app.presentation.fragment.MainFragmentInjector.setSession(t, openingPageUseCase())
    }
    private fun injectApprovePresenter2(t: app.approve.ApprovePresenter2) {
        app.approve.ApprovePresenter2Binder.setChatRepository(t, chatRepository())
    }
    private fun approvePresenter2(): app.approve.ApprovePresenter2 = app.approve.ApprovePresenter2Factory.newInstance().also { injectApprovePresenter2(it) }
    private fun injectMedicalStaffUsersFragment(t: jp.syvemex.app.presentation.fragment.group.MedicalStaffUsersFragment) {
        injectBaseFragment(t)
        t.presenter = approvePresenter2()
    }
    private fun injectMeetingListPresenter2(t: reception.MeetingListPresenter2) {
        reception.MeetingListPresenter2Injector.injectAdapter(t, groupUserRepository())
        reception.MeetingListPresenter2Injector.injectMeetingsCheckInUseCase(t, receptionCheckInUseCase())
    }
    private fun meetingListPresenter2(): reception.MeetingListPresenter2 = reception.MeetingListPresenter2Factory.create().also { injectMeetingListPresenter2(it) }
    private fun injectMeetingCheckInFragment(t: jp.syvemex.app.presentation.fragment.reception.MeetingCheckInFragment) {
        injectBaseFragment(t)
        t.presenter = meetingListPresenter2()
    }
    private fun injectMeetingListPresenter3(t: reception.MeetingListPresenter3) {
        reception.MeetingListPresenter3Injector.injectCheckOutUseCase(t, receptionCheckOutUseCase())
    }
    private fun meetingListPresenter3(): reception.MeetingListPresenter3 = reception.MeetingListPresenter3Factory.create().also { injectMeetingListPresenter3(it) }
    private fun injectMeetingCheckOutFragment(t: jp.syvemex.app.presentation.fragment.reception.MeetingCheckOutFragment) {
        injectBaseFragment(t)
        t.presenter = meetingListPresenter3()
    }
    private val meetingListApi: api.MeetingListApi by lazy { apis.createMeetingListApi(retrofit) }
    private val noticeCache: app.repository.NoticeCache by lazy { core.provideNoticeCache() }
    private fun meetingListRepository(): app.meeting.repository2.MeetingListRepository = app.meeting.repository2.AdapterFactory.create(P { meetingListApi }, P { noticeCache }).get()
    private fun injectMeetingListLoader(t: app.interactor.MeetingListLoader) {
        app.interactor.Model3Injector.setSource(t, repositories.provideMeetingListApi(meetingListRepository()))
    }
    private fun meetingListLoader(): app.interactor.MeetingListLoader = app.interactor.Model3Factory.create().get().also { injectMeetingListLoader(it) }
    private fun injectMeetingListPresenter4(t: app.meeting3.MeetingListPresenter) {
        app.meeting3.MeetingListPresenterInjector.injectChatMessageUseCase(t, chatMessageRepository())
        app.meeting3.MeetingListPresenterInjector.injectListenerUserInfoUseCase(t, officeUserUseCase())
        app.meeting3.MeetingListPresenterInjector.injectMeetingListUseCase(t, meetingListLoader())
    }
    private fun meetingListPresenter4(): app.meeting3.MeetingListPresenter = app.meeting3.MeetingListPresenterFactory.newInstance().also { injectMeetingListPresenter4(it) }
    private fun injectMeetingListFragment(t: jp.syvemex.app.presentation.fragment.mr.MeetingListFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = meetingListPresenter4()
    }
    private val inRequestApi: api.InRequestApi by lazy { apis.createInRequestApi(retrofit) }
    private fun profileRemoteSource(): app.meeting.repository2.ProfileRemoteSource = app.meeting.repository2.ParserFactory.create(P { inRequestApi }).get()
    private fun injectMeetingByIdUseCase(t: app.interactor.MeetingByIdUseCase) {
        app.interactor.ModelInjector5.setSource(t, repositories.provideOfficeDetailApi(profileRemoteSource()))
    }
    private fun meetingByIdUseCase(): app.interactor.MeetingByIdUseCase = app.interactor.ModelFactoryD.create().get().also { injectMeetingByIdUseCase(it) }
    private fun injectMeetingPresenter(t: zalvevel.MeetingPresenter) {
        t.stateUseCase = reportSearchService()
        t.getInRequestMeetingFromMeUseCase = meetingByIdUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.eventDetailUC = calendarEventLoader()
        t.getSessionUC = userInfoUseCase()
        t.getFirUserInfoUC = groupUserRepository()
        t.openingPageUC = openingPageUseCase()
    }
    private fun meetingPresenter2(): zalvevel.MeetingPresenter = zalvevel.MeetingPresenter().also { injectMeetingPresenter(it) }
    private fun injectMeetingRequestFromMeFragment(t: jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMeFragment) {
        injectBaseFragment(t)
        app.fragment.injection.MeetingRequestFromMeInjector.setPresenter(t, meetingPresenter2())
    }
    private val drRequestApi: api.DrRequestApi by lazy { apis.createDrRequestApi(retrofit) }
    private fun meetingApprovalRepository(): app.meeting.repository2.MeetingApprovalRepository = app.meeting.repository2.CodecFactory.create(P { drRequestApi }).get()
    private fun injectMeetingByCodeUseCase(t: app.interactor.MeetingByCodeUseCase) {
        app.interactor.ModelInjector.setOwner(t, repositories.provideAccountApi(meetingApprovalRepository()))
    }
    private fun meetingByCodeUseCase(): app.interactor.MeetingByCodeUseCase = app.interactor.ModelFactoryE.create().get().also { injectMeetingByCodeUseCase(it) }
    private fun injectWorkingHoursUseCase(t: app.interactor.WorkingHoursUseCase) {
        app.interactor.Model3InjectorC.setSource(t, repositories.provideAccountApi(meetingApprovalRepository()))
    }
    private fun workingHoursUseCase(): app.interactor.WorkingHoursUseCase = app.interactor.Model3FactoryC.create().get().also { injectWorkingHoursUseCase(it) }
    private fun injectModelEntitySaver(t: app.interactor.ModelEntitySaver) {
        app.interactor.Model4Injector.setOwner(t, repositories.provideAccountApi(meetingApprovalRepository()))
    }
    private fun modelEntitySaver(): app.interactor.ModelEntitySaver = app.interactor.Model4Factory.create().get().also { injectModelEntitySaver(it) }
    private fun injectTextUpdateRequester(t: app.interactor.TextUpdateRequester) {
        app.interactor.Model6InjectorD.setSource(t, repositories.provideEntryApi(meetingRequestRepository()))
    }
    private fun textUpdateRequester(): app.interactor.TextUpdateRequester = app.interactor.Model6FactoryD.create().get().also { injectTextUpdateRequester(it) }
    private fun injectMeetingRequestPresenter3(t: app.meeting3.MeetingRequestPresenter3) {
        app.meeting3.MeetingRequestPresenter3Injector.injectChatMessageUseCase(t, chatMessageRepository())
        app.meeting3.MeetingRequestPresenter3Injector.injectEventDetailUC(t, calendarEventLoader())
        app.meeting3.MeetingRequestPresenter3Injector.injectGetSessionUC(t, userInfoUseCase())
        app.meeting3.MeetingRequestPresenter3Injector.injectInRequestMeetingFromMrUseCase(t, meetingByCodeUseCase())
        app.meeting3.MeetingRequestPresenter3Injector.injectMeetingUseCase(t, reportSearchService())
        app.meeting3.MeetingRequestPresenter3Injector.injectOpeningPageUC(t, openingPageUseCase())
        app.meeting3.MeetingRequestPresenter3Injector.injectPostCheckMeetingTimeUseCase(t, workingHoursUseCase())
        app.meeting3.MeetingRequestPresenter3Injector.injectPostMeetingApprovalUseCase(t, modelEntitySaver())
        app.meeting3.MeetingRequestPresenter3Injector.injectStopOtherRequestUseCase(t, textUpdateRequester())
    }
    private fun meetingRequestPresenter3(): app.meeting3.MeetingRequestPresenter3 = app.meeting3.MeetingRequestPresenter3Factory.newInstance().also { injectMeetingRequestPresenter3(it) }
    private fun injectMeetingRequestFromMrFragment(t: jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment) {
        injectBaseFragment(t)
        app.fragment.injection.MeetingRequestFromMrInjector.setPresenter(t, meetingRequestPresenter3())
    }
    private fun injectApprovePresenter(t: app.approve.ApprovePresenter) {
        app.approve.ApprovePresenterBinder.setCalendarEventLoader(t, calendarEventLoader())
        app.approve.ApprovePresenterBinder.setChatRepository(t, chatRepository())
    }
    private fun approvePresenter(): app.approve.ApprovePresenter = app.approve.ApprovePresenterFactory.newInstance().also { injectApprovePresenter(it) }
    private fun injectMrAcceptFragment(t: jp.syvemex.app.presentation.fragment.group.MrAcceptFragment) {
        injectBaseFragment(t)
        t.presenter = approvePresenter()
    }
    private fun drugFilterPresenter(): app.zalleno.DrugFilterPresenter = app.zalleno.DrugFilterPresenter()
    private fun injectMrSalesDrugFragment(t: jp.syvemex.app.presentation.fragment.common.MrSalesDrugFragment) {
        injectBaseFragment(t)
        app.inject.fragments.MrSalesDrugFragmentInjector.injectField(t, drugFilterPresenter())
    }
    private fun appVersionHolder(): app.usecase2.AppVersionHolder = app.usecase2.AppVersionHolder()
    private val appStatusApi: api3.AppStatusApi by lazy { apis.createAppStatusApi(retrofit) }
    private fun detailRepositoryImpl(): app.repository2.DetailRepositoryImpl = app.repository2.DetailRepositoryImplFactory.create(P { appStatusApi }).get()
    private fun injectItemDetailFetcher(t: app.usecase2.ItemDetailFetcher) {
        t.repository = repositories.provideItemService(detailRepositoryImpl())
    }
    private fun itemDetailFetcher(): app.usecase2.ItemDetailFetcher = app.usecase2.ItemDetailFetcher().also { injectItemDetailFetcher(it) }
    private fun injectOpeningPresenter(t: app.group.contents.OpeningPresenter) {
        app.group.contents.OpeningPresenterBinder.setAppInitUC(t, appVersionHolder())
        app.group.contents.OpeningPresenterBinder.setAppStatusUC(t, itemDetailFetcher())
        app.group.contents.OpeningPresenterBinder.setLoginUserUC(t, loginUserUseCase())
        app.group.contents.OpeningPresenterBinder.setOpeningPageUC(t, openingPageUseCase())
        app.group.contents.OpeningPresenterBinder.setSessionUC(t, userInfoUseCase())
        app.group.contents.OpeningPresenterBinder.setUserSettingUC(t, defaultContentLoader())
    }
    private fun openingPresenter(): app.group.contents.OpeningPresenter = app.group.contents.OpeningPresenterFactory.create().also { injectOpeningPresenter(it) }
    private fun injectSplashFragment(t: jp.syvemex.app.presentation.fragment.SplashFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.PresenterFieldInjector.injectPresenter(t, openingPresenter())
    }
    private val mailAddressApi: api2.MailAddressApi by lazy { apis.createMailAddressApi(retrofit) }
    private fun injectRequestRepository(t: app.repository3.RequestRepository) {
        t.api = mailAddressApi
    }
    private fun requestRepository(): app.repository3.RequestRepository = app.repository3.RequestRepository().also { injectRequestRepository(it) }
    private fun injectEmailCheckUseCase(t: app.chat.attachment.EmailCheckUseCase) {
        t.repos = repositories.providePaymentService(requestRepository())
    }
    private fun emailCheckUseCase(): app.chat.attachment.EmailCheckUseCase = app.chat.attachment.EmailCheckUseCase().also { injectEmailCheckUseCase(it) }
    private fun injectMailAddInteractor(t: app.chat.attachment.MailAddInteractor) {
        t.mailAddRepo = repositories.providePaymentService(requestRepository())
    }
    private fun mailAddInteractor(): app.chat.attachment.MailAddInteractor = app.chat.attachment.MailAddInteractor().also { injectMailAddInteractor(it) }
    private fun injectEmailPresenter(t: app.zalleno.EmailPresenter) {
        presenter.EmailPresenterWiring.injectAddEmailUseCase(t, emailCheckUseCase())
        presenter.EmailPresenterWiring.injectUpdateEmailUseCase(t, mailAddInteractor())
    }
    private fun emailPresenter(): app.zalleno.EmailPresenter = presenter.EmailPresenterFactory.create().also { injectEmailPresenter(it) }
    private fun injectNotifyMailAddFragment(t: jp.syvemex.app.presentation.fragment.common.NotifyMailAddFragment) {
        injectBaseFragment(t)
        app.inject.fragments.NotifyMailAddFragmentInjector.injectField(t, emailPresenter())
    }
    private val mailSettingsApi: api2.MailSettingsApi by lazy { apis.createMailSettingsApi(retrofit) }
    private fun injectSettingsRepository(t: app.repository3.SettingsRepository) {
        t.api = mailSettingsApi
    }
    private fun settingsRepository2(): app.repository3.SettingsRepository = app.repository3.SettingsRepository().also { injectSettingsRepository(it) }
    private fun injectMailSettingsInteractor(t: app.chat.attachment.MailSettingsInteractor) {
        t.mailSettingsRepo = repositories.provideDeliveryService(settingsRepository2())
    }
    private fun mailSettingsInteractor(): app.chat.attachment.MailSettingsInteractor = app.chat.attachment.MailSettingsInteractor().also { injectMailSettingsInteractor(it) }
    private fun injectSettingFetchUseCase(t: app.chat.attachment.SettingFetchUseCase) {
        t.repos = repositories.provideDeliveryService(settingsRepository2())
    }
    private fun settingFetchUseCase(): app.chat.attachment.SettingFetchUseCase = app.chat.attachment.SettingFetchUseCase().also { injectSettingFetchUseCase(it) }
    private fun injectMailSettingUpdateUseCase(t: app.chat.attachment.MailSettingUpdateUseCase) {
        t.mailSettingsRepo = repositories.provideDeliveryService(settingsRepository2())
    }
    private fun mailSettingUpdateUseCase(): app.chat.attachment.MailSettingUpdateUseCase = app.chat.attachment.MailSettingUpdateUseCase().also { injectMailSettingUpdateUseCase(it) }
    private fun injectMailListPresenter(t: app.zalleno.MailListPresenter) {
        presenter.MailListPresenterWiring.injectDeleteMailUseCase(t, mailSettingsInteractor())
        presenter.MailListPresenterWiring.injectReadNotifyMailSettingUseCase(t, settingFetchUseCase())
        presenter.MailListPresenterWiring.injectSaveNotifyMailSettingUseCase(t, mailSettingUpdateUseCase())
    }
    private fun mailListPresenter(): app.zalleno.MailListPresenter = presenter.MailListPresenterFactory.create().also { injectMailListPresenter(it) }
    private fun injectNotifyMailSettingFragment(t: jp.syvemex.app.presentation.fragment.common.NotifyMailSettingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.NotifyMailSettingFragmentInjector.injectField(t, mailListPresenter())
    }
    private fun injectRoomUseCase(t: app.chat.RoomUseCase) {
        app.chat.RoomUseCaseInjector.injectRepos(t, repositories.provideRoomSource(pageRepository()))
        app.chat.RoomUseCaseInjector.injectSocketRepos(t, repositories.provideChatUserService(eventRepositoryImpl()))
    }
    private fun roomUseCase(): app.chat.RoomUseCase = app.chat.RoomUseCase().also { injectRoomUseCase(it) }
    private fun injectRoomListPresenter(t: app.group.contents.RoomListPresenter<*>) {
        t.chatMessageUseCase = chatMessageRepository()
        t.bannerUseCase = bannerUseCase()
        t.getListRoomUseCase = roomUseCase()
        t.listenScheduleUseCase = groupArticleInteractor()
    }
    private fun roomNotifyPresenter(): chat2.RoomNotifyPresenter = chat2.RoomNotifyPresenter().also { injectRoomListPresenter(it) }
    private fun injectOuterRoomListFragment(t: jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment) {
        injectBaseFragment(t)
        app.injection.chat.OuterRoomListFragmentInjector.setDependency(t, roomNotifyPresenter())
    }
    private fun injectEslCardPresenter(t: reception.EslCardPresenter) {
        reception.EslCardPresenterInjector.injectEslCardUserCase(t, eslCardUseCase())
    }
    private fun eslCardPresenter(): reception.EslCardPresenter = reception.EslCardPresenterFactory.create().also { injectEslCardPresenter(it) }
    private fun injectPairingCardFragment(t: jp.syvemex.app.presentation.fragment.reception.PairingCardFragment) {
        injectBaseFragment(t)
        t.presenter = eslCardPresenter()
    }
    private fun passcodeRepository(): app.repository2.PasscodeRepository = app.repository2.PasscodeRepositoryFactory.create(P { passcodeDao }).get()
    private fun injectStringFetchUseCase(t: app.chat.attachment.StringFetchUseCase) {
        t.repos = repositories.provideDeviceService(passcodeRepository())
    }
    private fun stringFetchUseCase(): app.chat.attachment.StringFetchUseCase = app.chat.attachment.StringFetchUseCase().also { injectStringFetchUseCase(it) }
    private fun injectPasscodePresenter(t: app.group.contents.PasscodePresenter) {
        app.group.contents.PasscodePresenterBinder.setGetPasscodeUC(t, stringFetchUseCase())
    }
    private fun passcodePresenter(): app.group.contents.PasscodePresenter = app.group.contents.PasscodePresenterFactory.create().also { injectPasscodePresenter(it) }
    private fun injectPasscodeInputFragment(t: jp.syvemex.app.presentation.fragment.PasscodeInputFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.PasscodeInputFragmentInjector.injectPresenter(t, passcodePresenter())
    }
    private fun injectPasscodeUseCase(t: app.usecase2.PasscodeUseCase) {
        t.repos = repositories.provideDeviceService(passcodeRepository())
    }
    private fun passcodeUseCase(): app.usecase2.PasscodeUseCase = app.usecase2.PasscodeUseCase().also { injectPasscodeUseCase(it) }
    private fun injectPasscodePresenter2(t: app.zalleno.PasscodePresenter) {
        presenter.PasscodePresenterWiring.injectUpdatePassCodeUseCase(t, passcodeUseCase())
    }
    private fun passcodePresenter2(): app.zalleno.PasscodePresenter = presenter.PasscodePresenterFactory.create().also { injectPasscodePresenter2(it) }
    private fun injectPasscodeSettingFragment(t: jp.syvemex.app.presentation.fragment.common.PasscodeSettingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.PasscodeSettingFragmentInjector.injectField(t, passcodePresenter2())
    }
    private fun injectScheduleUseCase(t: app.interactor.ScheduleUseCase) {
        app.interactor.Model2InjectorE.setSource(t, repositories.provideMeetingListApi(meetingListRepository()))
    }
    private fun scheduleUseCase(): app.interactor.ScheduleUseCase = app.interactor.Model2FactoryE.create().get().also { injectScheduleUseCase(it) }
    private fun injectMeetingHistoryPresenter(t: app.meeting3.MeetingHistoryPresenter) {
        app.meeting3.MeetingHistoryPresenterInjector.injectMeetingHistoryUc(t, scheduleUseCase())
    }
    private fun meetingHistoryPresenter(): app.meeting3.MeetingHistoryPresenter = app.meeting3.MeetingHistoryPresenterFactory.newInstance().also { injectMeetingHistoryPresenter(it) }
    private fun injectPastMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.PastMeetingFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = meetingHistoryPresenter()
    }
    private fun injectMeetingDetailPresenter3(t: zalvevel.MeetingDetailPresenter) {
        t.useCase = scheduleUseCase()
        t.getFinishedMeetingDetailUseCase = meetingService()
        t.meetingAttachment = prefecture()
    }
    private fun meetingDetailPresenter3(): zalvevel.MeetingDetailPresenter = zalvevel.MeetingDetailPresenter().also { injectMeetingDetailPresenter3(it) }
    private fun injectPastMeetingDetailFragment(t: jp.syvemex.app.presentation.fragment.meeting.PastMeetingDetailFragment) {
        injectBaseFragment(t)
        app.fragment.injection.PastMeetingDetailInjector.setPresenter(t, meetingDetailPresenter3())
    }
    private fun injectGroupRepository3(t: app.group.GroupRepository) {
        app.group.EventInjector.setEvent(t, repositories.provideReportApi(groupPostRepository()))
    }
    private fun groupRepository4(): app.group.GroupRepository = app.group.EventFactory.create().also { injectGroupRepository3(it) }
    private fun injectPostArticlePresenter(t: app.approve.PostArticlePresenter) {
        app.approve.PostArticlePresenterBinder.setArticleCommentUseCase(t, articleCommentUseCase())
        app.approve.PostArticlePresenterBinder.setAttachmentUploader(t, attachmentUploader())
        app.approve.PostArticlePresenterBinder.setChatRepository(t, chatRepository())
        app.approve.PostArticlePresenterBinder.setContentHtmlUseCase(t, contentHtmlUseCase())
        app.approve.PostArticlePresenterBinder.setContentSubmitUseCase(t, contentSubmitUseCase())
        app.approve.PostArticlePresenterBinder.setFileUseCase(t, fileUseCase())
        app.approve.PostArticlePresenterBinder.setGroupRepository(t, groupRepository4())
        app.approve.PostArticlePresenterBinder.setGroupUserRepository(t, groupUserRepository())
        app.approve.PostArticlePresenterBinder.setPostCommentUseCase(t, postCommentUseCase())
    }
    private fun postArticlePresenter(): app.approve.PostArticlePresenter = app.approve.PostArticlePresenterFactory.newInstance().also { injectPostArticlePresenter(it) }
    private fun injectPostGroupArticleFragment(t: jp.syvemex.app.presentation.fragment.group.PostGroupArticleFragment) {
        injectBaseFragment(t)
        t.presenter = postArticlePresenter()
    }
    private val prefecturePinApi: api3.PrefecturePinApi by lazy { apis.createPrefecturePinApi(retrofit) }
    private fun injectPrefectureRepositoryImpl(t: app.repository2.PrefectureRepositoryImpl) {
        app.repository2.PrefectureRepositoryImplInjector.injectValue(t, prefecturePinApi)
    }
    private fun prefectureRepositoryImpl(): app.repository2.PrefectureRepositoryImpl = app.repository2.PrefectureRepositoryImplFactory.newInstance().also { injectPrefectureRepositoryImpl(it) }
    private fun injectPrefectureListPresenter(t: app.meeting3.PrefectureListPresenter) {
        app.meeting3.PrefectureListPresenterInjector.injectPrefectureRepos(t, prefectureRepositoryImpl())
    }
    private fun prefectureListPresenter(): app.meeting3.PrefectureListPresenter = app.meeting3.PrefectureListPresenterFactory.newInstance().also { injectPrefectureListPresenter(it) }
    private fun injectPrefectureListFragment(t: jp.syvemex.app.presentation.fragment.mr.PrefectureListFragment) {
        injectBaseFragment(t)
        t.presenter = prefectureListPresenter()
    }
    private fun professionalListUseCase(): app.chat.attachment.ProfessionalListUseCase = app.chat.attachment.ProfessionalListUseCase()
    private fun injectProfessionalSelectPresenter(t: app.zalleno.ProfessionalSelectPresenter) {
        presenter.ProfessionalSelectPresenterWiring.injectSelectProfessionalUseCase(t, professionalListUseCase())
    }
    private fun professionalSelectPresenter(): app.zalleno.ProfessionalSelectPresenter = presenter.ProfessionalSelectPresenterFactory.create().also { injectProfessionalSelectPresenter(it) }
    private fun injectProfessionalFragment(t: jp.syvemex.app.presentation.fragment.common.ProfessionalFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ProfessionalFragmentInjector.injectField(t, professionalSelectPresenter())
    }
    private val qrInvitationApi: api3.QrInvitationApi by lazy { apis.createQrInvitationApi(retrofit) }
    private fun mainRepositoryImpl(): app.repository2.MainRepositoryImpl = app.repository2.MainRepositoryImplFactory.create(P { qrInvitationApi }).get()
    private fun injectQRInvitationPresenter(t: app.welterio.QRInvitationPresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qRInvitationPresenter(): app.welterio.QRInvitationPresenter = app.welterio.QRInvitationPresenter().also { injectQRInvitationPresenter(it) }
    private fun injectQRCodeFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeFragment) {
        injectBaseFragment(t)
        t.qrCodePresenter = qRInvitationPresenter()
    }
    private fun injectGroupListenPresenter(t: app.approve.GroupListenPresenter) {
        app.approve.GroupListenPresenterBinder.setGroupDetailUseCase(t, groupDetailUseCase2())
    }
    private fun groupListenPresenter(): app.approve.GroupListenPresenter = app.approve.GroupListenPresenterFactory.newInstance().also { injectGroupListenPresenter(it) }
    private fun injectQRCodeHandlingFragment(t: jp.syvemex.app.presentation.fragment.QRCodeHandlingFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.QRCodeHandlingFragmentInjector.injectQRCodeSession(t, groupListenPresenter())
    }
    private fun injectOfficeUserChecker2(t: group.handling.OfficeUserChecker) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun officeUserChecker2(): group.handling.OfficeUserChecker = group.handling.OfficeUserChecker().also { injectOfficeUserChecker2(it) }
    private fun injectGroupUserSource(t: group.handling.GroupUserSource) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun groupUserSource(): group.handling.GroupUserSource = group.handling.GroupUserSource().also { injectGroupUserSource(it) }
    private fun injectGroupJoinPresenter(t: app.group.contents.GroupJoinPresenter) {
        app.group.contents.GroupJoinPresenterBinder.setCheckMemberExistGroupUseCase(t, officeUserChecker2())
        app.group.contents.GroupJoinPresenterBinder.setJoinHandlingGroupUsecase(t, groupUserSource())
        app.group.contents.GroupJoinPresenterBinder.setMemberUseCase(t, groupUserUseCase())
    }
    private fun groupJoinPresenter(): app.group.contents.GroupJoinPresenter = app.group.contents.GroupJoinPresenterFactory.create().also { injectGroupJoinPresenter(it) }
    private fun injectQRCodeHandlingReaderFragment(t: jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragmentInjector.injectPresenter(t, groupJoinPresenter())
    }
    private fun injectMedicalOfficeSearch(t: office.MedicalOfficeSearch) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
        t.context = application
    }
    private fun medicalOfficeSearch(): office.MedicalOfficeSearch = office.MedicalOfficeSearch().also { injectMedicalOfficeSearch(it) }
    private fun injectQrOfficeSearchPresenter(t: app.welterio.QrOfficeSearchPresenter) {
        t.searchQRMedicalOfficeUseCase = medicalOfficeSearch()
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qrOfficeSearchPresenter(): app.welterio.QrOfficeSearchPresenter = app.welterio.QrOfficeSearchPresenter().also { injectQrOfficeSearchPresenter(it) }
    private fun injectQRCodeSearchMedicalOfficeFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchMedicalOfficeFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeSearchPresenter()
    }
    private fun injectStaffSearchPresenter(t: app.welterio.StaffSearchPresenter) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun staffSearchPresenter(): app.welterio.StaffSearchPresenter = app.welterio.StaffSearchPresenter().also { injectStaffSearchPresenter(it) }
    private fun injectQRCodeSearchUserFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchUserFragment) {
        injectBaseFragment(t)
        t.presenter = staffSearchPresenter()
    }
    private fun injectOfficeSearch(t: office.OfficeSearch) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
        t.context = application
    }
    private fun officeSearch(): office.OfficeSearch = office.OfficeSearch().also { injectOfficeSearch(it) }
    private fun injectQrOfficeUserFilterPresenter(t: app.welterio.QrOfficeUserFilterPresenter) {
        t.qrMedicalOfficeUseCase = officeSearch()
    }
    private fun qrOfficeUserFilterPresenter(): app.welterio.QrOfficeUserFilterPresenter = app.welterio.QrOfficeUserFilterPresenter().also { injectQrOfficeUserFilterPresenter(it) }
    private fun injectQRCodeTemporaryUserFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeTemporaryUserFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeUserFilterPresenter()
    }
    private fun injectJobTypeUseCase(t: app.usecase2.JobTypeUseCase) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun jobTypeUseCase(): app.usecase2.JobTypeUseCase = app.usecase2.JobTypeUseCase().also { injectJobTypeUseCase(it) }
    private fun injectJobTypePresenter(t: app.welterio.JobTypePresenter) {
        t.getJobTypesUseCase = jobTypeUseCase()
    }
    private fun jobTypePresenter(): app.welterio.JobTypePresenter = app.welterio.JobTypePresenter().also { injectJobTypePresenter(it) }
    private fun injectQRInvitationInfoFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRInvitationInfoFragment) {
        injectBaseFragment(t)
        t.presenter = jobTypePresenter()
    }
    private fun injectWelteRioPresenter(t: app.welterio.WelteRioPresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun welteRioPresenter(): app.welterio.WelteRioPresenter = app.welterio.WelteRioPresenter().also { injectWelteRioPresenter(it) }
    private fun injectQRStatusHistoryFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusHistoryFragment) {
        injectBaseFragment(t)
        t.qrStatusHistoryPresenter = welteRioPresenter()
    }
    private fun injectQrStatusUpdatePresenter(t: app.welterio.QrStatusUpdatePresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qrStatusUpdatePresenter(): app.welterio.QrStatusUpdatePresenter = app.welterio.QrStatusUpdatePresenter().also { injectQrStatusUpdatePresenter(it) }
    private fun injectQRStatusInputFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusInputFragment) {
        injectBaseFragment(t)
        t.presenter = qrStatusUpdatePresenter()
    }
    private fun injectQRStatusPresenter(t: app.welterio.QRStatusPresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qRStatusPresenter(): app.welterio.QRStatusPresenter = app.welterio.QRStatusPresenter().also { injectQRStatusPresenter(it) }
    private fun injectQRStatusSelectFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusSelectFragment) {
        injectBaseFragment(t)
        t.presenter = qRStatusPresenter()
    }
    private fun injectQrOfficeUserListPresenter(t: app.welterio.QrOfficeUserListPresenter) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qrOfficeUserListPresenter(): app.welterio.QrOfficeUserListPresenter = app.welterio.QrOfficeUserListPresenter().also { injectQrOfficeUserListPresenter(it) }
    private fun injectQRUserStatusHistoryFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistoryFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeUserListPresenter()
    }
    private fun injectQRUserStatusHistorySelectFragment(t: jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistorySelectFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeUserListPresenter()
    }
    private val slideListService: selronia.SlideListService by lazy { apis.createSlideListService(retrofit) }
    private fun injectQuariNoPresenter(t: app.bind.QuariNoPresenter) {
        app.bind.BindInjector.setFirst(t, app.util.AppEnvironment)
        app.bind.BindInjector.setSecond(t, mrActivityLoader())
        t.slideService = slideListService
    }
    private fun quariNoPresenter(): app.bind.QuariNoPresenter = app.bind.BindFactory.create().get().also { injectQuariNoPresenter(it) }
    private fun injectQuariNoFragment(t: jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = quariNoPresenter()
    }
    private fun quariNoFullScreenPresenter(): app.bind.QuariNoFullScreenPresenter = app.bind.QuariNoFullScreenPresenter()
    private fun injectQuariNoFullScreenFragment(t: jp.syvemex.app.presentation.fragment.quarino.QuariNoFullScreenFragment) {
        injectBaseFragment(t)
        t.presenter = quariNoFullScreenPresenter()
    }
    private val shiftSuggestionApi: app.api.shift.ShiftSuggestionApi by lazy { apis.createShiftSuggestionApi(retrofit) }
    private fun suggestionRepository(): app.inject.binding.SuggestionRepository = app.inject.binding.RequestFactory.create(P { shiftSuggestionApi }).get()
    private fun injectSuggestionLoadUseCase(t: app.domain.usecase.SuggestionLoadUseCase) {
        t.repos = repositories.provideShiftSummarySource(suggestionRepository())
    }
    private fun suggestionLoadUseCase(): app.domain.usecase.SuggestionLoadUseCase = app.domain.usecase.SuggestionLoadUseCase().also { injectSuggestionLoadUseCase(it) }
    private fun injectSuggestionCreateUseCase(t: app.domain.usecase.SuggestionCreateUseCase) {
        t.repos = repositories.provideShiftSummarySource(suggestionRepository())
    }
    private fun suggestionCreateUseCase(): app.domain.usecase.SuggestionCreateUseCase = app.domain.usecase.SuggestionCreateUseCase().also { injectSuggestionCreateUseCase(it) }
    private fun injectSuggestionPresenter(t: app.shift.ui.SuggestionPresenter) {
        t.getSuggestionUseCase = suggestionLoadUseCase()
        t.putSuggestionUseCase = suggestionCreateUseCase()
    }
    private fun suggestionPresenter(): app.shift.ui.SuggestionPresenter = app.shift.ui.SuggestionPresenter().also { injectSuggestionPresenter(it) }
    private fun injectRegisterAspirationShiftFragment(t: jp.syvemex.app.presentation.fragment.shift.RegisterAspirationShiftFragment) {
        injectBaseFragment(t)
        t.presenter = suggestionPresenter()
    }
    private val mrReportApi: api.MrReportApi by lazy { apis.createMrReportApi(retrofit) }
    private fun logSession(): app.meeting.repository2.LogSession = app.meeting.repository2.SessionFactory.create(P { mrReportApi }).get()
    private fun injectReportLaterService(t: app.interactor.ReportLaterService) {
        app.interactor.Model4InjectorE.setSource(t, repositories.provideActionApi(logSession()))
    }
    private fun reportLaterService(): app.interactor.ReportLaterService = app.interactor.Model4FactoryE.create().get().also { injectReportLaterService(it) }
    private fun injectZalveVelPresenter(t: zalvevel.ZalveVelPresenter) {
        t.reportLaterUseCase = reportLaterService()
        t.approveUseCase = chatRepository()
    }
    private fun zalveVelPresenter(): zalvevel.ZalveVelPresenter = zalvevel.ZalveVelPresenter().also { injectZalveVelPresenter(it) }
    private fun injectReportLaterFragment(t: jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment) {
        injectBaseFragment(t)
        app.fragment.injection.ReportLaterInjector.setNavigator(t, templatePresenter())
        app.fragment.injection.ReportLaterInjector.setPresenter(t, zalveVelPresenter())
    }
    private fun injectMeetingRequestPresenter4(t: app.meeting3.MeetingRequestPresenter4) {
        injectMeetingRequestPresenter2(t)
        app.meeting3.MeetingRequestPresenter4Injector.injectListDrugUseCase(t, drugLoader())
        app.meeting3.MeetingRequestPresenter4Injector.injectMeetingUrlUseCase(t, meetingUrlInteractor())
    }
    private fun meetingRequestPresenter4(): app.meeting3.MeetingRequestPresenter4 = app.meeting3.MeetingRequestPresenter4Factory.newInstance().also { injectMeetingRequestPresenter4(it) }
    private fun injectRequestMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.RequestMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingRequestPresenter4()
        t.templatePresenter = templatePresenter()
    }
    private fun injectMeetingRequestPresenter5(t: app.meeting3.MeetingRequestPresenter5) {
        app.meeting3.MeetingRequestPresenter5Injector.injectListDrugUseCase(t, drugLoader())
        app.meeting3.MeetingRequestPresenter5Injector.injectMeetingFrameUseCase(t, meetingIFrameService())
        app.meeting3.MeetingRequestPresenter5Injector.injectMeetingUrlUseCase(t, meetingUrlInteractor())
    }
    private fun meetingRequestPresenter5(): app.meeting3.MeetingRequestPresenter5 = app.meeting3.MeetingRequestPresenter5Factory.newInstance().also { injectMeetingRequestPresenter5(it) }
    private fun injectRequestMeetingFrameFragment(t: jp.syvemex.app.presentation.fragment.mr.RequestMeetingFrameFragment) {
        injectBaseFragment(t)
        t.presenter = meetingRequestPresenter5()
        t.templatePresenter = templatePresenter()
    }
    private fun injectRatingPresenter(t: app.meeting3.RatingPresenter) {
        app.meeting3.RatingPresenterInjector.injectListenFirWmRoomUseCase(t, officeUserDetailFetcher())
        app.meeting3.RatingPresenterInjector.injectRatingUseCase(t, rlmRatingUseCase())
        app.meeting3.RatingPresenterInjector.injectUpdateFirWmRoomStatusUseCase(t, userHistoryFetcher())
    }
    private fun ratingPresenter(): app.meeting3.RatingPresenter = app.meeting3.RatingPresenterFactory.newInstance().also { injectRatingPresenter(it) }
    private fun injectRequiredEvaluationFragment(t: jp.syvemex.app.presentation.fragment.mr.RequiredEvaluationFragment) {
        injectBaseFragment(t)
        t.presenter = ratingPresenter()
    }
    private fun injectPasswordChangePresenter(t: app.group.contents.PasswordChangePresenter) {
        app.group.contents.PasswordChangePresenterBinder.setChangePasswordUseCase(t, accountUseCase())
    }
    private fun passwordChangePresenter(): app.group.contents.PasswordChangePresenter = app.group.contents.PasswordChangePresenterFactory.create().also { injectPasswordChangePresenter(it) }
    private fun injectResetPasswordFragment(t: jp.syvemex.app.presentation.fragment.ResetPasswordFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.ResetPasswordFragmentInjector.injectPresenter(t, passwordChangePresenter())
    }
    private val listToApi: api.group.ListToApi by lazy { apis.createListToApi(retrofit) }
    private fun injectApiRepository(t: app.group2.ApiRepository) {
        t.api = listToApi
    }
    private fun apiRepository2(): app.group2.ApiRepository = app.group2.ApiRepository().also { injectApiRepository(it) }
    private fun injectSavedItemInteractor(t: app.group.SavedItemInteractor) {
        t.repos = repositories.provideClipApi(apiRepository2())
    }
    private fun savedItemInteractor(): app.group.SavedItemInteractor = app.group.SavedItemInteractor().also { injectSavedItemInteractor(it) }
    private fun injectGroupMemberPresenter2(t: app.approve.GroupMemberPresenter) {
        app.approve.GroupMemberPresenterBinder.setSavedItemInteractor(t, savedItemInteractor())
    }
    private fun groupMemberPresenter2(): app.approve.GroupMemberPresenter = app.approve.GroupMemberPresenterFactory.newInstance().also { injectGroupMemberPresenter2(it) }
    private fun injectSavedListToFragment(t: jp.syvemex.app.presentation.fragment.group.SavedListToFragment) {
        injectBaseFragment(t)
        t.presenter = groupMemberPresenter2()
    }
    private fun simpleViewPresenter2(): app.meeting3.SimpleViewPresenter2 = app.meeting3.SimpleViewPresenter2()
    private fun injectSearchDetailPastMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.SearchDetailPastMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = simpleViewPresenter2()
    }
    private val searchApi: api2.SearchApi by lazy { apis.createSearchApi(retrofit) }
    private fun injectArticleSearchRemoteSource(t: app.group2.ArticleSearchRemoteSource) {
        t.api = searchApi
    }
    private fun articleSearchRemoteSource(): app.group2.ArticleSearchRemoteSource = app.group2.ArticleSearchRemoteSource().also { injectArticleSearchRemoteSource(it) }
    private fun injectUserSearchService(t: app.group.UserSearchService) {
        t.repos = repositories.provideSearchApi(articleSearchRemoteSource())
        t.groupUserRepos = repositories.provideGroupUserApi(groupRepository3())
        t.userInfoRepos = repositories.provideUserDetailApi(userRepository())
    }
    private fun userSearchService(): app.group.UserSearchService = app.group.UserSearchService().also { injectUserSearchService(it) }
    private fun injectGroupSearchPresenter(t: app.approve.GroupSearchPresenter) {
        app.approve.GroupSearchPresenterBinder.setUserSearchService(t, userSearchService())
    }
    private fun groupSearchPresenter(): app.approve.GroupSearchPresenter = app.approve.GroupSearchPresenterFactory.newInstance().also { injectGroupSearchPresenter(it) }
    private fun injectSearchGroupFragment(t: jp.syvemex.app.presentation.fragment.group.SearchGroupFragment) {
        injectBaseFragment(t)
        t.presenter = groupSearchPresenter()
    }
    private fun injectGroupSearchPresenter2(t: app.approve.GroupSearchPresenter2) {
        app.approve.GroupSearchPresenter2Binder.setUserSearchService(t, userSearchService())
    }
    private fun groupSearchPresenter2(): app.approve.GroupSearchPresenter2 = app.approve.GroupSearchPresenter2Factory.newInstance().also { injectGroupSearchPresenter2(it) }
    private fun injectSearchGroupResultFragment(t: jp.syvemex.app.presentation.fragment.group.SearchGroupResultFragment) {
        injectBaseFragment(t)
        t.presenter = groupSearchPresenter2()
    }
    private fun injectSearchRepositoryImpl(t: app.repository4.SearchRepositoryImpl) {
        t.api = searchApi
    }
    private fun searchRepositoryImpl(): app.repository4.SearchRepositoryImpl = app.repository4.SearchRepositoryImpl().also { injectSearchRepositoryImpl(it) }
    private fun injectSearchMessagesUseCase(t: app.chat.SearchMessagesUseCase) {
        app.chat.SearchMessagesUseCaseInjector.injectRepos(t, repositories.provideRoomSource(pageRepository()))
        app.chat.SearchMessagesUseCaseInjector.injectSearchMessageRepos(t, repositories.provideSuggestApi(searchRepositoryImpl()))
        app.chat.SearchMessagesUseCaseInjector.injectUserInfoRepos(t, repositories.provideUserDetailApi(userRepository()))
    }
    private fun searchMessagesUseCase(): app.chat.SearchMessagesUseCase = app.chat.SearchMessagesUseCase().also { injectSearchMessagesUseCase(it) }
    private fun injectRoomSearchPresenter(t: chat2.RoomSearchPresenter) {
        t.searchMessageUseCase = searchMessagesUseCase()
        t.getRoomInfoUseCase = roomInfoUseCase()
    }
    private fun roomSearchPresenter(): chat2.RoomSearchPresenter = chat2.RoomSearchPresenter().also { injectRoomSearchPresenter(it) }
    private fun injectSearchMessageFragment(t: jp.syvemex.app.presentation.fragment.chat.SearchMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.SearchMessageFragmentInjector.setDependency(t, roomSearchPresenter())
    }
    private fun injectShareContentPresenter(t: chat2.ShareContentPresenter) {
        t.getRoomInfoUseCase = roomInfoUseCase()
    }
    private fun shareContentPresenter(): chat2.ShareContentPresenter = chat2.ShareContentPresenter().also { injectShareContentPresenter(it) }
    private fun injectSearchMessageResultFragment(t: jp.syvemex.app.presentation.fragment.chat.SearchMessageResultFragment) {
        injectBaseFragment(t)
        app.injection.chat.SearchMessageResultFragmentInjector.setDependency(t, shareContentPresenter())
    }
    private fun injectMrRequester(t: app.interactor.MrRequester) {
        app.interactor.Model4InjectorD.setSource(t, repositories.provideRecordApi(doctorListRepositoryImpl()))
    }
    private fun mrRequester(): app.interactor.MrRequester = app.interactor.Model4FactoryD.create().get().also { injectMrRequester(it) }
    private val historyCache: app.repository.HistoryCache by lazy { core.provideHistoryCache() }
    private fun itemRepositoryImpl(): app.repository2.ItemRepositoryImpl = app.repository2.ItemRepositoryImplFactory.create(P { historyCache }).get()
    private fun injectEntityListLoader(t: app.interactor.EntityListLoader) {
        app.interactor.Model2InjectorB.setSource(t, repositories.provideRoomApi(itemRepositoryImpl()))
    }
    private fun entityListLoader(): app.interactor.EntityListLoader = app.interactor.Model2FactoryB.create().get().also { injectEntityListLoader(it) }
    private fun injectTextSearchLoader(t: app.interactor.TextSearchLoader) {
        app.interactor.Model6InjectorB.setSource(t, repositories.provideRoomApi(itemRepositoryImpl()))
    }
    private fun textSearchLoader(): app.interactor.TextSearchLoader = app.interactor.Model6FactoryB.create().get().also { injectTextSearchLoader(it) }
    private fun injectSearchMrPresenter(t: app.meeting3.SearchMrPresenter) {
        app.meeting3.SearchMrPresenterInjector.injectPinFlagUseCase(t, mrRequester())
        app.meeting3.SearchMrPresenterInjector.injectSearchHistoryUseCase(t, entityListLoader())
        app.meeting3.SearchMrPresenterInjector.injectSearchMrUseCase(t, doctorSearchUseCase())
        app.meeting3.SearchMrPresenterInjector.injectSetSearchHistoryUseCase(t, textSearchLoader())
    }
    private fun searchMrPresenter(): app.meeting3.SearchMrPresenter = app.meeting3.SearchMrPresenterFactory.newInstance().also { injectSearchMrPresenter(it) }
    private fun injectSearchMrFragment(t: jp.syvemex.app.presentation.fragment.mr.SearchMrFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = searchMrPresenter()
    }
    private val specialtyApi: api2.SpecialtyApi by lazy { apis.createSpecialtyApi(retrofit) }
    private fun injectSpecialTypeRepositoryImpl(t: app.repository4.SpecialTypeRepositoryImpl) {
        t.api = specialtyApi
    }
    private fun specialTypeRepositoryImpl(): app.repository4.SpecialTypeRepositoryImpl = app.repository4.SpecialTypeRepositoryImpl().also { injectSpecialTypeRepositoryImpl(it) }
    private fun injectSearchConditionInteractor(t: app.chat.attachment.SearchConditionInteractor) {
        t.repos = repositories.provideCategoryApi(specialTypeRepositoryImpl())
    }
    private fun searchConditionInteractor(): app.chat.attachment.SearchConditionInteractor = app.chat.attachment.SearchConditionInteractor().also { injectSearchConditionInteractor(it) }
    private val hospitalApi: api2.HospitalApi by lazy { apis.createHospitalApi(retrofit) }
    private fun injectLoadListRepositoryImpl(t: app.repository4.LoadListRepositoryImpl) {
        t.api = hospitalApi
    }
    private fun loadListRepositoryImpl(): app.repository4.LoadListRepositoryImpl = app.repository4.LoadListRepositoryImpl().also { injectLoadListRepositoryImpl(it) }
    private fun injectOfficeUseCase(t: app.chat.attachment.OfficeUseCase) {
        t.repos = repositories.provideItemListApi(loadListRepositoryImpl())
    }
    private fun officeUseCase(): app.chat.attachment.OfficeUseCase = app.chat.attachment.OfficeUseCase().also { injectOfficeUseCase(it) }
    private fun injectSearchConditionPresenter(t: app.meeting3.SearchConditionPresenter) {
        app.meeting3.SearchConditionPresenterInjector.injectSelectFieldUseCase(t, searchConditionInteractor())
        app.meeting3.SearchConditionPresenterInjector.injectSelectHospitalUseCase(t, officeUseCase())
    }
    private fun searchConditionPresenter(): app.meeting3.SearchConditionPresenter = app.meeting3.SearchConditionPresenterFactory.newInstance().also { injectSearchConditionPresenter(it) }
    private fun injectSearchMrConditionFragment(t: jp.syvemex.app.presentation.fragment.mr.SearchMrConditionFragment) {
        injectBaseFragment(t)
        t.presenter = searchConditionPresenter()
    }
    private fun viewAttachPresenter(): app.meeting3.ViewAttachPresenter = app.meeting3.ViewAttachPresenter()
    private fun injectSearchMrFromConditionFragment(t: jp.syvemex.app.presentation.fragment.mr.SearchMrFromConditionFragment) {
        injectBaseFragment(t)
        t.presenter = viewAttachPresenter()
    }
    private fun injectSearchHistoryPresenter(t: app.meeting3.SearchHistoryPresenter) {
        app.meeting3.SearchHistoryPresenterInjector.injectSearchHistoryUseCase(t, entityListLoader())
        app.meeting3.SearchHistoryPresenterInjector.injectSetSearchHistoryUseCase(t, textSearchLoader())
    }
    private fun searchHistoryPresenter(): app.meeting3.SearchHistoryPresenter = app.meeting3.SearchHistoryPresenterFactory.newInstance().also { injectSearchHistoryPresenter(it) }
    private fun injectSearchMrFromTextFragment(t: jp.syvemex.app.presentation.fragment.mr.SearchMrFromTextFragment) {
        injectBaseFragment(t)
        t.presenter = searchHistoryPresenter()
    }
    private fun searchMrWaitPresenter(): app.meeting.view.SearchMrWaitPresenter = app.meeting.view.SearchMrWaitPresenter()
    private fun injectSearchMrWaitMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.SearchMrWaitMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = searchMrWaitPresenter()
    }
    private fun blockTimePresenter(): app.calendar.presenter.BlockTimePresenter = app.calendar.presenter.BlockTimePresenter()
    private fun injectSelectBlockTimeFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectBlockTimeFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectBlockTimeFragmentInjector.injectField(t, blockTimePresenter())
    }
    private fun colorFilterPresenter(): app.calendar.presenter.ColorFilterPresenter = app.calendar.presenter.ColorFilterPresenter()
    private fun injectSelectColorFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectColorFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectColorFragmentInjector.injectField(t, colorFilterPresenter())
    }
    private fun injectSelectModelPresenter(t: app.zalleno.SelectModelPresenter) {
        presenter.SelectModelPresenterWiring.injectUseCase(t, officeListFetcher())
    }
    private fun selectModelPresenter(): app.zalleno.SelectModelPresenter = presenter.SelectModelPresenterFactory.create().also { injectSelectModelPresenter(it) }
    private fun injectSelectCompanyFragment(t: jp.syvemex.app.presentation.fragment.common.SelectCompanyFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectCompanyFragmentInjector.injectField(t, selectModelPresenter())
    }
    private fun shiftRequestPresenter(): app.shift.ui.ShiftRequestPresenter = app.shift.ui.ShiftRequestPresenter()
    private fun injectSelectDayOffWorkFragment(t: jp.syvemex.app.presentation.fragment.shift.SelectDayOffWorkFragment) {
        injectBaseFragment(t)
        t.presenter = shiftRequestPresenter()
    }
    private val departmentApi2: api.department.DepartmentApi by lazy { apis.createDepartmentApi(retrofit) }
    private fun shiftRepository(): app.repository2.ShiftRepository = app.repository2.ShiftRepositoryFactory.create(P { departmentApi }, P { recordRepository }, P { departmentApi2 }).get()
    private fun injectDepartmentInteractor(t: app.chat.attachment.DepartmentInteractor) {
        t.repos = repositories.provideListFetchService(shiftRepository())
    }
    private fun departmentInteractor(): app.chat.attachment.DepartmentInteractor = app.chat.attachment.DepartmentInteractor().also { injectDepartmentInteractor(it) }
    private fun injectDepartmentTreeInteractor(t: app.chat.attachment.DepartmentTreeInteractor) {
        t.repos = repositories.provideListFetchService(shiftRepository())
    }
    private fun departmentTreeInteractor(): app.chat.attachment.DepartmentTreeInteractor = app.chat.attachment.DepartmentTreeInteractor().also { injectDepartmentTreeInteractor(it) }
    private fun injectDepartmentSelectPresenter(t: app.zalleno.DepartmentSelectPresenter) {
        presenter.DepartmentSelectPresenterWiring.injectDepartmentSettingUseCase(t, departmentInteractor())
        presenter.DepartmentSelectPresenterWiring.injectDepartmentUseCase(t, departmentTreeInteractor())
    }
    private fun departmentSelectPresenter(): app.zalleno.DepartmentSelectPresenter = presenter.DepartmentSelectPresenterFactory.create().also { injectDepartmentSelectPresenter(it) }
    private fun injectSelectDepartmentFragment(t: jp.syvemex.app.presentation.fragment.common.SelectDepartmentFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectDepartmentFragmentInjector.injectField(t, departmentSelectPresenter())
    }
    private fun injectDepartmentUseCase(t: app.domain.usecase.DepartmentUseCase) {
        t.repos = repositories.provideListFetchService(shiftRepository())
        t.shiftRepos = repositories.provideMemberListSource(departmentRepository())
    }
    private fun departmentUseCase(): app.domain.usecase.DepartmentUseCase = app.domain.usecase.DepartmentUseCase().also { injectDepartmentUseCase(it) }
    private fun injectDepartmentShiftPresenter(t: app.shift.ui.DepartmentShiftPresenter) {
        t.getDepartmentShiftUseCase = departmentUseCase()
    }
    private fun departmentShiftPresenter(): app.shift.ui.DepartmentShiftPresenter = app.shift.ui.DepartmentShiftPresenter().also { injectDepartmentShiftPresenter(it) }
    private fun injectSelectDepartmentShiftFragment(t: jp.syvemex.app.presentation.fragment.shift.SelectDepartmentShiftFragment) {
        injectBaseFragment(t)
        t.presenter = departmentShiftPresenter()
    }
    private fun injectOfficeMemberUseCase(t: app.di.factory.OfficeMemberUseCase) {
        app.di.factory.OfficeMemberUseCaseInjector.injectRepos(t, repositories.provideMemberApi(officeMemberRepositoryImpl()))
    }
    private fun officeMemberUseCase(): app.di.factory.OfficeMemberUseCase = app.di.factory.OfficeMemberUseCaseFactory.newInstance().also { injectOfficeMemberUseCase(it) }
    private fun injectOfficeMemberPresenter(t: reception.OfficeMemberPresenter) {
        reception.OfficeMemberPresenterInjector.injectListOfficeMembersUseCase(t, officeMemberUseCase())
        reception.OfficeMemberPresenterInjector.injectRepository(t, groupUserRepository())
    }
    private fun officeMemberPresenter(): reception.OfficeMemberPresenter = reception.OfficeMemberPresenterFactory.create().also { injectOfficeMemberPresenter(it) }
    private fun injectSelectDoctorFragment(t: jp.syvemex.app.presentation.fragment.reception.SelectDoctorFragment) {
        injectBaseFragment(t)
        t.presenter = officeMemberPresenter()
    }
    private val drReportApi: api.DrReportApi by lazy { apis.createDrReportApi(retrofit) }
    private fun searchRepository2(): app.meeting.repository2.SearchRepository = app.meeting.repository2.HandlerFactory.create(P { drReportApi }).get()
    private fun injectSurveyTypeUseCase(t: app.interactor.SurveyTypeUseCase) {
        app.interactor.Model5InjectorB.setSource(t, repositories.provideMeetingSearchApi(searchRepository2()))
    }
    private fun surveyTypeUseCase(): app.interactor.SurveyTypeUseCase = app.interactor.Model5FactoryB.create().get().also { injectSurveyTypeUseCase(it) }
    private fun injectMeetingDrPresenter(t: zalvevel.MeetingDrPresenter) {
        t.selectDrJoinMeetingUsecase = surveyTypeUseCase()
    }
    private fun meetingDrPresenter(): zalvevel.MeetingDrPresenter = zalvevel.MeetingDrPresenter().also { injectMeetingDrPresenter(it) }
    private fun injectSelectDrJoinMeetingFragment(t: jp.syvemex.app.presentation.fragment.meeting.SelectDrJoinMeetingFragment) {
        injectBaseFragment(t)
        app.fragment.injection.SelectDrJoinMeetingInjector.setPresenter(t, meetingDrPresenter())
    }
    private fun injectSelectDrugPresenter(t: app.meeting3.SelectDrugPresenter) {
        app.meeting3.DrugListPresenterInjector.injectDrugLoader(t, drugLoader())
    }
    private fun selectDrugPresenter(): app.meeting3.SelectDrugPresenter = app.meeting3.DrugListPresenterFactory.newInstance().also { injectSelectDrugPresenter(it) }
    private fun injectSelectDrugFragment(t: jp.syvemex.app.presentation.fragment.mr.SelectDrugFragment) {
        injectBaseFragment(t)
        t.presenter = selectDrugPresenter()
    }
    private fun drugSelectionPresenter2(): app.meeting3.DrugSelectionPresenter2 = app.meeting3.DrugSelectionPresenter2()
    private fun injectSelectDrugInChargeFragment(t: jp.syvemex.app.presentation.fragment.mr.SelectDrugInChargeFragment) {
        injectBaseFragment(t)
        t.presenter = drugSelectionPresenter2()
    }
    private fun ownerSelectPresenter(): app.calendar.presenter.OwnerSelectPresenter = app.calendar.presenter.OwnerSelectPresenter()
    private fun injectSelectEventOwnerFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectEventOwnerFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectEventOwnerFragmentInjector.injectField(t, ownerSelectPresenter())
    }
    private fun injectFieldSelectPresenter(t: app.zalleno.FieldSelectPresenter) {
        presenter.FieldSelectPresenterWiring.injectSelectFieldUseCase(t, searchConditionInteractor())
    }
    private fun fieldSelectPresenter(): app.zalleno.FieldSelectPresenter = presenter.FieldSelectPresenterFactory.create().also { injectFieldSelectPresenter(it) }
    private fun injectSelectFieldFragment(t: jp.syvemex.app.presentation.fragment.common.SelectFieldFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectFieldFragmentInjector.injectField(t, fieldSelectPresenter())
    }
    private fun injectUserHandlingPresenter(t: app.approve.UserHandlingPresenter) {
        app.approve.UserHandlingPresenterBinder.setHandlingMapper(t, handlingMapper())
    }
    private fun userHandlingPresenter(): app.approve.UserHandlingPresenter = app.approve.UserHandlingPresenterFactory.newInstance().also { injectUserHandlingPresenter(it) }
    private fun injectSelectHandlingGroupMemberFragment(t: jp.syvemex.app.presentation.fragment.group.SelectHandlingGroupMemberFragment) {
        injectBaseFragment(t)
        t.presenter = userHandlingPresenter()
    }
    private fun injectSelectHospitalPresenter(t: app.zalleno.SelectHospitalPresenter) {
        presenter.SelectHospitalPresenterWiring.injectSelectHospitalUseCase(t, officeUseCase())
    }
    private fun selectHospitalPresenter(): app.zalleno.SelectHospitalPresenter = presenter.SelectHospitalPresenterFactory.create().also { injectSelectHospitalPresenter(it) }
    private fun injectSelectHospitalFragment(t: jp.syvemex.app.presentation.fragment.common.SelectHospitalFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectHospitalFragmentInjector.injectField(t, selectHospitalPresenter())
    }
    private val industryApi: api2.IndustryApi by lazy { apis.createIndustryApi(retrofit) }
    private fun injectGroupListRepositoryImpl(t: app.repository4.GroupListRepositoryImpl) {
        t.api = industryApi
    }
    private fun groupListRepositoryImpl(): app.repository4.GroupListRepositoryImpl = app.repository4.GroupListRepositoryImpl().also { injectGroupListRepositoryImpl(it) }
    private fun injectIndustryListUseCase(t: app.chat.attachment.IndustryListUseCase) {
        t.repos = repositories.provideNameApi(groupListRepositoryImpl())
    }
    private fun industryListUseCase(): app.chat.attachment.IndustryListUseCase = app.chat.attachment.IndustryListUseCase().also { injectIndustryListUseCase(it) }
    private fun injectIndustrySelectPresenter(t: app.zalleno.IndustrySelectPresenter) {
        presenter.IndustrySelectPresenterWiring.injectSelectIndustryUseCase(t, industryListUseCase())
    }
    private fun industrySelectPresenter(): app.zalleno.IndustrySelectPresenter = presenter.IndustrySelectPresenterFactory.create().also { injectIndustrySelectPresenter(it) }
    private fun injectSelectIndustryFragment(t: jp.syvemex.app.presentation.fragment.common.SelectIndustryFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectIndustryFragmentInjector.injectField(t, industrySelectPresenter())
    }
    private val innerGroupCalendarListApi: app.calendar.api.InnerGroupCalendarListApi by lazy { apis.createInnerGroupCalendarListApi(retrofit) }
    private fun injectListApiRepository(t: app.data.repository.ListApiRepository) {
        t.api = innerGroupCalendarListApi
    }
    private fun listApiRepository(): app.data.repository.ListApiRepository = app.data.repository.ListApiRepository().also { injectListApiRepository(it) }
    private fun injectGroupLoader(t: app.calendar3.GroupLoader) {
        t.innerGroupRepos = repositories.provideScheduleSource(listApiRepository())
    }
    private fun groupLoader(): app.calendar3.GroupLoader = app.calendar3.GroupLoader().also { injectGroupLoader(it) }
    private fun injectInnerGroupPresenter(t: app.calendar.presenter.InnerGroupPresenter) {
        t.getInnerGroupsUC = groupLoader()
    }
    private fun innerGroupPresenter(): app.calendar.presenter.InnerGroupPresenter = app.calendar.presenter.InnerGroupPresenter().also { injectInnerGroupPresenter(it) }
    private fun injectSelectInnerGroupCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectInnerGroupCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectInnerGroupCalendarFragmentInjector.injectField(t, innerGroupPresenter())
    }
    private fun injectMemberSelectPresenter(t: app.zalleno.MemberSelectPresenter) {
        presenter.MemberSelectPresenterWiring.injectPrepareCreateInsideGroupUseCase(t, memberListLoader())
        presenter.MemberSelectPresenterWiring.injectPrepareMemberRoomUseCase(t, memberUseCase())
    }
    private fun memberSelectPresenter(): app.zalleno.MemberSelectPresenter = presenter.MemberSelectPresenterFactory.create().also { injectMemberSelectPresenter(it) }
    private fun injectSelectInnerMemberFragment(t: jp.syvemex.app.presentation.fragment.common.SelectInnerMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectInnerMemberFragmentInjector.injectField(t, memberSelectPresenter())
    }
    private fun injectCreateMeetingsPresenter(t: reception.CreateMeetingsPresenter) {
        reception.CreateMeetingsPresenterInjector.injectCreateMeetingsUseCase(t, meetingCreateUseCase())
    }
    private fun createMeetingsPresenter(): reception.CreateMeetingsPresenter = reception.CreateMeetingsPresenterFactory.create().also { injectCreateMeetingsPresenter(it) }
    private fun injectSelectJobFragment(t: jp.syvemex.app.presentation.fragment.reception.SelectJobFragment) {
        injectBaseFragment(t)
        t.presenter = createMeetingsPresenter()
    }
    private fun injectMemberListPresenter(t: chat2.MemberListPresenter) {
        t.useCase = editOuterRoomUseCase()
    }
    private fun memberListPresenter(): chat2.MemberListPresenter = chat2.MemberListPresenter().also { injectMemberListPresenter(it) }
    private fun injectSelectLinkedMrMemberFragment(t: jp.syvemex.app.presentation.fragment.common.SelectLinkedMrMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectLinkedMrMemberFragmentInjector.injectField(t, memberListPresenter())
    }
    private fun loopFinishPresenter(): app.calendar.presenter.LoopFinishPresenter = app.calendar.presenter.LoopFinishPresenter()
    private fun injectSelectLoopFinishFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectLoopFinishFragmentInjector.injectField(t, loopFinishPresenter())
    }
    private val meetingOwnerListApi: app.calendar.api.MeetingOwnerListApi by lazy { apis.createMeetingOwnerListApi(retrofit) }
    private fun injectTemplateListRepository(t: app.data.repository.TemplateListRepository) {
        t.api = meetingOwnerListApi
    }
    private fun templateListRepository(): app.data.repository.TemplateListRepository = app.data.repository.TemplateListRepository().also { injectTemplateListRepository(it) }
    private fun injectMeetingOwnerUseCase(t: app.calendar3.MeetingOwnerUseCase) {
        t.calendarSelectMeetingOwnerRepos = repositories.provideTaskListSource(templateListRepository())
    }
    private fun meetingOwnerUseCase(): app.calendar3.MeetingOwnerUseCase = app.calendar3.MeetingOwnerUseCase().also { injectMeetingOwnerUseCase(it) }
    private fun injectStaffListPresenter2(t: app.calendar.presenter.StaffListPresenter) {
        t.getCalenderMeetingOwnerUC = meetingOwnerUseCase()
    }
    private fun staffListPresenter2(): app.calendar.presenter.StaffListPresenter = app.calendar.presenter.StaffListPresenter().also { injectStaffListPresenter2(it) }
    private fun injectSelectMeetingFrameOwnerFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectMeetingFrameOwnerFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectMeetingFrameOwnerFragmentInjector.injectField(t, staffListPresenter2())
    }
    private val purposeApi: api.PurposeApi by lazy { apis.createPurposeApi(retrofit) }
    private fun settingRepository(): app.meeting.repository2.SettingRepository = app.meeting.repository2.CursorFactory.create(P { purposeApi }).get()
    private fun injectMeetingPurposeService(t: app.interactor.MeetingPurposeService) {
        app.interactor.Model1InjectorB.setSource(t, repositories.provideCountApi(settingRepository()))
    }
    private fun meetingPurposeService(): app.interactor.MeetingPurposeService = app.interactor.Model1FactoryB.create().get().also { injectMeetingPurposeService(it) }
    private fun injectMeetingPurposePresenter(t: app.meeting3.MeetingPurposePresenter) {
        app.meeting3.MeetingPurposePresenterInjector.injectMeetingPurposeUseCase(t, meetingPurposeService())
    }
    private fun meetingPurposePresenter(): app.meeting3.MeetingPurposePresenter = app.meeting3.MeetingPurposePresenterFactory.newInstance().also { injectMeetingPurposePresenter(it) }
    private fun injectSelectMeetingPurposeFragment(t: jp.syvemex.app.presentation.fragment.mr.SelectMeetingPurposeFragment) {
        injectBaseFragment(t)
        t.presenter = meetingPurposePresenter()
    }
    private fun sectionPresenter(): app.meeting3.SectionPresenter = app.meeting3.SectionPresenter()
    private fun injectSelectMeetingRequestorFragment(t: jp.syvemex.app.presentation.fragment.mr.SelectMeetingRequestorFragment) {
        injectBaseFragment(t)
        t.presenter = sectionPresenter()
    }
    private fun viewHolder(): app.zalleno.ViewHolder = app.zalleno.ViewHolder()
    private fun injectSelectMrMemberFragment(t: jp.syvemex.app.presentation.fragment.common.SelectMrMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectMrMemberFragmentInjector.injectField(t, viewHolder())
    }
    private fun nightShiftNgPresenter(): app.shift.ui.NightShiftNgPresenter = app.shift.ui.NightShiftNgPresenter()
    private fun injectSelectNightShiftNGFragment(t: jp.syvemex.app.presentation.fragment.shift.SelectNightShiftNGFragment) {
        injectBaseFragment(t)
        t.presenter = nightShiftNgPresenter()
    }
    private fun groupMemberPresenter22(): app.approve.GroupMemberPresenter2 = app.approve.GroupMemberPresenter2()
    private fun injectSelectOfficeHandlingMemberFragment(t: jp.syvemex.app.presentation.fragment.group.SelectOfficeHandlingMemberFragment) {
        injectBaseFragment(t)
        t.presenter = groupMemberPresenter22()
    }
    private fun otherPlanPresenter(): app.shift.ui.OtherPlanPresenter = app.shift.ui.OtherPlanPresenter()
    private fun injectSelectOtherPlanFragment(t: jp.syvemex.app.presentation.fragment.shift.SelectOtherPlanFragment) {
        injectBaseFragment(t)
        t.presenter = otherPlanPresenter()
    }
    private fun outHospitalPresenter(): app.shift.ui.OutHospitalPresenter = app.shift.ui.OutHospitalPresenter()
    private fun injectSelectOutHospitalItemFragment(t: jp.syvemex.app.presentation.fragment.shift.SelectOutHospitalItemFragment) {
        injectBaseFragment(t)
        t.presenter = outHospitalPresenter()
    }
    private val outerGroupCalendarListApi: app.calendar.api.OuterGroupCalendarListApi by lazy { apis.createOuterGroupCalendarListApi(retrofit) }
    private fun injectHourListRepository(t: app.data.repository.HourListRepository) {
        t.api = outerGroupCalendarListApi
    }
    private fun hourListRepository(): app.data.repository.HourListRepository = app.data.repository.HourListRepository().also { injectHourListRepository(it) }
    private fun injectGroupListUseCase(t: app.calendar3.GroupListUseCase) {
        t.outerGroupRepos = repositories.provideScheduleListCache(hourListRepository())
    }
    private fun groupListUseCase(): app.calendar3.GroupListUseCase = app.calendar3.GroupListUseCase().also { injectGroupListUseCase(it) }
    private fun injectOuterGroupPresenter(t: app.calendar.presenter.OuterGroupPresenter) {
        t.getOuterGroupsUC = groupListUseCase()
    }
    private fun outerGroupPresenter(): app.calendar.presenter.OuterGroupPresenter = app.calendar.presenter.OuterGroupPresenter().also { injectOuterGroupPresenter(it) }
    private fun injectSelectOuterGroupCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectOuterGroupCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectOuterGroupCalendarFragmentInjector.injectField(t, outerGroupPresenter())
    }
    private fun memberListPresenter2(): app.zalleno.MemberListPresenter = app.zalleno.MemberListPresenter()
    private fun injectSelectOuterMemberFragment(t: jp.syvemex.app.presentation.fragment.common.SelectOuterMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectOuterMemberFragmentInjector.injectField(t, memberListPresenter2())
    }
    private fun injectSectionPresenter(t: reception.SectionPresenter) {
        reception.SectionPresenterInjector.injectCreateMeetingsUserCase(t, meetingCreateUseCase())
    }
    private fun sectionPresenter2(): reception.SectionPresenter = reception.SectionPresenterFactory.create().also { injectSectionPresenter(it) }
    private fun injectSelectPartsFragment(t: jp.syvemex.app.presentation.fragment.reception.SelectPartsFragment) {
        injectBaseFragment(t)
        t.presenter = sectionPresenter2()
    }
    private fun injectPlaceSearchPresenter(t: app.calendar.presenter.PlaceSearchPresenter) {
        t.mGetEventUseCase = eventEditLoader()
    }
    private fun placeSearchPresenter(): app.calendar.presenter.PlaceSearchPresenter = app.calendar.presenter.PlaceSearchPresenter().also { injectPlaceSearchPresenter(it) }
    private fun injectSelectPlaceFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectPlaceFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectPlaceFragmentInjector.injectField(t, placeSearchPresenter())
    }
    private fun injectDrugMeetingSearchPresenter(t: reception.DrugMeetingSearchPresenter) {
        reception.DrugMeetingSearchPresenterInjector.injectDrugMeetingListUseCase(t, drugSearchRepository2())
    }
    private fun drugMeetingSearchPresenter(): reception.DrugMeetingSearchPresenter = reception.DrugMeetingSearchPresenterFactory.create().also { injectDrugMeetingSearchPresenter(it) }
    private fun injectSelectProductFragment(t: jp.syvemex.app.presentation.fragment.reception.SelectProductFragment) {
        injectBaseFragment(t)
        t.presenter = drugMeetingSearchPresenter()
    }
    private fun injectIndustryPurposePresenter(t: reception.IndustryPurposePresenter) {
        reception.IndustryPurposePresenterInjector.injectCreateMeetingsUserCase(t, meetingCreateUseCase())
        reception.IndustryPurposePresenterInjector.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun industryPurposePresenter(): reception.IndustryPurposePresenter = reception.IndustryPurposePresenterFactory.create().also { injectIndustryPurposePresenter(it) }
    private fun injectSelectPurposeFragment(t: jp.syvemex.app.presentation.fragment.reception.SelectPurposeFragment) {
        injectBaseFragment(t)
        t.presenter = industryPurposePresenter()
    }
    private val staffCalendarListApi: app.calendar.api.StaffCalendarListApi by lazy { apis.createStaffCalendarListApi(retrofit) }
    private fun injectItemListRepository(t: app.data.repository.ItemListRepository) {
        t.api = staffCalendarListApi
    }
    private fun itemListRepository(): app.data.repository.ItemListRepository = app.data.repository.ItemListRepository().also { injectItemListRepository(it) }
    private fun injectStaffListUseCase(t: app.calendar3.StaffListUseCase) {
        t.repos = repositories.provideTaskListCache(itemListRepository())
    }
    private fun staffListUseCase(): app.calendar3.StaffListUseCase = app.calendar3.StaffListUseCase().also { injectStaffListUseCase(it) }
    private fun injectStaffListPresenter22(t: app.calendar.presenter.StaffListPresenter2) {
        t.getStaffUC = staffListUseCase()
    }
    private fun staffListPresenter22(): app.calendar.presenter.StaffListPresenter2 = app.calendar.presenter.StaffListPresenter2().also { injectStaffListPresenter22(it) }
    private fun injectSelectStaffCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectStaffCalendarFragmentInjector.injectField(t, staffListPresenter22())
    }
    private fun injectGroupMemberIdsUseCase(t: app.group.GroupMemberIdsUseCase) {
        app.group.ClientInjector.setListener(t, repositories.provideTagApi(groupMemberRepository()))
    }
    private fun groupMemberIdsUseCase(): app.group.GroupMemberIdsUseCase = app.group.ClientFactory.create().also { injectGroupMemberIdsUseCase(it) }
    private fun injectGroupMembersPresenter(t: app.approve.GroupMembersPresenter) {
        app.approve.GroupMembersPresenterBinder.setGroupMemberIdsUseCase(t, groupMemberIdsUseCase())
        app.approve.GroupMembersPresenterBinder.setGroupUserRepository(t, groupUserRepository())
        app.approve.GroupMembersPresenterBinder.setSavedItemInteractor(t, savedItemInteractor())
    }
    private fun groupMembersPresenter(): app.approve.GroupMembersPresenter = app.approve.GroupMembersPresenterFactory.newInstance().also { injectGroupMembersPresenter(it) }
    private fun injectSelectToFragment(t: jp.syvemex.app.presentation.fragment.group.SelectToFragment) {
        injectBaseFragment(t)
        t.presenter = groupMembersPresenter()
    }
    private fun injectMeetingUrlPresenter(t: app.zalleno.MeetingUrlPresenter) {
        presenter.MeetingUrlPresenterWiring.injectMeetingUrlUseCase(t, meetingUrlInteractor())
    }
    private fun meetingUrlPresenter(): app.zalleno.MeetingUrlPresenter = presenter.MeetingUrlPresenterFactory.create().also { injectMeetingUrlPresenter(it) }
    private fun injectSelectWebMeetingUrlFragment(t: jp.syvemex.app.presentation.fragment.common.SelectWebMeetingUrlFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectWebMeetingUrlFragmentInjector.injectField(t, meetingUrlPresenter())
    }
    private fun workPlanPresenter(): app.shift.ui.WorkPlanPresenter = app.shift.ui.WorkPlanPresenter()
    private fun injectSelectWorkPlanFragment(t: jp.syvemex.app.presentation.fragment.shift.SelectWorkPlanFragment) {
        injectBaseFragment(t)
        t.presenter = workPlanPresenter()
    }
    private val surveyApi: api.SurveyApi by lazy { apis.createSurveyApi(retrofit) }
    private fun surveyListRepository(): app.meeting.repository2.SurveyListRepository = app.meeting.repository2.TokenFactory.create(P { surveyApi }).get()
    private fun injectSurveyListUseCase(t: app.interactor.SurveyListUseCase) {
        app.interactor.Model6Injector.setTarget(t, repositories.providePayloadApi(surveyListRepository()))
    }
    private fun surveyListUseCase(): app.interactor.SurveyListUseCase = app.interactor.Model6Factory.create().get().also { injectSurveyListUseCase(it) }
    private fun injectSurveyPresenter(t: app.meeting3.SurveyPresenter) {
        app.meeting3.SurveyPresenterInjector.injectSendSurveyAboutListMrUseCase(t, surveyListUseCase())
    }
    private fun surveyPresenter(): app.meeting3.SurveyPresenter = app.meeting3.SurveyPresenterFactory.newInstance().also { injectSurveyPresenter(it) }
    private fun injectSendSurveyAboutListMrFragment(t: jp.syvemex.app.presentation.fragment.mr.SendSurveyAboutListMrFragment) {
        injectBaseFragment(t)
        t.presenter = surveyPresenter()
    }
    private fun viewAttachHelper(): app.meeting3.ViewAttachHelper = app.meeting3.ViewAttachHelper()
    private fun injectSetingAutoApprovalFragment(t: jp.syvemex.app.presentation.fragment.mr.SetingAutoApprovalFragment) {
        injectBaseFragment(t)
        t.presenter = viewAttachHelper()
    }
    private val groupSettingsApi: app.calendar.api.GroupSettingsApi by lazy { apis.createGroupSettingsApi(retrofit) }
    private fun injectSettingsRepository2(t: app.data.repository.SettingsRepository) {
        t.api = groupSettingsApi
    }
    private fun settingsRepository3(): app.data.repository.SettingsRepository = app.data.repository.SettingsRepository().also { injectSettingsRepository2(it) }
    private fun injectCalendarSettingSaveUseCase(t: app.calendar3.CalendarSettingSaveUseCase) {
        t.repos = repositories.provideAccountService(settingsRepository3())
    }
    private fun calendarSettingSaveUseCase(): app.calendar3.CalendarSettingSaveUseCase = app.calendar3.CalendarSettingSaveUseCase().also { injectCalendarSettingSaveUseCase(it) }
    private fun injectCalendarGroupLoader(t: app.calendar3.CalendarGroupLoader) {
        t.repos = repositories.provideAccountService(settingsRepository3())
    }
    private fun calendarGroupLoader(): app.calendar3.CalendarGroupLoader = app.calendar3.CalendarGroupLoader().also { injectCalendarGroupLoader(it) }
    private fun injectCalendarListPresenter(t: app.calendar.presenter.CalendarListPresenter) {
        t.updateSettingUseCase = calendarSettingSaveUseCase()
        t.getSettingUseCase = calendarGroupLoader()
    }
    private fun calendarListPresenter(): app.calendar.presenter.CalendarListPresenter = app.calendar.presenter.CalendarListPresenter().also { injectCalendarListPresenter(it) }
    private fun injectSettingGroupCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.SettingGroupCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingGroupCalendarFragmentInjector.injectField(t, calendarListPresenter())
    }
    private fun memberRepository(): app.group2.MemberRepository = app.group2.MemberRepository()
    private fun injectGroupArticleFetcher(t: app.group.GroupArticleFetcher) {
        t.repos = repositories.provideGroupStatusApi(memberRepository())
    }
    private fun groupArticleFetcher(): app.group.GroupArticleFetcher = app.group.GroupArticleFetcher().also { injectGroupArticleFetcher(it) }
    private fun injectGroupInfoLoader(t: app.group.GroupInfoLoader) {
        t.repos = repositories.provideGroupStatusApi(memberRepository())
    }
    private fun groupInfoLoader(): app.group.GroupInfoLoader = app.group.GroupInfoLoader().also { injectGroupInfoLoader(it) }
    private fun injectMemberRepository(t: app.group.MemberRepository) {
        app.group.ResultInjector.setResult(t, repositories.provideGroupStatusApi(memberRepository()))
    }
    private fun memberRepository2(): app.group.MemberRepository = app.group.ResultFactory.create().also { injectMemberRepository(it) }
    private fun injectOfficeUserUseCase2(t: app.group.OfficeUserUseCase) {
        app.group.SettingsInjector.setSettings(t, repositories.provideGroupStatusApi(memberRepository()))
    }
    private fun officeUserUseCase2(): app.group.OfficeUserUseCase = app.group.OfficeUserUseCase().also { injectOfficeUserUseCase2(it) }
    private fun injectNotificationSettingPresenter(t: app.approve.NotificationSettingPresenter) {
        app.approve.NotificationSettingPresenterBinder.setGroupArticleFetcher(t, groupArticleFetcher())
        app.approve.NotificationSettingPresenterBinder.setGroupInfoLoader(t, groupInfoLoader())
        app.approve.NotificationSettingPresenterBinder.setMemberRepository(t, memberRepository2())
        app.approve.NotificationSettingPresenterBinder.setOfficeUserUseCase(t, officeUserUseCase2())
    }
    private fun notificationSettingPresenter(): app.approve.NotificationSettingPresenter = app.approve.NotificationSettingPresenterFactory.newInstance().also { injectNotificationSettingPresenter(it) }
    private fun injectSettingGroupNotificationFragment(t: jp.syvemex.app.presentation.fragment.group.SettingGroupNotificationFragment) {
        injectBaseFragment(t)
        t.presenter = notificationSettingPresenter()
    }
    private val meetingTimeDayApi: api.MeetingTimeDayApi by lazy { apis.createMeetingTimeDayApi(retrofit) }
    private fun settingDayRepository(): app.meeting.repository2.SettingDayRepository = app.meeting.repository2.StreamFactory.create(P { meetingTimeDayApi }).get()
    private fun injectDayOfWeekSettingsService(t: app.interactor.DayOfWeekSettingsService) {
        app.interactor.Model6InjectorG.setSource(t, repositories.provideFilterApi(settingDayRepository()))
    }
    private fun dayOfWeekSettingsService(): app.interactor.DayOfWeekSettingsService = app.interactor.Model6FactoryG.create().get().also { injectDayOfWeekSettingsService(it) }
    private fun injectDayTimeSettingsPresenter(t: app.meeting3.DayTimeSettingsPresenter) {
        app.meeting3.DayTimeSettingsPresenterInjector.injectUpdateSettingUseCase(t, dayOfWeekSettingsService())
    }
    private fun dayTimeSettingsPresenter(): app.meeting3.DayTimeSettingsPresenter = app.meeting3.DayTimeSettingsPresenterFactory.newInstance().also { injectDayTimeSettingsPresenter(it) }
    private fun injectSettingMeetingDayFragment(t: jp.syvemex.app.presentation.fragment.mr.SettingMeetingDayFragment) {
        injectBaseFragment(t)
        t.presenter = dayTimeSettingsPresenter()
    }
    private val meetingDemandApi: api2.MeetingDemandApi by lazy { apis.createMeetingDemandApi(retrofit) }
    private fun demandRepository(): app.meeting.repository2.DemandRepository = app.meeting.repository2.ChannelFactory.create(P { meetingDemandApi }).get()
    private fun injectSettingUpdateUseCase(t: app.chat.attachment.SettingUpdateUseCase) {
        t.repos = repositories.provideWalletService(demandRepository())
    }
    private fun settingUpdateUseCase(): app.chat.attachment.SettingUpdateUseCase = app.chat.attachment.SettingUpdateUseCase().also { injectSettingUpdateUseCase(it) }
    private fun injectCurrentUserFetcher(t: app.chat.attachment.CurrentUserFetcher) {
        t.repos = repositories.provideWalletService(demandRepository())
    }
    private fun currentUserFetcher(): app.chat.attachment.CurrentUserFetcher = app.chat.attachment.CurrentUserFetcher().also { injectCurrentUserFetcher(it) }
    private fun injectMeetingDemandSettingPresenter(t: app.meeting3.MeetingDemandSettingPresenter) {
        app.meeting3.MeetingDemandSettingPresenterInjector.injectSaveSettingMeetingDemandUc(t, settingUpdateUseCase())
        app.meeting3.MeetingDemandSettingPresenterInjector.injectSettingMeetingDemandUc(t, currentUserFetcher())
    }
    private fun meetingDemandSettingPresenter(): app.meeting3.MeetingDemandSettingPresenter = app.meeting3.MeetingDemandSettingPresenterFactory.newInstance().also { injectMeetingDemandSettingPresenter(it) }
    private fun injectSettingMeetingDemandFragment(t: jp.syvemex.app.presentation.fragment.mr.SettingMeetingDemandFragment) {
        injectBaseFragment(t)
        t.presenter = meetingDemandSettingPresenter()
    }
    private val meetingTimeApi: api.MeetingTimeApi by lazy { apis.createMeetingTimeApi(retrofit) }
    private fun settingRemoteSource(): app.meeting.repository2.SettingRemoteSource = app.meeting.repository2.ListenerFactory.create(P { meetingTimeApi }).get()
    private fun injectFlagRequester(t: app.interactor.FlagRequester) {
        app.interactor.ModelInjector2.setSource(t, repositories.provideMeetingSettingsApi(settingRemoteSource()))
    }
    private fun flagRequester(): app.interactor.FlagRequester = app.interactor.ModelFactory.create().get().also { injectFlagRequester(it) }
    private fun injectTimeSettingsUseCase(t: app.interactor.TimeSettingsUseCase) {
        app.interactor.Model1InjectorC.setSource(t, repositories.provideMeetingSettingsApi(settingRemoteSource()))
    }
    private fun timeSettingsUseCase(): app.interactor.TimeSettingsUseCase = app.interactor.Model1FactoryC.create().get().also { injectTimeSettingsUseCase(it) }
    private fun injectMeetingTimeSettingsPresenter(t: app.meeting3.MeetingTimeSettingsPresenter) {
        app.meeting3.MeetingTimeSettingsPresenterInjector.injectAcceptHolidayUseCase(t, flagRequester())
        app.meeting3.MeetingTimeSettingsPresenterInjector.injectGetMeetingTimeSettingUseCase(t, timeSettingsUseCase())
    }
    private fun meetingTimeSettingsPresenter(): app.meeting3.MeetingTimeSettingsPresenter = app.meeting3.MeetingTimeSettingsPresenterFactory.newInstance().also { injectMeetingTimeSettingsPresenter(it) }
    private fun injectSettingMeetingTimeFragment(t: jp.syvemex.app.presentation.fragment.mr.SettingMeetingTimeFragment) {
        injectBaseFragment(t)
        t.presenter = meetingTimeSettingsPresenter()
        t.timeSettingsUseCase = timeSettingsUseCase()
        t.acceptHolidayUseCase = flagRequester()
    }
    private fun injectChatMessagePresenter(t: chat2.ChatMessagePresenter) {
        t.chatMessageUseCase = chatMessageRepository()
    }
    private fun chatMessagePresenter(): chat2.ChatMessagePresenter = chat2.ChatMessagePresenter().also { injectChatMessagePresenter(it) }
    private fun injectSettingMessageNotificationFragment(t: jp.syvemex.app.presentation.fragment.chat.SettingMessageNotificationFragment) {
        injectBaseFragment(t)
        app.injection.chat.SettingMessageNotificationFragmentInjector.setDependency(t, chatMessagePresenter())
    }
    private val mySettingsApi: app.calendar.api.MySettingsApi by lazy { apis.createMySettingsApi(retrofit) }
    private fun injectSettingsApiRepository(t: app.data.repository.SettingsApiRepository) {
        t.api = mySettingsApi
    }
    private fun settingsApiRepository(): app.data.repository.SettingsApiRepository = app.data.repository.SettingsApiRepository().also { injectSettingsApiRepository(it) }
    private fun injectCalendarSettingListLoader(t: app.calendar3.CalendarSettingListLoader) {
        t.repos = repositories.provideCalendarSettingsService(settingsApiRepository())
    }
    private fun calendarSettingListLoader(): app.calendar3.CalendarSettingListLoader = app.calendar3.CalendarSettingListLoader().also { injectCalendarSettingListLoader(it) }
    private fun injectCalendarSettingsSaver(t: app.calendar3.CalendarSettingsSaver) {
        t.repos = repositories.provideCalendarSettingsService(settingsApiRepository())
    }
    private fun calendarSettingsSaver(): app.calendar3.CalendarSettingsSaver = app.calendar3.CalendarSettingsSaver().also { injectCalendarSettingsSaver(it) }
    private fun injectMyCalendarSettingPresenter(t: app.calendar.presenter.MyCalendarSettingPresenter) {
        t.getSettingUseCase = calendarSettingListLoader()
        t.updateSettingUseCase = calendarSettingsSaver()
    }
    private fun myCalendarSettingPresenter(): app.calendar.presenter.MyCalendarSettingPresenter = app.calendar.presenter.MyCalendarSettingPresenter().also { injectMyCalendarSettingPresenter(it) }
    private fun injectSettingMyCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.SettingMyCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingMyCalendarFragmentInjector.injectField(t, myCalendarSettingPresenter())
    }
    private val calendarAuthorizationApi: app.calendar.api.CalendarAuthorizationApi by lazy { apis.createCalendarAuthorizationApi(retrofit) }
    private fun injectUrlRepository(t: app.data.repository.UrlRepository) {
        t.api = calendarAuthorizationApi
    }
    private fun urlRepository(): app.data.repository.UrlRepository = app.data.repository.UrlRepository().also { injectUrlRepository(it) }
    private fun injectCalendarUrlLoader(t: app.calendar3.CalendarUrlLoader) {
        t.repos = repositories.provideTokenStore(urlRepository())
    }
    private fun calendarUrlLoader(): app.calendar3.CalendarUrlLoader = app.calendar3.CalendarUrlLoader().also { injectCalendarUrlLoader(it) }
    private val outerSettingsApi: app.calendar.api.OuterSettingsApi by lazy { apis.createOuterSettingsApi(retrofit) }
    private fun injectSettingApiRepository(t: app.data.repository.SettingApiRepository) {
        t.api = outerSettingsApi
    }
    private fun settingApiRepository(): app.data.repository.SettingApiRepository = app.data.repository.SettingApiRepository().also { injectSettingApiRepository(it) }
    private fun injectCalendarSettingUseCase(t: app.calendar3.CalendarSettingUseCase) {
        t.repos = repositories.provideProfileEditService(settingApiRepository())
    }
    private fun calendarSettingUseCase(): app.calendar3.CalendarSettingUseCase = app.calendar3.CalendarSettingUseCase().also { injectCalendarSettingUseCase(it) }
    private fun injectSettingAccountSaver(t: app.calendar3.SettingAccountSaver) {
        t.repos = repositories.provideProfileEditService(settingApiRepository())
    }
    private fun settingAccountSaver(): app.calendar3.SettingAccountSaver = app.calendar3.SettingAccountSaver().also { injectSettingAccountSaver(it) }
    private fun injectCalendarSettingsPresenter(t: app.calendar.presenter.CalendarSettingsPresenter) {
        t.getAuthorizationUC = calendarUrlLoader()
        t.getSettingUseCase = calendarSettingUseCase()
        t.updateSettingUseCase = settingAccountSaver()
    }
    private fun calendarSettingsPresenter(): app.calendar.presenter.CalendarSettingsPresenter = app.calendar.presenter.CalendarSettingsPresenter().also { injectCalendarSettingsPresenter(it) }
    private fun injectSettingOuterCalendarFragment(t: jp.syvemex.app.presentation.fragment.calendar.SettingOuterCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingOuterCalendarFragmentInjector.injectField(t, calendarSettingsPresenter())
    }
    private val shareSettingsApi: app.calendar.api.ShareSettingsApi by lazy { apis.createShareSettingsApi(retrofit) }
    private fun injectCalendarSettingsRepository(t: app.data.repository.CalendarSettingsRepository) {
        t.api = shareSettingsApi
    }
    private fun calendarSettingsRepository(): app.data.repository.CalendarSettingsRepository = app.data.repository.CalendarSettingsRepository().also { injectCalendarSettingsRepository(it) }
    private fun injectSettingLoader(t: app.calendar3.SettingLoader) {
        t.repos = repositories.provideWidgetService(calendarSettingsRepository())
    }
    private fun settingLoader(): app.calendar3.SettingLoader = app.calendar3.SettingLoader().also { injectSettingLoader(it) }
    private fun injectDeletedViewedSettingSaver(t: app.calendar3.DeletedViewedSettingSaver) {
        t.repos = repositories.provideWidgetService(calendarSettingsRepository())
    }
    private fun deletedViewedSettingSaver(): app.calendar3.DeletedViewedSettingSaver = app.calendar3.DeletedViewedSettingSaver().also { injectDeletedViewedSettingSaver(it) }
    private fun injectShareSettingsPresenter(t: app.calendar.presenter.ShareSettingsPresenter) {
        t.getSettingUseCase = settingLoader()
        t.updateSettingUseCase = deletedViewedSettingSaver()
    }
    private fun shareSettingsPresenter(): app.calendar.presenter.ShareSettingsPresenter = app.calendar.presenter.ShareSettingsPresenter().also { injectShareSettingsPresenter(it) }
    private fun injectSettingShareStaffFragment(t: jp.syvemex.app.presentation.fragment.calendar.SettingShareStaffFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingShareStaffFragmentInjector.injectField(t, shareSettingsPresenter())
    }
    private fun injectOfficeUserFetcher(t: app.chat.attachment.OfficeUserFetcher) {
        t.repos = repositories.provideGroupService(officeRepository())
    }
    private fun officeUserFetcher(): app.chat.attachment.OfficeUserFetcher = app.chat.attachment.OfficeUserFetcher().also { injectOfficeUserFetcher(it) }
    private fun injectSyncStatusUseCase(t: app.usecase.SyncStatusUseCase) {
        usecase.SyncStatusUseCaseInjector.injectRepository(t, repositories.provideGroupService(officeRepository()))
    }
    private fun syncStatusUseCase(): app.usecase.SyncStatusUseCase = usecase.SyncStatusUseCaseFactory.create().also { injectSyncStatusUseCase(it) }
    private fun injectNoticeUseCase(t: app.usecase.NoticeUseCase) {
        usecase.NoticeUseCaseInjector.injectRepos(t, repositories.provideGroupService(officeRepository()))
    }
    private fun noticeUseCase(): app.usecase.NoticeUseCase = usecase.NoticeUseCaseFactory.create().also { injectNoticeUseCase(it) }
    private fun injectReadAllModalNewUseCase(t: app.chat.attachment.ReadAllModalNewUseCase) {
        t.repos = repositories.provideGroupService(officeRepository())
    }
    private fun readAllModalNewUseCase(): app.chat.attachment.ReadAllModalNewUseCase = app.chat.attachment.ReadAllModalNewUseCase().also { injectReadAllModalNewUseCase(it) }
    private fun injectOfficeUserUseCase3(t: app.usecase.OfficeUserUseCase) {
        usecase.OfficeUserUseCaseInjector.injectRepository(t, repositories.provideGroupService(officeRepository()))
    }
    private fun officeUserUseCase3(): app.usecase.OfficeUserUseCase = usecase.OfficeUserUseCaseFactory.create().also { injectOfficeUserUseCase3(it) }
    private fun injectOfficeUserIdUseCase(t: app.usecase.OfficeUserIdUseCase) {
        usecase.OfficeUserIdUseCaseInjector.injectRepos(t, repositories.provideGroupService(officeRepository()))
    }
    private fun officeUserIdUseCase(): app.usecase.OfficeUserIdUseCase = usecase.OfficeUserIdUseCaseFactory.create().also { injectOfficeUserIdUseCase(it) }
    private fun injectCommonListUseCase(t: app.chat.attachment.CommonListUseCase) {
        t.repos = repositories.provideTicketService(infoRepository())
    }
    private fun commonListUseCase(): app.chat.attachment.CommonListUseCase = app.chat.attachment.CommonListUseCase().also { injectCommonListUseCase(it) }
    private fun injectRepositoryHolder(t: app.usecase.RepositoryHolder) {
        usecase.RepositoryHolderInjector.injectRepository(t, repositories.provideGroupService(officeRepository()))
    }
    private fun repositoryHolder(): app.usecase.RepositoryHolder = usecase.RepositoryHolderFactory.create().also { injectRepositoryHolder(it) }
    private fun injectMenuPresenter(t: app.group.contents.MenuPresenter) {
        app.group.contents.MenuPresenterBinder.setApproveUseCase(t, chatRepository())
        app.group.contents.MenuPresenterBinder.setEslCardUserCase(t, eslCardUseCase())
        app.group.contents.MenuPresenterBinder.setModalNewUseCase(t, officeUserFetcher())
        app.group.contents.MenuPresenterBinder.setPassCodeStateUseCase(t, syncStatusUseCase())
        app.group.contents.MenuPresenterBinder.setPassCodeUseCase(t, noticeUseCase())
        app.group.contents.MenuPresenterBinder.setReadAllModalNewUseCase(t, readAllModalNewUseCase())
        app.group.contents.MenuPresenterBinder.setReadCalmelioInfoUseCase(t, officeUserUseCase3())
        app.group.contents.MenuPresenterBinder.setRemoveStateNewNotifyUseCase(t, officeUserIdUseCase())
        app.group.contents.MenuPresenterBinder.setSyncStateUseCase(t, meetingStatusUseCase())
        app.group.contents.MenuPresenterBinder.setTopNewsUseCase(t, commonListUseCase())
        app.group.contents.MenuPresenterBinder.setUserRoleUseCase(t, repositoryHolder())
    }
    private fun menuPresenter(): app.group.contents.MenuPresenter = app.group.contents.MenuPresenterFactory.create().also { injectMenuPresenter(it) }
    private fun injectSideMenuFragment(t: jp.syvemex.app.presentation.fragment.SideMenuFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.SideMenuFragmentInjector.injectPresenter(t, menuPresenter())
    }
    private fun tempOfficeMemberRepositoryImpl(): app.inject.factories.TempOfficeMemberRepositoryImpl = repository.TempOfficeMemberRepositoryImplFactory.create(P { tempOfficeMemberApi }).get()
    private fun injectTempOfficeMemberUseCase(t: app.di.factory.TempOfficeMemberUseCase) {
        app.di.factory.TempOfficeMemberUseCaseInjector.injectRepos(t, repositories.provideTempMemberApi(tempOfficeMemberRepositoryImpl()))
    }
    private fun tempOfficeMemberUseCase(): app.di.factory.TempOfficeMemberUseCase = app.di.factory.TempOfficeMemberUseCaseFactory.newInstance().also { injectTempOfficeMemberUseCase(it) }
    private fun injectTempOfficeMemberPresenter(t: reception.TempOfficeMemberPresenter) {
        reception.TempOfficeMemberPresenterInjector.injectPostTempOfficeMemberUseCase(t, tempOfficeMemberUseCase())
    }
    private fun tempOfficeMemberPresenter(): reception.TempOfficeMemberPresenter = reception.TempOfficeMemberPresenterFactory.create().also { injectTempOfficeMemberPresenter(it) }
    private fun injectSignInDoctorFragment(t: jp.syvemex.app.presentation.fragment.reception.SignInDoctorFragment) {
        injectBaseFragment(t)
        t.presenter = tempOfficeMemberPresenter()
    }
    private fun injectProfileDetailUseCase(t: app.chat.attachment.ProfileDetailUseCase) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun profileDetailUseCase(): app.chat.attachment.ProfileDetailUseCase = app.chat.attachment.ProfileDetailUseCase().also { injectProfileDetailUseCase(it) }
    private fun injectOfficeUserImageUseCase(t: app.usecase2.OfficeUserImageUseCase) {
        t.repos = repositories.provideOrderApi(userRepositoryImpl())
    }
    private fun officeUserImageUseCase(): app.usecase2.OfficeUserImageUseCase = app.usecase2.OfficeUserImageUseCase().also { injectOfficeUserImageUseCase(it) }
    private fun injectOfficeUserImageRegisterUseCase(t: app.usecase2.OfficeUserImageRegisterUseCase) {
        t.repos = repositories.provideOrderApi(userRepositoryImpl())
    }
    private fun officeUserImageRegisterUseCase(): app.usecase2.OfficeUserImageRegisterUseCase = app.usecase2.OfficeUserImageRegisterUseCase().also { injectOfficeUserImageRegisterUseCase(it) }
    private fun injectStaffProfilePresenter(t: app.zalleno.StaffProfilePresenter) {
        presenter.StaffProfilePresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        presenter.StaffProfilePresenterWiring.injectFirWMUserUseCase(t, officeUserChecker())
        presenter.StaffProfilePresenterWiring.injectListenerUserInfoUseCase(t, officeUserUseCase())
        presenter.StaffProfilePresenterWiring.injectRestrictedOfUserUseCase(t, profileDetailUseCase())
        presenter.StaffProfilePresenterWiring.injectSessionUseCase(t, userInfoUseCase())
        presenter.StaffProfilePresenterWiring.injectStaffUseCase(t, staffUseCase())
        presenter.StaffProfilePresenterWiring.injectUpdateAvatarFirebaseDatabaseUseCase(t, officeUserImageUseCase())
        presenter.StaffProfilePresenterWiring.injectUpdateAvatarMongoDbUseCase(t, officeUserImageRegisterUseCase())
        presenter.StaffProfilePresenterWiring.injectUploadFileUseCase(t, attachmentUploader())
    }
    private fun staffProfilePresenter(): app.zalleno.StaffProfilePresenter = presenter.StaffProfilePresenterFactory.create().also { injectStaffProfilePresenter(it) }
    private fun injectStaffProfileFragment(t: jp.syvemex.app.presentation.fragment.common.StaffProfileFragment) {
        injectBaseFragment(t)
        app.inject.fragments.StaffProfileFragmentInjector.injectField(t, staffProfilePresenter())
    }
    private fun injectMeetingActionPresenter(t: app.meeting3.MeetingActionPresenter) {
        app.meeting3.MeetingActionPresenterInjector.injectOpeningPageUseCase(t, openingPageUseCase())
        app.meeting3.MeetingActionPresenterInjector.injectStopAllRequestInFrameUseCase(t, textRequester())
        app.meeting3.MeetingActionPresenterInjector.injectStopOtherRequestUseCase(t, textUpdateRequester())
        app.meeting3.MeetingActionPresenterInjector.injectStopRequestUseCase(t, reportSearchService())
    }
    private fun meetingActionPresenter(): app.meeting3.MeetingActionPresenter = app.meeting3.MeetingActionPresenterFactory.newInstance().also { injectMeetingActionPresenter(it) }
    private fun injectStopMeetingFragment(t: jp.syvemex.app.presentation.fragment.mr.StopMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingActionPresenter()
    }
    private fun meetingPresenter22(): reception.MeetingPresenter2 = reception.MeetingPresenter2()
    private fun injectTemperatureFragment(t: jp.syvemex.app.presentation.fragment.reception.TemperatureFragment) {
        injectBaseFragment(t)
        t.presenter = meetingPresenter22()
    }
    private val termsOfUseApi: api3.TermsOfUseApi by lazy { apis.createTermsOfUseApi(retrofit) }
    private fun statsRepositoryImpl(): app.repository2.StatsRepositoryImpl = app.repository2.StatsRepositoryImplFactory.create(P { termsOfUseApi }).get()
    private fun injectEntityMappingUseCase(t: app.usecase2.EntityMappingUseCase) {
        t.repository = repositories.provideReviewService(statsRepositoryImpl())
    }
    private fun entityMappingUseCase(): app.usecase2.EntityMappingUseCase = app.usecase2.EntityMappingUseCase().also { injectEntityMappingUseCase(it) }
    private fun injectItemByIdUseCase(t: app.usecase2.ItemByIdUseCase) {
        t.repository = repositories.provideReviewService(statsRepositoryImpl())
    }
    private fun itemByIdUseCase(): app.usecase2.ItemByIdUseCase = app.usecase2.ItemByIdUseCase().also { injectItemByIdUseCase(it) }
    private fun settingsHolder(): app.usecase2.SettingsHolder = app.usecase2.SettingsHolder()
    private fun injectTermOfUsePresenter(t: app.group.contents.TermOfUsePresenter) {
        app.group.contents.TermOfUsePresenterBinder.setGetTermOfUseUC(t, entityMappingUseCase())
        app.group.contents.TermOfUsePresenterBinder.setPutApproveTermUC(t, itemByIdUseCase())
        app.group.contents.TermOfUsePresenterBinder.setTermsUseCase(t, settingsHolder())
    }
    private fun termOfUsePresenter(): app.group.contents.TermOfUsePresenter = app.group.contents.TermOfUsePresenterFactory.create().also { injectTermOfUsePresenter(it) }
    private fun injectTermsOfServiceFragment(t: jp.syvemex.app.presentation.fragment.TermsOfServiceFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.TermsOfServiceFragmentInjector.injectPresenter(t, termOfUsePresenter())
    }
    private fun injectTermsOfServiceReferenceFragment(t: jp.syvemex.app.presentation.fragment.TermsOfServiceReferenceFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.TermsOfServiceReferenceFragmentInjector.injectPresenter(t, termOfUsePresenter())
    }
    private fun injectGroupRichTextPresenter(t: app.approve.GroupRichTextPresenter) {
        app.approve.GroupRichTextPresenterBinder.setContentHtmlUseCase(t, contentHtmlUseCase())
    }
    private fun groupRichTextPresenter(): app.approve.GroupRichTextPresenter = app.approve.GroupRichTextPresenterFactory.newInstance().also { injectGroupRichTextPresenter(it) }
    private fun injectTextAIInputDialog(t: jp.syvemex.app.presentation.fragment.group.TextAIInputDialog) {
        t.presenter = groupRichTextPresenter()
    }
    private fun injectToUserDialogPresenter(t: jp.syvemex.app.presentation.widget.touserdialog.ToUserDialogPresenter) {
        t.getUserInfoUseCase = groupUserRepository()
    }
    private fun toUserDialogPresenter(): jp.syvemex.app.presentation.widget.touserdialog.ToUserDialogPresenter = jp.syvemex.app.presentation.widget.touserdialog.ToUserDialogPresenter().also { injectToUserDialogPresenter(it) }
    private fun injectToUserDialog(t: jp.syvemex.app.presentation.widget.touserdialog.ToUserDialog) {
        t.presenter = toUserDialogPresenter()
    }
    private fun injectWLFieldLoader(t: app.data.WLFieldLoader) {
        app.data.ManagerInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.ManagerInjector.setContext(t, application)
    }
    private fun wLFieldLoader(): app.data.WLFieldLoader = app.data.ManagerFactory.newInstance().also { injectWLFieldLoader(it) }
    private fun injectPrefectureLoader(t: app.data.PrefectureLoader) {
        app.data.StoreInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.StoreInjector.setContext(t, application)
    }
    private fun prefectureLoader(): app.data.PrefectureLoader = app.data.StoreFactory.newInstance().also { injectPrefectureLoader(it) }
    private fun injectWebLectureCriteriaPresenter(t: app.ui.module.WebLectureCriteriaPresenter) {
        app.ui.module.ScreenInjector.setWebLectureWLFieldUseCase(t, wLFieldLoader())
        app.ui.module.ScreenInjector.setWebLectureWLPrefectureUseCase(t, prefectureLoader())
    }
    private fun webLectureCriteriaPresenter(): app.ui.module.WebLectureCriteriaPresenter = app.ui.module.ScreenFactory.newInstance().also { injectWebLectureCriteriaPresenter(it) }
    private fun injectWebLectureCriteriaFragment(t: jp.syvemex.app.presentation.fragment.mr.WebLectureCriteriaFragment) {
        injectBaseFragment(t)
        t.presenter = webLectureCriteriaPresenter()
        t.fieldLoader = wLFieldLoader()
        t.prefectureLoader = prefectureLoader()
    }
    private fun injectEventCalendarFetcher(t: app.data.EventCalendarFetcher) {
        app.data.ProviderInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.ProviderInjector.setContext(t, application)
    }
    private fun eventCalendarFetcher(): app.data.EventCalendarFetcher = app.data.ProviderFactory.newInstance().also { injectEventCalendarFetcher(it) }
    private fun injectEventFetcher(t: app.data.EventFetcher) {
        app.data.ContextHolderInjector.setClient(t, repositories.provideWLFieldApi(eventRepository2()))
        app.data.ContextHolderInjector.setContext(t, application)
    }
    private fun eventFetcher(): app.data.EventFetcher = app.data.ContextHolderFactory.newInstance().also { injectEventFetcher(it) }
    private fun injectWebLecturePresenter(t: app.ui.module.WebLecturePresenter) {
        app.ui.module.ViewModelInjector.setEventCalendarFetcher(t, eventCalendarFetcher())
        app.ui.module.ViewModelInjector.setEventFetcher(t, eventFetcher())
        app.ui.module.ViewModelInjector.setLocationService(t, repositories.provideLocationService(accountRepository()))
        app.ui.module.ViewModelInjector.setUserInfoUseCase(t, userInfoUseCase())
        app.ui.module.ViewModelInjector.setWlFieldApi(t, repositories.provideWLFieldApi(eventRepository2()))
    }
    private fun webLecturePresenter(): app.ui.module.WebLecturePresenter = app.ui.module.ViewModelFactory.newInstance().also { injectWebLecturePresenter(it) }
    private fun injectWebLectureDetailFragment(t: jp.syvemex.app.presentation.fragment.mr.WebLectureDetailFragment) {
        injectBaseFragment(t)
        t.presenter = webLecturePresenter()
    }
    private fun injectDoctorInterestPresenter(t: app.ui.module.DoctorInterestPresenter) {
        app.ui.module.RepositoryInjector.setWebLectureRepos(t, repositories.provideWLFieldApi(eventRepository2()))
    }
    private fun doctorInterestPresenter(): app.ui.module.DoctorInterestPresenter = app.ui.module.RepositoryFactory.newInstance().also { injectDoctorInterestPresenter(it) }
    private fun injectWebLectureInterestedUsersFragment(t: jp.syvemex.app.presentation.fragment.mr.WebLectureInterestedUsersFragment) {
        injectBaseFragment(t)
        t.presenter = doctorInterestPresenter()
    }
    private fun wLFilterSelection(): app.ui.module.WLFilterSelection = app.ui.module.WLFilterSelection()
    private fun injectWebLectureSelectFilterFragment(t: jp.syvemex.app.presentation.fragment.mr.WebLectureSelectFilterFragment) {
        injectBaseFragment(t)
        t.presenter = wLFilterSelection()
    }
    private fun injectMemberListFetcher(t: app.office.repo.MemberListFetcher) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun memberListFetcher(): app.office.repo.MemberListFetcher = app.office.repo.MemberListFetcher().also { injectMemberListFetcher(it) }
    private fun injectWebMeetingRoomCreator(t: app.office.repo.WebMeetingRoomCreator) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun webMeetingRoomCreator(): app.office.repo.WebMeetingRoomCreator = app.office.repo.WebMeetingRoomCreator().also { injectWebMeetingRoomCreator(it) }
    private fun injectRoomCreateFallback(t: app.office.repo.RoomCreateFallback) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun roomCreateFallback(): app.office.repo.RoomCreateFallback = app.office.repo.RoomCreateFallback().also { injectRoomCreateFallback(it) }
    private fun injectWebMeetingPresenter(t: app.group.contents.WebMeetingPresenter) {
        app.group.contents.WebMeetingPresenterBinder.setGetDocumentUseCase(t, memberListFetcher())
        app.group.contents.WebMeetingPresenterBinder.setJoinRoomUseCase(t, webMeetingRoomCreator())
        app.group.contents.WebMeetingPresenterBinder.setListenFirWMRoomUseCase(t, officeUserDetailFetcher())
        app.group.contents.WebMeetingPresenterBinder.setOutRoomUseCase(t, roomCreateFallback())
        app.group.contents.WebMeetingPresenterBinder.setUpdateFirWMRoomStatusUseCase(t, userHistoryFetcher())
        app.group.contents.WebMeetingPresenterBinder.setWebMeetingDependency(t, rlmRatingUseCase())
    }
    private fun webMeetingPresenter(): app.group.contents.WebMeetingPresenter = app.group.contents.WebMeetingPresenterFactory.create().also { injectWebMeetingPresenter(it) }
    private fun injectWebMeetingFragment(t: jp.syvemex.app.presentation.fragment.WebMeetingFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.WebMeetingFragmentInjector.injectPresenter(t, webMeetingPresenter())
    }
    private fun injectMrCheckUseCase(t: app.chat.attachment.MrCheckUseCase) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun mrCheckUseCase(): app.chat.attachment.MrCheckUseCase = app.chat.attachment.MrCheckUseCase().also { injectMrCheckUseCase(it) }
    private fun injectMrStatusInteractor(t: app.chat.attachment.MrStatusInteractor) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun mrStatusInteractor(): app.chat.attachment.MrStatusInteractor = app.chat.attachment.MrStatusInteractor().also { injectMrStatusInteractor(it) }
    private fun injectZalleNoPresenter(t: app.zalleno.ZalleNoPresenter) {
        presenter.ZalleNoPresenterWiring.injectBlockMrUC(t, mrCheckUseCase())
        presenter.ZalleNoPresenterWiring.injectPinMrUC(t, mrStatusInteractor())
        presenter.ZalleNoPresenterWiring.injectUpdateAvatarFirebaseDatabaseUseCase(t, officeUserImageUseCase())
        presenter.ZalleNoPresenterWiring.injectUpdateAvatarMongoDbUseCase(t, officeUserImageRegisterUseCase())
        presenter.ZalleNoPresenterWiring.injectUploadFileUC(t, attachmentUploader())
    }
    private fun zalleNoPresenter(): app.zalleno.ZalleNoPresenter = presenter.ZalleNoPresenterFactory.create().also { injectZalleNoPresenter(it) }
    private fun injectZalleNoFragment(t: jp.syvemex.app.presentation.fragment.common.ZalleNoFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ZalleNoFragmentInjector.injectField(t, zalleNoPresenter())
    }
    private fun injectZalleNoPresenter2(t: app.zalleno.ZalleNoPresenter2) {
        presenter.ZalleNoPresenter2Wiring.injectChatMessageUseCase(t, chatMessageRepository())
        presenter.ZalleNoPresenter2Wiring.injectEslCardUserCase(t, eslCardUseCase())
        presenter.ZalleNoPresenter2Wiring.injectFirUserInfoUseCase(t, groupUserRepository())
        presenter.ZalleNoPresenter2Wiring.injectFirWMUserUseCase(t, officeUserChecker())
        presenter.ZalleNoPresenter2Wiring.injectRestrictedOfUserUseCase(t, profileDetailUseCase())
        presenter.ZalleNoPresenter2Wiring.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun zalleNoPresenter2(): app.zalleno.ZalleNoPresenter2 = presenter.ZalleNoPresenter2Factory.create().also { injectZalleNoPresenter2(it) }
    private fun injectZalleNoContainerFragment(t: jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ZalleNoContainerFragmentInjector.injectField(t, zalleNoPresenter2())
    }
    private fun injectZalveVelPresenter2(t: zalvevel.ZalveVelPresenter2) {
        t.useCase = scheduleUseCase()
        t.reportUseCase = reportLaterService()
        t.getFinishedMeetingDetailUseCase = meetingService()
        t.approveUseCase = chatRepository()
    }
    private fun zalveVelPresenter2(): zalvevel.ZalveVelPresenter2 = zalvevel.ZalveVelPresenter2().also { injectZalveVelPresenter2(it) }
    private fun injectZalveVelFragment(t: jp.syvemex.app.presentation.fragment.meeting.ZalveVelFragment) {
        injectBaseFragment(t)
        app.fragment.injection.ZalveVelInjector.setReportNavigator(t, templatePresenter())
        app.fragment.injection.ZalveVelInjector.setReportPresenter(t, zalveVelPresenter2())
    }

    /** What the factories take for a dependency: a provider that builds it on each get(). */
    private class P<T>(private val build: () -> T) : app.context.InstanceProvider<T>, app.context.Provider<T>, app.inject.NetworkModule<T>, e9.a_2<T>, inject.Provider<T>, javax.inject.Provider<T>, provider.InstanceProvider<T> {
        override fun get(): T = build()
    }

    companion object {
        fun create(application: SyvemexApplication): FragmentNavigator = AppComponent(application)
    }
}
