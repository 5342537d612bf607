/*
 * Binds only the avatar area of each member row: it shows the avatar container, loads the user's
 * cached image or a gray placeholder, and applies the account-lock styling. It replaces the
 * inherited bind and does not call it.
 */
package app.group.adapter

import android.content.Context
import app.member.adapter.MemberListAdapter as BaseMemberListAdapter
import com.bumptech.glide.Glide
import jp.syvemex.app.common.extension.loadCachedImage
import jp.syvemex.app.common.extension.setAccountLockEffect
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.widget.listmemberview.ListMemberViewHolder

class MemberListAdapter(context: Context, onItemClick: ((Int) -> Unit)?) : BaseMemberListAdapter<Member>(context, onItemClick){
    private var context: Context = context
    override fun onBindViewHolder(holder: ListMemberViewHolder, position: Int) {
            val item = getItems()[position]
            val userData = item.userData

            holder.vAvatarContainer?.setVisible()
            val defaultAvatar = R.drawable.thumb_user_gray
            // For invalid accounts, clearing Glide first cancels any pending load on this recycled
            // view so it cannot later overwrite the placeholder.
            if (userData.accountInvalid) {
                Glide.with(holder.imvAvatar).clear(holder.imvAvatar)
                holder.imvAvatar.setImageResource(defaultAvatar)
            } else {
                holder.imvAvatar.loadCachedImage(
                    userID = userData.officeUserId,
                    path = userData.imageUrl,
                    name = userData.lastName,
                    group = holder.vAvatarContainer
                )
            }

            // Lock styling and the lock icon apply whether or not the account is valid.
            holder.imvAvatar.setAccountLockEffect(userData.accountLock)
            holder.ivAccountLock?.setVisible(userData.accountLock)


    }
}
