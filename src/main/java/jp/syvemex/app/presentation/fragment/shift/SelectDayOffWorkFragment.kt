/*
 * Runs the screen for entering or editing one day-off entry (date, time slot, off-work item and
 * reason) and hands state and validation to ShiftRequestPresenter, which calls back through the
 * DayOffView methods to fill labels or raise alerts. In onCreate the presenter is attached,
 * onCreateView inflates and binds the views, and onViewCreated prepares them before the presenter
 * reads the activity intent. Clicks open selection or confirm dialogs and write the picked values
 * back into presenter fields. The finished entry goes back to the calling activity as a result
 * Intent, after which the activity finishes.
 */
package jp.syvemex.app.presentation.fragment.shift

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.di.FragmentNavigator
import app.model.base.ScheduleType
import app.shift.ui.ShiftRequestPresenter
import app.shift.view.DayOffView
import app.util.DateFormatter

import butterknife.BindArray
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews as setupDefaultViews
import jp.syvemex.app.common.extension.toArrayList
import jp.syvemex.app.common.extension.setMenuActionViewLayout
import jp.syvemex.app.common.extension.setMenuActionViewListener
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.OffWorkItem
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Implements DayOffView for the presenter's callbacks and OnDateSetListener so it receives picks
 * from the DatePickerDialog it opens in showDayOffStartDate.
 */
class SelectDayOffWorkFragment : BaseFragment(), DayOffView, DatePickerDialog.OnDateSetListener {
    @Inject
    lateinit var presenter: ShiftRequestPresenter

    @BindView(R.id.tv_day)
    lateinit var tvDay: TextView

    @BindView(R.id.tv_time_slot)
    lateinit var tvTimeSlot: TextView

    @BindView(R.id.tv_off_work_item)
    lateinit var tvOffWorkItem: TextView

    @BindView(R.id.edt_reason)
    lateinit var edtReason: EditText

    @BindView(R.id.btn_delete)
    lateinit var btnDelete: TextView
    /**
     * Looked up inside the first toolbar menu item's action view; it stays null until
     * setupHeaderBar runs, and nothing here reads it afterwards.
     */
    private var btnComplete: AppCompatTextView? = null
    /**
     * Written only by showDayOffIndex: 0 gives a close icon and a slide-down exit in closeScreen,
     * and any other value gives a back arrow and a slide-right exit.
     */
    private var navigationMode = 0

    /**
     * Positions in this resource array are the integers stored in presenter.timeSlot, so the order
     * of its entries sets what each stored slot means.
     */
    @BindArray(R.array.list_time_slot)
    lateinit var listTimeSlot: Array<String>
    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP8004_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeScreen() }
        headerBar.inflateMenu(R.menu.select_day_off_work_menu)
        // Menu item 0 gets a custom action layout, and a click on that action view calls
        // presenter.save(), whose outcome comes back through the view callbacks below.
        headerBar.setMenuActionViewLayout(0, R.layout.view_menu_btn_complete)
        val item = headerBar.menu.getItem(0)
        val view = item.actionView
        btnComplete = view?.findViewById(R.id.btn_complete)
        headerBar.setMenuActionViewListener(0) { presenter.save() }
        updateHeaderBarIfNeeded(headerBar)
    }

    fun closeScreen() {
        // The transition override right after finish applies to this closing activity, and it
        // picks the animation that matches the icon set in showDayOffIndex.
        activity?.finish()
        // Mode 0 closes downwards, any other mode slides out to the right
        if (navigationMode == 0) {
            activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        } else {
            activity?.overridePendingTransition(R.anim.hold, R.anim.slide_to_right)
        }
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectDayOffWork(this)
    }

    @OnClick(R.id.btn_day)
    fun selectDayOffWork() {
        presenter.refreshDate()
    }

    @OnClick(R.id.btn_off_work_item)
    fun selectOffWorkItem() {
        // Offers only the items valid for the presenter's current calendar month and preselects
        // the one whose id equals presenter.offWorkItemId, falling back to index 0; for ids [A, B,
        // C] with current B, position 1 is preselected.
        val offWorkItems = presenter.getOffWorkItemsForMonth(presenter.calendar)
        if (offWorkItems.isNotEmpty()) {
            var currentIndex = -1
            for ((i, offWorkItem) in offWorkItems.withIndex()) {
                if (offWorkItem.id == presenter.offWorkItemId) {
                    currentIndex = i
                    break
                }
            }
            if (currentIndex == -1) {
                currentIndex = 0
            }
            // Labels are built in the same order as offWorkItems, so the clicked position indexes
            // both lists.
            val options = offWorkItems.asSequence().map { getDisplayName(it) }.toArrayList()
            context?.let {
                SelectionCommonDialog.Builder(it)
                        .setTitle(getString(R.string.AP8004_TITLE_SELECT_OFF_WORK_ITEM))
                        .setOptions(options)
                        .setSelectedPositions(currentIndex)
                        .setShowButtons(false)
                        .setOnItemClickListener { dialog, position ->
                            dialog.dismiss()
                            tvOffWorkItem.text = options[position]
                            presenter.offWorkItemId = offWorkItems[position].id
                        }.build().show()
            }
        } else {
            context?.let {
                // With no items for the month only an alert is shown, and presenter.offWorkItemId
                // stays unchanged.
                CommonAlertDialog(it, 1).setContentRes(R.string.AP800X_LIST_SELECT_IS_EMPTY).setYesListener { dialog: Dialog -> dialog.dismiss() }.show()
            }
        }
    }

    private fun getDisplayName(it: OffWorkItem): String {
        // A null or empty shortName falls back to name, and a null name gives an empty label.
        return if (it.shortName.isNullOrEmpty()) it.name.orEmpty() else it.shortName.orEmpty()
    }

    @OnClick(R.id.btn_time_slot)
    fun selectTimeSlot() {
        // The resource array is copied into an ArrayList for the dialog options, keeping the same
        // positions.
        val timeSlots = ArrayList<String>()
        for (timeSlot in listTimeSlot) {
            timeSlots.add(timeSlot)
        }
        context?.let {
            SelectionCommonDialog.Builder(it)
                    .setTitle(getString(R.string.AP8004_TITLE_SELECT_TIME_SLOT))
                    .setOptions(timeSlots)
                    .setSelectedPositions(presenter.timeSlot)
                    .setShowButtons(false)
                    .setOnItemClickListener { dialog, position ->
                        dialog.dismiss()
                        tvTimeSlot.text = listTimeSlot[position]
                        presenter.timeSlot = position
                    }.build().show()
        }

    }

    @OnClick(R.id.btn_delete)
    fun deleteDayOfWork() {
        // Deleting takes two steps: this confirmation, then a deleted notice from
        // showDeleteConfirm, and the result is sent only when that notice is acknowledged.
        context?.let {
            CommonAlertDialog(it, 2)
                    .setContentText(it.resources.getString(R.string.AP800X_DELETE_CONFIRM))
                    .setCancelListener { dialog: Dialog -> dialog.dismiss() }
                    .setYesListener { dialog: Dialog ->
                        dialog.dismiss()
                        showDeleteConfirm()
                    }.show()
        }
    }


    private fun showDeleteConfirm() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(it.resources.getString(R.string.COMMON_DELETED))
                    .setYesListener { dialog: Dialog ->
                        dialog.dismiss()
                        // The old item is presenter.dayOffItem, and the object returned by
                        // originalDayOffItem is marked deleted and sent as the new item, so the
                        // caller gets both.
                        val dayOffItem = presenter.dayOffItem
                        val newDayOffItem = presenter.originalDayOffItem
                        newDayOffItem.deletedFlag = true
                        showDayOffChange(dayOffItem, newDayOffItem)
                    }.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are prepared before the presenter reads the intent, because its callbacks may
        // write into them.
        initView()
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflateView(R.layout.fragment_select_day_off_work)
        // Binding fills the @BindView and @BindArray fields and wires the @OnClick handlers, and
        // any callback that uses them before this point hits uninitialized lateinit fields.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here, before the layout exists, so callbacks that touch bound
        // views work only after onCreateView has run.
        presenter.attachView(this)
    }

    private fun initData() {
        // The presenter reads its starting data from the host activity's intent, and nothing is
        // loaded when the fragment has no activity.
        activity?.let { presenter.initFromIntent(it.intent) }
    }

    private fun initView() {
        setupDefaultViews(this)
    }

    override fun onDayOffCleared() {
        // Each edit sends the trimmed reason to the presenter, so "  late train " is stored as
        // "late train".
        edtReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                presenter.setReason(editable.toString().trim())
            }
        })
    }

    override fun showDayOffNote(note: String?) {
        edtReason.setText(note)
    }

    override fun showDayOffEmpty() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(getString(R.string.AP8004_OFF_WORK_ITEM_IS_EMPTY))
                    .setYesListener { dialog: Dialog -> dialog.dismiss() }
                    .show()
        }
    }

    override fun showDayOffTarget(category: ScheduleType) {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(String.format(getString(R.string.AP800X_VALIDATION_DUPLICATE_OUT_LIST), ScheduleType.OFF_WORK.value, category.value))
                    .setYesListener { dialog: Dialog -> dialog.dismiss() }
                    .show()
        }
    }

    override fun showDayOffIndex(index: Int) {
        // Stored so that closeScreen later plays the exit animation that matches the icon chosen
        // here.
        navigationMode = index
        if (navigationMode == 0) {
            headerBar?.setNavigationIcon(R.drawable.ic_close_orange)
        } else {
            headerBar?.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        }
    }

    override fun showDayOffChange(oldDayOffItem: DayOffItem?, newDayOffItem: DayOffItem) {
        activity?.let {
            val intent = Intent()
            // The old item extra is added only when it is non-null, and the new item is always
            // added before RESULT_OK is set and the activity finishes.
            oldDayOffItem?.let { intent.putExtra("ap8004_old_day_off_item", it) }
            intent.putExtra("ap8004_new_day_off_item", newDayOffItem)
            it.setResult(Activity.RESULT_OK, intent)
        }
        activity?.finish()
    }

    override fun showDayOffLoading() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP800X_VALIDATION_2)
                    .setYesListener { dialog: Dialog ->
                        dialog.dismiss()
                        // After the alert is dismissed the reason field gets focus with the cursor
                        // at its end, so for a 5-character reason the selection is at 5.
                        edtReason.requestFocus()
                        edtReason.setSelection(edtReason.text.length)
                    }.show()
        }
    }

    override fun showDateEmpty() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP800X_DATE_SELECT_EMPTY)
                    .setYesListener { dialog: Dialog -> dialog.dismiss() }.show()
        }
    }

    override fun confirmDayOff() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentRes(R.string.AP800X_VALIDATION_1)
                    .setYesListener { dialog: Dialog -> dialog.dismiss() }.show()
        }
    }

    override fun reloadDayOffs() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(getString(R.string.AP800X_VALIDATION_DATE_NOT_IN_DATE_RANGE))
                    .setYesListener { dialog: Dialog -> dialog.dismiss() }.show()
        }
    }

    override fun hideDayOffDialog() {
        context?.let {
            CommonAlertDialog(it, 1)
                    .setContentText(String.format(getString(R.string.AP800X_VALIDATION_DUPLICATE_IN_LIST), ScheduleType.OFF_WORK.value))
                    .setYesListener { dialog: Dialog -> dialog.dismiss() }
                    .show()
        }
    }

    override fun showDayOffCount(Index: Int) {
        // Index is a position in listTimeSlot, and a value outside its range throws.
        tvTimeSlot.text = listTimeSlot[Index]
    }

    override fun showDayOffStartDate(date: Date) {
        val cal = Calendar.getInstance()
        // The Date is split by Calendar into year, 0-based month and day, the form
        // DatePickerDialog expects.
        cal.time = date
        val datePickerDialog = context?.let {
            DatePickerDialog(it,
                    this,
                    cal[Calendar.YEAR],
                    cal[Calendar.MONTH],
                    cal[Calendar.DAY_OF_MONTH])
        }
        datePickerDialog?.show()
    }

    override fun showDayOffEndDate(date: Date?) {
        date?.let {
            // The date is formatted with the END_DATE_FORMAT resource, a null date clears the
            // label, and a missing context leaves the label null.
            tvDay.text = date.let { date ->
                context?.getString(R.string.END_DATE_FORMAT)?.let { format -> date.let { DateFormatter.createDateFormat(format).format(date) } }
            }
        } ?: kotlin.run {
            tvDay.text = ""
        }
    }

    override fun showDayOffError(dayOffWork: String?) {
        val offWorkItemList = presenter.getOffWorkItemsForMonth(presenter.calendar)
        if (offWorkItemList.isNotEmpty()) {
            var currentIndex = -1
            for ((i, offWorkItem) in offWorkItemList.withIndex()) {
                // A match needs a non-empty id, and with no match the first item is shown; here
                // only a null shortName falls back to name, so an empty shortName is shown as it
                // is, unlike in getDisplayName.
                if (offWorkItem.id == dayOffWork && !dayOffWork.isNullOrEmpty()) {
                    currentIndex = i
                    break
                }
            }
            if (currentIndex != -1) {
                tvOffWorkItem.text = offWorkItemList[currentIndex].shortName
                        ?: offWorkItemList[currentIndex].name
            } else {
                tvOffWorkItem.text = offWorkItemList[0].shortName ?: offWorkItemList[0].name
            }
        } else {
            tvOffWorkItem.text = ""
        }
    }

    override fun setDayOffEnabled(editMode: Boolean) {
        // The delete button appears only in edit mode and takes no layout space otherwise.
        btnDelete.visibility = if (editMode) View.VISIBLE else View.GONE
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Forwards the picked date only while the picker view is shown, with the month still
        // 0-based as received.
        if (view?.isShown!!) {
            presenter.onDateSet(year, month, dayOfMonth)
        }
    }
}
