package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import jp.syvemex.app.R

/**
 * The pin button of a group's article list. A tap hands the current state to the listener, which
 * asks for the change; the screen then shows the outcome with setStatus or togglePinned. The
 * activated state drives the background and the label says which way a tap goes.
 */
class PinGroupView : AppCompatTextView {

    var isPinned = false
        private set

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        setStatus(false)
    }

    fun setStatus(pinned: Boolean) {
        isPinned = pinned
        isActivated = pinned
        setText(if (pinned) R.string.PIN_GROUP_UNPIN else R.string.PIN_GROUP_PIN)
    }

    fun togglePinned() = setStatus(!isPinned)

    fun setOnClick(listener: (Boolean) -> Unit) {
        setOnClickListener { listener(isPinned) }
    }

    /** Drops the click listener, so no tap reaches a presenter that is gone. */
    fun disposeClicks() {
        setOnClickListener(null)
    }
}
