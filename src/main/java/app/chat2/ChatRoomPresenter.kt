/*
 * Runs a chat room screen for a subclass that supplies the view and onSocketOpened. handleIntent
 * resolves the room from the intent's parcelable room or by loading it by id, and updateRoom then
 * lists members and messages and follows socket events; the lateinit use cases and context must be
 * set before that. Loaded and pushed ContentMessages pass through prepareMessages and
 * onAddMessageInView, which turn them into rows with ChatMessageHelper and add one header per
 * group from getGroupByTime. Sending runs through onProcessSendMessage, attachments are uploaded
 * first and sent from the upload's success, and isHistoryLoaded lets one page load run at a time.
 */
package app.chat2

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import app.message.AuthorityLevel
import app.connection.ConnectionEvent
import app.scan.ScanResponse as EntityResult
import app.errors.ErrorListener
import event.RoomUpdatedEvent
import appevent.UnreadCountEvent
import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.util.AttachmentUtils as FileHelper
import app.usecase2.AttachmentUploader
import app.usecase2.ChatRepository
import app.usecase2.NgWordFetcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.distinctMembers
import app.util.CameraFileHelper
import jp.syvemex.app.data.repository.api.error.ApiException
import jp.syvemex.app.data.repository.firebase.error.FirebaseException
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.ChatEventHolder
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.chat.MessageMarked
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.RoomLeftCommand
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.StarredCommand
import jp.syvemex.app.domain.model.chat.TimedItem
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.model.stamp.StampItemView
import jp.syvemex.app.presentation.widget.CommonAlertDialog as ConfirmDialog
import app.model3.ApprovalSettings
import app.model3.PostType
import socket.SocketManager
import app.screenmenu.UserCache
import store.PreferenceStore
import store.SessionStore
import app.chat.view.ChatRoomView
import app.upload.UploadRequest as UploadData
import app.upload.UploadStatus
import app.chat.AttemptMrUseCase
import app.chat.ChatMessageRepository as ChatMessageUseCase
import app.chat.MessageBackupUseCase
import app.chat.RoomInfoUseCase
import app.model3.ApprovalSettings as ApproveEntity
import mm.Logger

/**
 * Abstract only for onSocketOpened; the subscriptions here mostly deliver on the Android main
 * thread, where the lists and flags below are read and changed.
 */
abstract class ChatRoomPresenter {
  /**
   * Every use goes through view?., so results that arrive while no view is set still change
   * presenter state but reach no screen.
   */
  protected var view: ChatRoomView? = null

  lateinit var chatMessageUseCase: ChatMessageUseCase

  lateinit var messageBackupUseCase: MessageBackupUseCase

  lateinit var uploadFileUc: AttachmentUploader

  lateinit var getRoomInfoUseCase: RoomInfoUseCase

  lateinit var listNGWordUseCase: NgWordFetcher

  lateinit var preferenceStore: PreferenceStore

  lateinit var context: Context

  lateinit var sessionStore: SessionStore

  lateinit var attemptMrUseCase: AttemptMrUseCase

  lateinit var approveUseCase: ChatRepository

  /**
   * Set when the user leaves on their own; onRoomLeft reads it to tell the view the user left
   * (onLeftRoom) rather than was removed (onRemovedFromRoom).
   */
  protected var isMeLeaving = false

  private var ngWordList: List<String>? = null

  /**
   * The room id from the intent; getRoomId falls back to it while room.id is null or empty.
   */
  var pendingRoomId: String? = null
    private set

  /**
   * Text from the intent extra; it is "" when extras exist without the key and null when the
   * intent or its extras are null.
   */
  var pendingMessage: String? = null
    private set

  /**
   * When not blank, the room opens at this message: loadMessages fetches the messages around it
   * instead of the newest.
   */
  protected var pendingMessageId: String? = null

  /**
   * Set from fetchMessagesBetween's result, true when its flag is false and messages came back;
   * cleared by a bottom page shorter than 30 or by resetState.
   */
  protected var isSyncing = false

  protected var isChatReady = false

  /**
   * False once the approval settings name approvers and include the message post type;
   * onProcessSendMessage then files messages as approval requests.
   */
  var canSendWithoutApproval: Boolean = true
    private set

  /**
   * When false, onProcessSendMessage sends directly even if approval is required.
   */
  var isSendingAllowed: Boolean = true

  /**
   * Built on first access from the signed-in user, or from "" when none is signed in; lazy keeps
   * that first value for the presenter's life, so the office ids read from it do not follow a
   * later sign-in.
   */
  val myMember: Member by lazy {
    val environment = AppEnvironment
    if (environment.application.currentUser() != null) {
      Member(environment.application.currentUser()!!)
    } else {
      Member("")
    }
  }

  /**
   * Holds the loads and listeners; the bottom page load removes its own entry when it finishes.
   */
  val primaryDisposables = CompositeDisposable()

  val retryDisposables = CompositeDisposable()

  /**
   * Holds direct sends only; each removes itself once it has a result or an error.
   */
  protected val sendDisposables = CompositeDisposable()

  /**
   * Replaced whole by updateRoom; refreshes in loadRoomInfo copy new info into this same object.
   */
  var room = Room()
    private set

  /**
   * Searched by stamp id in getStampOf, findStampOrEmpty and getStamp; a miss gives an empty
   * StampItemView.
   */
  var stampItemViews = HashSet<StampItemView>()
    private set

  /*
  sent message ids
   */
  protected val sentMessageIds = HashSet<String>()

  /**
   * Groups that already have a header row; addDateHeaderIfNeeded adds a header only for a group
   * not yet here.
   */
  protected var dateHeaders = ArrayList<TimedItem>()
    private set

  /**
   * Replaced by onMembersLoaded; isGroupChat, checkRoomState and onRoomLeft read it.
   */
  var members = ArrayList<Member>()

  /**
   * Kept oldest first: loadMoreMessageTop takes the first element as the oldest and inserts each
   * page at index 0, while the other loads and socket messages append.
   */
  var messages = ArrayList<ContentMessage>()

  /**
   * Searched by findItem, findItemById, findItemByRequestId and isPositionChanged, apart from the
   * view's own getItemById and getItemByRequestId lookups.
   */
  var messageItemViews = ArrayList<MessageItemView>()
    private set

  /**
   * The last loaded member from another office who is not a mediator, set in onMembersLoaded.
   */
  private var partnerMember: Member? = null

  protected val keywordSet = HashSet<String>()

  protected val hiddenMessageIds = HashSet<String>()

  /**
   * Only one is kept: listenSocketStatus drops the previous subscription before making a new one.
   */
  private var socketStatusSubscription: Disposable? = null

  /**
   * Works as a page-load lock, true while a top or bottom page is loading; it starts true, so no
   * page load can start before the first result in loadMessages clears it.
   */
  protected var isHistoryLoaded = true

  /**
   * Messages whose stamp id was not in stampItemViews when they were shown; retryLoadStamps looks
   * them up again.
   */
  private val unresolvedStampMessages = ArrayList<ContentMessage>()

  protected var isRoomClosed = false

  var isChatVisible = false

  /**
   * Set when the socket reports RECONNECTING.
   */
  var hasReconnected = false

  /**
   * Attachment message rows still waiting for upload or send; removePendingAttachment drops them
   * by request id and backupPendingAttachmentMessages stores them.
   */
  var pendingAttachmentViews = ArrayList<MessageItemView>()
    private set

  var pageIndex = 1

  /**
   * Asks attemptMr about the pair of user ids found for this office; input opens only for a
   * non-null status that is not isMrLock, and an error closes it.
   */
  private fun checkAttemptMr(memberList: List<Member>) {
    val officeId = myMember.userData.officeId
    val (firstUserId, secondUserId) = ChatMessageHelper.findSenderAndPeerIds(memberList, officeId ?: "")
    // Without both ids nothing is asked and the input keeps its state.
    if (firstUserId.length == 0 || secondUserId.length == 0) {
      return
    }
    attemptMrUseCase.attemptMr(getRoomId(), secondUserId, firstUserId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ status ->
                   if (status != null && !status.isMrLock) {
                     view?.enableChatInput()
                   } else {
                     view?.disableChatInput()
                   }
                 }, { e ->
                   timber.log.Timber.e(e)
                   view?.disableChatInput()
                 })
  }

  /**
   * Adopts a room: the view's list is emptied, the id and title set, then members and messages are
   * loaded afresh.
   */
  private fun updateRoom(room: Room) {
    this.room = room
    view?.clearMessages()
    room.id?.let { view?.setRoomId(it) }
    view?.setTitle(this.room.displayNameOfRoomFinal)
    loadMessages()
  }

  // The room is shown: its members and newest messages (for a search hit, the messages around the one found) are listed, then the socket's events are followed.
  // Until the newest is loaded (isSyncing), a message sent to the room is not added below: the bottom loader brings it in its turn
  private fun loadMessages() {
    // Members load alongside the messages, so either result may arrive first.
    loadMembers()
    (if (hasPendingMessageId()) chatMessageUseCase.fetchMessagesBetween(getMyOfficeUserId(), getRoomId(), pendingMessageId!!, 0,
      ChatMessageHelper.getScrollDelay(context)).map<List<ContentMessage>> { isSyncing = !it.first && it.second.isNotEmpty(); it.second }
    else chatMessageUseCase.loadLatestMessages(getMyOfficeUserId(), getRoomId(), ""))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ list ->
                   messages.addAll(list)
                   // Scrolling is asked for only when no message to open at was given.
                   onAddMessageInView(ArrayList(list), !hasPendingMessageId(), true)
                   // Only from here may the top and bottom page loads start.
                   isHistoryLoaded = false
                   markRead(ArrayList())
                 }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
    chatMessageUseCase.observeSocketEvents()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ event ->
                   when (event.type) {
                     "message_sent", "schedule_message_sent" -> event.contentMessage?.takeIf { !isSyncing || event.type != "message_sent" }?.let {
                       messages.add(it)
                       // isSync makes addNewMessage look for the local row with the same request
                       // id, so the server copy of a message sent here updates or moves that row
                       // instead of adding a second one.
                       onAddMessageInView(arrayListOf(it), true, true, true)
                       // Only messages of other users are marked read, each by its own id.
                       if (!it.isMessageOfMy(getMyOfficeUserId())) it.id?.let { id -> markRead(arrayListOf(id)) }
                     }
                     "message_marked" -> onMessageMarkedEvent(event)
                     "starred" -> onStarredEvent(event)
                     "room_left" -> onRoomLeftEvent(event)
                     "room_edited" -> if (event.roomEditor?.room?.id == getRoomId()) {
                       // A refresh updates only the title; the members are reloaded next to pick
                       // up the edit.
                       loadRoomInfo(getRoomId(), true)
                       loadMembers()
                     }
                   }
                 }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
  }

  // The room's members, on opening and again after an edit, which the edit screen then starts from
  private fun loadMembers() {
    // A null result becomes an empty list, which checkRoomState answers by closing the input.
    chatMessageUseCase.loadRoomMembers(getRoomId(), getMyOfficeUserId())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ onMembersLoaded(ArrayList(it.orEmpty())) }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
  }

  // The open room's messages are read: all of them when no ids are given; the room list reloads the room's unseen count
  private fun markRead(ids: List<String>) {
    // The third argument is true exactly when ids is empty.
    chatMessageUseCase.deleteMessagesInRoom(getRoomId(), ids, ids.isEmpty())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
                   // The event carries count 0 and is posted only when something subscribes to it.
                   if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(UnreadCountEvent::class.java)) org.greenrobot.eventbus.EventBus.getDefault().post(UnreadCountEvent(getRoomId(), 0, true))
                 }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
  }

  // Hides messages addressed to medical staff of another office
  private fun applyMedicalVisibility(message: ContentMessage): ContentMessage {
    // Null when no user is signed in; then isSameOffice holds only for messages whose officeId is
    // null too.
    val officeId = AppEnvironment.application.currentUser()?.officeId
    val isSendToMedical = message.sendToMedicalStaff == true
    val isSameOffice = message.officeId == officeId
    if (isSendToMedical) {
      if (message.reply == null) {
        // Type 6 messages stay as they are; other messages from another office become type 0 and
        // hidden.
        if (!isSameOffice && message.type != 6) {
          message.type = 0
          message.isShowMessage = false
        }
      } else {
        // A reply sent to medical staff is shown only inside the sender's office.
        message.isShowMessage = isSameOffice
      }
    }
    val reply = message.reply
    // The quoted message is judged on its own: hidden when it went to a medical office other than
    // the user's.
    if (reply != null && reply.isSendToMedicalOffice()) {
      if (officeId != message.reply?.officeId) {
        reply.isShowMessage = false
      }
    }
    // The same instance comes back, changed in place.
    return message
  }

  /**
   * The work below runs on the caller's thread when this is called; Observable.just only wraps the
   * finished list, so the later subscribeOn does not move it.
   */
  private fun prepareMessages(list: ArrayList<ContentMessage>): Observable<ArrayList<ContentMessage>> {
    val iterator = list.iterator()
    while (iterator.hasNext()) {
      val message = iterator.next()
      // Drops repeats of SENT messages; since && binds before ||, a SENT message is removed when
      // its id is already recorded or when it belongs to another room. E.g. "m1" from the latest
      // load and again from a socket event is shown once. Messages in other states stay in the
      // list here.
      if (message.status == SendStatus.SENT) {
        if (!message.id.isNullOrEmpty() && sentMessageIds.contains(message.id) || message.roomId != getRoomId()) {
          iterator.remove()
          continue
        }
        message.id?.let { sentMessageIds.add(it) }
      }
    }
    // Only valid messages get their attachment and stamp filled; invalid ones stay in the list and
    // are skipped in onAddMessageInView.
    for (message in list.filter { it.isValidMessage() }) {
      val attachment = chatMessageUseCase.resolveAttachmentFile(message)
      val stamp = getStampOf(message)
      val reply = message.reply
      if (reply != null) {
        // With no stamp the path is ""; an unknown stamp id gives the empty StampItemView's path.
        message.reply?.largePath = reply.stamp?.let { findStampOrEmpty(it).largePath } ?: ""
        message.reply?.messageAttachment = reply.attachment?.let {
          MessageAttachment.CREATOR.convertFromReply(getRoomId(), it)
        }
        reply.updateIsShowMessage()
      }
      // The local record is copied only when it has a file id or a uri.
      if (!TextUtils.isEmpty(attachment.fileId) || attachment.uri != null) {
        message.attachment?.copyMetadata(attachment)
      }
      // A miss leaves stampFir alone; getStampOf has already queued the message for
      // retryLoadStamps.
      if (!TextUtils.isEmpty(stamp.idStamp)) {
        message.stampFir = stamp
      }
    }
    return Observable.just(list)
  }

  /**
   * Rows missing from messageItemViews are skipped; otherwise the row is refreshed even when the
   * cache had nothing.
   */
  private fun updateAttachmentFromCache(item: MessageItemView, attachment: MessageAttachment?) {
    val pair = findItem(item.id, item.requestId) ?: return
    val itemView = pair.second
    if (attachment != null) {
      val current = itemView.attachment
      // Copied only when the metadata differs.
      if (current == null || !current.isSameMetadata(attachment, itemView.isVoiceMessage())) {
        itemView.attachment?.copyMetadata(attachment)
      }
    }
    view?.notifyItemChanged(pair.first, "payload_update_attachment_from_cache")
  }

  /**
   * A room without an id counts as not found, the same as a failed read.
   */
  private fun loadRoomFromBackup(roomId: String) {
    messageBackupUseCase.loadRoom(roomId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ room ->
                   if (!room.id.isNullOrEmpty()) {
                     updateRoom(room)
                   } else {
                     view?.showError(Exception("Can not find Room"))
                   }
                 }, { e ->
                   timber.log.Timber.e(e)
                   view?.showError(Exception("Can not find Room"))
                 })
      .addTo(primaryDisposables)
  }

  /**
   * A usable fetched attachment is saved when its metadata changed; an unusable or failed one has
   * its file record deleted; a row that is found is refreshed in every case.
   */
  private fun updateAttachmentFromRemote(item: MessageItemView, attachment: MessageAttachment?, isError: Boolean) {
    val pair = findItem(item.id, item.requestId) ?: return
    val itemView = pair.second
    if (attachment != null && !isError) {
      val duration = itemView.attachment?.duration ?: 0
      // A non-zero duration already on the row wins over the fetched one, unless the row's type is
      // "ATTACHMENT".
      if (duration != 0 && itemView.attachment?.attachmentType != "ATTACHMENT") {
        attachment.duration = duration
      }
      if (attachment.isReadyToUse(itemView)) {
        val current = itemView.attachment
        if (current == null || !current.isSameMetadata(attachment, itemView.isVoiceMessage())) {
          itemView.attachment?.copyMetadata(attachment)
          chatMessageUseCase
            .saveAttachmentRecord(attachment, itemView.roomId!!)
        }
      } else {
        chatMessageUseCase
          .deleteFileRecord(itemView.attachment?.fileId!!)
      }
    } else {
      // On failure the row's attachment shows an error.
      itemView.attachment?.isError = true
      chatMessageUseCase
        .deleteFileRecord(itemView.attachment?.fileId!!)
    }
    view?.notifyItemChanged(pair.first, "payload_update_attachment_from_remote")
  }

  /**
   * Sets the seen count and adds the readers on every message in messages with the marked id.
   */
  private fun updateMessageReaders(marked: MessageMarked.MarkedMessage) {
    messages.map {
      for (i in 0 until messages.size) {
        if (messages[i].id == marked.id) {
          messages[i].seenCnt = marked.seen_cnt?.toLong() ?: 0L
          marked.readers?.let { messages[i].readers.addAll(it.filterNotNull()) }
        }
      }
    }
  }

  /**
   * The seen count leaves out the current user: readers [me, A, B] gives 2. updateSeenCount
   * applies it first, then the row is updated again only if its text still differs.
   */
  private fun updateItemReaders(marked: MessageMarked.MarkedMessage) {
    val seenCount = marked.readers!!.count { it != getMyOfficeUserId() }.toLong()
    updateSeenCount(marked.id!!, seenCount)
    val id = marked.id ?: return
    val pair = view?.getItemById(id)
    if (pair != null && pair.second.isMessageOfMy(getMyOfficeUserId())) {
      val seenText = ChatMessageHelper.getReadCountText(context, isGroupChat(), seenCount)
      if (seenText != pair.second.textTotalSeen) {
        findContentMessage(id)?.seenCnt = seenCount
        pair.second.seenCount = seenCount
        pair.second.textTotalSeen = seenText
        marked.readers?.let { pair.second.readers.addAll(it.filterNotNull()) }
        view?.notifyItemChanged(pair.first, "payload_unread_change")
      }
    }
  }

  /**
   * Only the user's own rows can move. The position is worked out again in a copy without this row
   * and compared with where it sits; e.g. a row at 3 now SENT, with a SENDING row at 2 in the
   * copy, gets 2, so it has moved.
   */
  private fun isPositionChanged(item: MessageItemView, currentIndex: Int): Boolean {
    if (!item.isMessageOfMy(getMyOfficeUserId())) {
      return false
    }
    @Suppress("UNCHECKED_CAST")
    val items = messageItemViews.clone() as ArrayList<MessageItemView>
    for (i in 0 until items.size) {
      if (items[i].requestId == item.requestId) {
        items.removeAt(i)
        break
      }
    }
    return findInsertPosition(item, items) != currentIndex
  }

  /**
   * ids and readers are non-null here because onMessageMarkedEvent keeps only entries with both.
   */
  private fun saveReaders(list: List<MessageMarked.MarkedMessage>) {
    chatMessageUseCase.markMessagesSeen(getMyOfficeUserId(), list.map { Pair(it.id!!, it.readers!!.filterNotNull()) })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ }, { timber.log.Timber.e(it) })
  }

  private fun findStampOrEmpty(stampId: String): StampItemView =
    ChatMessageHelper.findStampById(stampItemViews, stampId) ?: StampItemView()

  /**
   * Defers getStampOf to subscription, so the lookup runs on the scheduler retryLoadStamps picks.
   */
  private fun loadStampObservable(message: ContentMessage): Observable<StampItemView> {
    return Observable.fromCallable { getStampOf(message) }
  }

  /**
   * The header goes in before the row. In sync mode a row with no match by request id is added
   * without scrolling and reported as new; a match whose place in the order changed is removed and
   * added again; any other match is updated in place.
   */
  private fun addNewMessage(message: ContentMessage, isScroll: Boolean, isSync: Boolean) {
    val content = applyMedicalVisibility(message)
    val item = ChatMessageHelper.toMessageItemView(context, getRoomType(), getMyOfficeUserId(), isGroupChat(), content)
    addDateHeaderIfNeeded(content, true)
    if (isSync) {
      val pair = content.idRequest?.let { view?.getItemByRequestId(it) }
      if (pair == null) {
        view?.addMessageItem(item, false, true)
        view?.onNewMessageAdded(item)
      } else if (isPositionChanged(item, pair.first)) {
        view?.removeItemAt(pair.first)
        view?.addMessageItem(item, isScroll, true)
      } else {
        view?.updateMessageItem(item, pair.first, item.isMessageOfMy(getMyOfficeUserId()))
      }
    } else {
      // Outside sync mode a row with the same request id is updated, and any other message is
      // added.
      val requestId = item.requestId
      if (requestId != null) {
        val pair = view?.getItemByRequestId(requestId)
        if (pair != null) {
          view?.let {
            it.updateMessageItem(item, pair.first, item.isMessageOfMy(getMyOfficeUserId()))
            return
          }
        }
      }
      view?.addMessageItem(item, isScroll, true)
    }
  }

  /**
   * Only type 1 messages are looked up; a miss queues the message in unresolvedStampMessages and
   * returns an empty StampItemView.
   */
  private fun getStampOf(message: ContentMessage?): StampItemView {
    val stamp = if (message != null && message.type == 1) {
      ChatMessageHelper.findStampById(stampItemViews, message.stamp).also {
        if (it == null) {
          unresolvedStampMessages.add(message)
        }
      }
    } else {
      null
    }
    return stamp ?: StampItemView()
  }

  /**
   * History rows go to the top. When the message's group already has a header in the view, the row
   * goes right below it and the header takes this message's time; otherwise the row is added at
   * the top with a new header above it.
   */
  private fun addHistoryMessage(message: ContentMessage) {
    val content = applyMedicalVisibility(message)
    val helper = ChatMessageHelper
    val item = helper.toMessageItemView(context, getRoomType(), getMyOfficeUserId(), isGroupChat(), content)
    if (content.created != null) {
      val dateHeader = helper.getGroupByTime(context, content.created!!.time)
      if (dateHeaders.contains(dateHeader)) {
        val pair = view?.getHeaderById(dateHeader!!.id)
        if (pair != null) {
          pair.second.created = content.created
          view?.insertMessageItem(item, false, pair.first + 1)
          // The group is already in dateHeaders, so this adds nothing.
          addDateHeaderIfNeeded(content, false)
          return
        }
      }
    }
    view?.addMessageItem(item, false, false)
    // Added after the row because both go to the top, which leaves the header above it.
    addDateHeaderIfNeeded(content, false)
  }

  /**
   * The view is told no approval is needed; canSendWithoutApproval keeps its value.
   */
  private fun onApproveSettingError(e: Throwable) {
    view?.updateApproveState(true)
    timber.log.Timber.e(e)
  }

  /**
   * The repository gets primaryDisposables, so its subscription is disposed with the rest.
   */
  private fun fetchApproveSettings() {
    approveUseCase.loadApproveRepos(primaryDisposables, ::onApproveSettingLoaded, ::onApproveSettingError)
  }

  /**
   * Approval is needed only when approvers is non-empty and approvePostTypes names the message
   * type: approvers [x] with types [MESSAGE_TYPE] turns direct sending off, while null or empty
   * lists leave it on.
   */
  private fun onApproveSettingLoaded(settings: ApprovalSettings) {
    val needApprove = settings.approvers?.isNotEmpty() == true &&
      settings.approvePostTypes?.any { it == PostType.MESSAGE_TYPE.toString() } == true
    canSendWithoutApproval = !needApprove
    view?.updateApproveState(!needApprove)
  }

  private fun removeLeftUser(userId: String) {
    messageBackupUseCase.checkMemberExists(getRoomId(), userId)
      .observeOn(Schedulers.single())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ }, { timber.log.Timber.e(it) })
  }

  /**
   * Marks the row failed by request id and drops it from the pending attachments.
   */
  private fun markSendFailure(requestId: String) {
    val pair = view?.getItemByRequestId(requestId)
    if (pair != null) {
      pair.second.status = SendStatus.FAILURE
      view?.notifyItemChanged(pair.first, "payload_message_failure")
    }
    removePendingAttachment(requestId)
  }

  /**
   * Same as markSendFailure, for a message that must carry a request id.
   */
  private fun onSendFailure(message: ContentMessage?) {
    val pair = view?.getItemByRequestId(message!!.idRequest!!)
    if (pair != null) {
      pair.second.status = SendStatus.FAILURE
      view?.notifyItemChanged(pair.first, "payload_message_failure")
    }
    removePendingAttachment(message?.idRequest)
  }

  /**
   * Applies a room_left event for this room: each member who left is taken off the view and given
   * joinStatus 1. If the user is among them, the view is told and the method returns before
   * checkRoomState.
   */
  private fun onRoomLeft(roomLeft: RoomLeftCommand?) {
    if (roomLeft != null && roomLeft.isValidData() && getRoomId() == roomLeft.room) {
      val leftUsers = roomLeft.leftUsers
      if (leftUsers != null) {
        for (leftUser in leftUsers.filter { !TextUtils.isEmpty(it.user) }) {
          val member = members.firstOrNull { it.userData.officeUserId == leftUser.user }
          if (member != null) {
            view?.removeMember(member)
            removeLeftUser(leftUser.user!!)
            member.joinStatus = 1
          }
          if (leftUser.user == getMyOfficeUserId()) {
            view?.showProgressDialog(false)
            if (isMeLeaving) {
              view?.onLeftRoom()
            } else {
              view?.onRemovedFromRoom()
            }
            return
          }
        }
      }
      checkRoomState()
    }
  }

  private fun onSendSuccess(message: ContentMessage?) {
    val pair = view?.getItemByRequestId(message!!.idRequest!!)
    if (pair != null) {
      pair.second.status = SendStatus.SENT
      view?.notifyItemChanged(pair.first, "payload_message_sent")
    }
  }

  /**
   * Schedule messages get no header. Each group gets a header once: a second message in a group
   * already in dateHeaders adds nothing.
   */
  private fun addDateHeaderIfNeeded(message: ContentMessage?, isAddToEnd: Boolean) {
    if (message != null && message.isScheduleMessage()) {
      return
    }
    var dateHeader: TimedItem? = null
    if (message != null && message.created != null) {
      dateHeader = ChatMessageHelper.getGroupByTime(context, message.created!!.time)
      if (!dateHeaders.contains(dateHeader)) {
        dateHeaders.add(dateHeader!!)
      } else {
        dateHeader = null
      }
    }
    if (dateHeader != null) {
      view?.addMessageItem(ChatMessageHelper.createGroupTimeItem(message?.created, dateHeader), false, isAddToEnd)
    }
  }

  /**
   * With a parcelable room that has an id, that room is shown at once and then refreshed from the
   * server; otherwise the room id extra, if any, is loaded in full. fetchApproveSettings runs once
   * either way.
   */
  fun handleIntent(intent: Intent?) {
    pendingMessageId = intent?.extras?.getString("ap2004_key_message_id", "")
    pendingMessage = intent?.extras?.getString("ap2004_key_message", "")
    val roomData = intent?.extras?.getParcelable<Room>("ap2004_key_room_data")
    if (roomData != null) {
      pendingRoomId = roomData.id
      updateRoom(roomData)
      // let returns Unit when pendingRoomId is set, so this holds exactly when the parcelable room
      // had an id; a room without one falls through to the room id extra.
      if (pendingRoomId?.let { loadRoomInfo(it, true) } != null) {
        fetchApproveSettings()
        return
      }
    }
    pendingRoomId = intent?.extras?.getString("ap2004_key_room_id")
    pendingRoomId?.let { loadRoomInfo(it, false) }
    fetchApproveSettings()
  }

  /**
   * Needs a room id and a file id; the result opens the preview through onAttachmentUrlLoaded, and
   * a failure only hides the progress.
   */
  fun downloadAttachment(message: MessageItemView) {
    if (message.roomId.isNullOrEmpty()) {
      return
    }
    if (message.attachment?.fileId.isNullOrEmpty()) {
      return
    }
    val duration = message.attachment?.duration ?: 0
    view?.showProgressDialog(true)
    chatMessageUseCase
      .loadAttachmentWithFallback(
        message.roomId!!,
        message.attachment?.fileId!!,
        message.attachment?.created?.time ?: 0L,
        duration,
        message.isVoiceMessage(),
        message.attachment?.attachmentType ?: "ATTACHMENT"
      )
      .compose(applySchedulers())
      .subscribe({ attachment ->
                   onAttachmentUrlLoaded(message, attachment)
                   view?.showProgressDialog(false)
                 }, {
                   view?.showProgressDialog(false)
                 })
      .addTo(primaryDisposables)
  }

  /**
   * Clears a send request: drops it from the pending attachments and marks it accepted in the
   * backup, forcing when isForce. With isRemoveView, the row is removed unless sent and its cached
   * file deleted.
   */
  protected fun onRemoveMessageFailure(requestId: String?, isRemoveView: Boolean, isForce: Boolean = false) {
    if (TextUtils.isEmpty(requestId)) {
      return
    }
    removePendingAttachment(requestId)
    messageBackupUseCase.setRequestAccepted(requestId!!, isForce)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
                   if (isRemoveView) {
                     val pair = view?.getItemByRequestId(requestId)
                     if (pair != null) {
                       if (isRemoveView && !pair.second.isSent()) {
                         view?.removeItemAt(pair.first)
                       }
                       // The cached file is found by the attachment's name, else by the name read
                       // from its uri.
                       val name = pair.second.attachment?.name
                       if (name != null) {
                         FileHelper.deleteCachedFile(context, name)
                       } else {
                         pair.second.attachment?.uri?.let { CameraFileHelper.getFileName(context, it) }?.let {
                           FileHelper.deleteCachedFile(context, it)
                         }
                       }
                     }
                   }
                 }, { timber.log.Timber.e(it) })
  }

  /**
   * Changes the row only when its star is known and differs; a row whose starred is null is left
   * as it is.
   */
  fun updateStarred(messageId: String, isStarred: Boolean?) {
    val pair = view?.getItemById(messageId)
    if (pair != null) {
      if (pair.second.starred != null && pair.second.starred != isStarred) {
        pair.second.starred = isStarred
        findContentMessage(messageId)?.starred = isStarred
        view?.notifyItemChanged(pair.first, "payload_star_change")
      }
    }
  }

  fun resetState() {
    isHistoryLoaded = false
    isSyncing = false
    isChatReady = false
    messages.clear()
  }

  /**
   * A cached user with full info opens at once; otherwise the member is fetched with a timeout
   * from getScrollDelay, with progress shown meanwhile and errors ignored.
   */
  fun onClickUserProfile(officeUserId: String) {
    val user = UserCache.getCachedUser(officeUserId)
    if (user != null && user.hasFullInfo()) {
      openProfile(user)
    } else {
      chatMessageUseCase.fetchMemberWithTimeout(officeUserId, ChatMessageHelper.getScrollDelay(context))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view?.showProgressDialog(true) }
        .doFinally { view?.showProgressDialog(false) }
        .subscribe({ member -> openProfile(member.userData) }, { })
        .addTo(primaryDisposables)
    }
  }

  protected fun hasPendingMessageId(): Boolean = !pendingMessageId.isNullOrBlank()

  /**
   * Counts distinct members who are joined and not accountInvalid; more than two makes a group.
   * E.g. the user and one partner give 2, so not a group.
   */
  fun isGroupChat(): Boolean =
    members.filter { it.isJoinedInRoom && !it.accountInvalid }.distinctMembers().size > 2

  /**
   * Retries a row with a request id: a failed row goes back to the sending status, then an
   * uploaded attachment or plain message is sent again, while an attachment not yet uploaded is
   * uploaded again and sent from that upload's success.
   */
  protected fun resendMessage(item: MessageItemView) {
    if (!TextUtils.isEmpty(item.requestId)) {
      val request = ChatMessageHelper.toMessageRequest(item)
      val pair = view?.getItemByRequestId(item.requestId!!)
      if (pair != null && pair.second.status == SendStatus.FAILURE) {
        // getSendingStatus gives FAILURE again when the socket is down.
        pair.second.status = getSendingStatus()
        pair.second.reSend = true
        view?.notifyItemChanged(pair.first, "payload_message_sending")
      }
      if (request.message?.attachment != null) {
        if (request.message?.attachment?.uploaded == true) {
          onProcessSendMessage(request)
        } else {
          retryUploadAttachment(item)
        }
      } else {
        onProcessSendMessage(request)
      }
    } else {
      view?.showToast("Do not have Request ID")
    }
  }

  /**
   * Loads a room with a timeout from getScrollDelay. A full load shows it through updateRoom; a
   * refresh copies the new info into the current room and only updates the title. RoomUpdatedEvent
   * is posted only when something subscribes to it.
   */
  fun loadRoomInfo(roomId: String, isRefresh: Boolean) {
    getRoomInfoUseCase.fetchRoomWithTimeout(roomId, ChatMessageHelper.getScrollDelay(context))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ room ->
                   val event = RoomUpdatedEvent(room!!)
                   if (org.greenrobot.eventbus.EventBus.getDefault().hasSubscriberForEvent(RoomUpdatedEvent::class.java)) {
                     org.greenrobot.eventbus.EventBus.getDefault().post(event)
                   }
                   if (!isRefresh) {
                     view?.onRoomLoaded()
                     updateRoom(room)
                   } else {
                     this.room.copyInfo(room, "room_change_room_name")
                     view?.setTitle(this.room.displayNameOfRoomFinal)
                   }
                 }, { e ->
                   if (!isRefresh) {
                     // Refresh errors are dropped. On a full load, network errors and timeouts
                     // fall back to the stored room, a 404 becomes an error that sends the screen
                     // back, and others are shown as they are.
                     if (e !is NetworkErrorException && e !is TimeoutException) {
                       if (e is ApiException && e.statusCode == 404) {
                         view?.showError(FirebaseException("E_AP5002_3", ErrorListener.ErrorTransition.SCREEN_BACK))
                       } else {
                         view?.showError(e!!)
                       }
                     } else {
                       loadRoomFromBackup(roomId)
                     }
                     timber.log.Timber.e(e)
                     // After a failed full load the socket status is watched, so a later OPENED
                     // reaches onSocketOpened.
                     listenSocketStatus()
                   }
                 })
      .addTo(primaryDisposables)
  }

  /**
   * Marks the row and its attachment as failed and drops it from the pending attachments.
   */
  fun onUploadAttachmentFailure(messageId: String?, requestId: String?) {
    val pair = findItem(messageId, requestId)
    if (pair != null) {
      val item = pair.second
      item.status = SendStatus.FAILURE
      item.attachment?.status = UploadStatus.UPLOAD_FAILURE
      view?.notifyItemChanged(pair.first, "payload_message_failure")
    }
    removePendingAttachment(requestId)
  }

  /**
   * The row's attachment takes the new metadata and file id, audio keeps the local file, and the
   * message is sent. Without a uri nothing changes; without a row the request leaves the pending
   * attachments.
   */
  fun onUploadAttachmentSuccess(entity: EntityResult, uri: Uri?, messageId: String?, requestId: String?) {
    val helper = ChatMessageHelper
    val appContext = context
    if (uri == null) {
      return
    }
    val attachment = helper.createAttachment(appContext, uri, entity, getRoomId())
    val pair = findItem(messageId, requestId)
    if (pair != null) {
      val item = pair.second
      item.attachment?.copyMetadata(attachment)
      item.attachment?.fileId = attachment.fileId
      if (item.attachment?.isAudio == true) {
        item.attachment?.localFilePath = uri.path
        item.attachment?.uri = uri
      }
      item.attachment?.status = UploadStatus.UPLOADED
      view?.notifyItemChanged(pair.first, "payload_status_upload_attachment_success")
      onProcessSendMessage(helper.toMessageRequest(item))
    } else {
      removePendingAttachment(requestId)
    }
  }

  /**
   * Stores every pending attachment message before callBack runs; callBack runs after a failure
   * too, so the caller goes on either way. Stored messages leave the pending list by request id.
   */
  fun backupPendingAttachmentMessages(callBack: () -> Unit) {
    if (pendingAttachmentViews.isEmpty()) {
      callBack()
      return
    }
    val observables = pendingAttachmentViews.map {
      messageBackupUseCase.sendMessage(ChatMessageHelper.toMessageRequest(it), it.attachment)
    }
    // zip emits once every save has emitted.
    Observable.zip(observables) { array -> array.map { it as ContentMessage } }
      .defaultIfEmpty(ArrayList<ContentMessage>())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnSubscribe { view?.showProgressDialog(true) }
      .doFinally { view?.showProgressDialog(false) }
      .subscribe({ list ->
                   for (message in list!!) {
                     removePendingAttachment(message.idRequest)
                   }
                   callBack()
                 }, {
                   callBack()
                 })
  }

  protected fun showInfoDialog() {
    val activity = view?.getHostActivity()
    if (activity != null) {
      ConfirmDialog(activity, 1)
        .setContentRes(R.string.AP2004_LBL_5)
        .setYesListener { dialog -> dialog.dismiss() }
        .show()
    }
  }

  /**
   * Loads the page after idMessage; the lock keeps a second page load from starting meanwhile.
   */
  protected fun loadMoreMessageBottom(idMessage: String) {
    timber.log.Timber.e("xyz--loadMoreMessageBottom-")
    if (isHistoryLoaded) {
      return
    }
    isHistoryLoaded = true
    var disposable: Disposable? = null
    // The callbacks come through observeOn to the main thread, so when this runs there they see
    // disposable already assigned.
    val subscription = chatMessageUseCase
      .loadMessagesAfter(getMyOfficeUserId(), getRoomId(), idMessage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ list ->
                   messages.addAll(list)
                   onAddMessageInView(ArrayList(list), false, true)
                   // a page shorter than the 30 asked for (createLoadRequestWithLimit) ends at the newest
                   if (list.size < 30) isSyncing = false
                   view?.onLoadMoreBottomCompleted()
                   isHistoryLoaded = false
                   removeDisposable(disposable)
                 }, { error ->
                   timber.log.Timber.e(error)
                   isHistoryLoaded = false
                   removeDisposable(disposable)
                 })
    disposable = subscription
    primaryDisposables.add(subscription)
  }

  /** The list reached its top: the page before the oldest message shown goes above it, one request at a time as below. */
  fun loadMoreMessageTop() {
    // With no message shown there is nothing to page back from.
    val oldest = messages.firstOrNull() ?: return
    if (isHistoryLoaded) {
      return
    }
    isHistoryLoaded = true
    chatMessageUseCase
      .loadMessagesOrBackup(getMyOfficeUserId(), getRoomId(), oldest.id.orEmpty(), oldest.created?.time ?: 0L)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ list ->
                   messages.addAll(0, list.reversed())
                   // messages takes the page reversed at index 0, so pages come newest first and
                   // messages stays oldest first; the view gets the page as it came, and
                   // addHistoryMessage puts each row at the top, leaving the oldest uppermost.
                   onAddMessageInView(ArrayList(list), false, false)
                   isHistoryLoaded = false
                 }, { error ->
                   timber.log.Timber.e(error)
                   isHistoryLoaded = false
                 })
      .addTo(primaryDisposables)
  }

  /**
   * Only a loaded URL for a row still listed opens the preview and saves the attachment record.
   */
  fun onAttachmentUrlLoaded(item: MessageItemView, attachment: MessageAttachment?) {
    if (attachment != null) {
      val url = attachment.url
      if (url != null) {
        val pair = findItem(item.id, item.requestId)
        if (pair != null) {
          val itemView = pair.second
          itemView.attachment?.url = url
          val current = itemView.attachment
          if (current != null) {
            view?.previewAttachment(itemView)
            chatMessageUseCase
              .saveAttachmentRecord(current, itemView.roomId!!)
          }
        }
      }
    }
  }

  /**
   * First builds the upload data, with created time defaulting to now, then uploadFileData sends
   * it; a failure here marks the row failed.
   */
  fun uploadAttachment(attachment: MessageAttachment?, createdTime: Long?, messageId: String?, requestId: String?) {
    val uploader = uploadFileUc
    if (attachment == null) {
      return
    }
    uploader
      .createAttachmentUpload(attachment, createdTime ?: System.currentTimeMillis(), getMyOfficeUserId(), getRoomId())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ datas ->
                   uploadFileData(datas!!, attachment, messageId, requestId)
                 }, {
                   onUploadAttachmentFailure(messageId, requestId)
                 })
      .addTo(primaryDisposables)
  }

  fun retryUploadAttachment(message: MessageItemView) {
    uploadAttachment(message.attachment, message.created?.time, message.id, message.requestId)
  }

  /**
   * isNewMessage chooses addNewMessage for each message, addHistoryMessage otherwise; errors from
   * the chain are ignored.
   */
  protected fun onAddMessageInView(
    listMessage: ArrayList<ContentMessage>,
    isScroll: Boolean,
    isNewMessage: Boolean,
    isSync: Boolean = false
  ) {
    if (listMessage.isEmpty()) {
      return
    }
    prepareMessages(listMessage)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ list ->
                   var keywords: HashSet<String>? = null
                   // Type -1 and invalid messages are skipped.
                   list!!.filter { it.isValidMessage() && it.type != -1 }.forEach { message ->
                     if (AppEnvironment.application.keywordMgt &&
                       !message.guideLineModeOn &&
                       !message.isMessageOfMy(getMyOfficeUserId())
                     ) {
                       // Keywords come only from other users' messages, with keyword management on
                       // and guideline mode off; the set is made at the first one found, so
                       // showKeywords is not called when there are none.
                       message.keywords?.let {
                         (keywords ?: HashSet<String>().also { set -> keywords = set }).addAll(it)
                       }
                     }
                     if (isNewMessage) {
                       // the list goes to the message a search hit opened the room at as it is added; the newer ones follow below it
                       addNewMessage(message, isScroll || message.id == pendingMessageId, isSync)
                     } else {
                       addHistoryMessage(message)
                     }
                     // A sending attachment message not yet uploaded starts its upload here;
                     // return@forEach only moves on to the next message.
                     if (message.isSending()) {
                       if (message.attachment?.isUploaded == true || !message.isAttachmentMessage()) {
                         return@forEach
                       }
                       uploadAttachment(message.attachment, message.created?.time, message.id, message.idRequest)
                     }
                   }
                   val collected = keywords
                   if (AppEnvironment.application.keywordMgt && collected != null) {
                     view?.showKeywords(collected.joinToString(","))
                   }
                 }, { })
      .addTo(primaryDisposables)
  }

  /**
   * Newer messages are flagged unless the latest message's id is among the listed rows.
   */
  fun checkLatestMessage() {
    chatMessageUseCase.fetchLatestMessage(getMyOfficeUserId(), getRoomId())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ latest ->
                   latest?.id?.let { id ->
                     findItemById(id)?.let { view?.setHasNewerMessages(false) }
                       ?: view?.setHasNewerMessages(true)
                   } ?: view?.setHasNewerMessages(true)
                 }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
  }

  /**
   * Only the user's own rows show a seen count; the row and its message change only when the shown
   * text changes.
   */
  fun updateSeenCount(idMessage: String, count: Long?) {
    val pair = view?.getItemById(idMessage)
    if (pair != null && pair.second.isMessageOfMy(getMyOfficeUserId())) {
      val seenText = ChatMessageHelper.getReadCountText(context, isGroupChat(), count)
      if (seenText != pair.second.textTotalSeen) {
        findContentMessage(idMessage)?.seenCnt = count
        pair.second.seenCount = count
        pair.second.textTotalSeen = seenText
        view?.notifyItemChanged(pair.first, "payload_unread_change")
      }
    }
  }

  // Retries the stamps that were not yet available when the messages were shown
  protected fun retryLoadStamps() {
    // Handler() binds to the calling thread's Looper, so this must run on a thread with one; the
    // retry starts 350 ms later. Rows are found by id, or by request id for messages not yet given
    // an id.
    Handler().postDelayed({
      if (unresolvedStampMessages.isNotEmpty()) {
        for (message in unresolvedStampMessages) {
          loadStampObservable(message)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ stamp ->
                         if (!TextUtils.isEmpty(stamp.idStamp)) {
                           if (TextUtils.isEmpty(message.id)) {
                             if (!TextUtils.isEmpty(message.idRequest)) {
                               val pair = view?.getItemByRequestId(message.idRequest!!)
                               if (pair != null) {
                                 pair.second.stamp = stamp
                                 view?.notifyItemChanged(pair.first, "payload_status_update_stamp")
                               }
                             }
                           } else {
                             val pair = view?.getItemById(message.id!!)
                             if (pair != null) {
                               pair.second.stamp = stamp
                               view?.notifyItemChanged(pair.first, "payload_status_update_stamp")
                             }
                           }
                         }
                       }, { timber.log.Timber.e(it) })
            .addTo(primaryDisposables)
        }
      }
    }, 350L)
  }

  fun getStamp(stampId: String): StampItemView =
    ChatMessageHelper.findStampById(stampItemViews, stampId) ?: StampItemView()

  protected fun loadNgWords() {
    listNGWordUseCase.fetchNgWords()
      .subscribeOn(Schedulers.io())
      .subscribeOn(AndroidSchedulers.mainThread())
      .subscribe({ list ->
                   timber.log.Timber.e("xyz--getListNGWord--$list")
                   ngWordList = list.filterNotNull()
                 }, { timber.log.Timber.e(it) })
  }

  /**
   * Only the current user's star changes in this room, with a message id and a value, are applied.
   */
  protected fun onStarredEvent(messageEvent: ChatEventHolder) {
    val starred = messageEvent.starred
    if (starred != null && !TextUtils.isEmpty(starred.message) && starred.starred != null &&
      starred.room == getRoomId() && getMyOfficeUserId() == starred.user
    ) {
      updateStarred(starred.message!!, messageEvent.starred?.starred)
    }
  }

  /**
   * Invalid accounts open nothing, locked ones show a notice, members for whom
   * isZalleNo(room.type) holds open through openZalleNo, and the rest open the profile.
   */
  fun openProfile(user: User) {
    if (user.accountInvalid) {
      return
    }
    if (user.accountLock) {
      view?.showAccountLocked()
    } else if (Member(user).isZalleNo(room.type)) {
      view?.openZalleNo(user.id, user.officeId, user.officeUserId)
    } else {
      view?.openUserProfile(user.officeUserId)
    }
  }

  /**
   * In order: no members closes the input; at most one active member closes it if the user is
   * still in the room, else marks the user a non-member; at most one valid member, or a customer
   * room with at most one valid admin, closes it. A present user whose joinStatus isn't 1 gets the
   * input, in customer rooms only through checkAttemptMr; anyone else is marked a non-member.
   */
  protected fun checkRoomState() {
    if (members.isEmpty()) {
      view?.disableChatInput()
      return
    }
    val activeMembers = members.filter { !it.isRemovedInRoom && !it.userData.accountInvalid }
    if (activeMembers.size <= 1) {
      val me = members.firstOrNull {
        it.userData.officeUserId == getMyOfficeUserId() && !it.isRemovedInRoom
      }
      if (me != null) {
        view?.disableChatInput()
      } else {
        view?.setRoomMember(false)
      }
      return
    }
    val validMembers = members.filter {
      !((!it.userData.accountValid && !it.userData.accountTemp) || it.isRemovedInRoom ||
        it.userData.accountLock || it.userData.accountInvalid || it.is_mediator)
    }
    val admins = validMembers.filter { it.authority == AuthorityLevel.ADMIN }
    if (validMembers.size <= 1) {
      view?.disableChatInput()
      return
    }
    // E.g. valid members the user (admin) and a partner (not admin) in a customer room give one
    // admin, so the input closes.
    if (room.type == MemberAffiliation.CUSTOMER && admins.size <= 1) {
      view?.disableChatInput()
      return
    }
    val me = members.firstOrNull { it.userData.officeUserId == getMyOfficeUserId() }
    if (me != null && me.joinStatus != 1) {
      if (getRoomType() == MemberAffiliation.CUSTOMER) {
        // A customer room also needs two non-mediators still in the room and a partner whose
        // account isn't invalid.
        val hasEnoughMembers = members.filter { !it.is_mediator && !it.isRemovedInRoom }.size >= 2
        val partner = members.firstOrNull {
          it.userData.officeUserId != getMyOfficeUserId() && !it.is_mediator
        }
        val isPartnerInvalid = partner?.userData?.accountInvalid
        if (hasEnoughMembers && isPartnerInvalid != true) {
          checkAttemptMr(members)
          return
        }
        view?.disableChatInput()
        return
      }
      view?.enableChatInput()
      return
    }
    view?.setRoomMember(false)
  }

  /**
   * Reports whether the user is an admin and a mediator; a null list changes nothing.
   */
  protected fun checkMyRole(list: List<Member>?) {
    if (list != null) {
      val me = list.firstOrNull { it.userData.officeUserId == getMyOfficeUserId() }
      val isMediator = me?.is_mediator ?: false
      view?.updateMyRole(
        list.any { it.userData.officeUserId == getMyOfficeUserId() && it.authority == AuthorityLevel.ADMIN },
        isMediator
      )
    }
  }

  /**
   * Every status also refreshes the offline banner from the view's network check.
   */
  protected fun listenSocketStatus() {
    socketStatusSubscription?.let { removeDisposable(it) }
    socketStatusSubscription = SocketManager.observeConnectionStatus()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ status ->
                   timber.log.Timber.e("xyz--onListenerSocketChangeStatus-$status")
                   when (status) {
                     ConnectionEvent.EventType.RECONNECTING -> hasReconnected = true
                     ConnectionEvent.EventType.OPENED -> onSocketOpened()
                     else -> {
                     }
                   }
                   view?.let { it.showOfflineBanner(!it.isNetworkAvailable()) }
                 }, { timber.log.Timber.e(it) })
    primaryDisposables.add(socketStatusSubscription!!)
  }

  protected fun removeDisposable(disposable: Disposable?) {
    if (disposable != null) {
      primaryDisposables.remove(disposable)
    }
  }

  protected fun removeSendDisposable(disposable: Disposable?) {
    if (disposable != null) {
      sendDisposables.remove(disposable)
    }
  }

  /**
   * Stores only the current user's star changes.
   */
  protected fun syncStarred(command: StarredCommand?) {
    if (command != null && command.message != null && command.starred != null && getMyOfficeUserId() == command.user) {
      chatMessageUseCase.updateMessageStatus(command.message!!, command.starred!!)
        .subscribeOn(Schedulers.io())
        .subscribe({ }, { timber.log.Timber.e(it) })
    }
  }

  /**
   * Needs non-null roomId and attachment; either result refreshes the row.
   */
  fun loadCachedAttachment(message: MessageItemView) {
    chatMessageUseCase.loadAttachmentForMessage(message.roomId!!, message.attachment!!)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ attachment ->
                   updateAttachmentFromCache(message, attachment)
                 }, {
                   updateAttachmentFromCache(message, null)
                 })
  }

  /**
   * Without a message id, the id of the row with the request id is used; with neither nothing is
   * fetched. The reply goes to the view under the request id.
   */
  fun loadReplyMessage(messageId: String?, userId: String, idRoom: String, requestId: String) {
    var id = messageId
    if (id.isNullOrEmpty()) {
      id = findItemByRequestId(requestId)?.second?.id
    }
    val resolvedId = id
    val useCase = chatMessageUseCase
    if (resolvedId == null) {
      return
    }
    useCase.fetchReplyMessage(userId, idRoom, resolvedId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ data ->
                   if (data != null) {
                     view?.updateReplyMessage(requestId, Reply.CREATOR.getFromMessageData(idRoom, data))
                   }
                 }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
  }

  protected fun onRoomLeftEvent(messageEvent: ChatEventHolder) {
    onRoomLeft(messageEvent.roomLeft)
  }

  /**
   * Builds the upload data with the current time and uploads it in one chain, emitting what
   * uploadAll emits.
   */
  fun createUploadObservable(attachment: MessageAttachment): Observable<EntityResult> {
    return uploadFileUc.createAttachmentUpload(attachment, System.currentTimeMillis(), getMyOfficeUserId(), getRoomId())
      .flatMap { uploadFileUc.uploadAll(it) }
      .map { it }
  }

  /**
   * Like downloadAttachment without a progress dialog; the result goes through
   * updateAttachmentFromRemote, and a failure marks the attachment as an error.
   */
  fun loadRemoteAttachment(message: MessageItemView) {
    if (message.roomId.isNullOrEmpty()) {
      return
    }
    if (message.attachment?.fileId.isNullOrEmpty()) {
      return
    }
    val duration = message.attachment?.duration ?: 0
    chatMessageUseCase
      .loadAttachmentWithFallback(
        message.roomId!!,
        message.attachment?.fileId!!,
        message.attachment?.created?.time ?: 0L,
        duration,
        message.isVoiceMessage(),
        message.attachment?.attachmentType ?: "ATTACHMENT"
      )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ attachment ->
                   updateAttachmentFromRemote(message, attachment, false)
                 }, {
                   updateAttachmentFromRemote(message, null, true)
                 })
  }

  /**
   * Removes the first match only, and only attachment rows; a null requestId matches rows whose
   * requestId is null.
   */
  fun removePendingAttachment(requestId: String?) {
    val index = pendingAttachmentViews.indexOfFirst { it.requestId == requestId && it.isAttachmentMessage() }
    if (index != -1) {
      pendingAttachmentViews.removeAt(index)
    }
  }

  protected fun backupMessages(messages: List<ContentMessage>) {
    messageBackupUseCase.saveMessagesInDb(messages)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ }, { timber.log.Timber.e(it) })
  }

  protected fun backupMessage(message: ContentMessage?) {
    if (message != null) {
      messageBackupUseCase.saveMessageInDb(message)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ }, { timber.log.Timber.e(it) })
    }
  }

  fun findMessageById(idMessage: String): Pair<Int, ContentMessage>? =
    messages.indices.firstOrNull { idMessage == messages[it].id }?.let { Pair(it, messages[it]) }

  /**
   * list must be an ArrayList or the cast throws; loadMembers passes one. members is set first
   * because checkRoomState reads it.
   */
  protected fun onMembersLoaded(list: List<Member>) {
    members = list as ArrayList<Member>
    view?.showMembers(list)
    checkMyRole(list)
    checkRoomState()
    var hasActiveMember = false
    for (member in members) {
      // Any non-PHARMACY member whose joinStatus isn't 1 counts as active.
      if (member.userData.officeType != "PHARMACY") {
        if (member.joinStatus != 1) {
          hasActiveMember = true
        }
      }
      // The last member from another office who isn't a mediator becomes the partner.
      if (member.userData.officeId != myMember.userData.officeId && !member.is_mediator) {
        partnerMember = member
      }
    }
    view?.updateNonPharmacyMemberState(hasActiveMember)
    // Sent rows get their read text again, as the group count it depends on may have changed.
    if (messageItemViews.isNotEmpty()) {
      messageItemViews.forEachIndexed { index, item ->
        if (item.isSent()) {
          val seenText = ChatMessageHelper.getReadCountText(context, isGroupChat(), item.seenCount)
          if (seenText != item.textTotalSeen) {
            item.textTotalSeen = seenText
            view?.notifyItemChanged(index, "payload_unread_change")
          }
        }
      }
    }
  }

  /**
   * The message id wins; the request id is used only when the id is null or empty.
   */
  fun findItem(messageId: String?, requestId: String?): Pair<Int, MessageItemView>? =
    if (!messageId.isNullOrEmpty()) {
      findItemById(messageId)
    } else if (!requestId.isNullOrEmpty()) {
      findItemByRequestId(requestId)
    } else {
      null
    }

  /**
   * Keeps entries with an id and readers, stores them, then updates the messages and rows.
   */
  protected fun onMessageMarkedEvent(event: ChatEventHolder?) {
    val marked = event?.messageMark?.marked ?: return
    val list = marked.filterNotNull().filter { !TextUtils.isEmpty(it.id) && !it.readers.isNullOrEmpty() }
    saveReaders(list)
    for (item in list) {
      updateMessageReaders(item)
      updateItemReaders(item)
    }
  }

  /**
   * A failed upload marks the row failed; an infected file shows the virus dialog and leaves the
   * pending list with its row unchanged; otherwise onUploadAttachmentSuccess sends the message.
   */
  fun uploadFileData(datas: ArrayList<UploadData>, attachment: MessageAttachment, messageId: String?, requestId: String?) {
    uploadFileUc.uploadAll(datas)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext { }
      .subscribe({ result ->
                   if (!result.isSuccess) {
                     onUploadAttachmentFailure(messageId, requestId)
                   } else if (result.infected == true) {
                     view?.showDialogUploadFileVirus()
                     removePendingAttachment(requestId)
                   } else {
                     onUploadAttachmentSuccess(result, attachment.uri, messageId, requestId)
                   }
                 }, {
                   onUploadAttachmentFailure(messageId, requestId)
                 })
      .addTo(primaryDisposables)
  }

  fun findItemById(idMessage: String): Pair<Int, MessageItemView>? =
    messageItemViews.indices.firstOrNull { idMessage == messageItemViews[it].id }
      ?.let { Pair(it, messageItemViews[it]) }

  // Messages that need approval are sent as an approval request instead
  fun onProcessSendMessage(messageRp: SendMessageRequest, isShowResult: Boolean = true) {
    // In the approval path the row's status is not changed; isShowResult only controls the sent
    // notice.
    if (!canSendWithoutApproval && isSendingAllowed) {
      view?.showProgressDialog(true)
      approveUseCase.sendMessageWithAttachment(ChatMessageHelper.toSendMessageRequest(messageRp))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { view?.showProgressDialog(false) }
        .subscribe({
                     if (isShowResult) {
                       view?.showApproveRequestSent()
                     }
                   }, { e ->
                     view?.showError(e!!)
                   })
        .addTo(primaryDisposables)
      return
    }
    var disposable: Disposable? = null
    // Any error or a 6000 ms timeout becomes a FAILURE message built from the request, so the
    // result handler gets it.
    val subscription = chatMessageUseCase.sendContentMessage(messageRp)
      .timeout(6000L, TimeUnit.MILLISECONDS)
      .onErrorResumeNext { _: Throwable ->
        Observable.just(ChatMessageHelper.toContentMessage(messageRp, SendStatus.FAILURE))
      }
      .subscribeOn(Schedulers.single())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ message ->
                   if (message != null) {
                     // A sent result clears the request in the backup; only messages without an
                     // attachment are marked sent here.
                     if (!message.isSent()) {
                       onSendFailure(message)
                     } else {
                       onRemoveMessageFailure(message.idRequest, false)
                       if (!message.isAttachmentMessage()) {
                         onSendSuccess(message)
                       }
                     }
                   }
                   removeSendDisposable(disposable)
                 }, { error ->
                   timber.log.Timber.e("xyz--onProcessMessage--$error")
                   removeSendDisposable(disposable)
                   // An error reaching here marks the row failed by request id.
                   messageRp.requestId?.let { markSendFailure(it) }
                 })
    disposable = subscription
    sendDisposables.add(subscription)
  }

  fun findItemByRequestId(requestIdMessage: String): Pair<Int, MessageItemView>? =
    messageItemViews.indices.firstOrNull { requestIdMessage == messageItemViews[it].requestId }
      ?.let { Pair(it, messageItemViews[it]) }

  fun findContentMessage(idMessage: String): ContentMessage? =
    messages.firstOrNull { idMessage == it.id }

  /**
   * Rows are ordered sent, sending, failed, then scheduled; scheduled ones by later post time
   * first, then later create time. E.g. schedules with post times 300 and 100 take a new 200 at
   * the index of 100, between them.
   */
  fun findInsertPosition(item: MessageItemView, listData: ArrayList<MessageItemView>): Int {
    if (item.isScheduleMessage()) {
      return listData.indices.firstOrNull {
        listData[it].isScheduleMessage() && (
          listData[it].postTimeSchedule < item.postTimeSchedule ||
            listData[it].postTimeSchedule == item.postTimeSchedule &&
            listData[it].createTimeSchedule < item.createTimeSchedule
          )
      } ?: listData.size
    }
    if (item.status == SendStatus.FAILURE) {
      return listData.indices.firstOrNull { listData[it].isScheduleMessage() } ?: listData.size
    }
    if (item.status == SendStatus.SENDING) {
      return listData.indices.firstOrNull {
        listData[it].status == SendStatus.FAILURE || listData[it].isScheduleMessage()
      } ?: listData.size
    }
    return listData.indices.firstOrNull {
      listData[it].status == SendStatus.SENDING || listData[it].status == SendStatus.FAILURE ||
        listData[it].isScheduleMessage()
    } ?: listData.size
  }

  fun getMyOfficeId(): String = myMember.userData.officeId ?: ""

  /**
   * room.id wins once set; before that pendingRoomId, and "" when neither exists.
   */
  fun getRoomId(): String {
    if (!room.id.isNullOrEmpty()) {
      return room.id!!
    }
    return pendingRoomId ?: ""
  }

  fun backupSendingMessage(message: SendMessageRequest, attachment: MessageAttachment?) {
    messageBackupUseCase.sendMessage(message, attachment)
      .subscribeOn(Schedulers.single())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ }, { timber.log.Timber.e(it) })
      .addTo(primaryDisposables)
  }

  protected fun addHiddenMessageId(id: String?) {
    if (!TextUtils.isEmpty(id)) {
      hiddenMessageIds.add(id!!)
    }
  }

  /**
   * With the socket down a message is marked failed from the start.
   */
  protected fun getSendingStatus(): SendStatus =
    if (SocketManager.isConnected()) SendStatus.SENDING else SendStatus.FAILURE

  fun setTargetMessageId(messageId: String) {
    pendingMessageId = messageId
  }

  fun getRoomType(): MemberAffiliation? = room.type

  fun getMyOfficeUserId(): String = myMember.userData.officeUserId ?: ""

  /**
   * A null unseenCount counts as 0.
   */
  fun getUnseenCount(): Int {
    if (room.unseenCount != null) {
      return room.unseenCount!!
    }
    return 0
  }

  /**
   * Called on the main thread when the socket reports OPENED.
   */
  abstract fun onSocketOpened()


    private fun getApproveErr(it: Throwable?) {
        Logger.e { "acceptGroup() error. ${it?.message}" }
    }

    private fun getApproveSuccess(approvalSettings: ApproveEntity?) {
        Logger.d { "acceptGroup() success. ApprovalSettings: $approvalSettings" }
    }

    /**
     * Function objects that pass results to the private logging handlers; a nested Kotlin class
     * may call its outer class's private members.
     */
    class ApproveErrorHandler(val receiver: ChatRoomPresenter) : ((Throwable) -> Unit) {
        override fun invoke(p1: Throwable) {
            receiver.getApproveErr(p1)
        }
    }

    class ApproveSuccessHandler(val receiver: ChatRoomPresenter) : ((ApproveEntity) -> Unit) {
        override fun invoke(p1: ApproveEntity) {
            receiver.getApproveSuccess(p1)
        }
    }
  companion object
}
