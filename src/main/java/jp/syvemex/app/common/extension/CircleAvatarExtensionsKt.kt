package jp.syvemex.app.common.extension

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import jp.syvemex.app.presentation.widget.CircleImageView

/**
 * Loads a user's avatar into a round image; with [showBorder] the circle gets a border in
 * [borderColorRes].
 */
fun CircleImageView.loadAvatarImage(
    officeUserId: String?,
    imageUrl: String?,
    errorDrawable: Int,
    showBorder: Boolean,
    lastName: String?,
    avatarContainer: View?,
    @ColorRes borderColorRes: Int
) {
    if (showBorder) borderColor = ContextCompat.getColor(context, borderColorRes)
    loadAvatarImage(officeUserId, imageUrl, errorDrawable, lastName, avatarContainer)
}
