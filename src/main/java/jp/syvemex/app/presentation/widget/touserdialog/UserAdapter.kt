/*
 * Binds the shared user list into rows and asks the listener for details of any user whose name is
 * missing. A full bind draws the whole row through bindUser and may trigger such a request. A bind
 * with a payload, which the dialog sends after a refresh, redraws only avatar, name and department
 * and never starts a request.
 */
package jp.syvemex.app.presentation.widget.touserdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType

/**
 * listUser is the same list instance the presenter updates, so replaced entries show up on the
 * next bind.
 */
class UserAdapter(context: Context, private val groupType: GroupType, private val listUser: ArrayList<User>,
                    private val listener: OnUserInfoRequestListener?)
    : RecyclerView.Adapter<UserViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    interface OnUserInfoRequestListener {
        fun requestUserInfo(officeUserId: String, position: Int)
    }


    override fun getItemCount(): Int {
        return listUser.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view: View = inflater.inflate(R.layout.item_to_user, parent, false)
        return UserViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val option = listUser[position]
        holder.bindUser(option, groupType)
        notifyNameMissing(option, position)
    }

    /**
     * This runs on every full bind, so scrolling a nameless row back into view asks again; the
     * presenter's cache check is what stops repeats.
     */
    private fun notifyNameMissing(user: User, position: Int) {
        if(user.name == null) {
            listener?.requestUserInfo(user.officeUserId!!, position)
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int, payloads: MutableList<Any>) {
        if(payloads.isEmpty()) {
            this.onBindViewHolder(holder, position)
            return
        }

        // The payload values are not read; each payload repeats the same partial bind.
        payloads.forEach {
            val user = listUser[position]
            holder.bindAvatar(user)
            holder.bindName(user)
            holder.bindDepartment(user, groupType)
        }
    }
}
