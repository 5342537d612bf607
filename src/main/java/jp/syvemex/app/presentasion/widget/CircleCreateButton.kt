package jp.syvemex.app.presentasion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import jp.syvemex.app.R

/** The round "create" button that floats over a list (a new event, a new article). */
class CircleCreateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        if (text.isNullOrEmpty()) setText(R.string.circle_create_button_label)
        if (background == null) setBackgroundResource(R.drawable.bg_circle_create_button)
    }

    /** Puts the round background back, as the list screens do after the button's slide animation. */
    fun applyBackground() = setBackgroundResource(R.drawable.bg_circle_create_button)
}
