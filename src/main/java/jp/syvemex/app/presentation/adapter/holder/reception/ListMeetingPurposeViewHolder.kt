/*
 * Shows one purpose with its name and a check mark. The mark is made INVISIBLE rather than GONE
 * when unselected, so it keeps its space and the name does not shift. This holder sets no click
 * handling.
 */
package jp.syvemex.app.presentation.adapter.holder.reception

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.domain.model.reception.Purposes

class ListMeetingPurposeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView
    lateinit var ivCheck: AppCompatImageView

    @BindView
    lateinit var tvName: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(data: Purposes) {
        tvName.text = data.purposeName
        ivCheck.visibility = if (data.isChecked) View.VISIBLE else View.INVISIBLE
    }
}
