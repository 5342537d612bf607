/*
 * Shows attached files in a RecyclerView, inflating one layout per row and forwarding each row's
 * remove and click taps as the row position to optional callbacks. The list is held by reference,
 * not copied, so the caller changes it and must notify the adapter itself.
 */
package calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.presentation.adapter.holder.calendar.AttachFileViewHolder

internal class AttachFileAdapter<T>(
    context: Context,
    private val mListAttachFile: ArrayList<T>,
    private var removeListener: ((Int) -> Unit)? = null,
    private var clickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<AttachFileViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private fun onItemClick(position: Int) {
        clickListener?.invoke(position)
    }

    private fun onItemRemoveClick(position: Int) {
        removeListener?.invoke(position)
    }

    override fun onBindViewHolder(holder: AttachFileViewHolder, position: Int) {
        // Only the Member holder is bound; any other AttachFileViewHolder subtype is left as
        // created.
        when (holder) {
            is AttachFileViewHolder.Member -> holder.bindFile(mListAttachFile[position])
        }
    }

    override fun getItemCount(): Int {
        return mListAttachFile.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachFileViewHolder {
        val view = inflater.inflate(R.layout.item_attach_file_calendar, parent, false)
        // The method references let each holder report its position back here; a null listener
        // turns the tap into a no-op.
        return AttachFileViewHolder.Member(
            view, onItemRemoveClick = this::onItemRemoveClick, onItemClick = this::onItemClick
        )
    }
}
