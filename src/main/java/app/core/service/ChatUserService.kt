package app.core.service

import jp.syvemex.app.domain.model.chat.ChatEvent as ChatUserInfo
import w7.q_2

/**
 * Returns one chat user info object, not a list.
 */
interface ChatUserService {
    fun fetchChatUsers(): q_2<ChatUserInfo>
}
