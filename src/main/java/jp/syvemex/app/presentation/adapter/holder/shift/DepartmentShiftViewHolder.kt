/*
 * Binds one department row in a hierarchical list, and the department's level decides the label,
 * left padding and divider lines. Level 0 shows the all-departments text with a top line only.
 * Level 1 shows the name with both lines. Deeper levels are indented and show only a bottom line,
 * which is hidden for headers and inset unless noIndent is set. publishedShift decides the
 * background colour and whether the row responds to taps. The bound department stays readable
 * afterwards.
 */
package jp.syvemex.app.presentation.adapter.holder.shift

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department
import app.util.DimenConverter

/**
 * The callback receives the adapter position and true, and it is only installed for published
 * departments.
 */
class DepartmentShiftViewHolder(itemView: View, private var onClickItemListener: (Int, Boolean) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    @BindString(R.string.department_all_text)
    lateinit var textAll: String

    @BindColor(R.color.colorGray)
    @JvmField
    var colorGray: Int = 0

    @BindView(R.id.tvName)
    lateinit var tvName: TextView

    @BindView(R.id.imvAddTo)
    lateinit var imvCheck: AppCompatImageView

    @BindView(R.id.viewTop)
    lateinit var viewTop: View

    @BindView(R.id.viewBottom)
    lateinit var viewBottom: View

    @BindView(R.id.llItem)
    lateinit var llItem: LinearLayout

    /**
     * Replaced on every bind and null until the first one, so a caller can tell which department a
     * holder currently shows.
     */
    var department: Department? = null
        private set

    /**
     * Pixel sizes are computed once per holder: 1dp line height, 10dp indent margin and 12dp base
     * padding.
     */
    private val lineHeight = DimenConverter.dpToPx(1f).toInt()
    private val indentMargin = DimenConverter.dpToPx(10f).toInt()
    private val paddingLeft = DimenConverter.dpToPx(12f).toInt()

    init {
        ButterKnife.bind(this, itemView)
    }


    fun bind(department: Department, checkVisible: Boolean, header: Boolean, noIndent: Boolean) {
        this.department = department

        // With a null level none of the text, padding or line settings are touched, so a recycled
        // holder keeps what the previous department set.
        department.level?.let {
            // A fresh full-width, 1dp-high params object is built per bind; each branch sets its
            // margins before it is assigned to the lines.
            val defaultParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lineHeight)
            when (it) {
                0 -> {
                    tvName.text = textAll
                    tvName.setPadding(paddingLeft, 0, 0, 0)
                    defaultParam.setMargins(0, 0, 0, 0)
                    viewTop.layoutParams = defaultParam
                    viewBottom.layoutParams = defaultParam

                    viewTop.visibility = View.VISIBLE
                    viewBottom.visibility = View.GONE
                }
                1 -> {
                    // A null or blank displayName falls back to name.
                    tvName.text = if (department.displayName.isNullOrBlank()) department.name else department.displayName
                    tvName.setPadding(paddingLeft, 0, 0, 0)
                    defaultParam.setMargins(0, 0, 0, 0)
                    viewBottom.layoutParams = defaultParam
                    viewTop.layoutParams = defaultParam
                    viewBottom.visibility = View.VISIBLE
                    viewTop.visibility = View.VISIBLE
                }
                else -> {
                    tvName.text = if (department.displayName.isNullOrBlank()) department.name else department.displayName
                    // Deeper levels are indented 12dp per level
                    tvName.setPadding((DimenConverter.dpToPx(it * 12f).toInt()), 0, 0, 0)

                    viewTop.visibility = View.GONE
                    // For a header the params are not reassigned, so the hidden bottom line keeps
                    // its earlier layout.
                    if (header) {
                        viewBottom.visibility = View.GONE
                    } else {
                        viewBottom.visibility = View.VISIBLE
                        if (noIndent) {
                            defaultParam.setMargins(0, 0, 0, 0)
                            viewBottom.layoutParams = defaultParam
                            viewTop.layoutParams = defaultParam
                        } else {
                            // The 10dp left margin insets the line under indented children.
                            defaultParam.setMargins(indentMargin, 0, 0, 0)
                            viewBottom.layoutParams = defaultParam
                            viewTop.layoutParams = defaultParam
                        }
                    }
                }
            }
        }
        setCheckVisible(checkVisible)

        // Only departments with a published shift are clickable
        if (department.publishedShift == true) {
            llItem.setBackgroundColor(Color.WHITE)
            // The listener is cleared in the else branch when an unpublished department is bound.
            itemView.setOnClickListener {
                onClickItemListener(adapterPosition, true)
            }
        } else {
            llItem.setBackgroundColor(colorGray)
            itemView.setOnClickListener(null)
        }
    }

    /**
     * Can be called alone to toggle the check marker without rebinding the whole row.
     */
    fun setCheckVisible(visible: Boolean) {
        if (visible) {
            imvCheck.visibility = View.VISIBLE
        } else {
            imvCheck.visibility = View.GONE
        }
    }
}
