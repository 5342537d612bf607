package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.ui.res.StyleableIndexes
import jp.syvemex.app.R

/**
 * This custom spinner view has hint like [TextInputLayout], and support to show any user value.
 * </p>
 * Supported attributes:
 * <li>hint: hint text</li>
 * <li>background: default background</li>
 * <li>errorBackground: background when has error</li>
 * <li>textSize: text size of hint and value</li>
 * </p>
 * Usage:</p>
 *          hintSpinnerView.setOnClickListener { }</p>
 *          tvError.setVisible(false)</p>
 *          if(something error) {</p>
 *              .tvError.setVisible(true)</p>
 *              .hintSpinnerView.setErrorState(true)</p>
 *          }
 */
class HintSpinner : RelativeLayout {
  private lateinit var hintSpinnerView: RelativeLayout
  private lateinit var hintTextView: TextView
  private lateinit var value: TextView

  private var hint: String = ""
  private var backgroundRes = R.drawable.bg_spinner
  private var errorBackgroundRes = R.drawable.bg_spinner_error
  private var textSize = 14f

  /**
   * Without attributes the defaults above apply: empty hint, standard backgrounds, 14 text size.
   */
  constructor(context: Context) : super(context) {
    LayoutInflater.from(context).inflate(R.layout.hint_spinner, this)
    bindViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    LayoutInflater.from(context).inflate(R.layout.hint_spinner, this)

    val styledAttributes = context.obtainStyledAttributes(attrs,
        StyleableIndexes.HintSpinner)
    // Styleable indexes: 0 background, 1 error background, 2 hint, 3 text size.
    hint = styledAttributes.getString(2) ?: ""
    backgroundRes = styledAttributes.getResourceId(0, backgroundRes)
    errorBackgroundRes = styledAttributes.getResourceId(1, errorBackgroundRes)
    // getDimension returns pixels, but TextView.textSize treats its value as sp, so a dimension
    // attribute is converted back to sp here.
    val scaledDensity = resources.displayMetrics.scaledDensity
    textSize = styledAttributes.getDimension(3, textSize * scaledDensity) / scaledDensity
    styledAttributes.recycle()

    // Binding runs after the attributes are read so the views receive them; inflation must precede
    // it for findViewById to succeed.
    bindViews()
  }

  private fun bindViews() {
    hintSpinnerView = requireViewById(R.id.hintSpinnerView) as RelativeLayout
    hintTextView = requireViewById(R.id.hint) as TextView
    value = requireViewById(R.id.value) as TextView

    hintTextView.textSize = textSize
    value.textSize = textSize

    hintTextView.text = hint
    hintSpinnerView.setBackgroundResource(backgroundRes)
  }

  /**
   * A selected value replaces the hint; the hint is hidden, not cleared.
   */
  fun setSelectedValue(text: String) {
    value.text = text
    value.visibility = View.VISIBLE
    hintTextView.visibility = View.GONE
  }

  fun clearSelectedValue() {
    value.text = ""
    value.visibility = View.GONE
    // Restores the hint text in case it was changed while hidden.
    hintTextView.text = hint
    hintTextView.visibility = View.VISIBLE
  }

  /**
   * Only the background changes; any error message text is shown by the caller.
   */
  fun setErrorState(hasError: Boolean) {
    if (hasError) {
      hintSpinnerView.setBackgroundResource(errorBackgroundRes)
    } else {
      hintSpinnerView.setBackgroundResource(backgroundRes)
    }
  }
}
