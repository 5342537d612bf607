/*
 * Lets the user edit an event notification's type, lead time and time unit on three wheel pickers,
 * and hands the edited value to the callback when the save button is pressed. onCreate binds the
 * views, copies the passed-in notification into a working copy, loads the option arrays from
 * resources and then positions the pickers from that copy. This order matters because setupPickers
 * reads both the copy and the arrays. Each picker selection writes straight into the working copy
 * through onItemSelected, so the caller's object is only read. Changing the unit swaps the time
 * picker's list and resets the time to that list's first entry.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.aigestudio.wheelpicker.WheelPicker
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.calendar.EventNotification

class SettingNotificationDialog(
    context: Context,
    oldNotification: EventNotification,
    callback: (EventNotification) -> Unit
) : BaseDialog(context, R.style.Theme_Dialog_Visitation), WheelPicker.OnItemSelectedListener {

    /**
     * Source of the starting values; it is copied in onCreate and never written to.
     */
    private val initialNotification = oldNotification
    private val onConfirm = callback;

    // Context used to read the option arrays
    private var dialogContext: Context? = context

    private var minuteOptions: List<String>? = null
    private var hourOptions: List<String>? = null
    private var dateOptions: List<String>? = null
    private var weekOptions: List<String>? = null
    private var typeOptions: List<String>? = null

    /**
     * Working copy that the pickers edit; it is null until onCreate builds it, so every access
     * goes through a null check.
     */
    private var notification: EventNotification? = null

    private var unitTimeOptions: List<String>? = null

    /**
     * Maps a unit label to its time option list; any other label, including null, falls back to
     * the minute list.
     */
    private fun pickOptions(unitTime: String?): List<String>? {
        when (unitTime) {
            "分" -> return minuteOptions
            "時間" -> return hourOptions
            "日" -> return dateOptions
            "週" -> return weekOptions
        }
        return minuteOptions
    }

    /**
     * The lists are filled here from resource arrays and are null until then; while a list is null
     * the matching picker is positioned at 0.
     */
    private fun loadOptions() {
        minuteOptions = dialogContext?.resources
            ?.getStringArray(R.array.value_of_minute)
            ?.toList();
        hourOptions = dialogContext?.resources
            ?.getStringArray(R.array.value_of_hour)
            ?.toList()
        dateOptions = dialogContext?.resources
            ?.getStringArray(R.array.value_of_date)
            ?.toList()
        weekOptions = dialogContext?.resources
            ?.getStringArray(R.array.value_of_week)
            ?.toList()
        typeOptions = dialogContext?.resources
            ?.getStringArray(R.array.type_of_notification)
            ?.toList()
        unitTimeOptions = dialogContext?.resources
            ?.getStringArray(R.array.unit_of_time)
            ?.toList()
    }

    @JvmField
    @BindView(R.id.type_notification)
    var wpNotification: WheelPicker? = null

    @JvmField
    @BindView(R.id.time)
    var wpTime: WheelPicker? = null

    @JvmField
    @BindView(R.id.unit_time)
    var wpUnitTime: WheelPicker? = null

    private fun setupPickers() {
        wpNotification?.let {
            it.setSelectedItemPosition(
                typeOptions?.let { options ->
                    options.indexOf(notification?.type)
                } ?: 0
            )
            it.setOnItemSelectedListener(this)
        }

        wpTime?.let {
            // The time list depends on the saved unit, so unit "時間" loads hourOptions. The stored
            // Int is matched against string entries: time 15 is looked up as "15" and a null time
            // as "null". indexOf gives -1 when nothing matches, and that value is passed on as it
            // is.
            val options = pickOptions(notification?.unitTime);
            it.setData(options)

            it.setSelectedItemPosition(
                options?.let { data ->
                    data.indexOf(notification?.time.toString())
                } ?: 0
            );
            it.setOnItemSelectedListener(this)
        }

        wpUnitTime?.let {
            it.setSelectedItemPosition(
                unitTimeOptions?.let { options ->
                    options.indexOf(notification?.unitTime)
                } ?: 0
            )
            it.setOnItemSelectedListener(this)
        }

        // Hides or shows the time pickers for the starting type, as a later type selection would.
        notification?.type?.let { setTimeVisible(it) }
    }

    /**
     * Called when the unit picker changes. The time picker gets that unit's list and its selection
     * jumps to index 0. The working time becomes that first entry parsed as an Int, so the stored
     * time matches what the picker shows. An unlisted unit changes nothing, and an empty list
     * would throw on get(0).
     */
    private fun resetTimeOptions(unitTime: String) {
        when (unitTime) {
            "分" -> {
                wpTime?.let {
                    it.setData(minuteOptions)
                    it.setSelectedItemPosition(0)
                }
                notification?.time = minuteOptions?.get(0)?.toInt()
            }
            "時間" -> {
                wpTime?.let {
                    it.setData(hourOptions)
                    it.setSelectedItemPosition(0)
                }
                notification?.time = hourOptions?.get(0)?.toInt()
            }
            "日" -> {
                wpTime?.let {
                    it.setData(dateOptions)
                    it.setSelectedItemPosition(0)
                }

                notification?.time = dateOptions?.get(0)?.toInt()
            }
            "週" -> {
                wpTime?.let {
                    it.setData(weekOptions)
                    it.setSelectedItemPosition(0)
                }
                notification?.time = weekOptions?.get(0)?.toInt()
            }

        }
    }

    /**
     * "なし" hides both time pickers with INVISIBLE, which keeps their space in the layout. "通知" and
     * "メール" show them, and any other type leaves visibility as it was.
     */
    private fun setTimeVisible(type: String) {
        when (type) {
            "なし" -> {
                wpTime?.let {
                    it.visibility = View.INVISIBLE
                }
                wpUnitTime?.let {
                    it.visibility = View.INVISIBLE
                }
            }
            "通知", "メール" -> {
                wpTime?.let {
                    it.visibility = View.VISIBLE
                }
                wpUnitTime?.let {
                    it.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Routes by picker id. The time entry is parsed with toInt, which throws NumberFormatException
     * for a non-numeric entry.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {

        when (picker?.id) {
            R.id.type_notification -> {
                notification?.type = data?.toString()
                data?.toString()?.also { setTimeVisible(it) }
            }
            R.id.time -> {
                notification?.time = data?.toString()?.toInt()
            }
            R.id.unit_time -> {
                notification?.unitTime = data?.toString()
                data?.toString()?.also { resetTimeOptions(it) }
            }
        }
    }

    /**
     * Delivers the working copy only for the save button and then dismisses in every case, so the
     * callback runs before the dialog closes.
     */
    @OnClick(R.id.btn_save)
    fun onButtonDialogClicked(view: View) {
        when (view.id) {
            R.id.btn_save -> this.notification?.let { onConfirm.invoke(it) }
        }
        this.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_notification_dialog)
        window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        ButterKnife.bind(this);

        notification = EventNotification().apply {
            type = initialNotification.type
            time = initialNotification.time
            unitTime = initialNotification.unitTime
        }

        loadOptions();
        setupPickers();
    }

    companion object
}
