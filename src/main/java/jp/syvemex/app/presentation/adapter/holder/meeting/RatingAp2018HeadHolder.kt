/*
 * Holds a header row of the rating list that only binds layoutItem with ButterKnife; it receives
 * no data and attaches no listeners.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R

class RatingAp2018HeadHolder(
    itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.layoutItem)
    lateinit var layoutItem: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)
    }
}
