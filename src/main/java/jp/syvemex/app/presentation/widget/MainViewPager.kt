/*
 * A ViewPager that ignores all touch input, so the user cannot swipe between pages. Pages change
 * only when code selects them.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MainViewPager : ViewPager {
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Never intercepts touches, so child views still get them.
    return false
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // Not consuming the event stops the pager from starting a drag.
    return false
  }

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
