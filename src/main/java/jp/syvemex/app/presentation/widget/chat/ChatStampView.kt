package jp.syvemex.app.presentation.widget.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * The chat's stamp picker: stamp pages in a pager under category tabs, and a curtain over them.
 * Only the views that ChatStampView_ViewBinding sets are known; no layout or file uses this view.
 */
class ChatStampView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    @JvmField var stampViewPager: ViewPager? = null
    @JvmField var tabStamps: TabLayout? = null
    @JvmField var curtain: LinearLayout? = null
}
