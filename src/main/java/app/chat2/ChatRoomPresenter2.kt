package app.chat2

import java.io.IOException
import jp.syvemex.app.domain.model.chat.Reply
import mm.Logger

class ChatRoomPresenter2 {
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
