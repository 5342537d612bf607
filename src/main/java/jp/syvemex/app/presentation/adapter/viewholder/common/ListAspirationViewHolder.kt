/*
 * Shows a title and content pair in a list, for either an AspirationEntity or a
 * User.SpecializedDepartment. Each bind sets the title string, the title's visibility from the
 * caller's flag, and the content text.
 */
package jp.syvemex.app.presentation.adapter.viewholder.common

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.getString as getResString
import jp.syvemex.app.common.extension.setNullableText as setTextOrEmpty
import jp.syvemex.app.domain.model.User

import entity.AspirationEntity

class ListAspirationViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @BindView(R.id.tv_content) lateinit var tvContent: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bindAspiration(aspirationEntity: AspirationEntity, visible: Boolean) {
        tvTitle.text = tvTitle.getResString(R.string.AP1125_TITLE_REQUEST)
        // INVISIBLE rather than GONE keeps the title's space, so rows with a hidden title lay out
        // the same as rows that show it.
        tvTitle.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        tvContent.setTextOrEmpty(aspirationEntity.item)
    }

    fun bindSpecializedDepartment(aspirationEntity: User.SpecializedDepartment, visible: Boolean) {
        tvTitle.text = tvTitle.getResString(R.string.AP1125_MEDICAL_DEPARTMENT)
        tvTitle.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        tvContent.setTextOrEmpty(aspirationEntity.typeName)
    }
}
