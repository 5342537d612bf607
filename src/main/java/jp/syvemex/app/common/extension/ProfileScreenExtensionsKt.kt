package jp.syvemex.app.common.extension

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener

// View, list and contact helpers that the profile, group and list screens call (in the forms they call them).

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisible(visible)

@JvmName("setTextValueOf")
fun setTextValue(view: TextView, value: CharSequence?) = view.setTextValue(value)

@JvmName("dialPhoneOf")
fun dialPhone(fragment: Fragment, phone: String?) = fragment.dialPhone(phone)

/** Opens the mail composer addressed to [mail]; nothing happens for an empty address. */
fun Fragment.composeMail(mail: String?) {
    if (mail.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$mail")))
    } catch (e: ActivityNotFoundException) {
        // No mail app: nothing to open.
    }
}

@JvmName("composeMailOf")
fun composeMail(fragment: Fragment, mail: String?) = fragment.composeMail(mail)

/** The favourite (pin) toggle: its label, its colour and its selected state follow [isPinned]. */
fun updateFavoriteView(view: TextView, @StringRes textId: Int, @ColorInt textColor: Int, isPinned: Boolean) {
    view.setText(textId)
    view.setTextColor(textColor)
    view.isSelected = isPinned
}

fun RecyclerView.addEndlessScroll(endlessListener: () -> Unit): EndlessScrollListener = attachEndlessScroll(endlessListener)

fun RecyclerView.setupEndlessScroll(onLoadMore: () -> Unit): EndlessScrollListener = attachEndlessScroll(onLoadMore)

fun inflateMenuLayout(toolbar: CommonToolbar?, index: Int, @LayoutRes layout: Int) = toolbar?.setMenuActionLayout(index, layout)

fun View.applyPadding(left: Int, top: Int, right: Int, bottom: Int) = setPadding(left, top, right, bottom)

/** A phone or link row: shows [text], and takes taps only while there is something to tap. */
fun setClickableText(view: TextView, text: String?) {
    view.text = text
    view.isClickable = !text.isNullOrEmpty()
}

@JvmName("confirmDownloadOf")
fun confirmDownload(_activity: Activity, fileName: String?, url: String?) = _activity.confirmDownload(fileName, url)

fun RecyclerView.attachInfiniteScroll(onLoadMore: () -> Unit): EndlessScrollListener = attachEndlessScroll(onLoadMore)

fun addMenuButton(toolbar: CommonToolbar?, index: Int, @LayoutRes layout: Int) = toolbar?.setMenuActionLayout(index, layout)

fun CommonToolbar.addMenuItemView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

@JvmName("addMenuItemViewTo")
fun addMenuItemView(toolbar: CommonToolbar?, index: Int, @LayoutRes layout: Int) = toolbar?.setMenuActionLayout(index, layout)

fun setMenuItemClick(toolbar: CommonToolbar?, index: Int, listener: (View) -> Unit) = toolbar?.setMenuActionClickListener(index, listener)

/** Calls [onLoadMore] at the end of the list and reports each scroll state change to [onScrollState]. */
fun RecyclerView.addEndlessScrollListener(onLoadMore: () -> Unit, onScrollState: (Int) -> Unit): EndlessScrollListener =
    with(DocumentInfoBinder) { addScrollListener(onLoadMore, onScrollState) }

/** Ties the fragment's event bus registration to its view: it is unregistered when the view is destroyed. */
fun bindViewLifecycle(fragment: Fragment) {
    fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) fragment.unregisterEventBus()
    })
}

fun TextView.bindText(value: CharSequence?) = bindText(this, value)
