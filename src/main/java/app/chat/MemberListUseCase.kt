/*
 * Loads a room's member list from the local source and then from the remote one, emitting each
 * list as an ApiResponse tagged DAO or API. For customer-affiliated lists, the remote path also
 * fetches a lock status and attaches it to the sender. A remote failure or timeout becomes a
 * response with no list, so it never ends the stream with an error.
 */
package app.chat

import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.data.source.ChatSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.syvemex.app.domain.model.ApiResponse
import jp.syvemex.app.domain.model.DataSource
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import io.reactivex.Observable

class MemberListUseCase {

    lateinit var repos: ChatSource
    lateinit var chatMessageUseCase: ChatMessageRepository
    lateinit var attemptMrUseCase: AttemptMrUseCase

    private fun loadLocalMembers(roomId: String): Observable<ApiResponse<List<Member>>> =
            repos.fetchMemberList(roomId).map { listRlmMemberEntity ->
                val list: List<Member> = listRlmMemberEntity.filterNotNull().map { member ->
                    Member.convertFromEntity(member)
                }
                // Null entries are dropped before conversion, and the third argument carries
                // whether the remaining list is empty; a room with no stored members gives DAO, an
                // empty list and true.
                ApiResponse(DataSource.DAO, list, list.isEmpty())
            }.subscribeOn(AppEnvironment.instance.networkScheduler)

    private fun loadRemoteMembers(roomId: String, officeUserId: String, officeId: String, type: MemberAffiliation): Observable<ApiResponse<List<Member>>> =
            chatMessageUseCase.loadRoomMembers(roomId, officeUserId)
                .observeOn(Schedulers.io())
                .flatMap { members ->
                    if (type == MemberAffiliation.CUSTOMER) {
                        // Sender and peer ids come from the members and the office id; attemptMr
                        // takes the peer id first and the sender id second.
                        val (senderId, peerId) = ChatMessageHelper.findSenderAndPeerIds(members, officeId)
                        Observable.zip(Observable.just(members), attemptMrUseCase.attemptMr(roomId, peerId, senderId)) { membersOfRoom, mrStatus ->
                            val mr = membersOfRoom.firstOrNull { it.userData.officeUserId == senderId }
                            mr?.attemptMr = mrStatus
                            membersOfRoom
                        }
                    } else {
                        Observable.just(members)
                    }
                }
                .timeout(3000, TimeUnit.MILLISECONDS)
                .map { ApiResponse(DataSource.API, it) }
                .onErrorReturn {
                    // Any error, including the 3000 ms timeout, becomes an API response with a
                    // null list and the third flag set to true.
                    ApiResponse(DataSource.API,null,true)
                }
                .subscribeOn(Schedulers.io())

    fun getMembers(officeUserId: String, roomId: String, officeId: String, type: MemberAffiliation): Observable<ApiResponse<List<Member>>> {
        // concat subscribes to the remote load only after the local one completes, so local data
        // is always emitted first.
        return Observable.concat(loadLocalMembers(roomId),
                // load from remote
                loadRemoteMembers(roomId, officeUserId, officeId, type))
    }
}
