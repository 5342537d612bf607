/*
 * Empty selectable view holder type with a protected no-argument constructor.
 */
package jp.syvemex.app.presentation.adapter.holder.chat

import app.ui.holder.SelectableViewHolder

class HeaderViewHolderOuterMessage protected constructor() : SelectableViewHolder(null!!) {}
