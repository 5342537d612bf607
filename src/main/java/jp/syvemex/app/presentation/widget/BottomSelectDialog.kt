/*
 * Shows a titled list of selectable items in a bottom sheet and reports the chosen position
 * through onItemSelected, then closes itself. onCreate applies the sheet style, onCreateDialog
 * estimates the list height and resizes the sheet only when it would not fit, onCreateView looks
 * up the views, and onViewCreated fills them in. The constructor values are read later by those
 * callbacks, so they must be set before the fragment is shown.
 */
package jp.syvemex.app.presentation.widget

import android.app.Dialog
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DimenConverter
import adapter.ReasonSelectAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.domain.model.SelectableItem

class BottomSelectDialog<T> constructor(
    private val title: String,
    private val data: ArrayList<SelectableItem<T>>,
    private var bottomOffset: Int,
    private var isFullHeight: Boolean,
    private var isHalfHeight: Boolean,
    private var showEmptyState: Boolean,
    private var onItemSelected: ((Int) -> Unit)?
) : BottomSheetDialogFragment() {

    companion object {}

    /**
     * Lets the fragment be created without arguments; it then has an empty title and list and no
     * selection callback.
     */
    constructor() : this("", ArrayList(), 0, false, false, false, null)

    private var recyclerView: RecyclerView? = null
    private var titleView: TextView? = null
    private var emptyView: TextView? = null

    /**
     * Created in initData, after the RecyclerView has been looked up.
     */
    private var reasonAdapter: ReasonSelectAdapter<T>? = null

    // Expands the sheet to a fixed height: half the screen, the full screen, or the screen minus the bottom offset.
    private fun adjustSheet(dialog: BottomSheetDialog?) {
        dialog?.let(fun(it: BottomSheetDialog) {
            val sheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            sheet?.let(fun(s: FrameLayout) {
                val behavior = BottomSheetBehavior.from<FrameLayout>(s)
                val layoutParams: ViewGroup.LayoutParams? = s.layoutParams

                // isHalfHeight is checked before isFullHeight, so half height wins when both are
                // true.
                val height = when {
                    isHalfHeight -> DimenConverter.Dp.getScreenHeight() / 2
                    isFullHeight -> DimenConverter.Dp.getScreenHeight()
                    else -> DimenConverter.Dp.getScreenHeight() - (bottomOffset + 80f)
                }

                // Skipping the collapsed state keeps the resized sheet from stopping at a shorter
                // peek height.
                behavior.skipCollapsed = true
                behavior.skipCollapsed = true
                // The new height only takes effect once the layout params are reassigned, and the
                // sheet is then forced fully open.
                layoutParams?.let {
                    layoutParams.height = height.toInt()
                    s.layoutParams = it
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            })
        })
    }

    private fun initData() {
        // Each tap passes the adapter's Int to onItemSelected, if one is set, and then dismisses
        // the sheet.
        reasonAdapter = ReasonSelectAdapter {
            onItemSelected?.invoke(it)
            this@BottomSelectDialog.dismiss()
        }
        recyclerView?.adapter = reasonAdapter
        reasonAdapter?.setReasons(data)
    }

    private fun initView() {
        titleView?.text = title
        // With showEmptyState, exactly one of the empty text and the list is visible, depending on
        // whether data is empty; without it the list is always shown, even when empty.
        if (showEmptyState) {
            emptyView?.setVisible(data.isEmpty())
            recyclerView?.setVisible(data.isNotEmpty())
        } else {
            emptyView?.setVisible(false)
            recyclerView?.setVisible(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogCommon
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Measures a capital T at 18sp to estimate one row's text height.
        val paint = Paint()
        paint.textSize = DimenConverter.Dp.spToPx(18f)
        val bounds = Rect()
        paint.getTextBounds("T", 0, 1, bounds)
        // For example, on a 2000px screen with bottomOffset 100 and 25dp equal to 75px, the
        // available height is 1825px.
        val height =
            if (isHalfHeight) {
                DimenConverter.Dp.getScreenHeight() / 2
            } else {
                DimenConverter.Dp.getScreenHeight() - (bottomOffset + DimenConverter.Dp.dpToPx(25f))
            }.toFloat()

        // Only resize the sheet when the estimated list height exceeds the available space.
        if (data.size * (bounds.height() + DimenConverter.Dp.dpToPx(25f)) > height) {
            dialog.setOnShowListener { dialog1 ->
                adjustSheet(dialog1 as? BottomSheetDialog)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The views are kept in fields because initView and initData run later, in onViewCreated.
        val view = inflater.inflate(R.layout.view_bottom_select_common, container, false)
        recyclerView = view.findViewById(R.id.rcvReason)
        titleView = view.findViewById(R.id.tvTitle)
        emptyView = view.findViewById(R.id.tv_empty_data)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets visibility from data first, then initData attaches the adapter and loads
        // the items.
        initView()
        initData()
    }
}
