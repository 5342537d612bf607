/*
 * Shows the same overlay as ListMemberView but without a description: a dimmed background, a
 * horizontal member list driven by memberAdapter, and a see-more button, all inflated
 * asynchronously on the first show. The adapter must be set before the inflation callback runs.
 * The inflated flag can also be set from outside, and its value decides whether the next show
 * inflates the layout.
 */
package jp.syvemex.app.presentation.widget.listmemberview

import app.member.adapter.MemberChatListAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R

class ListMemberViewChat<T> : RelativeLayout {
    constructor(context: Context) : super(context) { }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private lateinit var imvMore: ImageView

    private lateinit var rvMembers: RecyclerView
    lateinit var memberAdapter: MemberChatListAdapter<T>
    private lateinit var layoutManager: LinearLayoutManager

    private var nextListener: (() -> Unit)? = null
    private var outsideListener: (() -> Unit)? = null

    private var inflated = false

    private fun inflateLayout() {
        // Once the inflated view has been added to this view, the callback binds the children,
        // attaches the adapter and layout manager, and wires both click handlers.
        AsyncLayoutInflater(context).inflate(R.layout.view_layout_list_members, this) { view, _, parent ->
            parent?.setBackgroundColor(ContextCompat.getColor(context, R.color.ap3003_background_dim))

            parent?.addView(view)
            rvMembers = view.requireViewById(R.id.rv_members)
            imvMore = view.requireViewById(R.id.imv_see_more)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rvMembers.adapter = memberAdapter
            rvMembers.layoutManager = layoutManager

            imvMore.setOnClickListener { nextListener?.invoke() }
            parent?.setOnClickListener { outsideListener?.invoke() }
        }
    }

    fun toggle() {
        // isShowing checks only visibility, so the inflated check makes the first toggle call show
        // even when this view starts out visible.
        if (inflated && isShowing()) {
            hide()
        } else {
            show()
        }
    }

    fun hide() {
        if (!inflated) return
        visibility = GONE
    }

    fun isShowing(): Boolean {
        // Also returns true for a visible view that has never been inflated.
        return visibility == VISIBLE
    }

    fun show() {
        if (!inflated) {
            inflated = true
            inflateLayout()
        }
        visibility = VISIBLE
    }

    fun setInflated(value: Boolean) {
        // show inflates only while this flag is false. Setting it to true makes show skip
        // inflation, and setting it to false makes the next show inflate and add the layout again.
        inflated = value
    }

    fun setOnClickNextListener(listener: (() -> Unit)?) {
        nextListener = listener
    }

    fun setOnClickOutsideListener(listener: (() -> Unit)?) {
        outsideListener = listener
    }
}
