/*
 * Shows one chosen product with a close icon. bind sets only the product name.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.domain.model.reception.DrugMeeting

class ListProductSuccessViewHolder(view: View, onItemClick: (Int) -> Unit) :
    RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var imCloseProduct: ImageView

    @BindView
    lateinit var tvNameProduct: TextView

    init {
        ButterKnife.bind(this, itemView)
        // Only a tap on the close icon reports the position read at that moment; what happens next
        // is up to the callback.
        imCloseProduct.setOnClickListener { onItemClick(adapterPosition) }
    }

    fun bind(data: DrugMeeting) {
        tvNameProduct.text = data.productName
    }
}
