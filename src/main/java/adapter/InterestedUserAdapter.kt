/*
 * Shows a list of InterestedUser entries in a RecyclerView, each row inflated from
 * item_wl_interested_user and filled by WLInterestedUserHolder. The constructor's list is kept by
 * reference, so addUsers and clearUsers change that same list and then redraw every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.InterestedUser
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.weblecture.WLInterestedUserHolder

class InterestedUserAdapter(listUsers: ArrayList<InterestedUser>) : RecyclerView.Adapter<WLInterestedUserHolder>() {
    private var users: ArrayList<InterestedUser> = listUsers

    fun addUsers(items: ArrayList<InterestedUser>) {
        this.users.addAll(items)
        notifyDataSetChanged()
    }
    fun clearUsers() {
        this.users.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WLInterestedUserHolder, position: Int) {
        holder.bind(wlInterestedUser = users[position])
    }

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WLInterestedUserHolder {
        val viewHolder = LayoutInflater.from(parent.context).inflate(R.layout.item_wl_interested_user, parent, false)
        return WLInterestedUserHolder(viewHolder)
    }

}
