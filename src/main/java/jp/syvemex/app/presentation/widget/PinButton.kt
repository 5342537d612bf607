package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

/**
 * The pin toggle of a profile (its icon and label are its children in the screen's layout). A tap
 * asks the listener for the other state; the screen shows the outcome with setPinned.
 */
class PinButton : RelativeLayout {

    private var isPinned = false

    private var pinListener: ((Boolean) -> Unit)? = null

    @BindView(R.id.iv_pin)
    lateinit var ivPin: AppCompatImageView

    @BindView(R.id.tv_pin)
    lateinit var tvPin: TextView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        setOnClickListener {
            pinListener?.invoke(!isPinned)
        }
    }

    fun setPinned(pinned: Boolean) {
        isPinned = pinned
        // activated drives the icon's and label's state-based styling.
        ivPin.isActivated = pinned
        tvPin.isActivated = pinned
        isActivated = pinned
    }

    fun setOnPinListener(listener: (Boolean) -> Unit) {
        pinListener = listener
    }
}
