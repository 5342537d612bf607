/*
 * Declares one fetch emitting a single ChatEvent, imported under the alias ChatUserInfo.
 */
package app.core.service

import jp.syvemex.app.domain.model.chat.ChatEvent as ChatUserInfo
import io.reactivex.Observable

interface ChatUserService {
    fun fetchChatUsers(): Observable<ChatUserInfo>
}
