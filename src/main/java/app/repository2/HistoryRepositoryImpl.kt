package app.repository2

import app.core.service.ChatRoomListService
import app.repository.HistoryDao
import jp.syvemex.app.domain.model.chat.Stamp
import w7.q_2

class HistoryRepositoryImpl : ChatRoomListService {

    lateinit var historyStampDao: HistoryDao

    override fun fetchChatRooms(): q_2<List<Stamp>> {
        return q_2.fromCallable {
            // Converts each recent draft into a Stamp; DAO errors fail the stream.
            historyStampDao.findRecent().map { draft -> Stamp.convert(draft) }
        }
    }

}
