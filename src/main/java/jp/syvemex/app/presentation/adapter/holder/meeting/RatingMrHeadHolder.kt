/*
 * Holds a header row whose only behavior is forwarding each tap on tvSubLink to the interactor's
 * onSubmit; ButterKnife binds the view in init before the listener is attached, and no data is
 * bound.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.adapter.meeting.RatingAdapter

import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R

class RatingMrHeadHolder(
    itemView: View, private val interactor: RatingAdapter.RatingInteractor
) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.tvSubLink)
    lateinit var tvSubLink: TextView

    init {
        ButterKnife.bind(this, itemView)
        tvSubLink.setOnClickListener {
            interactor.onSubmit()
        }
    }
}
