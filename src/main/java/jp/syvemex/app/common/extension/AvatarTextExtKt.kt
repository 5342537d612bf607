package jp.syvemex.app.common.extension

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

private const val AVATAR_TEXT_TAG = "avatar_text"

/**
 * The first letter of a user's name over the round thumbnail in this layout: shown while the
 * picture loads ([isFirst] true), hidden once it is ready. Its size follows the avatar's size in dp,
 * its colour [fontColor] when one is given.
 */
fun RelativeLayout.setupAvatarText(isFirst: Boolean, name: String, sizeDp: Float, fontColor: Int?) {
    val textView = findViewWithTag<TextView>(AVATAR_TEXT_TAG) ?: TextView(context).also {
        it.tag = AVATAR_TEXT_TAG
        it.gravity = Gravity.CENTER
        addView(it, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    if (!isFirst) {
        textView.visibility = View.GONE
        return
    }
    textView.text = name.take(1)
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp * 0.4f)
    fontColor?.let { textView.setTextColor(it) }
    textView.visibility = View.VISIBLE
}

/** Removes the letter that [setupAvatarText] put over the thumbnail. */
fun RelativeLayout.clearAvatarText() {
    findViewWithTag<TextView>(AVATAR_TEXT_TAG)?.let {
        it.text = ""
        it.visibility = View.GONE
    }
}
