/*
 * Builds Retrofit instances for the app's backend hosts and turns service interfaces into callable
 * proxies. Each create...Retrofit method builds its own OkHttpClient, with timeouts, interceptors
 * and in one case a disk cache. It pairs that client with a Gson using a fixed date pattern and
 * binds both to one base URL read from AppEnvironment.instance. The create...Api methods take one
 * of those Retrofit instances and hand back retrofit.create for one interface. The class holds no
 * fields, so callers must keep and pass the Retrofit they want, and that choice fixes host,
 * timeouts, interceptors and parsing for every call on the proxy.
 */
package app.di.factory2

import api.DrugApi
import api.department.DepartmentApi
import api.extra.ExtraApi
import api.group.ArticleApi
import api.group.ArticleSeenApi
import api.group.CommentApi
import api.group.GroupApi
import api.group.GroupHandlingApi
import api.group.GroupInsideApi
import api.group.GroupMemberApi
import api.group.GroupOutsideApi
import api.group.ListToApi
import api.group.UnreadMessageDao
import api.ConfirmedMeetingApi
import api.DrListApi
import api.DrReportApi
import api.DrRequestApi
import api.DrSearchApi
import api.FinishedMeetingApi
import api.InRequestApi
import api.MeetingFrameApi
import api.MeetingListApi
import api.MeetingStopApi
import api.MeetingTimeApi
import api.MeetingTimeDayApi
import api.MrBlockApi
import api.MrReportApi
import api.PurposeApi
import api.RatingApi
import api.SurveyApi
import api.WebLectureApi
import api.WebMeetingWaitingApi
import api2.AboutAppApi as AboutCalmelioApi
import api2.AspirationApi
import api2.DepartmentApi as DepartmentSettingsApi
import api2.HospitalApi
import api2.HospitalSearchApi
import api2.IndustryApi
import api2.InviteMailApi
import api2.MailAddressApi
import api2.MailSettingsApi
import api2.MeetingDemandApi
import api2.ProfileApi
import api2.ProfileImageApi
import api2.PushSilentNotifyApi
import api2.SearchApi
import api2.SpecialtyApi
import api2.StaffListApi
import api2.WebMeetingSettingApi
import app.api.converter.NullOnEmptyConverterFactory
import app.api.misc.LorvaTixApi
import app.api.reception.MeetingContractApi
import app.api.reception.MeetingPurposeApi
import app.api.reception.MovementHistoryApi
import app.api.reception.OfficeHandleApi
import app.api.reception.OfficeMemberApi
import app.api.reception.ReceptionApi
import app.api.reception.DrugApi as ReceptionDrugApi
import app.api.reception.TempOfficeMemberApi
import app.api.service.ChannelApi
import app.api.service.ChannelHandlingApi
import app.api.service.ChatApi
import app.api.service.CustomerApi
import app.api.service.RestrictedUserApi
import app.api.service.SyncSendersApi
import app.api.shift.ShiftApi
import app.api.shift.ShiftMemoApi
import app.api.shift.ShiftSuggestionApi
import app.calendar.api.CalendarAuthorizationApi
import app.calendar.api.CalendarEventListApi
import app.calendar.api.EditEventApi
import app.calendar.api.EditMeetingFrameApi
import app.calendar.api.EventApi
import app.calendar.api.GroupSettingsApi
import app.calendar.api.InnerGroupCalendarListApi
import app.calendar.api.MeetingOwnerListApi
import app.calendar.api.MySettingsApi
import app.calendar.api.OuterGroupCalendarListApi
import app.calendar.api.OuterSettingsApi
import app.calendar.api.ShareSettingsApi
import app.calendar.api.ShareStaffApi
import app.calendar.api.StaffCalendarListApi
import app.drugsearch.api.CompanyNamesApi
import app.drugsearch.api.DrugSearchApi
import app.drugsearch.api.IdentificationCodeApi
import app.drugsearch.api.NewDrugApi
import app.net.interceptor2.AuthorizationInterceptor
import app.net.interceptor2.CacheMaxAgeInterceptor
import app.net.interceptor2.MaintenanceErrorInterceptor
import app.net.interceptor2.OfflineCacheInterceptor
import app.util.AppEnvironment
import banner.BannerApi
import api3.AppStatusApi
import api3.ApprovedChargeApi
import api3.CmsTemplateApi
import api3.ServiceInfoApi as CalmelioInfoApi
import api3.FacebookTokenApi
import api3.GeminiApi
import api3.IdentifyStatusApi
import api3.MeetingRequestApi
import api3.OauthApi
import api3.OfficeInfoApi
import api3.PasswordApi
import api3.PostApprovalApi
import api3.PrefecturePinApi
import api3.QrInvitationApi
import api3.TermsOfUseApi
import api3.UserApi
import api3.WebMeetingApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import selronia.SlideListService
import upload.UploadApi

/**
 * Stateless factory: every create...Retrofit call runs OkHttpClient.Builder().build() afresh, and
 * OkHttp gives each such builder its own connection pool and dispatcher. Two Retrofit instances
 * from this class therefore share no pooled connections or request threads, even when they point
 * at the same base URL.
 */
@Suppress("TooManyFunctions", "LargeClass")
class ApiFactory {
    /**
     * Targets apiUrl with 30s connect, 20s write and 60s read timeouts. The read timeout applies
     * to each socket read, not to the whole response: a body that arrives in pieces 50 seconds
     * apart never trips it, but one 61-second silence fails the call with a
     * SocketTimeoutException. The configuration matches createApiTimeoutRetrofit and
     * createApiRetrofit, yet each call returns a separate instance.
     */
    fun createTimeoutRetrofit(): Retrofit {
        // Application interceptors run in the order added. A request passes
        // AuthorizationInterceptor first and MaintenanceErrorInterceptor second, and the response
        // comes back through them in reverse. Swapping the two addInterceptor lines changes which
        // one sees the other's effects. Where the timeout calls sit in the chain does not matter.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        // setDateFormat affects only java.util.Date fields and uses a SimpleDateFormat pattern
        // whose ZZ part writes and expects an RFC 822 offset such as +0900. serializeNulls makes
        // request bodies carry "field": null instead of leaving the field out, which the server
        // sees as a different payload.
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        // Retrofit asks converter factories in the order added and takes the first that accepts
        // the type. Scalars claims String, primitive and boxed bodies as plain text. Every other
        // type reaches NullOnEmptyConverterFactory and then Gson. Gson accepts any type, so it
        // must stay last or the factories after it would never be asked.
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Same client, Gson and converter setup as createTimeoutRetrofit; only the base URL differs,
     * taken from webApiUrlQuaternary.
     */
    fun createQuaternaryWebApiRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.webApiUrlQuaternary)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Identical in configuration to createTimeoutRetrofit and createApiRetrofit, all against
     * apiUrl. Changing a timeout or interceptor in one of them leaves the other two as they were.
     */
    fun createApiTimeoutRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * retrofit.create returns a dynamic proxy and throws IllegalArgumentException at once if the
     * class is not an interface. Annotations on each method are parsed on its first call, so a bad
     * annotation fails at first use, not here. Every create...Api method below follows this
     * pattern, and the proxy inherits the base URL, interceptors and converters of the Retrofit
     * passed in.
     */
    fun createGroupApi(retrofit: Retrofit): GroupApi {
        return retrofit.create(GroupApi::class.java)
    }

    fun createGroupInsideApi(retrofit: Retrofit): GroupInsideApi {
        return retrofit.create(GroupInsideApi::class.java)
    }

    fun createGroupHandlingApi(retrofit: Retrofit): GroupHandlingApi {
        return retrofit.create(GroupHandlingApi::class.java)
    }

    fun createGroupOutsideApi(retrofit: Retrofit): GroupOutsideApi {
        return retrofit.create(GroupOutsideApi::class.java)
    }

    fun createArticleApi(retrofit: Retrofit): ArticleApi {
        return retrofit.create(ArticleApi::class.java)
    }

    fun createArticleSeenApi(retrofit: Retrofit): ArticleSeenApi {
        return retrofit.create(ArticleSeenApi::class.java)
    }

    fun createCommentApi(retrofit: Retrofit): CommentApi {
        return retrofit.create(CommentApi::class.java)
    }

    /**
     * Built the same way as the other services, so this type must be a Retrofit service interface
     * and follows the same first-call parsing rule.
     */
    fun createUnreadMessageDao(retrofit: Retrofit): UnreadMessageDao {
        return retrofit.create(UnreadMessageDao::class.java)
    }

    fun createGroupMemberApi(retrofit: Retrofit): GroupMemberApi {
        return retrofit.create(GroupMemberApi::class.java)
    }

    fun createListToApi(retrofit: Retrofit): ListToApi {
        return retrofit.create(ListToApi::class.java)
    }

    fun createBannerApi(retrofit: Retrofit): BannerApi {
        return retrofit.create(BannerApi::class.java)
    }

    fun createAppStatusApi(retrofit: Retrofit): AppStatusApi {
        return retrofit.create(AppStatusApi::class.java)
    }

    /**
     * Calls on this proxy go to whichever base URL the given Retrofit holds. The same interface
     * created from createApiRetrofit and from createWebApiRetrofit hits different hosts.
     */
    fun createWebMeetingApi(retrofit: Retrofit): WebMeetingApi {
        return retrofit.create(WebMeetingApi::class.java)
    }

    fun createPostApprovalApi(retrofit: Retrofit): PostApprovalApi {
        return retrofit.create(PostApprovalApi::class.java)
    }

    fun createTermsOfUseApi(retrofit: Retrofit): TermsOfUseApi {
        return retrofit.create(TermsOfUseApi::class.java)
    }

    fun createOfficeInfoApi(retrofit: Retrofit): OfficeInfoApi {
        return retrofit.create(OfficeInfoApi::class.java)
    }

    fun createPasswordApi(retrofit: Retrofit): PasswordApi {
        return retrofit.create(PasswordApi::class.java)
    }

    fun createUserApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    fun createFacebookTokenApi(retrofit: Retrofit): FacebookTokenApi {
        return retrofit.create(FacebookTokenApi::class.java)
    }

    fun createOauthApi(retrofit: Retrofit): OauthApi {
        return retrofit.create(OauthApi::class.java)
    }

    fun createPrefecturePinApi(retrofit: Retrofit): PrefecturePinApi {
        return retrofit.create(PrefecturePinApi::class.java)
    }

    fun createGeminiApi(retrofit: Retrofit): GeminiApi {
        return retrofit.create(GeminiApi::class.java)
    }

    fun createQrInvitationApi(retrofit: Retrofit): QrInvitationApi {
        return retrofit.create(QrInvitationApi::class.java)
    }

    /**
     * The return type is api3.ServiceInfoApi, reached through the alias in the import list.
     */
    fun createCalmelioInfoApi(retrofit: Retrofit): CalmelioInfoApi {
        return retrofit.create(CalmelioInfoApi::class.java)
    }

    fun createMeetingRequestApi(retrofit: Retrofit): MeetingRequestApi {
        return retrofit.create(MeetingRequestApi::class.java)
    }

    fun createCmsTemplateApi(retrofit: Retrofit): CmsTemplateApi {
        return retrofit.create(CmsTemplateApi::class.java)
    }

    /**
     * Returns the ApprovedChargeApi proxy, built like every other service here.
     */
    fun createApprovedChargeService(retrofit: Retrofit): ApprovedChargeApi {
        return retrofit.create(ApprovedChargeApi::class.java)
    }

    fun createIdentifyStatusApi(retrofit: Retrofit): IdentifyStatusApi {
        return retrofit.create(IdentifyStatusApi::class.java)
    }

    fun createFinishedMeetingApi(retrofit: Retrofit): FinishedMeetingApi {
        return retrofit.create(FinishedMeetingApi::class.java)
    }

    fun createWebMeetingWaitingApi(retrofit: Retrofit): WebMeetingWaitingApi {
        return retrofit.create(WebMeetingWaitingApi::class.java)
    }

    fun createMeetingFrameApi(retrofit: Retrofit): MeetingFrameApi {
        return retrofit.create(MeetingFrameApi::class.java)
    }

    fun createMeetingListApi(retrofit: Retrofit): MeetingListApi {
        return retrofit.create(MeetingListApi::class.java)
    }

    fun createConfirmedMeetingApi(retrofit: Retrofit): ConfirmedMeetingApi {
        return retrofit.create(ConfirmedMeetingApi::class.java)
    }

    /**
     * The calendar interfaces are all created the same way; passing a Retrofit whose base URL
     * lacks their endpoints only shows up as failed calls, not as an error from create.
     */
    fun createCalendarAuthorizationApi(retrofit: Retrofit): CalendarAuthorizationApi {
        return retrofit.create(CalendarAuthorizationApi::class.java)
    }

    fun createCalendarEventListApi(retrofit: Retrofit): CalendarEventListApi {
        return retrofit.create(CalendarEventListApi::class.java)
    }

    fun createShareStaffApi(retrofit: Retrofit): ShareStaffApi {
        return retrofit.create(ShareStaffApi::class.java)
    }

    fun createMeetingOwnerListApi(retrofit: Retrofit): MeetingOwnerListApi {
        return retrofit.create(MeetingOwnerListApi::class.java)
    }

    fun createStaffCalendarListApi(retrofit: Retrofit): StaffCalendarListApi {
        return retrofit.create(StaffCalendarListApi::class.java)
    }

    fun createEditEventApi(retrofit: Retrofit): EditEventApi {
        return retrofit.create(EditEventApi::class.java)
    }

    fun createEventApi(retrofit: Retrofit): EventApi {
        return retrofit.create(EventApi::class.java)
    }

    fun createGroupSettingsApi(retrofit: Retrofit): GroupSettingsApi {
        return retrofit.create(GroupSettingsApi::class.java)
    }

    fun createInnerGroupCalendarListApi(retrofit: Retrofit): InnerGroupCalendarListApi {
        return retrofit.create(InnerGroupCalendarListApi::class.java)
    }

    fun createMySettingsApi(retrofit: Retrofit): MySettingsApi {
        return retrofit.create(MySettingsApi::class.java)
    }

    fun createOuterSettingsApi(retrofit: Retrofit): OuterSettingsApi {
        return retrofit.create(OuterSettingsApi::class.java)
    }

    fun createOuterGroupCalendarListApi(retrofit: Retrofit): OuterGroupCalendarListApi {
        return retrofit.create(OuterGroupCalendarListApi::class.java)
    }

    fun createShareSettingsApi(retrofit: Retrofit): ShareSettingsApi {
        return retrofit.create(ShareSettingsApi::class.java)
    }

    fun createEditMeetingFrameApi(retrofit: Retrofit): EditMeetingFrameApi {
        return retrofit.create(EditMeetingFrameApi::class.java)
    }

    fun createCompanyNamesApi(retrofit: Retrofit): CompanyNamesApi {
        return retrofit.create(CompanyNamesApi::class.java)
    }

    fun createIdentificationCodeApi(retrofit: Retrofit): IdentificationCodeApi {
        return retrofit.create(IdentificationCodeApi::class.java)
    }

    fun createDrugSearchApi(retrofit: Retrofit): DrugSearchApi {
        return retrofit.create(DrugSearchApi::class.java)
    }

    fun createNewDrugApi(retrofit: Retrofit): NewDrugApi {
        return retrofit.create(NewDrugApi::class.java)
    }

    fun createLorvaTixApi(retrofit: Retrofit): LorvaTixApi {
        return retrofit.create(LorvaTixApi::class.java)
    }

    fun createMovementHistoryApi(retrofit: Retrofit): MovementHistoryApi {
        return retrofit.create(MovementHistoryApi::class.java)
    }

    fun createMeetingPurposeApi(retrofit: Retrofit): MeetingPurposeApi {
        return retrofit.create(MeetingPurposeApi::class.java)
    }

    fun createMeetingContractApi(retrofit: Retrofit): MeetingContractApi {
        return retrofit.create(MeetingContractApi::class.java)
    }

    fun createOfficeMemberApi(retrofit: Retrofit): OfficeMemberApi {
        return retrofit.create(OfficeMemberApi::class.java)
    }

    fun createOfficeHandleApi(retrofit: Retrofit): OfficeHandleApi {
        return retrofit.create(OfficeHandleApi::class.java)
    }

    /**
     * The return type is app.api.reception.DrugApi. The import alias keeps it apart from
     * api.DrugApi, which createDrugApi builds, so the two methods are not interchangeable.
     */
    fun createReceptionDrugApi(retrofit: Retrofit): ReceptionDrugApi {
        return retrofit.create(ReceptionDrugApi::class.java)
    }

    fun createReceptionApi(retrofit: Retrofit): ReceptionApi {
        return retrofit.create(ReceptionApi::class.java)
    }

    fun createTempOfficeMemberApi(retrofit: Retrofit): TempOfficeMemberApi {
        return retrofit.create(TempOfficeMemberApi::class.java)
    }

    fun createRestrictedUserApi(retrofit: Retrofit): RestrictedUserApi {
        return retrofit.create(RestrictedUserApi::class.java)
    }

    fun createChannelApi(retrofit: Retrofit): ChannelApi {
        return retrofit.create(ChannelApi::class.java)
    }

    fun createChannelHandlingApi(retrofit: Retrofit): ChannelHandlingApi {
        return retrofit.create(ChannelHandlingApi::class.java)
    }

    fun createChatApi(retrofit: Retrofit): ChatApi {
        return retrofit.create(ChatApi::class.java)
    }

    fun createSyncSendersApi(retrofit: Retrofit): SyncSendersApi {
        return retrofit.create(SyncSendersApi::class.java)
    }

    fun createShiftMemoApi(retrofit: Retrofit): ShiftMemoApi {
        return retrofit.create(ShiftMemoApi::class.java)
    }

    fun createShiftApi(retrofit: Retrofit): ShiftApi {
        return retrofit.create(ShiftApi::class.java)
    }

    fun createShiftSuggestionApi(retrofit: Retrofit): ShiftSuggestionApi {
        return retrofit.create(ShiftSuggestionApi::class.java)
    }

    fun createCustomerApi(retrofit: Retrofit): CustomerApi {
        return retrofit.create(CustomerApi::class.java)
    }

    /**
     * A Retrofit proxy like the rest despite the Service suffix; the class passed to create must
     * still be an interface.
     */
    fun createSlideListService(retrofit: Retrofit): SlideListService {
        return retrofit.create(SlideListService::class.java)
    }

    /**
     * The return type is api2.AboutAppApi, reached through its import alias.
     */
    fun createAboutCalmelioApi(retrofit: Retrofit): AboutCalmelioApi {
        return retrofit.create(AboutCalmelioApi::class.java)
    }

    /**
     * The return type is api2.DepartmentApi, a different type from api.department.DepartmentApi
     * returned by createDepartmentApi.
     */
    fun createDepartmentSettingsApi(retrofit: Retrofit): DepartmentSettingsApi {
        return retrofit.create(DepartmentSettingsApi::class.java)
    }

    fun createAspirationApi(retrofit: Retrofit): AspirationApi {
        return retrofit.create(AspirationApi::class.java)
    }

    fun createStaffListApi(retrofit: Retrofit): StaffListApi {
        return retrofit.create(StaffListApi::class.java)
    }

    fun createInviteMailApi(retrofit: Retrofit): InviteMailApi {
        return retrofit.create(InviteMailApi::class.java)
    }

    fun createWebMeetingSettingApi(retrofit: Retrofit): WebMeetingSettingApi {
        return retrofit.create(WebMeetingSettingApi::class.java)
    }

    fun createProfileApi(retrofit: Retrofit): ProfileApi {
        return retrofit.create(ProfileApi::class.java)
    }

    fun createMailAddressApi(retrofit: Retrofit): MailAddressApi {
        return retrofit.create(MailAddressApi::class.java)
    }

    fun createMailSettingsApi(retrofit: Retrofit): MailSettingsApi {
        return retrofit.create(MailSettingsApi::class.java)
    }

    fun createProfileImageApi(retrofit: Retrofit): ProfileImageApi {
        return retrofit.create(ProfileImageApi::class.java)
    }

    fun createSearchApi(retrofit: Retrofit): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }

    fun createHospitalSearchApi(retrofit: Retrofit): HospitalSearchApi {
        return retrofit.create(HospitalSearchApi::class.java)
    }

    fun createSpecialtyApi(retrofit: Retrofit): SpecialtyApi {
        return retrofit.create(SpecialtyApi::class.java)
    }

    fun createHospitalApi(retrofit: Retrofit): HospitalApi {
        return retrofit.create(HospitalApi::class.java)
    }

    fun createIndustryApi(retrofit: Retrofit): IndustryApi {
        return retrofit.create(IndustryApi::class.java)
    }

    fun createMeetingDemandApi(retrofit: Retrofit): MeetingDemandApi {
        return retrofit.create(MeetingDemandApi::class.java)
    }

    fun createPushSilentNotifyApi(retrofit: Retrofit): PushSilentNotifyApi {
        return retrofit.create(PushSilentNotifyApi::class.java)
    }

    /**
     * Timeouts come from the Retrofit passed in. Built on createApiRetrofit, an upload whose
     * socket write stalls for 20 seconds fails. Built on createPlainRetrofit, which sets no
     * timeouts, OkHttp's 10-second default applies instead.
     */
    fun createUploadApi(retrofit: Retrofit): UploadApi {
        return retrofit.create(UploadApi::class.java)
    }

    fun createWebLectureApi(retrofit: Retrofit): WebLectureApi {
        return retrofit.create(WebLectureApi::class.java)
    }

    /**
     * Same setup as createApiRetrofit but bound to webApiUrlSecondary. Retrofit's build rejects a
     * base URL whose path does not end in "/", so that value must keep its trailing slash.
     */
    fun createRegionRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.webApiUrlSecondary)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Standard apiUrl client: 30s connect, 20s write, 60s read, authorization and maintenance
     * interceptors, and the three converters in Scalars, NullOnEmpty, Gson order.
     */
    fun createApiRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Same as createApiRetrofit but bound to webApiUrl.
     */
    fun createWebApiRetrofit(): Retrofit {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.webApiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Bound to uaaUrl with both interceptors but no timeout calls, so OkHttp's defaults of 10
     * seconds each for connect, read and write apply. NullOnEmptyConverterFactory is not added
     * here, so any type Scalars declines goes straight to Gson.
     */
    fun createInterceptedRetrofit(): Retrofit {
        val okHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(AuthorizationInterceptor())
                .addInterceptor(MaintenanceErrorInterceptor())
                .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.uaaUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Also bound to uaaUrl, but only MaintenanceErrorInterceptor is added. Requests from this
     * client never pass through AuthorizationInterceptor, and the 10-second OkHttp default
     * timeouts apply.
     */
    fun createDefaultRetrofit(): Retrofit {
        val okHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(MaintenanceErrorInterceptor())
                .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.uaaUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Only AuthorizationInterceptor is added, so responses skip MaintenanceErrorInterceptor.
     * Default timeouts apply.
     */
    fun createPlainRetrofit(): Retrofit {
        val okHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(AuthorizationInterceptor())
                .build()
        // Uses GsonConverterFactory.create() with a default Gson: no date pattern and null fields
        // left out of request bodies. With no Scalars or NullOnEmpty factory, every body type,
        // String included, is read and written through Gson.
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * readTimeout is set twice and the later call wins. Both values are 60 seconds, so the result
     * matches the other clients: 60s read, 30s connect, 20s write.
     */
    fun createMinuteTimeoutRetrofit(): Retrofit {
        val okHttpClient =
            OkHttpClient.Builder()
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(AuthorizationInterceptor())
                .addInterceptor(MaintenanceErrorInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        // Same Date pattern and null handling as the other Gson instances, so models parsed here
        // and through createApiRetrofit agree on Date fields.
        val gson: Gson =
            GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
                .serializeNulls()
                .create()
        // Bound to webApiUrlTertiary, the only method here that uses that host.
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.webApiUrlTertiary)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * Builds api.department.DepartmentApi, not the api2 type behind createDepartmentSettingsApi.
     */
    fun createDepartmentApi(retrofit: Retrofit): DepartmentApi {
        return retrofit.create(DepartmentApi::class.java)
    }

    fun createExtraApi(retrofit: Retrofit): ExtraApi {
        return retrofit.create(ExtraApi::class.java)
    }

    /**
     * Bound to apiUrl with only MaintenanceErrorInterceptor and OkHttp's default 10-second
     * timeouts. Requests made through it carry nothing AuthorizationInterceptor would add. It
     * keeps all three converters in the usual order.
     */
    fun createCachedRetrofit(): Retrofit {
        val okHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(MaintenanceErrorInterceptor())
                .build()
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    /**
     * The api package services from here down follow the same create pattern.
     */
    fun createPurposeApi(retrofit: Retrofit): PurposeApi {
        return retrofit.create(PurposeApi::class.java)
    }

    fun createInRequestApi(retrofit: Retrofit): InRequestApi {
        return retrofit.create(InRequestApi::class.java)
    }

    fun createDrRequestApi(retrofit: Retrofit): DrRequestApi {
        return retrofit.create(DrRequestApi::class.java)
    }

    fun createMrBlockApi(retrofit: Retrofit): MrBlockApi {
        return retrofit.create(MrBlockApi::class.java)
    }

    fun createRatingApi(retrofit: Retrofit): RatingApi {
        return retrofit.create(RatingApi::class.java)
    }

    fun createMrReportApi(retrofit: Retrofit): MrReportApi {
        return retrofit.create(MrReportApi::class.java)
    }

    fun createDrListApi(retrofit: Retrofit): DrListApi {
        return retrofit.create(DrListApi::class.java)
    }

    fun createDrSearchApi(retrofit: Retrofit): DrSearchApi {
        return retrofit.create(DrSearchApi::class.java)
    }

    fun createDrReportApi(retrofit: Retrofit): DrReportApi {
        return retrofit.create(DrReportApi::class.java)
    }

    /**
     * Builds api.DrugApi, the type imported without an alias, distinct from the reception DrugApi
     * built by createReceptionDrugApi.
     */
    fun createDrugApi(retrofit: Retrofit): DrugApi {
        return retrofit.create(DrugApi::class.java)
    }

    fun createSurveyApi(retrofit: Retrofit): SurveyApi {
        return retrofit.create(SurveyApi::class.java)
    }

    fun createMeetingTimeDayApi(retrofit: Retrofit): MeetingTimeDayApi {
        return retrofit.create(MeetingTimeDayApi::class.java)
    }

    fun createMeetingTimeApi(retrofit: Retrofit): MeetingTimeApi {
        return retrofit.create(MeetingTimeApi::class.java)
    }

    fun createMeetingStopApi(retrofit: Retrofit): MeetingStopApi {
        return retrofit.create(MeetingStopApi::class.java)
    }

    /**
     * The only client here with a disk cache and the longest read timeout, 90 seconds. Each call
     * builds a new Cache object over the same directory.
     */
    fun createMeetingDrRetrofit(): Retrofit {
        // Kept as a named builder because the configuration calls below mutate it in place and
        // build() is called only when Retrofit is assembled.
        val httpClientBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        // Lives under the application's cache directory, which Android may clear when storage runs
        // low, so cached responses can vanish between runs.
        val cacheDirectory = File(AppEnvironment.instance.application.cacheDir, "meetingDrList")
        // 300 × 1024 × 1024 = 314,572,800 bytes. The L suffix makes the product a Long, the type
        // Cache takes. Once stored entries exceed this total, OkHttp evicts the least recently
        // used ones.
        val cacheSize: Long = 300L * 1024 * 1024
        val cache = Cache(cacheDirectory, cacheSize)

        // The chain's result is discarded because each builder call returns the same builder.
        // Application interceptors run in the order Authorization, Maintenance, OfflineCache, all
        // before the cache lookup, so they see every request, including ones answered from the
        // cache. CacheMaxAgeInterceptor is a network interceptor, so it runs only when a request
        // actually goes to the network, after the cache layer. Whatever it changes on that
        // response is what the cache stores, and cache hits never reach it.
        httpClientBuilder.readTimeout(90, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .cache(cache)
            .addInterceptor(AuthorizationInterceptor())
            .addInterceptor(MaintenanceErrorInterceptor())
            .addNetworkInterceptor(CacheMaxAgeInterceptor())
            .addInterceptor(OfflineCacheInterceptor())

        // Same Gson setup as the other clients, so cached and fresh responses decode into
        // identical models.
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZ")
            .serializeNulls()
            .create()

        // The client is built from the configured builder only here, so every setting above must
        // be applied before this point.
        return Retrofit.Builder()
            .baseUrl(AppEnvironment.instance.apiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(httpClientBuilder.build())
            .build()
    }

    /**
     * Declares no members; the factory keeps no shared or static state.
     */
    companion object
}
