/*
 * Supplies one DatePickerFragment per month page to a ViewPager of 252 pages, where the page at
 * CalendarOffsetConfig.monthOffset shows the current month and each step away moves one month.
 * Fragments that are currently live are kept in a map keyed by position: instantiateItem adds them
 * and destroyItem removes them. Changes to selectedDate and firstDayOfWeek are pushed straight
 * into those live fragments. disableFuture and dimOtherMonths instead trigger
 * notifyDataSetChanged, and POSITION_NONE then makes every page rebuild.
 */
package jp.syvemex.app.presentation.widget.datepicker

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.constants.CalendarOffsetConfig
import java.util.Calendar

class DatePickerPagerAdapter(
        fragmentManager: FragmentManager,
        firstDayOfWeek: Int,
        private val onSelectedDateListener: (Calendar) -> Unit
) : FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Holds only instantiated pages, so getFragment returns null for any position that is off
     * screen or not yet created.
     */
    private val fragments = mutableMapOf<Int, DatePickerFragment>()

    companion object Factory

    var selectedDate: Calendar? = null
        set(value) {
            field = value
            updateFragmentsSelectedDate()
        }
    var firstDayOfWeek: Int = firstDayOfWeek
        set(value) {
            field = value
            updateFragmentsFirstDay()
        }
    /**
     * notifyDataSetChanged rebuilds existing fragments through getItemPosition; the new flag reaches
     * pages when getItem creates them again.
     */
    var disableFuture = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var dimOtherMonths = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    private fun updateFragmentsFirstDay() {
        fragments.values.forEach { it.reloadMonth(firstDayOfWeek) }
    }

    private fun updateFragmentsSelectedDate() {
        fragments.values.forEach { it.updateFocusedDay(selectedDate) }
    }

    fun getFragment(position: Int): DatePickerFragment? {
        return fragments[position]
    }

    /**
     * Returning POSITION_NONE makes every notifyDataSetChanged drop and recreate all pages rather
     * than keep any of them.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        fragments.remove(position)
    }

    override fun getCount(): Int = 252

    override fun getItem(position: Int): Fragment {
        val date = Calendar.getInstance()
        // The day is moved to the 1st before adding months so Calendar does not clamp it; from Jan
        // 31, adding one month would give Feb 28, while from Jan 1 it gives Feb 1.
        date[Calendar.DAY_OF_MONTH] = 1
        // Example: position monthOffset + 2 gives monthsOffset 2, the first day of the month two
        // months from now; monthOffset - 1 gives last month.
        val monthsOffset = position - CalendarOffsetConfig.monthOffset
        if (monthsOffset != 0) {
            date.add(Calendar.MONTH, monthsOffset)
        }
        return DatePickerFragment.newInstance(date, firstDayOfWeek, selectedDate, disableFuture, onSelectedDateListener, dimOtherMonths)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as DatePickerFragment
        fragments[position] = fragment
        return fragment
    }
}
