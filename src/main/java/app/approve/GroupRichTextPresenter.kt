/*
 * Sends a prompt through groupRichTextUseCase and streams back the answer. Each text chunk is
 * added to a buffer, the whole buffer is rendered again as HTML, and the result is published with
 * lifecycle events on actionSubject. subscribeActions must run after attachView and before a
 * request starts, because a PublishSubject does not replay events sent before it has a subscriber.
 * Those events reach NotifierView on the main thread. The stream itself runs on io threads, and
 * requestSummary resets the buffer, the text and the running flag for each new request.
 */
package app.approve

import app.group.ContentHtmlUseCase
import app.richtext.RichTextUtils
import app.util.AppEnvironment
import app.view.group.NotifierView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.addTo
import okhttp3.ResponseBody
import speech.SpeechSession

class GroupRichTextPresenter {

    lateinit var groupRichTextUseCase: ContentHtmlUseCase

    private var view: NotifierView? = null
    private var running = false

    /**
     * Each pair holds an ACTION_* key and an optional message, which is the rendered text or an
     * error string.
     */
    private val actionSubject: io.reactivex.subjects.PublishSubject<Pair<String, String?>> = io.reactivex.subjects.PublishSubject.create()

    /**
     * Holds the raw accumulated markdown, while displayText holds the latest HTML rendering of it.
     */
    private val responseBuffer = StringBuilder()
    var displayText = ""

    private val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that a new request or a failure can cancel the stream without
     * dropping the action subscription.
     */
    private val streamDisposables = CompositeDisposable()

    private fun onStreamFailed(t: Throwable) {
        running = false
        // Transport errors send a null message, so the view's showError receives null.
        actionSubject.onNext(Pair(ACTION_ERROR, null))
        streamDisposables.clear()
    }

    private fun onStreamComplete() {
        running = false
        actionSubject.onNext(Pair(ACTION_COMPLETE, null))
    }

    private fun onStreamStart(d: Any) {
        actionSubject.onNext(Pair(ACTION_START, null))
    }

    private fun onResponseReceived(response: ResponseBody) {
        // This runs on an io thread, so appendStreamChunk and the subject emissions happen off the
        // main thread until subscribeActions moves delivery.
        RichTextUtils.readStreamChunks(
            response,
            updateChunk = { chunk -> appendStreamChunk(chunk) },
            onError = { errorMsg -> onRichTextFailed(errorMsg) }
        )
    }

    private fun appendStreamChunk(chunk: String) {
        responseBuffer.append(chunk)
        // The full buffer is converted again on every chunk, at depth 0. For example, chunks "Hel"
        // and "lo" first render "Hel" and then "Hello", so the work grows with the total length.
        displayText = RichTextUtils.formatHtmlWithDepth(RichTextUtils.markdownToChatHtml(responseBuffer.toString()), 0)
        actionSubject.onNext(Pair(ACTION_STREAM, displayText))
    }

    private fun onRichTextFailed(message: String) {
        // The exact message "ABORTED" selects the limitRequestError string; any other message
        // selects the generic error prompt.
        val errorMessage = if (message == "ABORTED") {
            AppEnvironment.instance.application.getString(R.string.limitRequestError)
        } else {
            AppEnvironment.instance.application.getString(R.string.ai_gemini_common_error_prompt)
        }
        running = false
        actionSubject.onNext(Pair(ACTION_ERROR, errorMessage))
        streamDisposables.clear()
    }

    private fun onStartStream() {
        view?.hideDialog()
    }

    private fun onStreamError(message: String?) {
        view?.showError(message)
    }

    private fun onStreamDone(message: String?) {
        view?.showInfo(message)
    }

    private fun handleAction(pair: Pair<String, String?>) {
        when (pair.first) {
            ACTION_START -> onStartStream()
            ACTION_ERROR -> onStreamError(pair.second)
            ACTION_COMPLETE -> onStreamDone(pair.second)
            else -> view?.showWarning(pair.second)
        }
    }

    private fun ignoreError(throwable: Throwable) {}

    fun attachView(view: NotifierView) {
        this.view = view
    }

    fun detachView() {
        view = null
        disposables.clear()
        streamDisposables.clear()
    }

    fun subscribeActions() {
        actionSubject
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ action -> handleAction(action) }, { error -> ignoreError(error) })
            .addTo(disposables)
    }

    fun requestSummary(prompt: String, language: Pair<String, String>) {
        // Any earlier stream is cancelled before the buffer is cleared, so the new text starts
        // empty.
        streamDisposables.clear()
        responseBuffer.clear()
        displayText = ""
        running = true

        // Only the first element of language is used; it is passed to SpeechSession to build a
        // line appended after a newline.
        val finalPrompt = prompt + "\n" + SpeechSession.getLanguageInstruction(language.first)

        groupRichTextUseCase.sendPrompt(finalPrompt)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe { onStreamStart(it) }
            .subscribe(
                { response -> onResponseReceived(response) },
                { error -> onStreamFailed(error) },
                { onStreamComplete() }
            )
            .addTo(streamDisposables)
    }

    val isRunning: Boolean get() = running
    val bufferedText: String get() = responseBuffer.toString()

    val displayTextCopy: String get() = displayText

    companion object {
        private const val ACTION_START = "ACTION_START"
        private const val ACTION_STREAM = "ACTION_STREAM"
        private const val ACTION_ERROR = "ACTION_ERROR"
        private const val ACTION_COMPLETE = "ACTION_COMPLETE"
    }
}
