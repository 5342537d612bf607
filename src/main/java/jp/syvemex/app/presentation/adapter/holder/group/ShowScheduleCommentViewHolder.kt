/*
 * Shows a row whose label switches a schedule comment between shown and hidden, with the expanded
 * flag kept in the holder. On a tap the flag flips, the interactor gets the position and the new
 * value, and then the label is redrawn. The value given to the constructor sets the first label.
 */
package jp.syvemex.app.presentation.adapter.holder.group

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import app.group.adapter.GroupDetailAdapter

class ShowScheduleCommentViewHolder(
    view: View,
    private var expanded: Boolean,
    interactor: GroupDetailAdapter.CommentInteractor
) : RecyclerView.ViewHolder(view) {

    @BindView
    @JvmField
    var txtShowScheduleComment: TextView? = null

    @BindView
    @JvmField
    var layoutShowScheduleComment: RelativeLayout? = null

    @BindString
    lateinit var textShowScheduleComment: String

    @BindString
    lateinit var textHideScheduleComment: String

    init {

        ButterKnife.bind(this, itemView)

        layoutShowScheduleComment?.setOnClickListener {
            expanded = !expanded
            interactor.onToggleExpanded(adapterPosition, expanded)
            setExpanded(expanded)
        }
        setExpanded(expanded)
    }

    /**
     * Also writes the field, so after an adapter calls this on rebind, later taps toggle from the
     * value it set.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        txtShowScheduleComment?.text =
            if (expanded) textHideScheduleComment else textShowScheduleComment
    }
}
