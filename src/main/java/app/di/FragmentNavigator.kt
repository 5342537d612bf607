/*
 * Declares the contract between screens and whatever hosts them. It has one method per screen
 * type, each accepting a fragment or dialog the caller has already built, plus parameterless
 * getters that hand out use cases, repositories and loaders. The caller creates and configures the
 * instance, then passes it to the method named for its type; how it is displayed is left to the
 * implementing class. The getters let any holder of a navigator reach those domain objects without
 * constructing them. The interface holds no state and imposes no order of calls.
 */
package app.di

import app.chat.ChatMessageRepository
import app.chat.attachment.MrOfficeInteractor
import app.core.service.OauthRepository
import app.di.factory.BeaconUseCase
import app.di.factory.EslCardUseCase
import app.di.factory.HospitalMeetingUseCase
import app.di.factory.ReceptionCheckInUseCase
import app.di.factory.ReceptionCheckOutUseCase
import app.di.factory.UserCheckInUseCase
import app.group.ContentHtmlUseCase
import app.usecase2.AuthStatusUseCase
import app.usecase2.CustomTokenSignIn
import app.usecase2.DefaultContentLoader
import app.usecase2.LoginUserUseCase
import app.usecase2.MessagingTokenSync

import jp.syvemex.app.presentation.fragment.AccountLockFragment
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.ChangePasswordFragment
import jp.syvemex.app.presentation.fragment.CommonSelectionFragment
import jp.syvemex.app.presentation.fragment.EditTemplateFragment
import jp.syvemex.app.presentation.fragment.EventLogFragment
import jp.syvemex.app.presentation.fragment.EventLogPageFragment
import jp.syvemex.app.presentation.fragment.LoginFragment
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.fragment.PasscodeInputFragment
import jp.syvemex.app.presentation.fragment.QRCodeHandlingFragment
import jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragment
import jp.syvemex.app.presentation.fragment.QRCodeReaderFragment
import jp.syvemex.app.presentation.fragment.ReactionSearchFragment
import jp.syvemex.app.presentation.fragment.ResetPasswordFragment
import jp.syvemex.app.presentation.fragment.SideMenuFragment
import jp.syvemex.app.presentation.fragment.SplashFragment
import jp.syvemex.app.presentation.fragment.TermsOfServiceFragment
import jp.syvemex.app.presentation.fragment.TermsOfServiceReferenceFragment
import jp.syvemex.app.presentation.fragment.WebMeetingFragment
import jp.syvemex.app.presentation.fragment.calendar.AddShareStaffFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarMonthFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarSettingFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarWeekFragment
import jp.syvemex.app.presentation.fragment.calendar.EditEventFragment
import jp.syvemex.app.presentation.fragment.calendar.EditMeetingFrameFragment
import jp.syvemex.app.presentation.fragment.calendar.EventDetailFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectBlockTimeFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectColorFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectEventOwnerFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectInnerGroupCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectLoopFinishFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectMeetingFrameOwnerFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectOuterGroupCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectPlaceFragment
import jp.syvemex.app.presentation.fragment.calendar.SelectStaffCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingGroupCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingMyCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingOuterCalendarFragment
import jp.syvemex.app.presentation.fragment.calendar.SettingShareStaffFragment
import jp.syvemex.app.presentation.fragment.calendar.daily.CalendarDailySearchDialogFragment
import jp.syvemex.app.presentation.fragment.chat.BaseMessageFragment
import jp.syvemex.app.presentation.fragment.chat.EditInnerMessageFragment
import jp.syvemex.app.presentation.fragment.chat.EditMrMessageFragment
import jp.syvemex.app.presentation.fragment.chat.EditOuterMessageFragment
import jp.syvemex.app.presentation.fragment.chat.HistoryStampFragment
import jp.syvemex.app.presentation.fragment.chat.OuterRoomListFragment
import jp.syvemex.app.presentation.fragment.chat.SearchMessageFragment
import jp.syvemex.app.presentation.fragment.chat.SearchMessageResultFragment
import jp.syvemex.app.presentation.fragment.chat.SettingMessageNotificationFragment
import jp.syvemex.app.presentation.fragment.common.AboutCalmelioFragment
import jp.syvemex.app.presentation.fragment.common.AttachedFilesFragment
import jp.syvemex.app.presentation.fragment.common.BusinessCardRejectedFragment
import jp.syvemex.app.presentation.fragment.common.CameraRollFragment
import jp.syvemex.app.presentation.fragment.common.CameraRollPreviewFragment
import jp.syvemex.app.presentation.fragment.common.DrConfirmMeetingFragment
import jp.syvemex.app.presentation.fragment.common.DrProfileContainerFragment
import jp.syvemex.app.presentation.fragment.common.DrRequestVisitFragment
import jp.syvemex.app.presentation.fragment.common.HomePageNotificationListFragment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoContainerFragment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment
import jp.syvemex.app.presentation.fragment.common.HowtoFragment
import jp.syvemex.app.presentation.fragment.common.ImagePreviewFragment
import jp.syvemex.app.presentation.fragment.common.ImagePreviewReadOnlyFragment
import jp.syvemex.app.presentation.fragment.common.ImageTrimmingFragment
import jp.syvemex.app.presentation.fragment.common.InfoListFragment
import jp.syvemex.app.presentation.fragment.common.InnerStaffListFragment
import jp.syvemex.app.presentation.fragment.common.InviteLinkedMemberEmailFragment
import jp.syvemex.app.presentation.fragment.common.InviteMailAddressFragment
import jp.syvemex.app.presentation.fragment.common.InviteMailAddressMemberFragment
import jp.syvemex.app.presentation.fragment.common.JoinMemberListFragment
import jp.syvemex.app.presentation.fragment.common.ListVerticalPreviewFragment
import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment
import jp.syvemex.app.presentation.fragment.common.ZalleNoFragment
import jp.syvemex.app.presentation.fragment.common.MrSalesDrugFragment
import jp.syvemex.app.presentation.fragment.common.NotifyMailAddFragment
import jp.syvemex.app.presentation.fragment.common.NotifyMailSettingFragment
import jp.syvemex.app.presentation.fragment.common.PasscodeSettingFragment
import jp.syvemex.app.presentation.fragment.common.ProfessionalFragment
import jp.syvemex.app.presentation.fragment.common.SelectCompanyFragment
import jp.syvemex.app.presentation.fragment.common.SelectDepartmentFragment
import jp.syvemex.app.presentation.fragment.common.SelectFieldFragment
import jp.syvemex.app.presentation.fragment.common.SelectHospitalFragment
import jp.syvemex.app.presentation.fragment.common.SelectIndustryFragment
import jp.syvemex.app.presentation.fragment.common.SelectInnerMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectLinkedMrMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectMrMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectOuterMemberFragment
import jp.syvemex.app.presentation.fragment.common.SelectWebMeetingUrlFragment
import jp.syvemex.app.presentation.fragment.common.StaffProfileFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugImagesFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugRefineDataFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchGuideFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugVideoFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFullScreenFragment
import jp.syvemex.app.presentation.fragment.group.EditHandlingGroupFragment
import jp.syvemex.app.presentation.fragment.group.EditInnerGroupFragment
import jp.syvemex.app.presentation.fragment.group.EditOuterGroupFragment
import jp.syvemex.app.presentation.fragment.group.GroupArticleDetailFragment
import jp.syvemex.app.presentation.fragment.group.GroupArticleListFragment
import jp.syvemex.app.presentation.fragment.group.GroupMessageInfoContainerFragment
import jp.syvemex.app.presentation.fragment.group.GroupMessageInfoFragment
import jp.syvemex.app.presentation.fragment.group.GroupSeenStatusFragment
import jp.syvemex.app.presentation.fragment.group.GroupUnseenArticleListFragment
import jp.syvemex.app.presentation.fragment.group.HandlingGroupListFragment
import jp.syvemex.app.presentation.fragment.group.MedicalStaffUsersFragment
import jp.syvemex.app.presentation.fragment.group.MrAcceptFragment
import jp.syvemex.app.presentation.fragment.group.PostGroupArticleFragment
import jp.syvemex.app.presentation.fragment.group.SavedListToFragment
import jp.syvemex.app.presentation.fragment.group.SearchGroupFragment
import jp.syvemex.app.presentation.fragment.group.SearchGroupResultFragment
import jp.syvemex.app.presentation.fragment.group.SelectHandlingGroupMemberFragment
import jp.syvemex.app.presentation.fragment.group.SelectOfficeHandlingMemberFragment
import jp.syvemex.app.presentation.fragment.group.SelectToFragment
import jp.syvemex.app.presentation.fragment.group.SettingGroupNotificationFragment
import jp.syvemex.app.presentation.fragment.group.TextAIInputDialog
import jp.syvemex.app.presentation.fragment.meeting.ConfirmedMeetingFragment
import jp.syvemex.app.presentation.fragment.meeting.ConfirmedPresentationFragment
import jp.syvemex.app.presentation.fragment.meeting.ZalveVelFragment
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMeFragment
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment
import jp.syvemex.app.presentation.fragment.meeting.PastMeetingDetailFragment
import jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment
import jp.syvemex.app.presentation.fragment.meeting.SelectDrJoinMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.AdjustRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.BlockedMrListFragment
import jp.syvemex.app.presentation.fragment.mr.CMSelectDrugFragment
import jp.syvemex.app.presentation.fragment.mr.ConfirmRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.CriteriaEvaluationFragment
import jp.syvemex.app.presentation.fragment.mr.DocumentSlideFullScreenFragment
import jp.syvemex.app.presentation.fragment.mr.FinishedMeetingDetailFragment
import jp.syvemex.app.presentation.fragment.mr.ListWebLectureFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment
import jp.syvemex.app.presentation.fragment.mr.MeetingListFragment
import jp.syvemex.app.presentation.fragment.mr.PastMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.PrefectureListFragment
import jp.syvemex.app.presentation.fragment.mr.RequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.RequestMeetingFrameFragment
import jp.syvemex.app.presentation.fragment.mr.RequiredEvaluationFragment
import jp.syvemex.app.presentation.fragment.mr.SearchDetailPastMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrConditionFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFromConditionFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrFromTextFragment
import jp.syvemex.app.presentation.fragment.mr.SearchMrWaitMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.SelectDrugFragment
import jp.syvemex.app.presentation.fragment.mr.SelectDrugInChargeFragment
import jp.syvemex.app.presentation.fragment.mr.SelectMeetingPurposeFragment
import jp.syvemex.app.presentation.fragment.mr.SelectMeetingRequestorFragment
import jp.syvemex.app.presentation.fragment.mr.SendSurveyAboutListMrFragment
import jp.syvemex.app.presentation.fragment.mr.SetingAutoApprovalFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingDayFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingDemandFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingRuleFragment
import jp.syvemex.app.presentation.fragment.mr.SettingMeetingTimeFragment
import jp.syvemex.app.presentation.fragment.mr.StopMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.WebLectureCriteriaFragment
import jp.syvemex.app.presentation.fragment.mr.WebLectureDetailFragment
import jp.syvemex.app.presentation.fragment.mr.WebLectureInterestedUsersFragment
import jp.syvemex.app.presentation.fragment.mr.WebLectureSelectFilterFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchMedicalOfficeFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeSearchUserFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRCodeTemporaryUserFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRInvitationInfoFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusHistoryFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusInputFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRStatusSelectFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistoryFragment
import jp.syvemex.app.presentation.fragment.qrinvitation.QRUserStatusHistorySelectFragment
import jp.syvemex.app.presentation.fragment.reception.BLEUsageGuideFragment
import jp.syvemex.app.presentation.fragment.reception.CheckInQrCodeFragment
import jp.syvemex.app.presentation.fragment.reception.CheckOutQrCodeFragment
import jp.syvemex.app.presentation.fragment.reception.CreateMeetingFragment
import jp.syvemex.app.presentation.fragment.reception.ElectronicCardFragment
import jp.syvemex.app.presentation.fragment.reception.ListHospitalFragment
import jp.syvemex.app.presentation.fragment.reception.MeetingCheckInFragment
import jp.syvemex.app.presentation.fragment.reception.MeetingCheckOutFragment
import jp.syvemex.app.presentation.fragment.reception.PairingCardFragment
import jp.syvemex.app.presentation.fragment.reception.QrCodeErrFragment
import jp.syvemex.app.presentation.fragment.reception.SelectDoctorFragment
import jp.syvemex.app.presentation.fragment.reception.SelectJobFragment
import jp.syvemex.app.presentation.fragment.reception.SelectPartsFragment
import jp.syvemex.app.presentation.fragment.reception.SelectProductFragment
import jp.syvemex.app.presentation.fragment.reception.SelectPurposeFragment
import jp.syvemex.app.presentation.fragment.reception.SignInDoctorFragment
import jp.syvemex.app.presentation.fragment.reception.TemperatureFragment
import jp.syvemex.app.presentation.fragment.shift.EditMemoFragment
import jp.syvemex.app.presentation.fragment.shift.RegisterAspirationShiftFragment
import jp.syvemex.app.presentation.fragment.shift.SelectDayOffWorkFragment
import jp.syvemex.app.presentation.fragment.shift.SelectDepartmentShiftFragment
import jp.syvemex.app.presentation.fragment.shift.SelectNightShiftNGFragment
import jp.syvemex.app.presentation.fragment.shift.SelectOtherPlanFragment
import jp.syvemex.app.presentation.fragment.shift.SelectOutHospitalItemFragment
import jp.syvemex.app.presentation.fragment.shift.SelectWorkPlanFragment
import jp.syvemex.app.presentation.widget.touserdialog.ToUserDialog

/**
 * No member has a default body, so every concrete implementing class must implement all of them;
 * adding a screen here breaks compilation until each implementation gains the matching method. The
 * methods have distinct names rather than being overloads of one show method taking a Fragment, so
 * the method the caller picks chooses the entry point, not the runtime class of the instance.
 */
interface FragmentNavigator {
    /**
     * Every show method takes a single non-null parameter and returns Unit. Kotlin callers
     * therefore cannot pass null, and nothing about success, failure or the resulting screen is
     * handed back; any result from the shown screen has to reach the caller by some other channel.
     */
    fun showDrConfirmMeeting(fragment: DrConfirmMeetingFragment)
    /**
     * Takes a calendar-package fragment. Methods are not grouped by package, so related calendar
     * entry points such as showEditEvent, showSelectPlace and showSelectLoopFinish are spread
     * through the list; the import block, which is sorted by package, is the easier place to find
     * siblings.
     */
    fun showSelectColor(fragment: SelectColorFragment)
    /**
     * Takes the container type, while showZalleNo further down takes ZalleNoFragment. They are
     * separate entry points with separate parameter types, so a caller chooses one by which
     * instance it built, and changing one does not affect the other.
     */
    fun showZalleNoContainer(fragment: ZalleNoContainerFragment)
    fun showEditInnerGroup(fragment: EditInnerGroupFragment)
    /**
     * Takes a reception-package fragment, like showCreateMeeting, showSelectJob,
     * showMeetingCheckIn and showPairingCard. The signature gives no hint of any device or
     * permission state the screen may need, so preparing that is up to the caller or the fragment
     * itself.
     */
    fun showElectronicCard(fragment: ElectronicCardFragment)
    fun showSettingMeetingRule(fragment: SettingMeetingRuleFragment)
    fun showInviteMailAddressMember(fragment: InviteMailAddressMemberFragment)
    /**
     * Takes the reception-package CreateMeetingFragment. It is unrelated by type to
     * showRequestMeeting and showConfirmRequestMeeting, which take mr-package fragments, so
     * choosing by meeting-related name alone can pick the wrong entry.
     */
    fun showCreateMeeting(fragment: CreateMeetingFragment)
    fun showNotifyMailAdd(fragment: NotifyMailAddFragment)
    fun showListWebLecture(fragment: ListWebLectureFragment)
    fun showDrugVideo(fragment: DrugVideoFragment)
    /**
     * The side menu is passed like any other screen, with the same one-parameter Unit signature.
     * The interface makes no distinction between overlays, dialogs and full screens, so that
     * difference can only come from the implementation or the fragment.
     */
    fun showSideMenu(fragment: SideMenuFragment)
    fun showEditMemo(fragment: EditMemoFragment)
    fun showCommonSelection(fragment: CommonSelectionFragment)
    fun showSelectMeetingRequestor(fragment: SelectMeetingRequestorFragment)
    /**
     * Takes EventLogPageFragment, a different type from the EventLogFragment taken by
     * showEventLog, so each has its own entry point.
     */
    fun showEventLogPage(fragment: EventLogPageFragment)
    fun showSelectJob(fragment: SelectJobFragment)
    fun showHandlingGroupList(fragment: HandlingGroupListFragment)
    fun showSelectDepartmentShift(fragment: SelectDepartmentShiftFragment)
    /**
     * The parameter type is written fully qualified, so it resolves to the shift package's
     * ShiftFragment without depending on the import list. The other shift-package screens, such as
     * showSelectWorkPlan and showRegisterAspirationShift, use imported names instead.
     */
    fun showShift(fragment: jp.syvemex.app.presentation.fragment.shift.ShiftFragment)
    fun showSelectHandlingGroupMember(fragment: SelectHandlingGroupMemberFragment)
    fun showCameraRollPreview(fragment: CameraRollPreviewFragment)
    /**
     * The type comes from the calendar.daily subpackage. Although its name ends in Dialog, the
     * method has the same shape as the screen methods, so callers invoke it the same way.
     */
    fun showCalendarDailySearchDialog(fragment: CalendarDailySearchDialogFragment)
    fun showSelectLoopFinish(fragment: SelectLoopFinishFragment)
    /**
     * Setting the passcode and entering it at showPasscodeInput are separate methods taking
     * different packages' fragments: this one is from the common package, and that one is from the
     * top-level fragment package.
     */
    fun showPasscodeSetting(fragment: PasscodeSettingFragment)
    fun showSettingGroupNotification(fragment: SettingGroupNotificationFragment)
    fun showHistoryStamp(fragment: HistoryStampFragment)
    /**
     * Takes the group-package SelectToFragment. The similarly named showSavedListTo takes a
     * different type, so the two cannot be swapped at a call site.
     */
    fun showSelectTo(fragment: SelectToFragment)
    fun showJoinMemberList(fragment: JoinMemberListFragment)
    fun showPasscodeInput(fragment: PasscodeInputFragment)
    fun showPrefectureList(fragment: PrefectureListFragment)
    fun showDrRequestVisit(fragment: DrRequestVisitFragment)
    fun showSelectIndustry(fragment: SelectIndustryFragment)
    fun showStopMeeting(fragment: StopMeetingFragment)
    fun showGroupMessageInfoContainer(fragment: GroupMessageInfoContainerFragment)
    /**
     * Pairs with showQuariNoFullScreen. Both take quarino-package fragments of different types, so
     * going from one to the other means building a new instance of the other type and calling the
     * other method.
     */
    fun showQuariNo(fragment: QuariNoFragment)
    /**
     * Takes the mr-package container. showCMContainer takes a top-level-package container, so
     * despite the similar names the two have no type relation here.
     */
    fun showMRContainer(fragment: MRContainerFragment)
    fun showInnerStaffList(fragment: InnerStaffListFragment)
    fun showListVerticalPreview(fragment: ListVerticalPreviewFragment)
    fun showSelectCompany(fragment: SelectCompanyFragment)
    fun showAttachedFiles(fragment: AttachedFilesFragment)
    fun showEventDetail(fragment: EventDetailFragment)
    /**
     * Takes the meeting-package PastMeetingDetailFragment. showFinishedMeetingDetail and
     * showPastMeeting take mr-package types instead, so three past or finished meeting entry
     * points exist side by side.
     */
    fun showPastMeetingDetail(fragment: PastMeetingDetailFragment)
    fun showFinishedMeetingDetail(fragment: FinishedMeetingDetailFragment)
    fun showQuariNoFullScreen(fragment: QuariNoFullScreenFragment)
    /**
     * Several QR entry points have close names: this one, showQRCodeReader, showQRCodeHandling,
     * showQRCode and showQrCodeErr. The capitalisation of QR or Qr in each method name matches its
     * parameter type exactly, so searching by the exact type name is the reliable way to find the
     * right one.
     */
    fun showQRCodeHandlingReader(fragment: QRCodeHandlingReaderFragment)
    fun showSelectDrugInCharge(fragment: SelectDrugInChargeFragment)
    fun showSelectOfficeHandlingMember(fragment: SelectOfficeHandlingMemberFragment)
    fun showMeetingCheckIn(fragment: MeetingCheckInFragment)
    fun showQRCodeReader(fragment: QRCodeReaderFragment)
    /**
     * Calendar settings are split across several methods: this one, showCalendarSetting,
     * showSettingGroupCalendar, showSettingOuterCalendar and showSettingShareStaff. Each takes its
     * own calendar-package type.
     */
    fun showSettingMyCalendar(fragment: SettingMyCalendarFragment)
    fun showGroupMessageInfo(fragment: GroupMessageInfoFragment)
    fun showQRInvitationInfo(fragment: QRInvitationInfoFragment)
    fun showCalendarSetting(fragment: CalendarSettingFragment)
    fun showGroupUnseenArticleList(fragment: GroupUnseenArticleListFragment)
    fun showCriteriaEvaluation(fragment: CriteriaEvaluationFragment)
    fun showBLEUsageGuide(fragment: BLEUsageGuideFragment)
    fun showHospitalInfoList(fragment: HospitalInfoListFragment)
    fun showChangePassword(fragment: ChangePasswordFragment)
    fun showSelectLinkedMrMember(fragment: SelectLinkedMrMemberFragment)
    fun showRequestMeetingFrame(fragment: RequestMeetingFrameFragment)
    /**
     * showCalendar, this method and showCalendarMonth are three separate entry points with three
     * parameter types. Switching between week and month views is therefore not expressed through
     * this interface.
     */
    fun showCalendarWeek(fragment: CalendarWeekFragment)
    fun showSignInDoctor(fragment: SignInDoctorFragment)
    fun showSetingAutoApproval(fragment: SetingAutoApprovalFragment)
    fun showDocumentSlideFullScreen(fragment: DocumentSlideFullScreenFragment)
    fun showZalleNo(fragment: ZalleNoFragment)
    fun showSearchMrFromText(fragment: SearchMrFromTextFragment)
    fun showSelectDepartment(fragment: SelectDepartmentFragment)
    fun showPairingCard(fragment: PairingCardFragment)
    /**
     * showImagePreviewReadOnly takes a different type, so read-only behaviour is chosen by which
     * fragment the caller constructs, not by a flag on this call.
     */
    fun showImagePreview(fragment: ImagePreviewFragment)
    /**
     * The only show method whose parameter is named dialog instead of fragment. Its type comes
     * from the widget.touserdialog package rather than from presentation.fragment; Kotlin callers
     * passing it by position are unaffected by the parameter name.
     */
    fun showToUserDialog(dialog: ToUserDialog)
    fun showQRUserStatusHistorySelect(fragment: QRUserStatusHistorySelectFragment)
    fun showQRCodeSearchUser(fragment: QRCodeSearchUserFragment)
    fun showAdjustRequestMeeting(fragment: AdjustRequestMeetingFragment)
    fun showMeetingList(fragment: MeetingListFragment)
    fun showEditHandlingGroup(fragment: EditHandlingGroupFragment)
    fun showSelectOtherPlan(fragment: SelectOtherPlanFragment)
    fun showSettingMessageNotification(fragment: SettingMessageNotificationFragment)
    /**
     * The parameter is declared as BaseMessageFragment, so any subtype of it also compiles here. A
     * caller holding a more specific message fragment can therefore reach this method as well as
     * the one named for its own type, and the method it calls decides the route.
     */
    fun showBaseMessage(fragment: BaseMessageFragment)
    /**
     * Drug search is spread over several drugsearch-package entry points: this one,
     * showDrugSearchContainer, showDrugSearchGuide, showDrugResult, showDrugRefineData,
     * showDrugImages and showDrugVideo. Each requires its own type.
     */
    fun showDrugSearch(fragment: DrugSearchFragment)
    fun showSearchDetailPastMeeting(fragment: SearchDetailPastMeetingFragment)
    fun showImagePreviewReadOnly(fragment: ImagePreviewReadOnlyFragment)
    fun showSearchGroupResult(fragment: SearchGroupResultFragment)
    fun showCheckInQrCode(fragment: CheckInQrCodeFragment)
    fun showSelectOuterGroupCalendar(fragment: SelectOuterGroupCalendarFragment)
    fun showSearchGroup(fragment: SearchGroupFragment)
    fun showSelectDrJoinMeeting(fragment: SelectDrJoinMeetingFragment)
    /**
     * Takes EventLogFragment. showEventLogPage takes EventLogPageFragment, so the two are not
     * interchangeable.
     */
    fun showEventLog(fragment: EventLogFragment)
    fun showDrugResult(fragment: DrugResultFragment)
    fun showConfirmedMeeting(fragment: ConfirmedMeetingFragment)
    fun showInviteMailAddress(fragment: InviteMailAddressFragment)
    fun showSelectPlace(fragment: SelectPlaceFragment)
    fun showHomePageNotificationList(fragment: HomePageNotificationListFragment)
    fun showSelectDayOffWork(fragment: SelectDayOffWorkFragment)
    fun showSelectOutHospitalItem(fragment: SelectOutHospitalItemFragment)
    fun showSelectNightShiftNG(fragment: SelectNightShiftNGFragment)
    /**
     * Takes a top-level-package fragment. Like every method here, it gives no way to clear or
     * replace screens already shown; any such effect comes from the implementation.
     */
    fun showAccountLock(fragment: AccountLockFragment)
    fun showPostGroupArticle(fragment: PostGroupArticleFragment)
    fun showSelectProduct(fragment: SelectProductFragment)
    fun showSearchMrWaitMeeting(fragment: SearchMrWaitMeetingFragment)
    fun showSettingMeetingDay(fragment: SettingMeetingDayFragment)
    fun showDrProfileContainer(fragment: DrProfileContainerFragment)
    fun showSettingOuterCalendar(fragment: SettingOuterCalendarFragment)
    fun showSettingShareStaff(fragment: SettingShareStaffFragment)
    fun showNotifyMailSetting(fragment: NotifyMailSettingFragment)
    fun showCMContainer(fragment: CMContainerFragment)
    fun showMeetingRequestFromMe(fragment: MeetingRequestFromMeFragment)
    /**
     * The method name drops the Dialog suffix of its group-package parameter type, and the
     * parameter is named fragment. Searching for showTextAIInputDialog therefore finds nothing.
     */
    fun showTextAIInput(fragment: TextAIInputDialog)
    fun showInfoList(fragment: InfoListFragment)
    fun showEditMeetingFrame(fragment: EditMeetingFrameFragment)
    fun showOuterRoomList(fragment: OuterRoomListFragment)
    fun showReactionSearch(fragment: ReactionSearchFragment)
    fun showMrAccept(fragment: MrAcceptFragment)
    fun showConfirmedPresentation(fragment: ConfirmedPresentationFragment)
    fun showSelectDrug(fragment: SelectDrugFragment)
    fun showQRCodeSearchMedicalOffice(fragment: QRCodeSearchMedicalOfficeFragment)
    fun showDrugRefineData(fragment: DrugRefineDataFragment)
    fun showSavedListTo(fragment: SavedListToFragment)
    /**
     * showSelectMeetingFrameOwner and showSelectEventOwner take different calendar-package types,
     * so an owner picker for events cannot be reused through the meeting-frame entry or the other
     * way round.
     */
    fun showSelectEventOwner(fragment: SelectEventOwnerFragment)
    fun showMeetingCheckOut(fragment: MeetingCheckOutFragment)
    fun showQRStatusSelect(fragment: QRStatusSelectFragment)
    fun showTemperature(fragment: TemperatureFragment)
    fun showCalendarMonth(fragment: CalendarMonthFragment)
    fun showStaffProfile(fragment: StaffProfileFragment)
    fun showBusinessCardRejected(fragment: BusinessCardRejectedFragment)
    fun showCameraRoll(fragment: CameraRollFragment)
    fun showAboutCalmelio(fragment: AboutCalmelioFragment)
    fun showQRStatusInput(fragment: QRStatusInputFragment)
    /**
     * showEditInnerMessage, showEditMrMessage and this method are separate chat-package entry
     * points with separate parameter types.
     */
    fun showEditOuterMessage(fragment: EditOuterMessageFragment)
    fun showEditOuterGroup(fragment: EditOuterGroupFragment)
    fun showDrugImages(fragment: DrugImagesFragment)
    fun showGroupArticleList(fragment: GroupArticleListFragment)
    fun showSettingMeetingDemand(fragment: SettingMeetingDemandFragment)
    fun showSearchMrFromCondition(fragment: SearchMrFromConditionFragment)
    fun showEditMrMessage(fragment: EditMrMessageFragment)
    fun showSearchMessageResult(fragment: SearchMessageResultFragment)
    fun showMrSalesDrug(fragment: MrSalesDrugFragment)
    fun showEditTemplate(fragment: EditTemplateFragment)
    fun showEditEvent(fragment: EditEventFragment)
    /**
     * Takes the reference variant. showTermsOfService takes TermsOfServiceFragment, a different
     * type, so the two screens are reached through different methods.
     */
    fun showTermsOfServiceReference(fragment: TermsOfServiceReferenceFragment)
    fun showPastMeeting(fragment: PastMeetingFragment)
    fun showWebLectureSelectFilter(fragment: WebLectureSelectFilterFragment)
    fun showSelectInnerMember(fragment: SelectInnerMemberFragment)
    fun showGroupSeenStatus(fragment: GroupSeenStatusFragment)
    fun showCalendar(fragment: CalendarFragment)
    fun showSettingMeetingTime(fragment: SettingMeetingTimeFragment)
    fun showMedicalStaffUsers(fragment: MedicalStaffUsersFragment)
    fun showProfessional(fragment: ProfessionalFragment)
    fun showWebLectureCriteria(fragment: WebLectureCriteriaFragment)
    /**
     * The method name does not follow the show plus type-name pattern used elsewhere. Code that
     * needs to show a SplashFragment goes through this method, and a search for showSplash finds
     * nothing.
     */
    fun showNamedPage(fragment: SplashFragment)
    fun showWebLectureDetail(fragment: WebLectureDetailFragment)
    fun showSelectMeetingPurpose(fragment: SelectMeetingPurposeFragment)
    fun showSelectStaffCalendar(fragment: SelectStaffCalendarFragment)
    /**
     * Takes the top-level MainFragment. The signature cannot report whether the main screen is
     * already displayed; repeated calls are handled however the implementation chooses.
     */
    fun showMain(fragment: MainFragment)
    fun showWebLectureInterestedUsers(fragment: WebLectureInterestedUsersFragment)
    fun showSelectBlockTime(fragment: SelectBlockTimeFragment)
    fun showRequestMeeting(fragment: RequestMeetingFragment)
    fun showHospitalInfoContainer(fragment: HospitalInfoContainerFragment)
    fun showSelectDoctor(fragment: SelectDoctorFragment)
    fun showQRStatusHistory(fragment: QRStatusHistoryFragment)
    fun showZalveVel(fragment: ZalveVelFragment)
    fun showSelectWebMeetingUrl(fragment: SelectWebMeetingUrlFragment)
    fun showEditInnerMessage(fragment: EditInnerMessageFragment)
    fun showInviteLinkedMemberEmail(fragment: InviteLinkedMemberEmailFragment)
    fun showSelectMeetingFrameOwner(fragment: SelectMeetingFrameOwnerFragment)
    fun showSelectField(fragment: SelectFieldFragment)
    fun showCMSelectDrug(fragment: CMSelectDrugFragment)
    fun showQRUserStatusHistory(fragment: QRUserStatusHistoryFragment)
    fun showImageTrimming(fragment: ImageTrimmingFragment)
    fun showTermsOfService(fragment: TermsOfServiceFragment)
    fun showSelectParts(fragment: SelectPartsFragment)
    fun showConfirmRequestMeeting(fragment: ConfirmRequestMeetingFragment)
    /**
     * Searching for mr entries is split across this method, showSearchMrFromText,
     * showSearchMrFromCondition, showSearchMrCondition and showSearchMrWaitMeeting. Each takes its
     * own mr-package type.
     */
    fun showSearchMr(fragment: SearchMrFragment)
    fun showSelectMrMember(fragment: SelectMrMemberFragment)
    fun showHowto(fragment: HowtoFragment)
    fun showCheckOutQrCode(fragment: CheckOutQrCodeFragment)
    fun showAddShareStaff(fragment: AddShareStaffFragment)
    fun showMeetingRequestFromMr(fragment: MeetingRequestFromMrFragment)
    fun showGroupArticleDetail(fragment: GroupArticleDetailFragment)
    fun showRequiredEvaluation(fragment: RequiredEvaluationFragment)
    fun showSelectWorkPlan(fragment: SelectWorkPlanFragment)
    fun showSearchMrCondition(fragment: SearchMrConditionFragment)
    fun showDrugSearchGuide(fragment: DrugSearchGuideFragment)
    fun showQRCodeTemporaryUser(fragment: QRCodeTemporaryUserFragment)
    fun showRegisterAspirationShift(fragment: RegisterAspirationShiftFragment)
    fun showSelectPurpose(fragment: SelectPurposeFragment)
    fun showSelectOuterMember(fragment: SelectOuterMemberFragment)
    fun showSelectInnerGroupCalendar(fragment: SelectInnerGroupCalendarFragment)
    fun showSearchMessage(fragment: SearchMessageFragment)
    fun showSettingGroupCalendar(fragment: SettingGroupCalendarFragment)
    /**
     * showLogin, showChangePassword and showResetPassword are separate top-level-package entry
     * points. Moving between them means building the next fragment and calling its method.
     */
    fun showLogin(fragment: LoginFragment)
    fun showQRCodeHandling(fragment: QRCodeHandlingFragment)
    fun showQrCodeErr(fragment: QrCodeErrFragment)
    fun showSelectHospital(fragment: SelectHospitalFragment)
    fun showWebMeeting(fragment: WebMeetingFragment)
    /**
     * Takes the qrinvitation-package QRCodeFragment. It is distinct from showCheckInQrCode and
     * showCheckOutQrCode, which take reception-package types.
     */
    fun showQRCode(fragment: QRCodeFragment)
    fun showDrugSearchContainer(fragment: DrugSearchContainerFragment)
    fun showSendSurveyAboutListMr(fragment: SendSurveyAboutListMrFragment)
    fun showListHospital(fragment: ListHospitalFragment)
    fun showResetPassword(fragment: ResetPasswordFragment)
    fun showReportLater(fragment: ReportLaterFragment)
    /**
     * The last show method. The getters below use a different shape: no parameters and a returned
     * object.
     */
    fun showBlockedMrList(fragment: BlockedMrListFragment)

    /**
     * Every getter takes no parameters and returns a non-null type, so an implementation written
     * in Kotlin must hand back an instance on every call. Whether repeated calls yield the same
     * instance or a new one is not fixed by this interface. Because these are declared as
     * functions, Kotlin callers write getContentHtmlUseCase() rather than using property syntax.
     */
    fun getContentHtmlUseCase(): ContentHtmlUseCase
    /**
     * Returns a type from app.usecase2, the same package as the login, auth status, custom token
     * and content loader getters.
     */
    fun getMessagingTokenSync(): MessagingTokenSync
    /**
     * ReceptionCheckOutUseCase and ReceptionCheckInUseCase both come from app.di.factory,
     * alongside the user check-in, hospital meeting, beacon and EslCard use cases.
     */
    fun getReceptionCheckOutUseCase(): ReceptionCheckOutUseCase
    fun getUserCheckInUseCase(): UserCheckInUseCase
    fun getHospitalMeetingUseCase(): HospitalMeetingUseCase
    /**
     * Returns a type from app.chat.attachment. Its name ends in Interactor rather than UseCase, so
     * it does not follow the naming of most of its neighbours.
     */
    fun getMrOfficeInteractor(): MrOfficeInteractor
    fun getLoginUserUseCase(): LoginUserUseCase
    /**
     * One of two repositories exposed here, along with getOauthRepository; the rest are use cases,
     * sign-in helpers, token sync and a loader.
     */
    fun getChatMessageRepository(): ChatMessageRepository
    fun getAuthStatusUseCase(): AuthStatusUseCase
    fun getReceptionCheckInUseCase(): ReceptionCheckInUseCase
    fun getBeaconUseCase(): BeaconUseCase
    fun getEslCardUseCase(): EslCardUseCase
    /**
     * Returns a type from app.core.service, the only getter whose type comes from that package.
     */
    fun getOauthRepository(): OauthRepository
    fun getCustomTokenSignIn(): CustomTokenSignIn
    /**
     * The last member. A new dependency added here, like a new screen above, must also be
     * implemented by every concrete navigator.
     */
    fun getDefaultContentLoader(): DefaultContentLoader
}
