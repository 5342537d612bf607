/*
 * Runs a message search for a room search screen and opens a room picked from the results.
 * handleIntent takes the search text and message type from the launching intent and starts
 * searchMessages, which always asks for page 1 and passes the triple it receives to updateResults.
 * updateResults rebuilds roomList and messageList from scratch, keeping only rooms that have a
 * sender account status and merging messages by sender. Results reach the screen only while a view
 * is attached.
 */
package chat2

import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.MessageRes
import jp.syvemex.app.domain.model.Room as ChatRoomSummary
import jp.syvemex.app.domain.model.Room as RoomRes
import logging.Logger
import screen.RoomSearchView
import app.chat.RoomInfoUseCase
import app.chat.SearchMessagesUseCase
import app.util.AppEnvironment

class RoomSearchPresenter {

    lateinit var searchMessageUseCase: SearchMessagesUseCase

    private var view: RoomSearchView? = null

    lateinit var getRoomInfoUseCase: RoomInfoUseCase

    /**
     * Loaded on first use; the !! in loadCurrentUser throws when the application has no current
     * user, so the first search or getCurrentUser call fails in that case.
     */
    private val user: User by lazy {
        loadCurrentUser()
    }
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    private var roomList = ArrayList<ChatRoomSummary>()
    private var messageList = ArrayList<MessageRes>()

    var searchText = ""
    private var messageType = ""
    private var screenType = 0
    private var page = 1

    private fun loadCurrentUser(): User {
        return AppEnvironment
            .instance
            .getApplication()
            .getCurrentUser()!!
    }

    fun attachView(view: RoomSearchView) {
        this.view = view
    }

    fun detachView() {
        // A disposed CompositeDisposable disposes anything added to it later, so this presenter
        // cannot run new requests after this call.
        disposables.dispose()
        view = null
    }

    fun getCurrentUser(): User {
        return user
    }

    fun handleIntent(intent: Intent?) {
        // With a null intent the previous searchText and screenType stay in place.
        if( intent != null ) {
            searchText = intent.getStringExtra("SEARCH_TEXT") ?: ""
            screenType = intent.getIntExtra("SCREEN_TYPE", 0)
        }
        view?.setupSearch(searchText, screenType)
        // Screen types other than 0 and 1 leave messageType unchanged, and it is empty on first
        // use.
        when (screenType) {
            0 -> messageType = "INSIDE_MESSAGE"
            1 -> messageType = "OUTSIDE_MESSAGE"
        }
        searchMessages()
    }

    private fun compareRooms( a: ChatRoomSummary, b: ChatRoomSummary ): Int {
        return RoomRes.compare( a as RoomRes, b as RoomRes )
    }

    fun getItems()  = roomList
    fun getMessages()
        = messageList

    fun loadRoomInfo( roomId: String? ) {
        // A null or empty id returns at once and shows no dialog.
        if (roomId.isNullOrEmpty()) return
        view?.showProgressDialog(true)
        getRoomInfoUseCase.fetchRoomWithTimeout( roomId )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                view?.showProgressDialog(false)
                // The fetched room value is not used; success only gates opening the room.
                view?.openRoom(roomId)
            }, {
                Logger.debug("xyz--"+it)
                view?.showProgressDialog(false)
                view?.showError(it)
            })
            .addTo( disposables )
    }

    fun searchMessages() {
        searchMessageUseCase.searchMessages(
            getCurrentUser().officeUserId!!,
            searchText,
            messageType,
            1
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({
                    view?.showLoading(true)
                })
                .doFinally({
                    view?.showLoading(false)
                })
                .subscribe({
                    updateResults(
                        it.first,
                        it.second,
                        it.third)
                    view?.showLoading(false)
                }, {
                    Logger.error( it )
                    view?.showError(it)
                }).addTo( disposables )
    }

    private fun updateResults(
        items: ArrayList<ChatRoomSummary>,
        messages: ArrayList<MessageRes>,
        hasMore: Boolean
    ) {
        roomList.clear()
        messageList.clear()
        if (items.isNotEmpty()) {
            for (roomSummary in items) {
                val room = roomSummary
                // Both aliases name the same Room type, so in effect this only drops rooms whose
                // senderAccountStatus is null.
                if (room !is RoomRes || room.senderAccountStatus == null)
                    continue
                roomList.add(room)
            }
            roomList.sortWith( { a, b -> compareRooms( a, b ) })

        }
        if (messages.isNotEmpty()) {
            // Groups messages by sender officeUserId, keeping the first message per sender and
            // appending the contents of later ones to it; messages with no user or no id share one
            // group, since null equals null. Senders U1, U2, U1 give two entries, the U1 entry
            // holding the contents of the first and third. The kept entry is the incoming object
            // itself, so its contents list is extended in place.
            for (index in messages.indices) {
                // position of the already collected message from the same sender, or -1
                var foundIndex = -1
                for (position in 0 until messageList.size) {
                    val user = messageList[position].user
                    val userId = if (user != null) user.officeUserId else null
                    val user1 = messages[index].user
                    val id = if (user1 != null) user1.officeUserId else null
                    if (userId == id) {
                        foundIndex = position
                        break
                    }
                }
                if (foundIndex == -1) {
                    messageList.add(messages[index])
                } else {
                    val contents = messages[index].contents
                    if (contents != null) {
                        // When the kept message has null contents, the later contents are dropped.
                        messageList[foundIndex].contents?.addAll(contents)
                    }
                }
            }
        }
        // hasMore is the third value of the use case's result, passed on unchanged.
        view?.showSearchResult(hasMore)
    }
}
