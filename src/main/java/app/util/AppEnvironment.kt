package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import app.threading.AppExecutors
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.domain.model.User

// Android Context に依存する値の提供
@SuppressLint("StaticFieldLeak")
object AppEnvironment {
    /**
     * Set by init(); reading any property that uses context or appExecutors before init() throws.
     */
    private lateinit var context: Context

    private lateinit var appExecutors: AppExecutors

    // ベースURL に jackfruit を含む環境かどうか
    var jackfruitMode: Boolean = false
        private set

    // API 通信のURL
    val apiWebApiUrl get() = appApiBaseUrl + "api/"

    // uaa の接続
    val apiWebUaaUrl get() = appApiBaseUrl + "uaa/"

    // Web の API 接続先
    val wpApiUrl get() = apiWebBaseUrl + "api/"

    // 支払い用の接続先
    val wpPaymentApiUrl get() = apiWebBaseUrl + "api/"

    // WPの接続先
    val wpWebApiUrl get() = apiWebBaseUrl + "api/"

    // 通信のベースURL取得
    val appApiBaseUrl get() = serverUrl(R.string.api_base_url)

    // Socketのベースurl
    val appSocketUrl get() = serverUrl(R.string.api_socket_url)

    // ストレージ通信のベースURL
    val apiStorageBaseUrl get() = serverUrl(R.string.api_storage_base_url)

    // ストレージ通信の API URL
    val apiStorageApiUrl get() = apiStorageBaseUrl + "api/"

    // Web のベースURL
    val apiWebBaseUrl get() = serverUrl(R.string.api_web_base_url)

    // Web のベースURL (pr)
    val apiWebBaseUrlLocal get() = serverUrl(R.string.api_web_base_url_pr)

    // IO 負荷スレッド実行
    val ioScheduler get() = Schedulers.from(appExecutors.getIoExecutor())

    // 通信
    val apiScheduler get() = Schedulers.from(appExecutors.getPoolExecutor())

    // メインスレッドで実行.
    val mainScheduler get() = Schedulers.from(appExecutors.getMainExecutor())

    // RxJava コンピュートスレッド
    val computationScheduler get() = Schedulers.from(appExecutors.getBackgroundExecutor())

    // バージョン名を取得
    val versionName: String
        get() {
            val pm = context.packageManager
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_META_DATA)
            // Reads the version from the package manager on every access rather than caching it.
            return info.versionName!!
        }

    @get:JvmName("application")
    val application: SyvemexApplication get() = context.applicationContext as SyvemexApplication

    fun init(context: Context) {
        this.context = context
        appExecutors = AppExecutors()
        // Fixed once from the API base URL at init.
        jackfruitMode = appApiBaseUrl.contains("jackfruit")
    }

    fun getString2(resId: Int): String = context.getString(resId)

    // メンテナンスフラグが立っていなければ true を返す
    fun isAppAvailable(context: Context): Boolean {
        // True unless the maintenance preference is set.
        return context.getBooleanPref("prefs_app_maintain").not()
    }

    // The replacement server's host:port: the system property syvemex.server, when set, takes the
    // place of R.string.server_address in each base URL (tests start the server on a free port).
    private fun serverUrl(resId: Int): String = getString2(resId).replace(
        getString2(R.string.server_address),
        System.getProperty("syvemex.server") ?: getString2(R.string.server_address)
    )

    // The names that the callers read these members under
    val instance get() = this
    @JvmName("instance") fun getInstance() = this
    @JvmName("applicationFn") fun getApplication() = application
    fun userSession() = application
    fun getApplicationCx(): Context = context
    val applicationContext: Context get() = context.applicationContext
    /** The signed-in user and its name parts, as the chat screens show the sender of a message of one's own. */
    fun getUser(): User? = application.loginUser
    fun getDefaultUserName(): String? = application.loginUser?.fullName ?: application.userName
    fun getCurrentUserLastName(): String? = application.loginUser?.lastName
    /** Asks for the signed-in user's account again (the chat shows the cached user meanwhile). */
    fun refreshUser() { application.reloadAccount().subscribe({}, {}) }
    fun isTemplateEnabled(): Boolean = application.isTemplateEnabled()
    fun getContext(): Context = context
    fun getString(resId: Int) = getString2(resId)
    fun string(resId: Int) = getString2(resId)
    fun getStringById(resId: Int) = getString2(resId)
    val apiUrl get() = apiWebApiUrl
    val uaaUrl get() = apiWebUaaUrl
    val webApiUrl get() = wpWebApiUrl
    val webApiUrlSecondary get() = wpApiUrl
    val webApiUrlTertiary get() = wpPaymentApiUrl
    val webApiUrlQuaternary get() = apiStorageApiUrl
    fun getWebBaseUrlAlt() = apiWebBaseUrlLocal
    val isJackfruit get() = jackfruitMode
    @JvmName("isJackfruitFn") fun isJackfruit() = jackfruitMode

    /** The dots' colour of the loading widgets (dotloading) until their init sets one: the app's colorPrimary. */
    @JvmField val defaultColor: Int = 0xFF54A5A7.toInt()

    /** The joined-member count of the chat room whose members were listed last. */
    private var joinedMemberCount = ""

    fun setTotalJoinedMember(count: String) {
        joinedMemberCount = count
    }

    /** The member count of the group on screen, as text ("" when not known); its toolbar shows it. */
    fun totalMessageCount(): String = joinedMemberCount

    /** The unread counts per badge type. */
    fun getBadgeCount() = application.badgeManager

    /** The settings that the drug search keeps for the process (the application holds them). */
    fun preferences(): SyvemexApplication = application

    /** The application under the other names its callers use. */
    val app: SyvemexApplication get() = application
    val baseApplication: SyvemexApplication get() = application
    val networkScheduler get() = apiScheduler
    val backgroundScheduler get() = computationScheduler
    val workScheduler get() = ioScheduler
    @JvmName("mainSchedulerFn") fun getMainScheduler() = mainScheduler
    @JvmName("computationSchedulerFn") fun getComputationScheduler() = computationScheduler
    @JvmName("networkSchedulerFn") fun getNetworkScheduler() = networkScheduler
    @JvmName("ioSchedulerFn") fun getIoScheduler() = ioScheduler
    @JvmName("backgroundSchedulerFn") fun getBackgroundScheduler() = backgroundScheduler
}
