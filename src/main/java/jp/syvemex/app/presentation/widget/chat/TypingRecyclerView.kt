/*
 * RecyclerView that starts out hidden: each constructor makes it fully transparent and starts an
 * animation that shifts it down by the typing dimension.
 */
package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import jp.syvemex.app.R

class TypingRecyclerView : RecyclerView {

	constructor(context: Context) : super(context) {
		hideTypingIndicator()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		hideTypingIndicator()
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		hideTypingIndicator()
	}

	private fun hideTypingIndicator() {
		// Alpha is set directly so the view is invisible at once, not only after the animation
		// runs.
		alpha = 0f
		animate()
				.translationY(context.resources.getDimensionPixelSize(R.dimen.ap2004_recyclerview_typing).toFloat())
				.alpha(0f)
				.setListener(null)
	}
}
