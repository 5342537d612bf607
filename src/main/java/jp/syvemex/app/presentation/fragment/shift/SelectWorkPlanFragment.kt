package jp.syvemex.app.presentation.fragment.shift

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.di.FragmentNavigator
import app.model.base.ScheduleType
import app.shift.ui.WorkPlanPresenter
import app.shift.view.WorkPlanListView
import app.util.DateFormatter
import butterknife.ButterKnife
import java.util.Calendar
import java.util.Date
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setMenuItemActionView
import jp.syvemex.app.domain.model.shift.WorkPlanItem
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

/**
 * Work plan (out-of-hospital work) of one day in the shift request (AP8006): the day, all day or
 * time slots, the destination and a reason. The plan goes back under ap8006_new_work_plan_item,
 * with the plan it replaces under ap8006_old_work_plan_item when one was edited.
 *
 * The presenter's WorkPlanListView calls are named after other screens; what each one does here is
 * said at its override.
 */
class SelectWorkPlanFragment : BaseFragment(), WorkPlanListView, DatePickerDialog.OnDateSetListener {

    lateinit var presenter: WorkPlanPresenter

    @JvmField var tvDay: TextView? = null
    @JvmField var swAllDay: SwitchCompat? = null
    @JvmField var rltTimeSlot: RelativeLayout? = null
    @JvmField var tvTimeSlot: TextView? = null
    @JvmField var tvOffWorkItem: TextView? = null
    @JvmField var edtReason: EditText? = null
    @JvmField var btnDelete: TextView? = null
    @JvmField var viewLineBelowSwitch: View? = null
    @JvmField var listTimeSlot: Array<String> = arrayOf()

    private var headerMode = 0

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectWorkPlan(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateView(R.layout.fragment_select_work_plan).also { ButterKnife.bind(this, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFaScreenView("AP8006 外勤予定")
        activity?.intent?.let { presenter.loadFromIntent(it) }
        swAllDay?.setOnCheckedChangeListener { _, isChecked -> presenter.setAllDay(isChecked) }
    }

    override fun onDestroyView() {
        presenter.clearSelection()
        super.onDestroyView()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.run {
            setTitleText(R.string.AP8006_TITLE)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { closeScreen() }
            inflateMenu(R.menu.select_day_off_work_menu)
            setMenuItemActionView(0, R.layout.view_menu_btn_complete)
            setMenuItemActionClickListener(0) { presenter.submit() }
            this@SelectWorkPlanFragment.updateHeaderBarIfNeeded(this)
        }
    }

    fun selectDayOutHospital() {
        presenter.showCalendarRange()
    }

    fun selectTimeSlot() {
        val context = context ?: return
        SelectionCommonDialog.Builder(context)
            .setTitle(getString(R.string.AP8007_TITLE_SELECT_TIME_SLOT))
            .setOptions(listTimeSlot.toList())
            .setMultiSelect(true)
            .setSelectedPositions(*presenter.getTimeSlots().map { it - 1 }.toIntArray())
            .setOnConfirmOptions { dialog, options ->
                dialog.dismiss()
                // Slots count from 1 in the presenter, the labels from 0.
                val slots = ArrayList(options.map { listTimeSlot.indexOf(it) + 1 }.sorted())
                presenter.setTimeSlots(slots)
                showSelectedWorkPlanIds(slots)
            }
            .build().show()
    }

    fun selectOutHospitalItem() {
        val context = context ?: return
        val date = presenter.getSelectedDate() ?: return
        val items = presenter.filterOutHospitalItems(date)
        SelectionCommonDialog.Builder(context)
            .setTitleFromResource(R.string.AP8006_SELECT_OUT_HOSPITAL_ITEM_TITLE)
            .setOptions(items.map { it.name ?: "" })
            .setSelectedPositions(items.indexOfFirst { it.id == presenter.getDestinationId() })
            .setShowButtons(false)
            .setOnItemClickListener { dialog, index ->
                dialog.dismiss()
                presenter.setDestinationId(items[index].id)
                showWorkPlanNote(items[index].id)
            }
            .build().show()
    }

    fun deleteWorkPlan() {
        context?.run {
            CommonAlertDialog(this, 2)
                .setContentText(this@SelectWorkPlanFragment.getString(R.string.AP800X_DELETE_CONFIRM))
                .setCancelListener { dialog -> dialog.dismiss() }
                .setYesListener { dialog ->
                    dialog.dismiss()
                    val deleted = presenter.getPlanItem().apply { deletedFlag = true }
                    showWorkPlanChange(presenter.getOriginalPlanItem(), deleted)
                }.show()
        }
    }

    private fun closeScreen() {
        activity?.finish()
        if (headerMode == 0) {
            activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        } else activity?.overridePendingTransition(R.anim.hold, R.anim.slide_to_right)
    }

    private fun alert(text: String) {
        context?.run {
            CommonAlertDialog(this, 1)
                .setContentText(text)
                .setYesListener { dialog -> dialog.dismiss() }
                .show()
        }
    }

    /** A date picker on the selected day, limited to the request's period. */
    override fun showWorkPlanPeriod(startDateMillis: Date, startTime: Long, endTime: Long) {
        val context = context ?: return
        val calendar = Calendar.getInstance().apply { time = startDateMillis }
        DatePickerDialog(context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.minDate = startTime
            datePicker.maxDate = endTime
        }.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        presenter.setSelectedDate(year, month, dayOfMonth)
    }

    /** The reason text. */
    override fun showWorkPlanTitle(title: String?) {
        edtReason?.setText(title)
    }

    override fun showWorkPlanStartDate(date: Date?) {
        tvDay?.text = date?.let { DateFormatter.formatter(getString(R.string.MONTH_DATE_FORMAT_4)).format(it) }
    }

    override fun showWorkPlanChange(before: WorkPlanItem?, after: WorkPlanItem) {
        activity?.run {
            val intent = Intent()
            before?.let { intent.putExtra("ap8006_old_work_plan_item", it) }
            intent.putExtra("ap8006_new_work_plan_item", after)
            setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    /** The destination, shown by the name of the out-of-hospital item with this id. */
    override fun showWorkPlanNote(memo: String?) {
        val date = presenter.getSelectedDate()
        tvOffWorkItem?.text = date?.let { presenter.filterOutHospitalItems(it) }?.firstOrNull { it.id == memo }?.name ?: ""
    }

    /** Whether the plan is all day. */
    override fun setWorkPlanLoading(targetReached: Boolean) {
        swAllDay?.isChecked = targetReached
    }

    /** The destination is missing. */
    override fun showWorkPlanEmpty() = alert(getString(R.string.AP800X_LIST_SELECT_IS_EMPTY))

    override fun showSelectedWorkPlanIds(ids: ArrayList<Int>) {
        tvTimeSlot?.text = ids.mapNotNull { listTimeSlot.getOrNull(it - 1) }.joinToString(getString(R.string.AP8006_COMMA))
    }

    /** The day is missing. */
    override fun clearWorkPlanSelection() = alert(getString(R.string.AP800X_DATE_SELECT_EMPTY))

    /** No time slot is chosen. */
    override fun reloadWorkPlans() = alert(getString(R.string.AP8006_VALIDATION_TIME_SLOT_EMPTY))

    /** The reason is missing. */
    override fun confirmWorkPlan() = alert(getString(R.string.AP8007_VALIDATION_NOTE_EMPTY))

    /** The reason follows the text field from now on. */
    override fun onWorkPlanCleared() {
        edtReason?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.setNote(s.toString().trim())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /** Only a plan being edited can be deleted. */
    override fun setWorkPlanEnabled(enabled: Boolean) {
        btnDelete?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** All day turned on: the line under the switch goes with the time slot row. */
    override fun confirmWorkPlanConfirmDialog() {
        viewLineBelowSwitch?.visibility = View.GONE
    }

    /** The day is outside the request's period. */
    override fun refreshWorkPlans() = alert(getString(R.string.AP800X_VALIDATION_DATE_NOT_IN_DATE_RANGE))

    /** The time slot row shows only for a plan that is not all day. */
    override fun setWorkPlanSaveEnabled(enabled: Boolean) {
        rltTimeSlot?.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun showWorkPlanTarget(calendarType: ScheduleType) = alert(
        String.format(getString(R.string.AP800X_VALIDATION_DUPLICATE_OUT_LIST), ScheduleType.WORK_PLAN.value, calendarType.value))

    /** 0 opens a new plan (close icon), anything else edits one (back arrow). */
    override fun showWorkPlanIndex(position: Int) {
        headerMode = position
        headerBar?.setNavigationIcon(if (position == 0) R.drawable.ic_close_orange else R.drawable.ic_arrow_back_orange)
    }

    /** The reason is too long. */
    override fun showWorkPlanSaved() = alert(getString(R.string.AP8007_VALIDATION_NOTE_MAX_LENGTH))

    /** All day turned off: the line under the switch comes back with the time slot row. */
    override fun clearWorkPlanForm() {
        viewLineBelowSwitch?.visibility = View.VISIBLE
    }

    override fun dismissWorkPlanDialog() = alert(
        String.format(getString(R.string.AP800X_VALIDATION_DUPLICATE_IN_LIST), ScheduleType.WORK_PLAN.value))
}
