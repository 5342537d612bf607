/*
 * A dialog that shows a list of string options in a RecyclerView for single or multiple selection,
 * with an optional title, confirm button, cancel button and per-item delete. The nested Builder
 * collects options, initial selections, display flags and callbacks. It then passes its own
 * mutable lists to the private constructor, so the dialog edits the same lists the builder holds.
 * In onCreate the dialog inflates and binds its views, hides parts according to the flags and
 * sizes the list. It then wires a SelectionAdapter whose click callbacks change options and
 * selectedIndices and refresh the list. The buttons report the current selection or cancel.
 */
package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DimenConverter
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.widget.decoration.DividerDecoration
import jp.syvemex.app.R

/**
 * selectedIndices holds positions into options in the order they were selected, not sorted. The
 * delete handler keeps these positions in step with options.
 */
class SelectionCommonDialog private constructor(
    context: Context,
    private val title: String,
    private val options: MutableList<String>,
    private val selectedIndices: MutableList<Int>,
    private val multiSelect: Boolean,
    private val showButtons: Boolean,
    private val showCancel: Boolean,
    private val showTitle: Boolean,
    private val limitRows: Boolean,
    private val maxRows: Int,
    private val onConfirmOptions: ((dialog: Dialog, options: List<String>) -> Unit)?,
    private val onConfirmIndices: ((dialog: Dialog, indices: List<Int>) -> Unit)?,
    private val onCancelListener: ((dialog: Dialog) -> Unit)?,
    private val onItemClickListener: ((dialog: Dialog, index: Int) -> Unit)?,
    private val onDeleteListener: ((dialog: Dialog, index: Int) -> Unit)?,
) : BaseDialog(context) {

    /**
     * These views are bound by ButterKnife.bind in onCreate, so they must not be read before that
     * call.
     */
    @BindView(R.id.tvTitle)
    lateinit var tvTitle: TextView
    @BindView(R.id.viewLineHorizontal1)
    lateinit var viewLineHorizontal1: View
    @BindView(R.id.rvOption)
    lateinit var rvOption: RecyclerView
    @BindView(R.id.layoutBtnCancel)
    lateinit var layoutBtnCancel: FrameLayout
    @BindView(R.id.layoutBtnYes)
    lateinit var layoutBtnYes: FrameLayout
    @BindView(R.id.viewLineVertical)
    lateinit var viewLineVertical: View

    /**
     * Created in onCreate. The item-click lambda can refer to it because a click can only arrive
     * after the assignment.
     */
    private lateinit var adapter: SelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_common_selection)
        ButterKnife.bind(this)
        // Back press and outside taps do not close the dialog, so it closes only through the
        // buttons or a callback that dismisses it.
        setCancelable(false)

        // The vertical line separates the two buttons, so hiding either button also hides it.
        if (!showButtons) {
            layoutBtnYes.visibility = View.GONE
            viewLineVertical.visibility = View.GONE
        }
        if (!showCancel) {
            layoutBtnCancel.visibility = View.GONE
            viewLineVertical.visibility = View.GONE
        }
        if (!showTitle) {
            tvTitle.visibility = View.GONE
            viewLineHorizontal1.visibility = View.GONE
        } else {
            tvTitle.text = title
        }

        // One row is 57dp in pixels, and the list height is always a whole number of rows.
        val size = DimenConverter.dpToPx(57f)
        if (limitRows) {
            // With limitRows the height is maxRows rows no matter how many options exist. For
            // example, maxRows 3 gives 171dp.
            rvOption.layoutParams.height = (maxRows * size).toInt()
        } else {
            // If number of item less than limit, auto height
            if (options.size < 5) {
                // For example, 3 options give 171dp, and 8 options are capped at 5 rows (285dp)
                // with the rest scrolled.
                rvOption.layoutParams.height = (options.size * size).toInt()
            } else {
                rvOption.layoutParams.height = (5 * size).toInt()
            }
        }

        // 1: drug list style, 0: normal style
        val type = if (limitRows && maxRows == 5) 1 else 0
        // Type 1 is used only when limitRows is set and maxRows is exactly 5. Every other setup
        // uses type 0.
        adapter = SelectionAdapter(context, type, options, selectedIndices, onItemClick = { index ->
            if (!showButtons) {
                // Without the confirm button a tap does not change the selection here. It is only
                // forwarded to the listener.
                onItemClickListener?.invoke(this@SelectionCommonDialog, index)
            } else {
                if (multiSelect) {
                    // Multi-select toggles the tapped index but never empties the selection. With
                    // [2], tapping 2 changes nothing. With [2, 4], tapping 2 leaves [4].
                    val indexSelect = selectedIndices.indexOf(index)
                    if (indexSelect == -1) {
                        selectedIndices.add(index)
                        adapter.notifyDataSetChanged()
                    } else {
                        if (selectedIndices.size > 1) {
                            selectedIndices.removeAt(indexSelect)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // Single select replaces any previous selection with the tapped index.
                    selectedIndices.clear()
                    selectedIndices.add(index)
                    adapter.notifyDataSetChanged()
                }
            }
        },
            onDrugClick = { index ->
                onDeleteListener?.invoke(this@SelectionCommonDialog, index)
                options.removeAt(index)
                selectedIndices.removeAll { it == index }
                for (i in selectedIndices.indices) {
                    // The delete listener is told first, and then the option is removed and its
                    // selection dropped. Higher positions shift down one so they still point at
                    // the same strings. For example, with selection [0, 1, 3], deleting 1 gives
                    // [0, 3] and then [0, 2].
                    if (selectedIndices[i] > index) selectedIndices[i] = selectedIndices[i] - 1
                }
                adapter.notifyDataSetChanged()
            })

        val linearLayoutManager = LinearLayoutManager(context)
        rvOption.layoutManager = linearLayoutManager

        // The list height is set explicitly above, so its size does not depend on adapter
        // contents.
        rvOption.setHasFixedSize(true)
        rvOption.adapter = adapter

        // Type 1 gets its own divider drawable, and type 0 gets the default one.
        if (type == 1) {
            rvOption.addItemDecoration(
                DividerDecoration(orientation = RecyclerView.VERTICAL).apply {
                    this.drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.divider_item_dialog_selection_drug,
                    )
                    this.drawLast = false
                }
            )
        } else {
            rvOption.addItemDecoration(
                DividerDecoration(orientation = RecyclerView.VERTICAL).apply {
                    this.drawable = ContextCompat.getDrawable(
                        context,
                        R.drawable.divider_item_dialog_selection,
                    )
                    this.drawLast = false
                }
            )
        }

        // The first entry is the earliest selected, not the smallest. When it is 2 or more, it is
        // placed one row below the top so the row before it stays visible. For example, index 6
        // sits 57dp down with row 5 above it.
        if (selectedIndices.isNotEmpty() && selectedIndices.first() >= 2) {
            linearLayoutManager.scrollToPositionWithOffset(
                selectedIndices.first(), size.toInt()
            )
        }
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    @OnClick(R.id.layoutBtnCancel)
    fun onClickCancelListener() {
        // A cancel listener replaces the default dismiss, so it must close the dialog itself.
        if (onCancelListener != null) {
            onCancelListener.invoke(this)
        } else {
            dismiss()
        }
    }

    @OnClick(R.id.layoutBtnYes)
    fun onClickOkListener() {
        // onConfirmOptions takes precedence over onConfirmIndices. The strings come out in
        // selection order. The callbacks do not dismiss the dialog, and only the fallback branch
        // does.
        when {
            onConfirmOptions != null -> {
                onConfirmOptions.invoke(this, selectedIndices.map { options[it] })
            }
            onConfirmIndices != null -> {
                // map produces a new list, so the callback does not receive the dialog's live
                // selection list.
                onConfirmIndices.invoke(this, selectedIndices.map { it })
            }
            else -> {
                dismiss()
            }
        }
    }

    companion object

    /**
     * By default the title and both buttons are shown, selection is single and rows are not
     * limited.
     */
    class Builder(private val context: Context) {

        private var multiSelect = false
        private var limitRows = false
        private var maxRows = 0
        private var onConfirmOptions: ((dialog: Dialog, options: List<String>) -> Unit)? =
            null
        private var onConfirmIndices: ((dialog: Dialog, indices: List<Int>) -> Unit)? = null
        private var onCancelListener: ((dialog: Dialog) -> Unit)? = null
        private var onItemClickListener: ((dialog: Dialog, index: Int) -> Unit)? = null
        private var onDeleteListener: ((dialog: Dialog, index: Int) -> Unit)? = null
        /**
         * Both setters reject empty input with IllegalArgumentException. If neither is called, the
         * dialog receives an empty list and a zero-height list.
         */
        private var options = mutableListOf<String>()
        private var selectedIndices = mutableListOf<Int>()
        private var title = ""
        private var showButtons = true
        private var showCancel = true
        private var showTitle = true

        fun setMaxRows(maxRows: Int): Builder {
            this.maxRows = maxRows
            return this
        }

        /**
         * Limit rows display as maxRows
         * */
        fun setLimitRows(limitRows: Boolean): Builder {
            this.limitRows = limitRows
            return this
        }

        /**
         * Set options by resource id
         * */
        fun setOptionsFromResource(@ArrayRes resId: Int): Builder {
            // getTextArray returns CharSequence items, which are converted to plain strings.
            val options = context.resources.getTextArray(resId).orEmpty()
            require(options.isNotEmpty()) { "The list options must not be empty" }
            this.options = options.map { it.toString() }.toMutableList()
            return this
        }

        /**
         * Set options list
         * */
        fun setOptions(listOptions: List<String>): Builder {
            require(listOptions.isNotEmpty()) { "The list options must not be empty" }
            this.options = listOptions.toMutableList()
            return this
        }

        /**
         * Set dialog can select multi item
         * */
        fun setMultiSelect(multiSelect: Boolean): Builder {
            this.multiSelect = multiSelect
            return this
        }

        /**
         * Set action when click cancel button
         * If set, the dialog is not dismissed automatically
         * */
        fun setOnCancelListener(onCancelListener: ((dialog: Dialog) -> Unit)?): Builder {
            this.onCancelListener = onCancelListener
            return this
        }

        /**
         * Set callback when user select delete item
         * Return dialog and deleted index
         * */
        fun setOnDeleteListener(onClickDeleteListener: ((dialog: Dialog, index: Int) -> Unit)): Builder {
            this.onDeleteListener = onClickDeleteListener
            return this
        }

        /**
         * Set callback when user select item while `showButtons` is @false
         * Return dialog and selected index
         * */
        fun setOnItemClickListener(onClickItemListener: ((dialog: Dialog, index: Int) -> Unit)): Builder {
            this.onItemClickListener = onClickItemListener
            return this
        }

        /**
         * Set callback when user select ok
         * Return dialog and list of string option selected
         * */
        fun setOnConfirmOptions(
            onConfirmOptions: ((dialog: Dialog, options: List<String>) -> Unit)?
        ): Builder {
            this.onConfirmOptions = onConfirmOptions
            return this
        }

        /**
         * Set list item is selected by string array
         * Strings not found in list options are ignored
         * */
        fun setSelectedOptions(vararg strings: String): Builder {
            // Lookups use the options set so far, so options must be set before this call. indexOf
            // picks the first matching string. Indices are appended to any existing selection.
            strings.asList().forEach { item ->
                val index = options.indexOf(item)
                if (index != -1) {
                    selectedIndices.add(index)
                }
            }
            return this
        }

        /**
         * Set list item is selected by positions
         * If selected positions out of range of list options, no option can be selected
         * */
        fun setSelectedPositions(vararg selectedPositions: Int): Builder {
            // This is all or nothing. With 3 options, positions (0, 5) add nothing because 5 is
            // out of range. Valid positions are appended, not replacing earlier selections.
            val isValidPositions = selectedPositions.toSet().all { it in options.indices }
            if (isValidPositions) {
                selectedPositions.forEach { selectedIndices.add(it) }
            }
            return this
        }

        /**
         * Set title from resource id
         * */
        fun setTitleFromResource(@StringRes titleResId: Int): Builder {
            title = context.getString(titleResId).orEmpty()
            return this
        }

        /**
         * Set title from string
         * */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Set display cancel button
         * */
        fun setShowCancel(showCancel: Boolean): Builder {
            this.showCancel = showCancel
            return this
        }

        /**
         * Set display `Confirm` button
         * When hidden, item clicks are passed to the item click listener
         * */
        fun setShowButtons(showButtons: Boolean): Builder {
            this.showButtons = showButtons
            return this
        }

        /**
         * Set display dialog title
         * */
        fun setShowTitle(showTitle: Boolean): Builder {
            this.showTitle = showTitle
            return this
        }

        /**
         * Build dialog
         * */
        fun build(): SelectionCommonDialog {
            // The builder's options and selectedIndices are handed over without copying, so the
            // dialog's later edits are visible through this builder too.
            return SelectionCommonDialog(
                context = context,
                title = title,
                multiSelect = multiSelect,
                options = options,
                selectedIndices = selectedIndices,
                showButtons = showButtons,
                showCancel = showCancel,
                showTitle = showTitle,
                limitRows = limitRows,
                maxRows = maxRows,
                onConfirmOptions = onConfirmOptions,
                onConfirmIndices = onConfirmIndices,
                onCancelListener = onCancelListener,
                onItemClickListener = onItemClickListener,
                onDeleteListener = onDeleteListener,
            )
        }
    }
}
