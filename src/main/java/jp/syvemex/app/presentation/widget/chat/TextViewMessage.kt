/*
 * Chat message text view whose maximum width comes from the screen width minus dimension
 * resources, with one method per bubble layout: plain, file, attachment, default and reply. Every
 * constructor starts with the plain width for the user's own message, so another method must be
 * called for any other layout. It also styles the text by send state: red on failure, faded while
 * pending, and a short fade-in on arrival.
 */
package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatTextView
import jp.syvemex.app.R
import app.util.DimenConverter

class TextViewMessage : AppCompatTextView {

	constructor(context: Context) : super(context) {
		updateMaxWidth(true)
	}

	fun updateMaxWidth(isSenderYou: Boolean) {
		// Despite its name, this holds the screen width already reduced by the info column, and
		// for other senders also by the own-message margin.
		val screenWidth: Int
		val margin: Int

		if (isSenderYou) {
			screenWidth = (DimenConverter.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_item_width_info_message))
			margin = context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your)
		} else {
			screenWidth = (DimenConverter.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your) - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_item_width_info_message))
			margin = context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_with_item_retry)
		}

		// The 60 is raw pixels, not a dimension resource, so it is not scaled by screen density.
		// Example: with a 1080 px screen, a 120 px info width and an 80 px own margin, own
		// messages get 1080 − 120 − 80 − 60 = 820 px.
		val widthMax = screenWidth - margin - 60
		this.maxWidth = widthMax
	}

	fun updateMaxWidthForFile() {
		// Subtracts the info width, own margin, file size and avatar size, then 100 raw pixels.
		this.maxWidth = DimenConverter.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_item_width_info_message) - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your) - context.resources.getDimensionPixelSize(R.dimen.ap2004_size_file) - context.resources.getDimensionPixelSize(R.dimen.ap_2004_avatar_size_your) - 100
	}

	fun updateMaxWidthWithAttachment(isSenderYou: Boolean) {
		// Fixed padding summed from five dimension entries, with dimen_12dp counted twice.
		val margin = (context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
				+ context.resources.getDimensionPixelSize(R.dimen.dimen_12dp) * 2
				+ context.resources.getDimensionPixelSize(R.dimen.dimen_48dp)
				+ context.resources.getDimensionPixelSize(R.dimen.dimen_8dp)
				+ context.resources.getDimensionPixelSize(R.dimen.dimen_6dp))

		val otherView: Int
		// Both branches take off the own-message margin and the file size; own messages also lose
		// the info column, others the retry column.
		when (isSenderYou){
			true -> otherView = (context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your)
					+ context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_item_width_info_message)
					+ context.resources.getDimensionPixelSize(R.dimen.ap2004_size_file))
			false -> otherView = (context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your)
					+ context.resources.getDimensionPixelSize(R.dimen.ap2004_size_file)
					+ context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_with_item_retry))
		}

		this.maxWidth = DimenConverter.getScreenWidth() - margin - otherView
	}

	fun updateMaxWidthDefault() {
		this.maxWidth = DimenConverter.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_item_width_info_message) - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your) - context.resources.getDimensionPixelSize(R.dimen.ap_2004_avatar_size_your)
	}

	fun updateMaxWidthForReply() {
		// Same as the default width, but also losing the reply avatar, the reply line and four
		// ap2004_margin gaps.
		this.maxWidth = DimenConverter.getScreenWidth() - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_item_width_info_message) - context.resources.getDimensionPixelSize(R.dimen.ap2004_dimen_margin_message_your) - context.resources.getDimensionPixelSize(R.dimen.ap_2004_avatar_size_your) - context.resources.getDimensionPixelSize(R.dimen.ap2004_avatar_reply) - context.resources.getDimensionPixelSize(R.dimen.ap2004_margin) * 4 - context.resources.getDimensionPixelSize(R.dimen.ap2004_line_reply)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		updateMaxWidth(true)
	}

	constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		updateMaxWidth(true)
	}

	/** The text colour the layout gave, which a sent message shows again after a failure. */
	private val normalColors = textColors

	/** A failed message shows its text in red; any other, in the layout's colour. */
	fun updateStatus(isOk: Boolean) {
		if (isOk) setTextColor(normalColors) else setTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
	}

	/**
	 * Alias of updateStatus.
	 */
	fun setNormalStyle(isOk: Boolean) = updateStatus(isOk)

	/** A message still on its way is shown faded. */
	fun setSent(sent: Boolean) {
		alpha = if (sent) 1f else 0.5f
	}

	/** Back to the plain look: no animation, opaque, the layout's colour. */
	fun reset() {
		clearAnimation()
		alpha = 1f
		setTextColor(normalColors)
	}

	/**
	 * Alias of reset.
	 */
	fun clearStyle() = reset()

	/** Fades the text in once the message has arrived. */
	fun startTextAnimation() {
		// The animation changes only how the view is drawn, not the alpha property set by setSent;
		// stopTextAnimation or reset cancels it.
		startAnimation(AlphaAnimation(0.5f, 1f).apply { duration = 300 })
	}

	fun stopTextAnimation() {
		clearAnimation()
	}
}
