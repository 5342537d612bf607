package app.group.contents

import android.content.Context
import android.text.format.DateUtils
import app.chat.ChatDataHolder
import app.chat.VoidUseCase
import app.chat.attachment.MrOfficeInteractor
import app.di.factory.DrugSearchRepository
import app.di.factory.EslCardUseCase
import app.di.factory.HospitalMeetingUseCase
import app.di.factory.MeetingCreateUseCase
import app.di.factory.OfficeBeaconUseCase
import app.di.factory.ReceptionCheckInUseCase
import app.domain.usecase.ShiftMemoHolder
import app.domain.usecase.ShiftRequestHolder
import app.domain.usecase.ShiftSettingHolder
import app.group.MessageInfoUseCase
import app.interactor.MeetingFetchService
import app.office.repo.OfficeUserDetailFetcher
import app.office.repo.UserHistoryFetcher
import app.usecase.HospitalUseCase
import app.usecase.MeetingStatusUseCase
import app.usecase2.AppVersionUseCase
import app.usecase2.OfficeUserUseCase
import app.usecase2.RlmRatingUseCase
import app.usecase2.TokenRefreshUseCase
import app.util.AppEnvironment
import app.util.getLongPref
import attachment.GroupSettingUseCase
import banner2.BannerUseCase
import callback.WebMeetingRequestView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.syvemex.app.common.component
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.webmeeting.WMRoomRQ
import logging.Logger
import event.ShiftRequestEvent
import org.greenrobot.eventbus.EventBus
import util.AppHolder

/**
 * The main screen (MainFragment): routes its page changes, and loads what the main screen needs
 * after sign-in: the session token, the master data, the office's banners and plan, new meeting
 * requests, an incoming web meeting call, the rating prompt and the hospital notices.
 */
class HomePresenter {

    lateinit var context: Context

    lateinit var bannerUseCase: BannerUseCase

    lateinit var zalleNoUseCase: MrOfficeInteractor

    lateinit var listenFirWMRoomUseCase: OfficeUserDetailFetcher

    lateinit var updateFirWMRoomStatusUseCase: UserHistoryFetcher

    lateinit var masterDataUseCase: OfficeBeaconUseCase

    lateinit var newRequestMeetingUseCase: MeetingFetchService

    lateinit var ratingUseCase: RlmRatingUseCase

    lateinit var syncRoomUseCase: VoidUseCase

    lateinit var refreshOAuthUseCase: TokenRefreshUseCase

    lateinit var createMeetingsUseCase: MeetingCreateUseCase

    lateinit var eslCardUseCase: EslCardUseCase

    lateinit var allHospitalUseCase: HospitalMeetingUseCase

    lateinit var lookupUseCase: ShiftMemoHolder

    lateinit var listDrugMeetingUseCase: DrugSearchRepository

    lateinit var loadUseCase: ShiftRequestHolder

    lateinit var staffUseCase: GroupSettingUseCase

    lateinit var hospitalNewsUseCase: HospitalUseCase

    lateinit var listenUnreadMessageUseCase: MessageInfoUseCase

    lateinit var listenerAppVersionUseCase: AppVersionUseCase

    lateinit var listenerUserInfoUseCase: OfficeUserUseCase

    lateinit var meetingUseCase: ReceptionCheckInUseCase

    lateinit var ngWord: ChatDataHolder

    lateinit var configUseCase: ShiftSettingHolder

    lateinit var syncReadHospitalInfoUseCase: MeetingStatusUseCase

    private var view: WebMeetingRequestView? = null
    private val disposables = CompositeDisposable()
    private var pageRequestListener: ((Int) -> Unit)? = null

    private val user: User?
        get() = AppEnvironment.application.getLoginUser()

    /** The user's function authority (0 when unknown); the main screen's tabs depend on it. */
    val funcAuthority5: Int
        get() = user?.funcAuthority ?: 0

    fun attachView(view: WebMeetingRequestView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun setPageRequestListener(listener: (Int) -> Unit) {
        pageRequestListener = listener
    }

    /** A page of the main pager was selected: the screen is told through its listener. */
    fun onPageSelectedHook(position: Int) {
        pageRequestListener?.invoke(position)
    }

    /**
     * Refreshes the session's OAuth token (on start and whenever the screen comes back); then signs in
     * to Firebase Auth with the server's custom token, so the Realtime Database is used as the user.
     */
    fun loadSessionData() {
        refreshOAuthUseCase.refreshAuthToken()
            .flatMap { AppEnvironment.application.component.getCustomTokenSignIn().createSignInObservable() }
            .subscribe({}, { Logger.error(it) })
            .addTo(disposables)
    }

    /**
     * While a rejected business card's office name is on record for the user (the upload of a new
     * card clears it), the screen asks for a new card, once.
     */
    fun checkBusinessCard() {
        val me = user?.officeUserId ?: return
        listenerUserInfoUseCase.fetchOfficeUserName(me)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it.isNotEmpty() && !AppHolder.app.businessCardRejected) view?.showRoomEmpty() }, { Logger.error(it) })
            .addTo(disposables)
    }

    /** Brings the user's name up to date in the rooms' sender lists. */
    fun syncUserRoomList() {
        syncRoomUseCase.loadVoidEntity()
            .subscribe({}, { Logger.error(it) })
            .addTo(disposables)
    }

    /**
     * Loads the office's master data (its beacons) once a day: the screen stores the time of a load
     * (setRoomEnabled(true)); a load already done today only marks them as there.
     */
    fun loadMasterData(context: Context?) {
        val officeUserId = user?.officeUserId ?: return
        val officeId = user?.officeId ?: return
        val lastLoad = context?.getLongPref(MASTER_DATA + officeUserId) ?: 0L
        if (DateUtils.isToday(lastLoad)) {
            view?.setRoomEnabled(false)
            return
        }
        masterDataUseCase.fetchBeaconsByOfficeIds(listOf(officeId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.setRoomEnabled(true) }, {
                Logger.error(it)
                view?.setRoomEnabled(false)
            })
            .addTo(disposables)
    }

    /** Three seconds after the start: the new meeting requests (a popup with their count) and an incoming web meeting call. */
    fun runDelayedCheck(context: Context) {
        newRequestMeetingUseCase.fetchSnapshots()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.shouldShowRequestMeetingPopup()) view?.showRoomId(it.total)
            }, { Logger.error(it) })
            .addTo(disposables)
        syncWebMeetingRoom()
        syncShiftRequest()
    }

    /** The calendar tab's warning: posted (sticky) while the user has a shift request with no wishes, and again as that changes. */
    fun syncShiftRequest() {
        val me = user?.officeUserId ?: return
        loadUseCase.observeShiftRequests(me)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ EventBus.getDefault().postSticky(ShiftRequestEvent(it)) }, { Logger.error(it) })
            .addTo(disposables)
    }

    /** The office's plan (its payment feature type); the screens that the plan limits are told through ToggleState. */
    fun loadUserMaster() {
        zalleNoUseCase.getMrOfficeList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AppEnvironment.application.updatePaymentFeatureType(it.value)
                view?.setRoomVisible(AppEnvironment.application.isNotFullFunction())
            }, { view?.showRoomFailure(it) })
            .addTo(disposables)
    }

    /** The hospital notices not read yet: the screen offers to open them, once. */
    fun syncReadHospital() {
        val unread = AppEnvironment.application.getUnreadHospitalCount()
        if (AppHolder.app.hospitalNotificationPending && unread > 0) {
            view?.showRoomInfo(AppEnvironment.application.officeName.orEmpty(), unread)
        }
    }

    /** The office's image banners, kept for the screens that show them. */
    fun loadBannerData() {
        val officeId = user?.officeId ?: return
        bannerUseCase.fetchOfficeBanners(officeId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AppEnvironment.application.banners = it
                AppHolder.app.bannerPending = false
                view?.showRoomList(it, true)
            }, { Logger.error(it) })
            .addTo(disposables)
    }

    /** Whether someone is calling the user to a web meeting now (room status 0): the call is offered, else closed. */
    fun syncWebMeetingRoom() {
        val me = user?.officeUserId ?: return
        listenFirWMRoomUseCase.fetchUserDetail(me)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ room ->
                AppHolder.app.webMeetingPending = false
                if (room.status != 0 || room.senderOfficeUserId == null) {
                    view?.showDialogIncomingWebMeeting(false)
                } else {
                    val rq = WMRoomRQ().apply {
                        roomType = room.roomType ?: 0
                        roomId = room.roomId
                        members = arrayListOf(room.senderOfficeUserId!!, me)
                        senderData = room.senderData
                    }
                    view?.showDialogIncomingWebMeeting(true, rq)
                }
            }, { Logger.error(it) })
            .addTo(disposables)
    }

    /** Records the user's answer to an incoming web meeting call: 1 accepted, 2 declined. */
    fun loadLists(status: Int) {
        val me = user?.officeUserId ?: return
        updateFirWMRoomStatusUseCase.fetchHistory(me, status)
            .subscribe({}, { Logger.error(it) })
            .addTo(disposables)
    }

    /** Whether today's ratings are to be asked for ([force]: even when already checked today); the screen opens them. */
    fun checkDisplayRating(force: Boolean) {
        if (!force && !AppHolder.app.ratingPending) return
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        ratingUseCase.getRatingByDate(today)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                AppHolder.app.ratingPending = false
                view?.setRoomLoading(it?.display == true)
            }, { view?.showRoomError(it) })
            .addTo(disposables)
    }

    private companion object {
        const val MASTER_DATA = "MASTER_DATA"
    }
}
