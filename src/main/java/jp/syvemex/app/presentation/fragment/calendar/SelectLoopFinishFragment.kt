/*
 * Lets the user choose how a repeating event ends: never, after a number of times (1 to 100), or
 * on a date. The presenter holds the choice in finishType, timesCount and endDate. Row clicks, the
 * count dialog and the date picker all report to the presenter. The presenter calls back view
 * methods that update the labels, open the pickers and switch which row shows its check mark and
 * value. initData restores the previous choice from the launching intent. The header's complete
 * button returns the current choice through submitResult.
 */
package jp.syvemex.app.presentation.fragment.calendar

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.calendar.presenter.LoopFinishPresenter as SurveyEntityInterface
import app.di.FragmentNavigator
import app.util.DateFormatter
import app.view.DatePickerView2

import butterknife.BindView
import butterknife.OnClick

import javax.inject.Inject

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setMenuItemActionLayout
import jp.syvemex.app.presentation.fragment.BaseFragment
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

import java.util.Calendar
import java.util.Date

class SelectLoopFinishFragment : BaseFragment(), DatePickerView2,
    DatePickerDialog.OnDateSetListener {

    @BindView
    lateinit var ivDayEndRepeatCheck: AppCompatImageView

    @BindView
    lateinit var ivInfinityRepeatCheck: AppCompatImageView

    @BindView
    lateinit var ivTimesRepeatCheck: AppCompatImageView

    @BindView
    lateinit var tvDayEndRepeat: TextView

    @BindView
    lateinit var tvTimesRepeat: TextView

    @Inject
    lateinit var presenter: SurveyEntityInterface

    enum class RepeatEndType {
        INFINITY,
        TIMES,
        DATE_END
    }

    private val initialDate = Date()

    /**
     * A format string taking one integer, used for every count label; the count 3 becomes
     * String.format(unitFormat, 3).
     */
    private val unitFormat by lazy {
        getString(R.string.COMMON_UNIT_COUNT)
    }

    private val countOptions by lazy {
        val options = with(ArrayList<String>()) {
            for (i in 1..100) {
                add(String.format(unitFormat, i))
            }
            this
        }
        ArrayList(options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showSelectLoopFinish(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val protocolView = inflateView(R.layout.fragment_select_loop_finish)
        // Runs before initData in onViewCreated, so the labels first show the defaults (1 and the
        // fragment's creation date) until the presenter reports restored values.
        initView()
        return protocolView
    }

    override fun hideDatePicker() {
        // Marks the times row as chosen and shows its count; the infinity and end-date rows are
        // hidden.
        ivTimesRepeatCheck.visibility = View.VISIBLE
        tvTimesRepeat.visibility = View.VISIBLE
        ivInfinityRepeatCheck.visibility = View.INVISIBLE
        ivDayEndRepeatCheck.visibility = View.INVISIBLE
        tvDayEndRepeat.visibility = View.INVISIBLE
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFaScreenView("AP4111 繰り返し終了条件選択")

        initData()
    }

    override fun setupHeaderBar(headerBar: CommonToolbar) {
        headerBar.setTitleText(R.string.AP4011_TITLE)
        headerBar.setNavigationIcon(R.drawable.ic_arrow_back_orange)
        headerBar.setNavigationOnClickListener {
            // Finishes without setting a result, so the caller receives the activity's default
            // RESULT_CANCELED.
            activity?.finish()
        }
        headerBar.inflateMenu(R.menu.select_loop_finish)
        headerBar.setMenuItemActionLayout(0, R.layout.view_menu_btn_complete)
        headerBar.setMenuItemActionClickListener(0) {
            submitResult()
        }
        updateHeaderBarIfNeeded(headerBar)
    }

    override fun setPickedDate(endDate: Date) {
        // If the fragment is detached and context is null, the label text becomes null.
        tvDayEndRepeat.text =
            context?.getString(R.string.END_DATE_FORMAT)?.let { endDateFormat ->
                val format = DateFormatter.createDateFormat(endDateFormat)
                format.format(endDate)
            }
    }

    override fun setPickedMonth(count: Int) {
        tvTimesRepeat.text = String.format(unitFormat, count)
    }

    override fun setPickedYear(selectedCount: Int) {
        // Builds option labels for counts 1 through 100, in order, so list index i stands for
        // count i + 1.
        val options = arrayListOf<String>().apply {
            for (i in 1..100) {
                add(String.format(unitFormat, i))
            }
        }
        context?.let {
            SelectionCommonDialog.Builder(it)
                .setTitleFromResource(R.string.AP4011_POPUP_1)
                .setOptions(options)
                .setSelectedOptions(
                    String.format(unitFormat, selectedCount),
                )
                .setShowButtons(false)
                .setOnItemClickListener { dialog, index ->
                    dialog.dismiss()
                    // The index is zero-based. For example, tapping the first row (index 0)
                    // selects 1 time, and the last row (index 99) selects 100.
                    presenter.selectTimes(index + 1)
                }
                .build().show()
        }
    }

    override fun setMinDate(dateSelected: Date) {
        // The picker opens on the given date. Calendar.MONTH is zero-based, the same convention
        // DatePickerDialog expects.
        val calendar = Calendar.getInstance().apply { time = dateSelected }
        context?.let {
            DatePickerDialog(
                it,
                this,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
            ).show()
        }
    }

    fun initView() {
        setPickedMonth(1)
        setPickedDate(initialDate)
    }

    private fun submitResult() {
        val data = Intent()
        // finishType is a RepeatEndType, and each branch writes one extra. Only the INFINITY
        // branch writes TYPE_REPEAT_DATA; the other two write just their count or date. initData
        // reads these same keys.
        when (presenter.finishType) {
            RepeatEndType.INFINITY -> {
                data.putExtra(
                    "TYPE_REPEAT_DATA",
                    presenter.finishType,
                )
            }
            RepeatEndType.TIMES -> {
                data.putExtra(
                    "TIMES_REPEAT_DATA",
                    presenter.timesCount,
                )
            }
            RepeatEndType.DATE_END -> {
                data.putExtra(
                    "END_REPEAT_DATA",
                    presenter.endDate,
                )
            }
        }
        activity?.setResult(Activity.RESULT_OK, data)
        activity?.finish()
    }

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The month arrives zero-based from DatePicker and is passed unchanged to
        // DateFormatter.createDate.
        val date = DateFormatter.createDate(year, month, dayOfMonth)
        presenter.selectEndDate(dateEnd = date)
    }

    @OnClick
    fun onOptionClick(view: View) {
        // Each row only notifies the presenter, which decides the follow-up view calls, such as
        // opening a picker or switching check marks.
        when (view.id) {
            R.id.layout_infinity -> presenter.selectInfinity()
            R.id.layout_repeat_day_end -> presenter.refreshEndDate()
            R.id.layout_repeat_times -> presenter.refreshTimesCount()
        }
    }

    override fun confirmDate() {
        // Marks the infinity row as chosen and hides the count and date labels.
        ivInfinityRepeatCheck.visibility = View.VISIBLE
        tvTimesRepeat.visibility = View.INVISIBLE
        ivDayEndRepeatCheck.visibility = View.INVISIBLE
        ivTimesRepeatCheck.visibility = View.INVISIBLE
        tvDayEndRepeat.visibility = View.INVISIBLE
    }

    override fun cancelDate() {
        // Marks the end-date row as chosen and shows the date label; the infinity and times rows
        // are hidden.
        ivDayEndRepeatCheck.visibility = View.VISIBLE
        tvDayEndRepeat.visibility = View.VISIBLE
        ivInfinityRepeatCheck.visibility = View.INVISIBLE
        ivTimesRepeatCheck.visibility = View.INVISIBLE
        tvTimesRepeat.visibility = View.INVISIBLE
    }

    private fun initData() {
        // The serialized extra is compared directly with the enum constants. A missing or
        // unrecognized value falls through to the infinity branch.
        val repeatTypeSelected =
            activity?.intent?.getSerializableExtra("TYPE_REPEAT_DATA")
        when (repeatTypeSelected) {
            RepeatEndType.TIMES -> {
                // A missing count defaults to 1. A null activity also yields 1 through the elvis
                // operator.
                val timesSelected = activity?.intent?.getIntExtra(
                    "TIMES_REPEAT_DATA",
                    1,
                ) ?: 1
                // The check marks are switched before the presenter is told. The presenter
                // receives the stored count unchanged.
                hideDatePicker()
                presenter.selectTimes(
                    times = timesSelected,
                )
            }
            RepeatEndType.DATE_END -> {
                val dateSelected =
                    activity?.intent?.getSerializableExtra("END_REPEAT_DATA")
                        as? Date
                cancelDate()
                presenter.selectEndDate(
                    dateEnd = dateSelected ?: initialDate,
                )
            }
            else -> {
                presenter.selectInfinity()
            }
        }
    }

    companion object {}
}
