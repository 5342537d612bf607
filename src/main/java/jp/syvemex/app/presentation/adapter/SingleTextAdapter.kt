/*
 * Shows a list of strings, one TextView per row. The multiline flag picks a single row layout for
 * every row of the adapter, and a null entry is set as the text as it is.
 */
package jp.syvemex.app.presentation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

class SingleTextAdapter(private val data: ArrayList<String?>,
                        private val multiline: Boolean) : RecyclerView.Adapter<SingleTextAdapter.SingleTextViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): SingleTextViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(if (multiline) R.layout.list_item_multiline else R.layout.list_item, parent, false)
        return SingleTextViewHolder(v)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, i: Int) {
        holder.bind(data[i])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_item)
        @JvmField
        var tvItem: TextView? = null

        fun bind(value: String?) {
            if (tvItem != null) {
                tvItem!!.text = value
            }
        }

        /**
         * Must stay below the tvItem declaration; otherwise its null initializer would run after
         * binding and clear the bound view.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
