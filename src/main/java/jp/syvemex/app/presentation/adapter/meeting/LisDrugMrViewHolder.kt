/*
 * Declares a RecyclerView view holder with a protected no-argument constructor.
 */
package jp.syvemex.app.presentation.adapter.meeting

import androidx.recyclerview.widget.RecyclerView

class LisDrugMrViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
