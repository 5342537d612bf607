/*
 * Renders chat member rows for a RecyclerView. The open base class lazily resolves the signed-in
 * user once per holder, and both subclasses share that lookup. ViewHolder binds its views with
 * ButterKnife on construction, fills them from a ChatMember in bindData, and sends create-chat
 * taps to the MessageListener by adapter position. PlaceholderViewHolder binds no views.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter2.MessageAdapter
import app.util.AppEnvironment
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.loadAvatarImage
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.chat.ChatMember
import jp.syvemex.app.presentation.widget.CircleImageView

open class MrItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Cached after the first read of user; the !! throws if no user is signed in at that moment.
     */
    private val userLazy by lazy { loadCurrentUser() }

    private fun loadCurrentUser(): User {
        return AppEnvironment.application.currentUser()!!
    }

    class ViewHolder(itemView: View, interactor: MessageAdapter.MessageListener) : MrItemViewHolder(itemView) {
        @BindView(R.id.img_avatar)
        lateinit var imgAvatar: CircleImageView

        @BindView(R.id.tv_user_name)
        lateinit var tvUserName: TextView

        @BindView(R.id.btn_create_chat)
        lateinit var btnCreateChat: TextView

        @BindView(R.id.tv_company_name)
        lateinit var tvCompanyName: TextView

        @JvmField
        @BindView(R.id.v_avatar_container)
        var vAvatarContainer: RelativeLayout? = null

        init {
            // Must come before the listener is set up, since btnCreateChat is lateinit and is
            // assigned only by this bind.
            ButterKnife.bind(this, itemView)
            btnCreateChat.setOnClickListener { view: View -> notifyItemClick(interactor, this, view) }
        }

        private fun notifyItemClick(
            listener: MessageAdapter.MessageListener,
            holder: ViewHolder,
            view: View
        ) {
            // The position is read when the tap happens, so it may be RecyclerView.NO_POSITION.
            listener.onItemSelected(position = holder.adapterPosition)
        }

        fun bindData(data: ChatMember) {
            // Reduces to isHasFP13 or isExistedRoom == true: isHasFP13 false with isExistedRoom
            // null hides the button, and false with true shows it.
            btnCreateChat.setVisible(
                visible = user.isHasFP13 || !user.isHasFP13 && data.userData.isExistedRoom == true
            )
            imgAvatar.loadAvatarImage(
                officeUserId = data.userData.officeUserId,
                imageUrl = data.userData.imageUrl,
                lastName = data.userData.lastName,
                avatarContainer = vAvatarContainer
            )
            tvUserName.text = data.userData.name
            tvCompanyName.text = data.userData.officeName
        }
    }

    class PlaceholderViewHolder(itemView: View) : MrItemViewHolder(itemView)

    /**
     * The signed-in user, resolved on first access.
     */
    val user: User
        get() = userLazy
}
