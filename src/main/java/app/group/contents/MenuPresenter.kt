package app.group.contents

import adapter.MenuAdapter
import adapter.MenuPrAdapter
import android.os.Handler
import android.os.Looper
import app.meeting4.AnnouncementCard
import app.usecase2.ChatRepository as ApproveUseCase
import callback.ChatView
import app.content.change.MenuItem2
import app.content.change.MenuItem3
import app.chat.attachment.CommonListUseCase
import app.chat.attachment.OfficeUserFetcher
import app.chat.attachment.ReadAllModalNewUseCase
import event.DrJoyInfoListEvent
import event.InfoListRefreshEvent
import app.di.factory.EslCardUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.ioToMain as defaultTransformer
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.request.PostApprovalStatus
import app.search2.NoticeStatus as CalmelioStatus
import jp.syvemex.app.domain.model.common.UnseenStatus
import jp.syvemex.app.domain.model.reception.MeetingContract
import jp.syvemex.app.domain.model.reception.PaymentContract
import jp.syvemex.app.presentation.activity.common.InfoListActivity
import model.EmptyResult
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import app.usecase.MeetingStatusUseCase
import app.usecase.NoticeUseCase
import app.usecase.OfficeUserIdUseCase
import app.usecase.OfficeUserUseCase
import app.usecase.RepositoryHolder
import app.repository.AccountStore
import app.usecase.SyncStatusUseCase
import app.util.AppEnvironment
import app.util.DateFormatter
import util.DateUtils2

class MenuPresenter : MenuAdapter.MenuActionListener, MenuPrAdapter.ProfileActionListener {
    @Inject
    lateinit var setPassCodeUseCase: NoticeUseCase
    @Inject
    lateinit var getPassCodeStateUseCase: SyncStatusUseCase
    @Inject
    lateinit var syncReadCalmelioInfoUseCase: OfficeUserUseCase
    @Inject
    lateinit var syncModalNewUseCase: OfficeUserFetcher
    @Inject
    lateinit var syncStateUseCase: MeetingStatusUseCase
    @Inject
    lateinit var getTopNewsUseCase: CommonListUseCase
    @Inject
    lateinit var removeStateNewNotifyUseCase: OfficeUserIdUseCase
    @Inject
    lateinit var readAllModalNewUseCase: ReadAllModalNewUseCase
    @Inject
    lateinit var getUserRoleUseCase: RepositoryHolder
    @Inject
    lateinit var approveUC: ApproveUseCase
    @Inject
    lateinit var eslCardUserCase: EslCardUseCase

    companion object {
        private const val CHAT_PAGE_TRANSITION_DIRECT = "DIRECT"
        private const val CHAT_PAGE_TRANSITION_POPUP = "POPUP"
        private const val CHAT_PAGE_TRANSITION_NONE = "NONE"
        private const val CONTRACT_STATUS_NEW_CONSTANT = "NEW"
        private const val CONTRACT_STATUS_IN_USE = "IN_USE"
        private const val CONTRACT_STATUS_PAYMENT_EXPIRE = "PAYMENT_EXPIRE"
        private const val CONTRACT_STATUS_CONTRACT_D60 = "CONTRACT_TO"
        private const val CONTRACT_STATUS_CONTRACT_EXPIRE = "CONTRACT_EXPIRE"
        private const val CONTRACT_STATUS_UNREGISTERING_SCHEDULED = "UNREGISTERING_SCHEDULED"
        private const val CONTRACT_STATUS_PAYMENT_SCHEDULED = "PAYMENT_SCHEDULED"
    }

    private var view: ChatView? = null
    private val disposables = CompositeDisposable()
    private var contractState = ""
    private var contractMessage = ""
    private var paymentMessage = ""
    private val user: User? = AppEnvironment.instance.getApplication().getCurrentUser()
    private val networkDisposables = CompositeDisposable()
    private val prMgtMenuItems = ArrayList<MenuItem3>()
    private val menuItems = ArrayList<MenuItem2>()

    var prMgtEnabled = false
        private set

    fun getRepos() {
        val roles = AccountStore().getAccount().getRoles().orEmpty()
        for (role in roles) {
            if (role == "PR_MGT") {
                prMgtEnabled = true
                break
            }
        }

        subscribeMeetingContract()
        if (prMgtEnabled) {
            prMgtMenuItems.add(
                MenuItem3.UserMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_1), user, contractState, contractMessage, paymentMessage
                )
            )// position 0
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    1,
                    view?.getChatLabel(R.string.AP5001_LBL_14),
                    R.drawable.slidemenu_01,
                    false,
                    prMgtEnabled
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    2, view?.getChatLabel(R.string.AP5001_LBL_15), R.drawable.ic_slidemenu_011
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    3,
                    view?.getChatLabel(R.string.AP5001_LBL_16),
                    R.drawable.ic_door_open,
                    true
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    4, view?.getChatLabel(R.string.AP5001_LBL_17), R.drawable.ic_slidemenu_012
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    5, view?.getChatLabel(R.string.AP5001_LBL_7), R.drawable.ic_slidemenu_011
                )
            )
            prMgtMenuItems.add(
                MenuItem3.NotificationMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_6), R.drawable.slidemenu_05, 0
                )
            )
            prMgtMenuItems.add(
                MenuItem3.NotificationMenuItem(
                    view?.getChatLabel(R.string.COMMON_INFO_BY_HOSPITAL), R.drawable.slidemenu_11, 0
                )
            )
            prMgtMenuItems.add(
                MenuItem3.RequestMenuItem(
                    view?.getChatLabel(R.string.AP8101_TITLE), R.drawable.ic_slidemenu_checkbox, 0
                )
            )
            prMgtMenuItems.add(
                MenuItem3.PassCodeMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_4), R.drawable.slidemenu_03, true
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    10, view?.getChatLabel(R.string.AP5001_LBL_5), R.drawable.slide_menu_04
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconStateMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_24),
                    R.mipmap.ic_launcher,
                    AppEnvironment.instance.getApplication().isPassCodeEnabled()
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    12, view?.getChatLabel(R.string.AP5001_LBL_8), R.drawable.slidemenu_07
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    13, view?.getChatLabel(R.string.AP5001_LBL_9), R.drawable.slidemenu_08
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    14, view?.getChatLabel(R.string.AP5001_LBL_10), R.drawable.slidemenu_09
                )
            )
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    15, view?.getChatLabel(R.string.AP5001_LBL_19), R.drawable.slidemenu_19
                )
            )
            if (AppEnvironment.instance.isJackfruit) {
                prMgtMenuItems.add(
                    MenuItem3.IconMenuItem(
                        999, "Event Log", R.drawable.ic_message_schedule
                    )
                )
            }
            prMgtMenuItems.add(
                MenuItem3.IconMenuItem(
                    16, view?.getChatLabel(R.string.AP5001_LBL_11), R.drawable.slidemenu_10
                )
            )

        } else {
            menuItems.add(
                MenuItem2.UserMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_1), user, contractState, contractMessage, paymentMessage
                )
            )// position 0
            menuItems.add(
                MenuItem2.IconMenuItem(
                    1, view?.getChatLabel(R.string.AP5001_LBL_15), R.drawable.ic_slidemenu_011
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    2,
                    view?.getChatLabel(R.string.AP5001_LBL_16),
                    R.drawable.ic_door_open,
                    true
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    3, view?.getChatLabel(R.string.AP5001_LBL_17), R.drawable.ic_slidemenu_012
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    MenuItem2.QR_INVITATION, view?.getChatLabel(R.string.AP5001_LBL_7), R.drawable.ic_slidemenu_011
                )
            )

            menuItems.add(
                MenuItem2.NotificationMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_6), R.drawable.slidemenu_05, 0
                )
            )
            menuItems.add(
                MenuItem2.NotificationMenuItem(
                    view?.getChatLabel(R.string.COMMON_INFO_BY_HOSPITAL), R.drawable.slidemenu_11, 0
                )
            )
            menuItems.add(
                MenuItem2.RequestMenuItem(
                    view?.getChatLabel(R.string.AP8101_TITLE), R.drawable.ic_slidemenu_checkbox, 0
                )
            )
            menuItems.add(
                MenuItem2.PassCodeMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_4), R.drawable.slidemenu_03, true
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    9, view?.getChatLabel(R.string.AP5001_LBL_5), R.drawable.slide_menu_04
                )
            )
            menuItems.add(
                MenuItem2.IconToggleMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_24),
                    R.mipmap.ic_launcher,
                    AppEnvironment.instance.getApplication().isPassCodeEnabled()
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    11, view?.getChatLabel(R.string.AP5001_LBL_8), R.drawable.slidemenu_07
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    12, view?.getChatLabel(R.string.AP5001_LBL_9), R.drawable.slidemenu_08
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    13, view?.getChatLabel(R.string.AP5001_LBL_10), R.drawable.slidemenu_09
                )
            )
            menuItems.add(
                MenuItem2.IconMenuItem(
                    14, view?.getChatLabel(R.string.AP5001_LBL_19), R.drawable.slidemenu_19
                )
            )
            if (AppEnvironment.instance.isJackfruit) {
                menuItems.add(
                    MenuItem2.IconMenuItem(
                        999, "Event Log", R.drawable.ic_message_schedule
                    )
                )
            }
            menuItems.add(
                MenuItem2.IconMenuItem(
                    15, view?.getChatLabel(R.string.AP5001_LBL_11), R.drawable.slidemenu_10
                )
            )
        }
    }

    fun getPlainMenuItemsList() = menuItems

    fun getPrMgtMenuItemsList() = prMgtMenuItems

    fun attachView(view: ChatView) {
        this.view = view
        subscribeNetworkState()
        updateNotifyState(3333L, true)
        syncModalNewState()
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun subscribeTopNews() {
        val disposable = getTopNewsUseCase.fetchCodeList()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleNotice, ::ignoreError)
        disposable.addTo(disposables)
    }

    fun subscribeMeetingContract() {
        val ofcUserId = user?.officeUserId
        if (ofcUserId != null && ofcUserId.isNotEmpty()) {
            val disposable = eslCardUserCase.loadMeetingContractByKey(ofcUserId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(::handleMeetingContract, ::handleMeetingError)
            disposable.addTo(disposables)
        }
    }

    private fun subscribeNetworkState() {
        val disposable = AppEnvironment.instance.getApplication().observeNetworkState().subscribe(
            ::handleNetworkState, Timber::e
        )
        disposable.addTo(networkDisposables)
    }

    private fun handleNetworkState(connection: String) {
        val hasConnection = when (connection) {
            "NETWORK_DISCONNECTED" -> false
            "NETWORK_IS_CONNECTED" -> true
            else -> null
        }
        if (hasConnection != null) {
            if (hasConnection) {
                updateNotifyState(3333L, true)
                syncModalNewState()
            } else {
                disposables.clear()
            }
        }
    }

    private fun handleMeetingContract(contract: MeetingContract) {
        contractState = resolveContractStatus(contract)
        if (prMgtEnabled) {
            prMgtMenuItems.removeAt(0)
            prMgtMenuItems.add(
                0,
                MenuItem3.UserMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_1), user, contractState, contractMessage, paymentMessage
                )
            )// position 0
        } else {
            menuItems.removeAt(0)
            menuItems.add(
                0,
                MenuItem2.UserMenuItem(
                    view?.getChatLabel(R.string.AP5001_LBL_1), user, contractState, contractMessage, paymentMessage
                )
            )// position 0
        }
        view?.showChatLoading()
    }

    private fun resolveContractStatus(contract: MeetingContract?): String {
        val normStatus = contract?.status
        val hasLicense = contract?.let { it.isCombinedPaymentEnabled }
        if (hasLicense != null) {
            if (hasLicense) {
                normStatus?.let {
                    when (normStatus) {
                        "UNREGISTERING_SCHEDULED" -> return CONTRACT_STATUS_UNREGISTERING_SCHEDULED
                        "VALID", "NEW", "BEFORE_REISSUE", "TEMPORARY_INVALID" -> return CONTRACT_STATUS_IN_USE
                        "UNREGISTERED", "UNREGISTERED_WITHOUT_CARD" -> return CONTRACT_STATUS_CONTRACT_EXPIRE
                        else -> return CONTRACT_STATUS_NEW_CONSTANT
                    }
                }
            } else {
                var state = resolvePaymentSchedule(contract)
                if (state != "" && paymentMessage != "") return state
                normStatus?.let {
                    when (normStatus) {
                        "UNREGISTERING_SCHEDULED" -> return CONTRACT_STATUS_UNREGISTERING_SCHEDULED
                        "VALID", "NEW", "BEFORE_REISSUE", "TEMPORARY_INVALID" -> {
                            return if (resolvePaymentSchedule(contract) != "") resolvePaymentSchedule(contract) else {
                                state =
                                    resolveReceiptStatus(contract!!.histories.last())
                                state
                            }
                        }
                        "UNREGISTERED", "UNREGISTERED_WITHOUT_CARD" -> return CONTRACT_STATUS_CONTRACT_EXPIRE
                        else -> return CONTRACT_STATUS_NEW_CONSTANT
                    }
                }
            }
        }
        return CONTRACT_STATUS_NEW_CONSTANT
    }

    private fun resolvePaymentSchedule(contract: MeetingContract?): String {
        var state = ""
        if (contract?.paymentSchedule?.expectedDate != null) {
            state = CONTRACT_STATUS_PAYMENT_SCHEDULED
            paymentMessage = formatContractMessage(
                contract.paymentSchedule?.expectedDate, AppEnvironment.instance.getString2(R.string.text_contract_payment_schedule)
            )
        }
        return state
    }

    private fun resolveReceiptStatus(paymentContract: PaymentContract): String {
        val now = DateFormatter.getNow()
        var status = ""
        if (paymentContract.receiptDate == null) {
            val limitDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            limitDate.setTime(paymentContract.receiptLimitDate ?: Date())
            DateUtils2.normalize(limitDate)
            status = if (now <= paymentContract.receiptLimitDate!!) {
                contractMessage = formatContractMessage(
                    paymentContract.receiptLimitDate, AppEnvironment.instance.getString2(R.string.text_contract_below_60_days)
                )
                CONTRACT_STATUS_CONTRACT_D60
            } else {
                CONTRACT_STATUS_PAYMENT_EXPIRE
            }
        } else {
            status = CONTRACT_STATUS_IN_USE
        }
        return status
    }

    private fun formatContractMessage(date: Date?, messagePattern: String): String {
        val formattedDate = DateFormatter.format(date, AppEnvironment.instance.getString2(R.string.MONTH_DATE_FORMAT_3))
        return String.format(messagePattern, formattedDate)
    }

    private fun handleChatMessage(response: PostApprovalStatus) {
        view?.showChatRequest(response)
    }

    override fun onClickProfileListener() {
        if (prMgtEnabled) {
            val userItem = prMgtMenuItems[0] as MenuItem3.UserMenuItem
            view?.showChatMessage(userItem.user?.id, userItem.user?.officeId, userItem.user?.officeUserId)
        } else {
            val userItem2 = menuItems[0] as MenuItem2.UserMenuItem
            view?.showChatMessage(userItem2.user?.id, userItem2.user?.officeId, userItem2.user?.officeUserId)
        }
    }

    private fun handleMeetingError(throwable: Throwable) {
        view?.handleError(throwable)
        view?.showProgressDialog(false)
    }

    private fun observeCalmelioInfo() {
        val disposable = getTopNewsUseCase.fetchCommonModel().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleCalmelioInfo, ::handleCalmelioError)
        disposable.addTo(disposables)
    }

    private fun handleCalmelioInfo(calmeLioStatus: CalmelioStatus) {
        removeNewNotifyState(calmeLioStatus)
    }

    private fun handleCalmelioError(throwable: Throwable) {
        view?.handleError(throwable)
        Timber.e(throwable)
    }

    private fun syncModalNewState() {
        val ofcId = user?.officeUserId
        if (ofcId != null) {
            val disposable = ofcId.let {
                syncModalNewUseCase.fetchOfficeUser(it).compose(defaultTransformer())
                    .subscribe(::applyNewNotifyState, Timber::e)
            }
            disposable.addTo(disposables)
        }
    }

    private fun applyNewNotifyState(response: ApiResponse<UnseenStatus>) {
        response.data?.let {
            AppEnvironment.instance.getApplication().setNewNotifyState(it.new)
        }
    }

    fun syncApproveState() {
        val disposable =
            approveUC.fetchOfficeUser(user?.officeUserId!!).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(::handleChatRequest, Timber::e)
        disposable.addTo(disposables)
    }

    private fun handleChatRequest(response: ApiResponse<PostApprovalStatus>) {
        view?.showChatRequest(response.data)
    }

    fun subscribeChatRequest() {
        val disposable = approveUC.fetchUserInfo(user?.officeUserId!!)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                ::handleChatMessage, Timber::e
            )
        disposable.addTo(disposables)
    }

    // Errors from the top news request are ignored.
    private fun ignoreError(throwable: Throwable) {
    }

    fun updateNotifyState(interval: Long, notify: Boolean) {
        if (user == null) {
            return
        }
        val disposable = syncReadCalmelioInfoUseCase.fetchOfficeUser(user.officeUserId!!, interval, notify)
            .compose(defaultTransformer())
            .subscribe(::handleUnseenCount, Timber::e)
        disposable.addTo(disposables)
    }

    private fun handleUnseenCount(response: ApiResponse<UnseenStatus>) {
        val chatCount = findNotificationCount()
        val unseenStatus = response.data
        unseenStatus?.let {
            if ((chatCount == null) || (it.unseenCount != chatCount)) {
                updateUnseenCount(it)
                view?.showChatCount(it.unseenCount)
                val message = DrJoyInfoListEvent(AppEnvironment.instance.getApplication().currentDocumentId())
                if (EventBus.getDefault().hasSubscriberForEvent(DrJoyInfoListEvent::class.java)) {
                    EventBus.getDefault().post(message)
                }
            }
            if (it.new) observeCalmelioInfo()
        }
    }

    // The notification item sits at a different index in each menu layout.
    private fun findNotificationCount(): Int? {
        return if (prMgtEnabled) {
            val chatItem = prMgtMenuItems[6] as? MenuItem3.NotificationMenuItem
            chatItem?.notificationCount
        } else {
            val chatItem2 = menuItems[5] as? MenuItem2.NotificationMenuItem
            chatItem2?.notificationCount
        }
    }

    private fun updateUnseenCount(unseenStatus: UnseenStatus) {
        setUnseenCount(unseenStatus.unseenCount)
    }

    private fun removeNewNotifyState(calmeLioStatus: CalmelioStatus) {
        val disposable = removeStateNewNotifyUseCase.fetchOfficeUser(user?.officeUserId!!)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handlePageTransition(calmeLioStatus, it)
            }
        disposable.addTo(disposables)
    }

    private fun handlePageTransition(calmeLioStatus: CalmelioStatus, s: String?) {
        when (calmeLioStatus.calmelioInfo?.pageTransition) {
            CHAT_PAGE_TRANSITION_DIRECT, CHAT_PAGE_TRANSITION_POPUP -> {
                AppEnvironment.instance.getApplication().saveCalmelioStatus(calmeLioStatus)
            }
            CHAT_PAGE_TRANSITION_NONE -> {
                val reference = AppEnvironment.instance.getApplication().getCurrentActivityRef()
                if (reference?.get() is InfoListActivity) {
                    val message = InfoListRefreshEvent()
                    if (EventBus.getDefault().hasSubscriberForEvent(InfoListRefreshEvent::class.java)) {
                        EventBus.getDefault().post(message)
                    }
                }
            }

        }

    }

    override fun onIconChangedListener(isVisibleNotify: Boolean) {
        if (isVisibleNotify) {
            view?.showChatScroll()
        } else {
            view?.showChatSent()
        }
    }

    private fun applyIconState(isEnabled: Boolean) {
        AppEnvironment.instance.getApplication().setPassCodeEnabled(isEnabled)
        if (prMgtEnabled) {
            val chatModeItem = findPrMgtMenuItemIndex(11)
            (chatModeItem?.second as? MenuItem3.IconStateMenuItem)?.iconState = isEnabled
        } else {
            val chatModeItem2 = findMenuItemIndex(10)
            (chatModeItem2?.second as? MenuItem2.IconToggleMenuItem)?.iconState = isEnabled
        }
        view?.showChatRead()
    }

    fun setPassCodeState2(isChecked: Boolean) {
        if (prMgtEnabled) {
            (prMgtMenuItems[9] as MenuItem3.PassCodeMenuItem).passCodeState = isChecked
            view?.showChatFailed()
        } else {
            (menuItems[8] as MenuItem2.PassCodeMenuItem).passCodeState = isChecked
            view?.showChatFailed()
        }
        val disposable = setPassCodeUseCase.fetchNotices(isChecked).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(::onPassCodeSet, ::revertPassCodeError)
        disposable.addTo(disposables)
    }

    private fun onPassCodeSet(result: EmptyResult) {
    }

    private fun revertPassCodeError(throwable: Throwable) {
        togglePassCodeMenu()
        view?.handleError(throwable)
    }

    private fun togglePassCodeMenu() {
        if (prMgtEnabled) {
            val isChecked = (prMgtMenuItems[9] as MenuItem3.PassCodeMenuItem).passCodeState
            (prMgtMenuItems[9] as MenuItem3.PassCodeMenuItem).passCodeState = !isChecked
            view?.showChatFailed()
        } else {
            val isChecked2 = (menuItems[8] as MenuItem2.PassCodeMenuItem).passCodeState
            (menuItems[8] as MenuItem2.PassCodeMenuItem).passCodeState = !isChecked2
            view?.showChatFailed()
        }
    }

    override fun onPassCodeStateChangedListener(isVisibleNotify: Boolean) {
        val loadedSession = AppEnvironment.instance.getApplication().currentSession()
        if (loadedSession != null && loadedSession.isActive) {
            view?.showChatMuted()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                applyIconState(isVisibleNotify)
            }, 300)
        } else {
            view?.showChatUnread()
        }
    }

    override fun onClickButtonListener(position: Int) {
        if (prMgtEnabled) {
            val item = prMgtMenuItems[position]
            when (item.type) {
                1 -> view?.showChatPending()

                2 -> view?.showChatTyping()

                3 -> view?.showChatArchived()

                4 -> view?.showChatError()

                5 -> view?.showChatDone()

                8 -> view?.showChatHidden()

                999 -> view?.showChatEmpty()

                10 -> view?.showChatOnline()

                11 -> {
                    onPassCodeStateChangedListener(!AppEnvironment.instance.getApplication().isPassCodeEnabled())
                }

                12 -> view?.showChatPinned()

                13 -> view?.showChatName(user?.officeUserId!!)

                14 -> view?.showChatSettings()

                15 -> view?.showChatRetry()

                16 -> view?.toggleProgress()

                else -> {
                }

            }
        } else {
            val item = menuItems[position]
            when (item.type) {
                1 -> view?.showChatTyping()

                2 -> view?.showChatArchived()

                3 -> view?.showChatError()

                4 -> view?.showChatDone()

                7 -> view?.showChatHidden()

                999 -> view?.showChatEmpty()

                9 -> view?.showChatOnline()

                10 -> {
                    onPassCodeStateChangedListener(!AppEnvironment.instance.getApplication().isPassCodeEnabled())
                }

                11 -> view?.showChatPinned()

                12 -> view?.showChatName(user?.officeUserId!!)

                13 -> view?.showChatSettings()

                14 -> view?.showChatRetry()

                15 -> view?.toggleProgress()

                else -> {
                }
            }
        }
    }

    private fun handleNotice(announcement: AnnouncementCard) {
        view?.showChatDetail(announcement)
    }

    private fun onSyncComplete(result: app.result.EmptyResult) {
    }

    override fun onClickNotificationListener(position: Int) {
        if (prMgtEnabled) {
            when (position) {
                6 -> view?.showChatNew()

                7 -> view?.showChatOffline()
            }
        } else {
            when (position) {
                5 -> view?.showChatNew()

                6 -> view?.showChatOffline()
            }
        }
    }

    override fun onClickRequestListener(position: Int) {
        view?.showChatHidden()
    }

    // The PR-management menu (MenuPrAdapter) reports the same taps under its own names.
    override fun onClickProfile() = onClickProfileListener()
    override fun onClickButton(buttonId: Int) = onClickButtonListener(buttonId)
    override fun onPassCodeStateChanged(checked: Boolean) = onPassCodeStateChangedListener(checked)
    override fun onIconChanged(checked: Boolean) = onIconChangedListener(checked)
    override fun onClickRequest(requestType: Int) = onClickRequestListener(requestType)
    override fun onClickNotification(notificationType: Int) = onClickNotificationListener(notificationType)

    fun readAllModalNew() {
        val disposable =
            readAllModalNewUseCase.getPinnedProfile().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSyncComplete)
        disposable.addTo(disposables)
    }

    fun setNotificationCount(count: Int) {
        if (prMgtEnabled) {
            (prMgtMenuItems[7] as? MenuItem3.NotificationMenuItem)?.notificationCount = count
        } else {
            (menuItems[6] as? MenuItem2.NotificationMenuItem)?.notificationCount = count
        }
    }

    fun setUnseenCount(count: Int) {
        if (prMgtEnabled) {
            (prMgtMenuItems[6] as? MenuItem3.NotificationMenuItem)?.notificationCount = count
        } else {
            (menuItems[5] as? MenuItem2.NotificationMenuItem)?.notificationCount = count
        }
    }

    fun subscribePassCodeState() {
        val disposable = getPassCodeStateUseCase.observeStatus().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(::applyPassCodeState, ::handlePassCodeError)
        disposable.addTo(disposables)
    }

    private fun applyPassCodeState(isEnabled: Boolean) {
        if (prMgtEnabled) {
            (prMgtMenuItems[9] as MenuItem3.PassCodeMenuItem).passCodeState = isEnabled
            view?.showChatFailed()
        } else {
            (menuItems[8] as MenuItem2.PassCodeMenuItem).passCodeState = isEnabled
            view?.showChatFailed()
        }
    }

    private fun handlePassCodeError(throwable: Throwable) {
        view?.handleError(throwable)
    }

    fun findMenuItemIndex(type: Int): Pair<Int, MenuItem2>? {
        return menuItems.withIndex().firstOrNull { (_, item) ->
            item.type == type
        }?.let { indexedValue ->
            Pair(indexedValue.index, indexedValue.value)
        }
    }

    fun findPrMgtMenuItemIndex(type: Int): Pair<Int, MenuItem3>? {
        return prMgtMenuItems.withIndex().firstOrNull { (_, item) ->
            item.type == type
        }?.let { indexedValue ->
            Pair(indexedValue.index, indexedValue.value)
        }
    }
}
