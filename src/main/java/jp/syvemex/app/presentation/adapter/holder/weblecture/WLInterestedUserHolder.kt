/*
 * Shows one user who is interested in a web lecture, with the doctor name, office name and a round
 * avatar image. ButterKnife binds all three views as nullable, so any view missing from the layout
 * is skipped.
 */
package jp.syvemex.app.presentation.adapter.holder.weblecture

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.loadAvatar
import jp.syvemex.app.presentation.widget.CircleImageView
import app.model2.InterestedUser

class WLInterestedUserHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    @BindView
    var imvAvatar: CircleImageView? = null

    @JvmField
    @BindView
    var tvName: TextView? = null

    @JvmField
    @BindView
    var tvOfficeName: TextView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    fun bind(wlInterestedUser: InterestedUser) {
        tvName?.text = wlInterestedUser.doctorName
        tvOfficeName?.text = wlInterestedUser.officeName
        // The avatar loads from the user's office user id together with the image URL, through the
        // loadAvatar extension.
        imvAvatar?.run {
            loadAvatar(wlInterestedUser.officeUserId, wlInterestedUser.imageUrl)
        }
    }
}
