/*
 * Shows a dismissible banner with the latest incoming chat message's text and sender avatar, slid
 * and faded into place, plus a separate scroll-down button. Each shown message pushes onto
 * autoHideSubject, whose 5-second debounce then calls bindMessage(null) to slide the banner away.
 * A burst of messages therefore keeps it up until 5 seconds after the last one: messages at 0 s
 * and 3 s hide it at about 8 s. Taps on the banner or the scroll-down button reach
 * incomingMessageListener as action codes 1 and 2.
 */
package jp.syvemex.app.presentation.widget.chat

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage as loadThumbnailWithOriginalOptions
import jp.syvemex.app.domain.model.chat.view.MessageItemView
import jp.syvemex.app.presentation.widget.CircleImageView
import io.reactivex.schedulers.Schedulers
import app.util.StoragePaths
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class IncomingMessageView : RelativeLayout {

	interface IncomingMessageListener {
		fun onActionSelected(action: Int)
	}

	/**
	 * Nullable, unlike the other bound views; it is handed to the avatar loader as avatarContainer
	 * as is.
	 */
	@JvmField @BindView var vAvatarContainer: RelativeLayout? = null
	@BindView lateinit var imgAvatar: CircleImageView
	@BindView lateinit var tvMessage: TextView
	@BindView lateinit var incomingMessageView: View
	@BindView lateinit var viewScrollDown: View

	var incomingMessageListener: IncomingMessageListener? = null
	/**
	 * Each value pushed here restarts the debounce timer set up in the constructors; the value
	 * itself is ignored.
	 */
	private var autoHideSubject = PublishSubject.create<Boolean>()

	constructor(context: Context) : super(context) {
		LayoutInflater.from(context).inflate(R.layout.view_incoming_message, this, true)
		// Binding has to follow inflation, because the bound views exist only once the layout is
		// attached to this view.
		ButterKnife.bind(this)

		// Hides the banner again 5 seconds after a message was shown
		autoHideSubject.debounce(5000L, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { bindMessage(null) }
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
		// Same setup as the one-argument constructor, but inflating through this.context rather
		// than the nullable parameter.
		LayoutInflater.from(this.context).inflate(R.layout.view_incoming_message, this, true)
		ButterKnife.bind(this)

		autoHideSubject.debounce(5000L, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { bindMessage(null) }
	}

	constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
		LayoutInflater.from(this.context).inflate(R.layout.view_incoming_message, this, true)
		ButterKnife.bind(this)

		autoHideSubject.debounce(5000L, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe { bindMessage(null) }
	}

	private fun setIncomingMessageVisible(visible: Boolean) {
		if (visible) {
			incomingMessageView.visibility = View.VISIBLE
		} else {
			incomingMessageView.visibility = View.GONE
		}
	}

	/**
	 * Picks the banner line. A deleted message shows textDeleted, or empty if that is null, and a
	 * message with text shows that text. A textless one shows the voice label if it is a voice
	 * message, the file label if it has no stampId, and the stamp label otherwise.
	 */
	fun getDisplayText(itemView: MessageItemView): String {
		return if(itemView.isMessageDeleted()) {
			itemView.textDeleted ?: ""
		} else {
			when {
				itemView.text.isNullOrEmpty() -> {
					when {
						itemView.isVoiceMessage() -> {
							context.getString(R.string.INCOMING_MES_VOICE)
						}
						itemView.stampId.isNullOrEmpty() -> {
							context.getString(R.string.INCOMING_MES_FILE)
						}
						else -> {
							context.getString(R.string.INCOMING_MES_STAMP)
						}
					}
				}
				else -> itemView.text ?: ""
			}
		}
	}

	fun setScrollDownVisible(visible: Boolean) {
		when {
			visible -> viewScrollDown.visibility = View.VISIBLE
			else -> viewScrollDown.visibility = View.GONE
		}
	}

	/**
	 * Returns true only when the banner was filled and shown. A null message, one without a user,
	 * or one with an empty officeUserId slides the banner out instead and returns false.
	 */
	fun bindMessage(msg: MessageItemView?): Boolean {
		if (msg?.user != null && !msg.officeUserId.isNullOrEmpty()) {
			tvMessage.text = getDisplayText(msg)
			// The avatar is looked up by the user's office user id and a storage path built from
			// that id and the office id; lastName is passed along to the loader.
			imgAvatar.loadThumbnailWithOriginalOptions(
					msg.user!!.userData.officeUserId,
					StoragePaths.staffFullPath(msg.user!!.userData.officeUserId, msg.user!!.userData.officeId),
					lastName = msg.user!!.userData.lastName,
					avatarContainer = vAvatarContainer)

			// The show animation runs only if the banner is not already visible, so repeated
			// messages just replace text and avatar. setListener(null) drops the hide listener so
			// that the end of this animation does not set the banner back to GONE.
			if (incomingMessageView.visibility != View.VISIBLE) {
				incomingMessageView.animate()
						.translationY(0f)
						.alpha(1f)
						.setListener(null)

				incomingMessageView.visibility = View.VISIBLE
			}

			// Restarts the 5-second auto-hide countdown.
			autoHideSubject.onNext(true)
			return true
		} else {
			if (incomingMessageView.visibility != View.GONE) {
				// Moves the banner down by the new-message height while fading it out. It is set
				// to GONE only at the end or on cancel, so the slide stays visible until then.
				incomingMessageView.animate()
						.translationY(context.resources.getDimensionPixelSize(R.dimen.AP2004_height_new_message).toFloat())
						.alpha(0f)
						.setListener(object : Animator.AnimatorListener {
							override fun onAnimationRepeat(animator: Animator) {}

							override fun onAnimationEnd(animator: Animator) {
								incomingMessageView.visibility = View.GONE
							}

							override fun onAnimationCancel(animator: Animator) {
								incomingMessageView.visibility = View.GONE
							}

							override fun onAnimationStart(animator: Animator) {}
						})
			}
		}
		return false
	}

	@OnClick
	fun onBtnClicked(view: View) {
		when (view.id) {
			R.id.view_new_message -> {
				// Hides the banner at once, without the slide, before telling the listener.
				setIncomingMessageVisible(false)
				incomingMessageListener?.onActionSelected(1)
			}
			R.id.imb_scroll_down -> incomingMessageListener?.onActionSelected(2)
		}
	}

	companion object
}
