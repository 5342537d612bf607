/*
 * Holds two holder kinds for a meeting-demand settings list, both sharing one base class.
 * ItemSelection shows a Demand with a check icon and a divider, and reports taps through
 * onItemClick with the adapter position. ItemRemark edits free text and sends the full text
 * through onRemarkChanged on each change. Views are assigned by ButterKnife in init, and the !!
 * reads in bind rely on that having run first.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.notification.SettingMeetingDemandAdapter.MeetingDemandSettingListener
import app.meeting.model.Demand
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.performSafeClick

open class SettingMeetingDemandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    class ItemSelection(
        itemView: View,
        interactor: MeetingDemandSettingListener
    ) : SettingMeetingDemandViewHolder(itemView) {

        @BindView(R.id.tv_content)
        var tvContent: TextView? = null

        @BindView(R.id.imv_selection)
        var imvSelection: AppCompatImageView? = null

        @BindView(R.id.view_line_horizontal)
        var viewLine: View? = null

        fun bind(demand: Demand, isLastItem: Boolean) {
            tvContent!!.text = demand.name

            // A null flag counts as not selected and hides the check icon.
            if (demand.flag == true) {
                imvSelection!!.visibility = View.VISIBLE
            } else {
                imvSelection!!.visibility = View.GONE
            }
            // The last row hides its divider, so no line is drawn below the final item.
            if (isLastItem) {
                viewLine!!.visibility = View.GONE
            } else {
                viewLine!!.visibility = View.VISIBLE
            }
        }

        init {
            ButterKnife.bind(this, itemView)

            itemView.setOnClickListener {
                itemView.performSafeClick()
                interactor.onItemClick(adapterPosition)
            }
        }
    }


    class ItemRemark(itemView: View, val interactor: MeetingDemandSettingListener) :
        SettingMeetingDemandViewHolder(itemView) {

        @BindView(R.id.edit_remarks)
        var editRemarks: EditText? = null

        private var remarkWatcher: TextWatcher? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(remark: String?) {
            // The old watcher is removed before setText, and the new one is added only after it,
            // so loading the bound text does not call onRemarkChanged.
            remarkWatcher?.let { editRemarks!!.removeTextChangedListener(it) }
            // Null and empty remarks both clear the field.
            if (remark == null || remark.isEmpty()) {
                editRemarks!!.setText("")
            } else {
                editRemarks!!.setText(remark)
            }

            // Each bind replaces the previous watcher, so one edit calls onRemarkChanged once.
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The whole current text is read from the EditText, not the changed range, so
                    // the listener always receives the complete remark.
                    interactor.onRemarkChanged(editRemarks!!.text.toString())
                }

                override fun afterTextChanged(s: Editable) {}
            }
            editRemarks!!.addTextChangedListener(watcher)
            remarkWatcher = watcher
        }
    }
}
