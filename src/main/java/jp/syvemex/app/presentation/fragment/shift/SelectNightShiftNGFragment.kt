/*
 * Lets the user edit a single night-shift NG entry: a date, one of three fixed NG types and a
 * free-text reason, which are then submitted or deleted. The fragment is a passive view. A
 * presenter attached in onCreate reads the launching activity's intent and calls back through the
 * NightShiftView methods to fill fields, show alert dialogs, show or hide the delete button and
 * set the navigation icon. User taps on the date row, type row, complete button and delete button
 * go to the presenter or to local dialogs. The outcome goes back to the caller as an activity
 * result holding the old and new items, and then the activity finishes.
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

import app.di.FragmentNavigator
import app.model.base.NgReason
import app.model.base.ScheduleType
import app.shift.ui.NightShiftNgPresenter
import app.shift.view.NightShiftView
import app.util.DateFormatter

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.bindViews as setupFragmentView
import jp.syvemex.app.common.extension.setMenuItemActionLayout
import jp.syvemex.app.common.extension.setOnMenuItemActionClick
import jp.syvemex.app.domain.model.shift.NightShiftNGItem
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonAlertDialog
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

class SelectNightShiftNGFragment : BaseFragment(), NightShiftView, DatePickerDialog.OnDateSetListener {
    @Inject
    lateinit var presenter: NightShiftNgPresenter
    @BindView
    lateinit var btnDelete: TextView
    @BindView
    lateinit var edtReason: EditText
    @BindView
    lateinit var tvDay: TextView
    @BindView
    lateinit var tvNightShiftNGType: TextView

    /**
     * Option labels for the type dialog; their order must match the position tables in
     * selectNightShiftNGType.
     */
    private val ngTypeNames = ArrayList<String>()
    // 0: close icon, leaves by sliding down; otherwise back arrow, leaves by sliding right
    private var navigationMode = 0
    /**
     * Stays null if the menu item has no action view or no view with that id; nothing here reads
     * it afterwards.
     */
    private var completeButton: AppCompatTextView? = null

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectNightShiftNG(this)
    }

    /**
     * Called from onViewCreated; the list is refilled from empty so each recreation of the view
     * leaves exactly the three names; the list order drives both index tables in
     * selectNightShiftNGType.
     */
    private fun loadTypeNames() {
        ngTypeNames.clear()
        ngTypeNames.add(NgReason.NG_PAID_HOLIDAY.nameType)
        ngTypeNames.add(NgReason.NG_PUBLIC_SERVICE.nameType)
        ngTypeNames.add(NgReason.NG_OTHER.nameType)
    }

    private fun initData() {
        loadTypeNames()
        // Runs after views are bound in onCreateView, so presenter callbacks made while loading
        // can safely set text on tvDay, edtReason and the other views. The !! throws if the
        // fragment is not attached to an activity.
        presenter.loadIntentData(activity!!.intent)
    }

    private fun initView() {
        setupFragmentView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before any view exists; the presenter only receives data later, from initData
        // in onViewCreated.
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflateView(R.layout.fragment_select_night_shift_ng)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        val context = headerBar.context
        headerBar.setupTitle(context.resources.getString(R.string.AP8005_TITLE))
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener { closeFragment() }
        headerBar.inflateMenu(R.menu.select_night_shift_ng_menu)
        headerBar.setMenuItemActionLayout(0, R.layout.view_menu_btn_complete)
        // Looks up item 0's action view, which setMenuItemActionLayout has just installed, so this
        // must come after that call.
        completeButton = headerBar.menu.getItem(0).actionView?.findViewById<AppCompatTextView>(R.id.btn_complete)
        headerBar.setOnMenuItemActionClick(0) {
            // Submission runs in the presenter, which reports back through this class's callbacks:
            // an error dialog, or showNightShiftNgChange on success.
            presenter.submit()
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun showNightShiftStartDate(date: Date) {
        Calendar.getInstance().apply {
            // Calendar months are zero-based, and DatePickerDialog expects the same, so 5 March
            // arrives as month 2 and needs no shift. onDateSet hands the same zero-based month
            // back to the presenter.
            time = date
        }.let { c ->
            context?.let { ctx ->
                DatePickerDialog(
                    ctx,
                    this,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH)
                )
            }
        }?.show()
    }

    override fun showNightShiftEndDate(date: Date?) {
        // The label becomes empty when the date is null, or when there is no context to read the
        // format string from.
        tvDay.text = date?.let {
            context?.getString(R.string.END_DATE_FORMAT)?.let { s ->
                DateFormatter.getDateFormat(s).format(it)
            }
        } ?: ""
    }

    override fun showNightShiftDraft(note: NgReason?) {
        // A null type clears the label rather than leaving the old text in place.
        note?.let {
            tvNightShiftNGType.text = note.nameType
        } ?: run {
            tvNightShiftNGType.text = ""
        }
    }

    override fun showNightShiftTarget(category: ScheduleType) {
        context?.let {
            // The message template is filled with two values: the NIGHT_SHIFT_NG schedule type
            // first, then the conflicting category.
            CommonAlertDialog(it, 1)
                .setContentText(String.format(getString(R.string.AP800X_VALIDATION_DUPLICATE_OUT_LIST), ScheduleType.NIGHT_SHIFT_NG.value, category.value))
                .setYesListener({ it.dismiss() })
                .show()
        }
    }

    override fun showNightShiftNote(note: String?) {
        edtReason.setText(note)
    }

    override fun showDateEmptyError() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP800X_DATE_SELECT_EMPTY)
                .setYesListener({ it.dismiss() })
                .show()
        }
    }

    override fun dismissNightShiftDialog() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(String.format(getString(R.string.AP800X_VALIDATION_DUPLICATE_IN_LIST), ScheduleType.NIGHT_SHIFT_NG.value))
                .setYesListener({ it.dismiss() })
                .show()
        }
    }

    override fun clearNightShiftNg() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.AP8005_NIGHT_SHIFT_NG_TYPE_EMPTY))
                .setYesListener({ it.dismiss() })
                .show()
        }
    }

    override fun showNightShiftIndex(index: Int) {
        // Stored so that closeFragment later picks the exit animation that matches the icon set
        // here.
        navigationMode = index
        if (navigationMode == 0) {
            headerBar?.setNavigationIcon(R.drawable.ic_close_orange)
        } else {
            headerBar?.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        }
    }

    override fun confirmNightShift() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP800X_VALIDATION_1)
                .setYesListener({ it.dismiss() })
                .show()
        }
    }

    override fun setNightShiftEnabled(isEnabled: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button also takes up no layout space.
        btnDelete.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun reloadNightShifts() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(getString(R.string.AP800X_VALIDATION_DATE_NOT_IN_DATE_RANGE))
                .setYesListener({ it.dismiss() })
                .show()
        }
    }

    override fun onNightShiftCleared() {
        // Every edit stores the trimmed text in presenter.reason, so "  late  " is kept as "late".
        // Each call adds another watcher to the field.
        edtReason.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.reason = s.toString().trim()
            }

            override fun beforeTextChanged(s: CharSequence?, st: Int, ct: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, st: Int, b: Int, ct: Int) {}
        })
    }

    override fun showNightShiftLoading() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentRes(R.string.AP800X_VALIDATION_2)
                .setYesListener({ it.dismiss();edtReason.requestFocus();edtReason.setSelection(edtReason.text.length); })
                .show()
        }
    }

    override fun showNightShiftNgChange(oldItem: NightShiftNGItem?, newNightShiftNGItem: NightShiftNGItem) {
        activity?.let {
            val intent = Intent()
            // The old item is added only when one exists, so a caller can treat a missing old
            // extra as a new entry.
            oldItem?.let { intent.putExtra("AP8005_OLD_NIGHT_SHIFT_NG_ITEM", it) }
            intent.putExtra("AP8005_NEW_NIGHT_SHIFT_NG_ITEM", newNightShiftNGItem)
            it.setResult(Activity.RESULT_OK, intent)
        }
        // Called outside the let block, but with no activity both calls are skipped anyway.
        activity?.finish()
    }

    @OnClick
    fun selectDayOffWork() {
        presenter.showDatePicker()
    }

    @OnClick
    fun selectNightShiftNGType() {
        // Maps the current type to its row in ngTypeNames. A null or any other type gives -1, so
        // the dialog receives no valid selected row.
        val selectedPosition = when (presenter.nightShiftNgType) {
            NgReason.NG_PAID_HOLIDAY -> 0
            NgReason.NG_PUBLIC_SERVICE -> 1
            NgReason.NG_OTHER -> 2
            else -> -1
        }

        context?.let { it ->
            SelectionCommonDialog.Builder(it)
                .setTitle(getString(R.string.AP8004_TITLE_SELECT_OFF_WORK_ITEM))
                .setOptions(ngTypeNames)
                .setSelectedPositions(selectedPosition)
                .setShowButtons(false)
                .setOnItemClickListener { dialog, position ->
                    dialog.dismiss()
                    // The inverse of the table above: picking row 1 sets NG_PUBLIC_SERVICE and
                    // shows ngTypeNames[1] in the label.
                    val ngType = when (position) {
                        0 -> NgReason.NG_PAID_HOLIDAY
                        1 -> NgReason.NG_PUBLIC_SERVICE
                        2 -> NgReason.NG_OTHER
                        else -> null
                    }
                    presenter.nightShiftNgType = ngType
                    tvNightShiftNGType.text = ngTypeNames[position]
                }
                .build()
                .show()
        }
    }

    @OnClick
    fun deleteNightShiftNg() {
        context?.let {
            // The only dialog here with both cancel and yes listeners; dismissing with cancel
            // leaves the entry untouched.
            CommonAlertDialog(it, 2)
                .setContentText(it.resources.getString(R.string.AP800X_DELETE_CONFIRM))
                .setCancelListener { dialog ->
                    dialog.dismiss()
                }
                .setYesListener { dialog ->
                    dialog.dismiss()
                    // Deletion needs two confirmations: this prompt and then the notice dialog,
                    // whose yes button sends the result.
                    showDeletedDialog()
                }
                .show()
        }
    }

    private fun showDeletedDialog() {
        context?.let {
            CommonAlertDialog(it, 1)
                .setContentText(it.resources.getString(R.string.COMMON_DELETED))
                .setYesListener { dialog ->
                    dialog.dismiss()
                    val old = presenter.originalNightShiftNgItem
                    // apply sets deletedFlag on the presenter's own item object and returns that
                    // same object, which is then sent as the new item.
                    val new = presenter.nightShiftNgItem.apply { deletedFlag = true }
                    showNightShiftNgChange(old, new)
                }
                .show()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Passes the picker values through unchanged, with the month still zero-based.
        presenter.setSelectedDate(year, month, day)
    }

    fun closeFragment() {
        // overridePendingTransition takes effect when called right after finish, so the order of
        // these calls matters. Mode 0 slides the screen down; any other value slides it to the
        // right.
        activity?.finish()
        if (navigationMode == 0) {
            activity?.overridePendingTransition(R.anim.hold, R.anim.slide_out_bottom)
        } else {
            activity?.overridePendingTransition(R.anim.hold, R.anim.slide_to_right)
        }
    }
}
