package app.zalleno

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.DiffUtil
import app.chat.ChatMessageRepository
import app.content.change.Quad
import app.content.InfoDiffCallback
import app.core.service.DeletionService
import app.meeting.request.InfoIdsRequest
import app.meeting.request.PutReadAllRequest
import app.meeting4.UnreadStatus
import app.notification.NotificationInteractor
import app.usecase.InfoReadAllUseCase
import app.usecase.InfoSyncUseCase
import app.usecase.ListFetchUseCase
import app.util.AppEnvironment
import app.util.logEventWithParams
import app.view.contract.AttachmentListView
import com.google.firebase.analytics.FirebaseAnalytics
import event.HospitalMenuStateEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers as defaultSchedulers
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.HospitalNotification
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.GetRoomCommand
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.fragment.common.HospitalInfoListFragment
import mm.Logger
import org.greenrobot.eventbus.EventBus

class HospitalNotificationPresenter : NotificationInteractor.Listener {

    lateinit var getHospitalNotificationListUseCase: ListFetchUseCase
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var putHospitalNotificationListUseCase: InfoSyncUseCase
    lateinit var notificationRepository: DeletionService
    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var readStatusUseCase: InfoReadAllUseCase

    private var view: AttachmentListView? = null
    private val disposables = CompositeDisposable()
    val notifications = arrayListOf<HospitalNotification>()

    var selectedHospitalId = ""
    private val hasUnreadMaskByHospital =
        HashMap<String, Boolean>()
    private val hasUnreadByHospital = HashMap<String, Boolean>()
    private var hasMore = false

    val member by lazy {
        createCurrentMember()
    }

    private var paused = false
    private var canLoadMore = true

    fun attachView(view: AttachmentListView) {
        this.view = view

    }

    fun detachView() {
        disposables.clear()
        this.view = null
    }

    fun hasUnreadMask(): Boolean {
        return hasUnreadMaskByHospital[selectedHospitalId] ?: false
    }

    fun hasUnread(): Boolean {
        return hasUnreadByHospital[selectedHospitalId] ?: false
    }

    fun markHospitalNotificationsRead() {
        putHospitalNotificationListUseCase.syncRequest(PutReadAllRequest(selectedHospitalId))
            .compose(defaultSchedulers())
            .doOnSubscribe { showProgress(refresh = true) }
            .doFinally { view?.showProgressDialog(false) }
            .subscribe({
                hasUnreadByHospital.put(selectedHospitalId, false)
                view?.showAttachmentEmpty()
            }, {
                view?.showProgressDialog(false)
                view?.handleError(it)
                it.printStackTrace()
            })
            .addTo(disposables)

    }

    fun loadUnreadState() {
        getHospitalNotificationListUseCase.search(selectedHospitalId)
            .observeOn(AppEnvironment.instance.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
            }
            .doFinally {

            }
            .subscribe({ status ->
                applyUnreadState(status)
            }, {
                handleUnreadError(it)
            })
            .addTo(disposables)
    }

    private fun applyUnreadState(status: UnreadStatus) {
        hasUnreadByHospital[selectedHospitalId] = status.hasUnread ?: false
        hasUnreadMaskByHospital[selectedHospitalId] = status.hasUnreadMask ?: false
        sendHospitalMenuStateEvent(
            HospitalMenuStateEvent(
                HospitalInfoListFragment.TAG,
                hasUnread(),
                hasUnreadMask()
            )
        )
    }

    private fun handleUnreadError(throwable: Throwable) {
        hasUnreadMaskByHospital[selectedHospitalId] = false
        hasUnreadByHospital[selectedHospitalId] = false
        sendHospitalMenuStateEvent(
            HospitalMenuStateEvent(
                HospitalInfoListFragment.TAG,
                hasUnread()
            )
        )
    }

    private fun sendHospitalMenuStateEvent(event: HospitalMenuStateEvent) {
        if (EventBus.getDefault().hasSubscriberForEvent(HospitalMenuStateEvent::class.java)) {
            EventBus.getDefault().post(event)
        }
    }

    fun shouldShowUnreadMask(): Boolean {
        return hasMore && hasUnreadMask()
    }

    fun loadNotifications(
        refresh: Boolean,
        withDiff: Boolean = true
    ) {
        if (!canLoadMore && !refresh) {
            return
        }
        if (refresh) {
            loadUnreadState()
        }
        val offset = if (refresh) {
            canLoadMore = true
            0
        } else {
            notifications.size
        }
        getHospitalNotificationListUseCase.fetchList(
            offset,
            20,
            withDiff,
            selectedHospitalId
        )
            .observeOn(AppEnvironment.instance.ioScheduler)
            .filter { responseFrom ->
                isResponseSuccessful(
                    responseFrom
                )
            }
            .map { responseFrom -> buildDiffResult(withDiff, responseFrom) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                showProgress(refresh)
            }
            .doFinally {
                dismissProgress(refresh)
                view?.hideAttachmentList()
            }
            .doOnNext { (data, _, _, dataSource) ->
                if (dataSource == DataSource.API) {
                    if (!paused && data?.second == true) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            view?.setAttachmentListBusy(true)
                        }, 200)
                    }
                }
            }
            .subscribe({ result ->
                val (data, diffResult, itemCount, _) = result
                canLoadMore = itemCount
                hasMore = data?.second ?: false
                data?.first?.let {
                    view?.showAttachmentDiff(
                        it,
                        diffResult,
                        hasMore,
                        refresh
                    )
                }
            }, {
                view?.handleError(it)
            })
            .addTo(disposables)
    }

    private fun markNotificationRead(position: Int) {
        val indexToRemove = ArrayList<Int>()
        indexToRemove.add(position)
        view?.showAttachmentIndexes(indexToRemove)
    }

    private fun showProgress(refresh: Boolean) {
        if (refresh) {
            view?.showProgressDialog(true)
        } else {
            view?.setAttachmentListLoading(true)
        }
    }

    private fun dismissProgress(refresh: Boolean) {
        if (refresh) {
            view?.showProgressDialog(false)
        } else {
            view?.setAttachmentListLoading(false)
        }
    }

    private fun isResponseSuccessful(responseFrom: ApiResponse<Pair<List<HospitalNotification>, Boolean>>): Boolean {
        return !responseFrom.isError
    }

    private fun buildDiffResult(
        withDiff: Boolean,
        responseFrom: ApiResponse<Pair<List<HospitalNotification>, Boolean>>
    ): Quad<Pair<List<HospitalNotification>, Boolean>?, DiffUtil.DiffResult?, Boolean, DataSource?> {
        val (dataSource, data) = responseFrom
        var result: DiffUtil.DiffResult? = null
        if (withDiff) {
            val oldList: ArrayList<HospitalNotification> =
                ArrayList(notifications)
            val newDataList = data?.first ?: arrayListOf()
            val newList: ArrayList<HospitalNotification> = ArrayList(newDataList)
            // Keep the header row so the new list lines up with the shown one
            if (oldList.isNotEmpty() && oldList[0].isHeader) {
                val headerNotification = HospitalNotification()
                headerNotification.isHeader = true
                newList.add(0, headerNotification)
            }
            val diffCallback =
                InfoDiffCallback(
                    oldList,
                    newList
                )
            result = DiffUtil.calculateDiff(diffCallback, false)
        }
        val size = data?.first?.size ?: 0
        return Quad(
            data,
            result,
            size == 20,
            dataSource
        )
    }

    private fun createCurrentMember(): Member {
        return Member(AppEnvironment.instance.application.currentUser()!!)
    }

    override fun openAttachment(
        attachment: Attachment,
        listAttachment: ArrayList<Attachment>
    ) {
        if (attachment.isImage || attachment.isVideo) {
            view?.showAttachmentSelection(listAttachment, attachment)
        } else {
            view?.removeAttachmentItem(attachment)
        }
    }

    override fun onItemAction(url: String, type: Int) = onNotificationRead(url, type)

    override fun onNotificationRead(notificationId: String, i: Int) {
        val notification = notifications[i]
        if (notification.read == false) {
            notification.read = true
        }
        val infoIds = ArrayList<String>()
        infoIds.add(notificationId)
        val infoIdsRequest = InfoIdsRequest(infoIds)
        val disposable = putHospitalNotificationListUseCase.syncInfoIds(infoIdsRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ markNotificationRead(i) }, { throwable ->
                Logger.e(throwable)
            })
        disposable.addTo(disposables)
    }

    override fun readNotification(map: HashMap<String, String>) {
        firebaseAnalytics.logEventWithParams(FIREBASE_AP5110_EXPAND, params = map)
    }

    override fun onRetry() {
        this.view?.setAttachmentListBusy(false)
        this.paused = true
    }

    fun openChat(drUser: String?, title: String) {
        val getRoomCommand = GetRoomCommand()
        getRoomCommand.prUser = member.userData.officeUserId
        getRoomCommand.drUser = drUser

        var disposable: Disposable? = null
        disposable = chatMessageUseCase.fetchRoom(member.userData.officeUserId!!, getRoomCommand)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgressDialog(true)
            }
            .doFinally {
                view?.showProgressDialog(false)
            }
            .subscribe({ room ->
                if (room != null) {
                    view?.showRoomAttachment(room, title)
                }
                // The request is finished, so it no longer needs tracking
                disposable?.let {
                    disposables.remove(it)
                }
            }, {
                view?.handleError(it)
                disposable?.let {
                    disposables.remove(it)
                }
            })
        disposables.add(disposable)
    }

    override fun openUrl(id: String, url: String) = onOpenChat(id, url)

    override fun onOpenChat(drUser: String?, title: String) {
        openChat(drUser, title)
    }

    companion object {
        const val FIREBASE_AP5110_EXPAND = "fa_ap5110_appli_byouin_oshirasei_expand"
    }
}
