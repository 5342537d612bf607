package app.di

import app.di.factory2.ApiFactory
import app.di.factory2.AppServices
import app.di.factory2.CoreModule
import app.di.factory2.RepositoryModule
import jp.syvemex.app.common.SyvemexApplication
import app.approve.ApprovePresenter
import app.approve.MedicalStaffUsersPresenter
import app.approve.ApprovePresenterBinder
import app.approve.ArticleDetailPresenter
import app.approve.ArticleDetailPresenterBinder
import app.approve.ArticlePeoplePresenter
import app.approve.ArticlePeoplePresenterBinder
import app.approve.CurrentUserPresenter
import app.approve.CurrentUserPresenterBinder
import app.approve.GroupArticlePresenter
import app.approve.GroupArticlePresenterBinder
import app.approve.GroupDetailPresenter
import app.approve.GroupDetailPresenterBinder
import app.approve.GroupEditPresenter
import app.approve.GroupEditPresenterBinder
import app.approve.GroupListenPresenter
import app.approve.SelectOfficeHandlingMemberPresenter
import app.approve.GroupMembersPresenter
import app.approve.GroupMembersPresenterBinder
import app.approve.GroupRichTextPresenter
import app.approve.GroupSearchPresenter
import app.approve.SearchGroupResultPresenter
import app.approve.HandlingMrPresenter
import app.approve.HandlingMrPresenterBinder
import app.approve.NotificationListPresenterBinder
import app.approve.NotificationSettingPresenter
import app.approve.NotificationSettingPresenterBinder
import app.approve.OutsideGroupPresenter
import app.approve.OutsideGroupPresenterBinder
import app.approve.PostArticlePresenter
import app.approve.PostArticlePresenterBinder
import app.approve.UserHandlingPresenter
import app.bind.BindInjector
import app.bind.QuariNoFullScreenPresenter
import app.bind.QuariNoPresenter
import app.calendar.presenter.BlockTimePresenter
import app.calendar.presenter.CalendarListPresenter
import app.calendar.presenter.CalendarMonthPresenter
import app.calendar.presenter.CalendarWeekPresenter
import app.calendar.presenter.CalendarSettingPresenter
import app.calendar.presenter.CalendarSettingsPresenter
import app.calendar.presenter.ColorFilterPresenter
import app.calendar.presenter.CommonSelectionPresenter
import app.calendar.presenter.EventDetailPresenter
import app.calendar.presenter.EventEditPresenter
import app.calendar.presenter.InnerGroupPresenter
import app.calendar.presenter.LoopFinishPresenter
import app.calendar.presenter.MyCalendarSettingPresenter
import app.calendar.presenter.OuterGroupPresenter
import app.calendar.presenter.OwnerSelectPresenter
import app.calendar.presenter.PlaceSearchPresenter
import app.calendar.presenter.ShareSettingsPresenter
import app.calendar.presenter.SelectStaffCalendarPresenter
import app.calendar.presenter.StaffSelectPresenter
import app.calendar3.CalendarEventLoader
import app.calendar3.CalendarGroupLoader
import app.calendar3.CalendarSettingListLoader
import app.calendar3.CalendarSettingSaveUseCase
import app.calendar3.CalendarSettingUseCase
import app.calendar3.CalendarSettingsSaver
import app.calendar3.CalendarUrlLoader
import app.calendar3.DeletedViewedSettingSaver
import app.calendar3.EventEditLoader
import app.calendar3.EventSummaryLoader
import app.calendar3.EventTypeLoader
import app.calendar3.GroupListUseCase
import app.calendar3.GroupLoader
import app.calendar3.MeetingFrameFetcher
import app.calendar3.MeetingFrameLoader
import app.calendar3.MeetingOwnerUseCase
import app.calendar3.MonthEventsLoader
import app.calendar3.SettingAccountSaver
import app.calendar3.SettingCalendarLoader
import app.calendar3.SettingCalendarSaver
import app.calendar3.SettingLoader
import app.calendar3.StaffListUseCase
import app.calendar3.StaffSearchUseCase
import app.chat.AttemptMrUseCase
import app.chat.ChatDataHolder
import app.chat.ChatDataHolderInjector
import app.chat.ChatMessageRepository
import app.chat.ChatMessageRepositoryInjector
import app.chat.ChatRoomCreator
import app.chat.EditOuterRoomUseCase
import app.chat.MemberListInjector
import app.chat.MemberListUseCase
import app.chat.MessageBackupUseCase
import app.chat.MessageBackupUseCaseInjector
import app.chat.MrMessageListUseCase
import app.chat.RoomEditUseCase
import app.chat.RoomInfoUseCase
import app.chat.RoomUseCase
import app.chat.RoomUseCaseInjector
import app.chat.SearchMessagesUseCase
import app.chat.SearchMessagesUseCaseInjector
import app.chat.VoidUseCase
import app.chat.attachment.AttachmentFetcher
import app.chat.attachment.AttachmentInteractor
import app.chat.attachment.AttachmentStorageInteractor
import app.chat.attachment.AttachmentUseCase
import app.chat.attachment.CommonListUseCase
import app.chat.attachment.CurrentUserFetcher
import app.chat.attachment.DepartmentInteractor
import app.chat.attachment.DepartmentTreeInteractor
import app.chat.attachment.EmailCheckUseCase
import app.chat.attachment.GroupLookup
import app.chat.attachment.GroupMembersUseCase
import app.chat.attachment.IndustryListUseCase
import app.chat.attachment.MailAddInteractor
import app.chat.attachment.MailSettingUpdateUseCase
import app.chat.attachment.MailSettingsInteractor
import app.chat.attachment.MeetingProfileUseCase
import app.chat.attachment.MeetingUrlInteractor
import app.chat.attachment.MemberSearcher
import app.chat.attachment.MrCheckUseCase
import app.chat.attachment.MrOfficeInteractor
import app.chat.attachment.MrStatusInteractor
import app.chat.attachment.OfficeListFetcher
import app.chat.attachment.OfficeUseCase
import app.chat.attachment.OfficeUserFetcher
import app.chat.attachment.ProfessionalListUseCase
import app.chat.attachment.ProfileDetailUseCase
import app.chat.attachment.ReadAllModalNewUseCase
import app.chat.attachment.SearchConditionInteractor
import app.chat.attachment.SettingFetchUseCase
import app.chat.attachment.SettingUpdateUseCase
import app.chat.attachment.StaffListFetcher
import app.chat.attachment.StaffUseCase
import app.chat.attachment.StringFetchUseCase
import app.chat.attachment.VersionCodeUseCase
import app.chat.data.ChatRepositoryImpl
import app.chat2.ChatRoomPresenter2
import app.data.ContextHolderInjector
import app.data.EventCalendarFetcher
import app.data.EventEntityLoader
import app.data.EventFetcher
import app.data.HelperInjector
import app.data.LectureListFetcher
import app.data.ManagerInjector
import app.data.PrefectureLoader
import app.data.ProviderInjector
import app.data.ServiceInjector
import app.data.SubmitUseCase
import app.data.WLFieldLoader
import app.data.repository.CalendarApiRepository
import app.data.repository.CalendarRepository
import app.data.repository.CalendarSettingsRepository
import app.data.repository.DepartmentSearchRepository
import app.data.repository.EntityDaoRepository
import app.data.repository.HourListRepository
import app.data.repository.ItemListRepository
import app.data.repository.ListApiRepository
import app.data.repository.SettingApiRepository
import app.data.repository.SettingsApiRepository
import app.data.repository.TemplateListRepository
import app.data.repository.TemplateRepository
import app.data.repository.UrlRepository
import app.di.factory.BeaconUseCase
import app.di.factory.EslCardUseCase
import app.di.factory.HospitalMeetingUseCase
import app.di.factory.MeetingCreateUseCase
import app.di.factory.OfficeBeaconUseCase
import app.di.factory.OfficeMemberUseCase
import app.di.factory.ReceptionCheckInUseCase
import app.di.factory.ReceptionCheckOutUseCase
import app.di.factory.TempOfficeMemberUseCase
import app.di.factory.UserCheckInUseCase
import app.di.factory2.ProvidesAccountSourceFactory
import app.di.factory2.ProvidesFieldApiFactory
import app.di.factory2.ProvidesListApiFactory
import app.di.factory2.ProvidesTicketServiceFactory
import app.domain.usecase.DepartmentUseCase
import app.domain.usecase.ShiftCommentHolder
import app.domain.usecase.ShiftDraftHolder
import app.domain.usecase.ShiftLoadUseCase
import app.domain.usecase.ShiftMemoHolder
import app.domain.usecase.ShiftMemoUseCase
import app.domain.usecase.ShiftRequestHolder
import app.domain.usecase.ShiftSettingHolder
import app.domain.usecase.SuggestionCreateUseCase
import app.domain.usecase.SuggestionLoadUseCase
import app.drug.inject.DrugImagesFragmentInjector
import app.drug.inject.DrugResultFragmentInjector
import app.drug.inject.DrugSearchContainerFragmentInjector
import app.drug.inject.DrugSearchFragmentInjector
import app.drug.search.DrugImagePresenter
import app.drug.search.DrugRefinePresenter
import app.drug.search.DrugSearchCodePresenter
import app.drug.search.DrugSearchPresenter
import app.drug.search.NetworkStatePresenter
import app.errors.ErrorHandler
import app.fragment.injection.ReportLaterInjector
import app.fragment.injection.ZalveVelInjector
import app.group.AnsweredUseCase
import app.group.ArticleCommentUseCase
import app.group.ArticleContentUseCase
import app.group.ArticleDetailLoader
import app.group.ArticleEntityLoader
import app.group.ArticleListLoader
import app.group.ArticleSeenMembersUseCase
import app.group.ArticleUsersRepository
import app.group.ArticleVoterLoader
import app.group.AttachmentRepository
import app.group.CacheInjector
import app.group.ChannelInjector
import app.group.CommentUserIdUseCase
import app.group.ConfigInjector
import app.group.ContentHtmlUseCase
import app.group.ContentMarkCache
import app.group.ContentSubmitUseCase
import app.group.ContentsLoader
import app.group.ContentsSaver
import app.group.ContentsSender
import app.group.ContentsUseCase
import app.group.ContextInjector
import app.group.DeleteFailureContentUseCase
import app.group.EditOuterGroupUseCase
import app.group.FavoriteContentUseCase
import app.group.FavoriteContentsUseCase
import app.group.GetAttachmentUseCase
import app.group.GroupArticleFetcher
import app.group.GroupArticleInteractor
import app.group.GroupArticleLoader
import app.group.GroupArticleLoader2
import app.group.GroupCreateUseCase
import app.group.GroupCreator
import app.group.GroupDetailUseCase
import app.group.GroupDetailUseCase2
import app.group.GroupEditUseCase
import app.group.GroupEntityFetcher
import app.group.GroupFetcher
import app.group.GroupInfoLoader
import app.group.GroupInfoProvider
import app.group.GroupMemberCountUseCase
import app.group.GroupMemberIdsUseCase
import app.group.GroupMemberUseCase
import app.group.GroupMessageInfoLoader
import app.group.GroupMessageInteractor
import app.group.GroupMessageStatusInteractor
import app.group.GroupStatusUseCase
import app.group.GroupSummaryUseCase
import app.group.GroupUserChangeUseCase
import app.group.GroupUserInfoInteractor
import app.group.GroupUserRepository
import app.group.GroupUserUseCase
import app.group.ListenGroupHandlingBlockUseCase
import app.group.MemberListLoader
import app.group.MessageInfoUseCase
import app.group.NotificationListRepository
import app.group.ObserverInjector
import app.group.PostCommentUseCase
import app.group.PutIdActivityUseCase
import app.group.QueueInjector
import app.group.RecentDraftCommentContentUseCase
import app.group.RequestInjector
import app.group.SavedItemInteractor
import app.group.SeenStateManager
import app.group.SessionInjector
import app.group.SinkInjector
import app.group.SyncEngine
import app.group.TempCommentUseCase
import app.group.TokenInjector
import app.group.UnseenArticleLoader
import app.group.UserSearchService
import app.group.contents.AccountLockPresenter
import app.group.contents.ChangePasswordPresenter
import app.group.contents.GroupJoinPresenter
import app.group.contents.GroupJoinPresenterBinder
import app.group.contents.GroupListPresenterBinder
import app.group.contents.GroupViewModelBinder
import app.group.contents.HomePresenter
import app.group.contents.HomePresenterBinder
import app.group.contents.LoginPresenter
import app.group.contents.LoginPresenterBinder
import app.group.contents.MenuPresenter
import app.group.contents.MenuPresenterBinder
import app.group.contents.NewDrugPresenterBinder
import app.group.contents.OpeningPageIntentHandler
import app.group.contents.OpeningPagePresenter
import app.group.contents.OpeningPresenter
import app.group.contents.OpeningPresenterBinder
import app.group.contents.PasswordChangePresenter
import app.group.contents.RoomListPresenterBinder
import app.group.contents.TemplatePresenter
import app.group.contents.TermOfUsePresenter
import app.group.contents.TermOfUsePresenterBinder
import app.group.contents.WebMeetingPresenter
import app.group.contents.WebMeetingPresenterBinder
import app.group2.ApprovedMemberChecker
import app.group2.ArticleConfirmationRepository
import app.group2.ArticleRepository
import app.group2.ArticleSearchRemoteSource
import app.group2.CommentRepositoryImpl
import app.group2.ConfirmedCommentRepositoryImpl
import app.group2.ContentSendRepository
import app.group2.FirebaseAttachmentRepository
import app.group2.GroupArticleRepository
import app.group2.GroupArticleRepository2
import app.group2.GroupCommentRepository
import app.group2.GroupMessageRepository
import app.group2.GroupMessageRepositoryImpl
import app.group2.GroupPostRepository
import app.group2.GroupRepository2
import app.group2.HandlingRepositoryImpl
import app.group2.PharmacyOfficeRepository
import app.group2.PostGroupRepository
import app.group2.UserRepository
import app.inject.factories.MasterRepository
import app.inject.fragments.HospitalInfoContainerFragmentInjector
import app.inject.modules.SilentNotificationUseCase
import app.interactor.DayOfWeekSettingsService
import app.interactor.DoctorSearchUseCase
import app.interactor.DrugLoader
import app.interactor.EntityListLoader
import app.interactor.FlagRequester
import app.interactor.MeetingByCodeUseCase
import app.interactor.MeetingByIdUseCase
import app.interactor.MeetingFetchService
import app.interactor.MeetingIFrameService
import app.interactor.MeetingListLoader
import app.interactor.MeetingLoader
import app.interactor.MeetingPurposeService
import app.interactor.MeetingRecordService
import app.interactor.MeetingRepositoryHolder
import app.interactor.MeetingService
import app.interactor.Model5Injector
import app.interactor.ModelEntitySaver
import app.interactor.ModelInjector3
import app.interactor.MrActivityLoader
import app.interactor.MrRequester
import app.interactor.OfficeMeetingService
import app.interactor.Prefecture
import app.interactor.ReportLaterService
import app.interactor.ReportSearchService
import app.interactor.ScheduleUseCase
import app.interactor.SurveyListUseCase
import app.interactor.SurveyTypeUseCase
import app.interactor.TextRequester
import app.interactor.TextSearchLoader
import app.interactor.TextUpdateRequester
import app.interactor.TimeSettingsUseCase
import app.interactor.UserListLoader
import app.interactor.WorkingHoursUseCase
import app.meeting.PostMeetingFrameUseCase
import app.meeting.PostMeetingSaveUseCase
import app.meeting.PostMeetingUseCase
import app.meeting.ServiceHolder
import app.meeting.repository2.ProfileRepository
import app.meeting.view.SearchMrWaitPresenter
import app.meeting3.DayTimeSettingsPresenter
import app.meeting3.DrugSelectionPresenter
import app.meeting3.DrugSelectionPresenter2
import app.meeting3.DrugSelectionPresenterInjector
import app.meeting3.BaseRequestMeetingPresenterInjector
import app.meeting3.MeetingActionPresenter
import app.meeting3.MeetingActionPresenterInjector
import app.meeting3.MeetingDemandSettingPresenter
import app.meeting3.MeetingDemandSettingPresenterInjector
import app.meeting3.MeetingDetailPresenterInjector
import app.meeting3.MeetingHistoryPresenter
import app.meeting3.MeetingPurposePresenter
import app.meeting3.MeetingRequestPresenter
import app.meeting3.MeetingRequestFromMrPresenter
import app.meeting3.MeetingRequestFromMrPresenterInjector
import app.meeting3.RequestMeetingPresenter
import app.meeting3.RequestMeetingPresenterInjector
import app.meeting3.RequestMeetingFramePresenter
import app.meeting3.RequestMeetingFramePresenterInjector
import app.meeting3.MeetingRequestPresenterInjector
import app.meeting3.MeetingTimeSettingsPresenter
import app.meeting3.MeetingTimeSettingsPresenterInjector
import app.meeting3.MrBlockListPresenter
import app.meeting3.MrBlockListPresenterInjector
import app.meeting3.PrefectureListPresenter
import app.meeting3.RatingPresenter
import app.meeting3.RatingPresenterInjector
import app.meeting3.SearchConditionPresenter
import app.meeting3.SearchConditionPresenterInjector
import app.meeting3.SearchHistoryPresenter
import app.meeting3.SearchHistoryPresenterInjector
import app.meeting3.SearchMrPresenter
import app.meeting3.SearchMrPresenterInjector
import app.meeting3.SelectDrugPresenter
import app.meeting3.SearchDetailPastMeetingPresenter
import app.meeting3.SurveyPresenter
import app.meeting3.UnseenMeetingPresenter
import app.meeting3.ViewAttachHelper
import app.meeting3.ViewAttachPresenter
import app.office.repo.MemberListFetcher
import app.office.repo.OfficeUserDetailFetcher
import app.office.repo.RoomCreateFallback
import app.office.repo.UserHistoryFetcher
import app.office.repo.WebMeetingRoomCreator
import app.repository.ChatMessageDao
import app.repository.FilterSetRepository
import app.repository.MessageRepository
import app.repository.RecordDao
import app.repository2.PrefectureRepositoryImpl
import app.repository3.AboutRepository
import app.repository3.InfoRepository
import app.repository3.RequestRepository
import app.repository4.AttachmentRepositoryImpl
import app.repository4.GroupListRepositoryImpl
import app.repository4.GroupMemberRepositoryImpl
import app.repository4.LoadItemsRepositoryImpl
import app.repository4.LoadListRepositoryImpl
import app.repository4.MailAddressRepositoryImpl
import app.repository4.OfficeUserInfoRepositoryImpl
import app.repository4.OfficeUserRepositoryImpl
import app.repository4.PaymentRepositoryImpl
import app.repository4.SearchRepositoryImpl
import app.repository4.SpecialTypeRepositoryImpl
import app.repository4.UserRepositoryImpl
import app.repository4.WebMeetingRepositoryImpl
import app.repository5.GroupDetailRepository
import app.repository5.GroupSearchRepository
import app.repository5.MaintenanceFirebaseSource
import app.repository5.MaintenanceRepository
import app.search.facade.DelayedFetchFacade
import app.search.facade.DrugSearchFacade
import app.search.facade.GroupSearchFacade
import app.search.facade.SearchFacade
import app.search.facade.UserSearchFacade
import app.shift.ui.DepartmentShiftPresenter
import app.shift.ui.MemoEditPresenter
import app.shift.ui.NightShiftNgPresenter
import app.shift.ui.OtherPlanPresenter
import app.shift.ui.OutHospitalPresenter
import app.shift.ui.ShiftRequestPresenter
import app.shift.ui.SuggestionPresenter
import app.shift.ui.WorkPlanPresenter
import app.ui.module.DoctorInterestPresenter
import app.ui.module.UseCaseInjector
import app.ui.module.WLFilterSelection
import app.ui.module.WebLectureCriteriaPresenter
import app.ui.module.WebLectureListPresenter
import app.ui.module.WebLecturePresenter
import app.upload2.GEntity
import app.usecase.HospitalUseCase
import app.usecase.InfoIdsUseCase
import app.usecase.InfoReadAllUseCase
import app.usecase.InfoSyncUseCase
import app.usecase.ListFetchUseCase
import app.usecase.MeetingStatusUseCase
import app.usecase.NoticeUseCase
import app.usecase.OfficeUserIdUseCase
import app.usecase.PagedListUseCase
import app.usecase.RepositoryHolder
import app.usecase.SyncStatusUseCase
import app.usecase2.AccountUseCase
import app.usecase2.AppVersionHolder
import app.usecase2.AppVersionUseCase
import app.usecase2.AttachmentUploader
import app.usecase2.AuthStatusUseCase
import app.usecase2.CustomTokenSignIn
import app.usecase2.DefaultContentLoader
import app.usecase2.DrMrRequestUseCase
import app.usecase2.EntityMappingUseCase
import app.usecase2.FileUseCase
import app.usecase2.ItemByIdUseCase
import app.usecase2.ItemDetailFetcher
import app.usecase2.ItemListUseCase
import app.usecase2.JobTypeUseCase
import app.usecase2.LoginUseCase
import app.usecase2.LoginUserUseCase
import app.usecase2.MessagingTokenSync
import app.usecase2.NgWordFetcher
import app.usecase2.OfficeUserImageRegisterUseCase
import app.usecase2.OfficeUserImageUseCase
import app.usecase2.OpeningPageUseCase
import app.usecase2.PagingUseCase
import app.usecase2.PasscodeUseCase
import app.usecase2.QrPermissionUseCase
import app.usecase2.RlmRatingUseCase
import app.usecase2.SearchUseCase
import app.usecase2.SettingsHolder
import app.usecase2.StampCategoryUseCase
import app.usecase2.TokenRefreshUseCase
import app.usecase2.UserInfoUseCase
import app.welterio.JobTypePresenter
import app.welterio.QRInvitationPresenter
import app.welterio.QRStatusPresenter
import app.welterio.QrOfficeSearchPresenter
import app.welterio.QrOfficeUserFilterPresenter
import app.welterio.QrOfficeUserListPresenter
import app.welterio.QrStatusUpdatePresenter
import app.welterio.StaffSearchPresenter
import app.welterio.WelteRioPresenter
import app.zalleno.AboutPresenter
import app.zalleno.AspirationAttachmentPresenter
import app.zalleno.AttachmentPickerPresenter
import app.zalleno.AttachmentPresenter
import app.zalleno.AttachmentPreviewPresenter
import app.zalleno.DepartmentSelectPresenter
import app.zalleno.DrProfilePresenter
import app.zalleno.DrugFilterPresenter
import app.zalleno.EmailHandlingPresenter
import app.zalleno.EmailPresenter
import app.zalleno.FieldSelectPresenter
import app.zalleno.GalleryPickerPresenter
import app.zalleno.HomeNotificationPresenter
import app.zalleno.HospitalNotificationPresenter
import app.zalleno.ImagePickerPresenter
import app.zalleno.ImagePreviewPresenter
import app.zalleno.ImageTrimmingPresenter
import app.zalleno.IndustrySelectPresenter
import app.zalleno.MailListPresenter
import app.zalleno.MeetingUrlPresenter
import app.zalleno.MemberSearchPresenter
import app.zalleno.InviteLinkedMemberEmailPresenter
import app.zalleno.MemberSelectPresenter
import app.zalleno.OfficeUploadPresenter
import app.zalleno.ProfessionalSelectPresenter
import app.zalleno.SelectHospitalPresenter
import app.zalleno.SelectModelPresenter
import app.zalleno.SimplePresenter
import app.zalleno.StaffProfilePresenter
import app.zalleno.ViewHolder
import app.zalleno.ZalleNoPresenter
import app.zalleno.ZalleNoContainerPresenter
import attachment.GroupSettingUseCase
import banner2.BannerUseCase
import chat2.ChatMessagePresenter
import chat2.MrSearchPresenter
import chat2.RoomEditPresenter
import chat2.RoomMemberPresenter
import chat2.RoomNotifyPresenter
import chat2.RoomSearchPresenter
import chat2.ShareContentPresenter
import chat2.StampHistoryPresenter
import chat2.StampPresenter
import group.ConfirmService
import group.handling.GroupUserSource
import group.handling.HandlingMapper
import jp.syvemex.app.domain.usecase.TemplateUseCase
import jp.syvemex.app.presentation.fragment.AccountLockFragment
import jp.syvemex.app.presentation.fragment.BaseFragmentInjector
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.ChangePasswordFragment
import jp.syvemex.app.presentation.fragment.CommonSelectionFragment
import jp.syvemex.app.presentation.fragment.EditTemplateFragment
import jp.syvemex.app.presentation.fragment.LoginFragment
import jp.syvemex.app.presentation.fragment.MainFragment
import jp.syvemex.app.presentation.fragment.MainFragmentInjector
import jp.syvemex.app.presentation.fragment.PasscodeInputFragment
import jp.syvemex.app.presentation.fragment.QRCodeHandlingFragment
import jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragment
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
import jp.syvemex.app.presentation.fragment.chat.BaseMessageFragment
import jp.syvemex.app.presentation.fragment.chat.EditInnerMessageFragment
import jp.syvemex.app.presentation.fragment.chat.EditMrMessageFragment
import jp.syvemex.app.presentation.fragment.chat.EditOuterMessageFragment
import jp.syvemex.app.presentation.fragment.chat.HistoryStampFragment
import jp.syvemex.app.presentation.fragment.chat.MessageFragmentSetters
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
import jp.syvemex.app.presentation.fragment.common.ZalleNoContainerFragment
import jp.syvemex.app.presentation.fragment.common.ZalleNoFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugImagesFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugRefineDataFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugResultFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchFragment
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
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMeFragment
import jp.syvemex.app.presentation.fragment.meeting.MeetingRequestFromMrFragment
import jp.syvemex.app.presentation.fragment.meeting.PastMeetingDetailFragment
import jp.syvemex.app.presentation.fragment.meeting.ReportLaterFragment
import jp.syvemex.app.presentation.fragment.meeting.SelectDrJoinMeetingFragment
import jp.syvemex.app.presentation.fragment.meeting.ZalveVelFragment
import jp.syvemex.app.presentation.fragment.mr.AdjustRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.BlockedMrListFragment
import jp.syvemex.app.presentation.fragment.mr.CMSelectDrugFragment
import jp.syvemex.app.presentation.fragment.mr.ConfirmRequestMeetingFragment
import jp.syvemex.app.presentation.fragment.mr.CriteriaEvaluationFragment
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
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFullScreenFragment
import jp.syvemex.app.presentation.fragment.reception.BLEUsageGuideFragment
import jp.syvemex.app.presentation.fragment.reception.CheckInQrCodeFragment
import jp.syvemex.app.presentation.fragment.reception.CheckOutQrCodeFragment
import jp.syvemex.app.presentation.fragment.reception.CreateMeetingFragment
import jp.syvemex.app.presentation.fragment.reception.ElectronicCardFragment
import jp.syvemex.app.presentation.fragment.reception.ListHospitalFragment
import jp.syvemex.app.presentation.fragment.reception.MeetingCheckInFragment
import jp.syvemex.app.presentation.fragment.reception.MeetingCheckOutFragment
import jp.syvemex.app.presentation.fragment.reception.PairingCardFragment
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
import jp.syvemex.app.presentation.widget.touserdialog.ToUserDialogPresenter
import office.MedicalOfficeSearch
import office.OfficeSearch
import presenter.AttachmentPresenterWiring
import presenter.AttachmentPreviewPresenterWiring
import presenter.DepartmentSelectPresenterWiring
import presenter.DrProfilePresenterWiring
import presenter.EmailPresenterWiring
import presenter.GroupMemberPresenterWiring
import presenter.HospitalNotificationPresenterWiring
import presenter.MailListPresenterWiring
import presenter.MemberSelectPresenterWiring
import presenter.NotificationListPresenterWiring
import presenter.OfficeUploadPresenterWiring
import presenter.StaffProfilePresenterWiring
import presenter.ZalleNoContainerPresenterWiring
import presenter.ZalleNoPresenterWiring
import reception.CreateMeetingsPresenter
import reception.DrugMeetingSearchPresenter
import reception.EslCardPresenter
import reception.HospitalMeetingPresenter
import reception.HospitalMeetingPresenterInjector
import reception.IndustryPurposePresenter
import reception.IndustryPurposePresenterInjector
import reception.MeetingCheckInPresenter
import reception.MeetingCheckInPresenterInjector
import reception.MeetingCheckOutPresenter
import reception.TemperaturePresenter
import reception.MeetingsCheckInPresenter
import reception.MessagePresenter
import reception.OfficeMemberPresenter
import reception.OfficeMemberPresenterInjector
import reception.ReceptionPresenter
import reception.TempOfficeMemberPresenter
import repository.MasterRepositoryInjector
import store.PreferenceStore
import store.SessionStore
import usecase.ListToUserUseCase
import zalvevel.ConfirmedMeetingPresenter
import zalvevel.MeetingDrPresenter
import zalvevel.ZalveVelPresenter
import zalvevel.ZalveVelPresenter2

/**
 * The component, as a generated one stands beside the first commit's factories and injectors: the
 * object that SyvemexApplication holds as `component` and that every screen hands itself to
 * (BaseFragment.inject calls its show* method). Each show*(fragment) fills the screen through its
 * own injectors and those of its base classes (inject*), with the presenters, use cases and
 * repositories that the *Factory classes build and that their own injectors, binders and wirings
 * fill; a class the first commit holds no factory or injector for is built the same way here (its
 * constructor, then its fields). Interfaces get the implementation that RepositoryModule provides
 * for them; the Retrofit services (ApiFactory on the apiUrl Retrofit), the DAOs and stores of
 * CoreModule, the OAuth repository (the one SyvemexApplication.networkModule holds) and the classes
 * marked @Singleton are one per app (lazy fields).
 */
class AppComponent private constructor(private val application: SyvemexApplication) : FragmentNavigator {
    private val apis = ApiFactory()
    private val core = CoreModule()
    private val repositories = RepositoryModule()
    private val retrofit by lazy { apis.createApiRetrofit() }
    private val analytics by lazy { AppServices(application).getFirebaseAnalytics() }
    // MeetingRemoteRepository's api, which ApiFactory does not create (its InstanceProvider takes it from the same Retrofit)
    private val meetingRequestApi by lazy { retrofit.create(app.meeting.api.MeetingRequestApi::class.java) }

    override fun getAuthStatusUseCase(): AuthStatusUseCase = authStatusUseCase()
    override fun getBeaconUseCase(): BeaconUseCase = beaconUseCase()
    override fun getChatMessageRepository(): ChatMessageRepository = chatMessageRepository()
    override fun getContentHtmlUseCase(): ContentHtmlUseCase = contentHtmlUseCase()
    override fun getCustomTokenSignIn(): CustomTokenSignIn = customTokenSignIn()
    override fun getDefaultContentLoader(): DefaultContentLoader = defaultContentLoader()
    override fun getEslCardUseCase(): EslCardUseCase = eslCardUseCase()
    override fun getHospitalMeetingUseCase(): HospitalMeetingUseCase = hospitalMeetingUseCase()
    override fun getLoginUserUseCase(): LoginUserUseCase = loginUserUseCase()
    override fun getMessagingTokenSync(): MessagingTokenSync = messagingTokenSync()
    override fun getMrOfficeInteractor(): MrOfficeInteractor = mrOfficeInteractor()
    override fun getOauthRepository(): app.core.service.OauthRepository = application.networkModule.oauthRepository
    override fun getReceptionCheckInUseCase(): ReceptionCheckInUseCase = receptionCheckInUseCase()
    override fun getReceptionCheckOutUseCase(): ReceptionCheckOutUseCase = receptionCheckOutUseCase()
    override fun getUserCheckInUseCase(): UserCheckInUseCase = userCheckInUseCase()
    override fun showAboutCalmelio(fragment: AboutCalmelioFragment) { injectAboutCalmelioFragment(fragment) }
    override fun showAccountLock(fragment: AccountLockFragment) { injectAccountLockFragment(fragment) }
    override fun showAddShareStaff(fragment: AddShareStaffFragment) { injectAddShareStaffFragment(fragment) }
    override fun showAdjustRequestMeeting(fragment: AdjustRequestMeetingFragment) { injectAdjustRequestMeetingFragment(fragment) }
    override fun showAttachedFiles(fragment: AttachedFilesFragment) { injectAttachedFilesFragment(fragment) }
    override fun showBLEUsageGuide(fragment: BLEUsageGuideFragment) { injectBLEUsageGuideFragment(fragment) }
    override fun showBaseMessage(fragment: BaseMessageFragment) { injectBaseMessageFragment(fragment) }
    override fun showBlockedMrList(fragment: BlockedMrListFragment) { injectBlockedMrListFragment(fragment) }
    override fun showBusinessCardRejected(fragment: BusinessCardRejectedFragment) { injectBusinessCardRejectedFragment(fragment) }
    override fun showCMContainer(fragment: CMContainerFragment) { injectCMContainerFragment(fragment) }
    override fun showCMSelectDrug(fragment: CMSelectDrugFragment) { injectCMSelectDrugFragment(fragment) }
    override fun showCalendar(fragment: CalendarFragment) { injectCalendarFragment(fragment) }
    override fun showCalendarDailySearchDialog(fragment: jp.syvemex.app.presentation.fragment.calendar.daily.CalendarDailySearchDialogFragment) {
        injectBaseFragment(fragment)
        val source = repositories.provideBeaconRemoteSource(app.daily.DailyEventRepositoryImpl(apis.createLorvaTixApi(retrofit), app.repository.UserProfileRepository()))
        fragment.presenter = lorvatix.LorvaTixPresenter().also {
            it.searchCalendarDayUseCase = app.di2.ReceiverFactory.create().also { l -> app.di2.ReceiverBinder.bindListener(l, source) }
            it.postSaveReferencesUseCase = app.di2.DayEventDeleter(source)
        }
    }
    override fun showCalendarMonth(fragment: CalendarMonthFragment) { injectCalendarMonthFragment(fragment) }
    override fun showCalendarSetting(fragment: CalendarSettingFragment) { injectCalendarSettingFragment(fragment) }
    override fun showCalendarWeek(fragment: CalendarWeekFragment) { injectCalendarWeekFragment(fragment) }
    override fun showCameraRoll(fragment: CameraRollFragment) { injectCameraRollFragment(fragment) }
    override fun showCameraRollPreview(fragment: CameraRollPreviewFragment) { injectCameraRollPreviewFragment(fragment) }
    override fun showChangePassword(fragment: ChangePasswordFragment) { injectChangePasswordFragment(fragment) }
    override fun showCheckInQrCode(fragment: CheckInQrCodeFragment) { injectCheckInQrCodeFragment(fragment) }
    override fun showCheckOutQrCode(fragment: CheckOutQrCodeFragment) { injectCheckOutQrCodeFragment(fragment) }
    override fun showCommonSelection(fragment: CommonSelectionFragment) { injectCommonSelectionFragment(fragment) }
    override fun showConfirmRequestMeeting(fragment: ConfirmRequestMeetingFragment) { injectConfirmRequestMeetingFragment(fragment) }
    override fun showConfirmedMeeting(fragment: ConfirmedMeetingFragment) { injectConfirmedMeetingFragment(fragment) }
    override fun showConfirmedPresentation(fragment: ConfirmedPresentationFragment) { injectConfirmedPresentationFragment(fragment) }
    override fun showCreateMeeting(fragment: CreateMeetingFragment) { injectCreateMeetingFragment(fragment) }
    override fun showCriteriaEvaluation(fragment: CriteriaEvaluationFragment) { injectCriteriaEvaluationFragment(fragment) }
    override fun showDocumentSlideFullScreen(fragment: jp.syvemex.app.presentation.fragment.mr.DocumentSlideFullScreenFragment) { injectBaseFragment(fragment) }
    override fun showDrConfirmMeeting(fragment: DrConfirmMeetingFragment) { injectDrConfirmMeetingFragment(fragment) }
    override fun showDrProfileContainer(fragment: DrProfileContainerFragment) { injectDrProfileContainerFragment(fragment) }
    override fun showDrRequestVisit(fragment: DrRequestVisitFragment) { injectDrRequestVisitFragment(fragment) }
    override fun showDrugImages(fragment: DrugImagesFragment) { injectDrugImagesFragment(fragment) }
    override fun showDrugRefineData(fragment: DrugRefineDataFragment) { injectDrugRefineDataFragment(fragment) }
    override fun showDrugResult(fragment: DrugResultFragment) { injectDrugResultFragment(fragment) }
    override fun showDrugSearch(fragment: DrugSearchFragment) { injectDrugSearchFragment(fragment) }
    override fun showDrugSearchContainer(fragment: DrugSearchContainerFragment) { injectDrugSearchContainerFragment(fragment) }
    override fun showDrugSearchGuide(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchGuideFragment) { injectBaseOpeningPageFragment(fragment) }
    override fun showDrugVideo(fragment: jp.syvemex.app.presentation.fragment.drugsearch.DrugVideoFragment) { injectBaseFragment(fragment) }
    override fun showEditEvent(fragment: EditEventFragment) { injectEditEventFragment(fragment) }
    override fun showEditHandlingGroup(fragment: EditHandlingGroupFragment) { injectEditHandlingGroupFragment(fragment) }
    override fun showEditInnerGroup(fragment: EditInnerGroupFragment) { injectEditInnerGroupFragment(fragment) }
    override fun showEditInnerMessage(fragment: EditInnerMessageFragment) { injectEditInnerMessageFragment(fragment) }
    override fun showEditMeetingFrame(fragment: EditMeetingFrameFragment) { injectEditMeetingFrameFragment(fragment) }
    override fun showEditMemo(fragment: EditMemoFragment) { injectEditMemoFragment(fragment) }
    override fun showEditMrMessage(fragment: EditMrMessageFragment) { injectEditMrMessageFragment(fragment) }
    override fun showEditOuterGroup(fragment: EditOuterGroupFragment) { injectEditOuterGroupFragment(fragment) }
    override fun showEditOuterMessage(fragment: EditOuterMessageFragment) { injectEditOuterMessageFragment(fragment) }
    override fun showEditTemplate(fragment: EditTemplateFragment) { injectEditTemplateFragment(fragment) }
    override fun showElectronicCard(fragment: ElectronicCardFragment) { injectElectronicCardFragment(fragment) }
    override fun showEventDetail(fragment: EventDetailFragment) { injectEventDetailFragment(fragment) }
    override fun showEventLog(fragment: jp.syvemex.app.presentation.fragment.EventLogFragment) { injectBaseFragment(fragment) }
    override fun showEventLogPage(fragment: jp.syvemex.app.presentation.fragment.EventLogPageFragment) { injectBaseFragment(fragment) }
    override fun showFinishedMeetingDetail(fragment: FinishedMeetingDetailFragment) { injectFinishedMeetingDetailFragment(fragment) }
    override fun showGroupArticleDetail(fragment: GroupArticleDetailFragment) { injectGroupArticleDetailFragment(fragment) }
    override fun showGroupArticleList(fragment: GroupArticleListFragment) { injectGroupArticleListFragment(fragment) }
    override fun showGroupMessageInfo(fragment: GroupMessageInfoFragment) { injectGroupMessageInfoFragment(fragment) }
    override fun showGroupMessageInfoContainer(fragment: GroupMessageInfoContainerFragment) { injectGroupMessageInfoContainerFragment(fragment) }
    override fun showGroupSeenStatus(fragment: GroupSeenStatusFragment) { injectGroupSeenStatusFragment(fragment) }
    override fun showGroupUnseenArticleList(fragment: GroupUnseenArticleListFragment) { injectGroupUnseenArticleListFragment(fragment) }
    override fun showHandlingGroupList(fragment: HandlingGroupListFragment) { injectHandlingGroupListFragment(fragment) }
    override fun showHistoryStamp(fragment: HistoryStampFragment) { injectHistoryStampFragment(fragment) }
    override fun showHomePageNotificationList(fragment: HomePageNotificationListFragment) { injectHomePageNotificationListFragment(fragment) }
    override fun showHospitalInfoContainer(fragment: HospitalInfoContainerFragment) { injectHospitalInfoContainerFragment(fragment) }
    override fun showHospitalInfoList(fragment: HospitalInfoListFragment) { injectHospitalInfoListFragment(fragment) }
    override fun showHowto(fragment: HowtoFragment) { injectHowtoFragment(fragment) }
    override fun showImagePreview(fragment: ImagePreviewFragment) { injectImagePreviewFragment(fragment) }
    override fun showImagePreviewReadOnly(fragment: ImagePreviewReadOnlyFragment) { injectImagePreviewReadOnlyFragment(fragment) }
    override fun showImageTrimming(fragment: ImageTrimmingFragment) { injectImageTrimmingFragment(fragment) }
    override fun showInfoList(fragment: InfoListFragment) { injectInfoListFragment(fragment) }
    override fun showInnerStaffList(fragment: InnerStaffListFragment) { injectInnerStaffListFragment(fragment) }
    override fun showInviteLinkedMemberEmail(fragment: InviteLinkedMemberEmailFragment) { injectInviteLinkedMemberEmailFragment(fragment) }
    override fun showInviteMailAddress(fragment: InviteMailAddressFragment) { injectInviteMailAddressFragment(fragment) }
    override fun showInviteMailAddressMember(fragment: InviteMailAddressMemberFragment) { injectInviteMailAddressMemberFragment(fragment) }
    override fun showJoinMemberList(fragment: JoinMemberListFragment) { injectJoinMemberListFragment(fragment) }
    override fun showListHospital(fragment: ListHospitalFragment) { injectListHospitalFragment(fragment) }
    override fun showListVerticalPreview(fragment: ListVerticalPreviewFragment) { injectListVerticalPreviewFragment(fragment) }
    override fun showListWebLecture(fragment: ListWebLectureFragment) { injectListWebLectureFragment(fragment) }
    override fun showLogin(fragment: LoginFragment) { injectLoginFragment(fragment) }
    override fun showMRContainer(fragment: MRContainerFragment) { injectMRContainerFragment(fragment) }
    override fun showMain(fragment: MainFragment) { injectMainFragment(fragment) }
    override fun showMedicalStaffUsers(fragment: MedicalStaffUsersFragment) { injectMedicalStaffUsersFragment(fragment) }
    override fun showMeetingCheckIn(fragment: MeetingCheckInFragment) { injectMeetingCheckInFragment(fragment) }
    override fun showMeetingCheckOut(fragment: MeetingCheckOutFragment) { injectMeetingCheckOutFragment(fragment) }
    override fun showMeetingList(fragment: MeetingListFragment) { injectMeetingListFragment(fragment) }
    override fun showMeetingRequestFromMe(fragment: MeetingRequestFromMeFragment) { injectMeetingRequestFromMeFragment(fragment) }
    override fun showMeetingRequestFromMr(fragment: MeetingRequestFromMrFragment) { injectMeetingRequestFromMrFragment(fragment) }
    override fun showMrAccept(fragment: MrAcceptFragment) { injectMrAcceptFragment(fragment) }
    override fun showMrSalesDrug(fragment: MrSalesDrugFragment) { injectMrSalesDrugFragment(fragment) }
    override fun showNamedPage(fragment: SplashFragment) { injectSplashFragment(fragment) }
    override fun showNotifyMailAdd(fragment: NotifyMailAddFragment) { injectNotifyMailAddFragment(fragment) }
    override fun showNotifyMailSetting(fragment: NotifyMailSettingFragment) { injectNotifyMailSettingFragment(fragment) }
    override fun showOuterRoomList(fragment: OuterRoomListFragment) { injectOuterRoomListFragment(fragment) }
    override fun showPairingCard(fragment: PairingCardFragment) { injectPairingCardFragment(fragment) }
    override fun showPasscodeInput(fragment: PasscodeInputFragment) { injectPasscodeInputFragment(fragment) }
    override fun showPasscodeSetting(fragment: PasscodeSettingFragment) { injectPasscodeSettingFragment(fragment) }
    override fun showPastMeeting(fragment: PastMeetingFragment) { injectPastMeetingFragment(fragment) }
    override fun showPastMeetingDetail(fragment: PastMeetingDetailFragment) { injectPastMeetingDetailFragment(fragment) }
    override fun showPostGroupArticle(fragment: PostGroupArticleFragment) { injectPostGroupArticleFragment(fragment) }
    override fun showPrefectureList(fragment: PrefectureListFragment) { injectPrefectureListFragment(fragment) }
    override fun showProfessional(fragment: ProfessionalFragment) { injectProfessionalFragment(fragment) }
    override fun showQRCode(fragment: QRCodeFragment) { injectQRCodeFragment(fragment) }
    override fun showQRCodeHandling(fragment: QRCodeHandlingFragment) { injectQRCodeHandlingFragment(fragment) }
    override fun showQRCodeHandlingReader(fragment: QRCodeHandlingReaderFragment) { injectQRCodeHandlingReaderFragment(fragment) }
    override fun showQRCodeReader(fragment: jp.syvemex.app.presentation.fragment.QRCodeReaderFragment) { injectBaseFragment(fragment) }
    override fun showQRCodeSearchMedicalOffice(fragment: QRCodeSearchMedicalOfficeFragment) { injectQRCodeSearchMedicalOfficeFragment(fragment) }
    override fun showQRCodeSearchUser(fragment: QRCodeSearchUserFragment) { injectQRCodeSearchUserFragment(fragment) }
    override fun showQRCodeTemporaryUser(fragment: QRCodeTemporaryUserFragment) { injectQRCodeTemporaryUserFragment(fragment) }
    override fun showQRInvitationInfo(fragment: QRInvitationInfoFragment) { injectQRInvitationInfoFragment(fragment) }
    override fun showQRStatusHistory(fragment: QRStatusHistoryFragment) { injectQRStatusHistoryFragment(fragment) }
    override fun showQRStatusInput(fragment: QRStatusInputFragment) { injectQRStatusInputFragment(fragment) }
    override fun showQRStatusSelect(fragment: QRStatusSelectFragment) { injectQRStatusSelectFragment(fragment) }
    override fun showQRUserStatusHistory(fragment: QRUserStatusHistoryFragment) { injectQRUserStatusHistoryFragment(fragment) }
    override fun showQRUserStatusHistorySelect(fragment: QRUserStatusHistorySelectFragment) { injectQRUserStatusHistorySelectFragment(fragment) }
    override fun showQrCodeErr(fragment: jp.syvemex.app.presentation.fragment.reception.QrCodeErrFragment) { injectBaseFragment(fragment) }
    override fun showQuariNo(fragment: QuariNoFragment) { injectQuariNoFragment(fragment) }
    override fun showQuariNoFullScreen(fragment: QuariNoFullScreenFragment) { injectQuariNoFullScreenFragment(fragment) }
    override fun showReactionSearch(fragment: jp.syvemex.app.presentation.fragment.ReactionSearchFragment) { injectBaseFragment(fragment) }
    override fun showRegisterAspirationShift(fragment: RegisterAspirationShiftFragment) { injectRegisterAspirationShiftFragment(fragment) }
    override fun showReportLater(fragment: ReportLaterFragment) { injectReportLaterFragment(fragment) }
    override fun showRequestMeeting(fragment: RequestMeetingFragment) { injectRequestMeetingFragment(fragment) }
    override fun showRequestMeetingFrame(fragment: RequestMeetingFrameFragment) { injectRequestMeetingFrameFragment(fragment) }
    override fun showRequiredEvaluation(fragment: RequiredEvaluationFragment) { injectRequiredEvaluationFragment(fragment) }
    override fun showResetPassword(fragment: ResetPasswordFragment) { injectResetPasswordFragment(fragment) }
    override fun showSavedListTo(fragment: SavedListToFragment) { injectSavedListToFragment(fragment) }
    override fun showSearchDetailPastMeeting(fragment: SearchDetailPastMeetingFragment) { injectSearchDetailPastMeetingFragment(fragment) }
    override fun showSearchGroup(fragment: SearchGroupFragment) { injectSearchGroupFragment(fragment) }
    override fun showSearchGroupResult(fragment: SearchGroupResultFragment) { injectSearchGroupResultFragment(fragment) }
    override fun showSearchMessage(fragment: SearchMessageFragment) { injectSearchMessageFragment(fragment) }
    override fun showSearchMessageResult(fragment: SearchMessageResultFragment) { injectSearchMessageResultFragment(fragment) }
    override fun showSearchMr(fragment: SearchMrFragment) { injectSearchMrFragment(fragment) }
    override fun showSearchMrCondition(fragment: SearchMrConditionFragment) { injectSearchMrConditionFragment(fragment) }
    override fun showSearchMrFromCondition(fragment: SearchMrFromConditionFragment) { injectSearchMrFromConditionFragment(fragment) }
    override fun showSearchMrFromText(fragment: SearchMrFromTextFragment) { injectSearchMrFromTextFragment(fragment) }
    override fun showSearchMrWaitMeeting(fragment: SearchMrWaitMeetingFragment) { injectSearchMrWaitMeetingFragment(fragment) }
    override fun showSelectBlockTime(fragment: SelectBlockTimeFragment) { injectSelectBlockTimeFragment(fragment) }
    override fun showSelectColor(fragment: SelectColorFragment) { injectSelectColorFragment(fragment) }
    override fun showSelectCompany(fragment: SelectCompanyFragment) { injectSelectCompanyFragment(fragment) }
    override fun showSelectDayOffWork(fragment: SelectDayOffWorkFragment) { injectSelectDayOffWorkFragment(fragment) }
    override fun showSelectDepartment(fragment: SelectDepartmentFragment) { injectSelectDepartmentFragment(fragment) }
    override fun showSelectDepartmentShift(fragment: SelectDepartmentShiftFragment) { injectSelectDepartmentShiftFragment(fragment) }
    override fun showShift(fragment: jp.syvemex.app.presentation.fragment.shift.ShiftFragment) { injectBaseFragment(fragment); fragment.api = apis.createShiftApi(retrofit) }
    override fun showSelectDoctor(fragment: SelectDoctorFragment) { injectSelectDoctorFragment(fragment) }
    override fun showSelectDrJoinMeeting(fragment: SelectDrJoinMeetingFragment) { injectSelectDrJoinMeetingFragment(fragment) }
    override fun showSelectDrug(fragment: SelectDrugFragment) { injectSelectDrugFragment(fragment) }
    override fun showSelectDrugInCharge(fragment: SelectDrugInChargeFragment) { injectSelectDrugInChargeFragment(fragment) }
    override fun showSelectEventOwner(fragment: SelectEventOwnerFragment) { injectSelectEventOwnerFragment(fragment) }
    override fun showSelectField(fragment: SelectFieldFragment) { injectSelectFieldFragment(fragment) }
    override fun showSelectHandlingGroupMember(fragment: SelectHandlingGroupMemberFragment) { injectSelectHandlingGroupMemberFragment(fragment) }
    override fun showSelectHospital(fragment: SelectHospitalFragment) { injectSelectHospitalFragment(fragment) }
    override fun showSelectIndustry(fragment: SelectIndustryFragment) { injectSelectIndustryFragment(fragment) }
    override fun showSelectInnerGroupCalendar(fragment: SelectInnerGroupCalendarFragment) { injectSelectInnerGroupCalendarFragment(fragment) }
    override fun showSelectInnerMember(fragment: SelectInnerMemberFragment) { injectSelectInnerMemberFragment(fragment) }
    override fun showSelectJob(fragment: SelectJobFragment) { injectSelectJobFragment(fragment) }
    override fun showSelectLinkedMrMember(fragment: SelectLinkedMrMemberFragment) { injectSelectLinkedMrMemberFragment(fragment) }
    override fun showSelectLoopFinish(fragment: SelectLoopFinishFragment) { injectSelectLoopFinishFragment(fragment) }
    override fun showSelectMeetingFrameOwner(fragment: SelectMeetingFrameOwnerFragment) { injectSelectMeetingFrameOwnerFragment(fragment) }
    override fun showSelectMeetingPurpose(fragment: SelectMeetingPurposeFragment) { injectSelectMeetingPurposeFragment(fragment) }
    override fun showSelectMeetingRequestor(fragment: SelectMeetingRequestorFragment) { injectSelectMeetingRequestorFragment(fragment) }
    override fun showSelectMrMember(fragment: SelectMrMemberFragment) { injectSelectMrMemberFragment(fragment) }
    override fun showSelectNightShiftNG(fragment: SelectNightShiftNGFragment) { injectSelectNightShiftNGFragment(fragment) }
    override fun showSelectOfficeHandlingMember(fragment: SelectOfficeHandlingMemberFragment) { injectSelectOfficeHandlingMemberFragment(fragment) }
    override fun showSelectOtherPlan(fragment: SelectOtherPlanFragment) { injectSelectOtherPlanFragment(fragment) }
    override fun showSelectOutHospitalItem(fragment: SelectOutHospitalItemFragment) { injectSelectOutHospitalItemFragment(fragment) }
    override fun showSelectOuterGroupCalendar(fragment: SelectOuterGroupCalendarFragment) { injectSelectOuterGroupCalendarFragment(fragment) }
    override fun showSelectOuterMember(fragment: SelectOuterMemberFragment) { injectSelectOuterMemberFragment(fragment) }
    override fun showSelectParts(fragment: SelectPartsFragment) { injectSelectPartsFragment(fragment) }
    override fun showSelectPlace(fragment: SelectPlaceFragment) { injectSelectPlaceFragment(fragment) }
    override fun showSelectProduct(fragment: SelectProductFragment) { injectSelectProductFragment(fragment) }
    override fun showSelectPurpose(fragment: SelectPurposeFragment) { injectSelectPurposeFragment(fragment) }
    override fun showSelectStaffCalendar(fragment: SelectStaffCalendarFragment) { injectSelectStaffCalendarFragment(fragment) }
    override fun showSelectTo(fragment: SelectToFragment) { injectSelectToFragment(fragment) }
    override fun showSelectWebMeetingUrl(fragment: SelectWebMeetingUrlFragment) { injectSelectWebMeetingUrlFragment(fragment) }
    override fun showSelectWorkPlan(fragment: SelectWorkPlanFragment) { injectSelectWorkPlanFragment(fragment) }
    override fun showSendSurveyAboutListMr(fragment: SendSurveyAboutListMrFragment) { injectSendSurveyAboutListMrFragment(fragment) }
    override fun showSetingAutoApproval(fragment: SetingAutoApprovalFragment) { injectSetingAutoApprovalFragment(fragment) }
    override fun showSettingGroupCalendar(fragment: SettingGroupCalendarFragment) { injectSettingGroupCalendarFragment(fragment) }
    override fun showSettingGroupNotification(fragment: SettingGroupNotificationFragment) { injectSettingGroupNotificationFragment(fragment) }
    override fun showSettingMeetingDay(fragment: SettingMeetingDayFragment) { injectSettingMeetingDayFragment(fragment) }
    override fun showSettingMeetingDemand(fragment: SettingMeetingDemandFragment) { injectSettingMeetingDemandFragment(fragment) }
    override fun showSettingMeetingRule(fragment: jp.syvemex.app.presentation.fragment.mr.SettingMeetingRuleFragment) { injectBaseFragment(fragment) }
    override fun showSettingMeetingTime(fragment: SettingMeetingTimeFragment) { injectSettingMeetingTimeFragment(fragment) }
    override fun showSettingMessageNotification(fragment: SettingMessageNotificationFragment) { injectSettingMessageNotificationFragment(fragment) }
    override fun showSettingMyCalendar(fragment: SettingMyCalendarFragment) { injectSettingMyCalendarFragment(fragment) }
    override fun showSettingOuterCalendar(fragment: SettingOuterCalendarFragment) { injectSettingOuterCalendarFragment(fragment) }
    override fun showSettingShareStaff(fragment: SettingShareStaffFragment) { injectSettingShareStaffFragment(fragment) }
    override fun showSideMenu(fragment: SideMenuFragment) { injectSideMenuFragment(fragment) }
    override fun showSignInDoctor(fragment: SignInDoctorFragment) { injectSignInDoctorFragment(fragment) }
    override fun showStaffProfile(fragment: StaffProfileFragment) { injectStaffProfileFragment(fragment) }
    override fun showStopMeeting(fragment: StopMeetingFragment) { injectStopMeetingFragment(fragment) }
    override fun showTemperature(fragment: TemperatureFragment) { injectTemperatureFragment(fragment) }
    override fun showTermsOfService(fragment: TermsOfServiceFragment) { injectTermsOfServiceFragment(fragment) }
    override fun showTermsOfServiceReference(fragment: TermsOfServiceReferenceFragment) { injectTermsOfServiceReferenceFragment(fragment) }
    override fun showTextAIInput(fragment: TextAIInputDialog) { injectTextAIInputDialog(fragment) }
    override fun showToUserDialog(dialog: ToUserDialog) { injectToUserDialog(dialog) }
    override fun showWebLectureCriteria(fragment: WebLectureCriteriaFragment) { injectWebLectureCriteriaFragment(fragment) }
    override fun showWebLectureDetail(fragment: WebLectureDetailFragment) { injectWebLectureDetailFragment(fragment) }
    override fun showWebLectureInterestedUsers(fragment: WebLectureInterestedUsersFragment) { injectWebLectureInterestedUsersFragment(fragment) }
    override fun showWebLectureSelectFilter(fragment: WebLectureSelectFilterFragment) { injectWebLectureSelectFilterFragment(fragment) }
    override fun showWebMeeting(fragment: WebMeetingFragment) { injectWebMeetingFragment(fragment) }
    override fun showZalleNo(fragment: ZalleNoFragment) { injectZalleNoFragment(fragment) }
    override fun showZalleNoContainer(fragment: ZalleNoContainerFragment) { injectZalleNoContainerFragment(fragment) }
    override fun showZalveVel(fragment: ZalveVelFragment) { injectZalveVelFragment(fragment) }

    private val userApi: api3.UserApi by lazy { apis.createUserApi(retrofit) }
    private val accountStore: app.repository.AccountStore by lazy { core.provideAccountStore() }
    private val eventCache: app.repository.EventCache by lazy { core.provideEventCache() }
    private fun accountRepository(): app.repository2.AccountRepository = app.repository2.ThreeDependencyFactory.create(P { userApi }, P { accountStore }, P { eventCache }).get()
    private fun injectAuthStatusUseCase(t: AuthStatusUseCase) {
        t.repos = repositories.provideLocationService(accountRepository())
    }
    private fun authStatusUseCase(): AuthStatusUseCase = AuthStatusUseCase().also { injectAuthStatusUseCase(it) }
    private val movementHistoryApi: app.api.reception.MovementHistoryApi by lazy { apis.createMovementHistoryApi(retrofit) }
    private fun beaconRepository(): app.inject.factories.BeaconRepository = repository.BeaconRepositoryFactory.create(P { movementHistoryApi }).get()
    private fun injectBeaconUseCase(t: BeaconUseCase) {
        app.di.factory.BeaconUseCaseInjector.injectRepos(t, repositories.provideFileApi(beaconRepository()))
    }
    private fun beaconUseCase(): BeaconUseCase = app.di.factory.BeaconUseCaseFactory.newInstance().also { injectBeaconUseCase(it) }
    private val fileDao: app.repository.FileDao by lazy { core.provideFileDao() }
    private fun injectFirebaseAttachmentRepository(t: FirebaseAttachmentRepository) {
        t.attachmentDao = fileDao
    }
    private val firebaseAttachmentRepository: FirebaseAttachmentRepository by lazy { FirebaseAttachmentRepository().also { injectFirebaseAttachmentRepository(it) } }
    private fun injectAttachmentUseCase(t: AttachmentUseCase) {
        t.repos = repositories.provideAttachmentApi(firebaseAttachmentRepository)
    }
    private fun attachmentUseCase(): AttachmentUseCase = AttachmentUseCase().also { injectAttachmentUseCase(it) }
    private val roomMemberRepository: app.repository.RoomMemberRepository by lazy { core.provideRoomMemberRepository() }
    private val chatApi: app.api.service.ChatApi by lazy { apis.createChatApi(retrofit) }
    private fun chatRepositoryImpl2(): app.chat.data.ChatRepositoryImpl2 = app.chat.data.ReportFactory.create(P { fileDao }, P { roomMemberRepository }, P { chatApi }).get()
    private fun eventRepositoryImpl(): app.repository2.EventRepositoryImpl = app.repository2.EventRepositoryImplFactory.getInstance().get()
    private val articleApi: api.group.ArticleApi by lazy { apis.createArticleApi(retrofit) }
    private val commentApi: api.group.CommentApi by lazy { apis.createCommentApi(retrofit) }
    private val geminiApi: api3.GeminiApi by lazy { apis.createGeminiApi(retrofit) }
    private val groupRepository: app.repository.GroupRepository by lazy { core.provideGroupRepository() }
    private fun injectGroupRepository2(t: GroupRepository2) {
        t.contentApi = articleApi
        t.groupCommentApi = commentApi
        t.streamingApis = geminiApi
        t.groupUserDao = groupRepository
        t.loginDao = accountStore
    }
    private val groupRepository2: GroupRepository2 by lazy { core.provideGroupRepository2().also { injectGroupRepository2(it) } }
    private fun approvedMemberChecker(): ApprovedMemberChecker = ApprovedMemberChecker()
    private val officeUserDao: app.repository.OfficeUserDao by lazy { core.provideOfficeUserDao() }
    private fun injectUserRepository(t: UserRepository) {
        t.userDao = officeUserDao
    }
    private fun userRepository(): UserRepository = UserRepository().also { injectUserRepository(it) }
    private fun injectGroupUserRepository(t: GroupUserRepository) {
        t.groupGetUserInfoRepos = repositories.provideAuthCheckApi(approvedMemberChecker())
        t.repos = repositories.provideUserDetailApi(userRepository())
    }
    private fun groupUserRepository(): GroupUserRepository = GroupUserRepository().also { injectGroupUserRepository(it) }
    private val postApprovalApi: api3.PostApprovalApi by lazy { apis.createPostApprovalApi(retrofit) }
    private fun chatRepository2(): app.repository2.ChatRepository = app.repository2.TwoDependencyFactory.create(P { postApprovalApi }, P { chatApi }).get()
    private val uploadApi: upload.UploadApi by lazy { apis.createUploadApi(retrofit) }
    private fun injectGEntity(t: GEntity) {
        t.uploadFileApi = uploadApi
    }
    private fun gEntity(): GEntity = GEntity().also { injectGEntity(it) }
    private fun imageUploadRepository(): app.repository2.ImageUploadRepository = app.repository2.ImageUploadRepositoryFactory.create(P { application }).get()
    private fun injectAttachmentUploader(t: AttachmentUploader) {
        t.uploadFileRepository = repositories.provideDrugSearchService(gEntity())
        t.apiService = repositories.provideDeletionService(imageUploadRepository())
        t.context = application
    }
    private fun attachmentUploader(): AttachmentUploader = AttachmentUploader().also { injectAttachmentUploader(it) }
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
    private fun injectContentsUseCase(t: ContentsUseCase) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
        t.userUseCase = groupUserRepository()
        t.attachmentRepos = repositories.provideAttachmentApi(firebaseAttachmentRepository)
        t.approveUserCase = chatRepository()
        t.commentRepos = commentApi
    }
    private fun contentsUseCase(): ContentsUseCase = ContentsUseCase().also { injectContentsUseCase(it) }
    private fun officeRepositoryImpl(): app.chat.data.OfficeRepositoryImpl = app.chat.data.ConfigFactory.create(P { chatApi }).get()
    private fun chatMessageDao(): ChatMessageDao = ChatMessageDao()
    private fun messageRepository(): MessageRepository = MessageRepository()
    private val roomRepository: app.repository.RoomRepository by lazy { core.provideRoomRepository() }
    private fun injectChatRepositoryImpl(t: ChatRepositoryImpl) {
        app.chat.data.ViewModelInjector.setApp(t, chatMessageDao())
        app.chat.data.ViewModelInjector.setLogger(t, fileDao)
        app.chat.data.ViewModelInjector.setNetwork(t, repositories.provideDeletionService(imageUploadRepository()))
        app.chat.data.ViewModelInjector.setResource(t, roomRepository)
        app.chat.data.ViewModelInjector.setStorage(t, roomMemberRepository)
        app.chat.data.ViewModelInjector.setUser(t, messageRepository())
    }
    private val chatRepositoryImpl: ChatRepositoryImpl by lazy { app.chat.data.ViewModelFactory.create(P { chatMessageDao() }, P { messageRepository() }, P { repositories.provideDeletionService(imageUploadRepository()) }, P { roomMemberRepository }, P { roomRepository }, P { fileDao }).get().also { injectChatRepositoryImpl(it) } }
    private fun session(): app.chat.data.Session = app.chat.data.SessionFactory.create(P { chatApi }).get()
    private fun injectChatMessageRepository(t: ChatMessageRepository) {
        ChatMessageRepositoryInjector.injectAttachmentStore(t, attachmentUseCase())
        ChatMessageRepositoryInjector.injectChatSource(t, repositories.provideChatSource(chatRepositoryImpl2()))
        ChatMessageRepositoryInjector.injectChatUserService(t, repositories.provideChatUserService(eventRepositoryImpl()))
        ChatMessageRepositoryInjector.injectContext(t, application)
        ChatMessageRepositoryInjector.injectDataSource(t, contentsUseCase())
        ChatMessageRepositoryInjector.injectDepartmentSource(t, repositories.provideDepartmentSource(officeRepositoryImpl()))
        ChatMessageRepositoryInjector.injectFileDao(t, fileDao)
        ChatMessageRepositoryInjector.injectMessageSource(t, repositories.provideChatMessageSource(chatRepositoryImpl))
        ChatMessageRepositoryInjector.injectOfficeUserDao(t, officeUserDao)
        ChatMessageRepositoryInjector.injectSubscriptionSource(t, repositories.provideChatSubscriptionSource(session()))
    }
    private fun chatMessageRepository(): ChatMessageRepository = app.chat.ChatMessageRepositoryProvider.create().also { injectChatMessageRepository(it) }
    private fun injectContentHtmlUseCase(t: ContentHtmlUseCase) {
        app.group.WriterInjector.setSink(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun contentHtmlUseCase(): ContentHtmlUseCase = app.group.WriterFactory.create().also { injectContentHtmlUseCase(it) }
    private val facebookTokenApi: api3.FacebookTokenApi by lazy { apis.createFacebookTokenApi(retrofit) }
    private fun tokenRepository(): app.repository2.TokenRepository = app.repository2.TokenRepositoryFactory.create(P { facebookTokenApi }).get()
    private fun injectCustomTokenSignIn(t: CustomTokenSignIn) {
        t.reps = repositories.provideStatusService(tokenRepository())
    }
    private fun customTokenSignIn(): CustomTokenSignIn = CustomTokenSignIn().also { injectCustomTokenSignIn(it) }
    private fun openingPageRepository(): app.repository2.OpeningPageRepository = app.repository2.OpeningPageRepositoryFactory.create(P { passcodeDao }).get()
    private fun injectDefaultContentLoader(t: DefaultContentLoader) {
        t.reps = repositories.provideProfileService(openingPageRepository())
    }
    private fun defaultContentLoader(): DefaultContentLoader = DefaultContentLoader().also { injectDefaultContentLoader(it) }
    private val meetingContractApi: app.api.reception.MeetingContractApi by lazy { apis.createMeetingContractApi(retrofit) }
    private val userStore: app.repository.UserStore by lazy { core.provideUserStore() }
    private val eslCardDao: app.repository.EslCardDao by lazy { app.di.factory2.ProvidesEslCardDaoFactory.provideChecked(core) }
    private fun eslCardRepositoryImpl(): app.inject.factories.EslCardRepositoryImpl = repository.EslCardRepositoryImplFactory.create(P { meetingContractApi }, P { userStore }, P { eslCardDao }).get()
    private fun injectEslCardUseCase(t: EslCardUseCase) {
        app.di.factory.EslCardUseCaseInjector.injectRepos(t, repositories.provideEslCardApi(eslCardRepositoryImpl()))
    }
    private fun eslCardUseCase(): EslCardUseCase = app.di.factory.EslCardUseCaseFactory.newInstance().also { injectEslCardUseCase(it) }
    private val officeHandleApi: app.api.reception.OfficeHandleApi by lazy { apis.createOfficeHandleApi(retrofit) }
    private val officeUserRepository: app.repository.OfficeUserRepository by lazy { core.provideOfficeUserRepository() }
    private fun userListRepository(): app.inject.factories.UserListRepository = repository.UserListRepositoryFactory.create(P { officeHandleApi }, P { officeUserRepository }).get()
    private fun injectHospitalMeetingUseCase(t: HospitalMeetingUseCase) {
        app.di.factory.HospitalMeetingUseCaseInjector.injectRepos(t, app.di.factory2.ProvidesGroupApiFactory.provideChecked(repositories, userListRepository()))
    }
    private fun hospitalMeetingUseCase(): HospitalMeetingUseCase = app.di.factory.HospitalMeetingUseCaseFactory.newInstance().also { injectHospitalMeetingUseCase(it) }
    private fun injectLoginUserUseCase(t: LoginUserUseCase) {
        t.loginRepos = repositories.provideLocationService(accountRepository())
    }
    private fun loginUserUseCase(): LoginUserUseCase = LoginUserUseCase().also { injectLoginUserUseCase(it) }
    private fun injectMessagingTokenSync(t: MessagingTokenSync) {
        t.repos = repositories.provideLocationService(accountRepository())
    }
    private fun messagingTokenSync(): MessagingTokenSync = MessagingTokenSync().also { injectMessagingTokenSync(it) }
    private val profileApi: api2.ProfileApi by lazy { apis.createProfileApi(retrofit) }
    private fun injectPaymentRepositoryImpl(t: PaymentRepositoryImpl) {
        t.api = profileApi
    }
    private fun paymentRepositoryImpl(): PaymentRepositoryImpl = PaymentRepositoryImpl().also { injectPaymentRepositoryImpl(it) }
    private fun injectMrOfficeInteractor(t: MrOfficeInteractor) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun mrOfficeInteractor(): MrOfficeInteractor = MrOfficeInteractor().also { injectMrOfficeInteractor(it) }
    private fun injectQrPermissionUseCase(t: QrPermissionUseCase) {
        t.reps = repositories.provideLocationService(accountRepository())
        t.loginDao = accountStore
    }
    private fun qrPermissionUseCase(): QrPermissionUseCase = QrPermissionUseCase().also { injectQrPermissionUseCase(it) }
    private val receptionApi: app.api.reception.ReceptionApi by lazy { apis.createReceptionApi(retrofit) }
    private val meetingCache: app.repository.MeetingCache by lazy { core.provideMeetingCache() }
    private val receptionCache: app.repository.ReceptionCache by lazy { core.provideReceptionCache() }
    private fun receptionRepositoryImpl(): app.inject.factories.ReceptionRepositoryImpl = repository.ReceptionRepositoryImplFactory.create(P { receptionApi }, P { meetingCache }, P { receptionCache }, P { officeUserRepository }).get()
    private fun injectReceptionCheckInUseCase(t: ReceptionCheckInUseCase) {
        app.di.factory.ReceptionCheckInUseCaseInjector.injectRepos(t, repositories.provideReceptionApi(receptionRepositoryImpl()))
    }
    private fun receptionCheckInUseCase(): ReceptionCheckInUseCase = app.di.factory.ReceptionCheckInUseCaseFactory.newInstance().also { injectReceptionCheckInUseCase(it) }
    private fun injectReceptionCheckOutUseCase(t: ReceptionCheckOutUseCase) {
        app.di.factory.ReceptionCheckOutUseCaseInjector.injectRepos(t, repositories.provideReceptionApi(receptionRepositoryImpl()))
    }
    private fun receptionCheckOutUseCase(): ReceptionCheckOutUseCase = app.di.factory.ReceptionCheckOutUseCaseFactory.newInstance().also { injectReceptionCheckOutUseCase(it) }
    private fun injectUserCheckInUseCase(t: UserCheckInUseCase) {
        app.di.factory.UserCheckInUseCaseInjector.injectRepos(t, repositories.provideReceptionApi(receptionRepositoryImpl()))
    }
    private fun userCheckInUseCase(): UserCheckInUseCase = app.di.factory.UserCheckInUseCaseFactory.newInstance().also { injectUserCheckInUseCase(it) }
    private fun userDatabaseReference(): app.meeting.repository.UserDatabaseReference = app.meeting.repository.SingletonProvider.getInstance().get()
    private fun injectServiceHolder(t: ServiceHolder) {
        app.meeting.ProducerBinder.setMeetingDataSource(t, repositories.provideMeetingDataSource(userDatabaseReference()))
    }
    private fun serviceHolder(): ServiceHolder = app.meeting.ProducerFactory.newInstance().also { injectServiceHolder(it) }
    private val webMeetingWaitingApi: api.WebMeetingWaitingApi by lazy { app.di.factory2.ProvidesWebMeetingWaitingApiFactory.provideChecked(apis, retrofit) }
    private fun mrActivityRepository(): app.meeting.repository2.MrActivityRepository = app.meeting.repository2.FilterFactory.create(P { webMeetingWaitingApi }).get()
    private fun injectMrActivityLoader(t: MrActivityLoader) {
        app.interactor.Model4InjectorC.setSource(t, repositories.provideRoomRequestApi(mrActivityRepository()))
    }
    private fun mrActivityLoader(): MrActivityLoader = app.interactor.Model4FactoryC.create().get().also { injectMrActivityLoader(it) }
    private val newDrugApi: app.drugsearch.api.NewDrugApi by lazy { apis.createNewDrugApi(retrofit) }
    private fun injectDrugSearchRepository(t: app.repository5.DrugSearchRepository) {
        t.api = newDrugApi
    }
    private fun drugSearchRepository(): app.repository5.DrugSearchRepository = app.repository5.DrugSearchRepository().also { injectDrugSearchRepository(it) }
    private fun injectDrugSearchFacade(t: DrugSearchFacade) {
        t.repos = repositories.provideShiftSummaryApi(drugSearchRepository())
    }
    private fun drugSearchFacade(): DrugSearchFacade = DrugSearchFacade().also { injectDrugSearchFacade(it) }
    private val openingPageRepository3: app.repository.OpeningPageRepository by lazy { core.provideOpeningPageRepository() }
    private fun openingPageRepository2(): app.repository2.OpeningPageRepository2 = app.repository2.OpeningPageRepository2Factory.create(P { openingPageRepository3 }).get()
    private fun injectGroupRepository(t: app.group2.GroupRepository) {
        t.groupUserDao = groupRepository
    }
    private fun groupRepository3(): app.group2.GroupRepository = app.group2.GroupRepository().also { injectGroupRepository(it) }
    private fun injectOpeningPageUseCase(t: OpeningPageUseCase) {
        t.reps = repositories.provideOpeningPageService(openingPageRepository2())
        t.groupUserRepos = repositories.provideGroupUserApi(groupRepository3())
    }
    private fun openingPageUseCase(): OpeningPageUseCase = OpeningPageUseCase().also { injectOpeningPageUseCase(it) }
    private fun injectNewDrugPresenter(t: app.group.contents.NewDrugPresenter) {
        NewDrugPresenterBinder.setAnalyticsTracker(t, serviceHolder())
        NewDrugPresenterBinder.setDrugUseCase(t, mrActivityLoader())
        NewDrugPresenterBinder.setNewDrugDataUseCase(t, drugSearchFacade())
        NewDrugPresenterBinder.setRequestPermissionUseCase(t, qrPermissionUseCase())
        NewDrugPresenterBinder.setUserUseCase(t, openingPageUseCase())
    }
    private fun newDrugPresenter(): app.group.contents.NewDrugPresenter = app.group.contents.NewDrugPresenterFactory.create().also { injectNewDrugPresenter(it) }
    private fun injectTokenRefreshUseCase(t: TokenRefreshUseCase) {
        t.repos = application.networkModule.oauthRepository
    }
    private fun tokenRefreshUseCase(): TokenRefreshUseCase = TokenRefreshUseCase().also { injectTokenRefreshUseCase(it) }
    private fun injectErrorHandler(t: ErrorHandler) {
        t.useRefreshOAuth = tokenRefreshUseCase()
    }
    private fun errorHandler(): ErrorHandler = ErrorHandler().also { injectErrorHandler(it) }
    private fun injectBaseFragment(t: jp.syvemex.app.presentation.fragment.BaseFragment) {
        BaseFragmentInjector.setBasePresenter(t, newDrugPresenter())
        BaseFragmentInjector.setErrorHandler(t, errorHandler())
        BaseFragmentInjector.setFirebaseAnalytics(t, analytics)
    }
    private val aboutAppApi: api2.AboutAppApi by lazy { app.di.factory2.ProvidesAboutApiFactory.provideChecked(apis, retrofit) }
    private fun injectAboutRepository(t: AboutRepository) {
        t.aboutApi = aboutAppApi
    }
    private fun aboutRepository(): AboutRepository = AboutRepository().also { injectAboutRepository(it) }
    private fun injectVersionCodeUseCase(t: VersionCodeUseCase) {
        t.repos = repositories.provideSettingsService(aboutRepository())
    }
    private fun versionCodeUseCase(): VersionCodeUseCase = VersionCodeUseCase().also { injectVersionCodeUseCase(it) }
    private fun injectAboutPresenter(t: AboutPresenter) {
        presenter.AboutPresenterWiring.injectAboutUseCase(t, versionCodeUseCase())
    }
    private fun aboutPresenter(): AboutPresenter = presenter.AboutPresenterFactory.create().also { injectAboutPresenter(it) }
    private fun injectAboutCalmelioFragment(t: AboutCalmelioFragment) {
        injectBaseFragment(t)
        app.inject.fragments.AboutCalmelioFragmentInjector.injectField(t, aboutPresenter())
    }
    private fun accountLockPresenter(): AccountLockPresenter = AccountLockPresenter()
    private fun injectAccountLockFragment(t: AccountLockFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.AccountLockFragmentInjector.injectPresenter(t, accountLockPresenter())
    }
    private val shareStaffApi: app.calendar.api.ShareStaffApi by lazy { apis.createShareStaffApi(retrofit) }
    private fun injectDepartmentSearchRepository(t: DepartmentSearchRepository) {
        t.api = shareStaffApi
    }
    private fun departmentSearchRepository(): DepartmentSearchRepository = DepartmentSearchRepository().also { injectDepartmentSearchRepository(it) }
    private fun injectStaffSearchUseCase(t: StaffSearchUseCase) {
        t.repos = repositories.providePagedListService(departmentSearchRepository())
    }
    private fun staffSearchUseCase(): StaffSearchUseCase = StaffSearchUseCase().also { injectStaffSearchUseCase(it) }
    private fun injectStaffSelectPresenter(t: StaffSelectPresenter) {
        t.getShareStaffUseCase = staffSearchUseCase()
    }
    private fun staffSelectPresenter(): StaffSelectPresenter = StaffSelectPresenter().also { injectStaffSelectPresenter(it) }
    private fun injectAddShareStaffFragment(t: AddShareStaffFragment) {
        injectBaseFragment(t)
        app.calendar.injector.AddShareStaffFragmentInjector.injectField(t, staffSelectPresenter())
    }
    private val aspirationApi: api2.AspirationApi by lazy { apis.createAspirationApi(retrofit) }
    private fun injectOfficeUserRepositoryImpl(t: OfficeUserRepositoryImpl) {
        t.api = aspirationApi
    }
    private fun officeUserRepositoryImpl(): OfficeUserRepositoryImpl = OfficeUserRepositoryImpl().also { injectOfficeUserRepositoryImpl(it) }
    private fun injectMeetingProfileUseCase(t: MeetingProfileUseCase) {
        t.repos = repositories.provideItemApi(officeUserRepositoryImpl())
    }
    private fun meetingProfileUseCase(): MeetingProfileUseCase = MeetingProfileUseCase().also { injectMeetingProfileUseCase(it) }
    private val meetingFrameApi: api.MeetingFrameApi by lazy { apis.createMeetingFrameApi(retrofit) }
    private fun doctorRepositoryImpl(): app.meeting.repository2.DoctorRepositoryImpl = app.meeting.repository2.LoaderFactory.create(P { meetingFrameApi }).get()
    private fun injectMeetingIFrameService(t: MeetingIFrameService) {
        app.interactor.Model2InjectorD.setSource(t, app.di.factory2.ProvidesImageApiFactory.provideChecked(repositories, doctorRepositoryImpl()))
    }
    private fun meetingIFrameService(): MeetingIFrameService = app.interactor.Model2FactoryD.create().get().also { injectMeetingIFrameService(it) }
    private val meetingRequestApi2: api3.MeetingRequestApi by lazy { apis.createMeetingRequestApi(retrofit) }
    private fun scheduleRepository(): app.meeting.repository2.ScheduleRepository = app.meeting.repository2.ObserverFactory.create(P { meetingRequestApi2 }).get()
    private fun injectDrMrRequestUseCase(t: DrMrRequestUseCase) {
        t.repos = repositories.provideReservationService(scheduleRepository())
    }
    private fun drMrRequestUseCase(): DrMrRequestUseCase = DrMrRequestUseCase().also { injectDrMrRequestUseCase(it) }
    private fun injectBaseRequestMeetingPresenter(t: app.meeting3.BaseRequestMeetingPresenter<*>) {
        BaseRequestMeetingPresenterInjector.injectApproveUseCase(t, chatRepository())
        BaseRequestMeetingPresenterInjector.injectDrProfileUseCase(t, meetingProfileUseCase())
        BaseRequestMeetingPresenterInjector.injectMeetingFrameUseCase(t, meetingIFrameService())
        BaseRequestMeetingPresenterInjector.injectMeetingScheduleUseCase(t, drMrRequestUseCase())
    }
    private fun postMeetingPresenter(): app.meeting3.PostMeetingPresenter = app.meeting3.PostMeetingPresenterFactory.newInstance().also { injectBaseRequestMeetingPresenter(it) }
    private val cmsTemplateApi: api3.CmsTemplateApi by lazy { apis.createCmsTemplateApi(retrofit) }
    private fun apiRepository(): app.repository2.ApiRepository = app.repository2.ApiRepositoryFactory.create(P { cmsTemplateApi }).get()
    private fun injectTemplateUseCase(t: TemplateUseCase) {
        t.templateRepos = repositories.provideMapService(apiRepository())
    }
    private fun templateUseCase(): TemplateUseCase = TemplateUseCase().also { injectTemplateUseCase(it) }
    private fun injectTemplatePresenter(t: TemplatePresenter) {
        app.group.contents.TemplatePresenterBinder.setTemplateUseCase(t, templateUseCase())
    }
    private fun templatePresenter(): TemplatePresenter = app.group.contents.TemplatePresenterFactory.create().also { injectTemplatePresenter(it) }
    private fun injectAdjustRequestMeetingFragment(t: AdjustRequestMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = postMeetingPresenter()
        t.templatePresenter = templatePresenter()
    }
    private fun offlineQueue(): app.group.OfflineQueue = app.group.ServiceFactory.create(P { repositories.provideGroupInfoApi(groupRepository2) }, P { repositories.provideAttachmentApi(firebaseAttachmentRepository) }).get()
    private fun injectAttachmentRepositoryImpl(t: AttachmentRepositoryImpl) {
        t.getAttachmentGroupUseCase = offlineQueue()
        t.attachmentDao = fileDao
    }
    private fun attachmentRepositoryImpl(): AttachmentRepositoryImpl = AttachmentRepositoryImpl().also { injectAttachmentRepositoryImpl(it) }
    private fun injectAttachmentInteractor(t: AttachmentInteractor) {
        t.context = application
        t.repos = repositories.provideAttachmentService(attachmentRepositoryImpl())
        t.getAttachmentGroupUseCase = offlineQueue()
    }
    private fun attachmentInteractor(): AttachmentInteractor = AttachmentInteractor().also { injectAttachmentInteractor(it) }
    private fun injectAttachmentFetcher(t: AttachmentFetcher) {
        t.messageRepos = repositories.provideChatSource(chatRepositoryImpl2())
        t.chatMessageUseCase = chatMessageRepository()
    }
    private fun attachmentFetcher(): AttachmentFetcher = AttachmentFetcher().also { injectAttachmentFetcher(it) }
    private fun injectGroupLookup(t: GroupLookup) {
        t.repos = repositories.provideAttachmentService(attachmentRepositoryImpl())
    }
    private fun groupLookup(): GroupLookup = GroupLookup().also { injectGroupLookup(it) }
    private fun injectAttachmentPresenter(t: AttachmentPresenter) {
        AttachmentPresenterWiring.injectAttachFilesUseCase(t, attachmentInteractor())
        AttachmentPresenterWiring.injectAttachmentRoomUseCase(t, attachmentFetcher())
        AttachmentPresenterWiring.injectContext(t, application)
        AttachmentPresenterWiring.injectCreateContentUseCase(t, contentsUseCase())
        AttachmentPresenterWiring.injectFileUploader(t, chatMessageRepository())
        AttachmentPresenterWiring.injectListenAttachmentUseCase(t, groupLookup())
    }
    private fun attachmentPresenter(): AttachmentPresenter = presenter.AttachmentPresenterFactory.create().also { injectAttachmentPresenter(it) }
    private fun injectAttachedFilesFragment(t: AttachedFilesFragment) {
        injectBaseFragment(t)
        app.inject.fragments.AttachedFilesFragmentInjector.injectField(t, attachmentPresenter())
    }
    private fun messagePresenter(): MessagePresenter = MessagePresenter()
    private fun injectBLEUsageGuideFragment(t: BLEUsageGuideFragment) {
        injectBaseFragment(t)
        t.presenter = messagePresenter()
    }
    private fun injectMessageBackupUseCase(t: MessageBackupUseCase) {
        MessageBackupUseCaseInjector.injectContext(t, application)
        MessageBackupUseCaseInjector.injectMessageBackupRepos(t, repositories.provideChatMessageSource(chatRepositoryImpl))
    }
    private fun messageBackupUseCase(): MessageBackupUseCase = app.chat.MessageBackupUseCaseProvider.create().also { injectMessageBackupUseCase(it) }
    private fun pageRepository(): app.chat.data.PageRepository = app.chat.data.PageRepositoryFactory.create(P { roomRepository }, P { chatApi }).get()
    private fun injectRoomInfoUseCase(t: RoomInfoUseCase) {
        app.chat.RoomInfoUseCaseInjector.injectRepos(t, repositories.provideRoomSource(pageRepository()))
    }
    private fun roomInfoUseCase(): RoomInfoUseCase = app.chat.RoomInfoUseCaseProvider.create().also { injectRoomInfoUseCase(it) }
    private fun recordDao(): RecordDao = RecordDao()
    private fun nGWordRepository(): app.repository2.NGWordRepository = app.repository2.NGWordRepositoryFactory.create(P { recordDao() }).get()
    private fun injectNgWordFetcher(t: NgWordFetcher) {
        t.ngWordRepos = repositories.provideNameService(nGWordRepository())
    }
    private fun ngWordFetcher(): NgWordFetcher = NgWordFetcher().also { injectNgWordFetcher(it) }
    private fun preferenceStore(): PreferenceStore = PreferenceStore()
    private fun sessionStore(): SessionStore = SessionStore()
    private val restrictedUserApi: app.api.service.RestrictedUserApi by lazy { apis.createRestrictedUserApi(retrofit) }
    private fun fileUtils(): app.chat.data.FileUtils = app.chat.data.ScreenFactory.create(P { restrictedUserApi }, P { roomMemberRepository }).get()
    private fun injectAttemptMrUseCase(t: AttemptMrUseCase) {
        app.chat.AttemptMrInjector.injectRepos(t, repositories.provideChatRoomSource(fileUtils()))
    }
    private fun attemptMrUseCase(): AttemptMrUseCase = app.chat.ConfigProvider.create().also { injectAttemptMrUseCase(it) }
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
    private fun chatRoomPresenter2(): ChatRoomPresenter2 = ChatRoomPresenter2().also { injectChatRoomPresenter(it) }
    private val itemRepository: app.repository.ItemRepository by lazy { core.provideItemRepository() }
    private fun stampRepository(): app.repository2.StampRepository = app.repository2.StampRepositoryFactory.getInstance().get()
    private fun injectStampCategoryUseCase(t: StampCategoryUseCase) {
        t.stampDao = itemRepository
        t.repos = repositories.provideContactService(stampRepository())
    }
    private fun stampCategoryUseCase(): StampCategoryUseCase = StampCategoryUseCase().also { injectStampCategoryUseCase(it) }
    private fun injectStampPresenter(t: StampPresenter) {
        t.stampUseCase = stampCategoryUseCase()
    }
    private fun stampPresenter(): StampPresenter = StampPresenter().also { injectStampPresenter(it) }
    private fun injectBaseMessageFragment(t: BaseMessageFragment) {
        injectBaseFragment(t)
        MessageFragmentSetters.injectPresenter(t, chatRoomPresenter2())
        MessageFragmentSetters.injectStampPresenter(t, stampPresenter())
        MessageFragmentSetters.injectTemplatePresenter(t, templatePresenter())
    }
    private val mrBlockApi: api.MrBlockApi by lazy { apis.createMrBlockApi(retrofit) }
    private fun meetingRepository(): app.meeting.repository2.MeetingRepository = app.meeting.repository2.RequestFactory.create(P { mrBlockApi }).get()
    private fun injectUserListLoader(t: UserListLoader) {
        app.interactor.Model2Injector.setTarget(t, repositories.provideMeetingCatalogApi(meetingRepository()))
    }
    private fun userListLoader(): UserListLoader = app.interactor.Model2Factory.create().get().also { injectUserListLoader(it) }
    private fun injectMeetingRecordService(t: MeetingRecordService) {
        app.interactor.Model6InjectorF.setSource(t, repositories.provideMeetingCatalogApi(meetingRepository()))
    }
    private fun meetingRecordService(): MeetingRecordService = app.interactor.Model6FactoryF.create().get().also { injectMeetingRecordService(it) }
    private fun injectMrBlockListPresenter(t: MrBlockListPresenter) {
        MrBlockListPresenterInjector.injectGetMrBlockListUseCase(t, userListLoader())
        MrBlockListPresenterInjector.injectUnblockMrUseCase(t, meetingRecordService())
    }
    private fun mrBlockListPresenter(): MrBlockListPresenter = app.meeting3.MrBlockListPresenterFactory.newInstance().also { injectMrBlockListPresenter(it) }
    private fun injectBlockedMrListFragment(t: BlockedMrListFragment) {
        injectBaseFragment(t)
        t.presenter = mrBlockListPresenter()
    }
    private fun injectOfficeUserUseCase(t: app.usecase2.OfficeUserUseCase) {
        t.repos = repositories.provideUserDetailApi(userRepository())
    }
    private fun officeUserUseCase(): app.usecase2.OfficeUserUseCase = app.usecase2.OfficeUserUseCase().also { injectOfficeUserUseCase(it) }
    private val identifyStatusApi: api3.IdentifyStatusApi by lazy { apis.createIdentifyStatusApi(retrofit) }
    private fun responseRepositoryImpl(): app.repository2.ResponseRepositoryImpl = app.repository2.ResponseRepositoryImplFactory.create(P { identifyStatusApi }).get()
    private fun injectItemListUseCase(t: ItemListUseCase) {
        t.repos = repositories.provideResponseService(responseRepositoryImpl())
    }
    private fun itemListUseCase(): ItemListUseCase = ItemListUseCase().also { injectItemListUseCase(it) }
    private fun injectOfficeUploadPresenter(t: OfficeUploadPresenter) {
        OfficeUploadPresenterWiring.injectListenerUserInfoUC(t, officeUserUseCase())
        OfficeUploadPresenterWiring.injectUpdateIdentifyStatusUseCase(t, itemListUseCase())
        OfficeUploadPresenterWiring.injectUploadFileUC(t, attachmentUploader())
    }
    private fun officeUploadPresenter(): OfficeUploadPresenter = presenter.OfficeUploadPresenterFactory.create().also { injectOfficeUploadPresenter(it) }
    private fun injectBusinessCardRejectedFragment(t: BusinessCardRejectedFragment) {
        injectBaseFragment(t)
        app.inject.fragments.BusinessCardRejectedFragmentInjector.injectField(t, officeUploadPresenter())
    }
    private fun injectPagingUseCase(t: PagingUseCase) {
        t.repos = repositories.provideOpeningPageService(openingPageRepository2())
    }
    /** One per app: the pages that one screen requests reach the observers of the others. */
    private val pagingUseCase: PagingUseCase by lazy { PagingUseCase().also { injectPagingUseCase(it) } }
    private fun injectOpeningPagePresenter(t: OpeningPagePresenter) {
        app.group.contents.OpeningPagePresenterBinder.setSaveOpeningPageUC(t, pagingUseCase)
    }
    private fun openingPagePresenter(): OpeningPagePresenter = app.group.contents.OpeningPagePresenterFactory.create().also { injectOpeningPagePresenter(it) }
    private fun injectBaseOpeningPageFragment(t: jp.syvemex.app.presentation.fragment.BaseOpeningPageFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.ContainerFieldInjector.injectDescriptor(t, openingPagePresenter())
    }
    private fun injectGroupUserUseCase(t: GroupUserUseCase) {
        app.group.ToolbarInjector.setToolbar(t, repositories.provideGroupUserApi(groupRepository3()))
    }
    private fun groupUserUseCase(): GroupUserUseCase = app.group.ToolbarFactory.create().also { injectGroupUserUseCase(it) }
    private fun injectGroupUserChangeUseCase(t: GroupUserChangeUseCase) {
        t.repos = repositories.provideGroupUserApi(groupRepository3())
    }
    private fun groupUserChangeUseCase(): GroupUserChangeUseCase = GroupUserChangeUseCase().also { injectGroupUserChangeUseCase(it) }
    private val articleSeenApi: api.group.ArticleSeenApi by lazy { apis.createArticleSeenApi(retrofit) }
    private fun injectGroupArticleRepository(t: GroupArticleRepository) {
        t.groupArticleV2Api = articleSeenApi
    }
    private val groupArticleRepository: GroupArticleRepository by lazy { GroupArticleRepository().also { injectGroupArticleRepository(it) } }
    private val postDao: app.repository.PostDao by lazy { core.providePostDao() }
    private fun injectContentSendRepository(t: ContentSendRepository) {
        t.failedContentDao = postDao
    }
    private fun contentSendRepository(): ContentSendRepository = ContentSendRepository().also { injectContentSendRepository(it) }
    private val articleDao: app.repository.ArticleDao by lazy { core.provideArticleDao() }
    private fun injectGroupArticleRepository2(t: GroupArticleRepository2) {
        t.articleDao = articleDao
    }
    private fun groupArticleRepository2(): GroupArticleRepository2 = GroupArticleRepository2().also { injectGroupArticleRepository2(it) }
    private fun injectGroupArticleLoader2(t: GroupArticleLoader2) {
        t.createContentUseCase = contentsUseCase()
        t.context = application
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
        t.failedPostGroupRepos = repositories.provideScheduleApi(contentSendRepository())
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
    }
    private fun groupArticleLoader2(): GroupArticleLoader2 = GroupArticleLoader2().also { injectGroupArticleLoader2(it) }
    private fun injectGroupListPresenter(t: chat2.GroupListPresenter) {
        t.groupUserUseCase = groupUserUseCase()
        t.groupUserChangeUseCase = groupUserChangeUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.roomInfoUseCase = roomInfoUseCase()
        t.roomUseCase = roomUseCase()
        t.chatRepository = chatRepository()
        t.groupArticleLoader = groupArticleLoader2()
    }
    private fun groupListPresenter(): chat2.GroupListPresenter = chat2.GroupListPresenter().also { injectGroupListPresenter(it) }
    private fun injectCMContainerFragment(t: CMContainerFragment) {
        injectBaseOpeningPageFragment(t)
        jp.syvemex.app.presentation.fragment.CMContainerFragmentInjector.injectGateway(t, groupListPresenter())
    }
    private val drugApi: api.DrugApi by lazy { apis.createDrugApi(retrofit) }
    private fun productRepository(): app.meeting.repository2.ProductRepository = app.meeting.repository2.ReaderFactory.create(P { drugApi }).get()
    private fun injectDrugLoader(t: DrugLoader) {
        app.interactor.Model0Injector.setSource(t, repositories.providePairApi(productRepository()))
    }
    private fun drugLoader(): DrugLoader = app.interactor.Model0Factory.create().get().also { injectDrugLoader(it) }
    private fun injectDrugSelectionPresenter(t: DrugSelectionPresenter) {
        DrugSelectionPresenterInjector.injectDrugInChargeUseCase(t, mrOfficeInteractor())
        DrugSelectionPresenterInjector.injectListDrugUseCase(t, drugLoader())
    }
    private fun drugSelectionPresenter(): DrugSelectionPresenter = app.meeting3.DrugSelectionPresenterFactory.newInstance().also { injectDrugSelectionPresenter(it) }
    private fun injectCMSelectDrugFragment(t: CMSelectDrugFragment) {
        injectBaseFragment(t)
        t.presenter = drugSelectionPresenter()
    }
    private val settingsStore: app.repository.SettingsStore by lazy { core.provideSettingsStore() }
    private fun injectEntityDaoRepository(t: EntityDaoRepository) {
        t.dao = settingsStore
    }
    private fun entityDaoRepository(): EntityDaoRepository = EntityDaoRepository().also { injectEntityDaoRepository(it) }
    private fun injectSettingCalendarLoader(t: SettingCalendarLoader) {
        t.repos = repositories.provideCartService(entityDaoRepository())
    }
    private fun settingCalendarLoader(): SettingCalendarLoader = SettingCalendarLoader().also { injectSettingCalendarLoader(it) }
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
    private fun injectMonthEventsLoader(t: MonthEventsLoader) {
        t.apiRepos = repositories.provideEventService(scheduleRepository2())
        t.daoRepos = repositories.provideCalendarEventSource(eventRepository())
    }
    private fun monthEventsLoader(): MonthEventsLoader = MonthEventsLoader().also { injectMonthEventsLoader(it) }
    private val tempOfficeMemberApi: app.api.reception.TempOfficeMemberApi by lazy { app.di.factory2.ProvidesTempOfficeMemberApiFactory.provideChecked(apis, retrofit) }
    private val officeDao: app.repository.OfficeDao by lazy { core.provideOfficeDao() }
    private fun officeMemberRepositoryImpl(): app.inject.factories.OfficeMemberRepositoryImpl = repository.OfficeMemberRepositoryImplFactory.create(P { tempOfficeMemberApi }, P { officeDao }).get()
    private val departmentApi: api2.DepartmentApi by lazy { apis.createDepartmentSettingsApi(retrofit) }
    private val referenceRepository: app.repository.ReferenceRepository by lazy { app.di.factory2.ProvidesReferenceRepositoryFactory.provideChecked(core) }
    private val recordRepository: app.repository.RecordRepository by lazy { core.provideRecordRepository() }
    private fun departmentRepository(): app.inject.binding.DepartmentRepository = app.inject.binding.ComponentFactory.create(P { repositories.provideMemberApi(officeMemberRepositoryImpl()) }, P { departmentApi }, P { referenceRepository }, P { recordRepository }).get()
    private fun injectShiftDraftHolder(t: ShiftDraftHolder) {
        t.draftRepos = repositories.provideMemberListSource(departmentRepository())
    }
    private fun shiftDraftHolder(): ShiftDraftHolder = ShiftDraftHolder().also { injectShiftDraftHolder(it) }
    private fun shiftFirebaseSource(): app.inject.binding.ShiftFirebaseSource = app.inject.binding.EmptyProviderFactory.instance().get()
    private fun injectShiftCommentHolder(t: ShiftCommentHolder) {
        t.commentRepos = repositories.provideShiftListSource(shiftFirebaseSource())
    }
    private fun shiftCommentHolder(): ShiftCommentHolder = ShiftCommentHolder().also { injectShiftCommentHolder(it) }
    private fun injectCalendarPresenter(t: app.calendar.presenter.CalendarPresenter) {
        t.getSettingUseCase = settingCalendarLoader()
        t.getEventsUseCase = monthEventsLoader()
        t.sessionUseCase = shiftDraftHolder()
        t.analyticsUseCase = shiftCommentHolder()
    }
    private fun calendarPresenter(): app.calendar.presenter.CalendarPresenter = app.calendar.presenter.CalendarPresenter().also { injectCalendarPresenter(it) }
    private fun injectCalendarFragment(t: CalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarFragmentInjector.injectField(t, calendarPresenter())
    }
    private fun injectEventSummaryLoader(t: EventSummaryLoader) {
        t.calendarEventRepos = repositories.provideCalendarEventSource(eventRepository())
    }
    private fun eventSummaryLoader(): EventSummaryLoader = EventSummaryLoader().also { injectEventSummaryLoader(it) }
    private fun injectCalendarMonthPresenter(t: CalendarMonthPresenter) {
        t.getCacheEventUC = eventSummaryLoader()
    }
    private fun calendarMonthPresenter(): CalendarMonthPresenter = CalendarMonthPresenter().also { injectCalendarMonthPresenter(it) }
    private fun injectCalendarMonthFragment(t: CalendarMonthFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarMonthFragmentInjector.injectField(t, calendarMonthPresenter())
    }
    private fun injectSettingCalendarSaver(t: SettingCalendarSaver) {
        t.repos = repositories.provideCartService(entityDaoRepository())
    }
    private fun settingCalendarSaver(): SettingCalendarSaver = SettingCalendarSaver().also { injectSettingCalendarSaver(it) }
    private fun injectCalendarSettingPresenter(t: CalendarSettingPresenter) {
        t.getSettingUseCase = settingCalendarLoader()
        t.updateSettingUseCase = settingCalendarSaver()
    }
    private fun calendarSettingPresenter(): CalendarSettingPresenter = CalendarSettingPresenter().also { injectCalendarSettingPresenter(it) }
    private fun injectCalendarSettingFragment(t: CalendarSettingFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarSettingFragmentInjector.injectField(t, calendarSettingPresenter())
    }
    private fun calendarWeekPresenter(): CalendarWeekPresenter = CalendarWeekPresenter()
    private fun injectCalendarWeekFragment(t: CalendarWeekFragment) {
        injectBaseFragment(t)
        app.calendar.injector.CalendarWeekFragmentInjector.injectField(t, calendarWeekPresenter())
    }
    private fun galleryPickerPresenter(): GalleryPickerPresenter = GalleryPickerPresenter()
    private fun injectCameraRollFragment(t: CameraRollFragment) {
        injectBaseFragment(t)
        app.inject.fragments.CameraRollFragmentInjector.injectField(t, galleryPickerPresenter())
    }
    private fun imagePickerPresenter(): ImagePickerPresenter = ImagePickerPresenter()
    private fun injectCameraRollPreviewFragment(t: CameraRollPreviewFragment) {
        injectBaseFragment(t)
        app.inject.fragments.CameraRollPreviewFragmentInjector.injectField(t, imagePickerPresenter())
    }
    private val passwordApi: api3.PasswordApi by lazy { apis.createPasswordApi(retrofit) }
    private fun mailRepository(): app.repository2.MailRepository = app.repository2.MailRepositoryFactory.create(P { passwordApi }).get()
    private fun injectAccountUseCase(t: AccountUseCase) {
        t.repos = repositories.provideRegistrationService(mailRepository())
    }
    private fun accountUseCase(): AccountUseCase = AccountUseCase().also { injectAccountUseCase(it) }
    private fun injectChangePasswordPresenter(t: ChangePasswordPresenter) {
        app.group.contents.ChangePasswordPresenterBinder.setChangePasswordUseCase(t, accountUseCase())
    }
    private fun changePasswordPresenter(): ChangePasswordPresenter = app.group.contents.ChangePasswordPresenterFactory.create().also { injectChangePasswordPresenter(it) }
    private fun injectChangePasswordFragment(t: ChangePasswordFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.ChangePasswordFragmentInjector.injectPresenter(t, changePasswordPresenter())
    }
    private fun injectMeetingsCheckInPresenter(t: MeetingsCheckInPresenter) {
        reception.MeetingsCheckInPresenterInjector.injectMeetingsCheckInUseCase(t, receptionCheckInUseCase())
    }
    private fun meetingsCheckInPresenter(): MeetingsCheckInPresenter = reception.MeetingsCheckInPresenterFactory.create().also { injectMeetingsCheckInPresenter(it) }
    private fun injectCheckInQrCodeFragment(t: CheckInQrCodeFragment) {
        injectBaseFragment(t)
        t.presenter = meetingsCheckInPresenter()
    }
    private fun receptionPresenter(): ReceptionPresenter = ReceptionPresenter()
    private fun injectCheckOutQrCodeFragment(t: CheckOutQrCodeFragment) {
        injectBaseFragment(t)
        t.presenter = receptionPresenter()
    }
    private fun commonSelectionPresenter(): CommonSelectionPresenter = CommonSelectionPresenter()
    private fun injectCommonSelectionFragment(t: CommonSelectionFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.CommonSelectionFragmentInjector.injectPresenter(t, commonSelectionPresenter())
    }
    private fun meetingRemoteRepository(): app.meeting.repository.MeetingRemoteRepository = app.meeting.repository.InstanceProvider.create(P { meetingRequestApi }).get()
    private fun injectPostMeetingUseCase(t: PostMeetingUseCase) {
        app.meeting.ConsumerBinder.setMeetingRepository(t, repositories.provideMeetingRepository(meetingRemoteRepository()))
    }
    private fun postMeetingUseCase(): PostMeetingUseCase = app.meeting.ConsumerFactory.newInstance().also { injectPostMeetingUseCase(it) }
    private fun injectPostMeetingFrameUseCase(t: PostMeetingFrameUseCase) {
        app.meeting.ChannelBinder.setMeetingRepository(t, repositories.provideMeetingRepository(meetingRemoteRepository()))
    }
    private fun postMeetingFrameUseCase(): PostMeetingFrameUseCase = app.meeting.ChannelFactory.newInstance().also { injectPostMeetingFrameUseCase(it) }
    private fun injectPostMeetingSaveUseCase(t: PostMeetingSaveUseCase) {
        app.meeting.HandlerBinder.setMeetingRepository(t, repositories.provideMeetingRepository(meetingRemoteRepository()))
    }
    private fun postMeetingSaveUseCase(): PostMeetingSaveUseCase = app.meeting.HandlerFactory.newInstance().also { injectPostMeetingSaveUseCase(it) }
    private val meetingStopApi: api.MeetingStopApi by lazy { apis.createMeetingStopApi(retrofit) }
    private fun meetingRequestRepository(): app.meeting.repository2.MeetingRequestRepository = app.meeting.repository2.TimerFactory.create(P { meetingStopApi }).get()
    private fun injectReportSearchService(t: ReportSearchService) {
        app.interactor.Model6InjectorE.setSource(t, repositories.provideEntryApi(meetingRequestRepository()))
    }
    private fun reportSearchService(): ReportSearchService = app.interactor.Model6FactoryE.create().get().also { injectReportSearchService(it) }
    private fun injectMeetingRequestPresenter(t: MeetingRequestPresenter) {
        MeetingRequestPresenterInjector.injectAdjustRequestUC(t, postMeetingUseCase())
        MeetingRequestPresenterInjector.injectApproveUseCase(t, chatRepository())
        MeetingRequestPresenterInjector.injectFirebaseAnalytics(t, analytics)
        MeetingRequestPresenterInjector.injectNewRequestUC(t, postMeetingFrameUseCase())
        MeetingRequestPresenterInjector.injectPastRequestUC(t, postMeetingSaveUseCase())
        MeetingRequestPresenterInjector.injectStopRequestUC(t, reportSearchService())
    }
    private fun meetingRequestPresenter(): MeetingRequestPresenter = app.meeting3.MeetingRequestPresenterFactory.newInstance(application).also { injectMeetingRequestPresenter(it) }
    private fun injectConfirmRequestMeetingFragment(t: ConfirmRequestMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingRequestPresenter()
    }
    private val confirmedMeetingApi: api.ConfirmedMeetingApi by lazy { apis.createConfirmedMeetingApi(retrofit) }
    private val drSearchApi: api.DrSearchApi by lazy { apis.createDrSearchApi(retrofit) }
    private fun injectProfileRepository(t: ProfileRepository) {
        app.meeting.repository2.ConnectionInjector.injectField(t, confirmedMeetingApi)
        t.searchApi = drSearchApi
    }
    private fun profileRepository(): ProfileRepository = app.meeting.repository2.ConnectionFactory.create(P { confirmedMeetingApi }).get().also { injectProfileRepository(it) }
    private fun injectMeetingRepositoryHolder(t: MeetingRepositoryHolder) {
        app.interactor.Model4InjectorB.setSource(t, repositories.provideOfficeApi(profileRepository()))
    }
    private fun meetingRepositoryHolder(): MeetingRepositoryHolder = app.interactor.Model4FactoryB.create().get().also { injectMeetingRepositoryHolder(it) }
    private fun injectUserInfoUseCase(t: UserInfoUseCase) {
        t.repos = repositories.provideLocationService(accountRepository())
        t.templateRepos = repositories.provideMapService(apiRepository())
    }
    private fun userInfoUseCase(): UserInfoUseCase = UserInfoUseCase().also { injectUserInfoUseCase(it) }
    private val finishedMeetingApi: api.FinishedMeetingApi by lazy { apis.createFinishedMeetingApi(retrofit) }
    private fun contentRepository(): app.meeting.repository2.ContentRepository = app.meeting.repository2.WriterFactory.create(P { finishedMeetingApi }).get()
    private fun injectMeetingLoader(t: MeetingLoader) {
        ModelInjector3.setFirst(t, repositories.provideOfficeApi(profileRepository()))
        ModelInjector3.setSecond(t, repositories.provideMeetingUserApi(contentRepository()))
    }
    private fun meetingLoader(): MeetingLoader = app.interactor.ModelFactoryB.create().get().also { injectMeetingLoader(it) }
    private val eventApi: app.calendar.api.EventApi by lazy { apis.createEventApi(retrofit) }
    private fun injectCalendarRepository(t: CalendarRepository) {
        t.api = eventApi
    }
    private fun calendarRepository(): CalendarRepository = CalendarRepository().also { injectCalendarRepository(it) }
    private fun injectCalendarEventLoader(t: CalendarEventLoader) {
        t.eventRepos = repositories.provideOfficeDataSource(calendarRepository())
    }
    private fun calendarEventLoader(): CalendarEventLoader = CalendarEventLoader().also { injectCalendarEventLoader(it) }
    private fun injectConfirmedMeetingPresenter(t: ConfirmedMeetingPresenter) {
        t.meetingUseCase = meetingRepositoryHolder()
        t.getSessionUC = userInfoUseCase()
        t.getConfirmedMeetingUseCase = meetingLoader()
        t.eventDetailUC = calendarEventLoader()
        t.getFirUserInfoUC = groupUserRepository()
        t.chatMessageUseCase = chatMessageRepository()
    }
    private fun confirmedMeetingPresenter(): ConfirmedMeetingPresenter = ConfirmedMeetingPresenter().also { injectConfirmedMeetingPresenter(it) }
    private fun injectConfirmedMeetingFragment(t: ConfirmedMeetingFragment) {
        injectBaseFragment(t)
        app.fragment.injection.ConfirmedMeetingInjector.setPresenter(t, confirmedMeetingPresenter())
    }
    private fun injectConfirmedPresentationFragment(t: ConfirmedPresentationFragment) {
        injectBaseFragment(t)
        app.fragment.injection.ConfirmedPresentationInjector.setPresenter(t, confirmedMeetingPresenter())
    }
    private fun meetingPresenter(): reception.MeetingPresenter = reception.MeetingPresenter()
    private fun injectCreateMeetingFragment(t: CreateMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingPresenter()
    }
    private fun calendarPresenter4(): app.meeting3.CalendarPresenter = app.meeting3.CalendarPresenter()
    private fun injectCriteriaEvaluationFragment(t: CriteriaEvaluationFragment) {
        injectBaseFragment(t)
        t.presenter = calendarPresenter4()
    }
    private fun meetingFramePresenter(): app.zalleno.MeetingFramePresenter = app.zalleno.MeetingFramePresenter()
    private fun injectDrConfirmMeetingFragment(t: DrConfirmMeetingFragment) {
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
    private fun injectUserRepositoryImpl(t: UserRepositoryImpl) {
        t.api = profileImageApi
    }
    private fun userRepositoryImpl(): UserRepositoryImpl = UserRepositoryImpl().also { injectUserRepositoryImpl(it) }
    private fun injectStaffUseCase(t: StaffUseCase) {
        t.repos = repositories.provideOrderApi(userRepositoryImpl())
    }
    private fun staffUseCase(): StaffUseCase = StaffUseCase().also { injectStaffUseCase(it) }
    private fun injectDrProfilePresenter(t: DrProfilePresenter) {
        DrProfilePresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        DrProfilePresenterWiring.injectDataHelper(t, officeUserChecker())
        DrProfilePresenterWiring.injectDrProfileUseCase(t, meetingProfileUseCase())
        DrProfilePresenterWiring.injectListenerUserInfoUseCase(t, officeUserUseCase())
        DrProfilePresenterWiring.injectSessionUseCase(t, userInfoUseCase())
        DrProfilePresenterWiring.injectStaffUseCase(t, staffUseCase())
        DrProfilePresenterWiring.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun drProfilePresenter(): DrProfilePresenter = presenter.DrProfilePresenterFactory.create().also { injectDrProfilePresenter(it) }
    private fun injectDrProfileContainerFragment(t: DrProfileContainerFragment) {
        injectBaseFragment(t)
        app.inject.fragments.DrProfileContainerFragmentInjector.injectField(t, drProfilePresenter())
    }
    private fun fileStorageRepository(): app.meeting.repository2.FileStorageRepository = app.meeting.repository2.ContextFactory.create().get()
    private fun injectPrefecture(t: Prefecture) {
        app.interactor.Model1Injector.setSource(t, repositories.provideStorageApi(fileStorageRepository()))
    }
    private fun prefecture(): Prefecture = app.interactor.Model1Factory.create().get().also { injectPrefecture(it) }
    private fun injectAspirationAttachmentPresenter(t: AspirationAttachmentPresenter) {
        presenter.AspirationAttachmentPresenterWiring.injectMeetingAttachmentInfoUseCase(t, prefecture())
    }
    private fun aspirationAttachmentPresenter(): AspirationAttachmentPresenter = presenter.AspirationAttachmentPresenterFactory.create().also { injectAspirationAttachmentPresenter(it) }
    private fun injectDrRequestVisitFragment(t: DrRequestVisitFragment) {
        injectBaseFragment(t)
        app.inject.fragments.DrRequestVisitFragmentInjector.injectField(t, aspirationAttachmentPresenter())
    }
    private val drugSearchApi: app.drugsearch.api.DrugSearchApi by lazy { apis.createDrugSearchApi(retrofit) }
    private fun injectMaintenanceRepository(t: MaintenanceRepository) {
        t.api = drugSearchApi
    }
    private fun maintenanceRepository(): MaintenanceRepository = MaintenanceRepository().also { injectMaintenanceRepository(it) }
    private fun injectSearchFacade(t: SearchFacade) {
        t.repos = repositories.provideShiftRemoteApi(maintenanceRepository())
    }
    private fun searchFacade(): SearchFacade = SearchFacade().also { injectSearchFacade(it) }
    private fun maintenanceFirebaseSource(): MaintenanceFirebaseSource = MaintenanceFirebaseSource()
    private fun injectDelayedFetchFacade(t: DelayedFetchFacade) {
        t.repos = repositories.provideShiftHomeApi(maintenanceFirebaseSource())
    }
    private fun delayedFetchFacade(): DelayedFetchFacade = DelayedFetchFacade().also { injectDelayedFetchFacade(it) }
    private fun injectNewDrugPresenter2(t: app.drug.search.NewDrugPresenter) {
        t.getNewDrugDataUseCase = drugSearchFacade()
        t.getDrugSearchUseCase = searchFacade()
        t.getDrugSearchMaintenanceUseCase = delayedFetchFacade()
    }
    private fun newDrugPresenter2(): app.drug.search.NewDrugPresenter = app.drug.search.NewDrugPresenter().also { injectNewDrugPresenter2(it) }
    private fun drugImagePresenter(): DrugImagePresenter = DrugImagePresenter()
    private fun injectDrugImagesFragment(t: DrugImagesFragment) {
        injectBaseFragment(t)
        DrugImagesFragmentInjector.setDrugSearchPresenter(t, newDrugPresenter2())
        DrugImagesFragmentInjector.setPresenter(t, drugImagePresenter())
    }
    private val companyNamesApi: app.drugsearch.api.CompanyNamesApi by lazy { apis.createCompanyNamesApi(retrofit) }
    private fun injectGroupSearchRepository(t: GroupSearchRepository) {
        t.api = companyNamesApi
    }
    private fun groupSearchRepository(): GroupSearchRepository = GroupSearchRepository().also { injectGroupSearchRepository(it) }
    private fun injectGroupSearchFacade(t: GroupSearchFacade) {
        t.repos = repositories.provideOffWorkListApi(groupSearchRepository())
    }
    private fun groupSearchFacade(): GroupSearchFacade = GroupSearchFacade().also { injectGroupSearchFacade(it) }
    private fun injectDrugRefinePresenter(t: DrugRefinePresenter) {
        t.getDrugRefineDataUseCase = groupSearchFacade()
    }
    private fun drugRefinePresenter(): DrugRefinePresenter = DrugRefinePresenter().also { injectDrugRefinePresenter(it) }
    private fun injectDrugRefineDataFragment(t: DrugRefineDataFragment) {
        injectBaseFragment(t)
        app.drug.inject.DrugRefineDataFragmentInjector.setPresenter(t, drugRefinePresenter())
    }
    private fun groupDetailRepository(): GroupDetailRepository = GroupDetailRepository().also { it.api = apis.createIdentificationCodeApi(retrofit) }
    private fun injectUserSearchFacade(t: UserSearchFacade) {
        t.repos = repositories.provideShiftDetailApi(groupDetailRepository())
    }
    private fun userSearchFacade(): UserSearchFacade = UserSearchFacade().also { injectUserSearchFacade(it) }
    private fun injectDrugSearchPresenter(t: DrugSearchPresenter) {
        t.getDrugSearchCodeUseCase = userSearchFacade()
        t.getDrugSearchUseCase = searchFacade()
    }
    private fun drugSearchPresenter(): DrugSearchPresenter = DrugSearchPresenter().also { injectDrugSearchPresenter(it) }
    private fun injectDrugResultFragment(t: DrugResultFragment) {
        injectBaseFragment(t)
        DrugResultFragmentInjector.setDrugSearchPresenter(t, newDrugPresenter2())
        DrugResultFragmentInjector.setPresenter(t, drugSearchPresenter())
    }
    private fun injectDrugSearchCodePresenter(t: DrugSearchCodePresenter) {
        t.getDrugSearchCodeUseCase = userSearchFacade()
        t.drugSearchUseCase = delayedFetchFacade()
    }
    private fun drugSearchCodePresenter(): DrugSearchCodePresenter = DrugSearchCodePresenter().also { injectDrugSearchCodePresenter(it) }
    private fun injectDrugSearchFragment(t: DrugSearchFragment) {
        injectBaseFragment(t)
        DrugSearchFragmentInjector.setOpeningPageUseCase(t, openingPageUseCase())
        DrugSearchFragmentInjector.setPresenter(t, newDrugPresenter2())
        DrugSearchFragmentInjector.setPresenterCode(t, drugSearchCodePresenter())
    }
    private fun networkStatePresenter(): NetworkStatePresenter = NetworkStatePresenter()
    private fun injectDrugSearchContainerFragment(t: DrugSearchContainerFragment) {
        injectBaseOpeningPageFragment(t)
        DrugSearchContainerFragmentInjector.setInjector(t, openingPageUseCase())
        DrugSearchContainerFragmentInjector.setPresenter(t, networkStatePresenter())
    }
    private val editEventApi: app.calendar.api.EditEventApi by lazy { app.di.factory2.CheckedProvidesFactory.provideChecked(apis, retrofit) }
    private fun calendarApiRepository(): CalendarApiRepository = CalendarApiRepository(editEventApi)
    private fun eventEditLoader(): EventEditLoader = EventEditLoader(repositories.provideCalendarService(calendarApiRepository()))
    private fun injectEventEditPresenter(t: EventEditPresenter) {
        t.loader = eventEditLoader()
        t.calendarService = repositories.provideCalendarService(calendarApiRepository())
        t.uploader = attachmentUploader()
    }
    private fun eventEditPresenter(): EventEditPresenter = EventEditPresenter().also { injectEventEditPresenter(it) }
    private fun injectEditEventFragment(t: EditEventFragment) {
        injectBaseFragment(t)
        app.calendar.injector.EditEventFragmentInjector.injectField(t, eventEditPresenter())
    }
    private val groupHandlingApi: api.group.GroupHandlingApi by lazy { apis.createGroupHandlingApi(retrofit) }
    private fun injectHandlingRepositoryImpl(t: HandlingRepositoryImpl) {
        t.api = groupHandlingApi
    }
    private fun handlingRepositoryImpl(): HandlingRepositoryImpl = HandlingRepositoryImpl().also { injectHandlingRepositoryImpl(it) }
    private fun injectHandlingMapper(t: HandlingMapper) {
        t.repos = repositories.provideHandlingRepository(handlingRepositoryImpl())
    }
    private fun handlingMapper(): HandlingMapper = HandlingMapper().also { injectHandlingMapper(it) }
    private val pushSilentNotifyApi: api2.PushSilentNotifyApi by lazy { app.di.factory2.ProvidesPushSilentNotifyApiFactory.provideChecked(apis, retrofit) }
    private fun injectOfficeUserInfoRepositoryImpl(t: OfficeUserInfoRepositoryImpl) {
        t.api = pushSilentNotifyApi
    }
    private fun officeUserInfoRepositoryImpl(): OfficeUserInfoRepositoryImpl = OfficeUserInfoRepositoryImpl().also { injectOfficeUserInfoRepositoryImpl(it) }
    private fun injectSilentNotificationUseCase(t: SilentNotificationUseCase) {
        notification.SilentNotificationUseCaseInjector.setValue(t, repositories.provideDetailApi(officeUserInfoRepositoryImpl()))
    }
    private fun silentNotificationUseCase(): SilentNotificationUseCase = notification.SilentNotificationUseCaseFactory.newProduct().also { injectSilentNotificationUseCase(it) }
    private fun injectHandlingMrPresenter(t: HandlingMrPresenter) {
        HandlingMrPresenterBinder.setAttachmentUploader(t, attachmentUploader())
        HandlingMrPresenterBinder.setHandlingMapper(t, handlingMapper())
        HandlingMrPresenterBinder.setSilentNotificationUseCase(t, silentNotificationUseCase())
    }
    private fun handlingMrPresenter(): HandlingMrPresenter = app.approve.HandlingMrPresenterFactory.newInstance().also { injectHandlingMrPresenter(it) }
    private fun injectEditHandlingGroupFragment(t: EditHandlingGroupFragment) {
        injectBaseFragment(t)
        t.presenter = handlingMrPresenter()
    }
    private val groupInsideApi: api.group.GroupInsideApi by lazy { app.di.factory2.ProvidesGroupInsideApiFactory.provideChecked(apis, retrofit) }
    private fun injectContentRepository(t: app.group2.ContentRepository) {
        t.api = groupInsideApi
    }
    private fun contentRepository2(): app.group2.ContentRepository = app.group2.ContentRepository().also { injectContentRepository(it) }
    private fun injectGroupEditUseCase(t: GroupEditUseCase) {
        app.group.ModelInjector.setModel(t, repositories.provideProfileApi(contentRepository2()))
    }
    private fun groupEditUseCase(): GroupEditUseCase = app.group.ModelFactory.create().also { injectGroupEditUseCase(it) }
    private fun injectGroupEntityFetcher(t: GroupEntityFetcher) {
        t.repos = repositories.provideProfileApi(contentRepository2())
    }
    private fun groupEntityFetcher(): GroupEntityFetcher = GroupEntityFetcher().also { injectGroupEntityFetcher(it) }
    private fun injectGroupInfoProvider(t: GroupInfoProvider) {
        t.repos = repositories.provideProfileApi(contentRepository2())
    }
    private fun groupInfoProvider(): GroupInfoProvider = GroupInfoProvider().also { injectGroupInfoProvider(it) }
    private fun injectMemberListLoader(t: MemberListLoader) {
        app.group.ImageInjector.setImage(t, repositories.provideProfileApi(contentRepository2()))
    }
    private fun memberListLoader(): MemberListLoader = app.group.ImageFactory.create().also { injectMemberListLoader(it) }
    private fun injectGroupCreateUseCase(t: GroupCreateUseCase) {
        app.group.ReaderInjector.setSource(t, repositories.provideProfileApi(contentRepository2()))
    }
    private fun groupCreateUseCase(): GroupCreateUseCase = app.group.ReaderFactory.create().also { injectGroupCreateUseCase(it) }
    private fun injectGroupEditPresenter(t: GroupEditPresenter) {
        GroupEditPresenterBinder.setAttachmentUploader(t, attachmentUploader())
        GroupEditPresenterBinder.setContextExtensions(t, groupEditUseCase())
        GroupEditPresenterBinder.setGroupEntityFetcher(t, groupEntityFetcher())
        GroupEditPresenterBinder.setGroupInfoProvider(t, groupInfoProvider())
        GroupEditPresenterBinder.setMemberListLoader(t, memberListLoader())
        GroupEditPresenterBinder.setSelectionConverter(t, groupCreateUseCase())
    }
    private fun groupEditPresenter(): GroupEditPresenter = app.approve.GroupEditPresenterFactory.newInstance().also { injectGroupEditPresenter(it) }
    private fun injectEditInnerGroupFragment(t: EditInnerGroupFragment) {
        injectBaseFragment(t)
        t.presenter = groupEditPresenter()
    }
    private fun injectChatRoomCreator(t: ChatRoomCreator) {
        app.chat.DeviceStoreInjector.injectStore(t, chatMessageRepository())
    }
    private fun chatRoomCreator(): ChatRoomCreator = app.chat.DeviceStoreProvider.create().also { injectChatRoomCreator(it) }
    private val customerApi: app.api.service.CustomerApi by lazy { app.di.factory2.ProvidesCustomerApiFactory.provideChecked(apis, retrofit) }
    private fun mrUserRepository(): app.chat.data.MrUserRepository = app.chat.data.PreferenceFactory.create(P { customerApi }).get()
    private fun injectMemberUseCase(t: app.chat.MemberUseCase) {
        app.chat.MemberUseCaseInjector.injectRepos(t, app.di.factory2.ProvidesSettingsSourceFactory.provideChecked(repositories, mrUserRepository()))
    }
    private fun memberUseCase(): app.chat.MemberUseCase = app.chat.MemberUseCaseProvider.create().also { injectMemberUseCase(it) }
    private fun injectRoomEditUseCase(t: RoomEditUseCase) {
        app.chat.RoomEditInjector.injectChatMessageUseCase(t, chatMessageRepository())
    }
    private fun roomEditUseCase(): RoomEditUseCase = app.chat.RoomEditProvider.create().also { injectRoomEditUseCase(it) }
    private fun injectRoomEditPresenter(t: RoomEditPresenter) {
        t.chatMessageUseCase = chatMessageRepository()
        t.createRoomUseCase = chatRoomCreator()
        t.getPrepareMemberRoomUseCase = memberUseCase()
        t.editRoomUseCase = roomEditUseCase()
        t.context = application
        t.stampUseCase = stampCategoryUseCase()
    }
    private fun roomEditPresenter(): RoomEditPresenter = RoomEditPresenter().also { injectRoomEditPresenter(it) }
    private fun injectEditInnerMessageFragment(t: EditInnerMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.EditInnerMessageFragmentInjector.setDependency(t, roomEditPresenter())
    }
    private val editMeetingFrameApi: app.calendar.api.EditMeetingFrameApi by lazy { apis.createEditMeetingFrameApi(retrofit) }
    private fun injectTemplateRepository(t: TemplateRepository) {
        t.api = editMeetingFrameApi
    }
    private fun templateRepository(): TemplateRepository = TemplateRepository().also { injectTemplateRepository(it) }
    private fun injectMeetingFrameLoader(t: MeetingFrameLoader) {
        t.repos = ProvidesAccountSourceFactory.provideChecked(repositories, templateRepository())
    }
    private fun meetingFrameLoader(): MeetingFrameLoader = MeetingFrameLoader().also { injectMeetingFrameLoader(it) }
    private fun injectMeetingFrameFetcher(t: MeetingFrameFetcher) {
        t.repos = ProvidesAccountSourceFactory.provideChecked(repositories, templateRepository())
    }
    private fun meetingFrameFetcher(): MeetingFrameFetcher = MeetingFrameFetcher().also { injectMeetingFrameFetcher(it) }
    private fun injectMeetingFramePresenter(t: app.calendar.presenter.MeetingFramePresenter) {
        t.addMeetingFrameUC = meetingFrameLoader()
        t.getSettingMeetingFrameUC = meetingFrameFetcher()
    }
    private fun meetingFramePresenter2(): app.calendar.presenter.MeetingFramePresenter = app.calendar.presenter.MeetingFramePresenter().also { injectMeetingFramePresenter(it) }
    private fun injectEditMeetingFrameFragment(t: EditMeetingFrameFragment) {
        injectBaseFragment(t)
        app.calendar.injector.EditMeetingFrameFragmentInjector.injectField(t, meetingFramePresenter2())
    }
    private val shiftMemoApi: app.api.shift.ShiftMemoApi by lazy { apis.createShiftMemoApi(retrofit) }
    private fun shiftMemoRepository(): app.inject.binding.ShiftMemoRepository = app.inject.binding.ModelFactory.create(P { shiftMemoApi }).get()
    private fun injectShiftLoadUseCase(t: ShiftLoadUseCase) {
        t.repos = repositories.provideShiftRepository(shiftMemoRepository())
    }
    private fun shiftLoadUseCase(): ShiftLoadUseCase = ShiftLoadUseCase().also { injectShiftLoadUseCase(it) }
    private fun injectShiftMemoUseCase(t: ShiftMemoUseCase) {
        t.repos = repositories.provideShiftRepository(shiftMemoRepository())
    }
    private fun shiftMemoUseCase(): ShiftMemoUseCase = ShiftMemoUseCase().also { injectShiftMemoUseCase(it) }
    private fun injectMemoEditPresenter(t: MemoEditPresenter) {
        t.getMemoUseCase = shiftLoadUseCase()
        t.putMemoUseCase = shiftMemoUseCase()
    }
    private fun memoEditPresenter(): MemoEditPresenter = MemoEditPresenter().also { injectMemoEditPresenter(it) }
    private fun injectEditMemoFragment(t: EditMemoFragment) {
        injectBaseFragment(t)
        t.presenter = memoEditPresenter()
    }
    private val hospitalSearchApi: api2.HospitalSearchApi by lazy { apis.createHospitalSearchApi(retrofit) }
    private fun injectLoadItemsRepositoryImpl(t: LoadItemsRepositoryImpl) {
        t.api = hospitalSearchApi
    }
    private fun loadItemsRepositoryImpl(): LoadItemsRepositoryImpl = LoadItemsRepositoryImpl().also { injectLoadItemsRepositoryImpl(it) }
    private fun injectOfficeListFetcher(t: OfficeListFetcher) {
        t.repos = repositories.provideHospitalApi(loadItemsRepositoryImpl())
    }
    private fun officeListFetcher(): OfficeListFetcher = OfficeListFetcher().also { injectOfficeListFetcher(it) }
    private fun injectMrMessageListUseCase(t: MrMessageListUseCase) {
        app.chat.MrMessageListInjector.injectRepos(t, app.di.factory2.ProvidesProfileSourceFactory.provideChecked(repositories, profileRepository()))
    }
    private fun mrMessageListUseCase(): MrMessageListUseCase = app.chat.MrMessageListProvider.create().also { injectMrMessageListUseCase(it) }
    private val drListApi: api.DrListApi by lazy { apis.createDrListApi(retrofit) }
    private val pinnedItemCache: app.repository.PinnedItemCache by lazy { core.providePinnedItemCache() }
    private fun doctorListRepositoryImpl(): app.meeting.repository2.DoctorListRepositoryImpl = app.meeting.repository2.DispatcherFactory.create(P { drListApi }, P { drSearchApi }, P { pinnedItemCache }).get()
    private fun injectDoctorSearchUseCase(t: DoctorSearchUseCase) {
        Model5Injector.setContext(t, application)
        Model5Injector.setSource(t, repositories.provideRecordApi(doctorListRepositoryImpl()))
    }
    private fun doctorSearchUseCase(): DoctorSearchUseCase = app.interactor.Model5Factory.create().get().also { injectDoctorSearchUseCase(it) }
    private fun injectMrSearchPresenter(t: MrSearchPresenter) {
        t.useCase = officeListFetcher()
        t.listMrMessageUsecase = mrMessageListUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.userUseCase = doctorSearchUseCase()
    }
    private fun mrSearchPresenter(): MrSearchPresenter = MrSearchPresenter().also { injectMrSearchPresenter(it) }
    private fun injectEditMrMessageFragment(t: EditMrMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.EditMrMessageFragmentInjector.setDependency(t, mrSearchPresenter())
    }
    private val groupOutsideApi: api.group.GroupOutsideApi by lazy { apis.createGroupOutsideApi(retrofit) }
    private fun injectPostGroupRepository(t: PostGroupRepository) {
        t.api = groupOutsideApi
    }
    private val postGroupRepository: PostGroupRepository by lazy { PostGroupRepository().also { injectPostGroupRepository(it) } }
    private fun injectEditOuterGroupUseCase(t: EditOuterGroupUseCase) {
        app.group.WorkerInjector.setWorker(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun editOuterGroupUseCase(): EditOuterGroupUseCase = app.group.WorkerFactory.create().also { injectEditOuterGroupUseCase(it) }
    private fun injectGroupCreator(t: GroupCreator) {
        app.group.ParserInjector.setSource(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun groupCreator(): GroupCreator = app.group.ParserFactory.create().also { injectGroupCreator(it) }
    private fun injectGroupDetailUseCase(t: GroupDetailUseCase) {
        app.group.HandlerInjector2.setHandler(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun groupDetailUseCase(): GroupDetailUseCase = app.group.HandlerFactory.create().also { injectGroupDetailUseCase(it) }
    private fun injectGroupSummaryUseCase(t: GroupSummaryUseCase) {
        app.group.HandlerInjector.setHandler(t, repositories.provideSettingsApi(postGroupRepository))
    }
    private fun groupSummaryUseCase(): GroupSummaryUseCase = GroupSummaryUseCase().also { injectGroupSummaryUseCase(it) }
    private fun injectMemberUseCase2(t: app.group.MemberUseCase) {
        t.repos = repositories.provideSettingsApi(postGroupRepository)
    }
    private fun memberUseCase2(): app.group.MemberUseCase = app.group.MemberUseCase().also { injectMemberUseCase2(it) }
    private fun injectOutsideGroupPresenter(t: OutsideGroupPresenter) {
        OutsideGroupPresenterBinder.setAttachmentUploader(t, attachmentUploader())
        OutsideGroupPresenterBinder.setEditOuterGroupUseCase(t, editOuterGroupUseCase())
        OutsideGroupPresenterBinder.setGroupCreator(t, groupCreator())
        OutsideGroupPresenterBinder.setGroupDetailUseCase(t, groupDetailUseCase())
        OutsideGroupPresenterBinder.setGroupSummaryUseCase(t, groupSummaryUseCase())
        OutsideGroupPresenterBinder.setMemberUseCase(t, memberUseCase2())
    }
    private fun outsideGroupPresenter(): OutsideGroupPresenter = app.approve.OutsideGroupPresenterFactory.newInstance().also { injectOutsideGroupPresenter(it) }
    private fun injectEditOuterGroupFragment(t: EditOuterGroupFragment) {
        injectBaseFragment(t)
        t.presenter = outsideGroupPresenter()
    }
    private val channelHandlingApi: app.api.service.ChannelHandlingApi by lazy { apis.createChannelHandlingApi(retrofit) }
    private fun officeRepository2(): app.chat.data.OfficeRepository = app.chat.data.SettingsFactory.create(P { channelHandlingApi }).get()
    private fun injectEditOuterRoomUseCase(t: EditOuterRoomUseCase) {
        app.chat.EditOuterRoomUseCaseInjector.injectRepos(t, repositories.provideGroupSource(officeRepository2()))
    }
    private fun editOuterRoomUseCase(): EditOuterRoomUseCase = app.chat.EditOuterRoomUseCaseProvider.create().also { injectEditOuterRoomUseCase(it) }
    private fun injectRoomMemberPresenter(t: RoomMemberPresenter) {
        t.context = application
        t.editRoomUseCase = roomEditUseCase()
        t.chatMessageUseCase = chatMessageRepository()
        t.createRoomUseCase = chatRoomCreator()
        t.getPrepareOuterMemberUC = editOuterRoomUseCase()
    }
    private fun roomMemberPresenter(): RoomMemberPresenter = RoomMemberPresenter().also { injectRoomMemberPresenter(it) }
    private fun injectEditOuterMessageFragment(t: EditOuterMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.EditOuterMessageFragmentInjector.setDependency(t, roomMemberPresenter())
    }
    private fun injectEditTemplateFragment(t: EditTemplateFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.EditTemplateFragmentInjector.injectPresenter(t, templatePresenter())
    }
    private fun injectMeetingListPresenter(t: reception.MeetingListPresenter) {
        reception.MeetingListPresenterInjector.injectCheckOutUserCase(t, receptionCheckOutUseCase())
        reception.MeetingListPresenterInjector.injectEslCardUserCase(t, eslCardUseCase())
        reception.MeetingListPresenterInjector.injectGetZalleNo(t, mrOfficeInteractor())
    }
    private fun meetingListPresenter(): reception.MeetingListPresenter = reception.MeetingListPresenterFactory.create().also { injectMeetingListPresenter(it) }
    private fun injectElectronicCardFragment(t: ElectronicCardFragment) {
        injectBaseFragment(t)
        t.presenter = meetingListPresenter()
    }
    private fun injectEventTypeLoader(t: EventTypeLoader) {
        t.eventRepos = repositories.provideOfficeDataSource(calendarRepository())
    }
    private fun eventTypeLoader(): EventTypeLoader = EventTypeLoader().also { injectEventTypeLoader(it) }
    private fun injectTextRequester(t: TextRequester) {
        app.interactor.Model6InjectorC.setSource(t, repositories.provideEntryApi(meetingRequestRepository()))
    }
    private fun textRequester(): TextRequester = app.interactor.Model6FactoryC.create().get().also { injectTextRequester(it) }
    private fun injectEventDetailPresenter(t: EventDetailPresenter) {
        t.eventDetailUC = calendarEventLoader()
        t.openingPageUC = openingPageUseCase()
        t.deleteEventUC = eventTypeLoader()
        t.stopAllRequestInFrameMeetingUseCase = textRequester()
    }
    private fun eventDetailPresenter(): EventDetailPresenter = EventDetailPresenter().also { injectEventDetailPresenter(it) }
    private fun injectEventDetailFragment(t: EventDetailFragment) {
        injectBaseFragment(t)
        app.calendar.injector.EventDetailFragmentInjector.injectField(t, eventDetailPresenter())
    }
    private fun injectMeetingService(t: MeetingService) {
        app.interactor.ModelInjector4.setSource(t, repositories.provideMeetingUserApi(contentRepository()))
    }
    private fun meetingService(): MeetingService = app.interactor.ModelFactoryC.create().get().also { injectMeetingService(it) }
    private fun injectMeetingDetailPresenter(t: app.meeting3.MeetingDetailPresenter) {
        MeetingDetailPresenterInjector.injectChatMessageUseCase(t, chatMessageRepository())
        MeetingDetailPresenterInjector.injectFinishedMeetingDetailUseCase(t, meetingService())
        MeetingDetailPresenterInjector.injectFirUserInfoUseCase(t, groupUserRepository())
        MeetingDetailPresenterInjector.injectSessionUseCase(t, userInfoUseCase())
        MeetingDetailPresenterInjector.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun meetingDetailPresenter(): app.meeting3.MeetingDetailPresenter = app.meeting3.MeetingDetailPresenterFactory.newInstance().also { injectMeetingDetailPresenter(it) }
    private fun injectFinishedMeetingDetailFragment(t: FinishedMeetingDetailFragment) {
        injectBaseFragment(t)
        t.presenter = meetingDetailPresenter()
    }
    private val commentRepository: app.repository.CommentRepository by lazy { core.provideCommentRepository() }
    private val itemDao: app.repository.ItemDao by lazy { core.provideItemDao() }
    private fun injectCommentRepositoryImpl(t: CommentRepositoryImpl) {
        t.groupCommentApi = commentApi
        t.commentDao = commentRepository
        t.articleDao = itemDao
    }
    private fun commentRepositoryImpl(): CommentRepositoryImpl = CommentRepositoryImpl().also { injectCommentRepositoryImpl(it) }
    private fun injectContentSubmitUseCase(t: ContentSubmitUseCase) {
        ChannelInjector.setCallback(t, repositories.provideGroupApi(commentRepositoryImpl()))
        ChannelInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
        ChannelInjector.setTransport(t, chatRepository())
    }
    private fun contentSubmitUseCase(): ContentSubmitUseCase = app.group.ChannelFactory.create().also { injectContentSubmitUseCase(it) }
    private fun injectGroupDetailUseCase2(t: GroupDetailUseCase2) {
        SinkInjector.setSink(t, repositories.provideGroupUserApi(groupRepository3()))
        SinkInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun groupDetailUseCase2(): GroupDetailUseCase2 = app.group.SinkFactory.create().also { injectGroupDetailUseCase2(it) }
    private fun injectGroupArticleLoader(t: GroupArticleLoader) {
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
    }
    private fun groupArticleLoader(): GroupArticleLoader = GroupArticleLoader().also { injectGroupArticleLoader(it) }
    private fun injectFavoriteContentUseCase(t: FavoriteContentUseCase) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun favoriteContentUseCase(): FavoriteContentUseCase = FavoriteContentUseCase().also { injectFavoriteContentUseCase(it) }
    private fun injectFavoriteContentsUseCase(t: FavoriteContentsUseCase) {
        app.group.LoaderInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun favoriteContentsUseCase(): FavoriteContentsUseCase = app.group.LoaderFactory.create().also { injectFavoriteContentsUseCase(it) }
    private fun injectFileUseCase(t: FileUseCase) {
        t.repos = repositories.provideDeletionService(imageUploadRepository())
    }
    private fun fileUseCase(): FileUseCase = FileUseCase().also { injectFileUseCase(it) }
    private fun scheduleRepository3(): app.group2.ScheduleRepository = app.group2.ScheduleRepository()
    private fun injectGroupArticleInteractor(t: GroupArticleInteractor) {
        t.groupArticleRepos = repositories.provideGroupInfoApi(groupRepository2)
        t.listenScheduleRepos = repositories.provideProfileDetailApi(scheduleRepository3())
    }
    private fun groupArticleInteractor(): GroupArticleInteractor = GroupArticleInteractor().also { injectGroupArticleInteractor(it) }
    private fun injectAttachmentRepository(t: AttachmentRepository) {
        app.group.ReportInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun attachmentRepository(): AttachmentRepository = app.group.ReportFactory.create().also { injectAttachmentRepository(it) }
    private fun injectContentMarkCache(t: ContentMarkCache) {
        t.contentRepos = repositories.provideGroupApi(commentRepositoryImpl())
    }
    private fun contentMarkCache(): ContentMarkCache = ContentMarkCache().also { injectContentMarkCache(it) }
    private fun groupMemberRepository(): app.repository.GroupMemberRepository = app.repository.GroupMemberRepository()
    private val groupMemberApi: api.group.GroupMemberApi by lazy { apis.createGroupMemberApi(retrofit) }
    private fun injectGroupMemberRepositoryImpl(t: GroupMemberRepositoryImpl) {
        t.dao = groupMemberRepository()
        t.api = groupMemberApi
    }
    private fun groupMemberRepositoryImpl(): GroupMemberRepositoryImpl = GroupMemberRepositoryImpl().also { injectGroupMemberRepositoryImpl(it) }
    private fun injectGroupMembersUseCase(t: GroupMembersUseCase) {
        t.repos = repositories.provideFavoriteApi(groupMemberRepositoryImpl())
        t.context = application
    }
    private fun groupMembersUseCase(): GroupMembersUseCase = GroupMembersUseCase().also { injectGroupMembersUseCase(it) }
    private fun injectGroupFetcher(t: GroupFetcher) {
        t.repos = repositories.provideGroupUserApi(groupRepository3())
    }
    private fun groupFetcher(): GroupFetcher = GroupFetcher().also { injectGroupFetcher(it) }
    private fun injectAnsweredUseCase(t: AnsweredUseCase) {
        t.repos = repositories.provideUserDetailApi(userRepository())
    }
    private fun answeredUseCase(): AnsweredUseCase = AnsweredUseCase().also { injectAnsweredUseCase(it) }
    private fun confirmService(): ConfirmService = ConfirmService()
    private fun injectArticleCommentUseCase(t: ArticleCommentUseCase) {
        t.commentRepos = repositories.provideGroupApi(commentRepositoryImpl())
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
    }
    private fun articleCommentUseCase(): ArticleCommentUseCase = ArticleCommentUseCase().also { injectArticleCommentUseCase(it) }
    private fun injectArticleContentUseCase(t: ArticleContentUseCase) {
        t.repos = repositories.provideScheduleApi(contentSendRepository())
    }
    private fun articleContentUseCase(): ArticleContentUseCase = ArticleContentUseCase().also { injectArticleContentUseCase(it) }
    private fun injectContentsSaver(t: ContentsSaver) {
        app.group.TaskInjector.setTask(t, repositories.provideScheduleApi(contentSendRepository()))
    }
    private fun contentsSaver(): ContentsSaver = app.group.ParcelFactory.create().also { injectContentsSaver(it) }
    private fun injectSeenStateManager(t: SeenStateManager) {
        SessionInjector.setCallback(t, repositories.provideGroupApi(commentRepositoryImpl()))
        SessionInjector.setHeaders(t, repositories.provideGroupArticleApi(groupArticleRepository2()))
        SessionInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
        SessionInjector.setTimeout(t, repositories.provideArticleApi(groupArticleRepository))
    }
    private fun seenStateManager(): SeenStateManager = app.group.SessionFactory.create().also { injectSeenStateManager(it) }
    private fun injectContentsLoader(t: ContentsLoader) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun contentsLoader(): ContentsLoader = ContentsLoader().also { injectContentsLoader(it) }
    private fun injectGroupMemberRepository(t: app.group2.GroupMemberRepository) {
        t.groupApi = articleApi
    }
    private fun groupMemberRepository2(): app.group2.GroupMemberRepository = app.group2.GroupMemberRepository().also { injectGroupMemberRepository(it) }
    private fun injectGroupMemberCountUseCase(t: GroupMemberCountUseCase) {
        app.group.BufferInjector.setListener(t, repositories.provideTagApi(groupMemberRepository2()))
    }
    private fun groupMemberCountUseCase(): GroupMemberCountUseCase = app.group.BufferFactory.create().also { injectGroupMemberCountUseCase(it) }
    private fun injectArticleUsersRepository(t: ArticleUsersRepository) {
        ObserverInjector.setCallback(t, repositories.provideArticleApi(groupArticleRepository))
        ObserverInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun articleUsersRepository(): ArticleUsersRepository = app.group.ObserverFactory.create().also { injectArticleUsersRepository(it) }
    private fun injectCommentRepository(t: app.group.CommentRepository) {
        app.group.PolicyInjector.setPolicy(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun commentRepository2(): app.group.CommentRepository = app.group.PolicyFactory.create().also { injectCommentRepository(it) }
    private fun injectGroupUserInfoInteractor(t: GroupUserInfoInteractor) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun groupUserInfoInteractor(): GroupUserInfoInteractor = GroupUserInfoInteractor().also { injectGroupUserInfoInteractor(it) }
    private fun groupSettingUseCase(): GroupSettingUseCase = GroupSettingUseCase()
    private val webMeetingSettingApi: api2.WebMeetingSettingApi by lazy { apis.createWebMeetingSettingApi(retrofit) }
    private fun injectWebMeetingRepositoryImpl(t: WebMeetingRepositoryImpl) {
        t.api = webMeetingSettingApi
    }
    private fun webMeetingRepositoryImpl(): WebMeetingRepositoryImpl = WebMeetingRepositoryImpl().also { injectWebMeetingRepositoryImpl(it) }
    private fun injectMeetingUrlInteractor(t: MeetingUrlInteractor) {
        t.repos = repositories.provideChatApi(webMeetingRepositoryImpl())
    }
    private fun meetingUrlInteractor(): MeetingUrlInteractor = MeetingUrlInteractor().also { injectMeetingUrlInteractor(it) }
    private fun injectListToUserUseCase(t: ListToUserUseCase) {
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
    }
    private fun listToUserUseCase(): ListToUserUseCase = ListToUserUseCase().also { injectListToUserUseCase(it) }
    private fun injectDeleteFailureContentUseCase(t: DeleteFailureContentUseCase) {
        t.failedContentRepos = repositories.provideScheduleApi(contentSendRepository())
    }
    private fun deleteFailureContentUseCase(): DeleteFailureContentUseCase = DeleteFailureContentUseCase().also { injectDeleteFailureContentUseCase(it) }
    private fun getAttachmentUseCase(): GetAttachmentUseCase = GetAttachmentUseCase()
    private fun injectGroupContentsPresenter(t: app.group.contents.GroupContentsPresenter<*>) {
        GroupViewModelBinder.setAccessService(t, contentSubmitUseCase())
        GroupViewModelBinder.setAnalytics(t, analytics)
        GroupViewModelBinder.setAnalyticsTracker(t, silentNotificationUseCase())
        GroupViewModelBinder.setAnswerService(t, groupDetailUseCase2())
        GroupViewModelBinder.setApiService(t, offlineQueue())
        GroupViewModelBinder.setApproveUseCase(t, chatRepository())
        GroupViewModelBinder.setArticleCommonInfoUseCase(t, groupArticleLoader())
        GroupViewModelBinder.setArticleReadUseCase(t, groupUserRepository())
        GroupViewModelBinder.setArticleRepository(t, favoriteContentUseCase())
        GroupViewModelBinder.setArticleRepository2(t, favoriteContentsUseCase())
        GroupViewModelBinder.setArticleService(t, fileUseCase())
        GroupViewModelBinder.setAttachmentRepository(t, groupArticleInteractor())
        GroupViewModelBinder.setAttachmentRepository2(t, attachmentRepository())
        GroupViewModelBinder.setAttachmentService(t, contentMarkCache())
        GroupViewModelBinder.setAttachmentUseCase(t, groupMembersUseCase())
        GroupViewModelBinder.setChoiceUseCase(t, groupFetcher())
        GroupViewModelBinder.setConfigProvider(t, answeredUseCase())
        GroupViewModelBinder.setConfirmService(t, confirmService())
        GroupViewModelBinder.setConfirmedContentsUseCase(t, groupUserRepository())
        GroupViewModelBinder.setContentActionUseCase(t, articleCommentUseCase())
        GroupViewModelBinder.setContentsCache(t, articleContentUseCase())
        GroupViewModelBinder.setContentsRepository(t, contentsSaver())
        GroupViewModelBinder.setContentsService(t, groupUserRepository())
        GroupViewModelBinder.setContentsStore(t, seenStateManager())
        GroupViewModelBinder.setContributorUseCase(t, groupUserRepository())
        GroupViewModelBinder.setCreateContentUseCase(t, contentsUseCase())
        GroupViewModelBinder.setDeleteContentUseCase(t, contentsLoader())
        GroupViewModelBinder.setFileService(t, attachmentUploader())
        GroupViewModelBinder.setGetFirUserInfoUseCase(t, groupUserRepository())
        GroupViewModelBinder.setGetGroupMemberCountUseCase(t, groupMemberCountUseCase())
        GroupViewModelBinder.setGetListToUserUseCase(t, articleUsersRepository())
        GroupViewModelBinder.setGetRecommendUseCase(t, commentRepository2())
        GroupViewModelBinder.setGroupRepository(t, groupUserInfoInteractor())
        GroupViewModelBinder.setGroupSettingUseCase(t, groupSettingUseCase())
        GroupViewModelBinder.setMeetingUrlUseCase(t, meetingUrlInteractor())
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
    private fun injectArticleDetailLoader(t: ArticleDetailLoader) {
        t.groupRepos = repositories.provideScheduleApi(contentSendRepository())
        t.articleRepos = repositories.provideGroupArticleApi(groupArticleRepository2())
        t.commentRepos = repositories.provideGroupApi(commentRepositoryImpl())
        t.attachmentRepos = repositories.provideAttachmentApi(firebaseAttachmentRepository)
        t.surveyRepos = repositories.provideUserApi(surveyRepository())
        t.userUseCase = groupUserRepository()
        t.groupArticleV2Repos = repositories.provideArticleApi(groupArticleRepository)
    }
    private fun articleDetailLoader(): ArticleDetailLoader = ArticleDetailLoader().also { injectArticleDetailLoader(it) }
    private fun injectContentsSender(t: ContentsSender) {
        RequestInjector.setCallback(t, repositories.provideGroupApi(commentRepositoryImpl()))
        RequestInjector.setHeaders(t, repositories.provideGroupArticleApi(groupArticleRepository2()))
        RequestInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun contentsSender(): ContentsSender = app.group.RequestFactory.create().also { injectContentsSender(it) }
    private fun injectGroupMemberUseCase(t: GroupMemberUseCase) {
        app.group.StoreInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun groupMemberUseCase(): GroupMemberUseCase = app.group.StoreFactory.create().also { injectGroupMemberUseCase(it) }
    private fun injectGroupStatusUseCase(t: GroupStatusUseCase) {
        QueueInjector.setSink(t, repositories.provideGroupUserApi(groupRepository3()))
        QueueInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun groupStatusUseCase(): GroupStatusUseCase = app.group.QueueFactory.create().also { injectGroupStatusUseCase(it) }
    private fun recentDraftCommentContentUseCase(): RecentDraftCommentContentUseCase = RecentDraftCommentContentUseCase()
    private fun injectSyncEngine(t: SyncEngine) {
        app.group.DialogInjector.setSource(t, repositories.provideGroupInfoApi(groupRepository2))
    }
    private fun syncEngine(): SyncEngine = app.group.MenuFactory.create().also { injectSyncEngine(it) }
    private fun injectGroupCommentRepository(t: GroupCommentRepository) {
        t.groupCommentApi = commentApi
    }
    private fun groupCommentRepository(): GroupCommentRepository = GroupCommentRepository().also { injectGroupCommentRepository(it) }
    private fun injectTempCommentUseCase(t: TempCommentUseCase) {
        app.group.ProcessorInjector.setProcessor(t, repositories.provideMessageSyncApi(groupCommentRepository()))
    }
    private fun tempCommentUseCase(): TempCommentUseCase = app.group.ListenerFactory.create().also { injectTempCommentUseCase(it) }
    private fun injectArticleDetailPresenter(t: ArticleDetailPresenter) {
        injectGroupContentsPresenter(t)
        ArticleDetailPresenterBinder.setArticleDetailLoader(t, articleDetailLoader())
        ArticleDetailPresenterBinder.setContentHtmlUseCase(t, contentHtmlUseCase())
        ArticleDetailPresenterBinder.setContentsSender(t, contentsSender())
        ArticleDetailPresenterBinder.setGroupMemberUseCase(t, groupMemberUseCase())
        ArticleDetailPresenterBinder.setGroupStatusUseCase(t, groupStatusUseCase())
        ArticleDetailPresenterBinder.setRecentDraftCommentContentUseCase(t, recentDraftCommentContentUseCase())
        ArticleDetailPresenterBinder.setSyncEngine(t, syncEngine())
        ArticleDetailPresenterBinder.setTempCommentUseCase(t, tempCommentUseCase())
    }
    private fun articleDetailPresenter(): ArticleDetailPresenter = app.approve.ArticleDetailPresenterFactory.newInstance().also { injectArticleDetailPresenter(it) }
    private fun injectGroupArticleDetailFragment(t: GroupArticleDetailFragment) {
        injectBaseFragment(t)
        t.presenter = articleDetailPresenter()
    }
    private fun injectArticleListLoader(t: ArticleListLoader) {
        t.repos = repositories.provideGroupArticleApi(groupArticleRepository2())
        t.groupArticleRepos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun articleListLoader(): ArticleListLoader = ArticleListLoader().also { injectArticleListLoader(it) }
    private fun injectGroupPostRepository(t: GroupPostRepository) {
        t.contentApi = articleApi
    }
    private fun groupPostRepository(): GroupPostRepository = GroupPostRepository().also { injectGroupPostRepository(it) }
    private fun injectPostCommentUseCase(t: PostCommentUseCase) {
        app.group.ProfileInjector.setProfile(t, repositories.provideReportApi(groupPostRepository()))
    }
    private fun postCommentUseCase(): PostCommentUseCase = PostCommentUseCase().also { injectPostCommentUseCase(it) }
    private fun injectGroupDetailPresenter(t: GroupDetailPresenter) {
        injectGroupContentsPresenter(t)
        GroupDetailPresenterBinder.setArticleDetailLoader(t, articleDetailLoader())
        GroupDetailPresenterBinder.setArticleListLoader(t, articleListLoader())
        GroupDetailPresenterBinder.setGroupArticleLoader(t, groupArticleLoader2())
        GroupDetailPresenterBinder.setGroupMemberUseCase(t, groupMemberUseCase())
        GroupDetailPresenterBinder.setGroupStatusUseCase(t, groupStatusUseCase())
        GroupDetailPresenterBinder.setPostCommentUseCase(t, postCommentUseCase())
        GroupDetailPresenterBinder.setSyncEngine(t, syncEngine())
        t.surveyUseCase = surveyRepository2()
    }
    private fun groupDetailPresenter(): GroupDetailPresenter = app.approve.GroupDetailPresenterFactory.newInstance().also { injectGroupDetailPresenter(it) }
    private fun injectGroupArticleListFragment(t: GroupArticleListFragment) {
        injectBaseFragment(t)
        t.presenter = groupDetailPresenter()
    }
    private val messageCache: app.repository.MessageCache by lazy { core.provideMessageCache() }
    private val unreadMessageDao: api.group.UnreadMessageDao by lazy { apis.createUnreadMessageDao(retrofit) }
    private fun injectGroupMessageRepositoryImpl(t: GroupMessageRepositoryImpl) {
        t.groupMessageInfoDao = messageCache
        t.unreadMessageDao = unreadMessageDao
    }
    private fun groupMessageRepositoryImpl(): GroupMessageRepositoryImpl = GroupMessageRepositoryImpl().also { injectGroupMessageRepositoryImpl(it) }
    private fun injectGroupMessageInfoLoader(t: GroupMessageInfoLoader) {
        app.group.MenuInjector.setDispatcher(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
    }
    private fun groupMessageInfoLoader(): GroupMessageInfoLoader = app.group.DialogFactory.create().also { injectGroupMessageInfoLoader(it) }
    private fun injectGroupMessageInteractor(t: GroupMessageInteractor) {
        t.repos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
    }
    private fun groupMessageInteractor(): GroupMessageInteractor = GroupMessageInteractor().also { injectGroupMessageInteractor(it) }
    private fun injectGroupMessageStatusInteractor(t: GroupMessageStatusInteractor) {
        t.repos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
        t.groupMessageCache = repositories.provideDetailApi(officeUserInfoRepositoryImpl())
        t.groupMessageInfoRepos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
    }
    private fun groupMessageStatusInteractor(): GroupMessageStatusInteractor = GroupMessageStatusInteractor().also { injectGroupMessageStatusInteractor(it) }
    private fun injectGroupMessageRepository(t: GroupMessageRepository) {
        t.groupMessageInfoDao = messageCache
    }
    private fun groupMessageRepository(): GroupMessageRepository = GroupMessageRepository().also { injectGroupMessageRepository(it) }
    private fun injectMessageInfoUseCase(t: MessageInfoUseCase) {
        ContextInjector.setContext(t, application)
        ContextInjector.setDispatcher(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
        ContextInjector.setExecutor(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
        ContextInjector.setRouter(t, repositories.provideListApi(groupMessageRepository()))
    }
    private fun messageInfoUseCase(): MessageInfoUseCase = app.group.ContextFactory.create().also { injectMessageInfoUseCase(it) }
    private fun injectNotificationListRepository(t: NotificationListRepository) {
        TokenInjector.setContext(t, application)
        TokenInjector.setDispatcher(t, repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl()))
    }
    private fun notificationListRepository(): NotificationListRepository = app.group.TokenFactory.create().also { injectNotificationListRepository(it) }
    private fun injectPutIdActivityUseCase(t: PutIdActivityUseCase) {
        t.repos = repositories.provideGroupMessageInfoApi(groupMessageRepositoryImpl())
    }
    private fun putIdActivityUseCase(): PutIdActivityUseCase = PutIdActivityUseCase().also { injectPutIdActivityUseCase(it) }
    private fun injectNotificationListPresenter(t: app.approve.NotificationListPresenter) {
        NotificationListPresenterBinder.setGroupMessageInfoLoader(t, groupMessageInfoLoader())
        NotificationListPresenterBinder.setGroupMessageInteractor(t, groupMessageInteractor())
        NotificationListPresenterBinder.setGroupMessageStatusInteractor(t, groupMessageStatusInteractor())
        NotificationListPresenterBinder.setGroupUserRepository(t, groupUserRepository())
        NotificationListPresenterBinder.setGroupUserUseCase(t, groupUserUseCase())
        NotificationListPresenterBinder.setMessageInfoUseCase(t, messageInfoUseCase())
        NotificationListPresenterBinder.setNotificationListRepository(t, notificationListRepository())
        NotificationListPresenterBinder.setPutIdActivityUseCase(t, putIdActivityUseCase())
        NotificationListPresenterBinder.setSilentNotificationUseCase(t, silentNotificationUseCase())
    }
    private fun notificationListPresenter(): app.approve.NotificationListPresenter = app.approve.NotificationListPresenterFactory.newInstance().also { injectNotificationListPresenter(it) }
    private fun injectGroupMessageInfoFragment(t: GroupMessageInfoFragment) {
        injectBaseFragment(t)
        t.presenter = notificationListPresenter()
    }
    private fun injectCurrentUserPresenter(t: CurrentUserPresenter) {
        CurrentUserPresenterBinder.setGroupMessageInteractor(t, groupMessageInteractor())
        CurrentUserPresenterBinder.setGroupMessageStatusInteractor(t, groupMessageStatusInteractor())
        CurrentUserPresenterBinder.setMessageInfoUseCase(t, messageInfoUseCase())
        CurrentUserPresenterBinder.setNotificationListRepository(t, notificationListRepository())
        CurrentUserPresenterBinder.setSilentNotificationUseCase(t, silentNotificationUseCase())
    }
    private fun currentUserPresenter(): CurrentUserPresenter = app.approve.CurrentUserPresenterFactory.newInstance().also { injectCurrentUserPresenter(it) }
    private fun injectGroupMessageInfoContainerFragment(t: GroupMessageInfoContainerFragment) {
        injectBaseFragment(t)
        t.presenter = currentUserPresenter()
    }
    private fun articleConfirmationRepository(): ArticleConfirmationRepository = ArticleConfirmationRepository()
    private fun injectArticleVoterLoader(t: ArticleVoterLoader) {
        app.group.AdapterInjector.setAdapter(t, repositories.provideTagListApi(articleConfirmationRepository()))
    }
    private fun articleVoterLoader(): ArticleVoterLoader = app.group.AdapterFactory.create().also { injectArticleVoterLoader(it) }
    private fun injectArticleSeenMembersUseCase(t: ArticleSeenMembersUseCase) {
        CacheInjector.setCallback(t, repositories.provideArticleApi(groupArticleRepository))
        CacheInjector.setDelegate(t, repositories.provideGroupApi(commentRepositoryImpl()))
        CacheInjector.setEntry(t, repositories.provideTagListApi(articleConfirmationRepository()))
        CacheInjector.setListener(t, repositories.provideTagApi(groupMemberRepository2()))
    }
    private fun articleSeenMembersUseCase(): ArticleSeenMembersUseCase = app.group.CacheFactory.create().also { injectArticleSeenMembersUseCase(it) }
    private fun injectConfirmedCommentRepositoryImpl(t: ConfirmedCommentRepositoryImpl) {
        t.groupCommentApi = commentApi
    }
    private fun confirmedCommentRepositoryImpl(): ConfirmedCommentRepositoryImpl = ConfirmedCommentRepositoryImpl().also { injectConfirmedCommentRepositoryImpl(it) }
    private fun injectCommentUserIdUseCase(t: CommentUserIdUseCase) {
        t.repos = repositories.provideCommentApi(confirmedCommentRepositoryImpl())
    }
    private fun commentUserIdUseCase(): CommentUserIdUseCase = CommentUserIdUseCase().also { injectCommentUserIdUseCase(it) }
    private fun injectArticlePeoplePresenter(t: ArticlePeoplePresenter) {
        ArticlePeoplePresenterBinder.setArticlePeopleConfirmedUseCase(t, articleVoterLoader())
        ArticlePeoplePresenterBinder.setArticleSeenMembersUseCase(t, articleSeenMembersUseCase())
        ArticlePeoplePresenterBinder.setCommentUserIdUseCase(t, commentUserIdUseCase())
        ArticlePeoplePresenterBinder.setGroupUserRepository(t, groupUserRepository())
    }
    private fun articlePeoplePresenter(): ArticlePeoplePresenter = app.approve.ArticlePeoplePresenterFactory.newInstance().also { injectArticlePeoplePresenter(it) }
    private fun injectGroupSeenStatusFragment(t: GroupSeenStatusFragment) {
        injectBaseFragment(t)
        t.presenter = articlePeoplePresenter()
    }
    private fun articleRepository(): ArticleRepository = ArticleRepository()
    private fun injectArticleEntityLoader(t: ArticleEntityLoader) {
        t.repos = repositories.provideMediaApi(articleRepository())
    }
    private fun articleEntityLoader(): ArticleEntityLoader = ArticleEntityLoader().also { injectArticleEntityLoader(it) }
    private fun injectUnseenArticleLoader(t: UnseenArticleLoader) {
        ConfigInjector.setConfig(t, repositories.provideMediaApi(articleRepository()))
        ConfigInjector.setPolicy(t, repositories.provideArticleApi(groupArticleRepository))
    }
    private fun unseenArticleLoader(): UnseenArticleLoader = UnseenArticleLoader().also { injectUnseenArticleLoader(it) }
    private fun injectSurveyRepository2(t: app.group.SurveyRepository) {
        app.group.ViewInjector.setView(t, repositories.provideUserApi(surveyRepository()))
    }
    private fun surveyRepository2(): app.group.SurveyRepository = app.group.ViewFactory.create().also { injectSurveyRepository2(it) }
    private fun injectGroupArticlePresenter(t: GroupArticlePresenter) {
        injectGroupContentsPresenter(t)
        GroupArticlePresenterBinder.setArticleEntityLoader(t, articleEntityLoader())
        GroupArticlePresenterBinder.setUnseenArticleLoader(t, unseenArticleLoader())
        t.surveyUseCase = surveyRepository2()
    }
    private fun groupArticlePresenter(): GroupArticlePresenter = app.approve.GroupArticlePresenterFactory.newInstance().also { injectGroupArticlePresenter(it) }
    private fun injectGroupUnseenArticleListFragment(t: GroupUnseenArticleListFragment) {
        injectBaseFragment(t)
        t.presenter = groupArticlePresenter()
    }
    private val bannerApi: banner.BannerApi by lazy { apis.createBannerApi(retrofit) }
    private fun bannerRepository(): app.banner.BannerRepository = app.banner.SessionStateFactory.create(P { bannerApi }).get()
    private fun injectBannerUseCase(t: BannerUseCase) {
        t.bannerRepository = repositories.provideStorageRepository(bannerRepository())
    }
    private fun bannerUseCase(): BannerUseCase = BannerUseCase().also { injectBannerUseCase(it) }
    private fun pharmacyOfficeRepository(): PharmacyOfficeRepository = PharmacyOfficeRepository()
    private fun injectListenGroupHandlingBlockUseCase(t: ListenGroupHandlingBlockUseCase) {
        app.group.ScreenInjector.setScreen(t, repositories.provideValidationApi(pharmacyOfficeRepository()))
    }
    private fun listenGroupHandlingBlockUseCase(): ListenGroupHandlingBlockUseCase = app.group.ScreenFactory.create().also { injectListenGroupHandlingBlockUseCase(it) }
    private fun injectGroupListPresenter2(t: app.group.contents.GroupListPresenter<*>) {
        GroupListPresenterBinder.setBannerUseCase(t, bannerUseCase())
        GroupListPresenterBinder.setGroupUseCase(t, groupFetcher())
        GroupListPresenterBinder.setJoinGroupUseCase(t, contentsUseCase())
        GroupListPresenterBinder.setListenGroupHandlingBlockedUseCase(t, listenGroupHandlingBlockUseCase())
        GroupListPresenterBinder.setListenScheduleUseCase(t, groupArticleInteractor())
        GroupListPresenterBinder.setNotifyUseCase(t, meetingUrlInteractor())
        GroupListPresenterBinder.setUpdateUseCase(t, articleDetailLoader())
    }
    private fun sortedGroupUserList(): app.approve.SortedGroupUserList = app.approve.SortedGroupUserListFactory.newInstance().also { injectGroupListPresenter2(it) }
    private fun injectHandlingGroupListFragment(t: HandlingGroupListFragment) {
        injectBaseFragment(t)
        t.presenter = sortedGroupUserList()
    }
    private val historyDao: app.repository.HistoryDao by lazy { core.provideHistoryDao() }
    private fun historyRepositoryImpl(): app.repository2.HistoryRepositoryImpl = app.repository2.HistoryRepositoryImplFactory.create(P { historyDao }).get()
    private fun injectStampHistoryPresenter(t: StampHistoryPresenter) {
        t.historyStampUseRepos = repositories.provideChatRoomListService(historyRepositoryImpl())
    }
    private fun stampHistoryPresenter(): StampHistoryPresenter = StampHistoryPresenter().also { injectStampHistoryPresenter(it) }
    private fun injectHistoryStampFragment(t: HistoryStampFragment) {
        injectBaseFragment(t)
        app.injection.chat.HistoryStampFragmentInjector.setDependency(t, stampHistoryPresenter())
    }
    private val approvedChargeApi: api3.ApprovedChargeApi by lazy { apis.createApprovedChargeService(retrofit) }
    private fun notificationRepository(): app.repository2.NotificationRepository = app.repository2.NotificationRepositoryFactory.create(P { approvedChargeApi }).get()
    private fun injectSearchUseCase(t: SearchUseCase) {
        t.repos = repositories.provideItemDataService(notificationRepository())
    }
    private fun searchUseCase(): SearchUseCase = SearchUseCase().also { injectSearchUseCase(it) }
    private fun injectHomeNotificationPresenter(t: HomeNotificationPresenter) {
        presenter.HomeNotificationPresenterWiring.injectHomePageNotificationUseCase(t, searchUseCase())
    }
    private fun homeNotificationPresenter(): HomeNotificationPresenter = presenter.HomeNotificationPresenterFactory.create().also { injectHomeNotificationPresenter(it) }
    private fun injectHomePageNotificationListFragment(t: HomePageNotificationListFragment) {
        injectBaseOpeningPageFragment(t)
        app.inject.fragments.HomePageNotificationListFragmentInjector.injectField(t, homeNotificationPresenter())
    }
    private fun openingPageIntentHandler(): OpeningPageIntentHandler = OpeningPageIntentHandler()
    private fun injectHospitalInfoContainerFragment(t: HospitalInfoContainerFragment) {
        injectBaseFragment(t)
        HospitalInfoContainerFragmentInjector.injectFirst(t, openingPageUseCase())
        HospitalInfoContainerFragmentInjector.injectSecond(t, openingPageIntentHandler())
    }
    private val officeInfoApi: api3.OfficeInfoApi by lazy { apis.createOfficeInfoApi(retrofit) }
    private val notificationDao: app.repository.NotificationDao by lazy { core.provideNotificationDao() }
    private fun injectSearchRepository(t: app.repository3.SearchRepository) {
        t.api = officeInfoApi
        t.dao = notificationDao
    }
    private fun searchRepository(): app.repository3.SearchRepository = app.repository3.SearchRepository().also { injectSearchRepository(it) }
    private fun injectListFetchUseCase(t: ListFetchUseCase) {
        usecase.ListFetchUseCaseInjector.injectRepos(t, repositories.provideMessageService(searchRepository()))
    }
    private fun listFetchUseCase(): ListFetchUseCase = usecase.ListFetchUseCaseFactory.create().also { injectListFetchUseCase(it) }
    private fun injectInfoSyncUseCase(t: InfoSyncUseCase) {
        usecase.InfoSyncUseCaseInjector.injectRepository(t, repositories.provideMessageService(searchRepository()))
    }
    private fun infoSyncUseCase(): InfoSyncUseCase = usecase.InfoSyncUseCaseFactory.create().also { injectInfoSyncUseCase(it) }
    private val notificationDao2: app.repository.NotificationDao2 by lazy { core.provideNotificationDao2() }
    private fun injectInfoRepository(t: InfoRepository) {
        t.api = serviceInfoApi
        t.dao = notificationDao2
    }
    private fun infoRepository(): InfoRepository = InfoRepository().also { injectInfoRepository(it) }
    private fun injectInfoReadAllUseCase(t: InfoReadAllUseCase) {
        usecase.InfoReadAllUseCaseInjector.injectRepos(t, ProvidesTicketServiceFactory.provideChecked(repositories, infoRepository()))
    }
    private fun infoReadAllUseCase(): InfoReadAllUseCase = usecase.InfoReadAllUseCaseFactory.create().also { injectInfoReadAllUseCase(it) }
    private fun injectHospitalNotificationPresenter(t: HospitalNotificationPresenter) {
        HospitalNotificationPresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        HospitalNotificationPresenterWiring.injectFirebaseAnalytics(t, analytics)
        HospitalNotificationPresenterWiring.injectHospitalNotificationListUseCase(t, listFetchUseCase())
        HospitalNotificationPresenterWiring.injectNotificationRepository(t, repositories.provideDeletionService(imageUploadRepository()))
        HospitalNotificationPresenterWiring.injectPutHospitalNotificationListUseCase(t, infoSyncUseCase())
        HospitalNotificationPresenterWiring.injectReadStatusUseCase(t, infoReadAllUseCase())
    }
    private fun hospitalNotificationPresenter(): HospitalNotificationPresenter = presenter.HospitalNotificationPresenterFactory.create().also { injectHospitalNotificationPresenter(it) }
    private fun injectHospitalInfoListFragment(t: HospitalInfoListFragment) {
        injectBaseOpeningPageFragment(t)
        app.inject.fragments.HospitalInfoListFragmentInjector.injectField(t, hospitalNotificationPresenter())
    }
    private fun simplePresenter(): SimplePresenter = SimplePresenter()
    private fun injectHowtoFragment(t: HowtoFragment) {
        injectBaseFragment(t)
        app.inject.fragments.HowtoFragmentInjector.injectField(t, simplePresenter())
    }
    private fun injectAttachmentStorageInteractor(t: AttachmentStorageInteractor) {
        t.repos = repositories.provideAttachmentService(attachmentRepositoryImpl())
    }
    private fun attachmentStorageInteractor(): AttachmentStorageInteractor = AttachmentStorageInteractor().also { injectAttachmentStorageInteractor(it) }
    private fun injectAttachmentPreviewPresenter(t: AttachmentPreviewPresenter) {
        AttachmentPreviewPresenterWiring.injectAttachFilesUseCase(t, attachmentInteractor())
        AttachmentPreviewPresenterWiring.injectCheckAttachmentExistUseCase(t, attachmentStorageInteractor())
    }
    private fun attachmentPreviewPresenter(): AttachmentPreviewPresenter = presenter.AttachmentPreviewPresenterFactory.create().also { injectAttachmentPreviewPresenter(it) }
    private fun injectImagePreviewFragment(t: ImagePreviewFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ImagePreviewFragmentInjector.injectField(t, attachmentPreviewPresenter())
    }
    private fun imagePreviewPresenter(): ImagePreviewPresenter = ImagePreviewPresenter()
    private fun injectImagePreviewReadOnlyFragment(t: ImagePreviewReadOnlyFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ImagePreviewReadOnlyFragmentInjector.injectField(t, imagePreviewPresenter())
    }
    private fun imageTrimmingPresenter(): ImageTrimmingPresenter = ImageTrimmingPresenter()
    private fun injectImageTrimmingFragment(t: ImageTrimmingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ImageTrimmingFragmentInjector.injectField(t, imageTrimmingPresenter())
    }
    private fun injectPagedListUseCase(t: PagedListUseCase) {
        usecase.PagedListUseCaseInjector.injectRepository(t, ProvidesTicketServiceFactory.provideChecked(repositories, infoRepository()))
    }
    private fun pagedListUseCase(): PagedListUseCase = usecase.PagedListUseCaseFactory.create().also { injectPagedListUseCase(it) }
    private fun injectInfoIdsUseCase(t: InfoIdsUseCase) {
        usecase.InfoIdsUseCaseInjector.injectRepository(t, ProvidesTicketServiceFactory.provideChecked(repositories, infoRepository()))
    }
    private fun infoIdsUseCase(): InfoIdsUseCase = usecase.InfoIdsUseCaseFactory.create().also { injectInfoIdsUseCase(it) }
    private fun injectNotificationListPresenter2(t: app.zalleno.NotificationListPresenter) {
        NotificationListPresenterWiring.injectFirebaseAnalytics(t, analytics)
        NotificationListPresenterWiring.injectNotificationListUseCase(t, pagedListUseCase())
        NotificationListPresenterWiring.injectPutNotificationListUseCase(t, infoIdsUseCase())
        NotificationListPresenterWiring.injectPutReadAllNotifyUseCase(t, infoReadAllUseCase())
    }
    private fun notificationListPresenter2(): app.zalleno.NotificationListPresenter = presenter.NotificationListPresenterFactory.create().also { injectNotificationListPresenter2(it) }
    private fun injectInfoListFragment(t: InfoListFragment) {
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
    private fun injectStaffListFetcher(t: StaffListFetcher) {
        t.repos = repositories.provideCouponService(departmentRepository2())
    }
    private fun staffListFetcher(): StaffListFetcher = StaffListFetcher().also { injectStaffListFetcher(it) }
    private fun injectStaffListPresenter(t: app.zalleno.StaffListPresenter) {
        presenter.StaffListPresenterWiring.injectInnerStaffUseCase(t, staffListFetcher())
    }
    private fun staffListPresenter(): app.zalleno.StaffListPresenter = presenter.StaffListPresenterFactory.create().also { injectStaffListPresenter(it) }
    private fun injectInnerStaffListFragment(t: InnerStaffListFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InnerStaffListFragmentInjector.injectField(t, staffListPresenter())
    }
    private val inviteMailApi: api2.InviteMailApi by lazy { apis.createInviteMailApi(retrofit) }
    private fun injectMailAddressRepositoryImpl(t: MailAddressRepositoryImpl) {
        t.api = inviteMailApi
    }
    private fun mailAddressRepositoryImpl(): MailAddressRepositoryImpl = MailAddressRepositoryImpl().also { injectMailAddressRepositoryImpl(it) }
    private fun injectMemberSearcher(t: MemberSearcher) {
        t.repos = repositories.provideStatusApi(mailAddressRepositoryImpl())
    }
    private fun memberSearcher(): MemberSearcher = MemberSearcher().also { injectMemberSearcher(it) }
    private fun injectInviteLinkedMemberEmailPresenter(t: InviteLinkedMemberEmailPresenter) {
        presenter.InviteLinkedMemberEmailPresenterWiring.injectMemberViaEmailUseCase(t, memberSearcher())
    }
    private fun inviteLinkedMemberEmailPresenter(): InviteLinkedMemberEmailPresenter = presenter.InviteLinkedMemberEmailPresenterFactory.create().also { injectInviteLinkedMemberEmailPresenter(it) }
    private fun injectInviteLinkedMemberEmailFragment(t: InviteLinkedMemberEmailFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InviteLinkedMemberEmailFragmentInjector.injectField(t, inviteLinkedMemberEmailPresenter())
    }
    private fun injectMemberSearchPresenter(t: MemberSearchPresenter) {
        presenter.MemberSearchPresenterWiring.injectMemberViaEmailUseCase(t, memberSearcher())
    }
    private fun memberSearchPresenter(): MemberSearchPresenter = presenter.MemberSearchPresenterFactory.create().also { injectMemberSearchPresenter(it) }
    private fun injectInviteMailAddressFragment(t: InviteMailAddressFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InviteMailAddressFragmentInjector.injectField(t, memberSearchPresenter())
    }
    private fun injectEmailHandlingPresenter(t: EmailHandlingPresenter) {
        presenter.EmailHandlingPresenterWiring.injectHandlingUseCase(t, handlingMapper())
    }
    private fun emailHandlingPresenter(): EmailHandlingPresenter = presenter.EmailHandlingPresenterFactory.create().also { injectEmailHandlingPresenter(it) }
    private fun injectInviteMailAddressMemberFragment(t: InviteMailAddressMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.InviteMailAddressMemberFragmentInjector.injectField(t, emailHandlingPresenter())
    }
    private fun injectMemberListUseCase(t: MemberListUseCase) {
        MemberListInjector.injectAttemptMrUseCase(t, attemptMrUseCase())
        MemberListInjector.injectChatMessageUseCase(t, chatMessageRepository())
        MemberListInjector.injectRepos(t, repositories.provideChatSource(chatRepositoryImpl2()))
    }
    private fun memberListUseCase(): MemberListUseCase = app.chat.MemberListProvider.create().also { injectMemberListUseCase(it) }
    private fun injectGroupMemberPresenter(t: app.zalleno.GroupMemberPresenter) {
        GroupMemberPresenterWiring.injectMemberArticleInfo(t, groupUserInfoInteractor())
        GroupMemberPresenterWiring.injectMemberInRoomUseCase(t, memberListUseCase())
        GroupMemberPresenterWiring.injectMemberUseCase(t, groupMembersUseCase())
    }
    private fun groupMemberPresenter(): app.zalleno.GroupMemberPresenter = presenter.GroupMemberPresenterFactory.create().also { injectGroupMemberPresenter(it) }
    private fun injectJoinMemberListFragment(t: JoinMemberListFragment) {
        injectBaseFragment(t)
        app.inject.fragments.JoinMemberListFragmentInjector.injectField(t, groupMemberPresenter())
    }
    private val officeMemberApi: app.api.reception.OfficeMemberApi by lazy { apis.createOfficeMemberApi(retrofit) }
    private val officeRepository3: app.repository.OfficeRepository by lazy { core.provideOfficeRepository() }
    private fun injectMasterRepository(t: MasterRepository) {
        MasterRepositoryInjector.setFirst(t, officeMemberApi)
        MasterRepositoryInjector.setSecond(t, officeRepository3)
        MasterRepositoryInjector.setThird(t, officeDao)
    }
    private fun masterRepository(): MasterRepository = repository.MasterRepositoryFactory.newProduct().also { injectMasterRepository(it) }
    private fun injectOfficeBeaconUseCase(t: OfficeBeaconUseCase) {
        app.di.factory.OfficeBeaconUseCaseInjector.injectRepos(t, masterRepository())
    }
    private fun officeBeaconUseCase(): OfficeBeaconUseCase = app.di.factory.OfficeBeaconUseCaseFactory.newInstance().also { injectOfficeBeaconUseCase(it) }
    private fun injectHospitalMeetingPresenter(t: HospitalMeetingPresenter) {
        HospitalMeetingPresenterInjector.injectGetAllHospitalUseCase(t, hospitalMeetingUseCase())
        HospitalMeetingPresenterInjector.injectMasterDataUseCase(t, officeBeaconUseCase())
        HospitalMeetingPresenterInjector.injectMeetingsCheckInUseCase(t, receptionCheckInUseCase())
    }
    private fun hospitalMeetingPresenter(): HospitalMeetingPresenter = reception.HospitalMeetingPresenterFactory.create().also { injectHospitalMeetingPresenter(it) }
    private fun injectListHospitalFragment(t: ListHospitalFragment) {
        injectBaseFragment(t)
        t.presenter = hospitalMeetingPresenter()
    }
    private fun attachmentPickerPresenter(): AttachmentPickerPresenter = AttachmentPickerPresenter()
    private fun injectListVerticalPreviewFragment(t: ListVerticalPreviewFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ListVerticalPreviewFragmentInjector.injectField(t, attachmentPickerPresenter())
    }
    private val webLectureApi: api.WebLectureApi by lazy { apis.createWebLectureApi(retrofit) }
    private fun filterSetRepository(): FilterSetRepository = FilterSetRepository()
    private fun eventRepository2(): app.meeting.repository2.EventRepository = app.meeting.repository2.MapperFactory.create(P { webLectureApi }, P { filterSetRepository() }).get()
    private fun injectLectureListFetcher(t: LectureListFetcher) {
        ServiceInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        ServiceInjector.setContext(t, application)
    }
    private fun lectureListFetcher(): LectureListFetcher = app.data.ServiceFactory.newInstance().also { injectLectureListFetcher(it) }
    private fun injectSubmitUseCase(t: SubmitUseCase) {
        app.data.ClientInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        app.data.ClientInjector.setContext(t, application)
    }
    private fun submitUseCase(): SubmitUseCase = app.data.ClientFactory.newInstance().also { injectSubmitUseCase(it) }
    private fun injectEventEntityLoader(t: EventEntityLoader) {
        HelperInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        HelperInjector.setContext(t, application)
    }
    private fun eventEntityLoader(): EventEntityLoader = app.data.HelperFactory.newInstance().also { injectEventEntityLoader(it) }
    private fun injectWebLectureListPresenter(t: WebLectureListPresenter) {
        UseCaseInjector.setListWebLectureUseCase(t, lectureListFetcher())
        UseCaseInjector.setWLFilterDAOUpdateUseCase(t, submitUseCase())
        UseCaseInjector.setWbLectureDAOGetUseCase(t, eventEntityLoader())
    }
    private fun webLectureListPresenter(): WebLectureListPresenter = app.ui.module.UseCaseFactory.newInstance().also { injectWebLectureListPresenter(it) }
    private fun injectListWebLectureFragment(t: ListWebLectureFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = webLectureListPresenter()
    }
    private fun settingsRepository(): app.repository.SettingsRepository = app.repository.SettingsRepository()
    private fun keyboardRepositoryImpl(): app.repository2.KeyboardRepositoryImpl = app.repository2.KeyboardRepositoryImplFactory.create(P { settingsRepository() }).get()
    private fun injectLoginUseCase(t: LoginUseCase) {
        t.oauthReps = application.networkModule.oauthRepository
        t.loginReps = repositories.provideLocationService(accountRepository())
        t.registerDeviceTokenUC = messagingTokenSync()
    }
    private fun loginUseCase(): LoginUseCase = LoginUseCase().also { injectLoginUseCase(it) }
    private fun injectLoginPresenter(t: LoginPresenter) {
        LoginPresenterBinder.setHeightKeyBoardRepos(t, repositories.provideConsentService(keyboardRepositoryImpl()))
        LoginPresenterBinder.setUseLogin(t, loginUseCase())
    }
    private fun loginPresenter(): LoginPresenter = app.group.contents.LoginPresenterFactory.create().also { injectLoginPresenter(it) }
    private fun injectLoginFragment(t: LoginFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.LoginFragmentInjector.injectPresenter(t, loginPresenter())
    }
    private fun meetingFirebaseSource(): app.meeting.repository2.MeetingFirebaseSource = app.meeting.repository2.HolderFactory.create().get()
    private fun injectOfficeMeetingService(t: OfficeMeetingService) {
        app.interactor.Model2InjectorC.setSource(t, repositories.provideNoticeApi(meetingFirebaseSource()))
    }
    private fun officeMeetingService(): OfficeMeetingService = app.interactor.Model2FactoryC.create().get().also { injectOfficeMeetingService(it) }
    private fun injectUnseenMeetingPresenter(t: UnseenMeetingPresenter) {
        app.meeting3.UnseenMeetingPresenterInjector.injectListenUnseenMeetingUseCase(t, officeMeetingService())
    }
    private fun unseenMeetingPresenter(): UnseenMeetingPresenter = app.meeting3.UnseenMeetingPresenterFactory.newInstance().also { injectUnseenMeetingPresenter(it) }
    private fun injectMRContainerFragment(t: MRContainerFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = unseenMeetingPresenter()
    }
    private fun injectShiftSettingHolder(t: ShiftSettingHolder) {
        t.settingRepos = repositories.provideShiftListSource(shiftFirebaseSource())
    }
    private fun shiftSettingHolder(): ShiftSettingHolder = ShiftSettingHolder().also { injectShiftSettingHolder(it) }
    private val meetingPurposeApi: app.api.reception.MeetingPurposeApi by lazy { apis.createMeetingPurposeApi(retrofit) }
    private val industryRepository2: app.repository.IndustryRepository by lazy { core.provideIndustryRepository() }
    private fun industryRepository(): app.inject.factories.IndustryRepository = repository.MeetingPurposeRepositoryFactory.create(P { meetingPurposeApi }, P { officeRepository3 }, P { industryRepository2 }).get()
    private fun injectMeetingCreateUseCase(t: MeetingCreateUseCase) {
        app.di.factory.MeetingCreateUseCaseInjector.injectRepos(t, repositories.provideOfficeCatalogApi(industryRepository()))
    }
    private fun meetingCreateUseCase(): MeetingCreateUseCase = app.di.factory.MeetingCreateUseCaseFactory.newInstance().also { injectMeetingCreateUseCase(it) }
    private fun injectHospitalUseCase(t: HospitalUseCase) {
        usecase.HospitalUseCaseInjector.injectRepos(t, repositories.provideMessageService(searchRepository()))
    }
    private fun hospitalUseCase(): HospitalUseCase = usecase.HospitalUseCaseFactory.create().also { injectHospitalUseCase(it) }
    private val drugApi2: app.api.reception.DrugApi by lazy { apis.createReceptionDrugApi(retrofit) }
    private val productSearchRepository: app.repository.ProductSearchRepository by lazy { app.di.factory2.ProvidesProductSearchRepositoryFactory.provideChecked(core) }
    private fun drugMeetingRepository(): app.inject.factories.DrugMeetingRepository = repository.DrugMeetingRepositoryFactory.create(P { drugApi2 }, P { productSearchRepository }).get()
    private fun injectDrugSearchRepository2(t: app.di.factory.DrugSearchRepository) {
        app.di.factory.DrugSearchRepositoryInjector.injectRepos(t, repositories.provideStockApi(drugMeetingRepository()))
    }
    private fun drugSearchRepository2(): app.di.factory.DrugSearchRepository = app.di.factory.DrugSearchRepositoryFactory.newInstance().also { injectDrugSearchRepository2(it) }
    private fun injectOfficeUserDetailFetcher(t: OfficeUserDetailFetcher) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun officeUserDetailFetcher(): OfficeUserDetailFetcher = OfficeUserDetailFetcher().also { injectOfficeUserDetailFetcher(it) }
    private fun versionRepositoryImpl(): app.repository2.VersionRepositoryImpl = app.repository2.VersionRepositoryImplFactory.getInstance().get()
    private fun injectAppVersionUseCase(t: AppVersionUseCase) {
        t.appVersionRepos = repositories.provideSessionService(versionRepositoryImpl())
    }
    private fun appVersionUseCase(): AppVersionUseCase = AppVersionUseCase().also { injectAppVersionUseCase(it) }
    private fun injectShiftRequestHolder(t: ShiftRequestHolder) {
        t.requestRepos = repositories.provideShiftListSource(shiftFirebaseSource())
    }
    private fun shiftRequestHolder(): ShiftRequestHolder = ShiftRequestHolder().also { injectShiftRequestHolder(it) }
    private fun injectShiftMemoHolder(t: ShiftMemoHolder) {
        t.memoRepos = repositories.provideMemberListSource(departmentRepository())
    }
    private fun shiftMemoHolder(): ShiftMemoHolder = ShiftMemoHolder().also { injectShiftMemoHolder(it) }
    private fun injectMeetingFetchService(t: MeetingFetchService) {
        app.interactor.Model3InjectorB.setSource(t, repositories.provideReservationService(scheduleRepository()))
    }
    private fun meetingFetchService(): MeetingFetchService = app.interactor.Model3FactoryB.create().get().also { injectMeetingFetchService(it) }
    private fun injectChatDataHolder(t: ChatDataHolder) {
        ChatDataHolderInjector.injectMemberRepos(t, repositories.provideNameService(nGWordRepository()))
        ChatDataHolderInjector.injectRoomRepos(t, repositories.provideRoomSource(pageRepository()))
    }
    private fun chatDataHolder(): ChatDataHolder = app.chat.ChatDataHolderProvider.create().also { injectChatDataHolder(it) }
    private val ratingApi: api.RatingApi by lazy { apis.createRatingApi(retrofit) }
    private val eventRepository3: app.repository.EventRepository by lazy { core.provideEventRepository() }
    private val settingCache: app.repository.SettingCache by lazy { core.provideSettingCache() }
    private val meetingRepository2: app.repository.MeetingRepository by lazy { core.provideMeetingRepository() }
    private fun webMeetingRatingRepository(): app.meeting.repository2.WebMeetingRatingRepository = app.meeting.repository2.RouterFactory.create(P { ratingApi }, P { eventRepository3 }, P { settingCache }, P { meetingRepository2 }).get()
    private fun injectRlmRatingUseCase(t: RlmRatingUseCase) {
        t.repos = repositories.provideLocalDatabaseApi(webMeetingRatingRepository())
    }
    private fun rlmRatingUseCase(): RlmRatingUseCase = RlmRatingUseCase().also { injectRlmRatingUseCase(it) }
    private fun injectMeetingStatusUseCase(t: MeetingStatusUseCase) {
        usecase.MeetingStatusUseCaseInjector.injectRepos(t, repositories.provideGroupService(officeRepository()))
    }
    private fun meetingStatusUseCase(): MeetingStatusUseCase = usecase.MeetingStatusUseCaseFactory.create().also { injectMeetingStatusUseCase(it) }
    private val syncSendersApi: app.api.service.SyncSendersApi by lazy { apis.createSyncSendersApi(retrofit) }
    private fun resetRepositoryImpl(): app.chat.data.ResetRepositoryImpl = app.chat.data.ProfileFactory.create(P { syncSendersApi }).get()
    private fun injectVoidUseCase(t: VoidUseCase) {
        app.chat.VoidUseCaseInjector.injectRepos(t, repositories.provideActionSource(resetRepositoryImpl()))
    }
    private fun voidUseCase(): VoidUseCase = app.chat.VoidUseCaseProvider.create().also { injectVoidUseCase(it) }
    private fun injectUserHistoryFetcher(t: UserHistoryFetcher) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun userHistoryFetcher(): UserHistoryFetcher = UserHistoryFetcher().also { injectUserHistoryFetcher(it) }
    private fun injectHomePresenter(t: HomePresenter) {
        HomePresenterBinder.setAllHospitalUseCase(t, hospitalMeetingUseCase())
        HomePresenterBinder.setBannerUseCase(t, bannerUseCase())
        HomePresenterBinder.setConfigUseCase(t, shiftSettingHolder())
        HomePresenterBinder.setContext(t, application)
        HomePresenterBinder.setCreateMeetingsUseCase(t, meetingCreateUseCase())
        HomePresenterBinder.setEslCardUseCase(t, eslCardUseCase())
        HomePresenterBinder.setHospitalNewsUseCase(t, hospitalUseCase())
        HomePresenterBinder.setListDrugMeetingUseCase(t, drugSearchRepository2())
        HomePresenterBinder.setListenFirWMRoomUseCase(t, officeUserDetailFetcher())
        HomePresenterBinder.setListenUnreadMessageUseCase(t, messageInfoUseCase())
        HomePresenterBinder.setListenerAppVersionUseCase(t, appVersionUseCase())
        HomePresenterBinder.setListenerUserInfoUseCase(t, officeUserUseCase())
        HomePresenterBinder.setLoadUseCase(t, shiftRequestHolder())
        HomePresenterBinder.setLookupUseCase(t, shiftMemoHolder())
        HomePresenterBinder.setMasterDataUseCase(t, officeBeaconUseCase())
        HomePresenterBinder.setMeetingUseCase(t, receptionCheckInUseCase())
        HomePresenterBinder.setNewRequestMeetingUseCase(t, meetingFetchService())
        HomePresenterBinder.setNgWord(t, chatDataHolder())
        HomePresenterBinder.setRatingUseCase(t, rlmRatingUseCase())
        HomePresenterBinder.setRefreshOAuthUseCase(t, tokenRefreshUseCase())
        HomePresenterBinder.setStaffUseCase(t, groupSettingUseCase())
        HomePresenterBinder.setSyncReadHospitalInfoUseCase(t, meetingStatusUseCase())
        HomePresenterBinder.setSyncRoomUseCase(t, voidUseCase())
        HomePresenterBinder.setUpdateFirWMRoomStatusUseCase(t, userHistoryFetcher())
        HomePresenterBinder.setZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun homePresenter(): HomePresenter = app.group.contents.HomePresenterFactory.create().also { injectHomePresenter(it) }
    private fun injectMainFragment(t: MainFragment) {
        injectBaseOpeningPageFragment(t)
        MainFragmentInjector.setEvents(t, homePresenter())
        MainFragmentInjector.setSession(t, openingPageUseCase())
    }
    private fun injectMedicalStaffUsersPresenter(t: MedicalStaffUsersPresenter) {
        app.approve.MedicalStaffUsersPresenterBinder.setChatRepository(t, chatRepository())
    }
    private fun medicalStaffUsersPresenter(): MedicalStaffUsersPresenter = app.approve.MedicalStaffUsersPresenterFactory.newInstance().also { injectMedicalStaffUsersPresenter(it) }
    private fun injectMedicalStaffUsersFragment(t: MedicalStaffUsersFragment) {
        injectBaseFragment(t)
        t.presenter = medicalStaffUsersPresenter()
    }
    private fun injectMeetingCheckInPresenter(t: MeetingCheckInPresenter) {
        MeetingCheckInPresenterInjector.injectAdapter(t, groupUserRepository())
        MeetingCheckInPresenterInjector.injectMeetingsCheckInUseCase(t, receptionCheckInUseCase())
    }
    private fun meetingCheckInPresenter(): MeetingCheckInPresenter = reception.MeetingCheckInPresenterFactory.create().also { injectMeetingCheckInPresenter(it) }
    private fun injectMeetingCheckInFragment(t: MeetingCheckInFragment) {
        injectBaseFragment(t)
        t.presenter = meetingCheckInPresenter()
    }
    private fun injectMeetingCheckOutPresenter(t: MeetingCheckOutPresenter) {
        reception.MeetingCheckOutPresenterInjector.injectCheckOutUseCase(t, receptionCheckOutUseCase())
    }
    private fun meetingCheckOutPresenter(): MeetingCheckOutPresenter = reception.MeetingCheckOutPresenterFactory.create().also { injectMeetingCheckOutPresenter(it) }
    private fun injectMeetingCheckOutFragment(t: MeetingCheckOutFragment) {
        injectBaseFragment(t)
        t.presenter = meetingCheckOutPresenter()
    }
    private val meetingListApi: api.MeetingListApi by lazy { apis.createMeetingListApi(retrofit) }
    private val noticeCache: app.repository.NoticeCache by lazy { core.provideNoticeCache() }
    private fun meetingListRepository(): app.meeting.repository2.MeetingListRepository = app.meeting.repository2.AdapterFactory.create(P { meetingListApi }, P { noticeCache }).get()
    private fun injectMeetingListLoader(t: MeetingListLoader) {
        app.interactor.Model3Injector.setSource(t, ProvidesListApiFactory.provideChecked(repositories, meetingListRepository()))
    }
    private fun meetingListLoader(): MeetingListLoader = app.interactor.Model3Factory.create().get().also { injectMeetingListLoader(it) }
    private fun injectMeetingListPresenter4(t: app.meeting3.MeetingListPresenter) {
        app.meeting3.MeetingListPresenterInjector.injectChatMessageUseCase(t, chatMessageRepository())
        app.meeting3.MeetingListPresenterInjector.injectListenerUserInfoUseCase(t, officeUserUseCase())
        app.meeting3.MeetingListPresenterInjector.injectMeetingListUseCase(t, meetingListLoader())
    }
    private fun meetingListPresenter4(): app.meeting3.MeetingListPresenter = app.meeting3.MeetingListPresenterFactory.newInstance().also { injectMeetingListPresenter4(it) }
    private fun injectMeetingListFragment(t: MeetingListFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = meetingListPresenter4()
    }
    private val inRequestApi: api.InRequestApi by lazy { apis.createInRequestApi(retrofit) }
    private fun profileRemoteSource(): app.meeting.repository2.ProfileRemoteSource = app.meeting.repository2.ParserFactory.create(P { inRequestApi }).get()
    private fun injectMeetingByIdUseCase(t: MeetingByIdUseCase) {
        app.interactor.ModelInjector5.setSource(t, repositories.provideOfficeDetailApi(profileRemoteSource()))
    }
    private fun meetingByIdUseCase(): MeetingByIdUseCase = app.interactor.ModelFactoryD.create().get().also { injectMeetingByIdUseCase(it) }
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
    private fun injectMeetingRequestFromMeFragment(t: MeetingRequestFromMeFragment) {
        injectBaseFragment(t)
        app.fragment.injection.MeetingRequestFromMeInjector.setPresenter(t, meetingPresenter2())
    }
    private val drRequestApi: api.DrRequestApi by lazy { apis.createDrRequestApi(retrofit) }
    private fun meetingApprovalRepository(): app.meeting.repository2.MeetingApprovalRepository = app.meeting.repository2.CodecFactory.create(P { drRequestApi }).get()
    private fun injectMeetingByCodeUseCase(t: MeetingByCodeUseCase) {
        app.interactor.ModelInjector.setOwner(t, repositories.provideAccountApi(meetingApprovalRepository()))
    }
    private fun meetingByCodeUseCase(): MeetingByCodeUseCase = app.interactor.ModelFactoryE.create().get().also { injectMeetingByCodeUseCase(it) }
    private fun injectWorkingHoursUseCase(t: WorkingHoursUseCase) {
        app.interactor.Model3InjectorC.setSource(t, repositories.provideAccountApi(meetingApprovalRepository()))
    }
    private fun workingHoursUseCase(): WorkingHoursUseCase = app.interactor.Model3FactoryC.create().get().also { injectWorkingHoursUseCase(it) }
    private fun injectModelEntitySaver(t: ModelEntitySaver) {
        app.interactor.Model4Injector.setOwner(t, repositories.provideAccountApi(meetingApprovalRepository()))
    }
    private fun modelEntitySaver(): ModelEntitySaver = app.interactor.Model4Factory.create().get().also { injectModelEntitySaver(it) }
    private fun injectTextUpdateRequester(t: TextUpdateRequester) {
        app.interactor.Model6InjectorD.setSource(t, repositories.provideEntryApi(meetingRequestRepository()))
    }
    private fun textUpdateRequester(): TextUpdateRequester = app.interactor.Model6FactoryD.create().get().also { injectTextUpdateRequester(it) }
    private fun injectMeetingRequestFromMrPresenter(t: MeetingRequestFromMrPresenter) {
        MeetingRequestFromMrPresenterInjector.injectChatMessageUseCase(t, chatMessageRepository())
        MeetingRequestFromMrPresenterInjector.injectEventDetailUC(t, calendarEventLoader())
        MeetingRequestFromMrPresenterInjector.injectGetSessionUC(t, userInfoUseCase())
        MeetingRequestFromMrPresenterInjector.injectInRequestMeetingFromMrUseCase(t, meetingByCodeUseCase())
        MeetingRequestFromMrPresenterInjector.injectMeetingUseCase(t, reportSearchService())
        MeetingRequestFromMrPresenterInjector.injectOpeningPageUC(t, openingPageUseCase())
        MeetingRequestFromMrPresenterInjector.injectPostCheckMeetingTimeUseCase(t, workingHoursUseCase())
        MeetingRequestFromMrPresenterInjector.injectPostMeetingApprovalUseCase(t, modelEntitySaver())
        MeetingRequestFromMrPresenterInjector.injectStopOtherRequestUseCase(t, textUpdateRequester())
    }
    private fun meetingRequestFromMrPresenter(): MeetingRequestFromMrPresenter = app.meeting3.MeetingRequestFromMrPresenterFactory.newInstance().also { injectMeetingRequestFromMrPresenter(it) }
    private fun injectMeetingRequestFromMrFragment(t: MeetingRequestFromMrFragment) {
        injectBaseFragment(t)
        app.fragment.injection.MeetingRequestFromMrInjector.setPresenter(t, meetingRequestFromMrPresenter())
    }
    private fun injectApprovePresenter(t: ApprovePresenter) {
        ApprovePresenterBinder.setCalendarEventLoader(t, calendarEventLoader())
        ApprovePresenterBinder.setChatRepository(t, chatRepository())
    }
    private fun approvePresenter(): ApprovePresenter = app.approve.ApprovePresenterFactory.newInstance().also { injectApprovePresenter(it) }
    private fun injectMrAcceptFragment(t: MrAcceptFragment) {
        injectBaseFragment(t)
        t.presenter = approvePresenter()
    }
    private fun drugFilterPresenter(): DrugFilterPresenter = DrugFilterPresenter()
    private fun injectMrSalesDrugFragment(t: MrSalesDrugFragment) {
        injectBaseFragment(t)
        app.inject.fragments.MrSalesDrugFragmentInjector.injectField(t, drugFilterPresenter())
    }
    private fun appVersionHolder(): AppVersionHolder = AppVersionHolder()
    private val appStatusApi: api3.AppStatusApi by lazy { apis.createAppStatusApi(retrofit) }
    private fun detailRepositoryImpl(): app.repository2.DetailRepositoryImpl = app.repository2.DetailRepositoryImplFactory.create(P { appStatusApi }).get()
    private fun injectItemDetailFetcher(t: ItemDetailFetcher) {
        t.repository = repositories.provideItemService(detailRepositoryImpl())
    }
    private fun itemDetailFetcher(): ItemDetailFetcher = ItemDetailFetcher().also { injectItemDetailFetcher(it) }
    private fun injectOpeningPresenter(t: OpeningPresenter) {
        OpeningPresenterBinder.setAppInitUC(t, appVersionHolder())
        OpeningPresenterBinder.setAppStatusUC(t, itemDetailFetcher())
        OpeningPresenterBinder.setLoginUserUC(t, loginUserUseCase())
        OpeningPresenterBinder.setOpeningPageUC(t, openingPageUseCase())
        OpeningPresenterBinder.setSessionUC(t, userInfoUseCase())
        OpeningPresenterBinder.setUserSettingUC(t, defaultContentLoader())
    }
    private fun openingPresenter(): OpeningPresenter = app.group.contents.OpeningPresenterFactory.create().also { injectOpeningPresenter(it) }
    private fun injectSplashFragment(t: SplashFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.PresenterFieldInjector.injectPresenter(t, openingPresenter())
    }
    private val mailAddressApi: api2.MailAddressApi by lazy { apis.createMailAddressApi(retrofit) }
    private fun injectRequestRepository(t: RequestRepository) {
        t.api = mailAddressApi
    }
    private fun requestRepository(): RequestRepository = RequestRepository().also { injectRequestRepository(it) }
    private fun injectEmailCheckUseCase(t: EmailCheckUseCase) {
        t.repos = repositories.providePaymentService(requestRepository())
    }
    private fun emailCheckUseCase(): EmailCheckUseCase = EmailCheckUseCase().also { injectEmailCheckUseCase(it) }
    private fun injectMailAddInteractor(t: MailAddInteractor) {
        t.mailAddRepo = repositories.providePaymentService(requestRepository())
    }
    private fun mailAddInteractor(): MailAddInteractor = MailAddInteractor().also { injectMailAddInteractor(it) }
    private fun injectEmailPresenter(t: EmailPresenter) {
        EmailPresenterWiring.injectAddEmailUseCase(t, emailCheckUseCase())
        EmailPresenterWiring.injectUpdateEmailUseCase(t, mailAddInteractor())
    }
    private fun emailPresenter(): EmailPresenter = presenter.EmailPresenterFactory.create().also { injectEmailPresenter(it) }
    private fun injectNotifyMailAddFragment(t: NotifyMailAddFragment) {
        injectBaseFragment(t)
        app.inject.fragments.NotifyMailAddFragmentInjector.injectField(t, emailPresenter())
    }
    private val mailSettingsApi: api2.MailSettingsApi by lazy { apis.createMailSettingsApi(retrofit) }
    private fun injectSettingsRepository(t: app.repository3.SettingsRepository) {
        t.api = mailSettingsApi
    }
    private fun settingsRepository2(): app.repository3.SettingsRepository = app.repository3.SettingsRepository().also { injectSettingsRepository(it) }
    private fun injectMailSettingsInteractor(t: MailSettingsInteractor) {
        t.mailSettingsRepo = repositories.provideDeliveryService(settingsRepository2())
    }
    private fun mailSettingsInteractor(): MailSettingsInteractor = MailSettingsInteractor().also { injectMailSettingsInteractor(it) }
    private fun injectSettingFetchUseCase(t: SettingFetchUseCase) {
        t.repos = repositories.provideDeliveryService(settingsRepository2())
    }
    private fun settingFetchUseCase(): SettingFetchUseCase = SettingFetchUseCase().also { injectSettingFetchUseCase(it) }
    private fun injectMailSettingUpdateUseCase(t: MailSettingUpdateUseCase) {
        t.mailSettingsRepo = repositories.provideDeliveryService(settingsRepository2())
    }
    private fun mailSettingUpdateUseCase(): MailSettingUpdateUseCase = MailSettingUpdateUseCase().also { injectMailSettingUpdateUseCase(it) }
    private fun injectMailListPresenter(t: MailListPresenter) {
        MailListPresenterWiring.injectDeleteMailUseCase(t, mailSettingsInteractor())
        MailListPresenterWiring.injectReadNotifyMailSettingUseCase(t, settingFetchUseCase())
        MailListPresenterWiring.injectSaveNotifyMailSettingUseCase(t, mailSettingUpdateUseCase())
    }
    private fun mailListPresenter(): MailListPresenter = presenter.MailListPresenterFactory.create().also { injectMailListPresenter(it) }
    private fun injectNotifyMailSettingFragment(t: NotifyMailSettingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.NotifyMailSettingFragmentInjector.injectField(t, mailListPresenter())
    }
    private fun injectRoomUseCase(t: RoomUseCase) {
        RoomUseCaseInjector.injectRepos(t, repositories.provideRoomSource(pageRepository()))
        RoomUseCaseInjector.injectSocketRepos(t, repositories.provideChatUserService(eventRepositoryImpl()))
    }
    private fun roomUseCase(): RoomUseCase = app.chat.RoomUseCaseProvider.create().also { injectRoomUseCase(it) }
    private fun injectRoomListPresenter(t: app.group.contents.RoomListPresenter<*>) {
        RoomListPresenterBinder.setBannerUseCase(t, bannerUseCase())
        RoomListPresenterBinder.setChatMessageUseCase(t, chatMessageRepository())
        RoomListPresenterBinder.setListRoomUseCase(t, roomUseCase())
        RoomListPresenterBinder.setListenScheduleUseCase(t, groupArticleInteractor())
    }
    private fun roomNotifyPresenter(): RoomNotifyPresenter = RoomNotifyPresenter().also { injectRoomListPresenter(it) }
    private fun injectOuterRoomListFragment(t: OuterRoomListFragment) {
        injectBaseFragment(t)
        app.injection.chat.OuterRoomListFragmentInjector.setDependency(t, roomNotifyPresenter())
    }
    private fun injectEslCardPresenter(t: EslCardPresenter) {
        reception.EslCardPresenterInjector.injectEslCardUserCase(t, eslCardUseCase())
    }
    private fun eslCardPresenter(): EslCardPresenter = reception.EslCardPresenterFactory.create().also { injectEslCardPresenter(it) }
    private fun injectPairingCardFragment(t: PairingCardFragment) {
        injectBaseFragment(t)
        t.presenter = eslCardPresenter()
    }
    private fun passcodeRepository(): app.repository2.PasscodeRepository = app.repository2.PasscodeRepositoryFactory.create(P { passcodeDao }).get()
    private fun injectStringFetchUseCase(t: StringFetchUseCase) {
        t.repos = repositories.provideDeviceService(passcodeRepository())
    }
    private fun stringFetchUseCase(): StringFetchUseCase = StringFetchUseCase().also { injectStringFetchUseCase(it) }
    private fun injectPasscodePresenter(t: app.group.contents.PasscodePresenter) {
        app.group.contents.PasscodePresenterBinder.setGetPasscodeUC(t, stringFetchUseCase())
    }
    private fun passcodePresenter(): app.group.contents.PasscodePresenter = app.group.contents.PasscodePresenterFactory.create().also { injectPasscodePresenter(it) }
    private fun injectPasscodeInputFragment(t: PasscodeInputFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.PasscodeInputFragmentInjector.injectPresenter(t, passcodePresenter())
    }
    private fun injectPasscodeUseCase(t: PasscodeUseCase) {
        t.repos = repositories.provideDeviceService(passcodeRepository())
    }
    private fun passcodeUseCase(): PasscodeUseCase = PasscodeUseCase().also { injectPasscodeUseCase(it) }
    private fun injectPasscodePresenter2(t: app.zalleno.PasscodePresenter) {
        presenter.PasscodePresenterWiring.injectUpdatePassCodeUseCase(t, passcodeUseCase())
    }
    private fun passcodePresenter2(): app.zalleno.PasscodePresenter = presenter.PasscodePresenterFactory.create().also { injectPasscodePresenter2(it) }
    private fun injectPasscodeSettingFragment(t: PasscodeSettingFragment) {
        injectBaseFragment(t)
        app.inject.fragments.PasscodeSettingFragmentInjector.injectField(t, passcodePresenter2())
    }
    private fun injectScheduleUseCase(t: ScheduleUseCase) {
        app.interactor.Model2InjectorE.setSource(t, ProvidesListApiFactory.provideChecked(repositories, meetingListRepository()))
    }
    private fun scheduleUseCase(): ScheduleUseCase = app.interactor.Model2FactoryE.create().get().also { injectScheduleUseCase(it) }
    private fun injectMeetingHistoryPresenter(t: MeetingHistoryPresenter) {
        app.meeting3.MeetingHistoryPresenterInjector.injectMeetingHistoryUc(t, scheduleUseCase())
    }
    private fun meetingHistoryPresenter(): MeetingHistoryPresenter = app.meeting3.MeetingHistoryPresenterFactory.newInstance().also { injectMeetingHistoryPresenter(it) }
    private fun injectPastMeetingFragment(t: PastMeetingFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = meetingHistoryPresenter()
    }
    private fun injectMeetingDetailPresenter3(t: zalvevel.MeetingDetailPresenter) {
        t.useCase = scheduleUseCase()
        t.getFinishedMeetingDetailUseCase = meetingService()
        t.meetingAttachment = prefecture()
    }
    private fun meetingDetailPresenter3(): zalvevel.MeetingDetailPresenter = zalvevel.MeetingDetailPresenter().also { injectMeetingDetailPresenter3(it) }
    private fun injectPastMeetingDetailFragment(t: PastMeetingDetailFragment) {
        injectBaseFragment(t)
        app.fragment.injection.PastMeetingDetailInjector.setPresenter(t, meetingDetailPresenter3())
    }
    private fun injectGroupRepository3(t: app.group.GroupRepository) {
        app.group.EventInjector.setEvent(t, repositories.provideReportApi(groupPostRepository()))
    }
    private fun groupRepository4(): app.group.GroupRepository = app.group.EventFactory.create().also { injectGroupRepository3(it) }
    private fun injectPostArticlePresenter(t: PostArticlePresenter) {
        PostArticlePresenterBinder.setArticleCommentUseCase(t, articleCommentUseCase())
        PostArticlePresenterBinder.setAttachmentUploader(t, attachmentUploader())
        PostArticlePresenterBinder.setChatRepository(t, chatRepository())
        PostArticlePresenterBinder.setContentHtmlUseCase(t, contentHtmlUseCase())
        PostArticlePresenterBinder.setContentSubmitUseCase(t, contentSubmitUseCase())
        PostArticlePresenterBinder.setFileUseCase(t, fileUseCase())
        PostArticlePresenterBinder.setGroupRepository(t, groupRepository4())
        PostArticlePresenterBinder.setGroupUserRepository(t, groupUserRepository())
        PostArticlePresenterBinder.setPostCommentUseCase(t, postCommentUseCase())
    }
    private fun postArticlePresenter(): PostArticlePresenter = app.approve.PostArticlePresenterFactory.newInstance().also { injectPostArticlePresenter(it) }
    private fun injectPostGroupArticleFragment(t: PostGroupArticleFragment) {
        injectBaseFragment(t)
        t.presenter = postArticlePresenter()
    }
    private val prefecturePinApi: api3.PrefecturePinApi by lazy { apis.createPrefecturePinApi(retrofit) }
    private fun injectPrefectureRepositoryImpl(t: PrefectureRepositoryImpl) {
        app.repository2.PrefectureRepositoryImplInjector.injectValue(t, prefecturePinApi)
    }
    private fun prefectureRepositoryImpl(): PrefectureRepositoryImpl = app.repository2.PrefectureRepositoryImplFactory.newInstance().also { injectPrefectureRepositoryImpl(it) }
    private fun injectPrefectureListPresenter(t: PrefectureListPresenter) {
        app.meeting3.PrefectureListPresenterInjector.injectPrefectureRepos(t, prefectureRepositoryImpl())
    }
    private fun prefectureListPresenter(): PrefectureListPresenter = app.meeting3.PrefectureListPresenterFactory.newInstance().also { injectPrefectureListPresenter(it) }
    private fun injectPrefectureListFragment(t: PrefectureListFragment) {
        injectBaseFragment(t)
        t.presenter = prefectureListPresenter()
    }
    private fun professionalListUseCase(): ProfessionalListUseCase = ProfessionalListUseCase()
    private fun injectProfessionalSelectPresenter(t: ProfessionalSelectPresenter) {
        presenter.ProfessionalSelectPresenterWiring.injectSelectProfessionalUseCase(t, professionalListUseCase())
    }
    private fun professionalSelectPresenter(): ProfessionalSelectPresenter = presenter.ProfessionalSelectPresenterFactory.create().also { injectProfessionalSelectPresenter(it) }
    private fun injectProfessionalFragment(t: ProfessionalFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ProfessionalFragmentInjector.injectField(t, professionalSelectPresenter())
    }
    private val qrInvitationApi: api3.QrInvitationApi by lazy { apis.createQrInvitationApi(retrofit) }
    private fun mainRepositoryImpl(): app.repository2.MainRepositoryImpl = app.repository2.MainRepositoryImplFactory.create(P { qrInvitationApi }).get()
    private fun injectQRInvitationPresenter(t: QRInvitationPresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qRInvitationPresenter(): QRInvitationPresenter = QRInvitationPresenter().also { injectQRInvitationPresenter(it) }
    private fun injectQRCodeFragment(t: QRCodeFragment) {
        injectBaseFragment(t)
        t.qrCodePresenter = qRInvitationPresenter()
    }
    private fun injectGroupListenPresenter(t: GroupListenPresenter) {
        app.approve.GroupListenPresenterBinder.setGroupDetailUseCase(t, groupDetailUseCase2())
    }
    private fun groupListenPresenter(): GroupListenPresenter = app.approve.GroupListenPresenterFactory.newInstance().also { injectGroupListenPresenter(it) }
    private fun injectQRCodeHandlingFragment(t: QRCodeHandlingFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.QRCodeHandlingFragmentInjector.injectQRCodeSession(t, groupListenPresenter())
    }
    private fun injectOfficeUserChecker2(t: group.handling.OfficeUserChecker) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun officeUserChecker2(): group.handling.OfficeUserChecker = group.handling.OfficeUserChecker().also { injectOfficeUserChecker2(it) }
    private fun injectGroupUserSource(t: GroupUserSource) {
        t.repos = repositories.provideGroupInfoApi(groupRepository2)
    }
    private fun groupUserSource(): GroupUserSource = GroupUserSource().also { injectGroupUserSource(it) }
    private fun injectGroupJoinPresenter(t: GroupJoinPresenter) {
        GroupJoinPresenterBinder.setCheckMemberExistGroupUseCase(t, officeUserChecker2())
        GroupJoinPresenterBinder.setJoinHandlingGroupUsecase(t, groupUserSource())
        GroupJoinPresenterBinder.setMemberUseCase(t, groupUserUseCase())
    }
    private fun groupJoinPresenter(): GroupJoinPresenter = app.group.contents.GroupJoinPresenterFactory.create().also { injectGroupJoinPresenter(it) }
    private fun injectQRCodeHandlingReaderFragment(t: QRCodeHandlingReaderFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.QRCodeHandlingReaderFragmentInjector.injectPresenter(t, groupJoinPresenter())
    }
    private fun injectMedicalOfficeSearch(t: MedicalOfficeSearch) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
        t.context = application
    }
    private fun medicalOfficeSearch(): MedicalOfficeSearch = MedicalOfficeSearch().also { injectMedicalOfficeSearch(it) }
    private fun injectQrOfficeSearchPresenter(t: QrOfficeSearchPresenter) {
        t.searchQRMedicalOfficeUseCase = medicalOfficeSearch()
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qrOfficeSearchPresenter(): QrOfficeSearchPresenter = QrOfficeSearchPresenter().also { injectQrOfficeSearchPresenter(it) }
    private fun injectQRCodeSearchMedicalOfficeFragment(t: QRCodeSearchMedicalOfficeFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeSearchPresenter()
    }
    private fun injectStaffSearchPresenter(t: StaffSearchPresenter) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun staffSearchPresenter(): StaffSearchPresenter = StaffSearchPresenter().also { injectStaffSearchPresenter(it) }
    private fun injectQRCodeSearchUserFragment(t: QRCodeSearchUserFragment) {
        injectBaseFragment(t)
        t.presenter = staffSearchPresenter()
    }
    private fun injectOfficeSearch(t: OfficeSearch) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
        t.context = application
    }
    private fun officeSearch(): OfficeSearch = OfficeSearch().also { injectOfficeSearch(it) }
    private fun injectQrOfficeUserFilterPresenter(t: QrOfficeUserFilterPresenter) {
        t.qrMedicalOfficeUseCase = officeSearch()
    }
    private fun qrOfficeUserFilterPresenter(): QrOfficeUserFilterPresenter = QrOfficeUserFilterPresenter().also { injectQrOfficeUserFilterPresenter(it) }
    private fun injectQRCodeTemporaryUserFragment(t: QRCodeTemporaryUserFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeUserFilterPresenter()
    }
    private fun injectJobTypeUseCase(t: JobTypeUseCase) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun jobTypeUseCase(): JobTypeUseCase = JobTypeUseCase().also { injectJobTypeUseCase(it) }
    private fun injectJobTypePresenter(t: JobTypePresenter) {
        t.getJobTypesUseCase = jobTypeUseCase()
    }
    private fun jobTypePresenter(): JobTypePresenter = JobTypePresenter().also { injectJobTypePresenter(it) }
    private fun injectQRInvitationInfoFragment(t: QRInvitationInfoFragment) {
        injectBaseFragment(t)
        t.presenter = jobTypePresenter()
    }
    private fun injectWelteRioPresenter(t: WelteRioPresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun welteRioPresenter(): WelteRioPresenter = WelteRioPresenter().also { injectWelteRioPresenter(it) }
    private fun injectQRStatusHistoryFragment(t: QRStatusHistoryFragment) {
        injectBaseFragment(t)
        t.qrStatusHistoryPresenter = welteRioPresenter()
    }
    private fun injectQrStatusUpdatePresenter(t: QrStatusUpdatePresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qrStatusUpdatePresenter(): QrStatusUpdatePresenter = QrStatusUpdatePresenter().also { injectQrStatusUpdatePresenter(it) }
    private fun injectQRStatusInputFragment(t: QRStatusInputFragment) {
        injectBaseFragment(t)
        t.presenter = qrStatusUpdatePresenter()
    }
    private fun injectQRStatusPresenter(t: QRStatusPresenter) {
        t.qrRepos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qRStatusPresenter(): QRStatusPresenter = QRStatusPresenter().also { injectQRStatusPresenter(it) }
    private fun injectQRStatusSelectFragment(t: QRStatusSelectFragment) {
        injectBaseFragment(t)
        t.presenter = qRStatusPresenter()
    }
    private fun injectQrOfficeUserListPresenter(t: QrOfficeUserListPresenter) {
        t.repos = repositories.provideCatalogService(mainRepositoryImpl())
    }
    private fun qrOfficeUserListPresenter(): QrOfficeUserListPresenter = QrOfficeUserListPresenter().also { injectQrOfficeUserListPresenter(it) }
    private fun injectQRUserStatusHistoryFragment(t: QRUserStatusHistoryFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeUserListPresenter()
    }
    private fun injectQRUserStatusHistorySelectFragment(t: QRUserStatusHistorySelectFragment) {
        injectBaseFragment(t)
        t.presenter = qrOfficeUserListPresenter()
    }
    private val slideListService: selronia.SlideListService by lazy { apis.createSlideListService(retrofit) }
    private fun injectQuariNoPresenter(t: QuariNoPresenter) {
        BindInjector.setFirst(t, app.util.AppEnvironment)
        BindInjector.setSecond(t, mrActivityLoader())
        t.slideService = slideListService
    }
    private fun quariNoPresenter(): QuariNoPresenter = app.bind.BindFactory.create().get().also { injectQuariNoPresenter(it) }
    private fun injectQuariNoFragment(t: QuariNoFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = quariNoPresenter()
    }
    private fun quariNoFullScreenPresenter(): QuariNoFullScreenPresenter = QuariNoFullScreenPresenter()
    private fun injectQuariNoFullScreenFragment(t: QuariNoFullScreenFragment) {
        injectBaseFragment(t)
        t.presenter = quariNoFullScreenPresenter()
    }
    private val shiftSuggestionApi: app.api.shift.ShiftSuggestionApi by lazy { apis.createShiftSuggestionApi(retrofit) }
    private fun suggestionRepository(): app.inject.binding.SuggestionRepository = app.inject.binding.RequestFactory.create(P { shiftSuggestionApi }).get()
    private fun injectSuggestionLoadUseCase(t: SuggestionLoadUseCase) {
        t.repos = repositories.provideShiftSummarySource(suggestionRepository())
    }
    private fun suggestionLoadUseCase(): SuggestionLoadUseCase = SuggestionLoadUseCase().also { injectSuggestionLoadUseCase(it) }
    private fun injectSuggestionCreateUseCase(t: SuggestionCreateUseCase) {
        t.repos = repositories.provideShiftSummarySource(suggestionRepository())
    }
    private fun suggestionCreateUseCase(): SuggestionCreateUseCase = SuggestionCreateUseCase().also { injectSuggestionCreateUseCase(it) }
    private fun injectSuggestionPresenter(t: SuggestionPresenter) {
        t.getSuggestionUseCase = suggestionLoadUseCase()
        t.putSuggestionUseCase = suggestionCreateUseCase()
    }
    private fun suggestionPresenter(): SuggestionPresenter = SuggestionPresenter().also { injectSuggestionPresenter(it) }
    private fun injectRegisterAspirationShiftFragment(t: RegisterAspirationShiftFragment) {
        injectBaseFragment(t)
        t.presenter = suggestionPresenter()
    }
    private val mrReportApi: api.MrReportApi by lazy { apis.createMrReportApi(retrofit) }
    private fun logSession(): app.meeting.repository2.LogSession = app.meeting.repository2.SessionFactory.create(P { mrReportApi }).get()
    private fun injectReportLaterService(t: ReportLaterService) {
        app.interactor.Model4InjectorE.setSource(t, repositories.provideActionApi(logSession()))
    }
    private fun reportLaterService(): ReportLaterService = app.interactor.Model4FactoryE.create().get().also { injectReportLaterService(it) }
    private fun injectZalveVelPresenter(t: ZalveVelPresenter) {
        t.reportLaterUseCase = reportLaterService()
        t.approveUseCase = chatRepository()
    }
    private fun zalveVelPresenter(): ZalveVelPresenter = ZalveVelPresenter().also { injectZalveVelPresenter(it) }
    private fun injectReportLaterFragment(t: ReportLaterFragment) {
        injectBaseFragment(t)
        ReportLaterInjector.setNavigator(t, templatePresenter())
        ReportLaterInjector.setPresenter(t, zalveVelPresenter())
    }
    private fun injectRequestMeetingPresenter(t: RequestMeetingPresenter) {
        injectBaseRequestMeetingPresenter(t)
        RequestMeetingPresenterInjector.injectListDrugUseCase(t, drugLoader())
        RequestMeetingPresenterInjector.injectMeetingUrlUseCase(t, meetingUrlInteractor())
    }
    private fun requestMeetingPresenter(): RequestMeetingPresenter = app.meeting3.RequestMeetingPresenterFactory.newInstance().also { injectRequestMeetingPresenter(it) }
    private fun injectRequestMeetingFragment(t: RequestMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = requestMeetingPresenter()
        t.templatePresenter = templatePresenter()
    }
    private fun injectRequestMeetingFramePresenter(t: RequestMeetingFramePresenter) {
        RequestMeetingFramePresenterInjector.injectListDrugUseCase(t, drugLoader())
        RequestMeetingFramePresenterInjector.injectMeetingFrameUseCase(t, meetingIFrameService())
        RequestMeetingFramePresenterInjector.injectMeetingUrlUseCase(t, meetingUrlInteractor())
    }
    private fun requestMeetingFramePresenter(): RequestMeetingFramePresenter = app.meeting3.RequestMeetingFramePresenterFactory.newInstance().also { injectRequestMeetingFramePresenter(it) }
    private fun injectRequestMeetingFrameFragment(t: RequestMeetingFrameFragment) {
        injectBaseFragment(t)
        t.presenter = requestMeetingFramePresenter()
        t.templatePresenter = templatePresenter()
    }
    private fun injectRatingPresenter(t: RatingPresenter) {
        RatingPresenterInjector.injectListenFirWmRoomUseCase(t, officeUserDetailFetcher())
        RatingPresenterInjector.injectRatingUseCase(t, rlmRatingUseCase())
        RatingPresenterInjector.injectUpdateFirWmRoomStatusUseCase(t, userHistoryFetcher())
    }
    private fun ratingPresenter(): RatingPresenter = app.meeting3.RatingPresenterFactory.newInstance().also { injectRatingPresenter(it) }
    private fun injectRequiredEvaluationFragment(t: RequiredEvaluationFragment) {
        injectBaseFragment(t)
        t.presenter = ratingPresenter()
    }
    private fun injectPasswordChangePresenter(t: PasswordChangePresenter) {
        app.group.contents.PasswordChangePresenterBinder.setChangePasswordUseCase(t, accountUseCase())
    }
    private fun passwordChangePresenter(): PasswordChangePresenter = app.group.contents.PasswordChangePresenterFactory.create().also { injectPasswordChangePresenter(it) }
    private fun injectResetPasswordFragment(t: ResetPasswordFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.ResetPasswordFragmentInjector.injectPresenter(t, passwordChangePresenter())
    }
    private val listToApi: api.group.ListToApi by lazy { apis.createListToApi(retrofit) }
    private fun injectApiRepository(t: app.group2.ApiRepository) {
        t.api = listToApi
    }
    private fun apiRepository2(): app.group2.ApiRepository = app.group2.ApiRepository().also { injectApiRepository(it) }
    private fun injectSavedItemInteractor(t: SavedItemInteractor) {
        t.repos = repositories.provideClipApi(apiRepository2())
    }
    private fun savedItemInteractor(): SavedItemInteractor = SavedItemInteractor().also { injectSavedItemInteractor(it) }
    private fun injectGroupMemberPresenter2(t: app.approve.GroupMemberPresenter) {
        app.approve.GroupMemberPresenterBinder.setSavedItemInteractor(t, savedItemInteractor())
    }
    private fun groupMemberPresenter2(): app.approve.GroupMemberPresenter = app.approve.GroupMemberPresenterFactory.newInstance().also { injectGroupMemberPresenter2(it) }
    private fun injectSavedListToFragment(t: SavedListToFragment) {
        injectBaseFragment(t)
        t.presenter = groupMemberPresenter2()
    }
    private fun searchDetailPastMeetingPresenter(): SearchDetailPastMeetingPresenter = SearchDetailPastMeetingPresenter()
    private fun injectSearchDetailPastMeetingFragment(t: SearchDetailPastMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = searchDetailPastMeetingPresenter()
    }
    private val searchApi: api2.SearchApi by lazy { apis.createSearchApi(retrofit) }
    private fun injectArticleSearchRemoteSource(t: ArticleSearchRemoteSource) {
        t.api = searchApi
    }
    private fun articleSearchRemoteSource(): ArticleSearchRemoteSource = ArticleSearchRemoteSource().also { injectArticleSearchRemoteSource(it) }
    private fun injectUserSearchService(t: UserSearchService) {
        t.repos = repositories.provideSearchApi(articleSearchRemoteSource())
        t.groupUserRepos = repositories.provideGroupUserApi(groupRepository3())
        t.userInfoRepos = repositories.provideUserDetailApi(userRepository())
    }
    private fun userSearchService(): UserSearchService = UserSearchService().also { injectUserSearchService(it) }
    private fun injectGroupSearchPresenter(t: GroupSearchPresenter) {
        app.approve.GroupSearchPresenterBinder.setUserSearchService(t, userSearchService())
    }
    private fun groupSearchPresenter(): GroupSearchPresenter = app.approve.GroupSearchPresenterFactory.newInstance().also { injectGroupSearchPresenter(it) }
    private fun injectSearchGroupFragment(t: SearchGroupFragment) {
        injectBaseFragment(t)
        t.presenter = groupSearchPresenter()
    }
    private fun injectSearchGroupResultPresenter(t: SearchGroupResultPresenter) {
        app.approve.SearchGroupResultPresenterBinder.setUserSearchService(t, userSearchService())
    }
    private fun searchGroupResultPresenter(): SearchGroupResultPresenter = app.approve.SearchGroupResultPresenterFactory.newInstance().also { injectSearchGroupResultPresenter(it) }
    private fun injectSearchGroupResultFragment(t: SearchGroupResultFragment) {
        injectBaseFragment(t)
        t.presenter = searchGroupResultPresenter()
    }
    private fun injectSearchRepositoryImpl(t: SearchRepositoryImpl) {
        t.api = searchApi
    }
    private fun searchRepositoryImpl(): SearchRepositoryImpl = SearchRepositoryImpl().also { injectSearchRepositoryImpl(it) }
    private fun injectSearchMessagesUseCase(t: SearchMessagesUseCase) {
        SearchMessagesUseCaseInjector.injectRepos(t, repositories.provideRoomSource(pageRepository()))
        SearchMessagesUseCaseInjector.injectSearchMessageRepos(t, repositories.provideSuggestApi(searchRepositoryImpl()))
        SearchMessagesUseCaseInjector.injectUserInfoRepos(t, repositories.provideUserDetailApi(userRepository()))
    }
    private fun searchMessagesUseCase(): SearchMessagesUseCase = app.chat.SearchMessagesUseCaseProvider.create().also { injectSearchMessagesUseCase(it) }
    private fun injectRoomSearchPresenter(t: RoomSearchPresenter) {
        t.searchMessageUseCase = searchMessagesUseCase()
        t.getRoomInfoUseCase = roomInfoUseCase()
    }
    private fun roomSearchPresenter(): RoomSearchPresenter = RoomSearchPresenter().also { injectRoomSearchPresenter(it) }
    private fun injectSearchMessageFragment(t: SearchMessageFragment) {
        injectBaseFragment(t)
        app.injection.chat.SearchMessageFragmentInjector.setDependency(t, roomSearchPresenter())
    }
    private fun injectShareContentPresenter(t: ShareContentPresenter) {
        t.getRoomInfoUseCase = roomInfoUseCase()
    }
    private fun shareContentPresenter(): ShareContentPresenter = ShareContentPresenter().also { injectShareContentPresenter(it) }
    private fun injectSearchMessageResultFragment(t: SearchMessageResultFragment) {
        injectBaseFragment(t)
        app.injection.chat.SearchMessageResultFragmentInjector.setDependency(t, shareContentPresenter())
    }
    private fun injectMrRequester(t: MrRequester) {
        app.interactor.Model4InjectorD.setSource(t, repositories.provideRecordApi(doctorListRepositoryImpl()))
    }
    private fun mrRequester(): MrRequester = app.interactor.Model4FactoryD.create().get().also { injectMrRequester(it) }
    private val historyCache: app.repository.HistoryCache by lazy { core.provideHistoryCache() }
    private fun itemRepositoryImpl(): app.repository2.ItemRepositoryImpl = app.repository2.ItemRepositoryImplFactory.create(P { historyCache }).get()
    private fun injectEntityListLoader(t: EntityListLoader) {
        app.interactor.Model2InjectorB.setSource(t, repositories.provideRoomApi(itemRepositoryImpl()))
    }
    private fun entityListLoader(): EntityListLoader = app.interactor.Model2FactoryB.create().get().also { injectEntityListLoader(it) }
    private fun injectTextSearchLoader(t: TextSearchLoader) {
        app.interactor.Model6InjectorB.setSource(t, repositories.provideRoomApi(itemRepositoryImpl()))
    }
    private fun textSearchLoader(): TextSearchLoader = app.interactor.Model6FactoryB.create().get().also { injectTextSearchLoader(it) }
    private fun injectSearchMrPresenter(t: SearchMrPresenter) {
        SearchMrPresenterInjector.injectPinFlagUseCase(t, mrRequester())
        SearchMrPresenterInjector.injectSearchHistoryUseCase(t, entityListLoader())
        SearchMrPresenterInjector.injectSearchMrUseCase(t, doctorSearchUseCase())
        SearchMrPresenterInjector.injectSetSearchHistoryUseCase(t, textSearchLoader())
    }
    private fun searchMrPresenter(): SearchMrPresenter = app.meeting3.SearchMrPresenterFactory.newInstance().also { injectSearchMrPresenter(it) }
    private fun injectSearchMrFragment(t: SearchMrFragment) {
        injectBaseOpeningPageFragment(t)
        t.presenter = searchMrPresenter()
    }
    private val specialtyApi: api2.SpecialtyApi by lazy { apis.createSpecialtyApi(retrofit) }
    private fun injectSpecialTypeRepositoryImpl(t: SpecialTypeRepositoryImpl) {
        t.api = specialtyApi
    }
    private fun specialTypeRepositoryImpl(): SpecialTypeRepositoryImpl = SpecialTypeRepositoryImpl().also { injectSpecialTypeRepositoryImpl(it) }
    private fun injectSearchConditionInteractor(t: SearchConditionInteractor) {
        t.repos = repositories.provideCategoryApi(specialTypeRepositoryImpl())
    }
    private fun searchConditionInteractor(): SearchConditionInteractor = SearchConditionInteractor().also { injectSearchConditionInteractor(it) }
    private val hospitalApi: api2.HospitalApi by lazy { apis.createHospitalApi(retrofit) }
    private fun injectLoadListRepositoryImpl(t: LoadListRepositoryImpl) {
        t.api = hospitalApi
    }
    private fun loadListRepositoryImpl(): LoadListRepositoryImpl = LoadListRepositoryImpl().also { injectLoadListRepositoryImpl(it) }
    private fun injectOfficeUseCase(t: OfficeUseCase) {
        t.repos = app.di.factory2.ProvidesItemListApiFactory.provideChecked(repositories, loadListRepositoryImpl())
    }
    private fun officeUseCase(): OfficeUseCase = OfficeUseCase().also { injectOfficeUseCase(it) }
    private fun injectSearchConditionPresenter(t: SearchConditionPresenter) {
        SearchConditionPresenterInjector.injectSelectFieldUseCase(t, searchConditionInteractor())
        SearchConditionPresenterInjector.injectSelectHospitalUseCase(t, officeUseCase())
    }
    private fun searchConditionPresenter(): SearchConditionPresenter = app.meeting3.SearchConditionPresenterFactory.newInstance().also { injectSearchConditionPresenter(it) }
    private fun injectSearchMrConditionFragment(t: SearchMrConditionFragment) {
        injectBaseFragment(t)
        t.presenter = searchConditionPresenter()
    }
    private fun viewAttachPresenter(): ViewAttachPresenter = ViewAttachPresenter()
    private fun injectSearchMrFromConditionFragment(t: SearchMrFromConditionFragment) {
        injectBaseFragment(t)
        t.presenter = viewAttachPresenter()
    }
    private fun injectSearchHistoryPresenter(t: SearchHistoryPresenter) {
        SearchHistoryPresenterInjector.injectSearchHistoryUseCase(t, entityListLoader())
        SearchHistoryPresenterInjector.injectSetSearchHistoryUseCase(t, textSearchLoader())
    }
    private fun searchHistoryPresenter(): SearchHistoryPresenter = app.meeting3.SearchHistoryPresenterFactory.newInstance().also { injectSearchHistoryPresenter(it) }
    private fun injectSearchMrFromTextFragment(t: SearchMrFromTextFragment) {
        injectBaseFragment(t)
        t.presenter = searchHistoryPresenter()
    }
    private fun searchMrWaitPresenter(): SearchMrWaitPresenter = SearchMrWaitPresenter()
    private fun injectSearchMrWaitMeetingFragment(t: SearchMrWaitMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = searchMrWaitPresenter()
    }
    private fun blockTimePresenter(): BlockTimePresenter = BlockTimePresenter()
    private fun injectSelectBlockTimeFragment(t: SelectBlockTimeFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectBlockTimeFragmentInjector.injectField(t, blockTimePresenter())
    }
    private fun colorFilterPresenter(): ColorFilterPresenter = ColorFilterPresenter()
    private fun injectSelectColorFragment(t: SelectColorFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectColorFragmentInjector.injectField(t, colorFilterPresenter())
    }
    private fun injectSelectModelPresenter(t: SelectModelPresenter) {
        presenter.SelectModelPresenterWiring.injectUseCase(t, officeListFetcher())
    }
    private fun selectModelPresenter(): SelectModelPresenter = presenter.SelectModelPresenterFactory.create().also { injectSelectModelPresenter(it) }
    private fun injectSelectCompanyFragment(t: SelectCompanyFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectCompanyFragmentInjector.injectField(t, selectModelPresenter())
    }
    private fun shiftRequestPresenter(): ShiftRequestPresenter = ShiftRequestPresenter()
    private fun injectSelectDayOffWorkFragment(t: SelectDayOffWorkFragment) {
        injectBaseFragment(t)
        t.presenter = shiftRequestPresenter()
    }
    private val departmentApi2: api.department.DepartmentApi by lazy { apis.createDepartmentApi(retrofit) }
    private fun shiftRepository(): app.repository2.ShiftRepository = app.repository2.ShiftRepositoryFactory.create(P { departmentApi }, P { recordRepository }, P { departmentApi2 }).get()
    private fun injectDepartmentInteractor(t: DepartmentInteractor) {
        t.repos = repositories.provideListFetchService(shiftRepository())
    }
    private fun departmentInteractor(): DepartmentInteractor = DepartmentInteractor().also { injectDepartmentInteractor(it) }
    private fun injectDepartmentTreeInteractor(t: DepartmentTreeInteractor) {
        t.repos = repositories.provideListFetchService(shiftRepository())
    }
    private fun departmentTreeInteractor(): DepartmentTreeInteractor = DepartmentTreeInteractor().also { injectDepartmentTreeInteractor(it) }
    private fun injectDepartmentSelectPresenter(t: DepartmentSelectPresenter) {
        DepartmentSelectPresenterWiring.injectDepartmentSettingUseCase(t, departmentInteractor())
        DepartmentSelectPresenterWiring.injectDepartmentUseCase(t, departmentTreeInteractor())
    }
    private fun departmentSelectPresenter(): DepartmentSelectPresenter = presenter.DepartmentSelectPresenterFactory.create().also { injectDepartmentSelectPresenter(it) }
    private fun injectSelectDepartmentFragment(t: SelectDepartmentFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectDepartmentFragmentInjector.injectField(t, departmentSelectPresenter())
    }
    private fun injectDepartmentUseCase(t: DepartmentUseCase) {
        t.repos = repositories.provideListFetchService(shiftRepository())
        t.shiftRepos = repositories.provideMemberListSource(departmentRepository())
    }
    private fun departmentUseCase(): DepartmentUseCase = DepartmentUseCase().also { injectDepartmentUseCase(it) }
    private fun injectDepartmentShiftPresenter(t: DepartmentShiftPresenter) {
        t.getDepartmentShiftUseCase = departmentUseCase()
    }
    private fun departmentShiftPresenter(): DepartmentShiftPresenter = DepartmentShiftPresenter().also { injectDepartmentShiftPresenter(it) }
    private fun injectSelectDepartmentShiftFragment(t: SelectDepartmentShiftFragment) {
        injectBaseFragment(t)
        t.presenter = departmentShiftPresenter()
    }
    private fun injectOfficeMemberUseCase(t: OfficeMemberUseCase) {
        app.di.factory.OfficeMemberUseCaseInjector.injectRepos(t, repositories.provideMemberApi(officeMemberRepositoryImpl()))
    }
    private fun officeMemberUseCase(): OfficeMemberUseCase = app.di.factory.OfficeMemberUseCaseFactory.newInstance().also { injectOfficeMemberUseCase(it) }
    private fun injectOfficeMemberPresenter(t: OfficeMemberPresenter) {
        OfficeMemberPresenterInjector.injectListOfficeMembersUseCase(t, officeMemberUseCase())
        OfficeMemberPresenterInjector.injectRepository(t, groupUserRepository())
    }
    private fun officeMemberPresenter(): OfficeMemberPresenter = reception.OfficeMemberPresenterFactory.create().also { injectOfficeMemberPresenter(it) }
    private fun injectSelectDoctorFragment(t: SelectDoctorFragment) {
        injectBaseFragment(t)
        t.presenter = officeMemberPresenter()
    }
    private val drReportApi: api.DrReportApi by lazy { apis.createDrReportApi(retrofit) }
    private fun searchRepository2(): app.meeting.repository2.SearchRepository = app.meeting.repository2.HandlerFactory.create(P { drReportApi }).get()
    private fun injectSurveyTypeUseCase(t: SurveyTypeUseCase) {
        app.interactor.Model5InjectorB.setSource(t, repositories.provideMeetingSearchApi(searchRepository2()))
    }
    private fun surveyTypeUseCase(): SurveyTypeUseCase = app.interactor.Model5FactoryB.create().get().also { injectSurveyTypeUseCase(it) }
    private fun injectMeetingDrPresenter(t: MeetingDrPresenter) {
        t.selectDrJoinMeetingUsecase = surveyTypeUseCase()
    }
    private fun meetingDrPresenter(): MeetingDrPresenter = MeetingDrPresenter().also { injectMeetingDrPresenter(it) }
    private fun injectSelectDrJoinMeetingFragment(t: SelectDrJoinMeetingFragment) {
        injectBaseFragment(t)
        app.fragment.injection.SelectDrJoinMeetingInjector.setPresenter(t, meetingDrPresenter())
    }
    private fun injectSelectDrugPresenter(t: SelectDrugPresenter) {
        app.meeting3.DrugListPresenterInjector.injectDrugLoader(t, drugLoader())
    }
    private fun selectDrugPresenter(): SelectDrugPresenter = app.meeting3.DrugListPresenterFactory.newInstance().also { injectSelectDrugPresenter(it) }
    private fun injectSelectDrugFragment(t: SelectDrugFragment) {
        injectBaseFragment(t)
        t.presenter = selectDrugPresenter()
    }
    private fun drugSelectionPresenter2(): DrugSelectionPresenter2 = DrugSelectionPresenter2()
    private fun injectSelectDrugInChargeFragment(t: SelectDrugInChargeFragment) {
        injectBaseFragment(t)
        t.presenter = drugSelectionPresenter2()
    }
    private fun ownerSelectPresenter(): OwnerSelectPresenter = OwnerSelectPresenter()
    private fun injectSelectEventOwnerFragment(t: SelectEventOwnerFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectEventOwnerFragmentInjector.injectField(t, ownerSelectPresenter())
    }
    private fun injectFieldSelectPresenter(t: FieldSelectPresenter) {
        presenter.FieldSelectPresenterWiring.injectSelectFieldUseCase(t, searchConditionInteractor())
    }
    private fun fieldSelectPresenter(): FieldSelectPresenter = presenter.FieldSelectPresenterFactory.create().also { injectFieldSelectPresenter(it) }
    private fun injectSelectFieldFragment(t: SelectFieldFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectFieldFragmentInjector.injectField(t, fieldSelectPresenter())
    }
    private fun injectUserHandlingPresenter(t: UserHandlingPresenter) {
        app.approve.UserHandlingPresenterBinder.setHandlingMapper(t, handlingMapper())
    }
    private fun userHandlingPresenter(): UserHandlingPresenter = app.approve.UserHandlingPresenterFactory.newInstance().also { injectUserHandlingPresenter(it) }
    private fun injectSelectHandlingGroupMemberFragment(t: SelectHandlingGroupMemberFragment) {
        injectBaseFragment(t)
        t.presenter = userHandlingPresenter()
    }
    private fun injectSelectHospitalPresenter(t: SelectHospitalPresenter) {
        presenter.SelectHospitalPresenterWiring.injectSelectHospitalUseCase(t, officeUseCase())
    }
    private fun selectHospitalPresenter(): SelectHospitalPresenter = presenter.SelectHospitalPresenterFactory.create().also { injectSelectHospitalPresenter(it) }
    private fun injectSelectHospitalFragment(t: SelectHospitalFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectHospitalFragmentInjector.injectField(t, selectHospitalPresenter())
    }
    private val industryApi: api2.IndustryApi by lazy { apis.createIndustryApi(retrofit) }
    private fun injectGroupListRepositoryImpl(t: GroupListRepositoryImpl) {
        t.api = industryApi
    }
    private fun groupListRepositoryImpl(): GroupListRepositoryImpl = GroupListRepositoryImpl().also { injectGroupListRepositoryImpl(it) }
    private fun injectIndustryListUseCase(t: IndustryListUseCase) {
        t.repos = repositories.provideNameApi(groupListRepositoryImpl())
    }
    private fun industryListUseCase(): IndustryListUseCase = IndustryListUseCase().also { injectIndustryListUseCase(it) }
    private fun injectIndustrySelectPresenter(t: IndustrySelectPresenter) {
        presenter.IndustrySelectPresenterWiring.injectSelectIndustryUseCase(t, industryListUseCase())
    }
    private fun industrySelectPresenter(): IndustrySelectPresenter = presenter.IndustrySelectPresenterFactory.create().also { injectIndustrySelectPresenter(it) }
    private fun injectSelectIndustryFragment(t: SelectIndustryFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectIndustryFragmentInjector.injectField(t, industrySelectPresenter())
    }
    private val innerGroupCalendarListApi: app.calendar.api.InnerGroupCalendarListApi by lazy { apis.createInnerGroupCalendarListApi(retrofit) }
    private fun injectListApiRepository(t: ListApiRepository) {
        t.api = innerGroupCalendarListApi
    }
    private fun listApiRepository(): ListApiRepository = ListApiRepository().also { injectListApiRepository(it) }
    private fun injectGroupLoader(t: GroupLoader) {
        t.innerGroupRepos = repositories.provideScheduleSource(listApiRepository())
    }
    private fun groupLoader(): GroupLoader = GroupLoader().also { injectGroupLoader(it) }
    private fun injectInnerGroupPresenter(t: InnerGroupPresenter) {
        t.getInnerGroupsUC = groupLoader()
    }
    private fun innerGroupPresenter(): InnerGroupPresenter = InnerGroupPresenter().also { injectInnerGroupPresenter(it) }
    private fun injectSelectInnerGroupCalendarFragment(t: SelectInnerGroupCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectInnerGroupCalendarFragmentInjector.injectField(t, innerGroupPresenter())
    }
    private fun injectMemberSelectPresenter(t: MemberSelectPresenter) {
        MemberSelectPresenterWiring.injectPrepareCreateInsideGroupUseCase(t, memberListLoader())
        MemberSelectPresenterWiring.injectPrepareMemberRoomUseCase(t, memberUseCase())
    }
    private fun memberSelectPresenter(): MemberSelectPresenter = presenter.MemberSelectPresenterFactory.create().also { injectMemberSelectPresenter(it) }
    private fun injectSelectInnerMemberFragment(t: SelectInnerMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectInnerMemberFragmentInjector.injectField(t, memberSelectPresenter())
    }
    private fun injectCreateMeetingsPresenter(t: CreateMeetingsPresenter) {
        reception.CreateMeetingsPresenterInjector.injectCreateMeetingsUseCase(t, meetingCreateUseCase())
    }
    private fun createMeetingsPresenter(): CreateMeetingsPresenter = reception.CreateMeetingsPresenterFactory.create().also { injectCreateMeetingsPresenter(it) }
    private fun injectSelectJobFragment(t: SelectJobFragment) {
        injectBaseFragment(t)
        t.presenter = createMeetingsPresenter()
    }
    private fun injectMemberListPresenter(t: chat2.MemberListPresenter) {
        t.useCase = editOuterRoomUseCase()
    }
    private fun memberListPresenter(): chat2.MemberListPresenter = chat2.MemberListPresenter().also { injectMemberListPresenter(it) }
    private fun injectSelectLinkedMrMemberFragment(t: SelectLinkedMrMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectLinkedMrMemberFragmentInjector.injectField(t, memberListPresenter())
    }
    private fun loopFinishPresenter(): LoopFinishPresenter = LoopFinishPresenter()
    private fun injectSelectLoopFinishFragment(t: SelectLoopFinishFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectLoopFinishFragmentInjector.injectField(t, loopFinishPresenter())
    }
    private val meetingOwnerListApi: app.calendar.api.MeetingOwnerListApi by lazy { apis.createMeetingOwnerListApi(retrofit) }
    private fun injectTemplateListRepository(t: TemplateListRepository) {
        t.api = meetingOwnerListApi
    }
    private fun templateListRepository(): TemplateListRepository = TemplateListRepository().also { injectTemplateListRepository(it) }
    private fun injectMeetingOwnerUseCase(t: MeetingOwnerUseCase) {
        t.calendarSelectMeetingOwnerRepos = repositories.provideTaskListSource(templateListRepository())
    }
    private fun meetingOwnerUseCase(): MeetingOwnerUseCase = MeetingOwnerUseCase().also { injectMeetingOwnerUseCase(it) }
    private fun injectStaffListPresenter2(t: app.calendar.presenter.StaffListPresenter) {
        t.getCalenderMeetingOwnerUC = meetingOwnerUseCase()
    }
    private fun staffListPresenter2(): app.calendar.presenter.StaffListPresenter = app.calendar.presenter.StaffListPresenter().also { injectStaffListPresenter2(it) }
    private fun injectSelectMeetingFrameOwnerFragment(t: SelectMeetingFrameOwnerFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectMeetingFrameOwnerFragmentInjector.injectField(t, staffListPresenter2())
    }
    private val purposeApi: api.PurposeApi by lazy { apis.createPurposeApi(retrofit) }
    private fun settingRepository(): app.meeting.repository2.SettingRepository = app.meeting.repository2.CursorFactory.create(P { purposeApi }).get()
    private fun injectMeetingPurposeService(t: MeetingPurposeService) {
        app.interactor.Model1InjectorB.setSource(t, repositories.provideCountApi(settingRepository()))
    }
    private fun meetingPurposeService(): MeetingPurposeService = app.interactor.Model1FactoryB.create().get().also { injectMeetingPurposeService(it) }
    private fun injectMeetingPurposePresenter(t: MeetingPurposePresenter) {
        app.meeting3.MeetingPurposePresenterInjector.injectMeetingPurposeUseCase(t, meetingPurposeService())
    }
    private fun meetingPurposePresenter(): MeetingPurposePresenter = app.meeting3.MeetingPurposePresenterFactory.newInstance().also { injectMeetingPurposePresenter(it) }
    private fun injectSelectMeetingPurposeFragment(t: SelectMeetingPurposeFragment) {
        injectBaseFragment(t)
        t.presenter = meetingPurposePresenter()
    }
    private fun sectionPresenter(): app.meeting3.SectionPresenter = app.meeting3.SectionPresenter()
    private fun injectSelectMeetingRequestorFragment(t: SelectMeetingRequestorFragment) {
        injectBaseFragment(t)
        t.presenter = sectionPresenter()
    }
    private fun viewHolder(): ViewHolder = ViewHolder()
    private fun injectSelectMrMemberFragment(t: SelectMrMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectMrMemberFragmentInjector.injectField(t, viewHolder())
    }
    private fun nightShiftNgPresenter(): NightShiftNgPresenter = NightShiftNgPresenter()
    private fun injectSelectNightShiftNGFragment(t: SelectNightShiftNGFragment) {
        injectBaseFragment(t)
        t.presenter = nightShiftNgPresenter()
    }
    private fun selectOfficeHandlingMemberPresenter(): SelectOfficeHandlingMemberPresenter = SelectOfficeHandlingMemberPresenter()
    private fun injectSelectOfficeHandlingMemberFragment(t: SelectOfficeHandlingMemberFragment) {
        injectBaseFragment(t)
        t.presenter = selectOfficeHandlingMemberPresenter()
    }
    private fun otherPlanPresenter(): OtherPlanPresenter = OtherPlanPresenter()
    private fun injectSelectOtherPlanFragment(t: SelectOtherPlanFragment) {
        injectBaseFragment(t)
        t.presenter = otherPlanPresenter()
    }
    private fun outHospitalPresenter(): OutHospitalPresenter = OutHospitalPresenter()
    private fun injectSelectOutHospitalItemFragment(t: SelectOutHospitalItemFragment) {
        injectBaseFragment(t)
        t.presenter = outHospitalPresenter()
    }
    private val outerGroupCalendarListApi: app.calendar.api.OuterGroupCalendarListApi by lazy { apis.createOuterGroupCalendarListApi(retrofit) }
    private fun injectHourListRepository(t: HourListRepository) {
        t.api = outerGroupCalendarListApi
    }
    private fun hourListRepository(): HourListRepository = HourListRepository().also { injectHourListRepository(it) }
    private fun injectGroupListUseCase(t: GroupListUseCase) {
        t.outerGroupRepos = repositories.provideScheduleListCache(hourListRepository())
    }
    private fun groupListUseCase(): GroupListUseCase = GroupListUseCase().also { injectGroupListUseCase(it) }
    private fun injectOuterGroupPresenter(t: OuterGroupPresenter) {
        t.getOuterGroupsUC = groupListUseCase()
    }
    private fun outerGroupPresenter(): OuterGroupPresenter = OuterGroupPresenter().also { injectOuterGroupPresenter(it) }
    private fun injectSelectOuterGroupCalendarFragment(t: SelectOuterGroupCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectOuterGroupCalendarFragmentInjector.injectField(t, outerGroupPresenter())
    }
    private fun memberListPresenter2(): app.zalleno.MemberListPresenter = app.zalleno.MemberListPresenter()
    private fun injectSelectOuterMemberFragment(t: SelectOuterMemberFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectOuterMemberFragmentInjector.injectField(t, memberListPresenter2())
    }
    private fun injectSectionPresenter(t: reception.SectionPresenter) {
        reception.SectionPresenterInjector.injectCreateMeetingsUserCase(t, meetingCreateUseCase())
    }
    private fun sectionPresenter2(): reception.SectionPresenter = reception.SectionPresenterFactory.create().also { injectSectionPresenter(it) }
    private fun injectSelectPartsFragment(t: SelectPartsFragment) {
        injectBaseFragment(t)
        t.presenter = sectionPresenter2()
    }
    private fun injectPlaceSearchPresenter(t: PlaceSearchPresenter) {
        t.mGetEventUseCase = eventEditLoader()
    }
    private fun placeSearchPresenter(): PlaceSearchPresenter = PlaceSearchPresenter().also { injectPlaceSearchPresenter(it) }
    private fun injectSelectPlaceFragment(t: SelectPlaceFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectPlaceFragmentInjector.injectField(t, placeSearchPresenter())
    }
    private fun injectDrugMeetingSearchPresenter(t: DrugMeetingSearchPresenter) {
        reception.DrugMeetingSearchPresenterInjector.injectDrugMeetingListUseCase(t, drugSearchRepository2())
    }
    private fun drugMeetingSearchPresenter(): DrugMeetingSearchPresenter = reception.DrugMeetingSearchPresenterFactory.create().also { injectDrugMeetingSearchPresenter(it) }
    private fun injectSelectProductFragment(t: SelectProductFragment) {
        injectBaseFragment(t)
        t.presenter = drugMeetingSearchPresenter()
    }
    private fun injectIndustryPurposePresenter(t: IndustryPurposePresenter) {
        IndustryPurposePresenterInjector.injectCreateMeetingsUserCase(t, meetingCreateUseCase())
        IndustryPurposePresenterInjector.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun industryPurposePresenter(): IndustryPurposePresenter = reception.IndustryPurposePresenterFactory.create().also { injectIndustryPurposePresenter(it) }
    private fun injectSelectPurposeFragment(t: SelectPurposeFragment) {
        injectBaseFragment(t)
        t.presenter = industryPurposePresenter()
    }
    private val staffCalendarListApi: app.calendar.api.StaffCalendarListApi by lazy { apis.createStaffCalendarListApi(retrofit) }
    private fun injectItemListRepository(t: ItemListRepository) {
        t.api = staffCalendarListApi
    }
    private fun itemListRepository(): ItemListRepository = ItemListRepository().also { injectItemListRepository(it) }
    private fun injectStaffListUseCase(t: StaffListUseCase) {
        t.repos = repositories.provideTaskListCache(itemListRepository())
    }
    private fun staffListUseCase(): StaffListUseCase = StaffListUseCase().also { injectStaffListUseCase(it) }
    private fun injectSelectStaffCalendarPresenter(t: SelectStaffCalendarPresenter) {
        t.getStaffUC = staffListUseCase()
    }
    private fun selectStaffCalendarPresenter(): SelectStaffCalendarPresenter = SelectStaffCalendarPresenter().also { injectSelectStaffCalendarPresenter(it) }
    private fun injectSelectStaffCalendarFragment(t: SelectStaffCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SelectStaffCalendarFragmentInjector.injectField(t, selectStaffCalendarPresenter())
    }
    private fun injectGroupMemberIdsUseCase(t: GroupMemberIdsUseCase) {
        app.group.ClientInjector.setListener(t, repositories.provideTagApi(groupMemberRepository2()))
    }
    private fun groupMemberIdsUseCase(): GroupMemberIdsUseCase = app.group.ClientFactory.create().also { injectGroupMemberIdsUseCase(it) }
    private fun injectGroupMembersPresenter(t: GroupMembersPresenter) {
        GroupMembersPresenterBinder.setGroupMemberIdsUseCase(t, groupMemberIdsUseCase())
        GroupMembersPresenterBinder.setGroupUserRepository(t, groupUserRepository())
        GroupMembersPresenterBinder.setSavedItemInteractor(t, savedItemInteractor())
    }
    private fun groupMembersPresenter(): GroupMembersPresenter = app.approve.GroupMembersPresenterFactory.newInstance().also { injectGroupMembersPresenter(it) }
    private fun injectSelectToFragment(t: SelectToFragment) {
        injectBaseFragment(t)
        t.presenter = groupMembersPresenter()
    }
    private fun injectMeetingUrlPresenter(t: MeetingUrlPresenter) {
        presenter.MeetingUrlPresenterWiring.injectMeetingUrlUseCase(t, meetingUrlInteractor())
    }
    private fun meetingUrlPresenter(): MeetingUrlPresenter = presenter.MeetingUrlPresenterFactory.create().also { injectMeetingUrlPresenter(it) }
    private fun injectSelectWebMeetingUrlFragment(t: SelectWebMeetingUrlFragment) {
        injectBaseFragment(t)
        app.inject.fragments.SelectWebMeetingUrlFragmentInjector.injectField(t, meetingUrlPresenter())
    }
    private fun workPlanPresenter(): WorkPlanPresenter = WorkPlanPresenter()
    private fun injectSelectWorkPlanFragment(t: SelectWorkPlanFragment) {
        injectBaseFragment(t)
        t.presenter = workPlanPresenter()
    }
    private val surveyApi: api.SurveyApi by lazy { apis.createSurveyApi(retrofit) }
    private fun surveyListRepository(): app.meeting.repository2.SurveyListRepository = app.meeting.repository2.TokenFactory.create(P { surveyApi }).get()
    private fun injectSurveyListUseCase(t: SurveyListUseCase) {
        app.interactor.Model6Injector.setTarget(t, repositories.providePayloadApi(surveyListRepository()))
    }
    private fun surveyListUseCase(): SurveyListUseCase = app.interactor.Model6Factory.create().get().also { injectSurveyListUseCase(it) }
    private fun injectSurveyPresenter(t: SurveyPresenter) {
        app.meeting3.SurveyPresenterInjector.injectSendSurveyAboutListMrUseCase(t, surveyListUseCase())
    }
    private fun surveyPresenter(): SurveyPresenter = app.meeting3.SurveyPresenterFactory.newInstance().also { injectSurveyPresenter(it) }
    private fun injectSendSurveyAboutListMrFragment(t: SendSurveyAboutListMrFragment) {
        injectBaseFragment(t)
        t.presenter = surveyPresenter()
    }
    private fun viewAttachHelper(): ViewAttachHelper = ViewAttachHelper()
    private fun injectSetingAutoApprovalFragment(t: SetingAutoApprovalFragment) {
        injectBaseFragment(t)
        t.presenter = viewAttachHelper()
    }
    private val groupSettingsApi: app.calendar.api.GroupSettingsApi by lazy { apis.createGroupSettingsApi(retrofit) }
    private fun injectSettingsRepository2(t: app.data.repository.SettingsRepository) {
        t.api = groupSettingsApi
    }
    private fun settingsRepository3(): app.data.repository.SettingsRepository = app.data.repository.SettingsRepository().also { injectSettingsRepository2(it) }
    private fun injectCalendarSettingSaveUseCase(t: CalendarSettingSaveUseCase) {
        t.repos = repositories.provideAccountService(settingsRepository3())
    }
    private fun calendarSettingSaveUseCase(): CalendarSettingSaveUseCase = CalendarSettingSaveUseCase().also { injectCalendarSettingSaveUseCase(it) }
    private fun injectCalendarGroupLoader(t: CalendarGroupLoader) {
        t.repos = repositories.provideAccountService(settingsRepository3())
    }
    private fun calendarGroupLoader(): CalendarGroupLoader = CalendarGroupLoader().also { injectCalendarGroupLoader(it) }
    private fun injectCalendarListPresenter(t: CalendarListPresenter) {
        t.updateSettingUseCase = calendarSettingSaveUseCase()
        t.getSettingUseCase = calendarGroupLoader()
    }
    private fun calendarListPresenter(): CalendarListPresenter = CalendarListPresenter().also { injectCalendarListPresenter(it) }
    private fun injectSettingGroupCalendarFragment(t: SettingGroupCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingGroupCalendarFragmentInjector.injectField(t, calendarListPresenter())
    }
    private fun memberRepository(): app.group2.MemberRepository = app.group2.MemberRepository()
    private fun injectGroupArticleFetcher(t: GroupArticleFetcher) {
        t.repos = repositories.provideGroupStatusApi(memberRepository())
    }
    private fun groupArticleFetcher(): GroupArticleFetcher = GroupArticleFetcher().also { injectGroupArticleFetcher(it) }
    private fun injectGroupInfoLoader(t: GroupInfoLoader) {
        t.repos = repositories.provideGroupStatusApi(memberRepository())
    }
    private fun groupInfoLoader(): GroupInfoLoader = GroupInfoLoader().also { injectGroupInfoLoader(it) }
    private fun injectMemberRepository(t: app.group.MemberRepository) {
        app.group.ResultInjector.setResult(t, repositories.provideGroupStatusApi(memberRepository()))
    }
    private fun memberRepository2(): app.group.MemberRepository = app.group.ResultFactory.create().also { injectMemberRepository(it) }
    private fun injectOfficeUserUseCase2(t: app.group.OfficeUserUseCase) {
        app.group.SettingsInjector.setSettings(t, repositories.provideGroupStatusApi(memberRepository()))
    }
    private fun officeUserUseCase2(): app.group.OfficeUserUseCase = app.group.OfficeUserUseCase().also { injectOfficeUserUseCase2(it) }
    private fun injectNotificationSettingPresenter(t: NotificationSettingPresenter) {
        NotificationSettingPresenterBinder.setGroupArticleFetcher(t, groupArticleFetcher())
        NotificationSettingPresenterBinder.setGroupInfoLoader(t, groupInfoLoader())
        NotificationSettingPresenterBinder.setMemberRepository(t, memberRepository2())
        NotificationSettingPresenterBinder.setOfficeUserUseCase(t, officeUserUseCase2())
    }
    private fun notificationSettingPresenter(): NotificationSettingPresenter = app.approve.NotificationSettingPresenterFactory.newInstance().also { injectNotificationSettingPresenter(it) }
    private fun injectSettingGroupNotificationFragment(t: SettingGroupNotificationFragment) {
        injectBaseFragment(t)
        t.presenter = notificationSettingPresenter()
    }
    private val meetingTimeDayApi: api.MeetingTimeDayApi by lazy { apis.createMeetingTimeDayApi(retrofit) }
    private fun settingDayRepository(): app.meeting.repository2.SettingDayRepository = app.meeting.repository2.StreamFactory.create(P { meetingTimeDayApi }).get()
    private fun injectDayOfWeekSettingsService(t: DayOfWeekSettingsService) {
        app.interactor.Model6InjectorG.setSource(t, repositories.provideFilterApi(settingDayRepository()))
    }
    private fun dayOfWeekSettingsService(): DayOfWeekSettingsService = app.interactor.Model6FactoryG.create().get().also { injectDayOfWeekSettingsService(it) }
    private fun injectDayTimeSettingsPresenter(t: DayTimeSettingsPresenter) {
        app.meeting3.DayTimeSettingsPresenterInjector.injectUpdateSettingUseCase(t, dayOfWeekSettingsService())
    }
    private fun dayTimeSettingsPresenter(): DayTimeSettingsPresenter = app.meeting3.DayTimeSettingsPresenterFactory.newInstance().also { injectDayTimeSettingsPresenter(it) }
    private fun injectSettingMeetingDayFragment(t: SettingMeetingDayFragment) {
        injectBaseFragment(t)
        t.presenter = dayTimeSettingsPresenter()
    }
    private val meetingDemandApi: api2.MeetingDemandApi by lazy { apis.createMeetingDemandApi(retrofit) }
    private fun demandRepository(): app.meeting.repository2.DemandRepository = app.meeting.repository2.ChannelFactory.create(P { meetingDemandApi }).get()
    private fun injectSettingUpdateUseCase(t: SettingUpdateUseCase) {
        t.repos = repositories.provideWalletService(demandRepository())
    }
    private fun settingUpdateUseCase(): SettingUpdateUseCase = SettingUpdateUseCase().also { injectSettingUpdateUseCase(it) }
    private fun injectCurrentUserFetcher(t: CurrentUserFetcher) {
        t.repos = repositories.provideWalletService(demandRepository())
    }
    private fun currentUserFetcher(): CurrentUserFetcher = CurrentUserFetcher().also { injectCurrentUserFetcher(it) }
    private fun injectMeetingDemandSettingPresenter(t: MeetingDemandSettingPresenter) {
        MeetingDemandSettingPresenterInjector.injectSaveSettingMeetingDemandUc(t, settingUpdateUseCase())
        MeetingDemandSettingPresenterInjector.injectSettingMeetingDemandUc(t, currentUserFetcher())
    }
    private fun meetingDemandSettingPresenter(): MeetingDemandSettingPresenter = app.meeting3.MeetingDemandSettingPresenterFactory.newInstance().also { injectMeetingDemandSettingPresenter(it) }
    private fun injectSettingMeetingDemandFragment(t: SettingMeetingDemandFragment) {
        injectBaseFragment(t)
        t.presenter = meetingDemandSettingPresenter()
    }
    private val meetingTimeApi: api.MeetingTimeApi by lazy { apis.createMeetingTimeApi(retrofit) }
    private fun settingRemoteSource(): app.meeting.repository2.SettingRemoteSource = app.meeting.repository2.ListenerFactory.create(P { meetingTimeApi }).get()
    private fun injectFlagRequester(t: FlagRequester) {
        app.interactor.ModelInjector2.setSource(t, repositories.provideMeetingSettingsApi(settingRemoteSource()))
    }
    private fun flagRequester(): FlagRequester = app.interactor.ModelFactory.create().get().also { injectFlagRequester(it) }
    private fun injectTimeSettingsUseCase(t: TimeSettingsUseCase) {
        app.interactor.Model1InjectorC.setSource(t, repositories.provideMeetingSettingsApi(settingRemoteSource()))
    }
    private fun timeSettingsUseCase(): TimeSettingsUseCase = app.interactor.Model1FactoryC.create().get().also { injectTimeSettingsUseCase(it) }
    private fun injectMeetingTimeSettingsPresenter(t: MeetingTimeSettingsPresenter) {
        MeetingTimeSettingsPresenterInjector.injectAcceptHolidayUseCase(t, flagRequester())
        MeetingTimeSettingsPresenterInjector.injectGetMeetingTimeSettingUseCase(t, timeSettingsUseCase())
    }
    private fun meetingTimeSettingsPresenter(): MeetingTimeSettingsPresenter = app.meeting3.MeetingTimeSettingsPresenterFactory.newInstance().also { injectMeetingTimeSettingsPresenter(it) }
    private fun injectSettingMeetingTimeFragment(t: SettingMeetingTimeFragment) {
        injectBaseFragment(t)
        t.presenter = meetingTimeSettingsPresenter()
        t.timeSettingsUseCase = timeSettingsUseCase()
        t.acceptHolidayUseCase = flagRequester()
    }
    private fun injectChatMessagePresenter(t: ChatMessagePresenter) {
        t.chatMessageUseCase = chatMessageRepository()
    }
    private fun chatMessagePresenter(): ChatMessagePresenter = ChatMessagePresenter().also { injectChatMessagePresenter(it) }
    private fun injectSettingMessageNotificationFragment(t: SettingMessageNotificationFragment) {
        injectBaseFragment(t)
        app.injection.chat.SettingMessageNotificationFragmentInjector.setDependency(t, chatMessagePresenter())
    }
    private val mySettingsApi: app.calendar.api.MySettingsApi by lazy { apis.createMySettingsApi(retrofit) }
    private fun injectSettingsApiRepository(t: SettingsApiRepository) {
        t.api = mySettingsApi
    }
    private fun settingsApiRepository(): SettingsApiRepository = SettingsApiRepository().also { injectSettingsApiRepository(it) }
    private fun injectCalendarSettingListLoader(t: CalendarSettingListLoader) {
        t.repos = repositories.provideCalendarSettingsService(settingsApiRepository())
    }
    private fun calendarSettingListLoader(): CalendarSettingListLoader = CalendarSettingListLoader().also { injectCalendarSettingListLoader(it) }
    private fun injectCalendarSettingsSaver(t: CalendarSettingsSaver) {
        t.repos = repositories.provideCalendarSettingsService(settingsApiRepository())
    }
    private fun calendarSettingsSaver(): CalendarSettingsSaver = CalendarSettingsSaver().also { injectCalendarSettingsSaver(it) }
    private fun injectMyCalendarSettingPresenter(t: MyCalendarSettingPresenter) {
        t.getSettingUseCase = calendarSettingListLoader()
        t.updateSettingUseCase = calendarSettingsSaver()
    }
    private fun myCalendarSettingPresenter(): MyCalendarSettingPresenter = MyCalendarSettingPresenter().also { injectMyCalendarSettingPresenter(it) }
    private fun injectSettingMyCalendarFragment(t: SettingMyCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingMyCalendarFragmentInjector.injectField(t, myCalendarSettingPresenter())
    }
    private val calendarAuthorizationApi: app.calendar.api.CalendarAuthorizationApi by lazy { apis.createCalendarAuthorizationApi(retrofit) }
    private fun injectUrlRepository(t: UrlRepository) {
        t.api = calendarAuthorizationApi
    }
    private fun urlRepository(): UrlRepository = UrlRepository().also { injectUrlRepository(it) }
    private fun injectCalendarUrlLoader(t: CalendarUrlLoader) {
        t.repos = repositories.provideTokenStore(urlRepository())
    }
    private fun calendarUrlLoader(): CalendarUrlLoader = CalendarUrlLoader().also { injectCalendarUrlLoader(it) }
    private val outerSettingsApi: app.calendar.api.OuterSettingsApi by lazy { apis.createOuterSettingsApi(retrofit) }
    private fun injectSettingApiRepository(t: SettingApiRepository) {
        t.api = outerSettingsApi
    }
    private fun settingApiRepository(): SettingApiRepository = SettingApiRepository().also { injectSettingApiRepository(it) }
    private fun injectCalendarSettingUseCase(t: CalendarSettingUseCase) {
        t.repos = repositories.provideProfileEditService(settingApiRepository())
    }
    private fun calendarSettingUseCase(): CalendarSettingUseCase = CalendarSettingUseCase().also { injectCalendarSettingUseCase(it) }
    private fun injectSettingAccountSaver(t: SettingAccountSaver) {
        t.repos = repositories.provideProfileEditService(settingApiRepository())
    }
    private fun settingAccountSaver(): SettingAccountSaver = SettingAccountSaver().also { injectSettingAccountSaver(it) }
    private fun injectCalendarSettingsPresenter(t: CalendarSettingsPresenter) {
        t.getAuthorizationUC = calendarUrlLoader()
        t.getSettingUseCase = calendarSettingUseCase()
        t.updateSettingUseCase = settingAccountSaver()
    }
    private fun calendarSettingsPresenter(): CalendarSettingsPresenter = CalendarSettingsPresenter().also { injectCalendarSettingsPresenter(it) }
    private fun injectSettingOuterCalendarFragment(t: SettingOuterCalendarFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingOuterCalendarFragmentInjector.injectField(t, calendarSettingsPresenter())
    }
    private val shareSettingsApi: app.calendar.api.ShareSettingsApi by lazy { apis.createShareSettingsApi(retrofit) }
    private fun injectCalendarSettingsRepository(t: CalendarSettingsRepository) {
        t.api = shareSettingsApi
    }
    private fun calendarSettingsRepository(): CalendarSettingsRepository = CalendarSettingsRepository().also { injectCalendarSettingsRepository(it) }
    private fun injectSettingLoader(t: SettingLoader) {
        t.repos = repositories.provideWidgetService(calendarSettingsRepository())
    }
    private fun settingLoader(): SettingLoader = SettingLoader().also { injectSettingLoader(it) }
    private fun injectDeletedViewedSettingSaver(t: DeletedViewedSettingSaver) {
        t.repos = repositories.provideWidgetService(calendarSettingsRepository())
    }
    private fun deletedViewedSettingSaver(): DeletedViewedSettingSaver = DeletedViewedSettingSaver().also { injectDeletedViewedSettingSaver(it) }
    private fun injectShareSettingsPresenter(t: ShareSettingsPresenter) {
        t.getSettingUseCase = settingLoader()
        t.updateSettingUseCase = deletedViewedSettingSaver()
    }
    private fun shareSettingsPresenter(): ShareSettingsPresenter = ShareSettingsPresenter().also { injectShareSettingsPresenter(it) }
    private fun injectSettingShareStaffFragment(t: SettingShareStaffFragment) {
        injectBaseFragment(t)
        app.calendar.injector.SettingShareStaffFragmentInjector.injectField(t, shareSettingsPresenter())
    }
    private fun injectOfficeUserFetcher(t: OfficeUserFetcher) {
        t.repos = repositories.provideGroupService(officeRepository())
    }
    private fun officeUserFetcher(): OfficeUserFetcher = OfficeUserFetcher().also { injectOfficeUserFetcher(it) }
    private fun injectSyncStatusUseCase(t: SyncStatusUseCase) {
        usecase.SyncStatusUseCaseInjector.injectRepository(t, repositories.provideGroupService(officeRepository()))
    }
    private fun syncStatusUseCase(): SyncStatusUseCase = usecase.SyncStatusUseCaseFactory.create().also { injectSyncStatusUseCase(it) }
    private fun injectNoticeUseCase(t: NoticeUseCase) {
        usecase.NoticeUseCaseInjector.injectRepos(t, repositories.provideGroupService(officeRepository()))
    }
    private fun noticeUseCase(): NoticeUseCase = usecase.NoticeUseCaseFactory.create().also { injectNoticeUseCase(it) }
    private fun injectReadAllModalNewUseCase(t: ReadAllModalNewUseCase) {
        t.repos = repositories.provideGroupService(officeRepository())
    }
    private fun readAllModalNewUseCase(): ReadAllModalNewUseCase = ReadAllModalNewUseCase().also { injectReadAllModalNewUseCase(it) }
    private fun injectOfficeUserUseCase3(t: app.usecase.OfficeUserUseCase) {
        usecase.OfficeUserUseCaseInjector.injectRepository(t, repositories.provideGroupService(officeRepository()))
    }
    private fun officeUserUseCase3(): app.usecase.OfficeUserUseCase = usecase.OfficeUserUseCaseFactory.create().also { injectOfficeUserUseCase3(it) }
    private fun injectOfficeUserIdUseCase(t: OfficeUserIdUseCase) {
        usecase.OfficeUserIdUseCaseInjector.injectRepos(t, repositories.provideGroupService(officeRepository()))
    }
    private fun officeUserIdUseCase(): OfficeUserIdUseCase = usecase.OfficeUserIdUseCaseFactory.create().also { injectOfficeUserIdUseCase(it) }
    private fun injectCommonListUseCase(t: CommonListUseCase) {
        t.repos = ProvidesTicketServiceFactory.provideChecked(repositories, infoRepository())
    }
    private fun commonListUseCase(): CommonListUseCase = CommonListUseCase().also { injectCommonListUseCase(it) }
    private fun injectRepositoryHolder(t: RepositoryHolder) {
        usecase.RepositoryHolderInjector.injectRepository(t, repositories.provideGroupService(officeRepository()))
    }
    private fun repositoryHolder(): RepositoryHolder = usecase.RepositoryHolderFactory.create().also { injectRepositoryHolder(it) }
    private fun injectMenuPresenter(t: MenuPresenter) {
        MenuPresenterBinder.setApproveUseCase(t, chatRepository())
        MenuPresenterBinder.setEslCardUserCase(t, eslCardUseCase())
        MenuPresenterBinder.setModalNewUseCase(t, officeUserFetcher())
        MenuPresenterBinder.setPassCodeStateUseCase(t, syncStatusUseCase())
        MenuPresenterBinder.setPassCodeUseCase(t, noticeUseCase())
        MenuPresenterBinder.setReadAllModalNewUseCase(t, readAllModalNewUseCase())
        MenuPresenterBinder.setReadCalmelioInfoUseCase(t, officeUserUseCase3())
        MenuPresenterBinder.setRemoveStateNewNotifyUseCase(t, officeUserIdUseCase())
        MenuPresenterBinder.setSyncStateUseCase(t, meetingStatusUseCase())
        MenuPresenterBinder.setTopNewsUseCase(t, commonListUseCase())
        MenuPresenterBinder.setUserRoleUseCase(t, repositoryHolder())
    }
    private fun menuPresenter(): MenuPresenter = app.group.contents.MenuPresenterFactory.create().also { injectMenuPresenter(it) }
    private fun injectSideMenuFragment(t: SideMenuFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.SideMenuFragmentInjector.injectPresenter(t, menuPresenter())
    }
    private fun tempOfficeMemberRepositoryImpl(): app.inject.factories.TempOfficeMemberRepositoryImpl = repository.TempOfficeMemberRepositoryImplFactory.create(P { tempOfficeMemberApi }).get()
    private fun injectTempOfficeMemberUseCase(t: TempOfficeMemberUseCase) {
        app.di.factory.TempOfficeMemberUseCaseInjector.injectRepos(t, repositories.provideTempMemberApi(tempOfficeMemberRepositoryImpl()))
    }
    private fun tempOfficeMemberUseCase(): TempOfficeMemberUseCase = app.di.factory.TempOfficeMemberUseCaseFactory.newInstance().also { injectTempOfficeMemberUseCase(it) }
    private fun injectTempOfficeMemberPresenter(t: TempOfficeMemberPresenter) {
        reception.TempOfficeMemberPresenterInjector.injectPostTempOfficeMemberUseCase(t, tempOfficeMemberUseCase())
    }
    private fun tempOfficeMemberPresenter(): TempOfficeMemberPresenter = reception.TempOfficeMemberPresenterFactory.create().also { injectTempOfficeMemberPresenter(it) }
    private fun injectSignInDoctorFragment(t: SignInDoctorFragment) {
        injectBaseFragment(t)
        t.presenter = tempOfficeMemberPresenter()
    }
    private fun injectProfileDetailUseCase(t: ProfileDetailUseCase) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun profileDetailUseCase(): ProfileDetailUseCase = ProfileDetailUseCase().also { injectProfileDetailUseCase(it) }
    private fun injectOfficeUserImageUseCase(t: OfficeUserImageUseCase) {
        t.repos = repositories.provideOrderApi(userRepositoryImpl())
    }
    private fun officeUserImageUseCase(): OfficeUserImageUseCase = OfficeUserImageUseCase().also { injectOfficeUserImageUseCase(it) }
    private fun injectOfficeUserImageRegisterUseCase(t: OfficeUserImageRegisterUseCase) {
        t.repos = repositories.provideOrderApi(userRepositoryImpl())
    }
    private fun officeUserImageRegisterUseCase(): OfficeUserImageRegisterUseCase = OfficeUserImageRegisterUseCase().also { injectOfficeUserImageRegisterUseCase(it) }
    private fun injectStaffProfilePresenter(t: StaffProfilePresenter) {
        StaffProfilePresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        StaffProfilePresenterWiring.injectFirWMUserUseCase(t, officeUserChecker())
        StaffProfilePresenterWiring.injectListenerUserInfoUseCase(t, officeUserUseCase())
        StaffProfilePresenterWiring.injectRestrictedOfUserUseCase(t, profileDetailUseCase())
        StaffProfilePresenterWiring.injectSessionUseCase(t, userInfoUseCase())
        StaffProfilePresenterWiring.injectStaffUseCase(t, staffUseCase())
        StaffProfilePresenterWiring.injectUpdateAvatarFirebaseDatabaseUseCase(t, officeUserImageUseCase())
        StaffProfilePresenterWiring.injectUpdateAvatarMongoDbUseCase(t, officeUserImageRegisterUseCase())
        StaffProfilePresenterWiring.injectUploadFileUseCase(t, attachmentUploader())
    }
    private fun staffProfilePresenter(): StaffProfilePresenter = presenter.StaffProfilePresenterFactory.create().also { injectStaffProfilePresenter(it) }
    private fun injectStaffProfileFragment(t: StaffProfileFragment) {
        injectBaseFragment(t)
        app.inject.fragments.StaffProfileFragmentInjector.injectField(t, staffProfilePresenter())
    }
    private fun injectMeetingActionPresenter(t: MeetingActionPresenter) {
        MeetingActionPresenterInjector.injectOpeningPageUseCase(t, openingPageUseCase())
        MeetingActionPresenterInjector.injectStopAllRequestInFrameUseCase(t, textRequester())
        MeetingActionPresenterInjector.injectStopOtherRequestUseCase(t, textUpdateRequester())
        MeetingActionPresenterInjector.injectStopRequestUseCase(t, reportSearchService())
    }
    private fun meetingActionPresenter(): MeetingActionPresenter = app.meeting3.MeetingActionPresenterFactory.newInstance().also { injectMeetingActionPresenter(it) }
    private fun injectStopMeetingFragment(t: StopMeetingFragment) {
        injectBaseFragment(t)
        t.presenter = meetingActionPresenter()
    }
    private fun temperaturePresenter(): TemperaturePresenter = TemperaturePresenter()
    private fun injectTemperatureFragment(t: TemperatureFragment) {
        injectBaseFragment(t)
        t.presenter = temperaturePresenter()
    }
    private val termsOfUseApi: api3.TermsOfUseApi by lazy { apis.createTermsOfUseApi(retrofit) }
    private fun statsRepositoryImpl(): app.repository2.StatsRepositoryImpl = app.repository2.StatsRepositoryImplFactory.create(P { termsOfUseApi }).get()
    private fun injectEntityMappingUseCase(t: EntityMappingUseCase) {
        t.repository = repositories.provideReviewService(statsRepositoryImpl())
    }
    private fun entityMappingUseCase(): EntityMappingUseCase = EntityMappingUseCase().also { injectEntityMappingUseCase(it) }
    private fun injectItemByIdUseCase(t: ItemByIdUseCase) {
        t.repository = repositories.provideReviewService(statsRepositoryImpl())
    }
    private fun itemByIdUseCase(): ItemByIdUseCase = ItemByIdUseCase().also { injectItemByIdUseCase(it) }
    private fun settingsHolder(): SettingsHolder = SettingsHolder()
    private fun injectTermOfUsePresenter(t: TermOfUsePresenter) {
        TermOfUsePresenterBinder.setGetTermOfUseUC(t, entityMappingUseCase())
        TermOfUsePresenterBinder.setPutApproveTermUC(t, itemByIdUseCase())
        TermOfUsePresenterBinder.setTermsUseCase(t, settingsHolder())
    }
    private fun termOfUsePresenter(): TermOfUsePresenter = app.group.contents.TermOfUsePresenterFactory.create().also { injectTermOfUsePresenter(it) }
    private fun injectTermsOfServiceFragment(t: TermsOfServiceFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.TermsOfServiceFragmentInjector.injectPresenter(t, termOfUsePresenter())
    }
    private fun injectTermsOfServiceReferenceFragment(t: TermsOfServiceReferenceFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.TermsOfServiceReferenceFragmentInjector.injectPresenter(t, termOfUsePresenter())
    }
    private fun injectGroupRichTextPresenter(t: GroupRichTextPresenter) {
        app.approve.GroupRichTextPresenterBinder.setContentHtmlUseCase(t, contentHtmlUseCase())
    }
    private fun groupRichTextPresenter(): GroupRichTextPresenter = app.approve.GroupRichTextPresenterFactory.newInstance().also { injectGroupRichTextPresenter(it) }
    private fun injectTextAIInputDialog(t: TextAIInputDialog) {
        t.presenter = groupRichTextPresenter()
    }
    private fun injectToUserDialogPresenter(t: ToUserDialogPresenter) {
        t.getUserInfoUseCase = groupUserRepository()
    }
    private fun toUserDialogPresenter(): ToUserDialogPresenter = ToUserDialogPresenter().also { injectToUserDialogPresenter(it) }
    private fun injectToUserDialog(t: ToUserDialog) {
        t.presenter = toUserDialogPresenter()
    }
    private fun injectWLFieldLoader(t: WLFieldLoader) {
        ManagerInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        ManagerInjector.setContext(t, application)
    }
    private fun wLFieldLoader(): WLFieldLoader = app.data.ManagerFactory.newInstance().also { injectWLFieldLoader(it) }
    private fun injectPrefectureLoader(t: PrefectureLoader) {
        app.data.StoreInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        app.data.StoreInjector.setContext(t, application)
    }
    private fun prefectureLoader(): PrefectureLoader = app.data.StoreFactory.newInstance().also { injectPrefectureLoader(it) }
    private fun injectWebLectureCriteriaPresenter(t: WebLectureCriteriaPresenter) {
        app.ui.module.ScreenInjector.setWebLectureWLFieldUseCase(t, wLFieldLoader())
        app.ui.module.ScreenInjector.setWebLectureWLPrefectureUseCase(t, prefectureLoader())
    }
    private fun webLectureCriteriaPresenter(): WebLectureCriteriaPresenter = app.ui.module.ScreenFactory.newInstance().also { injectWebLectureCriteriaPresenter(it) }
    private fun injectWebLectureCriteriaFragment(t: WebLectureCriteriaFragment) {
        injectBaseFragment(t)
        t.presenter = webLectureCriteriaPresenter()
        t.fieldLoader = wLFieldLoader()
        t.prefectureLoader = prefectureLoader()
    }
    private fun injectEventCalendarFetcher(t: EventCalendarFetcher) {
        ProviderInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        ProviderInjector.setContext(t, application)
    }
    private fun eventCalendarFetcher(): EventCalendarFetcher = app.data.ProviderFactory.newInstance().also { injectEventCalendarFetcher(it) }
    private fun injectEventFetcher(t: EventFetcher) {
        ContextHolderInjector.setClient(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
        ContextHolderInjector.setContext(t, application)
    }
    private fun eventFetcher(): EventFetcher = app.data.ContextHolderFactory.newInstance().also { injectEventFetcher(it) }
    private fun injectWebLecturePresenter(t: WebLecturePresenter) {
        app.ui.module.ViewModelInjector.setEventCalendarFetcher(t, eventCalendarFetcher())
        app.ui.module.ViewModelInjector.setEventFetcher(t, eventFetcher())
        app.ui.module.ViewModelInjector.setLocationService(t, repositories.provideLocationService(accountRepository()))
        app.ui.module.ViewModelInjector.setUserInfoUseCase(t, userInfoUseCase())
        app.ui.module.ViewModelInjector.setWlFieldApi(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
    }
    private fun webLecturePresenter(): WebLecturePresenter = app.ui.module.ViewModelFactory.newInstance().also { injectWebLecturePresenter(it) }
    private fun injectWebLectureDetailFragment(t: WebLectureDetailFragment) {
        injectBaseFragment(t)
        t.presenter = webLecturePresenter()
    }
    private fun injectDoctorInterestPresenter(t: DoctorInterestPresenter) {
        app.ui.module.RepositoryInjector.setWebLectureRepos(t, ProvidesFieldApiFactory.provideChecked(repositories, eventRepository2()))
    }
    private fun doctorInterestPresenter(): DoctorInterestPresenter = app.ui.module.RepositoryFactory.newInstance().also { injectDoctorInterestPresenter(it) }
    private fun injectWebLectureInterestedUsersFragment(t: WebLectureInterestedUsersFragment) {
        injectBaseFragment(t)
        t.presenter = doctorInterestPresenter()
    }
    private fun wLFilterSelection(): WLFilterSelection = WLFilterSelection()
    private fun injectWebLectureSelectFilterFragment(t: WebLectureSelectFilterFragment) {
        injectBaseFragment(t)
        t.presenter = wLFilterSelection()
    }
    private fun injectMemberListFetcher(t: MemberListFetcher) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun memberListFetcher(): MemberListFetcher = MemberListFetcher().also { injectMemberListFetcher(it) }
    private fun injectWebMeetingRoomCreator(t: WebMeetingRoomCreator) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun webMeetingRoomCreator(): WebMeetingRoomCreator = WebMeetingRoomCreator().also { injectWebMeetingRoomCreator(it) }
    private fun injectRoomCreateFallback(t: RoomCreateFallback) {
        t.repos = repositories.provideDrugRepository(firebaseMeetingRepository())
    }
    private fun roomCreateFallback(): RoomCreateFallback = RoomCreateFallback().also { injectRoomCreateFallback(it) }
    private fun injectWebMeetingPresenter(t: WebMeetingPresenter) {
        WebMeetingPresenterBinder.setGetDocumentUseCase(t, memberListFetcher())
        WebMeetingPresenterBinder.setJoinRoomUseCase(t, webMeetingRoomCreator())
        WebMeetingPresenterBinder.setListenFirWMRoomUseCase(t, officeUserDetailFetcher())
        WebMeetingPresenterBinder.setOutRoomUseCase(t, roomCreateFallback())
        WebMeetingPresenterBinder.setUpdateFirWMRoomStatusUseCase(t, userHistoryFetcher())
        WebMeetingPresenterBinder.setWebMeetingDependency(t, rlmRatingUseCase())
    }
    private fun webMeetingPresenter(): WebMeetingPresenter = app.group.contents.WebMeetingPresenterFactory.create().also { injectWebMeetingPresenter(it) }
    private fun injectWebMeetingFragment(t: WebMeetingFragment) {
        injectBaseFragment(t)
        jp.syvemex.app.presentation.fragment.WebMeetingFragmentInjector.injectPresenter(t, webMeetingPresenter())
    }
    private fun injectMrCheckUseCase(t: MrCheckUseCase) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun mrCheckUseCase(): MrCheckUseCase = MrCheckUseCase().also { injectMrCheckUseCase(it) }
    private fun injectMrStatusInteractor(t: MrStatusInteractor) {
        t.repos = repositories.provideReviewApi(paymentRepositoryImpl())
    }
    private fun mrStatusInteractor(): MrStatusInteractor = MrStatusInteractor().also { injectMrStatusInteractor(it) }
    private fun injectZalleNoPresenter(t: ZalleNoPresenter) {
        ZalleNoPresenterWiring.injectBlockMrUC(t, mrCheckUseCase())
        ZalleNoPresenterWiring.injectPinMrUC(t, mrStatusInteractor())
        ZalleNoPresenterWiring.injectUpdateAvatarFirebaseDatabaseUseCase(t, officeUserImageUseCase())
        ZalleNoPresenterWiring.injectUpdateAvatarMongoDbUseCase(t, officeUserImageRegisterUseCase())
        ZalleNoPresenterWiring.injectUploadFileUC(t, attachmentUploader())
    }
    private fun zalleNoPresenter(): ZalleNoPresenter = presenter.ZalleNoPresenterFactory.create().also { injectZalleNoPresenter(it) }
    private fun injectZalleNoFragment(t: ZalleNoFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ZalleNoFragmentInjector.injectField(t, zalleNoPresenter())
    }
    private fun injectZalleNoContainerPresenter(t: ZalleNoContainerPresenter) {
        ZalleNoContainerPresenterWiring.injectChatMessageUseCase(t, chatMessageRepository())
        ZalleNoContainerPresenterWiring.injectEslCardUserCase(t, eslCardUseCase())
        ZalleNoContainerPresenterWiring.injectFirUserInfoUseCase(t, groupUserRepository())
        ZalleNoContainerPresenterWiring.injectFirWMUserUseCase(t, officeUserChecker())
        ZalleNoContainerPresenterWiring.injectRestrictedOfUserUseCase(t, profileDetailUseCase())
        ZalleNoContainerPresenterWiring.injectZalleNoUseCase(t, mrOfficeInteractor())
    }
    private fun zalleNoContainerPresenter(): ZalleNoContainerPresenter = presenter.ZalleNoContainerPresenterFactory.create().also { injectZalleNoContainerPresenter(it) }
    private fun injectZalleNoContainerFragment(t: ZalleNoContainerFragment) {
        injectBaseFragment(t)
        app.inject.fragments.ZalleNoContainerFragmentInjector.injectField(t, zalleNoContainerPresenter())
    }
    private fun injectZalveVelPresenter2(t: ZalveVelPresenter2) {
        t.useCase = scheduleUseCase()
        t.reportUseCase = reportLaterService()
        t.getFinishedMeetingDetailUseCase = meetingService()
        t.approveUseCase = chatRepository()
    }
    private fun zalveVelPresenter2(): ZalveVelPresenter2 = ZalveVelPresenter2().also { injectZalveVelPresenter2(it) }
    private fun injectZalveVelFragment(t: ZalveVelFragment) {
        injectBaseFragment(t)
        ZalveVelInjector.setReportNavigator(t, templatePresenter())
        ZalveVelInjector.setReportPresenter(t, zalveVelPresenter2())
    }

    /** What the factories take for a dependency: a provider that builds it on each get(). */
    private class P<T>(private val build: () -> T) :
        dagger.internal.Factory<T>,
        app.context.Provider<T>,
        e9.a_2<T>,
        javax.inject.Provider<T> {
        override fun get(): T = build()
    }

    companion object {
        fun create(application: SyvemexApplication): FragmentNavigator = AppComponent(application)
    }
}
