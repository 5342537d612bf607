package app.data.source2

import app.attachment.SettingRecord
import result.EmptyResult
import w7.q_2

/**
 * Room data operations returning q_2 streams.
 */
interface RoomApi {
    fun fetchItems(): q_2<List<SettingRecord>>

    fun fetchRoomStatus(s: String, version: Long): q_2<EmptyResult>


}
