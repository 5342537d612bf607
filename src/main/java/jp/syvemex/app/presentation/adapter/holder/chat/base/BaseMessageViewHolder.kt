/*
 * Base RecyclerView holder for chat messages that binds the parts every message type shares:
 * sender avatar and name, time, seen count, reload button and thanks. bind runs bindReload,
 * bindSeen, bindTimeMessage and bindThankCount in that order; subclasses supply bindContent and
 * may override bindContent2 for their own content. Sender data comes from UserCache when the cache
 * holds full info. Otherwise bindUserData shows what the message already has, fetches the member
 * on an IO thread and rebinds on the main thread. The userFetch field holds the one pending fetch,
 * and every bindUserData call cancels the previous one first.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.base

import jp.syvemex.app.common.component
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.bumptech.glide.Glide
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.component
import jp.syvemex.app.common.extension.loadAvatarImage as loadUserAvatar
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.show
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.domain.model.chat.SendStatus
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import app.chat.adapter2.MessageListAdapter.MessageInteractor
import app.screenmenu.UserCache
import app.util.AppEnvironment
import app.util.ChatMessageHelper
import app.util.StoragePaths

abstract class BaseMessageViewHolder(
    itemView: View,
    val interactor: MessageInteractor
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound views are nullable and every use checks for null, so a layout may leave any of them
     * out.
     */
    @BindView
    @JvmField
    var imAvatar: ImageView? = null

    @BindView
    @JvmField
    var tvGroupName: TextView? = null

    @BindView
    @JvmField
    var tvTimeMessage: TextView? = null

    @BindView
    @JvmField
    var tvCountSent: TextView? = null

    @BindView
    @JvmField
    var reload: ImageButton? = null

    @BindView
    @JvmField
    protected var imbThank: ImageButton? = null

    @BindView
    @JvmField
    protected var tvThankCount: TextView? = null

    @BindView
    @JvmField
    protected var layoutThanked: LinearLayout? = null

    @BindView
    @JvmField
    var vAvatarContainer: RelativeLayout? = null

    private var userFetch: Disposable? = null

    /**
     * Read by the video holder as the flag that resets the thumbnail width limit.
     */
    abstract val isThumbLoaded: Boolean
    abstract fun bindContent(message: MessageItemView)

    /** Binds the message's own content (its image, video, voice or stamp); the holders of such messages override it. */
    open fun bindContent2(message: MessageItemView) {}

    /**
     * A null thankedCount counts as zero, so the result is false.
     */
    fun hasThanked(message: MessageItemView): Boolean = (message.thankedCount ?: 0) > 0

    /**
     * Bind user data to the ViewHolder
     */
    protected fun bindUserData(view: MessageItemView, userId: String? = null) {
        // Cancel before any early return, so a recycled holder drops the fetch started for its
        // previous message.
        userFetch?.dispose()
        userFetch = null
        @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
        var userIdValue: String? = userId ?: view.officeUserId
        // With neither id, the avatar and name views are left as the previous bind set them.
        if (userIdValue == null) {
            return
        }
        
        val user = UserCache.getCachedUser(userIdValue)
        // A cached user without full info is fetched as well, just like a cache miss.
        if (user == null || !user.hasFullInfo()) {
            // User info is not cached, fetch the member from the repository
            bindUser(view)
            // The bindUser call above first shows whatever user the message already holds, or
            // clears the views when it has none.
            val repository = AppEnvironment.application.component.getChatMessageRepository()
            val scrollDelay = ChatMessageHelper.getScrollDelay(itemView.context)
            // The fetch uses the userId argument, falling back to officeUserId.
            userFetch = repository.fetchMemberWithRetry(userIdValue, scrollDelay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { member ->
                        view.user = member
                        // The fetched member and sender name are stored on the message before
                        // bindUser reads them.
                        val senderName = ChatMessageHelper.getSenderName(
                            itemView.context, member.userData, view.typeRoom
                        )
                        view.yourName = senderName
                        
                        // Cache the user for future use
                        if (member.userData.hasFullInfo()) {
                            // Only full-info users are cached, so a partial one is fetched again
                            // on the next bind.
                            UserCache.cacheUser(member.userData)
                        }
                        
                        bindUser(view)
                    },
                    { error ->
                        // On error, still bind with available data
                        bindUser(view)
                    }
                )
            // The subscription is disposed when this holder binds another message, so the callback
            // only binds the message it was started for.
            return
        }
        
        // User is in cache, update view immediately
        val userView = view.user
        // An existing Member is updated in place; otherwise a new one is created and attached to
        // the message.
        if (userView != null) {
            userView.copyUserData(user)
        } else {
            val newMember = Member()
            newMember.copyUserData(user)
            view.user = newMember
        }
        
        val senderName = ChatMessageHelper.getSenderName(
            itemView.context, user, view.typeRoom
        )
        view.yourName = senderName
        
        bindUser(view)
    }

    /**
     * Three cases: an invalid account gets the gray thumbnail and a fixed label; a valid one gets
     * its avatar, the stored sender name and an avatar click listener; a null user gets both views
     * cleared.
     */
    private fun bindUser(view: MessageItemView) {
        if (view.user != null) {
            if (vAvatarContainer != null) {
                vAvatarContainer!!.show()
            }

            // Is user account invalid
            if (view.user?.userData?.accountInvalid == true) {
                if (imAvatar != null) {
                    Glide.with(imAvatar!!)
                        .load(R.drawable.thumb_user_gray)
                        .into(imAvatar!!)
                }
                tvGroupName?.text = itemView.context.getString(R.string.AP3000_C_LBL_3_4_2)
            } else {
                // The avatar path is built from the user's office user id and office id.
                val avatarUrl = StoragePaths.staffFullPath(
                    view.user?.userData?.officeUserId,
                    view.user?.userData?.officeId
                )

                if (imAvatar != null) {
                    imAvatar!!.loadUserAvatar(
                        view.user?.userData?.officeUserId,
                        avatarUrl,
                        lastName = view.user?.userData?.lastName,
                        avatarContainer = vAvatarContainer
                    )
                }

                // Display yourName from view
                tvGroupName?.text = view.yourName ?: ""

                imAvatar?.setOnClickListener { interactor.onMessageClicked(view) }
            }
        }

        // Clear value if user is NULL
        if (view.user == null) {
            if (imAvatar != null) {
                imAvatar!!.loadUserAvatar(null, null)
            }
            tvGroupName?.text = ""
        }
    }

    /**
     * Only SENT messages pass their created time; other statuses pass null to formatMessageTime.
     * The time view is always made visible here.
     */
    open fun bindTimeMessage(message: MessageItemView) {
        tvTimeMessage?.text = ChatMessageHelper.formatMessageTime(
            itemView.context,
            if (message.status == SendStatus.SENT) message.created else null
        )
        tvTimeMessage?.visibility = View.VISIBLE
    }

    fun bindThankCount(messageItemView: MessageItemView) = bindThanks(messageItemView)

    /**
     * Unlike bindTimeMessage, this formats created whatever the status and leaves visibility
     * unchanged.
     */
    fun bindCreatedTime(message: MessageItemView) {
        tvTimeMessage?.text = ChatMessageHelper.formatMessageTime(itemView.context, message.created)
    }

    /**
     * Binds the sender and the time, and always hides the seen count.
     */
    fun bindReceiverData(message: MessageItemView, userId: String? = null) {
        bindUserData(message, userId)
        bindCreatedTime(message)
        tvCountSent?.visibility = View.GONE
    }

    fun bindReload(message: MessageItemView) {
        // The reload button is shown only for FAILURE messages; other statuses hide it and set an
        // empty listener to replace one from an earlier bind.
        if (message.status == SendStatus.FAILURE) {
            reload?.visibility = View.VISIBLE
            reload?.setOnClickListener { interactor.onFileClicked(message) }
            interactor.onVoiceClicked(message)
        } else {
            reload?.visibility = View.GONE
            reload?.setOnClickListener { }
        }
    }

    fun bindSeen(message: MessageItemView) {
        // The count is shown only for SENT messages with a non-empty seen text; the text is still
        // assigned when the view is hidden.
        if (message.status == SendStatus.SENT && !TextUtils.isEmpty(message.textTotalSeen)) {
            tvCountSent?.visibility = View.VISIBLE
            tvCountSent?.text = message.textTotalSeen
            tvCountSent?.setOnClickListener { interactor.onAttachmentClicked(message) }
        } else {
            tvCountSent?.visibility = View.GONE
            tvCountSent?.text = message.textTotalSeen
        }
    }

    fun setThankVisible(isShow: Boolean) {
        imbThank?.setVisible(isShow)
    }

    /**
     * For example, a thankedCount of null or 0 hides the thanked layout, 1 shows the layout
     * without the number, and 2 or more shows the number too.
     */
    fun bindThanks(messageItemView: MessageItemView) {
        val thanked: Boolean = (messageItemView.thankedCount ?: 0) > 0
        layoutThanked?.setVisible(thanked)
        imbThank?.setActivated(thanked)
        tvThankCount?.setVisible((messageItemView.thankedCount ?: 0) > 1)
        tvThankCount?.text = messageItemView.thankedCount.toString()
    }

    /**
     * Covers only the status-dependent parts; sender data and content are bound through
     * bindUserData, bindReceiverData and the content methods.
     */
    fun bind(message: MessageItemView) {
        bindReload(message)
        bindSeen(message)
        bindTimeMessage(message)
        bindThankCount(message)
    }
}
