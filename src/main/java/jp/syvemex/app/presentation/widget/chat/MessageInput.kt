/*
 * A chat compose bar that gathers typed text, a picked stamp, one attached file or media preview
 * and an optional reply target, and hands them together to an InputListener when a send is
 * requested. Text changes drive the enabled state of the send, camera and timer buttons and feed a
 * debounced typing signal back to the listener. inputMode, the reply banner's visibility and the
 * current text together decide which buttons are enabled, so each path that changes one of them
 * calls updateInputMode, updateSendButtonState, updateCameraButton or updateTimerButton
 * afterwards. Restoring a saved draft can bind the reply banner from a cached user or from a
 * network fetch of the member.
 */
package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.screenmenu.UserCache
import ui.event.MessageIdEvent
import org.greenrobot.eventbus.EventBus
import event.StampClearSelectedEvent
import event.StampSelectedEvent
import app.chat.view.StampListener
import jp.syvemex.app.presentation.model.stamp.StampCate
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.setEnabledCompat as setEnabledState
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.TemplateTextGotCommand
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.model.stamp.StampItemView
import jp.syvemex.app.presentation.widget.CircleImageView
import net.cachapa.expandablelayout.ExpandableLayout
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.util.AppEnvironment
import jp.syvemex.app.common.component
import app.util.ChatMessageHelper
import app.util.DimenUtils
import app.util.StoragePaths

/**
 * Inflates its own layout and binds the child views in every constructor, so it works from code
 * and from XML; it also acts as the text watcher and as the attachment preview's listener.
 */
class MessageInput : LinearLayout, TextWatcher, ChatAttachmentPreviewView.FilePreviewListener {

    @BindView
    lateinit var messageInput: MessageEditText

    @BindView
    lateinit var messageSendButton: TextView

    @JvmField
    @BindView
    var btnSend: ImageButton? = null

    @JvmField
    @BindView
    var btnCamera: ImageButton? = null

    @BindView
    lateinit var tvTextDisable: TextView

    /**
     * Overlay placed over the input while it is disabled; setInputDisabled gives it the input
     * area's measured height.
     */
    @BindView
    lateinit var viewDisabledInput: TextView

    @JvmField
    @BindView
    var btnShowFunction: ImageView? = null

    @JvmField
    @BindView
    var layoutFunction: ExpandableLayout? = null

    /**
     * Its measured height sizes viewDisabledInput, so it is only meaningful after a layout pass
     * has run.
     */
    @BindView
    lateinit var lnContentInput: View

    @BindView
    lateinit var recyclerViewTyping: TypingRecyclerView

    /**
     * Must be assigned before showStamps is called, because the stamp panel receives it; lateinit
     * throws if it is read while unset.
     */
    lateinit var fragmentManager: FragmentManager

    @JvmField
    @BindView
    var layoutReply: RelativeLayout? = null

    @JvmField
    @BindView
    var tvMessage: AppCompatTextView? = null

    @JvmField
    @BindView
    var tvName: AppCompatTextView? = null

    @JvmField
    @BindView
    var itemAvatar: CircleImageView? = null

    @JvmField
    @BindView
    var tvDeleted: TextViewMessage? = null

    @JvmField
    @BindView
    var ivPlay: ImageView? = null

    @JvmField
    @BindView
    var ivClose: ImageView? = null

    @JvmField
    @BindView
    var ivPreview: ImageView? = null

    @JvmField
    @BindView
    var vDivider: View? = null

    @JvmField
    @BindView
    var vAvatarContainer: RelativeLayout? = null

    @JvmField
    @BindView
    var filePreviewView: ChatAttachmentPreviewView? = null

    @JvmField
    @BindView
    var btnTemplate: ImageButton? = null

    /**
     * Shown in place of messageInput when the template feature is on and the text is empty.
     */
    @JvmField
    @BindView
    var layoutTemplateNew: View? = null

    @JvmField
    @BindView
    var btnTimer: ImageView? = null

    private var inputListener: InputListener? = null

    // 0 is the default mode, 1 shows an attachment preview
    var inputMode: Int = 0
    /**
     * Carries a false for every text change; after debouncing, only the last value of a burst
     * reaches the listener.
     */
    private val typingSubject = BehaviorSubject.create<Boolean>()

    /**
     * The stamp picked in the panel; it travels with the next send and is cleared as soon as a
     * send is attempted.
     */
    private var stampItem: StampItemView? = null
    /**
     * Id of the reply target; it can be set without messageToReply when a draft reply is restored
     * from an id alone.
     */
    var messageIdToReply: String? = null
    var messageToReply: MessageItemView? = null
    /**
     * Reply taken from a restored draft; it is sent only while messageIdToReply still equals its
     * messageId.
     */
    private var draftReply: Reply? = null
    private var templateOn = false

    val messageText: String
        get() = messageInput.text.toString()

    constructor(context: Context): super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_message_input, this, true)
        ButterKnife.bind(this)
        messageInput.addTextChangedListener(this)
        initListeners()
        // With keystrokes at 0 s, 1 s and 2 s, the listener gets onTypingUpdate(true) at each of
        // them from dispatchInputState and a single false at about 5 s, after three quiet seconds.
        typingSubject.debounce(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                inputListener?.onTypingUpdate(it, messageText)
            }
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_message_input, this, true)
        ButterKnife.bind(this)
        messageInput.addTextChangedListener(this)
        initListeners()
        typingSubject.debounce(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                inputListener?.onTypingUpdate(it, messageText)
            }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_message_input, this, true)
        ButterKnife.bind(this)
        messageInput.addTextChangedListener(this)
        initListeners()
        typingSubject.debounce(3000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                inputListener?.onTypingUpdate(it, messageText)
            }
    }

    /**
     * Sends the immediate "typing" signal and feeds the debounce; the pending false is pushed back
     * by every new call.
     */
    private fun dispatchInputState() {
        updateTimerButton()
        updateSendButtonState()
        inputListener?.onTypingUpdate(true, messageText)
        typingSubject.onNext(false)
    }

    /**
     * Returns the listener's verdict, which is false when no listener is set; only a true result
     * resets the mode and drops the attachment preview.
     */
    private fun trySendMessage(): Boolean {
        stampItem?.let {
            // The lambda keeps the stamp it captured, so clearing stampItem on the next line does
            // not cancel this delayed delivery.
            Handler().postDelayed({
                inputListener?.onStampSelected(it)
            }, 200)
        }
        selectStamp(null)

        // The reply is copied into a new Reply built from messageToReply; when only
        // messageIdToReply is set (a restored draft), the draft's reply with that id is passed.
        val wasMessageSent = inputListener?.onSendMessage(
            messageText,
            filePreviewView?.contentMessage,
            messageToReply?.let { Reply().apply { copyFromMessageItemView(it) } }
                ?: draftReply?.takeIf { messageIdToReply != null && it.messageId == messageIdToReply }
        ) ?: false

        // A failed send keeps the attachment and mode so the user can try again.
        if (wasMessageSent)
            resetToDefaultMode()
        return wasMessageSent
    }

    private fun initListeners() {
        messageInput.setOnSoftKeyboardListener(object : MessageEditText.EditTextListener {
            override fun onKeyboardShown() {
            }

            // Closing the keyboard reports idle typing to the listener after the same 200 ms delay
            // that refocusAfterDelay uses.
            override fun onKeyboardDismissed() {
                refocusAfterDelay()
            }
        })
        filePreviewView?.filePreviewListener = this
        findViewById<View>(R.id.btnStamp)?.setOnClickListener {
            // Toggles the stamp panel: it is shown when hidden and hidden when visible.
            findViewById<View>(R.id.stamp_view)?.let { panel -> panel.setVisible(panel.visibility != View.VISIBLE) }
        }
    }

    /** The stamp groups as the pages of the stamp panel; a picked stamp goes with the next send. */
    fun showStamps(categories: List<StampCate>) {
        findViewById<ChatStampView>(R.id.stamp_view)?.showCategories(fragmentManager, categories, object : StampListener {
            override fun onStampSelected(stampId: Int?, stamp: StampItemView) = selectStamp(stamp)
        })
    }

    /** Keeps the picked stamp (null: none), marks it on every stamp page and lets it be sent. */
    fun selectStamp(stamp: StampItemView?) {
        stampItem = stamp
        // Every stamp page listening on the default EventBus updates its highlight from this
        // event; a null stamp clears all highlights.
        EventBus.getDefault().post(if (stamp == null) StampClearSelectedEvent() else StampSelectedEvent(stamp.idStamp))
        // A stamp alone is enough to allow sending, even while the text is empty.
        messageSendButton.isEnabled = stamp != null || messageText.isNotEmpty()
        btnSend?.isEnabled = messageSendButton.isEnabled
    }

    fun hideFilePreview() {
        if (filePreviewView?.visibility == View.VISIBLE) {
            filePreviewView?.setVisible(false)
            filePreviewView?.clearPreviews()
        }
    }

    fun clearInputFocus() {
        messageInput.hideKeyboard()
    }

    /**
     * Exactly one of the two send controls is visible at a time; true shows the image button.
     */
    fun setSendButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            btnSend?.setVisible(true)
            messageSendButton.setVisible(false)
        } else {
            btnSend?.setVisible(false)
            messageSendButton.setVisible(true)
        }
    }

    /**
     * Returns true, meaning the back press was consumed, only while an attachment preview is up
     * (mode 1), and clears that preview.
     */
    fun handleBackPress(): Boolean {
        if (inputMode == 1) {
            resetToDefaultMode()
            return true
        }
        return false
    }

    fun resetInputFocus() {
        messageInput.hideKeyboard()
    }
    @OnClick
    fun clickSendButton() {
        inputListener?.onSendClicked()
    }

    /**
     * On success the text and reply banner are cleared; on failure the text stays and only focus
     * is dropped.
     */
    fun sendMessage() {
        if (trySendMessage()) {
            messageInput.setText("")
            setReplyTarget(null, isShown = false)
        } else {
            messageInput.clearFocus()
        }

        // Runs after both outcomes, so a failed send with an empty text field also switches to the
        // template layout when templates are enabled.
        if(messageInput.text?.length == 0 && AppEnvironment.getApplication().isTemplateEnabled())
        {
            messageInput.visibility = View.GONE
            layoutTemplateNew?.visibility = View.VISIBLE
        }
    }

    fun enableMessageInput()
    {
        layoutTemplateNew?.setVisible(false)
        messageInput.setVisible(true)
        messageInput.setFocusable(true)
        messageInput.setFocusableInTouchMode(true)
        messageInput.setCursorVisible(true)
        messageInput.setLongClickable(true)
        // The listener returns false, so touches reach the field's normal handling.
        messageInput.setOnTouchListener { v, event -> false }
    }

    fun disableMessageInput()
    {
        layoutTemplateNew?.setVisible(true)
        messageInput.setVisible(false)
        messageInput.setFocusable(false)
        messageInput.setFocusableInTouchMode(false)
        messageInput.setCursorVisible(false)
        messageInput.setLongClickable(false)
        // On ACTION_DOWN the parent is asked not to intercept the gesture; returning false still
        // lets the event continue.
        messageInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            false
        }
    }

    @OnClick
    fun clickTimerButton() {
        inputListener?.onTimerClicked()
    }

    /**
     * With isShown true the id comes from the message when one is given, or else from
     * messageIdToReply; with isShown false both targets are cleared.
     */
    fun setReplyTarget(
        messageToReply: MessageItemView? = null,
        messageIdToReply: String? = null,
        isShown: Boolean = true,
        isInit: Boolean = false
    ) {
        layoutReply?.setVisible(isShown)

        if (isShown) {
            this.messageIdToReply = messageToReply?.id ?: messageIdToReply

            // On init without a message only the message id is kept
            if (!isInit || messageToReply != null) {
                this.messageToReply = messageToReply
            }

            messageToReply?.let {
                ChatMessageHelper.bindUserAvatar(it, tvName, itemAvatar, vAvatarContainer)
                ChatMessageHelper.bindMessagePreview(it, ivPreview, ivPlay, tvMessage)
                ChatMessageHelper.bindMedicalStaffNotice(it, tvMessage)
            }

            tvDeleted?.setVisible(false)
            btnCamera?.setEnabledState(true)
            btnTimer?.setEnabledState(true)

            // Showing a reply resets to mode 0, which clears any attachment preview and refreshes
            // the buttons.
            resetToDefaultMode()
        } else {
            this.messageIdToReply = null
            this.messageToReply = null

            // The banner is already hidden here, so the camera stays enabled only in mode 1.
            updateCameraButton()
            updateTimerButton()
        }
    }

    private fun updateCameraButton() {
        // Enabled while an attachment is previewed or the reply banner is shown; disabled
        // otherwise.
        btnCamera?.setEnabledState(inputMode == 1 || layoutReply?.isShown == true)
    }

    /**
     * Mode 1 enables the camera; modes 0 and 2 hide the preview and disable the camera unless a
     * reply banner is shown; any other value only refreshes the timer.
     */
    fun updateInputMode() {
        when (inputMode) {
            1 -> {
                btnCamera?.setEnabledState(true)
                updateTimerButton()
            }

            0, 2 -> {
                hideFilePreview()
                if (layoutReply?.isShown != true)
                    btnCamera?.setEnabledState(false)
                updateTimerButton()
            }

            else -> {
                updateTimerButton()
            }
        }

        updateSendButtonState()
    }

    /**
     * Overrides the preview listener's member, so the attached preview view can reset the input
     * through it as well.
     */
    override fun resetToDefaultMode() {
        inputMode = 0
        filePreviewView?.clearPreviews()
        updateInputMode()
    }

    fun updateSendButtonState() {
        // Example: mode 0 with empty text gives disabled buttons; mode 1 with empty text gives
        // enabled ones, so an attachment alone can be sent.
        val enableButton = inputMode == 1 || !messageInput.text.isNullOrEmpty()
        messageSendButton.isEnabled = enableButton
        btnSend?.isActivated = enableButton
        btnSend?.isEnabled = enableButton
    }

    fun refocusAfterDelay() {
        Handler().postDelayed({
            inputListener?.onTypingIdle()
        }, 200)
    }

    override fun afterTextChanged(editable: Editable?) {
        // Clearing the text calls collapseFunctionLayout, which expands layoutFunction and hides
        // the show-function controls.
        if (editable == null || editable.length == 0) {
            collapseFunctionLayout()
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    @OnClick
    fun closeReply() {
        layoutReply?.setVisible(false)
        updateCameraButton()
        updateTimerButton()
        messageToReply = null
        messageIdToReply = null
    }

    fun updateTimerButton() {
        // Example: text "hi" in mode 0 without a reply gives a disabled timer; empty text gives an
        // enabled one; a shown reply banner enables it in every case.
        btnTimer?.setEnabledState(
            layoutReply?.isShown == true || (
                messageInput.text.isNullOrEmpty() && inputMode != 1
            )
        )
    }

    fun showContentPreview(contentMessage: ContentMessage) {
        // Images and videos get the media preview and every other attachment gets the file
        // preview; an attachment without a URI shows nothing in any branch.
        when {
            contentMessage.attachment?.isImage == true -> {
                showMediaPreview(contentMessage, isVideo = false)
            }
            contentMessage.attachment?.isVideo == true -> {
                showMediaPreview(contentMessage, isVideo = true)
            }
            else -> {
                showAttachmentPreview(contentMessage)
            }
        }
    }

    private fun showAttachmentPreview(contentMessage: ContentMessage) {
        if (contentMessage.attachment?.uri != null) {
            // Mode 1 is set before updateInputMode runs, because in modes 0 and 2 that call would
            // hide the preview just made visible.
            filePreviewView?.setVisible(true)
            inputMode = 1
            updateInputMode()
            filePreviewView?.bindMessage(contentMessage)
        }
    }

    private fun showMediaPreview(contentMessage: ContentMessage, isVideo: Boolean) {
        if (contentMessage.attachment?.uri != null) {
            filePreviewView?.setVisible(true)
            inputMode = 1
            updateInputMode()
            filePreviewView?.bindImageMessage(contentMessage, isVideo)
        }
    }

    fun clearText() {
        messageInput.setText("")
    }

    @OnClick
    fun openCamera() {
        inputListener?.onCameraClicked()
    }

    fun setInputListener(inputListener: InputListener) {
        this.inputListener = inputListener
    }

    fun setTemplateOn(templateOn: Boolean) {
        this.templateOn = templateOn
    }

    @OnClick
    fun onShowFunctionClick() {
        collapseFunctionLayout()
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        val hasText = messageText.isNotEmpty()
        inputListener?.onTypingChanged(hasText)
        updateSendButtonState()
        dispatchInputState()

        if (layoutFunction?.isExpanded == true) {
            expandFunctionLayout()
        }
    }

    fun setTemplateContent(template: String) {
        if(template.isNotEmpty())
        {
            if(layoutTemplateNew?.visibility == View.VISIBLE)
            {
                layoutTemplateNew?.setVisible(false)
                messageInput.setVisible(true)
            }
            messageInput.setText(template)
        }
        else
        {
            messageInput.setText("")

            if(layoutTemplateNew?.visibility != View.VISIBLE)
            {
                layoutTemplateNew?.setVisible(true)
                messageInput.setVisible(false)
            }
        }

        updateSendButtonState()
    }

    fun setTextToPosition(text: String)
    {
        // The text is inserted at the start of the current selection and any selected text stays
        // in place.
        val selectionStart = messageInput.getSelectionStart()
        messageInput.getText()?.insert(selectionStart, text)
    }

    /**
     * Restores a saved draft: its text and reply come back and the reply banner is bound from the
     * reply's user.
     */
    fun setTmpText(message: TemplateTextGotCommand)
    {
        messageInput.setText(message.text)
        draftReply = message.reply

        bindReplyState(message, message.reply?.messageId)
        ChatMessageHelper.bindReplyView(
            message.reply,
            ivPreview,
            ivPlay,
            tvMessage
        )

        if(AppEnvironment.getApplication().isTemplateEnabled())
        {
            // With templates enabled, a draft without template info is cleared and shown as the
            // template layout, even if it had text.
            if(message.text.isNullOrEmpty() == false && message.hasTemplateInfo())
                setTemplateContent(message.text ?: "")
            else
                setTemplateContent("")
        }
    }

    /**
     * A deleted reply shows the deleted notice; otherwise a cached user with full info is bound
     * directly and any other case fetches the member. When the reply has no office user id, the
     * banner is left as it is.
     */
    private fun bindReplyState(command: TemplateTextGotCommand, replyMessageId: String?) {
        if (command.reply?.deleted == true) {
            setReplyContentVisible(isRepliedDeleted = true)
        } else {
            setReplyContentVisible(isRepliedDeleted = false)

            command.reply?.officeUserId?.let { officeUserId ->
                val cachedUser = UserCache.getCachedUser(officeUserId)
                if (cachedUser != null) {
                    if (cachedUser.hasFullInfo()) {
                        bindUserInfo(cachedUser, replyMessageId)
                    } else {
                        command.reply?.officeUserId?.let { fetchMemberInfo(it, replyMessageId) }
                    }
                } else {
                    command.reply?.officeUserId?.let { fetchMemberInfo(it, replyMessageId) }
                }
            }
        }
    }

    private fun setReplyContentVisible(isRepliedDeleted: Boolean) {
        tvDeleted?.setVisible(isRepliedDeleted)
        itemAvatar?.setVisible(!isRepliedDeleted)
        tvName?.setVisible(!isRepliedDeleted)
        tvMessage?.setVisible(!isRepliedDeleted)
        ivPreview?.setVisible(!isRepliedDeleted)
        if (isRepliedDeleted) {
            ivPlay?.setVisible(false)
        }
        // The divider is 16 dp for a deleted reply and 48 dp otherwise; the height is set through
        // layoutParams without a new layout request here.
        vDivider?.layoutParams?.height = DimenUtils.dpToPx(if (isRepliedDeleted) 16f else 48f)
    }

    private fun fetchMemberInfo(officeUserId: String, replyMessageId: String?) {
        AppEnvironment.getApplication().component.getChatMessageRepository()
            .fetchMemberWithTimeout(
                officeUserId,
                ChatMessageHelper.getScrollDelay(context)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { member ->
                    updateMemberInfo(member, replyMessageId)
                },
                {
                    // Without the member details the reply banner is still restored for the draft.
                    setReplyTarget(
                        messageToReply = null, messageIdToReply = replyMessageId, isShown = true, isInit = true
                    )
                })
    }

    private fun updateMemberInfo(member: Member, replyMessageId: String?) {
        // Only full records go into the cache, so bindReplyState fetches again when it finds a
        // partial one.
        if (member.userData.hasFullInfo()) {
            UserCache.cacheUser(member.userData)
        }
        bindUserInfo(member.userData, replyMessageId)
    }

    private fun bindUserInfo(user: User, replyMessageId: String?) {
        if (user.accountInvalid) {
            ChatMessageHelper.clearAvatar(itemAvatar, vAvatarContainer)
            // An invalid account shows a fixed string resource as its name instead of the user's
            // name.
            tvName?.text = context.getString(R.string.AP3000_C_LBL_3_4_2)
        } else {
            val picturePath = StoragePaths.staffFullPath(user.officeUserId, user.officeId)

            itemAvatar?.loadCachedImage(
                user.officeUserId,
                picturePath,
                skipCache = false,
                name = user.lastName,
                group = vAvatarContainer,
            )

            tvName?.text = user.fullName
        }

        // Binding ends by showing the banner for the draft's reply id, which also resets the input
        // to mode 0.
        setReplyTarget(
            messageToReply = null, messageIdToReply = replyMessageId, isShown = true, isInit = true
        )
    }

    fun clearAndFocus(text: Boolean)
    {
        if(text) messageInput.setText("")

        // The keyboard is requested 200 ms later rather than at once.
        Handler().postDelayed({
            messageInput.showKeyboard()
        }, 200)
    }

    fun resetInputView()
    {
        clearInputFocus()
    }

    /**
     * Collapses layoutFunction and shows btnShowFunction and tv_show_function; onTextChanged calls
     * it when text changes while the layout is expanded.
     */
    fun expandFunctionLayout() {
        layoutFunction?.collapse(true)
        btnShowFunction?.setVisible(true)
        findViewById<View>(R.id.tv_show_function)?.setVisible(true)
    }

    fun setInputDisabled(isDisabled: Boolean, useTemplateText: Boolean = true) {
        if (isDisabled) {
            // measuredHeight is 0 before the input area has been measured, so the overlay can then
            // get no height.
            viewDisabledInput.height = lnContentInput.measuredHeight
            if(useTemplateText)
                tvTextDisable.visibility = View.VISIBLE
            viewDisabledInput.visibility = View.VISIBLE
            messageSendButton.isEnabled = false
            btnSend?.isEnabled = false
            messageInput.setEnabled(false)
            btnCamera?.setEnabled(false)
        } else {
            tvTextDisable.visibility = View.GONE
            viewDisabledInput.visibility = View.GONE
            // With empty text the send button keeps its current state, which is disabled after a
            // prior call that disabled the input.
            if (messageText.length > 0)
                messageSendButton.isEnabled = true
            btnSend?.isEnabled = messageSendButton.isEnabled
            messageInput.setEnabled(true)
            // The camera is re-enabled only while an attachment is previewed or a reply banner is shown.
            if (inputMode == 1 || layoutReply?.isShown == true)
                btnCamera?.setEnabled(true)
        }
    }

    /**
     * Expands layoutFunction and hides its toggle controls; the show-function click and clearing
     * the text both call it.
     */
    fun collapseFunctionLayout() {
        layoutFunction?.expand(true)
        btnShowFunction?.setVisible(false)
        findViewById<View>(R.id.tv_show_function)?.setVisible(false)
    }

    @OnClick
    fun onClickRepliedMessage() {
        val messageId = messageIdToReply
        // A deleted reply, an unknown id or no network connection each stop the jump to the
        // replied message.
        if (tvDeleted?.isShown != true && messageId != null && isNetworkConnected(context)) {
            val event = MessageIdEvent(messageId)
            // The event is posted only when a subscriber is registered, so with no subscriber the
            // click does nothing.
            if (EventBus.getDefault().hasSubscriberForEvent(MessageIdEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
        }
    }

    @OnClick
    fun onClickTemplate() {
        inputListener?.onClickTemplate()
    }

    companion object {}

    interface InputListener {

        fun onSendClicked()

        /**
         * Returns true when the message was accepted; that result makes the input drop the
         * attachment, reply, stamp and text.
         */
        fun onSendMessage(messageText: CharSequence, contentMessage: ContentMessage?, reply: Reply?): Boolean

        fun onCameraClicked()

        fun onTypingIdle()

        fun onStampSelected(stampItem: StampItemView)

        /**
         * Receives true on each text change and false once text has stayed unchanged for 3
         * seconds.
         */
        fun onTypingUpdate(active: Boolean, message: String)

        /**
         * Receives whether the field holds any text after each change.
         */
        fun onTypingChanged(isStart: Boolean)

        fun onTimerClicked()

        fun onClickTemplate()
    }
}
