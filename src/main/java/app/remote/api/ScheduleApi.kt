/*
 * Declares schedule create, update, cancel, delete and list calls, each returning an Observable.
 */
package app.remote.api

import app.comment.ChatMessage
import app.comment.RealmFile
import io.reactivex.Observable
import app.result.EmptyResult

/**
 * スケジュールAPI
 */
interface ScheduleApi {
    fun createSchedule(
        id: String,
        uuid: String,
        comment: String,
        emoji: String,
        time: Long,
        list: List<String>,
        commentTyping: List<RealmFile>
    ): Observable<EmptyResult>
    fun deleteSchedule(groupId: String): Observable<EmptyResult>
    /**
     * Unlike createSchedule, the before list and files are nullable and there is no emoji
     * argument, so an update can leave them out.
     */
    fun updateSchedule(
        groupId: String,
        uuid: String,
        comment: String,
        time: Long,
        before: List<String>?,
        files: List<RealmFile>?
    ): Observable<EmptyResult>
    fun cancelSchedule(id: String): Observable<EmptyResult>
    fun getScheduleList(id: String): Observable<List<ChatMessage>>
}
