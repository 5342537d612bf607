/*
 * Loads recent history entries from the DAO and converts each one to a Stamp.
 */
package app.repository2

import app.core.service.ChatRoomListService
import app.repository.HistoryDao
import jp.syvemex.app.domain.model.chat.Stamp
import io.reactivex.Observable

class HistoryRepositoryImpl : ChatRoomListService {

    lateinit var historyStampDao: HistoryDao

    override fun fetchChatRooms(): Observable<List<Stamp>> {
        // fromCallable defers the DAO query until subscription. Any exception it throws goes to
        // onError.
        return Observable.fromCallable {
            historyStampDao.findRecent().map { draft -> Stamp.convert(draft) }
        }
    }

}
