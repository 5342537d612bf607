/*
 * Full-screen page that reads an iframe embed string from the hosting activity's "IFRAME_CONTENT"
 * extra, takes its src and loads it into a WebView with JavaScript and multiple windows enabled.
 * Popup window requests are served by a WebView that is never attached and is kept in popupWebView
 * until it is replaced or the fragment is destroyed. The close button finishes the activity.
 */
package jp.syvemex.app.presentation.fragment.quarino

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout
import butterknife.BindView
import app.di.FragmentNavigator
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.presentation.fragment.BaseFragment
import app.bind.QuariNoFullScreenPresenter
import views.GoogleSlideFullScreenView

class QuariNoFullScreenFragment : BaseFragment(), GoogleSlideFullScreenView {

    companion object {
    }

    lateinit var presenter: QuariNoFullScreenPresenter

    @BindView
    lateinit var webviewQuariNo: WebView

    @BindView
    lateinit var ivClose: RelativeLayout

    /**
     * Raw embed string from the intent, left uninitialized when the extra is missing.
     */
    lateinit var quariNoEntity: String
    /**
     * At most one popup WebView is held at a time.
     */
    private var popupWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
    }

    override fun inject(appComponent: FragmentNavigator) {
        appComponent.showQuariNoFullScreen(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateView(R.layout.fragment_google_slide_full, false, false)

    override fun onDestroy() {
        // Releases the popup WebView created in onCreateWindow.
        popupWebView?.destroy()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData, so the chrome client and settings are in place before the
        // first load.
        initView()
        initData()
    }

    private fun initData() {
        // Without an extra, nothing is loaded.
        quariNoEntity = activity?.intent?.getStringExtra("IFRAME_CONTENT") ?: return

        // For example, `<iframe src="abc" width="9">` loads "abc".
        webviewQuariNo.loadUrl(extractIframeSrc(quariNoEntity))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        webviewQuariNo.webChromeClient = object : WebChromeClient() {

            // Hands popup requests a new WebView that is not added to the layout
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // With no message there is nothing to hand a WebView to, but the request is still
                // reported as handled.
                return if (resultMsg == null) {
                    true
                } else {
                    // The previous popup is destroyed before it is replaced.
                    popupWebView?.destroy()
                    val newWebView =
                        context?.let { WebView(it) }
                    popupWebView = newWebView

                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.webView = newWebView
                    // Sending the message returns the new WebView to the opener, which then loads
                    // the popup content into it.
                    resultMsg.sendToTarget()

                    true
                }
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                screenBack()
            }
        }
        // onCreateWindow is called only when multiple windows are supported.
        webviewQuariNo.settings.setSupportMultipleWindows(true)
        webviewQuariNo.settings.javaScriptEnabled = true
        webviewQuariNo.settings.builtInZoomControls = false

        ivClose.setOnClick {
            activity?.finish()
        }
    }

    // Takes the src value out of an iframe embed code
    fun extractIframeSrc(embedValue: String): String =
        embedValue.split(Regex("src=")).map { it.trim() }[1]
            .split(" ").map { it.trim() }[0].replace("\"", "")
}
