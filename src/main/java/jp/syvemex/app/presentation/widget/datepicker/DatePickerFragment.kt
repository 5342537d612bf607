/*
 * Shows one page of day cells in a seven-column grid and reports taps as Calendar values.
 * newInstance stores the base time, month offset, focused day and flags on the instance.
 * onViewCreated binds the views with ButterKnife, then initView builds the day list and a
 * DayPickerAdapter over it. A tapped cell's position maps back to its Calendar in listItems and
 * goes to onDateSelectedListener. reloadMonth and updateFocusedDay change the page in place and
 * need initView to have run first, because they use the lateinit listItems and adapter.
 */
package jp.syvemex.app.presentation.widget.datepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datepicker.DayPickerAdapter
import app.util.DateFormatter
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import java.util.ArrayList
import java.util.Calendar

class DatePickerFragment : Fragment() {
    companion object Factory {
        fun newInstance(
            time: Calendar,
            monthOffset: Int,
            focusedDay: Calendar?,
            highlightToday: Boolean,
            onSelectedDateListener: (Calendar) -> Unit,
            weekMode: Boolean
        ): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.baseTime = time
            fragment.monthOffset = monthOffset
            // Callers must pass a non-null focusedDay, because the non-null assertion throws here
            // before the fragment is returned.
            fragment.focusedDay = focusedDay!!
            fragment.onDateSelectedListener = onSelectedDateListener
            fragment.highlightToday = highlightToday
            fragment.weekMode = weekMode
            return fragment
        }
    }

    var baseTime: Calendar = Calendar.getInstance()
    private var monthOffset: Int = 0
    /**
     * reloadMonth clears and refills this same list instead of assigning a new one.
     */
    private lateinit var listItems: ArrayList<Calendar>
    private lateinit var adapter: DayPickerAdapter
    private var focusedDay: Calendar? = null
    var onDateSelectedListener: ((Calendar) -> Unit)? = null
    var highlightToday: Boolean = false
    var weekMode: Boolean = false
    /**
     * DatePickerView reads this to choose the pager height; because listItems is lateinit, reading
     * it before initView throws UninitializedPropertyAccessException.
     */
    val listSize: Int
        get() {
            return listItems.size
        }

    @JvmField
    @BindColor(R.color.F009)
    var colorRed: Int = 0

    @JvmField
    @BindColor(R.color.E045)
    var colorBlue: Int = 0

    @BindView(R.id.rvMonth)
    lateinit var rvMonth: RecyclerView

    /**
     * The adapter passes the cell position, which indexes straight into listItems.
     */
    private fun onClickDateListener(position: Int) {
        val date: Calendar = listItems[position]
        onDateSelectedListener?.invoke(date)
    }

    private fun initView() {
        // Chooses the day source by mode; reloadMonth repeats the same choice so a reload keeps
        // the layout.
        listItems = if (weekMode) DateFormatter.createWeekModeDays(baseTime, monthOffset, 6)
        else DateFormatter.createMonthDays(baseTime, monthOffset)

        // Seven columns give one column per weekday, so the list fills row by row.
        val mLayoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        rvMonth.layoutManager = mLayoutManager

        // The adapter is created only when focusedDay is non-null; otherwise rvMonth gets no
        // adapter and the lateinit adapter stays unset.
        focusedDay?.let { calendar ->
            adapter = DayPickerAdapter(
                context = context,
                listItems = listItems,
                focusedDay = calendar,
                colorRed = colorRed,
                colorBlue = colorBlue,
                onDayClickListener = ::onClickDateListener,
                highlightToday = highlightToday,
                weekMode = weekMode,
                baseTime = baseTime
            )
            rvMonth.adapter = adapter
        }

    }

    fun reloadMonth(monthOffset: Int) {
        // Skips the rebuild when the offset has not changed, so two reloadMonth(2) calls in a row
        // rebuild only once.
        if (this.monthOffset == monthOffset) return
        this.monthOffset = monthOffset

        listItems.clear()
        // Rebuilds with the same day layout that initView uses for the current mode.
        listItems.addAll(if (weekMode) DateFormatter.createWeekModeDays(baseTime, monthOffset, 6)
        else DateFormatter.createMonthDays(baseTime, monthOffset))
        // A full refresh is used because a new month can produce a different number of cells.
        adapter.notifyDataSetChanged()
    }

    fun updateFocusedDay(newFocusedDay: Calendar?) {
        this.focusedDay = newFocusedDay!!
        adapter.setFocusedDay(newFocusedDay)
        // newFocusedDay is sent as the payload so the adapter can rebind the existing cells
        // instead of redrawing them fully.
        adapter.notifyItemRangeChanged(0, listItems.size, newFocusedDay)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_month_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to come before initView, which reads rvMonth and the bound colors.
        ButterKnife.bind(this, view)
        initView()
    }
}
