/*
 * Lists the user's own calendar settings, one row per entry of listSetting, with a single view
 * type. A full bind draws the whole setting, while a bind with colorKey or visibleKey payloads
 * redraws only the color or the visibility of that row. A change notified with one of those keys
 * therefore updates just that part. The two click callbacks are passed unchanged to each view
 * holder.
 */
package calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.BundleKeys
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.presentation.adapter.holder.calendar.MyCalendarSettingViewHolder

class MyCalendarSettingAdapter(
    context: Context?,
    private val listSetting: ArrayList<CalendarSetting>,
    private val onClickImageColorListener: (Int) -> Unit,
    private val onClickBtnVisibleListener: (Int) -> Unit
) : RecyclerView.Adapter<MyCalendarSettingViewHolder>() {

    /**
     * Taken from the constructor's context rather than from the parent, and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: MyCalendarSettingViewHolder, position: Int) {
        val calendarSetting = listSetting[position]
        holder.bind(calendarSetting)
    }

    override fun onBindViewHolder(holder: MyCalendarSettingViewHolder, position: Int, payloads: MutableList<Any>) {
        // Without payloads this falls back to the full bind; payloads other than the two keys are
        // ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            for (p in payloads) {
                when (p) {
                    BundleKeys.colorKey -> {
                        // The entry is read at bind time, so listSetting must already hold the
                        // updated value when the change is notified.
                        val calendarSetting = listSetting[position]
                        holder.bindColor(calendarSetting)
                    }
                    BundleKeys.visibleKey -> {
                        val calendarSetting = listSetting[position]
                        holder.bindVisibility(calendarSetting)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCalendarSettingViewHolder {
        val view: View = inflater.inflate(R.layout.item_child_setting_my_calendar, parent, false)
        return MyCalendarSettingViewHolder(view, onClickImageColorListener, onClickBtnVisibleListener)
    }

    override fun getItemCount(): Int {
        return listSetting.size
    }
}
