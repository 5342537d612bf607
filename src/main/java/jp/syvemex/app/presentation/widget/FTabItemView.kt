/*
 * Builds one tab item in code for a fixed fragment name. init inflates the layout into itself,
 * binds the child views and runs updateTab, which sets the icon, label and padding for that name.
 * The public properties only change the visibility or colors of the bound views. refresh re-runs
 * updateTab, which also re-reads the preferences behind the red dot.
 */
package jp.syvemex.app.presentation.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import app.util.DimenUtils
import app.util.getBooleanPref
import app.util.getStringPref
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.setVisible
import jp.syvemex.app.presentation.fragment.CMContainerFragment
import jp.syvemex.app.presentation.fragment.calendar.CalendarFragment
import jp.syvemex.app.presentation.fragment.drugsearch.DrugSearchContainerFragment
import jp.syvemex.app.presentation.fragment.quarino.QuariNoFragment
import jp.syvemex.app.presentation.fragment.mr.MRContainerFragment

/**
 * Lint is silenced because the only constructor takes a fragment name instead of an AttributeSet,
 * so this view can be built only in code.
 */
@SuppressLint("ViewConstructor")
class FTabItemView(context: Context?, private val tabFragment: String) :
    RelativeLayout(context) {

    @BindView(R.id.tabBadge)
    lateinit var tabBadge: TextView

    @BindView(R.id.tabIcon)
    lateinit var tabIcon: AppCompatImageView

    @BindView(R.id.tabIconWarning)
    lateinit var tabIconWarning: AppCompatImageView

    @BindView(R.id.tabRedDot)
    lateinit var tabRedDot: AppCompatImageView

    @BindView(R.id.tabText)
    lateinit var tabText: TextView
    /*region Properties*/
    var isShowWarning = false
        set(value) {
            field = value
            if (field) {
                tabIconWarning.visibility = View.VISIBLE
            } else {
                tabIconWarning.visibility = View.GONE
            }
        }
    var showRedDot = false
        set(showRedDot) {
            field = showRedDot
            tabRedDot.setVisible(field)
        }
    var touching = false
        set(value) {
            // The early return skips redundant tinting. Nothing else calls applyTextColor, so
            // until touching first changes, the icon and label keep the layout's colors.
            if (field == value) {
                return
            }
            field = value
            applyTextColor()
        }
    var text = ""
        set(value) {
            field = value
            // An empty string hides the badge; any other value, e.g. "3", shows it with that text.
            if (TextUtils.isEmpty(value)) {
                tabBadge.visibility = View.GONE
            } else {
                tabBadge.visibility = View.VISIBLE
                tabBadge.text = value
            }
        }

    /*endregion*/
    private fun updateTab() {
        // A name matching no branch keeps the layout's default icon and label. The calendar tab
        // matches CalendarFragment.TAG, not a NAME constant.
        when (tabFragment) {
            QuariNoFragment.NAME -> {
                // The dot shows when the boolean pref stored under the key held in the string pref
                // is false.
                showRedDot =
                    !getBooleanPref(context, getStringPref(context, "OPEN_FIRST_GOOGLE_SLIDE_SCREEN_KEY")
                        .orEmpty())
                tabIcon.setImageResource(R.drawable.ftab_icon_home)
                val padding = DimenUtils.dpToPx(4f)
                tabIcon.setPadding(padding, padding, padding, padding)
                tabText.setText(R.string.HOME)
            }
            MRContainerFragment.NAME -> {
                tabIcon.setImageResource(R.drawable.ftab_icon_meeting)
                tabText.setText(R.string.AP7000_C_LBL_1)
            }
            CMContainerFragment.NAME -> {
                tabIcon.setImageResource(R.drawable.ftab_icon_communication)
                tabText.setText(R.string.AP7000_C_LBL_2)
            }
            DrugSearchContainerFragment.NAME -> {
                tabIcon.setImageResource(R.drawable.ftab_icon_drug_search)
                val padding = DimenUtils.dpToPx(5f)
                // Negative padding widens the icon's content area past the view's bounds, so this
                // icon draws larger.
                tabIcon.setPadding(-padding, -padding, -padding, -padding)
                tabText.setText(R.string.AP7000_C_LBL_3)
            }
            CalendarFragment.TAG -> {
                tabIcon.setImageResource(R.drawable.ftab_icon_calendar)
                tabText.setText(R.string.AP7000_C_LBL_4)
            }
        }
    }

    private fun applyTextColor() {
        // One resolved color tints both the icon and the label, so they change together.
        @ColorRes val colorRes = if (touching) R.color.colorAccent else R.color.color_tab_text
        val color = ContextCompat.getColor(context, colorRes)
        ImageViewCompat.setImageTintList(tabIcon, ColorStateList.valueOf(color))
        tabText.setTextColor(color)
    }

    fun refresh() {
        updateTab()
    }

    companion object {
        fun newInstance(context: Context?, tabFragment: String): FTabItemView {
            return FTabItemView(context, tabFragment)
        }
    }

    init {
        // Order matters: inflate before bind so the views exist, and bind before updateTab so
        // tabIcon, tabText and the showRedDot setter can use them.
        View.inflate(context, R.layout.ftab_item, this)
        ButterKnife.bind(this)
        updateTab()
    }
}
