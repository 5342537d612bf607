/*
 * Review-prompt step reached from ReviewDialog's dislike button, offering to email support
 * instead. A non-cancelable dialog built like ReviewDialog holds two buttons. Sending mail writes
 * 3 to the per-user review preference and opens a mailto compose screen, while declining writes 2.
 * Both use the same key and values as SubmitReviewDialog.
 */
package app.review.ui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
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

class SupportMailDialog(context: Context) : Dialog(context, R.style.ReviewDialog) {

    private var sendMailButton: TextView? = null
    private var noReviewButton: TextView? = null

    // Review preference keys are scoped per office user
    val userId by lazy {
        // Read on the first click; it throws NullPointerException when there is no current user or
        // officeUserId is null.
        AppEnvironment.instance.application.currentUser()?.officeUserId!!
    }

    private var context = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindClickListeners()
    }

    init {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The cast below requires an Activity context, and the sizing matches ReviewDialog.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val dialogParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialogParams.width = (0.8 * displayMetrics.widthPixels).toInt()
        val content = LayoutInflater.from(context).inflate(R.layout.dialog_cancel_review, null, false)
        sendMailButton = content.findViewById(R.id.btnSendMail)
        noReviewButton = content.findViewById(R.id.btnNoReview)
        setContentView(content, dialogParams)
        setCancelable(false)
    }

    private fun bindClickListeners() {
        sendMailButton?.setOnClickListener { onSendMailClick(this, it) }
        noReviewButton?.setOnClickListener { onNoReviewClick(this, it) }
    }

    companion object {
        private fun onSendMailClick(submitDialog: SupportMailDialog, view: View) {
            // The dialog is dismissed first, yet its context and userId stay readable afterwards,
            // so the preference write and the mail launch below still run.
            submitDialog.dismiss()
            val mail = "support@helpdesk.example"
            val uri = Uri.fromParts("mailto", mail, null)
            // ACTION_SENDTO with a mailto URI limits the choice of apps to those that handle
            // email.
            val sendIntent = Intent(Intent.ACTION_SENDTO, uri)
            setIntPref(submitDialog.context, submitDialog.userId + "prefs_show_review_type", 3)
            try {
                submitDialog.context.startActivity(sendIntent)
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles mailto links; the dialog is already closed.
            }
        }
        private fun onNoReviewClick(supportDialog: SupportMailDialog, view: View) {
            setIntPref(supportDialog.context, supportDialog.userId + "prefs_show_review_type", 2)
            supportDialog.dismiss()
        }
    }
}
