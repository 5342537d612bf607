package app.meeting3

import android.content.Intent
import app.meeting.view.TimeSlotView

class SectionPresenter {

    private var view: TimeSlotView? = null
    private var typeSection = 0

    /**
     * Attach view to access view's control
     *
     * @param view is view of presenter
     */
    fun attachView(view: TimeSlotView) {
        this.view = view
    }

    /**
     * Call show work section
     *
     * @param maxCount is maximum section
     */
    fun showSection(maxCount: Int) {
        view?.showLimitError(maxCount)
    }

    /**
     * Detaches view
     */
    fun detachView() {
        view = null
    }

    fun loadSectionFromIntent(intent: Intent?) {
        // Throws when the intent is null; a missing extra keeps the current section type,
        // initially 0.
        typeSection = intent!!.getIntExtra("TYPE_SECTION", typeSection)
        view?.showTimeSlot(typeSection)
    }
}
