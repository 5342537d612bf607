package jp.syvemex.app.common.extension

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/*
 * Row helpers that the adapters' holders call in these forms (written from their callers).
 */

/** The string [id] of the view's resources. */
fun View.getStringRes(id: Int): String = getString(id)

fun getStringOf(view: View, resId: Int): String = view.getString(resId)

/** Null for a null or empty text. */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

/**
 * Sets the switch's state without telling [listener] (it is detached for the change and attached
 * again after); with [animate] false the thumb jumps to the new state.
 */
fun CompoundButton.setSwitchChecked(
    checked: Boolean,
    animate: Boolean = true,
    listener: CompoundButton.OnCheckedChangeListener? = null
) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    if (!animate) jumpDrawablesToCurrentState()
    setOnCheckedChangeListener(listener)
}

fun ImageView.loadStaffAvatar(officeUserId: String?, imageUrl: String?, lastName: String? = null, container: View? = null) =
    loadAvatarImage(officeUserId, imageUrl, lastName = lastName, avatarContainer = container)

fun setStateText(view: TextView, resId: Int, color: Int, enabled: Boolean) = view.setLabelStyle(resId, color, enabled)

fun loadUserAvatar(view: ImageView, officeUserId: String?, imageUrl: String?, lastname: String? = null, vAvatarContainer: View? = null) =
    view.loadAvatarImage(officeUserId, imageUrl, lastName = lastname, avatarContainer = vAvatarContainer)

/** Clears the name initials that an avatar container shows for a user without an image. */
fun RelativeLayout.resetView() = clearAvatarText()

@JvmName("resetAvatarContainer")
fun resetView(container: RelativeLayout) = container.resetView()

fun loadAvatar(imageView: ImageView, officeUserId: String?, imgUrl: String?, name: String?, view: View?) =
    imageView.loadAvatarImage(officeUserId, imgUrl, lastName = name, avatarContainer = view)

fun ImageView.loadAvatarImage(officeUserId: String?, imageUrl: String?, errorDrawable: Int = 0, name: String?, layout: View?) =
    loadAvatarImage(officeUserId, imageUrl, errorDrawable, lastName = name, avatarContainer = layout)

fun View.setPaddings(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)
