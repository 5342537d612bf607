package jp.syvemex.app.presentation.fragment.group

import android.os.Bundle
import androidx.core.text.HtmlCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import app.approve.GroupRichTextPresenter
import app.view.group.NotifierView
import butterknife.ButterKnife
import butterknife.Unbinder
import java.util.Locale
import jp.syvemex.app.R
import jp.syvemex.app.common.SyvemexApplication
import jp.syvemex.app.common.component
import jp.syvemex.app.common.extension.copyToClipboard
import jp.syvemex.app.presentation.widget.richtext.CustomWebView

/**
 * Asks the text assistant for an article's text (missing from the first commit; written from its
 * view binding, FragmentNavigator.showTextAIInput and GroupRichTextPresenter, whose NotifierView it
 * is). The answer streams in as it comes; it can be copied, or handed to the opening screen through
 * onExport, and a further question can follow.
 */
class TextAIInputDialog : DialogFragment(), NotifierView {

    lateinit var presenter: GroupRichTextPresenter

    /** Receives the answer (HTML) when the user inserts it. */
    var onExport: ((String) -> Unit)? = null

    @JvmField var edtInput: EditText? = null
    @JvmField var wvContent: CustomWebView? = null
    @JvmField var tvGeminiAnswer: TextView? = null
    @JvmField var btnSendPrompt: View? = null
    @JvmField var layoutBottomInside: View? = null
    @JvmField var btnCopyGeminiContentInside: View? = null
    @JvmField var btnCopyGeminiContentOutside: View? = null
    @JvmField var layoutInputExtension: View? = null
    @JvmField var layoutInputAgain: View? = null
    @JvmField var layoutWaiting: View? = null
    @JvmField var btnSendPromptAgain: ImageButton? = null
    @JvmField var layoutBottomOutside: View? = null
    @JvmField var edtGeminiAsk: EditText? = null
    @JvmField var scvContent: NestedScrollView? = null

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as SyvemexApplication).component.showTextAIInput(fragment = this)
        presenter.attachView(this)
        presenter.subscribeActions()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_text_ai_input, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** The first question comes from the input, a further one from the field under the answer. */
    fun onSendPrompt() {
        val again = layoutInputAgain?.visibility == View.VISIBLE
        val prompt = (if (again) edtGeminiAsk else edtInput)?.text?.toString()?.trim().orEmpty()
        if (prompt.isEmpty() || presenter.isRunning) return
        presenter.requestSummary(prompt, Pair(Locale.getDefault().language, Locale.getDefault().displayLanguage))
    }

    fun onClickCopyButton(view: View) {
        val context = context ?: return
        presenter.bufferedText.copyToClipboard(context)
    }

    fun onClickExportButton(view: View) {
        onExport?.invoke(presenter.displayTextCopy)
        dismiss()
    }

    fun onCloseBtn() {
        dismiss()
    }

    // NotifierView

    /** The answer so far, as HTML. */
    override fun showWarning(message: String?) {
        val html = message ?: return
        tvGeminiAnswer?.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
        wvContent?.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        scvContent?.post { scvContent?.fullScroll(View.FOCUS_DOWN) }
    }

    override fun showError(message: String?) {
        layoutWaiting?.visibility = View.GONE
        tvGeminiAnswer?.text = message ?: getString(R.string.ai_gemini_common_error_prompt)
        layoutInputAgain?.visibility = View.VISIBLE
    }

    /** The answer starts: the question field gives way to the waiting state. */
    override fun hideDialog() {
        layoutInputExtension?.visibility = View.GONE
        layoutInputAgain?.visibility = View.GONE
        layoutBottomInside?.visibility = View.GONE
        layoutWaiting?.visibility = View.VISIBLE
    }

    /** The answer is complete: it can be copied or inserted, and a further question asked. */
    override fun showInfo(message: String?) {
        layoutWaiting?.visibility = View.GONE
        layoutBottomInside?.visibility = View.VISIBLE
        layoutInputAgain?.visibility = View.VISIBLE
        edtGeminiAsk?.text?.clear()
    }
}
