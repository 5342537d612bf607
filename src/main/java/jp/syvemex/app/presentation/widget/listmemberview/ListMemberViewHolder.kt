/*
 * Holds a member's circular avatar, an account-lock icon and the avatar container for one list
 * row, bound through ButterKnife, and forwards a tap on the row to the listener as the adapter
 * position.
 */
package jp.syvemex.app.presentation.widget.listmemberview

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.presentation.widget.CircleImageView

class ListMemberViewHolder(itemView: View, listener: ((Int) -> Unit)?) : RecyclerView.ViewHolder(itemView) {
    @BindView
    lateinit var imvAvatar: CircleImageView

    @BindView
    lateinit var ivAccountLock: AppCompatImageView

    @BindView
    lateinit var vAvatarContainer: RelativeLayout

    init {
        ButterKnife.bind(this, itemView)
        // A null listener ignores taps. The position can be RecyclerView.NO_POSITION when the row
        // has no current position.
        itemView.setOnClickListener { view -> listener?.invoke(this@ListMemberViewHolder.adapterPosition) }
    }

}
