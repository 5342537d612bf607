/*
 * Holds the avatar image and its container for one chat member row, bound through ButterKnife, and
 * reports a tap on the row as its adapter position.
 */
package jp.syvemex.app.presentation.widget.listmemberview

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife

class ListMemberChatViewHolder(itemView: View, listener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var imvAvatar: ImageView

    @BindView
    lateinit var vAvatarContainer: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)
        // With a null listener, taps are ignored. adapterPosition can be RecyclerView.NO_POSITION
        // (-1) when the row has no current position.
        itemView.setOnClickListener { view -> listener?.invoke(this@ListMemberChatViewHolder.adapterPosition) }
    }

}
