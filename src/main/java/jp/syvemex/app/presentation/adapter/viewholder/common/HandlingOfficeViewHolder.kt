/*
 * Renders one office row that carries a check mark when the office is selected. The tap listener
 * is set once and reports the holder's position. bindOffice sets the name and the start drawable
 * from the entity.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setStartDrawableRes
import jp.syvemex.app.common.extension.setTextValue
import jp.syvemex.app.common.extension.setThrottledClick
import jp.syvemex.app.domain.model.group.handling.OfficeHandlingEntity

open class HandlingOfficeViewHolder(itemView: View, onClickSelected: (Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_office_name) lateinit var tvOfficeName: TextView

    init {
        ButterKnife.bind(this, itemView)
        tvOfficeName.setThrottledClick { onClickSelected(adapterPosition) }
    }

    /**
     * Both branches call setStartDrawableRes, so every bind replaces the drawable a recycled
     * holder last showed. Unselected offices pass -1 in place of R.drawable.ic_check.
     */
    private fun bindCheckIcon(entity: OfficeHandlingEntity) {
        if (entity.isSelectedOffice) {
            tvOfficeName.setStartDrawableRes(R.drawable.ic_check)
        } else {
            tvOfficeName.setStartDrawableRes(-1)
        }
    }

    fun bindOffice(user: OfficeHandlingEntity) {
        tvOfficeName.setTextValue(user.name)
        bindCheckIcon(user)
    }
}
