package jp.syvemex.app.presentation.fragment.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.chat.view.ChatRoomView
import app.chat.view.StampCategoryView
import app.chat.view.StampListener
import app.meeting4.TemplateLayouts
import app.message.AuthorityLevel
import app.repository.HistoryDao
import app.util.AttachmentUtils
import app.util.ChatMessageHelper
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import jp.syvemex.app.common.extension.applySchedulers
import jp.syvemex.app.common.extension.showSelectDialog
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.chat.EditRoomCommand
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.SendStatus
import java.util.Date
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity
import jp.syvemex.app.presentation.activity.common.JoinMemberListActivity
import jp.syvemex.app.presentation.activity.common.StaffProfileActivity
import jp.syvemex.app.presentation.activity.common.ZalleNoContainerActivity
import jp.syvemex.app.presentation.model.stamp.StampCate
import jp.syvemex.app.presentation.model.stamp.StampItemView

/**
 * The chat room screen that MessageActivity hosts (missing from the first commit; written from its
 * callers, BaseMessageFragment and the view contract ChatRoomPresenter calls). The presenter owns
 * the messages: the list adapter shows the presenter's own list, so the rows the presenter finds
 * by index are the rows shown here.
 */
class MessageFragment : BaseMessageFragment(), ChatRoomView, StampCategoryView, StampListener {

    override val room: Room
        get() = presenter.room

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        presenter.handleIntent(activity?.intent)
        // The text left unsent in the room comes back into the input, with its reply and the template it was made from
        presenter.chatMessageUseCase.loadReplyTarget(presenter.getMyOfficeUserId(), presenter.getRoomId()).compose(applySchedulers()).subscribe({
            templatePresenter.setSelectedTemplate(TemplateLayouts.convertFromEntityInfo(it.templateId, it.templateUpdatedDate).first)
            messageInput?.setTmpText(it)
        }, { mm.Logger.e(it) }).addTo(presenter.primaryDisposables)
        stampPresenter.attachView(this)
        stampPresenter.loadStamps()
    }

    /** The stamp groups: their stamps show the room's stamp messages and fill the input's stamp panel. */
    override fun showStampCategories(categories: List<StampCate>) {
        categories.forEach { presenter.stampItemViews.addAll(it.stampList.orEmpty()) }
        presenter.observeSelectedStamps()
        messageInput?.showStamps(categories)
    }

    /** A stamp picked on a stamp page the system made anew, as the input's own pages hand it over. */
    override fun onStampSelected(stampId: Int?, stamp: StampItemView) {
        messageInput?.selectStamp(stamp)
    }

    override fun onResume() {
        super.onResume()
        presenter.isChatVisible = true
    }

    override fun onPause() {
        super.onPause()
        presenter.isChatVisible = false
        // Leaving the room keeps the text as its draft at once, without waiting for the typing pause
        onTypingUpdate(false, messageInput?.messageText.orEmpty())
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // The meeting service and URL picked for the room
            2104 -> {
                @Suppress("UNCHECKED_CAST")
                val selected = data.getSerializableExtra("ARG_SELECTED_PAIR") as? Pair<Int, String> ?: return
                updateWebMeetingMenu(selected.first)
                presenter.setSelectedMeetingUrl(selected)
            }
            2105 -> {
                templatePresenter.restoreFromResult(data)
                messageInput?.setTemplateContent(templatePresenter.templateContent ?: "")
            }
            // Files picked to send: a picker may answer one file as both data and clip data
            4127 -> {
                val uris = ArrayList<Uri>()
                data.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) } ?: data.data?.let { uris.add(it) }
                handlePreview(uris)
            }
        }
    }

    /**
     * Files picked to send, as attachment messages (type 2). The input holds one: a single file shows there (in place of one
     * shown before) until Send; several picked at once each show in the room as sending at once, are uploaded and then sent.
     */
    fun handlePreview(uris: List<Uri>) {
        val context = context ?: return
        uris.forEach { uri ->
            val message = ContentMessage().apply {
                roomId = presenter.getRoomId()
                type = 2
                attachment = AttachmentUtils.buildAttachment(context, uri)
            }
            val input = messageInput?.takeIf { uris.size == 1 }
            if (input != null) { input.resetToDefaultMode(); input.showContentPreview(message) } else sendAttachment(message)
        }
    }

    /** The file goes into the room as sending, made now. */
    private fun sendAttachment(message: ContentMessage) {
        val created = ChatMessageHelper.now()
        presenter.sendAttachmentMessage(message.apply {
            officeUserId = presenter.getMyOfficeUserId()
            idRequest = officeUserId + created
            this.created = Date(created)
            status = SendStatus.SENDING
        })
    }

    fun handleVideo(uri: Uri) {
        handlePreview(listOf(uri))
    }

    private fun scrollToLast() {
        if (chatMessageAdapter.itemCount > 0) onScrollRcvToPosition(chatMessageAdapter.itemCount - 1, true)
    }

    // ChatRoomView

    override fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    override fun showRoomName(name: String) {
        setTitle(name)
    }

    override fun showEmptyState() {
        clearMessages()
    }

    override fun openRoomSettings(room: Room) {
        settingView.show()
    }

    override fun openRoomInfo(room: Room) {
        startActivity(JoinMemberListActivity.createRoomIntent(context, room))
    }

    override fun leaveRoom(room: Room) {
        onLeftRoom()
    }

    override fun setNotificationEnabled(enabled: Boolean) {
        settingView.hideBelowViews()
    }

    override fun showMessageOption(editedRoom: EditRoomCommand.EditedRoom) {
        settingView.show()
    }

    override fun showToast(message: String) {
        showToastMessage(message)
    }

    override fun finishScreen() {
        activity?.finish()
    }

    override fun showMemberName(name: String) {
        setTitle(name)
    }

    override fun showMembers(members: List<Member>) {
        memberHeaderAdapter.clear()
        memberHeaderAdapter.addMembers(members)
    }

    override fun clearMembers() {
        memberHeaderAdapter.clear()
    }

    override fun updateStampItem(index: Int, authorityLevel: AuthorityLevel) {
        chatMessageAdapter.notifyItemChanged(index)
    }

    override fun scrollToBottom() {
        scrollToLast()
    }

    override fun setSearchQuery(query: String) {
        messageInput?.setTextToPosition(query)
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        getScrollHelper()?.setLoadingFinished(enabled)
    }

    override fun showSelectedMembers(members: ArrayList<Member>) {
        showMembers(members)
    }

    override fun showSubtitle(subtitle: String) {
        headerBar?.subtitle = subtitle
    }

    override fun showLoading(isLoading: Boolean) {
        showProgressDialog(isLoading)
    }

    override fun dismissDialog() {
        showProgressDialog(false)
    }

    override fun refreshMessages() {
        chatMessageAdapter.notifyDataSetChanged()
    }

    override fun updateMessageStatus(index: Int, status: String) {
        chatMessageAdapter.notifyItemChanged(index)
    }

    override fun enableChatInput() {
        messageInput?.enableMessageInput()
    }

    override fun disableChatInput() {
        messageInput?.disableMessageInput()
    }

    override fun clearMessages() {
        chatMessageAdapter.clearMessages()
    }

    /** The host activity answers with the room on screen (the push handler asks it). */
    override fun setRoomId(roomId: String) {
        activity?.intent?.putExtra("ap2004_key_room_id", roomId)
    }

    override fun setTitle(title: String) {
        headerBar?.setTitleText(title)
    }

    override fun notifyItemChanged(position: Int, payload: Any?) {
        chatMessageAdapter.notifyItemChanged(position, payload)
    }

    override fun getItemById(id: String): Pair<Int, MessageItemView>? = presenter.findItemById(id)

    override fun getItemByRequestId(requestId: String): Pair<Int, MessageItemView>? =
        presenter.findItemByRequestId(requestId)

    override fun getHeaderById(id: String?): Pair<Int, MessageItemView>? =
        chatMessageAdapter.findGroupTimePosition(id)?.let { Pair(it.first, it.second) }

    override fun addMessageItem(item: MessageItemView, isScroll: Boolean, isAddToEnd: Boolean) {
        if (isAddToEnd) chatMessageAdapter.appendMessage(item) else chatMessageAdapter.prependMessage(item)
        if (isScroll) scrollToLast()
    }

    /** An older message goes right under its day's date row (position - 1), told as that row moving up with it: the rows shown keep their place, where the finger left the list. */
    override fun insertMessageItem(item: MessageItemView, isScroll: Boolean, position: Int) {
        chatMessageAdapter.messages.add(position, item)
        chatMessageAdapter.notifyItemRemoved(position - 1)
        chatMessageAdapter.notifyItemRangeInserted(position - 1, 2)
        if (isScroll) onScrollRcvToPosition(position)
    }

    /** A message with an attachment keeps its row's item (updateMessage copies onto it), so its row is redrawn in place as sent: a new row would not load its picture again. */
    override fun updateMessageItem(item: MessageItemView, position: Int, isMine: Boolean) {
        chatMessageAdapter.updateMessage(item, position, if (item.attachment != null) "payload_message_sent" else null)
        if (isMine) scrollToLast()
    }

    override fun removeItemAt(position: Int) {
        chatMessageAdapter.removeAt(position)
    }

    /** A new message below the visible ones shows the banner unless the list is at its end. */
    override fun onNewMessageAdded(item: MessageItemView) {
        if (isAtBottom()) scrollToLast() else incomingMessageView.bindMessage(item)
    }

    override fun updateApproveState(enabled: Boolean) {
        messageInput?.updateSendButtonState()
    }

    override fun removeMember(member: Member) {
        memberHeaderAdapter.removeMember(member)
    }

    override fun onLeftRoom() {
        activity?.finish()
    }

    override fun onRemovedFromRoom() {
        setRoomMember(false)
    }

    override fun onRoomLoaded() {
        setTitle(room.displayNameOfRoomFinal)
        enableHeaderBar()
    }

    override fun getHostActivity(): Activity? = activity

    override fun onLoadMoreBottomCompleted() {
        getScrollHelper()?.setLoadingFinished(true)
    }

    /** The attachment's URL is known: a picture opens in the app's preview, another kind in the app that shows it. */
    override fun previewAttachment(item: MessageItemView) {
        val url = item.attachment?.url ?: return
        if (item.attachment?.isImage == true) startActivity(ImagePreviewActivity.createPreviewIntent(context, item.attachment?.originalPath ?: url))
        else startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showKeywords(keywords: String) {
        messageInput?.setTextToPosition(keywords)
    }

    override fun setHasNewerMessages(hasNewer: Boolean) {
        incomingMessageView.setScrollDownVisible(hasNewer)
    }

    override fun showAccountLocked() {
        showAlert(1, R.string.ALERT_ACCOUNT_LOCKED, null, null)
    }

    override fun openZalleNo(userId: String?, officeId: String?, officeUserId: String?) {
        startActivity(ZalleNoContainerActivity.createIntent(context, userId ?: return, officeId, officeUserId = officeUserId))
    }

    override fun openUserProfile(officeUserId: String?) {
        startActivity(StaffProfileActivity.newIntent(context, officeUserId ?: return))
    }

    override fun setRoomMember(isMember: Boolean) {
        if (isMember) enableChatInput() else disableChatInput()
    }

    override fun updateMyRole(isAdmin: Boolean, isMediator: Boolean) {
        enableHeaderBar(true, isAdmin || isMediator)
    }

    override fun showOfflineBanner(show: Boolean) {
        setDisconnectVisible(show)
    }

    override fun updateReplyMessage(requestId: String, reply: Reply) {
        val pair = presenter.findItemByRequestId(requestId) ?: return
        pair.second.reply = reply
        chatMessageAdapter.notifyItemChanged(pair.first)
    }

    override fun updateNonPharmacyMemberState(hasActiveMember: Boolean) {
        setRoomMember(hasActiveMember)
    }

    override fun showApproveRequestSent() {
        showToastMessage(getString(R.string.AP2004_LBL_15))
    }

    // MessageListAdapter.MessageInteractor

    /** A row's attachment is ready (drawn, just uploaded or read from the cache): it is kept for the room's file list; a tap opens it. */
    override fun onImageClicked(message: MessageItemView) {
        presenter.chatMessageUseCase.saveAttachmentRecord(message.attachment ?: return, message.roomId ?: return)
    }

    override fun onAttachmentClicked(message: MessageItemView) {
        presenter.downloadAttachment(message)
    }

    override fun onMessageUpdated(position: Int, message: MessageItemView) {
        chatMessageAdapter.updateMessage(message, position)
    }

    /** A tap on an uploaded file, image or video (the holders' content) opens it. */
    override fun onMessageRetryClicked(message: MessageItemView) {
        presenter.downloadAttachment(message)
    }

    override fun onTextViewBound(textView: TextView, message: MessageItemView) {
        textView.setTextIsSelectable(false)
    }

    override fun onMessageFocused(message: MessageItemView) {
        message.isFocus = false
    }

    override fun onMessageSelected(message: MessageItemView) {
        setCopyText(message.text)
    }

    override fun onStickerClicked(message: MessageItemView) {
        closeMessageInput()
    }

    /** A tap on a writer's avatar opens the writer's profile. */
    override fun onMessageClicked(message: MessageItemView) {
        message.officeUserId?.let { openOfficeUserProfile(it) }
    }

    /** An uploaded attachment drawn before its details are known: they are fetched (and kept) and the row drawn again. */
    override fun onMessageLongClicked(message: MessageItemView) {
        presenter.loadRemoteAttachment(message)
    }

    /** A failed message's resend button (imb_reload) sends it again. */
    override fun onFileClicked(message: MessageItemView) {
        if (message.isAttachmentMessage()) presenter.retryUploadAttachment(message)
        else presenter.onProcessSendMessage(ChatMessageHelper.toMessageRequest(message))
    }

    /** Drawing a row whose attachment could not be fetched opens nothing. */
    override fun onAvatarClicked(message: MessageItemView) {}

    override fun onItemBound(position: Int) {
        if (position == chatMessageAdapter.itemCount - 1) setAtBottom(true)
    }

    /** A failed message is drawn: a failed attachment takes what is kept of it (a failed text has none). */
    override fun onVoiceClicked(message: MessageItemView) {
        if (message.isAttachmentMessage()) presenter.loadCachedAttachment(message)
    }

    /** A tap on the quoted message scrolls to it when it is loaded. */
    override fun onReplyClicked(message: MessageItemView) {
        val id = message.reply?.messageId ?: return
        presenter.findItemById(id)?.let { onScrollRcvToPosition(it.first, true) }
    }

    // MessageInput.InputListener

    override fun onSendClicked() {
        messageInput?.sendMessage()
    }

    override fun onSendMessage(messageText: CharSequence, contentMessage: ContentMessage?, reply: Reply?): Boolean {
        contentMessage?.let { sendAttachment(it) }
        if (messageText.isBlank()) return contentMessage != null
        // Type 0 is a text message
        presenter.onProcessSendMessage(
            ChatMessageHelper.createTextRequest(presenter.getMyOfficeUserId(), presenter.getRoomId(), messageText.toString(), 0, reply)
        )
        return true
    }

    /** The input's attach button: the files picked come back as 4127. */
    override fun onCameraClicked() {
        requestFilePermission()
    }

    override fun onTypingIdle() {}

    /** A stamp is sent at once as a message of type 1. */
    override fun onStampSelected(stampItem: StampItemView) {
        val request = ChatMessageHelper.createTextRequest(presenter.getMyOfficeUserId(), presenter.getRoomId(), null, 1)
        request.message?.stamp = stampItem.idStamp
        presenter.onProcessSendMessage(request)
        StampItemView.convertToEntityHistory(stampItem)?.let { HistoryDao().save(it) }
    }

    /**
     * Typing paused: the room keeps the text as its draft (with the reply and the template picked), an empty one once sent.
     * A pause that ends after the room was left is skipped: onPause kept the draft, and the reply is gone with the view.
     */
    override fun onTypingUpdate(active: Boolean, message: String) {
        if (!active && view != null) presenter.chatMessageUseCase.sendTextMessage(presenter.getMyOfficeUserId(), message, presenter.getRoomId(), messageInput?.messageIdToReply,
            templatePresenter.getTemplateId(), templatePresenter.getUpdatedDate2(), templatePresenter.buildContentItems())
            .compose(applySchedulers()).subscribe({}, { mm.Logger.e(it) }).addTo(presenter.primaryDisposables)
    }

    override fun onTypingChanged(isStart: Boolean) {}

    override fun onTimerClicked() {
        confirmTypeMeeting()
    }

    /** The room's templates to pick from; the picked one opens for editing and comes back as the input's text. */
    override fun onClickTemplate() {
        messageInput?.setTemplateOn(true)
        templatePresenter.fetchTemplates(serviceId = "CHAT") { loaded ->
            if (loaded && isAdded) showSelectDialog(R.string.lbl_name_of_template, templatePresenter.getTemplateNames(), templatePresenter.selectedIndex) {
                templatePresenter.createEditIntent(requireContext(), it, "CHAT")?.let { intent -> startActivityForResult(intent, 2105) }
            }
        }
    }

    // The list's layout, the keyboard and the banner

    /** When the keyboard takes room from the list, the last message stays in sight. */
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (bottom < oldBottom && isAtBottom()) rcvMessage.post { scrollToLast() }
    }

    override fun onHidden() {
        closeMessageInput()
    }

    // The list's scroll callbacks (MessageListRecyclerView): none removes a row or moves the list from where the finger takes it

    /** The list comes to rest: whether the room has newer messages than those loaded (the scroll down button). */
    override fun onRetry() {
        presenter.checkLatestMessage()
    }

    /** The first row is in sight: the messages before the oldest one shown are loaded above it. */
    override fun onDismiss() {
        presenter.loadMoreMessageTop()
    }

    /** The last row is in sight: the new message banner goes, and stamps not yet shown are looked up again (as scrolled to the last). */
    override fun onPageSelected(position: Int) {
        if (position != chatMessageAdapter.itemCount - 1) return
        incomingMessageView.bindMessage(null)
        presenter.observeSelectedStamps()
    }

    /** The list moved (the first row in sight given): nothing to do. */
    override fun onItemRemoved(position: Int) {}

    /** 1 is a tap on the new message banner, 2 on the scroll down button: both go to the end. */
    override fun onActionSelected(action: Int) {
        scrollToLast()
    }

    override fun onCancel() {
        closeMessageInput()
    }

    override fun onSwipeReply(position: Int) {
        val message = chatMessageAdapter.getMessageAt(position) ?: return
        messageInput?.setReplyTarget(message, message.id)
    }
}
