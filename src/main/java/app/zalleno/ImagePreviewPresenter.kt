/*
 * Reads an image location and an optional name from an intent, then either shows the image with a
 * switch state or leaves the screen. The view must be attached before readPreviewArguments runs.
 */
package app.zalleno

import app.view.contract.SwitchView
import io.reactivex.disposables.CompositeDisposable

class ImagePreviewPresenter {

    private var view: SwitchView? = null
    private var imageUrl: String? = null
    private var name: String? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: SwitchView) {
        this.view = view
    }

    fun detachView() {
        disposables.dispose()
        this.view = null
    }

    fun readPreviewArguments(intent: android.content.Intent) {
        // PREVIEW_IMAGE_URL takes priority, and IMAGE_PATH is used only when it is absent.
        var url = intent.getStringExtra("PREVIEW_IMAGE_URL")
        if (url == null) {
            url = intent.getStringExtra("IMAGE_PATH")
        }
        imageUrl = url
        name = intent.getStringExtra("NAME")
        val resolvedUrl = imageUrl
        val switchView = view
        // Without a URL or an attached view, the screen is closed, and with no view that close
        // call does nothing.
        if (resolvedUrl != null && switchView != null) {
            // A missing or blank name turns the switch state off.
            val showSwitchState = !name.isNullOrBlank()
            switchView.showSwitchState(resolvedUrl, showSwitchState)
        } else {
            view?.screenBack()
        }
    }

    fun getName(): String? = name
}
