package app.chat2

import jp.syvemex.app.data.repository.api.entity.chat.ApproveEntity
import mm.Logger

class ChatRoomPresenter {
    private fun getApproveErr(it: Throwable?) {
        Logger.e { "acceptGroup() error. ${it?.message}" }
    }

    private fun getApproveSuccess(approvalSettings: ApproveEntity?) {
        Logger.d { "acceptGroup() success. ApprovalSettings: $approvalSettings" }
    }

    /**
     * Adapts a (Throwable) -> Unit callback onto the private error logger, so callers can pass a
     * plain function type.
     */
    class ApproveErrorHandler(val receiver: ChatRoomPresenter) : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            receiver.getApproveErr(p1)
        }
    }

    /**
     * Adapts an (ApproveEntity) -> Unit callback onto the private success logger.
     */
    class ApproveSuccessHandler(val receiver: ChatRoomPresenter) : ((ApproveEntity) -> Unit) {
        override fun invoke(p1: ApproveEntity) {
            receiver.getApproveSuccess(p1)
        }
    }
}
