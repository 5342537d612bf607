package app.bind

import views.GoogleSlideFullScreenView

/**
 * Presenter of the full-screen slide screen. The screen loads the slide's iframe address itself,
 * so the presenter only holds the view between attachView and detachView.
 */
class QuariNoFullScreenPresenter {
    private var view: GoogleSlideFullScreenView? = null

    fun attachView(view: GoogleSlideFullScreenView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }
}
