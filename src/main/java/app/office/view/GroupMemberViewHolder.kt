/*
 * Gives group member rows a view holder type that adds nothing to ClickableViewHolder.
 */
package app.office.view

import android.view.View
import app.ui.holder.ClickableViewHolder

class GroupMemberViewHolder(itemView: View) : ClickableViewHolder(itemView)
