/*
 * Shows a dimmed overlay with a horizontal member list, a see-more button and an optional
 * description, and inflates its layout asynchronously on the first show call. The callback adds
 * the inflated view, binds the children, applies any stored description and attaches
 * memberAdapter, so the adapter must be assigned before that callback runs. Taps on the see-more
 * image go to the next listener, and taps on this view itself go to the outside listener. Before
 * the first show, hide does nothing and isShowing returns false.
 */
package jp.syvemex.app.presentation.widget.listmemberview

import app.member.adapter.MemberListAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R

class ListMemberView<T> : RelativeLayout {
    constructor(context: Context) : super(context) { }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var imvMore: AppCompatImageView

    private lateinit var txtDescription: TextView
    private lateinit var rvMembers: RecyclerView
    lateinit var memberAdapter: MemberListAdapter<T>
    private lateinit var layoutManager: LinearLayoutManager

    private var nextListener: (() -> Unit)? = null
    private var outsideListener: (() -> Unit)? = null

    /**
     * Set as soon as inflation is requested, before the callback binds the children, so the
     * lateinit views may still be unset while this is true.
     */
    private var inflated = false

    /**
     * Stored here so that a value given before inflation finishes is applied later by bindViews.
     */
    private var description: String? = null

    private fun inflateLayout() {
        // AsyncLayoutInflater does not attach the inflated view. The callback runs on the main
        // thread and adds the view to parent, which is this view.
        AsyncLayoutInflater(context).inflate(
            R.layout.view_layout_list_members,
            this
        ) { view, _, parent ->
            parent?.setBackgroundColor(ContextCompat.getColor(context, R.color.ap3003_background_dim))

            parent?.addView(view)
            bindViews(view)
            bindClicks(parent)
        }
    }

    private fun bindClicks(parent: ViewGroup?) {
        imvMore.setOnClickListener { nextListener?.invoke() }
        parent?.setOnClickListener { outsideListener?.invoke() }
    }

    private fun bindViews(view: View) {
        rvMembers = view.requireViewById(R.id.rv_members)
        imvMore = view.requireViewById(R.id.imv_see_more)
        txtDescription = view.requireViewById(R.id.txt_description)
        updateDescription()
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvMembers.adapter = memberAdapter
        rvMembers.layoutManager = layoutManager
    }

    private fun updateDescription() {
        // Null and empty text both hide the label with GONE, so it takes no layout space.
        if (!description.isNullOrEmpty()) {
            txtDescription.visibility = VISIBLE
            txtDescription.text = description
        } else {
            txtDescription.visibility = GONE
        }
    }

    /**
     * Calls show on first use, since isShowing stays false until inflation starts.
     */
    fun toggle() {
        if (isShowing()) {
            hide()
        } else {
            show()
        }
    }

    fun hide() {
        if (!inflated) return
        visibility = GONE
    }

    fun isAdapterSet() = ::memberAdapter.isInitialized

    fun isShowing(): Boolean {
        return inflated && visibility == VISIBLE
    }

    fun show() {
        if (!inflated) {
            inflated = true
            inflateLayout()
        }
        visibility = VISIBLE
    }

    fun setDescription(description: String?) {
        this.description = description
        // Before binding, only the field is updated, and bindViews applies it later.
        if (::txtDescription.isInitialized) updateDescription()
    }

    fun setOnClickNextListener(listener: (() -> Unit)?) {
        nextListener = listener
    }

    fun setOnClickOutsideListener(listener: (() -> Unit)?) {
        outsideListener = listener
    }
}
