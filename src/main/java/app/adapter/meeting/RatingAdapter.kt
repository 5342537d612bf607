/*
 * Lists visitors to be rated under a single header row, choosing one of two holder families by
 * isAp1028. Item 0 is the head holder, and item i shows visitors[i - 1]. updateData replaces the
 * visitor and detail lists together and redraws everything. Every visitor row is bound with the
 * full details list plus a flag that marks the final row. User actions travel from the holders to
 * RatingInteractor, which is handed to every holder the adapter creates except the AP1028 head.
 */
package app.adapter.meeting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.meeting.DetailPropriety
import jp.syvemex.app.domain.model.meeting.MeetingVisitor
import jp.syvemex.app.presentation.adapter.holder.meeting.RatingAP1028Holder
import jp.syvemex.app.presentation.adapter.holder.meeting.RatingAp2018HeadHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.RatingMrHeadHolder
import jp.syvemex.app.presentation.adapter.holder.meeting.RatingMrHolder
import log.Logger

class RatingAdapter(private val interactor: RatingInteractor,private val isAp1028:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val visitors = ArrayList<MeetingVisitor>()
    private val details = ArrayList<DetailPropriety>()

    /**
     * This is the callback set given to holders; the adapter itself calls none of these methods.
     */
    interface RatingInteractor {
        fun onFocusItem(pos: Int)

        fun onSubmit()

        fun onCheckChanged(pos: Int, b: Boolean)

        fun onAddComment(pos: Int)

        fun onCommentChanged(pos: Int, comment: String)

        fun onVisitorRated(ip1: Int, rating: Int,isAp1028: Boolean)

        fun onReasonChanged(ip1: Int, comment: String)

        fun onDetailsSaved()

        fun onOptionSelected(ip1: Int,str: String,isSelected:Boolean)

        fun onToggleChanged(ip1: Int, isChecked: Boolean)
    }

    /**
     * Both lists are copied into the adapter's own lists, so later changes to the caller's lists
     * are not seen until the next updateData.
     */
    fun updateData(meetings: List<MeetingVisitor>, details: List<DetailPropriety>) {
        this.visitors.clear()
        this.visitors.addAll(meetings)
        this.details.clear()
        this.details.addAll(details)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        Logger.log(visitors.size.toString())
        // The extra item is the header. For example, 3 visitors give 4 items, with positions 1 to
        // 3 holding visitors.
        return visitors.size + 1
    }

    /**
     * Type 1 is used only for position 0, and type 2 for every visitor row. onCreateViewHolder
     * picks holders by these two numbers.
     */
    override fun getItemViewType(position: Int) = when(position){
        0->1
        else-> 2
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int,payloads: MutableList<Any>) {
        // With no payloads, a full bind runs. Otherwise the first payload is taken as the updated
        // MeetingVisitor for that row, and any further payloads are ignored.
        if(payloads.isEmpty())this.onBindViewHolder(holder, position)
        else{
            // Visitor rows end at position visitors.size, so with 3 visitors the row at position 3
            // is the last one.
            val isLast = position == visitors.size
            when(holder){
                is RatingMrHolder->holder.bind(payloads[0] as MeetingVisitor,details,isLast)
                is RatingAP1028Holder->holder.bind(payloads[0] as MeetingVisitor,details,isLast)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val isLast = position == visitors.size
        // Header holders match neither branch and are not bound here, so visitors[position - 1] is
        // never read for position 0.
        when(holder){
            is RatingMrHolder->holder.bind(visitors[position -1],details,isLast)
            is RatingAP1028Holder->holder.bind(visitors[position -1],details,isLast)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // In AP1028 mode, the head holder is created without the interactor.
        if(isAp1028){
            val holder = when(viewType){
                1->RatingAp2018HeadHolder(inflater.inflate(R.layout.item_head_rating_ap1028,parent,false))
                else-> RatingAP1028Holder(inflater.inflate(R.layout.item_rating_ap1028,parent, false),interactor)
            }
            return  holder
        }
        val holder = when(viewType){
            1->RatingMrHeadHolder(inflater.inflate(R.layout.item_head_rating_mr,parent,false),interactor)
            else->RatingMrHolder(inflater.inflate(R.layout.item_rating_mr,parent, false),interactor)
        }
        return  holder
    }

    companion object
}
