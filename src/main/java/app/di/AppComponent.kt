package app.di

import android.app.Application
import android.content.Context
import app.core.service.OauthRepository
import app.di.factory2.ApiFactory
import app.di.factory2.AppServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.inject.AbstractModule
import com.google.inject.Guice
import com.google.inject.Provider
import java.lang.reflect.Proxy
import jp.syvemex.app.common.SyvemexApplication
import retrofit2.Retrofit

/**
 * The component: the object that SyvemexApplication holds as `component` and that every screen
 * hands itself to (BaseFragment.inject calls its show* method). Each show*(fragment) fills the
 * fragment's @Inject fields, and the presenters, use cases and repositories that those need, all
 * with their own @Inject fields and constructors (members injection, as a generated component
 * does); each get*() returns a new use case or repository built the same way. The served JSR-330
 * injector (Guice) does the building from [AppModule]'s bindings, so every show* has the same body
 * and one handler answers all of them.
 */
object AppComponent {

    fun create(application: SyvemexApplication): FragmentNavigator {
        // Guice's class generation writes JVM bytecode, which a device can't load: it builds by reflection.
        System.setProperty("guice_bytecode_gen_option", "DISABLED")
        val injector = Guice.createInjector(AppModule(application))
        return Proxy.newProxyInstance(FragmentNavigator::class.java.classLoader, arrayOf(FragmentNavigator::class.java)) { proxy, method, args ->
            when {
                method.name == "equals" -> proxy === args?.get(0)
                method.name == "hashCode" -> System.identityHashCode(proxy)
                method.name == "toString" -> "AppComponent"
                method.name.startsWith("show") -> injector.injectMembers(args!![0])
                else -> injector.getInstance(method.returnType)
            }
        } as FragmentNavigator
    }
}

/**
 * What the component builds an interface from: the application, its OAuth repository (the one
 * that AuthorizationInterceptor reads), the Retrofit services that ApiFactory creates (on its
 * apiUrl Retrofit) and, for each repository interface, the class that implements it (the pairs of
 * factory2/RepositoryModule). Classes are built from their own constructors.
 */
class AppModule(private val application: SyvemexApplication) : AbstractModule() {

    override fun configure() {
        bind(SyvemexApplication::class.java).toInstance(application)
        bind(Application::class.java).toInstance(application)
        bind(Context::class.java).toInstance(application)
        bind(FirebaseAnalytics::class.java).toProvider(Provider { AppServices(application).getFirebaseAnalytics() })
        bind(OauthRepository::class.java).toProvider(Provider { application.networkModule.oauthRepository })
        val apis = ApiFactory()
        val retrofit by lazy { apis.createApiRetrofit() }
        for (create in ApiFactory::class.java.declaredMethods) {
            if (create.name.startsWith("create") && create.parameterTypes.contentEquals(arrayOf(Retrofit::class.java))) {
                @Suppress("UNCHECKED_CAST")
                bind(create.returnType as Class<Any>).toProvider(Provider { create.invoke(apis, retrofit) })
            }
        }
        // MeetingRemoteRepository's api, which ApiFactory does not create (its InstanceProvider takes it from the same Retrofit)
        bind(app.meeting.api.MeetingRequestApi::class.java).toProvider(Provider { retrofit.create(app.meeting.api.MeetingRequestApi::class.java) })
        bindTo<app.api2.CatalogApi, app.inject.factories.IndustryRepository>()
        bindTo<app.api2.EslCardApi, app.inject.factories.EslCardRepositoryImpl>()
        bindTo<app.api2.FileApi, app.inject.factories.BeaconRepository>()
        bindTo<app.api2.GroupApi, app.inject.factories.UserListRepository>()
        bindTo<app.api2.MemberApi, app.inject.factories.OfficeMemberRepositoryImpl>()
        bindTo<app.api2.ReceptionApi, app.inject.factories.ReceptionRepositoryImpl>()
        bindTo<app.api2.TempMemberApi, app.inject.factories.TempOfficeMemberRepositoryImpl>()
        bindTo<app.core.service.AccountService, app.data.repository.SettingsRepository>()
        bindTo<app.core.service.AttachmentService, app.repository4.AttachmentRepositoryImpl>()
        bindTo<app.core.service.CalendarService, app.data.repository.CalendarApiRepository>()
        bindTo<app.core.service.CartService, app.data.repository.EntityDaoRepository>()
        bindTo<app.core.service.CatalogService, app.repository2.MainRepositoryImpl>()
        bindTo<app.core.service.ChatRoomListService, app.repository2.HistoryRepositoryImpl>()
        bindTo<app.core.service.ChatService, app.repository2.ChatRepository>()
        bindTo<app.core.service.ConsentService, app.repository2.KeyboardRepositoryImpl>()
        bindTo<app.core.service.ContactService, app.repository2.StampRepository>()
        bindTo<app.core.service.CouponService, app.repository3.DepartmentRepository>()
        bindTo<app.core.service.DeletionService, app.repository2.ImageUploadRepository>()
        bindTo<app.core.service.DeviceService, app.repository2.PasscodeRepository>()
        bindTo<app.core.service.GroupService, app.repository3.OfficeRepository>()
        bindTo<app.core.service.ItemService, app.repository2.DetailRepositoryImpl>()
        bindTo<app.core.service.ListFetchService, app.repository2.ShiftRepository>()
        bindTo<app.core.service.LocationService, app.repository2.AccountRepository>()
        bindTo<app.core.service.MapService, app.repository2.ApiRepository>()
        bindTo<app.core.service.MessageService, app.repository3.SearchRepository>()
        bindTo<app.core.service.OpeningPageService, app.repository2.OpeningPageRepository2>()
        bindTo<app.core.service.PagedListService, app.data.repository.DepartmentSearchRepository>()
        bindTo<app.core.service.PaymentService, app.repository3.RequestRepository>()
        bindTo<app.core.service.ProfileEditService, app.data.repository.SettingApiRepository>()
        bindTo<app.core.service.ProfileService, app.repository2.OpeningPageRepository>()
        bindTo<app.core.service.RegistrationService, app.repository2.MailRepository>()
        bindTo<app.core.service.ResponseService, app.repository2.ResponseRepositoryImpl>()
        bindTo<app.core.service.ReviewService, app.repository2.StatsRepositoryImpl>()
        bindTo<app.core.service.StatusService, app.repository2.TokenRepository>()
        bindTo<app.core.service.TicketService, app.repository3.InfoRepository>()
        bindTo<app.core.service.TokenStore, app.data.repository.UrlRepository>()
        bindTo<app.core.service.WidgetService, app.data.repository.CalendarSettingsRepository>()
        bindTo<app.data.source.ChatRoomSource, app.chat.data.FileUtils>()
        bindTo<app.data.source.ChatSource, app.chat.data.ChatRepositoryImpl2>()
        bindTo<app.data.source.ChatSubscriptionSource, app.chat.data.Session>()
        bindTo<app.data.source.GroupSource, app.chat.data.OfficeRepository>()
        bindTo<app.data.source.ProfileSource, app.meeting.repository2.ProfileRepository>()
        bindTo<app.data.source.RoomSource, app.chat.data.PageRepository>()
        bindTo<app.data.source2.AccountApi, app.meeting.repository2.MeetingApprovalRepository>()
        bindTo<app.data.source2.ActionApi, app.meeting.repository2.LogSession>()
        bindTo<app.data.source2.CatalogApi, app.meeting.repository2.MeetingRepository>()
        bindTo<app.data.source2.CountApi, app.meeting.repository2.SettingRepository>()
        bindTo<app.data.source2.EntryApi, app.meeting.repository2.MeetingRequestRepository>()
        bindTo<app.data.source2.FilterApi, app.meeting.repository2.SettingDayRepository>()
        bindTo<app.data.source2.ImageApi, app.meeting.repository2.DoctorRepositoryImpl>()
        bindTo<app.data.source2.ListApi, app.meeting.repository2.MeetingListRepository>()
        bindTo<app.data.source2.LocalDatabaseApi, app.meeting.repository2.WebMeetingRatingRepository>()
        bindTo<app.data.source2.OfficeApi, app.meeting.repository2.ProfileRepository>()
        bindTo<app.data.source2.OfficeDetailApi, app.meeting.repository2.ProfileRemoteSource>()
        bindTo<app.data.source2.PairApi, app.meeting.repository2.ProductRepository>()
        bindTo<app.data.source2.PayloadApi, app.meeting.repository2.SurveyListRepository>()
        bindTo<app.data.source2.RecordApi, app.meeting.repository2.DoctorListRepositoryImpl>()
        bindTo<app.data.source2.RoomApi, app.repository2.ItemRepositoryImpl>()
        bindTo<app.data.source2.SearchApi, app.meeting.repository2.SearchRepository>()
        bindTo<app.data.source2.UserApi, app.meeting.repository2.ContentRepository>()
        bindTo<app.data.source2.WLFieldApi, app.meeting.repository2.EventRepository>()
        bindTo<app.data.source3.MemberListSource, app.inject.binding.DepartmentRepository>()
        bindTo<app.data.source3.ShiftRepository, app.inject.binding.ShiftMemoRepository>()
        bindTo<app.data.source3.ShiftSummarySource, app.inject.binding.SuggestionRepository>()
        bindTo<app.drug.repository.DrugRepository, app.data.firebase.FirebaseMeetingRepository>()
        bindTo<app.drugsearch.network.DrugSearchService, app.upload2.GEntity>()
        bindTo<app.remote.CategoryApi, app.repository4.SpecialTypeRepositoryImpl>()
        bindTo<app.remote.ChatApi, app.repository4.WebMeetingRepositoryImpl>()
        bindTo<app.remote.DetailApi, app.repository4.OfficeUserInfoRepositoryImpl>()
        bindTo<app.remote.FavoriteApi, app.repository4.GroupMemberRepositoryImpl>()
        bindTo<app.remote.HospitalApi, app.repository4.LoadItemsRepositoryImpl>()
        bindTo<app.remote.NameApi, app.repository4.GroupListRepositoryImpl>()
        bindTo<app.remote.OrderApi, app.repository4.UserRepositoryImpl>()
        bindTo<app.remote.ReviewApi, app.repository4.PaymentRepositoryImpl>()
        bindTo<app.remote.StatusApi, app.repository4.MailAddressRepositoryImpl>()
        bindTo<app.remote.SuggestApi, app.repository4.SearchRepositoryImpl>()
        bindTo<app.remote.api.AttachmentApi, app.group2.FirebaseAttachmentRepository>()
        bindTo<app.remote.api.AuthCheckApi, app.group2.ApprovedMemberChecker>()
        bindTo<app.remote.api.ClipApi, app.group2.ApiRepository>()
        bindTo<app.remote.api.CommentApi, app.group2.ConfirmedCommentRepositoryImpl>()
        bindTo<app.remote.api.GroupApi, app.group2.CommentRepositoryImpl>()
        bindTo<app.remote.api.GroupInfoApi, app.group2.GroupRepository2>()
        bindTo<app.remote.api.GroupMessageInfoApi, app.group2.GroupMessageRepositoryImpl>()
        bindTo<app.remote.api.GroupUserApi, app.group2.GroupRepository>()
        bindTo<app.remote.api.ListApi, app.group2.GroupMessageRepository>()
        bindTo<app.remote.api.ProfileApi, app.group2.ContentRepository>()
        bindTo<app.remote.api.SearchApi, app.group2.ArticleSearchRemoteSource>()
        bindTo<app.remote.api.UserDetailApi, app.group2.UserRepository>()
        bindTo<app.shift.api.OffWorkListApi, app.repository5.GroupSearchRepository>()
        bindTo<app.shift.api.ShiftHomeApi, app.repository5.MaintenanceFirebaseSource>()
        bindTo<app.shift.api.ShiftRemoteApi, app.repository5.MaintenanceRepository>()
        bindTo<app.shift.api.ShiftSummaryApi, app.repository5.DrugSearchRepository>()
        bindTo<calendar.AccountSource, app.data.repository.TemplateRepository>()
        bindTo<calendar.CalendarEventSource, app.data.repository.EventRepository>()
        bindTo<calendar.OfficeDataSource, app.data.repository.CalendarRepository>()
        bindTo<calendar.ScheduleListCache, app.data.repository.HourListRepository>()
        bindTo<calendar.ScheduleSource, app.data.repository.ListApiRepository>()
        bindTo<calendar.TaskListCache, app.data.repository.ItemListRepository>()
        bindTo<calendar.TaskListSource, app.data.repository.TemplateListRepository>()
        bindTo<repository.HandlingRepository, app.group2.HandlingRepositoryImpl>()
        // the pairs RepositoryModule provides that the screens above need too
        bindTo<app.core.service.CalendarSettingsService, app.data.repository.SettingsApiRepository>()
        bindTo<app.core.service.ChatUserService, app.repository2.EventRepositoryImpl>()
        bindTo<app.remote.api.SettingsApi, app.group2.PostGroupRepository>()
        bindTo<app.remote.api.TagApi, app.group2.GroupMemberRepository>()
        bindTo<app.remote.api.GroupStatusApi, app.group2.MemberRepository>()
        bindTo<app.remote.api.MediaApi, app.group2.ArticleRepository>()
        bindTo<app.data.source.ActionSource, app.chat.data.ResetRepositoryImpl>()
        bindTo<app.core.service.ReservationService, app.meeting.repository2.ScheduleRepository>()
        bindTo<app.data.source2.RoomRequestApi, app.meeting.repository2.MrActivityRepository>()
        bindTo<app.remote.api.ValidationApi, app.group2.PharmacyOfficeRepository>()
        bindTo<app.remote.api.ProfileDetailApi, app.group2.ScheduleRepository>()
        bindTo<app.core.service.SessionService, app.repository2.VersionRepositoryImpl>()
        bindTo<app.data.source2.NoticeApi, app.meeting.repository2.MeetingFirebaseSource>()
        bindTo<app.remote.api.ArticleApi, app.group2.GroupArticleRepository>()
        bindTo<app.core.service.SettingsService, app.repository3.AboutRepository>()
        bindTo<app.data.source.ChatMessageSource, app.chat.data.ChatRepositoryImpl>()
        bindTo<app.remote.api.GroupArticleApi, app.group2.GroupArticleRepository2>()
        bindTo<app.shift.api.ShiftDetailApi, app.repository5.GroupDetailRepository>()
        bindTo<app.meeting.api2.MeetingDataSource, app.meeting.repository.UserDatabaseReference>()
        bindTo<app.core.service.NameService, app.repository2.NGWordRepository>()
        bindTo<app.core.service.EventService, app.data.repository.ScheduleRepository>()
        bindTo<app.core.service.ItemDataService, app.repository2.NotificationRepository>()
        bindTo<app.core.service.DeliveryService, app.repository3.SettingsRepository>()
        bindTo<app.data.source.DepartmentSource, app.chat.data.OfficeRepositoryImpl>()
        bindTo<api.LocalDataSource, app.group2.LocalDataSourceHolder>()
        bindTo<app.storage2.StorageRepository, app.banner.BannerRepository>()
        bindTo<app.remote.api.TagListApi, app.group2.ArticleConfirmationRepository>()
        bindTo<app.remote.api.ReportApi, app.group2.GroupPostRepository>()
        bindTo<app.meeting.api2.MeetingRepository, app.meeting.repository.MeetingRemoteRepository>()
        bindTo<app.remote.ItemApi, app.repository4.OfficeUserRepositoryImpl>()
        bindTo<app.api.LectureApi, search.SearchRemoteSource>()
        bindTo<app.data.source.SettingsSource, app.chat.data.MrUserRepository>()
        bindTo<app.remote.ItemListApi, app.repository4.LoadListRepositoryImpl>()
        bindTo<app.api2.StockApi, app.inject.factories.DrugMeetingRepository>()
        bindTo<app.remote.api.ScheduleApi, app.group2.ContentSendRepository>()
        bindTo<app.data.source2.StorageApi, app.meeting.repository2.FileStorageRepository>()
        bindTo<app.core.service.WalletService, app.meeting.repository2.DemandRepository>()
        bindTo<app.remote.api.MessageSyncApi, app.group2.GroupCommentRepository>()
        bindTo<app.data.source3.ShiftListSource, app.inject.binding.ShiftFirebaseSource>()
        bindTo<app.remote.api.UserApi, app.group2.SurveyRepository>()
        bindTo<app.data.source2.SettingsApi, app.meeting.repository2.SettingRemoteSource>()
    }

    private inline fun <reified I, reified C : I> bindTo() {
        bind(I::class.java).to(C::class.java)
    }
}
