package jp.syvemex.app.presentation.widget.chat

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * The dialog that lists who read a chat message, in tabs over a pager, with a close icon. Only the
 * views that ChatReadersDialogFragment_ViewBinding sets are known; no file opens this dialog.
 */
class ChatReadersDialogFragment : DialogFragment() {
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var imvClose: AppCompatImageView? = null
}
