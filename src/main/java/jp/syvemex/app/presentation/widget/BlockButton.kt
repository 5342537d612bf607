/*
 * A layout-backed button whose label text and color show a blocked or unblocked state, and whose
 * click passes the block field to a listener. setBlockedState changes only the activated flag and
 * the label. block is reset to false in onFinishInflate and otherwise changes only through direct
 * assignment.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import jp.syvemex.app.R

class BlockButton : RelativeLayout {

    var block = false

    private var blockListener: ((Boolean) -> Unit)? = null
    /**
     * Bound in onFinishInflate, so updateLabel must not run before inflation finishes.
     */
    @BindView(R.id.tv_block)
    lateinit var tvBlock: TextView

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    private fun updateLabel(isBlocked: Boolean) {
        tvBlock.text = context.getString(if (isBlocked) R.string.AP7009_LBL_19 else R.string.AP7009_LBL_18)
        tvBlock.setTextColor(ContextCompat.getColor(context, if (isBlocked) R.color.AP7009_block else R.color.AP7009_unblock))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        block = false
        setOnClickListener {
            // Reports block as it currently stands, whatever setBlockedState last showed.
            blockListener?.invoke(block)
        }
    }

    fun setBlockedState(blocked: Boolean) {
        isActivated = blocked
        updateLabel(blocked)
    }

    fun setOnBlockListener(listener: (Boolean) -> Unit) {
        this.blockListener = listener
    }
}
