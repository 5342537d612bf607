/*
 * Declares two calls that give the chat-target selection screen either a StaffUserList or an
 * ArrayList of OfficeRecord.
 */
package app.view.group

import app.search2.OfficeRecord
import callback.BaseView
import jp.syvemex.app.domain.model.chat.request.StaffUserList

/**
 * Chatを行うユーザー選択画面
 */
interface ChatRequestView : BaseView {
    fun showChatRequest(result: StaffUserList)
    fun showChatTargets(records: ArrayList<OfficeRecord>)
}
