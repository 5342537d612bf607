/*
 * Reads an opening page number from an intent extra and, when one is present, passes it to the
 * attached MessageView.
 */
package app.group.contents

import android.content.Intent
import callback.MessageView
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OpeningPageIntentHandler {
    private var view: MessageView? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val intentDisposables: CompositeDisposable = CompositeDisposable()

    fun attachView(view: MessageView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        intentDisposables.clear()
        view = null
    }

    fun handleIntent(intent: Intent?) {
        // A null intent and a missing extra both give -1, so only page values of 0 or more reach
        // the view.
        val openingPage = intent?.getIntExtra("OPENING_PAGE", -1) ?: -1
        if (openingPage >= 0) {
            view?.showMessageCount(openingPage)
        }
    }
}
