package app.calendar.presenter

import android.os.Bundle
import app.constants.BundleKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The colour picked for a calendar event comes back to the colour filter in the extras that the
 * colour screen writes (under BundleKeys.colorKey); without a picked colour none is selected.
 */
@RunWith(RobolectricTestRunner::class)
class ColorFilterPresenterTest {

    @Test
    fun restoresThePickedColourFromTheColourScreensExtras() {
        val presenter = ColorFilterPresenter()

        presenter.restoreState(Bundle().apply { putString(BundleKeys.colorKey, "#E53935") })
        assertEquals("#E53935", presenter.selectedColor)

        presenter.restoreState(Bundle())
        assertNull(presenter.selectedColor)
    }
}
