/*
 * Shows the weekday headings for the calendar picker as a row of child TextViews, relabelling and
 * recolouring them to match the chosen first day of the week. The labels and the three colours are
 * read from resources once, at construction. setFirstDayOfWeek then picks one of three layout
 * routines. Each routine walks the children by index and assigns a label and colour to each
 * position. Saturday cells take the Saturday colour, Sunday cells the Sunday colour and weekdays
 * the primary text colour, wherever they land in the row.
 */
package jp.syvemex.app.presentation.widget.calendarpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.syvemex.app.R

/**
 * The two-argument constructor lets the view be inflated from XML. Its children must already exist
 * and be TextViews, because every layout routine casts each child it visits.
 */
class CalendarHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The labels are resolved once in init, so they do not follow a later configuration change
     * unless the view is rebuilt.
     */
    private val mondayLabel: String
    private val tuesdayLabel: String
    private val wednesdayLabel: String
    private val thursdayLabel: String
    private val fridayLabel: String
    private val saturdayLabel: String
    private val sundayLabel: String

    /**
     * These colours are resolved once at construction, and the layout routines only reuse the
     * stored int values.
     */
    private val sundayColor = ContextCompat.getColor(context, R.color.sunday_number)
    private val saturdayColor = ContextCompat.getColor(context, R.color.saturday_number)
    private val primaryTextColor = ContextCompat.getColor(context, R.color.common_text_primary)

    init {
        mondayLabel = context.getString(R.string.COMMON_MON)
        tuesdayLabel = context.getString(R.string.COMMON_TUE)
        wednesdayLabel = context.getString(R.string.COMMON_WED)
        thursdayLabel = context.getString(R.string.COMMON_THU)
        fridayLabel = context.getString(R.string.COMMON_FRI)
        saturdayLabel = context.getString(R.string.COMMON_SAT)
        sundayLabel = context.getString(R.string.COMMON_SUN)
    }

    private fun applyMondayFirstLayout() {
        // Only indexes 0 to 6 get a label. Any further child keeps its text, but in this routine
        // it still takes the primary colour set just below.
        for (rowIndex in 0 until childCount) {
            // This throws ClassCastException if any child is not a TextView.
            val textView: TextView = getChildAt(rowIndex) as TextView
            // Every child is reset to the primary colour first, and the when below then overrides
            // the Saturday and Sunday cells.
            textView.setTextColor(primaryTextColor)
            when (rowIndex) {
                0 -> {
                    textView.text = mondayLabel
                    textView.setTextColor(primaryTextColor)
                }
                1 -> {
                    textView.text = tuesdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                2 -> {
                    textView.text = wednesdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                3 -> {
                    textView.text = thursdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                4 -> {
                    textView.text = fridayLabel
                    textView.setTextColor(primaryTextColor)
                }
                5 -> {
                    textView.text = saturdayLabel
                    textView.setTextColor(saturdayColor)
                }
                6 -> {
                    textView.text = sundayLabel
                    textView.setTextColor(sundayColor)
                }
            }
        }
    }

    /**
     * The order is Sat, Sun, then Mon through Fri. Here children past index 6 are left untouched,
     * colour included.
     */
    private fun applySaturdayFirstLayout() {
        for (rowIndex in 0 until childCount) {
            val textView: TextView = getChildAt(rowIndex) as TextView
            when (rowIndex) {
                0 -> {
                    textView.text = saturdayLabel
                    textView.setTextColor(saturdayColor)
                }
                1 -> {
                    textView.text = sundayLabel
                    textView.setTextColor(sundayColor)
                }
                2 -> {
                    textView.text = mondayLabel
                    textView.setTextColor(primaryTextColor)
                }
                3 -> {
                    textView.text = tuesdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                4 -> {
                    textView.text = wednesdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                5 -> {
                    textView.text = thursdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                6 -> {
                    textView.text = fridayLabel
                    textView.setTextColor(primaryTextColor)
                }
            }
        }
    }

    /**
     * The order is Sun, then Mon through Sat, so Sunday sits at index 0 and Saturday at index 6
     * with their weekend colours.
     */
    private fun applySundayFirstLayout() {
        for (rowIndex in 0 until childCount) {
            val textView: TextView = getChildAt(rowIndex) as TextView
            when (rowIndex) {
                0 -> {
                    textView.text = sundayLabel
                    textView.setTextColor(sundayColor)
                }
                1 -> {
                    textView.text = mondayLabel
                    textView.setTextColor(primaryTextColor)
                }
                2 -> {
                    textView.text = tuesdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                3 -> {
                    textView.text = wednesdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                4 -> {
                    textView.text = thursdayLabel
                    textView.setTextColor(primaryTextColor)
                }
                5 -> {
                    textView.text = fridayLabel
                    textView.setTextColor(primaryTextColor)
                }
                6 -> {
                    textView.text = saturdayLabel
                    textView.setTextColor(saturdayColor)
                }
            }
        }
    }

    // 1 starts the week on Monday, 2 on Saturday, anything else on Sunday
    fun setFirstDayOfWeek(firstDayOfWeek: Int) {
        // Each routine rewrites the label and colour of the first seven children, so a later call
        // fully replaces an earlier layout. For example, passing 2 yields Sat, Sun, Mon, Tue, Wed,
        // Thu, Fri.
        when (firstDayOfWeek) {
            1 -> applyMondayFirstLayout()
            2 -> applySaturdayFirstLayout()
            else -> applySundayFirstLayout()
        }
    }
}
