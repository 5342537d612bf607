package app.repository2

import app.core.service.ChatUserService
import app.logging.Logger
import app.screenmenu.EventBus
import jp.syvemex.app.domain.model.chat.ChatEvent
import v8.b_2
import w7.q_2

class EventRepositoryImpl : ChatUserService {

    override fun fetchChatUsers(): q_2<ChatEvent> {
        // Registered on the bus at once, before any subscriber exists.
        val observable = b_2.create<ChatEvent>()
        EventBus.getInstance().register(observable)
        // Unregisters from the bus when the stream is disposed.
        return observable!!.filter { _ -> true!! }!!.doOnDispose {
            Logger.log("xyz--publishEventObservable--")
            EventBus.getInstance().unregister(observable)
        }!!
    }

}
