package jp.syvemex.app.common

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import app.attachment.UserRecord
import app.di.factory2.NetworkModule
import app.drug.search2.SearchType
import app.model4.FileItem
import app.model4.JobPosting
import app.repository.AccountStore
import app.screenmenu.AppStartup
import app.util.AppEnvironment
import io.reactivex.Observable
import jp.syvemex.app.domain.model.CustomGallery
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User

/**
 * The app's Application class (the manifest names it). It holds the signed-in user for the
 * process; the code reads it under several names.
 */
class SyvemexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEnvironment.init(this)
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

    /** The device gallery's images as the gallery picker last listed them: ImageUtils finds a file's media URI among them. */
    private val galleryImages = ArrayList<CustomGallery>()

    fun getGalleryImages(): ArrayList<CustomGallery> = galleryImages

    /** The chat rooms listed so far, by id (id, type and whether new): the room list puts each page's rooms here. */
    private val rooms = HashMap<String, Room>()

    fun roomCache(): HashMap<String, Room> = rooms

    /** The signed-in user, or null while no one is signed in (its JVM getter is named so as not to clash with getLoginUser()). */
    @get:JvmName("loginUserValue")
    var loginUser: User? = null

    fun getLoginUser(): User? = loginUser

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

    /** The network objects held for the process (AuthorizationInterceptor reads its OAuth repository). */
    val networkModule by lazy { NetworkModule() }
}
