/*
 * Empty clickable view holder type with a protected no-argument constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import app.ui.holder.ClickableViewHolder

class ChildViewMemberViewHolder protected constructor() : ClickableViewHolder(null!!) {
}
