/*
 * Shows one note text in a clickable list row and passes the holder's adapter position to the
 * supplied callback when the row is tapped.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import app.ui.holder.ClickableViewHolder

class NoteRegisterAspirationShiftViewHolder(itemView: View, onClickItem: (Int) -> Unit): ClickableViewHolder(itemView) {

    @BindView(R.id.tv_note_register_aspiration_shift) lateinit var tvNoteRegisterAspirationShift: TextView

    init {
        ButterKnife.bind(this, itemView)

        itemView.setOnClickListener { onClickItem(adapterPosition) }
    }

    fun setNoteText(text: String?) {
        // A null note is shown as an empty string, so a recycled row never keeps the previous
        // note.
        tvNoteRegisterAspirationShift.text = text ?: ""
    }
}
