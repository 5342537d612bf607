/*
 * Binds one row of a department list and styles it by depth, using indentation, background color
 * and divider lines. ButterKnife fills the view fields in init. bindDepartment then styles the row
 * from the department's level and its place among its siblings, and finishes through
 * setCheckVisible. Level 0 shows textAll, level 1 rows are gray, and deeper levels are white and
 * indented.
 */
package jp.syvemex.app.presentation.adapter.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.util.DimenConverter

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import jp.syvemex.app.R
import jp.syvemex.app.domain.model.Department

/**
 * onClickItemListener receives the current adapter position and the constant true on every tap of
 * the row.
 */
class DepartmentViewHolder(
    itemView: View,
    onClickItemListener: (Int, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.imv_check)
    lateinit var imvCheck: AppCompatImageView

    @BindString(R.string.RC5301_all)
    lateinit var textAll: String

    @JvmField
    @BindColor(R.color.appOtherPartyColor)
    var colorGray: Int = 0

    @BindView(R.id.view_top)
    lateinit var viewTop: View

    @BindView(R.id.view_bottom)
    lateinit var viewBottom: View

    @BindView(R.id.ll_item)
    lateinit var llItem: LinearLayout

    /**
     * Pixel sizes are computed once per holder: the divider height, the left inset of child
     * dividers, and the text padding for levels 0 and 1.
     */
    private val dividerHeight = DimenConverter.toPx(1f).toInt()
    private val childMarginStart = DimenConverter.toPx(10f).toInt()
    private val indentPadding = DimenConverter.toPx(12f).toInt()

    init {
        ButterKnife.bind(this, itemView)
        itemView.setOnClickListener {
            onClickItemListener(adapterPosition, true)
        }
    }

    /**
     * isFirst and isLast only affect rows at level 2 or deeper.
     */
    fun bindDepartment(department: Department, checkVisible: Boolean, isLast: Boolean, isFirst: Boolean) {
        val level = department.level
        // A null level runs no branch, so text, padding, dividers and background keep what an
        // earlier bind of this recycled holder set.
        if (level != null) {
            when (level) {
                // Level 0 ignores the department's names and shows only the top divider.
                0 -> {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight
                    )
                    tvName.setText(textAll)
                    tvName.setPadding(indentPadding, 0, 0, 0)
                    params.setMargins(0, 0, 0, 0)
                    llItem.setBackgroundColor(colorGray)
                    viewTop.layoutParams = params
                    viewBottom.layoutParams = params
                    viewTop.isVisible = true
                    viewBottom.isVisible = false
                }
                1 -> {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight
                    )
                    // displayName is used unless it is null or blank, in which case name is shown.
                    tvName.text = if (!department.displayName.isNullOrBlank()) {
                        department.displayName
                    } else {
                        department.name
                    }
                    tvName.setPadding(indentPadding, 0, 0, 0)
                    params.setMargins(0, 0, 0, 0)
                    viewBottom.layoutParams = params
                    viewTop.layoutParams = params
                    viewBottom.isVisible = true
                    viewTop.isVisible = true
                    llItem.setBackgroundColor(colorGray)
                }
                else -> {
                    tvName.text = if (!department.displayName.isNullOrBlank()) {
                        department.displayName
                    } else {
                        department.name
                    }
                    // Indent grows with depth: level 2 gives toPx(24f) and level 3 gives toPx(36f)
                    // of left padding.
                    tvName.setPadding(DimenConverter.toPx(level * 12f).toInt(), 0, 0, 0)
                    viewTop.isVisible = false
                    llItem.setBackgroundColor(Color.WHITE)
                    // The last child draws no bottom divider and keeps its old layout params.
                    if (isLast) {
                        viewBottom.isVisible = false
                    } else {
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight
                        )
                        viewBottom.isVisible = true
                        // The first child gets a full-width bottom divider, and later children get
                        // one inset by childMarginStart.
                        if (isFirst) {
                            params.setMargins(0, 0, 0, 0)
                            viewBottom.layoutParams = params
                            viewTop.layoutParams = params
                        } else {
                            params.setMargins(childMarginStart, 0, 0, 0)
                            viewBottom.layoutParams = params
                            viewTop.layoutParams = params
                        }
                    }
                }
            }
        }
        // Runs for every level, including null.
        setCheckVisible(checkVisible)
    }

    /**
     * GONE rather than INVISIBLE, so a hidden check mark takes no space.
     */
    fun setCheckVisible(visible: Boolean) {
        if (visible) {
            imvCheck.visibility = View.VISIBLE
        } else {
            imvCheck.visibility = View.GONE
        }
    }
}
