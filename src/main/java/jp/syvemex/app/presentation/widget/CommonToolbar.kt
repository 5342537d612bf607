package jp.syvemex.app.presentation.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import jp.syvemex.app.R

/**
 * The app's header bar: a Toolbar with a centred title (and subtitle), optional start and end
 * icons beside the title, text buttons at the start and end, and menu items whose action views
 * come from layouts and are addressed by their index in the menu.
 */
open class CommonToolbar : Toolbar {

    var tvTitle: TextView? = null
    private var tvSubtitle: TextView? = null
    private var ivIconStart: ImageView? = null
    private var ivIconEnd: ImageView? = null
    private var pendingTitle: CharSequence? = null
    private var titleBlock: View? = null
    private var searchBar: SearchView? = null

    /** Text button at the end of the bar, hidden until a caller shows it. */
    @get:JvmName("textViewActionView")
    val textViewAction: TextView? by lazy { addTextButton(Gravity.END) }

    /** Text button at the start of the bar, hidden until a caller shows it. */
    @get:JvmName("textViewNavigationView")
    val textViewNavigation: TextView? by lazy { addTextButton(Gravity.START) }

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setUp()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
        super(context, attributeSet, defStyleAttr) {
        setUp()
    }

    private fun setUp() {
        setContentInsetsRelative(0, 0)
        val view = LayoutInflater.from(context).inflate(getLayoutResource(), this, false)
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        titleBlock = view
        initView(view)
        applyTitleLayoutParams(view)
        pendingTitle?.let { tvTitle?.text = it }
    }

    open fun getLayoutResource(): Int = R.layout.common_toolbar

    open fun initView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title_toolbar)
        tvSubtitle = view.findViewById(R.id.tv_subtitle_toolbar)
        ivIconStart = view.findViewById(R.id.iv_toolbar_icon_start)
        ivIconEnd = view.findViewById(R.id.iv_toolbar_icon_end)
    }

    open fun applyTitleLayoutParams(view: View) {
        (view.layoutParams as? LayoutParams)?.gravity = Gravity.CENTER
    }

    // region title

    override fun setTitle(title: CharSequence?) {
        val view = tvTitle
        if (view == null) pendingTitle = title else view.text = title
    }

    override fun getTitle(): CharSequence? = tvTitle?.text ?: pendingTitle

    fun setTitleText(title: CharSequence?) = setTitle(title)

    fun setTitleText(@StringRes titleRes: Int) = setTitle(context.getText(titleRes))

    fun showTitle(title: CharSequence?) {
        setTitle(title)
        tvTitle?.visibility = View.VISIBLE
    }

    fun showTitleText(title: CharSequence?) = showTitle(title)

    fun setupTitle(title: CharSequence?) = setTitle(title)

    fun setHeaderTitle(title: CharSequence?) = setTitle(title)

    fun setPageTitle(title: CharSequence?) = setTitle(title)

    fun setToolbarTitle(title: CharSequence?) = setTitle(title)

    fun bindTitle(title: CharSequence?) = setTitle(title)

    open fun updateTitle(title: String?, isShowOneParticipant: Boolean = false, isFirstOpen: Boolean = false) =
        setTitle(title)

    val titleText: String?
        get() = tvTitle?.text?.toString()

    val titleViewAction: TextView?
        get() = tvTitle

    @set:JvmName("assignColorTitleTextValue")
    var colorTitleText: Int
        get() = tvTitle?.currentTextColor ?: 0
        set(value) {
            tvTitle?.setTextColor(value)
        }

    fun setColorTitleText(color: Int) {
        colorTitleText = color
    }

    fun setTitleMaxLines(maxLines: Int, ellipsize: TextUtils.TruncateAt?) {
        tvTitle?.maxLines = maxLines
        tvTitle?.ellipsize = ellipsize
    }

    fun setTitleEllipsize(maxLines: Int, ellipsize: TextUtils.TruncateAt?) = setTitleMaxLines(maxLines, ellipsize)

    fun setMaxLines(maxLines: Int, ellipsize: TextUtils.TruncateAt?) = setTitleMaxLines(maxLines, ellipsize)

    fun setOnClickTitle(listener: (View) -> Unit) {
        tvTitle?.setOnClickListener { listener(it) }
    }

    /** Marks the title with a dot while the group has articles not yet seen. */
    fun setHasUnseenArticle(hasUnseen: Boolean) {
        tvTitle?.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (hasUnseen) R.drawable.badge_dot_p6 else 0, 0)
    }

    fun setSubTitleText(subtitle: CharSequence?) {
        tvSubtitle?.text = subtitle
    }

    fun setVisibilitySubtitle(visibility: Int) {
        tvSubtitle?.visibility = visibility
    }

    /**
     * Shortens a title whose measured width is [widthRatio] times the space it has (above 1 means
     * too wide) to the share of its characters that fits, ending with "...".
     */
    protected fun truncateTitle(title: String, widthRatio: Float): String {
        if (widthRatio <= 1f || title.isEmpty()) return title
        val keep = (title.length / widthRatio).toInt() - ELLIPSIS.length
        return if (keep <= 0) ELLIPSIS else title.substring(0, keep) + ELLIPSIS
    }

    // endregion

    // region icons beside the title

    fun setIconStart(@DrawableRes icon: Int) = setIcon(ivIconStart, icon)

    fun setIconEnd(@DrawableRes icon: Int) = setIcon(ivIconEnd, icon)

    private fun setIcon(view: ImageView?, icon: Int) {
        view?.setImageResource(icon)
        view?.visibility = View.VISIBLE
    }

    @set:JvmName("assignVisibilityIconStartValue")
    var visibilityIconStart: Int
        get() = ivIconStart?.visibility ?: View.GONE
        set(value) {
            ivIconStart?.visibility = value
        }

    @set:JvmName("assignVisibilityIconEndValue")
    var visibilityIconEnd: Int
        get() = ivIconEnd?.visibility ?: View.GONE
        set(value) {
            ivIconEnd?.visibility = value
        }

    fun setVisibilityIconStart(visibility: Int) {
        visibilityIconStart = visibility
    }

    fun setVisibilityIconEnd(visibility: Int) {
        visibilityIconEnd = visibility
    }

    /** Margin in dp between the start icon and the title. */
    fun setMarginIconStart(marginDp: Int) = setMargin(ivIconStart, marginDp, true)

    /** Margin in dp between the title and the end icon. */
    fun setMarginIconEnd(marginDp: Int) = setMargin(ivIconEnd, marginDp, false)

    private fun setMargin(view: View?, marginDp: Int, start: Boolean) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val px = (marginDp * resources.displayMetrics.density).toInt()
        if (start) params.marginEnd = px else params.marginStart = px
        view.layoutParams = params
    }

    fun setRotateIconStart(rotation: Float) {
        ivIconStart?.rotation = rotation
    }

    fun setRotateIconEnd(rotation: Float) {
        ivIconEnd?.rotation = rotation
    }

    fun setOnClickIconStart(listener: (View) -> Unit) {
        ivIconStart?.setOnClickListener { listener(it) }
    }

    fun setOnClickIconEnd(listener: (View) -> Unit) {
        ivIconEnd?.setOnClickListener { listener(it) }
    }

    // endregion

    // region text buttons

    fun getTextViewAction(): TextView? = textViewAction

    fun getTextViewNavigation(): TextView? = textViewNavigation

    private fun addTextButton(gravity: Int): TextView {
        val view = TextView(context)
        // A word until the screen sets its own: the back at the start, the confirm at the end.
        view.setText(if (gravity == Gravity.END) R.string.COMMON_BTN_DONE else R.string.common_back)
        view.setTextColor(context.getColorStateList(R.color.toolbar_action_p6))
        val padding = (12 * resources.displayMetrics.density).toInt()
        view.setPadding(padding, 0, padding, 0)
        view.gravity = Gravity.CENTER_VERTICAL
        view.visibility = View.GONE
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity or Gravity.CENTER_VERTICAL))
        return view
    }

    // endregion

    /** The skip button of the evaluation screen (AP1025), hidden until a screen shows it; null in a layout without it. */
    fun getSkipButtonAp1025(): TextView? = findViewById(R.id.tv_toolbar_skip)

    /** The title block shows, the search field (if one was shown) hides. */
    fun showTitleBar() {
        titleBlock?.visibility = View.VISIBLE
        searchBar?.visibility = View.GONE
    }

    /** A search field takes the title block's place. */
    fun showSearchBar() {
        titleBlock?.visibility = View.GONE
        val bar = searchBar ?: SearchView(context).also {
            searchBar = it
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        }
        bar.visibility = View.VISIBLE
    }

    // region menu items with action views, by index

    /** The menu item at [index]; empty items are added up to it when the menu is shorter. */
    private fun menuItemAt(index: Int): MenuItem {
        while (menu.size() <= index) {
            menu.add(Menu.NONE, Menu.NONE, menu.size(), "").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return menu.getItem(index)
    }

    /** Shows the layout [layout] as the action view of the menu item at [index]. */
    fun setMenuActionLayout(index: Int, @LayoutRes layout: Int): View? {
        val item = menuItemAt(index)
        item.setActionView(layout)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return item.actionView
    }

    fun setMenuActionView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun setMenuItemActionLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun addMenuActionView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun addMenuButton(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun setMenuItemLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun inflateHeaderMenu(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun setMenuLayout(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun setMenuButton(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    fun addActionView(index: Int, @LayoutRes layout: Int) = setMenuActionLayout(index, layout)

    /** Calls [listener] on a click of the menu item at [index] (its action view when it has one). */
    fun setMenuActionClickListener(index: Int, listener: (View) -> Unit) {
        val item = menuItemAt(index)
        val actionView = item.actionView
        if (actionView != null) {
            actionView.setOnClickListener { listener(it) }
        } else {
            item.setOnMenuItemClickListener {
                listener(this)
                true
            }
        }
    }

    fun setMenuItemClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setMenuButtonClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setMenuActionClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setMenuItemActionClickListener(index: Int, listener: (View) -> Unit) =
        setMenuActionClickListener(index, listener)

    fun setMenuItemClickListener(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun onMenuButtonClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setMenuButtonClickListener(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setRightIconClickListener(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setMenuClick(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    fun setOnActionClickListener(index: Int, listener: (View) -> Unit) = setMenuActionClickListener(index, listener)

    // endregion

    companion object {
        private const val ELLIPSIS = "..."
    }
}
