/*
 * Shows one profile field as a title and its content, and colors the content by field type.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import adapter.ProfileAdapter
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

class ProfileSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var tvTitle: TextView

    @BindView
    lateinit var tvContent: TextView

    @BindString
    lateinit var textDash: String

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(title: String, content: String, type: ProfileAdapter.ItemType) {
        tvTitle.text = title
        tvContent.text = content
        // Only PHONE and MAIL rows with real content get color_4. A mail row with empty text or
        // the dash string stays primary, and every other type is primary whatever its content.
        // Each branch sets a color, so a recycled row does not keep its earlier color.
        if (type == ProfileAdapter.ItemType.PHONE || type == ProfileAdapter.ItemType.MAIL) {
            if (content.isNotEmpty() && content != textDash) {
                tvContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_4))
            } else {
                tvContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_text_primary))
            }
        } else {
            tvContent.setTextColor(ContextCompat.getColor(itemView.context, R.color.common_text_primary))
        }
    }
}
