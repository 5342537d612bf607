package jp.syvemex.app.presentation.widget.chat

import adapter.FragmentListPagerAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.chat.view.StampListener
import butterknife.ButterKnife
import com.google.android.material.tabs.TabLayout
import jp.syvemex.app.R
import jp.syvemex.app.presentation.fragment.chat.HistoryStampFragment
import jp.syvemex.app.presentation.fragment.chat.StampFragment
import jp.syvemex.app.presentation.model.stamp.StampCate

/**
 * The chat's stamp picker, under the message input (opened by its stamp button): a page of stamps
 * per stamp group in a pager under the groups' tabs, and a curtain over them.
 */
class ChatStampView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    @JvmField var stampViewPager: ViewPager? = null
    @JvmField var tabStamps: TabLayout? = null
    @JvmField var curtain: LinearLayout? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_chat_stamp, this)
        ButterKnife.bind(this)
    }

    /** The recently sent stamps, then one page per stamp group, its name on the tab; a picked stamp goes to the listener. */
    fun showCategories(fragmentManager: FragmentManager, categories: List<StampCate>, listener: StampListener) {
        stampViewPager?.adapter = FragmentListPagerAdapter(fragmentManager, listOf(HistoryStampFragment.newInstance(listener)) +
            categories.mapIndexed { index, category -> StampFragment.newInstance(index, category, listener) })
        tabStamps?.setupWithViewPager(stampViewPager)
        tabStamps?.getTabAt(0)?.setText(R.string.AP2004_STAMP_HISTORY)
        categories.forEachIndexed { index, category -> tabStamps?.getTabAt(index + 1)?.text = category.title }
    }
}
