/*
 * Declares a list fetch of SettingRecord items and a status call taking a string and a Long
 * version.
 */
package app.data.source2

import app.attachment.SettingRecord
import result.EmptyResult
import io.reactivex.Observable

/**
 * Room data operations returning Observable streams.
 */
interface RoomApi {
    fun fetchItems(): Observable<List<SettingRecord>>

    fun fetchRoomStatus(s: String, version: Long): Observable<EmptyResult>


}
