package jp.syvemex.app.common.extension

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.util.Linkify
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.meeting.model.AttendeeType
import app.widget.decoration.StickyHeaderDecoration
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.common.WebMeetingType
import jp.syvemex.app.presentation.widget.CommonToolbar
import jp.syvemex.app.presentation.widget.EndlessScrollListener
import jp.syvemex.app.presentation.widget.SelectionCommonDialog

/*
 * Helpers of the meeting, reception, shift, calendar and drug-search screens, written from their
 * callers. The header bar's menu helpers hand on to CommonToolbar's setMenuActionLayout and
 * setMenuActionClickListener under the names the screens call them by.
 */

fun CommonToolbar.setActionView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.setActionViewLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.setActionLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.setMenuActionViewLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.addMenuItemLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.addCustomMenuView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.configMenuItem(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.setMenuItemActionView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

fun CommonToolbar.inflateMenuActionLayout(menuItemIndex: Int, @LayoutRes layoutResId: Int) =
    setMenuActionLayout(menuItemIndex, layoutResId)

fun addHeaderMenuLayout(toolbar: CommonToolbar?, index: Int, @LayoutRes layout: Int) = toolbar?.setMenuActionLayout(index, layout)

fun setToolbarButton(toolbar: CommonToolbar?, index: Int, @LayoutRes layout: Int) = toolbar?.setMenuActionLayout(index, layout)

fun setMenuItemActionLayout(toolbar: CommonToolbar?, index: Int, @LayoutRes layout: Int) =
    toolbar?.setMenuActionLayout(index, layout)

fun CommonToolbar.setMenuAction(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun CommonToolbar.setActionItemClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun CommonToolbar.setMenuActionViewListener(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun CommonToolbar.setOnMenuItemActionClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun CommonToolbar.setCustomMenuClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun CommonToolbar.setRightButtonAction(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun CommonToolbar.setOnMenuClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

fun setHeaderMenuClickListener(toolbar: CommonToolbar?, index: Int, listener: (View) -> Unit) =
    toolbar?.setMenuActionClickListener(index, listener)

fun setToolbarButtonClickListener(toolbar: CommonToolbar?, index: Int, listener: (View) -> Unit) =
    toolbar?.setMenuActionClickListener(index, listener)

fun setMenuItemClickListener(toolbar: CommonToolbar?, index: Int, listener: (View) -> Unit) =
    toolbar?.setMenuActionClickListener(index, listener)

/** GONE when [hidden], else VISIBLE. */
fun View.setHidden(hidden: Boolean) = setVisible(!hidden)

fun View.isViewVisible(): Boolean = visibility == View.VISIBLE

fun View.isShowing(): Boolean = isShown

/** Turns the view on or off: enabled, clickable and shown when [active]. */
fun View.setViewActive(active: Boolean) {
    isEnabled = active
    isClickable = active
    setVisible(active)
}

fun View.disableClick() {
    setOnClickListener(null)
    isClickable = false
}

fun setSelectedState(view: View?, selected: Boolean) {
    view?.isSelected = selected
}

/** The text shown, or "" when the view shows none. */
fun TextView.getTextValue(): String = text?.toString() ?: ""

/** The shown value without the unit that [formatTemperature] adds. */
fun getTextString(view: TextView): String = view.getTextValue().removeSuffix("℃")

fun TextView.getTrimmedText(): CharSequence = text?.trim() ?: ""

/** Sets the text; an empty or missing value shows the dash placeholder. */
fun TextView.setTextOrDash(value: CharSequence?) {
    text = if (value.isNullOrBlank()) context.getString(R.string.AP4003_EMPTY_STRING) else value
}

fun TextView.setTextOrDefault(value: CharSequence?) = setTextOrDash(value)

fun TextView.setOptionalText(value: CharSequence?) = setTextOrDash(value)

fun bindText(view: TextView?, value: CharSequence?) {
    view?.text = value ?: ""
}

fun bindNullableText(view: TextView?, value: CharSequence?) {
    view?.setNullableText(value)
}

/** Sets the text, or leaves the view's place empty (INVISIBLE) when there is none. */
fun TextView.setTextOrInvisible(value: CharSequence?) {
    text = value ?: ""
    visibility = if (value.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
}

fun TextView.configTextAndHideOrShowView(value: CharSequence?) = setTextOrHide(value)

/** Replaces the text of an input at once and puts the cursor at its end. */
fun EditText.setTextImmediately(value: CharSequence?) {
    setText(value ?: "")
    setSelection(text.length)
}

fun EditText.setTextOf(value: CharSequence?) = setTextImmediately(value)

fun EditText.setEditableText(value: CharSequence?) = setTextImmediately(value)

fun EditText.setEditTextValue(value: CharSequence?) = setTextImmediately(value)

fun EditText.setTextOrClear(value: CharSequence?) = setTextImmediately(value)

fun EditText.clearInput() = setTextImmediately("")

/** Shows a frame's description; none shows the dash placeholder. */
fun TextView.setTextFontReplaceImmediately(value: CharSequence?) = setTextOrDash(value)

/** Marks the web addresses, mail addresses and phone numbers of the text as links of [color]. */
fun TextView.setLinkStyle(enabled: Boolean, color: Int) {
    if (!enabled) return
    setLinkTextColor(color)
    Linkify.addLinks(this, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
}

fun TextView.setAutoLink(enabled: Boolean, color: Int) = setLinkStyle(enabled, color)

/** Shows [phone] underlined in the link colour, as a number that is tapped to call. */
fun TextView.setPhoneLinkText(phone: CharSequence?) {
    val value = phone?.toString().orEmpty()
    val spannable = SpannableString(value)
    spannable.setSpan(android.text.style.UnderlineSpan(), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(Color.BLUE), 0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
}

fun TextView.setPhoneText(phone: CharSequence?) = setPhoneLinkText(phone)

/**
 * Shows [label] with the part [linkText] as a link in [colorRes] that runs [onClick].
 */
fun TextView.setLinkText(label: String?, linkText: String?, @ColorRes colorRes: Int, onClick: () -> Unit) {
    val value = label.orEmpty()
    val spannable = SpannableString(value)
    val start = if (linkText.isNullOrEmpty()) -1 else value.indexOf(linkText)
    if (start >= 0) {
        val end = start + linkText!!.length
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }
    text = spannable
}

fun String?.hasValue(): Boolean = !isNullOrBlank()

fun CharSequence?.toDisplayText(): String = this?.toString()?.trim().orEmpty()

/**
 * Shows how a meeting is held: a visit ("VISIT") with the meeting icon, any other mode as the web
 * meeting of [webMeetingType] with the web meeting icon.
 */
fun TextView.setMeetingTypeText(meetingMode: String?, webMeetingType: String? = null) =
    setMeetingType(meetingMode, null, null, webMeetingType)

fun TextView.bindMeetingType(meetingMode: String?, webMeetingType: String? = null) =
    setMeetingType(meetingMode, null, null, webMeetingType)

fun TextView.setMeetingType(meetingMode: String?, @DrawableRes visitIcon: Int?, @DrawableRes webIcon: Int?, webMeetingType: String?) {
    val visit = meetingMode == "VISIT"
    text = context.getString(if (visit) R.string.COMMON_MEETING else WebMeetingType.getDisplayStringId(webMeetingType))
    val icon = if (visit) visitIcon ?: R.drawable.ic_meeting_gray_14 else webIcon ?: R.drawable.ic_wm_gray_14
    setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, icon), null, null, null)
}

/** As setMeetingTypeText, for the request screens' mode numbers (0: a visit). */
fun TextView.setWebMeetingTypeText(meetingType: Int, webMeetingType: String?) =
    setMeetingType(if (meetingType == 0) "VISIT" else "WEB_MEETING", null, null, webMeetingType)

fun bindPhoneNumber(view: TextView?, phone: CharSequence?) {
    view?.setPhoneLinkText(phone)
}

/**
 * Shows how a meeting request is held. The caller passes true for a visit (meetingMode 0, whose
 * place rows it shows) and false for a web meeting (whose phone rows it shows); [staffType] is the
 * web meeting's type, which the label does not name.
 */
fun TextView.setCommentForDocument(isDocument: Boolean, staffType: String?) {
    setText(if (isDocument) R.string.AP1125_METHOD_VISIT else R.string.COMMON_WEB_MEETING)
}

/** Shows one comment of a meeting: its writer's title (doctor, mediator or MR) and its text; a comment of no known writer hides the row. */
fun addComment(userType: AttendeeType?, comment: String?, titleView: TextView, contentView: TextView, layout: LinearLayout) {
    val title = when (userType) {
        AttendeeType.STAFF -> R.string.AP1019_COMMENT_DR
        AttendeeType.MEDIATOR -> R.string.AP1019_COMMENT_MD
        AttendeeType.MR -> R.string.AP1019_COMMENT_MR
        else -> null
    }
    if (title == null) {
        layout.visibility = View.GONE
        return
    }
    layout.visibility = View.VISIBLE
    titleView.setText(title)
    contentView.setTextOrDefault(comment)
    contentView.setLinkStyle(true, Color.BLUE)
}

/** Binds the fragment's annotated views to its view; screens call it before they touch them. */
fun Fragment.bindViews() {
    view?.let { ButterKnife.bind(this, it) }
}

@JvmName("bindViewsOf")
fun bindViews(fragment: Fragment) = fragment.bindViews()

/** A tap on the fragment's view outside an input hides the soft keyboard (the same as [hideKeyboardOnTouch]). */
fun Fragment.hideKeyboardOnTap() = hideKeyboardOnTouch()

@JvmName("hideKeyboardOnTapOf")
fun hideKeyboardOnTap(fragment: Fragment) = fragment.hideKeyboardOnTap()

/** [target] takes the focus, so that no input takes it (and opens the keyboard) on its own. */
fun View.setFocusTarget(target: View?) {
    target ?: return
    target.isFocusableInTouchMode = true
    target.requestFocus()
}

fun View.forwardTouchEvent(event: MotionEvent): Boolean = dispatchTouchEvent(event)

/** Pads the view's top by the status bar's height. */
fun View.applyStatusBarPadding() {
    val start = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        v.setPadding(v.paddingLeft, start + top, v.paddingRight, v.paddingBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

fun hideLoadingView(view: View) {
    view.findViewById<View>(R.id.layout_loading)?.setVisible(false)
}

fun setTabWidth(tabLayout: TabLayout?, position: Int, width: Int) {
    val tabView = (tabLayout?.getChildAt(0) as? ViewGroup)?.getChildAt(position) ?: return
    val params = tabView.layoutParams as? LinearLayout.LayoutParams ?: return
    params.width = width
    params.weight = 0f
    tabView.layoutParams = params
}

/** A body temperature as shown: "36.5℃". */
fun formatTemperature(temperature: String): String = "$temperature℃"

/** Calls [loadMore] each time the list is scrolled to its end; the listener starts as loading, so the caller lets it go with setLoadingFinished. */
fun RecyclerView.attachEndlessScroll(loadMore: () -> Unit): EndlessScrollListener {
    val manager = layoutManager as? LinearLayoutManager ?: LinearLayoutManager(context).also { layoutManager = it }
    val listener = object : EndlessScrollListener(manager) {
        override fun onLoadMore() = loadMore()

        override fun onScrollStateUpdated(state: Int) {}
    }
    addOnScrollListener(listener)
    return listener
}

@JvmName("addEndlessScrollListenerTo")
fun addEndlessScrollListener(recyclerView: RecyclerView, onLoadMore: () -> Unit) = recyclerView.attachEndlessScroll(onLoadMore)

fun RecyclerView.addEndlessScrollListener(onLoadMore: () -> Unit) = attachEndlessScroll(onLoadMore)

/** A sticky section header for the list, drawn from its adapter's header callbacks. */
fun <VH : StickyHeaderDecoration.HeaderViewHolder> RecyclerView.createStickyHeaderDecoration(): StickyHeaderDecoration<VH> =
    StickyHeaderDecoration()

fun <VH : StickyHeaderDecoration.HeaderViewHolder> RecyclerView.attachStickyHeader(): StickyHeaderDecoration<VH> =
    createStickyHeaderDecoration<VH>().also { addItemDecoration(it) }

/**
 * Shows a single-choice list titled [titleResId] with [strValues], [defSelectIndex] checked (none
 * when out of range); [onSelected] gets the index that the user confirms.
 */
fun Fragment.showSelectDialog(@StringRes titleResId: Int, strValues: List<String>, defSelectIndex: Int, onSelected: (Int) -> Unit) {
    val context = context ?: return
    val builder = SelectionCommonDialog.Builder(context)
        .setTitleFromResource(titleResId)
        .setOptions(strValues)
    if (defSelectIndex in strValues.indices) builder.setSelectedPositions(defSelectIndex)
    builder.setOnConfirmOptions { dialog, options ->
        dialog.dismiss()
        options.firstOrNull()?.let { onSelected(strValues.indexOf(it)) }
    }
    builder.build().show()
}

/* The URL helper, in the form the screens call it with the fragment as argument (the EventBus pair is in FragmentExtensionsKt). */
fun openUrlFromFragment(fragment: Fragment, url: String) = fragment.openUrlFromFragment(url)
