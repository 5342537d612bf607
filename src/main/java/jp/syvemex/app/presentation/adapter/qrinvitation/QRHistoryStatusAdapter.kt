/*
 * Shows a list of ApproachHistory records, one row per record, each inflated from item_status.
 * setItems swaps in the list and asks for a full redraw. RecyclerView then calls
 * onCreateViewHolder and onBindViewHolder, and each holder copies the time, name, status and memo
 * into its views. The reason row is hidden when there is no memo.
 */
package jp.syvemex.app.presentation.adapter.qrinvitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approach.ApproachHistory
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import strings.StringUtils

class QRHistoryStatusAdapter : RecyclerView.Adapter<QRHistoryStatusAdapter.QRHistoryStatusViewHolder>() {

    /**
     * The list is held by reference, not copied, so later changes to the caller's list show only
     * after setItems or another notify call.
     */
    private var items = ArrayList<ApproachHistory>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QRHistoryStatusViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_status, parent, false)
        return QRHistoryStatusViewHolder(view)
    }

    fun setItems(items: ArrayList<ApproachHistory>?) {
        // A null argument becomes an empty list, so getItemCount returns 0 instead of failing.
        this.items = items ?: ArrayList()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QRHistoryStatusViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class QRHistoryStatusViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView
        lateinit var tvTime: TextView
        @BindView
        lateinit var tvGuide: TextView
        @BindView
        lateinit var tvStatus: TextView
        @BindView
        lateinit var tvReason: TextView
        @BindView
        lateinit var rlReason: RelativeLayout

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(status: ApproachHistory) {
            tvTime.text = status.approachDateTime
            tvGuide.text = status.displayName
            tvStatus.text = status.status
            tvReason.text = status.memo

            val memo = status.memo
            // A null or blank memo collapses the reason row with GONE so it takes no space,
            // although its text is still assigned above.
            if (memo == null || StringUtils.isBlank(memo)) {
                rlReason.visibility = View.GONE
            } else {
                rlReason.visibility = View.VISIBLE
            }
        }
    }
}
