package app.review.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import app.util.AppEnvironment
import app.util.setIntPref
import jp.syvemex.app.R

class SubmitReviewDialog(context: Context) : Dialog(context, R.style.ReviewDialog) {

    private var reviewAppButton: TextView? = null
    private var reviewLaterButton: TextView? = null
    private var noReviewButton: TextView? = null

    // Review preference keys are scoped per office user
    val userId by lazy {
        // Lazy, so the current user is read on the first button click, not at construction; the !!
        // throws NullPointerException if there is no current user or its officeUserId is null.
        AppEnvironment.instance.application.currentUser()?.officeUserId!!
    }

    private var context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
    }

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Requires an Activity context because of the cast below, and the width is 0.8 of the
        // display width as in ReviewDialog.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val dialogParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialogParams.width = (0.8 * displayMetrics.widthPixels).toInt()
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_submit_review, null, false)
        reviewAppButton = content.findViewById(R.id.btnReviewApp)
        reviewLaterButton = content.findViewById(R.id.btnReviewLater)
        noReviewButton = content.findViewById(R.id.btnNoReview)
        setContentView(content, dialogParams)
        setCancelable(false)
    }

    private fun bindClickListeners() {
        reviewAppButton?.setOnClickListener { onReviewAppClick(this, it) }
        noReviewButton?.setOnClickListener { onNoReviewClick(this, it) }
        reviewLaterButton?.setOnClickListener { onReviewLaterClick(this, it) }
    }

    companion object {
        private fun onReviewAppClick(submitDialog: SubmitReviewDialog, view: View) {
            val packageName = "jp.syvemex.app"
            // startActivity runs before the preference write and dismiss. If no app handles the
            // link, those steps still run.
            try {
                submitDialog.context.startActivity(
                    Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=$packageName"))
                )
            } catch (e: ActivityNotFoundException) {
            }
            // The key is the user id followed by a fixed suffix, so user 42 gives
            // 42prefs_show_review_type; SupportMailDialog writes the same key.
            setIntPref(submitDialog.context, submitDialog.userId + "prefs_show_review_type", 3)
            submitDialog.dismiss()
        }
        private fun onNoReviewClick(submitDialog: SubmitReviewDialog, view: View) {
            setIntPref(submitDialog.context, submitDialog.userId + "prefs_show_review_type", 2)
            submitDialog.dismiss()
        }
        private fun onReviewLaterClick(submitDialog: SubmitReviewDialog, view: View) {
            setIntPref(submitDialog.context, submitDialog.userId + "prefs_show_review_type", 1)
            submitDialog.dismiss()
        }
    }
}
