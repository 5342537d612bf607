package adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The list of suggestions under a search field (BaseSelectFragment's list); a tap on a row reports
 * the row's position to [listener].
 */
abstract class SuggestionAdapter<out T>(protected val listener: OnClickItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickItemListener {
        fun onClickItem(position: Int)
    }

    /** What a suggestion row (SuggestionViewHolder) reports: a tap on the row. */
    interface Interactor : OnClickItemListener

    /** A guest list's listener also hears a tap on a guest's remove mark. */
    interface GuestRemoveListener : Interactor {
        fun onRemoveGuest(position: Int, userId: String?)
    }
}
