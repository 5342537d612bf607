package jp.syvemex.app.common

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.attachment.UserRecord
import app.di.factory2.NetworkModule
import app.drug.search2.SearchType
import app.model4.FileItem
import app.model4.JobPosting
import app.repository.AccountStore
import app.screenmenu.AppStartup
import app.util.AppEnvironment
import io.reactivex.Observable
import java.lang.ref.WeakReference
import jp.syvemex.app.common.extension.isDeepLinkAction
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.activity.ResetPasswordActivity

/**
 * The app's Application class (the manifest names it). It holds the signed-in user for the
 * process; the code reads it under several names.
 */
class SyvemexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEnvironment.init(this)
        registerActivityLifecycleCallbacks(CurrentActivityTracker())
        AppStartup.start(this)
    }

    /** The drug search's current mode: the search screen sets it, the result rows read it. */
    var drugSearchMode: SearchType = SearchType.BY_CODE

    fun currentSearchType(): SearchType = drugSearchMode

    /**
     * The image banners that the server lists for the office: groups, each with the screens that
     * show it and its banners.
     */
    var banners: List<FileItem> = emptyList()

    /** The banner of that id among [banners], or null. */
    fun findBanner(bannerId: String): JobPosting? =
        banners.flatMap { it.imageBannerResponseList.orEmpty() }.firstOrNull { it.id == bannerId }

    /** Signs the user images that are loaded from storage: fixed at start, so they are fetched again after a restart. */
    private val imageCacheKey = System.currentTimeMillis().toString()

    fun cacheKey(): String = imageCacheKey

    /** The signed-in user, or null while no one is signed in. */
    var loginUser: User? = null

    /** The same user as a property, as most callers read it (its JVM getter is named so as not to clash with getCurrentUser()). */
    val currentUser: User?
        @JvmName("currentUserValue") get() = loginUser

    fun currentUser(): User? = loginUser

    fun getCurrentUser(): User? = loginUser

    fun getLoggedInUser(): User? = loginUser

    /** The server refused the session (error 402 on the chat connection): the signed-in user is dropped. */
    fun onErrorCode402() {
        loginUser = null
    }

    fun getClipboardManager(): ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The clipboard of a slot; this device has one clipboard, which every slot uses. */
    fun getSlotClipboardManager(slot: Int): ClipboardManager = getClipboardManager()

    /** Whether the "under maintenance" dialog is on screen; other dialogs are not shown over it. */
    var maintenanceDialogShowing: Boolean = false

    fun isMaintenanceDialogShowing(): Boolean = maintenanceDialogShowing

    /** Whether the signed-in user uses the app as an outpatient, and whether a join request is pending. */
    var isPatient: Boolean = false
    var isRequestingJoin: Boolean = false

    /** The signed-in account's mail address and payment feature type, as the session last gave them. */
    var mailAddress: String? = null
    var paymentFeatureType: String? = null

    /** The name of the profile last loaded (UserRepositoryImpl); the schedule items show it. */
    var userName: String? = null

    fun updateMailAddress(value: String?) {
        mailAddress = value
    }

    fun updatePaymentFeatureType(value: String?) {
        paymentFeatureType = value
    }

    /** Whether the account may use dynamic template inputs and keyword (NG word) checks, and whether the check is forced. */
    var templateDynamicInputMgt: Boolean = false
    var keywordMgt: Boolean = false
    var forceCheckKeywordMgt: Boolean = false

    fun updateTemplateDynamicInputMgt(value: Boolean) {
        templateDynamicInputMgt = value
    }

    fun updateKeywordMgt(value: Boolean) {
        keywordMgt = value
    }

    fun updateForceCheckKeywordMgt(value: Boolean) {
        forceCheckKeywordMgt = value
    }

    /** The stored account, read again (after sign-in, UserRepository.observeUser waits for it). */
    fun reloadAccount(): Observable<UserRecord> = Observable.fromCallable { AccountStore().getAccount() }

    /** Whether a user signed in, or the start found the stored user and checked the session (SplashFragment). */
    private var loggedIn = false

    fun setLoggedIn(value: Boolean) {
        loggedIn = value
    }

    fun isSessionActive(): Boolean = loggedIn && loginUser != null

    /** Whether the main screen was started in this process (SplashActivity sets it before starting it). */
    private var mainLaunched = false

    fun setMainLaunched(value: Boolean) {
        mainLaunched = value
    }

    /** Runs [task] now when the start (AppStartup) has finished, else once the next screen shows after it. */
    private val readyTasks = mutableListOf<() -> Unit>()

    fun runWhenReady(task: () -> Unit) {
        if (AppStartup.isInitialized) task() else readyTasks.add(task)
    }

    /** Opens what a link that the app handles itself asks for: a password-reset link opens its screen. */
    fun handleDeepLink(uri: Uri) {
        if (isDeepLinkAction(uri)) {
            startActivity(Intent(Intent.ACTION_VIEW, uri, this, ResetPasswordActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Whether the Bluetooth usage guide is on screen (BLEUsageGuideActivity sets it). */
    var bleGuideShowing: Boolean = false
        private set

    fun setBleUsageGuideShowing(showing: Boolean) {
        bleGuideShowing = showing
    }

    /** The screen in front (the last one resumed), held weakly. */
    private var currentActivity: WeakReference<Activity>? = null

    fun getCurrentActivityRef(): WeakReference<Activity>? = currentActivity

    private inner class CurrentActivityTracker : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            currentActivity = WeakReference(activity)
            if (AppStartup.isInitialized && readyTasks.isNotEmpty()) {
                val tasks = readyTasks.toList()
                readyTasks.clear()
                tasks.forEach { it() }
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /** The network objects held for the process (AuthorizationInterceptor reads its OAuth repository). */
    val networkModule by lazy { NetworkModule() }
}
