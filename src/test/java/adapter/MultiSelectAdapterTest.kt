/*
 * Drives MultiSelectAdapter inside a real RecyclerView under Robolectric. Each test loads rows
 * with show, taps them through their views, then reads the check marks back with shown and the
 * adapter's selection getters. Every change to the data or to the selection is followed by a
 * layout pass, so the rows are rebound before they are read.
 */
package adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import jp.syvemex.app.presentation.adapter.holder.CommonSelectionViewHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The choices that the common selection screen hands back come from MultiSelectAdapter's rules:
 * row 0 "All" follows the other rows, and the last checked row can't be unchecked unless empty
 * selections are allowed. Rows are tapped as the user does.
 */
@RunWith(RobolectricTestRunner::class)
class MultiSelectAdapterTest {

    private lateinit var list: RecyclerView
    /**
     * JUnit creates a new test instance for each test, so each test gets a fresh adapter and no
     * selection carries over between tests.
     */
    private val adapter = MultiSelectAdapter()

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
    }

    private fun show(data: List<String>, selected: List<String>, hasSelectAll: Boolean, allowEmpty: Boolean) {
        adapter.setData(data, selected, hasSelectAll, allowEmpty)
        // Without this layout pass no rows are bound, so findViewHolderForAdapterPosition returns
        // null and row() fails.
        layOut()
    }

    /**
     * Uses a fixed exact size; every row that a test reads must fit within the 1600 pixels, or
     * that row gets no view holder.
     */
    private fun layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
    }

    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position) as CommonSelectionViewHolder

    private fun tap(position: Int) {
        UserSteps.tap(row(position).itemView)
        // Lays out again so that the rows rebound after the tap show their new check state before
        // shown() reads them.
        layOut()
    }

    /** What the rows show: the text, with "*" where the check mark is visible. */
    private fun shown(): List<String> = (0 until adapter.itemCount).map {
        val view = row(it).itemView
        val text = view.requireViewById<TextView>(R.id.tv_content).text.toString()
        if (view.requireViewById<View>(R.id.iv_check).visibility == View.VISIBLE) "*$text" else text
    }

    @Test
    fun allRowFollowsTheOtherRows() {
        show(listOf("All", "Tokyo", "Osaka", "Kyoto"), listOf("Tokyo"), hasSelectAll = true, allowEmpty = false)
        assertEquals(listOf("All", "*Tokyo", "Osaka", "Kyoto"), shown())

        // checking the remaining rows checks "All" too
        tap(2)
        // With Tokyo already checked, tapping Osaka and Kyoto leaves every non-"All" row checked,
        // so "All" is checked as well and the positions become 0 to 3.
        tap(3)
        assertEquals(listOf("*All", "*Tokyo", "*Osaka", "*Kyoto"), shown())
        assertEquals(listOf(0, 1, 2, 3), adapter.getSelectedPositions())

        // unchecking one row unchecks "All"
        tap(2)
        assertEquals(listOf("All", "*Tokyo", "Osaka", "*Kyoto"), shown())
        assertEquals(listOf("Tokyo", "Kyoto"), adapter.getSelectedData())

        // tapping "All" checks everything, and tapping it again clears everything
        tap(0)
        assertEquals(listOf(0, 1, 2, 3), adapter.getSelectedPositions())
        tap(0)
        assertEquals(emptyList<Int>(), adapter.getSelectedPositions())
        assertEquals(listOf("All", "Tokyo", "Osaka", "Kyoto"), shown())
    }

    @Test
    fun lastCheckedRowStaysUnlessEmptyIsAllowed() {
        show(listOf("Doctor", "Nurse", "Pharmacist"), listOf("Nurse"), hasSelectAll = false, allowEmpty = false)
        // Nurse is the only checked row and empty selections are not allowed, so this tap leaves
        // it checked.
        tap(1)
        assertEquals(listOf("Nurse"), adapter.getSelectedData())
        assertEquals(listOf("Doctor", "*Nurse", "Pharmacist"), shown())

        // Reloads the same adapter, this time allowing an empty selection, so the same tap now
        // clears the selection.
        show(listOf("Doctor", "Nurse", "Pharmacist"), listOf("Nurse"), hasSelectAll = false, allowEmpty = true)
        tap(1)
        assertEquals(emptyList<String>(), adapter.getSelectedData())
    }

    @Test
    fun savedAllChecksEveryRow() {
        // The selected list holds the resource's "All" text, which matches row 0, so every
        // position is checked.
        val all = list.context.getString(R.string.COMMON_ALL)
        show(listOf(all, "Tokyo", "Osaka"), listOf(all), hasSelectAll = true, allowEmpty = false)
        assertEquals(listOf(0, 1, 2), adapter.getSelectedPositions())

        // Only position 2 is passed, so Osaka alone is checked and "All" stays unchecked.
        adapter.setDataWithPositions(listOf(all, "Tokyo", "Osaka"), listOf(2), true, false)
        layOut()
        assertEquals(listOf(all, "Tokyo", "*Osaka"), shown())
    }
}
