package jp.syvemex.app.common.extension

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.AttachmentUtils
import jp.syvemex.app.R

/** Hides the soft keyboard of the screen this fragment shows. */
fun Fragment.hideKeyboard() {
    (activity?.currentFocus ?: view)?.hideKeyboard()
}

/** Opens the soft keyboard on the focused input of the screen this fragment shows. */
fun Fragment.showKeyboard() {
    (activity?.currentFocus ?: view)?.showKeyboard()
}

/** A touch on the fragment's background (outside any input) hides the soft keyboard. */
@SuppressLint("ClickableViewAccessibility")
fun Fragment.hideKeyboardOnTouch() {
    view?.setOnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_DOWN) hideKeyboard()
        false
    }
}

/** Opens the mail app with a new mail; the address defaults to the support desk. */
fun Fragment.sendMail(
    toAddress: String = getString(R.string.support_mail_address),
    subject: String = "",
    body: String = "",
) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(toAddress)))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, body)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No mail app: nothing to open.
    }
}

/** Shows [fullText] with the first [linkText] in it drawn in [colorRes] and clickable. */
fun TextView.setClickableLink(fullText: String, linkText: String, @ColorRes colorRes: Int, onClick: () -> Unit) {
    val spannable = SpannableString(fullText)
    val start = fullText.indexOf(linkText)
    if (start >= 0) {
        val linkColor = ContextCompat.getColor(context, colorRes)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = linkColor
                ds.isUnderlineText = true
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }
    text = spannable
}

/** Shows [text] with the icon [iconRes] drawn in place of its "%s" (or before the text when it has none). */
fun TextView?.setTextWithIcon(text: String, @DrawableRes iconRes: Int) {
    val view = this ?: return
    val marker = "%s"
    val full = if (text.contains(marker)) text else "$marker $text"
    val start = full.indexOf(marker)
    val spannable = SpannableString(full)
    ContextCompat.getDrawable(view.context, iconRes)?.let { icon ->
        val size = view.lineHeight
        icon.setBounds(0, 0, size, size)
        spannable.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BOTTOM), start, start + marker.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    view.text = spannable
}

/** A tap on the end (clear) icon of this field calls [onClear]. */
@SuppressLint("ClickableViewAccessibility")
fun EditText.setClearIconListener(onClear: () -> Unit) {
    setOnTouchListener { _, event ->
        val icon = compoundDrawables[2]
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingRight - icon.bounds.width()
        ) {
            onClear()
            true
        } else {
            false
        }
    }
}

/** Registers [subscriber] on the event bus, once. */
fun registerEventBus(subscriber: Any) = subscriber.registerEventBus()

/** Unregisters [subscriber] from the event bus if it is registered. */
fun unregisterEventBus(subscriber: Any) {
    subscriber.unregisterEventBus()
}

/** Mail to the support desk. */
object MailUtils {
    @JvmStatic
    fun sendMail(fragment: Fragment) = fragment.sendMail()

    /** Opens the mail app on a "mailto:" link (a link tapped in an article's text). */
    @JvmStatic
    fun openMailTo(context: android.content.Context, url: String) {
        try {
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app handles the link: nothing to open.
        }
    }

    /** Saves [qrImage] as the PNG [title] and opens a mail with it attached; nothing opens when it cannot be saved. */
    @JvmStatic
    fun sendQrCodeMail(fragment: Fragment, qrImage: Bitmap, title: String, subject: String, body: String) {
        val context = fragment.context ?: return
        val uri = AttachmentUtils.saveBitmap(qrImage, title, context) ?: return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            fragment.startActivity(Intent.createChooser(intent, null))
        } catch (e: ActivityNotFoundException) {
            // No mail app: nothing to open.
        }
    }
}

/** Shows or hides [view] (gone when hidden). */
fun setViewVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)
