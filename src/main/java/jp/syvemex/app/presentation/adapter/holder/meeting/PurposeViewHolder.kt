/*
 * Row in a purpose list with a check mark and a divider. The adapter's PurposeItem sets the text
 * and selection. onBindItem passes position and depth to the callback given at construction, so
 * the owner decides what happens on item binding.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.adapter.meeting.GroupPurposeAdapter.PurposeItem
import app.ui.holder.ClickableViewHolder
import butterknife.BindView
import butterknife.ButterKnife

class PurposeViewHolder(
    itemView: View,
    private val mItemClickCallback: (Int, Int) -> Unit
) :
    ClickableViewHolder(itemView) {
    @BindView
    lateinit var ivCheck: AppCompatImageView

    @BindView
    lateinit var tvContent: TextView

    @BindView
    lateinit var viewDivider: View

    /**
     * Passing true removes the divider with GONE. Passing false shows it.
     */
    fun setDividerVisible(hide: Boolean) {
        if (hide) {
            viewDivider.visibility = View.GONE
        } else {
            viewDivider.visibility = View.VISIBLE
        }
    }

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun onBindItem(position: Int, depth: Int) {
        // The callback is the only action, so nothing changes on screen unless the owner reacts
        // and binds again.
        mItemClickCallback.invoke(position, depth)
    }

    internal fun bind(data: PurposeItem, hideDivider: Boolean) {
        tvContent.text = data.purpose.text
        setCheckVisible(data.selected)
        setDividerVisible(hideDivider)
    }

    fun setCheckVisible(visible: Boolean) {
        // INVISIBLE keeps the check mark's space, so the text does not move when selection
        // changes.
        ivCheck.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
