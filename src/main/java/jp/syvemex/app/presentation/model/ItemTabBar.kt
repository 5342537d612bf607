package jp.syvemex.app.presentation.model

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

/**
 * A tab's custom view: the tab layout given by the screen, with the tab's title and the red dot
 * that marks unread items.
 */
class ItemTabBar(context: Context, @LayoutRes layoutId: Int) : FrameLayout(context) {

    @JvmField
    @BindView(R.id.iconIv)
    var imvIcon: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle: TextView? = null

    init {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        ButterKnife.bind(this)
    }

    fun setData(title: String, visibleRedDot: Boolean) {
        tvTitle?.text = title
        setVisibleRedDot(visibleRedDot)
    }

    fun setVisibleRedDot(visible: Boolean) {
        imvIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
