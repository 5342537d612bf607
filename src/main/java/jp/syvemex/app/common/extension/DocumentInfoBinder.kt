/*
 * Binds a meeting Document onto a set of optional views in one of three modes: a clickable link,
 * file details with icon and size, or everything hidden. bindDocument checks isDisplayUrl before
 * isDisplayInfo, so a document with both flags is shown as a link. Only the file-details mode
 * wires clickView to the supplied callback; the other modes clear any earlier listener. A
 * RecyclerView extension attaches a scroll listener that forwards load-more and scroll-state
 * events to optional lambdas and returns it to the caller.
 */
package jp.syvemex.app.common.extension

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meeting.model.Document
import util.AppContext
import jp.syvemex.app.R
import jp.syvemex.app.presentation.model.common.FileType
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.WrapContentLinearLayoutManager

object DocumentInfoBinder {

    /**
     * Does nothing when no callback was given, so a null listener still leaves clickView clickable
     * but silent.
     */
    private fun invokeOnClick(onClick: (() -> Unit)?, view: View) {
        if (onClick == null) return
        onClick.invoke()
    }

    /**
     * Every view parameter is nullable and reached only through ?., so callers may pass null for
     * views they lack; a null document hides all four views.
     */
    fun bindDocument(
        document: Document?,
        clickView: View?,
        documentNameTextView: TextView?,
        documentSizeTextView: TextView?,
        documentIconImageView: ImageView?,
        documentDisplayUrlTextView: TextView?,
        onClickListener: (() -> Unit)?
    ) {
        if (document != null && document.isDisplayUrl) {
            documentIconImageView?.visibility = View.GONE
            documentNameTextView?.visibility = View.GONE
            documentSizeTextView?.visibility = View.GONE

            documentDisplayUrlTextView?.setEnabledCompat(false)
            documentDisplayUrlTextView?.visibility = View.VISIBLE
            documentDisplayUrlTextView?.movementMethod = LinkMovementMethod.getInstance()
            // The URL fills the resource's first format argument wrapped in single quotes and its
            // second as is; the result is parsed as HTML below and made tappable by the
            // LinkMovementMethod set above.
            val message = AppContext.instance.application.getString(
                R.string.AP1003_MEETING_URL,
                "'${document.documentUrl}'",
                document.documentUrl
            )
            documentDisplayUrlTextView?.text =
                Html.fromHtml(message)
            documentDisplayUrlTextView?.setLinkTextColor(
                AppContext.instance.application.applicationContext.resources.getColor(R.color.color_4)
            )
            // Clearing the listener keeps a reused clickView from firing a callback bound for an
            // earlier document.
            clickView?.setOnClickListener(null)
        } else if (document != null && document.isDisplayInfo) {
            documentIconImageView?.visibility = View.VISIBLE
            documentNameTextView?.visibility = View.VISIBLE
            documentSizeTextView?.visibility = View.VISIBLE

            documentDisplayUrlTextView?.visibility = View.GONE

            documentNameTextView?.setTextOrEmpty(document.documentName)
            // A non-numeric size falls back to 0, so "12KB" gives 0 and hides the size view, while
            // "2048" gives 2048 and shows it.
            val fileSize = try {
                document.documentSize.toLong()
            } catch (e: NumberFormatException) {
                0L
            }
            // This overrides the visibility set above, so the size view appears only for a
            // positive size.
            if (fileSize > 0) {
                documentSizeTextView?.visibility = View.VISIBLE
                documentSizeTextView?.setFileSizeText(fileSize)
            } else {
                documentSizeTextView?.visibility = View.GONE
            }
            documentIconImageView?.setImageResource(
                FileType.getFileIcon(
                    document.documentName,
                    document.documentExtension
                )
            )
            clickView?.setOnClickListener {
                invokeOnClick(onClickListener, it)
            }
        } else {
            documentIconImageView?.visibility = View.GONE
            documentNameTextView?.visibility = View.GONE
            documentSizeTextView?.visibility = View.GONE
            documentDisplayUrlTextView?.visibility = View.GONE
            clickView?.setOnClickListener(null)
        }
    }

    /**
     * Forwards the base listener's two events to optional lambdas; when a lambda is null that
     * event is dropped.
     */
    class ScrollCallbackListener(
        llm: LinearLayoutManager,
        private val loadMoreCallback: (() -> Unit)?,
        private val scrollStateCallback: ((Int) -> Unit)?
    ) : EndlessScrollListener(llm) {

        override fun onLoadMore() {
            this.loadMoreCallback?.invoke()
        }

        override fun onScrollStateUpdated(state: Int) {
            this.scrollStateCallback?.invoke(state)
        }
    }

    fun RecyclerView.addScrollListener(
        loadMoreCallback: (() -> Unit)? = null,
        scrollStateCallback: ((Int) -> Unit)? = null
    ): EndlessScrollListener {
        // The layout manager must be a LinearLayoutManager, the wrap-content subclass included;
        // any other type, or none, makes the cast throw.
        val llm = if (layoutManager is WrapContentLinearLayoutManager) {
            layoutManager as WrapContentLinearLayoutManager
        } else {
            layoutManager as LinearLayoutManager
        }
        val listener = ScrollCallbackListener(llm, loadMoreCallback, scrollStateCallback)
        addOnScrollListener(listener)
        // Returned so the caller can keep a reference, for example to pass to
        // removeOnScrollListener.
        return listener
    }
}
