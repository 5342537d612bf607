package jp.syvemex.app.common.extension

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.Attachment

/*
 * View helpers that the adapters' holders call (written from their callers): text, click and
 * image binding of one row.
 */

fun setText(view: TextView?, value: CharSequence?) {
    view?.text = value ?: ""
}

fun TextView.setNullableText(value: CharSequence?) {
    text = value ?: ""
}

/** Keeps the styling of a text taken with getText. */
fun TextView.setCharSequence(value: CharSequence?) {
    text = value
}

/** Shows [resId] at the start of the text; a negative id removes it. */
fun TextView.setStartDrawableRes(resId: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(if (resId < 0) 0 else resId, 0, 0, 0)
}

/** The file size in the device's units (for example "1.2 MB"). */
fun TextView.setSizeText(bytes: Long) {
    text = Formatter.formatShortFileSize(context, bytes)
}

/** Runs [onClick] for a tap, ignoring taps that follow the last one within half a second. */
fun View.setThrottledClick(onClick: (View) -> Unit) = setOnSafeClickListener(onClick)

/** The click guard a click listener runs first: the view takes no further tap for half a second. */
fun View.performSafeClick() {
    isEnabled = false
    postDelayed({ isEnabled = true }, 500L)
}

/** Shows the attachment's thumbnail, else its file. */
fun ImageView.setAttachmentImage(attachment: Attachment) {
    val source = attachment.localFilePath ?: attachment.thumbnailPath ?: attachment.url
    Glide.with(this).load(source).error(R.drawable.ic_avatar_meeting).into(this)
}

/**
 * Loads a user's avatar from [imageUrl], its path in Storage; a user without an image gets the default avatar. The
 * [avatarContainer] around the image is shown either way.
 */
fun ImageView.loadAvatarImage(
    officeUserId: String?,
    imageUrl: String?,
    errorDrawable: Int = 0,
    lastName: String? = null,
    avatarContainer: View? = null,
    cacheOnly: Boolean = false
) {
    avatarContainer?.visibility = View.VISIBLE
    val fallback = if (errorDrawable != 0) errorDrawable else R.drawable.ap8001_default_staff_avatar
    contentDescription = lastName ?: officeUserId
    if (imageUrl.isNullOrBlank()) {
        Glide.with(this).clear(this)
        setImageResource(fallback)
    } else {
        Glide.with(this).load(FirebaseStorage.getInstance().getReference(imageUrl)).onlyRetrieveFromCache(cacheOnly).placeholder(fallback).error(fallback).into(this)
    }
}

/** A user's avatar; with [enableLoad] false the image is taken only from Glide's cache, never fetched. */
fun ImageView.loadAvatar(
    officeUserId: String?,
    imageUrl: String?,
    errorDrawable: Int = 0,
    enableLoad: Boolean = true,
    lastName: String? = null,
    avatarContainer: View? = null
) = loadAvatarImage(officeUserId, imageUrl, errorDrawable, lastName, avatarContainer, !enableLoad)

/** An MR's avatar: the thumbnail, else the original image. */
fun ImageView.loadMrAvatar(thumbnailUrl: String?, imageUrl: String?, lastName: String? = null, container: View? = null) =
    loadAvatarImage(null, if (thumbnailUrl.isNullOrBlank()) imageUrl else thumbnailUrl, lastName = lastName, avatarContainer = container)

/** The same load under the parameter names that the group member rows pass. */
fun ImageView.loadAvatarImage(imageId: String?, urlImage: String?, lastname: String?, checkForBorderImage: View?) =
    loadAvatarImage(imageId, urlImage, lastName = lastname, avatarContainer = checkForBorderImage)

fun TextView.setContentText(value: CharSequence?) = setNullableText(value)

/** A locked account's row is drawn faded. */
fun View.setAccountLockEffect(locked: Boolean) {
    alpha = if (locked) 0.5f else 1f
}

/** Shows the label [resId] in [color]; [enabled] marks it as the state in force (selected). It stays tappable: a tap switches the state. */
fun TextView.setLabelStyle(resId: Int, color: Int, enabled: Boolean) {
    visibility = View.VISIBLE
    setText(resId)
    setTextColor(color)
    isSelected = enabled
}

fun View.getColorValue(resId: Int): Int = colorOf(resId)

fun View.setShown(shown: Boolean) = setVisible(shown)

/** A locked account's view is drawn faded (the same effect as [setAccountLockEffect]). */
fun View.setDimmed(dimmed: Boolean) = setAccountLockEffect(dimmed)

/** Shows [value]; null shows an empty text. */
fun TextView.setTextSafe(value: CharSequence?) = setNullableText(value)

/** The toggle keeps showing; its selected state tells on from off. */
fun View.setToggled(toggled: Boolean) {
    isSelected = toggled
}

/** Widens the view's touch area by the given dp on each side, through its parent's TouchDelegate. */
fun View.expandTouchArea(left: Int, top: Int, right: Int, bottom: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val density = resources.displayMetrics.density
        val area = android.graphics.Rect()
        getHitRect(area)
        area.left -= (left * density).toInt()
        area.top -= (top * density).toInt()
        area.right += (right * density).toInt()
        area.bottom += (bottom * density).toInt()
        parentView.touchDelegate = android.view.TouchDelegate(area, this)
    }
}

/** A click on a view shown as disabled runs [onClick] in place of its action. */
fun View.setOnDisabledClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}

/** Shakes [view] sideways for 300 ms, to point at a wrong input. */
fun shakeView(view: View) {
    android.animation.ObjectAnimator
        .ofFloat(view, View.TRANSLATION_X, 0f, 16f, -16f, 12f, -12f, 6f, -6f, 0f)
        .setDuration(300L)
        .start()
}
