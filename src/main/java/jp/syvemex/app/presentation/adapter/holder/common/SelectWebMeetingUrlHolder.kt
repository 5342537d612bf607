/*
 * Shows one web meeting option with a check mark and a URL field, both visible only on the row
 * whose type matches the selected one. A tap hides the keyboard and reports the position. Edits on
 * the visible field report the new URL and whether the choice can be saved, through the same
 * listener.
 */
package jp.syvemex.app.presentation.adapter.holder.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.notification.WebMeetingUrlAdapter
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.addChangeListener
import jp.syvemex.app.common.extension.hideKeyboard
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.domain.model.common.WebMeetingType

class SelectWebMeetingUrlHolder(
    itemView: View,
    private val allowCalmelioEdit: Boolean,
    private val isCreate: Boolean,
    private val interactor: WebMeetingUrlAdapter.Listener
) :
        RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView
    var tvTitle: TextView? = null

    @JvmField
    @BindView
    var imvCheck: AppCompatImageView? = null

    @JvmField
    @BindView
    var edtUrl: AppCompatEditText? = null

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            itemView.hideKeyboard()
            interactor.onItemSelected(adapterPosition)
        }
        edtUrl?.addChangeListener {
            edtUrl?.run {
                // Edits are reported only while the field is shown, and bind shows it only on the
                // selected row.
                if (visibility == View.VISIBLE) {
                    // Examples of the flag sent below: editing an existing entry to empty gives
                    // true, while on create a text of only spaces gives false.
                    interactor.onUrlEdited(adapterPosition, it.toString())
                    // This reads as (not create and empty) or not blank: a typed URL enables save,
                    // and an edit may also clear it.
                    interactor.onSelectableChanged(!isCreate && it != null && it.isEmpty() || !StringUtils.isBlank(it.toString()))
                }
            }
        }
    }

    /**
     * Types are Ints compared with WebMeetingType ordinals. With allowCalmelioEdit, a CALMELIO row
     * hides its field even when selected, and a selected CALMELIO type marks the choice selectable
     * without any edit.
     */
    fun bind(webMeetingUrl: WebMeetingUrl, selectedMeeting: WebMeetingUrl) {
        tvTitle?.text = itemView.context.getString(WebMeetingType.getDisplayStringId(webMeetingUrl.webMeetingType))
        imvCheck?.setVisible(webMeetingUrl.webMeetingType == selectedMeeting.webMeetingType)
        edtUrl?.setVisible(webMeetingUrl.webMeetingType == selectedMeeting.webMeetingType)
        edtUrl?.setText(webMeetingUrl.webMeetingUrl)
        if (webMeetingUrl.webMeetingType == WebMeetingType.CALMELIO.ordinal && allowCalmelioEdit) {
            edtUrl?.setVisible(false)
        }
        if (selectedMeeting.webMeetingType == WebMeetingType.CALMELIO.ordinal && allowCalmelioEdit) {
            interactor.onSelectableChanged(true)
        }
    }
}
