package jp.syvemex.app.common

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.os.Bundle
import app.attachment.UserRecord
import app.di.factory2.NetworkModule
import app.drug.model.DrugDisplayState
import app.drug.model.DrugGroup
import app.drug.model.KeywordDrugGroup
import app.drug.search2.SearchType
import app.drug.search2.SelectableName
import app.meeting4.PaymentFeatureType
import app.model4.FileItem
import app.model4.JobPosting
import app.repository.AccountStore
import app.screenmenu.AppStartup
import app.util.AppEnvironment
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jp.syvemex.app.domain.model.CustomGallery
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.model.WLFilter
import jp.syvemex.app.presentation.service.NetworkChangeReceiver
import permission.Permission
import search.DrugSearchMode
import java.lang.ref.WeakReference
import jp.syvemex.app.common.extension.isDeepLinkAction
import jp.syvemex.app.presentation.activity.LoginActivity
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
        // The network state that observeNetworkState hands on; the system sends the broadcast, so it needs no export.
        ContextCompat.registerReceiver(this, NetworkChangeReceiver(networkStateSubject),
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /** The drug search's current mode: the search screen sets it, the result rows read it. */
    var drugSearchMode: SearchType = SearchType.BY_CODE

    fun currentSearchType(): SearchType = drugSearchMode

    /** The drug result screen's last results (by code, by keyword); its presenter reads them back. */
    var drugCodeResult: DrugGroup? = null
    var drugKeywordResult: KeywordDrugGroup? = null

    /** The drug result screen's filter, display mode and manufacturer filters, kept across its screens. */
    private var drugFilterCondition = DrugDisplayState()
    private var drugResultMode = DrugSearchMode.ONE_DRUG
    private var drugManufacturerFilters = arrayListOf<SelectableName>()

    fun saveFilterCondition(condition: DrugDisplayState) {
        drugFilterCondition = condition
    }

    fun getFilterCondition(): DrugDisplayState = drugFilterCondition

    fun saveSearchMode(mode: DrugSearchMode) {
        drugResultMode = mode
    }

    fun getSearchMode(): DrugSearchMode = drugResultMode

    fun saveManufacturerFilters(filters: ArrayList<SelectableName>) {
        drugManufacturerFilters = filters
    }

    fun getManufacturerFilters(): ArrayList<SelectableName> = drugManufacturerFilters

    /** The manufacturers chosen on the drug refine screen; it shows them again when reopened. */
    private var savedCompanies = arrayListOf<SelectableName>()

    fun setSavedCompanies(companies: ArrayList<SelectableName>) {
        savedCompanies = companies
    }

    fun getSelectableNames(): ArrayList<SelectableName> = savedCompanies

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

    /** The same user as a property, as some screens read it (its JVM getter is named so as not to clash with getLoggedInUser()). */
    val loggedInUser: User?
        @JvmName("loggedInUserValue") get() = loginUser

    /** The server refused the session (error 402 on the chat connection): the signed-in user is dropped. */
    fun onErrorCode402() {
        loginUser = null
    }

    fun getClipboardManager(): ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /** The clipboard of a slot; this device has one clipboard, which every slot uses. */
    fun getSlotClipboardManager(slot: Int): ClipboardManager = getClipboardManager()

    /** The small icon of the app's notifications (push messages). */
    fun notificationIcon(): Int = android.R.drawable.stat_notify_chat

    /** Whether the "under maintenance" dialog is on screen; other dialogs are not shown over it. */
    var maintenanceDialogShowing: Boolean = false

    fun isMaintenanceDialogShowing(): Boolean = maintenanceDialogShowing

    /** Whether the signed-in user uses the app as an outpatient, and whether a join request is pending. */
    var isPatient: Boolean = false
    var isRequestingJoin: Boolean = false

    /** The signed-in account's mail address, office name and payment feature type, as the session last gave them. */
    var mailAddress: String? = null
    var officeName: String? = null
    var paymentFeatureType: String? = null

    /** The name of the profile last loaded (UserRepositoryImpl); the schedule items show it (its JVM getter is named so as not to clash with getUserName()). */
    @get:JvmName("userNameValue")
    var userName: String? = null

    fun getUserName(): String? = userName

    fun updateMailAddress(value: String?) {
        mailAddress = value
    }

    fun updatePaymentFeatureType(value: String?) {
        paymentFeatureType = value
    }

    /** Whether the account may only use the restricted functions (the hospital lists send it as `restricted`). */
    fun isRestrictedFunction(): Boolean = paymentFeatureType == PaymentFeatureType.RESTRICTED.value

    /** Whether the account may use dynamic template inputs and keyword (NG word) checks, and whether the check is forced. */
    var templateDynamicInputMgt: Boolean = false
    var keywordMgt: Boolean = false
    var forceCheckKeywordMgt: Boolean = false

    /** Whether the office lets messages be written from templates (its dynamic input setting). */
    fun isTemplateEnabled(): Boolean = templateDynamicInputMgt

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

    /** The progress dialogs shown over screens by showProgress, one a screen (CMContainerFragment's tabs share it). */
    private val progressDialogs = java.util.WeakHashMap<Activity, jp.syvemex.app.presentation.widget.LoadingDialog>()

    fun showProgress(activity: Activity) {
        if (activity.isFinishing) return
        progressDialogs.getOrPut(activity) { jp.syvemex.app.presentation.widget.LoadingDialog(activity) }
            .takeUnless { it.isShowing }?.show()
    }

    fun dismissProgress(activity: Activity) {
        progressDialogs.remove(activity)?.dismiss()
    }

    /** The unread counts per badge type that the tab bars show (CMContainerFragment's chat and group tabs). */
    val badgeManager = jp.syvemex.app.domain.model.BadgeCount()

    /** Goes back on the screen in front, as its back key does (the reset password and group article screens' back buttons). */
    fun navigateBack() {
        currentActivity?.get()?.onBackPressed()
    }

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

    /** Unread notices of the user's hospital; the screens' header badge shows the count. */
    private var unreadHospitalNotices = 0

    fun getUnreadHospitalCount(): Int = unreadHospitalNotices

    fun setUnreadHospitalCount(count: Int) {
        unreadHospitalNotices = count
    }

    /**
     * The QR invitation restriction of the signed-in user: 1 limits the functions, 2 means the user
     * has asked for full use and waits; 0 and 3 are not limited.
     */
    fun isQrLimitedUser(): Boolean = loginUser?.qrInvitationFunctionRestriction == 1

    fun isRequestingPermission(): Boolean = loginUser?.qrInvitationFunctionRestriction == 2

    fun isUserPermissionUpdated(): Boolean = !isQrLimitedUser() && !isRequestingPermission()

    /** The plan of the signed-in account (its payment feature type); no account counts as full. */
    fun isNotFullFunction(): Boolean = paymentFeatureType.let { it != null && it != PaymentFeatureType.FULL_FUNCTION.value }

    fun isLiteFunction(): Boolean = paymentFeatureType == PaymentFeatureType.LITE_FUNCTION.value

    /** The new-drug check: whether the next screen shown should run it, whether it runs, and whether its popup is on screen. */
    private var checkNewDrugsPending = true
    private var checkingNewDrugs = false
    private var showingNewDrugPopup = false

    fun shouldCheckNewDrugs(): Boolean = checkNewDrugsPending

    fun setShouldCheckNewDrugs(value: Boolean) {
        checkNewDrugsPending = value
    }

    fun isCheckingNewDrugs(): Boolean = checkingNewDrugs

    fun setCheckingNewDrugs(value: Boolean) {
        checkingNewDrugs = value
    }

    fun isShowingNewDrugPopup(): Boolean = showingNewDrugPopup

    fun setShowingNewDrugPopup(value: Boolean) {
        showingNewDrugPopup = value
    }

    /** A message to show once as a toast on the next screen ("" when there is none). */
    private var toastAlertMessage = ""

    fun getToastAlertMessage(): String = toastAlertMessage

    fun setToastAlertMessage(message: String) {
        toastAlertMessage = message
    }

    /** The same message as the QR code reader leaves it for the group screen that it opens. */
    fun setNoticeMessage(message: String) = setToastAlertMessage(message)

    /** The member search text the member lists filter by ("" when there is none). */
    private var memberQuery = ""

    fun setMemberQuery(query: String) {
        memberQuery = query
    }

    /** The chat commands and events of this run, for the event log of the test environment (true: sent). */
    val eventLog = ArrayList<Pair<jp.syvemex.app.domain.model.chat.ChatEvent, Boolean>>()

    fun dispatch(event: jp.syvemex.app.domain.model.chat.ChatEvent, sent: Boolean) {
        synchronized(eventLog) { eventLog.add(Pair(event, sent)) }
    }

    /**
     * The event log screen's two tabs, in the order the events came: page 0 ("Send", which its
     * pages call newest-first) lists the events sent, page 1 those received.
     */
    fun getNewestFirstEventLogs(): ArrayList<jp.syvemex.app.domain.model.chat.ChatEvent> = loggedEvents(true)

    fun getOldestFirstEventLogs(): ArrayList<jp.syvemex.app.domain.model.chat.ChatEvent> = loggedEvents(false)

    private fun loggedEvents(sent: Boolean) =
        synchronized(eventLog) { eventLog.filter { it.second == sent }.mapTo(ArrayList()) { it.first } }

    /** The logged event of that request id among the sent (or received) ones: the event, its row in its tab, and [sent]. */
    fun getEventRequest(requestId: String, sent: Boolean): Triple<jp.syvemex.app.domain.model.chat.ChatEvent, Int, Boolean>? {
        val events = loggedEvents(sent)
        val row = events.indexOfFirst { it.requestId == requestId }
        return if (row < 0) null else Triple(events[row], row, sent)
    }

    /** Empties one tab of the event log: 0 the sent events, 1 the received ones. */
    fun clearEventLogs(tab: Int) {
        synchronized(eventLog) { eventLog.removeAll { it.second == (tab == 0) } }
    }

    /** The unread total that the last push message gave for the app icon's badge. */
    var appBadgeCount: Int = 0
        private set

    fun updateBadgeCount(count: Int) {
        appBadgeCount = count
    }

    /** Shows [message] as a toast at the top, [yOffset] pixels down (below the action bar). */
    fun showToast(message: String, yOffset: Int = 0) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, yOffset)
        }.show()
    }

    /** Opens this app's page in the store app, or in the browser when there is no store app. */
    fun openPlayStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        try {
            startActivity(market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            startActivity(web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** Pending runtime-permission requests by permission; a screen's result completes and removes them. */
    private val permissionSubjects = HashMap<String, PublishSubject<Permission>>()

    fun getPermissionSubject(permission: String): PublishSubject<Permission>? = permissionSubjects[permission]

    fun putPermissionSubject(permission: String, subject: PublishSubject<Permission>) {
        permissionSubjects[permission] = subject
    }

    fun removePermissionSubject(permission: String) {
        permissionSubjects.remove(permission)
    }

    /** The web-lecture search's field and prefecture options as last loaded (the criteria screen keeps them for the process). */
    @get:JvmName("fieldFiltersValue") @set:JvmName("fieldFiltersValue")
    var fieldFilters: ArrayList<WLFilter>? = null
    @get:JvmName("prefectureFiltersValue") @set:JvmName("prefectureFiltersValue")
    var prefectureFilters: ArrayList<WLFilter>? = null

    fun getFieldFilters(): ArrayList<WLFilter>? = fieldFilters

    fun setFieldFilters(filters: ArrayList<WLFilter>?) {
        fieldFilters = filters
    }

    fun getPrefectureFilters(): ArrayList<WLFilter>? = prefectureFilters

    fun setPrefectureFilters(filters: ArrayList<WLFilter>?) {
        prefectureFilters = filters
    }

    /** Whether the master data have been loaded; screens that need them wait with a progress dialog. */
    private val masterData = MutableLiveData(false)

    fun masterDataLoaded(): LiveData<Boolean> = masterData

    /** The same flag as the main screen sets it once the master data have been loaded. */
    val masterDataLiveData: MutableLiveData<Boolean> get() = masterData

    /** Whether the passcode screen locks the app now; the new-drug check waits until it is unlocked. */
    var passcodeLocked = false

    fun isPasscodeLocked(): Boolean = passcodeLocked

    /**
     * Signs the user out on this device (the menu's and the error dialogs' logout) and opens the
     * sign-in screen over everything; KEY_DATA asks LoginFragment to go through the start again
     * after the next sign-in.
     */
    fun refreshLoginState() {
        loginUser = null
        setLoggedIn(false)
        // The server drops the device token and the grant first (a failed call still signs out
        // here); then the cached groups (off the main thread), the stored account and tokens go,
        // so the next start opens the sign-in and the next user's groups tab reads none of them.
        component.getAuthStatusUseCase().checkLogin().ignoreElements().onErrorComplete()
            .doOnComplete { app.repository.GroupRepository().deleteAllGroups() }
            .subscribeOn(AppEnvironment.networkScheduler)
            .observeOn(AppEnvironment.instance.mainScheduler)
            .subscribe {
                AccountStore().run { setAccountInfo(null); setTokens("", "") }
                startActivity(Intent(this, LoginActivity::class.java)
                    .putExtra("KEY_DATA", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
    }

    private var drugSearchInMaintenance = false

    /**
     * The network state as NetworkChangeReceiver reports it ("NETWORK_IS_CONNECTED",
     * "NETWORK_RECONNECTED", "NETWORK_DISCONNECTED"); the presenters reload or stop on it.
     */
    val networkStateSubject: PublishSubject<String> = PublishSubject.create()

    fun observeNetworkState(): Observable<String> = networkStateSubject

    fun setDrugSearchMaintenance(inMaintenance: Boolean) {
        drugSearchInMaintenance = inMaintenance
    }

    /** The signed-in user, as the group and member screens ask for it. */
    fun getUserData(): User? = loginUser

    fun findCurrentUser(): User? = loginUser

    /** The group's count of members whose account is valid; the group toolbar shows it (AppEnvironment.totalMessageCount). */
    fun setMemberCount(count: String) {
        AppEnvironment.setTotalJoinedMember(count)
    }

    /** The unread count of the group on screen, as its article list last loaded it, and the key of the badge it belongs to. */
    var groupBadgeCount: String = ""
        private set
    var groupBadgeKey: String = ""
        private set

    fun setBadgeCount(count: String) {
        groupBadgeCount = count
    }

    fun setBadgeKey(key: String) {
        groupBadgeKey = key
    }

    /** The side menu's toggle of item 11 (its icon state), kept while the process runs. */
    private var passCodeEnabled = false

    fun isPassCodeEnabled(): Boolean = passCodeEnabled

    fun setPassCodeEnabled(enabled: Boolean) {
        passCodeEnabled = enabled
    }

    /** Whether the server reports something new for the side menu. */
    var hasNewNotify: Boolean = false
        private set

    fun setNewNotifyState(isNew: Boolean) {
        hasNewNotify = isNew
    }

    /** The unread count of the service's own notices (the info badge). */
    fun currentDocumentId(): Int = badgeManager.getCalmelioInfoBadge()

    fun infoBadgeCount(): Int = badgeManager.getInfoBadge()

    fun groupMessageBadgeCount(): Int = badgeManager.getGroupBadge()

    /** The sign-in session, while a user is signed in (its isActive tells whether the start checked it). */
    fun currentSession(): SyvemexApplication? = takeIf { loginUser != null }

    val isActive: Boolean
        get() = isSessionActive()

    /** When the user last acted on a list (a pin, a search): screens that refresh by themselves wait after it. */
    var lastUserActionAt: Long = 0L
        private set

    fun notifyUserAction() {
        lastUserActionAt = System.currentTimeMillis()
    }

    fun onSearchRequested() = notifyUserAction()

    /** Whether a file of the office is being uploaded. */
    private var fileUploading = false

    fun isFileUploading(): Boolean = fileUploading

    fun setFileUploading(uploading: Boolean) {
        fileUploading = uploading
    }

    /** The name of the staff member whose profile is open. */
    private var staffName = ""

    fun getStaffName(): String = staffName

    fun setStaffName(name: String) {
        staffName = name
    }

    /** A room with no other member shows the signed-in user's own avatar and name. */
    fun getDefaultAvatarUrl(): String? = loginUser?.imageUrl

    fun getDefaultAvatarName(): String? = loginUser?.fullName

    /**
     * Under the restricted plan the meeting and staff screens offer their full functions only for
     * the hospitals that handle the payment themselves.
     */
    fun isPaymentHandlingOnly(): Boolean = isRestrictedFunction()

    fun isPaymentEnabled(): Boolean = isRestrictedFunction()

    fun isSubscribed(): Boolean = isRestrictedFunction()

    /** The message that the MR acceptance screen shows when the group screens open it at the start. */
    private var approveMessage = ""

    fun setApproveMessage(message: String) {
        approveMessage = message
    }

    fun getApproveMessage(): String = approveMessage

    /** Whether the app is still starting again (AppStartup has not finished): screens skip their lists meanwhile. */
    fun isRestarting(): Boolean = !AppStartup.isInitialized

    /** The id of the group whose screen is open ("" when none). */
    private var currentId = ""

    fun getCurrentId(): String = currentId

    fun setCurrentId(id: String) {
        currentId = id
    }

    /** Whether the device has no network now. */
    val isOfflineMode: Boolean
        get() = !jp.syvemex.app.common.extension.isNetworkConnected(this)

    /** The business card screen: whether a new image is chosen and whether its sending waits. */
    private var imageSelected = false
    private var submitPending = false

    fun isImageSelected(): Boolean = imageSelected

    fun isSubmitPending(): Boolean = submitPending

    fun setImageSelected(selected: Boolean) {
        imageSelected = selected
    }

    fun setSubmitPending(pending: Boolean) {
        submitPending = pending
    }

    /** Whether the signed-in user belongs to an office. */
    fun isOfficeRegistered(): Boolean = !loginUser?.officeId.isNullOrEmpty()

    /** [title] with the member count that the group screens keep ("Title (4)"), when [withCount] and a count is known. */
    fun buildTitle(title: String, withCount: Boolean): String {
        val count = AppEnvironment.totalMessageCount()
        return if (withCount && count.isNotEmpty() && count != "0") "$title ($count)" else title
    }

    /** [text] shortened for a header: at most 10 characters when [short], else 20, with an ellipsis when cut. */
    fun getSubString(text: String, short: Boolean): String {
        val max = if (short) 10 else 20
        return if (text.length > max) text.take(max) + "…" else text
    }

    /** Drops the cached calendar days, so the screens load the meetings again (a meeting was accepted). */
    fun clearMeetingDrCache() {
        app.constants.BundleKeys.cache.clear()
    }

    /** The signed-in user's mobile phone number, which a meeting without its own number shows. */
    @get:JvmName("defaultPhoneNumberValue")
    val defaultPhoneNumber: String?
        get() = loginUser?.mobilePhoneNo

    fun getDefaultPhoneNumber(): String? = defaultPhoneNumber

    val phoneNumber: String?
        get() = defaultPhoneNumber

    /** Whether the account of the signed-in user is locked. */
    val accountLocked: Boolean
        get() = loginUser?.accountLock == true

    /** Lists don't refresh by themselves while the maintenance dialog is on screen. */
    fun isRefreshBlocked(): Boolean = maintenanceDialogShowing

    /** Whether the user confirmed that the stopped meeting was a presentation. */
    private var presentationConfirmed = false

    fun isPresentationConfirmed(): Boolean = presentationConfirmed

    fun setPresentationConfirmed(confirmed: Boolean) {
        presentationConfirmed = confirmed
    }

    /** Whether the user is checked in at a hospital now (check-in sets it, check-out clears it), under both names. */
    private val checkedIn = MutableLiveData(false)

    fun changeLiveCheckInStatus(): MutableLiveData<Boolean> = checkedIn

    fun getReceptionStatus(): MutableLiveData<Boolean> = checkedIn

    /** The check-in that the reception screens share; check-out clears it, and with it the area watch. */
    private var receptionData: app.reception.CheckInResult? = null

    fun setReceptionData(data: app.reception.CheckInResult?) {
        receptionData = data
        if (data == null) setAreaWatchEnabled(false)
    }

    fun getReceptionData(): app.reception.CheckInResult? = receptionData

    /** Whether the hospital of the check-in watches the area (its beacons). */
    private var areaWatchEnabled = false

    fun isAreaWatchEnabled(): Boolean = areaWatchEnabled

    fun setAreaWatchEnabled(enabled: Boolean?) {
        areaWatchEnabled = enabled == true
        if (areaWatchEnabled) startAreaWatch() else app.beacon.BeaconManager.getInstance().stopMonitoring()
    }

    /** The drug search's settings as the result rows read them: the display state and the search type. */
    fun drugDisplayState(): DrugDisplayState = getFilterCondition()

    fun searchType(): SearchType = drugSearchMode

    /** The info popups (ModalDialog): which offer, message, campaign and notice were seen, and the popup on screen. */
    var offerFlagShown: Boolean = false
        private set
    private val readModalMessages = HashSet<Int>()
    private val readCampaigns = HashSet<Int>()
    private val handledNotices = ArrayList<app.search2.NoticeStatus>()
    private var currentModal: app.meeting4.AnnouncementCard? = null

    fun getCurrentModal(): app.meeting4.AnnouncementCard? = currentModal

    fun markOfferFlagShown() {
        offerFlagShown = true
    }

    fun markMessageRead(id: Int) {
        readModalMessages.add(id)
    }

    fun isModalMessageRead(id: Int): Boolean = id in readModalMessages

    fun markCampaignRead(id: Int) {
        readCampaigns.add(id)
    }

    fun isCampaignRead(id: Int): Boolean = id in readCampaigns

    fun handlePendingNotice(notice: app.search2.NoticeStatus) {
        handledNotices.add(notice)
    }

    fun setCurrentModal(modal: app.meeting4.AnnouncementCard?) {
        currentModal = modal
    }

    /** The service's notice whose page opens on its chat (a direct or popup page transition), kept for that page. */
    var calmelioStatus: app.search2.NoticeStatus? = null
        private set

    fun saveCalmelioStatus(status: app.search2.NoticeStatus) {
        calmelioStatus = status
    }

    /** The top-tab flag of the event detail after its event was stopped (the user confirmed the dialog). */
    var eventFavorite = false
        private set

    fun updateEventFavorite(favorite: Boolean) {
        eventFavorite = favorite
    }
}
