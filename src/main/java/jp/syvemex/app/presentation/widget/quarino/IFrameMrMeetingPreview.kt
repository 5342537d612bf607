/*
 * Shows a preview card for a QuariNoEntity, with clickable company and slide names and an embedded
 * frame that starts as a thumbnail and becomes a live WebView page when tapped. bindEntity is the
 * entry point: isInvalidEmbed decides between the invalid-embed text and setupThumbnail.
 * setupThumbnail turns the embed into sized iframe HTML through buildEmbedHtml and resizeEmbed,
 * then shows a thumbnail from Firebase Storage via Glide or, when there is no image path, from a
 * cached snapshot. The WebView is created in onAttachedToWindow and destroyed only by
 * releaseWebView, and loadEmbedHtml swaps the thumbnail for the page once loading finishes.
 * Leaving the window or receiving a RefreshEvent calls cacheThumbnail, which can snapshot the
 * loaded frame into tempBitmap before the thumbnail is rebuilt.
 */
package jp.syvemex.app.presentation.widget.quarino

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import app.calendar.share.UserActionType

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.storage.FirebaseStorage

import app.util.DimenConverter

import event.MeetingThumbClickEvent
import event.RefreshEvent

import jp.syvemex.app.R
import jp.syvemex.app.common.extension.captureView
import jp.syvemex.app.common.extension.getStringRes
import jp.syvemex.app.common.extension.makeClickable
import jp.syvemex.app.common.extension.registerEventBus
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.common.extension.unregisterEventBus
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IFrameMrMeetingPreview : RelativeLayout {
    companion object {}

    private val fixedSize = 200

    private var navigationListener: NavigationListener? = null

    /**
     * Holds the frame WebView; createWebView empties it before adding one, and cacheThumbnail
     * captures this container as the snapshot.
     */
    @JvmField
    @field:BindView(R.id.wv_container)
    var wvContainer: LinearLayout? = null
    /**
     * Null until the first onAttachedToWindow and again after releaseWebView; while null,
     * setupWebView and loadEmbedHtml configure and load nothing.
     */
    var webViewIFrame: WebView? = null
    /**
     * WebView handed to pages that open a new window; at most one is kept, destroyed by the next
     * popup or by releaseWebView.
     */
    private var popupWebView: WebView? = null
    /**
     * Set by onPageFinished and cleared on attach and in cacheThumbnail, so a snapshot is taken
     * only for a page that finished loading since the last attach.
     */
    var loadedFrame = false

    @BindView(R.id.img_thumb_nail)
    lateinit var imgThumbNail: ImageView

    @BindView(R.id.ln_thumb_nail)
    lateinit var lnThumbNail: LinearLayout

    @BindView(R.id.pb_loading_iframe)
    lateinit var pb_loading_iframe: ProgressBar

    @BindView(R.id.tv_invalid_embed)
    lateinit var tvInvalidEmbed: TextView

    @JvmField
    @BindView(R.id.tv_slide_name)
    var tvSlideName: TextView? = null

    @BindView(R.id.tv_company_name)
    lateinit var tvCompanyName: TextView
    var quariNoEntity: QuariNoEntity? = null
    /**
     * Snapshot shown instead of a thumbnail when the entity has no image path; recycled before
     * being replaced and in clearTempBitmap.
     */
    var tempBitmap: Bitmap? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(this.context).inflate(R.layout.preview_mr_meeting_layout, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.preview_mr_meeting_layout, this, true)
        ButterKnife.bind(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(this.context).inflate(R.layout.preview_mr_meeting_layout, this, true)
        ButterKnife.bind(this)
    }

    fun setNavigationListener(navigationListener: NavigationListener) {
        this.navigationListener = navigationListener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupThumbnail(quariNoEntity: QuariNoEntity) {
        // bindEntity shows this text for unusable embeds, so later calls from onAttachedToWindow
        // or a RefreshEvent leave such a card untouched.
        if (tvInvalidEmbed.visibility == View.VISIBLE) return
        val embed = quariNoEntity.embedInfo?.embed
        // A null embed gives null HTML, and loadEmbedHtml then loads nothing into the WebView.
        val embedHtmlString: String? = if (embed != null) buildEmbedHtml(embed) else null

        pb_loading_iframe.setVisible(true)
        lnThumbNail.setVisible(true)
        imgThumbNail.setVisible(true)

        loadThumbnailImage(
            imgUrl = quariNoEntity.embedInfo?.imgPath,
            embedHtml = embedHtmlString
        )
        // A tap posts a CLICK_SLIDE event, only when a subscriber exists, and replaces the
        // thumbnail with the live frame.
        imgThumbNail.setOnClickListener {
            val event = MeetingThumbClickEvent(quariNoEntity, UserActionType.CLICK_SLIDE)
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingThumbClickEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            loadEmbedHtml(embedHtmlString)
        }
        imgThumbNail.setOnLongClickListener {
            val event = MeetingThumbClickEvent(quariNoEntity, UserActionType.CLICK_SLIDE)
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingThumbClickEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            loadEmbedHtml(embedHtmlString)
            navigationListener?.onEmbedLongClick(embedHtmlString)
            // Returning true consumes the long press, so the click listener above does not also
            // fire.
            true
        }
    }

    private fun cacheThumbnail() {
        webViewIFrame?.let {
            // A snapshot is needed only when the entity has no image path and the page actually
            // finished loading.
            if (loadedFrame && quariNoEntity?.embedInfo?.imgPath.isNullOrEmpty()) {
                // Without a thumbnail image, keep a snapshot of the loaded frame instead
                tempBitmap?.recycle()
                // Captures the container at full screen width and at 258dp converted by
                // DimenConverter.
                tempBitmap = wvContainer?.let {
                    captureView(
                        view = it,
                        width = DimenConverter.screenWidth(),
                        height = DimenConverter.toPx(
                            dp = 258f
                        ).toInt()
                    )
                }
            }
            // Cleared even when no snapshot was taken, so a second call without a new page load
            // captures nothing.
            loadedFrame = false
        }
        pb_loading_iframe.setVisible(false)
    }

    /**
     * Every "/pub" is replaced, e.g. ".../pub?start=false" becomes ".../embed?start=false".
     */
    private fun toEmbedUrl(url: String): String {
        return Regex("/pub").replace(url, "/embed")
    }

    private fun buildEmbedHtml(frameHtml: String): String {
        val embedHtmlString = frameHtml
        val regex = Regex("<iframe")
        val matchResult = regex.find(input = embedHtmlString)
        // Without an iframe tag the input is treated as a bare link: its embed form is the single
        // format argument of the string template, and the result is sized; an existing iframe is
        // only resized.
        return if (matchResult?.value.isNullOrEmpty()) {
            val embedIframeUrlString = String.format(
                getStringRes(id = R.string.AP1030_text_iframe_default),
                toEmbedUrl(frameHtml)
            )
            resizeEmbed(embedIframeUrlString)
        } else {
            resizeEmbed(frameHtml)
        }
    }

    private fun resizeEmbed(source: String): String {
        var obj = source
        // Matches width then height separated by one space, with values of digits, commas or dots:
        // width="560" height="315" matches, while height first or single quotes fall to the
        // default-size path.
        var regex = Regex("width=\"[0-9,.]{1,}\" height=\"[0-9,.]{1,}\"")
        var matchResult = regex.find(input = obj)
        obj = if (matchResult?.value.isNullOrEmpty()) {
            applyDefaultSize(obj)
        } else {
            replaceEmbedSize(obj)
        }
        return obj
    }

    private fun applyDefaultSize(obj: String): String {
        // Size attributes are inserted before every "><" in the string; HTML with no "><" comes
        // back unchanged.
        val regex = Regex("><")
        return regex.replace(
            obj,
            "\" width=\"${width()}\" height=\"${height()}\"><"
        )
    }

    private fun width(): Float {
        // If toDp gives 360 for the screen width, the frame width is 344.
        return DimenConverter.toDp(DimenConverter.screenWidth().toFloat()) - 16f
    }

    private fun height(): Float {
        // If toDp of screen width minus 16 gives 318, the height is 318 × 268/318 × 0.98 = 262.64.
        return DimenConverter.toDp(DimenConverter.screenWidth() - 16f) * (268f / 318) * 0.98f
    }

    private fun replaceEmbedSize(obj: String): String {
        val regex = Regex(pattern = "width=\"[0-9,.]{1,}\" height=\"[0-9,.]{1,}\"")
        // Every matching pair gets the same size, so several sized tags are all resized alike.
        return regex.replace(
            input = obj,
            replacement = "\" width=\"${width()}\" height=\"${height()}\""
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(embedHtmlString: String?) {
        // Rebuilt on every loadEmbedHtml, so these callbacks always report the HTML of the latest
        // load.
        webViewIFrame?.let {
            it.setWebChromeClient(object : WebChromeClient() {
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    // With no message there is nothing to hand a window to, so no WebView is
                    // created.
                    if (resultMsg == null) return true
                    popupWebView?.destroy()
                    // The popup WebView is not added to any layout here; it is kept only so it can
                    // be destroyed later.
                    val newWebView = WebView(context)
                    popupWebView = newWebView
                    val transport = resultMsg.obj as WebView.WebViewTransport
                    transport.setWebView(newWebView)
                    // Delivering the transport makes the page's new window load into newWebView;
                    // returning true tells WebView a window was created.
                    resultMsg.sendToTarget()
                    return true
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    webViewIFrame?.reload()
                }

                override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                    super.onShowCustomView(view, callback)
                    // Full screen is undone at once: this override's onHideCustomView reloads the
                    // frame, and the listener receives the HTML instead.
                    onHideCustomView()
                    navigationListener?.onEmbedLongClick(embedHtmlString)
                }
            })
        }

        webViewIFrame?.settings?.let {
            // onCreateWindow above is called only while multiple-window support is on.
            it.setSupportMultipleWindows(true)
        }

        webViewIFrame?.settings?.let {
            it.setJavaScriptEnabled(true)
        }

        webViewIFrame?.settings?.let {
            it.setBuiltInZoomControls(false)
        }

        // A long press on the live frame hands its HTML to the listener and consumes the press.
        webViewIFrame?.setOnLongClickListener {
            navigationListener?.onEmbedLongClick(embedHtmlString)
            true
        }
    }

    private fun createWebView() {
        // After this the container holds only the new frame WebView.
        wvContainer?.run { removeAllViews() }
        val lineParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val webView = WebView(context).apply {
            layoutParams = lineParams
            setBackgroundColor(0xD9EDF7.toInt())
            // If wvContainer is null the WebView is still created and stored but never shown.
            wvContainer?.addView(this)
        }
        this.webViewIFrame = webView
    }

    // Valid when the embed holds an iframe tag, or a published Google Slides link
    private fun isInvalidEmbed(embedHtml: String): Boolean {
        // Matching is literal and case-sensitive; an empty string, which bindEntity uses for a
        // null embed, has neither an iframe nor a link and counts as invalid.
        var invalid = false
        val matchResultIframe = Regex(pattern = "<iframe").find(input = embedHtml)
        if (matchResultIframe?.value.isNullOrEmpty()) {
            val regexHttps = Regex(pattern = "https://docs.google.com/presentation/d/e/")
            val regexPub = Regex(pattern = "/pub?")
            val matchResultHttps = regexHttps.find(input = embedHtml)
            if (!matchResultHttps?.value.isNullOrEmpty()) {
                val matchResultPub = regexPub.find(input = embedHtml)
                if (matchResultPub?.value.isNullOrEmpty()) {
                    invalid = true
                }
            } else {
                invalid = true
            }
        }
        return invalid
    }

    private fun loadThumbnailImage(imgUrl: String?, embedHtml: String?) {
        if (imgUrl?.isNotEmpty() == true) {
            val storage = FirebaseStorage.getInstance()
            val imgStorageRef = storage.getReference(imgUrl)
            imgStorageRef.let {
                // No disk cache, so each bind fetches the image again unless Glide's memory cache
                // still holds it; the path is resolved by FirebaseStorage.getReference from the
                // storage root.
                Glide.with(context)
                    .load(it)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.thumb_user)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            pb_loading_iframe.setVisible(false)
                            // Returning false lets Glide finish normally, keeping the placeholder
                            // on failure and setting the drawable on success.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            pb_loading_iframe.setVisible(false)
                            return false
                        }
                    })
                    .into(imgThumbNail)
            }
        } else {
            // Without an image path, a stored snapshot is shown; only when none exists is the live
            // embed loaded straight away.
            tempBitmap?.let {
                imgThumbNail.setImageBitmap(it)
            }
            if (tempBitmap == null) {
                loadEmbedHtml(embedHtml)
            }
            pb_loading_iframe.setVisible(false)
        }
    }

    private fun loadEmbedHtml(embedHtml: String?) {
        pb_loading_iframe.setVisible(true)
        imgThumbNail.setVisible(false)
        setupWebView(embedHtml)
        webViewIFrame?.let {
            it.setWebViewClient(object : WebViewClient() {
                // When the page finishes, the thumbnail container gives way to the WebView and
                // loadedFrame marks the frame as ready for cacheThumbnail.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    pb_loading_iframe.setVisible(false)
                    lnThumbNail.setVisible(false)
                    webViewIFrame?.setVisible(true)
                    loadedFrame = true
                }
            })
        }
        embedHtml?.let {
            // Loaded with no encoding argument; for null HTML nothing is loaded and the progress
            // bar stays visible.
            webViewIFrame?.loadData(it, "text/html", null)
        }
    }

    fun bindEntity(quariNoEntity: QuariNoEntity) {
        // Kept so onAttachedToWindow and RefreshEvent can rebuild the thumbnail without a new
        // bind.
        this.quariNoEntity = quariNoEntity

        tvCompanyName.text = quariNoEntity.companyName
        // The whole company name is one link that posts CLICK_COMPANY and calls onCompanyClick.
        tvCompanyName.makeClickable(
            subString = tvCompanyName.text.toString(),
            start = 0,
            end = tvCompanyName.text.length
        ) {
            val event = MeetingThumbClickEvent(quariNoEntity, UserActionType.CLICK_COMPANY)
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingThumbClickEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            navigationListener?.onCompanyClick(quariNoEntity)
        }

        // A null slide name shows as empty text with a link span of length 0; slide taps also
        // report CLICK_COMPANY and onCompanyClick.
        tvSlideName?.text = quariNoEntity.slideName ?: ""
        tvSlideName?.makeClickable(
            subString = tvSlideName?.text.toString(),
            start = 0,
            end = tvSlideName?.text?.length ?: 0
        ) {
            val event = MeetingThumbClickEvent(quariNoEntity, UserActionType.CLICK_COMPANY)
            if (EventBus.getDefault().hasSubscriberForEvent(MeetingThumbClickEvent::class.java)) {
                EventBus.getDefault().post(event)
            }
            navigationListener?.onCompanyClick(quariNoEntity)
        }

        // Clears visibility left by any earlier bind before choosing between thumbnail and invalid
        // text.
        webViewIFrame?.setVisible(false)
        tvInvalidEmbed.setVisible(false)
        lnThumbNail.setVisible(false)

        val embedHtml = quariNoEntity.embedInfo?.embed ?: ""
        if (!isInvalidEmbed(embedHtml)) {
            setupThumbnail(quariNoEntity)
        } else {
            tvInvalidEmbed.setVisible(true)
        }
    }

    fun clearTempBitmap() {
        // Afterwards, entities without an image path load the live embed on the next thumbnail
        // setup instead of showing a snapshot.
        tempBitmap?.recycle()
        tempBitmap = null
    }

    override fun onAttachedToWindow() {
        // A bind before the first attach had no WebView to load into, so setupThumbnail runs again
        // once the WebView exists.
        if (null == webViewIFrame) {
            createWebView()
            quariNoEntity?.let {
                setupThumbnail(it)
            }
        }
        loadedFrame = false
        super.onAttachedToWindow()
        registerEventBus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A frame that finished loading is snapshotted as the view leaves the window.
        cacheThumbnail()
        unregisterEventBus()
    }

    interface NavigationListener {
        fun onEmbedLongClick(embedHtml: String?)
        fun onCompanyClick(quariNo: QuariNoEntity)
    }

    fun releaseWebView() {
        popupWebView?.destroy()
        popupWebView = null
        webViewIFrame?.let {
            wvContainer?.removeAllViews()
            it.destroy()
            // Nulling the field makes the next onAttachedToWindow create a fresh WebView.
            webViewIFrame = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventStopVideo(event: RefreshEvent) {
        cacheThumbnail()
        quariNoEntity?.let {
            setupThumbnail(it)
        }
    }
}
