package jp.syvemex.app.presentation.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A notice dialog with a title, a text, an image and allow and deny areas (check and close). Only
 * the views that NotifyLatestDialog_ViewBinding sets are known; no file shows this dialog.
 */
class NotifyLatestDialog(context: Context) : BaseDialog(context) {
    @JvmField var tvTitle: TextView? = null
    @JvmField var tvContent: TextView? = null
    @JvmField var tvBtnCheck: TextView? = null
    @JvmField var tvBtnClose: TextView? = null
    @JvmField var layoutAllow: FrameLayout? = null
    @JvmField var layoutDeny: FrameLayout? = null
    @JvmField var ivModal: ImageView? = null
}
