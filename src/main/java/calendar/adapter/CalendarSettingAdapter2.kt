/*
 * Drives one RecyclerView that mixes four kinds of calendar-setting rows: group headers, calendar
 * settings, an add-staff row for each EmailProvider entry, and outer calendar accounts.
 * getItemViewType turns each item's runtime class into a code. onCreateViewHolder turns that code
 * into a layout and holder and hands the holder the matching click callbacks. The full bind then
 * casts the item to that holder's model. Partial updates go through the payload overload, which
 * refreshes only color, visibility or sync state, and the item list is shared with the caller, so
 * any change to it needs a matching notify call.
 */
package calendar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.constants.BundleKeys
import app.content.change.EmailProvider
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.CalendarSetting
import jp.syvemex.app.domain.model.OuterCalendarAccount
import jp.syvemex.app.presentation.adapter.holder.calendar.CalendarSettingChildEmailViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.CalendarSettingChildOuterViewHolder
import jp.syvemex.app.presentation.adapter.holder.calendar.CalendarSettingHeaderOuterViewHolder
import app.content.change.ExpandableSection as GroupCalendarHeader
import ui.holder.AddStaffViewHolder

class CalendarSettingAdapter2(
    context: Context?,
    listSetting: ArrayList<Any>,
    onClickHeaderListener: (Int) -> Unit,
    onClickImageColorListener: (Int) -> Unit,
    onClickBtnVisibleListener: (Int) -> Unit,
    onClickAddStaffListener: (Int) -> Unit,
    onClickRemoveAccountListener: (Int) -> Unit,
    onClickUpdateAccountListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so entries added or removed from outside show up
     * here at once and the owner must send the matching notify call.
     */
    private val items: ArrayList<Any> = listSetting
    private val headerClickListener = onClickHeaderListener
    private val imageColorClickListener = onClickImageColorListener
    private val btnVisibleClickListener = onClickBtnVisibleListener
    private val addStaffClickListener = onClickAddStaffListener
    private val removeAccountClickListener = onClickRemoveAccountListener
    private val updateAccountClickListener = onClickUpdateAccountListener
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    /**
     * These codes must match the branches of onCreateViewHolder; for example a CalendarSetting
     * item yields 2 and gets the outer calendar row, while any class not listed yields -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GroupCalendarHeader -> 1
            is CalendarSetting -> 2
            is EmailProvider -> 3
            is OuterCalendarAccount -> 4
            else -> -1
        }
    }

    /**
     * Each payload names one field to refresh. The casts assume color and visible keys arrive only
     * for CalendarSetting rows and the sync key only for OuterCalendarAccount rows, otherwise a
     * ClassCastException is thrown. Payloads matching no key are skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // An empty payload list means a full rebind, so it falls back to the two-argument
            // overload.
            onBindViewHolder(holder, position)
        } else {
            for (payload in payloads) {
                when {
                    payload == BundleKeys.colorKey -> {
                        val holderItem = holder as CalendarSettingChildOuterViewHolder
                        holderItem.bindColor(items[position] as CalendarSetting)
                    }

                    payload == BundleKeys.visibleKey -> {
                        val holderItem = holder as CalendarSettingChildOuterViewHolder
                        holderItem.updateVisibility(items[position] as CalendarSetting)
                    }

                    payload == BundleKeys.syncKey -> {
                        val holderItem = holder as CalendarSettingChildEmailViewHolder
                        holderItem.updateSyncState(items[position] as OuterCalendarAccount)
                    }
                }
            }
        }
    }

    /**
     * EmailProvider items (code 3) are shown as the add-staff row, not as an email row;
     * OuterCalendarAccount items (code 4) get the email account row with the remove and update
     * callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view =
                    inflater.inflate(R.layout.item_child_setting_outer_calendar, parent, false)
                CalendarSettingChildOuterViewHolder(
                    view, imageColorClickListener, btnVisibleClickListener
                )
            }

            3 -> {
                val view = inflater.inflate(R.layout.item_child_add_staff, parent, false)
                AddStaffViewHolder(view, addStaffClickListener)
            }

            4 -> {
                val view =
                    inflater.inflate(R.layout.item_child_setting_calendar_email, parent, false)
                CalendarSettingChildEmailViewHolder(
                    view, removeAccountClickListener, updateAccountClickListener
                )
            }

            else -> {
                // Code 1, and every code other than 2, 3 or 4, lands here and gets the header row
                // wired to the header click callback.
                val view =
                    inflater.inflate(R.layout.item_header_list_setting_calendar, parent, false)
                CalendarSettingHeaderOuterViewHolder(view, headerClickListener)
            }
        }
    }

    /**
     * Dispatches on the holder class rather than on the view type, and casts the item to the model
     * that holder was created for in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CalendarSettingHeaderOuterViewHolder -> {
                holder.bindHeader(items[position] as GroupCalendarHeader)
            }
            is CalendarSettingChildOuterViewHolder -> {
                holder.bindSetting(items[position] as CalendarSetting)
            }
            is CalendarSettingChildEmailViewHolder -> {
                holder.bindAccount(items[position] as OuterCalendarAccount)
            }
            is AddStaffViewHolder -> {
                // Nothing to bind for the add-staff row
            }
        }
    }

    companion object
}
