/*
 * An open row holder that also implements ItemMRWaitMeeting's menu listener; only subclasses can
 * call its protected constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.meeting

import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.presentation.widget.meeting.ItemMRWaitMeeting

open class MrWaitingMeetingViewHolder protected constructor() : RecyclerView.ViewHolder(null!!), ItemMRWaitMeeting.MenuItemMrListener
