/*
 * Shows a list of MeetingVisit entries as item_detail_event_staff rows, one row per entry in list
 * order. The adapter holds no click logic: both callbacks go unchanged into each view holder and
 * are invoked from there.
 */
package calendar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.MeetingVisit
import jp.syvemex.app.presentation.adapter.viewholder.MeetingRequesterViewHolder

class MeetingRequesterAdapter(
    private val meetingRequests: List<MeetingVisit>,
    private val onClick: (Int) -> Unit,
    private val onClickDetailMR: (MeetingVisit) -> Unit
) : RecyclerView.Adapter<MeetingRequesterViewHolder>() {

    override fun onBindViewHolder(holder: MeetingRequesterViewHolder, position: Int) {
        holder.bind(meetingRequests[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeetingRequesterViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_event_staff, parent, false)
        return MeetingRequesterViewHolder(view, onClick, onClickDetailMR)
    }

    /**
     * The count follows the list size read on each call.
     */
    override fun getItemCount(): Int = meetingRequests.size

}
