/*
 * Shows a flat list of users as staff rows. Users with account problems are placed after the
 * others. setUsers stores the group type that every row is bound with.
 */
package app.group.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.domain.model.group.GroupType
import jp.syvemex.app.presentation.adapter.holder.group.PeopleSeenContentViewHolder

class PeopleSeenAdapter :
    RecyclerView.Adapter<PeopleSeenContentViewHolder>() {

    private val users = ArrayList<User>()
    private var groupType: GroupType = GroupType.Inside()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleSeenContentViewHolder {
        return PeopleSeenContentViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ap3008_staff_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PeopleSeenContentViewHolder, position: Int) {
        // Every row is bound with the same group type. Every row shows its divider, the last one
        // included.
        holder.bind(users[position], groupType)
        holder.setDividerVisible(true)
    }

    override fun getItemCount(): Int = users.size

    fun setUsers(users: List<User>, groupType: GroupType) {
        this.groupType = groupType
        this.users.clear()
        this.users.addAll(users)
        // The sort uses accountInvalid first and accountLock second. sortWith is stable, so users
        // that tie on both keep the order they were passed in.
        this.users.sortWith(
            compareBy(
                User::accountInvalid,
                User::accountLock
            )
        )
        notifyDataSetChanged()
    }
}
