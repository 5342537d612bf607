/*
 * Edits one "other plan" entry (start and end date, start and end time slot, and a free-text note)
 * and returns the result to the calling activity. The presenter is attached in onCreate and, once
 * ButterKnife has bound the views, is fed the launching intent in onViewCreated. From then on it
 * drives the screen through the view callbacks: filling fields, opening pickers and showing
 * validation dialogs. User input flows back through the click handlers, the date callback and the
 * note watcher. Saving or deleting ends in showOtherPlanChange, which sets RESULT_OK with the old
 * and new items and finishes the activity.
 */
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
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindArray
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import app.shift.view.OtherPlanView

import app.di.FragmentNavigator

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews as setupScreen
import jp.syvemex.app.common.extension.setMenuItemActionView
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import app.model.base.ScheduleType

import app.shift.ui.OtherPlanPresenter

import app.util.DateFormatter

class SelectOtherPlanFragment : BaseFragment(), OtherPlanView,
		DatePickerDialog.OnDateSetListener {

	/**
	 * Injected in inject() before onCreate hands it this fragment as its view.
	 */
	@Inject lateinit var presenter: OtherPlanPresenter

	@BindView(R.id.btn_delete) lateinit var btnDelete: TextView
	@BindView(R.id.tv_start_day) lateinit var tvStartDay: TextView
	@BindView(R.id.tv_start_time_slot) lateinit var tvStartTimeSlot: TextView
	@BindView(R.id.tv_end_day) lateinit var tvEndDay: TextView
	@BindView(R.id.tv_end_time_slot) lateinit var tvEndTimeSlot: TextView
	@BindView(R.id.edt_reason) lateinit var edtReason: EditText

	/**
	 * Labels for time slots; the presenter uses 1-based slot numbers, so slot n is listTimeSlot[n
	 * - 1].
	 */
	@BindArray(R.array.time_slot_list) lateinit var listTimeSlot: Array<String>
	/**
	 * Set by showOtherPlanIndex; 0 picks the close icon and the slide-down exit in closeScreen,
	 * any other value the back arrow and slide-right exit.
	 */
	private var headerMode = 0

	/**
	 * Captured from the toolbar menu's action view in setupHeaderBar; null until then.
	 */
	private var completeButton: AppCompatTextView? = null

	/**
	 * Two-step delete: this confirmation has a cancel path, and only its yes button leads on to
	 * showDeleteConfirm.
	 */
	@OnClick(R.id.btn_delete)
	fun deleteOtherPlan() {
		context?.run {
			CommonAlertDialog(this, 2)
					.setContentText(this@SelectOtherPlanFragment.getString(R.string.AP800X_DELETE_CONFIRM))
					.setCancelListener { dialog -> dialog.dismiss() }
					.setYesListener { dialog ->
						dialog.dismiss()
						showDeleteConfirm()
					}.show()
		}
	}

	/**
	 * Despite the name, it shows the note-too-long message and, on dismissal, puts the caret at
	 * the end of the note so the user can trim it.
	 */
	override fun showOtherPlanLoading() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentRes(R.string.AP8007_VALIDATION_NOTE_MAX_LENGTH)
					.setYesListener { dialog ->
						dialog.dismiss()
						edtReason.requestFocus()
						edtReason.setSelection(edtReason.text.length)
					}
					.show()
		}
	}

	override fun showOtherPlanChange(currentPlanItem: OtherPlanItem?, newOtherPlanItem: OtherPlanItem) {
		activity?.run {
			val intent = Intent()
			// The old item is added only when present, so a caller that reads
			// "ap8007_old_day_off_item" must handle its absence.
			currentPlanItem?.run { intent.putExtra("ap8007_old_day_off_item", this) }
			intent.putExtra("ap8007_new_day_off_item", newOtherPlanItem)
			setResult(Activity.RESULT_OK, intent)
		}
		// Runs even if the result could not be set, so the screen always closes.
		activity?.finish()
	}

	/**
	 * Shows the empty-note validation message.
	 */
	override fun confirmOtherPlan() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentRes(R.string.AP8007_VALIDATION_NOTE_EMPTY)
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * Shows the message that the start date falls outside the allowed range.
	 */
	override fun showOtherPlanSaved() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(this@SelectOtherPlanFragment.getString(R.string.AP8007_VALIDATION_START_DATE_NOT_IN_DATE_RANGE))
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * Shows the message that the start date is after the end date.
	 */
	override fun showOtherPlanEmpty() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(this@SelectOtherPlanFragment.getString(R.string.AP8007_VALIDATION_DATE_START_GREATER_THAN_DATE_END))
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * Shows the general date-range validation message.
	 */
	override fun resetOtherPlanForm() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(this@SelectOtherPlanFragment.getString(R.string.AP8007_VALIDATION_DATE_RANGE))
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * Shows the message that the end date falls outside the allowed range.
	 */
	override fun reloadOtherPlans() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(this@SelectOtherPlanFragment.getString(R.string.AP8007_VALIDATION_END_DATE_NOT_IN_DATE_RANGE))
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * The format string takes one argument, the OTHER_PLAN type's value.
	 */
	override fun dismissOtherPlanDialog() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(String.format(this@SelectOtherPlanFragment.getString(R.string.AP800X_VALIDATION_DUPLICATE_IN_LIST),
							ScheduleType.OTHER_PLAN.value))
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * The format string takes two arguments, OTHER_PLAN's value and then the conflicting
	 * category's value.
	 */
	override fun showOtherPlanTarget(category: ScheduleType) {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(String.format(this@SelectOtherPlanFragment.getString(R.string.AP800X_VALIDATION_DUPLICATE_OUT_LIST),
							ScheduleType.OTHER_PLAN.value, category.value))
					.setYesListener { dialog -> dialog.dismiss() }
					.show()
		}
	}

	/**
	 * count is a 1-based slot, so 1 shows listTimeSlot[0]; a value outside 1..size throws.
	 */
	override fun showOtherPlanCount(count: Int) {
		tvStartTimeSlot.text = listTimeSlot[count - 1]
	}

	/**
	 * Same 1-based mapping as the start slot, applied to the end slot label.
	 */
	override fun showOtherPlanOrder(order: Int) {
		tvEndTimeSlot.text = listTimeSlot[order - 1]
	}

	/**
	 * The tag is stored on the picker so that onDateSet can tell whether the chosen date is the
	 * start or the end date.
	 */
	override fun showOtherPlanSchedule(date: Date, tag: String) {
		val calendar = Calendar.getInstance()
		calendar.time = date

		context?.run {
			val datePickerDialog = DatePickerDialog(this, this@SelectOtherPlanFragment, calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
			datePickerDialog.datePicker?.run { this.tag = tag }
			// Returned from the run block so the dialog is shown only when a context exists.
			datePickerDialog
		}?.run { show() }
	}

	override fun showOtherPlanStartDate(date: Date) {
		// If the fragment is detached, context is null and the label is set to null (empty).
		val format = context?.getString(R.string.MONTH_DATE_FORMAT_4)?.run { DateFormatter.formatter(this).format(date) }
		tvStartDay.text = format
	}

	override fun showOtherPlanEndDate(date: Date) {
		val format = context?.getString(R.string.MONTH_DATE_FORMAT_4)?.run { DateFormatter.formatter(this).format(date) }
		tvEndDay.text = format
	}

	override fun showOtherPlanNote(note: String?) {
		edtReason.setText(note)
	}

	/**
	 * Stores the mode for closeScreen and swaps the toolbar icon set in setupHeaderBar.
	 */
	override fun showOtherPlanIndex(index: Int) {
		headerMode = index
		if (index == 0) {
			headerBar?.setNavigationIcon(R.drawable.ic_close_orange)
		} else {
			headerBar?.setNavigationIcon(R.drawable.ic_arrow_back_orange)
		}
	}

	override fun setOtherPlanEnabled(enabled: Boolean) {
		btnDelete.visibility = if (enabled) View.VISIBLE else View.GONE
	}

	/**
	 * Each edit sends the trimmed note to the presenter, so the presenter's note stays current
	 * without a separate read at submit.
	 */
	override fun onOtherPlanCleared() {
		edtReason.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				presenter.setNote(s.toString().trim())
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

		})
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		presenter.setView(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Binding here fills the @BindView fields before onViewCreated lets the presenter call
		// back into them.
		return inflateView(R.layout.fragment_select_other_plan)
				.also { ButterKnife.bind(this, it) }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupScreen()
		val intent = activity!!.intent
		// Must come after view binding, because loading makes the presenter set texts on the bound
		// views.
		presenter.loadFromIntent(intent)
	}

	@OnClick(R.id.tv_start_day)
	fun selectStartDayOffWork() {
		presenter.updateStartDateView()
	}

	@OnClick(R.id.tv_start_time_slot)
	fun selectStartTimeSlot() {
		// The array is copied into an ArrayList because setOptions is given a list.
		val list = ArrayList<String>()
		list.addAll(listTimeSlot)
		context?.run {
			SelectionCommonDialog.Builder(this).setTitle(this@SelectOtherPlanFragment.getString(R.string.AP8007_TITLE_SELECT_TIME_SLOT))
					.setOptions(list)
					.setSelectedPositions(presenter.getStartTimeSlot() - 1)
					.setShowButtons(false)
					.setOnItemClickListener { dialog, currentItem ->
						dialog.dismiss()
						tvStartTimeSlot.text = listTimeSlot[currentItem]
						// Converts the 0-based row back to the presenter's 1-based slot: the third
						// row (index 2) stores 3.
						presenter.setStartTimeSlot(currentItem + 1)
					}.build().show()
		}
	}

	@OnClick(R.id.tv_end_day)
	fun selectEndDayOffWork() {
		presenter.updateEndDateView()
	}

	@OnClick(R.id.tv_end_time_slot)
	fun selectEndTimeSlot() {
		val list = ArrayList<String>()
		list.addAll(listTimeSlot)
		context?.run {
			SelectionCommonDialog.Builder(this).setTitle(this@SelectOtherPlanFragment.getString(R.string.AP8007_TITLE_SELECT_TIME_SLOT))
					.setOptions(list)
					.setSelectedPositions(presenter.getEndTimeSlot() - 1)
					.setShowButtons(false)
					.setOnItemClickListener { dialog, currentItem ->
						dialog.dismiss()
						tvEndTimeSlot.text = listTimeSlot[currentItem]
						presenter.setEndTimeSlot(currentItem + 1)
					}.build().show()
		}
	}

	/**
	 * month arrives 0-based from DatePickerDialog and is passed on unchanged; any tag other than
	 * "start_day" or "end_day" is ignored.
	 */
	override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		val tag = datePicker?.tag
		if (tag == "start_day") presenter.setStartDate(year, month, dayOfMonth)
		else if (tag == "end_day") presenter.setEndDate(year, month, dayOfMonth)

	}

	override fun setupHeaderBar(headerBar: CommonToolbar) {
		headerBar.run {
			setTitleText(R.string.AP8007_TITLE)
			// Default icon; showOtherPlanIndex may replace it once the presenter reports the mode.
			setNavigationIcon(R.drawable.ic_arrow_back_orange)
			setNavigationOnClickListener { closeScreen() }
			inflateMenu(R.menu.select_day_off_work_menu)
			setMenuItemActionView(0, R.layout.view_menu_btn_complete)
			completeButton = menu.getItem(0).actionView?.findViewById<AppCompatTextView>(R.id.btn_complete)
			// The complete button hands validation and saving to the presenter, which answers
			// through the dialog callbacks or showOtherPlanChange.
			setMenuItemActionClickListener(0) { presenter.submit() }
			this@SelectOtherPlanFragment.updateHeaderBarIfNeeded(this)
		}
	}

	override fun inject(appComponent: FragmentNavigator) {
		appComponent.showSelectOtherPlan(this)
	}

	private fun showDeleteConfirm() {
		context?.run {
			CommonAlertDialog(this, 1)
					.setContentText(this@SelectOtherPlanFragment.getString(R.string.COMMON_DELETED))
					.setYesListener { dialog ->
						dialog.dismiss()
						// The unchanged original is sent as the old item, and the working copy,
						// flagged as deleted, as the new item.
						val currentNonEditablePlanItem = presenter.getOriginalPlanItem()
						val currentPlanItem = presenter.getPlanItem().apply { deletedFlag = true }
						showOtherPlanChange(currentNonEditablePlanItem, currentPlanItem)
					}.show()
		}
	}

	/**
	 * The transition is overridden right after finish so that it applies to this exit; headerMode
	 * 0 slides down, anything else slides right.
	 */
	fun closeScreen() {
		activity?.finish()
		if (headerMode == 0) {
			activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
		} else activity?.overridePendingTransition(R.anim.hold, R.anim.slide_to_right)
	}

	companion object {}
}
