/*
 * Row holder for a list showing a version, a URL name and a next-link icon; a tap anywhere on the
 * row reports that row's adapter position to the callback given at construction.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class UrlHolderView(itemView: View, cb: (position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {

    @BindView
    public lateinit var tvVersion: TextView

    @BindView
    public lateinit var tvUrlName: TextView

    @BindView
    public  lateinit var imvNextLink: AppCompatImageView

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            notifyItemClick(cb, this, it)
        }
    }

    private fun notifyItemClick(cb: (position: Int) -> Unit, viewHolder: UrlHolderView, it: View) {
        // The position is read at tap time, so a row that has moved since binding reports where it
        // is now.
        return cb(viewHolder.adapterPosition)
    }

}
