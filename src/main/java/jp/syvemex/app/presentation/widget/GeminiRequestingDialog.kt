/*
 * Non-cancellable dialog with no title and a fixed layout. It dismisses itself when its window
 * detaches, and show() does nothing once the context is no longer alive.
 */
package jp.syvemex.app.presentation.widget

import android.content.Context
import android.os.Bundle
import android.view.Window
import jp.syvemex.app.R
import jp.syvemex.app.common.extension.isContextAlive

class GeminiRequestingDialog(context: Context) : BaseDialog(context) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_gemini_requesting_dialog)
        setCancelable(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun show() {
        if (!context.isContextAlive()) return
        super.show()
    }
}
