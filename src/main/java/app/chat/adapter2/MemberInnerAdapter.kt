package app.chat.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Member
import jp.syvemex.app.presentation.adapter.holder.chat.MemberInnerViewHolder

/**
 * Adapter for showing members with an action on each item.
 */
class MemberInnerAdapter(
    context: Context?,
    private val listMembers: ArrayList<Member>,
    private val interactor: ActionListener
) : RecyclerView.Adapter<MemberInnerViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * setUserId must be called before the first bind, or reading this lateinit field throws.
     */
    private lateinit var userId: String
    private var actionType: String = ACTION_ADD

    private fun actionItem(position: Int, actionType: String) {
        if (position == RecyclerView.NO_POSITION) return

        val member = listMembers[position]
        // Throws if the member has no officeUserId.
        interactor.onAction(position, member.userData.officeUserId!!, actionType)
    }

    fun setActionType(actionType: String) {
        this.actionType = actionType
    }

    override fun getItemCount(): Int {
        return listMembers.size
    }

    /**
     * Remove member from source in the position.
     * @param position position of member need to remove.
     */
    fun removeMember(position: Int) {
        // No notify call is made here; the caller must signal the removal to the RecyclerView.
        listMembers.removeAt(position)
    }

    override fun onBindViewHolder(holder: MemberInnerViewHolder, position: Int) {
        val member = listMembers[position]

        holder.bind(member, actionType, userId)
    }

    override fun onBindViewHolder(holder: MemberInnerViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        // A full bind is needed when no payload is present; otherwise only the listed parts are
        // refreshed.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        for (item in payloads) {
            // Only this payload is handled, updating the authority view without rebinding the
            // whole row.
            if (item == "KEY_CHANGE_AUTHORITY") holder.bindAuthority(listMembers[position].authority)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberInnerViewHolder {
        val v = inflater.inflate(
            R.layout.item_inner_member,
            parent,
            false
        )
        // The holder reports its position and action string; NO_POSITION is dropped in actionItem.
        return MemberInnerViewHolder(v) { position, s ->
            actionItem(position, s)
        }
    }

    /**
     * Sets the user id passed to every bound item.
     * @param officeUserId id of the user
     */
    fun setUserId(officeUserId: String) {
        this.userId = officeUserId
    }

    interface ActionListener {
        /**
         * Callback of action in [position] item with type of action is [actionType].
         */
        fun onAction(position: Int, userId: String, actionType: String)
    }

    companion object {
        const val ACTION_ADD = "action_add"
    }
}
