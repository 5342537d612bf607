/*
 * Turns chat data into what the chat screen shows and what is sent to the server, and groups
 * messages by day. The binding methods fill image and text views from a MessageItemView or Reply,
 * falling back from a local URI to the thumbnail path and then to the original path, and set the
 * item's isLoadedImage and isDetached flags. The builders convert between SendMessageRequest,
 * ContentMessage, MessageItemView and ChatRequestBody, and create command objects. Most request
 * ids are the user id followed by now(), which is synchronized and never returns the same value
 * twice. The only mutable state in the object is lastNow.
 */
package app.util

import app.util.AppEnvironment as AppContext

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import app.model3.MessageType
import app.model3.PostType
import ui.event.MessageRequestEvent
import com.bumptech.glide.Glide
import jp.syvemex.app.R
import app.util.DateUtils3.currentDate
import jp.syvemex.app.common.extension.displayAttachmentScaled
import jp.syvemex.app.common.extension.getMimeType
import jp.syvemex.app.common.extension.hide as hideLayout
import jp.syvemex.app.common.extension.hide as hideView
import jp.syvemex.app.common.extension.isNetworkConnected
import jp.syvemex.app.common.extension.isNull
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.loadStampImageWithCallbacks
import jp.syvemex.app.common.extension.loadThumbnailWithOriginal
import jp.syvemex.app.common.extension.loadUriImage
import jp.syvemex.app.common.extension.setVisible as setAvatarVisible
import jp.syvemex.app.common.extension.setVisible as setLayoutVisible
import util.DateUtils2.isSameDay
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.Room
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.ContentMessage
import jp.syvemex.app.domain.model.chat.DeleteScheduleMessageCommand
import jp.syvemex.app.domain.model.chat.GetKeywordsCommand
import jp.syvemex.app.domain.model.chat.ItemTemplateValue
import jp.syvemex.app.domain.model.chat.ListMembersCommand
import jp.syvemex.app.domain.model.chat.ListMessagesCommand
import jp.syvemex.app.domain.model.chat.MemberAffiliation
import jp.syvemex.app.domain.model.chat.MessagePayload
import jp.syvemex.app.domain.model.chat.Reply
import jp.syvemex.app.domain.model.chat.SendScheduleMessageCommand
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.SendTmpText
import jp.syvemex.app.domain.model.chat.TimedItem
import jp.syvemex.app.domain.model.chat.UpdateScheduleMessagePostTimeCommand
import jp.syvemex.app.domain.model.chat.attactment.MessageAttachment
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody
import jp.syvemex.app.domain.model.chat.request.ChatRequestBody.MessagePost
import jp.syvemex.app.domain.model.chat.request.GetTmpTextRequest
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest
import jp.syvemex.app.domain.model.chat.request.SendMessageRequest.Attachment2
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.domain.model.common.Attachment
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.model.stamp.StampItemView
import jp.syvemex.app.presentation.widget.CircleImageView
import logging.Logger
import app.scan.ScanResponse
import app.scan.UploadFileResults as UploadFileResult
import app.upload.UploadStatus
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

/**
 * Helper for chat messages: view bindings, request builders and time grouping.
 */
object ChatMessageHelper {

    // --- Reply / bind helpers ---

    fun bindReplyPreview(image: ImageView?, reply: Reply?, removeEmpty: Boolean) {
        // Nothing is bound when the reply has no messageAttachment. The removeEmpty flag picks the
        // source: true tries the thumbnail path and false tries the original path, with the same
        // path passed as both arguments.
        val replyAttachment = reply?.messageAttachment
        if (replyAttachment != null) {
            if (!replyAttachment.isGifOrSvg) {
                val path = if (removeEmpty) replyAttachment.thumbnailPath else replyAttachment.originalPath
                image?.let {
                    // In the trailing callback, a first pass (removeEmpty true) schedules a second
                    // pass with removeEmpty false, so the thumbnail is tried first and the
                    // original second. The second pass only shows the view at 300x300, which
                    // limits the chain to two attempts.
                    it.loadThumbnailWithOriginal(path, path, R.color.common_default_image_color, onSuccess = {}) {
                        if (!removeEmpty) {
                            image.visibility = View.VISIBLE
                            ImageUtils.applyImageSize(it, 300, 300)
                        } else {
                            // The retry is posted to the main looper, so it runs on a later
                            // main-thread turn rather than nested inside the loader's callback. It
                            // passes false, which is what stops the recursion.
                            Handler(Looper.getMainLooper()).post {
                                bindReplyPreview(image, reply, false)
                            }
                        }
                    }
                }
            } else {
                // GIF and SVG attachments skip the thumbnail/original chain and get a single
                // scaled load. Their failure path shows the view at the fixed 300x300 size, with
                // no retry.
                image?.let {
                    it.displayAttachmentScaled(replyAttachment, onSuccess = {}, onFailure = {
                        image.visibility = View.VISIBLE
                        ImageUtils.applyImageSize(image, 300, 300)
                    })
                }
            }
        }
    }

    /**
     * Callers must pass a message whose attachment is set, because the status check dereferences
     * it with !!. Only UPLOADED attachments use the thumbnail-then-original chain; any other
     * status goes straight to displayAttachmentScaled.
     */
    fun loadAttachmentThumbnail(image: ImageView?, message: MessageItemView, removeEmpty: Boolean) {
        if (message.attachment!!.status == UploadStatus.UPLOADED) {
            val itemAttachment = message.attachment
            if (itemAttachment != null) {
                if (!itemAttachment.isGifOrSvg) {
                    val path = if (removeEmpty) itemAttachment.thumbnailPath else itemAttachment.originalPath
                    image?.let {
                        // A successful load marks the item as loaded and attached. The adapter can
                        // read these flags from the MessageItemView.
                        it.loadThumbnailWithOriginal(path, path, R.color.common_default_image_color, onSuccess = {
                            message.isLoadedImage = true
                            message.isDetached = false
                        }) {
                            // The second pass clears isDetached even though the image did not
                            // load, so the item never stays flagged as detached after the chain
                            // ends.
                            if (!removeEmpty) {
                                message.isDetached = false
                                image.visibility = View.VISIBLE
                                ImageUtils.applyImageSize(it, 300, 300)
                            } else {
                                // Same one-step retry as bindReplyPreview: the posted call uses
                                // removeEmpty false and cannot post again.
                                Handler(Looper.getMainLooper()).post {
                                    loadAttachmentThumbnail(image, message, false)
                                }
                            }
                        }
                    }
                } else {
                    image?.let {
                        image.displayAttachmentScaled(message.attachment!!, onSuccess = {
                            message.isLoadedImage = true
                            message.isDetached = false
                        }, onFailure = {
                            image.visibility = View.VISIBLE
                            ImageUtils.applyImageSize(image, 300, 300)
                            message.isDetached = false
                        })
                    }
                }
            }
        } else {
            // Attachments that are not uploaded yet, for example while UPLOADING, are shown
            // through displayAttachmentScaled with the same flag handling as the GIF/SVG branch.
            val attach = message.attachment
            if (attach != null) {
                image?.displayAttachmentScaled(attach, onSuccess = {
                    message.isLoadedImage = true
                    message.isDetached = false
                }, onFailure = {
                    image.visibility = View.VISIBLE
                    ImageUtils.applyImageSize(image, 300, 300)
                    message.isDetached = false
                })
            }
        }
    }

    /**
     * Tries up to three sources in order: the local URI, then the thumbnail path, then the
     * original path. The second and third attempts happen inside loadAttachmentThumbnail.
     */
    fun loadImageFromUri(message: MessageItemView, image: ImageView?) {
        val uri = message.attachment?.uri
        if (uri != null) {
            image?.loadUriImage(uri, cb = { success ->
                if (!success) {
                    // A failed URI load hands over to loadAttachmentThumbnail with removeEmpty
                    // true, posted to the main looper because this runs inside the loader's
                    // callback.
                    Handler(Looper.getMainLooper()).post { loadAttachmentThumbnail(image, message, true) }
                } else {
                    message.isLoadedImage = true
                    message.isDetached = false
                }
            })
        } else {
            // Without a local URI the chain starts directly at the thumbnail step.
            loadAttachmentThumbnail(image, message, true)
        }
    }

    /**
     * The connected case gets the longer delay. A null context counts as offline, because the safe
     * call yields null and null is not equal to true.
     */
    fun getScrollDelay(context: Context?): Long = if (context?.isNetworkConnected() == true) 4000 else 1000

    /**
     * Same connectivity rule: 3000 ms when connected, 100 ms otherwise, and a null context counts
     * as offline.
     */
    fun getAnimationDelay(context: Context?): Long = if (context?.isNetworkConnected() == true) 3000L else 100L

    /**
     * Same connectivity rule, with 1500 ms used when offline or when the context is null.
     */
    fun getSwipeDelay(context: Context?): Long = if (context?.isNetworkConnected() == true) 3000L else 1500L

    /**
     * Same connectivity rule: 3000 ms when connected, 100 ms otherwise.
     */
    fun getFadeDelay(context: Context?): Long = if (context?.isNetworkConnected() == true) 3000L else 100L

    fun bindMessagePreview(
        messageItemView: MessageItemView?,
        imgPreview: ImageView?,
        imgPlay: ImageView?,
        tvPreview: AppCompatTextView?
    ) {
        // The play icon is hidden up front, so only the video branch turns it back on.
        imgPlay?.setVisible(false)
        // The switch is on the view type computed by getMessageViewType, not the raw message type.
        // A null item gives a null type, which falls to the else branch, so the !! in the numeric
        // branches always finds a value.
        when (messageItemView?.type) {
            // Text-like codes: getMessageViewType gives 2 or 31 for text from others and 5 or 30
            // for one's own text. The message text is shown without an image.
            5, 30, 2, 31, 100 -> {
                imgPreview?.setVisible(false)
                tvPreview?.text = messageItemView?.text
            }
            14, 15 -> {
                // Codes 14 and 15 come from stamp messages (raw type 1). The large stamp image
                // loads into the preview and a fixed stamp label replaces the text.
                bindStampImage(messageItemView!!, imgPreview)
                imgPreview?.setVisible(true)
                tvPreview?.text = AppContext.getString2(R.string.AP2004_STAMP)
            }
            4, 1 -> {
                // Image attachments (codes 1 and 4) use the URI-first chain, so a freshly picked
                // local image shows before the upload finishes.
                loadImageFromUri(messageItemView!!, imgPreview)
                imgPreview?.setVisible(true)
                tvPreview?.text = AppContext.getString2(R.string.AP2004_IMAGE)
            }
            3, 0 -> {
                // Plain file attachments (codes 0 and 3) show a mime-type icon and the file name
                // instead of any content.
                bindAttachmentPreview(messageItemView!!, attImgPreview = imgPreview, tvPreview)
                imgPreview?.setVisible(true)
                tvPreview?.text = messageItemView.attachment?.name
            }
            11, 10 -> {
                // Video codes 10 and 11 show the thumbnail with the play icon and a fixed video
                // label.
                bindVideoThumbnail(messageItemView!!, vImgPreview = imgPreview, imgPlay)
                imgPreview?.setVisible(true)
                imgPlay?.setVisible(true)
                tvPreview?.text = AppContext.getString2(R.string.AP2004_VIDEO)
            }
            else -> {
                // Any other code, including -1 for unknown types, clears the text and hides the
                // image.
                imgPreview?.setVisible(false)
                tvPreview?.text = ""
            }
        }
    }

    fun bindReplyView(
        reply: Reply?,
        previewImage: ImageView?,
        previewVideo: ImageView?,
        txtPreview: AppCompatTextView?,
        messageId: String? = null,
        messageItemView: MessageItemView? = null
    ) {
        // The checks below run in a fixed order and the first match returns: non-blank text, then
        // stamp, then image-like mime, then video mime, then the no-attachment case, and finally a
        // generic file. For example, a reply with blank text and stamp "s1" is shown as a stamp.
        previewVideo?.setVisible(false)
        val replyMessage = reply
        if (replyMessage != null) {
            val text = replyMessage.text
            // A whitespace-only text counts as blank, so such a reply falls through to the stamp
            // and attachment checks.
            if (text != null && !text.isBlank()) {
                previewImage?.setVisible(false)
                previewVideo?.setVisible(false)
                txtPreview?.text = reply.text
                return
            }
        }
        if (reply != null) {
            val stamp = reply.stamp
            if (stamp != null && !stamp.isBlank()) {
                bindReplyStamp(reply, previewImage)
                previewImage?.setVisible(true)
                previewVideo?.setVisible(false)
                txtPreview?.text = AppContext.getString2(R.string.AP2004_STAMP)
                return
            }
        }
        if (reply != null) {
            val mimeType = reply.attachment?.mimeType
            if (mimeType != null && !mimeType.isBlank()) {
                // The check is case-sensitive, so a mime of "Image/png" is not treated as an image
                // here.
                val isImage = reply.attachment?.mimeType?.startsWith("image", false) == true
                if (!isImage) {
                    var found: String? = null
                    // A non-image mime still gets the image treatment when some supported entry
                    // starts with it. For example, "image/heic" would match an entry
                    // "image/heic-sequence". A video mime reaches the video block only if no
                    // supported entry starts with it.
                    for (supported in ImageUtils.supportedMimeTypes) {
                        if (supported.startsWith(reply.attachment?.mimeType ?: "image/unknown_format", false)) {
                            found = supported
                            break
                        }
                    }
                    if (!found.isNullOrEmpty()) {
                        loadReplyImage(reply, previewImage)
                        previewImage?.setVisible(true)
                        previewVideo?.setVisible(false)
                        txtPreview?.text = AppContext.getString2(R.string.AP2004_IMAGE)
                        return
                    }
                } else {
                    loadReplyImage(reply, previewImage)
                    previewImage?.setVisible(true)
                    previewVideo?.setVisible(false)
                    txtPreview?.text = AppContext.getString2(R.string.AP2004_IMAGE)
                    return
                }
            }
        }
        if (reply != null) {
            val mimeType = reply.attachment?.mimeType
            // Only reached when the mime was not claimed as image-like above.
            if (mimeType != null && mimeType.startsWith("video", false)) {
                bindVideoAttachment(reply, previewImage, previewVideo)
                previewImage?.setVisible(true)
                txtPreview?.text = AppContext.getString2(R.string.AP2004_VIDEO)
                return
            }
        }
        val fileId = reply?.attachment?.fileId
        val mimeType = reply?.attachment?.mimeType
        // True when the reply has neither a non-blank fileId nor a non-blank mime. For example, an
        // attachment with fileId "" and a null mime counts as having none.
        val noAttachmentAndMime = (reply == null || reply.attachment == null || fileId == null || fileId.isBlank()) &&
            (reply == null || mimeType == null || mimeType.isBlank())
        if (noAttachmentAndMime) {
            if (reply != null) {
                val replyMsgId = reply.messageId
                // A reply that names a message but carries no content, shown on a failed item,
                // triggers a request for the replied message. The preview views are left as they
                // are, and the method returns even when nothing is subscribed.
                if (replyMsgId != null && !replyMsgId.isBlank() && messageItemView?.isFailure() == true) {
                    val evt = MessageRequestEvent(reply.messageId ?: "", messageId ?: "")
                    if (EventBus.getDefault().hasSubscriberForEvent(MessageRequestEvent::class.java)) {
                        EventBus.getDefault().post(evt)
                    }
                    return
                }
            }
            previewImage?.setVisible(false)
            previewVideo?.setVisible(false)
            txtPreview?.text = ""
            return
        }
        // Remaining case: the attachment has a fileId or a mime that is neither image-like nor
        // video. It is shown as a file icon with its name, and the text is set again after
        // bindReplyAttachment has set it.
        bindReplyAttachment(reply, previewImage, txtPreview)
        previewImage?.setVisible(true)
        previewVideo?.setVisible(false)
        txtPreview?.text = reply?.attachment?.name
    }

    /**
     * Reads messageAttachment rather than attachment. A missing reply, attachment or image view
     * hides both the preview and the play icon.
     */
    private fun bindVideoAttachment(reply: Reply?, previewImage: ImageView?, previewVideo: ImageView?) {
        val messageAttachment = reply?.messageAttachment
        if (reply == null || messageAttachment == null || previewImage == null) {
            previewImage?.setVisible(false)
            previewVideo?.setVisible(false)
            return
        }
        // skipCache is true. After a successful load, the play icon's visibility follows
        // reply.isShowMessage, and a failed load shows a solid failure color.
        previewImage.displayAttachmentScaled(
            attachment = messageAttachment,
            skipCache = true,
            onSuccess = {
                previewImage.setImageDrawable(null)
                previewVideo?.setVisible(reply.isShowMessage)
            },
            onFailure = { previewImage.setImageResource(R.color.common_bg_video_load_failure) }
        )
    }

    /**
     * The play icon is made visible on both success and failure. isLoadedImage is set only on
     * success, while isDetached is cleared on both.
     */
    fun bindVideoThumbnail(message: MessageItemView, vImgPreview: ImageView?, imgPlay: ImageView?) {
        val messageAttachment = message.attachment
        if (messageAttachment == null || vImgPreview == null) {
            vImgPreview?.setVisible(false)
            imgPlay?.setVisible(false)
        } else {
            val removeEmpty = true
            vImgPreview.displayAttachmentScaled(
                attachment = messageAttachment,
                skipCache = removeEmpty,
                onSuccess = {
                    vImgPreview.setImageDrawable(null)
                    imgPlay?.setVisible(true)
                    message.isLoadedImage = true
                    message.isDetached = false
                },
                onFailure = {
                    vImgPreview.setImageResource(R.color.common_bg_video_load_failure)
                    imgPlay?.setVisible(true)
                    message.isDetached = false
                },
                centerInside = true
            )
        }
    }

    /**
     * Clearing through Glide cancels any load still pending for this view, so a late result cannot
     * overwrite the gray placeholder set right after.
     */
    fun clearAvatar(imgAvatar: CircleImageView?, imgHasStamp: RelativeLayout?) {
        imgHasStamp?.hideView()
        imgAvatar?.let {
            Glide.with(it).clear(it)
            it.setImageResource(R.drawable.thumb_user_gray)
        }
    }

    /**
     * Passing false as hide makes setAvatarVisibility hide both the avatar and the stamp group.
     */
    fun resetAvatar(hide: Boolean, imgAvatar: CircleImageView?, imgHasStamp: RelativeLayout?) {
        imgAvatar?.loadCachedImage(userID = null, path = null)
        setAvatarVisibility(hide, isAvatarVisibilityChecked = true, imgAvatar, imgHasStamp)
    }

    /**
     * When the first flag is true, both views follow isAvatarVisibilityChecked. When it is false,
     * both are hidden whatever the second flag says.
     */
    fun setAvatarVisibility(isPinResService: Boolean, isAvatarVisibilityChecked: Boolean = true, imgAvatar: CircleImageView?, imgHasStamp: RelativeLayout?) {
        if (isPinResService) {
            imgAvatar?.setAvatarVisible(isAvatarVisibilityChecked)
            imgHasStamp?.setLayoutVisible(isAvatarVisibilityChecked)
        } else {
            imgAvatar?.setAvatarVisible(false)
            imgHasStamp?.hideLayout()
        }
    }

    /**
     * An invalid account shows the cleared avatar and a fixed label in place of the name. A valid
     * one loads the staff image built from the office user id and office id. Each early return
     * needs its view: if txtDisplayName (invalid account) or imgAvatar (valid account) is null,
     * control continues below and the name is replaced by the default user name.
     */
    fun bindSenderAvatar(sender: Member?, txtDisplayName: AppCompatTextView?, imgAvatar: CircleImageView?, imgHasStamp: RelativeLayout?) {
        if (sender != null) {
            txtDisplayName?.setTextValue(sender.userData.fullName)
            if (sender.userData.accountInvalid) {
                clearAvatar(imgAvatar, imgHasStamp)
                if (txtDisplayName != null) {
                    txtDisplayName.text = AppContext.getInstance().getString(R.string.AP3000_C_LBL_3_4_2)
                    return
                }
            } else {
                val imgUrl = StoragePaths.staffFullPath(sender.userData.officeUserId, sender.userData.officeId)
                if (imgAvatar != null) {
                    imgAvatar.loadCachedImage(sender.userData.officeUserId, imgUrl,
                        name = sender.userData.lastName, group = imgHasStamp)
                    return
                }
            }
        }
        // Fallback path for a null sender or a missing view: show the current app user's name and
        // cached image.
        txtDisplayName?.setTextValue(AppContext.getInstance().getDefaultUserName())
        val user = AppContext.getInstance().getUser()
        if (user != null && imgAvatar != null) {
            imgAvatar.loadCachedImage(user.officeUserId, user.imageUrl,
                name = AppContext.getInstance().getCurrentUserLastName(), group = imgHasStamp)
            return
        }
        // Reached only when there is no current user or no avatar view; the avatar and the stamp
        // group end up hidden.
        resetAvatar(false, imgAvatar, imgHasStamp)
    }

    fun bindMedicalStaffNotice(message: MessageItemView, txtSendMedicalStaffNotice: AppCompatTextView?) {
        // A false or null flag changes nothing, so the notice view keeps whatever visibility it
        // had before.
        if (message.sendToMedicalStaff == true) {
            txtSendMedicalStaffNotice?.apply {
                // The warning replaces the text only for messages whose content is hidden. Either
                // way the notice view is made visible.
                if (!message.isShowMessage) {
                    text = createWarningText(message.text, lineHeight, false)
                }
            }
            txtSendMedicalStaffNotice?.setVisible(true)
        }
    }

    fun bindUserAvatar(messageItemView: MessageItemView?, txtDisplayName: AppCompatTextView?, imgAvatar: CircleImageView?, imgHasStamp: RelativeLayout?) {
        if (messageItemView != null) {
            // A message without a sender is shown as sent by the current user. refreshUser runs
            // before the cached user is copied in. With no current user, a default Member is
            // passed on.
            val sender = messageItemView.user ?: Member().apply {
                AppContext.getInstance().getUser()?.let { currentUser ->
                    AppContext.getInstance().refreshUser()
                    userData = currentUser
                }
            }
            bindSenderAvatar(sender, txtDisplayName, imgAvatar, imgHasStamp)
        }
    }

    /**
     * With no attachment, the file name is set to null and the icon comes from FileType for a null
     * mime. The null as String? cast selects the String? overloads for a bare null literal.
     */
    fun bindReplyAttachment(reply: Reply?, imagePreviewAttachment: ImageView?, txtFileName: AppCompatTextView?) {
        val attachment = reply?.attachment
        if (attachment != null) {
            txtFileName?.setTextValue(attachment.name)
            imagePreviewAttachment?.setImageResource(FileType.mimeTypeOf(attachment.mimeType).icon)
        } else {
            txtFileName?.setTextValue(null as String?)
            imagePreviewAttachment?.setImageResource(FileType.mimeTypeOf(null as String?).icon)
        }
    }

    /**
     * Same rules as bindReplyAttachment, applied to a message's own attachment.
     */
    fun bindAttachmentPreview(message: MessageItemView, attImgPreview: ImageView?, txtFileName: AppCompatTextView?) {
        val attachment = message.attachment
        if (attachment != null) {
            txtFileName?.setTextValue(attachment.name)
            attImgPreview?.setImageResource(FileType.mimeTypeOf(attachment.mimeType).icon)
        } else {
            txtFileName?.setTextValue(null as String?)
            attImgPreview?.setImageResource(FileType.mimeTypeOf(null as String?).icon)
        }
    }

    /**
     * Only success sets isLoadedImage; a failed stamp load leaves the flag unchanged.
     */
    fun bindStampImage(message: MessageItemView, stampImage: ImageView?) {
        stampImage?.loadStampImageWithCallbacks(
            message.stamp?.largePath,
            R.color.ap2004_color_default_image,
            isLarge = true,
            onLoadSuccess = { message.isLoadedImage = true }
        )
    }

    /**
     * Reply images try the local URI first, then the thumbnail, then the original path through
     * bindReplyPreview.
     */
    fun loadReplyImage(reply: Reply?, previewImage: ImageView?) {
        val uri = reply?.messageAttachment?.uri
        if (uri != null) {
            previewImage?.loadUriImage(uri, cb = { success ->
                if (!success) Handler(Looper.getMainLooper()).post {
                    bindReplyPreview(previewImage, reply, true)
                }
            })
        } else {
            bindReplyPreview(previewImage, reply, true)
        }
    }

    fun bindReplyStamp(reply: Reply?, previewImage: ImageView?) {
        // Unlike bindStampImage, nothing on the reply is updated when the load succeeds.
        previewImage?.loadStampImageWithCallbacks(reply?.largePath, R.color.ap2004_color_default_image, true, onLoadSuccess = {})
    }

    // --- Request / payload builders ---

    // Maps the message type and sender to the adapter's view type.
    private fun getMessageViewType(myIdText: String?, peerIdText: String?, message: ContentMessage): Int {
        // Kotlin's nullable equals treats two nulls as equal, so a null current id and a null
        // sender id count as sent by me.
        val isSentByMe = myIdText.equals(peerIdText, false)
        val deletedMessage = message.deleted == true
        // A deleted message with non-empty textDeleted returns 14 before the type is looked at. A
        // deleted message with empty textDeleted is classified by its type like any other.
        if (deletedMessage) {
            val deletedMessageText = message.textDeleted
            if (deletedMessageText != null && deletedMessageText.isNotEmpty()) {
                return 14
            }
        }
        when (message.type) {
            // For text, a reply is detected by reply.messageId. For example, an incoming text with
            // a reply id gives 31 and without one gives 2, while one's own text gives 30 or 5.
            0 -> {
                return if (!isSentByMe) {
                    if (message.reply?.messageId != null) 31 else 2
                } else {
                    if (message.reply?.messageId == null) 5 else 30
                }
            }
            1 -> {
                return if (!isSentByMe) 15 else 14
            }
            // A type-2 message without an attachment is classified like text, but the reply test
            // here checks the reply object through isNull rather than its messageId.
            2 -> {
                if (message.attachment == null) {
                    return if (!isSentByMe) {
                        if (!isNull(message.reply)) 31 else 2
                    } else {
                        if (isNull(message.reply)) 5 else 30
                    }
                }
                val attachment = message.attachment
                Logger.debug("xyz--getMessageTypeInAdapter~typeAttachment--" + attachment?.mimeType)
                // Video is tested before image, so an attachment that reports both becomes a video
                // code. Other files give 3 when sent by me and 0 otherwise.
                return when {
                    message.attachment?.isVideo == true -> if (!isSentByMe) 10 else 11
                    message.attachment?.isImage == true -> if (!isSentByMe) 1 else 4
                    isSentByMe -> 3
                    else -> 0
                }
            }
            // These codes depend only on the type. Only types 0, 1, 2 and 8 depend on the sender,
            // and any unlisted type gives -1.
            3 -> return 16
            4 -> return 12
            5 -> return 13
            100 -> return 7
            8 -> {
                return if (!isSentByMe) 20 else 19
            }
            6, 7 -> return 6
            10 -> return 21
            11 -> return 27
            12 -> return 28
            13 -> return 29
            else -> return -1
        }
    }

    /**
     * Returns null for an empty string. Otherwise split returns at least the whole string, so the
     * list is never empty. For example, "a||b" gives [a, "", b].
     */
    fun splitActionList(listAction: String): List<String>? {
        return if (!TextUtils.isEmpty(listAction)) {
            val listView = listAction.split("|")
            ArrayList(listView).takeIf { it.isNotEmpty() }
        } else null
    }

    /**
     * Returns null when the message or its attachment is missing. The file id fills both id and
     * file_Id, missing dimensions become 0f, and the message's sender becomes the owner.
     */
    fun toAttachmentRequest(message: ContentMessage?): Attachment2? {
        if (message != null) {
            val attachment = message.attachment
            if (attachment != null) {
                return Attachment2().apply {
                    id = attachment.fileId
                    file_Id = attachment.fileId
                    uploaded = true
                    mimeType = attachment.mimeType
                    size = attachment.size
                    width = attachment.width?.toFloat() ?: 0f
                    height = attachment.height?.toFloat() ?: 0f
                    name = attachment.name
                    owner = message.officeUserId
                }
            }
        }
        return null
    }

    fun toMessageItemView(
        context: Context,
        typeRoom: MemberAffiliation?,
        currentUser: String,
        showReadCount: Boolean,
        contentMessage: ContentMessage
    ): MessageItemView {
        val view = MessageItemView()
        // Copies fields one by one into a new view object; nothing from the input is changed.
        view.id = contentMessage.id
        view.requestId = contentMessage.idRequest
        view.officeUserId = contentMessage.officeUserId
        view.officeId = contentMessage.officeId
        // realType keeps the raw type, because type below is replaced by the adapter code.
        // toMessageRequest sends realType back when the message is resent.
        view.realType = contentMessage.type
        view.roomId = contentMessage.roomId
        view.status = contentMessage.status
        view.type = getMessageViewType(currentUser, contentMessage.officeUserId, contentMessage)
        view.text = contentMessage.text?.trim()
        view.textDeleted = contentMessage.textDeleted?.trim()
        view.deleted = contentMessage.deleted
        view.stamp = contentMessage.stampFir
        view.stampId = contentMessage.stamp
        view.attachment = contentMessage.attachment
        view.seenCount = contentMessage.seenCnt
        view.read = contentMessage.read
        // Computed once here, so the label does not change afterwards even if seenCount is updated
        // on the view.
        view.textTotalSeen = getReadCountText(context, showReadCount, contentMessage.seenCnt)
        view.starred = contentMessage.starred
        view.created = contentMessage.created
        view.tryPostTime = contentMessage.tryPostTime
        view.listMember = contentMessage.listMember
        view.typeRoom = typeRoom
        view.isFocus = contentMessage.isFocus
        view.thanked = contentMessage.thanked
        view.thankedCount = contentMessage.thankedTotal
        view.sendToMedicalStaff = contentMessage.sendToMedicalStaff ?: false
        view.isShowMessage = contentMessage.isShowMessage
        // Missing schedule times become 0L in the numeric fields, while the formatted fields below
        // become empty strings.
        view.createTimeSchedule = contentMessage.createTimeSchedule ?: 0L
        view.postTimeSchedule = contentMessage.postTimeSchedule ?: 0L
        view.dateTimeSchedule = formatScheduleDate(contentMessage.postTimeSchedule)
        view.timeSchedule = formatTime(contentMessage.postTimeSchedule)
        view.readers = contentMessage.readers
        view.reply = contentMessage.reply
        return view
    }

    fun createSeenRequest(roomId: String, userId: String): GetTmpTextRequest =
        GetTmpTextRequest().apply {
            // The id is plain string concatenation. For example, user "u1" with now() of 5000
            // gives "u15000".
            requestId = userId + now()
            room = roomId
            user = userId
        }

    /**
     * The body starts as a text message. An uploaded attachment switches both type fields to the
     * attachment type.
     */
    fun buildScheduleMessageRequest(room: String, userId: String, postTime: String, text: String, uploaded: Attachment2?): ChatRequestBody {
        return ChatRequestBody().apply {
            type = PostType.SCHEDULE_MESSAGE_TYPE.toString()
            scheduleMessage = MessagePost().apply {
                this.text = text
                type = MessageType.TYPE_MESSAGE_TEXT.value
                roomId = room
                msgText = text
                msgType = MessageType.TYPE_MESSAGE_TEXT.valueString
                created = now()
                this.postTime = postTime
                uploaded?.let {
                    // The caller's Attachment2 is stored as is, not copied, so setting id and
                    // mimeTypes here also changes the caller's object.
                    attachment = uploaded
                    attachment?.id = uploaded.file_Id
                    attachment?.mimeTypes = uploaded.mimeType
                    type = MessageType.TYPE_MESSAGE_ATTACHMENT.value
                    msgType = MessageType.TYPE_MESSAGE_ATTACHMENT.valueString
                }
            }
        }
    }

    /**
     * Unlike toAttachmentRequest, missing width and height stay null here, and id is not set, only
     * file_Id.
     */
    fun toAttachmentRequestItem(attachment: Attachment, userId: String): Attachment2 {
        return Attachment2().apply {
            file_Id = attachment.fileId
            size = attachment.size
            name = attachment.name
            width = attachment.width?.toFloat()
            height = attachment.height?.toFloat()
            mimeType = attachment.mimeType
            uploaded = true
            owner = userId
            isVideo = attachment.isVideo
            path = attachment.path
            fileUrl = attachment.url
        }
    }

    /**
     * A null timestamp gives an empty string. A formatter is built on each call from the localized
     * pattern.
     */
    fun formatMessageTime(context: Context, timestamp: Date?): String {
        val pattern = context.getString(R.string.DATE_FORMAT_TIME_MESSAGE)
        val sdf = DateFormatter.createDateFormat(pattern)
        return if (timestamp != null) sdf.format(timestamp) else ""
    }

    fun toSendMessageRequest(messageRp: SendMessageRequest): ChatRequestBody =
        ChatRequestBody().apply {
            type = PostType.MESSAGE_TYPE.toString()
            message = MessagePost().apply {
                // The request's own attachment object is reused, so copying file_Id into id and
                // mimeType into mimeTypes changes it in place.
                attachment = messageRp.message?.attachment
                attachment?.id = messageRp.message?.attachment?.file_Id
                attachment?.mimeTypes = messageRp.message?.attachment?.mimeType
                roomId = messageRp.room
                msgText = messageRp.message?.text
                msgType = MessageType.get(messageRp.message?.type).valueString
                // A missing creation time is sent as 0, not as the current time.
                created = messageRp.message?.created ?: 0L
                parentMessageId = messageRp.parentMessageId
            }
        }

    /**
     * Built with the same user id plus now() id scheme as the other commands.
     */
    fun createRequestWithMessage(userId: String?, messageId: String?): DeleteScheduleMessageCommand {
        return DeleteScheduleMessageCommand().apply {
            requestId = userId + now()
            user = userId
            message = messageId
        }
    }

    /**
     * Same id scheme. The post time is passed through as a string, unparsed.
     */
    fun createRequestWithPostTime(userId: String?, messageId: String?, postTime: String?): UpdateScheduleMessagePostTimeCommand {
        return UpdateScheduleMessagePostTimeCommand().apply {
            requestId = userId + now()
            user = userId
            message = messageId
            this.postTime = postTime
        }
    }

    fun toContentMessage(message: SendMessageRequest, status: SendStatus): ContentMessage =
        ContentMessage().apply {
            idRequest = message.requestId
            roomId = message.room
            officeUserId = message.user
            officeId = message.userOfficeId
            this.status = status
            type = message.message?.type
            text = message.message?.text?.trim()
            stamp = message.message?.stamp
            reply = message.message?.reply
            // A missing creation time falls back to the current clock time.
            created = message.message?.created?.let { Date(it) } ?: Calendar.getInstance().time
            if (message.message?.attachment != null) {
                // The isEmpty check runs first, so uploaded!! is read only when file_Id is
                // non-empty. Such attachments must have uploaded set, and a false value sends them
                // to the UPLOADING branch.
                if (!TextUtils.isEmpty(message.message?.attachment!!.file_Id) && message.message?.attachment!!.uploaded!!) {
                    val att = MessageAttachment(message.message?.attachment!!.file_Id!!)
                    att.status = UploadStatus.UPLOADED
                    // Float dimensions are cut to Int, so a width of 640.7 becomes 640.
                    att.height = message.message?.attachment?.height?.toInt()
                    att.width = message.message?.attachment?.width?.toInt()
                    att.mimeType = message.message?.attachment?.mimeType
                    att.name = message.message?.attachment?.name
                    att.size = message.message?.attachment?.size ?: 0L
                    att.duration = message.message?.attachment?.duration ?: 0
                    att.localFilePath = message.message?.attachment?.fileUrl
                    attachment = att
                } else {
                    // A not-yet-uploaded attachment keeps only a URI parsed from fileUrl. It has
                    // no id, name or size.
                    val att = MessageAttachment()
                    att.status = UploadStatus.UPLOADING
                    message.message?.attachment?.fileUrl?.let { att.uri = AttachmentUtils.parseUri(it) }
                    attachment = att
                }
                // Audio sent with type 2 is stored as type 8 marked ATTACHMENT. Any other type
                // keeps its value and is marked VOICE. toSendMessageRequestFromContent reverses
                // this.
                if (message.message?.attachment?.isAudioFile() == true) {
                    if (type != 2) {
                        attachment?.attachmentType = "VOICE"
                    } else {
                        type = 8
                        attachment?.attachmentType = "ATTACHMENT"
                    }
                }
            }
        }

    fun toSendMessageRequestFromContent(contentMessage: ContentMessage): ChatRequestBody =
        ChatRequestBody().apply {
            type = PostType.MESSAGE_TYPE.toString()
            // msgType comes from the raw type. The numeric type of the post is set only in the
            // audio branch below.
            val messagePost = MessagePost().apply {
                roomId = contentMessage.roomId
                msgText = contentMessage.text
                msgType = MessageType.get(contentMessage.type).valueString
                created = contentMessage.created?.time ?: 0L
                parentMessageId = contentMessage.reply?.messageId
            }

            val attachment = contentMessage.attachment
            if (attachment != null) {
                // An attachment with a file id is sent as uploaded. Without an id, only a local
                // URI is sent. With neither, no attachment is sent and the duration line below has
                // no effect.
                if (!TextUtils.isEmpty(attachment.fileId)) {
                    val attach2 = Attachment2().apply {
                        id = attachment.fileId
                        file_Id = attachment.fileId
                        mimeTypes = attachment.mimeType
                        mimeType = attachment.mimeType
                        uploaded = true
                        size = attachment.size
                        width = attachment.width?.toFloat()
                        height = attachment.height?.toFloat()
                        name = attachment.name
                        owner = contentMessage.officeUserId
                    }
                    messagePost.attachment = attach2
                } else {
                    if (attachment.uri != null) {
                        messagePost.attachment = Attachment2().apply {
                            fileUrl = attachment.uri?.toString()
                            uploaded = false
                        }
                    }
                }
                messagePost.attachment?.duration = attachment.duration

                // This undoes toContentMessage: ATTACHMENT-marked audio goes back to type 2 and
                // any other audio goes to type 8, so audio first sent as type 2 round-trips to 2.
                if (attachment.isAudio) {
                    if (attachment.attachmentType == "ATTACHMENT") {
                        messagePost.type = 2
                    } else {
                        messagePost.type = 8
                    }
                }
            }
            this.message = messagePost
        }

    /**
     * The payload starts as type 0 with the text and switches to type 2 only when an uploaded
     * attachment is given.
     */
    fun createEventRequest(room: String, userId: String, postTime: String, message: String, uploaded: Attachment2?): SendScheduleMessageCommand {
        return SendScheduleMessageCommand().apply {
            requestId = userId + now()
            this.room = room
            this.user = userId
            this.postTime = postTime
            event = MessagePayload().apply {
                type = 0
                text = message
                if (uploaded != null) {
                    attachment = uploaded
                    type = 2
                }
            }
        }
    }

    fun createWarningText(text: String?, lineHeight: Int, isShow: Boolean): SpannableString {
        // The hidden form uses a fixed label, and the shown form inserts the text into a format
        // string.
        val warningText = if (!isShow) {
            AppContext.getString2(R.string.AP2004_LBL_13)
        } else {
            String.format(AppContext.getString2(R.string.AP2004_LBL_14), text)
        }
        val ss = SpannableString(warningText)
        val drawable: Drawable? = ContextCompat.getDrawable(AppContext.getInstance().applicationContext, R.drawable.ic_warning_sign)
        // The icon is sized to a square of the view's line height, so it matches the text it
        // replaces.
        drawable?.setBounds(0, 0, lineHeight, lineHeight)
        // The first character is replaced by the warning icon.
        val imageSpan = drawable?.let { ImageSpan(it, ImageSpan.ALIGN_BASELINE) }
        // Spanning 0 to 1 requires a warning string of at least one character; Android rejects a
        // span end beyond the text length.
        ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss
    }

    /**
     * Counts that are null, zero or negative give an empty string. When viewing is not allowed,
     * the label still appears but with an empty count, while for example 3 with viewing allowed
     * puts "3" in the label.
     */
    fun getReadCountText(context: Context, allowView: Boolean, readCount: Long?): String = when {
        readCount == null -> ""
        readCount <= 0 -> ""
        allowView -> context.getString(R.string.AP2004_text_read, readCount.toString())
        else -> context.getString(R.string.AP2004_text_read, "")
    }

    /**
     * The last value handed out by now(), which is the only mutable state in this object. It is
     * written only inside the synchronized now().
     */
    private var lastNow = 0L

    // Never the same twice: the request ids made from it (fetchMessagesBetween's two list_message at once) each get their own reply
    @Synchronized
    fun now(): Long = maxOf(System.currentTimeMillis(), lastNow + 1).also { lastNow = it }

    /**
     * Rebuilds a send request from a displayed item, for example to resend it. The raw type is
     * taken from realType, and a missing creation time becomes now().
     */
    fun toMessageRequest(messageItemView: MessageItemView): SendMessageRequest {
        return SendMessageRequest().apply {
            requestId = messageItemView.requestId
            user = messageItemView.officeUserId
            userOfficeId = AppContext.getInstance().getUser()?.officeId
            room = messageItemView.roomId
            message = this.Message2()
            message?.stamp = messageItemView.stampId
            message?.text = messageItemView.text
            message?.type = messageItemView.realType
            message?.created = messageItemView.created?.time ?: now()
            parentMessageId = messageItemView.reply?.messageId
            message?.reply = messageItemView.reply
            val itemAttachment = messageItemView.attachment
            if (itemAttachment != null) {
                // Only an UPLOADED attachment with a file id is sent as uploaded, with missing
                // dimensions defaulting to 0f. Otherwise a local URI is sent with uploaded false.
                // With neither, no attachment object is created.
                if (!TextUtils.isEmpty(messageItemView.attachment?.fileId)
                    && messageItemView.attachment?.status == UploadStatus.UPLOADED
                ) {
                    message!!.attachment = Attachment2()
                    message!!.attachment!!.apply {
                        val att = messageItemView.attachment!!
                        file_Id = att.fileId
                        uploaded = true
                        mimeType = att.mimeType
                        size = att.size
                        width = att.width?.toFloat() ?: 0f
                        height = att.height?.toFloat() ?: 0f
                        name = att.name
                        owner = messageItemView.officeUserId
                    }
                } else if (messageItemView.attachment?.uri != null) {
                    message?.attachment = Attachment2()
                    message?.attachment?.fileUrl = messageItemView.attachment?.uri?.toString()
                    message?.attachment?.uploaded = false
                }

                // Missing durations are sent as 0. The safe calls skip this when no attachment
                // object was created above.
                message?.attachment?.duration = messageItemView.attachment?.duration ?: 0

                // Audio overrides the type the same way as in toSendMessageRequestFromContent:
                // ATTACHMENT-marked audio gives 2, and anything else gives 8.
                if (itemAttachment.isAudio) {
                    message?.type = if (itemAttachment.attachmentType == "ATTACHMENT") 2 else 8
                }
            }
        }
    }

    /**
     * Type 100 maps to view type 7 in getMessageViewType. A missing timestamp uses the current
     * time.
     */
    fun createDividerMessage(timeStamp: Date?): ContentMessage {
        return ContentMessage().apply {
            type = 100
            status = SendStatus.NONE
            created = timeStamp ?: Calendar.getInstance().time
        }
    }

    fun createTextRequest(userId: String, roomId: String, text: String?, type: Int, reply: Reply? = null): SendMessageRequest {
        return SendMessageRequest().apply {
            // One now() value feeds both the request id and the creation time, so they always
            // match. For example, user "u1" at 5000 gives id "u15000" and created 5000.
            val created = now()
            requestId = userId + created
            user = userId
            room = roomId
            userOfficeId = AppContext.getInstance().getUser()?.officeId
            message = this.Message2()
            message?.text = text
            message?.type = type
            message?.created = created
            reply?.let { message?.reply = it }
        }
    }

    /**
     * The view type 8 is set directly here, not derived through getMessageViewType. The status is
     * SENT.
     */
    fun createGroupTimeItem(date: Date?, groupByTime: TimedItem): MessageItemView {
        val view = MessageItemView()
        view.type = 8
        view.groupTime = groupByTime
        view.created = date
        view.status = SendStatus.SENT
        return view
    }

    /**
     * The checks go from nearest to farthest: same day, then yesterday or within the week in the
     * same year, then month format in the same year, then the full date. Ids are stable keys,
     * while timeDisplay holds the localized label.
     */
    fun getGroupByTime(context: Context, time: Long): TimedItem {
        val groupByTime = TimedItem()
        groupByTime.time = time
        val today = Calendar.getInstance()
        val target = Calendar.getInstance()
        target.time = Date(time)
        if (isSameDay(today, target)) {
            groupByTime.id = "TODAY"
            groupByTime.timeDisplay = context.getString(R.string.AP2004_LBL_TIME_TODAY)
            return groupByTime
        }
        // The year test comes first, so on 1 January a message from 31 December gets the full-date
        // format, not the yesterday group.
        if (today.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            if (isYesterday(target.timeInMillis)) {
                groupByTime.id = "YESTERDAY"
                groupByTime.timeDisplay = context.getString(R.string.AP2004_LBL_TIME_YESTERDAY)
            } else if (target.time.isWithinWeek()) {
                val dayOfWeek = getDayOfWeek(context, target.get(Calendar.DAY_OF_WEEK))
                groupByTime.id = dayOfWeek.first
                groupByTime.timeDisplay = dayOfWeek.second
            } else {
                // Same-year dates older than the week are grouped by a formatted month pattern,
                // while the display uses the month-date format.
                val pattern = context.getString(R.string.FULL_MONTH_FORMAT_MESSAGE)
                groupByTime.id = DateFormatter.createDateFormat(pattern).format(target.time)
                groupByTime.timeDisplay = DateFormatter.formatDate(target.time, context.getString(R.string.MONTH_DATE_FORMAT))
            }
            return groupByTime
        }
        // Dates from other years are grouped by the full date pattern and displayed with the ISO
        // date-time format string.
        val pattern = context.getString(R.string.FULL_DATE_FORMAT_MESSAGE)
        groupByTime.id = DateFormatter.createDateFormat(pattern).format(target.time)
        groupByTime.timeDisplay = DateFormatter.formatDate(target.time, context.getString(R.string.ISO_DATETIME_TIME_ZONE_FORMAT))
        return groupByTime
    }

    private fun getDayOfWeek(context: Context, dayOfWeek: Int): Pair<String, String> {
        // Uses Calendar's numbering, where SUNDAY is 1 and SATURDAY is 7. Any other value gives a
        // pair of empty strings.
        return when (dayOfWeek) {
            1 -> Pair("Sunday", context.getString(R.string.AP2004_LBL_SUNDAY))
            2 -> Pair("Monday", context.getString(R.string.AP2004_LBL_MONDAY))
            3 -> Pair("Tuesday", context.getString(R.string.AP2004_LBL_TUESDAY))
            4 -> Pair("Wednesday", context.getString(R.string.AP2004_LBL_WEDNESDAY))
            5 -> Pair("Thursday", context.getString(R.string.AP2004_LBL_THURSDAY))
            6 -> Pair("Friday", context.getString(R.string.AP2004_LBL_FRIDAY))
            7 -> Pair("Saturday", context.getString(R.string.AP2004_LBL_SATURDAY))
            else -> Pair("", "")
        }
    }

    fun createAttachment(context: Context, uri: Uri, uploadItem: ScanResponse?, currentRoomId: String): Attachment {
        // Only the first upload result is used. A null or empty result list leaves the file fields
        // unset.
        val resultItem: UploadFileResult? = uploadItem?.results?.takeIf { it.isNotEmpty() }?.getOrNull(0)
        return Attachment().apply {
            if (resultItem != null) {
                fileId = resultItem.fileId
                name = resultItem.name
                mimeType = resultItem.contentType
                width = resultItem.width
                height = resultItem.height

                resultItem.downloadUrl?.let { url = it }
                size = resultItem.size ?: 0L
                path = resultItem.firPath
                // isImage and isVideo are read after mimeType is set from the result.
                // thumbnailPath needs a non-null fileId from the result.
                if (isImage) {
                    originalPath = resultItem.firPath
                }
                if (isImage || isVideo) {
                    thumbnailPath = StoragePaths.chatThumbPath(currentRoomId, fileId!!)
                }
            }

            // The mime falls back to the one resolved from the URI when the scan result gave none,
            // or when there was no result at all.
            if (mimeType.isNullOrEmpty()) {
                mimeType = uri.getMimeType(context)
            }
            isError = false
        }
    }

    fun findStampById(unreadStampItems: HashSet<StampItemView>?, idStamp: String?): StampItemView? {
        // Returns null for a null or empty set or an empty id. The match is case-sensitive, and
        // with duplicates the winner depends on HashSet iteration order.
        return if (!unreadStampItems.isNullOrEmpty() && !TextUtils.isEmpty(idStamp)) {
            unreadStampItems.firstOrNull { it.idStamp.equals(idStamp, false) }
        } else null
    }

    /**
     * Keeps the iteration order of listInput. For example, {a, b, c} minus {b} gives [a, c].
     */
    fun subtractList(listInput: Set<String>, listSame: Set<String>): List<String> {
        val listResult = ArrayList<String>()
        for (s1 in listInput) {
            if (!listSame.contains(s1)) listResult.add(s1)
        }
        return listResult
    }

    /**
     * Always uses the Japanese locale regardless of the device setting. A null time gives an empty
     * string.
     */
    private fun formatScheduleDate(time: Long?): String {
        val pattern = AppContext.getInstance().applicationContext.getString(R.string.MONTH_DATE_FORMAT_TIME_3)
        val sdf: DateFormat = DateFormatter.createDateFormat(pattern, Locale.JAPAN)
        val date = currentDate()
        if (time != null) {
            date.time = time
            return sdf.format(date)
        }
        return ""
    }

    /**
     * Same rules as formatScheduleDate, but with the time-only pattern.
     */
    private fun formatTime(time: Long?): String {
        val timeFormat = AppContext.getInstance().applicationContext.getString(R.string.TIME_FORMAT)
        val sdf: DateFormat = DateFormatter.createDateFormat(timeFormat, Locale.JAPAN)
        val date = currentDate()
        if (time != null) {
            date.time = time
            return sdf.format(date)
        }
        return ""
    }

    fun getSenderName(context: Context, member: User?, memberAffiliation: MemberAffiliation?): String {
        var result = ""
        if (memberAffiliation != null && member != null) {
            // A member without name info gives an empty string even when an affiliation is known.
            // A null member or affiliation also gives an empty string.
            if (!member.hasNameInfo()) return ""
            val displayName = "${member.lastName} ${member.firstName}"
            // INSIDE members get their department as the group suffix. OUTSIDE and any other
            // affiliation use office, falling back to officeName only when office is null, so an
            // empty office string is used as it is.
            val group = when (memberAffiliation) {
                MemberAffiliation.INSIDE -> {
                    if (!TextUtils.isEmpty(member.department)) context.getString(R.string.ap2004_format_group_name, member.department) else ""
                }
                MemberAffiliation.OUTSIDE -> {
                    if (!(TextUtils.isEmpty(member.officeName) && TextUtils.isEmpty(member.office))) {
                        context.getString(R.string.ap2004_format_group_name, member.office ?: member.officeName)
                    } else ""
                }
                else -> {
                    if (!(TextUtils.isEmpty(member.officeName) && TextUtils.isEmpty(member.office))) {
                        context.getString(R.string.ap2004_format_group_name, member.office ?: member.officeName)
                    } else ""
                }
            }
            result = displayName + group
        }
        return result
    }

    fun findSenderAndPeerIds(members: List<Member>, idOfficeOfCurrentUser: String): Pair<String, String> {
        // The sender is the first non-mediator in the current user's office. The peer is the first
        // non-mediator whose id differs from the sender's. With no sender found, the sender id is
        // "" and the peer is the first non-mediator with a non-empty id.
        val memberSender = members.firstOrNull { !it.is_mediator && idOfficeOfCurrentUser == it.userData.officeId }
        var senderId = memberSender?.userData?.officeUserId ?: ""

        val memberPeer = members.firstOrNull { !it.is_mediator && senderId != it.userData.officeUserId }
        val peerId = memberPeer?.userData?.officeUserId ?: ""
        return senderId to peerId
    }

    fun getChangedFieldsJoined(oldRoom: Room, newRoom: Room): String {
        val result = getChangedFields(oldRoom, newRoom)
        // Uses the same "|" separator that splitActionList splits on. An empty list gives "".
        return if (result.isNotEmpty()) TextUtils.join("|", result) else ""
    }

    fun getChangedFields(oldRoom: Room, newRoom: Room): ArrayList<String> {
        val result = arrayListOf<String>()
        // Rooms with different ids give an empty list. For the same room, KEY_PIN_STATE and
        // room_change_last_user are always added, so the list has at least two entries.
        if (oldRoom.id != newRoom.id) return result

        result.add("KEY_PIN_STATE")

        // The name counts as changed if any of the three name fields differ.
        if (oldRoom.name != newRoom.name
            || oldRoom.display_name_abbr != newRoom.display_name_abbr
            || oldRoom.displayName != newRoom.displayName
        ) {
            result.add("room_change_room_name")
        }
        result.add("room_change_last_user")

        if (oldRoom.lastMessageTimestamp != newRoom.lastMessageTimestamp) {
            result.add("room_change_room_time_update")
        }

        if (oldRoom.lastMessage != newRoom.lastMessage) {
            result.add("room_change_last_message")
        }

        // For example, if only unseenCount changes from 3 to 0, the result is KEY_PIN_STATE,
        // room_change_last_user and room_change_seen_count, in that order.
        if (oldRoom.unseenCount != newRoom.unseenCount) {
            result.add("room_change_seen_count")
        }

        return result
    }

    fun createLoadRequestWithLimit(userId: String, roomId: String, idMessageLast: String, loadUpward: Boolean, loadAmount: Int): ListMessagesCommand {
        return ListMessagesCommand().apply {
            // The "L" suffix is added after the now() value in list-message request ids.
            requestId = userId + now() + "L"
            this.user = userId
            this.room = roomId
            this.message = idMessageLast
            // A zero or negative amount falls back to 30. For example, 0 and -5 both give 30,
            // while 50 stays 50.
            limit = if (loadAmount > 0) loadAmount else 30
            // Direction 0 loads the messages after the anchor (newer), 1 those before it (older): true is after, as ChatMessageUseCase passes it.
            direction = if (loadUpward) 0 else 1
        }
    }

    fun createLoadPreviousRequest(userId: String, roomId: String, idMessageLast: String, loadUpward: Boolean, loadAmount: Int): ListMessagesCommand {
        return ListMessagesCommand().apply {
            requestId = userId + now() + "L"
            this.user = userId
            this.room = roomId
            this.message = idMessageLast
            // Unlike createLoadRequestWithLimit, the amount is passed through unchanged, including
            // zero or negative values.
            limit = loadAmount
            direction = if (loadUpward) 0 else 1
        }
    }

    fun createMarkRequest(userId: String, roomId: String): ListMembersCommand {
        return ListMembersCommand().apply {
            // The "M" suffix is added after the now() value in member-list request ids.
            requestId = userId + now() + "M"
            this.user = userId
            this.roomId = roomId
        }
    }

    fun createRequestWithOffice(userId: String, roomId: String, officeId: String): GetKeywordsCommand {
        return GetKeywordsCommand().apply {
            requestId = userId + now()
            this.user = userId
            this.room = roomId
            // The room id is written to both the room and roomId fields of the command.
            this.roomId = roomId
            this.officeId = officeId
        }
    }

    fun createTemplateMessageRequest(textInput: String, roomId: String, userId: String, parentMessageId: String?, templateId: String?, templateUpdatedDate: String?, templateItems: ArrayList<ItemTemplateValue>?): SendTmpText {
        return SendTmpText().apply {
            requestId = userId + now()
            text = textInput
            room = roomId
            user = userId
            this.parentMessageId = parentMessageId
            // Template fields are attached only when the text is non-empty, templates are enabled,
            // and both the template id and the updated date are non-empty. Otherwise the request
            // is sent as plain text and the template fields are left unset.
            if (!TextUtils.isEmpty(textInput)
                && AppContext.getInstance().isTemplateEnabled()
                && !TextUtils.isEmpty(templateId)
                && !TextUtils.isEmpty(templateUpdatedDate)
            ) {
                this.templateId = templateId
                this.templateUpdatedDate = templateUpdatedDate
                this.templateItems = templateItems
            }
        }
    }
}
