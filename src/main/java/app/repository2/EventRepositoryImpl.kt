/*
 * Exposes chat events from the shared EventBus as an Observable. Each call registers a new
 * PublishSubject, and that subject is unregistered when the subscriber disposes.
 */
package app.repository2

import app.core.service.ChatUserService
import app.logging.Logger
import app.screenmenu.EventBus
import jp.syvemex.app.domain.model.chat.ChatEvent
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class EventRepositoryImpl : ChatUserService {

    override fun fetchChatUsers(): Observable<ChatEvent> {
        val observable = PublishSubject.create<ChatEvent>()
        // Registration happens when fetchChatUsers is called, not on subscribe. A PublishSubject
        // passes on only the items that arrive after a subscriber attaches.
        EventBus.getInstance().register(observable)
        return observable!!.filter { _ -> true!! }!!.doOnDispose {
            Logger.log("xyz--publishEventObservable--")
            EventBus.getInstance().unregister(observable)
        }!!
    }

}
