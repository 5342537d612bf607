/*
 * Shows a Notification2 in a list row by rendering its HTML content in a WebView, with up to three
 * attachment images below it. ButterKnife binds the views in init. Each bindContent call sets the
 * WebView up again, loads the HTML, and then sets up the image slots. It hides every slot and then
 * shows the slots whose attachment has a path, in the same way as the plain-text notification
 * holder. Links tapped inside the HTML never load in the WebView. They go to an external URL
 * opener or to a mail handler instead.
 */
package jp.syvemex.app.presentation.adapter.holder.sidemenu

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.common.extension.StringUtils
import jp.syvemex.app.common.extension.MailUtils
import jp.syvemex.app.common.extension.loadReferencedImage
import jp.syvemex.app.common.extension.openUrl
import jp.syvemex.app.common.extension.setOnClick
import jp.syvemex.app.common.extension.setVisibleIf
import jp.syvemex.app.domain.model.Notification2
import jp.syvemex.app.presentation.activity.common.ImagePreviewActivity

class NotificationWebViewViewHolder(itemView: View) : BaseNotificationViewHolder(itemView) {
    @BindView
    lateinit var wvContent: WebView

    @JvmField
    @BindView
    var ivImage1: ImageView? = null

    @JvmField
    @BindView
    var ivImage2: ImageView? = null

    @JvmField
    @BindView
    var ivImage3: ImageView? = null

    init {
        ButterKnife.bind(this, itemView)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindContent(notification: Notification2) {
        // The settings are applied again on every bind. Caching is off, images load, geolocation
        // is off, and the view does not ask for initial focus, so it should not take focus while
        // the list scrolls.
        wvContent.settings.defaultFontSize = 12
        wvContent.settings.javaScriptEnabled = true
        wvContent.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wvContent.settings.loadsImagesAutomatically = true
        wvContent.settings.setGeolocationEnabled(false)
        wvContent.settings.setNeedInitialFocus(false)

        wvContent.webViewClient = object : WebViewClient() {
            // A string that StringUtils.isUrl accepts opens as a web link. Any other string, such
            // as a mailto target, goes to MailUtils.openMailTo.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.run {
                    if (StringUtils.isUrl(url)) {
                        itemView.context.openUrl(url)
                    } else {
                        MailUtils.openMailTo(itemView.context, url)
                    }
                }
                // Returns true even for a null url, so the WebView itself never navigates away
                // from the notification HTML.
                return true
            }
        }
        // A null base URL and a null history URL mean the HTML is loaded as plain data, with no
        // page address it could resolve relative links against.
        wvContent.loadDataWithBaseURL(null, notification.getHtmlContent(), "text/html", "UTF-8", null)

        val imageViews = arrayOf(ivImage1, ivImage2, ivImage3)
        for (imageView in imageViews) {
            // Every slot is hidden again on each bind, so a recycled row does not keep images from
            // an earlier notification.
            imageView?.setVisibleIf(false)
            imageView?.setOnClick {
                openImagePreview(it)
            }
        }
        // Only the first three attachments get an image slot
        notification.attachments?.forEachIndexed { index, attachment ->
            if (index < 3) {
                attachment.path?.let { path ->
                    imageViews[index]?.contentDescription = path
                    imageViews[index]?.loadReferencedImage(path, true)
                    // Visibility is set only inside the path branch. A slot whose attachment has
                    // no path stays hidden from the reset above.
                    imageViews[index]?.setVisibleIf(true)
                }
            }
        }
    }

    private fun openImagePreview(iv: View) {
        itemView.context.startActivity(
                ImagePreviewActivity.createPreviewIntent(itemView.context, iv.contentDescription.toString()))
    }

    companion object
}
