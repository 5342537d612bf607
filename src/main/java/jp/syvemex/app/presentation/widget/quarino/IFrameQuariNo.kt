/*
 * Binds one QuariNoEntity to a layout made of a WebView, a progress bar and a like label.
 * setIFrameData needs the bound views to be set first. It loads the entity's HTML, hides the
 * progress bar and shows the like label on timers, and routes double taps and like clicks to the
 * private listeners.
 */
package jp.syvemex.app.presentation.widget.quarino

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ProgressBar
import android.widget.TextView
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import jp.syvemex.app.data.repository.api.entity.quarino.QuariNoEntity

class IFrameQuariNo @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    fun setIFrameData(quariNo: QuariNoEntity) {
        //WebView
        webviewQuariNo.run {
            loadData(quariNo.getEmbedIFrame(), "text/html", null)
        }

        if (quariNo.isLoading) {
            progressBar.postDelayed({
                progressBar.visibility = View.GONE
            }, 100L)
        } else {
            progressBar.visibility = View.GONE
        }

        tvLikeQuariNo.postDelayed({
            tvLikeQuariNo.visibility = View.VISIBLE
        }, 1000L)

        webviewQuariNo.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val currentTime = System.currentTimeMillis()
                // Each ACTION_DOWN is compared with the previous one. With a 300 ms timeout, downs
                // at 0 and 200 ms fire the listener. Because the time is stored on every down, a
                // quick third tap fires it again.
                if ((currentTime - lastTouchTime) < doubleTapTimeout) {
                    doubleTapListener?.invoke(quariNo)
                }
                lastTouchTime = currentTime
            }

            // Returning false leaves the touch to the WebView, so the page still scrolls and takes
            // taps.
            return@setOnTouchListener false
        }

        // The label is disabled once the entity is liked, so a like can be sent only while like is
        // false.
        tvLikeQuariNo.isEnabled = !quariNo.like
        tvLikeQuariNo.setOnClickListener {
            likeListener?.invoke(quariNo, this)
        }
    }

    @BindView
    lateinit var tvFullScreen: TextView

    @BindView
    lateinit var webviewQuariNo: WebView

    @BindView
    lateinit var tvLikeQuariNo: TextView

    @BindView
    lateinit var progressBar: ProgressBar

    private var likeListener: Function2<QuariNoEntity, IFrameQuariNo,Unit>? = null

    private var doubleTapListener: Function1<QuariNoEntity, Unit>? = null

    private var lastTouchTime = 0L
    private var doubleTapTimeout: Int = ViewConfiguration.getDoubleTapTimeout()

    companion object
}
