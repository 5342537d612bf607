/*
 * A list of web meeting URLs in which one entry is marked as the selected one. Each row is bound
 * with its URL and the current selection. The holder decides how the selected entry looks and
 * sends edits, selection and the selectable toggle to Listener. The setters change only fields
 * here and send no notifications, so the host must redraw rows itself.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.WebMeetingUrl
import jp.syvemex.app.presentation.adapter.holder.common.SelectWebMeetingUrlHolder

class WebMeetingUrlAdapter(private val data: List<WebMeetingUrl>, private val enabled: Boolean, private var interactor: Listener) : RecyclerView.Adapter<SelectWebMeetingUrlHolder>() {
    /**
     * Placeholder selection with webMeetingType -1, held until a real URL is chosen.
     */
    private var selectedUrl: WebMeetingUrl = WebMeetingUrl().apply {
        this.webMeetingType = -1
    }
    /**
     * Passed to each holder when it is created, so a later change reaches only holders created
     * afterward.
     */
    private var selectable: Boolean = true

    fun getSelectedUrl(): WebMeetingUrl {
        return selectedUrl
    }

    override fun onBindViewHolder(holder: SelectWebMeetingUrlHolder, position: Int) {
        holder.bind(data[position], selectedUrl)
    }

    /**
     * Payloads are ignored; every partial update does a full bind.
     */
    override fun onBindViewHolder(holder: SelectWebMeetingUrlHolder, position: Int, payloads: MutableList<Any>) {
        onBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Ids equal positions, so they are stable only while the list order stays fixed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectWebMeetingUrlHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_web_meeting_url, parent, false)
        return SelectWebMeetingUrlHolder(view, enabled, selectable, interactor)
    }

    /**
     * Bound rows show the new selection only after they are rebound.
     */
    fun setSelectedUrl(selectedUrl: WebMeetingUrl) {
        this.selectedUrl = selectedUrl
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    /**
     * Same effect as setSelectedUrl; no rows are notified.
     */
    fun selectUrl(webMeetingUrl: WebMeetingUrl) {
        selectedUrl = webMeetingUrl

    }

    interface Listener {
        fun onUrlEdited(urlIndex: Int, url: String)

        fun onItemSelected(selected: Int)

        fun onSelectableChanged(checked: Boolean)
    }
}
