/*
 * A compound button made of an icon, a label and a divider. While pressed, the icon tint and text
 * color switch to the active color, and they return to inactive on release or cancel. Only the
 * three-argument constructor with a non-null image inflates the layout and binds the views; the
 * other constructors leave the lateinit views unset, so setDividerVisible needs that path first.
 * setDisabled dims the view and turns off clicking, which also stops the press tint.
 */
package jp.syvemex.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R

@SuppressLint("ViewConstructor")
class MrActionButton : ConstraintLayout {
    @BindView(R.id.divider)
    lateinit var divider: View

    @BindView(R.id.ivButton)
    lateinit var ivButton: AppCompatImageView

    @BindView(R.id.tvButton)
    lateinit var tvButton: TextView

    private lateinit var mButtonImage: Drawable
    @StringRes
    private var buttonTextResId: Int = 0
    private var disabled: Boolean = false

    constructor (context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * A null image skips everything, including the inflate, which leaves the view empty.
     */
    constructor(context: Context, @StringRes actionButtonText: Int, buttonImage: Drawable?) : super(
            context
    ) {
        buttonImage?.let { image ->
            this.mButtonImage = image
            this.buttonTextResId = actionButtonText

            View.inflate(context, R.layout.mr_action_button, this).also { view ->
                ButterKnife.bind(this, view)
            }

            setButtonImage()
            setButtonText()

            setupListeners()
        }
    }

    private fun resolveColor(active: Boolean): Int {
        return ContextCompat.getColor(
                context,
                if (active) R.color.AP7009_active else R.color.AP7009_inactive
        )
    }

    /**
     * Returning false lets each touch go on to normal click handling. The empty click listener
     * makes the view clickable, and the touch listener checks that flag first.
     */
    private fun setupListeners() {
        setOnTouchListener { _, event ->
            if (!isClickable) return@setOnTouchListener false

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // While disabled, a press keeps the inactive color; setDisabled(true) also
                    // clears isClickable, so the listener normally returns before reaching this
                    // point.
                    setButtonImage(!disabled)
                    setButtonText(!disabled)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    setButtonImage(false)
                    setButtonText(false)
                }
            }

            false
        }

        setOnClickListener { }
    }

    private fun setButtonImage(active: Boolean = false) {
        mButtonImage.let {
            DrawableCompat.setTint(it, resolveColor(active))
            ivButton.setImageDrawable(it)
        }
    }

    private fun setButtonText(active: Boolean = false) {
        tvButton.setTextColor(resolveColor(active))
        tvButton.setText(buttonTextResId)
    }

    fun setDisabled(newValue: Boolean?) {
        // Null counts as enabled: setDisabled(null) gives alpha 1 and a clickable, enabled view.
        disabled = newValue ?: false

        if (newValue == true) {
            alpha = 0.5f
            isClickable = false
            isEnabled = false
        } else {
            alpha = 1f
            isClickable = true
            isEnabled = true
        }
    }

    fun setDividerVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space in the layout.
        divider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
