/*
 * Drives a screen where the user builds a set of shift aspirations (days off, night-shift NG days,
 * work plans, other plans and night-shift date picks) for the period held by the presenter's
 * suggestion. The injected presenter holds the data: onCreate attaches this fragment as its view,
 * onViewCreated hands it the activity's extras, and the presenter answers through the WorkPlanView
 * callbacks, which fill or patch the adapter and show dialogs. Editing an entry starts a picker
 * activity with a bundle built from the presenter's suggestion and dateSelects. The picker's
 * result comes back through onActivityResult and handleSelectResult, which pass the old and new
 * items back to the presenter and mark the data changed. That changed flag decides whether closing
 * asks for confirmation, and the register confirmation saves through the presenter only when the
 * network is available.
 */
package jp.syvemex.app.presentation.fragment.shift

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import app.model.base.ScheduleType
import app.model.base.ShiftItem

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.shift.BundleNightShiftNg
import jp.syvemex.app.domain.model.shift.BundleOffWork
import jp.syvemex.app.domain.model.shift.BundleOtherPlan
import jp.syvemex.app.domain.model.shift.BundleWorkPlan
import jp.syvemex.app.domain.model.shift.DayOffItem
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import jp.syvemex.app.domain.model.shift.NightShiftSuggestItem
import jp.syvemex.app.domain.model.shift.OtherPlanItem
import jp.syvemex.app.domain.model.shift.Suggestion
import jp.syvemex.app.domain.model.shift.WorkPlanItem
import jp.syvemex.app.presentation.activity.shift.SelectDayOffWorkActivity
import jp.syvemex.app.presentation.activity.shift.SelectNightShiftNGActivity
import jp.syvemex.app.presentation.activity.shift.SelectOtherPlanActivity
import jp.syvemex.app.presentation.activity.shift.SelectWorkPlanActivity
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar

import app.di.FragmentNavigator
import app.shift.ui.SuggestionPresenter
import app.shift.view.WorkPlanView
import app.aspiration.shift.AspirationAdapter

/**
 * Screen controller for the aspiration list; it is the presenter's view and also the listener of
 * the date picker it opens.
 */
class RegisterAspirationShiftFragment : BaseFragment(), WorkPlanView,
    DatePickerDialog.OnDateSetListener {

    /**
     * Holds the last index passed to showSelectedIndex; 0 is the create state and any other value
     * is the edit state.
     */
    private var mode = 0

    /**
     * Label inside the toolbar's custom menu view; it is null until setupHeaderBar finds it, so
     * writes to it go through safe calls.
     */
    private var registerButton: AppCompatTextView? = null

    @Inject
    lateinit var presenter: SuggestionPresenter

    @BindView(R.id.rcv_aspiration)
    lateinit var rcvAspiration: RecyclerView

    /**
     * Assigned only in showSuggestion, so showWorkPlanRange, showWorkPlanConflict and
     * showDefaultWorkPlan need showSuggestion to have run first, or the lateinit access throws.
     */
    lateinit var adapter: AspirationAdapter

    /**
     * Checked by showDatePicker: when null a new dialog is built, otherwise the existing one is
     * shown again if hidden.
     */
    private var datePickerDialog: DatePickerDialog? = null

    override fun inject(component: FragmentNavigator) {
        component.showRegisterAspirationShift(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflateView(R.layout.fragment_register_aspiraton_shift)
    }

    /**
     * presenter is a lateinit injected field, so injection has to be done before this attachView
     * call or it throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    /**
     * Detaches before super.onDestroy so the presenter stops calling back into a fragment that is
     * being torn down.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Loading starts only once the view exists, because the presenter's callbacks touch
     * rcvAspiration and the header bar.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP8003_TITLE_CREATE)
        headerBar.setNavigationIcon(R.drawable.ic_close_orange)
        headerBar.setNavigationOnClickListener { handleClose() }
        headerBar.inflateMenu(R.menu.register_aspiration_shift_menu)
        // The custom action view has to be set on item 0 before it is read back on the next line,
        // or actionView would not hold the register button layout.
        headerBar.setMenuActionView(0, R.layout.view_menu_registor)
        val menuView = headerBar.menu.getItem(0).actionView
        registerButton = menuView?.findViewById(R.id.btn_complete)
        // Tapping the register item does not save directly; it calls presenter.requestRefresh, and
        // the presenter decides what follows, such as the confirmation in showWorkPlanLoading.
        headerBar.setMenuItemClick(0) { presenter.requestRefresh() }

        updateHeaderBarIfNeeded(headerBar)
    }

    /**
     * Opens the day-off picker with the current off-work items, the already selected dates and the
     * period bounds; a non-null item opens it through createActionIntent to edit that entry, a
     * null item opens it through createIntent for a new entry.
     */
    override fun showDayOffDetail(item: DayOffItem?) {
        val data = BundleOffWork()
        data.listOffWorkItems = presenter.suggestion.offWorkItems
        data.listDateSelect = presenter.dateSelects
        data.dayOffItem = item
        data.startDate = presenter.suggestion.startMonth
        data.enDate = presenter.suggestion.endMonth
        context?.let { context ->
            if (item != null) {
                startActivityForResult(
                    SelectDayOffWorkActivity.createActionIntent(context, data),
                    REQUEST_CODE_SELECT_DAY_OFF
                )
            } else {
                startActivityForResult(
                    SelectDayOffWorkActivity.createIntent(context, data),
                    REQUEST_CODE_SELECT_DAY_OFF
                )
                // overridePendingTransition must follow the startActivity call directly to apply
                // to it, so only the create path slides the picker in from the top.
                activity?.overridePendingTransition(
                    R.anim.slide_in_top, R.anim.hold_long_time
                )
            }
        }
    }

    /**
     * Same flow as showDayOffDetail for a night-shift NG entry, without an item list; results
     * return under REQUEST_CODE_SELECT_NIGHT_SHIFT.
     */
    override fun showNightShiftNgDetail(item: NightShiftNGItem?) {
        val data = BundleNightShiftNg()
        data.listDateSelect = presenter.dateSelects
        data.nightShiftNGItem = item
        data.startDate = presenter.suggestion.startMonth
        data.enDate = presenter.suggestion.endMonth
        context?.let { context ->
            if (item != null) {
                startActivityForResult(
                    SelectNightShiftNGActivity.createActionIntent(context, data),
                    REQUEST_CODE_SELECT_NIGHT_SHIFT
                )
            } else {
                startActivityForResult(
                    SelectNightShiftNGActivity.createIntent(context, data),
                    REQUEST_CODE_SELECT_NIGHT_SHIFT
                )
                activity?.overridePendingTransition(
                    R.anim.slide_in_top, R.anim.hold_long_time
                )
            }
        }
    }

    /**
     * Same flow for a work plan, passing the suggestion's out-of-hospital items as the list to
     * choose from.
     */
    override fun showWorkPlanDetail(item: WorkPlanItem?) {
        val data = BundleWorkPlan()
        data.listOutHospitalItem = presenter.suggestion.outHospitalItems
        data.listDateSelect = presenter.dateSelects
        data.workPlanItem = item
        data.startDate = presenter.suggestion.startMonth
        data.endDate = presenter.suggestion.endMonth
        context?.let { context ->
            if (item != null) {
                startActivityForResult(
                    SelectWorkPlanActivity.createActionIntent(context, data),
                    REQUEST_CODE_SELECT_WORK_PLAN
                )
            } else {
                startActivityForResult(
                    SelectWorkPlanActivity.createIntent(context, data),
                    REQUEST_CODE_SELECT_WORK_PLAN
                )
                activity?.overridePendingTransition(
                    R.anim.slide_in_top, R.anim.hold_long_time
                )
            }
        }
    }

    /**
     * Same flow for another plan; the bundle carries only the selected dates, the item and the
     * period bounds.
     */
    override fun showOtherPlanDetail(item: OtherPlanItem?) {
        val data = BundleOtherPlan()
        data.listDateSelect = presenter.dateSelects
        data.otherPlanItem = item
        data.startDate = presenter.suggestion.startMonth
        data.enDate = presenter.suggestion.endMonth
        context?.let { context ->
            if (item != null) {
                startActivityForResult(
                    SelectOtherPlanActivity.createActionIntent(context, data),
                    REQUEST_CODE_SELECT_OTHER_PLAN
                )
            } else {
                startActivityForResult(
                    SelectOtherPlanActivity.createIntent(context, data),
                    REQUEST_CODE_SELECT_OTHER_PLAN
                )
                activity?.overridePendingTransition(
                    R.anim.slide_in_top, R.anim.hold_long_time
                )
            }
        }
    }

    /**
     * The presenter reports an added entry; categoryIndex turns its schedule type into the
     * position the adapter uses.
     */
    override fun showWorkPlanRange(category: ScheduleType, item: ShiftItem) {
        adapter.addItem(categoryIndex(category), item)
    }

    /**
     * Removes the conflicting item from the adapter position for its category.
     */
    override fun showWorkPlanConflict(category: ScheduleType, dayOffItem: ShiftItem) {
        adapter.removeItem(categoryIndex(category), dayOffItem)
    }

    /**
     * Swaps itemOld for itemNew within the adapter position for the category.
     */
    override fun showDefaultWorkPlan(
        category: ScheduleType,
        itemOld: ShiftItem,
        itemNew: ShiftItem
    ) {
        adapter.replaceItem(categoryIndex(category), itemOld, itemNew)
    }

    /**
     * Shows a one-button warning whose text is filled with the NIGHT_SHIFT type's value and the
     * given category's value, so the message names both schedule types.
     */
    override fun showWorkPlanDate(category: ScheduleType) {
        context?.let { context ->
            CommonAlertDialog(
                context, 1
            )
                .setContentText(
                    String.format(
                        getString(R.string.AP800X_VALIDATION_DUPLICATE_OUT_LIST),
                        ScheduleType.NIGHT_SHIFT.value,
                        category.value
                    )
                )
                .setYesListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
                .show()
        }
    }

    /**
     * Opens the date picker on the item's date when editing an existing suggestion, or on the
     * suggestion period's start month when adding a new one.
     */
    override fun showNightShiftSuggestion(item: NightShiftSuggestItem?) {
        var dateSelect = Calendar.getInstance()
        if (item != null) {
            dateSelect.time = item.date
        } else {
            dateSelect.time = presenter.suggestion.startMonth
        }
        showDatePicker(dateSelect.time)
    }


    /**
     * Shown after a successful save; confirming resets the presenter's changed flag so handleClose
     * then closes without the leave prompt.
     */
    override fun clearWorkPlanInput() {
        context?.let { context ->
            CommonAlertDialog(
                context, 1
            )
                .setContentText(getString(R.string.AP8003_SAVE_SUCCESS))
                .setYesListener { sweetAlertDialog ->
                    presenter.setChanged(false)
                    sweetAlertDialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Despite its name this does not close a dialog; it shows a duplicate warning formatted with
     * the NIGHT_SHIFT type's value.
     */
    override fun dismissDialog() {
        context?.let { context ->
            CommonAlertDialog(
                context, 1
            )
                .setContentText(
                    String.format(
                        getString(R.string.AP800X_VALIDATION_DUPLICATE_IN_LIST),
                        ScheduleType.NIGHT_SHIFT.value
                    )
                )
                .setYesListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
                .show()
        }
    }

    /**
     * Builds a fresh adapter around the presenter on each call, so any items added earlier through
     * the adapter are replaced by the new suggestion.
     */
    override fun showSuggestion(suggestion: Suggestion) {
        context?.let { context ->
            adapter = AspirationAdapter(context, presenter)
        }
        rcvAspiration.adapter = adapter
        adapter.setSuggestion(suggestion)
    }

    /**
     * Index 0 labels the screen for creating (register title and button); any other index switches
     * both to the edit wording.
     */
    override fun showSelectedIndex(index: Int) {
        mode = index
        if (index == 0) {
            registerButton?.text = getText(R.string.AP8003_BTN_REGISTER)
            headerBar?.updateTitle(getString(R.string.AP8003_TITLE_CREATE))
        } else {
            registerButton?.text = getText(R.string.AP8003_BTN_UN_REGISTER)
            headerBar?.updateTitle(getString(R.string.AP8003_TITLE_EDIT))
        }
    }

    /**
     * Asks for confirmation before saving; the dialog is dismissed first, then the network check
     * either shows the no-internet dialog or hands the save to the presenter.
     */
    override fun showWorkPlanLoading() {
        context?.let { context ->
            CommonAlertDialog(
                context, 2
            )
                .setContentText(context.resources.getString(R.string.AP8003_CONFIRM_REGISTER))
                .setCancelListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
                .setYesListener { sweetAlertDialog ->
                    sweetAlertDialog.dismiss()
                    if (!isNetworkAvailable()) {
                        showDialogNoInternet()
                    } else {
                        presenter.saveSuggestion()
                    }
                }
                .show()
        }
    }

    /**
     * Only successful results with a non-null intent are handled; cancelled pickers and unknown
     * request codes leave the presenter untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        data?.let { intent ->
            when (requestCode) {
                REQUEST_CODE_SELECT_DAY_OFF -> {
                    handleSelectResult(intent, TYPE_DAY_OFF)
                }
                REQUEST_CODE_SELECT_NIGHT_SHIFT -> {
                    handleSelectResult(intent, TYPE_NIGHT_SHIFT)
                }
                REQUEST_CODE_SELECT_WORK_PLAN -> {
                    handleSelectResult(intent, TYPE_WORK_PLAN)
                }
                REQUEST_CODE_SELECT_OTHER_PLAN -> {
                    handleSelectResult(intent, TYPE_OTHER_PLAN)
                }
            }
        }


    }

    /**
     * Each branch reads the old item, which is null when the picker created a new entry, and the
     * new item; the presenter is updated only when a new item came back, but markChanged runs in
     * every matched branch, so any OK result marks the screen as changed.
     */
    private fun handleSelectResult(intent: Intent, type: Int) {
        when (type) {
            // when pick off work list
            TYPE_DAY_OFF -> {
                val oldDayOff = intent.getParcelableExtra<DayOffItem>(KEY_OLD_DAY_OFF_ITEM)
                val newDayOff = intent.getParcelableExtra<DayOffItem>(KEY_NEW_DAY_OFF_ITEM)
                newDayOff?.let {
                    presenter.updateDayOff(oldDayOff, it)
                }
                presenter.markChanged()
            }

            // when pick night shift NG
            TYPE_NIGHT_SHIFT -> {
                val oldNightShiftNg =
                    intent.getParcelableExtra<NightShiftNGItem>(KEY_OLD_NIGHT_SHIFT_NG_ITEM)
                val newNightShiftNg =
                    intent.getParcelableExtra<NightShiftNGItem>(KEY_NEW_NIGHT_SHIFT_NG_ITEM)
                newNightShiftNg?.let {
                    presenter.updateNightShiftNg(
                        oldNightShiftNg, it
                    )
                }
                presenter.markChanged()
            }

            // when create another plan
            TYPE_OTHER_PLAN -> {
                val oldOtherPlan =
                    intent.getParcelableExtra<OtherPlanItem>(KEY_OLD_OTHER_PLAN)
                val newOtherPlan =
                    intent.getParcelableExtra<OtherPlanItem>(KEY_NEW_OTHER_PLAN)
                newOtherPlan?.let {
                    presenter.updateOtherPlan(
                        oldOtherPlan, it
                    )
                }
                presenter.markChanged()
            }

            // when pick out hospital list
            TYPE_WORK_PLAN -> {
                val oldWorkPlan =
                    intent.getParcelableExtra<WorkPlanItem>(KEY_OLD_WORK_PLAN)
                val newWorkPlan =
                    intent.getParcelableExtra<WorkPlanItem>(KEY_NEW_WORK_PLAN)
                newWorkPlan?.let {
                    presenter.updateWorkPlan(
                        oldWorkPlan, it
                    )
                }
                presenter.markChanged()
            }
        }
    }

    /**
     * The presenter reads its starting data straight from the hosting activity's extras; a null
     * bundle is passed through as is.
     */
    private fun initData() {
        val bundle = activity?.intent?.extras
        presenter.loadFromBundle(bundle)
    }

    /**
     * The transition override must come right after finish so the closing screen slides out to the
     * bottom.
     */
    private fun closeScreen() {
        activity?.finish()
        activity?.overridePendingTransition(
            R.anim.hold, R.anim.slide_out_bottom
        )
    }

    /**
     * Maps a schedule type to the adapter position it lives in, for example NIGHT_SHIFT_NG gives 3
     * and OFF_WORK gives 2; every type not listed, including other plans, falls to 6.
     */
    private fun categoryIndex(category: ScheduleType): Int {
        return when (category) {
            ScheduleType.WORK_PLAN -> {
                5
            }
            ScheduleType.NIGHT_SHIFT -> {
                4
            }
            ScheduleType.NIGHT_SHIFT_NG -> {
                3
            }
            ScheduleType.OFF_WORK -> {
                2
            }
            else -> {
                6
            }
        }
    }

    /**
     * Used by the toolbar's close icon: unsaved changes lead to a confirmation dialog, otherwise
     * the screen closes at once.
     */
    fun handleClose() {
        if (presenter.isChanged) {
            showLeaveConfirmDialog()
        } else {
            closeScreen()
        }
    }

    /**
     * Closing happens only from the Yes button; Cancel just dismisses and keeps the user on the
     * screen.
     */
    private fun showLeaveConfirmDialog() {
        context?.let { context ->
            CommonAlertDialog(
                context, 2
            )
                .setContentText(context.resources.getString(R.string.COMMON_PAGE_LEAVE))
                .setCancelListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
                .setYesListener { sweetAlertDialog ->
                    sweetAlertDialog.dismiss()
                    closeScreen()
                }
                .show()
        }
    }

    /**
     * Shown by onDateSet when the presenter reports the picked date as outside the suggestion's
     * term.
     */
    fun showDateOutOfRangeError() {
        context?.let { context ->
            CommonAlertDialog(context, 1)
                .setContentText(getString(R.string.AP8003_VALIDATION_DATE_NOT_IN_DATE_RANGE))
                .setYesListener { sweetAlertDialog -> sweetAlertDialog.dismiss() }
                .show()
        }
    }

    /**
     * Calendar.MONTH is zero-based, which matches what DatePickerDialog expects, so the month is
     * passed through unchanged.
     */
    fun showDatePicker(dateSelect: Date) {
        val date = Calendar.getInstance()

        date.time = dateSelect
        if (datePickerDialog == null) {
            val dialog = context?.let { context ->
                DatePickerDialog(
                    context, this,
                    date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH]
                )
            }
            dialog?.show()
        } else {
            // When a dialog already exists it is shown again only if hidden, which keeps a second
            // tap from stacking another show call.
            if (!datePickerDialog!!.isShowing) {
                datePickerDialog?.show()
            }
        }
    }

    /**
     * Acts only while the picker view is on screen; the zero-based month from DatePicker goes
     * unchanged to both presenter calls, and a date inside the term is stored and marks the screen
     * changed.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        view?.let {
            if (it.isShown) {
                if (presenter.isOutOfTerm(
                        year, month, dayOfMonth
                    )
                ) {
                    showDateOutOfRangeError()
                } else {
                    presenter.onDateSelected(year, month, dayOfMonth)
                    presenter.markChanged()
                }
            }
        }
    }

    /**
     * Request codes let onActivityResult tell the four pickers apart; the key strings must match
     * the extras names the picker activities write into their result intents.
     */
    companion object {
        private const val REQUEST_CODE_SELECT_DAY_OFF = 1213
        private const val REQUEST_CODE_SELECT_NIGHT_SHIFT = 1214
        private const val REQUEST_CODE_SELECT_WORK_PLAN = 1215
        private const val REQUEST_CODE_SELECT_OTHER_PLAN = 1216

        private const val KEY_OLD_DAY_OFF_ITEM = "ap8004_old_day_off_item"
        private const val KEY_NEW_DAY_OFF_ITEM = "ap8004_new_day_off_item"
        private const val KEY_OLD_NIGHT_SHIFT_NG_ITEM = "AP8005_OLD_NIGHT_SHIFT_NG_ITEM"
        private const val KEY_NEW_NIGHT_SHIFT_NG_ITEM = "AP8005_NEW_NIGHT_SHIFT_NG_ITEM"
        private const val KEY_OLD_WORK_PLAN = "ap8006_old_work_plan_item"
        private const val KEY_NEW_WORK_PLAN = "ap8006_new_work_plan_item"
        private const val KEY_OLD_OTHER_PLAN = "ap8007_old_day_off_item"
        private const val KEY_NEW_OTHER_PLAN = "ap8007_new_day_off_item"

        /**
         * Local tags passed from onActivityResult to handleSelectResult; they are only compared
         * with each other, so just their distinctness matters.
         */
        private const val TYPE_DAY_OFF = 0
        private const val TYPE_NIGHT_SHIFT = 1
        private const val TYPE_WORK_PLAN = 3
        private const val TYPE_OTHER_PLAN = 4
    }
}
