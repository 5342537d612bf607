/*
 * First step of an in-app review prompt: a non-cancelable dialog with like and dislike buttons.
 * The constructor inflates the layout and finds the buttons, and onCreate, which runs on the first
 * show(), attaches their listeners. Dislike closes it and opens SupportMailDialog, and like closes
 * it and opens SubmitReviewDialog, both built on the same context.
 */
package app.review.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import jp.syvemex.app.R

class ReviewDialog(context: Context) : Dialog(context, R.style.ReviewDialog) {

    /**
     * These null initializers must stay above the init block, because Kotlin runs initializers in
     * order and moving them below would reset the buttons found there.
     */
    private var likeButton: TextView? = null
    private var dislikeButton: TextView? = null

    private val context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
    }

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The cast on the next line requires an Activity context; any other Context throws
        // ClassCastException.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val dialogParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Width is 80% of the display width, for example 0.8 × 1080 px = 864 px, and height wraps
        // the content.
        dialogParams.width = (0.8 * displayMetrics.widthPixels).toInt()
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_review, null, false)
        likeButton = content.findViewById(R.id.btnLike)
        dislikeButton = content.findViewById(R.id.btnDislike)
        setContentView(content, dialogParams)
        setCancelable(false)
    }

    private fun bindClickListeners() {
        dislikeButton?.setOnClickListener { onDislikeClick(this, it) }
        likeButton?.setOnClickListener { onLikeClick(this, it) }
    }

    companion object {
        private fun onDislikeClick(reviewDialog: ReviewDialog, view: View) {
            reviewDialog.dismiss()
            val supportEDialog = SupportMailDialog(reviewDialog.context)
            supportEDialog.show()
        }
        private fun onLikeClick(reviewDialog: ReviewDialog, view: View) {
            reviewDialog.dismiss()
            val submitDialog = SubmitReviewDialog(reviewDialog.context)
            submitDialog.show()
        }
    }
}
