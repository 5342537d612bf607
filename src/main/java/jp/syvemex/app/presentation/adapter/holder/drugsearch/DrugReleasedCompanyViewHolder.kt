/*
 * A RecyclerView holder type with a single protected no-argument constructor and no members.
 */
package jp.syvemex.app.presentation.adapter.holder.drugsearch

import androidx.recyclerview.widget.RecyclerView

class DrugReleasedCompanyViewHolder : RecyclerView.ViewHolder {

    protected constructor() : super(null!!)
}
