package app.meeting3

import app.meeting.view.BaseFragmentView

/**
 * Presenter of the evaluation criteria screen (CriteriaEvaluationFragment). The screen only opens
 * a link, so the presenter just holds the view between attachView and detachView.
 */
class CalendarPresenter {

    private var view: BaseFragmentView? = null

    fun attachView(view: BaseFragmentView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
