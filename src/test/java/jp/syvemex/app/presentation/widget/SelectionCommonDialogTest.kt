package jp.syvemex.app.presentation.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import jp.syvemex.app.R
import jp.syvemex.app.UserSteps
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The choices that the selection dialog hands back come from its row rules: in multi-select a tap
 * toggles a row but the last checked row stays checked, in single-select a tap replaces the
 * choice, and the choices come back in the order they were picked. Rows are tapped as the user does.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionCommonDialogTest {

    private lateinit var activity: Activity
    private var confirmed: List<String>? = null

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun show(multiSelect: Boolean, vararg selected: Int): SelectionCommonDialog {
        val dialog = SelectionCommonDialog.Builder(activity)
            .setOptions(listOf("A", "B", "C"))
            .setMultiSelect(multiSelect)
            .setSelectedPositions(*selected)
            .setOnConfirmOptions { _, options -> confirmed = options }
            .build()
        dialog.show()
        layOut(dialog)
        return dialog
    }

    private fun layOut(dialog: SelectionCommonDialog) {
        dialog.rvOption.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        dialog.rvOption.layout(0, 0, 480, 1600)
    }

    private fun row(dialog: SelectionCommonDialog, position: Int) =
        dialog.rvOption.findViewHolderForAdapterPosition(position)!!.itemView

    private fun tap(dialog: SelectionCommonDialog, vararg positions: Int) = positions.forEach {
        UserSteps.tap(row(dialog, it))
        layOut(dialog)
    }

    /** The rows' texts, with "*" where the check mark shows. */
    private fun shown(dialog: SelectionCommonDialog) = (0 until 3).map {
        val view = row(dialog, it)
        val text = view.requireViewById<android.widget.TextView>(R.id.tv_content).text.toString()
        if (view.requireViewById<View>(R.id.imv_selection).visibility == View.VISIBLE) "*$text" else text
    }

    private fun confirm(dialog: SelectionCommonDialog): List<String>? {
        UserSteps.settle(100) // the dialog's window is laid out as the looper runs
        UserSteps.tap(dialog.layoutBtnYes)
        // The button's debounced listener takes the next click only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        return confirmed
    }

    @Test
    fun multiSelectTogglesRowsButKeepsTheLastOne() {
        val dialog = show(true, 0)
        tap(dialog, 1)
        assertEquals(listOf("*A", "*B", "C"), shown(dialog))
        tap(dialog, 0, 1)
        assertEquals(listOf("A", "*B", "C"), shown(dialog))
        assertEquals(listOf("B"), confirm(dialog))
    }

    @Test
    fun multiSelectHandsBackTheChoicesInTheOrderPicked() {
        val dialog = show(true, 2)
        tap(dialog, 0)
        assertEquals(listOf("C", "A"), confirm(dialog))
    }

    @Test
    fun singleSelectReplacesTheChoice() {
        val dialog = show(false, 0)
        tap(dialog, 2)
        assertEquals(listOf("A", "B", "*C"), shown(dialog))
        assertEquals(listOf("C"), confirm(dialog))
    }
}
