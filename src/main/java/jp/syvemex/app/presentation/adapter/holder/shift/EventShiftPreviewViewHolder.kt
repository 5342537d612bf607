/*
 * A RecyclerView view holder with a protected, no-argument constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import androidx.recyclerview.widget.RecyclerView

class EventShiftPreviewViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
