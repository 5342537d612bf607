/*
 * A SearchView that always shows its query field and resizes that field on focus changes.
 * onFocusChange shrinks the edit text and plate to their content width when this view loses focus
 * with an empty query, and stretches them otherwise. It then passes the event to the listener
 * stored by the overridden setOnQueryTextFocusChangeListener. Closing goes through closeSearch,
 * which sets a public flag before collapsing.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.SearchView

import butterknife.ButterKnife

import jp.syvemex.app.R

class CustomSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SearchView(
    context, attrs, defStyleAttr
),
    View.OnFocusChangeListener {


    /**
     * Within this class only closeSearch sets this, and always to true, so resetting it is up to
     * callers.
     */
    var btnCloseLastClicked: Boolean = false

    lateinit var btnClose: ImageView
    lateinit var editText: EditText
    lateinit var layoutEditFrame: LinearLayout

    lateinit var layoutSearchPlace: LinearLayout

    private var queryFocusChangeListener: View.OnFocusChangeListener? = null

    init {
        ButterKnife.bind(this)
        // requireViewById throws if an id is missing, so every lateinit field is set once init
        // finishes.
        editText = requireViewById(R.id.search_src_text)
        layoutEditFrame = requireViewById(R.id.search_edit_frame)
        btnClose = requireViewById(R.id.search_close_btn)
        layoutSearchPlace = requireViewById(R.id.search_plate)
        layoutEditFrame.gravity = Gravity.CENTER_HORIZONTAL
        this.editText.textSize = 14F
        setIconifiedByDefault(false)
    }

    /********************
     * BUTTON_LISTENERS *
     */

    fun setOnClickButtonClose(onClick: () -> Unit) {
        // This replaces any click listener the button already had, and closeSearch runs before the
        // caller's callback.
        btnClose.setOnClickListener {
            closeSearch()
            onClick()
        }
    }

    /************************
     * SearchView.OPERATION *
     */

    /**
     * Shrink the view
     *
     * @param view want to resize view
     */
    private fun shrinkView(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            // Weight 0 with WRAP_CONTENT makes the view take only its content width.
            layoutParams.weight = 0f
            layoutParams.width = LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
        }
    }

    private fun expandView(view: View) {
        val layoutParams = view.layoutParams
        if (layoutParams is LinearLayout.LayoutParams) {
            layoutParams.weight = 1f
            // Width 0 with weight 1 lets the view fill the row's leftover space.
            layoutParams.width = 0
            view.layoutParams = layoutParams
        }
    }

    /**
     * Execute collapse views.
     */
    private fun collapseViews() {
        shrinkView(editText)
        shrinkView(layoutSearchPlace)
        // The value is in pixels, so an empty, shrunk field still stays at least 100 px wide.
        editText.minWidth = 100
    }

    private fun expandViews() {
        expandView(editText)
        expandView(layoutSearchPlace)
    }

    fun closeSearch() {
        // The flag is set before setIconified, so it is already true during any callback the
        // collapse triggers.
        btnCloseLastClicked = true
        setIconified(true)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // For example, losing focus with empty text collapses, while text present, gained focus or
        // an event from another view all expand.
        if (v == this) {
            val content = editText.text
            // collapse only when the query is empty and the view lost focus
            if ((content == null || content.isEmpty()) && !hasFocus) {
                collapseViews()
            } else {
                expandViews()
            }
        } else {
            expandViews()
        }

        // The stored listener is called after the resize, and nothing is called when it is null.
        queryFocusChangeListener?.onFocusChange(v, hasFocus)
    }

    fun setMaxLength(maxLength: Int) {
        // This replaces every existing input filter with this single length limit.
        editText.filters = arrayOf(
            InputFilter.LengthFilter(
                maxLength
            )
        )
    }

    override fun setOnQueryTextFocusChangeListener(onQueryTextFocusChangeListener: View.OnFocusChangeListener?) {
        // The listener is kept here instead of being passed to super, so only onFocusChange calls
        // it.
        queryFocusChangeListener = onQueryTextFocusChangeListener
    }

    fun setupActionSearch(callBack: (text: String) -> Unit) {
        editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId != EditorInfo.IME_NULL) {
                // Any action other than IME_NULL sends the current text and returns false, so the
                // action is not marked handled, while IME_NULL returns true.
                callBack(v.text.toString())
                false
            } else true
        }
    }
}
