package app.chat2

import java.io.IOException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.chat.view.ChatRoomView
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import mm.Logger

/**
 * The chat room presenter the message screen holds: ChatRoomPresenter with the members the screen
 * calls (the view, leaving the room, the meeting URL picked for the room, auto scroll).
 */
class ChatRoomPresenter2 : ChatRoomPresenter() {

    private var autoScroll = true

    /** The meeting service (the page index of the meeting menu) and URL picked for this room. */
    private var selectedMeetingUrl = Pair(1, "")

    fun attachView(view: ChatRoomView) {
        this.view = view
    }

    fun detachView() {
        view = null
        primaryDisposables.clear()
        retryDisposables.clear()
        sendDisposables.clear()
    }

    /** The socket is open again: the room is reloaded and the newest message checked. */
    override fun onSocketOpened() {
        if (getRoomId().isNotEmpty()) {
            loadRoomInfo(getRoomId(), true)
            checkLatestMessage()
        }
    }

    fun leaveRoom(roomId: String) {
        isMeLeaving = true
        view?.showProgressDialog(true)
        chatMessageUseCase.fetchRoomMember(getMyOfficeUserId(), roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.showProgressDialog(false)
                view?.onLeftRoom()
            }, {
                isMeLeaving = false
                view?.showProgressDialog(false)
                view?.showError(it)
            })
            .addTo(primaryDisposables)
    }

    /** A picked file joins the room as a sending attachment message, whose upload then sends it. */
    fun sendAttachmentMessage(message: jp.syvemex.app.domain.model.chat.ContentMessage) = onAddMessageInView(arrayListOf(message), true, true)

    fun isAutoScroll(): Boolean = autoScroll

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    fun getSelectedMeetingUrl(): Pair<Int, String> = selectedMeetingUrl

    fun setSelectedMeetingUrl(selected: Pair<Int, String>) {
        selectedMeetingUrl = selected
        pageIndex = selected.first
    }

    /** The list reached the last message: stamps not yet shown on messages are looked up again. */
    fun observeSelectedStamps() {
        retryLoadStamps()
    }

    /** The list reached its end: the messages after the last one sent are loaded. */
    fun onMessageClicked(item: MessageItemView?) {
        item?.id?.let { loadMoreMessageBottom(it) }
    }
    /**
     * Has no body, so every success handler below does nothing beyond forwarding its three
     * arguments.
     */
    private fun getFunctionsSuccess(
        needCloseChatRoom: Boolean,
        requestId: String,
        reply: Reply?
    ) {

    }

    /**
     * Both branches log the same way; an IOException gets no separate handling here.
     */
    private fun getFunctionsError(it: Throwable?) {
        when (it) {
            is IOException -> {
                Logger.e(it)
            }
            else -> {
                Logger.e(it)
            }
        }
    }

    /**
     * Logs the throwable directly, without going through a presenter.
     */
    class ErrorLogger : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            Logger.e(p1)
        }
    }

    /**
     * Each error wrapper below forwards to getFunctionsError and differs only in name.
     */
    class FunctionsErrorHandler(val receiver: ChatRoomPresenter2) : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            receiver.getFunctionsError(p1)
        }
    }

    /**
     * Each success wrapper below forwards its arguments in order: needCloseChatRoom, requestId,
     * reply.
     */
    class FunctionsSuccessHandler(val receiver: ChatRoomPresenter2) : ((Boolean, String, Reply?) -> Unit) {
        override fun invoke(p1: Boolean, p2: String, p3: Reply?) {
            receiver.getFunctionsSuccess(p1, p2, p3)
        }
    }

    class FunctionsErrorCallback(val receiver: ChatRoomPresenter2) : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            receiver.getFunctionsError(p1)
        }
    }

    class FunctionsSuccessCallback(val receiver: ChatRoomPresenter2) : ((Boolean, String, Reply?) -> Unit) {
        override fun invoke(p1: Boolean, p2: String, p3: Reply?) {
            receiver.getFunctionsSuccess(p1, p2, p3)
        }
    }

    class FunctionsErrorListener(val receiver: ChatRoomPresenter2) : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            receiver.getFunctionsError(p1)
        }
    }

    class FunctionsSuccessListener(val receiver: ChatRoomPresenter2) : ((Boolean, String, Reply?) -> Unit) {
        override fun invoke(p1: Boolean, p2: String, p3: Reply?) {
            receiver.getFunctionsSuccess(p1, p2, p3)
        }
    }

    class FunctionsErrorConsumer(val receiver: ChatRoomPresenter2) : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            receiver.getFunctionsError(p1)
        }
    }

    class FunctionsSuccessConsumer(val receiver: ChatRoomPresenter2) : ((Boolean, String, Reply?) -> Unit) {
        override fun invoke(p1: Boolean, p2: String, p3: Reply?) {
            receiver.getFunctionsSuccess(p1, p2, p3)
        }
    }
}
