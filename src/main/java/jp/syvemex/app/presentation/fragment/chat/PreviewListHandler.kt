package jp.syvemex.app.presentation.fragment.chat

import android.net.Uri

internal class PreviewListHandler(fragment: MessageFragment) : (List<Uri>) -> Unit {

    /**
     * Holds the fragment that receives every picked preview list.
     */
    private val fragment: MessageFragment = fragment

    override fun invoke(p1: List<Uri>) =
        // This will be called whenever list of preview photo pick up
        fragment.handlePreview(p1)
}
