/*
 * Lists blocked users from a list shared with the caller; each row's unblock action reports its
 * position to the listener, and removeBlocked drops that user and animates the removal.
 */
package app.adapter.meeting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.User
import jp.syvemex.app.presentation.adapter.holder.meeting.MrBlockViewHolder

class MrBlockAdapter constructor(
    context: Context?, private val mrBlocked: ArrayList<User>,
    private val interactor: MrBlockListener
) : RecyclerView.Adapter<MrBlockViewHolder>() {
    interface MrBlockListener {
        fun showUnblockMrConfirmDialog(position: Int)
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: MrBlockViewHolder, position: Int) {
        holder.bind(mrBlocked[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MrBlockViewHolder {
        return MrBlockViewHolder(
            inflater.inflate(R.layout.item_mr_blocked, parent, false),
            interactor::showUnblockMrConfirmDialog
        )
    }

    fun removeBlocked(position: Int) {
        // Mutates the constructor's list, and later rows shift down by one position. An
        // out-of-range position throws.
        mrBlocked.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int {
        return mrBlocked.size
    }

    fun setMrBlocked(mrBlock: List<User>) {
        // Replaces the contents, not the reference, so the list given to the constructor changes
        // too.
        mrBlocked.clear()
        mrBlocked.addAll(mrBlock)
        notifyDataSetChanged()
    }
}
