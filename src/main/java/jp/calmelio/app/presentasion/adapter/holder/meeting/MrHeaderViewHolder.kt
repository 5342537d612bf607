/*
 * Declares a RecyclerView view holder whose only constructor is protected.
 */
package jp.calmelio.app.presentasion.adapter.holder.meeting

import androidx.recyclerview.widget.RecyclerView

class MrHeaderViewHolder : RecyclerView.ViewHolder {

    protected constructor() : super(null!!)
}
