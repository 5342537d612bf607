/*
 * Declares a RecyclerView view holder with no members, built only through a protected no-argument
 * constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.chat.typing

import androidx.recyclerview.widget.RecyclerView

class MemberTyingViewHolder protected constructor() : RecyclerView.ViewHolder(null!!) {

}
