/*
 * Declares one provider per service or API interface. Each provider takes a concrete repository
 * and returns that same object typed as the interface, so callers depend on the interface while
 * construction stays with whatever supplies the argument. No method creates, caches or checks
 * anything, and a binding compiles only while the argument's class implements the returned type.
 * The methods share no state and need no call order. Many classes and interfaces share simple
 * names across packages, so the fully qualified names in each signature decide what is bound.
 */
package app.di.factory2

/**
 * Binds repository implementations to the interfaces they provide.
 */
open class RepositoryModule {
    /**
     * The class is open, but this and every other provider is final by default, so a subclass can
     * add bindings but not override these. The argument is a non-null Kotlin type, so a Java
     * caller passing null fails with a NullPointerException before the body runs.
     * SettingsApiRepository differs by one letter from SettingApiRepository, which backs
     * ProfileEditService below.
     */
    fun provideCalendarSettingsService(repository: app.data.repository.SettingsApiRepository): app.core.service.CalendarSettingsService {
        return repository
    }

    /**
     * GroupRepository2 is a separate class from app.group2.GroupRepository, which backs
     * GroupUserApi further down.
     */
    fun provideGroupInfoApi(repository: app.group2.GroupRepository2): app.remote.api.GroupInfoApi {
        return repository
    }

    /**
     * Two OfficeRepository classes exist: this one from app.repository3 backs GroupService, while
     * app.chat.data.OfficeRepository backs GroupSource.
     */
    fun provideGroupService(repository: app.repository3.OfficeRepository): app.core.service.GroupService {
        return repository
    }

    /**
     * Not to be confused with OfficeUserRepositoryImpl in the same package, which backs
     * app.remote.ItemApi.
     */
    fun provideDetailApi(repository: app.repository4.OfficeUserInfoRepositoryImpl): app.remote.DetailApi {
        return repository
    }

    /**
     * This is the app.data.repository SettingsRepository; app.repository3.SettingsRepository backs
     * DeliveryService instead.
     */
    fun provideAccountService(repository: app.data.repository.SettingsRepository): app.core.service.AccountService {
        return repository
    }

    /**
     * The binding follows the declared types, not the names, so an event repository class serves
     * the chat user service here.
     */
    fun provideChatUserService(repository: app.repository2.EventRepositoryImpl): app.core.service.ChatUserService {
        return repository
    }

    /**
     * The suffixed OpeningPageRepository2 backs OpeningPageService, while the unsuffixed
     * OpeningPageRepository in the same package backs ProfileService.
     */
    fun provideOpeningPageService(repository: app.repository2.OpeningPageRepository2): app.core.service.OpeningPageService {
        return repository
    }

    fun provideAuthCheckApi(repository: app.group2.ApprovedMemberChecker): app.remote.api.AuthCheckApi {
        return repository
    }

    fun provideOrderApi(repository: app.repository4.UserRepositoryImpl): app.remote.OrderApi {
        return repository
    }

    /**
     * This targets app.remote.api.SettingsApi, not app.data.source2.SettingsApi, which
     * SettingRemoteSource backs. PostGroupRepository is also distinct from GroupPostRepository,
     * which backs ReportApi.
     */
    fun provideSettingsApi(repository: app.group2.PostGroupRepository): app.remote.api.SettingsApi {
        return repository
    }

    /**
     * app.group2.GroupMemberRepository is a different class from
     * app.repository4.GroupMemberRepositoryImpl, which backs FavoriteApi.
     */
    fun provideTagApi(repository: app.group2.GroupMemberRepository): app.remote.api.TagApi {
        return repository
    }

    fun provideChatRoomListService(repository: app.repository2.HistoryRepositoryImpl): app.core.service.ChatRoomListService {
        return repository
    }

    fun provideDeviceService(repository: app.repository2.PasscodeRepository): app.core.service.DeviceService {
        return repository
    }

    /**
     * GroupMessageRepositoryImpl and GroupMessageRepository are separate classes in app.group2,
     * bound to GroupMessageInfoApi and app.remote.api.ListApi respectively.
     */
    fun provideGroupMessageInfoApi(repository: app.group2.GroupMessageRepositoryImpl): app.remote.api.GroupMessageInfoApi {
        return repository
    }

    fun provideContactService(repository: app.repository2.StampRepository): app.core.service.ContactService {
        return repository
    }

    /**
     * This is the app.group2 ContentRepository; the app.meeting.repository2 class of the same name
     * backs app.data.source2.UserApi.
     */
    fun provideProfileApi(repository: app.group2.ContentRepository): app.remote.api.ProfileApi {
        return repository
    }

    fun provideGroupStatusApi(repository: app.group2.MemberRepository): app.remote.api.GroupStatusApi {
        return repository
    }

    /**
     * SuggestionRepository backs the app.data.source3 ShiftSummarySource, while
     * app.repository5.DrugSearchRepository separately backs app.shift.api.ShiftSummaryApi.
     */
    fun provideShiftSummarySource(repository: app.inject.binding.SuggestionRepository): app.data.source3.ShiftSummarySource {
        return repository
    }

    /**
     * TempOfficeMemberRepositoryImpl and OfficeMemberRepositoryImpl both live in
     * app.inject.factories and back TempMemberApi and MemberApi respectively.
     */
    fun provideTempMemberApi(repository: app.inject.factories.TempOfficeMemberRepositoryImpl): app.api2.TempMemberApi {
        return repository
    }

    /**
     * Two ListApi interfaces exist. This binding targets app.remote.api.ListApi, and
     * provideMeetingListApi targets app.data.source2.ListApi, so the method names keep them apart.
     */
    fun provideListApi(repository: app.group2.GroupMessageRepository): app.remote.api.ListApi {
        return repository
    }

    /**
     * This is app.remote.api.UserApi; provideMeetingUserApi covers app.data.source2.UserApi with a
     * different class.
     */
    fun provideUserApi(repository: app.group2.SurveyRepository): app.remote.api.UserApi {
        return repository
    }

    fun provideCatalogService(repository: app.repository2.MainRepositoryImpl): app.core.service.CatalogService {
        return repository
    }

    fun provideMediaApi(repository: app.group2.ArticleRepository): app.remote.api.MediaApi {
        return repository
    }

    /**
     * ActionSource in app.data.source is a different interface from app.data.source2.ActionApi,
     * which LogSession backs.
     */
    fun provideActionSource(repository: app.chat.data.ResetRepositoryImpl): app.data.source.ActionSource {
        return repository
    }

    fun provideLocalDatabaseApi(repository: app.meeting.repository2.WebMeetingRatingRepository): app.data.source2.LocalDatabaseApi {
        return repository
    }

    /**
     * This is the plain GroupRepository, without the 2 suffix used for GroupInfoApi above.
     */
    fun provideGroupUserApi(repository: app.group2.GroupRepository): app.remote.api.GroupUserApi {
        return repository
    }

    /**
     * ReviewService is backed here by StatsRepositoryImpl, while app.remote.ReviewApi is backed by
     * PaymentRepositoryImpl.
     */
    fun provideReviewService(repository: app.repository2.StatsRepositoryImpl): app.core.service.ReviewService {
        return repository
    }

    fun provideActionApi(repository: app.meeting.repository2.LogSession): app.data.source2.ActionApi {
        return repository
    }

    fun provideConsentService(repository: app.repository2.KeyboardRepositoryImpl): app.core.service.ConsentService {
        return repository
    }

    fun provideResponseService(repository: app.repository2.ResponseRepositoryImpl): app.core.service.ResponseService {
        return repository
    }

    /**
     * Three ScheduleRepository classes appear in this module: this one from
     * app.meeting.repository2, one from app.group2 for ProfileDetailApi and one from
     * app.data.repository for EventService.
     */
    fun provideReservationService(repository: app.meeting.repository2.ScheduleRepository): app.core.service.ReservationService {
        return repository
    }

    /**
     * Interfaces in the calendar package sit at top level, outside app, and are backed by
     * app.data.repository classes.
     */
    fun provideScheduleSource(repository: app.data.repository.ListApiRepository): calendar.ScheduleSource {
        return repository
    }

    fun provideUserDetailApi(repository: app.group2.UserRepository): app.remote.api.UserDetailApi {
        return repository
    }

    /**
     * A class named Session from app.chat.data is accepted here only because it implements
     * ChatSubscriptionSource.
     */
    fun provideChatSubscriptionSource(repository: app.chat.data.Session): app.data.source.ChatSubscriptionSource {
        return repository
    }

    /**
     * Two DepartmentRepository classes exist: app.repository3 backs CouponService here, and
     * app.inject.binding backs MemberListSource.
     */
    fun provideCouponService(repository: app.repository3.DepartmentRepository): app.core.service.CouponService {
        return repository
    }

    /**
     * FirebaseMeetingRepository serves DrugRepository, because the type, not the name, decides the
     * binding.
     */
    fun provideDrugRepository(repository: app.data.firebase.FirebaseMeetingRepository): app.drug.repository.DrugRepository {
        return repository
    }

    /**
     * This targets app.data.source2.SearchApi, distinct from app.remote.api.SearchApi, which is
     * bound to ArticleSearchRemoteSource. This SearchRepository is also not the app.repository3
     * one behind MessageService.
     */
    fun provideMeetingSearchApi(repository: app.meeting.repository2.SearchRepository): app.data.source2.SearchApi {
        return repository
    }

    fun provideFavoriteApi(repository: app.repository4.GroupMemberRepositoryImpl): app.remote.FavoriteApi {
        return repository
    }

    /**
     * This is app.repository2.ApiRepository; the app.group2 class of the same name backs ClipApi.
     */
    fun provideMapService(repository: app.repository2.ApiRepository): app.core.service.MapService {
        return repository
    }

    fun provideMemberListSource(repository: app.inject.binding.DepartmentRepository): app.data.source3.MemberListSource {
        return repository
    }

    fun provideRoomRequestApi(repository: app.meeting.repository2.MrActivityRepository): app.data.source2.RoomRequestApi {
        return repository
    }

    fun provideEntryApi(repository: app.meeting.repository2.MeetingRequestRepository): app.data.source2.EntryApi {
        return repository
    }

    fun provideValidationApi(repository: app.group2.PharmacyOfficeRepository): app.remote.api.ValidationApi {
        return repository
    }

    /**
     * GEntity from app.upload2 is taken as it stands and must implement DrugSearchService for this
     * to compile.
     */
    fun provideDrugSearchService(repository: app.upload2.GEntity): app.drugsearch.network.DrugSearchService {
        return repository
    }

    fun provideProfileDetailApi(repository: app.group2.ScheduleRepository): app.remote.api.ProfileDetailApi {
        return repository
    }

    fun provideProfileService(repository: app.repository2.OpeningPageRepository): app.core.service.ProfileService {
        return repository
    }

    /**
     * LocationService is backed by AccountRepository, which shares no package with
     * app.data.source2.AccountApi or calendar.AccountSource.
     */
    fun provideLocationService(repository: app.repository2.AccountRepository): app.core.service.LocationService {
        return repository
    }

    /**
     * This is app.meeting.repository2.EventRepository. app.data.repository.EventRepository backs
     * calendar.CalendarEventSource, and EventRepositoryImpl backs ChatUserService.
     */
    fun provideWLFieldApi(repository: app.meeting.repository2.EventRepository): app.data.source2.WLFieldApi {
        return repository
    }

    /**
     * DoctorRepositoryImpl backs ImageApi, while DoctorListRepositoryImpl in the same package
     * backs RecordApi.
     */
    fun provideImageApi(repository: app.meeting.repository2.DoctorRepositoryImpl): app.data.source2.ImageApi {
        return repository
    }

    /**
     * This ProfileRepository is also passed to provideOfficeApi, so one class serves both
     * ProfileSource and OfficeApi. Whether callers share one instance depends on what supplies the
     * argument.
     */
    fun provideProfileSource(repository: app.meeting.repository2.ProfileRepository): app.data.source.ProfileSource {
        return repository
    }

    /**
     * This is the app.data.source2 ListApi, kept apart from app.remote.api.ListApi by the method
     * name.
     */
    fun provideMeetingListApi(repository: app.meeting.repository2.MeetingListRepository): app.data.source2.ListApi {
        return repository
    }

    fun provideRoomSource(repository: app.chat.data.PageRepository): app.data.source.RoomSource {
        return repository
    }

    /**
     * SettingRepository, SettingDayRepository and SettingRemoteSource are three classes in this
     * package, behind CountApi, FilterApi and app.data.source2.SettingsApi.
     */
    fun provideCountApi(repository: app.meeting.repository2.SettingRepository): app.data.source2.CountApi {
        return repository
    }

    fun provideSessionService(repository: app.repository2.VersionRepositoryImpl): app.core.service.SessionService {
        return repository
    }

    fun provideNoticeApi(repository: app.meeting.repository2.MeetingFirebaseSource): app.data.source2.NoticeApi {
        return repository
    }

    /**
     * GroupArticleRepository backs ArticleApi, while GroupArticleRepository2 backs
     * GroupArticleApi.
     */
    fun provideArticleApi(repository: app.group2.GroupArticleRepository): app.remote.api.ArticleApi {
        return repository
    }

    /**
     * app.remote.ChatApi sits directly in app.remote, not in app.remote.api.
     */
    fun provideChatApi(repository: app.repository4.WebMeetingRepositoryImpl): app.remote.ChatApi {
        return repository
    }

    fun provideSettingsService(repository: app.repository3.AboutRepository): app.core.service.SettingsService {
        return repository
    }

    /**
     * The returned ShiftRepository is the app.data.source3 interface;
     * app.repository2.ShiftRepository is an unrelated class bound to ListFetchService.
     */
    fun provideShiftRepository(repository: app.inject.binding.ShiftMemoRepository): app.data.source3.ShiftRepository {
        return repository
    }

    fun providePagedListService(repository: app.data.repository.DepartmentSearchRepository): app.core.service.PagedListService {
        return repository
    }

    /**
     * ChatRepositoryImpl, ChatRepositoryImpl2 and app.repository2.ChatRepository are three
     * classes, behind ChatMessageSource, ChatSource and ChatService.
     */
    fun provideChatMessageSource(repository: app.chat.data.ChatRepositoryImpl): app.data.source.ChatMessageSource {
        return repository
    }

    fun provideGroupArticleApi(repository: app.group2.GroupArticleRepository2): app.remote.api.GroupArticleApi {
        return repository
    }

    /**
     * Being internal limits this provider to callers in the same Kotlin module.
     */
    internal fun provideChatSource(repository: app.chat.data.ChatRepositoryImpl2): app.data.source.ChatSource {
        return repository
    }

    /**
     * FirebaseAttachmentRepository backs app.remote.api.AttachmentApi, and
     * AttachmentRepositoryImpl backs app.core.service.AttachmentService.
     */
    fun provideAttachmentApi(repository: app.group2.FirebaseAttachmentRepository): app.remote.api.AttachmentApi {
        return repository
    }

    /**
     * The class here is named MeetingRepository but is returned as app.data.source2.CatalogApi.
     * The interface app.meeting.api2.MeetingRepository is backed by MeetingRemoteRepository
     * instead.
     */
    fun provideMeetingCatalogApi(repository: app.meeting.repository2.MeetingRepository): app.data.source2.CatalogApi {
        return repository
    }

    fun provideShiftDetailApi(repository: app.repository5.GroupDetailRepository): app.shift.api.ShiftDetailApi {
        return repository
    }

    /**
     * FileUtils from app.chat.data is bound like any repository, since it implements
     * ChatRoomSource.
     */
    fun provideChatRoomSource(repository: app.chat.data.FileUtils): app.data.source.ChatRoomSource {
        return repository
    }

    fun provideReviewApi(repository: app.repository4.PaymentRepositoryImpl): app.remote.ReviewApi {
        return repository
    }

    /**
     * MaintenanceRepository and MaintenanceFirebaseSource, both in app.repository5, back
     * ShiftRemoteApi and ShiftHomeApi respectively.
     */
    fun provideShiftRemoteApi(repository: app.repository5.MaintenanceRepository): app.shift.api.ShiftRemoteApi {
        return repository
    }

    /**
     * TokenStore is backed by UrlRepository, while StatusService below is backed by
     * TokenRepository.
     */
    fun provideTokenStore(repository: app.data.repository.UrlRepository): app.core.service.TokenStore {
        return repository
    }

    fun provideMeetingDataSource(repository: app.meeting.repository.UserDatabaseReference): app.meeting.api2.MeetingDataSource {
        return repository
    }

    fun provideShiftHomeApi(repository: app.repository5.MaintenanceFirebaseSource): app.shift.api.ShiftHomeApi {
        return repository
    }

    fun provideCalendarEventSource(repository: app.data.repository.EventRepository): calendar.CalendarEventSource {
        return repository
    }

    fun provideNameService(repository: app.repository2.NGWordRepository): app.core.service.NameService {
        return repository
    }

    fun provideOffWorkListApi(repository: app.repository5.GroupSearchRepository): app.shift.api.OffWorkListApi {
        return repository
    }

    fun provideEventService(repository: app.data.repository.ScheduleRepository): app.core.service.EventService {
        return repository
    }

    fun providePaymentService(repository: app.repository3.RequestRepository): app.core.service.PaymentService {
        return repository
    }

    fun provideItemDataService(repository: app.repository2.NotificationRepository): app.core.service.ItemDataService {
        return repository
    }

    /**
     * TemplateListRepository backs TaskListSource, while TemplateRepository backs
     * calendar.AccountSource.
     */
    fun provideTaskListSource(repository: app.data.repository.TemplateListRepository): calendar.TaskListSource {
        return repository
    }

    fun provideDeliveryService(repository: app.repository3.SettingsRepository): app.core.service.DeliveryService {
        return repository
    }

    /**
     * app.repository5.DrugSearchRepository feeds ShiftSummaryApi, which is separate from the
     * ShiftSummarySource bound earlier.
     */
    fun provideShiftSummaryApi(repository: app.repository5.DrugSearchRepository): app.shift.api.ShiftSummaryApi {
        return repository
    }

    fun provideTaskListCache(repository: app.data.repository.ItemListRepository): calendar.TaskListCache {
        return repository
    }

    /**
     * This is the only provider whose argument class lives in the same package as its returned
     * interface.
     */
    fun provideOauthRepository(repository: app.core.service.OauthRepositoryImpl): app.core.service.OauthRepository {
        return repository
    }

    fun provideItemService(repository: app.repository2.DetailRepositoryImpl): app.core.service.ItemService {
        return repository
    }

    fun provideRegistrationService(repository: app.repository2.MailRepository): app.core.service.RegistrationService {
        return repository
    }

    /**
     * SettingApiRepository, singular, differs from SettingsApiRepository, which is bound to
     * CalendarSettingsService.
     */
    fun provideProfileEditService(repository: app.data.repository.SettingApiRepository): app.core.service.ProfileEditService {
        return repository
    }

    fun provideChatService(repository: app.repository2.ChatRepository): app.core.service.ChatService {
        return repository
    }

    fun provideDepartmentSource(repository: app.chat.data.OfficeRepositoryImpl): app.data.source.DepartmentSource {
        return repository
    }

    fun provideScheduleListCache(repository: app.data.repository.HourListRepository): calendar.ScheduleListCache {
        return repository
    }

    fun provideAttachmentService(repository: app.repository4.AttachmentRepositoryImpl): app.core.service.AttachmentService {
        return repository
    }

    /**
     * api.LocalDataSource lives in a top-level api package, not under app.
     */
    fun provideLocalDataSource(repository: app.group2.LocalDataSourceHolder): api.LocalDataSource {
        return repository
    }

    fun provideCommentApi(repository: app.group2.ConfirmedCommentRepositoryImpl): app.remote.api.CommentApi {
        return repository
    }

    /**
     * app.banner.BannerRepository is returned as app.storage2.StorageRepository, a different
     * interface from app.data.source2.StorageApi.
     */
    fun provideStorageRepository(repository: app.banner.BannerRepository): app.storage2.StorageRepository {
        return repository
    }

    fun provideRoomApi(repository: app.repository2.ItemRepositoryImpl): app.data.source2.RoomApi {
        return repository
    }

    fun provideTagListApi(repository: app.group2.ArticleConfirmationRepository): app.remote.api.TagListApi {
        return repository
    }

    fun provideFileApi(repository: app.inject.factories.BeaconRepository): app.api2.FileApi {
        return repository
    }

    /**
     * This is app.remote.api.GroupApi; UserListRepository backs the separate app.api2.GroupApi.
     */
    fun provideGroupApi(repository: app.group2.CommentRepositoryImpl): app.remote.api.GroupApi {
        return repository
    }

    /**
     * GroupPostRepository is not PostGroupRepository, which backs app.remote.api.SettingsApi.
     */
    fun provideReportApi(repository: app.group2.GroupPostRepository): app.remote.api.ReportApi {
        return repository
    }

    /**
     * This targets app.api2.CatalogApi and is named provideOfficeCatalogApi to stay apart from
     * provideMeetingCatalogApi, which covers app.data.source2.CatalogApi.
     */
    fun provideOfficeCatalogApi(repository: app.inject.factories.IndustryRepository): app.api2.CatalogApi {
        return repository
    }

    /**
     * This returns the app.meeting.api2.MeetingRepository interface, not the
     * app.meeting.repository2 class of the same simple name.
     */
    fun provideMeetingRepository(repository: app.meeting.repository.MeetingRemoteRepository): app.meeting.api2.MeetingRepository {
        return repository
    }

    fun provideClipApi(repository: app.group2.ApiRepository): app.remote.api.ClipApi {
        return repository
    }

    /**
     * DailyEventRepositoryImpl from app.daily backs BeaconRemoteSource in app.reception.source.
     */
    fun provideBeaconRemoteSource(repository: app.daily.DailyEventRepositoryImpl): app.reception.source.BeaconRemoteSource {
        return repository
    }

    /**
     * This is the second binding of app.meeting.repository2.ProfileRepository, after
     * ProfileSource, so a change to that class affects both interfaces.
     */
    fun provideOfficeApi(repository: app.meeting.repository2.ProfileRepository): app.data.source2.OfficeApi {
        return repository
    }

    /**
     * This is app.remote.api.SearchApi; the app.data.source2 SearchApi is bound to
     * SearchRepository.
     */
    fun provideSearchApi(repository: app.group2.ArticleSearchRemoteSource): app.remote.api.SearchApi {
        return repository
    }

    fun provideEslCardApi(repository: app.inject.factories.EslCardRepositoryImpl): app.api2.EslCardApi {
        return repository
    }

    /**
     * This app.repository2.ShiftRepository class is unrelated to the
     * app.data.source3.ShiftRepository interface.
     */
    fun provideListFetchService(repository: app.repository2.ShiftRepository): app.core.service.ListFetchService {
        return repository
    }

    fun provideRecordApi(repository: app.meeting.repository2.DoctorListRepositoryImpl): app.data.source2.RecordApi {
        return repository
    }

    /**
     * StatusApi lives in app.remote and is distinct from app.core.service.StatusService.
     */
    fun provideStatusApi(repository: app.repository4.MailAddressRepositoryImpl): app.remote.StatusApi {
        return repository
    }

    fun provideItemApi(repository: app.repository4.OfficeUserRepositoryImpl): app.remote.ItemApi {
        return repository
    }

    /**
     * SearchRepositoryImpl in app.repository4 is separate from both SearchRepository classes
     * above.
     */
    fun provideSuggestApi(repository: app.repository4.SearchRepositoryImpl): app.remote.SuggestApi {
        return repository
    }

    /**
     * Like provideChatSource, this provider is internal. search.SearchRemoteSource comes from a
     * top-level package, and the target LectureApi is in app.api, not app.api2.
     */
    internal fun provideLectureApi(repository: search.SearchRemoteSource): app.api.LectureApi {
        return repository
    }

    fun providePairApi(repository: app.meeting.repository2.ProductRepository): app.data.source2.PairApi {
        return repository
    }

    /**
     * LoadItemsRepositoryImpl and LoadListRepositoryImpl back HospitalApi and ItemListApi
     * respectively.
     */
    fun provideHospitalApi(repository: app.repository4.LoadItemsRepositoryImpl): app.remote.HospitalApi {
        return repository
    }

    /**
     * This is app.repository3.SearchRepository, not the app.meeting.repository2 class behind
     * app.data.source2.SearchApi.
     */
    fun provideMessageService(repository: app.repository3.SearchRepository): app.core.service.MessageService {
        return repository
    }

    /**
     * CalendarApiRepository, CalendarRepository and CalendarSettingsRepository are separate
     * classes in app.data.repository, behind CalendarService, calendar.OfficeDataSource and
     * WidgetService.
     */
    fun provideCalendarService(repository: app.data.repository.CalendarApiRepository): app.core.service.CalendarService {
        return repository
    }

    fun provideCategoryApi(repository: app.repository4.SpecialTypeRepositoryImpl): app.remote.CategoryApi {
        return repository
    }

    /**
     * This targets app.api2.GroupApi and is named provideOfficeGroupApi to stay apart from
     * provideGroupApi.
     */
    fun provideOfficeGroupApi(repository: app.inject.factories.UserListRepository): app.api2.GroupApi {
        return repository
    }

    fun provideSettingsSource(repository: app.chat.data.MrUserRepository): app.data.source.SettingsSource {
        return repository
    }

    fun provideItemListApi(repository: app.repository4.LoadListRepositoryImpl): app.remote.ItemListApi {
        return repository
    }

    fun provideTicketService(repository: app.repository3.InfoRepository): app.core.service.TicketService {
        return repository
    }

    fun provideAccountSource(repository: app.data.repository.TemplateRepository): calendar.AccountSource {
        return repository
    }

    fun provideNameApi(repository: app.repository4.GroupListRepositoryImpl): app.remote.NameApi {
        return repository
    }

    fun provideStockApi(repository: app.inject.factories.DrugMeetingRepository): app.api2.StockApi {
        return repository
    }

    /**
     * This is app.chat.data.OfficeRepository, not app.repository3.OfficeRepository behind
     * GroupService. OfficeRepositoryImpl in this package backs DepartmentSource.
     */
    fun provideGroupSource(repository: app.chat.data.OfficeRepository): app.data.source.GroupSource {
        return repository
    }

    fun providePayloadApi(repository: app.meeting.repository2.SurveyListRepository): app.data.source2.PayloadApi {
        return repository
    }

    fun provideReceptionApi(repository: app.inject.factories.ReceptionRepositoryImpl): app.api2.ReceptionApi {
        return repository
    }

    fun provideOfficeDataSource(repository: app.data.repository.CalendarRepository): calendar.OfficeDataSource {
        return repository
    }

    fun provideCartService(repository: app.data.repository.EntityDaoRepository): app.core.service.CartService {
        return repository
    }

    fun provideMemberApi(repository: app.inject.factories.OfficeMemberRepositoryImpl): app.api2.MemberApi {
        return repository
    }

    fun provideScheduleApi(repository: app.group2.ContentSendRepository): app.remote.api.ScheduleApi {
        return repository
    }

    fun provideFilterApi(repository: app.meeting.repository2.SettingDayRepository): app.data.source2.FilterApi {
        return repository
    }

    fun provideStorageApi(repository: app.meeting.repository2.FileStorageRepository): app.data.source2.StorageApi {
        return repository
    }

    /**
     * app.meeting.repository2.ContentRepository is returned here as app.data.source2.UserApi.
     */
    fun provideMeetingUserApi(repository: app.meeting.repository2.ContentRepository): app.data.source2.UserApi {
        return repository
    }

    fun provideWalletService(repository: app.meeting.repository2.DemandRepository): app.core.service.WalletService {
        return repository
    }

    /**
     * ProfileRemoteSource is a different class from ProfileRepository in the same package.
     */
    fun provideOfficeDetailApi(repository: app.meeting.repository2.ProfileRemoteSource): app.data.source2.OfficeDetailApi {
        return repository
    }

    fun provideStatusService(repository: app.repository2.TokenRepository): app.core.service.StatusService {
        return repository
    }

    /**
     * This is app.data.source2.SettingsApi, the counterpart of app.remote.api.SettingsApi, which
     * is bound to PostGroupRepository.
     */
    fun provideMeetingSettingsApi(repository: app.meeting.repository2.SettingRemoteSource): app.data.source2.SettingsApi {
        return repository
    }

    fun provideAccountApi(repository: app.meeting.repository2.MeetingApprovalRepository): app.data.source2.AccountApi {
        return repository
    }

    fun provideDeletionService(repository: app.repository2.ImageUploadRepository): app.core.service.DeletionService {
        return repository
    }

    /**
     * CalendarSettingsRepository backs WidgetService, while CalendarSettingsService is backed by
     * SettingsApiRepository.
     */
    fun provideWidgetService(repository: app.data.repository.CalendarSettingsRepository): app.core.service.WidgetService {
        return repository
    }

    /**
     * Inside this method, the parameter named repository does not hide the top-level repository
     * package, because the return type is resolved as a type name, not a value.
     */
    fun provideHandlingRepository(repository: app.group2.HandlingRepositoryImpl): repository.HandlingRepository {
        return repository
    }

    /**
     * GroupCommentRepository backs MessageSyncApi, separate from the comment repositories behind
     * CommentApi and GroupApi.
     */
    fun provideMessageSyncApi(repository: app.group2.GroupCommentRepository): app.remote.api.MessageSyncApi {
        return repository
    }

    /**
     * ShiftFirebaseSource joins SuggestionRepository, DepartmentRepository and ShiftMemoRepository
     * from app.inject.binding, each returned as a different app.data.source3 interface.
     */
    fun provideShiftListSource(repository: app.inject.binding.ShiftFirebaseSource): app.data.source3.ShiftListSource {
        return repository
    }
}
