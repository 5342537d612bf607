/*
 * Shows a list of ApproachInfo records in item_status rows, with one holder per row. setItems
 * replaces the list and redraws every row. For each position, onBindViewHolder passes the record
 * to its holder, which fills the time, name, status and memo views. The holder shows the reason
 * row only when a memo is present.
 */
package jp.syvemex.app.presentation.adapter.qrinvitation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.approach.ApproachInfo
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import strings.StringUtils

class QRUserHistoryStatusAdapter : RecyclerView.Adapter<QRUserHistoryStatusAdapter.QRHistoryStatusViewHolder>() {

    /**
     * This is the caller's own list instance, so edits made to it after setItems appear only once
     * the adapter is notified again.
     */
    private var items = ArrayList<ApproachInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QRHistoryStatusViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_status, parent, false)
        return QRHistoryStatusViewHolder(view)
    }

    fun setItems(items: ArrayList<ApproachInfo>?) {
        // Passing null installs an empty list, so the RecyclerView shows zero rows rather than
        // throwing.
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

        fun bind(status: ApproachInfo) {
            tvTime.text = status.approachDateTime
            tvGuide.text = status.displayName
            tvStatus.text = status.status
            tvReason.text = status.memo

            val memo = status.memo
            // Both null and blank memos hide the whole reason row with GONE. Any other memo shows
            // the row, because recycled holders may still be hidden from an earlier record.
            if (memo == null || StringUtils.isBlank(memo)) {
                rlReason.visibility = View.GONE
            } else {
                rlReason.visibility = View.VISIBLE
            }
        }
    }
}
